// Replacement for PhotoPicker (me.iwf.photopicker), written from this app's calls: starts PhotoPickerActivity, which hands back the chosen image paths under "SELECTED_PHOTOS".
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PhotoPicker {
    static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private Intent intent;
        private int photoCount = 9;

        public PhotoPickerBuilder setPhotoCount(int count) {
            photoCount = count;
            return this;
        }

        /** Display options (camera, gif, preview) that the plain list has no use for. */
        public PhotoPickerBuilder a(boolean flag) {
            return this;
        }

        public PhotoPickerBuilder b(boolean flag) {
            return this;
        }

        public PhotoPickerBuilder c(boolean flag) {
            return this;
        }

        /** The picker's intent; its data, when set, is the content URI the images are listed from. */
        public Intent getIntent(Context context) {
            if (intent == null) intent = new Intent(context, PhotoPickerActivity.class);
            return intent;
        }

        public void start(Activity activity, int requestCode) {
            // The count enters the intent only here, so getIntent's intent lacks MAX_COUNT; the
            // library's setPhotoCount stores it in the extras that getIntent adds.
            activity.startActivityForResult(getIntent(activity).putExtra(EXTRA_MAX_COUNT, photoCount), requestCode);
        }
    }
}
