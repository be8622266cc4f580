/*
 * Runs one mouth-open liveness capture with the face SDK, then sends the captured image through a
 * chain of network calls for real-name verification. onCreate configures the SDK, reads the name,
 * ID number and RealNameVerifiBean from the intent extras, and starts fetching an access token;
 * when capture completes, the best frame is saved to a temp JPEG. Whichever of the token and the
 * image arrives second triggers policeVerify, whose result feeds addRealNameRetun, then
 * uploadFile, then addRealNameOCR. The fields username, idnumber, score, faceLiveness and filePath
 * carry state between these asynchronous callbacks, and one shared ProgressDialog shows the
 * current step.
 */
package com.example.sealsignbao.realname;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.sealsignbao.bean.RealNameUpdataBean;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.bean.request.RealNameOCRSaveBean;
import com.example.sealsignbao.bean.request.RealNameVerifiBean;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.realname.exception.FaceException;
import com.example.sealsignbao.realname.model.AccessToken;
import com.example.sealsignbao.realname.model.LivenessVsIdcardResult;
import com.example.sealsignbao.realname.utils.FaceCropper;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.ChangeHeadPic;
import com.example.yumingoffice.baen.UpdateUserInfoBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.utils.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 集成离线活体检测
 */

public class OfflineFaceLivenessActivity extends FaceLivenessActivity {

    /**
     * Absolute path of the temp JPEG written by saveImage; it stays null if saving never
     * succeeded.
     */
    private String bestImagePath;
    /**
     * Camera permission hook: it asks for CAMERA under PERMISSIONS_REQUEST_CAMERA and returns
     * false right away, since the grant arrives later through the activity's permission result.
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            ActivityCompat.requestPermissions(OfflineFaceLivenessActivity.this,
                    new String[]{"android.permission.CAMERA"},
                    PERMISSIONS_REQUEST_CAMERA);
            return false;
        }
    };

    /**
     * Assigned to the live activity in onCreate so other classes can reach it statically; nothing
     * in this class clears it.
     */
    public static OfflineFaceLivenessActivity instance = null;
    /**
     * Request code sent with the camera permission request.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;
    /**
     * A single builder that alertText reuses for every alert it shows.
     */
    private AlertDialog.Builder alertDialog;
    /**
     * Name and ID number taken from the extras; they are sent to policeVerify and to both save
     * requests.
     */
    private String username, idnumber;
    private String certInfoId;
    private String filePath, faceImgID;
    /**
     * score and faceLiveness hold the police-check result as strings; policeVerify's onResult sets
     * them and the later requests read them.
     */
    private String score;
    private String faceLiveness;
    Bundle bundle;
    /**
     * ID-card fields from the previous screen; addRealNameOCR reads every field of this bean.
     */
    RealNameVerifiBean realNameVerifiBean;

