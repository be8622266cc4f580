package com.example.sealsignbao.view.photoview;

import android.widget.ImageView;

/**
 * Listener for taps on the photo. Coordinates are given relative to the Drawable, not the View.
 */
public interface OnPhotoTapListener {

	/**
	 * A callback to receive where the user taps on a photo.
	 * 
	 * @param view
	 *            - View the user tapped.
	 * @param x
	 *            - where the user tapped from the left of the Drawable, as
	 *            percentage of the Drawable width.
	 * @param y
	 *            - where the user tapped from the top of the Drawable, as
	 *            percentage of the Drawable height.
	 */
	public void onPhotoTap(ImageView view, float x, float y);

}
