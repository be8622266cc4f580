/*
 * Lets the user pick or scan photos of stamped documents, compresses them, uploads each one and
 * then submits the collected server paths against an application id. Picked paths arrive in
 * onActivityResult and go to compressAndUpload, which compresses them on an io thread with Luban.
 * Each resulting file is inserted before the trailing placeholder in imageBeans and sent by
 * uploadPart, whose success callback writes the returned url and filePar back into the bean at
 * that index. imageBeans is shared by the grid adapter, the upload callbacks and the confirm
 * handler; its last element stays the add-picture cell, so the loops stop at size minus one.
 * Confirm runs collectUrls, then uploadPending, and submits only while allUploaded is still true.
 */
package com.example.yumingoffice.activity.seals;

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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.adapter.SignPicAdapter;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.SignetPicBean;
import com.example.yumingoffice.baen.UpdateSealEvent;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.example.yumingoffice.view.PhotoPickPopup;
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

public class UploadSealFilesActiv extends BaseActivity {

    /**
     * Picked images in insertion order, followed by one empty placeholder bean; the indexes passed
     * to uploadPart are positions in this list.
     */
    ArrayList<ImageBean> imageBeans;
    private Handler handler;
    private SignPicAdapter adapter;
    /**
     * Paths handed to compressAndUpload; the gallery result replaces this list, while a scan
     * result clears it and adds one path.
     */
    ArrayList<String> selectedPhotos;
    Dialog loadingDialog;
    private PhotoPickPopup popupWindow;
    /**
     * Reused on every preview: cleared and refilled with the beans' non-empty paths.
     */
    private ArrayList<String> imageUrls;
    /**
     * Read from the intent extras; it stays null when the intent carries no extras, and it is sent
     * as is by submitApply.
     */
    String applyId;
    /**
     * 图片
     */
    @BindView(R.id.noScrollgridview)
    RecyclerView noScrollgridview;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    private IosDialog tipDialog;
    /**
     * Server urls joined with commas by collectUrls; null when no bean has a url.
     */
    private String uploadedFiles;

    /**
     * filePar values joined with '#' by collectUrls, in the same order as uploadedFiles.
     */
    private String uploadedFilePars;

