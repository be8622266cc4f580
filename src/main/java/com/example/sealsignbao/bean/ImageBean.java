/*
 * Holds one image's path, thumbnail path, url, an index, an item string and a progress number. It
 * loads the bitmap from path only when first asked for it, then keeps it.
 */
package com.example.sealsignbao.bean;

import android.graphics.Bitmap;

import com.example.sealsignbao.util.BitmapLoader;

import java.io.IOException;

public class ImageBean {

    private Bitmap bitmap;
    private String filePar;

    public String getFilePar() {
        return filePar;
    }

    public void setFilePar(String filePar) {
        this.filePar = filePar;
    }

    public int getUrlProgress() {
        return urlProgress;
    }

    public void setUrlProgress(int urlProgress) {
        this.urlProgress = urlProgress;
    }

    private int urlProgress;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    private String item;


    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    /**
     * thumbnailPath, path and url are public, so writes can skip the setters; changing path does
     * not clear a bitmap that is already loaded.
     */
    public String thumbnailPath;

    public int getIdIndex() {
        return idIndex;
    }

    public void setIdIndex(int idIndex) {
        this.idIndex = idIndex;
    }

    private int idIndex;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String path;
    public String url;

    public Bitmap getBitmap() {
        // Decodes only while bitmap is null; on IOException it prints the stack trace and returns
        // null, leaving the cache empty so the next call tries again.
        if (bitmap == null) {
            try {
                bitmap = BitmapLoader.decodeSampledBitmap(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;

    }

    /**
     * Setting null makes the next getBitmap decode from path again.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
