/*
 * Holds the properties of one signet picture: ids, a file path, and integer width and height. Each
 * property is read and written through its own getter and setter, with no validation.
 */
package com.example.onlyrunone.onlybean;

public class SignetPicBean {

    /**
     * An int flag rather than a boolean. Any int value is accepted, and an unset instance reads as
     * 0.
     */
    private int isChecked;
    private String signetId;
    /**
     * Width and height are independent ints with no range check, and both read 0 until set.
     */
    private int signetWidth;
    private int entUserId;
    private int signetHeight;
    private String filePath;
    private int id;
    private String userId;

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public String getSignetId() {
        return signetId;
    }

    public void setSignetId(String signetId) {
        this.signetId = signetId;
    }

    public int getSignetWidth() {
        return signetWidth;
    }

    public void setSignetWidth(int signetWidth) {
        this.signetWidth = signetWidth;
    }

    public int getEntUserId() {
        return entUserId;
    }

    public void setEntUserId(int entUserId) {
        this.entUserId = entUserId;
    }

    public int getSignetHeight() {
        return signetHeight;
    }

    public void setSignetHeight(int signetHeight) {
        this.signetHeight = signetHeight;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
