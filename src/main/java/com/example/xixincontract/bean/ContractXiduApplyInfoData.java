/*
 * Holds one contract record as plain data: top-level strings and ints about the contract and its
 * handler, plus four lists of nested record types for PDF files, signing-process steps, seal uses
 * and other files. Every class here keeps only fields with a get/set pair and the implicit no-arg
 * constructor, so an instance is built empty and then filled one setter at a time, in any order.
 * No method checks, converts or derives a value, and no field depends on another. Any rules the
 * values follow are kept by the code that fills or reads them.
 */
package com.example.xixincontract.bean;

import java.util.List;

/**
 * Reference fields start as null and numeric fields as zero until their setter runs, so a getter
 * cannot tell a field that was never filled from one set to null or 0.
 */
public class ContractXiduApplyInfoData {

    /**
     * handleEntId is a String, while FlowSignProcessListBean keeps handleUserEntId and entId as
     * int, so matching the contract's handler against a process step needs a conversion;
     * Integer.parseInt throws NumberFormatException on null, empty or non-digit text.
     */
    private String handleEntId;

    public String getHandleEntId() {
        return handleEntId;
    }

    public void setHandleEntId(String handleEntId) {
        this.handleEntId = handleEntId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;
    private String userName;
    private String entName;

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    private String resultFlag;
    private String contractName;
    private String state;
    private String mobile;
    /**
     * userId is an int here, so values above 2147483647 cannot be held; the nested types use long
     * only for flowApplyESealId and applyId.
     */
    private int userId;
    private String contractTypeName;
    /**
     * Each list setter below stores the list it is given and each getter returns that same object,
     * so adding to or clearing the list afterwards changes what this record holds. A list that was
     * never set comes back as null rather than empty, so check for null before iterating.
     */
    private List<ResultPDFListBean> resultPDFList;
    private List<FlowSignProcessListBean> flowSignProcessList;
    private List<ResultSignEsealListBean> resultSignEsealList;
    private List<ResultFileListBean> resultFileList;

    public String getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(String resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * The top-level state and each process step's state are separate fields; setting one never
     * updates the other.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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


    /**
     * contractTypeName is kept as free text; nothing here ties it to a code or checks it against
     * state or resultFlag.
     */
    public String getContractTypeName() {
        return contractTypeName;
    }

    public void setContractTypeName(String contractTypeName) {
        this.contractTypeName = contractTypeName;
    }

    public List<ResultPDFListBean> getResultPDFList() {
        return resultPDFList;
    }

    public void setResultPDFList(List<ResultPDFListBean> resultPDFList) {
        this.resultPDFList = resultPDFList;
    }

    public List<FlowSignProcessListBean> getFlowSignProcessList() {
        return flowSignProcessList;
    }

    public void setFlowSignProcessList(List<FlowSignProcessListBean> flowSignProcessList) {
        this.flowSignProcessList = flowSignProcessList;
    }

    public List<ResultSignEsealListBean> getResultSignEsealList() {
        return resultSignEsealList;
    }

    public void setResultSignEsealList(List<ResultSignEsealListBean> resultSignEsealList) {
        this.resultSignEsealList = resultSignEsealList;
    }

    public List<ResultFileListBean> getResultFileList() {
        return resultFileList;
    }

    public void setResultFileList(List<ResultFileListBean> resultFileList) {
        this.resultFileList = resultFileList;
    }

    /**
     * ResultPDFListBean and ResultFileListBean declare the same seven fields with the same types,
     * yet share no supertype, so code that treats both lists alike must copy field by field or
     * handle each class on its own.
     */
    public static class ResultPDFListBean {

        private String fileName;
        private String filePath;
        private String fileBusinessType;
        private String recordStatus;
        /**
         * flowApplyESealId is a long while id is an int, so the two cannot be swapped or compared
         * without widening id. FlowSignProcessListBean and ResultFileListBean give
         * flowApplyESealId the same long type, so entries from different lists can be matched on
         * it directly.
         */
        private long flowApplyESealId;
        private int id;
        private String fileType;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileBusinessType() {
            return fileBusinessType;
        }

        public void setFileBusinessType(String fileBusinessType) {
            this.fileBusinessType = fileBusinessType;
        }

        public String getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(String recordStatus) {
            this.recordStatus = recordStatus;
        }

        public long getFlowApplyESealId() {
            return flowApplyESealId;
        }

        public void setFlowApplyESealId(long flowApplyESealId) {
            this.flowApplyESealId = flowApplyESealId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }

    /**
     * Each instance is one step of the signing process as its list stores it. id, parentId and
     * nextProcessId are plain ints that nothing in this class reads or checks, so no order or link
     * between steps is enforced here; any order comes from the list position or from the caller.
     */
    public static class FlowSignProcessListBean {

        private int id;
        private String handleStatus;
        private String handleUserPic;
        private int handleType;
        /**
         * addTime and updateTime are kept as unparsed text; comparing them with String.compareTo
         * orders them by time only when every value uses the same fixed-width format.
         */
        private String addTime;
        private int handleUserId;
        private long flowApplyESealId;
        private long applyId;
        private String updateTime;
        private String state;
        private String signObjectType;
        private String handleUserEntName;
        private String recordType;
        private int entId;
        private String remark;
        private int parentId;
        /**
         * needSign is a String while handleType and activeFlag are ints, so a check on needSign
         * must use equals; == on a String compares references, not text.
         */
        private String needSign;
        private int userId;
        private int activeFlag;
        private String handleUserName;
        /**
         * atUsersId is kept as one String; any splitting into separate ids is left to the caller.
         */
        private String atUsersId;
        private String handleUserPhone;
        private int nextProcessId;

        private int handleUserEntId;

        public int getHandleUserEntId() {
            return handleUserEntId;
        }

        public void setHandleUserEntId(int handleUserEntId) {
            this.handleUserEntId = handleUserEntId;
        }

        /**
         * contractBusinessTypeCommonFlag and contractBusinessTypeCode are Strings like the
         * top-level contractTypeName, but nothing here relates the code to that name.
         */
        private String contractBusinessTypeCommonFlag;
        private String contractBusinessTypeCode;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getContractBusinessTypeCommonFlag() {
            return contractBusinessTypeCommonFlag;
        }

        public void setContractBusinessTypeCommonFlag(String contractBusinessTypeCommonFlag) {
            this.contractBusinessTypeCommonFlag = contractBusinessTypeCommonFlag;
        }

        public int getHandleUserId() {
            return handleUserId;
        }

        public void setHandleUserId(int handleUserId) {
            this.handleUserId = handleUserId;
        }

        public String getHandleUserEntName() {
            return handleUserEntName;
        }

        public void setHandleUserEntName(String handleUserEntName) {
            this.handleUserEntName = handleUserEntName;
        }

        public String getHandleStatus() {
            return handleStatus;
        }

        public void setHandleStatus(String handleStatus) {
            this.handleStatus = handleStatus;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getActiveFlag() {
            return activeFlag;
        }

        public void setActiveFlag(int activeFlag) {
            this.activeFlag = activeFlag;
        }

        public String getHandleUserPic() {
            return handleUserPic;
        }

        public void setHandleUserPic(String handleUserPic) {
            this.handleUserPic = handleUserPic;
        }

        public int getEntId() {
            return entId;
        }

        public void setEntId(int entId) {
            this.entId = entId;
        }

        public String getHandleUserName() {
            return handleUserName;
        }

        public void setHandleUserName(String handleUserName) {
            this.handleUserName = handleUserName;
        }

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getNeedSign() {
            return needSign;
        }

        public void setNeedSign(String needSign) {
            this.needSign = needSign;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getContractBusinessTypeCode() {
            return contractBusinessTypeCode;
        }

        public void setContractBusinessTypeCode(String contractBusinessTypeCode) {
            this.contractBusinessTypeCode = contractBusinessTypeCode;
        }

        public String getSignObjectType() {
            return signObjectType;
        }

        public void setSignObjectType(String signObjectType) {
            this.signObjectType = signObjectType;
        }

        public String getHandleUserPhone() {
            return handleUserPhone;
        }

        public void setHandleUserPhone(String handleUserPhone) {
            this.handleUserPhone = handleUserPhone;
        }

        public int getHandleType() {
            return handleType;
        }

        public void setHandleType(int handleType) {
            this.handleType = handleType;
        }

        public int getNextProcessId() {
            return nextProcessId;
        }

        public void setNextProcessId(int nextProcessId) {
            this.nextProcessId = nextProcessId;
        }

        public long getFlowApplyESealId() {
            return flowApplyESealId;
        }

        public void setFlowApplyESealId(long flowApplyESealId) {
            this.flowApplyESealId = flowApplyESealId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getApplyId() {
            return applyId;
        }

        public void setApplyId(long applyId) {
            this.applyId = applyId;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getAtUsersId() {
            return atUsersId;
        }

        public void setAtUsersId(String atUsersId) {
            this.atUsersId = atUsersId;
        }
    }

    /**
     * Holds entName, userName, signetType and addTime as text, plus caEsealInfos, a second-level
     * list that stays null until set. A reader going from the outer resultSignEsealList into
     * caEsealInfos therefore needs a null check at each level.
     */
    public static class ResultSignEsealListBean {

        private String addTime;
        private String entName;
        private String userName;
        private String signetType;
        private List<CaEsealInfosBean> caEsealInfos;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getEntName() {
            return entName;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSignetType() {
            return signetType;
        }

        public void setSignetType(String signetType) {
            this.signetType = signetType;
        }

        public List<CaEsealInfosBean> getCaEsealInfos() {
            return caEsealInfos;
        }

        public void setCaEsealInfos(List<CaEsealInfosBean> caEsealInfos) {
            this.caEsealInfos = caEsealInfos;
        }

        /**
         * Two Strings with no link back to the entry that holds them; a CaEsealInfosBean belongs
         * to a seal entry only through its place in that entry's list.
         */
        public static class CaEsealInfosBean {

            private String certarfactName;
            private String signetEsealName;

            public String getCertarfactName() {
                return certarfactName;
            }

            public void setCertarfactName(String certarfactName) {
                this.certarfactName = certarfactName;
            }

            public String getSignetEsealName() {
                return signetEsealName;
            }

            public void setSignetEsealName(String signetEsealName) {
                this.signetEsealName = signetEsealName;
            }
        }
    }

    /**
     * Same fields and types as ResultPDFListBean; a record here carries no marker of which of the
     * two lists it came from, so that is known only from the getter used to reach it.
     */
    public static class ResultFileListBean {

        private String fileName;
        private String filePath;
        private String fileBusinessType;
        private String recordStatus;
        private long flowApplyESealId;
        private int id;
        private String fileType;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileBusinessType() {
            return fileBusinessType;
        }

        public void setFileBusinessType(String fileBusinessType) {
            this.fileBusinessType = fileBusinessType;
        }

        public String getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(String recordStatus) {
            this.recordStatus = recordStatus;
        }

        public long getFlowApplyESealId() {
            return flowApplyESealId;
        }

        public void setFlowApplyESealId(long flowApplyESealId) {
            this.flowApplyESealId = flowApplyESealId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }
}
