/*
 * Plain data holder for one cached-file row: an id, a file path, a file name and an add time, kept
 * exactly as given with no checks. XiduCacheDao reads these getters when it binds a row and calls
 * the setters or the full constructor when it loads or refreshes one.
 */
package me.itangqi.greendao;

// Written by hand in the form of greenDAO 3 generated code (the generator does not run in this build).
/**
 * Entity mapped to table "XIDU_CACHE".
 */
public class XiduCache {

    /**
     * Stays null until the row is inserted; the DAO then writes the new row id back here.
     */
    private Long id;
    private String filePath;
    private String fileName;
    private String addTime;

    public XiduCache() {
    }

    public XiduCache(Long id, String filePath, String fileName, String addTime) {
        this.id = id;
        this.filePath = filePath;
        this.fileName = fileName;
        this.addTime = addTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
