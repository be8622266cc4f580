/*
 * Shows a contract dashboard with two counters, for contracts waiting on the user and on others,
 * and a list of the latest five contracts. It also offers shortcuts to search, file import,
 * templates, photo signing, the folder view and the two filtered lists. Each onResume and each
 * pull-to-refresh clears contractList and fires two separate requests. loadCounts fills the
 * counters and loadContracts appends at most five rows. Tapping a row opens the draft editor when
 * its state is "8" and the signing detail for any other state.
 */
package com.example.xixincontract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.LocalFileSelectActivity;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.xixincontract.adapter.ContractHomeFiveAdapter;
import com.example.xixincontract.bean.ContractCountData;
import com.example.xixincontract.bean.ContractHomeBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;
import com.gj.base.lib.util.CollectionUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同首页
 */
public class ContractNewHomeActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    @BindView(R.id.ly_content)
    LinearLayout ly_content;
    @BindView(R.id.ly_nodata)
    LinearLayout ly_nodata;

    @BindView(R.id.tv_waitme_count)
    TextView tv_waitme_count;
    @BindView(R.id.tv_wait_count)
    TextView tv_wait_count;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shown through contractAdapter and cleared before every load, so showContracts always appends
     * onto an empty list.
     */
    private List<ContractHomeBean.ListBean> contractList;
    private ContractHomeFiveAdapter contractAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contractnew_home;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("玺信合同");
        img_right.setImageResource(R.mipmap.ic_rightsearch);
        contractList = new ArrayList<>();
        contractAdapter = new ContractHomeFiveAdapter(mActivity, contractList, "0");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The RecyclerView receives getWrappedAdapter(), while item clicks and notifyChanged go
        // through contractAdapter itself.
        recyclerView.setAdapter(contractAdapter.getWrappedAdapter());

        contractAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ContractHomeBean.ListBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A row tapped after the list was cleared, before it is laid out again, has no position.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // position indexes contractList directly, so it must still match the list the rows
                // were drawn from.
                String state = contractList.get(position).getState();
                if (ThrottleTimer.isOneSecondElapsed()) {
                    // For a draft, the editor gets the row id under "isCaoGao" and a sign type
                    // based on contract type: "state_ht" for type "1", "state_pic" otherwise. For
                    // example, a draft of type "2" opens as state_pic.
                    if ("8".equals(state)) {                                     //草稿
                        Intent it = new Intent(mActivity, ContractPactSignActivity.class);
                        it.putExtra("isCaoGao", contractList.get(position).getId());
                        if ("1".equals(contractList.get(position).getContractType())) {
                            it.putExtra(AppConstants.fromFileSignType, "state_ht");
                        } else {
                            it.putExtra(AppConstants.fromFileSignType, "state_pic");
                        }
                        startActivity(it);
                    } else {                                           //签署
                        // A row that is not a draft passes its id as processId, together with its
                        // applyId.
                        Intent it = new Intent(mActivity, ContractSignDetailActivity.class);
                        it.putExtra("processId", contractList.get(position).getId());
                        it.putExtra("applyId", contractList.get(position).getApplyId());
                        startActivity(it);
                    }
                }


            }
        });


        // Pull-to-refresh repeats the onResume sequence: clear the rows, redraw the empty list,
        // then fire both requests.
        ptrDefaultFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                contractList.clear();
                contractAdapter.notifyChanged();
                loadCounts();
                loadContracts();
            }
        });
    }


    @OnClick({R.id.img_back, R.id.img_right, R.id.ly_sdk, R.id.ly_pact, R.id.ly_photo, R.id.ly_all, R.id.ly_waitme, R.id.ly_waitother})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                if (ThrottleTimer.isOneSecondElapsed()) {
                    startActivity(new Intent(mActivity, ContractSearchActivity.class));
                }
                break;
            case R.id.ly_sdk:
                if (ThrottleTimer.isOneSecondElapsed()) {
                    startActivity(new Intent(mActivity, LocalFileSelectActivity.class));
                }
                break;
            case R.id.ly_pact://合同模板
                if (ThrottleTimer.isOneSecondElapsed()) {
                    startActivity(new Intent(mActivity, ContractTemplateListActivity.class));
                }
                break;
            case R.id.ly_photo://拍照
                if (ThrottleTimer.isOneSecondElapsed()) {
                    startActivity(new Intent(mActivity, ContractPicSignActivity.class));
                }
                break;
            case R.id.ly_all:
                if (ThrottleTimer.isOneSecondElapsed()) {
                    startActivity(new Intent(mActivity, ContractSignFloderActivity.class));
                }
                break;
            case R.id.ly_waitme:
                // Unlike the other shortcuts these two skip the ThrottleTimer check. They open the
                // same list screen, and the fromSignFileListKey extra chooses its filter.
                Intent it111 = new Intent(mActivity, ContractSignFileListActivity.class);
                it111.putExtra(AppConstants.fromSignFileListKey, AppConstants.signWaitMe);
                startActivity(it111);
                break;
            case R.id.ly_waitother:
                Intent it222 = new Intent(mActivity, ContractSignFileListActivity.class);
                it222.putExtra(AppConstants.fromSignFileListKey, AppConstants.signWaitOther);
                startActivity(it222);
                break;
        }
    }

    private void loadContracts() {
        CommonParams commonParams = new CommonParams();
        // Every parameter, the token included, is put into the map before
        // ApiSignUtils.signMapParams signs the whole map.
        commonParams.params.put("method", "com.shuige.flow.electronicContractlistNew");
        commonParams.params.put("pagenum", getPageNum() + "");
        // Asks for a page of five rows, the same limit showContracts applies.
        commonParams.params.put("pagesize", "5");
        commonParams.params.put("tab", "0");
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        new BaseTask<ContractHomeBean>(mActivity, HttpUtil.get_Contract(mActivity)
                .getContractHome(ApiSignUtils.signMapParams(commonParams.params))
        ).handleResponse(new BaseTask.ResponseListener<ContractHomeBean>() {
            @Override
            public void onSuccess(ContractHomeBean result) {
                showContracts(result);
            }

            @Override
            public void onFail() {
                // On failure the spinner stops and the no-data panel replaces the content, so a
                // failed load looks the same as an empty result.
                dismissDialog();
                ptrDefaultFrameLayout.refreshComplete();
                ly_nodata.setVisibility(View.VISIBLE);
                ly_content.setVisibility(View.GONE);
            }
        });
    }

    public void showContracts(ContractHomeBean bean) {
        // Ends the pull-to-refresh animation first, whatever the result turns out to be.
        ptrDefaultFrameLayout.refreshComplete();
        if (bean == null) {
            ly_nodata.setVisibility(View.VISIBLE);
        } else {
            // An empty result hides the content panel and shows the no-data panel.
            if (CollectionUtil.isEmpty(bean.getList()) || bean.getList().size() <= 0) {
                ly_nodata.setVisibility(View.VISIBLE);
                ly_content.setVisibility(View.GONE);
            } else {
                restore();
                ly_nodata.setVisibility(View.GONE);
                ly_content.setVisibility(View.VISIBLE);

                // show at most five contracts
                int kk = 5;
                if (bean.getList().size() <= 5) {
                    kk = bean.getList().size();
                }
                for (int i = 0; i < kk; i++) {
                    // Appends rather than replaces, which depends on the caller having cleared
                    // contractList before the request.
                    contractList.add(bean.getList().get(i));
                }
                contractAdapter.notifyChanged();
            }
        }
        dismissDialog();
    }


    /**
     * Runs separately from loadContracts, and the order in which the two answer does not matter
     * because they update different views.
     */
    private void loadCounts() {
        CommonParams commonParams = new CommonParams();
        commonParams.params.put("method", "com.shuige.flow.electronicContractStatistics");
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        new BaseTask<ContractCountData>(mActivity, HttpUtil.get_Contract(mActivity)
                .getContractStatistics(ApiSignUtils.signMapParams(commonParams.params))
        ).handleResponse(new BaseTask.ResponseListener<ContractCountData>() {
            @Override
            public void onSuccess(ContractCountData result) {
                bindCounts(result);
            }

            @Override
            public void onFail() {
                tv_waitme_count.setText("-");
                tv_wait_count.setText("-");
            }
        });
    }

    /**
     * Fills the two counters from the statistics response. Null data shows "-" in both, the same
     * as a failed request.
     */
    public void bindCounts(ContractCountData data) {
        if (data != null) {
            tv_waitme_count.setText(data.getWaitMeSigned() + "");
            tv_wait_count.setText(data.getWaitOtherSignet() + "");
        } else {
            tv_waitme_count.setText("-");
            tv_wait_count.setText("-");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so rows and counts reflect what was done in the
        // screens opened from here. Clearing first stops showContracts from appending onto old
        // rows.
        contractList.clear();
        contractAdapter.notifyChanged();
        loadCounts();
        loadContracts();
    }

    @Override
    public View getReplaceView() {
        return ly_content;
    }
}
