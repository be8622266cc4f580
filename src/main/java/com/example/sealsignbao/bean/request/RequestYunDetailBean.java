/*
 * Versioned request whose only added field is a file-id string, stored exactly as given with no
 * parsing or splitting; it does not override createBeanParams.
 */
package com.example.sealsignbao.bean.request;

import com.example.sealsignbao.bean.RequestBean;

public class RequestYunDetailBean extends RequestBean {
    private String userFileIdString;//文件Id

    public RequestYunDetailBean(String version) {
        super(version);
    }

    public String getUserFileIdString() {
        return userFileIdString;
    }

    public void setUserFileIdString(String userFileIdString) {
        this.userFileIdString = userFileIdString;
    }
}
