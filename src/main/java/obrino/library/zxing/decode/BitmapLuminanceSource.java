/*
 * Turns a Bitmap into one grey byte per pixel in row order, once in the constructor, and then
 * serves single rows or the whole array from that copy.
 */
package obrino.library.zxing.decode;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/** The grey levels of a picture (one from the gallery), for zxing's readers. */
public class BitmapLuminanceSource extends LuminanceSource {

	private final byte[] luminances;

	public BitmapLuminanceSource(Bitmap bitmap) {
		super(bitmap.getWidth(), bitmap.getHeight());
		int[] pixels = new int[getWidth() * getHeight()];
		bitmap.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
		luminances = new byte[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			int r = (pixels[i] >> 16) & 0xff;
			int g = (pixels[i] >> 8) & 0xff;
			int b = pixels[i] & 0xff;
			// Green counts twice in (r + 2g + b) / 4 and alpha is ignored: white gives (255 + 510
			// + 255) / 4 = 255 and pure red gives 63; after the byte cast 255 reads as -1, which
			// zxing reads back as unsigned.
			luminances[i] = (byte) ((r + 2 * g + b) / 4);
		}
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (row == null || row.length < getWidth()) {
			row = new byte[getWidth()];
		}
		// Row y starts at y * width; a buffer that is null or too short is replaced by a new one.
		System.arraycopy(luminances, y * getWidth(), row, 0, getWidth());
		return row;
	}

	@Override
	public byte[] getMatrix() {
		return luminances;
	}
}
