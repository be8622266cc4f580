// Stand-in for the Baidu map search SDK: the address to geocode.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    String address;

    public GeoCodeOption city(String city) {
        // The city is ignored here, while the SDK sends it with the query.
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
