/*
 * Pairs an accountId with a signatureNo. The only constructor takes both, so there is no
 * no-argument way to create one, and the setters can replace either value later.
 */
package com.example.yumingoffice.baen;

public class PopEntData {

    private String accountId;
    private String signatureNo;



    public PopEntData(String accountId, String signatureNo) {
        this.accountId = accountId;
        this.signatureNo = signatureNo;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getSignatureNo() {
        return signatureNo;
    }

    public void setSignatureNo(String signatureNo) {
        this.signatureNo = signatureNo;
    }
}
