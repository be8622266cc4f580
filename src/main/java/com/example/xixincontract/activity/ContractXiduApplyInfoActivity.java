/*
 * Loads the result of a contract check request named by the appid extra. It lays the result out
 * either as a refusal with its reason, or as the granted sections: applicant, contract name,
 * seals, signing flow, a horizontal strip of files and a download bar for PDFs. Each list section
 * is backed by a field list that its adapter holds; showApplyInfo refills those lists in place and
 * hides any section that comes back empty. A search box at the top takes another code, and the
 * code's length decides whether it opens a signet record or a company lookup.
 */
package com.example.xixincontract.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.adapter.SignSealAdapter;
import com.example.xixincontract.adapter.XiduSignTaskAdapter;
import com.example.xixincontract.bean.ContractXiduApplyInfoData;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.activity.seach.SearchInfoActivity;
import com.example.yumingoffice.activity.xidu.ScanToXiduActivity;
import com.example.yumingoffice.activity.xidu.XiduSignetApplyInfoActivity;
import com.example.yumingoffice.baen.XiduSignetData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A contract-verification request's result ("appid" extra, "title" the list it came from): refused
 * with the holder's reason, or the contract items the holder granted (applicant, contract, seals,
 * signing flow, contract files and the PDF to download).
 */
public class ContractXiduApplyInfoActivity extends BaseActivity {
    /**
     * These views are bound by ButterKnife from the annotations. init already uses them, so
     * binding has to be done before init runs.
     */
    @BindView(R.id.layout_apply_info)
    LinearLayout layout_apply_info;
    @BindView(R.id.layout_seal_info)
    LinearLayout layout_seal_info;
    @BindView(R.id.layout_approve_info)
    LinearLayout layout_approve_info;
    @BindView(R.id.layout_contract_info)
    LinearLayout layout_contract_info;
    @BindView(R.id.layout_contract_content)
    LinearLayout layout_contract_content;
    @BindView(R.id.tv_contract_name)
    TextView tv_contract_name;
    @BindView(R.id.tv_contract_count)
    TextView tv_contract_count;
    @BindView(R.id.seal_list)
    RecyclerView seal_list;
    @BindView(R.id.flow_list)
    RecyclerView flow_list;
    @BindView(R.id.file_list)
    RecyclerView file_list;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.layout_refuse_reason)
    LinearLayout layout_refuse_reason;
    @BindView(R.id.layout_down)
    LinearLayout layout_down;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.view_gray)
    View view_gray;
    @BindView(R.id.tv_apply_name)
    TextView tv_apply_name;
    @BindView(R.id.tv_apply_ent)
    TextView tv_apply_ent;
    @BindView(R.id.tv_apply_mobile)
    TextView tv_apply_mobile;
    @BindView(R.id.edit_xidu)
    EditText edit_xidu;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_search)
    RelativeLayout layout_search;

    /**
     * The check request id from the appid extra; it is sent to the server as applyCheckId.
     */
    private String appId;
    /**
     * Each of these lists is handed to its adapter in init and afterwards only cleared and
     * refilled, never reassigned. That is how the adapters see new data.
     */
    private List<ContractXiduApplyInfoData.ResultSignEsealListBean> seals = new ArrayList<>();
    private List<ContractXiduApplyInfoData.FlowSignProcessListBean> flows = new ArrayList<>();
    private List<ContractXiduApplyInfoData.ResultFileListBean> files = new ArrayList<>();
    /**
     * PDFs are not listed on screen. They only decide whether the download bar shows, and they are
     * what tv_down downloads.
     */
    private List<ContractXiduApplyInfoData.ResultPDFListBean> pdfs = new ArrayList<>();
    private SignSealAdapter sealAdapter;
    private XiduSignTaskAdapter flowAdapter;
    private FileAdapter fileAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_xidu_apply_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        appId = getIntent().getStringExtra("appid");
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title != null ? title : "");
        sealAdapter = new SignSealAdapter(mActivity, seals);
        seal_list.setLayoutManager(new LinearLayoutManager(mActivity));
        seal_list.setAdapter(sealAdapter);
        flowAdapter = new XiduSignTaskAdapter(mActivity, flows);
        flow_list.setLayoutManager(new LinearLayoutManager(mActivity));
        flow_list.setAdapter(flowAdapter);
        fileAdapter = new FileAdapter(mActivity, files);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        file_list.setLayoutManager(manager);
        file_list.setAdapter(fileAdapter);
        fileAdapter.setItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ContractXiduApplyInfoData.ResultFileListBean>() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder viewHolder, int position) {
                // The click position indexes files directly, which holds because the adapter shows
                // exactly that list.
                openFile(files.get(position).getFilePath(), files.get(position).getFileName(), files.get(position).getFileType());
            }
        });
        // Any editor action on the box runs a search, and returning false leaves the action's
        // default handling in place. Unlike the search icon, there is no empty check here: an
        // empty box has length 0 and falls to the error toast in search.
        edit_xidu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                search(edit_xidu.getText().toString());
                return false;
            }
        });
        // Every load, first or retry, calls showLoading first; showApplyInfo calls restore before
        // drawing the reply.
        showLoading();
        loadApplyInfo(appId);
    }

    @Override
    public View getReplaceView() {
        return scrollView;
    }

    /**
     * The id is final so the retry listener can resend the same id. Each tap on retry makes one
     * new request, with no limit.
     */
    private void loadApplyInfo(final String applyCheckId) {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("method", "com.shuige.xidu.getContractCheckInfo");
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("applyCheckId", applyCheckId);
        new BaseTask<ContractXiduApplyInfoData>(mActivity, HttpUtil.getmInstance(mActivity).getContractXiduApplyInfo(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<ContractXiduApplyInfoData>() {
                    @Override
                    public void onSuccess(ContractXiduApplyInfoData data) {
                        showApplyInfo(data);
                    }

                    @Override
                    public void onFail() {
                        showNetWork(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadApplyInfo(applyCheckId);
                            }
                        });
                    }
                });
    }

    private void showApplyInfo(ContractXiduApplyInfoData data) {
        restore();
        // State 2 is a refusal: only the reason panel shows, and the search bar and scroll content
        // are hidden. The return skips the sections, so the lists and adapters are left as they
        // were.
        if ("2".equals(data.getState())) {//已拒绝
            layout_refuse_reason.setVisibility(View.VISIBLE);
            layout_search.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            tv_reason.setText(data.getRemark() != null ? data.getRemark() : "");
            return;
        }
        layout_refuse_reason.setVisibility(View.GONE);
        // The applicant and contract sections show only when their name is non-null. Company and
        // mobile are set regardless and are not checked.
        layout_apply_info.setVisibility(data.getUserName() != null ? View.VISIBLE : View.GONE);
        tv_apply_name.setText(data.getUserName());
        tv_apply_ent.setText(data.getEntName());
        tv_apply_mobile.setText(data.getMobile());
        layout_contract_info.setVisibility(data.getContractName() != null ? View.VISIBLE : View.GONE);
        tv_contract_name.setText(data.getContractName());
        // Each list is refilled before its adapter is notified; notifying first would draw the old
        // contents.
        show(layout_seal_info, seals, data.getResultSignEsealList());
        sealAdapter.notifyDataSetChanged();
        show(layout_approve_info, flows, data.getFlowSignProcessList());
        flowAdapter.notifyDataSetChanged();
        show(layout_contract_content, files, data.getResultFileList());
        // The count is taken after files is refilled. For example, a reply with three files shows
        // 3, and a reply without files shows 0 while the section is hidden.
        tv_contract_count.setText(files.size() + "");
        fileAdapter.notifyDataSetChanged();
        pdfs.clear();
        if (CollectionUtil.isNotEmpty(data.getResultPDFList())) {
            pdfs.addAll(data.getResultPDFList());
        }
        layout_down.setVisibility(pdfs.isEmpty() ? View.GONE : View.VISIBLE);
        // The gray view copies the download bar's visibility, so both appear or vanish together.
        view_gray.setVisibility(layout_down.getVisibility());
    }

    /** Fills a granted section's list; a section the holder did not grant comes without items and is hidden. */
    private <T> void show(View section, List<T> shown, List<T> items) {
        // Clearing first means a reply with fewer items, or none, never leaves earlier items
        // behind. Null and empty lists both end as an empty, hidden section.
        shown.clear();
        if (CollectionUtil.isNotEmpty(items)) {
            shown.addAll(items);
        }
        section.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void openFile(String filePath, String name, String fileType) {
        // Only the exact lower-case type pdf is downloaded; any other type, null included, is
        // opened as an image.
        if ("pdf".equals(fileType)) {
            DownloadPdf.sealFiledown(filePath, name, DialogUtil.createLoadingDialog(mActivity), mActivity, "pdf");
        } else {
            ArrayList<String> urls = new ArrayList<>();
            // The URL joins the configured base URL and the file path as they are, with no
            // separator added, then appends the user token as a query parameter.
            urls.add(AppConfig.baseUrl + filePath + "?token=" + UserPrefs2.getInstance(mActivity).getToken());
            Intent intent = new Intent(mActivity, ImagePagerActivity.class);
            intent.putExtra("image_urls", urls);
            intent.putExtra("image_index", 0);
            startActivity(intent);
        }
    }

    /** An 18- or 19-character Xidu code opens its record, an 8, 11 or 12-character signet card number its company. */
    private void search(String code) {
        // Lengths are of the raw, untrimmed text, so a trailing space counts. An 18-character code
        // typed with one trailing space has length 19 and still opens a record, with the space
        // included.
        if (code.length() == 18 || code.length() == 19) {
            Intent intent = new Intent(mActivity, XiduSignetApplyInfoActivity.class);
            intent.putExtra("qRCode", code);
            startActivity(intent);
            // This screen closes after opening the record, unlike the company lookup path, which
            // leaves it open beneath the result.
            finish();
        } else if (code.length() == 8 || code.length() == 11 || code.length() == 12) {
            queryEnterpriseByCardNo(code);
        } else {
            ToastUtil.getInstance().showShort(mActivity, "请输入正确的玺号");
            // Any other length, 0 included, shows an error toast and clears the box.
            edit_xidu.setText("");
        }
    }

    private void queryEnterpriseByCardNo(String cardNo) {
        // The progress dialog shown here is dismissed in both callbacks before anything else
        // happens.
        showDialogProgress("");
        CommonParams params = new CommonParams("", true);
        params.params.put("method", "com.shuige.business.Enterprise.getByEntNameCardNo");
        params.params.put("cardNo", cardNo);
        params.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        new BaseTask<XiduSignetData>(this, HttpUtil.getmInstance(this).getXiduCommonUse(ApiSignUtils.signMapParams(params.params)))
                .handleResponse(new BaseTask.ResponseListener<XiduSignetData>() {
                    @Override
                    public void onSuccess(XiduSignetData data) {
                        dismissDialog();
                        // A reply without a company name gets the same error toast as a failed
                        // request.
                        if (data != null && data.getEntName() != null) {
                            Intent intent = new Intent(mActivity, SearchInfoActivity.class);
                            intent.putExtra("entname", data.getEntName());
                            startActivity(intent);
                        } else {
                            ToastUtil.getInstance().showShort(mActivity, "请输入正确的玺号");
                        }
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "请输入正确的玺号");
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.iv_search, R.id.btn_scan, R.id.tv_yes, R.id.tv_down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            // Back and tv_yes both just close the screen.
            case R.id.tv_yes:
                finish();
                break;
            case R.id.iv_search:
                if (TextUtils.isEmpty(edit_xidu.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请输入玺号");
                } else {
                    search(edit_xidu.getText().toString());
                }
                break;
            case R.id.btn_scan:
                startActivity(new Intent(mActivity, ScanToXiduActivity.class));
                break;
            case R.id.tv_down://下载合同
                // Each PDF is downloaded with its own loading dialog, one call per file in list
                // order.
                for (ContractXiduApplyInfoData.ResultPDFListBean pdf : pdfs) {
                    DownloadPdf.sealFiledown(pdf.getFilePath(), pdf.getFileName(), DialogUtil.createLoadingDialog(mActivity), mActivity, "pdf");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lays out one file card of the horizontal strip. The picture view is always hidden, the icon
     * is chosen by whether the type is pdf, and a null type or name is shown as empty text.
     */
    class FileAdapter extends BaseRecyclerAdapter<ContractXiduApplyInfoData.ResultFileListBean> {

        FileAdapter(Context context, List<ContractXiduApplyInfoData.ResultFileListBean> items) {
            super(context, R.layout.item_seal_file_new, items);
        }

        @Override
        protected void convert(ViewHolder holder, ContractXiduApplyInfoData.ResultFileListBean item, int pos) {
            holder.setVisibility(R.id.iv_file_pic, View.GONE);
            holder.setImageResource(R.id.iv_file_type, "pdf".equals(item.getFileType()) ? R.mipmap.icon_pdf : R.mipmap.icon_picture);
            holder.setText(R.id.tv_file_type, item.getFileType() != null ? item.getFileType() : "");
            holder.setText(R.id.tv_file_name, item.getFileName() != null ? item.getFileName() : "");
        }
    }
}
