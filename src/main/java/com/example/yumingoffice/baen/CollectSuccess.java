/*
 * Only its nested DataBean holds a value: a read-only userCollectionId string.
 */
package com.example.yumingoffice.baen;

public class CollectSuccess {

    public static class DataBean {
        private String userCollectionId;

        public String getUserCollectionId() {
            return userCollectionId;
        }
    }
}