    /**
     * Request code used when asking for the camera permission.
     */
    private int permissionRequestCode = 5;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // getExtras() returns null when nothing was put into the intent, hence the check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            applyId = bundle.getString("applyId");
        }
        tipDialog = new IosDialog(UploadSealFilesActiv.this, this.getLayoutInflater());
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);

        tipDialog.setCancelVisible(false);
        tv_title.setText("盖章文件上传");
        selectedPhotos = new ArrayList<>();
        imageBeans = new ArrayList<>();
        imageUrls = new ArrayList<>();
        // the trailing empty item acts as the "add picture" cell
        ImageBean bean = new ImageBean();
        // Adding at index size() on an empty list appends, so the placeholder is element 0 before
        // any picture exists.
        imageBeans.add(imageBeans.size(), bean);

        adapter = new SignPicAdapter(UploadSealFilesActiv.this, imageBeans);
        noScrollgridview.setLayoutManager(new MyGridLayoutManger(this, 4));
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setNestedScrollingEnabled(false);

        setupConfirmClick();



        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ImageBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The last position is the placeholder: with two photos the list has size 3, so
                // tapping position 2 opens the source chooser and tapping 0 or 1 previews.
                if (imageBeans.size() == position + 1) {
                    chooseImageSource();
                } else {
                    previewImage(position);
                }
            }
        });

        // what 10000 refreshes the grid and what 10003 closes the loading dialog;
        // compressAndUpload posts 10003 one second after its batch finishes.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 10000:
                        adapter.notifyDataSetChanged();
                        break;
                    case 10003:
                        loadingDialog.dismiss();
                        break;
                }
                return true;
            }
        });

        // Glide loads are paused while the grid scrolls and resumed once it settles.
        noScrollgridview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(UploadSealFilesActiv.this).resumeRequests();
                } else {
                    Glide.with(UploadSealFilesActiv.this).pauseRequests();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /**
     * The placeholder has no path and is skipped, so index po lines up with the preview list only
     * while every earlier bean has a path.
     */
    protected void previewImage(int po) {

        imageUrls.clear();
        for (ImageBean bean : imageBeans) {
            if (!TextUtils.isEmpty(bean.getPath())) {
                imageUrls.add(bean.getPath());
            }
        }
        Intent intent = new Intent(UploadSealFilesActiv.this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", po);
        UploadSealFilesActiv.this.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_upload_seal_file;
    }

    /**
     * More than one bean means at least one picture was added, so the user must confirm; either
     * way the activity finishes with result code 3.
     */
    @OnClick(R.id.tv_back)
    public void back() {
        if (imageBeans.size() > 1) {
            ThemeDialogUtils.showDialog(UploadSealFilesActiv.this, "",
                    "当前正在上传盖章图片，确定退出？", new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void negativeButton() {
                        }

                        @Override
                        public void positiveButton() {
                            setResult(3);
                            finish();
                        }
                    });
        } else {
            setResult(3);
            finish();
        }
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * An opencv setting of 0 shows the gallery popup; any other value shows the action sheet that
     * leads to ScanActivity.
     */
    private void chooseImageSource() {
        if (UserPrefs2.getInstance(UploadSealFilesActiv.this).getOpencv() == 0) {
            popupWindow = new PhotoPickPopup(UploadSealFilesActiv.this, popupClickListener);
            popupWindow.showAtLocation((View) findViewById(R.id.llImage),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            showSelectDialog();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is the request code given to PhotoPicker in popupClickListener.
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            if (data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                compressAndUpload(selectedPhotos);
            }
        }

        // 99 is the request code used by startScan; the scanned image comes back as a Uri and is
        // turned into a file path.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            selectedPhotos.clear();
            Uri uri = data.getExtras().getParcelable("scannedResult");
            Log.d("", ImageFileUtil.getPath(UploadSealFilesActiv.this, uri));
            selectedPhotos.add(ImageFileUtil.getPath(UploadSealFilesActiv.this, uri));
            compressAndUpload(selectedPhotos);
        }
    }

    /**
     * Shows the loading dialog, compresses the paths on an io thread, then inserts and uploads the
     * results on the main thread; the dialog is closed by the delayed handler message, not by the
     * uploads finishing.
     */
    private void compressAndUpload(List<String> paths) {
        loadingDialog.show();

        Flowable
                .just(paths)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // Compressed files are written to getCompressDir(); ignoreBy(100) sets the
                        // size threshold below which Luban keeps a file as it is.
                        return Luban.with(UploadSealFilesActiv.this)
                                .load(list)
                                .ignoreBy(100)
                                .setTargetDir(getCompressDir())
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<List<File>>() {
                    @Override
                    public void onNext(List<File> files) {
                        saveFiles(files);
                    }

                    private void saveFiles(List<File> files) {
                        for (File file : files) {
                            ImageBean bean = new ImageBean();
                            bean.setPath(file.getPath());
                            bean.setUrlProgress(0);
                            File url = new File(bean.getPath());
                            // Computed before the insert: with only the placeholder, size is 1, so
                            // uploadIndex is 0, the bean goes to index 0 and the placeholder moves
                            // to index 1.
                            int uploadIndex = imageBeans.size() - 1;
                            imageBeans.add(imageBeans.size() - 1, bean);
                            // Each file is uploaded as soon as it is inserted; the fixed index
                            // lets its response land on the right bean even when responses arrive
                            // out of order.
                            uploadFile(url, uploadIndex);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                        // The grid is refreshed once for the whole batch, and the loading dialog
                        // closes one second later through handler message 10003.
                        adapter.notifyDataSetChanged();
                        Message message = new Message();
                        message.what = 10003;
                        handler.sendMessageDelayed(message, 1000);
                    }
                });
    }

    public void uploadFile(File path, int index) {
        uploadPart(buildMultipart(path), index);
    }

    MultipartBody requestBody = null;

    /**
     * Wraps one file in a form-type multipart body under the part name "files", using the file's
     * own name as the filename.
     */
    public static MultipartBody buildMultipart(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);
        builder.addFormDataPart("files", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }


    /**
     * Creates the compression directory when it is absent so Luban can write into it, and returns
     * its path either way.
     */
    private String getCompressDir() {
        String compressDir = ImageFileUtil.compressDir;
        File file = new File(compressDir);
        boolean b = file.mkdirs();
        return compressDir;
    }

    /**
     * Sends one multipart body; on success the first returned SignetPicBean fills url, filePar and
     * a progress of 100 on the bean at index; on failure a dialog offers a retry through
     * uploadPending.
     */
    private void uploadPart(MultipartBody multipartBody, int index) {
        new BaseTask<>(UploadSealFilesActiv.this, HttpUtil.signet_upload(UploadSealFilesActiv.this).uploadFiles(multipartBody))
                .handleResponse(new BaseTask.ResponseListener<List<SignetPicBean>>() {
                    @Override
                    public void onSuccess(List<SignetPicBean> response) {
                        handleSignets(response);
                    }

                    @Override
                    public void onFail() {
                        showNetworkPoorDialog();
                    }


                    private void handleSignets(List<SignetPicBean> response) {
                        // Only element 0 of the response is read, matching the single file per
                        // request.
                        imageBeans.get(index).url = response.get(0).getPath();
                        imageBeans.get(index).setFilePar(response.get(0).getFilePar());
                        imageBeans.get(index).setUrlProgress(100);
                    }
                });
    }

    private void showNetworkPoorDialog() {
        // The dialog is skipped once the activity is finishing so it isn't shown over a closing
        // window.
        if (!isFinishing()) {
            ThemeDialogUtils.showDialog(UploadSealFilesActiv.this, "",
                    "当前网络比较差,请切换到网络较好的地点重新上传", new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void negativeButton() {

                        }

                        @Override
                        public void positiveButton() {
                            uploadPending();
                        }
                    }, true);

        }
    }

    /**
     * Written by uploadPending and collectUrls and read by the confirm handler to decide whether
     * to submit.
     */
    boolean allUploaded = true;

    /**
     * Walks the non-placeholder beans; any bean without a url clears allUploaded, and the first
     * such bean that has a path is re-sent before returning, so each call retries at most one
     * file.
     */
    public void uploadPending() {
        allUploaded = true;
        for (int i = 0; i < imageBeans.size() - 1; i++) {
            if (imageBeans.get(i).url == null) {
                allUploaded = false;
                // A bean with neither url nor path still counts as not uploaded, but there is no
                // file to send, so the scan moves on.
                if (imageBeans.get(i).getPath() == null) {
                    continue;
                }
                File file = getFileAt(i);
                MultipartBody body = buildMultipart(file);
                uploadPart(body, i);
                return;
            }
        }
    }

    public File getFileAt(int index) {
        ImageBean bean = imageBeans.get(index);
        File file = new File(bean.getPath());
        return file;
    }

    private Dialog actionSheetDialog;
    private View dialogView;
    private Button choosePhotoButton;
    private Button takePhotoButton;
    private Button cancelButton;

    /**
     * 增加从相机或相册选择的对话框
     */
    private void showSelectDialog() {
        // Builds a bottom action sheet as wide as the screen and lifted 20 pixels, then wires its
        // three buttons.
        actionSheetDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_opencv, null);

        choosePhotoButton = (Button) dialogView.findViewById(R.id.choosePhoto);
        takePhotoButton = (Button) dialogView.findViewById(R.id.takePhoto);
        cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);

        actionSheetDialog.setContentView(dialogView);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        Window window = actionSheetDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 20;
        window.setAttributes(lp);
        actionSheetDialog.show();

        // 5 for choosing a photo and 4 for taking one; the value reaches ScanActivity as the
        // "selectContent" extra.
        choosePhotoButton.setOnClickListener(new PickSourceListener(5));
        takePhotoButton.setOnClickListener(new PickSourceListener(4));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
            }
        });
    }


    /**
     * Carries the chosen source type from the button to the permission check or the scan.
     */
    private class PickSourceListener implements View.OnClickListener {
        private int sourceType;

        public PickSourceListener(int sourceType) {
            this.sourceType = sourceType;
        }

        @Override
        public void onClick(View v) {
            actionSheetDialog.dismiss();
            // Takes the major version from the release string, so "8.1.0" gives 8; at 6 or above
            // the camera permission is checked first.
            if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) >= 6) {
                checkCameraPermission(sourceType);
            } else {
                startScan(sourceType);
            }
        }
    }

    /**
     * Posts the token, applyId and the joined urls and filePar values, signed by ApiSignUtils;
     * code "0" marks the apply screen, posts UpdateSealEvent and finishes, while any other code or
     * a failure shows the toastmsg text.
     */
    private void submitApply() {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("method", "com.shuige.flow.savefiles");
        commonParams.params.put("token", UserPrefs2.getInstance(mcontext).getToken());
        commonParams.params.put("applyId", applyId);
        commonParams.params.put("userdFiles", uploadedFiles);
        commonParams.params.put("", uploadedFilePars);
        HttpUtil.getmInstance(mcontext).saveSealFiles(ApiSignUtils.signMapParams(commonParams.params)).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                if (response.body().getCode().equals("0")) {
                    showToast("");
                    SealApplyActiv.setCurrentFragmentFlag();
                    EventBus.getDefault().post(new UpdateSealEvent());
                    finish();
                } else {
                    loadingDialog.dismiss();
                    showToast(getString(R.string.toastmsg));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                    showToast(getString(R.string.toastmsg));
                }
            }
        });
    }

    StringBuffer urlBuffer = null;
    StringBuffer filParBuffer = null;

    /**
     * Rebuilds both buffers from the non-placeholder beans: with A(u1, p1), B(u2, p2) and the
     * placeholder it yields "u1,u2" and "p1#p2"; a bean without a url clears allUploaded and
     * triggers a retry.
     */
    private void collectUrls() {
        urlBuffer = new StringBuffer();
        filParBuffer = new StringBuffer();
        // With no beans the buffers stay empty and uploadedFiles and uploadedFilePars keep their
        // earlier values.
        if (imageBeans == null || imageBeans.size() <= 0)
            return;

        for (int i = 0; i < imageBeans.size() - 1; i++) {
            if (!TextUtils.isEmpty(imageBeans.get(i).url)) {
                urlBuffer.append(imageBeans.get(i).url + ",");
                filParBuffer.append(imageBeans.get(i).getFilePar() + "#");
                if (i == imageBeans.size() - 1) {
                    allUploaded = true;
                }
            } else {
                allUploaded = false;
                uploadPending();
                ToastUtil.getInstance().showShort(this, "");
            }
        }

        uploadedFiles = null;
        // The trailing separator is cut off; an empty buffer leaves the field null.
        if (!TextUtils.isEmpty(urlBuffer.toString())) {
            uploadedFiles = urlBuffer.toString().substring(0, urlBuffer.toString().length() - 1);
        } else {
            uploadedFiles = null;
        }

        uploadedFilePars = null;
        if (!TextUtils.isEmpty(filParBuffer.toString())) {
            uploadedFilePars = filParBuffer.toString().substring(0, filParBuffer.toString().length() - 1);
        } else {
            uploadedFilePars = null;
        }
    }

    /**
     * Confirm needs at least one picture; otherwise the tip dialog asks the user to add one.
     */
    private void setupConfirmClick() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageBeans.size() > 1) {
                    loadingDialog.show();
                    collectUrls();
                    uploadPending();
                    // collectUrls and uploadPending have just recomputed allUploaded, so
                    // submission happens only when every bean has a url; otherwise the loading
                    // dialog closes and the retries continue.
                    if (allUploaded)
                        submitApply();
                    else
                        loadingDialog.dismiss();
                } else {
                    if (!isFinishing()) {
                        tipDialog.setTitle("");
                        tipDialog.setMessage("请添加盖章后的图片");
                        tipDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        });
                        tipDialog.show();
                    }
                }
            }
        });
    }


    /**
     * The picker normally allows 9 photos; from 292 beans the limit shrinks to 301 minus size, so
     * at 295 beans it allows 6, and at 301 picking is refused.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            popupWindow.dismiss();
            int maxCount = 9;
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo:
                    if (imageBeans.size() >= 292) {
                        maxCount = 301 - imageBeans.size();
                    }
                    if (imageBeans.size() >= 301) {
                        ToastUtil.getInstance().showShort(UploadSealFilesActiv.this, "");
                        return;
                    }
                    PhotoPicker.builder().setPhotoCount(maxCount).b(true).a(false).c(false).start(UploadSealFilesActiv.this, 233);
                    break;
            }
        }
    };

    /**
     * Opens ScanActivity with the chosen source type; its result returns to onActivityResult under
     * request code 99.
     */
    protected void startScan(int preference) {
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("selectContent", preference);
        startActivityForResult(intent, 99);
    }


    /**
     * When the camera permission is missing, it is requested under permissionRequestCode and the
     * scan isn't started on this path; when it is granted, the scan starts right away.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void checkCameraPermission(int i) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
            this.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);

        } else {
            startScan(i);
        }
    }

    /**
     * The back key is always consumed here: while the loading dialog shows it only toasts,
     * otherwise it follows the same exit rules as back().
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadingDialog.isShowing()) {
                showToast("正在上传中...请稍等片刻");
            } else {
                if (imageBeans.size() > 1) {
                    ThemeDialogUtils.showDialog(UploadSealFilesActiv.this, "",
                            "当前正在上传盖章图片，确定退出？", new ThemeDialogUtils.ButtonClickListener() {
                                @Override
                                public void negativeButton() {
                                }

                                @Override
                                public void positiveButton() {
                                    setResult(3);
                                    finish();
                                }
                            });
                } else {
                    setResult(3);
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onResume() {
        super.onResume();
        // requestBody is cleared on each resume.
        requestBody = null;
        MobclickAgent.onResume(this);
    }

    /**
     * Clears Glide's memory cache and ImageFileUtil, then recycles and drops any bitmap the beans
     * still hold.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
        ImageFileUtil.clear();
        for (ImageBean imageBean : imageBeans) {
            if (imageBean.getBitmap() == null) {
                continue;
            }
            if (imageBean.getBitmap() != null) {
                imageBean.getBitmap().recycle();
                imageBean.setBitmap(null);
            }
        }
    }

}
