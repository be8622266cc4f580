/*
 * Sets the brightness of one activity's window only, not the system setting.
 */
package com.example.yumingoffice.uitl;

import android.app.Activity;
import android.view.WindowManager;

public class BrightnessUtil {

    /** 设置当前窗口亮度0~255，小于0时恢复系统亮度 */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The window expects a fraction, so 128 becomes about 0.5 and 255 becomes 1.
        lp.screenBrightness = brightness < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
