/*
 * Read-only holder for the contract list. The getters return the stored list and fields as they
 * are. Each ListBean's contractType decides whether the contract is shown as one file or as
 * pictures.
 */
package com.example.xixincontract.bean;

import java.util.List;

/**
 * A list of the user's contracts.
 */
public class ContractHomeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One contract: its process id, application, name, type ("1" a contract file, else pictures),
     * state, when it was added and the companies that sign it.
     */
    public static class ListBean {

        /**
         * id is the process id; applyId is the separate id of the application that the contract
         * belongs to.
         */
        private String id;
        private String applyId;
        private String contractName;
        private String contractType;
        private String state;
        private String addTime;
        /**
         * One entry per signing company, so a contract with several signers has several names.
         */
        private List<String> signEntName;

        public String getId() {
            return id;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getContractName() {
            return contractName;
        }

        public String getContractType() {
            return contractType;
        }

        public String getState() {
            return state;
        }

        public String getAddTime() {
            return addTime;
        }

        public List<String> getSignEntName() {
            return signEntName;
        }
    }
}
