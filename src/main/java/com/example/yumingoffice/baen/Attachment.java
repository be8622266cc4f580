/*
 * Has no setters, so the values stay fixed once constructed; GetFileInfo fills them from the file
 * system.
 */
package com.example.yumingoffice.baen;

import java.io.File;

/**
 * A file attached to a mail: its path, name and size in bytes.
 */
public class Attachment {
    private String filePath;
    private String fileName;
    private long fileSize;

    public Attachment(String filePath, String fileName, long fileSize) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    /**
     * File.length() returns 0 for a file that does not exist, so a bad path gives a size of 0
     * rather than an error. The name is the last segment of the path.
     */
    public static Attachment GetFileInfo(String filePath) {
        File file = new File(filePath);
        return new Attachment(filePath, file.getName(), file.length());
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }
}
