/*
 * Extends BaseResponse with a DataBean that wraps a list of news items, each with an int newsId
 * and three strings. The outer data field has only a getter, so it is set only by writing the
 * field directly.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class NewsListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * A primitive int, so a missing id reads as 0.
             */
            private int newsId;
            /**
             * The getter is spelled getSTitle. Bean introspection keeps a name unchanged when its
             * first two letters are capitals, so tools that derive properties from getters see
             * STitle, not sTitle; the same holds for NSign and SPic.
             */
            private String sTitle;
            private String nSign;
            private String sPic;

            public int getNewsId() {
                return newsId;
            }

            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public String getSTitle() {
                return sTitle;
            }

            public void setSTitle(String sTitle) {
                this.sTitle = sTitle;
            }

            public String getNSign() {
                return nSign;
            }

            public void setNSign(String nSign) {
                this.nSign = nSign;
            }

            public String getSPic() {
                return sPic;
            }
        }
    }
}
