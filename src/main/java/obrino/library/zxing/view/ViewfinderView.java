/*
 * Draws the scanning overlay on each onDraw from FramingRectSource's current rectangle: a
 * translucent dark fill around the rectangle and a solid outline on it.
 */
package obrino.library.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import obrino.library.zxing.camera.FramingRectSource;

/** Darkens the preview outside the framing rectangle and outlines the rectangle. */
public final class ViewfinderView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		FramingRectSource source = FramingRectSource.get();
		// Nothing is drawn until FramingRectSource.init has run.
		if (source == null) {
			return;
		}
		Rect frame = source.getFramingRect();
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		paint.setStyle(Paint.Style.FILL);
		// The ARGB alpha 0x60 makes the black about 38 percent opaque, so the preview stays
		// visible under the shade.
		paint.setColor(0x60000000);
		// Four bands cover everything but the frame: full width above it and below it, plus the
		// two side strips level with it, so no pixel is shaded twice.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);
		paint.setStyle(Paint.Style.STROKE);
		// The 4-pixel stroke is centred on the rectangle's edges, half inside and half outside.
		paint.setStrokeWidth(4);
		paint.setColor(0xFF21B24B);
		canvas.drawRect(frame, paint);
	}

	/** No result picture is kept: the plain viewfinder is drawn afresh. */
	public void clearResultBitmap() {
		invalidate();
	}
}
