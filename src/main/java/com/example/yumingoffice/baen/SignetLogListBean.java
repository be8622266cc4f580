/*
 * Wraps a list of use-log rows in the nested DataBean; the outer class has nothing else. Each row
 * has only getters, and signetType is an int, so an absent type reads as 0.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class SignetLogListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Shares its five fields with SealApplyListInfo's TentSignetUserLogBean, but is a
         * separate, non-serializable type.
         */
        public static class ListBean {
            private String userName;
            private String userAddr;
            private String useTime;
            private String signetName;
            private int signetType;

            public String getUserName() {
                return userName;
            }

            public String getUserAddr() {
                return userAddr;
            }

            public String getUseTime() {
                return useTime;
            }

            public String getSignetName() {
                return signetName;
            }

            public int getSignetType() {
                return signetType;
            }
        }
    }
}
