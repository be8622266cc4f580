/*
 * Describes one page of seal-use applications as a list of summary rows, each row with its own use
 * log and transfer status. The outer class has no members of its own and only groups the nested
 * types. The row type and its nested beans implement Serializable, so a row can be written with
 * Java serialization. Only isRead can be changed after a row is filled, through setIsRead. No code
 * here assigns the other fields, so unset ones stay null, 0 or false.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.List;

public class SealApplyListInfo {

    public static class DataBean {
        /**
         * Never assigned in this class, so it is null until filled from outside; check it before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Java serialization of a row also writes userLogs and transferRecord, which is why their
         * types implement Serializable too; the List object held in userLogs must itself be a
         * serializable implementation, or writing the row throws NotSerializableException.
         */
        public static class ListBean implements Serializable {
            private List<TentSignetUserLogBean> userLogs;
            private String flowType;
            private String state;
            private String isContract;
            private String applyId;
            private String taskId;
            private String entId;
            private String isRead;
            private String applyUserName;
            private String applyUserPic;
            /**
             * Primitive boolean: an absent value reads as false.
             */
            private boolean auditMarker;
            private String entName;
            private String addTime;
            private String userName;
            private String signetName;
            private String kphjje;
            private String mobile;
            private String applyReason;
            /**
             * Primitive int, so an absent count reads as 0.
             */
            private int useCount;
            private TransferRecordBean transferRecord;
            private String hasApprove;
            private String useAddr;
            private String useDate;
            private String picUrl;
            /**
             * Unlike the file lists in SealApplyDetailData, applyFiles and userdFiles are single
             * Strings; any splitting into separate files happens outside this class.
             */
            private String applyFiles;
            private String userdFiles;
            private String stateText;
            private String applyTimeStr;

            public List<TentSignetUserLogBean> getUserLogs() {
                return userLogs;
            }

            public String getFlowType() {
                return flowType;
            }

            public String getState() {
                return state;
            }

            public String getIsContract() {
                return isContract;
            }

            public String getApplyId() {
                return applyId;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getEntId() {
                return entId;
            }

            public String getIsRead() {
                return isRead;
            }

            /**
             * The only setter on a row: the read flag can be changed in place while every other
             * field stays as filled.
             */
            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getApplyUserName() {
                return applyUserName;
            }

            public String getApplyUserPic() {
                return applyUserPic;
            }

            public boolean isAuditMarker() {
                return auditMarker;
            }

            public String getEntName() {
                return entName;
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

            public String getMobile() {
                return mobile;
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

            public String getHasApprove() {
                return hasApprove;
            }

            public String getUseAddr() {
                return useAddr;
            }

            public String getUseDate() {
                return useDate;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getApplyFiles() {
                return applyFiles;
            }

            public String getUserdFiles() {
                return userdFiles;
            }

            public String getStateText() {
                return stateText;
            }

            public String getApplyTimeStr() {
                return applyTimeStr;
            }

            /**
             * Same five fields as SignetLogListBean.DataBean.ListBean but a different,
             * Serializable type, so entries of one cannot be placed in a list of the other.
             */
            public static class TentSignetUserLogBean implements Serializable {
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

            /**
             * Serializable because it is a field of the Serializable ListBean; SealApplyDetailData
             * has its own non-serializable TransferRecordBean with the same field.
             */
            public static class TransferRecordBean implements Serializable {
                private String transferState;

                public String getTransferState() {
                    return transferState;
                }
            }
        }
    }
}
