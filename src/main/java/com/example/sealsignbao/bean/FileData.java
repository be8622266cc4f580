/*
 * Holds a file's name, path, byte size and modification time for listing, sorted by time alone.
 */
package com.example.sealsignbao.bean;

/**
 * A local document that can be chosen for signing, newest first.
 */
public class FileData implements Comparable<FileData> {

    private String name;
    private String path;
    /**
     * Size is a raw byte count held as a long, unlike the string sizes of FileBean.
     */
    private long fileSize;
    private long lastModifyTime;
    private boolean file;
    private boolean data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setFile(boolean file) {
        this.file = file;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    @Override
    public int compareTo(FileData o) {
        // Reversed arguments give descending time, so a file changed at 300 sorts before one
        // changed at 50; equal times compare as 0.
        return Long.compare(o.lastModifyTime, lastModifyTime);
    }
}
