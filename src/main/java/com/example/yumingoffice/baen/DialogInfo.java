/*
 * The short constructor sets only id, name and check, so the six detail fields stay null. The long
 * constructor chains to it with this(...) and then fills those fields.
 */
package com.example.yumingoffice.baen;

/**
 * One company offered in a pick list: its name and, in the long form, the invoice details that
 * fill the form when it is picked.
 */
public class DialogInfo {
    private int id;
    private String name;
    private boolean check;
    private String address;
    private String sbh;
    private String zh;
    private String bankName;
    private String cardNo;
    private String phone;

    public DialogInfo(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    /**
     * After check, all arguments are positional Strings, so swapping two of them, for example sbh
     * and zh, still compiles and quietly fills the wrong fields.
     */
    public DialogInfo(int id, String name, boolean check, String address, String sbh, String zh,
                      String bankName, String cardNo, String phone) {
        this(id, name, check);
        this.address = address;
        this.sbh = sbh;
        this.zh = zh;
        this.bankName = bankName;
        this.cardNo = cardNo;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null for objects made with the short constructor, as do the other detail getters.
     */
    public String getAddress() {
        return address;
    }

    public String getSbh() {
        return sbh;
    }

    public String getZh() {
        return zh;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPhone() {
        return phone;
    }
}
