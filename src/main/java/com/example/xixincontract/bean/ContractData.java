/*
 * Carries only the id of the created contract, read through getContractId.
 */
package com.example.xixincontract.bean;

/**
 * The contract that a signing request created.
 */
public class ContractData {

    private String contractId;

    public String getContractId() {
        return contractId;
    }
}
