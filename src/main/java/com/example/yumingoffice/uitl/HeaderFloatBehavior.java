/*
 * Moves a floating child view vertically as the view with id scrolling_header collapses or
 * expands, and switches the child between opaque and transparent depending on which way the header
 * is moving. layoutDependsOn stores the header in a weak reference, and onDependentViewChanged
 * reads it through getHeader, so a header must have been matched before any change callback. Each
 * change turns the header's translation into an expansion fraction and interpolates the child's
 * offset from it. The fraction is kept between calls so the next call can tell the direction.
 */
package com.example.yumingoffice.uitl;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.example.yumingoffice.R;

import java.lang.ref.WeakReference;

public class HeaderFloatBehavior extends CoordinatorLayout.Behavior<View> {

    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private float lastFraction;
    private WeakReference<View> headerRef;

    public HeaderFloatBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency != null && dependency.getId() == R.id.scrolling_header) {
            headerRef = new WeakReference<>(dependency);

            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Resources res = getHeader().getResources();

        // maxY is the most negative translation the header reaches. For a 300px header with a
        // 100px collapsed height, maxY is -200, and a translation of -50 gives fraction 0.75.
        float currentY = dependency.getTranslationY(), maxY =
                -(dependency.getHeight() - res.getDimension(R.dimen.collapsed_header_height));

        // 1 when the header is fully expanded, 0 when fully collapsed
        float fraction = 1 - Math.abs(currentY / maxY);

        float startY = res.getDimension(R.dimen.collapsed_float_offset_y);
        float endY = res.getDimension(R.dimen.init_float_offset_y);


        // The offset moves linearly from the collapsed offset at fraction 0 to the initial offset
        // at fraction 1.
        child.setTranslationY(startY + (endY - startY) * fraction - 5F);

        // lastFraction starts at 0, so the first call takes the expanding branch.
        if (lastFraction > fraction) {
            // header collapsing
            if (fraction <= 0.3) {
                child.setAlpha(1F);
            }
        } else {
            // header expanding
            if (fraction >= 0.3) {
                child.setAlpha(0F);
            }
        }
        lastFraction = fraction;

        float minMargin = res.getDimension(R.dimen.collapsed_float_margin),
                maxMargin = res.getDimension(R.dimen.init_float_margin);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        child.setLayoutParams(params);

        return true;
    }

    private View getHeader() {
        return headerRef.get();
    }
}
