/*
 * Holds four string values, each null until its setter runs.
 */
package com.example.yumingoffice.baen;

public class QrCodeData {

    private String type;
    private String serialNum;
    private String qrCode;
    private String clientid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The accessors are spelled getSerialnum/setSerialnum and getQrcode/setQrcode, while the
     * fields are serialNum and qrCode. Tools that map by field name and tools that map by accessor
     * name therefore see different keys.
     */
    public String getSerialnum() {
        return serialNum;
    }

    public void setSerialnum(String serialnum) {
        this.serialNum = serialnum;
    }

    public String getQrcode() {
        return qrCode;
    }

    public void setQrcode(String qrcode) {
        this.qrCode = qrcode;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }
}
