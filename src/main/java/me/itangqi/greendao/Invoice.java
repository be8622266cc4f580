/*
 * Plain holder for one INVOICE row: an id plus eighteen String fields, one per TEXT column, read
 * and filled by InvoiceDao. Every value, amounts and rates included, is kept and stored as text,
 * so no number parsing or checking happens here. Any field may be null, and a null is written as
 * SQL NULL.
 */
package me.itangqi.greendao;

// Written by hand in the form of greenDAO 3 generated code (the generator does not run in this build).
/**
 * Entity mapped to table "INVOICE".
 */
public class Invoice {

    /**
     * Null until insert; InvoiceDao then sets it to the SQLite row id.
     */
    private Long id;
    private String tradename;
    private String model;
    private String unit;
    private String number;
    /**
     * Held as text like every other field, so a value such as "12.50" round-trips exactly as
     * written.
     */
    private String unitprice;
    private String money;
    private String taxrate;
    private String taxlimit;
    private String phone;
    private String nsrsbh;
    private String buyname;
    private String buyaddress;
    private String buyaccount;
    private String sumpic;
    private String user;
    private String type;
    private String dh;
    private String date;

    public Invoice() {
    }

    /**
     * Argument order matches column order 0 to 18, which InvoiceDao.readEntity relies on when it
     * passes cursor values by position; since all but id are String, reordering the parameters
     * would shift values between fields without a compile error.
     */
    public Invoice(Long id, String tradename, String model, String unit, String number, String unitprice, String money, String taxrate, String taxlimit, String phone, String nsrsbh, String buyname, String buyaddress, String buyaccount, String sumpic, String user, String type, String dh, String date) {
        this.id = id;
        this.tradename = tradename;
        this.model = model;
        this.unit = unit;
        this.number = number;
        this.unitprice = unitprice;
        this.money = money;
        this.taxrate = taxrate;
        this.taxlimit = taxlimit;
        this.phone = phone;
        this.nsrsbh = nsrsbh;
        this.buyname = buyname;
        this.buyaddress = buyaddress;
        this.buyaccount = buyaccount;
        this.sumpic = sumpic;
        this.user = user;
        this.type = type;
        this.dh = dh;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    /**
     * Set by InvoiceDao after insert; setting it by hand makes the DAO treat the object as an
     * existing row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getTradename() {
        return tradename;
    }

    /**
     * No setter checks its input; an empty string is stored as given, while null becomes SQL NULL.
     */
    public void setTradename(String tradename) {
        this.tradename = tradename;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTaxrate() {
        return taxrate;
    }

    public void setTaxrate(String taxrate) {
        this.taxrate = taxrate;
    }

    public String getTaxlimit() {
        return taxlimit;
    }

    public void setTaxlimit(String taxlimit) {
        this.taxlimit = taxlimit;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNsrsbh() {
        return nsrsbh;
    }

    public void setNsrsbh(String nsrsbh) {
        this.nsrsbh = nsrsbh;
    }

    public String getBuyname() {
        return buyname;
    }

    public void setBuyname(String buyname) {
        this.buyname = buyname;
    }

    public String getBuyaddress() {
        return buyaddress;
    }

    public void setBuyaddress(String buyaddress) {
        this.buyaddress = buyaddress;
    }

    public String getBuyaccount() {
        return buyaccount;
    }

    public void setBuyaccount(String buyaccount) {
        this.buyaccount = buyaccount;
    }

    public String getSumpic() {
        return sumpic;
    }

    public void setSumpic(String sumpic) {
        this.sumpic = sumpic;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getDate() {
        return date;
    }

    /**
     * date is a plain String too, so sorting on the DATE column follows text order.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
