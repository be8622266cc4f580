/*
 * Carries a list of route records inside DataBean. Each ListBean holds eight strings with getters
 * only. ListBean is Serializable, so one record can be passed on its own. Because every field is a
 * String, any numeric values must be parsed by the reader, and fields stay null until they are
 * written directly.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.List;

public class PsgRouteBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String kphjje;
            private String dddate;
            private String zfsj;
            private String shsj;
            private String dj;
            private String xslc;
            private String bszt;
            /**
             * billId is also a String in QrCodeBean and MsgUrlBean.ParamsBean, so values from
             * these classes can be compared without conversion.
             */
            private String billId;

            public String getKphjje() {
                return kphjje;
            }

            public String getDddate() {
                return dddate;
            }

            public String getZfsj() {
                return zfsj;
            }

            public String getShsj() {
                return shsj;
            }

            public String getDj() {
                return dj;
            }

            public String getXslc() {
                return xslc;
            }

            public String getBszt() {
                return bszt;
            }

            public String getBillId() {
                return billId;
            }
        }
    }
}
