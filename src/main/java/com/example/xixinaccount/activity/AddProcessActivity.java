/*
 * Drives a form for creating one approval item of three kinds: reimbursement, payment or draw
 * money. The string flowType picks which form section is visible, which approval flow is fetched,
 * how picker results and invoice events are stored, which checks run and which submit request is
 * built. Approval flows and their approvers load from the server on start and after every type
 * switch. Picker activities return through onActivityResult by request code, while type switches
 * and chosen invoices arrive as EventBus events. On submit, the visible form is validated and
 * posted, and the screen closes only when the server call succeeds.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixinaccount.bean.AddAccountBean;
import com.example.xixinaccount.bean.AddDrawMoneyBean;
import com.example.xixinaccount.bean.AddPayMoneyBean;
import com.example.xixinaccount.bean.ApproveBean;
import com.example.xixinaccount.bean.FlowRolesBean;
import com.example.xixinaccount.bean.InvoiceInfoBean;
import com.example.xixinaccount.bean.InvoiceInfoWrapper;
import com.example.xixinaccount.bean.TextHolder;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.gj.base.lib.adapter.list.CommonAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.CollectionUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subscribes itself to EventBus in init so the TextHolder and InvoiceInfoWrapper handlers below
 * receive events posted by the type and invoice pickers it opens.
 */
public class AddProcessActivity extends BaseActivity {

