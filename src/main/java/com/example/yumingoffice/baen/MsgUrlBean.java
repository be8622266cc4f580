/*
 * Names a className and a method, together with a ParamsBean holding three ids: applyId, logId and
 * billId. All are read-only strings, so any id left out reads as null.
 */
package com.example.yumingoffice.baen;

public class MsgUrlBean {
    private String className;
    private ParamsBean params;
    private String method;

    public String getClassName() {
        return className;
    }

    public ParamsBean getParams() {
        return params;
    }

    public String getMethod() {
        return method;
    }

    public static class ParamsBean {
        private String applyId;
        private String logId;
        private String billId;

        public String getApplyId() {
            return applyId;
        }

        public String getLogId() {
            return logId;
        }

        public String getBillId() {
            return billId;
        }
    }
}
