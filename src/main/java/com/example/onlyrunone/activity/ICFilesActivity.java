/*
 * Shows a grid with the registration document that matches the file_type extra. After the user
 * confirms a tap, it either opens the company application screen or asks the server to split the
 * chosen document into pages and opens the signing screen with them. init reads the type, sets the
 * title, fills the list through loadFileList, and only then builds the adapter over that same
 * list. The confirm callback, openPdfPages and openSignPage run in sequence: the progress dialog
 * shown before the request is closed either on failure or just before the signing screen starts.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.adapter.RegisterFileAdapter;
import com.example.onlyrunone.onlybean.ICFilesData;
import com.example.onlyrunone.onlybean.SignTemplates;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;

import java.util.ArrayList;
import java.util.List;

public class ICFilesActivity extends BaseActivity {
    public static final String sealSignDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SealSignBao/";
    /**
     * Points at the most recently initialised instance of this screen.
     */
    public static ICFilesActivity instance = null;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<ICFilesData> fileList;
    private RegisterFileAdapter adapter;
    /**
     * Value of the file_type extra. 1 to 4 each select one document and a title. -1, used when the
     * extra is absent, or any other value leaves the title unset and the grid empty.
     */
    private int fileType;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_icfiles;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        instance = this;
        icHeadleft.setImageResource(R.mipmap.ic_back);
        fileType = getIntent().getIntExtra("file_type",-1);
        if(fileType == 1){
            tvHeadmiddle.setText("工商登记文件");
        }else if(fileType == 2){
            tvHeadmiddle.setText("税务登记文件");
        }else if(fileType == 3){
            tvHeadmiddle.setText("银行开户文件");
        }else if(fileType == 4){
            tvHeadmiddle.setText("社保公积金文件");
        }
        // The list must exist before loadFileList adds to it. The adapter is then built over this
        // same list object.
        fileList = new ArrayList<>();
        loadFileList();
        adapter = new RegisterFileAdapter(this,fileList);
        // Three columns; with the single entry loadFileList adds, the grid shows one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ICFilesData>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                ThemeDialogUtils.showDialog(mActivity, "提示", "确定选择该文件？", "取消", "确定", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        // Only checkId "250", the id loadFileList gives to the fileType 1 entry,
                        // skips the server request.
                        if("250".equals(fileList.get(position).getCheckId())){//公司设立申请书特殊处理
                            openCompanyApply();
                        }else{
                            openPdfPages(fileList.get(position).getCheckId());
                        }
                    }
                    @Override
                    public void negativeButton() {

                    }
                });
            }
        });
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * Adds exactly one entry for types 1 to 4 and nothing otherwise. The checkId set here is what
     * openPdfPages later sends as the flag parameter.
     */
    private void loadFileList(){
        if(fileType == 1){
            ICFilesData data = new ICFilesData();
            data.setName("公司设立申请书");
            data.setCheckId("250");
            fileList.add(data);
        }else if(fileType == 2){
            ICFilesData data = new ICFilesData();
            data.setName("税务登记证");
            data.setCheckId("262");
            fileList.add(data);
        }else if(fileType == 3){
            ICFilesData data = new ICFilesData();
            data.setName("银行开户登记表1");
            data.setCheckId("258");
            fileList.add(data);
        }else if(fileType == 4){
            ICFilesData data = new ICFilesData();
            data.setName("社保单位登记");
            data.setCheckId("260");
            fileList.add(data);
        }
    }

    @OnClick({R.id.layout_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
        }
    }

    /**
     * Sends the checkId as flag together with the stored token, and signs the whole parameter map
     * through SignUtils.addSignature before the call.
     */
    private void openPdfPages(final String checkId){
        showDialogProgress(saveStr);
        RequestBean requestBean = new RequestBean("1.0.0", true);//添加请求的接口(这里的值写死)
        requestBean.map.put("method", "com.shuige.once.pdfToPages");//添加需要的参数
        requestBean.map.put("flag", checkId);
        requestBean.map.put("token", UserPrefs.getToken());
        new BaseTask(mActivity, ApiClient.providePrimary(mActivity).pdfToPages(SignUtils.addSignature(requestBean.map))).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object entry) {
                // BaseTask hands back an Object; the cast assumes the pdfToPages call yields a
                // SignTemplates.
                SignTemplates bean = (SignTemplates) entry;                 // 请求成功后返回的数据，强转为需要的类型
                openSignPage(bean, checkId);
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    /**
     * Closes the progress dialog opened by openPdfPages. It then passes the page data as a
     * Serializable extra under pactbean, and the id under checkId, to OnlyPactSignActivity.
     */
    public void openSignPage(SignTemplates bean, String checkId){
        dismissDialog();
        Intent signIntent = new Intent(mActivity, OnlyPactSignActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pactbean", bean);
        bundle.putString("checkId",checkId);
        signIntent.putExtras(bundle);
        startActivity(signIntent);
    }

    /**
     * Unlike openPdfPages, this shows no progress dialog and sends no request.
     */
    private void openCompanyApply(){
        Intent applyIntent = new Intent(mActivity,CompanyApplyActivity.class);
        startActivity(applyIntent);
    }
}
