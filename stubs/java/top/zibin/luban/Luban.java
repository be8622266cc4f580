// Replacement for Luban (top.zibin.luban), written from this app's calls: shrinks each image (decode with inSampleSize, JPEG) into the target folder and hands back the files.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;

        public Builder load(List<String> paths) {
            this.paths = paths;
            return this;
        }

        /** Files of at most this many KB are handed back as they are. */
        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                File source = new File(paths.get(i));
                files.add(source.length() <= ignoreKb * 1024L ? source : compress(source, i));
            }
            return files;
        }

        private File compress(File source, int index) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (side / (options.inSampleSize * 2) >= MAX_SIDE) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            // No EXIF rotation here; Luban turns a JPEG by its EXIF angle.
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) return source;
            // Without a target folder the output lands beside the source; Luban uses a
            // luban_disk_cache folder in the app's cache.
            File dir = targetDir != null ? new File(targetDir) : source.getParentFile();
            File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            bitmap.recycle();
            return target;
        }
    }
}
