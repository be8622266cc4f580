// Stand-in for the Baidu map search SDK: the address of a point (the stand-in geocoder never makes one).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private ReverseGeoCodeResult() {
    }

    /**
     * Always null here, while the SDK result carries the address it found.
     */
    public String getAddress() {
        return null;
    }

    public LatLng getLocation() {
        return null;
    }
}
