/*
 * Lets the user photograph or pick contract pages, compresses them with Luban, uploads each one as
 * a multipart file and then submits the uploaded URLs with a file name and contract type to create
 * a photo-sign contract. The shared imageList drives the grid adapter and keeps an empty "add"
 * tile as its last element, so every loop over real images stops one short of the end. Each upload
 * runs a background thread that fakes progress while the real request is in flight; the response
 * stores the server URL and forces progress to 100. Screen refreshes from that thread go through
 * the handler. The next button first validates the form, then requires every image to have a URL
 * before submitting, and a successful submit opens ContractPactSignActivity with the new contract
 * id.
 */
package com.example.xixincontract.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.adapter.SignPicAdapter;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.util.PickerUtil;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixincontract.bean.ContractData;
import com.example.xixincontract.bean.ContractTypeJsonData;
import com.example.xixincontract.bean.RefreshDicValEvent;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.PhotoPickPopup;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.util.EmojiUtil;
import com.gj.base.lib.util.PermissionPageUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;

public class ContractPicSignActivity extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.tv_contract_type)
    TextView tv_contract_type;
    @BindView(R.id.tv_file_name)
    TextView tv_file_name;
    /**
     * Real images are inserted before the trailing placeholder tile added in init, so index size()
     * - 1 is always the tile and indexes below it are photos.
     */
    ArrayList<ImageBean> imageList;
    /**
     * Replaced wholesale by the path list returned from the photo picker in onActivityResult.
     */
    ArrayList<String> selectedPhotos;
    private SignPicAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PhotoPickPopup popupWindow;
    private Dialog loadingDialog;
    /**
     * Built in init with a callback, so it runs on the looper of the thread that called init; the
     * progress thread posts here instead of touching the adapter directly.
     */
    private Handler handler;
    /**
     * Sent after an upload response stores its URL; like the progress code it only refreshes the
     * adapter.
     */
    private final int uploadDoneMsg = 10000;
    private final int uploadProgressMsg = 10002;
    /**
     * Cleared by collectUrls and uploadPendingImages whenever a real image has no URL yet; the
     * next button submits only while it is still true.
     */
    private boolean allUploaded = true;
    /**
     * Written by uploadPendingImages with the index of the upload it just started.
     */
    private int lastIndex = 0;//正在上传第下标的图片
    private ArrayList<String> imageUrls = new ArrayList<>();//预览调用网络路径集合
    MultipartBody requestBody = null;//上传文件的参数
    /**
     * With an enterprise account, a value of "0" blocks submission; it is overwritten from the
     * type-selection event.
     */
    private String processCount = "1";
    /**
     * Top level of the cascade picker; entry i here pairs with list i in typeChildLists.
     */
    private List<ContractTypeJsonData.ChildListBean> typeList = new ArrayList<>();
    private List<List<ContractTypeJsonData.ChildListBean>> typeChildLists = new ArrayList<>();
    /**
     * The id and isCommon of the chosen type, both taken from the event and sent with the contract
     * submission.
     */
    private int templateId;
    private String isCommon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_pic_sign;
    }

    /**
     * Dismisses the popup before asking for permissions, and only the Photo item is handled; any
     * other item just closes the popup.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.item_popupwindows_Photo:
                    //执行相机操作 需要 相机 和 读写 手机存储
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        // The list is capped at 31 entries (30 photos plus the
                                        // tile). Below 24 entries a pick may add 6; from 24 up it
                                        // may add 31 - size, e.g. 27 entries allows 4, which
                                        // brings the list to exactly 31.
                                        int num = 6;
                                        if (imageList.size() >= 24) {
                                            num = 31 - imageList.size();
                                        }
                                        // Once the list holds 31 or more entries no picker opens
                                        // and only a toast is shown.
                                        if (imageList.size() >= 31) {
                                            ToastHelper.show(mActivity, "");
                                        } else {
                                            // Request code 233 is the one onActivityResult matches
                                            // to read the selected photos.
                                            PhotoPicker.builder()
                                                    .setPhotoCount(num)
                                                    .b(true)
                                                    .a(false)
                                                    .c(false)
                                                    .start(mActivity, 233);
                                        }
                                    } else {
                                        // Any denied permission leads here; confirming opens the
                                        // system permission settings, declining does nothing.
                                        ThemeDialogUtils.showDialog(mActivity, "", "相机 或者 读写手机存储 权限被关闭，是否设置开启？", new ThemeDialogUtils.ButtonClickListener() {
                                            @Override
                                            public void positiveButton() {
                                                PermissionPageUtil.openPermissionSettings(mActivity, 1);
                                            }

                                            @Override
                                            public void negativeButton() {

                                            }
                                        });
                                    }
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Rebuilt on every collectUrls call; filePaths holds its contents without the trailing comma
     * and is what submitContract sends.
     */
    private StringBuffer urlBuffer = null;//存储上传图片返回的路径
    private String filePaths;

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated init from failing.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
        BaseApplication.getInstance().addActivity(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//虚拟键盘默认不弹出窗口

        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        loadingDialog = DialogUtil.createLoadingDialog(mActivity);
        imageList = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        // The placeholder "add" tile; it has neither a URL nor a path and must stay last.
        ImageBean bean = new ImageBean();//添加图片控件
        imageList.add(imageList.size(), bean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Three-column grid of thumbnails; the tile takes the next free cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SignPicAdapter(mActivity, imageList);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        loadContractTypes();
        //上传图片成功   添加图片集合
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case uploadDoneMsg:
                        adapter.notifyDataSetChanged();
                        break;
                    case uploadProgressMsg://更新进度条
                        adapter.notifyDataSetChanged();
                        break;
                    // Sent from compressImages onComplete, so this closes the "compressing" dialog
                    // once all picked photos have been queued.
                    case 1:// 选择图片成功后 压缩
                        Log.d("+++", imageList.size() + "");
                        dismissDialog();
                        adapter.notifyDataSetChanged();
                        break;
                }
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ImageBean>() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder viewHolder, int position) {
                // The last position is the tile; with two photos the list has 3 entries and
                // position 2 opens the photo popup.
                if (imageList.size() == position + 1) {
                    showPopup();
                } else {
                    // Progress below 100 means no response has marked the image done, so tapping
                    // restarts its upload; at 100 the tap opens the preview.
                    if (imageList.get(position).getUrlProgress() < 100) {
                        File file = new File(imageList.get(position).getPath());
                        uploadImage(file, position);
                    } else {
                        openImagePager(position);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request 233 is processed; the returned paths go straight to
        // compression.
        if (resultCode == RESULT_OK && requestCode == 233) {//选择图片
            if (data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                Log.d("", selectedPhotos.get(0).toString());
                compressImages(selectedPhotos);
            }
        }
    }

    /**
     * 打开预览
     *
     * @param pos 点击图片的下标
     */
    protected void openImagePager(int pos) {
        // Each image contributes its server URL if it has one, otherwise its local path; the tile
        // has neither and is left out.
        imageUrls.clear();
        for (ImageBean bean : imageList) {
            if (!TextUtils.isEmpty(bean.url)) {
                imageUrls.add(bean.url);
            } else if (!TextUtils.isEmpty(bean.getPath())) {
                imageUrls.add(bean.getPath());
            }
        }
        Intent intent = new Intent(ContractPicSignActivity.this, ImagePagerSealBaoActivity.class);

        intent.putExtra("image_urls",
                imageUrls);
        intent.putExtra("image_index", pos);

        startActivity(intent);
    }

    /**
     * mkdirs returns false when the folder already exists, so its result is ignored and the path
     * is returned either way.
     */
    private String getCompressDir() {
        String compressPath = StoragePaths.externalStorageRoot
                + StoragePaths.dcimSealSignDir + "/";
        File file = new File(compressPath);
        if (file.mkdirs()) {
            // 创建上传压缩文件的目录
        }
        return compressPath;
    }

    /**
     * Starts a fake progress thread and the real upload together; the real response ends the fake
     * one by setting the item's progress to 100.
     */
    public void uploadImage(final File file, final int index) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int pro = 0;
                // Adds 2 every 200 ms, so without a response the bar reaches 100 after 50 steps,
                // about 10 seconds, and the loop then stops on its own.
                for (; ; ) {
                    if (imageList.get(index).getUrlProgress() == 100) {
                        pro = 100;
                    }
                    if (pro == 100) {
                        break;
                    }
                    //模拟上传进度
                    pro += 2;
                    imageList.get(index).setUrlProgress(pro);
                    handler.sendEmptyMessage(uploadProgressMsg);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
        // The request is built and sent on the calling thread while the progress thread runs.
        MultipartBody body = buildMultipartBody(file);
        uploadFile(body, index);
    }

    /**
     * Skipped while the activity is finishing; confirming retries uploadPendingImages, which
     * resends the first image still lacking a URL.
     */
    private void showNetworkErrorDialog() {
        if (!mActivity.isFinishing()) {
            ThemeDialogUtils.showDialog(mActivity, "", "当前网络比较差,请切换到网络较好的地点重新上传", new ThemeDialogUtils.ButtonClickListener() {
                @Override
                public void positiveButton() {
                    uploadPendingImages();
                }

                @Override
                public void negativeButton() {

                }
            }, true);
        }

    }

    private void compressImages(List<String> paths) {
        showDialogProgress("正在压缩图片...");
        // Compression runs on the io scheduler and results come back on the main thread, where the
        // list and adapter are changed.
        Flowable.just(paths)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        List<File> files = null;
                        // Luban's synchronous get returns one file per input; images under 100 KB
                        // are passed through uncompressed, and output goes to getCompressDir.
                        files = Luban.with(mActivity)
                                .load(list)
                                .ignoreBy(100)
                                .setTargetDir(getCompressDir())
                                .get();
                        return files;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.subscribers.DisposableSubscriber<List<File>>() {
                    @Override
                    public void onNext(List<File> files) {
                        addCompressed(files);
                    }

                    public void addCompressed(List<File> files) {
                        for (File file : files) {
                            ImageBean bean = new ImageBean();
                            bean.setPath(file.getPath());
                            bean.setUrlProgress(0);
                            File file1 = new File(bean.getPath());
                            // Taken before the insert, size() - 1 is the slot the new image will
                            // occupy; with only the tile present it is 0, and after inserting the
                            // list is image then tile.
                            int index = imageList.size() - 1;
                            imageList.add(imageList.size() - 1, bean);
                            // Every compressed file starts uploading right away, so several
                            // uploads can be in flight at once.
                            uploadImage(file1, index);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "图片压缩失败");
                    }

                    @Override
                    public void onComplete() {
                        // Message 1 makes the handler dismiss the compression dialog after all
                        // files have been added.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void showPopup() {
        // Anchored at the bottom centre of the base layout's container view; its clicks go to
        // popupClickListener.
        popupWindow = new PhotoPickPopup(mActivity, popupClickListener);
        popupWindow.showAtLocation((View) mActivity.findViewById(com.gj.base.lib.R.id.container),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestBody = null;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber registered in init, then recycles any bitmap an image still
        // holds and clears the reference.
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
        ImageFileUtil.clear();
        for (ImageBean bean : imageList) {
            if (bean.getBitmap() != null && bean.getBitmap() != null) {
                bean.getBitmap().recycle();
                bean.setBitmap(null);
            }
        }
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.layout_return, R.id.tv_contract_type, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_contract_type:
                PickerUtil.showCascadePicker(mActivity, tv_contract_type, "", typeList, typeChildLists);
                break;
            case R.id.tv_next:
                // Taps closer together than the throttle allows are ignored, so one press cannot
                // submit twice.
                if (!ThrottleTimer.isOneSecondElapsed())
                    break;
                // Checks run in order (name, type, no slash, no emoji, remaining count), and the
                // first one that fails shows its toast and stops.
                if (TextUtils.isEmpty(tv_file_name.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请输入文件名");
                    break;
                }
                if (TextUtils.isEmpty(tv_contract_type.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请选择合同类型");
                    break;
                }
                if (tv_file_name.getText().toString().contains("/")) {
                    ToastUtil.getInstance().showShort(mActivity, "请输入正确格式的文件名称");
                    break;
                }
                if (EmojiUtil.containsEmoji(tv_file_name.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "禁止使用表情");
                    break;
                }
                if (UserPrefs.isHasEnt() && processCount.equals("0")) {
                    ToastUtil.getInstance().showShort(mActivity, "");
                    break;
                }
                // More than one entry means at least one photo besides the tile.
                if (imageList.size() > 1) {
                    // collectUrls builds filePaths, and uploadPendingImages recomputes
                    // allUploaded; submission happens only when no real image lacks a URL.
                    collectUrls();
                    uploadPendingImages();
                    if (allUploaded) {
                        submitContract(filePaths);
                    }
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "请上传所需签发文件");
                }

                break;
        }
    }

    /**
     * Keeps the id and isCommon of the chosen type; processCount is replaced only when the event
     * carries one, otherwise the previous value stays.
     */
    @Subscribe
    public void onEventMainThread(RefreshDicValEvent o) {
        if (o != null) {
            templateId = o.getId();
            isCommon = o.getIsCommon();
            if (o.getProcessCount() != null) {
                processCount = o.getProcessCount();
                //用于判断当前剩余发起数是否充足
            }
        }
    }


    /**
     * 提交合同数据
     */
    private void submitContract(String image_url) {
        // Sends the file name with slashes removed, the comma-joined upload URLs, the type id as
        // text and isCommon; the parameter map is signed with ApiSignUtils before the call.
        showDialogProgress(saveStr);
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.flow.photoSignProcess");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        params.params.put("fileName", tv_file_name.getText().toString().replace("/", ""));
        params.params.put("filePath", image_url);
        params.params.put("isCommonType", isCommon);
        params.params.put("contractTemplateBussinessType", templateId + "");
        // Only accounts without an enterprise add the isUserLogin flag.
        if (!UserPrefs.isHasEnt()) {
            params.params.put("isUserLogin", "yes");
        }
        new BaseTask<ContractData>(mActivity, HttpUtil.get_Contract(mActivity).submitPhotoSign(ApiSignUtils.signMapParams(params.params)))
                .handleResponse(new BaseTask.ResponseListener<ContractData>() {
                    @Override
                    public void onSuccess(ContractData o) {
                        ContractPicSignActivity.this.dismissDialog();
                        // A null result only closes the dialog and does not move on to the next
                        // screen.
                        if (o != null) {
                            startActivity(new Intent(mActivity, ContractPactSignActivity.class)
                                    .putExtras(setBundle(o))
                            );

                        }
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.getInstance().showShort(ContractPicSignActivity.this.mActivity, "");
                        ContractPicSignActivity.this.dismissDialog();
                    }
                });
    }

    @NonNull
    private Bundle setBundle(ContractData o) {
        Bundle bundle = new Bundle();
        bundle.putString("contractId", o.getContractId());
        bundle.putString("fileName", tv_file_name.getText().toString().replace("/", ""));
        bundle.putString("contractType", tv_contract_type.getText().toString());
        bundle.putString(AppConstants.fromFileSignType, "state_pic");
        return bundle;
    }

    /**
     * 获取合同类型树
     */
    private void loadContractTypes() {
        // The only call is from init; an empty type tree or a failed request closes the activity,
        // because no contract can be created without a type.
        showDialogProgress(loadingStr);
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.flow.contractTypeTree");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        new BaseTask<ContractTypeJsonData>(mActivity, HttpUtil.get_Contract(mActivity).getContractTypeTree(ApiSignUtils.signMapParams(params.params)))
                .handleResponse(new BaseTask.ResponseListener<ContractTypeJsonData>() {
                    @Override
                    public void onSuccess(ContractTypeJsonData o) {
                        ContractPicSignActivity.this.dismissDialog();
                        if (CollectionUtil.isEmpty(o.getChildList())) {
                            ToastUtil.getInstance().showShort(ContractPicSignActivity.this.mActivity, "您暂无任何合同类型的使用权限，请联系系统管理员");
                            ContractPicSignActivity.this.finish();
                        } else {
                            buildTypeLists(o.getChildList());
                        }

                    }

                    @Override
                    public void onFail() {
                        ContractPicSignActivity.this.dismissDialog();
                        ToastUtil.getInstance().showShort(ContractPicSignActivity.this.mActivity, "您暂无任何合同类型的使用权限，请联系系统管理员");
                        ContractPicSignActivity.this.finish();
                    }
                });
    }

    /**
     * 构建类型树
     */
    private void buildTypeLists(List<ContractTypeJsonData.ChildListBean> childList) {
        // Keeps the server's list itself as the first level, so typeList and typeChildLists have
        // matching indexes.
        typeList = childList;
        if (CollectionUtil.isNotEmpty(childList)) {
            for (int i = 0; i < childList.size(); i++) {
                ArrayList<ContractTypeJsonData.ChildListBean> childListBeen = new ArrayList<>();
                if (!CollectionUtil.isEmpty(childList.get(i).getChildList())) {
                    for (int k = 0; k < childList.get(i).getChildList().size(); k++) {
                        ContractTypeJsonData.ChildListBean dataBean = new ContractTypeJsonData.ChildListBean();
                        dataBean.setDicName(childList.get(i).getChildList().get(k).getDicName());
                        dataBean.setId(childList.get(i).getChildList().get(k).getId());
                        dataBean.setIsCommon(childList.get(i).getChildList().get(k).getIsCommon());
                        dataBean.setProcessCount(childList.get(i).getChildList().get(k).getProcessCount());
                        childListBeen.add(dataBean);
                    }
                    ContractTypeJsonData.ChildListBean dataBean = new ContractTypeJsonData.ChildListBean();
                    dataBean.setDicName("");
                    dataBean.setId(-1);
                    dataBean.setIsCommon("");
                    dataBean.setProcessCount("");
                    childListBeen.add(0, dataBean);
                    //如果二级列表为空
                } else {
                    ContractTypeJsonData.ChildListBean dataBean = new ContractTypeJsonData.ChildListBean();
                    dataBean.setDicName("");
                    dataBean.setId(0);
                    dataBean.setIsCommon("");
                    dataBean.setProcessCount("");
                    childListBeen.add(dataBean);
                }
                // Appended without clearing; the only caller is the one-time load from init.
                typeChildLists.add(childListBeen);
            }
        }
    }

    /**
     * 是否都上传了图片
     */
    private void collectUrls() {
        urlBuffer = new StringBuffer();
        if (imageList != null && imageList.size() > 0) {
            // The bound size() - 1 skips the trailing tile.
            for (int i = 0; i < imageList.size() - 1; i++) {  //刨除最后一个+ 即最有一个不是图片
                if (!TextUtils.isEmpty(imageList.get(i).url)) {
                    urlBuffer.append(imageList.get(i).url + ",");
                    if (i == imageList.size() - 1) {
                        allUploaded = true;
                    }
                } else {
                    allUploaded = false;
                    uploadPendingImages();
                    ToastUtil.getInstance().showShort(mActivity, "");
                }
            }
            filePaths = null;
            // Drops the trailing comma: URLs a and b give "a,b," and then "a,b"; when no image has
            // a URL filePaths stays null.
            if (!TextUtils.isEmpty(urlBuffer.toString())) {
                filePaths = urlBuffer.toString().substring(0, urlBuffer.toString().length() - 1);
            } else {
                filePaths = null;
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadPendingImages() {
        allUploaded = true;
        for (int i = 0; i < imageList.size() - 1; i++) {
            if (imageList.get(i).url == null) {
                allUploaded = false;
                if (imageList.get(i).getPath() != null) {
                    File file = getImageFile(i);
                    MultipartBody body = buildMultipartBody(file);
                    uploadFile(body, i);
                    lastIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Wraps the file as the single form part named "file", keeping its file name; it uses no
     * activity state.
     */
    public static MultipartBody buildMultipartBody(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart(
                "file",
                file.getName(),
                requestBody
        );
        builder.setType(MultipartBody.FORM);
        MultipartBody requestBody1 = builder.build();
        return requestBody1;
    }

    /**
     * 输入下标返回文件
     */
    public File getImageFile(int pos) {
        ImageBean bean = imageList.get(pos);
        return new File(bean.getPath());
    }

    /**
     * On success the URL is stored and progress set to 100, which also ends the fake progress
     * thread for that image. On failure, unless the activity is finishing, a toast and the retry
     * dialog are shown.
     */
    private void uploadFile(MultipartBody body, final int index) {
        new BaseTask<String>(mActivity, HttpUtil.upload_down(mActivity).uploadFile(body)).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String o) {
                handleUrl(o);
            }

            public void handleUrl(String url) {
                imageList.get(index).url = url + "";
                imageList.get(index).setUrlProgress(100);
                //保存服务器返回的文件路径
                handler.sendEmptyMessage(uploadDoneMsg);
            }

            @Override
            public void onFail() {
                if (!ContractPicSignActivity.this.mActivity.isFinishing()) {
                    ToastUtil.getInstance().showShort(ContractPicSignActivity.this.mActivity, "erro");
                    showNetworkErrorDialog();
                }
            }
        });
    }

}
