// Stand-in for the Baidu face SDK: a liveness action asked of the user.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Mouth
}
