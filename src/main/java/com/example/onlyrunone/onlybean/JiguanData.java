/*
 * One registration authority returned by searchOrganization: its id and display name.
 */
package com.example.onlyrunone.onlybean;

/**
 * A registration authority of an area.
 */
public class JiguanData {

    private String id;
    private String orgName;

    public String getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }
}
