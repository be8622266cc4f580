/*
 * Travels whole between screens, so the nested FlowContractListBean and SignObjectTypeBean must
 * also be Serializable; otherwise writing the Bundle would fail. Only processId,
 * contractTemplateId and flowContractList can be changed through setters. The other values stay as
 * they were received.
 */
package com.example.xixincontract.bean;

import com.bigkoo.pickerview.c.a;

import java.io.Serializable;
import java.util.List;

/**
 * The page images of a contract to sign, with its process, template and type; passed between
 * screens in a Bundle.
 */
public class ContractImageData implements Serializable {

    private String contractId;
    private String processId;
    private String contractTemplateId;
    private String contractTypeName;
    /**
     * The page images of the contract in list order, one file path each.
     */
    private List<FlowContractListBean> flowContractList;
    /**
     * The kinds of signatory offered for this contract. Each kind's typeCode is what later appears
     * in a RefreshTypeCodeEvent.
     */
    private List<SignObjectTypeBean> signObjectTypeList;

    public String getContractId() {
        return contractId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getContractTemplateId() {
        return contractTemplateId;
    }

    public void setContractTemplateId(String contractTemplateId) {
        this.contractTemplateId = contractTemplateId;
    }

    public String getContractTypeName() {
        return contractTypeName;
    }

    public List<FlowContractListBean> getFlowContractList() {
        return flowContractList;
    }

    public void setFlowContractList(List<FlowContractListBean> flowContractList) {
        this.flowContractList = flowContractList;
    }

    public List<SignObjectTypeBean> getSignObjectTypeList() {
        return signObjectTypeList;
    }

    /**
     * One page image of the contract.
     */
    public static class FlowContractListBean implements Serializable {

        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }

    /**
     * Who may sign: typeCode "0" a person, otherwise an organisation.
     */
    public static class SignObjectTypeBean implements Serializable, a {

        /**
         * "0" marks a person. Any other code is treated as an organisation.
         */
        private String typeCode;
        private String typeName;

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        @Override
        public String getPickerViewText() {
            return typeName;
        }
    }
}
