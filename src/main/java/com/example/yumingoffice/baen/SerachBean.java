/*
 * Holds search results grouped by category. DataBean keeps the query String and a list of
 * ResultBean groups, and each group is tagged by a type String and holds its own list of hits.
 * Nothing here assigns the fields, so unset long ids read as 0 and unset Strings and lists as
 * null.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class SerachBean {

    public static class DataBean {
        private String queryStr;
        private List<ResultBean> result;

        public String getQueryStr() {
            return queryStr;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String type;
            private List<ListBean> list;

            public String getType() {
                return type;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * All three ids are long, so an absent id reads as 0 and callers cannot tell it
                 * from a real id of 0.
                 */
                private long signetId;
                private String signetName;
                private long id;
                private String fphm;
                private String kpxm;
                private long applyId;
                private String entName;

                public long getSignetId() {
                    return signetId;
                }

                public String getSignetName() {
                    return signetName;
                }

                public long getId() {
                    return id;
                }

                public String getFphm() {
                    return fphm;
                }

                public String getKpxm() {
                    return kpxm;
                }

                public long getApplyId() {
                    return applyId;
                }

                public String getEntName() {
                    return entName;
                }
            }
        }
    }
}
