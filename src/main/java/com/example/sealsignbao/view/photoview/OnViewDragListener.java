package com.example.sealsignbao.view.photoview;

/**
 * Callback when the user drags
 */
public interface OnViewDragListener {

    /**
     * Callback for when the photo is experiencing a drag event.
     * 
     * @param dx - the delta pixels in the X axis from when the drag started
     * @param dy - the delta pixels in the Y axis from when the drag started
     */
    void onDrag(float dx, float dy);

}
