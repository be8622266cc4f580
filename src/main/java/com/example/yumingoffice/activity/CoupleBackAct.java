/*
 * Collects a feedback text and a set of photos capped at 30 by the picker launcher, uploads the
 * photos one at a time, then posts the text together with the returned file paths. Picked photos
 * go from the picker result through CompressImagesTask and compressImage into the static
 * ImageSelection.selectedImages list. The grid adapter displays that list and the upload reads
 * from it. Uploading is a chain: uploadNext sends one image through uploadFiles, and the response
 * callback calls uploadNext again until nothing is left, then calls submitFeedback. The counters
 * nextIndex and lastIndex, the retried flag and the joined path string are shared by these
 * methods, and resetUploadState must set them back before each new submission.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.GalleryActivity;
import com.example.yumingoffice.adapter.AlbumPicAdapter;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.sealsignbao.bean.ImageBean;
import com.example.yumingoffice.baen.UserPicBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.http.HttpsUtils;
import com.example.yumingoffice.http.ParamsInterceptor;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.net.GatewayApi;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.ClientCertHandler;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.ImageSelection;
import com.example.yumingoffice.uitl.SslHelper;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.example.yumingoffice.view.PhotoPickPopup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gj.base.lib.converter.ConverterFactories;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 意见反馈
 */
