/*
 * Ties an uploaded file path to a process so a document to sign can be made from it.
 */
package com.example.sealsignbao.bean.request;

import com.example.sealsignbao.bean.RequestBean;

import java.util.Map;

/**
 * Makes a document to sign from a file received over WiFi and uploaded.
 */
public class WifiSignBean extends RequestBean {

    private String filePath;
    private String processId;

    public WifiSignBean(String version) {
        super(version);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * Puts both filePath and processId into the map from getMap(); if a setter was never called,
     * the value put for that key is null.
     */
    @Override
    public Map<String, String> createBeanParams() {
        Map<String, String> map = getMap();
        map.put("filePath", filePath);
        map.put("processId", processId);
        return map;
    }
}
