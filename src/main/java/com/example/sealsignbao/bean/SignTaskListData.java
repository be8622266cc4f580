/*
 * Groups the row type for signing tasks and the flags for what may be done with each.
 * SignFolderListActivity receives lists of ElementsBean directly. Its row action reads isDownload
 * to decide between opening a local PDF and downloading it by processId into a file named by
 * documentName.
 */
package com.example.sealsignbao.bean;

/**
 * A page of signing tasks.
 */
public class SignTaskListData {

    /**
     * One signing task. download, progress and sdkPDF are kept on the device: whether the signed
     * PDF is downloaded, how far, and where it is.
     */
    public static class ElementsBean {

        private String processId;
        /**
         * documentName is also the local file name used when a downloaded PDF is opened.
         */
        private String documentName;
        private String documentType;
        private String currentSignatureStatus;
        private String updateTime;
        private String usersData;
        private CzStateBean czState;
        /**
         * download starts false until setDownload switches it; progress has only a getter and
         * sdkPDF only a setter here.
         */
        private boolean download;
        private int progress;
        private String sdkPDF;

        public String getProcessId() {
            return processId;
        }

        public String getDocumentName() {
            return documentName;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getCurrentSignatureStatus() {
            return currentSignatureStatus;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUsersData() {
            return usersData;
        }

        public CzStateBean getCzState() {
            return czState;
        }

        public boolean isDownload() {
            return download;
        }

        public void setDownload(boolean download) {
            this.download = download;
        }

        public int getProgress() {
            return progress;
        }

        public void setSdkPDF(String sdkPDF) {
            this.sdkPDF = sdkPDF;
        }
    }

    /**
     * The operations the user may do on the task.
     */
    public static class CzStateBean {

        /**
         * Every flag is a primitive boolean, so a task with no value set reads as false rather
         * than null.
         */
        private boolean continueState;
        private boolean reminderState;
        private boolean refuseState;
        private boolean downState;
        private boolean deleteState;

        public boolean isContinueState() {
            return continueState;
        }

        public boolean isReminderState() {
            return reminderState;
        }

        public boolean isRefuseState() {
            return refuseState;
        }

        public boolean isDownState() {
            return downState;
        }

        public boolean isDeleteState() {
            return deleteState;
        }
    }
}
