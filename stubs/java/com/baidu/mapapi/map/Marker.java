// Stand-in for the Baidu map SDK: a marker kept by the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final String title;
    private final LatLng position;
    private final boolean flat;
    private Bundle extraInfo;

    Marker(String title, LatLng position, boolean flat) {
        this.title = title;
        this.position = position;
        this.flat = flat;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isFlat() {
        return flat;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
