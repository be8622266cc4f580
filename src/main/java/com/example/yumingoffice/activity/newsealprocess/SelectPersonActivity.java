/*
 * Lets the user pick one employee from the enterprise employee list and then reassigns an approval
 * or transfers a seal or contract request to that person. The kind of action is chosen by the
 * "type" intent extra. init reads the intent extras, sets the title, wires the search box and the
 * letter side bar, and then calls loadEmployees. On success, loadEmployees turns the server list
 * into letter-tagged, sorted entries shown through SelectPersonAdapter. The public showActionMenu
 * opens a confirmation dialog whose OK action sends the chosen user id to changeApprover, to an
 * ApplyCommentActivity hand-off, to contractTransfer or to transferApply, depending on selectType.
 * A successful request posts an EventBus event so other screens can refresh, then closes this
 * activity.
 */
package com.example.yumingoffice.activity.newsealprocess;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.util.ToastUtil;
import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.event.UpdateDataEvent;
import com.example.xixinaccount.bean.request.OperationBean;
import com.example.xixincontract.bean.ReturnTestBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.addresslist.OrganizActiv;
import com.example.yumingoffice.adapter.SelectPersonAdapter;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.baen.UpdateSealEvent;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UitlEditText;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.EmpLetterComparator;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.PinyinUtil;
import com.example.yumingoffice.view.SideBar;
import com.gj.base.lib.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Ids and selectType are read once in init and then shared by every request method, so they must
 * be set before any list item can trigger showActionMenu.
 */
