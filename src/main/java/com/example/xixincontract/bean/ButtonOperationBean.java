/*
 * Immutable pairing of an operation's name with its type. BottomButtonDialog reads only the name.
 * Being Serializable, a list of these can be stored in a Bundle.
 */
package com.example.xixincontract.bean;

import java.io.Serializable;

/**
 * An operation button of an application: its name and type ("1" for the highlighted kind).
 */
public class ButtonOperationBean implements Serializable {

    private String operationName;
    private String operationType;

    public ButtonOperationBean(String operationName, String operationType) {
        this.operationName = operationName;
        this.operationType = operationType;
    }

    public String getOperationName() {
        return operationName;
    }

    public String getOperationType() {
        return operationType;
    }
}
