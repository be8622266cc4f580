/*
 * Shows one payment approval request, identified by the applyId extra, and lets the current user
 * act on it. init checks the id, gathers the action buttons and starts loadDetail, whose response
 * fills detailBean and approveContents, decides which buttons are visible from the server's button
 * keys and then binds the views. Each button's tag is mapped through OperationButtonEnum to a
 * method string that either drives a server call here (urge, remind, revoke, mark finished, submit
 * invoice) or is handed to another screen. A successful server call runs loadDetail again, and
 * EventBus events trigger a reload, a finish or an invoice submission while the activity is
 * registered, from init until onDestroy.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.adapter.ApproveProcessAdapter;
import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.InvoiceInfoBean;
import com.example.xixinaccount.bean.event.UpdateDataEvent;
import com.example.xixinaccount.bean.event.InvoiceInfoEventHolder;
import com.example.xixinaccount.bean.myenum.FlowTypeEnum;
import com.example.xixinaccount.bean.myenum.OperationButtonEnum;
import com.example.xixinaccount.bean.request.OperationBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.SelectPersonActivity;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on inherited members (mActivity, showLoading, restore, showEmptyClick, showNetWork,
 * dismissDialog, showDialogProgress) for the context and for switching between loading, empty,
 * error and content states.
 */
