/*
 * Carries one ID card picture and the side it shows; setters only, so the request is built here
 * and read elsewhere.
 */
package com.example.sealsignbao.bean.request;

/**
 * One side ("front" or "back") of an ID card picture sent for OCR.
 */
public class IdCardBean {

    private String picContent;
    private String idCardSide;

    public void setPicContent(String picContent) {
        this.picContent = picContent;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }
}
