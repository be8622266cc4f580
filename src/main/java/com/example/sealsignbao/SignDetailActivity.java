/*
 * Shows one signing process. init reads processId, title and two visibility flags from the intent,
 * sets up a horizontal strip of pages and a signer list, then calls loadDetail once. A successful
 * response fills pagePaths, which the preview adapter shares, fills the signer adapter, and keeps
 * the document for the continue button, which opens NewSignDetailStampActivity with it. The
 * download button needs only processId and title, so it does not wait for the fetch.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.adapter.SignPactPreviewAdapter;
import com.example.sealsignbao.adapter.SignTaskAdapter;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.bean.UserResBean;
import com.example.sealsignbao.bean.request.RequestCoustomBean;
import com.example.sealsignbao.util.PdfDownloader;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.List;

/**
 * 签署任务详情：文件页面、签署人及其状态；可继续签署、下载
 */
public class SignDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_pages)
    RecyclerView rv_pages;
    @BindView(R.id.lv_signers)
    ListView lv_signers;
    @BindView(R.id.tv_continue)
    TextView tv_continue;
    @BindView(R.id.tv_down)
    TextView tv_down;

    /**
     * Read from the "processId" extra and is null if the caller did not supply one; both the fetch
     * and the download use it.
     */
    private String processId;
    private String title;
    /**
     * Null until the fetch succeeds, and while it is null the continue button does nothing.
     */
    private SignatureDocumentBaseBean document;
    /**
     * The same list object is passed to SignPactPreviewAdapter, so pages are added to it in place;
     * assigning a new list would leave the adapter on the old one.
     */
    private List<String> pagePaths = new ArrayList<>();
    private SignTaskAdapter signerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        processId = getIntent().getStringExtra("processId");
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        img_back.setImageResource(R.mipmap.ic_back);
        // Both buttons are hidden unless the caller passes true for "continueState" or
        // "downState".
        tv_continue.setVisibility(getIntent().getBooleanExtra("continueState", false) ? View.VISIBLE : View.GONE);
        tv_down.setVisibility(getIntent().getBooleanExtra("downState", false) ? View.VISIBLE : View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_pages.setLayoutManager(layoutManager);
        rv_pages.setAdapter(new SignPactPreviewAdapter(mActivity, pagePaths));
        signerAdapter = new SignTaskAdapter(mActivity);
        lv_signers.setAdapter(signerAdapter);
        loadDetail();
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    private void loadDetail() {
        showDialogProgress(loadingStr);
        RequestCoustomBean bean = new RequestCoustomBean("1.0.0");
        bean.setProcessId(processId);
        // The token is passed as its own argument next to the parameters built by
        // createBeanParams.
        new BaseTask<SignatureDocumentBaseBean>(mActivity, HttpUtil.get_sealbao(mActivity).getDraftDocument(
                bean.createBeanParams(), UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<SignatureDocumentBaseBean>() {
                    @Override
                    public void onSuccess(SignatureDocumentBaseBean result) {
                        dismissDialog();
                        // A null result leaves the screen empty and shows no message.
                        if (result == null) {
                            return;
                        }
                        document = result;
                        if (result.getSignatureDocumentPageList() != null) {
                            for (SignatureDocumentBaseBean.SignatureDocumentPageListBean page : result.getSignatureDocumentPageList()) {
                                // The signed page is preferred: a page with a post-signed path
                                // shows that path, otherwise its pre-signed path, and a page with
                                // neither adds null.
                                pagePaths.add(page.getPostSignedPagePath() != null ? page.getPostSignedPagePath() : page.getPreSignedPagePath());
                            }
                            // Pages are appended, never replaced; this is safe only because
                            // loadDetail runs once from init, and a second call would list every
                            // page twice.
                            rv_pages.getAdapter().notifyDataSetChanged();
                        }
                        if (result.getUserExtVoList() != null) {
                            // The adapter gets its own ArrayList built from the response list, so
                            // later changes to either list do not affect the other.
                            signerAdapter.setData(new ArrayList<UserResBean>(result.getUserExtVoList()));
                        }
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.tv_continue, R.id.tv_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_continue:
                if (document != null) {
                    Intent intent = new Intent(mActivity, NewSignDetailStampActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("picbean", document);
                    // The "sign_agin" key and value travel together with "picbean" in the same
                    // bundle.
                    bundle.putString("sign_agin", "sign_agin");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_down:
                // Uses only processId and title, so downloading works even if the detail fetch
                // failed.
                PdfDownloader.downloadProcessFileWithDialog(processId, mActivity, title, mActivity);
                break;
        }
    }
}
