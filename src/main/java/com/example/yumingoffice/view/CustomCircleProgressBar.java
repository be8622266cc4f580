/*
 * Draws a circular percentage ring: a full background circle, plus an arc that starts at 12
 * o'clock and sweeps clockwise in proportion to progress (0–100). setProgress2 shows a fixed value
 * and stops any running animation. setProgress starts from a value and animates linearly to 100,
 * with each animator frame writing the shared progress field and redrawing.
 */
package com.example.yumingoffice.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环进度（百分比）：灰色底环上从正上方顺时针画出已用的部分。
 */
public class CustomCircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 8dp converted to pixels through display density, e.g. 24px at density 3.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** 从 progress 开始，在 duration 毫秒内匀速走到 100（如剩余时间走完）。 */
    public void setProgress(int progress, Long duration) {
        setProgress2(progress);
        // Each call builds a fresh animator. setProgress2 has already cancelled the previous one,
        // so two animators never write progress at once.
        animator = ValueAnimator.ofFloat(progress, 100);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CustomCircleProgressBar.this.progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** 直接显示 progress。 */
    public void setProgress2(int progress) {
        if (animator != null) animator.cancel();
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the thick ring inside the view bounds instead of
        // clipping its outer edge.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF1E88E5);
        // Sweep is progress scaled to degrees: progress 25 gives 90 degrees, so the arc ends at 3
        // o'clock.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);
    }
}
