/*
 * Versioned request whose only added field is one file id for an HTML-to-PDF call; it defines
 * accessors only and does not override createBeanParams.
 */
package com.example.sealsignbao.bean.request;

import com.example.sealsignbao.bean.RequestBean;

public class RequestHtmlToPdfBean  extends RequestBean {
    private  String userFileId;//文件id
    public RequestHtmlToPdfBean(String version) {
        super(version);
    }

    public String getUserFileId() {
        return userFileId;
    }

    public void setUserFileId(String userFileId) {
        this.userFileId = userFileId;
    }
}
