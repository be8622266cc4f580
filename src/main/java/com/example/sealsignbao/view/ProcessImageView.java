/*
 * Draws a dark veil over the part of the image not yet done, shrinking from the bottom up, with a
 * percentage in the middle; progress at 100 or more shows the plain image.
 */
package com.example.sealsignbao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 上传中的图片：未完成的部分盖一层半透明灰色，中间显示百分比；到 100 时不再遮盖。
 */
public class ProcessImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 100, so nothing is drawn over the image until setProgress gives a lower value.
     */
    private int progress = 100;

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate makes onDraw run again with the new value.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 100) return;
        paint.setColor(0x99000000);
        // Covers the top part: height 200 at progress 30 gives 200 × 70 / 100 = 140 px; dividing
        // by 100f avoids whole-number truncation.
        canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - progress) / 100f, paint);
        paint.setColor(0xFFFFFFFF);
        // The text's baseline sits at the vertical centre, so the digits appear slightly above the
        // middle.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