public class CoupleBackAct extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.add_content)
    EditText addContent;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.noScrollgridview)
    RecyclerView noScrollgridview;
    @BindView(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Collects every path returned by the upload responses, each with a trailing comma appended.
     */
    private List<String> uploadedPaths;
    ArrayList<String> selectedPhotos;// 从相册中选择的图片集合

    /**
     * Shown while compressing or uploading; onKeyDown checks isShowing so that Back is refused
     * while it is up.
     */
    Dialog loadingDialog;

    @BindView(R.id.llImage)
    ScrollView llImage;

    private int maxCount = 5;
    /**
     * Allows one retry per submission: retryUpload sets it and only resetUploadState clears it, so
     * a second failure anywhere in the chain shows uploadFailDialog.
     */
    private boolean retried = false;//是否重试过

    public ArrayList<ImageBean> images = null;

    private PhotoAdapter photoAdapter;
    private PhotoPickPopup photoPopup;

    /**
     * Failure notice whose cancel button is hidden in init; its OK action resets the upload
     * counters so the user can tap upload again.
     */
    private IosDialog uploadFailDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_couple_back;
    }

  
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // ImageSelection.selectedImages and AlbumPicAdapter.selectedPaths are static, so replacing
        // them here starts this screen with no selection carried over.
        selectedPhotos = new ArrayList<String>();
        photoAdapter = new PhotoAdapter();
        ImageSelection.selectedImages = new ArrayList<>();
        AlbumPicAdapter.selectedPaths = new ArrayList<>();

        uploadFailDialog = new IosDialog(this, getLayoutInflater());
        uploadedPaths = new ArrayList<>();

        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        uploadFailDialog.setCancelVisible(false);

        tvHeadmiddle.setText("意见反馈");
        icHeadleft.setImageResource(R.mipmap.ic_back);

        // Shows three photo cells per row; the adapter adds one extra cell for the add button.
        MyGridLayoutManger gridLayoutManger = new MyGridLayoutManger(this, 3);
        noScrollgridview.setLayoutManager(gridLayoutManger);

        noScrollgridview.setAdapter(photoAdapter);

        //监听输入框输入文字变化
        addContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            //当EditText的文本改变的时候调用
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //当输入框内容为0时，显示hint字样
                if (charSequence.length() == 0) {
                    ivHint.setVisibility(View.VISIBLE);
                } else{
                    ivHint.setVisibility(View.GONE);
                }
            }
            //在EditText的文本改变了之后调用
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.layout_return, R.id.tv_upload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_upload:
                // Blank or whitespace-only text is rejected. With photos, the counters are reset
                // and the chain starts at image 1, and the end of the chain calls submitFeedback.
                // Without photos the text is posted at once, and the loading dialog is not shown.
                if (addContent.getText().toString().trim().length() > 0) {
                    if (ImageSelection.selectedImages.size() > 0) {
                        loadingDialog.show();
                        resetUploadState();
                        uploadNext(nextIndex);
                    } else {
                        submitFeedback();
                    }
                } else {
                    showToast("反馈内容不能为空");
                }
                break;
        }
    }


    private void showPhotoPopup() {
        photoPopup = new PhotoPickPopup(this, popupClickListener);
        photoPopup.showAtLocation((View)findViewById(R.id.llImage),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            photoPopup.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo:

                    int maxSize;
                    // The picker limit keeps the total at 30: below 24 photos up to 6 may be
                    // added, and from 24 on only the remainder, e.g. 26 selected gives 30 - 26 =
                    // 4.
                    if (ImageSelection.selectedImages.size() >= 24) {
                        maxSize = 30 - ImageSelection.selectedImages.size();
                    } else {
                        maxSize = 6;
                    }

                    if (ImageSelection.selectedImages.size() >= 30)
                        showToast("限制上传30张");
                    else
                        me.iwf.photopicker.PhotoPicker.builder()
                                .setPhotoCount(maxSize)
                                .b(true)
                                .a(false)
                                .c(false)
                                .start(CoupleBackAct.this, 233);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result carrying data is handled. The chosen paths replace
        // selectedPhotos and are compressed off the UI thread, and the loading dialog stays up
        // until a compression callback dismisses it.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            loadingDialog.show();
            new CompressImagesTask().execute(new List[]{selectedPhotos});
        }
    }

    MultipartBody pendingBody = null;

    /**
     * Upload response paths, each followed by a comma, e.g. a,b, after two images; the copy
     * without its last comma goes into uploadedFiles.
     */
    private String uploadedPathsJoined = "";

    /**
     * Together with lastIndex, holds the 0-based index of the image last handed to getFilesAt, or
     * -1 before any.
     */
    private int pendingIndex = -1;
    private int lastIndex = -1;
    /**
     * uploadNext sets this when it starts an upload. The response handler clears it before calling
     * uploadNext and reads it afterwards to learn whether the chain has ended.
     */
    private boolean dispatched = false;

    /**
     * 图片压缩
     *
     * @param path 压缩图片路径
     */
    public void compressImage(String path) {
        // The result arrives through the callback. Each callback that gets a bitmap adds one
        // ImageBean and refreshes the grid, and every callback dismisses the loading dialog.
        final com.zxy.tiny.Tiny.BitmapCompressOptions options = new com.zxy.tiny.Tiny.BitmapCompressOptions();

        // On success the bitmap is saved under a name taken from the current time in milliseconds
        // and stored as basePath + name + ".jpeg". A null bitmap adds nothing and closes the
        // loading dialog.
        com.zxy.tiny.Tiny.getInstance().source(path).asBitmap().withOptions(options).compress(new com.zxy.tiny.callback.BitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap bitmap) {
                if (bitmap != null) {
                    String fileId = String.valueOf(System.currentTimeMillis());

                    ImageFileUtil.saveBitmap(bitmap, fileId);

                    ImageBean imageBean = new ImageBean();
                    imageBean.setPath(ImageFileUtil.saveDir + fileId + ".jpeg");

                    ImageSelection.selectedImages.add(imageBean);

                    loadingDialog.dismiss();
                    photoAdapter.notifyDataSetChanged();
                } else {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * 图片压缩异步任务
     */
    class CompressImagesTask extends AsyncTask {

        @Override
        protected Boolean doInBackground(Object[] objects) {
            return compressAll((List<String>[]) objects);
        }

        /**
         * Walks the activity's selectedPhotos field and hands each path to compressImage. A path
         * whose call throws gets a toast and the loop goes on. The result is always true.
         */
        protected Boolean compressAll(List<String>... params) {
            for (String path : selectedPhotos) {
                try {
                    compressImage(path);
                } catch (Exception ex) {
                    showToast("未能识别该图片");
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Object o) {
            onCompressFinished((Boolean) o);
        }

        /**
         * Empty hook that receives doInBackground's result on the UI thread.
         */
        protected void onCompressFinished(Boolean result) {
        }
    }

    /**
     * 照片Adapter
     */
    class PhotoAdapter extends RecyclerView.Adapter {

        /**
         * Every cell is created as a PhotoViewHolder, so this cast holds at each position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            bindItem((PhotoViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public PhotoViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CoupleBackAct.this).inflate(
                    R.layout.item_published_singal_item2, parent, false);
            return new PhotoViewHolder(view);
        }

        /**
         * @param position 项在列表中的位置，最后一项为添加按钮
         */
        public void bindItem(final PhotoViewHolder holder, final int position) {
            // The position equal to the image count is the trailing add cell. E.g. with 3 images,
            // positions 0-2 show photos and position 3 shows the add icon. With 30 images the add
            // cell at position 30 is hidden.
            if (position == ImageSelection.selectedImages.size()) {
                holder.photoView.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.ic_ideaadd));
                holder.deleteButton.setVisibility(View.GONE);
                if (position == 30) {
                    holder.photoView.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.GONE);
                }
            } else {
                // Each photo is shown from its compressed file path as a file URI.
                File file = new File(ImageSelection.selectedImages.get(position).getPath());

                //设置照片
                Uri uri = Uri.fromFile(file);
                holder.photoView.setImageURI(uri);

                holder.deleteButton.setVisibility(View.VISIBLE);
            }

        }

        /**
         * 获取列表项数量
         *
         * @return 照片数量加上添加按钮
         */
        @Override
        public int getItemCount() {
            return ImageSelection.selectedImages.size() + 1;
        }

        /**
         * Both the image and the delete icon send their clicks here, and the holder's position
         * decides what happens.
         */
        class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView deleteButton;
            SimpleDraweeView photoView;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                photoView = (SimpleDraweeView) itemView.findViewById(R.id.item_grida_image);
                deleteButton = (ImageView) itemView.findViewById(R.id.pic_delete);
                deleteButton.setOnClickListener(this);
                photoView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_grida_image:
                        // Tapping the add cell hides the keyboard and then shows the popup
                        // anchored to the bottom of llImage. Tapping a photo opens GalleryActivity
                        // with its index under ID.
                        if (getPosition() == ImageSelection.getSelectedImages().size()) {
                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(addContent.getWindowToken(), 0);
                            showPhotoPopup();

                        } else {
                            Intent intentImage= new Intent(CoupleBackAct.this, GalleryActivity.class);
                            intentImage.putExtra("ID", getPosition());
                            startActivity(intentImage);
                        }
                        break;
                    case R.id.pic_delete:
                        // Removes the image from the shared static list, so the upload chain and
                        // the gallery see the change. The full refresh rebinds the add cell at its
                        // new position.
                        ImageSelection.selectedImages.remove(getPosition());
                        notifyDataSetChanged();
                        break;
                }
            }
        }
    }


    /**
     * Builds a request map with method, sContent, token and sign, plus sFiles when a joined path
     * list exists. The sign comes from a different ApiSignUtils method in each case, computed over
     * the text, app id, secret, timestamp, token and version.
     */
    private void submitFeedback() {
        final CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.plate.suggest");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("sContent", addContent.getText().toString());
        String sign = "";

        if (!"".equals(uploadedFiles)&& uploadedFiles != null){
            commonParams.params.put("sFiles", uploadedFiles);
            sign = ApiSignUtils.signSFilesRequest(addContent.getText().toString(), uploadedFiles, commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        } else {
            sign = ApiSignUtils.signSaveContentRequest(addContent.getText().toString(), commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        }
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign", sign);

        // On success the screen closes. On failure only the dialog is dismissed, leaving the text
        // and photos in place for another try.
        new BaseTask<BaseResponse>(this, HttpUtil.getmInstance(this).submitSuggestion(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        loadingDialog.dismiss();
                        showToast("上传成功");
                        finish();
                    }

                    @Override
                    public void onFail() {
                        if (!CoupleBackAct.this.isFinishing())
                            loadingDialog.dismiss();
                    }
                });
    }

    // 取出指定位置的一张图片，并记录其位置
    public List<File> getFilesAt(int indexFrom) {
        // The list holds at most one file. If indexFrom is past the end, the list is empty and
        // pendingIndex and lastIndex keep their values.
        List<File> files = new ArrayList<>();
        for (int idx = indexFrom; idx < ImageSelection.selectedImages.size(); idx++) {
            ImageBean imageBean = ImageSelection.selectedImages.get(idx);
            files.add(new File(imageBean.getPath()));
            pendingIndex = idx;
            lastIndex = pendingIndex;
            break;
        }
        return files;
    }

    /**
     * Each file becomes a form part named files under its file name. An empty list makes build
     * throw IllegalStateException, since OkHttp requires at least one part.
     */
    public static MultipartBody buildMultipart(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("files", file.getName(), requestBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Puts the chain back at its start: nextIndex 1 with lastIndex -1 meets the lastIndex == next
     * - 2 gate in uploadNext for the first image. It also clears the retry flag and the joined
     * paths, but not uploadedPaths or uploadedFiles.
     */
    private void resetUploadState() {
        retried = false;
        pendingIndex = -1;
        lastIndex = -1;
        uploadedPathsJoined = "";
        nextIndex = 1;
    }

    /**
     * The comma-joined paths without the trailing comma; submitFeedback sends them as sFiles when
     * non-empty.
     */
    String uploadedFiles;

    /**
     * 1-based number of the next image to send; uploadNext increments it after dispatching and
     * retryUpload steps it back by one.
     */
    private int nextIndex = 1;

    private void uploadFiles(MultipartBody body) {
        // The client presents a client certificate through ClientCertHandler and checks servers
        // against the platform trust store, with 50-second connect, read and write timeouts.
        OkHttpClient okHttpClient = null;
        try {
            ClientCertHandler handler = new ClientCertHandler(SslHelper.createClientSocketFactory(mcontext.getApplicationContext()));
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .sslSocketFactory(handler, platformTrustManager())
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

                        // Every request through this client gets token and modify=false as form
                        // body fields.
                        @Override
                        public Map<String, String> getFormBodyParamMap() {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", UserPrefs2.getInstance(mcontext).getToken());
                            map.put("modify", "false");
                            return map;
                        }
                    }).connectTimeout(50L, TimeUnit.SECONDS)
                    .readTimeout(50L, TimeUnit.SECONDS)
                    .writeTimeout(50L, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.ehFileApiUrl)
                .addConverterFactory(ConverterFactories.create())
                .client(okHttpClient)
                .build();
        GatewayApi gatewayApi = retrofit.create(GatewayApi.class);
        Call<UserPicBean> call = gatewayApi.uploadUserPic(body);

        call.enqueue(new Callback<UserPicBean>() {
            @Override
            public void onResponse(Call<UserPicBean> call, Response<UserPicBean> response) {
                // A null body, a null data list and a network failure all lead to retryUpload. On
                // success the returned paths are appended and the next image is tried, and the
                // feedback is submitted only when uploadNext started nothing.
                UserPicBean message = response.body();
                if (message == null) {
                    loadingDialog.dismiss();
                    retryUpload();
                } else if (message.getData() == null) {
                    loadingDialog.dismiss();
                    retryUpload();
                } else {
                    for (UserPicBean.DataBean dataBean : message.getData()) {
                        uploadedPaths.add(dataBean.getPath() + ",");
                        uploadedPathsJoined += dataBean.getPath() + ",";
                    }
                    // Drops the last comma, e.g. a,b, becomes a,b.
                    StringBuffer buffer = new StringBuffer(uploadedPathsJoined);
                    buffer.replace(uploadedPathsJoined.length() - 1,
                            uploadedPathsJoined.length(), "");
                    uploadedFiles = buffer.toString();

                    // With two images, nextIndex is 3 after image 2's response. Size 2 fails the
                    // size >= next check, so dispatched stays false and the feedback is posted.
                    dispatched = false;
                    uploadNext(nextIndex);
                    if (!dispatched) {
                        submitFeedback();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserPicBean> call, Throwable t) {
                // Skipped while the activity is finishing, so no dialog or retry follows a closed
                // screen.
                if (!CoupleBackAct.this.isFinishing()) {
                    loadingDialog.dismiss();
                    retryUpload();
                }
            }
        });
    }

    /**
     * A null KeyStore makes the factory use the system's default trusted certificates. The first
     * X509TrustManager found is returned, and if there is none, NoSuchAlgorithmException is
     * thrown.
     */
    private static X509TrustManager platformTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new NoSuchAlgorithmException("No X509TrustManager available");
    }

    // 逐张上传：上一张上传完成后才上传下一张
    public void uploadNext(int next) {
        // The loop body does not depend on idx, so it acts at most once. It sends image next-1
        // only if that image exists and lastIndex shows image next-2 was the last one taken; e.g.
        // next 2 needs lastIndex 0. With no images the loop does not run and dispatched is left
        // unchanged.
        for (int idx = 0; idx < ImageSelection.selectedImages.size(); idx++) {
            if (ImageSelection.selectedImages.size() >= next &&
                    lastIndex == next - 2) {
                dispatched = true;
                MultipartBody body = buildMultipart(getFilesAt(next - 1));
                uploadFiles(body);
                nextIndex++;
                break;
            }
        }
    }

    /**
     * The first failure of a submission re-sends the same image. E.g. image 0 fails after
     * nextIndex became 2 and lastIndex 0; both step back to 1 and -1, so uploadNext(1) passes its
     * gate again. Any later failure shows uploadFailDialog unless the activity is finishing.
     */
    private void retryUpload() {
        if (!retried) {
            loadingDialog.show();
            retried = true;
            dispatched = false;
            nextIndex--;
            lastIndex--;
            uploadNext(nextIndex);
            if (dispatched) {
            }
        } else {
            if (!isFinishing()) {
                uploadFailDialog.setTitle("上传失败");
                uploadFailDialog.setMessage("当前网络比较差,请切换到网络较好的地点重新上传");
                uploadFailDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetUploadState();
                        uploadFailDialog.dismiss();
                    }
                });
                uploadFailDialog.show();
            }
        }
    }

    /**
     * 设置返回键退出，上传中时只提示
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed either way. While the loading dialog shows it only toasts; otherwise
        // the activity finishes with result code 3.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadingDialog.isShowing()) {
                showToast("正在上传中...请稍等片刻");
            } else{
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
        pendingBody = null;
        // Pairs with MobclickAgent.onPause in onPause for page statistics.
        MobclickAgent.onResume(this);
    }

    //回收释放掉所有的ImageBean   -- 资源回收
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //退出正对本地缓存图片清空处理
        ImageFileUtil.clear();

        // Recycles each bitmap still held by a selected ImageBean and nulls the reference so the
        // recycled bitmap is not drawn again.
        for (ImageBean imageBean : ImageSelection.selectedImages) {
            if (imageBean.getBitmap() != null && imageBean.getBitmap() != null) {
                imageBean.getBitmap().recycle();
                imageBean.setBitmap(null);
            }
        }

    }
}
