package com.example.sealsignbao.view.photoview;

import android.widget.ImageView;

/**
 * A callback to be invoked when the user taps outside of the photo.
 * 
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive a tap outside of the photo.
     * 
     * @param view - View the user tapped.
     */
    public void onOutsidePhotoTap(ImageView view);

}
