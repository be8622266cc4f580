/*
 * Collects a text, optional copy recipients and photos, then sends them either as an approval
 * action or as a comment on the application named by the applyId extra. Photos take this path: the
 * permission popup, the PhotoPicker result with request code 233, Luban compression on an io
 * thread, then one multipart upload per image. Each ImageBean in images gets its url when its
 * upload succeeds, while a side thread advances its progress value. The handler redraws the
 * picture grid on messages 1, 10000 and 10002. Send submits only once every image has a url, and a
 * success posts an UpdateDataEvent and closes the screen.
 */
package com.example.xixinaccount.activity;

import android.Manifest;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.adapter.SignPicAdapter;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.event.UpdateDataEvent;
import com.example.xixinaccount.bean.request.OperationBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.ApproverSelectedEvent;
import com.example.yumingoffice.activity.newsealprocess.SelectPersonActivity;
import com.example.yumingoffice.baen.TransfetData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.example.yumingoffice.view.PhotoPickPopup;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.SettingsUtil;
import com.gj.base.lib.util.StringUtils;
import com.gj.base.lib.util.ToastHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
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
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;

public class AccountCommentActivity extends BaseActivity {

    private Handler handler;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.noScrollgridview)
    RecyclerView noScrollGridView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView; //选择的人

    @BindView(R.id.pic_layout)
    RelativeLayout pic_layout;
    @BindView(R.id.layout_copy)
    LinearLayout layout_copy;
    /**
     * Index 0 holds a placeholder with empty id, name and mobile that the adapter draws as the
     * add-recipient button; chosen recipients follow it.
     */
    private List<TransfetData> transferList = new ArrayList<>();
    TransferAdapter transferAdapter;
    ArrayList<String> selectedPhotos;
    /**
     * Starts as its own empty list, but after the first accepted recipient it becomes the same
     * object as transferList, so deletions in the adapter show up here too.
     */
    private List<TransfetData> selectedTransfers = new ArrayList<>();
    private PhotoPickPopup popupWindow;
    /**
     * Upload callbacks and the progress thread address entries by their index in this list, so
     * entries are only ever appended.
     */
    ArrayList<ImageBean> images;
    @Override
    public int getLayoutId() {
        return R.layout.activity_account_comment;
    }

    private String applyId = null;
    private String type = null;
    private boolean found = false;
    /**
     * Handler message codes: 10000 is sent when an upload returns a url, 10002 on each tick of the
     * progress thread.
     */
    private final int progressMessageWhat = 10000;
    private final int doneMessageWhat = 10002;

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
        tv_right.setText("发送");
        applyId = getIntent().getStringExtra("applyId");
        type = getIntent().getStringExtra("type");
        // Any non-null value of this extra switches to comment mode: the copy layout is hidden,
        // text becomes required and sending goes through submitComment.
        isComment = getIntent().getStringExtra("isComent");

        copyUserIds = new ArrayList<String>();


        if (isComment!=null){
            layout_copy.setVisibility(View.GONE);

        }else{
            layout_copy.setVisibility(View.VISIBLE);
        }
        // Only sets the title; an unknown value keeps the title from the layout. The same string
        // is later passed unchanged as the first argument of submitOperation.
        if (type != null) {
            switch (type) {
                case "agree":
                    tv_title.setText("同意");
                    break;
                case "refuse":
                    tv_title.setText("拒绝");
                    break;
                case "back":
                    tv_title.setText("打回");
                    break;
                case "marketPay":
                    tv_title.setText("标记支付");
                    break;
                case "marketRefund":
                    tv_title.setText("标记退款");
                    break;
                case "跳转":
                    tv_title.setText("评论");
                    break;
            }
        }

        images = new ArrayList<ImageBean>();
        selectedPhotos = new ArrayList<String>();

        TransfetData transfer = new TransfetData();
        transfer.setUserId("");
        transfer.setUserName("");
        transfer.setUserMobile("");
        // Inserted before the adapter is created, so the add button is always row 0.
        transferList.add(0, transfer);
        transferAdapter = new TransferAdapter(mActivity, transferList);
        recyclerView.setLayoutManager(new MyGridLayoutManger(mActivity, 2));
        recyclerView.setAdapter(transferAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //新建一个GridLayoutManager，有3列
        noScrollGridView.setLayoutManager(new GridLayoutManager(this,3));
        imageAdapter = new SignPicAdapter(mActivity, images);
        noScrollGridView.setAdapter(imageAdapter);
        noScrollGridView.setNestedScrollingEnabled(false);
        // Built in init on the main thread, so its callback runs there; the progress thread and
        // upload callbacks post here rather than touching views themselves.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Sent from onComplete of the compression, so this is the only case that also
                    // closes the compression dialog.
                    case 1:/*压缩完*/
                        pic_layout.setVisibility(View.VISIBLE);
                        Log.d("+++",images.size()+"");
                        dismissDialog();
                        imageAdapter.notifyDataSetChanged();
                        break;
                    case progressMessageWhat:
                        pic_layout.setVisibility(View.VISIBLE);
                        imageAdapter.notifyDataSetChanged();
                        break;
                    case doneMessageWhat:
                        pic_layout.setVisibility(View.VISIBLE);
                        imageAdapter.notifyDataSetChanged();
                        break;
                }
                return true;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the ended activity no longer receives events.
        EventBus.getDefault().unregister(mActivity);
    }

    @Override
    public View getReplaceView() {
        return null;
    }


    @Subscribe
    public void onEventMainThread(ApproverSelectedEvent event) {
        if (event != null) {
            found = false;
            TransfetData transfer = new TransfetData();
            transfer.setUserId(event.getUserId());
            transfer.setUserName(event.getUserName());
            transfer.setUserMobile(event.getUserMobile());

            for (TransfetData ite : selectedTransfers) {
                if (transfer.getUserId().equals(ite.getUserId())) {
                    found = true;
                }
            }
            if (!found) {
                transferList.add(transfer);
                // Aliases the two lists.
                selectedTransfers = transferList;
                transferAdapter.notifyDataSetChanged();
            }
        }
    }

    //选择相机和相册
    @OnClick({R.id.btn_pic, R.id.img_back, R.id.tv_right})
    public void listen(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_pic:
                showPhotoPopup();
                break;
            case R.id.tv_right:
                // Rebuilt on every send. When the lists are aliased, the first id is the
                // placeholder's empty one, dropped when there are at least two entries:
                // [placeholder, A] gives ["", A], then [A]. A lone entry is kept.
                copyUserIds.clear();
                for (TransfetData item : selectedTransfers) {
                    copyUserIds.add(item.getUserId());
                }
                if (copyUserIds.size() >= 2) {
                    copyUserIds.remove(0);
                }
                if (edit_content.getText().toString() != null && StringUtils.containsEmoji(edit_content.getText().toString())) {
                    ToastHelper.show(mActivity, "禁止使用表情");
                    return;
                }

                // Only comment mode requires text; approval mode allows an empty reason and sends
                // it as null.
                if (isComment!=null&& TextUtils.isEmpty(edit_content.getText().toString())){
                    ToastHelper.show(mActivity,"请输入评论内容");
                    return;
                }
                // allUploaded is recomputed from the image urls here, so a send waits until every
                // image has a url.
                allUploaded = true;
                for (ImageBean item : images) {
                    if (item.url == null) {
                        allUploaded = false;
                    }
                }
                if (allUploaded) {
                    // Joins the urls with commas, then cuts the trailing comma: urls a and b give
                    // "a,b," and then "a,b". With no images the buffer is empty and the string
                    // stays null.
                    imageUrls = new StringBuffer();
                    for (ImageBean item : images) {
                        imageUrls.append(item.url+",");
                    }
                    String images = null;
                    if (!TextUtils.isEmpty(imageUrls.toString())) {
                        images = imageUrls.toString().substring(0, imageUrls.toString().length() - 1);
                    }
                    if (isComment!=null){
                        submitComment(images);
                    }else {
                        submitWithCopies(type, images, copyUserIds);
                    }

                } else {
                    ToastHelper.show(mActivity, "图片尚未全部上传");

                }
                break;
        }
    }
    private List<String> copyUserIds = null;

    //审批同意、退回、打回
    private void submitWithCopies(String type, String images, List<String> transferList) {
        showDialogProgress(saveStr);

        OperationBean bean = new OperationBean("1.0.0");
        bean.setApplyId(applyId);
        // An empty field is sent as a null reason rather than an empty string.
        if (TextUtils.isEmpty( edit_content.getText().toString())) {
            bean.setReason(null);
        } else {
            bean.setReason( edit_content.getText().toString());
        }
        bean.setImageFiles(images);
        // Receives copyUserIds, already stripped of the placeholder entry.
        bean.setToCopyXixinUserIds(transferList);

        new BaseTask<FinanceInfoProcessBaseBean>(mActivity, HttpUtil.get_Account(mActivity).submitOperation(type,         bean,
                UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {

            @Override
            public void onSuccess(FinanceInfoProcessBaseBean data) {
                dismissDialog();
                // Posted before finish, so subscribers refresh their detail data while this screen
                // closes. A failure keeps the screen open with its text and images for another
                // try.
                postUpdateEvent();
                finish();
            }

            @Override
            public void onFail() {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "发送失败");
            }
        });

    }
