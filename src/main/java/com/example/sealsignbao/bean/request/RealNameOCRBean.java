/*
 * Versioned request holding a list of ID-card entries, set and read only through its accessors; it
 * does not override createBeanParams.
 */
package com.example.sealsignbao.bean.request;

import com.example.sealsignbao.bean.RequestBean;

import java.util.List;

public class RealNameOCRBean extends RequestBean {
    private List<IdCardBean> idCards;
    public RealNameOCRBean(String version) {
        super(version);
    }

    public List<IdCardBean> getIdCards() {
        return idCards;
    }

    public void setIdCards(List<IdCardBean> idCards) {
        this.idCards = idCards;
    }
}
