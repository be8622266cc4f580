/*
 * Holds the key/value lists of one request body. The constructors fill the top-level list with the
 * token and, optionally, user ids and flow id. The header, body and nested item lists start as
 * null and are filled through their setters before the object is read through its getters.
 */
package com.example.yumingoffice.request;

import com.example.yumingoffice.baen.RequstParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of an invoice request, turned into JSON by RequestJsonBuilder: the top-level params,
 * the "bill" header, the "order" body and the "infoList" items.
 */
public class RequestParamList {

    private List<RequstParams> params = new ArrayList<>();
    private List<RequstParams> headerParams;
    private List<RequstParams> bodyParams;
    private List<List<RequstParams>> nestedParams;

    public RequestParamList(String token) {
        add("token", token);
    }

    public RequestParamList(String token, String userIds, String flowId) {
        this(token);
        add("userIds", userIds);
        add("flowId", flowId);
    }

    /**
     * Appends rather than replaces, so pairs keep the order they were added in and a repeated key
     * gives two entries. A null value is stored as it is.
     */
    private void add(String key, String value) {
        RequstParams param = new RequstParams();
        param.setKey(key);
        param.setValue(value);
        params.add(param);
    }

    public List<RequstParams> getParams() { return params; }
    public List<RequstParams> getHeaderParams() { return headerParams; }
    public void setHeaderParams(List<RequstParams> headerParams) { this.headerParams = headerParams; }
    public List<RequstParams> getBodyParams() { return bodyParams; }
    public void setBodyParams(List<RequstParams> bodyParams) { this.bodyParams = bodyParams; }
    public List<List<RequstParams>> getNestedParams() { return nestedParams; }
    public void setNestedParams(List<List<RequstParams>> nestedParams) { this.nestedParams = nestedParams; }
}
