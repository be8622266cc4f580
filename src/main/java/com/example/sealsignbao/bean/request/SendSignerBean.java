/*
 * Holds what a signing call needs: stamp positions as JSON text, the process being signed and a
 * provider code. All are set by the caller; the version goes to RequestBean and nothing here
 * overrides createBeanParams.
 */
package com.example.sealsignbao.bean.request;

import com.example.sealsignbao.bean.RequestBean;

/**
 * Signs a document: the stamp positions (JSON), the process and the certificate provider.
 */
public class SendSignerBean extends RequestBean {

    private String position;
    private String processId;
    private String providerType;

    public SendSignerBean(String version) {
        super(version);
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }
}
