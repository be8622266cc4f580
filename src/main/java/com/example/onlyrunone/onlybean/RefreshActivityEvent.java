/*
 * Carries a signed file's check id, PDF path and page picture path to whoever receives the event.
 * The values are fixed when it is built, since there are no setters.
 */
package com.example.onlyrunone.onlybean;

/**
 * Posted when a registration file is signed: its check id, the PDF path and the page paths.
 */
public class RefreshActivityEvent {

    private String checkId;
    private String filePath;
    private String picPath;

    public RefreshActivityEvent(String checkId, String filePath, String picPath) {
        this.checkId = checkId;
        this.filePath = filePath;
        this.picPath = picPath;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPicPath() {
        return picPath;
    }
}
