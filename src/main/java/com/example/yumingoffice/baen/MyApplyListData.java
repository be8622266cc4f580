/*
 * Holds a list of applications, each a ListBean with flow type, state, applicant, enterprise,
 * count and a nested transfer record. Fields have getters only, except isRead, which also has a
 * setter. Fields stay null, or 0 for useCount, until written directly, and getList returns the
 * stored list itself.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class MyApplyListData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String flowType;
        private String state;
        private String applyId;
        private String entName;
        private String applyUserName;
        private String mobile;
        private String taskId;
        private String isRead;
        private String applyUserPic;
        private String addTime;
        private String userName;
        private String signetName;
        private String kphjje;
        private String applyReason;
        /**
         * A primitive int, so an absent count reads as 0, the same as a real zero.
         */
        private int useCount;
        /**
         * Null when absent, so calling getTransferRecord().getTransferState() needs a null check
         * first.
         */
        private TransferRecordBean transferRecord;

        public String getFlowType() {
            return flowType;
        }

        public String getState() {
            return state;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getEntName() {
            return entName;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getIsRead() {
            return isRead;
        }

        /**
         * The only setter in ListBean; it changes just this object, so callers can update the read
         * mark on an entry they already hold.
         */
        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getApplyUserPic() {
            return applyUserPic;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getSignetName() {
            return signetName;
        }

        public String getKphjje() {
            return kphjje;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public int getUseCount() {
            return useCount;
        }

        public TransferRecordBean getTransferRecord() {
            return transferRecord;
        }

        public static class TransferRecordBean {
            private String transferState;

            public String getTransferState() {
                return transferState;
            }
        }
    }
}
