/*
 * Carries two image path strings, imagePath and imagePathSource, each with a get/set pair.
 * Implementing Serializable lets the object travel by Java serialization, and both fields start as
 * null.
 */
package com.example.xixincontract.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {
    private String imagePath;
    private String imagePathSource;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePathSource() {
        return imagePathSource;
    }

    public void setImagePathSource(String imagePathSource) {
        this.imagePathSource = imagePathSource;
    }
}
