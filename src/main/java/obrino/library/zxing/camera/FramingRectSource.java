/*
 * Keeps one shared camera wrapper, created by init and returned by get, which opens the device
 * camera onto a preview surface, passes single preview frames to a Handler and computes the
 * on-screen scanning square. get returns null until init has run, frames can be requested only
 * after openDriver, and closeDriver releases the camera.
 */
package obrino.library.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scanner's camera: opens it on the preview surface, hands preview frames to the decoder and gives the
 * framing rectangle (the square in the middle of the screen that is scanned).
 */
public final class FramingRectSource {

	/**
	 * Set once by init; later init calls keep the first Context.
	 */
	private static FramingRectSource framingRectSource;

	private final Context context;
	private Camera camera;
	private Camera.Size previewSize;

	private FramingRectSource(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (framingRectSource == null) {
			framingRectSource = new FramingRectSource(context);
		}
	}

	public static FramingRectSource get() {
		return framingRectSource;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		// Calling this twice is harmless, because a camera that is already open is kept.
		if (camera == null) {
			// Camera.open returns null when the device has no back-facing camera, and that case
			// becomes the IOException below.
			camera = Camera.open();
			if (camera == null) {
				throw new IOException();
			}
			camera.setPreviewDisplay(holder);
			// Saved here so each frame message can carry the frame's width and height.
			previewSize = camera.getParameters().getPreviewSize();
			camera.startPreview();
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** One preview frame goes to handler as message what: obj = the YUV bytes, arg1/arg2 = width/height. */
	public void requestPreviewFrame(final Handler handler, final int what) {
		// With no open camera no frame is requested, so the handler never gets a message.
		if (camera != null) {
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					handler.obtainMessage(what, previewSize.width, previewSize.height, data).sendToTarget();
				}
			});
		}
	}

	public Rect getFramingRect() {
		Point screen = new Point(context.getResources().getDisplayMetrics().widthPixels,
				context.getResources().getDisplayMetrics().heightPixels);
		// On a 1080 x 1920 screen the side is 1080 * 3 / 5 = 648, left is (1080 - 648) / 2 = 216
		// and top is (1920 - 648) / 2 = 636, which gives the rectangle 216, 636, 864, 1284.
		int side = Math.min(screen.x, screen.y) * 3 / 5;
		int left = (screen.x - side) / 2;
		int top = (screen.y - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}
}
