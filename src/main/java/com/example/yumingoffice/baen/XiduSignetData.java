/*
 * Gathers the fields of one application record: a long applyId, six String values and a list of
 * ContractReqData from the com.example.xixincontract.bean package. Each accessor reads or replaces
 * a single field with no checks. The strings and the list stay null, and applyId stays 0, until
 * set.
 */
package com.example.yumingoffice.baen;

import com.example.xixincontract.bean.ContractReqData;

import java.util.List;

public class XiduSignetData {

    private long applyId;
    private String cardNo;
    private String entName;
    private String resultFlag;
    private String flowType;
    private String state;
    private String searchTime;
    /**
     * The list reference is stored as passed and returned as is, so the caller and this object
     * share it; changes made through either side are visible to both.
     */
    private List<ContractReqData> contractReqList;

    public List<ContractReqData> getContractReqList() {
        return contractReqList;
    }

    public void setContractReqList(List<ContractReqData> contractReqList) {
        this.contractReqList = contractReqList;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(String resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }
}
