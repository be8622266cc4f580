package com.example.sealsignbao.view.photoview;

/**
 * Called when the scale changes. The factor is relative per event, so values near 1 mean a small
 * change.
 */
public interface OnScaleChangedListener {
	/**
	 * Callback for when the scale changes
	 *
	 * @param scaleFactor
	 *            the scale factor (less than 1 for zoom out, greater than 1 for zoom in)
	 * @param focusX
	 *            focal point X position
	 * @param focusY
	 *            focal point Y position
	 */
	void onScaleChange(float scaleFactor, float focusX, float focusY);
}
