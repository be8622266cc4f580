/*
 * A Serializable record of eight strings. Every field except zfqk has a setter, so a caller can
 * build or adjust a record field by field before passing it on. Nothing checks or converts the
 * values, so numeric text is kept exactly as given.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

public class QrCodeBean implements Serializable {
    /**
     * Has no setter, unlike every other field, so a QrCodeBean built only through setters always
     * has zfqk null.
     */
    private String zfqk;
    private String start;
    private String end;
    private String wait;
    private String mileage;
    private String price;
    private String total;
    private String billId;

    public String getZfqk() {
        return zfqk;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getWait() {
        return wait;
    }

    public void setWait(String wait) {
        this.wait = wait;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }
}
