/*
 * Models a response made of a code string and one DataBean, which groups four parts: an EntBean
 * with a single name, an OrderBean of order fields, a list of InfoListBean line items and a
 * BillBean of bill header fields. Each part is an independent holder with only getters and
 * setters, so nothing links the parts, computes totals or checks values. A caller walks getData()
 * and then the part it needs, checking each step for null. Unlike BillsListInfo, this class does
 * not extend BaseResponse, so it carries only what is declared here.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class ExpandBean {

    /**
     * Kept as raw text; no method here compares it to any expected value, so any check of the
     * outcome happens in the caller.
     */
    private String code;
    /**
     * Null until setData runs, so a caller must check it before reading ent, order, infoList or
     * bill.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field sits just above its own accessors and nested type; field position has no effect
     * in Java, so these groups can be reordered freely.
     */
    public static class DataBean {

        /**
         * Null until setEnt runs; getEnt returns the stored object itself, so changes made through
         * it show up in this bean.
         */
        private EntBean ent;
        public EntBean getEnt() {
            return ent;
        }

        public void setEnt(EntBean ent) {
            this.ent = ent;
        }

        /**
         * Holds only entName, which stays null until set.
         */
        public static class EntBean {

            private String entName;

            public String getEntName() {
                return entName;
            }

            public void setEntName(String entName) {
                this.entName = entName;
            }
        }

        /**
         * Null until setOrder runs and set independently of ent, infoList and bill, so any of the
         * four may be present without the others.
         */
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Mixes text and number fields: the int fields userId and id read 0 when never set, so a
         * zero cannot be told apart from a missing value, whereas the String fields read null.
         */
        public static class OrderBean {

            /**
             * Declared apart from the other order fields, but it behaves the same: a plain string
             * with no date parsing or format check.
             */
            private String dddate;

            public String getDddate() {
                return dddate;
            }

            public void setDddate(String dddate) {
                this.dddate = dddate;
            }

            /**
             * Each of these strings is stored exactly as given; the setters do no trimming,
             * validation or null checks.
             */
            private String zfsj;
            private String zffs;
            private String zfpt;
            private String ddh;
            private String cygs;
            private int userId;
            private String ghflx;
            private String thdh;
            private String zflsh;
            private int id;

            public String getZfsj() {
                return zfsj;
            }

            public void setZfsj(String zfsj) {
                this.zfsj = zfsj;
            }

            public String getZffs() {
                return zffs;
            }

            public void setZffs(String zffs) {
                this.zffs = zffs;
            }

            public String getZfpt() {
                return zfpt;
            }

            public void setZfpt(String zfpt) {
                this.zfpt = zfpt;
            }

            public String getDdh() {
                return ddh;
            }

            public void setDdh(String ddh) {
                this.ddh = ddh;
            }

            public String getCygs() {
                return cygs;
            }

            public void setCygs(String cygs) {
                this.cygs = cygs;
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

            public String getThdh() {
                return thdh;
            }

            public void setThdh(String thdh) {
                this.thdh = thdh;
            }

            public String getZflsh() {
                return zflsh;
            }

            public void setZflsh(String zflsh) {
                this.zflsh = zflsh;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Returned as the same list instance that was set, so callers that add or remove items
         * change this bean; null and empty are both possible and must be handled separately.
         */
        private List<InfoListBean> infoList;

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        /**
         * The xmsl, xmje, xmslv, xmdj, bhsdj, bhsje and xmse fields are doubles and follow binary
         * floating-point rounding: adding 0.1 and 0.2 yields 0.30000000000000004, so exact
         * comparisons of totals built from them can fail.
         */
        public static class InfoListBean {
            private String xmbm;
            /**
             * ddid and id are separate ints, both 0 by default; nothing in this class relates ddid
             * to OrderBean's id or checks that either is set.
             */
            private int ddid;
            private double xmsl;
            private double xmje;
            private String xmdw;
            private String xmmc;
            private double xmslv;
            private double xmdj;
            private String ggxh;//规格型号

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

            /**
             * Declared below the accessors that use it; Java resolves fields anywhere in the class
             * body, so this position changes nothing.
             */
            private double bhsdj;
            private int id;
            private double bhsje;
            private double xmse;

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

            public String getXmbm() {
                return xmbm;
            }

            public void setXmbm(String xmbm) {
                this.xmbm = xmbm;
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

        /**
         * Null until setBill runs and set independently of infoList, so having one set says
         * nothing about the other.
         */
        private BillBean bill;
        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        /**
         * All 21 fields are Strings, including kphjje and bhshjje, while InfoListBean keeps its
         * figures as doubles; a caller comparing bill and line values must convert between the
         * two, and nothing here checks that they agree.
         */
        public static class BillBean {

            private String kprq;
            private String fpdm;
            private String fphm;
            private String kplsh;
            private String nsrsbh;
            private String fpzldm;
            private String kplx;
            private String kpxm;
            /**
             * ghfNsrsbh and nsrsbh are distinct fields with separate accessors, so setting one
             * never fills the other.
             */
            private String ghfNsrsbh;
            private String ghfmc;
            private String ghfDh;
            private String ghfDz;
            private String ghfEmail;
            private String ghfYh;
            private String kpy;
            private String sky;
            /**
             * yfpHm and yfpDm are set independently, so either may be null while the other holds a
             * value.
             */
            private String yfpHm;
            private String yfpDm;
            private String kphjje;
            private String bhshjje;
            private String dbqh;

            public String getKprq() {
                return kprq;
            }

            public void setKprq(String kprq) {
                this.kprq = kprq;
            }

            public String getFpdm() {
                return fpdm;
            }

            public void setFpdm(String fpdm) {
                this.fpdm = fpdm;
            }

            public String getFphm() {
                return fphm;
            }

            public void setFphm(String fphm) {
                this.fphm = fphm;
            }

            public String getKplsh() {
                return kplsh;
            }

            public void setKplsh(String kplsh) {
                this.kplsh = kplsh;
            }

            public String getNsrsbh() {
                return nsrsbh;
            }

            public void setNsrsbh(String nsrsbh) {
                this.nsrsbh = nsrsbh;
            }

            public String getFpzldm() {
                return fpzldm;
            }

            public void setFpzldm(String fpzldm) {
                this.fpzldm = fpzldm;
            }

            public String getKplx() {
                return kplx;
            }

            public void setKplx(String kplx) {
                this.kplx = kplx;
            }

            public String getKpxm() {
                return kpxm;
            }

            public void setKpxm(String kpxm) {
                this.kpxm = kpxm;
            }

            public String getGhfNsrsbh() {
                return ghfNsrsbh;
            }

            public void setGhfNsrsbh(String ghfNsrsbh) {
                this.ghfNsrsbh = ghfNsrsbh;
            }

            public String getGhfmc() {
                return ghfmc;
            }

            public void setGhfmc(String ghfmc) {
                this.ghfmc = ghfmc;
            }

            public String getGhfDh() {
                return ghfDh;
            }

            public void setGhfDh(String ghfDh) {
                this.ghfDh = ghfDh;
            }

            public String getGhfDz() {
                return ghfDz;
            }

            public void setGhfDz(String ghfDz) {
                this.ghfDz = ghfDz;
            }

            public String getGhfEmail() {
                return ghfEmail;
            }

            public void setGhfEmail(String ghfEmail) {
                this.ghfEmail = ghfEmail;
            }

            public String getGhfYh() {
                return ghfYh;
            }

            public void setGhfYh(String ghfYh) {
                this.ghfYh = ghfYh;
            }

            public String getKpy() {
                return kpy;
            }

            public void setKpy(String kpy) {
                this.kpy = kpy;
            }

            public String getSky() {
                return sky;
            }

            public void setSky(String sky) {
                this.sky = sky;
            }

            public String getYfpHm() {
                return yfpHm;
            }

            public void setYfpHm(String yfpHm) {
                this.yfpHm = yfpHm;
            }

            public String getYfpDm() {
                return yfpDm;
            }

            public void setYfpDm(String yfpDm) {
                this.yfpDm = yfpDm;
            }

            public String getKphjje() {
                return kphjje;
            }

            public void setKphjje(String kphjje) {
                this.kphjje = kphjje;
            }

            public String getBhshjje() {
                return bhshjje;
            }

            public void setBhshjje(String bhshjje) {
                this.bhshjje = bhshjje;
            }

            public String getDbqh() {
                return dbqh;
            }

            public void setDbqh(String dbqh) {
                this.dbqh = dbqh;
            }
        }
    }
}
