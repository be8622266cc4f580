/*
 * Holds a name, cardNo and signatureNo with getters only, plus an ischeck flag with a setter so a
 * caller can mark an entry selected; the flag starts false.
 */
package com.example.yumingoffice.baen;

public class PayCompanyData {
    private boolean ischeck;
    private String name;
    private String cardNo;
    private String signatureNo;

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getName() {
        return name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getSignatureNo() {
        return signatureNo;
    }
}
