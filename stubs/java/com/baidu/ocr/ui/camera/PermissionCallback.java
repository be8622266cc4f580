// Stand-in for the Baidu OCR camera UI: asked to request the camera permission.
package com.baidu.ocr.ui.camera;

public interface PermissionCallback {

    boolean onRequestPermission();
}
