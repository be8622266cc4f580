/*
 * Serializable holder for one list of UserSignCerBean; the setter keeps the given list itself, and
 * the getter returns null until it is set.
 */
package com.example.xixincontract.bean;

import com.example.sealsignbao.bean.UserSignCerBean;

import java.io.Serializable;
import java.util.List;

public class UserSignCerBaseBean implements Serializable {
    private List<UserSignCerBean> list;

    public List<UserSignCerBean> getList() {
        return list;
    }

    public void setList(List<UserSignCerBean> list) {
        this.list = list;
    }
}
