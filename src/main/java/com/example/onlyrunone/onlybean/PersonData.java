/*
 * A person record from getPersonInfo, filled by field name and never set in code. Every value is a
 * string, so birthday and gender arrive as text.
 */
package com.example.onlyrunone.onlybean;

/**
 * The person data of a seal registration.
 */
public class PersonData {

    private String personId;
    private String realName;
    private String genderDesc;
    private String nation;
    private String birthday;
    private String address;
    private String idCardNo;

    public String getPersonId() {
        return personId;
    }

    public String getRealName() {
        return realName;
    }

    public String getGenderDesc() {
        return genderDesc;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getIdCardNo() {
        return idCardNo;
    }
}
