package com.example.sealsignbao.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 将assets中的文件复制到应用私有files目录的指定子文件夹中
 * */
public class AssetCopier {

    /**
     * Copies into the app's own files folder under downloadDirName, always replacing any existing
     * copy.
     */
    public static void copyAssetToDownload(Context context, String downloadDirName, String assetFilename) {
        String downloadDirPath = String.format("%s/%s", context.getFilesDir().getAbsolutePath(),
                downloadDirName);
        String outFileName = String.format("%s/%s",downloadDirPath,assetFilename);
        try {
            File customDownloadDir = new File(downloadDirPath);
            if (!customDownloadDir.exists()) {
                // mkdir creates only the last folder; getFilesDir has already created the one above it.
                customDownloadDir.mkdir();
            }
            File copiedFile = new File(outFileName);
            if (!copiedFile.exists()) {
                try {
                    copyAssetToFile(context, assetFilename, outFileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {
                // An existing file is deleted and the method calls itself; if delete fails the
                // existing file is left in place.
                if (copiedFile.delete()) {
                    copyAssetToDownload(context,downloadDirName,assetFilename);
                }
            }
        } catch (Exception e) {
            // Every failure is only printed, so callers cannot tell whether the copy happened.
            e.printStackTrace();
        }
    }

    public static void copyAssetToFile(Context context, String assetFilename, String outFileName) throws IOException {
        OutputStream out = new FileOutputStream(outFileName);
        InputStream inputStream = context.getAssets().open(assetFilename);
        byte[] buffer = new byte[1024];
        int read = inputStream.read(buffer);
        // read returns -1 at end of stream; a zero read would also stop the loop early.
        while (read > 0) {
            out.write(buffer, 0, read);
            read = inputStream.read(buffer);
        }
        out.flush();
        // Streams are closed only on the success path; an exception between open and close leaves
        // them open.
        inputStream.close();
        out.close();
    }
}
