/*
 * Paged result whose list holds ElementsBean rows, each with an optional czStateBean of boolean
 * action flags. Paging fields are public ints and booleans that default to 0 and false until
 * assigned. Both lists stay null until set, so code reading list or navigatepageNums must guard
 * against null. No method here computes one paging field from another, so they are only as
 * consistent as whatever sets them.
 */
package com.example.sealsignbao.bean;

import java.util.List;

public class SignData {

    /**
     * total, pages, pageNum and the row fields are independent stored numbers; for example,
     * setting total does not change pages.
     */
    public int total;
    public int navigatePages;
    public int endRow;
    public int firstPage;
    /**
     * These flags are not derived from pageNum and pages here, so after a manual pageNum change
     * they can disagree.
     */
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public boolean isLastPage;
    public boolean isFirstPage;
    public int lastPage;
    public int nextPage;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int prePage;
    public int size;
    public int startRow;
    /**
     * Rows of the current page; null, not empty, when never assigned.
     */
    public List<ElementsBean> list;
    public List<Integer> navigatepageNums;

    /**
     * Static nested class, so rows can be created without a SignData instance; it mixes public
     * fields with private fields behind accessors.
     */
    public static class ElementsBean {

        /**
         * Public and also reachable through getCreatedTime and setCreatedTime; both paths read and
         * write the same field.
         */
        public String createdTime;

        /**
         * Null until setCzState is called, and getCzState then returns null, so callers must check
         * before reading any flag.
         */
        private czStateBean czState;

        public void setBackReason(String backReason) {
            this.backReason = backReason;
        }


        private String backReason;


        public czStateBean getCzState() {
            return czState;
        }

        public void setCzState(czStateBean czState) {
            this.czState = czState;
        }


        /**
         * Kept as text; updateTime and createdTime are not compared or parsed anywhere here.
         */
        private String updateTime;


        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * The int fields default to 0, so an unset processId or documentId reads as 0, not as
         * absent.
         */
        private String currentSignatureStatus;
        /**
         * documentName is public like createdTime, and it also has an accessor pair.
         */
        public String documentName;
        private String documentType;
        private String processSponsorName;
        private int sdoSendState;
        /**
         * usersData is a single String, not a parsed list, and any structure inside it is left to
         * the reader.
         */
        private String usersData;
        private int processId;
        private int processSponsorId;
        /**
         * toUserName, like processSponsorName, is plain text with no empty-string default.
         */
        private String toUserName;

        public String getCurrentSignatureStatus() {
            return currentSignatureStatus;
        }

        public void setCurrentSignatureStatus(String currentSignatureStatus) {
            this.currentSignatureStatus = currentSignatureStatus;
        }

        public String getDocumentType() {
            return documentType;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public String getProcessSponsorName() {
            return processSponsorName;
        }

        public void setProcessSponsorName(String processSponsorName) {
            this.processSponsorName = processSponsorName;
        }

        public int getSdoSendState() {
            return sdoSendState;
        }

        public void setSdoSendState(int sdoSendState) {
            this.sdoSendState = sdoSendState;
        }

        public String getUsersData() {
            return usersData;
        }

        public void setUsersData(String usersData) {
            this.usersData = usersData;
        }

        public int getProcessId() {
            return processId;
        }

        public void setProcessId(int processId) {
            this.processId = processId;
        }

        public int getProcessSponsorId() {
            return processSponsorId;
        }

        public void setProcessSponsorId(int processSponsorId) {
            this.processSponsorId = processSponsorId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public int getDocumentId() {
            return documentId;
        }

        public void setDocumentId(int documentId) {
            this.documentId = documentId;
        }

        /**
         * 文件Id
         */

        private int documentId;

        public String getDocumentName() {
            return documentName;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        /**
         * Each flag defaults to false, so a newly created czStateBean has every flag off.
         */
        public static class czStateBean {
            /**
             * processState  //查看流程
             * backReasonsState   //打回原因
             * refuseState   //用户拒绝续约
             * continueState   //用户续约操作
             * deleteState  //删除按钮
             * downState  //下载按钮
             * reminderState  //催办按钮
             */

            private boolean continueState;
            /**
             * The flags are independent, and setting one never changes another.
             */
            private boolean refuseState;
            private boolean backReasonsState;
            private boolean processState;
            private boolean reminderState;
            private boolean deleteState;
            private boolean downState;

            public boolean isContinueState() {
                return continueState;
            }

            public void setContinueState(boolean continueState) {
                this.continueState = continueState;
            }

            public boolean isRefuseState() {
                return refuseState;
            }

            public void setRefuseState(boolean refuseState) {
                this.refuseState = refuseState;
            }

            public boolean isBackReasonsState() {
                return backReasonsState;
            }

            public void setBackReasonsState(boolean backReasonsState) {
                this.backReasonsState = backReasonsState;
            }

            public boolean isProcessState() {
                return processState;
            }

            public void setProcessState(boolean processState) {
                this.processState = processState;
            }

            public boolean isReminderState() {
                return reminderState;
            }

            public void setReminderState(boolean reminderState) {
                this.reminderState = reminderState;
            }

            public boolean isDeleteState() {
                return deleteState;
            }

            public void setDeleteState(boolean deleteState) {
                this.deleteState = deleteState;
            }

            public boolean isDownState() {
                return downState;
            }

            public void setDownState(boolean downState) {
                this.downState = downState;
            }
        }
    }
}
