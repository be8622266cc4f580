/*
 * Holds a PDF path and a list of page entries, each with original, signed and thumbnail paths;
 * every accessor stores and returns references unchanged, with no validation.
 */
package com.example.onlyrunone.onlybean;

import java.util.List;

public class SignData {

    private String pdfPath;
    private List<SignDocumentPagesBean> signDocumentPages;

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object; null
     * until set.
     */
    public List<SignDocumentPagesBean> getSignDocumentPages() {
        return signDocumentPages;
    }

    public void setSignDocumentPages(List<SignDocumentPagesBean> signDocumentPages) {
        this.signDocumentPages = signDocumentPages;
    }

    /**
     * Unlike the page type in PicRequstBean, this one is not Serializable and has no id.
     */
    public static class SignDocumentPagesBean {

        private String docPath;
        private String signDocPath;
        private String docThumbPath;

        public String getSignDocPath() {
            return signDocPath;
        }

        public void setSignDocPath(String signDocPath) {
            this.signDocPath = signDocPath;
        }

        public String getDocThumbPath() {
            return docThumbPath;
        }

        public void setDocThumbPath(String docThumbPath) {
            this.docThumbPath = docThumbPath;
        }

        public String getDocPath() {
            return docPath;
        }

        public void setDocPath(String docPath) {
            this.docPath = docPath;
        }
    }
}
