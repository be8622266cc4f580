/*
 * Carries what a send or save of a document needs on top of RequestBean. The caller sets the
 * process, name, signatory JSON and the three state fields through setters. The map from
 * createBeanParams carries only processId beyond what getMap() already holds.
 */
package com.example.sealsignbao.bean.request;

import com.example.sealsignbao.bean.RequestBean;

import java.util.Map;

/**
 * Sends or saves a document: its process, name, signatories (JSON), send type ("1" in order, "2"
 * each alone), send state and save state ("1" draft).
 */
public class RequestCoustomBean extends RequestBean {

    private String processId;
    private String tSignatorys;
    private String sendState;
    private String name;
    private String sendType;
    private String saveState;

    public RequestCoustomBean(String version) {
        super(version);
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * The setter name keeps the field's leading t; tSignatorys is JSON text built by the caller.
     */
    public void settSignatorys(String tSignatorys) {
        this.tSignatorys = tSignatorys;
    }

    public void setSendState(String sendState) {
        this.sendState = sendState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setSaveState(String saveState) {
        this.saveState = saveState;
    }

    /**
     * Adds only processId to the map from getMap(); the other fields set in this class are not put
     * into it here.
     */
    @Override
    public Map<String, String> createBeanParams() {
        Map<String, String> map = getMap();
        map.put("processId", processId);
        return map;
    }
}
