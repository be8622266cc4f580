/*
 * Wraps a response whose data holds a list of seal elements, each giving a seal's name, its type
 * and its company. Both nested beans are Serializable, so they can be put into an Intent or Bundle
 * as extras.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.List;

public class ZmInfo extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Nothing here gives this list a default, so it stays null unless the parsed data sets it;
         * callers that iterate it must check.
         */
        private List<ElementsBean> elements;

        public List<ElementsBean> getElements() {
            return elements;
        }

        public static class ElementsBean implements Serializable {
            private String signetName;
            private String signetType;
            private String entName;

            public String getSignetName() {
                return signetName;
            }

            public String getSignetType() {
                return signetType;
            }

            public String getEntName() {
                return entName;
            }
        }
    }
}
