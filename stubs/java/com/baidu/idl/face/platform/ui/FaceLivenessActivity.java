// Stand-in for the Baidu face liveness screen: no camera; on first resume it reports the JPEG/PNG file
// named by the system property baidu.face.image as the best face image, or a detection timeout when none is set.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    protected boolean mIsCompletion;
    private boolean reported;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("人脸采集");
        setContentView(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reported) {
            return;
        }
        reported = true;
        String path = System.getProperty("baidu.face.image");
        HashMap<String, String> images = new HashMap<>();
        try {
            if (path != null) {
                ByteArrayOutputStream image = new ByteArrayOutputStream();
                InputStream in = new FileInputStream(path);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    image.write(buffer, 0, n);
                }
                in.close();
                images.put("bestImage0", Base64.encodeToString(image.toByteArray(), Base64.DEFAULT));
                onLivenessCompletion(FaceStatusEnum.OK, "", images);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "", images);
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
    }

    public Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
