/*
 * Holds the full record of one seal-use application as a read-only tree: applicant fields, usage
 * counters and dates at the top, a nested seal summary and transfer status, two file lists, and
 * two lists of per-step entries. Every field is private and has only a getter, and no constructor
 * or setter in the tree assigns anything, so values arrive from outside these methods (for example
 * by reflection). Unset fields keep Java defaults: null for objects and lists, 0 for ints, false
 * for booleans. Callers walk from the root getters down into the nested beans.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class SealApplyDetailData {
    private String flowAuditType;
    private String flowAuditState;
    /**
     * An int, so an absent value reads as 0 and cannot be told apart from a real count of zero.
     */
    private int usedCount;
    private String useAddr;
    /**
     * Both dates are kept as raw Strings; nothing here parses or orders them, so any comparison of
     * start and end is up to the caller.
     */
    private String startDate;
    private String endDate;
    /**
     * Uses the same FlowApplyFilesBean type as flowApplyFiles, so one piece of display code can
     * handle both lists; they are still two separate fields and either may be null on its own.
     */
    private List<FlowApplyFilesBean> flowApplySignetFiles;
    private SignetApplyBean signetApply;
    private TransferRecordBean transferRecord;
    private List<FlowApplyFilesBean> flowApplyFiles;
    private String userName;
    private String userId;
    private String isApply;
    private String applyReason;
    private String remark;
    /**
     * A primitive boolean, so an absent value is false rather than null.
     */
    private boolean approveUser;
    private String state;
    private String applyTaskId;
    private String userPic;
    /**
     * The entries of the two step lists have different types; see the isSelf note on
     * TaskCommentListBean.
     */
    private List<TaskAuditarListBean> taskAuditarList;
    private List<TaskCommentListBean> taskCommentList;

    public String getFlowAuditType() {
        return flowAuditType;
    }

    public String getFlowAuditState() {
        return flowAuditState;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<FlowApplyFilesBean> getFlowApplySignetFiles() {
        return flowApplySignetFiles;
    }

    public SignetApplyBean getSignetApply() {
        return signetApply;
    }

    public TransferRecordBean getTransferRecord() {
        return transferRecord;
    }

    public List<FlowApplyFilesBean> getFlowApplyFiles() {
        return flowApplyFiles;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getIsApply() {
        return isApply;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isApproveUser() {
        return approveUser;
    }

    public String getState() {
        return state;
    }

    public String getApplyTaskId() {
        return applyTaskId;
    }

    public String getUserPic() {
        return userPic;
    }

    public List<TaskAuditarListBean> getTaskAuditarList() {
        return taskAuditarList;
    }

    public List<TaskCommentListBean> getTaskCommentList() {
        return taskCommentList;
    }

    public static class TaskAuditarListBean {
        private String files;
        private String userPic;
        private String userName;
        private String flowComment;
        private String ccUserNames;
        private String isSelf;
        private String addTime;
        private String state;
        private String mobile;

        public String getFiles() {
            return files;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getUserName() {
            return userName;
        }

        public String getFlowComment() {
            return flowComment;
        }

        public String getCcUserNames() {
            return ccUserNames;
        }

        public String getIsSelf() {
            return isSelf;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getState() {
            return state;
        }

        public String getMobile() {
            return mobile;
        }
    }

    public static class TaskCommentListBean {
        private String state;
        private String files;
        private String userPic;
        private String userName;
        private String flowComment;
        private String ccUserNames;
        /**
         * Here isSelf is an int, while TaskAuditarListBean.isSelf is a String, so comparing the
         * two needs a conversion: an int 1 boxed to Integer never equals the String "1".
         */
        private int isSelf;
        private String addTime;
        private String mobile;

        public String getState() {
            return state;
        }

        public String getFiles() {
            return files;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getUserName() {
            return userName;
        }

        public String getFlowComment() {
            return flowComment;
        }

        public String getCcUserNames() {
            return ccUserNames;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * Plain file descriptor; fileSize is a String, so a size must be parsed before any numeric
     * use.
     */
    public static class FlowApplyFilesBean {
        private String fileSize;
        private String fileType;
        private String filePath;
        private String fileName;

        public String getFileSize() {
            return fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileName() {
            return fileName;
        }
    }

    /**
     * Seal summary nested in the application; its counters are ints, so unset ones read as 0 and
     * arithmetic on them needs no parsing.
     */
    public static class SignetApplyBean {
        private int useCount;
        private int surplusTimes;
        private String signetName;
        private int signetId;
        private int contractCount;
        private String state;
        private String applyId;

        public int getUseCount() {
            return useCount;
        }

        public int getSurplusTimes() {
            return surplusTimes;
        }

        public String getSignetName() {
            return signetName;
        }

        public int getSignetId() {
            return signetId;
        }

        public int getContractCount() {
            return contractCount;
        }

        public String getState() {
            return state;
        }

        public String getApplyId() {
            return applyId;
        }
    }

    /**
     * Distinct from SealApplyListInfo.DataBean.ListBean.TransferRecordBean despite the identical
     * field; this one is not Serializable, and neither type can be assigned to the other.
     */
    public static class TransferRecordBean {
        private String transferState;

        public String getTransferState() {
            return transferState;
        }
    }
}