public class SelectPersonActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.ly_con)
    LinearLayout lyCon;
    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    @BindView(R.id.add_etSearch)
    UitlEditText addEtSearch;
    @BindView(R.id.ic_annul)
    ImageView icAnnul;

    @BindView(R.id.ry_search)
    RelativeLayout rySearch;
    @BindView(R.id.lv_contact)
    ListView lvContact;
    @BindView(R.id.rel_to_organiz)
    RelativeLayout relToOrganiz;

    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    @BindView(R.id.layout_frame)
    FrameLayout layoutFrame;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    /**
     * Holds the processed and sorted entries from the last successful load; a new load replaces it
     * together with a new adapter.
     */
    private List<QueryEmpListBean.DataBean> employees;
    private SelectPersonAdapter contactAdapter;
    private AnimationDrawable refreshAnimation;
    private Dialog loadingDialog;
    /**
     * Static and reset to its initial value in onPause; nothing in this class reads it.
     */
    public static String searchText = "";

    /**
     * Assigned in init so that code outside this activity can reach the currently open picker
     * through a static reference.
     */
    public static SelectPersonActivity instance = null;
    String taskId;
    String applyId;
    private String contractId;
    /**
     * Taken from the "type" extra, or -1 when it is absent. Types 3, 4 and 5 select approver
     * change, seal transfer and contract transfer in showActionMenu, and any other value falls
     * through to transferApply.
     */
    int selectType;
    IosDialog bottomMenu;

    /**
     * Sent with the employee-list request and forwarded unchanged to ApplyCommentActivity in the
     * type 4 flow.
     */
    private String empListParam;

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // Set before anything else so the static reference is available as soon as the list can be
        // tapped.
        instance = this;
        taskId = getIntent().getStringExtra("taskId");
        applyId = getIntent().getStringExtra("applyId");
        contractId=getIntent().getStringExtra("");
        empListParam=getIntent().getStringExtra("");
        selectType = getIntent().getIntExtra("type", -1);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        employees = new ArrayList<>();
        // Each type sets its own title, and types 3 to 5 first check that the id their request
        // depends on was supplied.
        if (selectType== 1) {
            tvHeadmiddle.setText("");
        } else if (selectType== 2) {
            tvHeadmiddle.setText("");
        }else if(selectType==3){
            // 更改审批人
            if(TextUtils.isEmpty(taskId)){
                ToastUtil.getInstance().showShort(this,"");
                // finish() only schedules closing, so the title line below still runs for this
                // instance.
                finish();
            }
            tvHeadmiddle.setText("");
        }else if(selectType==4){
            // 审批转交
            if(TextUtils.isEmpty(applyId)){
                ToastUtil.getInstance().showShort(this,"");
                finish();
            }
            tvHeadmiddle.setText("选择盖章转交人");
        }else if(selectType==5){
            // 合同审批转交
            if(TextUtils.isEmpty(applyId)){
                ToastUtil.getInstance().showShort(this,"");
                finish();
            }
            tvHeadmiddle.setText("");
        }
        // Created once here; every showActionMenu call resets its texts and both listeners before
        // showing it again.
        bottomMenu = new IosDialog(this, getLayoutInflater());
        setupSearch();
        setupSideBar();
        // Called last so the search watcher and the side-bar listener are in place before the
        // first adapter exists.
        loadEmployees();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_person;
    }

    @OnClick({R.id.add_etSearch, R.id.ic_annul, R.id.layout_return, R.id.rel_no_content,
            R.id.rel_to_organiz})
    public void click(View view) {
        // The search-field case is listed only so the click binding covers that view; it does
        // nothing.
        switch (view.getId()) {
            case R.id.add_etSearch:
                break;
            case R.id.ic_annul:
                // Clearing the text fires the TextWatcher, which re-runs the adapter filter with
                // an empty query and hides this clear icon.
                addEtSearch.setText("");
                addEtSearch.setHint("");
                break;
            case R.id.layout_return:
                finish();
                break;
            case R.id.rel_no_content:
                // The retry only runs when the placeholder label holds the expected text. It swaps
                // the static image for the animated refresh drawable and reloads two seconds
                // later.
                if (tvNoContent.getText().toString().equals("")) {
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    refreshAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    refreshAnimation.start();
                    // TimerTask runs on a background thread, so it only posts message 5, and
                    // uiHandler performs the reload on the main thread where views may be touched.
                    Timer Timer = new Timer();
                    TimerTask Task = new TimerTask() {
                        @Override
                        public void run() {
                            uiHandler.sendEmptyMessage(5);
                        }
                    };
                    Timer.schedule(Task, 2000);
                }
                break;
            case R.id.rel_to_organiz:
                startActivity(new Intent(SelectPersonActivity.this, OrganizActiv.class));
                break;
            default:
                break;
        }
    }

    // 刷新
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 5 is handled; it comes from the delayed retry timer.
            switch (msg.what) {
                case 5:
                    loadEmployees();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page session; onPause ends it, so the two calls stay paired.
        MobclickAgent.onResume(this);
    }

    // 搜索过滤
    private void setupSearch() {
        // Gives the side bar the TextView bound to R.id.dialog before any letter can be touched.
        sidrbar.setTextView(dialog);
        addEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


                // 这里使用Filterable的过滤功能
                if (contactAdapter != null) {
                    contactAdapter.getFilter().filter(
                            addEtSearch.getText().toString());
                }

                // The clear icon is visible only while the field holds at least one character.
                if (s.length() == 0) {
                    icAnnul.setVisibility(View.GONE);
                } else {
                    icAnnul.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupSideBar() {
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = contactAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // The found position is shifted by one before the list scrolls to it.
                    lvContact.setSelection(position + 1);
                }
            }
        });
    }

    /**
     * Copies each employee into a new DataBean, replacing a null or empty name with "@", and tags
     * it with the first pinyin letter of the name. Each distinct A to Z letter is collected once
     * for the side bar. For example, names whose pinyin starts with "zh", "li" and "wa" give the
     * tags Z, L and W. A pinyin string that starts with a digit or symbol gets the tag "@" and
     * adds no index letter.
     */
    private List<QueryEmpListBean.DataBean> buildContactList(List<QueryEmpListBean.DataBean> employees) {
        List<QueryEmpListBean.DataBean> contactList = new ArrayList<>();
        // 侧边栏索引字母
        ArrayList<String> text = new ArrayList<>();
        for (int i = 0; i < employees.size(); i++) {
            QueryEmpListBean.DataBean  contact = new QueryEmpListBean.DataBean();
            if(employees.get(i).getUserName()==null || "".equals(employees.get(i).getUserName())){
                contact.setUserName("@");
            }else {
                contact.setUserName(employees.get(i).getUserName());
            }
            contact.setUserId(employees.get(i).getUserId());
            contact.setMobile(employees.get(i).getMobile());
            contact.setDeptName(employees.get(i).getDeptName());
            contact.setSex(employees.get(i).getSex());
            contact.setUserEmail(employees.get(i).getUserEmail());
            contact.setUserPic(employees.get(i).getUserPic());

            // substring(0, 1) assumes toPinyin returns at least one character for every name,
            // which is why blank names are given "@" above.
            String contactFirstName = PinyinUtil.toPinyin(contact.getUserName())
                    .substring(0, 1).toUpperCase();
            if (contactFirstName.matches("[A-Z]")) {
                contact.setFirstLetter(contactFirstName.toUpperCase());
                //首字母是否在list
                if (!text.contains(contactFirstName)) {
                    text.add(contactFirstName);
                }
            } else {
                contact.setFirstLetter("@");
            }
            contactList.add(contact);
        }
        // Sorting makes the side bar alphabetical whatever order the employees arrived in; the
        // letters Z, L, W become L, W, Z.
        Collections.sort(text);
        sidrbar.setIndexText(text);
        return contactList;
    }

    /**
     * 转交申请
     **/
    public void transferApply(String nodeId) {
        // The dialog is dismissed on both the success and the failure path of this request.
        loadingDialog.show();
        // 请求参数
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        //加密算法 "com.shuige.flow.transfer",secret,taskId,timestamp,userId,version,token
        String signString = ApiSignUtils.signTaskUserRequest("com.shuige.flow.transfer", commonParams.getSecret(), taskId, commonParams.getTimestamp(), nodeId, commonParams.getVersion(), UserPrefs2.getInstance(this).getToken());

        // The signature computed above covers the same method name, secret, timestamp, token,
        // taskId and chosen user id that are passed here, so each value must be identical in both
        // places.
        BaseTask dataBaseTask = new BaseTask<>(this, HttpUtil.getmInstance(this).transferTask(
                "com.shuige.flow.transfer",
                commonParams.getVersion(),
                commonParams.getSecret(),
                "",
                commonParams.getTimestamp(),
                UserPrefs2.getInstance(this).getToken(),
                taskId,
                nodeId,signString));
        dataBaseTask.handleResponse(new BaseTask.ResponseListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showLong(SelectPersonActivity.this, "");
                loadingDialog.dismiss();
                //通知印章列表刷新数据
                postSealUpdateEvent();
                finish();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
                ToastUtils.showLong(SelectPersonActivity.this, "");
            }
        });
    }

    // 修改审批人
    private void changeApprover(String nodeId){
        // Sends the approver change through the account service under the "changeAssign"
        // operation. Here taskId fills the apply id field and the chosen user becomes the next
        // approver.
        loadingDialog.show();
        OperationBean operationBean = new OperationBean("1.0.0");
        operationBean.setApplyId(taskId);
        operationBean.setNextApprover(nodeId);
        operationBean.setToken(UserPrefs2.getInstance(this).getToken());
        BaseTask<FinanceInfoProcessBaseBean> baseTask = new BaseTask<>(
                this, HttpUtil.get_Account(this)
                .accountOperation("changeAssign", operationBean, UserPrefs2.getInstance(this).getToken()));
        baseTask.handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onSuccess(FinanceInfoProcessBaseBean bean) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShort(SelectPersonActivity.this,"");
                // Lets detail screens refresh to show the new approver before this activity
                // closes.
                postDetailUpdateEvent();//更新详情
                finish();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
                ToastUtils.showLong(SelectPersonActivity.this, "");

            }
        });
    }

    //修改完成成功通知主界面修改
    private void postSealUpdateEvent() {
        // Any subscriber registered for UpdateSealEvent receives it; the event itself carries no
        // data.
        UpdateSealEvent event = new UpdateSealEvent();
        EventBus.getDefault().post(event);
    }

    // 获取员工列表
    public void loadEmployees() {
        // Builds the signed employee-list request. The sign covers the enterprise id, method name,
        // secret, timestamp, token and version, and is added to the parameters only after the
        // other entries are in place.
        loadingDialog.show();
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.business.getEmpList");
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("",empListParam);
        String signString = ApiSignUtils.signEntIdTokenRequest(UserPrefs.getEntId(), commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        commonParams.params.put("sign", signString);
        // The response is delivered as a list of DataBean, which handleEmployees then processes.
        BaseTask<List<QueryEmpListBean.DataBean>> dataBaseTask = new BaseTask<>(this, HttpUtil.getmInstance(this).getEmpList(commonParams.params));
        dataBaseTask.handleResponse(new BaseTask.ResponseListener<List<QueryEmpListBean.DataBean>>() {
            @Override
            public void onSuccess(List<QueryEmpListBean.DataBean> data) {
                handleEmployees(data);
            }

            // Skips all view work while the bound list view is null, and in that case the loading
            // dialog is not dismissed here.
            public void handleEmployees(List<QueryEmpListBean.DataBean> data) {
                if (lvContact != null){
                    // An empty list hides the list area and shows the no-content image instead of
                    // an empty list.
                    if (data.size() == 0) {
                        layoutFrame.setVisibility(View.GONE);
                        lyCon.setVisibility(View.GONE);
                        relNoContent.setVisibility(View.VISIBLE);
                        imgRefresh.setVisibility(View.GONE);
                        imgNoContent.setVisibility(View.VISIBLE);
                        imgNoContent.setImageResource(R.mipmap.img_no_content);
                        tvNoContent.setText("");
                    } else {
                        layoutFrame.setVisibility(View.VISIBLE);
                        lyCon.setVisibility(View.VISIBLE);
                        lvContact.setVisibility(View.VISIBLE);
                        relNoContent.setVisibility(View.GONE);
                        // Entries are rebuilt on every load, so an earlier adapter and its filter
                        // state are discarded.
                        employees = buildContactList(data);
                        // 按首字母排序
                        Collections.sort(employees, new EmpLetterComparator());
                        contactAdapter = new SelectPersonAdapter(SelectPersonActivity.this, employees,
                                taskId,selectType);
                        lvContact.setAdapter(contactAdapter);
                        // Enables ListView text filtering alongside the adapter filter driven by
                        // the search watcher.
                        lvContact.setTextFilterEnabled(true);
                    }
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onFail() {
                // Dismissed before the view check, unlike the success path.
                loadingDialog.dismiss();
                if (lvContact != null){
                    layoutFrame.setVisibility(View.GONE);
                    lvContact.setVisibility(View.GONE);
                    relNoContent.setVisibility(View.VISIBLE);
                    imgRefresh.setVisibility(View.GONE);
                    imgNoContent.setVisibility(View.VISIBLE);
                    // Shows the refresh image so that tapping the placeholder can start a retry
                    // through click.
                    imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                    tvNoContent.setText("");
                }
            }
        });
    }

    //底部弹出框
    public void showActionMenu(final String userid) {
        // Resets the dialog texts and listeners on each call; the user id is captured by the OK
        // listener.
        bottomMenu.setTitle("");
        bottomMenu.setMessageSpanned(Html.fromHtml(""));
        bottomMenu.setCancelVisible(true);
        bottomMenu.setOkText("");
        bottomMenu.setCancelText("");
        bottomMenu.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch follows selectType, which init set from the "type" extra.
                if(selectType==3){
                    //更改审批人
                    changeApprover(userid);
                }else if(selectType==4){
                    //转交
                    if(userid.equals(UserInfoStore.getUser(SelectPersonActivity.this).getData().getUserId())){
                        showToast("不能转交给当前用户");
                    }else {
                        // The transfer is finished in ApplyCommentActivity with commentType 4,
                        // which receives the target user, the apply id and the list parameter.
                        Intent intent = new Intent(SelectPersonActivity.this, ApplyCommentActivity.class);
                        intent.putExtra("commentType", 4);
                        intent.putExtra("userId", userid);
                        intent.putExtra("applyId", applyId);
                        intent.putExtra("",empListParam);
                        finish();
                        startActivity(intent);
                    }
                }else if(selectType==5){
                    //合同转交
                    if(userid.equals(UserInfoStore.getUser(SelectPersonActivity.this).getData().getUserId())){
                        showToast("不能转交给当前用户");
                    }else {
                        contractTransfer(userid);
                    }
                }else {
                    // Types 1, 2 and any unrecognised value use the seal transfer request.
                    transferApply(userid);
                }
                // Runs after every branch, including the self-transfer toast, so the dialog always
                // closes on OK.
                bottomMenu.dismiss();
            }
        });
        bottomMenu.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomMenu.dismiss();
            }
        });
        bottomMenu.show();
    }


    //合同审批转交
    private void contractTransfer(String nodeId){
        // Unlike transferApply, the whole parameter map is signed in one call by signMapParams
        // after all entries are added.
        loadingDialog.show();
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("method", "com.shuige.flow.contractTaskTransfer");
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("", nodeId);
        commonParams.params.put("applyId", applyId);
        commonParams.params.put("", contractId);

        BaseTask<ReturnTestBean> dataBaseTask = new BaseTask<>(this, HttpUtil.get_Contract(this)
                .contractOperation(ApiSignUtils.signMapParams(commonParams.params)));
        dataBaseTask.handleResponse(new BaseTask.ResponseListener<ReturnTestBean>() {

            @Override
            public void onSuccess(ReturnTestBean data) {
                handleContractResult(data);
            }

            public void handleContractResult(ReturnTestBean data) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShort(SelectPersonActivity.this,"");
                // The "ContractDetail" tag lets contract detail screens recognise this refresh
                // request.
                EventBus.getDefault().post(new UpdateDataEvent("update","ContractDetail",""));
                finish();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShort(SelectPersonActivity.this,"");
            }
        });

    }

    //修改完成成功通知主界面修改
    private void postDetailUpdateEvent() {
        // Uses the "Detail" tag, which is separate from the "ContractDetail" tag posted after a
        // contract transfer.
        UpdateDataEvent event = new UpdateDataEvent("update", "Detail", "");
        EventBus.getDefault().post(event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics session started in onResume.
        MobclickAgent.onPause(this);
        // Resets the shared static search text whenever the screen leaves the foreground.
        searchText = "";
    }


}