private String isComment=null;


    //审批评论
    private void submitComment(String images) {
        showDialogProgress(saveStr);

        OperationBean bean = new OperationBean("1.0.0");
        bean.setApplyId(applyId);
        if (TextUtils.isEmpty( edit_content.getText().toString())) {
            bean.setContent(null);
        } else {
            bean.setContent( edit_content.getText().toString());
        }
        bean.setImageFiles(images);
        // Same request shape as submitWithCopies, but the text goes into content and no type or
        // copy list is sent.
        new BaseTask<FinanceInfoProcessBaseBean>(mActivity, HttpUtil.get_Account(mActivity).submitComment(bean, UserPrefs2
                .getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onSuccess(FinanceInfoProcessBaseBean data) {
                ToastUtil.getInstance().showShort(mActivity, "评论成功");
                dismissDialog();
                postUpdateEvent();
                finish();
            }

            @Override
            public void onFail() {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "评论失败");
            }
        });
    }

    private void postUpdateEvent() {
        EventBus.getDefault().post(new UpdateDataEvent("update", "Detail", ""));
    }

    /**
     * Draws the recipient list. Row 0 shows only the add button; the other rows show
     * "name<mobile>" and a delete icon.
     */
    class TransferAdapter extends BaseRecyclerAdapter<TransfetData> {

        public TransferAdapter(Context context, List<TransfetData> datas) {
            super(context, R.layout.item_transfer_item, datas);
        }


        @Override
        protected void convert(ViewHolder holder, final TransfetData item, final int position) {

            if (position == 0) {
                holder.setVisibility(R.id.tv_chaosong, View.VISIBLE);
                holder.setVisibility(R.id.tv_name, View.GONE);
                holder.setVisibility(R.id.pic_delete, View.GONE);

            } else {
                holder.setVisibility(R.id.tv_chaosong, View.GONE);
                holder.setVisibility(R.id.tv_name, View.VISIBLE);
                holder.setVisibility(R.id.pic_delete, View.VISIBLE);
                holder.setText(R.id.tv_name, transferList.get(position).getUserName() + "<" + transferList.get(position).getUserMobile() + ">");
            }
            // Bound on every row, but the delete icon is visible only from row 1, so the
            // placeholder can't be removed. The captured position stays correct because
            // notifyDataSetChanged rebinds every row after a removal.
            holder.setOnClickListener(R.id.pic_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transferList.remove(position);
                    notifyDataSetChanged();
                }
            });
            holder.setOnClickListener(R.id.tv_chaosong, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(mContext, SelectPersonActivity.class);
                    // Type 2 is passed to the picker, whose choice comes back as an
                    // ApproverSelectedEvent rather than as an activity result.
                    it.putExtra("type", 2);
                    startActivity(it);
                }
            });


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code given to PhotoPicker.start in the popup listener.
            case 233:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        //照片
                        selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        Log.d("------xxx111-----", selectedPhotos.get(0).toString());
                        compressImages(selectedPhotos);

                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Flowable.just emits the whole path list as one item, so onNext runs once with every
     * compressed file. Luban's ignoreBy(100) leaves files under 100 KB uncompressed.
     */
    private void compressImages(List<String> list) {
        showDialogProgress("正在压缩图片...");
        Flowable.just(list)//原图路径
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        //先压缩
                        return Luban.with(mActivity)
                                .load(list)
                                .ignoreBy(100)//压缩大小
                                .setTargetDir(getCompressDir())//压缩路径
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<List<File>>() {
                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        ToastHelper.show(mActivity, "图片压缩失败");
                    }

                    @Override
                    public void onNext(List<File> files) {
                        for (File file : files) {
                            ImageBean bean = new ImageBean();
                            bean.setPath(file.getPath());
                            bean.setUrlProgress(0);
                            File compressFile = new File(bean.getPath());
                            // Read before the add, so p is the index the new bean will hold.
                            int p = images.size() ;
                            images.add(images.size(), bean);

                            // Upload starts per file as soon as it is added, not after the whole
                            // batch.
                            uploadImage(compressFile, p);
                        }
                    }

                    @Override
                    public void onComplete() {
                        /*到这里是压缩完，要填充到RV*/
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        imageAdapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * Starts two things: a thread that raises the bean's progress by 2 every 200 ms and a real
     * upload. Unless the upload sets progress to 100 first, the bar reaches 100 after 50 ticks,
     * about 10 s. Progress alone never sets url, so sending still waits for the upload.
     */
    public void uploadImage(final File file, final int position) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                int send_progress = 0;
                boolean current_finished = false;
                while (true) {
                    if (images.get(position).getUrlProgress() == 100) {
                        current_finished = true;
                    }

                    if (current_finished || send_progress == 100) {
                        break;
                    }

                    send_progress = send_progress + 2;

                    images.get(position).setUrlProgress(send_progress);
                    handler.sendEmptyMessage(doneMessageWhat);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
        MultipartBody body = createFilePart(file);

        uploadPart(body, position);
    }

    /**
     * Builds a form body with a single part named "file", carrying the file under its own name.
     */
    public static MultipartBody createFilePart(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestfile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestfile);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    //图片拍照，上传，转URL
    private void uploadPart(MultipartBody body, final int position) {
        new BaseTask<String>(mActivity, HttpUtil.upload_down(mActivity).uploadFile(body)).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                // String concatenation turns a null response into the text "null", which still
                // counts as a url at send time.
                handleUrl(data);
            }

            public void handleUrl(String data) {
                images.get(position).url = "" + data;
                images.get(position).setUrlProgress(100);
                handler.sendEmptyMessage(progressMessageWhat);
            }

            @Override
            public void onFail() {
                // Skipped while the activity is finishing, so no toast or dialog appears on a
                // closing screen.
                if (!isFinishing()) {
                    ToastUtil.getInstance().showShort(mActivity, "erro");
                    showUploadFailedDialog();
                }
            }
        });
    }

    private void showUploadFailedDialog() {
        if (!isFinishing()) {
            // Confirming retries one failed image; dismissing leaves the images without urls, and
            // send keeps refusing.
            ThemeDialogUtils.showDialog(mActivity, "上传失败", "当前网络比较差,请切换到网络较好的地点重新上传", new ThemeDialogUtils.ButtonClickListener() {
                @Override
                public void positiveButton() {
                    retryFailedUploads();
                }

                @Override
                public void negativeButton() {

                }
            }, true);
        }
    }

    public void retryFailedUploads() {
        // Only a status value; listen recomputes it from the urls before every send.
        allUploaded = true;
        // This loop covers every image. It retries
        // only the first image with a null url and a path, then stops. allUploaded stays false
        // until a later call finds nothing left to retry.
        for (int i = 0; i < images.size(); i++) {

            if (images.get(i).url == null) {
                allUploaded = false;
                if (images.get(i).getPath() != null) {

                    // Re-reads the compressed file from the stored path; the earlier body is not
                    // kept.
                    MultipartBody body = createFilePart(getImageFile(i));

                    uploadPart(body, i);

                    break;
                }
            }
        }
    }

    public File getImageFile(int index) {
        ImageBean bean = images.get(index);

        File myFile = new File(bean.getPath());


        return myFile;
    }

    /**
     * The mkdirs result is ignored, so the same path with a trailing slash is returned whether the
     * folder was created or already existed.
     */
    private String getCompressDir() {
        String tempPath = StoragePaths.externalStorageRoot + StoragePaths.dcimSealSignDir + "/";
        File file = new File(tempPath);
        if (file.mkdirs()) {
        }
        return tempPath;
    }

    private SignPicAdapter imageAdapter;

    private void showPhotoPopup() {
        popupWindow = new PhotoPickPopup(mActivity, popupClickListener);
        // Anchored to the bottom centre of layout_container.
        popupWindow.showAtLocation((View) mActivity.findViewById(R.id.layout_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        //实现监听器
        public void onClick(View v) {
            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(mActivity);
            // The popup is dismissed on any item; only the gallery item leads anywhere.
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo:/*从图库选取*/
                    rxPermissions.request(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // Allows 6 photos per pick. From 24 images on, the cap is
                                        // 31 minus the count, so 26 images allow 5. From 31
                                        // images, no picker opens.
                                        int maxCount = 6;
                                        if (images.size() >= 24) {
                                            maxCount = 31 - images.size();
                                        }
                                        if (images.size()>=31){
                                            ToastHelper.show(mActivity,"限制上传30张");
                                        }else {
                                            PhotoPicker.builder()
                                                    .setPhotoCount(maxCount)
                                                    .b(true)
                                                    .a(false)
                                                    .c(false)
                                                    .start(mActivity, 233);
                                        }


                                    } else {
                                        // Shown when any of the three permissions is refused; the
                                        // positive button opens the app settings page.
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


            }


        }
    };

    private boolean allUploaded = true;
    /**
     * Rebuilt on each send that passes the url check.
     */
    private StringBuffer imageUrls = null;
}
