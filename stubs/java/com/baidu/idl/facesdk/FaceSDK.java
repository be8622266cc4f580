// Stand-in for the Baidu face detector: the pixel formats it takes.
package com.baidu.idl.facesdk;

public class FaceSDK {

    public enum ImgType {
        ARGB
    }
}
