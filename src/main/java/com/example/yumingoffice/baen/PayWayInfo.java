package com.example.yumingoffice.baen;

/**
 * Holds one payment option: its name, its picture id and whether it is currently chosen.
 * setSelected flips that flag in place.
 */
public class PayWayInfo {

    private int photoId;  //支付方式对应图片Id
    private String payName;  //支付方式
    private boolean isSelected = false;  //默认为false

    /**
     * The only constructor always assigns isSelected, so the field's initial false is replaced by
     * whatever is passed; note the argument order is name, flag, id.
     */
    public PayWayInfo(String payName, boolean isSelected, int photoId) {
        this.payName = payName;
        this.isSelected = isSelected;
        this.photoId = photoId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
