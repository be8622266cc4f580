/*
 * Lists the registration files the server returns for the current token. For files not yet
 * handled, a tap opens the file-selection screen, and the whole set is submitted once no file has
 * flag "0". Every resume and every pull-to-refresh calls loadSignDocs, whose result refills
 * fileBeans in place. On submit, onClick turns each bean into an UpFileBean, and
 * submitRegistration sends that list as JSON together with the listjson string from the starting
 * intent, then opens RunOnceSignActivity.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.RunOnceSignActivity;
import com.example.onlyrunone.adapter.IcFileAdapter;
import com.example.onlyrunone.onlybean.ICFileBean;
import com.example.onlyrunone.onlybean.UpFileBean;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.ToastUtil;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ICRegistActivity extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    private IcFileAdapter adapter;
    public static ICRegistActivity instance = null;
    private Bundle extras;
    /**
     * Cleared at the start of each submit tap, so repeated taps do not send duplicate entries.
     */
    List<UpFileBean> upFileList = null;
    List<ICFileBean> fileBeans = null;
    /**
     * JSON string from the listjson extra, sent unchanged as registryStockholderInfosJsonString.
     * It stays empty when the extra or the whole extras bundle is missing.
     */
    private String  listJson = "";
    private Gson gson;
    private GsonBuilder gsonBuilder;
    /**
     * Reset to false at the start of every submit check.
     */
    private Boolean hasUnuploaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_icregist;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        instance = this;
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("工商登记");
        text_right.setText("提交");
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        extras = getIntent().getExtras();
        if (extras != null) {
            listJson = extras.getString("listjson");
            if (listJson == null) {
                listJson = "";
            }
        }
        upFileList = new ArrayList<>();
        fileBeans = new ArrayList<>();
        // The adapter is given this list object; updateDocList refills the same object and then
        // notifies the adapter.
        adapter = new IcFileAdapter(mActivity, fileBeans);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));//为RecyclerView设置一个布局管理器
        recyclerView.setAdapter(adapter);//为RecyclerView设置适配器

        ptrDefaultFrameLayout.setPtrHandler(new PtrDefaultHandler() {//为刷新控件设置监听
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadSignDocs();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ICFileBean>() {//为adapter设置点击回调
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Flags "1" and "2" only show a toast. Any other value, including "0", opens
                // SelectCompanyFilesActivity, and the list reloads in onResume when this screen
                // comes back.
                if(fileBeans.get(position).getAlreadFlag().equals("1")){
                    ToastUtil.show(mActivity,"该文件已上传");
                }else if(fileBeans.get(position).getAlreadFlag().equals("2")){
                    ToastUtil.show(mActivity,"该文件已发送");
                }else{
                    Intent signIntent = new Intent(mActivity,SelectCompanyFilesActivity.class);//跳转到选择文件的页面
                    startActivity(signIntent);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Reloads on every return to this screen, for example after a file was chosen in
        // SelectCompanyFilesActivity, so the flags checked on submit are current.
        super.onResume();
        showLoading();
        loadSignDocs();

    }

    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }

    @OnClick({R.id.layout_return, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;

            case R.id.text_right:
                // The check stops at the first bean with flag "0"; beans with "1", "2" or any
                // other flag count as done.
                hasUnuploaded = false;
                upFileList.clear();
                for(ICFileBean bean : fileBeans){
                    if(bean.getAlreadFlag().equals("0")){
                        hasUnuploaded = true;
                        break;
                    }
                }

                if(hasUnuploaded){
                    ToastUtil.show(mActivity,"您还有文件未上传，请全部上传");
                }else{
                    // Example: two beans, one with pages a.png and b.png and one with c.png, give
                    // two UpFileBean entries whose page strings are "a.png,b.png" and "c.png".
                    for (int i=0;i<fileBeans.size();i++){
                        upFileList.add(new UpFileBean(fileBeans.get(i).getFlagId(),fileBeans.get(i).getSignDocuments().getPdfPath(),buildSignPagePaths(fileBeans.get(i))));
                    }
                    // An empty list here means the server returned no files at all, which gets the
                    // same toast as unuploaded files.
                    if(!upFileList.isEmpty()){
                        submitRegistration();
                    }else{
                        ToastUtil.show(mActivity,"您还有文件未上传，请全部上传");
                    }
                }
                break;

        }
    }

    /**
     * Joins each page's signed path with a comma after it. A null bean, or one with no pages,
     * gives an empty string. Example: pages x and y build "x,y,", which is then cut to "x,y".
     */
    private String buildSignPagePaths(ICFileBean signDocumentsBean){
        String signPages = "";
        if(signDocumentsBean != null){
            for(int i = 0;i<signDocumentsBean.getSignDocumentPages().size();i++){
                signPages += signDocumentsBean.getSignDocumentPages().get(i).getSignDocPath()+",";
            }

        }
        // drop the trailing comma, if any
        if(signPages.isEmpty()){
            return signPages;
        }
        return signPages.substring(0,signPages.length()-1);
    }

    /**
     * Called from onResume after showLoading and from the pull-to-refresh handler. Both outcomes
     * call refreshComplete to stop the refresh header.
     */
    public void loadSignDocs(){
        RequestBean requestBean = new RequestBean("1.0.0", true);//添加请求的接口(这里的值写死)
        requestBean.map.put("method", "com.shuige.signature.getSignDoc");//添加需要的参数
        requestBean.map.put("token", UserPrefs.getToken());
        new BaseTask(mActivity, ApiClient.providePrimary(mActivity).getSignDoc(SignUtils.addSignature(requestBean.map))).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object entry) {
                // The unchecked cast assumes getSignDoc yields a list of ICFileBean.
                updateDocList((List<ICFileBean>) entry);                // 请求成功后返回的数据，强转为需要的类型
            }

            @Override
            public void onFail() {//数据请求失败
                ptrDefaultFrameLayout.refreshComplete();
            }
        });
    }

    public void updateDocList(List<ICFileBean> list){
        // Runs before the null check so the refresh header stops even when no list comes back. A
        // null list keeps the current rows.
        ptrDefaultFrameLayout.refreshComplete();
        if (list != null) {
            restore();
            fileBeans.clear();
            fileBeans.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both parameters are JSON strings: the stockholder JSON exactly as received, and the file
     * list serialised with Gson at call time. On success it closes the progress dialog and opens
     * RunOnceSignActivity with the default-page value under fromOnlyCentreKey.
     */
    public void submitRegistration(){
        showDialogProgress("正在提交");
        RequestBean requestBean = new RequestBean("1.0.0", true);//添加请求的接口(这里的值写死)
        requestBean.map.put("method", "com.shuige.once.TTB.saveTTBRegisterInfo");//添加需要的参数
        requestBean.map.put("registryStockholderInfosJsonString", listJson);
        requestBean.map.put("registryFileListJsonString", gson.toJson(upFileList));
        new BaseTask(mActivity, ApiClient.providePrimary(mActivity).saveRegisterInfo(SignUtils.addSignature(requestBean.map))).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object entry) {
                dismissDialog();
                Intent intent = new Intent(mActivity,RunOnceSignActivity.class);
                intent.putExtra(AppConstants.fromOnlyCentreKey,AppConstants.defaultPage);
                startActivity(intent);
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }
}
