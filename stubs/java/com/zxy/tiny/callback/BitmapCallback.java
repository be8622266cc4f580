// Replacement for Tiny (com.zxy.tiny), written from this app's calls: receives the compressed bitmap.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap);
}
