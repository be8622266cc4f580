/*
 * Collects a payment request and sends it for approval. The form holds a title, an amount, a cost
 * type, a department, a reason, payee bank details, an optional invoice and a chain of approvers.
 * init chooses how the form starts from the intent extras: blank, refilled from a saved draft, or
 * refilled from an existing request for editing when an applyId is present. Pickers return their
 * choices through onActivityResult, and invoices arrive as an EventBus event. Both update the
 * shared costType, deptId, approvers and billIds state. Submit turns that state into an
 * AddPayMoneyBean and posts it as a new request or as an edit, while save stores it as a local
 * draft.
 */
package com.example.xixinaccount.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.JsonUtils;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.bean.AddPayMoneyBean;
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
 * @desc 新增付款事项
 */

public class AddPayProcessActivity extends BaseActivity{
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;

    /**
     * Holds the flow name, the approver grid and the flow-switch icon; loadFinanceInfo hides it in
     * edit mode.
     */
    @BindView(R.id.ly_progress_head)
    LinearLayout ly_progress_head;
    @BindView(R.id.tv_flow_name)
    TextView tv_flow_name;
    @BindView(R.id.approver_list)
    RecyclerView approverList;
    /**
     * Hidden by loadFlowRoles when no flow is available, so the flow picker cannot be opened with
     * an empty list.
     */
    @BindView(R.id.iv_taskchange)
    ImageView iv_taskchange;// 流程改变

    @BindView(R.id.tv_process_type)
    TextView tv_process_type;
    /**
     * Formatted mirror of the amount field. This label, not the edit text, is what submitNew,
     * submitEdit and saveDraft send as the total.
     */
    @BindView(R.id.tv_money_all)
    TextView tv_money_all;
    @BindView(R.id.edit_process_pay) // 事件名称
    EditText edit_process_pay;
    @BindView(R.id.edit_pay_money) // 金额
    EditText edit_pay_money;
    @BindView(R.id.tv_money_type_pay) // 款项
    TextView tv_money_type_pay;
    @BindView(R.id.tv_department_type_pay) // 部门
    TextView tv_department_type_pay;
    @BindView(R.id.edit_pay_reason) // 相关说明
    EditText edit_pay_reason;
    @BindView(R.id.iv_pay_pic) // 发票图片
    ImageView iv_pay_pic;
    @BindView(R.id.layout_pay_pic)
    RelativeLayout layout_pay_pic;
    @BindView(R.id.edit_pay_shoukuanfang) // 收款方
    EditText edit_pay_shoukuanfang;
    @BindView(R.id.edit_pay_shoukuanfang_bank) // 收款方开户行
    EditText edit_pay_shoukuanfang_bank;
    @BindView(R.id.edit_pay_shoukuanfang_card) // 收款方卡号
    EditText edit_pay_shoukuanfang_card;

    /**
     * The adapter built in init, which showFlowRoles notifies. onActivityResult attaches new
     * adapter instances over the same approvers list without reassigning this field.
     */
    private ApproverAdapter approverAdapter = null;// 审批人列表适配器
    private List<FlowRolesBean.ElementsBean> flowRoles = null;// 所有流程
    /**
     * Shared approver chain shown by the grid. It is filled from a draft or from the first flow,
     * replaced by a flow switch (10003), and changed per entry by approver selection (10004). Its
     * userIds become approverIds on submit.
     */
    private List<FlowRolesBean.ElementsBean.RoleOModelsBean> approvers = null;// 审批人
    /**
     * Rebuilt from approvers at the start of each submit, in list order.
     */
    private List<Integer> approverIds = null;// 审批人ID
    /**
     * Invoice ids sent with the request. Every path that adds an id clears the list first, except
     * draft loading, which runs while the list is still empty, so it holds at most one id.
     */
    private List<Integer> billIds = null;// 发票ID

