/*
 * A value holder for one file's display strings, plus a modification time that alone decides its
 * sort order.
 */
package com.example.sealsignbao.bean;

/**
 * A local document listed to the WiFi transfer page (sent as JSON), newest first.
 */
public class FileBean implements Comparable<FileBean> {

    private String fileLongName;
    private String fileName;
    private String fileType;
    /**
     * Size and add time are kept as preformatted strings; only lastModifyTime is numeric and used
     * for ordering.
     */
    private String fileSize;
    private String fileAddTime;
    private long lastModifyTime;

    public String getFileLongName() {
        return fileLongName;
    }

    public void setFileLongName(String fileLongName) {
        this.fileLongName = fileLongName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileAddTime() {
        return fileAddTime;
    }

    public void setFileAddTime(String fileAddTime) {
        this.fileAddTime = fileAddTime;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    @Override
    public int compareTo(FileBean o) {
        // The arguments are reversed to give descending order. With this at 100 and o at 200,
        // Long.compare(200, 100) is positive, so the file modified at 200 sorts first. Files with
        // equal times compare as 0 whatever their names.
        return Long.compare(o.lastModifyTime, lastModifyTime);
    }
}
