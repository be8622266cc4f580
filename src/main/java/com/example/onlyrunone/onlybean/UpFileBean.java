/*
 * Holds a checkId, a file path and a picture path, passed to the constructor and exposed as public
 * mutable fields.
 */
package com.example.onlyrunone.onlybean;

public class UpFileBean {
    public String checkId;
    public String filePath;
    public String picPath;

    public UpFileBean(String checkId, String filePath, String picPath) {
        this.checkId = checkId;
        this.filePath = filePath;
        this.picPath = picPath;
    }
}
