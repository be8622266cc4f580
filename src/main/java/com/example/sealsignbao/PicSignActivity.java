/*
 * Collects photos for an image-based signing document, compresses them, uploads each one and then
 * submits the uploaded URLs under a file name. The grid's list of ImageBean items ends with a
 * placeholder entry that opens the photo-source popup. Picked paths come back in onActivityResult
 * and are compressed with Luban on an I/O thread. Each compressed file is inserted just before the
 * placeholder and uploaded, while a background thread raises a simulated progress value. A Handler
 * on the main thread refreshes the adapter for those background updates. The next-step button
 * checks the name, gathers URLs into picPaths, retries a missing upload, and submits only when no
 * photo is left without a URL; on success it opens PactSignActivity.
 */
package com.example.sealsignbao;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.adapter.SignPicAdapter;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.bean.PicPathData;
import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.bean.request.RequestSavePicBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.PhotoPickPopup;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.util.PermissionPageUtil;
import com.gj.base.lib.util.TextCheckUtil;
import com.gj.base.lib.util.ToastHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class PicSignActivity extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_file_name)
    TextView tv_file_name;
    @BindView(com.gj.base.lib.R.id.container)
    LinearLayout container;

    /**
     * Invariant: the last entry is the "add" placeholder created in init; photos are only ever
     * inserted before it, so loops stop at size() - 1 and an index captured for an earlier photo
     * stays valid.
     */
    ArrayList<ImageBean> imageBeans;  //图片列表
    ArrayList<String> selectedPaths;  //选择的图片地址列表
    private SignPicAdapter imageAdapter;
    private PhotoPickPopup popupMenu;
    private Dialog progressDialog;
    /**
     * Message codes for the handler: progressWhat is sent by each simulated progress tick and
     * refreshWhat by a finished upload; both only refresh the grid, and code 1 comes from
     * compression completing.
     */
    private final int refreshWhat = 10000, progressWhat = 10002;
    /**
     * Recomputed by uploadPendingImage: true only when no photo before the placeholder has a null
     * url; onClick submits only while it is true.
     */
    private boolean allUploaded = true;
    private int lastUploadIndex = 0;
    private ArrayList<String> imageUrls = new ArrayList<>();
    MultipartBody requestBody = null;
    /**
     * Created in init on the main thread, so its callback runs there and background threads can
     * ask for adapter refreshes through it.
     */
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_sign;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        BaseApplication.getInstance().addActivity(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        tvHeadmiddle.setText("照片上传");
        text_right.setText("下一步");
        icHeadleft.setImageResource(R.mipmap.ic_back);

        progressDialog = DialogUtil.createLoadingDialog(mActivity);

        imageBeans = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        ImageBean imageBean = new ImageBean();
        // Adds the placeholder at index 0; with an empty list the grid shows only this tile, and
        // tapping it opens the picker popup.
        imageBeans.add(imageBeans.size(), imageBean);//添加item图标
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Three tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        imageAdapter = new SignPicAdapter(mActivity, imageBeans);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case refreshWhat:
                        imageAdapter.notifyDataSetChanged();//刷新列表

                        break;

                    case progressWhat:
                        imageAdapter.notifyDataSetChanged();//刷新列表

                        break;

                    // Sent from the compression subscriber's onComplete, which closes the
                    // "compressing" dialog after every compressed file has been inserted.
                    case 1:
                        Log.d("+++", imageBeans.size() + "");
                        dismissDialog();
                        imageAdapter.notifyDataSetChanged();
                        break;
                }
                return true;
            }
        });

        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<ImageBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int postion) {
                // The last position is always the placeholder, so tapping it adds photos rather
                // than viewing one.
                if (imageBeans.size() == postion + 1) {
                    showPopupMenu();
                } else if (imageBeans.get(postion).getUrlProgress() < 100) {
                    File filePath = new File(imageBeans.get(postion).getPath());
                    uploadFile(filePath, postion);
                } else {
                    openImagePager(postion);
                }
            }
        });
    }

    /**
     * ActivityResult 处理 Picker 返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取新发现的张片列表
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {//获取图片
                //获取返回的图片列表
                selectedPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                Log.d("------xxx111-----", selectedPaths.get(0).toString());
                compressImages(selectedPaths);
            }
        }
    }

    /**
     * 查看大图
     *
     * @param position
     */
    protected void openImagePager(int position) {
        // Builds the pager list, preferring the uploaded url and falling back to the local path;
        // beans with neither are skipped, so position matches the list only when every earlier
        // bean contributed an entry.
        imageUrls.clear();
        for (ImageBean imageBean : imageBeans) {
            if (!TextUtils.isEmpty(imageBean.url)) {
                imageUrls.add(imageBean.url);
            } else if (!TextUtils.isEmpty(imageBean.getPath())) {
                imageUrls.add(imageBean.getPath());
            }
        }

        Intent intent = new Intent(this, ImagePagerSealBaoActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    private String getSaveDirectory() {
        String saveDirectory = StoragePaths.externalStorageRoot + StoragePaths.dcimSealSignDir + "/";
        File saveDir = new File(saveDirectory);
        // mkdirs also returns false when the folder already exists; the result is ignored and the
        // path, with its trailing slash, is returned either way.
        boolean dirCrested = saveDir.mkdirs();
        return saveDirectory;
    }

    public void uploadFile(final File filePath, final int index) {
        //模拟进度
        new Thread(new Runnable() {

            @Override
            public void run() {
                int progress = 0;
                while (true) {
                    // uploadBody's success handler sets progress to 100, which ends this loop
                    // early.
                    if (imageBeans.get(index).getUrlProgress() == 100) {
                        progress = 100;
                    }

                    if (progress == 100) {
                        return;
                    }

                    // Steps of 2 every 200 ms reach 100 after 50 ticks, about 10 seconds; at that
                    // point the bean reads 100 even if the real upload has not returned.
                    progress += 2;

                    imageBeans.get(index).setUrlProgress(progress);
                    handler.sendEmptyMessage(progressWhat);

                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();

        // The real upload starts right after the thread, without waiting for it.
        MultipartBody body = buildMultipartBody(filePath);
        uploadBody(body, index);
    }

    private void showUploadFailedDialog() {
        if (!isFinishing()) {
            ThemeDialogUtils.showDialog(mActivity, "上传失败",
                    "当前网络比较差,请切换到网络较好的地点重新上传",
                    new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void negativeButton() {

                        }

                        @Override
                        public void positiveButton() {
                            // Retries the first photo still lacking a url, which is not
                            // necessarily the one whose upload just failed.
                            uploadPendingImage();
                        }
                    }, true);
        }
    }

    /**
     * 压缩图片
     *
     * @param list
     */
    private void compressImages(List<String> list) {
        showDialogProgress("正在压缩图片...");
        // Flowable.just emits the whole path list once, so onNext receives all compressed files in
        // a single list.
        Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        return Luban.with(PicSignActivity.this.mActivity)              //当前上下文，
                                .load(list)                        //传递
                                .ignoreBy(100)
                                .setTargetDir(getSaveDirectory())                           //文件路径
                                .get();

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.subscribers.DisposableSubscriber<List<File>>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "图片压缩失败");
                    }

                    @Override
                    public void onComplete() {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                        imageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(List<File> list) {
                        // Runs on the main thread before onComplete, so all beans are inserted
                        // before the dialog is dismissed.
                        addCompressedImages(list);
                    }

                    public void addCompressedImages(List<File> imgs) {
                        for (File file : imgs) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setPath(file.getPath());
                            imageBean.setUrlProgress(0);

                            File filePath = new File(imageBean.getPath());
                            // The new bean lands where the placeholder was: with only the
                            // placeholder (size 1) the photo goes to index 0 and the placeholder
                            // moves to 1.
                            int postion = imageBeans.size() - 1;
                            imageBeans.add(imageBeans.size() - 1, imageBean);//　插入图片，添加到图标前面
                            // Each compressed photo starts its own upload immediately, keyed by
                            // the index it was just inserted at.
                            uploadFile(filePath, postion);
                        }
                    }
                });
    }

    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            // The popup is closed before the permission request, so the system dialog is not shown
            // over it.
            popupMenu.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo:
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    // With several permissions, RxPermissions emits true only when
                                    // all of them are granted.
                                    if (granted) {
                                        // Up to 6 photos per pick; from 24 entries on, the count
                                        // is 31 minus the list size, e.g. 28 entries (27 photos
                                        // plus placeholder) allow 3 more, so the total stays at
                                        // most 30.
                                        int selectCount = 6;
                                        if (imageBeans.size() >= 24) {
                                            selectCount = 31 - imageBeans.size();
                                        }

                                        // 31 entries means 30 photos plus the placeholder, the
                                        // upper limit.
                                        if (imageBeans.size() >= 31) {
                                            ToastHelper.show(mActivity, "限制上传30张");
                                        } else {
                                            PhotoPicker.builder()
                                                    .setPhotoCount(selectCount)
                                                    .b(true)
                                                    .a(false)
                                                    .c(false)
                                                    .start(mActivity, 233);
                                        }
                                    } else {
                                        ThemeDialogUtils.showDialog(mActivity,
                                                "提示", "相机 或者 读写手机存储 权限被关闭，是否设置开启？",
                                                new ThemeDialogUtils.ButtonClickListener() {

                                                    @Override
                                                    public void positiveButton() {
                                                        // Sends the user to the app's settings page so the
                                                        // denied permissions can be enabled.
                                                        PermissionPageUtil.openSettings(mActivity, 1);
                                                    }

                                                    @Override
                                                    public void negativeButton() {

                                                    }
                                                });
                                    }
                                }
                            });
                    break;
            }
        }
    };

    /**
     * Filled by collectUploadedPaths and read by submitPicSign, so it must be collected right
     * before submitting.
     */
    private List<PicPathData> picPaths = new ArrayList<>();

    private void showPopupMenu() {
        // A new popup is built on each tap; popupClickListener dismisses it through this field.
        popupMenu = new PhotoPickPopup(mActivity, popupClickListener);
        popupMenu.showAtLocation((View) mActivity.findViewById(com.gj.base.lib.R.id.container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestBody = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageFileUtil.clear();
        // Recycles any bitmaps held by the beans so their memory is released when the screen
        // closes.
        for (final ImageBean bean : imageBeans) { //清空图片
            if (bean.getBitmap() != null && bean.getBitmap() != null) {
                bean.getBitmap().recycle();
                bean.setBitmap(null);
            }
        }
    }

    @OnClick({R.id.text_right, R.id.layout_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.text_right:
                // The file name must be non-empty and pass TextCheckUtil before any upload or
                // submit happens.
                if (TextUtils.isEmpty(tv_file_name.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请输入文件名");
                    return;
                }
                if (TextCheckUtil.isIllegal(tv_file_name.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请输入正确格式的文件名称");
                    return;
                }
                // More than one entry means at least one photo besides the placeholder.
                if (imageBeans.size() > 1) {

                    collectUploadedPaths();

                    // This call resets allUploaded and sets it false if any photo still has a null
                    // url, so the check below decides on the current state.
                    uploadPendingImage();

                    if (allUploaded) {
                        submitPicSign();
                    }
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "请上传所需签发文件");
                }
                break;
        }
    }

    /**
     * 图片上传提交
     */
    private void submitPicSign() {
        showDialogProgress(saveStr);

        // The process id is sent as an empty string. The token comes from UserPrefs2.
        RequestSavePicBean requestSavePicBean = new RequestSavePicBean("1.0.0");
        requestSavePicBean.setName(tv_file_name.getText().toString());
        // Carries the urls just gathered by collectUploadedPaths.
        requestSavePicBean.setPicPaths(picPaths);
        requestSavePicBean.setProcessId("");
        new BaseTask<>(mActivity, HttpUtil.get_sealbao(mActivity).savePicDocument(requestSavePicBean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object baseBean) {
                        handleBean((SignatureDocumentBaseBean) baseBean);
                    }

                    public void handleBean(SignatureDocumentBaseBean bean) {
                        dismissDialog();
                        // A null result only closes the dialog, leaving the user on this screen.
                        if (bean != null) {
                            Intent intent = new Intent(mActivity, PactSignActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("pactbean", bean);
                            // Tells PactSignActivity that the document came from this photo flow.
                            bundle.putString(AppConstants.fromFileSignType, "state_pic");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }

    private void collectUploadedPaths() {
        // Cleared first so repeated presses of the button do not add the same urls twice.
        picPaths.clear();
        if (imageBeans != null && imageBeans.size() > 0) {
            // Stops before the last index to skip the placeholder.
            for (int i = 0; i < imageBeans.size() - 1; i++) {
                if (!TextUtils.isEmpty(imageBeans.get(i).url)) {
                    picPaths.add(new PicPathData(imageBeans.get(i).url));
                    if (i == imageBeans.size() - 1) {
                        allUploaded = true;
                    }
                } else {
                    // Runs once for every photo without a url, each time retrying an upload and
                    // showing the wait toast.
                    allUploaded = false;
                    uploadPendingImage();
                    ToastUtil.getInstance().showShort(mActivity, "图片尚未全部上传，请等待");
                }
            }
        }
    }

    public void uploadPendingImage() {
        // Starts optimistic, then is cleared by the first photo whose url is still null.
        allUploaded = true;
        for (int i = 0; i < imageBeans.size() - 1; i++) {
            if (imageBeans.get(i).url == null) {
                allUploaded = false;
                if (imageBeans.get(i).getPath() != null) {
                    // Uploads only the first pending photo that has a local path and then stops;
                    // later ones are retried on a later press or failure dialog.
                    MultipartBody body = buildMultipartBody(getImageFile(i));
                    uploadBody(body, i);
                    lastUploadIndex = i;
                    break;
                }
            }
        }
    }

    public static MultipartBody buildMultipartBody(File file) {
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        // The file becomes the part body; the part is named "file" and carries the file's own
        // name.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    public File getImageFile(int position) {
        ImageBean imageBean = imageBeans.get(position);
        File filePath = new File(imageBean.getPath());
        return filePath;
    }

    /**
     * 文件上传
     *
     * @param body
     * @param index
     */
    private void uploadBody(MultipartBody body, final int index) {
        // Sends one photo and, on success, stores the returned string in the bean at index.
        new BaseTask<>(mActivity, HttpUtil.upload_down(mActivity).upload(body))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object url) {
                        handleUrl((String) url);
                    }

                    public void handleUrl(String url) {
                        // Once url is set, both collectUploadedPaths and uploadPendingImage treat
                        // this photo as uploaded.
                        imageBeans.get(index).url = "" + url;
                        // Setting 100 also stops the simulated progress thread for this index.
                        imageBeans.get(index).setUrlProgress(100);
                        handler.sendEmptyMessage(refreshWhat);
                    }

                    @Override
                    public void onFail() {
                        // Skips the toast and dialog when the activity is already closing.
                        if (!isFinishing()) {
                            ToastUtil.getInstance().showShort(mActivity, "erro");
                            showUploadFailedDialog();
                        }
                    }
                });
    }

}
