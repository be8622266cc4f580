/*
 * Holds one row of the PDFDOWNLOAD_STATUS table: a url that serves as the row's key, plus
 * processId and documentFilePath text, all read and written by PDFDownloadStatusDao.
 */
package me.itangqi.greendao;

// Written by hand in the form of greenDAO 3 generated code (the generator does not run in this build).
/**
 * Entity mapped to table "PDFDOWNLOAD_STATUS".
 */
public class PDFDownloadStatus {

    /**
     * Acts as the primary key, so it must be set before an insert: the URL column is NOT NULL and
     * nothing generates a value for it.
     */
    private String url;
    private String processId;
    private String documentFilePath;

    public PDFDownloadStatus() {
    }

    public PDFDownloadStatus(String url, String processId, String documentFilePath) {
        this.url = url;
        this.processId = processId;
        this.documentFilePath = documentFilePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getDocumentFilePath() {
        return documentFilePath;
    }

    public void setDocumentFilePath(String documentFilePath) {
        this.documentFilePath = documentFilePath;
    }
}
