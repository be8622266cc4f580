// Stand-in for the Baidu face detector: detects nothing, so no face is ever tracked.
package com.baidu.idl.facesdk;

public class FaceTracker {

    public enum ActionType {
        RECOGNIZE
    }

    public void clearTrackedFaces() {
    }

    /** Returns the number of faces found: always 0. */
    public int prepare_data_for_verify(int[] argb, int height, int width, int imgType, int actionType) {
        return 0;
    }

    /** Null while no face is tracked. */
    public FaceInfo[] get_TrackedFaceInfo() {
        return null;
    }
}