    @BindView(R.id.approver_list)
    RecyclerView approverList;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.layout_lingkuan)
    LinearLayout layout_lingkuan;
    @BindView(R.id.layout_pay)
    LinearLayout layout_pay;
    @BindView(R.id.layout_baoxiao)
    LinearLayout layout_baoxiao;
    @BindView(R.id.tv_money_type)
    TextView tv_money_type;
    @BindView(R.id.tv_department_type)
    TextView tv_department_type;
    @BindView(R.id.tv_money_type_pay)
    TextView tv_money_type_pay;
    @BindView(R.id.tv_department_type_pay)
    TextView tv_department_type_pay;
    @BindView(R.id.tv_process_type)
    TextView tv_process_type;
    @BindView(R.id.tv_money_all)
    TextView tv_money_all;
    @BindView(R.id.edit_process_baoxiao)
    EditText edit_process_baoxiao;
    @BindView(R.id.edit_process_getmoney)
    EditText edit_process_getmoney;
    @BindView(R.id.edit_process_pay)
    EditText edit_process_pay;
    @BindView(R.id.edit_pay_shoukuanfang)
    EditText edit_pay_shoukuanfang;
    @BindView(R.id.edit_pay_shoukuanfang_bank)
    EditText edit_pay_shoukuanfang_bank;
    @BindView(R.id.edit_pay_shoukuanfang_card)
    EditText edit_pay_shoukuanfang_card;
    @BindView(R.id.edit_pay_money)
    EditText edit_pay_money;
    @BindView(R.id.edit_pay_reason)
    EditText edit_pay_reason;
    @BindView(R.id.edit_lingkuan_money)
    EditText edit_lingkuan_money;
    @BindView(R.id.edit_lingkuan_reason)
    EditText edit_lingkuan_reason;
    @BindView(R.id.tv_flow_name)
    TextView tv_flow_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_pay_pic)
    ImageView iv_pay_pic;
    @BindView(R.id.layout_pay_pic)
    RelativeLayout layout_pay_pic;
    @BindView(R.id.iv_taskchange)
    ImageView iv_taskchange;

    /**
     * Each element is one reimbursement detail row. The row watchers in ReimburseAdapter edit
     * these beans in place, and submitReimburse sends the whole list. init seeds it with one empty
     * row.
     */
    List<AddAccountBean.ReimbrurseListBean> reimburseList = null;
    private ApproverAdapter approverAdapter = null;
    //流程类型 5:报销 6:付款 7:领款
    private String flowType = "5";
    private ReimburseAdapter reimburseAdapter;
    //当前选择的第几条报销明细
    private int selectedReimburseIndex = -1;
    /**
     * Flows returned by the server for the current flowType. After a load or a selection in the
     * flow dialog, only the chosen flow has ischeck set to true.
     */
    private List<FlowRolesBean.ElementsBean> flowList = null;
    /**
     * This list object is handed to ApproverAdapter, which keeps it as roles. It is only cleared
     * and refilled, never reassigned, so notifyDataSetChanged shows its new content.
     */
    private List<FlowRolesBean.ElementsBean.RoleOModelsBean> approvers = null;
    /**
     * Rebuilt from approvers just before each submit. It holds user ids in the same order as the
     * approver grid.
     */
    private List<Integer> approverIds = null;
    /**
     * Used only by payment submission. It holds the id of the invoice picked while the type is not
     * reimbursement.
     */
    private List<Integer> billIds = null;
    /**
     * Recomputed from zero on every amount edit in a reimbursement row, then written to
     * tv_money_all.
     */
    private double totalMoney = 0;//总的金额
    private int approverIndex = -1;//当前修改的是第几个审批人
    /**
     * The invoice most recently delivered by InvoiceInfoWrapper. It is overwritten by each event,
     * even when the event carries null.
     */
    private InvoiceInfoBean invoiceInfo = null;
    private ApproveBean.ElementsBean selectedApprover = null;//选择后的审批人
    //费用类型和部门Id  用于提交到服务器
    private String costType = null;
    private String deptId = null;
    //当前选择的第几个费用明细 选择了发票
    private int invoiceIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_process;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so init registers only when not
        // already registered.
        if (!EventBus.getDefault().isRegistered(this))

        {
            EventBus.getDefault().register(this);
        }

        tvHeadmiddle.setText("新建事项");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        text_right.setText("保存");
        tv_process_type.setText("报销");
        // The lists are created before the adapters that wrap them. loadFlows also clears
        // approvers and flowList, so these must exist before it runs.
        reimburseList = new ArrayList<>();
        approvers = new ArrayList<>();
        flowList = new ArrayList<>();
        approverIds = new ArrayList<>();
        billIds = new ArrayList<>();
        // One blank row means the reimbursement form opens with a single detail entry ready to
        // fill.
        reimburseList.add(new AddAccountBean.ReimbrurseListBean());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        reimburseAdapter = new ReimburseAdapter(mActivity, reimburseList);
        recyclerView.setAdapter(reimburseAdapter);

        // Approvers are laid out four per row in a grid.
        approverList.setLayoutManager(new MyGridLayoutManger(this,4));
        approverAdapter = new ApproverAdapter(mActivity, approvers);
        approverList.setAdapter(approverAdapter);

        // Runs after approverAdapter is set because loadFlows calls notifyDataSetChanged on it.
        loadFlows();

        // For draw money, the total shown is the typed text copied as is, without parsing. Typing
        // "120.5" shows "120.5", and submitDrawMoney later sends that displayed text.
        edit_lingkuan_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                tv_money_all.setText(edit_lingkuan_money.getText().toString());

            }
        });
        // Same copy for the payment amount. It shares tv_money_all with the draw money watcher and
        // the reimbursement rows, so the last watcher to run sets the submitted total.
        edit_pay_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                tv_money_all.setText(edit_pay_money.getText().toString());

            }
        });



    }

    @Override
    public View getReplaceView() {
        return null;
    }

    //切换事项类型后重新加载流程
    @Subscribe
    public void onEventUpdate(TextHolder event) {
        // Only the texts "5", "6" and "7" change the visible section and flowType. Any other
        // non-null event leaves the form as it is but still reloads the flows.
        if (event != null)

        {
            if ("7".equals(event.getText())) {
                layout_lingkuan.setVisibility(View.VISIBLE);
                layout_pay.setVisibility(View.GONE);
                layout_baoxiao.setVisibility(View.GONE);
                tv_process_type.setText("领款");
                flowType = "7";

            } else if ("6".equals(event.getText())) {

                layout_lingkuan.setVisibility(View.GONE);
                layout_pay.setVisibility(View.VISIBLE);
                layout_baoxiao.setVisibility(View.GONE);
                tv_process_type.setText("付款");
                flowType = "6";

            } else if ("5".equals(event.getText())) {


                layout_lingkuan.setVisibility(View.GONE);
                layout_pay.setVisibility(View.GONE);
                layout_baoxiao.setVisibility(View.VISIBLE);
                tv_process_type.setText("报销");
                flowType = "5";
            }

            // Reloading clears the approvers and flows of the previous type before fetching the
            // ones for the new flowType.
            loadFlows();

        }

    }

    @Subscribe
    public void onEventMainThread(InvoiceInfoWrapper event) {
        if (event != null)

        {
            // Reimbursement attaches the invoice to one detail row. The other two types keep a
            // single invoice id for the whole item.
            invoiceInfo = event.getInvoiceInfo();
            if (invoiceInfo != null) {
                if (flowType.equals("5")) {
                    // invoiceIndex was recorded by the row's add-picture click just before the
                    // invoice folder opened. The id arrives as a string and is parsed to int here.
                    reimburseList.get(invoiceIndex).setEinvoiceId(Integer.parseInt(invoiceInfo.getId()));
                    reimburseList.get(invoiceIndex).setEinvoiceFile(invoiceInfo.getEinvoiceFile());
                    reimburseAdapter.notifyDataSetChanged();
                } else {
                    // Clearing first means a second pick replaces the first instead of adding to
                    // it, so billIds holds at most one id.
                    billIds.clear();
                    ImageLoadUtil.loadImage(mActivity, invoiceInfo.getEinvoiceFile(), iv_pay_pic);
                    billIds.add(Integer.parseInt(invoiceInfo.getId()));
                    layout_pay_pic.setVisibility(View.VISIBLE);
                }

            }


        }
    }



    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the cost type picker. It returns a display name in "cost_name" and the value to
        // submit in "cost_type".
        if (requestCode == 10001&&resultCode==RESULT_OK) {

            if (flowType.equals("5")) {

                // For reimbursement, the result goes into the row whose cost type field was
                // tapped, using the index recorded by that row's click listener.
                reimburseList.get(selectedReimburseIndex).setCostName(data.getStringExtra("cost_name"));
                reimburseList.get(selectedReimburseIndex).setCostType(data.getStringExtra("cost_type"));

                reimburseAdapter.notifyDataSetChanged();

            } else if (flowType.equals("6")) {

                // Payment and draw money keep one cost type for the whole item in the shared
                // costType field, plus the label that validateForm later checks.
                tv_money_type_pay.setText(data.getStringExtra("cost_name"));
                costType = data.getStringExtra("cost_type");


            } else if (flowType.equals("7")) {

                tv_money_type.setText(data.getStringExtra("cost_name"));
                costType = data.getStringExtra("cost_type");

            }
        }

        // 10002 is the department picker. "dept_name" is displayed, and the value under
        // "dept_type" is stored as the department id.
        if (requestCode == 10002&&resultCode==RESULT_OK) {

            if (flowType.equals("5")) {


                reimburseList.get(selectedReimburseIndex).setDeptName(data.getStringExtra("dept_name"));
                reimburseList.get(selectedReimburseIndex).setDeptId(data.getStringExtra("dept_type"));
                reimburseAdapter.notifyDataSetChanged();

            } else if (flowType.equals("6")) {

                tv_department_type_pay.setText(data.getStringExtra("dept_name"));
                deptId = data.getStringExtra("dept_type");


            } else if (flowType.equals("7")) {

                tv_department_type.setText(data.getStringExtra("dept_name"));
                deptId = data.getStringExtra("dept_type");

            }
        }
        // The flow dialog answers with result code 5 rather than RESULT_OK and puts the chosen
        // index under "pos".
        if (requestCode == 10003&&resultCode==5) {
            if (data != null) {
                int pos = data.getExtras().getInt("pos");
                // A choice is applied only when pos is inside flowList and that flow has at least
                // one role; otherwise the current approvers stay unchanged.
                if(flowList.size()>pos&&CollectionUtil.isNotEmpty(flowList.get(pos).getRoleOModels())) {
                    if (flowList.get(pos).getFlowName() != null) {
                        tv_flow_name.setText(flowList.get(pos).getFlowName());
                    } else {
                        tv_flow_name.setText("选择流程：");
                    }
                    int size = flowList.get(pos).getRoleOModels().size();
                    if (size != 0) {
                        approvers.clear();
                        for (int i = 0; i < size; i++) {
                            approvers.add(flowList.get(pos).getRoleOModels().get(i));
                        }
                    }
                    // A fresh adapter is attached and kept in approverAdapter, so later
                    // notifyDataSetChanged calls reach the grid that shows the approvers list.
                    approverList.setLayoutManager(new MyGridLayoutManger(mActivity,4));
                    approverAdapter = new ApproverAdapter(mActivity, approvers);
                    approverList.setAdapter(approverAdapter);

                    // Only the chosen flow keeps ischeck true. flowList is passed to the dialog
                    // again on the next switch, so the dialog receives the current selection.
                    for(int i=0;i<flowList.size();i++) {

                        flowList.get(i).setIscheck(false);

                    }
                    flowList.get(pos).setIscheck(true);

                }
            }

        }
        // 10004 is the approver picker opened from a tap on an approver's picture. It returns the
        // chosen person as the serializable "elementsBean".
        if (requestCode == 10004&&resultCode==RESULT_OK) {
            selectedApprover = (ApproveBean.ElementsBean) data.getSerializableExtra("elementsBean");
            if (selectedApprover != null) {
                // approverIndex is the grid position tapped in ApproverAdapter. User id and role
                // user id are always replaced, while name and picture are replaced only when the
                // picker supplied them, so the previous values otherwise remain.
                approvers.get(approverIndex).setRoleUserId(selectedApprover.getRoleUserId());
                approvers.get(approverIndex).setUserId(selectedApprover.getUserId());
                if (selectedApprover.getUserName() != null) {
                    approvers.get(approverIndex).setUserName(selectedApprover.getUserName());
                }

                if (selectedApprover.getUserPicPath() != null) {
                    approvers.get(approverIndex).setUserPicPath(selectedApprover.getUserPicPath());
                }

                approverAdapter.notifyDataSetChanged();
            }
        }


    }


    /**
     * Clicks for controls outside the reimbursement rows. Each row's own controls are wired in
     * ReimburseAdapter.convert.
     */
    @OnClick({R.id.add_pic_baoxiao, R.id.iv_close, R.id.iv_taskchange, R.id.layout_pay_money_type, R.id.layout_department_type, R.id.layout_select_dept, R.id.add_pic_pay, R.id.tv_add, R.id.tv_del, R.id.tv_submit, R.id.layout_return, R.id.layout_lingkuan_feiyong, R.id.layout_process_type})
    public void onClick(View view) {
        switch (view.getId()) {

            // The draw money cost type opens the same picker with the same request code 10001.
            // onActivityResult tells the cases apart by flowType.
            case R.id.layout_lingkuan_feiyong:

                startActivityForResult(new Intent(mActivity, SelectAccountTypeActivity.class),
                        10001);
                break;
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_process_type:
                startActivity(new Intent(mActivity, SelectAddTypeActivity.class));
                break;
            case R.id.tv_add:
                // Adds a blank detail row. New rows start with an amount of 0, so the total does
                // not change until an amount is typed.
                reimburseList.add(new AddAccountBean.ReimbrurseListBean());
                reimburseAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                // Removes the last row only, and does nothing when there are no rows. The total is
                // not recomputed here; it changes on the next amount edit.
                if (reimburseList.size() > 0) {
                    reimburseList.remove(reimburseList.size() - 1);
                    reimburseAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.layout_pay_money_type:

                startActivityForResult(new Intent(mActivity, SelectAccountTypeActivity.class),
                        10001);
                break;
            case R.id.layout_department_type:
                startActivityForResult(new Intent(mActivity, SelectDepartmentActivity.class),
                        10002);
                break;
            case R.id.layout_select_dept:
                startActivityForResult(new Intent(mActivity, SelectDepartmentActivity.class),
                        10002);
                break;

            //添加付款的发票
            case R.id.add_pic_pay:
                // The invoice folder is started without a request code. The chosen invoice comes
                // back as an InvoiceInfoWrapper event, not through onActivityResult.
                startActivity(new Intent(mActivity, InvoiceFolderActivity.class).putExtra("FromAddProcess", true).putExtra("FromDetailSelect", false));

                break;
            case R.id.iv_close:

                // Hiding the payment invoice preview also drops its id, so a later submitPayMoney
                // sends no bill.
                layout_pay_pic.setVisibility(View.GONE);
                billIds.clear();

                break;
            case R.id.iv_taskchange://切换流程

                Intent intent = new Intent(mActivity, FlowDialogActivity.class);
                // flowList is an ArrayList, which is Serializable, so the cast holds. The dialog
                // gets the flows with their ischeck marks.
                intent.putExtra("databean", (Serializable) flowList);
                startActivityForResult(intent, 10003);
                break;
            case R.id.tv_submit://提交按钮

                // Nothing is sent while a required field is empty. validateForm has already shown
                // the toast naming the missing field.
                if (!validateForm()) {
                    break;
                }

                if (flowType.equals("5")) {
                    submitReimburse();
                } else if (flowType.equals("6")) {
                    submitPayMoney();
                } else if (flowType.equals("7")) {
                    submitDrawMoney();
                }

                break;
            default:


                break;
        }
    }


    //提交报销申请
    public void submitReimburse() {

        // The progress dialog stays up until the request's onSuccess or onFail dismisses it.
        showDialogProgress("正在提交");

        AddAccountBean entity = new AddAccountBean("1.0.0");

        // Cleared before refilling, so pressing submit again after a failed request does not
        // repeat ids.
        approverIds.clear();
        for (FlowRolesBean.ElementsBean.RoleOModelsBean bean : approvers) {
            approverIds.add(bean.getUserId());
        }
        entity.setApproverIds(approverIds);
        entity.setReimbrurseList(reimburseList);
        entity.setTitle(edit_process_baoxiao.getText().toString());
        // The total is sent as the displayed text, not as the totalMoney field. An empty display
        // sends an empty string.
        entity.setTotalMoney(tv_money_all.getText().toString());
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).addReimburse(entity,
                UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object res) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "提交成功");
                        finish();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });

    }


    //提交领款申请
    public void submitDrawMoney() {

        showDialogProgress("正在提交");

        AddDrawMoneyBean entity = new AddDrawMoneyBean("1.0.0");
        approverIds.clear();
        for (FlowRolesBean.ElementsBean.RoleOModelsBean bean : approvers) {
            approverIds.add(bean.getUserId());
        }
        entity.setApproverIds(approverIds);
        entity.setTitle(edit_process_getmoney.getText().toString());
        entity.setTotalMoney(tv_money_all.getText().toString());
        entity.setCostType(costType);
        // Draw money requests always carry no files. Any invoice picked for this type is kept in
        // billIds, which this request does not send.
        entity.setFiles(null);
        entity.setDeptId(deptId);
        entity.setDeptName(tv_department_type.getText().toString());
        entity.setReason(edit_lingkuan_reason.getText().toString());

        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).addDrawMoney(entity,
                UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object res) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "提交成功");
                        finish();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }


    //提交付款申请
    public void submitPayMoney() {

        showDialogProgress("正在提交");


        AddPayMoneyBean entity = new AddPayMoneyBean("1.0.0");
        approverIds.clear();
        for (FlowRolesBean.ElementsBean.RoleOModelsBean bean : approvers) {
            approverIds.add(bean.getUserId());
        }
        entity.setApproverIds(approverIds);
        // billIds holds at most the one invoice chosen through the event handler. Closing the
        // picture preview hides it and empties this list.
        entity.setBillIds(billIds);
        entity.setTitle(edit_process_pay.getText().toString());
        entity.setTotalMoney(tv_money_all.getText().toString());
        entity.setCostType(costType);
        entity.setDeptId(deptId);
        entity.setDeptName(tv_department_type_pay.getText().toString());
        entity.setReason(edit_pay_reason.getText().toString());
        entity.setReceiverBankCardNumber(edit_pay_shoukuanfang_card.getText().toString());
        entity.setReceiverBankName(edit_pay_shoukuanfang_bank.getText().toString());
        entity.setReceiverName(edit_pay_shoukuanfang.getText().toString());


        // As with the other two submits, success shows a toast and closes the screen, and failure
        // only dismisses the dialog so the form stays open for another try.
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).addPayMoney(entity,
                UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object res) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "提交成功");
                        finish();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }

    //获取审批流程和流程人
    public void loadFlows() {
        // Clearing and notifying before the request means the grid is empty while the server call
        // is pending and after it fails, instead of showing the previous type's approvers.
        approvers.clear();
        flowList.clear();
        approverAdapter.notifyDataSetChanged();
        // The token goes both into the query map and as a separate argument of getFlowRoles, and
        // flowType is sent as a string.
        final RequestBean mParam = new RequestBean("1.0.0", false);
        mParam.map.put("token", UserPrefs2.getInstance(mActivity).getToken());
        mParam.map.put("flowType", "" + flowType);
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).getFlowRoles(mParam.map,
                UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object res) {
                        bindFlows((FlowRolesBean) res);
                    }

                    public void bindFlows(FlowRolesBean bean) {
                        // With no flows returned, the grid and the switch icon are hidden. They
                        // become visible again only when a later load returns flows.
                        if (CollectionUtil.isEmpty(bean.getElements())) {

                            approverList.setVisibility(View.GONE);
                            iv_taskchange.setVisibility(View.GONE);
                            tv_flow_name.setText("暂无流程");
                            return;
                        }
                        // The first returned flow is the default. Its name is shown with a
                        // trailing colon, it is marked as checked, and its roles fill the approver
                        // grid.
                        tv_flow_name.setText(bean.getElements().get(0).getFlowName() + "：");
                        approverList.setVisibility(View.VISIBLE);
                        iv_taskchange.setVisibility(View.VISIBLE);
                        flowList.addAll(bean.getElements());
                        flowList.get(0).setIscheck(true);
                        approvers.addAll(flowList.get(0).getRoleOModels());
                        approverAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail() {
                        tv_flow_name.setText("暂无流程");
                        approverList.setVisibility(View.GONE);
                        iv_taskchange.setVisibility(View.GONE);
                    }
                });

    }

    //校验必填项，未通过时提示并返回false
    private boolean validateForm() {

        // Unknown flowType values fall to default and pass with no checks.
        switch (flowType) {
            case "5":
                if (TextUtils.isEmpty(edit_process_baoxiao.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请填写报销事件");
                    return false;
                }
                // tv_del can remove the last row, and an empty reimburseList is reported as
                // missing content.
                if (reimburseList.isEmpty() || TextUtils.isEmpty(reimburseList.get(0).getContent())) {
                    ToastUtil.getInstance().showShort(mActivity, "请填写报销内容");
                    return false;
                }
                // Only the first row is checked for content, cost type and department. For
                // example, with three rows where rows 2 and 3 are blank, validation still passes.
                if (TextUtils.isEmpty(reimburseList.get(0).getCostName())) {
                    ToastUtil.getInstance().showShort(mActivity, "请选择费用类型");
                    return false;
                }
                if (TextUtils.isEmpty(reimburseList.get(0).getDeptName())) {
                    ToastUtil.getInstance().showShort(mActivity, "请选择部门");
                    return false;
                }

                break;

            case "6":
                if (TextUtils.isEmpty(edit_process_pay.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请填写付款事件");
                    return false;
                }
                // The payment and draw money checks read the picker labels rather than costType
                // and deptId, so a label filled from a picker result is enough to pass.
                if (TextUtils.isEmpty(tv_money_type_pay.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请选择费用类型");
                    return false;
                }
                if (TextUtils.isEmpty(tv_department_type_pay.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请选择部门");
                    return false;
                }

                break;
            case "7":
                if (TextUtils.isEmpty(edit_process_getmoney.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请填写领款事件");
                    return false;
                }
                if (TextUtils.isEmpty(tv_money_type.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请选择费用类型");
                    return false;
                }
                if (TextUtils.isEmpty(tv_department_type.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请选择部门");
                    return false;
                }

                break;

            default:
                break;

        }

        return true;
    }


    /**
     * Binds each reimbursement row to its bean. Edits go straight into the bean through text
     * watchers, and taps on the cost type, department or invoice controls record this row's
     * position in the activity before opening a picker.
     */
    public class ReimburseAdapter extends CommonAdapter<AddAccountBean.ReimbrurseListBean> {

        public ReimburseAdapter(Context context, List<AddAccountBean.ReimbrurseListBean> datas) {
            super(context, R.layout.item_add_account, datas);
        }

        @Override
        public void convert(final ViewHolder holder, final AddAccountBean.ReimbrurseListBean bean, final int position) {

            final EditText contentEdit = (EditText) holder.getView(R.id.edit_baoxiao_content);
            final EditText moneyEdit = (EditText) holder.getView(R.id.edit_baoxiao_money);
            final EditText reasonEdit = (EditText) holder.getView(R.id.edit_baoxiao_reason);
            ImageView img = (ImageView) holder.getView(R.id.imageView);
            // Recycled row views still carry the watchers of the row they showed before. They are
            // removed before setText, otherwise setting this row's text would be written into the
            // earlier row's bean.
            clearWatcher(contentEdit);
            clearWatcher(moneyEdit);
            clearWatcher(reasonEdit);

            if (bean.getDeptName() != null) {
                holder.setText(R.id.tv_baoxiao_department_type, bean.getDeptName());
            }
            if (bean.getCostName() != null) {
                holder.setText(R.id.tv_baoxiao_money_type, bean.getCostName());
            }

            if (bean.getEinvoiceFile() != null) {

                holder.setVisibility(R.id.layout_pic, View.VISIBLE);
                ImageLoadUtil.loadImage(mContext, bean.getEinvoiceFile(), img);

            } else {
                holder.setVisibility(R.id.layout_pic, View.GONE);
            }
            if (bean.getContent() != null) {
                contentEdit.setText(bean.getContent());
            } else {
                contentEdit.setText("");
            }
            //金额为0时显示为空
            if (bean.getAmount() < 0.000001) {
                moneyEdit.setText("");
            } else {
                moneyEdit.setText("" + bean.getAmount());
            }
            if (bean.getReason() != null) {
                reasonEdit.setText(bean.getReason());
            } else {
                reasonEdit.setText("");
            }

            if (bean.getCostName() != null) {
                holder.setText(R.id.tv_baoxiao_money_type, bean.getCostName());
            } else {
                holder.setText(R.id.tv_baoxiao_money_type, "");
            }
            if (bean.getDeptName() != null) {
                holder.setText(R.id.tv_baoxiao_department_type, bean.getDeptName());
            } else {
                holder.setText(R.id.tv_baoxiao_department_type, "");
            }


            // Watchers are attached only after every setText above, so binding a row does not fire
            // them or recompute the total.
            addWatcher(contentEdit, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.setContent(contentEdit.getText().toString());
                }
            });

            addWatcher(moneyEdit, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field stores 0, so deleting a row's amount removes it from the
                    // total.
                    if (TextUtils.isEmpty(moneyEdit.getText().toString())) {
                        bean.setAmount(0);
                    } else {
                        // Text that Float.parseFloat cannot parse, such as a lone "." typed
                        // mid-entry, counts as 0. An empty field is mapped to 0 just above.
                        try {
                            bean.setAmount(Float.parseFloat(moneyEdit.getText().toString()));
                        } catch (NumberFormatException e) {
                            bean.setAmount(0);
                        }
                    }

                    // The total is summed over every row on each keystroke. For example, rows of
                    // 12.5, 30 and an empty field give 42.5, shown as "42.5".
                    totalMoney = 0;
                    for (AddAccountBean.ReimbrurseListBean bean : reimburseList) {
                        totalMoney += bean.getAmount();
                    }
                    tv_money_all.setText(String.valueOf(totalMoney));

                }
            });

            addWatcher(reasonEdit, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.setReason(reasonEdit.getText().toString());
                }
            });

            holder.setOnClickListener(R.id.layout_money_type, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The picker result lands in onActivityResult, which writes it into the row at
                    // this recorded position and then refreshes the list.
                    selectedReimburseIndex = position;
                    startActivityForResult(new Intent(mActivity, SelectAccountTypeActivity.class),
                            10001);
                }
            });

            holder.setOnClickListener(R.id.tv_baoxiao_department_type, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    selectedReimburseIndex = position;
                    startActivityForResult(new Intent(mActivity, SelectDepartmentActivity.class),
                            10002);
                }
            });

            holder.setOnClickListener(R.id.add_pic_baoxiao, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The invoice folder answers through the event handler, which uses this index
                    // to pick the row that receives the invoice.
                    invoiceIndex = position;
                    startActivity(new Intent(mActivity, InvoiceFolderActivity.class).putExtra("FromAddProcess", true).putExtra("FromDetailSelect", false));

                }
            });

            holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the row's invoice file makes the next bind hide that row's picture
                    // area.
                    reimburseList.get(position).setEinvoiceFile(null);
                    reimburseAdapter.notifyDataSetChanged();
                }
            });


        }

        /**
         * The watcher is stored as a view tag under the key R.id.edit_baoxiao_content on each of
         * the three fields. Only a value that is a TextWatcher is removed, so a field that was
         * never bound is left alone.
         */
        private void clearWatcher(EditText edit) {
            Object old = edit.getTag(R.id.edit_baoxiao_content);
            if (old instanceof TextWatcher) {
                edit.removeTextChangedListener((TextWatcher) old);
            }
        }

        /**
         * Keeps the watcher reachable through the same tag key so that clearWatcher can detach it
         * on the next bind of this view.
         */
        private void addWatcher(EditText edit, TextWatcher watcher) {
            edit.addTextChangedListener(watcher);
            edit.setTag(R.id.edit_baoxiao_content, watcher);
        }
    }

    /**
     * Shows the approvers of the chosen flow in order. Tapping a picture opens the approver picker
     * for that role.
     */
    public class ApproverAdapter extends CommonAdapter<FlowRolesBean.ElementsBean.RoleOModelsBean> {

        /**
         * This is the same list object as the activity's approvers, so its size always matches
         * what is being shown.
         */
        private List<FlowRolesBean.ElementsBean.RoleOModelsBean> roles = null;


        public ApproverAdapter(Context context, List<FlowRolesBean.ElementsBean.RoleOModelsBean> roles) {
            super(context, R.layout.item_approver, roles);
            this.roles = roles;

        }

        @Override
        protected void convert(final ViewHolder holder, final FlowRolesBean.ElementsBean.RoleOModelsBean bean, final int position) {

            holder.setText(R.id.tv_person_post, bean.getRoleName());
            holder.setImageResource(R.id.img_arrows, R.mipmap.approve_approver_arrow);

            CircleImageView iv_head = (CircleImageView) holder.getView(R.id.img_person);

            // The arrow after the last approver is hidden because no one follows it.
            if (position == roles.size() - 1) {
                holder.setVisibility(R.id.img_arrows, View.INVISIBLE);
            }

            // Without a picture path, the default head image is shown. With a path, the same image
            // serves as the placeholder while loading.
            if (bean.getUserPicPath() != null) {
                ImageLoaderUtil.displayCircleImage(iv_head, bean.getUserPicPath(), mContext, R.mipmap.ic_loginhead);
            } else {
                iv_head.setImageResource(R.mipmap.ic_loginhead);
            }

            if (bean.getUserName() != null) {
                holder.setText(R.id.tv_person_name, bean.getUserName());
            }
            holder.setOnClickListener(R.id.img_person, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records which slot the picker result should fill. The role id is sent as a
                    // string so the picker can offer people in that role.
                    approverIndex = position;
                    Intent intent = new Intent(mActivity, SelectApproverActivity.class);
                    intent.putExtra("roleid", "" + approvers.get(position).getRoleId());
                    startActivityForResult(intent, 10004);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

}
