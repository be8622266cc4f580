// Stand-in for the Baidu face SDK: liveness and quality settings (the stand-in checks nothing, so none is read).
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypes) {
    }

    public void setLivenessRandom(boolean random) {
    }

    public void setLivenessRandomCount(int count) {
    }

    public void setBlurnessValue(float value) {
    }

    public void setBrightnessValue(float value) {
    }

    public void setCropFaceValue(int value) {
    }

    public void setHeadPitchValue(int value) {
    }

    public void setHeadRollValue(int value) {
    }

    public void setHeadYawValue(int value) {
    }

    public void setMinFaceSize(int size) {
    }

    public void setNotFaceValue(float value) {
    }

    public void setOcclusionValue(float value) {
    }

    public void setCheckFaceQuality(boolean check) {
    }

    public void setSound(boolean sound) {
    }
}
