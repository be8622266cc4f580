/*
 * Immutable event carrying the picked signatory kind as code and name. msg has no getter, so
 * subscribers see only typeCode and typeName.
 */
package com.example.xixincontract.bean;

/**
 * Posted when the kind of signatory (typeCode "0" a person) was picked.
 */
public class RefreshTypeCodeEvent {

    private String msg;
    private String typeCode;
    private String typeName;

    public RefreshTypeCodeEvent(String msg, String typeCode, String typeName) {
        this.msg = msg;
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
