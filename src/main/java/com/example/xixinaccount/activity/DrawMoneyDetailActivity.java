/*
 * Shows one money-draw approval request, identified by the "applyId" intent extra, and lets the
 * user act on it. loadProcessDetail fetches the request from the account service, stores it in
 * processInfo, refills the approval history list and binds the fields and any attached image. It
 * also shows only the operation buttons the server lists. Each button either confirms and calls a
 * service operation here or opens another screen with the applyId and a method string looked up
 * from the button's tag. A successful call here reloads the detail, and EventBus events reload or
 * close the screen or submit a chosen invoice.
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

@SuppressWarnings("unchecked")
public class DrawMoneyDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(cn.sharesdk.R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyclerView_process)
    RecyclerView recyclerView_process;

    /**
     * tv_cuiban and tv_cuiban2 show the same confirmation text but go through different service
     * calls: urgeProcess and remindProcess.
     */
    @BindView(R.id.tv_cuiban)
    TextView tv_cuiban;
    @BindView(R.id.tv_cuiban2)
    TextView tv_cuiban2;
    @BindView(R.id.tv_chongxtijiao)
    TextView tv_chongxtijiao;
    @BindView(R.id.tv_tijiaofapiao)
    TextView tv_tijiaofapiao;
    @BindView(R.id.tv_tongyi)
    TextView tv_tongyi;
    @BindView(R.id.tv_chexiao)
    TextView tv_chexiao;
    @BindView(R.id.tv_baoxiao)
    TextView tv_baoxiao;
    @BindView(R.id.tv_fuzhirenwu)
    TextView tv_fuzhirenwu;
    @BindView(R.id.tv_biaojizhifu)
    TextView tv_biaojizhifu;
    @BindView(R.id.tv_biaojituikuan)
    TextView tv_biaojituikuan;
    @BindView(R.id.tv_biaojijieshu)
    TextView tv_biaojijieshu;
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
    @BindView(R.id.tv_process_getmoney)
    TextView tv_process_getmoney;
    @BindView(R.id.tv_money_type)
    TextView tv_money_type;
    @BindView(R.id.tv_lingkuan_money)
    TextView tv_lingkuan_money;
    @BindView(R.id.tv_department_type)
    TextView tv_department_type;
    @BindView(R.id.tv_lingkuan_reason)
    TextView tv_lingkuan_reason;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.layout_pic)
    LinearLayout layout_pic;

    /**
     * Every operation button except the back arrow, filled once by initButtonViews. Each button's
     * tag is used twice: it is matched against the server's button keys for visibility, and it is
     * mapped to an operation method string through OperationButtonEnum.
     */
    List<TextView> buttonViews;//流程操作按钮View集合
    /**
     * This same list instance is handed to the adapter. Each successful load clears and refills
     * it.
     */
    List<FinanceInfoProcessBaseBean.ApproveContentsBean> approveContents;//审批流程数据集
    /**
     * Holds the most recently loaded detail and stays null until the first successful load.
     * Resubmit, copy and reimburse pass it as a Serializable extra.
     */
    private FinanceInfoProcessBaseBean processInfo;
    private String applyId;
    private ApproveProcessAdapter approveAdapter;

    /**
     * Collects invoice ids across invoice events for the life of this screen. Each submission
     * sends the whole list, and it is emptied only when handling an invoice event throws.
     */
    private List<Integer> billIds;//发票Ids

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_money;
    }

    @Override
    public View getReplaceView() {
        return scrollView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A missing or empty id cannot be loaded, so the screen shows a toast and closes without
        // loading anything.
        applyId = getIntent().getStringExtra("applyId");
        buttonViews = new ArrayList<>();
        approveContents = new ArrayList<>();
        billIds = new ArrayList<>();// 发票list
        if (TextUtils.isEmpty(applyId)) {
            ToastUtil.getInstance().showShort(mActivity, "无效流程，请返回重试");
            this.finish();
        } else {
            // Buttons must be collected before the first load, because updateButtonVisibility
            // walks buttonViews when the response arrives.
            initButtonViews();
            showLoading();
            loadProcessDetail();
        }
    }

    //流程详情绑定数据
    private void bindProcessInfo() {
        // The title joins the applicant's name and the flow type's display name with "的", for
        // example "<userName>的<flow name>".
        tv_title.setText(processInfo.getUserName() + "的" + FlowTypeEnum.getEnumNameByTypeCode(processInfo.getFlowType()));
        // Appending "" turns each value into text. A null value is shown as the word "null".
        tv_process_type.setText(FlowTypeEnum.getEnumNameByTypeCode(processInfo.getFlowType()) + "");

        tv_process_getmoney.setText(processInfo.getTitle() + "");
        tv_money_type.setText(processInfo.getCostName() + "");
        tv_lingkuan_money.setText(processInfo.getTotalMoney() + "");
        tv_department_type.setText(processInfo.getDeptName() + "");
        tv_lingkuan_reason.setText(processInfo.getReason() + "");

        //流程数据绑定刷新
        approveAdapter = new ApproveProcessAdapter(mActivity, approveContents, mActivity);
        recyclerView_process.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView_process.setAdapter(approveAdapter);

        // The picture block is shown only when getFiles() is non-empty, and the value is treated
        // as a single image URL. Nothing here hides the block again once it is visible.
        if (!TextUtils.isEmpty(processInfo.getFiles())) {
            layout_pic.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadImage(mActivity, processInfo.getFiles(), imageView);
            // The listener reads processInfo at click time, so a later reload changes which image
            // is previewed.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImagePreview(0, processInfo.getFiles());
                }
            });
        }
    }

    /**
     * Wraps the single URL in a one-element list for the pager screen. The only caller passes
     * position 0, which is the index of that element.
     */
    protected void showImagePreview(int position, String imageUrls) {
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(imageUrls);
        Intent intent = new Intent(mActivity, ImagePagerSealBaoActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        this.startActivity(intent);
    }

    //加载流程详情
    private void loadProcessDetail() {
        // The request map carries applyId and token and is signed by ApiSignUtils. The token is
        // also passed as a separate argument to getProcessDetail.
        RequestBean bean = new RequestBean("1.0.0", false);
        bean.map.put("applyId", applyId);
        bean.map.put("token", UserPrefs2.getInstance(mActivity).getToken());

        new BaseTask<FinanceInfoProcessBaseBean>(this, HttpUtil.get_Account(this).getProcessDetail(ApiSignUtils.signMapParams(bean.map), UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onSuccess(FinanceInfoProcessBaseBean data) {
                // A null body switches to an empty state. Tapping it shows loading again and
                // retries the same request.
                if (data == null) {
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadProcessDetail();
                        }
                    });
                } else {
                    // Leaves the loading or empty state before the new data is bound.
                    restore();
                    processInfo = data;
                    approveContents.clear();
                    // If the server sends no approvals, the cleared list stays empty and the
                    // history shows nothing.
                    if (processInfo.getApproveContents() != null)
                        approveContents.addAll(processInfo.getApproveContents());

                    // When no button list comes back, the buttons keep whatever visibility they
                    // had before, which is the layout default on the first load.
                    if (processInfo.getAppButtonOModels() != null) {
                        updateButtonVisibility(processInfo.getAppButtonOModels());
                    }
                    bindProcessInfo();
                }
                // Runs after both branches. Any progress dialog still open from an operation is
                // closed once the reload answers.
                dismissDialog();
            }

            @Override
            public void onFail() {
                // On failure the network error state is shown, and its click retries with a fresh
                // loading state.
                dismissDialog();
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadProcessDetail();
                    }
                });
            }
        });
    }

    //是否刷新当前数据
    @Subscribe
    public void onEventUpdateData(UpdateDataEvent event) {
        // Only events addressed to "Detail" are handled. The code "return_list" closes the screen,
        // and any other code reloads the current request.
        if (event != null && "Detail".equals(event.getUpdateActivityName())) {
            if ("return_list".equals(event.getCode())) {
                this.finish();
            } else if (!TextUtils.isEmpty(applyId)) {
                showLoading();
                loadProcessDetail();
            }
        }
    }

    /**
     * 接受添加的发票 更新按钮的显示，刷新状态等
     */
    @Subscribe
    public void onEventMainThread(InvoiceInfoEventHolder event) {
        if (event != null) {
            InvoiceInfoBean invoiceInfo = event.getInvoiceInfo();
            if (invoiceInfo != null) {
                try {
                    OperationBean bean = new OperationBean("1.0.0");
                    bean.setApplyId(applyId);
                    bean.setToken(UserPrefs2.getInstance(mActivity).getToken());
                    // Invoice ids arrive as strings and are parsed to int. A non-numeric id
                    // throws, and the catch below empties billIds. For example, receiving "12" and
                    // then "15" makes the second submission send [12, 15].
                    int id = Integer.parseInt(invoiceInfo.getId());
                    billIds.add(id);
                    if (billIds.size() > 0) {
                        // The whole accumulated list is sent. The method string comes from the tag
                        // of the submit-invoice button, not from the event.
                        bean.setBillIds(billIds);
                        //操作执行
                        submitOperation(OperationButtonEnum.getMethodByTypeCode(tv_tijiaofapiao.getTag().toString()), bean);
                    } else {
                        ToastUtil.getInstance().showShort(mActivity, "请选择发票");
                    }
                } catch (Exception e) {
                    // Any exception during parsing or submission starts the next invoice event
                    // from an empty list.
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
     * 初始化流程操作按钮
     */
    private void initButtonViews() {
        // The order of this list does not matter. updateButtonVisibility treats every entry the
        // same way.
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
     * 按钮显示设置
     */
    private void updateButtonVisibility(List<FinanceInfoProcessBaseBean.AppButtonOModelsBean> buttons) {
        // Each button is hidden first and shown again if any server key equals its tag. For
        // example, server keys {A, B} leave exactly the buttons tagged A or B visible. Every
        // listed button needs a tag, and every server key must be non-null, because both are
        // compared directly.
        for (TextView button : buttonViews) {
            button.setVisibility(View.GONE);
            for (FinanceInfoProcessBaseBean.AppButtonOModelsBean bean : buttons) {
                if (bean.getButtonkey().equals(button.getTag().toString())) {
                    button.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //按钮点击操作
    @OnClick({
            R.id.img_back, R.id.tv_cuiban, R.id.tv_cuiban2,
            R.id.tv_tongyi, R.id.tv_chexiao, R.id.tv_baoxiao,
            R.id.tv_biaojizhifu, R.id.tv_biaojituikuan, R.id.tv_biaojijieshu,
            R.id.tv_fuzhirenwu, R.id.tv_chongxtijiao, R.id.tv_jujue,
            R.id.tv_dahui, R.id.tv_zhuanjiao, R.id.tv_tijiaofapiao, R.id.tv_pinglun
    })
    public void onClick(View view) {
        // The request bean is built on every click, including clicks that never use it. Only the
        // confirm-then-call cases (urge, remind, revoke, mark finished) send it, which is why it
        // is final for the inner listeners.
        final OperationBean operation = new OperationBean("1.0.0");
        operation.setApplyId(applyId);
        operation.setToken(UserPrefs2.getInstance(mActivity).getToken());

        switch (view.getId()) {
            case R.id.img_back:
                DrawMoneyDetailActivity.this.finish();
                break;

            // Opens the comment screen with the "isComent" flag, the request id and the method
            // string mapped from this button's tag.
            case R.id.tv_pinglun://评论
                Intent intent1 = new Intent(mActivity, AccountCommentActivity.class);
                intent1.putExtra("isComent", "isComent");
                intent1.putExtra("applyId", applyId);
                intent1.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_pinglun.getTag().toString()));
                startActivity(intent1);
                break;
            // The request is sent only after the user confirms. Cancelling does nothing.
            case R.id.tv_cuiban://催办
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定催办", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        urgeProcess(OperationButtonEnum.getMethodByTypeCode(tv_cuiban.getTag().toString()), operation);
                    }
                });
                break;
            // Same prompt as the other urge button, but the confirmed action goes to
            // remindProcess.
            case R.id.tv_cuiban2:
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定催办", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        remindProcess(OperationButtonEnum.getMethodByTypeCode(tv_cuiban2.getTag().toString()), operation);
                    }
                });
                break;
            // After confirmation revokeProcess runs, which shows a progress dialog and reloads the
            // detail on success.
            case R.id.tv_chexiao://撤销
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定撤销", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        revokeProcess(OperationButtonEnum.getMethodByTypeCode(tv_chexiao.getTag().toString()), operation);
                    }
                });
                break;
            // Agree opens the comment screen at once, with no confirmation, passing the mapped
            // method string as the "type" extra.
            case R.id.tv_tongyi://同意
                //意见和 核实上传数据
                Intent intent = new Intent(mActivity, AccountCommentActivity.class);
                intent.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_tongyi.getTag().toString()));
                intent.putExtra("applyId", applyId);
                startActivity(intent);
                break;
            // Reject works like agree, but its method string comes from the reject button's tag.
            case R.id.tv_jujue://拒绝
                //意见和 核实上传数据
                Intent intent2 = new Intent(mActivity, AccountCommentActivity.class);
                intent2.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_jujue.getTag().toString()));
                intent2.putExtra("applyId", applyId);
                startActivity(intent2);
                break;
            // Send-back asks for confirmation first and then opens the comment screen with its own
            // method string.
            case R.id.tv_dahui://打回
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定打回", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        Intent intent1 = new Intent(mActivity, AccountCommentActivity.class);
                        intent1.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_dahui.getTag().toString()));
                        intent1.putExtra("applyId", applyId);
                        startActivity(intent1);
                    }
                });
                break;
            // Transfer opens person selection with type 3 and passes the request id under the key
            // "taskId".
            case R.id.tv_zhuanjiao://转交
                Intent intent3 = new Intent(mActivity, SelectPersonActivity.class);
                intent3.putExtra("type", 3);
                intent3.putExtra("taskId", applyId);
                startActivity(intent3);

                break;
            // Resubmit passes both the loaded detail and applyId to the add-draw screen. Copy
            // below passes only the detail.
            case R.id.tv_chongxtijiao:
                //流程重新提交
                Intent intent4 = new Intent(mActivity, AddDrawMoneyActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("FinanceInfoProcessBaseBean", processInfo);
                bundle4.putString("applyId", applyId);
                intent4.putExtras(bundle4);
                startActivity(intent4);
                break;
            // Opens the invoice folder in selection mode. A chosen invoice comes back through the
            // InvoiceInfoEventHolder handler, which submits it at once.
            case R.id.tv_tijiaofapiao://提交发票
                //跳转发票选择界面
                Intent intent5 = new Intent(mActivity, InvoiceFolderActivity.class);
                intent5.putExtra("FromAddProcess", false);
                intent5.putExtra("FromDetailSelect", true);
                startActivity(intent5);
                break;
            // Copy sends the current detail without applyId, so the add-draw screen receives no
            // request id.
            case R.id.tv_fuzhirenwu://复制任务
                Intent intent6 = new Intent(mActivity, AddDrawMoneyActivity.class);
                Bundle bundle6 = new Bundle();
                bundle6.putSerializable("FinanceInfoProcessBaseBean", processInfo);
                intent6.putExtras(bundle6);
                startActivity(intent6);
                break;
            // Reimburse opens the account-process screen with the detail, applyId and fromLkBx set
            // to true.
            case R.id.tv_baoxiao:
                Intent intent7 = new Intent(mActivity, AddAccountProcessActivity.class);
                Bundle bundle7 = new Bundle();
                bundle7.putSerializable("FinanceInfoProcessBaseBean", processInfo);
                bundle7.putString("applyId", applyId);
                bundle7.putBoolean("fromLkBx", true);
                intent7.putExtras(bundle7);
                startActivity(intent7);
                break;
            // Mark paid confirms first, then opens the comment screen with the mark-paid method
            // string.
            case R.id.tv_biaojizhifu:
                //标记支付
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定标记支付", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        Intent intent21 = new Intent(mActivity, AccountCommentActivity.class);
                        intent21.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_biaojizhifu.getTag().toString()));
                        intent21.putExtra("applyId", applyId);
                        startActivity(intent21);
                    }
                });
                break;
            // Mark refunded follows the same confirm-then-comment path as mark paid.
            case R.id.tv_biaojituikuan:
                //标记退款
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否确定标记退款", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {
                    }

                    @Override
                    public void positiveButton() {
                        Intent intent22 = new Intent(mActivity, AccountCommentActivity.class);
                        intent22.putExtra("type", OperationButtonEnum.getMethodByTypeCode(tv_biaojituikuan.getTag().toString()));
                        intent22.putExtra("applyId", applyId);
                        startActivity(intent22);
                    }
                });
                break;
            // Mark finished is the only mark action that calls the service directly from here,
            // through submitOperation.
            case R.id.tv_biaojijieshu:
                //标记结束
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
        }
    }


    /**
     * 流程操作提交
     *
     * @param btn       按钮实现接口
     * @param operation 操作提交时必须传参bean
     */
    private void submitOperation(String btn, final OperationBean operation) {
        new BaseTask<FinanceInfoProcessBaseBean>(this, HttpUtil.get_Account(this)
                .operateProcess(btn, operation, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
                    @Override
                    public void onSuccess(FinanceInfoProcessBaseBean data) {
                        dismissDialog();
                        //更新操作
                        loadProcessDetail();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }

    //流程撤销
    private void revokeProcess(String btn, OperationBean operation) {
        showDialogProgress("");
        new BaseTask<FinanceInfoProcessBaseBean>(this, HttpUtil.get_Account(this)
                .revokeProcess(btn, operation, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
                    @Override
                    public void onSuccess(FinanceInfoProcessBaseBean data) {
                        ToastUtil.getInstance().showShort(mActivity, "撤销成功");
                        dismissDialog();
                        //更新列表
                        loadProcessDetail();
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.getInstance().showShort(mActivity, "撤销失败");
                        dismissDialog();
                    }
                });
    }


    //流程催办
    private void urgeProcess(String btn, OperationBean operation) {
        new BaseTask<FinanceInfoProcessBaseBean>(this, HttpUtil.get_Account(this)
                .urgeProcess(btn, operation, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
                    @Override
                    public void onSuccess(FinanceInfoProcessBaseBean data) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "催办成功");
                        //更新列表状态
                        loadProcessDetail();
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.getInstance().showShort(mActivity, "催办失败");
                        dismissDialog();
                    }
                });
    }

    //流程提醒
    private void remindProcess(String btn, OperationBean operation) {
        new BaseTask<FinanceInfoProcessBaseBean>(this, HttpUtil.get_Account(this)
                .remindProcess(btn, operation, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
                    @Override
                    public void onSuccess(FinanceInfoProcessBaseBean data) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "催办成功");
                        loadProcessDetail();
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.getInstance().showShort(mActivity, "催办失败");
                        dismissDialog();
                    }
                });
    }
}
