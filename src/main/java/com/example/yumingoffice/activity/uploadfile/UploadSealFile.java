/*
 * Lets the user add photos of a stamped document, compress them, upload each one to the server and
 * then submit the uploaded file list for the current applyId. Tapping the first grid cell opens
 * either the gallery picker or a scanner source sheet, depending on a stored preference. Results
 * return through onActivityResult to compressImages, which appends each compressed file to
 * imageBeans and starts its upload at once, with postImage writing the server url back into that
 * bean. The confirm button collects the stored urls, restarts one missing upload if needed and
 * only submits when every image has a url. imageBeans always keeps an empty placeholder at index
 * 0, so image indices start at 1 everywhere.
 */
package com.example.yumingoffice.activity.uploadfile;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.activity.seals.SealApplyActiv;
import com.example.yumingoffice.adapter.SignPicSeleteAdapter;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.SignetPicBean;
import com.example.yumingoffice.baen.UpdateSealEvent;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.scanlibrary.ScanActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;

public class UploadSealFile extends Activity {

    /**
     * Message code that makes the handler refresh the grid adapter.
     */
    private final int refreshWhat = 10000;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.noScrollgridview)
    RecyclerView noScrollgridview;
    @BindView(R.id.positiveButton)
    Button positiveButton;
    @BindView(R.id.rv_bg)
    RelativeLayout rvBg;
    /**
     * Paths returned by the picker or the scanner: a picker result replaces the list, while a scan
     * result clears it and adds one path.
     */
    ArrayList<String> selectedPhotos;
    /**
     * Index 0 is a placeholder bean that acts as the add tile. Entries from index 1 hold
     * compressed files and get url and filePar once uploaded, so size() > 1 means at least one
     * image was added.
     */
    ArrayList<ImageBean> imageBeans;
    Dialog loadingDialog;
    /**
     * Read from the launching intent; forwarded to UploadRefuseAct and sent with submitApply.
     */
    String applyId;
    private int permissionRequestCode = 5;
    /**
     * Rebuilt from the beans' paths on every preview.
     */
    private ArrayList<String> imagePaths;
    private SignPicSeleteAdapter imageAdapter;
    private View dialogView;
    private Button choosePhotoButton;
    private Button takePhotoButton;
    private Button cancelButton;
    private Handler handler;
    private Dialog sourceDialog;
    private IosDialog warningDialog;
    /**
     * Comma-joined server urls built by collectUploadedUrls and sent by submitApply; filePars is
     * the matching '#'-joined list.
     */
    private String imageUrls;
    private String filePars;
    String pendingText;
    MultipartBody uploadBody = null;
    /**
     * Gates submission. resumeUploads resets it to true, then sets it false when any image from
     * index 1 on still lacks a url.
     */
    private boolean allUploaded = true;
    private StringBuffer urlBuffer = null;
    private StringBuffer filParBuffer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_uploadpng);
        ButterKnife.bind(this);
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            applyId = extra.getString("applyId");
        }
        selectedPhotos = new ArrayList<>();
        imageBeans = new ArrayList<>();
        imagePaths = new ArrayList<>();
        ImageBean bean = new ImageBean();
        // Placeholder that keeps the add tile at grid position 0.
        imageBeans.add(0, bean);
        imageAdapter = new SignPicSeleteAdapter(this, imageBeans);
        warningDialog = new IosDialog(this, getLayoutInflater());
        loadingDialog = DialogUtil.createLoadingDialog(this);
        warningDialog.setCancelVisible(false);
        noScrollgridview.setLayoutManager(new GridLayoutManager(this, 3));
        noScrollgridview.setAdapter(imageAdapter);
        // Must run after ButterKnife.bind, because it attaches a listener to the bound
        // positiveButton.
        setupConfirmListener();

        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ImageBean>() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Grid positions are offset by the placeholder, so grid position 2 previews image
                // 1. previewImage lists only beans with non-empty paths, so the placeholder is
                // left out when its path is empty.
                if (position == 0) {
                    pickImage();
                } else {//点击预览
                    previewImage(position - 1);
                }
            }
        });
        // Code 10003 is posted one second after compression completes and closes the loading
        // dialog; refreshWhat re-renders the grid.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case refreshWhat:
                        imageAdapter.notifyDataSetChanged();
                        break;
                    case 10003:
                        loadingDialog.dismiss();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        /**
         * 滑动时暂停图片加载，停止滑动后恢复
         */
        noScrollgridview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(UploadSealFile.this).resumeRequests();
                } else {
                    Glide.with(UploadSealFile.this).pauseRequests();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }


        });
    }


    /**
     * Passes every non-empty path plus the start index to ImagePagerActivity.
     */
    protected void previewImage(int position) {
        imagePaths.clear();
        for (ImageBean bean : imageBeans) {
            if (!TextUtils.isEmpty(bean.getPath())) {
                imagePaths.add(bean.getPath());
            }
        }
        Intent intent = new Intent(UploadSealFile.this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imagePaths);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Asks for confirmation only when images have been added; both branches open UploadRefuseAct
     * with the same applyId and close this screen.
     */
    @OnClick(R.id.iv_close)
    public void onClick() {
        if (imageBeans.size() > 1) {
            ThemeDialogUtils.showDialog(UploadSealFile.this, "", "当前正在上传盖章图片，确定退出？", new ThemeDialogUtils.ButtonClickListener() {
                @Override
                public void positiveButton() {
                    Intent intent = new Intent(UploadSealFile.this, UploadRefuseAct.class);
                    intent.putExtra("applyId", applyId);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void negativeButton() {
                }
            });
        } else {
            Intent intent = new Intent(UploadSealFile.this, UploadRefuseAct.class);
            intent.putExtra("applyId", applyId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 从图库获取图片
     */
    private void pickImage() {
        // A stored value of 0 uses the multi-photo gallery picker; any other value shows the
        // source sheet that leads to the scanner.
        if (UserPrefs2.getInstance(this).getOpencv() == 0) {
            // With the placeholder counted, 301 entries means 300 photos. Example: at size 295,
            // selectMax = 301 - 295 = 6; at size 292 it is still 9, so the limit shrinks smoothly
            // as the list fills.
            int selectMax = 9;
            if (imageBeans.size() >= 292) {
                selectMax = 301 - imageBeans.size();
            }
            if (imageBeans.size() >= 301) {
                ToastUtil.getInstance().showShort(UploadSealFile.this, "");
            } else {
                // The picked paths come back in onActivityResult under request code 233.
                PhotoPicker.builder()
                        .setPhotoCount(selectMax)
                        .b(true)
                        .a(false)
                        .c(false)
                        .start(this, 233);
            }
        } else {
            showPhotoSourceDialog();
        }
    }

    /**
     * 选择图片来源
     */
    private void showPhotoSourceDialog() {
        // Bottom sheet whose two buttons pass 5 or 4 through SourceClickListener to the scanner as
        // "selectContent".
        sourceDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_opencv, null);
        choosePhotoButton = dialogView.findViewById(R.id.choosePhoto);
        takePhotoButton = dialogView.findViewById(R.id.takePhoto);
        cancelButton = dialogView.findViewById(R.id.btn_cancel);
        sourceDialog.setContentView(dialogView);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        // Stretches the sheet to the full screen width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        Window dialogWindow = sourceDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Lifts the bottom-anchored sheet 20 pixels above the screen edge.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        sourceDialog.show();
        choosePhotoButton.setOnClickListener(new SourceClickListener(5));
        takePhotoButton.setOnClickListener(new SourceClickListener(4));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourceDialog.dismiss();
            }
        });
    }

    /**
     * The scanned image comes back in onActivityResult under request code 99.
     */
    protected void startScan(int int2) {
        Intent intent2 = new Intent(UploadSealFile.this, ScanActivity.class);
        intent2.putExtra("selectContent", int2);
        startActivityForResult(intent2, 99);
    }

    /**
     * Starts the scanner only when camera permission is already granted; otherwise it just issues
     * the request under permissionRequestCode and returns without scanning.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void checkCameraPermission(int int2) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
            shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
        } else {
            startScan(int2);
        }
    }

    /**
     * 图片处理结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 233 with RESULT_OK takes the picker list. Request code 6 finishes the
        // activity whatever its result code. Request code 99 with RESULT_OK takes a single scanned
        // image.
        super.onActivityResult(requestCode, resultCode, data);
        // 判断返回码是否为OK
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                compressImages(selectedPhotos);
            }
        } else if (requestCode == 6) {
            finish();
        }
        if (requestCode == 99 && resultCode == RESULT_OK) {

            // The scanner returns a Uri under "scannedResult", which is turned into a file path
            // before compression.
            selectedPhotos.clear();
            Bundle bundle = data.getExtras();
            Uri scannedResult = (Uri) bundle.getParcelable("scannedResult");
            selectedPhotos.add(ImageFileUtil.getPath(this, scannedResult));
            compressImages(selectedPhotos);
        }
    }

    /**
     * Shows the loading dialog, compresses on the io scheduler with Luban into getImageDir(), then
     * handles the files on the main thread. Files below the ignoreBy threshold are left
     * uncompressed.
     */
    private void compressImages(final List<String> selectedPhotos) {
        loadingDialog.show();
        Flowable.just(selectedPhotos).observeOn(Schedulers.io()).
                map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> paths) throws Exception {
                        return Luban.with(UploadSealFile.this).load(paths)
                                .ignoreBy(100).setTargetDir(getImageDir()).get();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<List<File>>() {
                    @Override
                    public void onNext(List<File> files) {
                        for (File file : files) {
                            ImageBean bean = new ImageBean();
                            bean.setPath(file.getPath());
                            bean.setUrlProgress(0);
                            // 压缩完成，开始上传
                            File photo = new File(bean.getPath());
                            // The index is read before the add, so it equals the new bean's slot.
                            // For example, at size 3 the bean lands at 3 and its upload writes
                            // back into index 3.
                            int position = imageBeans.size();
                            imageBeans.add(imageBeans.size(), bean);
                            // Uploads start as soon as each file is compressed, before the grid is
                            // refreshed in onComplete.
                            uploadImage(photo, position);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A compression failure closes the loading dialog and adds no beans.
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShort(UploadSealFile.this, "图片压缩失败");
                    }

                    @Override
                    public void onComplete() {
                        // Uploads may still be running when the dialog closes a second later; the
                        // beans then show their url once the grid is next drawn.
                        imageAdapter.notifyDataSetChanged();
                        Message msg = new Message();
                        msg.what = 10003;
                        handler.sendMessageDelayed(msg, 1000);
                    }
                });
    }


    /**
     * Carries the scanner mode chosen in the source sheet.
     */
    private class SourceClickListener implements View.OnClickListener {
        private int source;

        public SourceClickListener(int source) {
            this.source = source;
        }

        @Override
        public void onClick(View v) {
            sourceDialog.dismiss();
            // Takes the major version from the release string, e.g. "8.1.0" gives 8; 6 and above
            // go through the runtime camera permission check.
            int ints = Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]);
            if (ints >= 6) {
                checkCameraPermission(source);
            } else {
                startScan(source);
            }
        }
    }

    /**
     * Ensures the compression directory exists. The mkdirs result is ignored, so the path is
     * returned whether or not the folder was created.
     */
    private String getImageDir() {
        String path = ImageFileUtil.compressDir;
        File downloadImageDir = new File(path);
        if (downloadImageDir.mkdirs()) {
        }
        return path;
    }

    public void uploadImage(File mImageFile, final int position) {
        MultipartBody part = buildImagePart(mImageFile);
        postImage(part, position);
    }

    /**
     * The position is a fixed index into imageBeans, so the list must not be reordered or shrunk
     * while uploads are pending. On success only the first returned entry is used, filling the
     * url, filePar and 100 percent progress.
     */
    private void postImage(MultipartBody part, final int position) {

        new BaseTask<List<SignetPicBean>>(this, HttpUtil.signet_upload(this).uploadFiles(part)).handleResponse(new BaseTask.ResponseListener<List<SignetPicBean>>() {
            @Override
            public void onSuccess(List<SignetPicBean> data) {
                imageBeans.get(position).url = data.get(0).getPath();
                imageBeans.get(position).setFilePar(data.get(0).getFilePar());
                imageBeans.get(position).setUrlProgress(100);
            }

            @Override
            public void onFail() {
                // Any failure offers a retry, which goes through resumeUploads.
                showRetryDialog();
            }
        });

    }

    private void showRetryDialog() {
        // Skips the dialog once the activity is finishing, so no window is attached to a closing
        // screen.
        if (!isFinishing()) {

            ThemeDialogUtils.showDialog(UploadSealFile.this, "", "当前网络比较差,请切换到网络较好的地点重新上传", new ThemeDialogUtils.ButtonClickListener() {
                @Override
                public void positiveButton() {

                    resumeUploads();
                }

                @Override
                public void negativeButton() {
                }
            }, true);
        }
    }

    /**
     * 继续上传
     */
    public void resumeUploads() {
        allUploaded = true;
        for (int i = 1; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).url == null) {
                allUploaded = false;
                if (imageBeans.get(i).getPath() != null) {
                    MultipartBody part = buildImagePart(getImageFile(i));
                    postImage(part, i);
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds the File from the stored path of the compressed image.
     */
    public File getImageFile(int position) {
        ImageBean bean = imageBeans.get(position);
        File file = new File(bean.getPath());
        return file;
    }

    /**
     * Wraps one file as a single "files" form part that carries the file's own name.
     */
    public static MultipartBody buildImagePart(File mImageFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestImage = RequestBody.create
                (MediaType.parse("multipart/form-data"), mImageFile);
        builder.addFormDataPart("files", mImageFile.getName(), requestImage);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Sends the strings prepared by collectUploadedUrls with the token and applyId, signed through
     * ApiSignUtils. The loading dialog shown by the confirm button is closed on every outcome.
     */
    private void submitApply() {
        CommonParams params = new CommonParams("", true);
        params.params.put("method", "com.shuige.flow.savefiles");
        params.params.put("token", UserPrefs2.getInstance(UploadSealFile.this).getToken());
        params.params.put("applyId", applyId);
        params.params.put("userdFiles", imageUrls);
        params.params.put("", filePars);
        HttpUtil.getmInstance(UploadSealFile.this).saveFiles(ApiSignUtils.signMapParams(params.params))
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        loadingDialog.dismiss();
                        // Code "0" counts as success: it flags the seal list screen, posts
                        // UpdateSealEvent for listeners and closes this screen.
                        if (response.body().getCode().equals("0")) {
                            ToastUtil.getInstance().showShort(UploadSealFile.this, "");
                            SealApplyActiv.setCurrentFragmentFlag();
                            EventBus.getDefault().post(new UpdateSealEvent());
                            finish();
                        } else {
                            loadingDialog.dismiss();
                            ToastUtil.getInstance().showShort(UploadSealFile.this, response.body().getMsg());
                            // Clears the joined strings so the next confirm builds them again from
                            // the beans.
                            resetUploadState();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // Network failures are only reported while the activity is still alive.
                        if (!isFinishing()) {

                            resetUploadState();
                            loadingDialog.dismiss();
                            ToastUtil.getInstance().showShort(UploadSealFile.this, getString(R.string.toastmsg));
                        }
                    }
                });
    }

    /**
     * Empties the strings sent by submitApply.
     */
    private void resetUploadState() {
        imageUrls = "";
        filePars = "";
        pendingText = "";
    }

    /**
     * Joins the urls with ',' and the filePars with '#' over images from index 1. Each image still
     * missing a url triggers resumeUploads and a toast instead.
     */
    private void collectUploadedUrls() {
        urlBuffer = new StringBuffer();
        filParBuffer = new StringBuffer();
        if (imageBeans != null && imageBeans.size() > 1) {
            for (int i = 1; i < imageBeans.size(); i++) {
                if (!TextUtils.isEmpty(imageBeans.get(i).url)) {
                    urlBuffer.append(imageBeans.get(i).url + ",");
                    filParBuffer.append(imageBeans.get(i).getFilePar() + "#");
                    if (i == imageBeans.size()) {
                        allUploaded = true;
                    }
                } else {
                    allUploaded = false;
                    resumeUploads();
                    ToastUtil.getInstance().showShort(UploadSealFile.this, "");
                }
            }
            imageUrls = null;
            if (!TextUtils.isEmpty(urlBuffer.toString())) {
                // Drops the trailing separator, e.g. "a,b," becomes "a,b". When no image has a
                // url, both strings stay null.
                imageUrls = urlBuffer.toString().substring(0, urlBuffer.toString().length() - 1);
            } else {
                imageUrls = null;
            }
            filePars = null;
            if (!TextUtils.isEmpty(filParBuffer.toString())) {
                filePars = filParBuffer.toString().substring(0, filParBuffer.toString().length() - 1);
            } else {
                filePars = null;
            }
        }
    }

    /**
     * Confirm is throttled to one accepted tap per second. collectUploadedUrls runs first, then
     * resumeUploads resets and recomputes allUploaded, so the submit decision rests on whether
     * every image from index 1 has a url.
     */
    private void setupConfirmListener() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageBeans.size() > 1) {
                    if (ThrottleTimer.isOneSecondElapsed()) {

                        loadingDialog.show();
                        collectUploadedUrls();
                        resumeUploads();
                        if (allUploaded) {
                            submitApply();
                        } else {
                            // Closes the dialog at once when some upload is still missing; the
                            // missing one was already restarted.
                            loadingDialog.dismiss();
                        }
                    }
                } else {
                    // With only the placeholder present, warns that a stamped image is needed,
                    // provided the activity is not finishing.
                    if (!isFinishing()) {

                        warningDialog.setTitle("");
                        warningDialog.setMessage("请添加盖章后的图片");
                        warningDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                warningDialog.dismiss();
                            }
                        });
                        warningDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while the loading dialog is showing. Otherwise it asks for
        // confirmation when images were added, and closing sets result code 3 for the caller.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (loadingDialog.isShowing()) {
                ToastUtil.getInstance().showShort(UploadSealFile.this, "正在上传中...请稍等片刻");
            } else if (imageBeans.size() > 1) {
                ThemeDialogUtils.showDialog(UploadSealFile.this, "", "当前正在上传盖章图片，确定退出？", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        setResult(3);
                        finish();
                    }

                    @Override
                    public void negativeButton() {
                    }
                });
            } else {
                setResult(3);
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops any multipart body held from an earlier visit.
        uploadBody = null;
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases Glide's memory cache and the helper's stored files, then recycles any bitmap a
        // bean still holds and clears its reference.
        Glide.get(this).clearMemory();//清理内存缓存 防止内存泄漏
        ImageFileUtil.clear();
        for (ImageBean bean : imageBeans) {
            if (bean.getBitmap() != null && bean.getBitmap() != null) {
                bean.getBitmap().recycle();
                bean.setBitmap(null);
            }
        }
    }


}