public class PayDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_detail;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_process_type)
    TextView tv_process_type;
    @BindView(R.id.tv_process_pay)
    TextView tv_process_pay;
    @BindView(R.id.tv_money_type_pay)
    TextView tv_money_type_pay;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_department_type_pay)
    TextView tv_department_type_pay;
    @BindView(R.id.tv_pay_reason)
    TextView tv_pay_reason;
    @BindView(R.id.tv_pay_shoukuanfang)
    TextView tv_pay_shoukuanfang;
    @BindView(R.id.tv_pay_shoukuanfang_bank)
    TextView tv_pay_shoukuanfang_bank;
    @BindView(R.id.tv_pay_shoukuanfang_card)
    TextView tv_pay_shoukuanfang_card;

    /**
     * Each action button below must carry a tag, because updateButtons and onClick call
     * getTag().toString() on it; that tag is both the key matched against the server's button list
     * and the code passed to OperationButtonEnum.getMethodByTypeCode.
     */
    @BindView(R.id.tv_cuiban)
    TextView tv_cuiban;
    @BindView(R.id.tv_cuiban2)
    TextView tv_cuiban2;
    @BindView(R.id.tv_chexiao)
    TextView tv_chexiao;
    @BindView(R.id.tv_tongyi)
    TextView tv_tongyi;
    @BindView(R.id.tv_jujue)
    TextView tv_jujue;
    @BindView(R.id.tv_dahui)
    TextView tv_dahui;
    @BindView(R.id.tv_zhuanjiao)
    TextView tv_zhuanjiao;
    @BindView(R.id.tv_pinglun)
    TextView tv_pinglun;
    @BindView(R.id.tv_baoxiao)
    TextView tv_baoxiao;
    @BindView(R.id.tv_biaojizhifu)
    TextView tv_biaojizhifu;
    @BindView(R.id.tv_biaojituikuan)
    TextView tv_biaojituikuan;
    @BindView(R.id.tv_biaojijieshu)
    TextView tv_biaojijieshu;
    @BindView(R.id.tv_chongxtijiao)
    TextView tv_chongxtijiao;
    @BindView(R.id.tv_fuzhirenwu)
    TextView tv_fuzhirenwu;
    @BindView(R.id.tv_tijiaofapiao)
    TextView tv_tijiaofapiao;

    //材料照片
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.layout_pic)
    LinearLayout layout_pic;
    @BindView(R.id.recyclerView_process)
    RecyclerView recyclerView_process;

    /**
     * Rebuilt on every bindDetail call and given the same approveContents list instance that
     * loadDetail clears and refills.
     */
    private ApproveProcessAdapter processAdapter;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(cn.sharesdk.R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Hands the scroll view to the base class as the content area that the loading, empty and
     * network-error states work with.
     */
    @Override
    public View getReplaceView() {
        return scrollView;
    }

    //申请ID
    private String applyId;

    /**
     * Every action button, filled once by collectButtons; updateButtons walks this list, so it has
     * to be filled before the first detail response arrives.
     */
    List<TextView> tvButtons;
    /**
     * Approval steps shown by processAdapter; cleared and refilled from each detail response
     * rather than replaced, so the adapter keeps pointing at the current data.
     */
    List<FinanceInfoProcessBaseBean.ApproveContentsBean> approveContents;

    /**
     * Registration is guarded so a repeated init does not register twice with EventBus.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this))// 加上判断
            EventBus.getDefault().register(this);
        applyId = getIntent().getStringExtra("applyId");
        tvButtons = new ArrayList<>();
        approveContents = new ArrayList<>();
        billIds = new ArrayList<>();
        // Without an applyId there is nothing to load or operate on, so the screen closes at once
        // and no buttons are collected.
        if (TextUtils.isEmpty(applyId)) {
            ToastUtil.getInstance().showShort(mActivity, "无效流程，请返回重试");
            finish();
        } else {
            // Buttons are collected before loadDetail starts so that updateButtons has the full
            // list when the response comes back.
            collectButtons();
            showLoading();
            loadDetail();
        }
    }

    //详情数据
    private FinanceInfoProcessBaseBean detailBean;

    /**
     * Writes detailBean into the views; the title joins the user name and the flow type name, e.g.
     * a user "Li" and a flow type named "付款" give "Li的付款". Appending "" turns numbers such as the
     * total money into text.
     */
    private void bindDetail() {
        tv_title.setText(detailBean.getUserName() + "的" + FlowTypeEnum.getEnumNameByTypeCode(detailBean.getFlowType()));
        tv_process_type.setText(FlowTypeEnum.getEnumNameByTypeCode(detailBean.getFlowType()) + "");
        tv_process_pay.setText(detailBean.getTitle() + "");
        tv_money_type_pay.setText(detailBean.getCostName() + "");
        tv_pay_money.setText(detailBean.getTotalMoney() + "");
        tv_department_type_pay.setText(detailBean.getDeptName() + "");
        tv_pay_reason.setText(detailBean.getReason() + "");
        tv_pay_shoukuanfang.setText(detailBean.getReceiverName() + "");
        tv_pay_shoukuanfang_bank.setText(detailBean.getReceiverBankName() + "");
        tv_pay_shoukuanfang_card.setText(detailBean.getReceiverBankCardNumber() + "");
        // The invoice picture row is made visible only when an e-invoice file path is present;
        // tapping the image opens it in the full-screen pager at index 0.
        if (!TextUtils.isEmpty(detailBean.getEinvoiceFile())) {
            layout_pic.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadImage(mActivity, detailBean.getEinvoiceFile(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImagePreview(0, detailBean.getEinvoiceFile());
                }
            });
        }

        // A new adapter and layout manager are set each time, so a reload after an operation shows
        // the refreshed approval steps.
        processAdapter = new ApproveProcessAdapter(mActivity, approveContents, mActivity);
        recyclerView_process.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView_process.setAdapter(processAdapter);
    }


    /**
     * Fetches the request's detail, signing the parameter map and sending the token both in the
     * map and as a separate argument. Callers show a loading state first when needed; on success
     * or failure the result listener decides what the screen shows.
     */
    private void loadDetail() {
        RequestBean requestBean = new RequestBean("1.0.0", false);
        requestBean.map.put("applyId", applyId);
        requestBean.map.put("token", UserPrefs2.getInstance(mActivity).getToken());

        new BaseTask<FinanceInfoProcessBaseBean>(this, HttpUtil.get_Account(this).getFinanceDetail(ApiSignUtils.signMapParams(requestBean.map), UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onSuccess(FinanceInfoProcessBaseBean data) {
                onDetailLoaded(data);
            }

            private void onDetailLoaded(FinanceInfoProcessBaseBean data) {
                // A null body is treated as "no data" and gets an empty view whose click shows
                // loading and retries the same request.
                if (data == null) {
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadDetail();
                        }
                    });
                } else {
                    // The order matters: detailBean and approveContents are set and buttons
                    // updated before bindDetail reads them; a missing button list leaves the
                    // buttons as they were.
                    restore();
                    detailBean = data;
                    approveContents.clear();
                    if (detailBean.getApproveContents() != null)
                        approveContents.addAll(detailBean.getApproveContents());
                    if (detailBean.getAppButtonOModels() != null) {
                        updateButtons(detailBean.getAppButtonOModels());
                    }
                    bindDetail();
                }
                // Runs on both branches so any progress dialog opened by an operation is closed.
                dismissDialog();
            }

            @Override
            public void onFail() {
                dismissDialog();
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadDetail();
                    }
                });
            }
        });
    }

    @Subscribe
    public void onEventUpdateData(UpdateDataEvent event) {
        if (event == null)
            return;
        if ("Detail".equals(event.getUpdateActivityName())) {
            if ("return_list".equals(event.getCode())) {
                finish();
            } else {
                if (!TextUtils.isEmpty(applyId)) {
                    showLoading();
                    loadDetail();
                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(InvoiceInfoEventHolder event) {
        if (event == null)
            return;
        InvoiceInfoBean bean = event.getInvoiceInfo();
        if (bean == null)
            return;
        try {
            // billIds is reset first so only the invoice from this event is sent; one event yields
            // exactly one id.
            billIds.clear();
            OperationBean operationBean = new OperationBean("1.0.0");
            operationBean.setApplyId(applyId);
            operationBean.setToken(UserPrefs2.getInstance(mActivity).getToken());
            // The invoice id arrives as a string and is parsed to int; a non-numeric id throws,
            // the catch below clears billIds, and no request is sent.
            billIds.add(Integer.parseInt(bean.getId()));
            if (billIds.size() > 0) {
                operationBean.setBillIds(billIds);
                submitOperation(OperationButtonEnum.getMethodByTypeCode(tv_tijiaofapiao.getTag().toString()), operationBean);
            } else {
                ToastUtil.getInstance().showShort(mActivity, "请选择发票");
            }
        } catch (Exception e) {
            billIds.clear();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    /**
     * Adds every action button to tvButtons exactly once; a button missing here would never be
     * hidden or shown by updateButtons.
     */
    private void collectButtons() {
        tvButtons.add(tv_cuiban);
        tvButtons.add(tv_cuiban2);
        tvButtons.add(tv_chexiao);
        tvButtons.add(tv_tongyi);
        tvButtons.add(tv_baoxiao);
        tvButtons.add(tv_biaojizhifu);
        tvButtons.add(tv_biaojituikuan);
        tvButtons.add(tv_biaojijieshu);
        tvButtons.add(tv_fuzhirenwu);
        tvButtons.add(tv_chongxtijiao);
        tvButtons.add(tv_tijiaofapiao);
        tvButtons.add(tv_jujue);
        tvButtons.add(tv_dahui);
        tvButtons.add(tv_zhuanjiao);
        tvButtons.add(tv_pinglun);
    }

    /**
     * Hides each button first, then shows it if any server entry's button key equals its tag, so
     * only buttons the server lists stay visible. For example, entries with the keys tagged on
     * tv_tongyi and tv_jujue leave just those two shown.
     */
    private void updateButtons(List<FinanceInfoProcessBaseBean.AppButtonOModelsBean> appButtons) {
        for (TextView btn : tvButtons) {
            btn.setVisibility(View.GONE);
            for (FinanceInfoProcessBaseBean.AppButtonOModelsBean appBtn : appButtons) {
                if (appBtn.getButtonkey().equals(btn.getTag().toString())) {
                    btn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.tv_cuiban, R.id.tv_cuiban2, R.id.tv_chexiao, R.id.tv_tongyi, R.id.tv_jujue, R.id.tv_baoxiao,
            R.id.tv_biaojizhifu, R.id.tv_biaojituikuan, R.id.tv_biaojijieshu, R.id.tv_fuzhirenwu, R.id.tv_chongxtijiao,
            R.id.tv_tijiaofapiao, R.id.tv_dahui, R.id.tv_zhuanjiao, R.id.tv_pinglun, R.id.img_back})
    public void onClick(View view) {
        // Built once per click with the request id and token; declared final so the confirmation
        // dialog listeners below can capture it and send it later.
        final OperationBean operation = new OperationBean("1.0.0");
        operation.setApplyId(applyId);
        operation.setToken(UserPrefs2.getInstance(mActivity).getToken());

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Urge goes through urgeProcess after the user confirms; cancelling the dialog does
            // nothing.
            case R.id.tv_cuiban://催办
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定催办", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        urgeOperation(OperationButtonEnum.getMethodByTypeCode(tv_cuiban.getTag().toString()), operation);
                    }
                });

                break;
            // Same prompt as tv_cuiban, but it sends through remindProcess with tv_cuiban2's own
            // tag.
            case R.id.tv_cuiban2://催办
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定催办", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        remindOperation(OperationButtonEnum.getMethodByTypeCode(tv_cuiban2.getTag().toString()), operation);
                    }
                });

                break;
            // Revoke runs only after confirmation, and revokeOperation shows its own progress
            // dialog.
            case R.id.tv_chexiao:
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定撤销", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        revokeOperation(OperationButtonEnum.getMethodByTypeCode(tv_chexiao.getTag().toString()), operation);

                    }
                });
                break;
            // Approve and reject make no call here; they open the comment screen with the mapped
            // method code and applyId, and that screen carries out the action.
            case R.id.tv_tongyi:
                Intent intent5 = new Intent(mActivity, AccountCommentActivity.class);
                intent5.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_tongyi.getTag().toString()));
                intent5.putExtra("applyId", applyId);
                startActivity(intent5);
                break;
            case R.id.tv_jujue:
                Intent intent6 = new Intent(mActivity, AccountCommentActivity.class);
                intent6.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_jujue.getTag().toString()));
                intent6.putExtra("applyId", applyId);
                startActivity(intent6);
                break;
            // Send-back first asks for confirmation, then opens the comment screen with its method
            // code.
            case R.id.tv_dahui:
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定打回", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        Intent intent = new Intent(mActivity, AccountCommentActivity.class);
                        intent.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_dahui.getTag().toString()));
                        intent.putExtra("applyId", applyId);
                        startActivity(intent);
                    }
                });
                break;
            // Hand-over opens person selection with type 3 and passes applyId under the key
            // taskId.
            case R.id.tv_zhuanjiao:
                Intent intent8 = new Intent(mActivity, SelectPersonActivity.class);
                intent8.putExtra("type", 3);
                intent8.putExtra("taskId", applyId);
                startActivity(intent8);
                break;
            // Comment opens the comment screen with an extra "isComent" flag in addition to the
            // method code.
            case R.id.tv_pinglun:
                Intent intent1 = new Intent(mActivity, AccountCommentActivity.class);
                intent1.putExtra("isComent", "isComent");
                intent1.putExtra("applyId", applyId);
                intent1.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_pinglun.getTag().toString()));
                startActivity(intent1);
                break;
            // Opens the reimbursement entry screen with the loaded detail, applyId and the
            // fromLkBx flag; detailBean is null if no load has succeeded yet.
            case R.id.tv_baoxiao://录入报销
                Intent intent2 = new Intent(mActivity, AddAccountProcessActivity.class);
                Bundle bundlee = new Bundle();
                bundlee.putSerializable("FinanceInfoProcessBaseBean", detailBean);
                bundlee.putString("applyId", applyId);
                bundlee.putBoolean("fromLkBx", true);
                intent2.putExtras(bundlee);
                startActivity(intent2);

                break;
            // Mark paid and mark refunded both confirm first and then hand the method code to the
            // comment screen instead of calling the server directly.
            case R.id.tv_biaojizhifu://标记支付
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定标记支付", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {

                    }

                    @Override
                    public void positiveButton() {

                        Intent intent1 = new Intent(mActivity, AccountCommentActivity.class);
                        intent1.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_biaojizhifu.getTag().toString()));
                        intent1.putExtra("applyId", applyId);
                        startActivity(intent1);
                    }
                });
                break;
            case R.id.tv_biaojituikuan://标记退款
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定标记退款", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        Intent intent1 = new Intent(mActivity, AccountCommentActivity.class);
                        intent1.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_biaojituikuan.getTag().toString()));
                        intent1.putExtra("applyId", applyId);
                        startActivity(intent1);
                    }
                });
                break;
            // Mark finished confirms and then calls the server directly through submitOperation.
            case R.id.tv_biaojijieshu://标记结束
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定标记结束", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        submitOperation(OperationButtonEnum.getMethodByTypeCode(tv_biaojijieshu.getTag().toString()), operation);
                    }
                });
                break;
            // Copy opens the pay-request form with the loaded detail but no applyId, while
            // resubmit below also passes applyId.
            case R.id.tv_fuzhirenwu://复制任务
                Intent intent3 = new Intent(mActivity, AddPayProcessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("FinanceInfoProcessBaseBean", detailBean);
                intent3.putExtras(bundle);
                startActivity(intent3);
                break;
            case R.id.tv_chongxtijiao://重新提交
                Intent intent4 = new Intent(mActivity, AddPayProcessActivity.class);
                Bundle bundlef = new Bundle();
                bundlef.putSerializable("FinanceInfoProcessBaseBean", detailBean);
                bundlef.putString("applyId", applyId);
                intent4.putExtras(bundlef);
                startActivity(intent4);
                break;
            // Opens the invoice folder in selection mode; the chosen invoice comes back through
            // onEventMainThread, which submits it.
            case R.id.tv_tijiaofapiao: //选择发票/提交发票
                Intent intent4444 = new Intent(mActivity, InvoiceFolderActivity.class);
                intent4444.putExtra("FromAddProcess", false);
                intent4444.putExtra("FromDetailSelect", true);
                startActivity(intent4444);
                break;
            default:
                break;
        }
    }

    /**
     * Invoice ids sent with the submit-invoice operation; filled in onEventMainThread and cleared
     * before each use.
     */
    private List<Integer> billIds;

    /**
     * 标记结束 提交发票
     */
    private void submitOperation(String url, OperationBean operationBean) {
        // Posts the operation to the given method path; on success it closes any dialog and
        // reloads the detail so buttons and steps reflect the new state, while failure only closes
        // the dialog without a message.
        new BaseTask<FinanceInfoProcessBaseBean>(this, HttpUtil.get_Account(this).operateProcess(url, operationBean, UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onSuccess(FinanceInfoProcessBaseBean data) {
                onOperationDone(data);
            }

            private void onOperationDone(FinanceInfoProcessBaseBean data) {
                dismissDialog();
                loadDetail();
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }


    /**
     * 撤销
     */
    private void revokeOperation(String url, OperationBean operationBean) {
        // Unlike the other operations, revoke opens a progress dialog before the request, which
        // both outcomes close.
        showDialogProgress("");
        new BaseTask<FinanceInfoProcessBaseBean>(this, HttpUtil.get_Account(this).revokeProcess(url, operationBean, UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onSuccess(FinanceInfoProcessBaseBean data) {
                onOperationDone(data);
            }

            private void onOperationDone(FinanceInfoProcessBaseBean data) {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "撤销成功");
                loadDetail();
            }

            @Override
            public void onFail() {
                ToastUtil.getInstance().showShort(mActivity, "撤销失败");
                dismissDialog();
            }
        });
    }


    /**
     * 催办
     */
    private void urgeOperation(String url, OperationBean operationBean) {
        // Sends through urgeProcess; success toasts and reloads the detail, failure toasts and
        // only closes the dialog.
        new BaseTask<FinanceInfoProcessBaseBean>(this, HttpUtil.get_Account(this).urgeProcess(url, operationBean, UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onSuccess(FinanceInfoProcessBaseBean data) {
                onOperationDone(data);
            }

            private void onOperationDone(FinanceInfoProcessBaseBean data) {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "催办成功");
                loadDetail();
            }

            @Override
            public void onFail() {
                ToastUtil.getInstance().showShort(mActivity, "催办失败");
                dismissDialog();
            }
        });
    }

    /**
     * 催办
     */
    private void remindOperation(String url, OperationBean operationBean) {
        // Same flow and messages as urgeOperation but sends through remindProcess, used by the
        // second urge button.
        new BaseTask<FinanceInfoProcessBaseBean>(this, HttpUtil.get_Account(this).remindProcess(url, operationBean, UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onSuccess(FinanceInfoProcessBaseBean data) {
                onOperationDone(data);
            }

            private void onOperationDone(FinanceInfoProcessBaseBean data) {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "催办成功");
                loadDetail();
            }

            @Override
            public void onFail() {
                ToastUtil.getInstance().showShort(mActivity, "催办失败");
                dismissDialog();
            }
        });
    }

    /**
     * Wraps the single image URL in a one-element list because the pager expects a list of URLs
     * plus a start index; pos 0 selects that only entry.
     */
    protected void openImagePreview(int pos, String image) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(image);

        Intent intent = new Intent(mActivity, ImagePagerSealBaoActivity.class);

        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", pos);

        startActivity(intent);
    }
}
