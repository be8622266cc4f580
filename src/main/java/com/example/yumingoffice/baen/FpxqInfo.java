/*
 * Holds one nested result. It has a top-level code string and a DataBean that groups a BillBean,
 * an EntBean, an OrderBean and a list of InfoListBean rows. Every class here is a mutable holder:
 * getters return fields as stored and setters assign without checks, so the object graph is built
 * by setter calls and then read through getters. Nothing here requires any part to be present. An
 * object field that was never set reads as null, and a number field reads as 0 or 0.0.
 */
package com.example.yumingoffice.baen;

import java.util.List;

/**
 * code and data are independent fields, so setting code says nothing about whether data is
 * present, and readers must check data for null on their own.
 */
public class FpxqInfo {

    /**
     * Stored as a String, so comparisons against it need equals rather than ==, and it stays null
     * until setCode is called.
     */
    private String code;
    /**
     * A fresh FpxqInfo has no DataBean, so calling getData().getBill() on an unfilled object
     * throws NullPointerException.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored reference rather than a copy, so setters called on the result change this
     * FpxqInfo's data directly.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright without merging into the old DataBean, so a partial update
     * has to go through the existing DataBean's own setters.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an FpxqInfo instance and holds no link back to
     * one; the outer object reaches it only through its data field.
     */
    public static class DataBean {

        /**
         * bill, ent and order each default to null and are set independently, so a DataBean can
         * carry, for example, an order with no bill.
         */
        private BillBean bill;
        /**
         * ent is never created by default, so reads such as getEnt().getEntName() need a null
         * check on ent first.
         */
        private EntBean ent;
        private OrderBean order;
        /**
         * Declared as the List interface, so any List implementation can be assigned. Null and an
         * empty list are separate states here, so code that iterates it should check for null
         * first.
         */
        private List<InfoListBean> infoList;

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public EntBean getEnt() {
            return ent;
        }

