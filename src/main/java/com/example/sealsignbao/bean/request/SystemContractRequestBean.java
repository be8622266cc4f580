/*
 * Builds a document from a template: a state code plus the key/value pairs filled in on the
 * template page, with the version passed to RequestBean.
 */
package com.example.sealsignbao.bean.request;

import com.example.sealsignbao.bean.RequestBean;

import java.util.List;

/**
 * Makes a document from a built-in contract template and the values filled in on its page.
 */
public class SystemContractRequestBean extends RequestBean {

    private String state;
    /**
     * Stored as given, not copied; the order is whatever the caller built.
     */
    private List<ValuesBean> templateValues;

    public SystemContractRequestBean(String version) {
        super(version);
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTemplateValues(List<ValuesBean> templateValues) {
        this.templateValues = templateValues;
    }

    /**
     * One filled-in value of the template page (read from the page's JSON).
     */
    public static class ValuesBean {
        /**
         * Public fields with no setters, so key and value are filled directly or by whatever reads
         * the page's JSON.
         */
        public String key;
        public String value;
    }
}
