package com.example.sealsignbao.view.photoview;

import android.graphics.RectF;

/**
 * Receives the displayed bounds of the Drawable each time its display matrix changes.
 */
public interface OnMatrixChangedListener {
	/**
	 * Callback for when the Matrix displaying the Drawable has changed.
	 *
	 * @param rect
	 *            - Rectangle displaying the Drawable's new bounds.
	 */
	void onMatrixChanged(RectF rect);
}