    /**
     * Stays true until a non-empty access token arrives; while it is true, policeVerify does
     * nothing, so a capture that finishes first waits for the token callback to call policeVerify
     * again.
     */
    private boolean waitAccesstoken = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras may be absent, in which case the fields stay null and the bean check below closes
        // the screen.
        bundle = getIntent().getExtras();
        instance = this;
        // Any exception from SDK setup or from starting the token request is reported as an
        // unsupported device and closes the screen.
        try {
            initFaceSDK();
            alertDialog = new AlertDialog.Builder(this);
            if (bundle != null) {
                username = bundle.getString("username");
                idnumber = bundle.getString("idnumber");
                realNameVerifiBean= (RealNameVerifiBean) bundle.getSerializable("RealNameVerifiBean");
            }

            // finish() only schedules the close and does not return, so execution still continues
            // to initAccessToken.
            if (realNameVerifiBean == null) {
                ToastUtil.getInstance().showShort(this,  "请重新提交身份信息");
                finish();
            }
            // The token request runs alongside the capture; waitAccesstoken is what joins the two.
            initAccessToken();
        } catch (Exception e) {
            ToastUtil.getInstance().showShort(this, "手机内核不支持");
            finish();
        }




    }

    private void initFaceSDK() {
        // License ID and file name come from Config; setFaceConfig then reads the manager's
        // current config, edits it and writes it back.
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
        setFaceConfig();
    }

    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 设置活体动作：张嘴
        List<LivenessTypeEnum> livenessList = new ArrayList<>();

        // Mouth opening is the only liveness action in the list.
        livenessList.add(LivenessTypeEnum.Mouth);
        config.setLivenessTypeList(livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(true);
        // A random draw of one action from a one-item list can only pick Mouth.
        config.setLivenessRandomCount(1);

        // 模糊度阈值
        config.setBlurnessValue(0.5f);
        // 光照阈值
        config.setBrightnessValue(40);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸 pitch、roll、yaw 角度阈值
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸大小
        config.setMinFaceSize(200);
        // 非人脸判定阈值
        config.setNotFaceValue(0.6f);
        // 人脸遮挡阈值
        config.setOcclusionValue(0.5f);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 设置动作间是否开启提示音
        config.setSound(true);
        // Writes the edited config back, so the capture UI uses these thresholds.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // The image is used only when the status is OK and the base class's completion flag is
        // also set; errors other than the three timeouts get no handling here.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // saveImage must run first, because it sets bestImagePath, which init then reads.
            saveImage(base64ImageMap);
            init(bestImagePath);
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // A timeout shows a dialog whose button closes the activity.
            alertText("检测结果", "活体检测采集超时");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 保存最佳人脸图片到临时文件
     */
    private void saveImage(HashMap<String, String> map) {
        // Only the entry under the key bestImage0 is stored; other entries in the map are ignored.
        String bestImage0 = map.get("bestImage0");
        Bitmap image = base64ToBitmap(bestImage0);
        try {
            // createTempFile puts the file in the default temp directory under a generated name
            // that starts with face and ends with .jpg.
            File file = File.createTempFile("face", ".jpg");
            FileOutputStream outputStream = new FileOutputStream(file);
            // Compressed as JPEG at quality 80.
            image.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.close();
            // Set only after the stream closes without error; on an IOException the path keeps its
            // earlier value.
            bestImagePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测人脸并裁剪出人脸区域
     */
    private Bitmap detect(Bitmap bitmap) {
        // Clears faces tracked from earlier frames so that get_TrackedFaceInfo reports only this
        // bitmap.
        FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
        // Pixels are copied row by row with a stride equal to the width, and FaceCropper.crop
        // receives that same width.
        int[] argb = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0,
                bitmap.getWidth(), bitmap.getHeight());
        int result = FaceSDKManager.getInstance().getFaceTracker().
                prepare_data_for_verify(argb, bitmap.getHeight(),
                        bitmap.getWidth(), FaceSDK.ImgType.ARGB.ordinal(),
                        FaceTracker.ActionType.RECOGNIZE.ordinal());
        FaceInfo[] faces = FaceSDKManager.getInstance().getFaceTracker().get_TrackedFaceInfo();
        Log.i("detect", result + " faces->" + faces);
        if (faces != null) {
            // Only the first reported face is cropped.
            FaceInfo face = faces[0];
            int faceWidth = face.mWidth;
            int centerX = face.mCenter_x;
            int centerY = face.mCenter_y;
            // Builds a square of side faceWidth around the face centre: a centre of (300,400) with
            // width 200 gives left 200, top 300, right 400, bottom 500.
            int tempY = centerY - faceWidth / 2;
            int tempX = centerX - faceWidth / 2;
            int faceRight = centerX + faceWidth / 2;
            // 截取宽度等于高度的正方形区域
            if (tempY < 0) {
                tempY = 0;
            }
            if (tempX < 0) {
                tempX = 0;
            }
            if (faceRight > bitmap.getWidth()) {
                faceRight = bitmap.getWidth();
            }
            int faceBottom = centerY + faceWidth / 2;
            if (faceBottom > bitmap.getHeight()) {
                faceBottom = bitmap.getHeight();
            }
            Rect ref = new Rect(tempX, tempY, faceRight, faceBottom);
            int[] croppedArgb = FaceCropper.crop(argb, bitmap.getWidth(), ref);
            // Uses a stride of ref.width(), so croppedArgb is read as rows of exactly the crop
            // width.
            Bitmap newBitmap = Bitmap.createBitmap(croppedArgb, 0, ref.width(),
                    ref.width(), ref.height(), Bitmap.Config.ARGB_8888);
            bitmap = newBitmap;
            FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
        }
        // When no faces are reported, the input bitmap comes back unchanged.
        return bitmap;
    }

    private void alertText(final String title, final String message) {
        // Posts the work to the UI thread, because Android dialogs must be shown there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title).setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming any alert closes the liveness screen.
                                finish();
                            }
                        }).show();
            }

        });

    }

    private void init(String realPath) {
        BitmapFactory.decodeFile(realPath);
        // If the token is not ready yet, policeVerify returns, and the token callback later calls
        // it with filePath, which is assigned on the next line.
        policeVerify(realPath);
        filePath = realPath;

    }

    /**
     * Proceeds only with a non-empty path to an existing file and a ready token; otherwise it
     * returns silently and relies on the other trigger to call it again.
     */
    private void policeVerify(String realPath) {
        if (!TextUtils.isEmpty(realPath) && !waitAccesstoken ) {
            File file=new File(realPath);
            if (file.exists()){
                showDialogProgress("公安身份核实中");
                APIService.getInstance().policeVerify(username, idnumber, realPath,
                        new OnResultListener<LivenessVsIdcardResult>() {
                            @Override
                            public void onResult(LivenessVsIdcardResult result) {
                                // Both values are turned into strings by concatenation for the
                                // later request beans.
                                score=result.getScore()+"";
                                faceLiveness=result.getFaceliveness()+"";
                                // The progress dialog is left showing; addRealNameRetun replaces
                                // its message.
                                addRealNameRetun();
                            }

                            @Override
                            public void onError(FaceException error) {
                                dismissDialog();
                                // Two specific error codes get their own messages, any other code
                                // gets the generic failure text, and every error closes the
                                // screen.
                                if (error.getErrorCode()==216600){
                                    ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this,"公安身份核实失败:身份证号码错误");
                                }else  if (error.getErrorCode()==216601){
                                    ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this, "公安身份核实失败:身份证号码与姓名不匹配");
                                }else {
                                    ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this, "公安身份核实失败");
                                }
                                finish();
                            }
                        });
            }

        }
    }

    private void initAccessToken() {
        showDialogProgress("加载中");
        // APIService is initialised with the application context before the token is requested.
        APIService.getInstance().init(getApplicationContext());
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // Only a non-empty token opens the gate; policeVerify(filePath) then runs at once
                // if a capture has already finished, and returns without effect while filePath is
                // still null.
                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    waitAccesstoken = false;
                    policeVerify(filePath);

                } else if (result != null) {
                    // After a failed token waitAccesstoken stays true, so a later capture never
                    // gets past policeVerify's check.
                    ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this,  "在线活体token获取失败");
                } else {
                    ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this, "在线活体token获取失败");
                }
                dismissDialog();
            }

            @Override
            public void onError(FaceException error) {
                dismissDialog();
                ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this,  "在线活体token获取失败");

            }
        }, Config.apiKey, Config.secretKey);
    }

    /**
     * One dialog shared by every step; it is created lazily and reused, so only one progress
     * dialog exists.
     */
    private ProgressDialog dialog;

    public void dismissDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示进度对话框
     */
    public void showDialogProgress(String message) {
        try {
            // Built only once, and it cannot be cancelled by touching outside it.
            if (dialog == null) {
                dialog = new ProgressDialog(this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(null);
            }
            // An empty message keeps the text from the previous call.
            if (!TextUtils.isEmpty(message))
                dialog.setMessage(message);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void delete() {
        // Removes the captured temp image; the failure branches of the upload and submit chain
        // call it before closing.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }
    /**
     * Created on the main thread while the activity is constructed, so messages sent from the
     * Timer thread are handled on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closes any earlier screens of the real-name flow that are still open, found through
            // their static instance fields.
            if (RealNameAuthenActivity.instance!=null){
                RealNameAuthenActivity.instance.finish();
            }
            if (RealNameOCRPicActivity.instance!=null){
                RealNameOCRPicActivity.instance.finish();
            }
            if (IdentityCardInfoActivity.instance!=null){
                IdentityCardInfoActivity.instance.finish();
            }
        }
    };

    /**
     * Uploads the captured image as a multipart body; a non-empty string in the response is kept
     * as faceImgID and passed on to addRealNameOCR.
     */
    private void uploadFile() {
        MultipartBody requestBody = ChangeHeadPic.buildFilePart(new File(filePath));
        showDialogProgress("数据保存中...");
        new BaseTask<String>(this, HttpUtil.upload_down(this).upload(requestBody))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dismissDialog();
                        if (!TextUtils.isEmpty(result)) {
                            faceImgID = result;
                            addRealNameOCR(faceImgID);
                        } else {
                            ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this, "数据保存失败");
                            delete();
                            finish();
                        }
                    }

                    @Override
                    public void onFail() {
                        // Skips the UI work if the activity is already finishing.
                        if (!isFinishing()) {
                            dismissDialog();
                            ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this, "数据保存失败");
                            delete();
                            finish();
                        }
                    }
                });

    }

    public void addRealNameOCR(String fileImodId) {
        showDialogProgress("正在提交审核，请稍等");
        // Decodes the saved image again so it can be sent inline, encoded as a string, under
        // facePic.
        Bitmap bitmap=BitmapFactory.decodeFile(filePath);
        RequestBean rb = new RequestBean("1.0.9", false);
        rb.map.put("method", "com.shuige.user.getByUserInfoRealNew");
        rb.map.put("userName", username);
        rb.map.put("userType", "0");
        rb.map.put("idCard", idnumber);
        rb.map.put("gender", realNameVerifiBean.getGender());
        rb.map.put("nation", realNameVerifiBean.getNation());
        rb.map.put("birthDate", realNameVerifiBean.getBirthDate());
        rb.map.put("address",realNameVerifiBean.getAddress());
        rb.map.put("issuingAuthority",realNameVerifiBean.getIssuingAuthority());
        rb.map.put("issuingDate", realNameVerifiBean.getIssuingDate());
        rb.map.put("expiryDate", realNameVerifiBean.getExpiryDate());
        rb.map.put("idCardFront", realNameVerifiBean.getIdCardFront());
        rb.map.put("idCardBack", realNameVerifiBean.getIdCardBack());
        rb.map.put("score", score);
        rb.map.put("faceLiveness", faceLiveness);
        rb.map.put("faceImgI", fileImodId);
        rb.map.put("facePic", BitmapUtil.encodeToString(bitmap));
        rb.map.put("token", UserPrefs2.getInstance(this).getToken());

        // ApiSignUtils signs the parameter map before it is posted.
        new BaseTask<RealNameUpdataBean>(this, HttpUtil.getmInstance(this).post(ApiSignUtils.signMapParams(rb.map)))
                .handleResponse(new BaseTask.ResponseListener<RealNameUpdataBean>() {
                    @Override
                    public void onSuccess(RealNameUpdataBean result) {
                        dismissDialog();
                        // Starts two side actions first: getFaceOpenStatus, which deletes the temp
                        // image when its request returns, and an EventBus notice.
                        getFaceOpenStatus();
                        updateUserInfo();
                        // Only an isReal value of "1" counts as success; any other value opens the
                        // result screen with ISSUCESS false.
                        if ("1".equals(result.getIsReal())) {
                            startActivity(new Intent(OfflineFaceLivenessActivity.this, FaceVerifyResultActivity.class).putExtra("ISSUCESS",true));
                        } else {
                            startActivity(new Intent(OfflineFaceLivenessActivity.this, FaceVerifyResultActivity.class).putExtra("ISSUCESS",false));
                        }
                        // After one second on a Timer thread, a message to handler closes the
                        // earlier flow screens on the main thread.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFail() {
                        delete();
                        dismissDialog();
                        finish();
                    }
                });
    }

    /**
     * Sends the same fields as addRealNameOCR, but calls the getByUserInfoReal method and sends no
     * facePic.
     */
    public void addRealNameOCR2(String fileImodId) {
        showDialogProgress("正在提交审核，请稍等");
        RequestBean rb = new RequestBean("1.0.9", false);
        rb.map.put("method", "com.shuige.user.getByUserInfoReal");
        rb.map.put("userName", username);
        rb.map.put("userType", "0");
        rb.map.put("idCard", idnumber);
        rb.map.put("gender", realNameVerifiBean.getGender());
        rb.map.put("nation", realNameVerifiBean.getNation());
        rb.map.put("birthDate", realNameVerifiBean.getBirthDate());
        rb.map.put("address",realNameVerifiBean.getAddress());
        rb.map.put("issuingAuthority",realNameVerifiBean.getIssuingAuthority());
        rb.map.put("issuingDate", realNameVerifiBean.getIssuingDate());
        rb.map.put("expiryDate", realNameVerifiBean.getExpiryDate());
        rb.map.put("idCardFront", realNameVerifiBean.getIdCardFront());
        rb.map.put("idCardBack", realNameVerifiBean.getIdCardBack());
        rb.map.put("score", score);
        rb.map.put("faceLiveness", faceLiveness);
        rb.map.put("faceImgI", fileImodId);
        rb.map.put("token", UserPrefs2.getInstance(this).getToken());
        new BaseTask<RealNameUpdataBean>(this, HttpUtil.getmInstance(this).post(ApiSignUtils.signMapParams(rb.map)))
                .handleResponse(new BaseTask.ResponseListener<RealNameUpdataBean>() {
                    @Override
                    public void onSuccess(RealNameUpdataBean result) {
                        dismissDialog();
                        getFaceOpenStatus();
                        updateUserInfo();
                        if ("1".equals(result.getIsReal())) {
                            startActivity(new Intent(OfflineFaceLivenessActivity.this, FaceVerifyResultActivity.class).putExtra("ISSUCESS",true));
                        } else {
                            startActivity(new Intent(OfflineFaceLivenessActivity.this, FaceVerifyResultActivity.class).putExtra("ISSUCESS",false));
                        }
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFail() {
                        delete();
                        dismissDialog();
                        finish();
                    }
                });
    }

    /**
     * Sends the captured face, encoded as an image string, under insertAdminUserFace; both success
     * and failure delete the temp file.
     */
    private void getFaceOpenStatus() {
        Bitmap bitmap=BitmapFactory.decodeFile(filePath);
        CommonParams rb = new CommonParams("1.0.9",true);
        rb.params.put("method", "com.shuige.admin.insertAdminUserFace");
        rb.params.put("faceImage", BitmapUtil.encodeToString(bitmap));
        rb.params.put("token", UserPrefs2.getInstance(this).getToken());
        new BaseTask<String>(this, HttpUtil.getmInstance(this).request(rb.params))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String ret) {
                        delete();
                    }

                    @Override
                    public void onFail() {
                        delete();
                    }
                });
    }
    /**
     * Saves the name, ID number and police-check result, then branches on the response.
     */
    public void addRealNameRetun() {
        showDialogProgress("正在提交审核，请稍等");
        RealNameOCRSaveBean bean = new RealNameOCRSaveBean("1.0.0");
        bean.setRealName(username);
        bean.setIdCard(idnumber);
        bean.setScore(score);
        bean.setFaceLiveness(faceLiveness);
        bean.map.put("secret", "YOUR_SECRET");
        bean.map.put("openid", "YOUR_OPENID");
        bean.setOpenid("YOUR_OPENID");
        bean.setSecret("YOUR_SECRET");
        new BaseTask<RealNameOCRSaveBean>(this, HttpUtil.get_sealbao_realname(this).saveRealName(bean))
                .handleResponseFace(new BaseTask.ResponseListener<RealNameOCRSaveBean>() {
                    @Override
                    public void onSuccess(RealNameOCRSaveBean result) {
                        // A certStatus of "1", or any other status without a retry flag, continues
                        // to uploadFile; only a retry of "1" stops, deletes the image and closes
                        // the screen.
                        if ("1".equals(result.getCertStatus())) {
                            ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this, "活体认证成功");
                            uploadFile();
                        } else if ("1".equals(result.getRetry())) {
                            delete();
                            finish();
                            ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this, "活体认证信息不通过，请重新提交信息");
                        } else {
                            uploadFile();
                        }


                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(OfflineFaceLivenessActivity.this, "公安身份核实失败");
                        finish();
                    }
                });
    }

    /**
     * Posts an UpdateUserInfoBean marked RealName on the default EventBus for any subscriber of
     * that event type.
     */
    private void updateUserInfo() {

        UpdateUserInfoBean updateUserInfoBean = new UpdateUserInfoBean();
        updateUserInfoBean.setEventMark("RealName");
        updateUserInfoBean.setMessage("实名认证");
        updateUserInfoBean.setName("RealName");
        EventBus.getDefault().post(updateUserInfoBean);
    }
}
