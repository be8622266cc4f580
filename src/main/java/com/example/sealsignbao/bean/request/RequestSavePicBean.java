/*
 * Names a document, lists its uploaded pictures as PicPathData items and ties them to a process;
 * setters only, with the version passed on to RequestBean.
 */
package com.example.sealsignbao.bean.request;

import com.example.sealsignbao.bean.PicPathData;
import com.example.sealsignbao.bean.RequestBean;

import java.util.List;

/**
 * Saves a document made of uploaded pictures.
 */
public class RequestSavePicBean extends RequestBean {

    private String name;
    private List<PicPathData> picPaths;
    private String processId;

    public RequestSavePicBean(String version) {
        super(version);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicPaths(List<PicPathData> picPaths) {
        // The list is stored as given, not copied, so later changes by the caller show through.
        this.picPaths = picPaths;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
