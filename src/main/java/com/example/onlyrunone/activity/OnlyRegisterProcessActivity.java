/*
 * Shows a registration flow as a column of step tiles, keeping each tile's image, progress badge
 * and clickability in line with a status list fetched from the server. init sets the header and
 * wires pull-to-refresh to loadStatus, and onResume calls loadStatus too, so the list is fetched
 * again each time the screen comes back to the foreground. loadStatus sends a signed request, and
 * its success path runs through handleStatusList into showStatus. showStatus copies each step's
 * codes into fields and redraws the tiles. onClick then opens the screen for a tapped step,
 * relying on the enabled flags set by showStatus and, for the identity tile, on realButtonStatus.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.onlybean.ProcessData;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 注册流程
 */
public class OnlyRegisterProcessActivity extends BaseActivity {
    /**
     * Filled in by OnlyRegisterProcessActivity_ViewBinding: each id must exist in the layout with
     * the declared type, or binding throws. The tiles from iv_real to iv_finish, plus
     * layout_return and text_right, also get their click listener there.
     */
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    @BindView(cn.sharesdk.R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Small badges that are shown only while the matching step's business code is "3"; showStatus
     * redraws the wuli and dianzi icons together with the signet step.
     */
    @BindView(R.id.iv_real_in_status)
    ImageView iv_real_in_status;
    @BindView(R.id.iv_company_in_status)
    ImageView iv_company_in_status;
    @BindView(R.id.iv_ic_in_status)
    ImageView iv_ic_in_status;
    @BindView(R.id.iv_signt_in_status)
    ImageView iv_signt_in_status;
    @BindView(R.id.iv_dianzi_signet)
    ImageView iv_dianzi_signet;
    @BindView(R.id.iv_wuli_signet)
    ImageView iv_wuli_signet;
    @BindView(R.id.iv_shuiwu_in_status)
    ImageView iv_shuiwu_in_status;
    @BindView(R.id.iv_bank_in_status)
    ImageView iv_bank_in_status;
    @BindView(R.id.iv_society_in_status)
    ImageView iv_society_in_status;
    /**
     * The step tiles themselves: showStatus swaps their background drawables and enabled flags,
     * and onClick maps each one to the screen it opens.
     */
    @BindView(R.id.iv_real)
    ImageView iv_real;
    @BindView(R.id.iv_company)
    ImageView iv_company;
    @BindView(R.id.iv_ic)
    ImageView iv_ic;
    @BindView(R.id.iv_signet)
    ImageView iv_signet;
    @BindView(R.id.iv_shuiwu)
    ImageView iv_shuiwu;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.iv_society)
    ImageView iv_society;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;

    private List<ProcessData> processDataList = null;
    /**
     * Business status code of each step, copied from the server list on every successful load.
     * Each code is compared with equals, so a null code in the list makes showStatus throw.
     */
    private String realNameStatus;//实名认证
    private String companyStatus;//企业信息
    private String icStatus;//法人信息
    private String signetStatus;//印章
    private String taxStatus;//税务信息
    private String bankStatus;//对公账户
    private String societyStatus;//社保开户
    private String processStatus;//流程完结

    /**
     * Button status code of each step; in showStatus a "0" enables the matching tile.
     * realButtonStatus is read only in onClick, where null means no list has loaded yet.
     */
    private String realButtonStatus;//实名认证
    private String companyButtonStatus;//企业信息
    private String icButtonStatus;//法人信息
    private String signetButtonStatus;//印章
    private String taxButtonStatus;//税务信息
    private String bankButtonStatus;//对公账户
    private String societyButtonStatus;//社保开户
    private String processButtonStatus;//流程完结


