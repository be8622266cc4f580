// Stand-in for the Baidu map SDK: makes marker icons, which the stand-in map does not draw.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
