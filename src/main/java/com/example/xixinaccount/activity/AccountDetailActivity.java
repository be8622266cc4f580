/*
 * Shows one finance approval application, named by the "applyId" intent extra, and offers the
 * actions the server allows on it. init registers with EventBus, builds the lists and the
 * reimbursement adapter, and calls loadDetail. A successful load refills reimbursementList and
 * approveContents, shows only the buttons whose tag matches a returned button key, and then calls
 * bindDetail to fill the header views. Each click either opens another screen with the applyId or,
 * after a confirmation, sends an operation request; a successful request reloads the detail.
 * EventBus events from other screens can reload the detail, close the screen or submit a chosen
 * invoice.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.util.PdfDownloader;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.adapter.ReimbursementDetailAdapter;
import com.example.xixinaccount.adapter.ApproveProcessAdapter;
import com.example.xixinaccount.bean.AddAccountBean;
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
 * Views are bound with ButterKnife. Each action TextView's tag string does two jobs: updateButtons
 * compares it with the server's button keys, and OperationButtonEnum.getMethodByTypeCode turns it
 * into the method code sent to the server or passed as "type".
 */
public class AccountDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(cn.sharesdk.R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cuiban)
    TextView tv_cuiban;
    @BindView(R.id.tv_cuiban2)
    TextView tv_cuiban2;
    @BindView(R.id.tv_chexiao)
    TextView tv_chexiao;
    @BindView(R.id.tv_tongyi)
    TextView tv_tongyi;
    @BindView(R.id.tv_baoxiao)
    TextView tv_baoxiao;
    @BindView(R.id.tv_biaojijieshu)
    TextView tv_biaojijieshu;
    @BindView(R.id.tv_biaojituikuan)
    TextView tv_biaojituikuan;
    @BindView(R.id.tv_biaojizhifu)
    TextView tv_biaojizhifu;
    @BindView(R.id.tv_fuzhirenwu)
    TextView tv_fuzhirenwu;
    @BindView(R.id.tv_chongxtijiao)
    TextView tv_chongxtijiao;
    @BindView(R.id.tv_tijiaofapiao)
    TextView tv_tijiaofapiao;
    @BindView(R.id.tv_jujue)
    TextView tv_jujue;
    @BindView(R.id.tv_dahui)
    TextView tv_dahui;
    @BindView(R.id.tv_zhuanjiao)
    TextView tv_zhuanjiao;
    @BindView(R.id.tv_pinglun)
    TextView tv_pinglun;
    @BindView(R.id.tv_process_type)
    TextView tv_process_type;
    @BindView(R.id.tv_process_baoxiao)
    TextView tv_process_baoxiao;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;
    @BindView(R.id.recyclerView_process)
    RecyclerView recyclerView_process;

    /**
     * Filled once by collectButtonViews. Only views in this list are hidden or shown by
     * updateButtons, so img_back and tv_right always keep their layout visibility.
     */
    List<TextView> buttonViews;
    /**
     * The same instance is handed to ReimbursementDetailAdapter in init. loadDetail clears and
     * refills it in place and never replaces it, so the adapter keeps holding the current rows.
     */
    List<AddAccountBean.ReimbrurseListBean> reimbursementList;
    /**
     * Refilled in place by loadDetail and handed to the ApproveProcessAdapter that bindDetail
     * creates.
     */
    List<FinanceInfoProcessBaseBean.ApproveContentsBean> approveContents;


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    private ReimbursementDetailAdapter reimbursementAdapter;
    private ApproveProcessAdapter approveAdapter;
    /**
     * Identifies the application in every request and extra sent from this screen. It is also
     * passed as "taskId" to SelectPersonActivity.
     */
    private String applyId;

    @Override
    public void init(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        applyId = getIntent().getStringExtra("applyId");

        buttonViews = new ArrayList<>();
        reimbursementList = new ArrayList<>();
        approveContents = new ArrayList<>();
        // billIds is declared further down but must be non-null before any InvoiceInfoEventHolder
        // event arrives, so it is created here with the other lists.
        billIds = new ArrayList<>();

        // The adapter is attached while the list is still empty; rows appear only after loadDetail
        // fills reimbursementList.
        reimbursementAdapter = new ReimbursementDetailAdapter(mActivity, reimbursementList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(reimbursementAdapter);

        // Without an applyId nothing can be requested, so the screen shows a short toast and
        // closes itself. collectButtonViews and loadDetail run only when an id is present.
        if (TextUtils.isEmpty(applyId)) {
            ToastUtil.getInstance().showShort(mActivity, "无效流程，请返回重试");
            finish();
        } else {
            // Must run before the first response arrives, because updateButtons walks buttonViews
            // and an empty list would hide nothing.
            collectButtonViews();
            showLoading();
            loadDetail();
        }
    }

    /**
     * Latest successful detail response, and null until the first one. bindDetail reads it, and
     * the copy and resubmit clicks pass it as a Serializable extra.
     */
    private FinanceInfoProcessBaseBean detailBean;

    private String processId;
    private String title;
    private String pdfUrl;
    /**
     * Copies fields from detailBean into the header views, so it may only run after detailBean is
     * set, as handleResult does. The page title is the user name, "的", and the flow type name
     * looked up by its type code.
     */
    private void bindDetail() {
        pdfUrl = detailBean.getPdfUrl();
        processId = detailBean.getProcessId();
        title = detailBean.getTitle();
        // The label is set only when a pdf URL is present; otherwise tv_right keeps whatever text
        // the layout gives it.
        if (pdfUrl != null) {
            tv_right.setText("下载");
        }
        tv_title.setText(detailBean.getUserName() + "的" + FlowTypeEnum.getEnumNameByTypeCode(detailBean.getFlowType()));
        tv_process_type.setText(FlowTypeEnum.getEnumNameByTypeCode(detailBean.getFlowType()));
        tv_process_baoxiao.setText(detailBean.getTitle());
        // Shown only when the server sends a sum. For example, "120.00" displays as
        // "领款剩余：￥120.00". A null sum leaves the view's visibility unchanged.
        if (detailBean.getSumMoney() != null) {
            tv_sumMoney.setText("领款剩余：￥" + detailBean.getSumMoney());
            tv_sumMoney.setVisibility(View.VISIBLE);
        }

        // A new ApproveProcessAdapter is built on every bind over the same approveContents list,
        // so it starts with the rows loaded just before.
        approveAdapter = new ApproveProcessAdapter(mActivity, approveContents, mActivity);
        recyclerView_process.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView_process.setAdapter(approveAdapter);
    }


    @Override
    public View getReplaceView() {
        return scrollView;
    }

    /**
     * Builds a version "1.0.0" RequestBean holding applyId and the stored token, signs its map
     * with ApiSignUtils.signMapParams, and calls getProcessDetail with the token also passed on
     * its own. Runs on start, on retry, on a matching UpdateDataEvent, and after every successful
     * operation.
     */
    private void loadDetail() {

        RequestBean bean = new RequestBean("1.0.0", false);
        bean.map.put("applyId", applyId);
        bean.map.put("token", UserPrefs2.getInstance(mActivity).getToken());

        new BaseTask<FinanceInfoProcessBaseBean>(this,
                HttpUtil.get_Account(this).getProcessDetail(ApiSignUtils.signMapParams(bean.map), UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
                    @Override
                    public void onSuccess(FinanceInfoProcessBaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(FinanceInfoProcessBaseBean response) {
                        // A null body shows an empty state whose click shows loading and requests
                        // the detail again.
                        if (response == null) {
                            showEmptyClick("没有数据", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading();
                                    loadDetail();
                                }
                            });
                        } else {
                            restore();
                            detailBean = response;

                            // The list is cleared before addAll, so repeated loads do not stack
                            // duplicate rows. A null list from the server leaves it empty.
                            reimbursementList.clear();
                            if (detailBean.getReimbursementInfoList() != null) {
                                reimbursementList.addAll(detailBean.getReimbursementInfoList());
                            }
                            approveContents.clear();
                            if (detailBean.getApproveContents() != null) {
                                approveContents.addAll(detailBean.getApproveContents());
                            }
                            // When the server sends no button list, updateButtons is skipped and
                            // every button keeps the visibility it had before.
                            if (detailBean.getAppButtonOModels() != null) {
                                updateButtons(detailBean.getAppButtonOModels());
                            }

                            // Runs after both lists are refilled, so the approve adapter created
                            // inside bindDetail sees the new contents.
                            bindDetail();
                        }
                        // Reached on both branches, so any progress dialog opened by an operation
                        // is closed whether or not data came back.
                        dismissDialog();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        // On a failed request, shows the network state with a retry that repeats
                        // the load.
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

    /**
     * Without a threadMode, EventBus delivers the event on the posting thread. Only events whose
     * updateActivityName is "Detail" are handled: code "return_list" closes the screen, and any
     * other code reloads when an applyId exists.
     */
    @Subscribe
    public void onEventUpdateData(UpdateDataEvent event) {
        if (event != null && "Detail".equals(event.getUpdateActivityName())) {
            if ("return_list".equals(event.getCode())) {
                finish();
            } else if (!TextUtils.isEmpty(applyId)) {
                showLoading();
                loadDetail();
            }
        }
    }

    /**
     * Invoice ids collected from InvoiceInfoEventHolder events. The whole list is sent as the bill
     * ids of the invoice submission.
     */
    private List<Integer> billIds;

    /**
     * Takes an invoice from the event, parses its id string to an int, appends it to billIds, and
     * submits the full list. The method code comes from tv_tijiaofapiao's tag.
     */
    @Subscribe
    public void onEventMainThread(InvoiceInfoEventHolder holder) {
        if (holder != null) {
            InvoiceInfoBean bean = holder.getInvoiceInfo();
            if (bean != null) {
                try {
                    OperationBean operationBean = new OperationBean("1.0.0");
                    operationBean.setApplyId(applyId);
                    operationBean.setToken(UserPrefs2.getInstance(mActivity).getToken());
                    // parseInt throws on a null or non-numeric id; the catch then clears billIds
                    // and nothing is sent. An id of "57" appends 57.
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
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    /**
     * The order of adding does not matter, because updateButtons checks each view on its own
     * against all server keys.
     */
    private void collectButtonViews() {
        buttonViews.add(tv_cuiban);
        buttonViews.add(tv_cuiban2);
        buttonViews.add(tv_chexiao);
        buttonViews.add(tv_tongyi);
        buttonViews.add(tv_baoxiao);
        buttonViews.add(tv_biaojizhifu);
        buttonViews.add(tv_biaojituikuan);
        buttonViews.add(tv_biaojijieshu);
        buttonViews.add(tv_fuzhirenwu);
        buttonViews.add(tv_chongxtijiao);
        buttonViews.add(tv_tijiaofapiao);
        buttonViews.add(tv_jujue);
        buttonViews.add(tv_dahui);
        buttonViews.add(tv_zhuanjiao);
        buttonViews.add(tv_pinglun);
    }

    /**
     * 根据服务器返回的按钮更新显示
     */
    private void updateButtons(List<FinanceInfoProcessBaseBean.AppButtonOModelsBean> appButtonOModels) {
        // Each button is hidden first, then shown if any server key equals its tag. For example,
        // keys ["A","B"] leave visible only views tagged "A" or "B". A key matching no tag is
        // ignored, and duplicate keys only repeat the same show.
        for (TextView textView : buttonViews) {
            textView.setVisibility(View.GONE);
            for (FinanceInfoProcessBaseBean.AppButtonOModelsBean buttonBean : appButtonOModels) {
                if (buttonBean.getButtonkey().equals(textView.getTag().toString())) {
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_right, R.id.tv_cuiban, R.id.tv_cuiban2, R.id.tv_chexiao, R.id.tv_tongyi, R.id.tv_baoxiao,
            R.id.tv_biaojijieshu, R.id.tv_biaojituikuan, R.id.tv_biaojizhifu, R.id.tv_fuzhirenwu, R.id.tv_chongxtijiao, R.id.tv_tijiaofapiao,
            R.id.tv_jujue, R.id.tv_dahui, R.id.tv_pinglun, R.id.tv_zhuanjiao
    })
    public void onClick(View view) {

        // One request bean is built per click, holding applyId and the token. It is final so the
        // dialog callbacks below can use it, and only the cases that send an operation use it.
        final OperationBean operationBean = new OperationBean("1.0.0");
        operationBean.setApplyId(applyId);
        operationBean.setToken(UserPrefs2.getInstance(mActivity).getToken());

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                // The file name joins processId and title with no separator. processId "P1" and
                // title "Travel" give "P1Travel.pdf".
                String downloadFileName = processId + title + ".pdf";
                PdfDownloader.downloadFileWithDialog(pdfUrl, mActivity, downloadFileName, mActivity);
                break;
            case R.id.tv_cuiban:
                // Each confirmation dialog acts only on the positive button; the negative
                // callbacks do nothing and leave the screen as it is.
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定催办", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        // Sent through urgeProcess. tv_cuiban2 shows the same prompt but goes
                        // through remindProcess with its own tag's method code.
                        urgeOperation(OperationButtonEnum.getMethodByTypeCode(tv_cuiban.getTag().toString()), operationBean);
                    }

                    @Override
                    public void negativeButton() {
                    }
                });
                break;
            case R.id.tv_cuiban2:
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定催办", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        remindOperation(OperationButtonEnum.getMethodByTypeCode(tv_cuiban2.getTag().toString()), operationBean);
                    }

                    @Override
                    public void negativeButton() {
                    }
                });
                break;
            case R.id.tv_chexiao:
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定撤销", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        revokeOperation(OperationButtonEnum.getMethodByTypeCode(tv_chexiao.getTag().toString()), operationBean);
                    }

                    @Override
                    public void negativeButton() {
                    }
                });
                break;
            case R.id.tv_tongyi:
                // The approval is finished on AccountCommentActivity, which gets the method code
                // as "type" along with applyId. The refuse, refund, payment and return cases pass
                // the same two extras.
                Intent intentToAgree = new Intent(mActivity, AccountCommentActivity.class);
                intentToAgree.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_tongyi.getTag().toString()));
                intentToAgree.putExtra("applyId", applyId);
                startActivity(intentToAgree);
                break;
            case R.id.tv_baoxiao:
                Intent intent2AddAccountProcess = new Intent(mActivity, AddAccountProcessActivity.class);
                Bundle bundle4Report = new Bundle();
                bundle4Report.putString("applyId", applyId);
                // Opens the add screen with applyId and the fromLkBx flag but without detailBean,
                // unlike the copy and resubmit cases below.
                bundle4Report.putBoolean("fromLkBx", true);
                intent2AddAccountProcess.putExtras(bundle4Report);
                startActivity(intent2AddAccountProcess);
                break;
            case R.id.tv_biaojijieshu:
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定标记结束", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        submitOperation(OperationButtonEnum.getMethodByTypeCode(tv_biaojijieshu.getTag().toString()), operationBean);
                    }

                    @Override
                    public void negativeButton() {
                    }
                });
                break;
            case R.id.tv_biaojituikuan:
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定标记退款", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        // After the confirmation, this goes to the comment screen instead of
                        // sending a request directly.
                        Intent intentBjtk = new Intent(mActivity, AccountCommentActivity.class);
                        intentBjtk.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_biaojituikuan.getTag().toString()));
                        intentBjtk.putExtra("applyId", applyId);
                        startActivity(intentBjtk);
                    }

                    @Override
                    public void negativeButton() {
                    }
                });
                break;
            case R.id.tv_biaojizhifu:
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定标记支付", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        Intent intentBjzf = new Intent(mActivity, AccountCommentActivity.class);
                        intentBjzf.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_biaojizhifu.getTag().toString()));
                        intentBjzf.putExtra("applyId", applyId);
                        startActivity(intentBjzf);
                    }

                    @Override
                    public void negativeButton() {
                    }
                });
                break;
            case R.id.tv_fuzhirenwu:
                Intent intent2AddAccountProcess_copy = new Intent(mActivity, AddAccountProcessActivity.class);
                Bundle bundle4Process = new Bundle();
                // The copy case passes only detailBean. The resubmit case below passes both
                // detailBean and applyId.
                bundle4Process.putSerializable("FinanceInfoProcessBaseBean", detailBean);
                intent2AddAccountProcess_copy.putExtras(bundle4Process);
                startActivity(intent2AddAccountProcess_copy);
                break;
            case R.id.tv_chongxtijiao:
                Intent intent2AddAccountProcess_reSubmit = new Intent(mActivity, AddAccountProcessActivity.class);
                Bundle bundle4reSubmit = new Bundle();
                bundle4reSubmit.putSerializable("FinanceInfoProcessBaseBean", detailBean);
                bundle4reSubmit.putString("applyId", applyId);
                intent2AddAccountProcess_reSubmit.putExtras(bundle4reSubmit);
                startActivity(intent2AddAccountProcess_reSubmit);
                break;
            case R.id.tv_tijiaofapiao:
                // Opens the invoice folder with FromDetailSelect true and FromAddProcess false.
                startActivity(new Intent(mActivity, InvoiceFolderActivity.class)
                        .putExtra("FromDetailSelect", true).putExtra("FromAddProcess", false)
                );
                break;
            case R.id.tv_jujue:
                Intent intentRefuse = new Intent(mActivity, AccountCommentActivity.class);
                intentRefuse.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_jujue.getTag().toString()));
                intentRefuse.putExtra("applyId", applyId);
                startActivity(intentRefuse);

                break;
            case R.id.tv_dahui:
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定打回", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        Intent intentBack = new Intent(mActivity, AccountCommentActivity.class);
                        intentBack.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_dahui.getTag().toString()));
                        intentBack.putExtra("applyId", applyId);
                        startActivity(intentBack);
                    }

                    @Override
                    public void negativeButton() {
                    }
                });
                break;
            case R.id.tv_pinglun:
                Intent intent2Coment = new Intent(mActivity, AccountCommentActivity.class);
                // Besides the method code, the comment screen receives an "isComent" extra whose
                // value is the same string.
                intent2Coment.putExtra("isComent", "isComent");
                intent2Coment.putExtra("applyId", applyId);
                intent2Coment.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_pinglun.getTag().toString()));
                startActivity(intent2Coment);
                break;
            case R.id.tv_zhuanjiao:
                Intent intent2Zhuanjiao = new Intent(mActivity, SelectPersonActivity.class);
                // SelectPersonActivity is opened with type 3, and applyId is sent under the key
                // "taskId".
                intent2Zhuanjiao.putExtra("type", 3);
                intent2Zhuanjiao.putExtra("taskId", applyId);
                startActivity(intent2Zhuanjiao);
                break;
        }
    }

    /**
     * 提交不附带评论的操作
     */
    private void submitOperation(final String method, OperationBean operationBean) {

        // Sends operateProcess with the method code and request bean. On success the response body
        // is not read: dismissDialog runs and the detail reloads, so the buttons reflect the new
        // state. On failure only dismissDialog runs.
        new BaseTask<FinanceInfoProcessBaseBean>(this,
                HttpUtil.get_Account(this).operateProcess(method, operationBean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
                    @Override
                    public void onSuccess(FinanceInfoProcessBaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(FinanceInfoProcessBaseBean response) {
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
     * 撤销，不附带评论
     */
    private void revokeOperation(final String method, OperationBean operationBean) {

        // A progress dialog is shown before the request and closed in both callbacks, each of
        // which also shows a toast for success or failure.
        showDialogProgress("");

        new BaseTask<FinanceInfoProcessBaseBean>(this,
                HttpUtil.get_Account(this).revokeProcess(method, operationBean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
                    @Override
                    public void onSuccess(FinanceInfoProcessBaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(FinanceInfoProcessBaseBean response) {
                        ToastUtil.getInstance().showShort(mActivity, "撤销成功");
                        dismissDialog();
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
     * Goes through urgeProcess. On success it shows a toast, closes any dialog and reloads the
     * detail; on failure it shows a toast and closes the dialog.
     */
    private void urgeOperation(final String method, OperationBean operationBean) {

        new BaseTask<FinanceInfoProcessBaseBean>(this,
                HttpUtil.get_Account(this).urgeProcess(method, operationBean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
                    @Override
                    public void onSuccess(FinanceInfoProcessBaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(FinanceInfoProcessBaseBean response) {
                        ToastUtil.getInstance().showShort(mActivity, "催办成功");
                        dismissDialog();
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
     * Goes through remindProcess and handles the result like urgeOperation; only the order of the
     * toast and the dialog dismissal differs, which changes nothing the user sees.
     */
    private void remindOperation(final String method, OperationBean operationBean) {

        new BaseTask<FinanceInfoProcessBaseBean>(this,
                HttpUtil.get_Account(this).remindProcess(method, operationBean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
                    @Override
                    public void onSuccess(FinanceInfoProcessBaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(FinanceInfoProcessBaseBean response) {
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
}
