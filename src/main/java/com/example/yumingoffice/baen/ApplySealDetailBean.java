/*
 * Holds one detail response as a code string plus a DataBean, which in turn groups an OrderBean, a
 * BillBean, an EntBean, a list of InfoListBean and a list of TaskListBean beside its own scalar
 * fields. Callers get the parts only by walking down through getData() and the nested getters, and
 * any level can be null until a setter has run. Each getter returns the stored object itself, so a
 * nested bean or list taken from here is shared with the holder and edits through it show up here.
 * No method checks, converts or derives a value; every getter returns exactly what its setter last
 * stored, or the Java default (null, 0 or 0.0).
 */
package com.example.yumingoffice.baen;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请印签的详情
 */
public class ApplySealDetailBean {

    /**
     * Plain text as set; nothing here parses or compares it.
     */
    private String code;
    /**
     * Stays null until setData runs, so getData().getX() on an unfilled bean throws
     * NullPointerException.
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
     * Static nested class, so it can be created with new ApplySealDetailBean.DataBean() without an
     * outer instance.
     */
    public static class DataBean {

        private OrderBean order;
        private String mobile;
        private BillBean bill;
        private EntBean ent;
        /**
         * Separate from OrderBean.state, EntBean.state and TaskListBean.state; setting one leaves
         * the others untouched.
         */
        private String state;
        /**
         * A long, so it holds values past the int limit of 2147483647, for example 3000000000,
         * which would overflow the int fields in this class.
         */
        private long taskId;
        private String pdfThumbnail; //预览的图片地址
        private String backReason; //退回的原因
        /**
         * Declared as the List interface, so setInfoList accepts any List implementation.
         */
        private List<InfoListBean> infoList;
        /**
         * Declared as ArrayList, unlike infoList, so setTaskList rejects a plain List at compile
         * time; a List from List.of(...) must first be wrapped in new ArrayList<>(...).
         */
        private ArrayList<TaskListBean> taskList;//流程接点

        private String untreadUserName; //待审核人的姓名
        private String untreadUserPic;//待审核人的头像

        public String getUntreadUserName() {
            return untreadUserName;
        }

        public void setUntreadUserName(String untreadUserName) {
            this.untreadUserName = untreadUserName;
        }

        public String getUntreadUserPic() {
            return untreadUserPic;
        }

        public void setUntreadUserPic(String untreadUserPic) {
            this.untreadUserPic = untreadUserPic;
        }

        public String getBackReason() {
            return backReason;
        }

        public void setBackReason(String backReason) {
            this.backReason = backReason;
        }

        public String getPdfThumbnail() {
            return pdfThumbnail;
        }

