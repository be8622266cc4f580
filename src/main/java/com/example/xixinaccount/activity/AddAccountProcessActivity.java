/*
 * Runs the screen for creating, editing or re-filing a reimbursement claim: one or more expense
 * rows, each with content, amount, cost type, department and an attached invoice, plus a chain of
 * approvers taken from a fetched approval flow. init builds the row list and the approver list,
 * starts the flow-role request, then picks a mode from the launch extras: restore from a local
 * draft, edit an existing claim, claim against a loan, or start blank. Sub-screens return choices
 * through onActivityResult (cost type, department, flow, approver), and invoices arrive through an
 * EventBus handler. Each of these writes into the row or approver slot whose index was stored when
 * it was clicked. The running total, resummed by each row's amount watcher, feeds the total label,
 * the loan balance text and the submit check. Submit sends one of three requests by mode, while
 * the save button stores a local draft instead.
 */
package com.example.xixinaccount.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.util.JsonUtils;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.bean.AddAccountBean;
import com.example.xixinaccount.bean.ApproveBean;
import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.FlowRolesBean;
import com.example.xixinaccount.bean.InvoiceInfoBean;
import com.example.xixinaccount.bean.InvoiceInfoWrapper;
import com.example.xixinaccount.bean.event.UpdateDataEvent;
import com.example.xixinaccount.bean.myenum.FlowTypeEnum;
import com.example.xixinaccount.helper.CacheDatabase;
import com.example.xixinaccount.widgets.BottomChooseDialog;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.CollectionUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.AccountCacheBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The index fields currentItemIndex, approverPosition and invoicePosition start at -1 and are set
 * only by row or approver clicks, so each result handler relies on the matching click having
 * happened first.
 */
public class AddAccountProcessActivity extends BaseActivity {

