// Stand-in for the Baidu map SDK: a view shown over the map at a point.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    private final View view;

    /**
     * Position and yOffset are ignored.
     */
    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }

    View getView() {
        return view;
    }
}