        public void setEnt(EntBean ent) {
            this.ent = ent;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this DataBean.
         */
        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getInfoList, and passing null clears the rows.
         */
        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        /**
         * Flat holder with no derived values. Nothing here computes hjse, kphjje or bhshjje from
         * one another, so any relation between them exists only if the code that fills them keeps
         * it.
         */
        public static class BillBean {

            /**
             * A double carries binary rounding: 0.1 + 0.2 is stored as 0.30000000000000004. Values
             * built from sums can therefore fail exact equality, so round them before comparing or
             * showing them. The field reads 0.0 when unset.
             */
            private double bhshjje;
            /**
             * bsrq and kprq are plain Strings. Nothing here parses or validates them, so any
             * ordering on them compares characters, not parsed values.
             */
            private String bsrq;
            private String bszt;
            private String dbqh;
            /**
             * As a primitive int, an unset ddid reads 0 and cannot be told apart from a real 0.
             * InfoListBean has a ddid field of the same name and type, and nothing here checks
             * that the two agree.
             */
            private int ddid;
            private String ewm;
            private String fpMw;
            private String fpdm;
            private String fphm;
            private String fpzldm;
            private String fpzt;
            private String ghfDh;
            private String ghfDz;
            private String ghfNsrsbh;
            private String ghfYh;
            private String ghfmc;
            /**
             * Like bhshjje and kphjje, this double defaults to 0.0 and is only stored and
             * returned. No code here checks its sign or compares it with the other totals.
             */
            private double hjse;
            /**
             * OrderBean and InfoListBean each have their own int id, so the three getId methods
             * read three separate fields even though the names match.
             */
            private int id;
            private String jqbh;
            private String jym;
            private double kphjje;
            private String kplsh;
            private String kplx;
            private String kprq;
            private String kpxm;
            private String kpy;
            private String nsrsbh;
            /**
             * Kept as a plain String; nothing here checks that it is non-null, non-empty or
             * well-formed before it is returned.
             */
            private String pdfpath;
            private String sky;
            /**
             * xhfNsrsbh, ghfNsrsbh and nsrsbh are three separate String fields, and setting one
             * never fills the others.
             */
            private String xhfNsrsbh;
            private String xhfmc;
            /**
             * yfpDm and yfpHm are set separately, so one can hold a value while the other is still
             * null.
             */
            private String yfpDm;
            private String yfpHm;

            /**
             * The accessors below do not follow field order. Each returns or overwrites exactly
             * one field, with no side effects on the others.
             */
            public String getGhfNsrsbh() {
                return ghfNsrsbh;
            }

            public void setGhfNsrsbh(String ghfNsrsbh) {
                this.ghfNsrsbh = ghfNsrsbh;
            }

            public String getYfpDm() {
                return yfpDm;
            }

            public void setYfpDm(String yfpDm) {
                this.yfpDm = yfpDm;
            }

            public String getYfpHm() {
                return yfpHm;
            }

            public void setYfpHm(String yfpHm) {
                this.yfpHm = yfpHm;
            }

            public String getKplx() {
                return kplx;
            }

            public void setKplx(String kplx) {
                this.kplx = kplx;
            }

            public String getXhfmc() {
                return xhfmc;
            }

            public void setXhfmc(String xhfmc) {
                this.xhfmc = xhfmc;
            }

            public String getGhfDz() {
                return ghfDz;
            }

            public void setGhfDz(String ghfDz) {
                this.ghfDz = ghfDz;
            }

            public String getGhfYh() {
                return ghfYh;
            }

            public void setGhfYh(String ghfYh) {
                this.ghfYh = ghfYh;
            }

            public double getBhshjje() {
                return bhshjje;
            }

            public void setBhshjje(double bhshjje) {
                this.bhshjje = bhshjje;
            }

            public String getXhfNsrsbh() {
                return xhfNsrsbh;
            }

            public void setXhfNsrsbh(String xhfNsrsbh) {
                this.xhfNsrsbh = xhfNsrsbh;
            }

            public double getKphjje() {
                return kphjje;
            }

            public void setKphjje(double kphjje) {
                this.kphjje = kphjje;
            }

            public String getGhfDh() {
                return ghfDh;
            }

            public void setGhfDh(String ghfDh) {
                this.ghfDh = ghfDh;
            }

            public String getKprq() {
                return kprq;
            }

            public void setKprq(String kprq) {
                this.kprq = kprq;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSky() {
                return sky;
            }

            public void setSky(String sky) {
                this.sky = sky;
            }

            public String getFpdm() {
                return fpdm;
            }

            public void setFpdm(String fpdm) {
                this.fpdm = fpdm;
            }

            public String getKplsh() {
                return kplsh;
            }

            public void setKplsh(String kplsh) {
                this.kplsh = kplsh;
            }

            public double getHjse() {
                return hjse;
            }

            public void setHjse(double hjse) {
                this.hjse = hjse;
            }

            public String getFpMw() {
                return fpMw;
            }

            public void setFpMw(String fpMw) {
                this.fpMw = fpMw;
            }

            public String getBszt() {
                return bszt;
            }

            public void setBszt(String bszt) {
                this.bszt = bszt;
            }

            public String getPdfpath() {
                return pdfpath;
            }

            public void setPdfpath(String pdfpath) {
                this.pdfpath = pdfpath;
            }

            public String getGhfmc() {
                return ghfmc;
            }

            public void setGhfmc(String ghfmc) {
                this.ghfmc = ghfmc;
            }

            public String getKpxm() {
                return kpxm;
            }

            public void setKpxm(String kpxm) {
                this.kpxm = kpxm;
            }

            public String getNsrsbh() {
                return nsrsbh;
            }

            public void setNsrsbh(String nsrsbh) {
                this.nsrsbh = nsrsbh;
            }

            public String getFpzt() {
                return fpzt;
            }

            public void setFpzt(String fpzt) {
                this.fpzt = fpzt;
            }

            public String getFpzldm() {
                return fpzldm;
            }

            public void setFpzldm(String fpzldm) {
                this.fpzldm = fpzldm;
            }

            public int getDdid() {
                return ddid;
            }

            public void setDdid(int ddid) {
                this.ddid = ddid;
            }

            public String getKpy() {
                return kpy;
            }

            public void setKpy(String kpy) {
                this.kpy = kpy;
            }

            public String getEwm() {
                return ewm;
            }

            public void setEwm(String ewm) {
                this.ewm = ewm;
            }

            public String getDbqh() {
                return dbqh;
            }

            public void setDbqh(String dbqh) {
                this.dbqh = dbqh;
            }

            public String getJqbh() {
                return jqbh;
            }

            public void setJqbh(String jqbh) {
                this.jqbh = jqbh;
            }

            public String getBsrq() {
                return bsrq;
            }

            public void setBsrq(String bsrq) {
                this.bsrq = bsrq;
            }

            public String getFphm() {
                return fphm;
            }

            public void setFphm(String fphm) {
                this.fphm = fphm;
            }

            public String getJym() {
                return jym;
            }

            public void setJym(String jym) {
                this.jym = jym;
            }
        }

        /**
         * Another flat holder. addTime and updateTime are Strings, while entId, orderBy and userId
         * are primitive ints that read 0 when never set.
         */
        public static class EntBean {

            private String addTime;
            /**
             * bankCard, cardNo, creditCode and taxpayerNum are Strings, so leading zeros are kept:
             * "0123" stays four characters, where an int would hold 123.
             */
            private String bankCard;
            private String bankName;
            private String businessAddress;
            private String cardNo;
            private String creditCode;
            private String entEmail;
            /**
             * entId and orderBy are primitive ints, so an absent value cannot be distinguished
             * from a stored 0.
             */
            private int entId;
            private String entName;
            private String fax;
            private String legalPerson;
            private String legalPersonIdNumber;
            private int orderBy;
            private String phone;
            private String registeredAddress;
            private String remark;
            /**
             * state is free text with no allowed-value check, and OrderBean has its own
             * independent String state.
             */
            private String state;
            private String taxUrl;
            private String taxpayerNum;
            private String updateTime;
            /**
             * OrderBean also has an int userId, and nothing here checks that the two values match.
             */
            private int userId;

            public String getEntName() {
                return entName;
            }

            public void setEntName(String entName) {
                this.entName = entName;
            }

            public String getTaxUrl() {
                return taxUrl;
            }

            public void setTaxUrl(String taxUrl) {
                this.taxUrl = taxUrl;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getEntEmail() {
                return entEmail;
            }

            public void setEntEmail(String entEmail) {
                this.entEmail = entEmail;
            }

            public String getBankCard() {
                return bankCard;
            }

            public void setBankCard(String bankCard) {
                this.bankCard = bankCard;
            }

            public int getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(int orderBy) {
                this.orderBy = orderBy;
            }

            public String getLegalPersonIdNumber() {
                return legalPersonIdNumber;
            }

            public void setLegalPersonIdNumber(String legalPersonIdNumber) {
                this.legalPersonIdNumber = legalPersonIdNumber;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getRegisteredAddress() {
                return registeredAddress;
            }

            public void setRegisteredAddress(String registeredAddress) {
                this.registeredAddress = registeredAddress;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public void setCreditCode(String creditCode) {
                this.creditCode = creditCode;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public void setLegalPerson(String legalPerson) {
                this.legalPerson = legalPerson;
            }

            public String getTaxpayerNum() {
                return taxpayerNum;
            }

            public void setTaxpayerNum(String taxpayerNum) {
                this.taxpayerNum = taxpayerNum;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getBusinessAddress() {
                return businessAddress;
            }

            public void setBusinessAddress(String businessAddress) {
                this.businessAddress = businessAddress;
            }

            public String getFax() {
                return fax;
            }

            public void setFax(String fax) {
                this.fax = fax;
            }

            public int getEntId() {
                return entId;
            }

            public void setEntId(int entId) {
                this.entId = entId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * Small holder: id and userId are primitive ints defaulting to 0, and the other four
         * fields are Strings defaulting to null.
         */
        public static class OrderBean {

            private String ddh;
            /**
             * dddate is a String, so this class does no date arithmetic or validation on it.
             */
            private String dddate;
            private String ghflx;
            /**
             * OrderBean.id, BillBean.ddid and InfoListBean.ddid are all ints, and nothing here
             * ties an order's id to either ddid.
             */
            private int id;
            private String state;
            private int userId;

            public String getDdh() {
                return ddh;
            }

            public void setDdh(String ddh) {
                this.ddh = ddh;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getGhflx() {
                return ghflx;
            }

            public void setGhflx(String ghflx) {
                this.ghflx = ghflx;
            }

            public String getDddate() {
                return dddate;
            }

            public void setDddate(String dddate) {
                this.dddate = dddate;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }

        /**
         * One row of DataBean's infoList. Its seven double fields are stored independently, and
         * nothing here derives one from another or checks any of them against BillBean's totals.
         */
        public static class InfoListBean {

            /**
             * A double set to 19.99 is held as the nearest binary value, so equality checks
             * against computed results can be off by tiny amounts.
             */
            private double bhsdj;
            private double bhsje;
            private int ddid;
            private String ggxh;
            /**
             * Row id, separate from ddid; both are primitive ints, so a missing value reads 0.
             */
            private int id;
            private double xmdj;
            /**
             * ggxh, xmdw and xmmc are Strings with no length or null check.
             */
            private String xmdw;
            private double xmje;
            private String xmmc;
            private double xmse;
            /**
             * xmsl and xmslv differ by one letter and both return double, so swapping their
             * getters still compiles without any warning.
             */
            private double xmsl;
            private double xmslv;

            public String getGgxh() {
                return ggxh;
            }

            public void setGgxh(String ggxh) {
                this.ggxh = ggxh;
            }

            public double getXmdj() {
                return xmdj;
            }

            public void setXmdj(double xmdj) {
                this.xmdj = xmdj;
            }

            public double getBhsdj() {
                return bhsdj;
            }

            public void setBhsdj(double bhsdj) {
                this.bhsdj = bhsdj;
            }

            public double getXmslv() {
                return xmslv;
            }

            public void setXmslv(double xmslv) {
                this.xmslv = xmslv;
            }

            public double getXmje() {
                return xmje;
            }

            public void setXmje(double xmje) {
                this.xmje = xmje;
            }

            public String getXmdw() {
                return xmdw;
            }

            public void setXmdw(String xmdw) {
                this.xmdw = xmdw;
            }

            public String getXmmc() {
                return xmmc;
            }

            public void setXmmc(String xmmc) {
                this.xmmc = xmmc;
            }

            public int getDdid() {
                return ddid;
            }

            public void setDdid(int ddid) {
                this.ddid = ddid;
            }

            public double getXmsl() {
                return xmsl;
            }

            public void setXmsl(double xmsl) {
                this.xmsl = xmsl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getBhsje() {
                return bhsje;
            }

            public void setBhsje(double bhsje) {
                this.bhsje = bhsje;
            }

            public double getXmse() {
                return xmse;
            }

            public void setXmse(double xmse) {
                this.xmse = xmse;
            }
        }
    }
}