    @Override
    public int getLayoutId() {
        return R.layout.only_activity_only_register_process;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("注册流程");
        // Label of the start button; whether the button is visible is decided later in showStatus
        // from the first two step codes.
        text_right.setText("开始");

        processDataList = new ArrayList<>();

        //刷新
        ptrDefaultFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            // Called when the user pulls down. refreshComplete is not called here but in
            // handleStatusList or onFail, once the request answers, so the indicator stays up for
            // the whole request.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadStatus();
            }
        });

    }

    @Override
    protected void onResume() {
        // Loading here means that returning from any step screen opened by onClick fetches the
        // list again, so the tiles reflect what was done on that screen.
        super.onResume();
        //上来就开始加载
        loadStatus();
    }

    //根据状态显示各完成情况，按钮能否使用
    private void showStatus(List<ProcessData> processDataList) {
        // Entries are read by position, 0 to 3 and 5 to 8, so the list must hold at least nine
        // items or get throws IndexOutOfBoundsException. A step's position in the list is all that
        // decides which tile it drives.
        realNameStatus = processDataList.get(0).getBusinessStatus();
        companyStatus = processDataList.get(1).getBusinessStatus();
        icStatus = processDataList.get(2).getBusinessStatus();
        signetStatus = processDataList.get(3).getBusinessStatus();
        taxStatus = processDataList.get(5).getBusinessStatus();
        bankStatus = processDataList.get(6).getBusinessStatus();
        societyStatus = processDataList.get(7).getBusinessStatus();
        processStatus = processDataList.get(8).getBusinessStatus();

        realButtonStatus = processDataList.get(0).getButtonStatus();
        companyButtonStatus = processDataList.get(1).getButtonStatus();
        icButtonStatus = processDataList.get(2).getButtonStatus();
        signetButtonStatus = processDataList.get(3).getButtonStatus();
        taxButtonStatus = processDataList.get(5).getButtonStatus();
        bankButtonStatus = processDataList.get(6).getButtonStatus();
        societyButtonStatus = processDataList.get(7).getButtonStatus();
        processButtonStatus = processDataList.get(8).getButtonStatus();

        // Every step uses the same mapping. "0" picks the _no or plain image and hides the badge;
        // "1", "2" and "4" pick the _yi image; "3" picks the _in image and shows the badge. Any
        // other code leaves the tile as it was. The start button toggled here can be overridden by
        // the last block of this method.
        if (realNameStatus.equals("0")) {
            text_right.setVisibility(View.GONE);

            iv_real.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_real));
            iv_real_in_status.setVisibility(View.GONE);
        } else if (realNameStatus.equals("1") || realNameStatus.equals("2") || realNameStatus.equals("4")) {
            iv_real.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_real_yi));
            iv_real_in_status.setVisibility(View.GONE);

            text_right.setVisibility(View.VISIBLE);
        } else if (realNameStatus.equals("3")) {
            iv_real.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_real_in));
            iv_real_in_status.setVisibility(View.VISIBLE);

            text_right.setVisibility(View.GONE);
        }


        // Also stores a company flag through UserPrefs: "0" for code 0 and "1" for codes 1 to 4,
        // so the stored value follows the latest load. An unknown code leaves the stored flag
        // untouched.
        if (companyStatus.equals("0")) {
            UserPrefs.setIsCompany("0");
            iv_company.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_company_no));
            iv_company_in_status.setVisibility(View.GONE);
        } else if (companyStatus.equals("1") || companyStatus.equals("2") || companyStatus.equals("4")) {
            UserPrefs.setIsCompany("1");
            iv_company.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_company_yi));
            iv_company_in_status.setVisibility(View.GONE);
        } else if (companyStatus.equals("3")) {
            UserPrefs.setIsCompany("1");

            iv_company.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_company_in));
            iv_company_in_status.setVisibility(View.VISIBLE);
        }


        if (icStatus.equals("0")) {
            iv_ic.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_ic_no));
            iv_ic_in_status.setVisibility(View.GONE);
        } else if (icStatus.equals("1") || icStatus.equals("2") || icStatus.equals("4")) {
            iv_ic.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_ic_yi));
            iv_ic_in_status.setVisibility(View.GONE);
        } else if (icStatus.equals("3")) {
            iv_ic.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_ic_in));
            iv_ic_in_status.setVisibility(View.VISIBLE);
        }

        // The signet step also redraws the wuli and dianzi icons. Both take the _yi image only for
        // codes 1, 2 and 4, and the _no image for 0 and 3.
        if (signetStatus.equals("0")) {
            iv_signet.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_signet_no));
            iv_signt_in_status.setVisibility(View.GONE);
            iv_wuli_signet.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_ic_wuli_no));
            iv_dianzi_signet.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_ic_dianzi_no));
        } else if (signetStatus.equals("1") || signetStatus.equals("2") || signetStatus.equals("4")) {
            iv_signet.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_signet_yi));
            iv_signt_in_status.setVisibility(View.GONE);
            iv_wuli_signet.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_ic_wuli_yi));
            iv_dianzi_signet.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_ic_dianzi_yi));
        } else if (signetStatus.equals("3")) {
            iv_signet.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_signet_in));
            iv_signt_in_status.setVisibility(View.VISIBLE);
            iv_wuli_signet.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_ic_wuli_no));
            iv_dianzi_signet.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_ic_dianzi_no));
        }

        if (taxStatus.equals("0")) {
            iv_shuiwu.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_shuiwu_no));
            iv_shuiwu_in_status.setVisibility(View.GONE);
        } else if (taxStatus.equals("1") || taxStatus.equals("2") || taxStatus.equals("4")) {
            iv_shuiwu.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_shuiwu_yi));
            iv_shuiwu_in_status.setVisibility(View.GONE);
        } else if (taxStatus.equals("3")) {
            iv_shuiwu.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_shuiwu_in));
            iv_shuiwu_in_status.setVisibility(View.VISIBLE);
        }

        if (bankStatus.equals("0")) {
            iv_bank.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_bank_no));
            iv_bank_in_status.setVisibility(View.GONE);
        } else if (bankStatus.equals("1") || bankStatus.equals("2") || bankStatus.equals("4")) {
            iv_bank.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_bank_yi));
            iv_bank_in_status.setVisibility(View.GONE);
        } else if (bankStatus.equals("3")) {
            iv_bank.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_bank_in));
            iv_bank_in_status.setVisibility(View.VISIBLE);
        }

        if (societyStatus.equals("0")) {
            iv_society.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_society_no));
            iv_society_in_status.setVisibility(View.GONE);
        } else if (societyStatus.equals("1") || societyStatus.equals("2") || societyStatus.equals("4")) {
            iv_society.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_society_yi));
            iv_society_in_status.setVisibility(View.GONE);
        } else if (societyStatus.equals("3")) {
            iv_society.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_society_in));
            iv_society_in_status.setVisibility(View.VISIBLE);
        }

        // The finish tile has no badge: codes 1, 2 and 4 show the _in image, while 0 and 3 show
        // the _no image.
        if (processStatus.equals("0")) {
            iv_finish.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_process_no));

        } else if (processStatus.equals("1") || processStatus.equals("2") || processStatus.equals("4")) {
            iv_finish.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_process_in));

        } else if (processStatus.equals("3")) {
            iv_finish.setBackground(mActivity.getResources().getDrawable(R.mipmap.only_bg_process_no));

        }


        // Button codes gate the tiles: "0" enables the tile and any other value disables it. A
        // disabled view delivers no clicks, so onClick never sees that tile. The identity tile is
        // not gated here; its button code is checked in onClick instead.
        if (companyButtonStatus.equals("0")) {
            iv_company.setEnabled(true);
        } else {
            iv_company.setEnabled(false);
        }


        if (icButtonStatus.equals("0")) {
            iv_ic.setEnabled(true);
        } else {
            iv_ic.setEnabled(false);
        }

        if (signetButtonStatus.equals("0")) {
            iv_signet.setEnabled(true);
        } else {
            iv_signet.setEnabled(false);
        }

        if (taxButtonStatus.equals("0")) {
            iv_shuiwu.setEnabled(true);
        } else {
            iv_shuiwu.setEnabled(false);
        }

        if (bankButtonStatus.equals("0")) {
            iv_bank.setEnabled(true);
        } else {
            iv_bank.setEnabled(false);
        }

        if (societyButtonStatus.equals("0")) {
            iv_society.setEnabled(true);
        } else {
            iv_society.setEnabled(false);
        }

        if (processButtonStatus.equals("0")) {
            iv_finish.setEnabled(true);
        } else {
            iv_finish.setEnabled(true);
        }


        //实名认证已完成而企业信息未完成时，开始按钮才会显示
        if (realNameStatus.equals("1") || realNameStatus.equals("2") || realNameStatus.equals("4")) {
            // This block runs last, so it overrides the visibility set in the identity block.
            // Example: real "2" with company "3" leaves the button visible, while real "2" with
            // company "1" hides it. If real is "0" or "3", the block does nothing and the earlier
            // GONE stands.
            if (companyStatus.equals("1") || companyStatus.equals("2") || companyStatus.equals("4")) {
                text_right.setVisibility(View.GONE);
            } else {
                text_right.setVisibility(View.VISIBLE);
            }
        }

    }

    //加载各状态信息
    public void loadStatus() {
        // Builds the request parameters in getNowFLow.map. The method name is put in before
        // addSignature is called, so it is part of the map passed for signing.
        RequestBean getNowFLow = new RequestBean("1.0.0", true);
        getNowFLow.map.put("method", "com.shuige.once.getNowFLow");
        // BaseTask runs the call and reports to the listener. Only onSuccess feeds the tiles;
        // onFail just ends the pull-to-refresh, so the tiles from the previous load stay on
        // screen.
        new BaseTask<List<ProcessData>>(mActivity, ApiClient.providePrimary(mActivity)
                .getNowFlow(SignUtils.addSignature(getNowFLow.map))).handleResponse(new BaseTask.ResponseListener<List<ProcessData>>() {
            @Override
            public void onSuccess(List<ProcessData> data) {
                handleStatusList(data);
            }

            @Override
            public void onFail() {
                ptrDefaultFrameLayout.refreshComplete();
            }
        });
    }

    private void handleStatusList(List<ProcessData> statusList) {
        // Ending the refresh first stops the indicator even when the list is null. A null list
        // keeps the tiles and status fields from the last load.
        ptrDefaultFrameLayout.refreshComplete();
        if (statusList != null) {
            showStatus(statusList);
        }
    }

    @Override
    public View getReplaceView() {
        return scrollView;
    }


    /**
     * Receives clicks from the listeners the binding class installs for the ten ids listed here.
     * Every branch except layout_return starts another activity and keeps this one on the stack,
     * so coming back triggers onResume and a reload.
     */
    @OnClick({R.id.layout_return, R.id.text_right, R.id.iv_real, R.id.iv_company, R.id.iv_ic, R.id.iv_signet, R.id.iv_shuiwu, R.id.iv_bank, R.id.iv_society, R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;

            case R.id.text_right:
                // Reachable only while showStatus has left the button visible.
                startActivity(new Intent(mActivity, BaseInfoLogActivity.class));
                break;
            case R.id.iv_real:
                // If the list has not loaded yet, realButtonStatus is still null and this click
                // does nothing. "0" opens identity card entry; any other value
                // opens the seal viewer.
                if (realButtonStatus == null) {
                    break;
                }
                if (realButtonStatus.equals("0")) {
                    startActivity(new Intent(mActivity, IdentityCardInfoActivity.class));
                } else {
                    //查看印章
                    startActivity(new Intent(mActivity, ShowPerSignetActivity.class));
                }
                break;
            case R.id.iv_company:
                startActivity(new Intent(mActivity, ApplyInfoPerfectActivity.class));
                break;
            case R.id.iv_ic:
                startActivity(new Intent(mActivity, LegalPersonActivity.class));
                break;
            case R.id.iv_signet:
                startActivity(new Intent(mActivity, SignetMakeActivity.class));
                break;
            case R.id.iv_shuiwu:
                startActivity(new Intent(mActivity, TaxAuthorityActivity.class));
                break;
            case R.id.iv_bank:
                startActivity(new Intent(mActivity, OpenBankActivity.class));
                break;
            case R.id.iv_society:
                startActivity(new Intent(mActivity, SocietyBaoActivity.class));
                break;
            case R.id.iv_finish:
                startActivity(new Intent(mActivity, CompleteActivity.class));
                break;
        }
    }
}