        public void setPdfThumbnail(String pdfThumbnail) {
            this.pdfThumbnail = pdfThumbnail;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Hands out the stored ArrayList itself, not a copy, so add or remove on the result
         * changes this bean's task list.
         */
        public ArrayList<TaskListBean> getTaskList() {
            return taskList;
        }

        /**
         * Keeps the caller's reference, so later changes to the passed list are seen through
         * getTaskList.
         */
        public void setTaskList(ArrayList<TaskListBean> taskList) {
            this.taskList = taskList;
        }

        /**
         * Returns the live list reference, or null if setInfoList was never called.
         */
        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        /**
         * Stores the reference as given, so null is accepted and later edits to the passed list
         * show through here.
         */
        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        /**
         * Static nested order record made only of text fields and one int id, with no rules
         * between them.
         */
        public static class OrderBean {

            private String orderType;
            /**
             * Kept as a String, so no date format is checked and string comparison orders it by
             * characters, not by time.
             */
            private String dddate;
            private String state;
            private String ghflx;
            /**
             * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
             */
            private int id;
            private String ddh;

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getDdh() {
                return ddh;
            }

            public void setDdh(String ddh) {
                this.ddh = ddh;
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
         * Static nested record of many independent text fields and three ints; no setter looks at
         * or changes any field but its own.
         */
        public static class EntBean {
            private String taxUrl; //记录下税盘的url
            private String entName; //企业名称
            /**
             * Independent of cardNo below; setting one never fills or clears the other.
             */
            private String bankCard;
            private String addTime;
            private String entEmail;
            private String city;
            /**
             * An int, so an unset value reads as 0.
             */
            private int orderBy;
            private String legalPersonIdNumber;
            private String remark;                //备注
            private String bankName;            //银行名称
            private String cardNo;                //银行卡号
            private String businessCode;
            private String registeredAddress;
            private String creditCode;
            private String countryCode;
            private String legalPerson;
            private String logo;
            private String taxpayerNum;
            private String state;
            private String businessAddress;
            private String fax;
            private String backgroundPic;
            /**
             * Separate from ApplyBean.entId and TaskListBean.entId; nothing in these classes keeps
             * them equal.
             */
            private int entId;
            private String mobile;
            /**
             * Stored as text like addTime, so nothing here parses or orders it as a time.
             */
            private String updateTime;
            private int userId;
            private String entProvince;
            private String phone;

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

            public String getBankCard() {
                return bankCard;
            }

            public void setBankCard(String bankCard) {
                this.bankCard = bankCard;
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

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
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

            public String getBusinessCode() {
                return businessCode;
            }

            public void setBusinessCode(String businessCode) {
                this.businessCode = businessCode;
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

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public void setLegalPerson(String legalPerson) {
                this.legalPerson = legalPerson;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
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

            public String getBackgroundPic() {
                return backgroundPic;
            }

            public void setBackgroundPic(String backgroundPic) {
                this.backgroundPic = backgroundPic;
            }

            public int getEntId() {
                return entId;
            }

            public void setEntId(int entId) {
                this.entId = entId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public String getEntProvince() {
                return entProvince;
            }

            public void setEntProvince(String entProvince) {
                this.entProvince = entProvince;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * Static nested record that mixes text fields, three double amounts and three int ids;
         * each accessor touches only its own field.
         */
        public static class BillBean {

            private String dbqh;
            /**
             * A double, so sums use binary floating point: 0.1 + 0.2 gives 0.30000000000000004,
             * and totals may need rounding before display or comparison.
             */
            private double bhshjje;
            private String ghfCleardh;
            private String bszt;
            private String kprq;
            private String ghfNsrsbh;
            private String sky;
            private String kplsh;
            private String kpy;
            private String xhfNsrsbh;
            private String kpxm;
            private String kplx;
            private String ghfDz;
            private String ghfmc;
            /**
             * Independent of InfoListBean.ddid; nothing here matches bill rows to item rows.
             */
            private int ddid;
            private String ghfDh;
            private int userId;
            private String userName;
            /**
             * Same double type and rounding behaviour as bhshjje and hjse.
             */
            private double kphjje;
            private String ghfYh;
            private String fpzt;
            private String xhfmc;
            private String fpzldm;
            private int id;
            /**
             * Defaults to 0.0 when never set, which reads the same as a real zero.
             */
            private double hjse;
            private String userPic; //制单人的头像

            public String getUserPic() {
                return userPic;
            }

            public void setUserPic(String userPic) {
                this.userPic = userPic;
            }

            public String getKplx() {
                return kplx;
            }

            public void setKplx(String kplx) {
                this.kplx = kplx;
            }

            public double getBhshjje() {
                return bhshjje;
            }

            public void setBhshjje(double bhshjje) {
                this.bhshjje = bhshjje;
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

            public String getKplsh() {
                return kplsh;
            }

            public void setKplsh(String kplsh) {
                this.kplsh = kplsh;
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

            /**
             * Reads the nsrsbh field declared a few lines below; Java field scope covers the whole
             * class body, so the order of declaration here has no effect.
             */
            public String getNsrsbh() {
                return nsrsbh;
            }

            public void setNsrsbh(String nsrsbh) {
                this.nsrsbh = nsrsbh;
            }

            /**
             * Separate from ghfNsrsbh and xhfNsrsbh; each of the three has its own accessor pair
             * and none is copied into another.
             */
            private String nsrsbh;

            public String getFpzt() {
                return fpzt;
            }

            public void setFpzt(String fpzt) {
                this.fpzt = fpzt;
            }

            public String getKpy() {
                return kpy;
            }

            public void setKpy(String kpy) {
                this.kpy = kpy;
            }

            public int getDdid() {
                return ddid;
            }

            public void setDdid(int ddid) {
                this.ddid = ddid;
            }

            public String getDbqh() {
                return dbqh;
            }

            public void setDbqh(String dbqh) {
                this.dbqh = dbqh;
            }

            public String getGhfDz() {
                return ghfDz;
            }

            public void setGhfDz(String ghfDz) {
                this.ghfDz = ghfDz;
            }

            public String getXhfmc() {
                return xhfmc;
            }

            public void setXhfmc(String xhfmc) {
                this.xhfmc = xhfmc;
            }

            public String getGhfYh() {
                return ghfYh;
            }

            public void setGhfYh(String ghfYh) {
                this.ghfYh = ghfYh;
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

            public double getHjse() {
                return hjse;
            }

            public void setHjse(double hjse) {
                this.hjse = hjse;
            }

            public String getBszt() {
                return bszt;
            }

            public void setBszt(String bszt) {
                this.bszt = bszt;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getGhfNsrsbh() {
                return ghfNsrsbh;
            }

            public void setGhfNsrsbh(String ghfNsrsbh) {
                this.ghfNsrsbh = ghfNsrsbh;
            }

            public String getFpzldm() {
                return fpzldm;
            }

            public void setFpzldm(String fpzldm) {
                this.fpzldm = fpzldm;
            }

            public String getGhfCleardh() {
                return ghfCleardh;
            }

            public void setGhfCleardh(String ghfCleardh) {
                this.ghfCleardh = ghfCleardh;
            }
        }

        /**
         * Static nested record for one row of infoList, holding text, doubles and ints with no
         * computation between them.
         */
        public static class InfoListBean {

            private String ggxh;
            /**
             * Like the other doubles in this class, held exactly as set; no method works out any
             * value from xmsl, xmdj or the other numbers.
             */
            private double xmdj;
            private double bhsdj;
            private double xmslv;
            private double xmje;
            private String xmdw;
            private double bhsje;
            private String xmmc;
            private int ddid;
            /**
             * An int unlike the neighbouring doubles, so it holds only whole numbers; a value such
             * as 1.5 cannot be stored here.
             */
            private int xmsl;
            /**
             * Independent of ddid; both default to 0 when unset.
             */
            private int id;
            private double xmse;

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

            public int getXmsl() {
                return xmsl;
            }

            public void setXmsl(int xmsl) {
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

        /**
         * Static nested record for one element of taskList, with text fields, int ids and two long
         * ids.
         */
        public static class TaskListBean {

            /**
             * A String, not a boolean, so callers must compare its text; unset it is null, not
             * false.
             */
            private String isLast;
            /**
             * Both time fields are kept as text, so ordering tasks by them means string
             * comparison, not time arithmetic.
             */
            private String approveTime;
            private String submitTime;
            private int flowId;
            private String taskType;
            /**
             * id and taskId are long while userId, entId, flowId and applyId are int, so only the
             * two long fields hold values above 2147483647.
             */
            private long id;
            private int userId;
            private int entId;
            private String state;
            private String mobile;
            private String userName;  // 名字
            private String flowType;
            /**
             * Separate from DataBean.taskId; nothing here requires the two to match.
             */
            private long taskId;
            private String roleName;
            /**
             * Defaults to 0 when never set.
             */
            private int applyId;
            private String userPic; //头像

            public String getUserPic() {
                return userPic;
            }

            public void setUserPic(String userPic) {
                this.userPic = userPic;
            }

            public String getIsLast() {
                return isLast;
            }

            public void setIsLast(String isLast) {
                this.isLast = isLast;
            }

            public int getApplyId() {
                return applyId;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public String getTaskType() {
                return taskType;
            }

            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public void setApproveTime(String approveTime) {
                this.approveTime = approveTime;
            }

            public int getFlowId() {
                return flowId;
            }

            public void setFlowId(int flowId) {
                this.flowId = flowId;
            }

            public int getEntId() {
                return entId;
            }

            public void setEntId(int entId) {
                this.entId = entId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public long getTaskId() {
                return taskId;
            }

            public void setTaskId(long taskId) {
                this.taskId = taskId;
            }

            public String getFlowType() {
                return flowType;
            }

            public void setFlowType(String flowType) {
                this.flowType = flowType;
            }
        }
    }
}
