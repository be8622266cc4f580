// Stand-in for the Baidu face detector: a face found in an image (the stand-in finds none).
package com.baidu.idl.facesdk;

public class FaceInfo {

    public int mWidth;
    public int mCenter_x;
    public int mCenter_y;
}
