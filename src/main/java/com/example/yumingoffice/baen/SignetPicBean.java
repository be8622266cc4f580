/*
 * Pairs a path string with a filePar string; both are stored as given, with no checks, and start
 * as null.
 */
package com.example.yumingoffice.baen;

public class SignetPicBean {
    private String path;
    private String filePar;

    public String getFilePar() {
        return filePar;
    }

    public void setFilePar(String filePar) {
        this.filePar = filePar;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
