/*
 * Public-field branch record; unset ints read 0, unset Strings null.
 */
package com.example.onlyrunone.onlybean;

public class BankBranchBeAN {

    public String id;
    public String orgName;
    public String address;
    public String orgType;
    public int countyId;
    public int verifyOrder;
}
