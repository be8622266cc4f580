/*
 * Computes the frame once in the constructor from the full display size rather than the view's own
 * size. onDraw dims the four bands around the frame and strokes its outline, and the getters
 * expose the same screen coordinates for cropping.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 拍身份证时盖在预览上的取景框：屏幕居中、身份证比例（85.6:54）的方框，框外压暗。框的坐标供裁剪照片用。
 */
public class CameraTopRectView extends View {

    private final int viewWidth, viewHeight;
    private final int rectLeft, rectTop, rectRight, rectBottom;
    private final Paint paint = new Paint();

    public CameraTopRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        viewWidth = metrics.widthPixels;
        viewHeight = metrics.heightPixels;
        rectLeft = viewWidth / 10;
        rectRight = viewWidth - rectLeft;
        // On a 1080 x 1920 display, rectLeft 108 and rectRight 972 give a width of 864. The height
        // is 864 * 54 / 85.6, truncated to 545, so rectTop is (1920 - 545) / 2 = 687 and
        // rectBottom is 1232.
        int rectHeight = (int) ((rectRight - rectLeft) * 54 / 85.6f);
        rectTop = (viewHeight - rectHeight) / 2;
        rectBottom = rectTop + rectHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        // The four dimming rectangles tile the area around the frame without overlapping, so the
        // translucent black is applied once everywhere outside it.
        canvas.drawRect(0, 0, viewWidth, rectTop, paint);
        canvas.drawRect(0, rectBottom, viewWidth, viewHeight, paint);
        canvas.drawRect(0, rectTop, rectLeft, rectBottom, paint);
        canvas.drawRect(rectRight, rectTop, viewWidth, rectBottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The 4 px stroke is centred on the frame edges, half inside and half outside.
        paint.setStrokeWidth(4);
        paint.setColor(0xFF1E88E5);
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getRectLeft() {
        return rectLeft;
    }

    public int getRectTop() {
        return rectTop;
    }

    public int getRectRight() {
        return rectRight;
    }

    public int getRectBottom() {
        return rectBottom;
    }
}
