/*
 * Lets the user photograph the front and back of an identity card, uploads the two images one
 * after the other, then sends the returned image ids for recognition. Tapping either placeholder
 * asks for camera and storage permissions and starts IdCardOcrActivity with a side-specific
 * request code. onActivityResult stores the returned path in a field and in pathMap under "0" or
 * "1". The next button then starts a chain in which forupload and uploadFile's success callback
 * advance upindex until both ids are in and submitIdcardInfo opens IdentityCardInfoActivity. Every
 * failure resets upindex to 0, and so does onResume.
 */
package com.example.sealsignbao.realname;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.UserIdCardData;
import com.example.sealsignbao.bean.request.IdCardBean;
import com.example.sealsignbao.bean.request.RealNameOCRBean;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ChangeHeadPic;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.gj.base.lib.util.SettingsUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 上传身份证照片
 */
public class RealNameOCRPicActivity extends BaseActivity {
    /**
     * Request codes for the front (up) and back (below) capture. onActivityResult uses them to
     * choose which image view, path field and pathMap key receive the result.
     */
    public static final int ADD_IDCARD_UP = 101;
    public static final int ADD_IDCARD_BELOW = 102;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_up)
    ImageView img_up;
    @BindView(R.id.img_below)
    ImageView img_below;

    /**
     * Local paths of the captured front and back images. Both must be non-empty before the next
     * button starts uploading.
     */
    private String upImgPath;
    private String belowImgPath;
    /**
     * Ids returned by the upload call for the front and back images. submitIdcardInfo sends them
     * and also copies them onto the recognition result.
     */
    private String upImgPathID;
    private String belowImgPathID;

    /**
     * Maps key "0" to the front path and "1" to the back path, so forupload can look up a side
     * from upindex.
     */
    private Map<String, String> pathMap;

    /**
     * Index of the next image to upload: 0 for the front, 1 for the back, 2 when both are done.
     */
    private int upindex = 0;

    /**
     * Holds the most recently initialised instance of this activity, set in init.
     */
    public static RealNameOCRPicActivity instance = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_other_authen;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        instance = this;
        tv_title.setText("上传身份证认证");
        tv_right.setText("下一步");
        pathMap = new HashMap<>();
    }

    @Override
    public View getReplaceView() {
        return null;
    }


    @OnClick({R.id.img_back, R.id.img_below, R.id.img_up, R.id.tv_right})
    public void onClick(View view) {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_below:
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // 已经获取到所有的权限
                                    startActivityForResult(new Intent(RealNameOCRPicActivity.this, IdCardOcrActivity.class), ADD_IDCARD_BELOW);
                                } else {
                                    // 至少一个权限被拒绝，请通过系统设置去开启权限
                                    ThemeDialogUtils.showDialog(mActivity, "提示", "相机 或者 读写手机存储 权限被关闭，是否设置开启？", new ThemeDialogUtils.ButtonClickListener() {
                                        @Override
                                        public void positiveButton() {
                                            SettingsUtil.openAppSettings(mActivity, 1);
                                        }

                                        @Override
                                        public void negativeButton() {
                                        }
                                    });
                                }
                            }
                        });
                break;
            case R.id.img_up:
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // 已经获取到所有的权限
                                    startActivityForResult(new Intent(RealNameOCRPicActivity.this, IdCardOcrActivity.class), ADD_IDCARD_UP);
                                } else {
                                    // 至少一个权限被拒绝，请通过系统设置去开启权限
                                    ThemeDialogUtils.showDialog(mActivity, "提示", "相机 或者 读写手机存储 权限被关闭，是否设置开启？", new ThemeDialogUtils.ButtonClickListener() {
                                        @Override
                                        public void positiveButton() {
                                            SettingsUtil.openAppSettings(mActivity, 1);
                                        }

                                        @Override
                                        public void negativeButton() {
                                        }
                                    });
                                }
                            }
                        });
                break;
            case R.id.tv_right:
                // Checks the path fields, which onActivityResult sets together with the pathMap
                // entries, so forupload will find both keys.
                if (TextUtils.isEmpty(upImgPath) || TextUtils.isEmpty(belowImgPath)) {
                    ToastUtil.getInstance().showShort(mActivity, "请完成全部照片拍摄");
                } else {
                    // upindex is 0 here after onResume or any failure, so the chain always begins
                    // with the front image.
                    forupload(upindex);
                }
                break;
            default:
                break;
        }
    }

    public void forupload(int i) {
        // An index of 2 or more marks the end of the chain and uploads nothing. The expression ""
        // + i turns 0 or 1 into the matching pathMap key.
        if (i < 2) {
            uploadFile(ChangeHeadPic.buildFilePart(new File(pathMap.get("" + i))));
        }
    }

    boolean first = false;

    /**
     * 拍照完成上传
     *
     * @param filePart
     */
    private void uploadFile(final MultipartBody filePart) {
        showDialogProgress(saveStr);
        new BaseTask<String>(mActivity, HttpUtil.upload_down(mActivity).uploadImage(filePart))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String imageId) {
                        // Trace: next is tapped with upindex 0, so the front image uploads. Its
                        // success sets upindex to 1, starts the back upload and stores the front
                        // id. The second success sets upindex to 2, forupload(2) does nothing, the
                        // back id is stored, and recognition is submitted with both ids.
                        if (upindex == 0) {
                            upindex++;
                            forupload(upindex);
                            upImgPathID = imageId;
                        } else if (upindex == 1) {
                            upindex++;
                            forupload(upindex);
                            belowImgPathID = imageId;
                            submitIdcardInfo();
                        }
                    }

                    @Override
                    public void onFail() {
                        // Skips UI work once the activity is finishing. Resetting upindex lets the
                        // next tap start again from the front image.
                        if (!isFinishing()) {
                            dismissDialog();
                            ToastUtil.getInstance().showShort(mActivity, "erro");
                            first = false;
                            upindex = 0;
                        }
                    }
                });
    }

    private void submitIdcardInfo() {
        showDialogProgress(saveStr);
        // Builds a request with version "1.0.0" carrying two entries, front first and then back.
        // Each entry holds the uploaded image id as its picture content.
        RealNameOCRBean realNameOCRBean = new RealNameOCRBean("1.0.0");
        IdCardBean idCardBean_up = new IdCardBean();
        idCardBean_up.setPicContent(upImgPathID);
        idCardBean_up.setIdCardSide("front");
        IdCardBean idCardBean_below = new IdCardBean();
        idCardBean_below.setPicContent(belowImgPathID);
        idCardBean_below.setIdCardSide("back");
        List<IdCardBean> idCardList = new ArrayList<>();
        idCardList.add(idCardBean_up);
        idCardList.add(idCardBean_below);
        realNameOCRBean.setIdCards(idCardList);
        // Sends the user token from UserPrefs2 along with the recognition request.
        new BaseTask<UserIdCardData>(mActivity, HttpUtil.get_sealbao(mActivity).recognizeIdCard(realNameOCRBean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<UserIdCardData>() {
                    @Override
                    public void onSuccess(UserIdCardData data) {
                        // Copies the uploaded ids onto the result, so the next screen receives
                        // them along with the recognised data.
                        if (data != null) {
                            data.setCardFront(upImgPathID);
                            data.setCardReverse(belowImgPathID);
                        }
                        // A result counts as recognised only when it has both a name and an id
                        // number. It is then passed on as a Serializable extra under "IDCARD".
                        if (data != null && data.getName() != null && data.getIdCardNo() != null) {
                            dismissDialog();
                            Bundle b = new Bundle();
                            b.putSerializable("IDCARD", data);
                            startActivity(new Intent(mActivity, IdentityCardInfoActivity.class).putExtras(b));
                        } else {
                            dismissDialog();
                            // Resetting upindex means the next tap on next uploads both images
                            // again from the front.
                            upindex = 0;
                            ThemeDialogUtils.showDialog(mActivity, "提示", "照片未识别", "继续上传",
                                    "手动输入", new ThemeDialogUtils.ButtonClickListener() {
                                        @Override
                                        public void positiveButton() {
                                            // Opens the info screen with no extras, unlike the
                                            // recognised case.
                                            startActivity(new Intent(mActivity, IdentityCardInfoActivity.class));
                                        }

                                        @Override
                                        public void negativeButton() {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        // A failed recognition call also restarts the upload chain at the front
                        // image.
                        upindex = 0;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acceptance depends only on data carrying an "IDCARD" string path, whatever the
        // resultCode is.
        if (requestCode == ADD_IDCARD_UP) {
            if (data != null) {
                String path = null;
                Bundle extras = data.getExtras();
                path = extras.getString("IDCARD");
                if (path != null) {
                    // Shows the picture, then records its path both in the field checked by the
                    // next button and in the pathMap slot used for uploading.
                    ImageLoadUtil.loadImage(mActivity, path, img_up);
                    upImgPath = path;
                    pathMap.put("0", path);
                }
            }
        } else if (requestCode == ADD_IDCARD_BELOW) {
            if (data != null) {
                String path = null;
                Bundle extras = data.getExtras();
                path = extras.getString("IDCARD");
                if (path != null) {
                    ImageLoadUtil.loadImage(mActivity, path, img_below);
                    belowImgPath = path;
                    pathMap.put("1", path);
                }
            }
        }
    }

    private void delete(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for example from IdentityCardInfoActivity, restarts the
        // upload sequence at the front image. The stored paths are kept, so tapping next uploads
        // both images again.
        upindex = 0;
    }
}
