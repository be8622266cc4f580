/*
 * All strokes build up in one Path: a down event starts a subpath and each move adds a line, and
 * onDraw strokes the whole path. touched records whether any line was drawn, clear resets both,
 * and save renders the view into a bitmap, optionally crops it and writes a PNG.
 */
package com.example.xixincontract.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Canvas for a handwritten signature: strokes follow the finger in the pen colour.
 */
public class LinePathView extends View {
    /**
     * Round-capped 10 px stroke, black unless setPenColor changes it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Set only by a move, so a bare tap leaves it false; clear resets it.
     */
    private boolean touched;

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
    }

    /**
     * There is one Paint for the single path, so the next redraw shows every earlier stroke in the
     * new colour too.
     */
    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo starts a new subpath, so separate strokes are not joined by a line.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                touched = true;
                break;
        }
        invalidate();
        // Always consumes the event, so moves and ups keep coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    /** Draws the strokes on a transparent bitmap, optionally cut to their bounds plus blank px, and writes it as PNG to path. */
    public Bitmap save(String savePath, boolean clearBlank, int blank) throws IOException {
        // The max with 1 stops a zero width or height from making createBitmap fail before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Renders through draw, the same drawing the view shows on screen.
        draw(new Canvas(bitmap));
        if (clearBlank) {
            android.graphics.RectF r = new android.graphics.RectF();
            // Crops to the path bounds widened by blank on each side, clamped to the bitmap. With
            // bounds left 120, top 40, 300×80 and blank 10: l 110, t 30, w 320, h 100. If blank is
            // 0 and the path is empty, w and h are 0 and no crop is made.
            path.computeBounds(r, true);
            int l = Math.max(0, (int) r.left - blank), t = Math.max(0, (int) r.top - blank);
            int w = Math.min(bitmap.getWidth() - l, (int) r.width() + 2 * blank), h = Math.min(bitmap.getHeight() - t, (int) r.height() + 2 * blank);
            if (w > 0 && h > 0) bitmap = Bitmap.createBitmap(bitmap, l, t, w, h);
        }
        File file = new File(savePath);
        // Creates missing parent directories before the stream is opened.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Returns the bitmap that was written, cropped if clearBlank was set.
        return bitmap;
    }
}
