/*
 * Lets the signed-in user view and replace their avatar, and opens name editing or their code
 * page. A new picture goes from the photo picker (request 233) or a fixed camera file (request 8),
 * through the system crop activity (request 9), into handleCropResult, which encodes and saves the
 * bitmap. uploadFile and uploadPicture then send the file to the file server, and uploadHead
 * registers the returned server path with the user account. headPath, newHeadPath and
 * loadingDialog are shared across these asynchronous steps, so uploadHead only carries a server
 * path after uploadPicture has filled headPath. Both back paths report result code 2 to the
 * caller.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.net.GatewayApi;
import com.example.yumingoffice.baen.ChangeHeadPicBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.baen.UserPicBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.http.HttpsUtils;
import com.example.yumingoffice.http.ParamsInterceptor;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.Base64Util;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.ClientCertHandler;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.SslHelper;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.gj.base.lib.converter.ConverterFactories;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChangeHeadPic extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ic_head)
    CircleImageView icHead;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.ic_qrcode)
    ImageView icQRcode;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.iv_realname)
    ImageView iv_realname;

    /**
     * Copied from the stored user in init; editing the name in onActivityResult does not update
     * it.
     */
    private String userName ;
    private String tel ;

    private Intent editIntent;
    /**
     * Name returned by ChangeActivity under the "result" extra.
     */
    private String editResult;
    /**
     * Server-side path of the last uploaded picture, set from uploadPicture's response and sent by
     * uploadHead; stays empty until an upload returns data.
     */
    private String headPath = "";
    private int maxPhotos = 5;
    /**
     * Created in init and shown in uploadFile; each response branch of both upload calls dismisses
     * it.
     */
    Dialog loadingDialog;

    /**
     * Base64 text of the last cropped JPEG; the save confirmation only calls uploadHead when this
     * is non-empty, i.e. after a crop on this screen.
     */
    String newHeadPath;
    /**
     * Signature from the most recent uploadHead call.
     */
    String signature;


    protected ImageLoader imageLoader;
    Dialog photoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changeheadpic;
    }

    QueryUserBean userInfo;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Created before any upload can start, because uploadFile and both response callbacks use
        // it.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadHeadImage(icHead);
        tvUser.setText(UserInfoStore.getUser(getApplication()).getData().getUserName());
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("");
        userName = UserInfoStore.getUser(getApplication()).getData().getUserName();
        tel = UserInfoStore.getUser(getApplication()).getData().getTel();


        userInfo = UserInfoStore.getUser(getApplication());
        // A real-name flag of "1" locks the name row and shows the verification badge; any other
        // value, including null, keeps the row editable.
        if("1".equals(userInfo.getData().getIsReal())){
            layoutUser.setEnabled(false);
            iv_realname.setVisibility(View.VISIBLE);
        }else{
                layoutUser.setEnabled(true);
            iv_realname.setVisibility(View.GONE);
        }

    }

    //友盟页面统计
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the page visit is closed when the screen leaves
        // the foreground.
        MobclickAgent.onPause(this);
    }



    /**
     * Dispatches the five bound views: return gives the caller result 2, the name row opens
     * ChangeActivity with request 1 and the current name, and the head row opens the photo source
     * sheet.
     */
    @OnClick({R.id.ic_qrcode, R.id.layout_head, R.id.layout_return, R.id.layout_user, R.id.tv_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                setResult(2);
                finish();
                break;
            case R.id.layout_user:
                editIntent = new Intent(this, ChangeActivity.class);
                editIntent.putExtra("title", "");
                editIntent.putExtra("content", tvUser.getText().toString().trim());
                startActivityForResult(editIntent, 1);
                break;
            case R.id.ic_qrcode:
                startActivity(new Intent(this, ShowMyCodeAct.class));
                break;
            case R.id.tv_save:
                // Save asks for confirmation first; confirming calls uploadHead only if a crop has
                // produced newHeadPath, otherwise the dialog just closes.
                final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                dialog.setCancelVisible(true);
                dialog.setTitle("");
                dialog.setMessage("");
                dialog.setOkText("");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!TextUtils.isEmpty(newHeadPath)) {
                            uploadHead();
                        }
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.layout_head:
                showPhotoDialog();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        boolean b;
        // Hardware back mirrors the return button, so the caller receives result 2 either way, and
        // the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2);
            finish();
            b = true;
        } else { // 如果不是back键正常响应
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }


    /**
     * Builds the image URL as ehViewFileUrl + BaseApplication.phoneNumber + "?token=" + token. A
     * successful uploadHead stores the new server path in phoneNumber, so later loads fetch the
     * new picture. The placeholder icon covers loading, an empty URI and failure, and RGB_565 uses
     * 2 bytes per pixel instead of 4.
     */
    public void loadHeadImage(CircleImageView imageView) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead)
                .showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        imageLoader.init(config);
        imageLoader.displayImage(AppConfig.ehViewFileUrl + BaseApplication.phoneNumber + "?token=" + UserPrefs2.getInstance(this).getToken(), imageView, options);
    }


    /**
     * Registers headPath with the user account. The signature covers the method name, secret,
     * timestamp, token, headPath and version, and it travels in the request's userId slot through
     * setUserId and getUserId. On code "0" the path is stored in BaseApplication.phoneNumber and
     * UserPrefs2. Any other code shows a failure dialog, and a null body shows a toast. Every
     * outcome dismisses loadingDialog, which does nothing when save calls this without the dialog
     * showing.
     */
    public void uploadHead() {
        CommonParams cm = new CommonParams("", true);
        signature = ApiSignUtils.signUserPicRequest("com.shuige.user.uphead", cm.getSecret(), cm.getTimestamp(), UserPrefs2.getInstance(this).getToken(),headPath,cm.getVersion());
        Log.e("ChangeHeadPicSign",signature);
        cm.setUserId(signature);
        HttpUtil.getmInstance(mcontext).upHead("com.shuige.user.uphead", cm.getVersion(), cm.getTimestamp(), cm.getSecret(), cm.getOpenId(), cm.getUserId(), UserPrefs2.getInstance(this).getToken(), headPath).enqueue(new Callback<ChangeHeadPicBean>() {
            @Override
            public void onResponse(Call<ChangeHeadPicBean> call, Response<ChangeHeadPicBean> response) {
                if (response.body() == null) {
                    loadingDialog.dismiss();
                    showToast("");
                } else {
                    if ("0".equals(response.body().getCode())) {
                        BaseApplication.phoneNumber = headPath;
                        UserPrefs2.getInstance(ChangeHeadPic.this).setUserPic(headPath);
                    } else {
                        final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                        dialog.setCancelVisible(false);
                        dialog.setTitle("");
                        dialog.setMessage("头像提交失败，请确认");
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ChangeHeadPicBean> call, Throwable t) {
                loadingDialog.dismiss();
                showToast(getString(R.string.toastmsg));
            }
        });

    }

    //接收返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK results are handled; cancelled edits, picks or crops go straight to
        // super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request 1: ChangeActivity's "result" extra replaces the shown name and is
                    // persisted through CentreStore only when non-empty.
                    editResult = intent.getExtras().getString("result");
                    tvUser.setText(editResult);
                    if (!TextUtils.isEmpty(editResult)) {
                        CentreStore.setName(mcontext, editResult);
                    }
                    break;
                case 8:
                    // Request 8 crops the fixed xiaoma.jpg file at the root of external storage.
                    cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/xiaoma.jpg")));
                    break;
                case 9:
                    if (intent != null) {
                        // Request 9 is the crop result; a null intent leaves the avatar unchanged.
                        handleCropResult(intent);
                    }
                    break;
                case 233:
                    if (intent != null) {
                        // Request 233 comes from openGallery; with a photo count of 1, only the
                        // first selected path is cropped.
                        ArrayList<String> photos =
                                intent.getStringArrayListExtra("SELECTED_PHOTOS");
                        cropImage(Uri.fromFile(new File(photos.get(0))));
                    }

                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Shows the photo source options as a bottom sheet: full width, wrap-content height, y set to
     * the display height to push it to the bottom, and dismissible by touching outside; on_click
     * reacts to its button ids.
     */
    private void showPhotoDialog() {
        View inflate = this.getLayoutInflater().inflate(
                R.layout.photo_choose_dialog, null);
        photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        photoDialog.setContentView(inflate, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = photoDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        photoDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();
    }

    /**
     * Each recognised id closes the sheet first; openCamera then starts the gallery picker, while
     * openPhones and cancel only close it.
     */
    public void on_click(View v) {
        switch (v.getId()) {
            case R.id.openCamera:
                photoDialog.cancel();
                openGallery();
                break;
            case R.id.openPhones:
                photoDialog.cancel();
                break;
            case R.id.cancel:
                photoDialog.cancel();
                break;
        }
    }

    //打开窗口
    public void openGallery() {
        // Limits the picker to one photo and starts it with request code 233, which
        // onActivityResult routes to cropImage.
        PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
        builder.getIntent(this).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
        builder.setPhotoCount(1);
        builder.b(true);
        builder.a(false);
        builder.c(false);
        builder.start(this,233); // 跳转到图片选择页面
    }



    /**
     * 系统相机裁剪
     */
    public void cropImage(Uri uri) {
        // Asks the system crop activity for a square 1:1 crop scaled to 150x150 pixels. With
        // return-data the bitmap comes back inline in the "data" extra instead of a file, and the
        // result arrives as request 9.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 9);
    }


    /**
     * Turns the cropped bitmap into three things: a drawable shown at once and kept in
     * BaseApplication.placeholderDrawable, a quality-60 JPEG encoded as Base64 into newHeadPath,
     * and a MediaStore image whose file path is uploaded. A missing extras bundle or bitmap
     * returns without uploading.
     */
    private void handleCropResult(Intent data) {
        Bundle extras = data.getExtras();
        if (null != extras) {
            Bitmap photo = (Bitmap) extras.getParcelable("data");
            if (photo == null) {
                return;
            }
            BitmapDrawable drawable = new BitmapDrawable(photo);
            BaseApplication.placeholderDrawable = drawable;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] photodata = baos.toByteArray();
            newHeadPath = new String(Base64Util.encode(photodata));
            icHead.setImageDrawable(drawable);
            // insertImage returns a content URI string; ImageFileUtil maps it to a file path so it
            // can be sent as a multipart file.
            String filePath = ImageFileUtil.getPath(this, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), photo, null, null)));
            uploadFile(filePath);
        }
    }


    //上传文件
    public void uploadFile(String filepath) {
        // Shown before the network calls and kept up until uploadPicture or the chained uploadHead
        // finishes.
        loadingDialog.show();
        File file = new File(filepath);
        MultipartBody part = buildFilesPart(file);
        uploadPicture(part);
    }


    /**
     * Wraps the file as a single form-data part named "files", the part this screen uploads.
     */
    public static MultipartBody buildFilesPart(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("files", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Same as buildFilesPart except that the form field is named "file".
     */
    public static MultipartBody buildFilePart(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }


    /**
     * Returns the platform's default X509 trust manager; a factory initialised with a null
     * KeyStore uses the system's trusted CAs. The first X509TrustManager found is returned, and if
     * there is none a NoSuchAlgorithmException is thrown, which uploadPicture catches.
     */
    private static X509TrustManager platformTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new NoSuchAlgorithmException("No X509TrustManager available");
    }

    /**
     * 上传图片
     */
    private void uploadPicture(MultipartBody reqInfo) {
        // Builds a client for the file server. It uses a client-certificate socket factory from
        // SslHelper wrapped in ClientCertHandler, the platform trust manager, and 50-second
        // connect, read and write timeouts. An interceptor adds token and modify=false as form
        // parameters.
        OkHttpClient okHttpClient = null;
        try {
            ClientCertHandler clientCert = new ClientCertHandler(SslHelper.createClientSocketFactory(mcontext.getApplicationContext()));
            okHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(clientCert, platformTrustManager())
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new ParamsInterceptor() {
                        @Override
                        public Map<String, String> getHeaderMap() {
                            return null;
                        }

                        @Override
                        public Map<String, String> getQueryParamMap() {
                            return null;
                        }

                        @Override
                        public Map<String, String> getFormBodyParamMap() {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", UserPrefs2.getInstance(mcontext).getToken());
                            map.put("modify","false");
                            return map;
                        }
                    })
                    .connectTimeout(50, TimeUnit.SECONDS)
                    .readTimeout(50, TimeUnit.SECONDS)
                    .writeTimeout(50, TimeUnit.SECONDS)
                    .build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        Retrofit r = new Retrofit.Builder()
                .baseUrl(AppConfig.ehFileApiUrl)
                .addConverterFactory(ConverterFactories.create())
                .client(okHttpClient)
                .build();

        Call<UserPicBean> call = r.create(GatewayApi.class).uploadUserPic(reqInfo);
        // A null body or null data only dismisses the dialog and changes nothing; otherwise the
        // first returned file's path becomes headPath and uploadHead registers it, and that call
        // dismisses the dialog.
        call.enqueue(new Callback<UserPicBean>() {
            @Override
            public void onResponse(Call<UserPicBean> call, Response<UserPicBean> response) {
                //请求处理,输出结果
                if (response.body() == null) {
                    loadingDialog.dismiss();
                } else {
                    if (response.body().getData() == null) {
                        loadingDialog.dismiss();
                    } else {
                        headPath = response.body().getData().get(0).getPath();
                        Log.d("++++", headPath);
                        uploadHead();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserPicBean> call, Throwable t) {
                //请求失败
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

}
