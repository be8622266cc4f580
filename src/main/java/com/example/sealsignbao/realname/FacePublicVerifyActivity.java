/*
 * Runs a Baidu face-liveness check and then sends the captured face to the server for one of three
 * purposes: registering the face, a 1:1 verification, or logging in by face. onCreate initializes
 * and configures the SDK singleton and reads Intent extras that choose the mode. When liveness
 * succeeds, saveImage crops the best frame to the detected face and writes it to a temp JPEG whose
 * path sits in bestImagePath. The chosen request method then reads that file, and each of its
 * callbacks dismisses the progress dialog, shows a toast, sets a result on success, finishes and
 * deletes the file. Liveness timeouts instead show an alert whose button closes the screen.
 */
package com.example.sealsignbao.realname;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.facesdk.FaceInfo;
import com.baidu.idl.facesdk.FaceSDK;
import com.baidu.idl.facesdk.FaceTracker;
import com.baidu.ocr.ui.camera.PermissionCallback;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.realname.utils.FaceCropper;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.utils.BitmapEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 帐号默认登录  开启人脸识别 关闭人脸识别 认证
 */

public class FacePublicVerifyActivity extends FaceLivenessActivity {
    /**
     * One builder kept for the activity and filled in by alertText each time it shows a message.
     */
    private AlertDialog.Builder alertDialog;
    /**
     * Written by saveImage, then read by the three request methods and by delete; it stays null if
     * the first JPEG write fails.
     */
    private String bestImagePath;
    private ProgressDialog dialog;
    Bundle bundle;
    /**
     * With no extras at all, faceVerify and faceUploud both stay false, so a successful check
     * falls through to faceLogin.
     */
    boolean faceVerify ;
    boolean faceUploud;
    /**
     * openStatus is the caller's current state, and updateOpenStatus is its toggle: 0 becomes 1
     * and any other value becomes 0, for example 2 → 0. Without extras both stay 0.
     */
    int openStatus=0;
    int updateOpenStatus = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK must be initialized before setFaceConfig reads and changes its FaceConfig.
        initFaceSDK();
        alertDialog = new AlertDialog.Builder(this);
         bundle = getIntent().getExtras();
        if(bundle != null){
            faceVerify = bundle.getBoolean("verify",true);
            faceUploud = bundle.getBoolean("uplou_face",false);
            openStatus = bundle.getInt("openStatus",0);
            if(openStatus == 0){
                updateOpenStatus = 1;
            }else{
                updateOpenStatus = 0;
            }
        }

    }
    // 初始化百度人脸识别SDK
    private void initFaceSDK() {
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
        setFaceConfig();
    }
    /**
     * Request code passed with the CAMERA permission request in permissionCallback.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 模糊度
        config.setBlurnessValue(0.5F);
        // 光照
        config.setBrightnessValue(40.0F);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸yaw,pitch,row 角度范围
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 人脸置信度
        config.setNotFaceValue(0.6F);
        // 人脸遮挡范围
        config.setOcclusionValue(0.5F);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 开启提示音
        config.setSound(true);

        // 活体动作：张嘴
        List<LivenessTypeEnum> livenessList = new ArrayList<LivenessTypeEnum>();
        // The list holds only Mouth, so random order with a count of 1 still always asks for the
        // mouth-opening action.
        livenessList.add(LivenessTypeEnum.Mouth);
        config.setLivenessTypeList(livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(true);
        config.setLivenessRandomCount(1);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }
    /**
     * Asks for the CAMERA permission under code 800 and returns false.
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            ActivityCompat.requestPermissions(FacePublicVerifyActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSIONS_REQUEST_CAMERA);
            return false;
        }
    };

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Only OK together with the inherited mIsCompletion flag leads to a server call; other
        // non-timeout statuses do nothing here.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            saveImage(base64ImageMap);
            // The upload flag takes priority: when it is set, the verify flag is ignored.
            if(faceUploud){
                getFaceOpenStatus();
            }else{
              if(faceVerify){
                  faceVerify();
              }else{
                  faceLogin();
              }
            }
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
             // The alert's confirm button finishes the activity.
             alertText("检测结果", "活体检测采集超时");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void saveImage(HashMap<String, String> base64ImageMap) {
        // Takes the first best frame, under the "bestImage0" key of the SDK's image map.
        Bitmap image = base64ToBitmap(base64ImageMap.get("bestImage0"));
        Bitmap croppedImage = detect(image);
        if (croppedImage != null) {
            image = croppedImage;
        }
        try {
            // Written at JPEG quality 80 to a new temp file. On an IOException only the stack
            // trace is printed and bestImagePath keeps its previous value.
            File temp = File.createTempFile("face", ".jpg");
            FileOutputStream out = new FileOutputStream(temp);
            image.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            bestImagePath = temp.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Bitmap detect(Bitmap image) {
        // Clears earlier tracked faces so this call reports only faces found in this image.
        FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
        // Pixels are copied row by row with a stride equal to the image width, which is the layout
        // FaceCropper.crop is given below.
        int[] argb = new int[image.getWidth() * image.getHeight()];
        image.getPixels(argb, 0, image.getWidth(),
                0, 0, image.getWidth(), image.getHeight());
        // The tracker takes height before width. Its return code is only logged and does not
        // affect the crop.
        int detectResult = FaceSDKManager.getInstance().getFaceTracker()
                .prepare_data_for_verify(argb, image.getHeight(),
                        image.getWidth(), FaceSDK.ImgType.ARGB.ordinal(),
                        FaceTracker.ActionType.RECOGNIZE.ordinal());
        FaceInfo[] infos = FaceSDKManager.getInstance().getFaceTracker().get_TrackedFaceInfo();
        Log.i("detect", detectResult + " faces->" + infos);
        if (infos != null) {
            // Only the first tracked face is used; if none are reported the original bitmap is
            // returned unchanged.
            FaceInfo info = infos[0];
            int w = info.mWidth;
            int centerX = info.mCenter_x;
            int centerY = info.mCenter_y;
            // Builds a square of side w around the face centre and then clamps it to the image.
            // Example: centre (300,250), w 200, image 400×400 gives x 200, y 150, right 400, down
            // 350. A centre at x 50 would give x −50, clamped to 0, so the crop becomes narrower
            // than w.
            int x = centerX - w / 2;
            int y = centerY - w / 2;
            int right = centerX + w / 2;
            x = x < 0 ? 0 : x;
            right = right > image.getWidth() ? image.getWidth() : right;
            y = y < 0 ? 0 : y;
            int down = centerY + w / 2;
            down = down > image.getHeight() ? image.getHeight() : down;
            Rect rect = new Rect(x, y, right, down);
            // The crop is taken from the full pixel array with the original width as stride. The
            // new bitmap is built with stride rect.width(), so the result must hold
            // rect.width()×rect.height() pixels.
            int[] p = FaceCropper.crop(argb, image.getWidth(), rect);
            image = Bitmap.createBitmap(p,
                    0, rect.width(), rect.width(),
                    rect.height(), Bitmap.Config.ARGB_8888);
            // Cleared again so that tracked state from this crop does not carry into the next
            // detect call.
            FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
        }
        return image;
    }
    private void alertText(final String title, final String message) {
        // The dialog is posted to the UI thread, so alertText can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }
        });
    }
    /**
     * //人脸开启
     */
    private void  getFaceOpenStatus() {
        // Registers the face: the saved JPEG is decoded, encoded with BitmapEncoder and sent with
        // the stored token under the insertAdminUserFace method.
        showDialogProgress("正在开启人脸识别---");
        Bitmap bitmap = BitmapFactory.decodeFile(bestImagePath);
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.params.put("method", "com.shuige.admin.insertAdminUserFace");
        commonParams.params.put("faceImage", BitmapEncoder.encode(bitmap));
        commonParams.params.put("token", UserPrefs2.getInstance(FacePublicVerifyActivity.this).getToken());
        new BaseTask<String>(FacePublicVerifyActivity.this, (HttpUtil.getmInstance(FacePublicVerifyActivity.this).uploadFace(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(FacePublicVerifyActivity.this,"上传成功");
                        Intent intent = new Intent();
                        intent.putExtra("result_intent", true);
                        // Returns the toggled status so the caller can record the new open or
                        // closed state.
                        intent.putExtra("openStatus",updateOpenStatus);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        // finish() does not stop the method, so the temp file is still deleted
                        // after the result is set.
                        delete();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(FacePublicVerifyActivity.this,"上传失败");
                        finish();
                        delete();
                    }

                });
    }

    /***
     * //人脸登录
     */
    private void faceLogin() {
        // Logs in by face: the saved image is sent together with the device's client ID and model
        // name, and no token is sent.
        showDialogProgress("正在登录");
        Bitmap bitmap = BitmapFactory.decodeFile(bestImagePath);
        CommonParams commonParams = new CommonParams("1.0.9", true);
        String client_id = CentreStore.getClientId(FacePublicVerifyActivity.this);
        String model = android.os.Build.MODEL;

        // TextUtils.isEmpty is true for null as well, so the parameter is never null.
        if (TextUtils.isEmpty(client_id)) {
            client_id = "";
        }
        commonParams.params.put("method", "com.shuige.user.loginByFace");
        commonParams.params.put("equipmentCode", client_id);
        commonParams.params.put("equipmentType", model);
        commonParams.params.put("faceImage", BitmapEncoder.encode(bitmap));
        new BaseTask<LoginBean.DataBean>(FacePublicVerifyActivity.this, (HttpUtil.getmInstance(FacePublicVerifyActivity.this).loginByFace(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<LoginBean.DataBean>() {
                    @Override
                    public void onSuccess(LoginBean.DataBean bean) {
                        dismissDialog();
                        // A response counts as a login only when it carries a non-empty token;
                        // anything else is treated as a failure.
                        if (bean != null && !TextUtils.isEmpty(bean.getToken())) {
                            ToastUtil.getInstance().showShort(FacePublicVerifyActivity.this,"登录成功");
                            // DaoUtils is initialized before the saveName calls below.
                            DaoUtils.init(FacePublicVerifyActivity.this);
                            String token = bean.getToken();
                            String userType = bean.getUserType();
                            UserPrefs2.getInstance(FacePublicVerifyActivity.this).setToken(token);
                            UserPrefs2.getInstance(FacePublicVerifyActivity.this).setUserId(bean.getUserId());
                            BaseApplication.setCurrentCompany(userType);
                            // The login time is stored as a "yyyy-MM-dd HH:mm:ss" string.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            String str = formatter.format(curDate);
                            CentreStore.setLoginTime(FacePublicVerifyActivity.this, str);
                            DaoUtils.saveName(bean.getLoginName());
                            CentreStore.setName(FacePublicVerifyActivity.this, bean.getUserName());

                            // The returned data is wrapped in a new LoginBean with code "0" and an
                            // empty message before it is saved as the user info.
                            LoginBean loginBean = new LoginBean();
                            loginBean.setCode("0");
                            loginBean.setMsg("");
                            loginBean.setData(bean);
                            CentreStore.saveUserInfo(FacePublicVerifyActivity.this, loginBean);
                            UserPrefs2.getInstance(FacePublicVerifyActivity.this).setLoginName(bean.getLoginName());
                            BaseApplication.appKey = bean.getLoginName();
                            DaoUtils.saveName(bean.getMobile());
                            Intent intent = new Intent();
                            intent.putExtra("result_intent", true);
                            // Unlike the other two paths, login returns no openStatus extra.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            delete();
                        } else {
                            ToastUtil.getInstance().showShort(FacePublicVerifyActivity.this,"登录失败");
                            finish();
                            delete();
                        }
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(FacePublicVerifyActivity.this,"登录失败");
                        finish();
                        delete();
                    }

                });
    }


    /**
     * //人脸认证
     */
    private void  faceVerify() {
        // 1:1 verification: the saved face is sent with the stored token, and the server answers
        // with a Boolean.
        showDialogProgress("正在开启人脸识别---");
        Bitmap bitmap = BitmapFactory.decodeFile(bestImagePath);
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.params.put("method", "com.shuige.admin.UserFaceToFaceBy1V1");
        commonParams.params.put("faceImage", BitmapEncoder.encode(bitmap));
        commonParams.params.put("token", UserPrefs2.getInstance(FacePublicVerifyActivity.this).getToken());
        new BaseTask<Boolean>(FacePublicVerifyActivity.this, (HttpUtil.getmInstance(FacePublicVerifyActivity.this).verifyFace(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bean) {
                        dismissDialog();
                        // true sets RESULT_OK with the toggled status; false only shows a toast
                        // and finishes, leaving no result set.
                        if(bean){
                            ToastUtil.getInstance().showShort(FacePublicVerifyActivity.this,"验证通过");
                            Intent intent = new Intent();
                            intent.putExtra("result_intent", true);
                            intent.putExtra("openStatus",updateOpenStatus);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            delete();
                        }else{
                            ToastUtil.getInstance().showShort(FacePublicVerifyActivity.this,"验证失败");
                            finish();
                            delete();
                        }

                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(FacePublicVerifyActivity.this,"验证失败");
                        finish();
                        delete();
                    }

                });
    }

    /**
     * Every exception is swallowed, including the one from new File when bestImagePath is null.
     */
    private  void  delete(){
        try {
            File file = new File(bestImagePath);
            if(file.exists()){
                file.delete();
            }
        }catch (Exception e ){

        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }

    public void showDialogProgress(String tip) {
        try {
            // One ProgressDialog is created on first use and reused; touching outside it does not
            // dismiss it.
            if (dialog == null) {
                dialog = new ProgressDialog(this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(null);
            }
            // An empty or null tip keeps the previous message. Any exception while showing is
            // printed and ignored.
            if (!TextUtils.isEmpty(tip)) dialog.setMessage(tip);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
