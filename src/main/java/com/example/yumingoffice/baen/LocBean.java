/*
 * Holds three Strings: loctype, distance and realitydistance. distance and realitydistance are
 * Strings, so numeric comparison needs parsing, and a field that was never set reads as null.
 */
package com.example.yumingoffice.baen;

public class LocBean{

    private String loctype;
    private String distance;
    private String realitydistance;

    public String getLoctype() {
        return loctype;
    }

    public void setLoctype(String loctype) {
        this.loctype = loctype;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRealitydistance() {
        return realitydistance;
    }

    public void setRealitydistance(String realitydistance) {
        this.realitydistance = realitydistance;
    }
}
