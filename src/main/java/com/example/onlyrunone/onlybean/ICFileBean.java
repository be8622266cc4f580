/*
 * One registration document read from the getSignDoc response. It has no setters, so Gson fills
 * each field from the JSON key of the same name.
 */
package com.example.onlyrunone.onlybean;

import java.util.List;

/**
 * One registration document: its flag id, whether it is uploaded ("0" not yet), the signed PDF and
 * its pages.
 */
public class ICFileBean {

    /**
     * IcFileAdapter reads this: "1" and "2" get their own status texts, and every other value gets
     * the to-sign text.
     */
    private String alreadFlag;
    private String flagId;
    private String flagName;
    private SignData signDocuments;
    private List<SignData.SignDocumentPagesBean> signDocumentPages;

    public String getAlreadFlag() {
        return alreadFlag;
    }

    public String getFlagId() {
        return flagId;
    }

    public String getFlagName() {
        return flagName;
    }

    public SignData getSignDocuments() {
        return signDocuments;
    }

    public List<SignData.SignDocumentPagesBean> getSignDocumentPages() {
        return signDocumentPages;
    }
}
