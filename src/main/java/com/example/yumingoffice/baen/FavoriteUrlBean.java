/*
 * Serializable wrapper whose params object carries one entId string. Both levels are Serializable,
 * so the wrapper can be written out whole.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

public class FavoriteUrlBean implements Serializable {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private String entId;

        public String getEntId() {
            return entId;
        }
    }
}
