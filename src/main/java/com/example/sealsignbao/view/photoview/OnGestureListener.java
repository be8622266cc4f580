/*
 * Package-private callback receiving drag offsets, fling start and velocity, and scale with focus.
 */
package com.example.sealsignbao.view.photoview;

interface OnGestureListener {
	public void onDrag(float dx, float dy);

	public void onFling(float startX, float startY, float velocityX,
			float velocityY);

	public void onScale(float scaleFactor, float focusX, float focusY);
}
