/*
 * Mutable, Serializable holder of an address and a coordinate pair, all Strings with plain getters
 * and setters; the coordinates need parsing before any numeric use, and nothing here checks their
 * format.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

public class XiduLoacData implements Serializable {
    private String useAddr;
    private String latitude;
    private String longitude;

    public String getUseAddr() {
        return useAddr;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
