/*
 * Builds a layout animation in which list items fade in while sliding up from one item-height
 * below, each item starting slightly after the previous one in list order.
 */
package com.example.yumingoffice.uitl;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

public class LayoutAnimUtil {

    /** 列表项依次从下方淡入 */
    public static LayoutAnimationController getLayoutAnimation() {
        // Passing true makes the two animations share one interpolator.
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        set.addAnimation(alpha);
        // Y moves from 1 (100% of the item's own height) to 0.
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        translate.setDuration(300);
        set.addAnimation(translate);
        // A delay of 0.3 staggers each item's start by 30% of 300 ms, so it begins 90 ms after the
        // previous item.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.3f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }
}