    /**
     * Set to this activity in init, giving other code a static handle to the running screen.
     */
    public static AddAccountProcessActivity instance = null;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list of expense rows, shared by reference with reimbursementAdapter; every edit and
     * result handler mutates it in place and then notifies the adapter. init seeds it with one
     * empty row.
     */
    List<AddAccountBean.ReimbrurseListBean> reimbursementList = null;
    @BindView(R.id.approver_list)
    RecyclerView approverList;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_process_type)
    TextView tv_process_type;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;
    @BindView(R.id.ly_progress_head)
    LinearLayout ly_progress_head;
    @BindView(R.id.edit_process_baoxiao)
    EditText edit_process_baoxiao;

    /**
     * Launch extras; null when the screen is opened with none, which leaves every mode flag false
     * and starts a blank claim.
     */
    Bundle extras;

    private ReimbursementAdapter reimbursementAdapter;
    private ApproverAdapter approverAdapter = null;
    /**
     * Row whose cost type or department picker is open; set in the row click handler just before
     * startActivityForResult with 10001 or 10002, and read back in onActivityResult.
     */
    private int currentItemIndex = -1;
    /*网络获取字段*/
    private List<FlowRolesBean.ElementsBean> flowElements = null;//流程信息
    /**
     * Ordered approver slots of the selected flow, shared with approverAdapter; loadFlowRoles and
     * the flow-switch result clear and refill it, and the approver result edits one slot.
     */
    private List<FlowRolesBean.ElementsBean.RoleOModelsBean> approvers = null;
    /**
     * Rebuilt from the approvers' user ids, in slot order, just before each new or loan
     * submission.
     */
    private List<Integer> approverIds = null;
    private List<Integer> pendingIds = null;

    @BindView(R.id.tv_money_all)
    TextView tv_money_all;
    /**
     * Sum of all row amounts. loadCache and fillFromBean add to it, and the amount watcher resets
     * it and resums every row on each change; checkFormValid rejects a claim whose sum is zero or
     * below.
     */
    private double totalAmount = 0;
    /**
     * Approver slot being replaced; set by the approver click before request 10004.
     */
    private int approverPosition = -1;
    private InvoiceInfoBean invoiceInfo = null;
    private ApproveBean.ElementsBean selectedApprover = null;
    /**
     * Row that receives the next invoice delivered to onEventMainThread; set when the row's
     * add-picture button opens the chooser.
     */
    private int invoicePosition = -1;
    /**
     * Set only when an applyId arrives without the loan flag. Editing keeps existing invoice
     * links, hides the flow header and skips the approver check.
     */
    private boolean isEditing = false;//报销编辑的时候为true
    /**
     * Routes submission through reimburseLoan and makes the amount watcher show remaining or
     * overspent loan money.
     */
    private boolean isFromLoan = false;//是否从借款列表过来的
    /**
     * Read from the FinanceInfoProcessBaseBean extra; for a loan claim its total money is the
     * amount that row totals are compared against.
     */
    FinanceInfoProcessBaseBean financeInfo;//重新报销要用的备用金信息
    /**
     * Example: 12.5 formats as "12.50".
     */
    DecimalFormat moneyFormat = new DecimalFormat(".00");//保留两位小数
    /**
     * True when opened from the draft list; a successful new submission then deletes the draft
     * with id cacheId.
     */
    private boolean fromCache = false;
    @BindView(R.id.tv_flow_name)
    TextView tv_flow_name;
    @BindView(R.id.iv_taskchange)
    ImageView iv_taskchange;
    /**
     * Server id passed as the first argument of editReimbursement when editing, or of
     * reimburseLoan for a loan claim.
     */
    private String applyId;
    /**
     * Id of the draft this screen was restored from; stays 0 otherwise, and is only read when
     * fromCache is set.
     */
    private long cacheId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account_process;
    }

    /**
     * Order matters: lists and adapters must exist before loadFlowRoles, whose async callback
     * fills approvers and notifies approverAdapter, and before the mode branches, which replace
     * rows in reimbursementList.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        extras = getIntent().getExtras();
        instance = this;
        // Registration lets onEventMainThread receive invoice events; the check avoids registering
        // the same subscriber a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        CacheDatabase.init(this);
        tvHeadmiddle.setText("新建事项");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        text_right.setText("保存");
        tv_process_type.setText("报销");
        reimbursementList = new ArrayList<>();
        approvers = new ArrayList<>();
        flowElements = new ArrayList<>();
        approverIds = new ArrayList<Integer>();
        pendingIds = new ArrayList<Integer>();
        // One blank row so the form opens with an editable expense item.
        reimbursementList.add(new AddAccountBean.ReimbrurseListBean());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        reimbursementAdapter = new ReimbursementAdapter(mActivity, reimbursementList);
        recyclerView.setAdapter(reimbursementAdapter);

        approverList.setLayoutManager(new MyGridLayoutManger(this, 4));
        approverAdapter = new ApproverAdapter(mActivity, approvers);
        approverList.setAdapter(approverAdapter);
        loadFlowRoles();
        if (extras != null) {
            text_right.setText("");
            applyId = extras.getString("applyId");
            isFromLoan = extras.getBoolean("fromLkBx", false);//是否从借款列表去到报销的
            fromCache = extras.getBoolean("FromCache", false);//是否从缓存列表去到报销的
            // Draft mode takes precedence: with FromCache set, the finance bean is not read and
            // isEditing stays false even when an applyId is present.
            if (fromCache) {
                loadCache();
            } else {
                // An applyId alone means edit; with the loan flag it instead names the loan to
                // reimburse, so isEditing stays false.
                if (!TextUtils.isEmpty(applyId)) {
                    if (!isFromLoan) {
                        isEditing = true;
                    }
                }
                financeInfo = (FinanceInfoProcessBaseBean) extras.getSerializable("FinanceInfoProcessBaseBean");
                if (financeInfo != null) {
                    if (!isFromLoan) {
                        fillFromBean();
                    } else {
                        // For a loan claim only the loan total is shown; the rows stay as the
                        // single blank row.
                        if (financeInfo.getTotalMoney() != null) {
                            tv_sumMoney.setText("领款剩余：￥" + financeInfo.getTotalMoney());
                            tv_sumMoney.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            CacheDatabase.init(this);
        }
    }

    /**
     * Restores the title and rows from the draft in the CacheBean extra. Invoice ids and files are
     * reset to -1 and null, so each restored row needs a new invoice before checkFormValid passes.
     * Only title and rows are read back here; the approver slots come from loadFlowRoles.
     */
    private void loadCache() {
        AccountCacheBean bean = (AccountCacheBean) extras.getSerializable("CacheBean");
        if (bean != null) {
            cacheId = bean.getId();
            if (!TextUtils.isEmpty(bean.getTitle())) {
                edit_process_baoxiao.setText(bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getReimbrurseList())) {
                List<AddAccountBean.ReimbrurseListBean> list = JsonUtils.parseList(bean.getReimbrurseList(), AddAccountBean.ReimbrurseListBean.class);
                // An empty parsed list keeps the seeded blank row.
                if (list.size() > 0) {
                    reimbursementList.clear();
                    reimbursementList.addAll(list);
                    for (AddAccountBean.ReimbrurseListBean reimBean : reimbursementList) {
                        reimBean.setEinvoiceId(-1);
                        reimBean.setEinvoiceFile(null);
                        // Adds to the running sum; the total label is written later, when binding
                        // a row sets its amount text and the amount watcher resums all rows.
                        totalAmount += reimBean.getAmount();
                    }
                }
            }
        }
    }

    /**
     * 赋值填充界面显示
     */
    private void fillFromBean() {
        // Reached only when not from a loan. A non-empty row list from the bean replaces the
        // seeded blank row; when not editing, invoice links are cleared so new invoices must be
        // attached, while editing keeps them.
        edit_process_baoxiao.setText(financeInfo.getTitle());
        if (financeInfo.getReimbursementInfoList() != null) {
            if (financeInfo.getReimbursementInfoList().size() > 0) {
                reimbursementList.clear();
                reimbursementList.addAll(financeInfo.getReimbursementInfoList());
            }
            for (AddAccountBean.ReimbrurseListBean reimBean : reimbursementList) {
                if (!isEditing) {
                    reimBean.setEinvoiceId(-1);
                    reimBean.setEinvoiceFile(null);
                }
                // Example: rows of 120 and 80.5 give totalAmount 200.5, shown as "200.50".
                totalAmount += reimBean.getAmount();
            }
            tv_money_all.setText(String.valueOf(moneyFormat.format(totalAmount)));
        }
        if (isEditing) {
            // Editing hides the flow header; checkFormValid then skips the approver check and
            // submitChanges sends no approver ids.
            ly_progress_head.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the image pager on a one-element list; pos indexes that list, so callers pass 0.
     */
    protected void previewImage(int pos, String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        Intent intent_image_pager = new Intent(mActivity, ImagePagerSealBaoActivity.class);
        intent_image_pager.putExtra("image_urls", urls);
        intent_image_pager.putExtra("image_index", pos);
        startActivity(intent_image_pager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 10001 (cost type) and 10002 (department) write into the row at
        // currentItemIndex; 10003 is the flow picker, which answers with result code 5 rather than
        // RESULT_OK; 10004 fills the approver slot at approverPosition.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // cost_type is stored as the row's cost type id, which checkFormValid requires to be
            // non-empty.
            reimbursementList.get(currentItemIndex).setCostName(data.getStringExtra("cost_name"));
            reimbursementList.get(currentItemIndex).setCostType(data.getStringExtra("cost_type"));//	费用类型id
            reimbursementAdapter.notifyDataSetChanged();
        } else if (requestCode == 10002 && resultCode == RESULT_OK) {
            reimbursementList.get(currentItemIndex).setDeptName(data.getStringExtra("dept_name"));
            // dept_type becomes the row's department id, the field checkFormValid tests, while
            // dept_name is only displayed.
            reimbursementList.get(currentItemIndex).setDeptId(data.getStringExtra("dept_type"));//	部门id
            reimbursementAdapter.notifyDataSetChanged();
        } else if (requestCode == 10003 && resultCode == 5) {//流程切换的Activity回传
            if (data != null) {
                Bundle extras = data.getExtras();
                int pos = extras.getInt("pos");
                // pos must index a flow that has roles; otherwise the result is ignored and the
                // current approvers stay.
                if (pos < flowElements.size() && CollectionUtil.isNotEmpty(flowElements.get(pos).getRoleOModels())) {
                    if (flowElements.get(pos).getFlowName() != null) {
                        tv_flow_name.setText(flowElements.get(pos).getFlowName());//更改流程的名称显示
                    } else {
                        tv_flow_name.setText("选择流程：");//更改流程的名称显示
                    }
                    int roleSize = flowElements.get(pos).getRoleOModels().size();
                    // Refills the slots with the chosen flow's role objects. These are the same
                    // objects held in flowElements, so a user picked for a role stays on it if
                    // that flow is chosen again later.
                    if (roleSize != 0) {
                        approvers.clear();
                        for (int i = 0; i < roleSize; i++) {
                            approvers.add(flowElements.get(pos).getRoleOModels().get(i));
                        }
                    }
                    // A fresh adapter is bound over the same approvers list instead of notifying
                    // approverAdapter.
                    approverList.setLayoutManager(new MyGridLayoutManger(mActivity, 4));
                    approverList.setAdapter(new ApproverAdapter(mActivity, approvers));
                    // Only the chosen flow keeps ischeck true, and FlowDialogActivity receives
                    // these flags through flowElements the next time it opens.
                    for (int i = 0; i < flowElements.size(); i++) {//设置勾选状态
                        flowElements.get(i).setIscheck(false);
                    }
                    flowElements.get(pos).setIscheck(true);
                }
            }
        } else if (requestCode == 10004 && resultCode == RESULT_OK) {
            // Copies user id and role-user id, and the name and picture when present, onto the
            // clicked slot; the slot's role is unchanged. A user id above zero is what
            // checkFormValid requires for every slot.
            selectedApprover = (ApproveBean.ElementsBean) data.getSerializableExtra("elementsBean");
            if (null != selectedApprover) {
                approvers.get(approverPosition).setRoleUserId(selectedApprover.getRoleUserId());
                approvers.get(approverPosition).setUserId(selectedApprover.getUserId());
                if (selectedApprover.getUserName() != null) {
                    approvers.get(approverPosition).setUserName(selectedApprover.getUserName());
                }
                if (selectedApprover.getUserPicPath() != null) {
                    approvers.get(approverPosition).setUserPicPath(selectedApprover.getUserPicPath());
                }
                approverList.setLayoutManager(new MyGridLayoutManger(mActivity, 4));
                approverList.setAdapter(new ApproverAdapter(mActivity, approvers));
            }
        }
    }

    @Subscribe
    public void onEventMainThread(InvoiceInfoWrapper invoiceInfoWrapper) {
        // Binds an invoice posted on the bus to the row at invoicePosition. The id string must
        // parse as an int, otherwise Integer.parseInt throws NumberFormatException; the parsed id
        // must be above zero for checkFormValid to pass.
        if (invoiceInfoWrapper != null) {
            invoiceInfo = invoiceInfoWrapper.getInvoiceInfo();
            if (invoiceInfo != null) {
                reimbursementList.get(invoicePosition).setEinvoiceId(Integer.parseInt(invoiceInfo.getId()));
                reimbursementList.get(invoicePosition).setEinvoiceFile(invoiceInfo.getEinvoiceFile());
                reimbursementAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.layout_return, R.id.layout_process_type, R.id.tv_submit,
            R.id.tv_add, R.id.tv_del, R.id.iv_taskchange, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            /*更改流程*/
            case R.id.iv_taskchange:
                Intent intent = new Intent(mActivity, FlowDialogActivity.class);
                // flowElements is an ArrayList, which is Serializable, so the cast holds; the
                // picker answers with result code 5 and the chosen index in pos.
                intent.putExtra("databean", (Serializable) flowElements);//记录选中的是哪一条流程
                startActivityForResult(intent, 10003);
                break;
            case R.id.layout_process_type:
                //非编辑状态再显示切换弹窗
                if (!isEditing && !isFromLoan) {
                    Intent intent2 = new Intent(mActivity, SelectAddTypeActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.layout_return:
                finish();
                break;
            case R.id.text_right://保存按钮
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否保存当前事项", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        // A draft needs a title; with one, the draft goes to
                        // CacheDatabase.saveAccount and the screen closes.
                        if (!TextUtils.isEmpty(edit_process_baoxiao.getText().toString())){
                            saveToCache();
                            finish();
                        }else{
                            ToastUtil.getInstance().showShort(mActivity, "请填写事件名称");
                        }
                    }

                    @Override
                    public void negativeButton() {

                    }
                });
                break;
            case R.id.tv_add:
                // Appends a blank row and shows the delete button, since there are now at least
                // two rows.
                reimbursementList.add(new AddAccountBean.ReimbrurseListBean());
                reimbursementAdapter.notifyDataSetChanged();
                tv_del.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_del:
                // Removes only the last row. The button hides once one row remains, so it cannot
                // take the list below one row.
                if (reimbursementList.size() > 0) {
                    reimbursementList.remove(reimbursementList.size() - 1);
                    reimbursementAdapter.notifyDataSetChanged();
                    if (reimbursementList.size() == 1) {
                        tv_del.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_submit:
                // Taps inside the throttle window are ignored; the title is checked first, then
                // the whole form, and then the mode picks the request, with isEditing tested
                // before isFromLoan.
                if (ThrottleTimer.isOneSecondElapsed()) {
                    if (TextUtils.isEmpty(edit_process_baoxiao.getText().toString())) {
                        ToastUtil.getInstance().showShort(mActivity, "请填写完整");
                        return;
                    }
                    if (checkFormValid()) {
                        if (isEditing) {
                            submitChanges();
                        } else if (isFromLoan) {
                            submitReapply();
                        } else {
                            submitNew();
                        }
                    } else {
                        ToastUtil.getInstance().showShort(mActivity, "请填写完整");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保证数据完整
     */
    private boolean checkFormValid() {
        // Starts true only when there is at least one row, then ANDs in each row's check, so one
        // incomplete row fails the form. Example: two rows where the second has no department id
        // give false.
        boolean result = reimbursementList.size() > 0;
        for (AddAccountBean.ReimbrurseListBean bean : reimbursementList) {
            result = !TextUtils.isEmpty(bean.getContent())
                    && !TextUtils.isEmpty(bean.getCostType())
                    && !TextUtils.isEmpty(bean.getDeptId())
                    && bean.getEinvoiceId() > 0
                    && !TextUtils.isEmpty(bean.getEinvoiceFile()) && result;
        }
        // A claim whose rows sum to zero or less is rejected even if every field is filled.
        if (totalAmount <= 0)
            result = false;
        if (isEditing) {
            return result;
        } else {
            // For non-edit submissions each approver slot needs a user id above zero; the first
            // slot without one returns false at once.
            for (FlowRolesBean.ElementsBean.RoleOModelsBean roleId : approvers) {
                if (roleId.getUserId() <= 0) {
                    return false;
                }
            }
            return result;
        }
    }

    /**
     * Builds a draft record of the reimbursement flow type holding the title, the rows as JSON and
     * the approver slots as JSON, with the single-expense fields blanked, and passes it with a
     * null id to CacheDatabase.saveAccount.
     */
    private void saveToCache() {
        AccountCacheBean bean = new AccountCacheBean();
        bean.setId(null);
        bean.setFlowType(FlowTypeEnum.BX_FLOWTYPE.getType_code());
        bean.setTitle("" + edit_process_baoxiao.getText().toString());
        bean.setReimbrurseList(JsonUtils.toJsonString(reimbursementList));

        bean.setCostType("");
        bean.setCostName("");
        bean.setTotalMoney("");
        bean.setDeptId("");
        bean.setDeptName("");
        bean.setReason("");
        bean.setFiles("");
        bean.setEinvoiceFile("");
        bean.setEinvoiceInfoId("");
        bean.setReceiverName("");
        bean.setReceiverBankName("");
        bean.setReceiverBankCardNumber("");
        bean.setRoleOModelsBean(JsonUtils.toJsonString(approvers));
        CacheDatabase.saveAccount(bean);
    }

    /**
     * Sends a new claim: approver user ids in slot order, the rows as they stand, the title, and
     * the total taken from the label text with two decimals. Only success closes the screen and
     * deletes the draft it came from; on failure the dialog closes and the form stays.
     */
    public void submitNew() {
        showDialogProgress("正在提交");
        AddAccountBean bean = new AddAccountBean("1.0.0");
        approverIds.clear();
        for (FlowRolesBean.ElementsBean.RoleOModelsBean roleId : approvers) {
            approverIds.add(roleId.getUserId());
        }
        bean.setApproverIds(approverIds);
        bean.setReimbrurseList(reimbursementList);
        bean.setTitle(edit_process_baoxiao.getText().toString());
        bean.setTotalMoney(tv_money_all.getText().toString());
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).addReimbursement(bean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {

            @Override
            public void onSuccess(Object bean) {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "提交成功");
                if (fromCache) {
                    // cacheId is 0 by default, but this branch runs only with fromCache, where
                    // loadCache set it when the draft extra was present.
                    if (cacheId >= 0) {
                        CacheDatabase.deleteAccount(cacheId);
                    }
                }
                finish();
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    /**
     * Builds the same request body as submitNew but sends it through reimburseLoan against
     * applyId; on success it posts the list-refresh event before closing and leaves drafts
     * untouched.
     */
    public void submitReapply() {
        showDialogProgress("正在提交");
        AddAccountBean bean = new AddAccountBean("1.0.0");
        approverIds.clear();
        for (FlowRolesBean.ElementsBean.RoleOModelsBean roleId : approvers) {
            approverIds.add(roleId.getUserId());
        }
        bean.setApproverIds(approverIds);
        bean.setReimbrurseList(reimbursementList);
        bean.setTitle(edit_process_baoxiao.getText().toString());
        bean.setTotalMoney(tv_money_all.getText().toString());
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).reimburseLoan(applyId, bean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {

            @Override
            public void onSuccess(Object bean) {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "提交成功");
                postUpdateEvent();
                finish();
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    /**
     * Posts an UpdateDataEvent tagged "return_list" and "Detail" so subscribers can refresh after
     * an edit or loan claim succeeds.
     */
    private void postUpdateEvent() {
        EventBus.getDefault().post(new UpdateDataEvent("return_list", "Detail", ""));
    }

    /**
     * Sends the edited rows, title and total to editReimbursement for applyId. approverIds is
     * cleared but not attached, in line with checkFormValid skipping the approver check when
     * editing.
     */
    public void submitChanges() {
        showDialogProgress("正在提交");
        AddAccountBean bean = new AddAccountBean("1.0.0");
        approverIds.clear();
        bean.setReimbrurseList(reimbursementList);
        bean.setTitle(edit_process_baoxiao.getText().toString());
        bean.setTotalMoney(tv_money_all.getText().toString());
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).editReimbursement(applyId, bean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {

            @Override
            public void onSuccess(Object bean) {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "提交成功");
                postUpdateEvent();
                finish();
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    /***************************************************
     * 报销明细
     **********************************************/
    public class ReimbursementAdapter extends BaseRecyclerAdapter<AddAccountBean.ReimbrurseListBean> {

        /**
         * Digits kept after the decimal point by the amount watcher; any further digits are cut
         * off.
         */
        private int maxDecimals = 2;

        /**
         * datas is reimbursementList itself, so the activity's changes to that list appear after a
         * notify.
         */
        public ReimbursementAdapter(Context context, List<AddAccountBean.ReimbrurseListBean> datas) {
            super(context, R.layout.item_add_account, datas);
        }

        /**
         * Binds one expense row. The three watchers find the row's bean through contentEdit's tag,
         * set before any text is written, so setting the stored texts below fires them against the
         * right bean and refreshes the total.
         */
        @Override
        public void convert(final ViewHolder holder, final AddAccountBean.ReimbrurseListBean bean, final int position) {
            final EditText contentEdit = holder.getView(R.id.edit_baoxiao_content);
            final EditText amountEdit = holder.getView(R.id.edit_baoxiao_money);
            final EditText reasonEdit = holder.getView(R.id.edit_baoxiao_reason);

            ImageView imageView = holder.getView(R.id.imageView);
            if (bean.getDeptName() != null)
                holder.setText(R.id.tv_baoxiao_department_type, bean.getDeptName());
            if (bean.getCostName() != null)
                holder.setText(R.id.tv_baoxiao_money_type, bean.getCostName());

            // The invoice preview shows only when a file is attached; iv_close and loadCache null
            // the file.
            if (bean.getEinvoiceFile() != null) {
                holder.setVisible(R.id.layout_pic, View.VISIBLE);
                ImageLoadUtil.loadImage(mContext, bean.getEinvoiceFile(), imageView);
            } else {
                holder.setVisible(R.id.layout_pic, View.GONE);
            }
            contentEdit.clearFocus();
            contentEdit.setTag(bean);
            contentEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies each content edit into the bean; checkFormValid needs it non-empty.
                    AddAccountBean.ReimbrurseListBean temp = (AddAccountBean.ReimbrurseListBean) contentEdit.getTag();
                    temp.setContent("" + s);
                }
            });
            amountEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Limits input to two decimals, or seven digits when there is no point.
                    // Example: "12.345" has its point at index 2 and three digits after it, so it
                    // becomes "12.34"; "12345678" becomes "1234567". Each setText re-runs this
                    // watcher on the shortened text.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > maxDecimals) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + maxDecimals + 1);
                            amountEdit.setText(s);
                            amountEdit.setSelection(amountEdit.getText().length());
                        }
                    } else if (s.toString().length() > 7){
                        s = s.toString().subSequence(0, 7);
                        amountEdit.setText(s);
                        amountEdit.setSelection(amountEdit.getText().length());
                    }
                    // A lone "." becomes "0." with the cursor after the point; Double.parseDouble
                    // accepts "0." as 0.0.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        amountEdit.setText(s);
                        amountEdit.setSelection(2);
                    }

                    // A leading zero not followed by a point is reset to "0", e.g. "05" becomes
                    // "0"; that setText re-enters the watcher, which then takes the else branch
                    // and stores 0.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                        amountEdit.setText(s.subSequence(0, 1));
                        amountEdit.setSelection(1);
                    } else {
                        AddAccountBean.ReimbrurseListBean temp = (AddAccountBean.ReimbrurseListBean) contentEdit.getTag();
                        // Empty text counts as zero. The total is then resummed over every row
                        // rather than adjusted by a difference.
                        if (TextUtils.isEmpty(s)) {
                            temp.setAmount(0);
                        } else {
                            temp.setAmount(Double.parseDouble(s.toString()));
                        }
                        totalAmount = 0;
                        for (AddAccountBean.ReimbrurseListBean amount : reimbursementList) {
                            totalAmount += amount.getAmount();
                        }
                        // With a zero total, a loan claim shows the full loan amount as remaining.
                        if (totalAmount <= 0) {
                            tv_money_all.setText("0.00");
                            if (isFromLoan) {
                                tv_sumMoney.setText("领款剩余：￥" + financeInfo.getTotalMoney());
                                tv_sumMoney.setVisibility(View.VISIBLE);
                            } else {
                                tv_sumMoney.setVisibility(View.GONE);
                            }
                        } else {
                            //结余
                            if (isFromLoan) {
                                // Compares the loan amount with the total. Example: a loan of
                                // "500" and rows of 300 and 250 total 550; 500 minus 550 is
                                // negative and not zero, giving "超出领款：￥50.0", while 300 alone
                                // gives "领款剩余：￥200.0". The difference is printed as a raw double,
                                // not through moneyFormat.
                                if (financeInfo.getTotalMoney() != null) {
                                    if (Double.parseDouble(financeInfo.getTotalMoney()) - totalAmount > 0) {
                                        tv_sumMoney.setText("领款剩余：￥" + Math.abs(Double.parseDouble(financeInfo.getTotalMoney()) - totalAmount));
                                        tv_sumMoney.setVisibility(View.VISIBLE);
                                    } else if (totalAmount - Double.parseDouble(financeInfo.getTotalMoney()) == 0) {
                                        tv_sumMoney.setText("领款剩余：￥0.00");
                                        tv_sumMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_sumMoney.setText("超出领款：￥" + Math.abs(Double.parseDouble(financeInfo.getTotalMoney()) - totalAmount));
                                        tv_sumMoney.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                tv_sumMoney.setVisibility(View.GONE);
                            }
                            tv_money_all.setText(String.valueOf(moneyFormat.format(totalAmount)));
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            reasonEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the reason on the bean taken from contentEdit's tag, the same row
                    // bean the other watchers use.
                    AddAccountBean.ReimbrurseListBean temp = (AddAccountBean.ReimbrurseListBean) contentEdit.getTag();
                    temp.setReason("" + s.toString());
                }
            });

            if (!TextUtils.isEmpty(bean.getContent())) {
                contentEdit.setText(bean.getContent());
            } else {
                contentEdit.setText("");
            }
            // Amounts below 1e-6 show as empty so a new row starts blank; otherwise the double is
            // printed as is, e.g. 100 shows as "100.0", which passes the two-decimal limit.
            if (bean.getAmount() < 1e-6) {
                amountEdit.setText("");
            } else {
                amountEdit.setText("" + bean.getAmount());
            }
            if (!TextUtils.isEmpty(bean.getReason())) {
                reasonEdit.setText(bean.getReason());
            } else {
                reasonEdit.setText("");
            }
            if (!TextUtils.isEmpty(bean.getCostName())) {
                holder.setText(R.id.tv_baoxiao_money_type, bean.getCostName());
            } else {
                holder.setText(R.id.tv_baoxiao_money_type, "");
            }
            if (!TextUtils.isEmpty(bean.getDeptName())) {
                holder.setText(R.id.tv_baoxiao_department_type, bean.getDeptName());
            } else {
                holder.setText(R.id.tv_baoxiao_department_type, "");
            }
            holder.setOnClickListener(R.id.layout_money_type, new android.view.View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // position is captured when the row is bound; onActivityResult writes the
                    // picked cost type to this index.
                    currentItemIndex = position;
                    startActivityForResult(new Intent(mActivity, SelectAccountTypeActivity.class), 10001);
                }
            });
            holder.setOnClickListener(R.id.tv_baoxiao_department_type, new android.view.View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Same capture for the department picker, read back under request code 10002.
                    currentItemIndex = position;
                    startActivityForResult(new Intent(mActivity, SelectDepartmentActivity.class), 10002);
                }
            });

            holder.setOnClickListener(R.id.add_pic_baoxiao, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the target row before the chooser opens; both choices start a screen
                    // flagged FromAddProcess, and onEventMainThread writes the next invoice posted
                    // on the bus into this row.
                    invoicePosition = position;
                    BottomChooseDialog.newInstance().show(getSupportFragmentManager(), new BottomChooseDialog.OnChooseListener() {
                        @Override
                        public void onScan() {
                            startActivity(new Intent(mActivity, ScannerActivity.class)
                                    .putExtra("FromAddProcess", true)
                                    .putExtra("FromDetailSelect", false));
                        }

                        @Override
                        public void onChooseFromFolder() {
                            startActivity(new Intent(mActivity, InvoiceFolderActivity.class)
                                    .putExtra("FromAddProcess", true)
                                    .putExtra("FromDetailSelect", false));
                        }
                    });
                }
            });
            holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlinking sets the id to -1 and the file to null, the same reset loadCache
                    // uses, so checkFormValid fails until another invoice is attached.
                    reimbursementList.get(position).setEinvoiceFile(null);
                    reimbursementList.get(position).setEinvoiceId(-1);
                    reimbursementAdapter.notifyDataSetChanged();
                }
            });
            holder.setOnClickListener(R.id.imageView, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The pager gets a one-item list, so the index is 0.
                    previewImage(0, bean.getEinvoiceFile());
                }
            });
        }
    }

    /***************************************************
     * 审批人
     * ********************************************************/
    public class ApproverAdapter extends BaseRecyclerAdapter<FlowRolesBean.ElementsBean.RoleOModelsBean> {
        /**
         * Same list as approvers, kept to find the last slot.
         */
        private List<FlowRolesBean.ElementsBean.RoleOModelsBean> roleModels = null;

        public ApproverAdapter(Context context, List<FlowRolesBean.ElementsBean.RoleOModelsBean> flowRolesBeen) {
            super(context, R.layout.item_approver, flowRolesBeen);
            roleModels = flowRolesBeen;
        }

        /**
         * Binds one approver slot: the role name, the picked user's name and picture or the
         * default head image, and an arrow to the next slot that is hidden on the last one.
         */
        @Override
        protected void convert(ViewHolder holder, final FlowRolesBean.ElementsBean.RoleOModelsBean it, final int position) {
            holder.setText(R.id.tv_person_post, it.getRoleName());
            holder.setImageResource(R.id.img_arrows, R.mipmap.approve_approver_arrow);
            CircleImageView headimg = (CircleImageView) holder.getView(R.id.img_person);
            if (position == roleModels.size() - 1) {
                holder.setVisible(R.id.img_arrows, View.INVISIBLE);
            }
            if (it.getUserPicPath() != null) {
                ImageLoaderUtil.displayCircleImage(headimg, it.getUserPicPath(), mContext, R.mipmap.ic_loginhead);
            } else {
                headimg.setImageResource(R.mipmap.ic_loginhead);
            }
            if (it.getUserName() != null) {
                holder.setText(R.id.tv_person_name, it.getUserName());
            }
            holder.setOnClickListener(R.id.img_person, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the user picker for this slot's role; the result under code 10004
                    // fills approvers at approverPosition.
                    approverPosition = position;
                    Intent intent = new Intent(mActivity, SelectApproverActivity.class);
                    intent.putExtra("roleid", "" + approvers.get(position).getRoleId());
                    startActivityForResult(intent, 10004);
                }
            });
        }
    }

    /**
     * 查看审批人员角色列表
     */
    public void loadFlowRoles() {
        // Clears both lists, then fetches the approval flows of type "5" using the user's token.
        approvers.clear();
        flowElements.clear();
        RequestBean body = new RequestBean("1.0.0", false);
        body.map.put("token", UserPrefs2.getInstance(mActivity).getToken());
        body.map.put("flowType", "5");
        BaseTask<FlowRolesBean> fetchTask = new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).getFlowRoles(body.map, UserPrefs2.getInstance(mActivity).getToken()));
        fetchTask.handleResponse(new BaseTask.ResponseListener<FlowRolesBean>() {
            @Override
            public void onSuccess(FlowRolesBean bean) {
                // With no flows the approver grid and the switch button are hidden; onFail does
                // the same.
                if (CollectionUtil.isEmpty(bean.getElements())) {
                    approverList.setVisibility(View.GONE);
                    iv_taskchange.setVisibility(View.GONE);
                    tv_flow_name.setText("暂无流程");
                } else {
                    // The first flow is selected by default: its name labels the header, its
                    // ischeck flag is set, and its roles become the approver slots.
                    tv_flow_name.setText(bean.getElements().get(0).getFlowName() + "：");
                    approverList.setVisibility(View.VISIBLE);
                    iv_taskchange.setVisibility(View.VISIBLE);
                    flowElements.addAll(bean.getElements());
                    flowElements.get(0).setIscheck(true);
                    // approvers is filled in place after the async response. This list is shared
                    // with approverAdapter, which is notified here.
                    approvers.addAll(flowElements.get(0).getRoleOModels());
                    approverAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail() {
                tv_flow_name.setText("暂无流程");
                approverList.setVisibility(View.GONE);
                iv_taskchange.setVisibility(View.GONE);
            }
        });
    }
}
