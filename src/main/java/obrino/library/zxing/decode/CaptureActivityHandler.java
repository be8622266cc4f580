/*
 * Runs the scan loop. On creation it starts a worker thread and asks the camera for one frame,
 * which goes to that thread; the thread decodes the whole frame and reports back to this
 * main-thread handler. A failed decode requests the next frame, a success stops the loop and
 * passes the Result to the activity, and quitSynchronously ends both the loop and the thread. Only
 * one frame is in flight at a time, because a new one is requested only after the last has been
 * decoded.
 */
package obrino.library.zxing.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;

import obrino.library.zxing.android.CaptureActivity;
import obrino.library.zxing.camera.FramingRectSource;

/** Asks the camera for preview frames, decodes them on a worker thread and hands a read code to the scanner. */
public final class CaptureActivityHandler extends Handler {

	/**
	 * DECODE goes to the worker's handler; the other two come back to this handler.
	 */
	private static final int DECODE = 1;
	private static final int DECODE_SUCCEEDED = 2;
	private static final int DECODE_FAILED = 3;

	private final CaptureActivity activity;
	private final HandlerThread decodeThread = new HandlerThread("decode");
	private final Handler decodeHandler;
	private final MultiFormatReader reader = new MultiFormatReader();
	private boolean running = true;

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		// Bound to the main looper, so handleMessage and the calls into the activity always run on
		// the UI thread.
		super(Looper.getMainLooper());
		this.activity = activity;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		// A null or empty format list leaves this hint out, so the reader falls back to its
		// default formats.
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		decodeThread.start();
		// The worker handler decodes every message it receives, whatever its what, taking the
		// frame from obj and its size from arg1 and arg2.
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message message) {
				decode((byte[]) message.obj, message.arg1, message.arg2);
			}
		};
		activity.drawViewfinder();
		FramingRectSource.get().requestPreviewFrame(decodeHandler, DECODE);
	}

	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
		} catch (ReaderException e) {
			// no code in this frame
		} finally {
			// Reset runs whether or not decoding threw, so no reader state carries over into the
			// next frame.
			reader.reset();
		}
		if (result != null) {
			// obtainMessage here targets this main-thread handler, which carries the result across
			// threads.
			obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
		} else {
			obtainMessage(DECODE_FAILED).sendToTarget();
		}
	}

	@Override
	public void handleMessage(Message message) {
		// After a code has been read or the handler has quit, late results are ignored.
		if (!running) {
			return;
		}
		if (message.what == DECODE_SUCCEEDED) {
			running = false;
			activity.handleDecode((Result) message.obj, null);
		} else if (message.what == DECODE_FAILED) {
			FramingRectSource.get().requestPreviewFrame(decodeHandler, DECODE);
		}
	}

	public void quitSynchronously() {
		running = false;
		decodeThread.quit();
		try {
			// Waits up to half a second for the worker to stop and then carries on either way.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// closing anyway
		}
		// Drops results already queued so none reaches the activity after quitting.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}
}
