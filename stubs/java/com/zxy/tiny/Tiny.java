// Replacement for Tiny (com.zxy.tiny), written from this app's calls: decodes an image file with inSampleSize and hands the smaller bitmap to the callback on the main thread, as Tiny does.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;

public class Tiny {
    private static final int MAX_SIDE = 1280;
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** The stand-in keeps no state: nothing to set up. */
    public void init(Application application) {
    }

    public BitmapRequest source(String path) {
        return new BitmapRequest(path);
    }

    public static class BitmapCompressOptions {
    }

    public static class BitmapRequest {
        private final String path;

        BitmapRequest(String path) {
            this.path = path;
        }

        public BitmapRequest asBitmap() {
            return this;
        }

        /**
         * The options are ignored in this stub, though Tiny uses them to choose the output size
         * and bitmap config.
         */
        public BitmapRequest withOptions(BitmapCompressOptions options) {
            return this;
        }

        /**
         * The file is decoded on the calling thread here, and only the callback is posted to the
         * main thread. Tiny does the compression off the calling thread.
         */
        public void compress(final BitmapCallback callback) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (side / (options.inSampleSize * 2) >= MAX_SIDE) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.callback(bitmap != null, bitmap);
                }
            });
        }
    }
}
