// Stand-in for the Baidu face SDK: holds the settings and a tracker that finds no faces; needs no licence file.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.facesdk.FaceTracker;

public class FaceSDKManager {

    private static final FaceSDKManager instance = new FaceSDKManager();

    private FaceConfig config = new FaceConfig();
    private final FaceTracker tracker = new FaceTracker();

    public static FaceSDKManager getInstance() {
        return instance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return config;
    }

    public void setFaceConfig(FaceConfig config) {
        this.config = config;
    }

    public FaceTracker getFaceTracker() {
        return tracker;
    }
}
