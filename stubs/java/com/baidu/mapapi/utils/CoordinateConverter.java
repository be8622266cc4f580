// Stand-in for the Baidu map SDK: the stand-in map uses one coordinate system, so conversion hands the point back unchanged.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        COMMON
    }

    private LatLng coord;

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    /**
     * The source type is ignored here, while the SDK converts the point from it.
     */
    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public LatLng convert() {
        return coord;
    }
}
