/*
 * Wraps one picture path, set once by the constructor and never changed here.
 */
package com.example.sealsignbao.bean;

/**
 * The server path of one uploaded picture of a picture document.
 */
public class PicPathData {

    private String path;

    public PicPathData(String path) {
        this.path = path;
    }
}