    /**
     * Written by the adapter's avatar click just before it starts request 10004, then read as an
     * index into approvers when that result returns.
     */
    private   int selectedApproverPos = -1;// 所选审批人的位置
    /**
     * Set only by the invoice event and cleared by the close button. Preview and saveDraft read
     * it.
     */
    private     InvoiceInfoBean invoiceInfo = null; // 选择返回的发票信息
    private     ApproveBean.ElementsBean selectedApprover = null;// 所选中的审批人
    /**
     * Cost type code, filled by the 10001 result, a draft or the edited request. tv_money_type_pay
     * holds the matching name.
     */
    private     String costType= null;// 所选款项
    /**
     * Department id, filled by the 10002 result, a draft or the edited request.
     */
    private String deptId= null;// 所选部门

    /**
     * True only when the extras carry a non-empty applyId and the screen was not opened from a
     * draft. Submit then edits instead of creating.
     */
    private   boolean isEditing = false;// 是否为编辑状态
    /**
     * Always formats two decimals but allows an empty integer part, so 12 becomes "12.00" and 0.5
     * becomes ".50".
     */
    DecimalFormat decimalFormat = new DecimalFormat(".00");

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_pay_process;
    }
    /**
     * Null when the activity was started without extras, which means a blank new form.
     */
    Bundle extras;
    FinanceInfoProcessBaseBean financeInfo;// 编辑信息数据对象
    /**
     * Points at the most recently initialised instance.
     */
    public static AddPayProcessActivity instance = null;

    @Override
    public void init(Bundle savedInstanceState) {
        // The extras are kept in a field because loadCache reads the draft from them later.
        extras =  getIntent().getExtras();
        instance = this;
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        CacheDatabase.init(this);
        tvHeadmiddle.setText("新建事项");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        text_right.setText("保存");
        tv_process_type.setText("付款");

        // The lists must exist before the adapter wraps approvers and before loadFlowRoles fills
        // them.
        approvers = new ArrayList<>();
        flowRoles = new ArrayList<>();
        approverIds = new ArrayList<>();
        billIds = new ArrayList<>();
        approverList.setLayoutManager(new MyGridLayoutManger(this,4));
        approverAdapter = new ApproverAdapter(mActivity,approvers);
        approverList.setAdapter(approverAdapter);
        // 审批人
        loadFlowRoles();

        if(extras != null){
            // In draft and edit mode the save label is blanked.
            text_right.setText("");
            fromCache = extras.getBoolean("FromCache",false);
            if(fromCache){
                loadCache();
            }else {
                // A FinanceInfoProcessBaseBean without an applyId still refills the fields, but
                // the flow header stays visible and the old invoice is not loaded.
                applyId = extras.getString("applyId");
                if(!TextUtils.isEmpty(applyId)){
                    isEditing = true;
                }
                financeInfo = (FinanceInfoProcessBaseBean) extras.getSerializable("FinanceInfoProcessBaseBean");
                if(financeInfo!=null){
                    loadFinanceInfo();
                }
            }
        }else {
            CacheDatabase.init(this);
        }
        
        // Editing the text inside onTextChanged triggers the watcher again with the corrected
        // text. Each correction is therefore a new pass, and the pass that ends with valid text
        // updates tv_money_all.
        edit_pay_money.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            /**
             * 编辑框内容改变的过程中回调方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // s.toString() 文本内容
                if (s.length() > 0) {
                    if (s.toString().contains(".")) {

                        // 控制只能输入两位小数
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {

                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 2 + 1);
                            edit_pay_money.setText(s);
                            edit_pay_money.setSelection(edit_pay_money.getText().length());
                        }
                    }
                    // 没有小数点时只限制整数部分长度
                    else if (s.toString().length() > 7) {
                        s = s.toString().subSequence(0, 7);
                        edit_pay_money.setText(s);
                        edit_pay_money.setSelection(edit_pay_money.getText().length());

                    }

                    // 判断是不是首位为.，如果是，则在前面添加0
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        edit_pay_money.setText(s);
                        edit_pay_money.setSelection(2);
                    }

                    // 以0开头且第二位不是小数点时只保留0，否则更新合计金额
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1
                            && !s.toString().substring(1, 2).equals(".")) {
                        edit_pay_money.setText(s.subSequence(0, 1));
                        edit_pay_money.setSelection(1);

                    }else {
                        // Reads the field again instead of s, because an earlier setText may
                        // already have replaced the text. A lone "0." parses as 0 and shows ".00".
                        tv_money_all.setText(""+decimalFormat.format
                                (Double.parseDouble(edit_pay_money.getText().toString())));
                    }

                } else {
                    tv_money_all.setText("0.00");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        
       

    }

    // 是否从草稿进入
    private boolean fromCache = false;
    // 从草稿加载数据
    private void loadCache() {
        // cacheId is kept so that submitNew can delete this draft after a successful submit.
        AccountCacheBean cacheBean = (AccountCacheBean) extras.getSerializable("CacheBean");
        if(cacheBean!=null){
            cacheId= cacheBean.getId();

            if(!TextUtils.isEmpty(cacheBean.getTitle())){
                edit_process_pay.setText(""+cacheBean.getTitle());
            }

            // The cost type is restored only when both its code and its name are present, so the
            // label and costType change together.
            if(!TextUtils.isEmpty(cacheBean.getCostType())&&!TextUtils.isEmpty(cacheBean.getCostName())){
                tv_money_type_pay.setText(""+cacheBean.getCostName());
                costType = cacheBean.getCostType();
            }

            // Setting the edit text triggers the watcher, which recomputes the total from the
            // formatted string. The stored total must be parseable as a double.
            if(!TextUtils.isEmpty(cacheBean.getTotalMoney())){
                double money = Double.parseDouble(cacheBean.getTotalMoney());
                tv_money_all.setText(String.valueOf(decimalFormat.format(money)));
                edit_pay_money.setText(String.valueOf(decimalFormat.format(money)));
            }

            if(!TextUtils.isEmpty(cacheBean.getDeptId())&&!TextUtils.isEmpty(cacheBean.getDeptName())){
                tv_department_type_pay.setText(""+cacheBean.getDeptName());
                deptId = cacheBean.getDeptId();
            }

            if(!TextUtils.isEmpty(cacheBean.getReason())){
                edit_pay_reason.setText(""+cacheBean.getReason());
            }

            if(!TextUtils.isEmpty(cacheBean.getReceiverName())){
                edit_pay_shoukuanfang.setText(""+cacheBean.getReceiverName());
            }
            if(!TextUtils.isEmpty(cacheBean.getReceiverBankName())){
                edit_pay_shoukuanfang_bank.setText(""+cacheBean.getReceiverBankName());
            }
            if(!TextUtils.isEmpty(cacheBean.getReceiverBankCardNumber())){
                edit_pay_shoukuanfang_card.setText(""+cacheBean.getReceiverBankCardNumber());
            }
            // The draft's invoice and approvers are sent again; showFlowRoles keeps these approvers.
            if(!TextUtils.isEmpty(cacheBean.getEinvoiceInfoId())){
                // The stored invoice id must be a decimal integer string, or parseInt throws.
                billIds.add(Integer.valueOf(Integer.parseInt(cacheBean.getEinvoiceInfoId())));
                layout_pay_pic.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage(mActivity,cacheBean.getEinvoiceFile(),iv_pay_pic);
            }
            // Reads back the JSON that saveDraft wrote from approvers.
            approvers.addAll(JsonUtils.parseList(cacheBean.getRoleOModelsBean(), FlowRolesBean.ElementsBean.RoleOModelsBean.class));
        }
    }

    // 编辑状态加载之前的数据 ， 隐藏流程
    private void loadFinanceInfo() {
        edit_process_pay.setText(financeInfo.getTitle());
        // totalMoney must be a parseable number. The raw value set into edit_pay_money at the next
        // step reruns the watcher, which formats the total again.
        double money = Double.parseDouble(financeInfo.getTotalMoney());
        tv_money_all.setText(String.valueOf(decimalFormat.format(money)));
        tv_money_type_pay.setText(financeInfo.getCostName());
        costType = financeInfo.getCostType();
        edit_pay_money.setText(""+financeInfo.getTotalMoney());
        tv_department_type_pay.setText(""+financeInfo.getDeptName());
        deptId = financeInfo.getDeptId();
        edit_pay_reason.setText(""+financeInfo.getReason());
        if(!TextUtils.isEmpty(financeInfo.getReceiverName())){
            edit_pay_shoukuanfang.setText(""+financeInfo.getReceiverName());
        }
        if(!TextUtils.isEmpty(financeInfo.getReceiverBankName())){
            edit_pay_shoukuanfang_bank.setText(""+financeInfo.getReceiverBankName());
        }
        if(!TextUtils.isEmpty(financeInfo.getReceiverBankCardNumber())){
            edit_pay_shoukuanfang_card.setText(""+financeInfo.getReceiverBankCardNumber());
        }
        // Only a real edit hides the flow header and reloads the invoice. The approvers list is
        // still filled by loadFlowRoles and is sent by submitEdit.
        if (isEditing) {
            ly_progress_head.setVisibility(View.GONE);// 隐藏流程
            if(!TextUtils.isEmpty(financeInfo.getEinvoiceInfoId())){
                // Clearing before the add keeps billIds to the single id of this request's
                // invoice.
                billIds.clear();
                billIds.add(Integer.valueOf(Integer.parseInt(financeInfo.getEinvoiceInfoId())));
                layout_pay_pic.setVisibility(View.VISIBLE);// 显示发票图片
                ImageLoadUtil.loadImage(mActivity,financeInfo.getEinvoiceFile(),iv_pay_pic);// 加载已有图片
            }
        }
    }

    // 发票图片 - 打开图片浏览器
    protected void openImagePreview(int position,String photoPathItem) {
        // The viewer gets a one-item list, so callers pass position 0.
        ArrayList<String>photosList = new ArrayList<>();
        photosList.add(photoPathItem);
        Intent i = new Intent(mActivity, ImagePagerSealBaoActivity.class);
        i.putExtra("image_urls", photosList);
        i.putExtra("image_index", position);
        startActivity(i);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 10001 and 10002 return both a display name and a code. The name goes to the
        // label and the code to the field that is submitted.
        if(requestCode ==10001&&resultCode== Activity.RESULT_OK){// 款项
            tv_money_type_pay.setText(data.getStringExtra("cost_name"));
            costType = data.getStringExtra("cost_type");
        }else if(requestCode ==10002&&resultCode== Activity.RESULT_OK){// 部门
            tv_department_type_pay.setText(data.getStringExtra("dept_name"));
            deptId = data.getStringExtra("dept_type");
        }else if (requestCode == 10003 && resultCode == 5) { // 更换流程
            if (data != null) {
                int pos = data.getExtras().getInt("pos");
                // The index is used only when it is within flowRoles and that flow has roles, so a
                // bad index or an empty flow leaves the current approvers unchanged.
                if(flowRoles.size()>pos&&CollectionUtil.isNotEmpty(flowRoles.get(pos).getRoleOModels())){
                    // Unlike showFlowRoles, this path shows the flow name without a trailing
                    // colon.
                    if(flowRoles.get(pos).getFlowName()!=null){
                        tv_flow_name.setText(flowRoles.get(pos).getFlowName());
                    }else {
                        tv_flow_name.setText("选择流程：");
                    }
                    int len = flowRoles.get(pos).getRoleOModels().size();
                    if(len!=0){
                        approvers.clear();
                        for(int i = 0;i<len;i++){
                            approvers.add(flowRoles.get(pos).getRoleOModels().get(i));
                        }
                    }
                    // A new adapter is built over the updated approvers list, which also redraws
                    // the grid.
                    approverList.setLayoutManager(new MyGridLayoutManger(mActivity,4));
                    ApproverAdapter  approverAdapter = new ApproverAdapter(mActivity,approvers);
                    approverList.setAdapter(approverAdapter);
                    // Exactly one flow is left checked, so the next open of FlowDialogActivity
                    // receives the current choice in flowRoles.
                    for(int i=0;i<flowRoles.size();i++){
                        flowRoles.get(i).setIscheck(false);
                    }
                    flowRoles.get(pos).setIscheck(true);
                }
            }
        }else if(requestCode ==10004&&resultCode== Activity.RESULT_OK){// 选择审批人
            selectedApprover =
                    (ApproveBean.ElementsBean)data.getSerializableExtra("elementsBean");
            if(selectedApprover!=null){

                // Changes the approver chosen by the avatar click. userId is what allApproversSet
                // checks and what submit sends. The name and picture are replaced only when the
                // picker returned them, so existing values survive nulls.
                approvers.get(selectedApproverPos).setRoleUserId(selectedApprover.getRoleUserId());
                approvers.get(selectedApproverPos).setUserId(selectedApprover.getUserId());
                if(selectedApprover.getUserName()!=null){
                    approvers.get(selectedApproverPos).setUserName(selectedApprover.getUserName());
                }
                if(selectedApprover.getUserPicPath()!=null){
                    approvers.get(selectedApproverPos).setUserPicPath(selectedApprover.getUserPicPath());
                }

                approverList.setLayoutManager(new MyGridLayoutManger(mActivity,4));
                approverList.setAdapter(new ApproverAdapter(mActivity,approvers));
            }
        }
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Subscribe
    public void onEventMainThread(InvoiceInfoWrapper invoice) {
        if(invoice!=null){
            invoiceInfo = invoice.getInvoiceInfo();
            billIds.clear();
            // A newly chosen invoice replaces any earlier one, both in billIds and in the preview
            // image.
            ImageLoadUtil.loadImage(mActivity,invoiceInfo.getEinvoiceFile(),iv_pay_pic);
            billIds.add(Integer.valueOf(Integer.parseInt(invoiceInfo.getId())));
            layout_pay_pic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    @OnClick({R.id.layout_return, R.id.layout_process_type, R.id.tv_submit, R.id.add_pic_pay,
            R.id.iv_taskchange, R.id.iv_close, R.id.iv_pay_pic, R.id.layout_pay_money_type,
            R.id.layout_department_type, R.id.text_right})
    public  void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_process_type: // 切换事项类型
                // The request type cannot be switched while editing an existing request.
                if(!isEditing){
                    startActivity(new Intent(mActivity,SelectAddTypeActivity.class));
                }
                break;
            case R.id.layout_pay_money_type: // 款项
                intent = new Intent(mActivity,SelectAccountTypeActivity.class);
                startActivityForResult(intent,10001);
                break;
            case R.id.layout_department_type: // 所在部门
                intent = new Intent(mActivity,SelectDepartmentActivity.class);
                startActivityForResult(intent,10002);
                break;
            case R.id.iv_taskchange: // 流程切换
                intent = new Intent(mActivity,FlowDialogActivity.class);
                // Sends the full flow list, including check flags, so the picker can show the
                // current choice. The answer comes back under request code 10003.
                intent.putExtra("databean", (Serializable)flowRoles);
                startActivityForResult(intent,10003);
                break;
            case R.id.layout_return: // 返回
                finish();
                break;
            case R.id.text_right: // 保存
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否保存当前事项",  new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        // A draft needs only a title. The other fields are stored as they are,
                        // even when empty.
                        if(TextUtils.isEmpty(edit_process_pay.getText().toString())){
                            ToastUtil.getInstance().showShort(mActivity,"请填写事件名称");
                        }else {
                            saveDraft();
                            finish();
                        }
                    }
                    @Override
                    public void negativeButton() {

                    }
                });
                break;
            case R.id.iv_pay_pic: // 打开发票图片
                // A newly picked invoice wins over the edited request's file. Without either, the
                // tap does nothing.
                if (invoiceInfo != null) {
                    openImagePreview(0,invoiceInfo.getEinvoiceFile());
                } else if (financeInfo != null) {
                    openImagePreview(0,financeInfo.getEinvoiceFile());
                }
                break;
            case R.id.add_pic_pay: // 选择拍照获取发票
                // Neither choice uses a request code. This class receives the chosen invoice only
                // through onEventMainThread.
                BottomChooseDialog.newInstance().show(getSupportFragmentManager(), new BottomChooseDialog.OnChooseListener() {
                    @Override
                    public void onScan() {
                        startActivity(new Intent(mActivity, ScannerActivity.class)
                                .putExtra("FromAddProcess",true)
                                .putExtra("FromDetailSelect",false)
                        );
                    }
                    @Override
                    public void onChooseFromFolder() {
                        startActivity(new Intent(mActivity, InvoiceFolderActivity.class)
                                .putExtra("FromAddProcess",true)
                                .putExtra("FromDetailSelect",false));
                    }
                });

                break;
            case R.id.iv_close: // 关闭发票需要的数据
                // Closing the invoice clears billIds and invoiceInfo and hides the preview, so
                // saveDraft records no invoice.
                billIds.clear();
                invoiceInfo = null;
                layout_pay_pic.setVisibility(View.GONE);
                break;
            case R.id.tv_submit: // 提交审核
                // Taps inside the throttle window are ignored, so one click cannot submit twice.
                if(ThrottleTimer.isOneSecondElapsed()){// 防抖动
                    // Validation checks the title, then the cost and department labels, not
                    // costType or deptId. Each failure shows a toast and stops.
                    if(TextUtils.isEmpty(edit_process_pay.getText().toString())){
                        ToastUtil.getInstance().showShort(mActivity,"请填写完整信息");
                    }else if(TextUtils.isEmpty(tv_money_type_pay.getText().toString())){
                        ToastUtil.getInstance().showShort(mActivity,"请填写完整");
                    }else if(TextUtils.isEmpty(tv_department_type_pay.getText().toString())){
                        ToastUtil.getInstance().showShort(mActivity,"请填写完整");
                    }else {
                        // Edits skip the approver check and send the approvers as loaded.
                        if (isEditing) {
                            submitEdit();
                        } else {// 非编辑状态
                            if (!allApproversSet()) {
                                ToastUtil.getInstance().showShort(mActivity, "请填写完整");
                            } else {
                                submitNew();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    // 是否已设置所有审批人
    private boolean allApproversSet() {
        // An empty approver list counts as complete. Any entry whose userId is 0 or negative makes
        // the result false.
        boolean isValid = true;
        for(FlowRolesBean.ElementsBean.RoleOModelsBean bean:approvers){
            if(bean.getUserId()<=0){
                isValid = false;
            }
        }
        return isValid;
    }

    // 保存草稿
    private void saveDraft() {
        AccountCacheBean cacheBean = new AccountCacheBean();
        // A new bean without an id is built on every save. cacheId from a reopened draft is not
        // used here.
        cacheBean.setId(null);
        cacheBean.setFlowType(FlowTypeEnum.FK_FLOWTYPE.getType_code());
        cacheBean.setTitle("" + edit_process_pay.getText().toString());
        // Concatenating with "" turns an unset costType or deptId into the text "null". loadCache
        // restores them only when the matching name is also non-empty.
        cacheBean.setCostType("" + costType);
        cacheBean.setCostName("" + tv_money_type_pay.getText().toString());
        // Stores the formatted label text, such as "12.00" or ".50", which loadCache parses back
        // into a number.
        cacheBean.setTotalMoney("" + tv_money_all.getText().toString());
        cacheBean.setDeptId("" + deptId);
        cacheBean.setDeptName("" + tv_department_type_pay.getText().toString());
        cacheBean.setReason("" + edit_pay_reason.getText().toString());
        // Only an invoice picked in this session through invoiceInfo is recorded. Ids that reached
        // billIds from a draft or an edited request are not read here.
        if(invoiceInfo!=null){// 发票图片
            cacheBean.setEinvoiceFile(invoiceInfo.getEinvoiceFile());// 发票查看地址
            cacheBean.setEinvoiceInfoId(invoiceInfo.getId());// 发票ID
        }else {
            cacheBean.setEinvoiceFile("");// 发票查看地址
            cacheBean.setEinvoiceInfoId("");// 发票ID
        }
        cacheBean.setReceiverName("" + edit_pay_shoukuanfang.getText().toString());
        cacheBean.setReceiverBankName("" + edit_pay_shoukuanfang_bank.getText().toString());
        cacheBean.setReceiverBankCardNumber("" + edit_pay_shoukuanfang_card.getText().toString());
        cacheBean.setFiles("");
        // The approver chain, with any chosen users, is kept as JSON so that loadCache can restore
        // it.
        cacheBean.setRoleOModelsBean(JsonUtils.toJsonString(approvers));
        CacheDatabase.saveAccount(cacheBean);
    }

    public  void submitNew() {
        // The progress dialog is dismissed in both callbacks.
        showDialogProgress("正在提交");
        final AddPayMoneyBean addPayMoneyBean = new AddPayMoneyBean("1.0.0");// 新增付款
        // approverIds is rebuilt from scratch so that repeated submits do not pile up ids. An
        // unset approver would show up here as its userId, but allApproversSet has already
        // rejected that case.
        approverIds.clear();
        for(FlowRolesBean.ElementsBean.RoleOModelsBean bean:approvers){
            approverIds.add(bean.getUserId());
        }
        addPayMoneyBean.setApproverIds(approverIds);
        addPayMoneyBean.setBillIds(billIds);
        addPayMoneyBean.setTitle(edit_process_pay.getText().toString());
        // The total comes from the formatted label, so the server can receive values such as
        // ".50".
        addPayMoneyBean.setTotalMoney(tv_money_all.getText().toString());
        addPayMoneyBean.setCostType(costType);
        addPayMoneyBean.setDeptId(deptId);
        addPayMoneyBean.setDeptName(tv_department_type_pay.getText().toString());
        addPayMoneyBean.setReason(edit_pay_reason.getText().toString());
        addPayMoneyBean.setReceiverBankCardNumber(edit_pay_shoukuanfang_card.getText().toString());
        addPayMoneyBean.setReceiverBankName(edit_pay_shoukuanfang_bank.getText().toString());
        addPayMoneyBean.setReceiverName(edit_pay_shoukuanfang.getText().toString());
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).addPayMoney(addPayMoneyBean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "提交成功");
                // cacheId stays 0 unless loadCache sets it, so fromCache is the real condition.
                // The draft is deleted only after the server accepts the request.
                if (fromCache && cacheId >= 0) {// 是由草稿进来的,并且提交成功了才删除草稿
                    CacheDatabase.deleteAccount(cacheId);
                }
                finish();
            }
            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }
    
    private String applyId;
    private long cacheId;
    public  void submitEdit() {
        // Builds the same payload as submitNew, but sends it to the edit endpoint keyed by
        // applyId.
        showDialogProgress("正在提交");
        final AddPayMoneyBean addPayMoneyBean = new AddPayMoneyBean("1.0.0");// 编辑付款
        approverIds.clear();
        for(FlowRolesBean.ElementsBean.RoleOModelsBean bean:approvers){
            approverIds.add(bean.getUserId());
        }
        addPayMoneyBean.setApproverIds(approverIds);
        addPayMoneyBean.setBillIds(billIds);
        addPayMoneyBean.setTitle(edit_process_pay.getText().toString());
        addPayMoneyBean.setTotalMoney(tv_money_all.getText().toString());
        addPayMoneyBean.setCostType(costType);
        addPayMoneyBean.setDeptId(deptId);
        addPayMoneyBean.setDeptName(tv_department_type_pay.getText().toString());
        addPayMoneyBean.setReason(edit_pay_reason.getText().toString());
        addPayMoneyBean.setReceiverBankCardNumber(edit_pay_shoukuanfang_card.getText().toString());
        addPayMoneyBean.setReceiverBankName(edit_pay_shoukuanfang_bank.getText().toString());
        addPayMoneyBean.setReceiverName(edit_pay_shoukuanfang.getText().toString());
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).editPayMoney(applyId,addPayMoneyBean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "提交成功");
                //刷新数据
                postRefreshEvent();
                finish();
            }
            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    // 刷新数据
    private void postRefreshEvent() {
        UpdateDataEvent event = new UpdateDataEvent("return_list", "Detail","");
        EventBus.getDefault().post(event);
    }

    // 获取事项审批人
    public  void loadFlowRoles() {
        // Both lists are cleared before the request starts, so stale flows never mix with the
        // reply. Draft approvers added after this call survive.
        approvers.clear();
        flowRoles.clear();
        RequestBean requestBean;
        requestBean = new RequestBean("1.0.0",false);
        requestBean.map.put("token", UserPrefs2.getInstance(mActivity).getToken());
        // The token is sent both in the query map and as a separate argument.
        requestBean.map.put("flowType", "6");
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).getFlowRoles(requestBean.map, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // The response is cast to FlowRolesBean, so the call is expected to deliver that
                // type.
                showFlowRoles((FlowRolesBean) data);
            }

            public void showFlowRoles(FlowRolesBean flowRolesBean) {
                if (CollectionUtil.isEmpty(flowRolesBean.getElements())) {
                    approverList.setVisibility(View.GONE);
                    iv_taskchange.setVisibility(View.GONE);
                    tv_flow_name.setText("暂无流程");
                } else {
                    // The first flow is the default. Its name gets a trailing colon, it is marked
                    // as checked, and its roles become the approver list unless a draft filled it.
                    tv_flow_name.setText(((FlowRolesBean.ElementsBean) flowRolesBean.getElements().get(0)).getFlowName() + "：");
                    approverList.setVisibility(View.VISIBLE);
                    iv_taskchange.setVisibility(View.VISIBLE);
                    // The lists change in place, and the adapter is notified afterwards.
                    flowRoles.addAll(flowRolesBean.getElements());
                    flowRoles.get(0).setIscheck(true);
                    // Draft approvers take priority. The first flow's roles are used only when
                    // nothing was restored.
                    if (approvers.isEmpty()) {
                        approvers.addAll(flowRoles.get(0).getRoleOModels());
                    }
                    // Redraws through the adapter created in init.
                    approverAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail() {
                // On failure the grid and the flow switch are hidden, so nothing can be chosen.
                tv_flow_name.setText("暂无流程");
                approverList.setVisibility(View.GONE);
                iv_taskchange.setVisibility(View.GONE);
            }
        });
    }

    public class ApproverAdapter  extends BaseRecyclerAdapter<FlowRolesBean.ElementsBean.RoleOModelsBean> {
        /**
         * The same list instance that the adapter displays. For every adapter this activity
         * creates, that is the approvers list.
         */
        private   List<FlowRolesBean.ElementsBean.RoleOModelsBean>roles = null;
        public ApproverAdapter(Context context, List<FlowRolesBean.ElementsBean.RoleOModelsBean> list
        ) {
            super(context, R.layout.item_approver, list);
            this.roles = list;
        }

        @Override
        protected void convert(ViewHolder holder, FlowRolesBean.ElementsBean.RoleOModelsBean item, int position) {
            holder.setText(R.id.tv_person_post, item.getRoleName());
            holder.setImageResource(R.id.img_arrows, R.mipmap.approve_approver_arrow);
            CircleImageView avatar = (CircleImageView) holder.getView(R.id.img_person);
            // Each arrow points to the next approver in the chain, so the arrow on the last entry
            // is hidden.
            if (position == roles.size() - 1) {
                holder.setVisibility(R.id.img_arrows, View.INVISIBLE);
            }
            // Without a picture path the default head image is shown. The name is set only when
            // known.
            if(item.getUserPicPath()!= null){
                ImageLoaderUtil.displayCircleImage(avatar,item.getUserPicPath(),context,R.mipmap.ic_loginhead);
            }else {
                avatar.setImageResource(R.mipmap.ic_loginhead);
            }
            if(item.getUserName() != null){
                holder.setText(R.id.tv_person_name,item.getUserName());
            }
            holder.setOnClickListener(R.id.img_person, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is recorded so that the 10004 result updates the right
                    // approver. The picker receives the role id to limit its choices.
                    selectedApproverPos = position;
                    Intent intent = new Intent(mActivity,SelectApproverActivity.class);
                    intent.putExtra("roleid",""+approvers.get(position).getRoleId());
                    startActivityForResult(intent,10004);
                }
            });
        }
    }

}
