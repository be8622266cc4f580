/*
 * One step of the current registration flow from getNowFlow: the step's status and its button's
 * status, both as server strings.
 */
package com.example.onlyrunone.onlybean;

/**
 * The state of one registration step and of its button.
 */
public class ProcessData {

    private String businessStatus;
    private String buttonStatus;

    public String getBusinessStatus() {
        return businessStatus;
    }

    public String getButtonStatus() {
        return buttonStatus;
    }
}
