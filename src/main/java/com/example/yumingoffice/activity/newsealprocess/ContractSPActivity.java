/*
 * Lets the user pick an employee from a searchable contact list indexed by letter, then hands a
 * task or application to that employee; the action depends on the integer "type" extra. init reads
 * the intent extras and sets the title and dialogs. It wires the search box and side bar, then
 * calls loadContacts, whose response is copied by buildContactList, sorted by letter and shown
 * through ContactListAdapter. The OK button of showActionDialog sends the chosen user id to
 * changeAssign for type 3, to ApplyCommentActivity for type 4, to contractTransfer for type 5, and
 * to transfer for any other type. Each network action shows the shared loadingDialog, dismisses it
 * on success or failure, and on success posts an EventBus event and finishes.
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
import com.example.yumingoffice.adapter.ContactListAdapter;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.baen.UpdateSealEvent;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.UitlEditText;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.view.SideBar;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.EmpLetterComparator;
import com.example.yumingoffice.view.PinyinUtil;
import com.gj.base.lib.util.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 合同审批选人
 * 选人
 */

public class ContractSPActivity extends BaseActivity {

    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.add_etSearch)
    UitlEditText addEtSearch;
    @BindView(R.id.ic_annul)
    ImageView icAnnul;
    @BindView(R.id.lv_contact)
    ListView lvContact;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    @BindView(R.id.rel_to_organiz)
    RelativeLayout relToOrganiz;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ry_search)
    RelativeLayout rySearch;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.layout_frame)
    FrameLayout layoutFrame;
    @BindView(R.id.ly_con)
    LinearLayout lyCon;
    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    /**
     * Static and shared by all instances; in this class it is only ever reset, in onPause, so any
     * value stored by other classes lasts only until this screen pauses.
     */
    public static String pendingSelection = "";
    /**
     * Replaced on every non-empty load by the fresh copies from buildContactList, sorted in place,
     * then handed to a new adapter.
     */
    private List<QueryEmpListBean.DataBean> employees;
    /**
     * Stays null until the first non-empty response, so the search watcher checks it before
     * filtering.
     */
    private ContactListAdapter adapter;
    private String deptId;
    /**
     * Built once in init and reused; showActionDialog resets its texts and both listeners on every
     * call, so no earlier target id lingers.
     */
    IosDialog actionDialog;

    /**
     * 选人类型，由 intent 的 "type" 传入
     */

    int selectType;
    /**
     * Shared by loadContacts, transfer, changeAssign and contractTransfer, so it must exist before
     * any of them runs.
     */
    private Dialog loadingDialog;

    /**
     * Sent as the task id by transfer, as the apply id by changeAssign, and also given to every
     * adapter built in loadContacts.
     */
    String taskId;
    private String contractId;
    String applyId;
    /**
     * Set in init and not cleared anywhere in this class, so it keeps pointing at the last created
     * instance.
     */
    public static ContractSPActivity instance = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_person;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        instance= this;
        taskId = getIntent().getStringExtra("taskId");
        applyId = getIntent().getStringExtra("applyId");
        contractId = getIntent().getStringExtra("");
        deptId = getIntent().getStringExtra("");
        selectType = getIntent().getIntExtra("type", -1);
        icHeadleft.setImageResource(R.mipmap.ic_back);

        loadingDialog = DialogUtil.createLoadingDialog(ContractSPActivity.this);

        employees = new ArrayList<>();
        if (selectType == 1) {
            tvHeadmiddle.setText("");
        } else if (selectType == 2) {
            tvHeadmiddle.setText("");
        } else if (selectType == 3) {
            // finish only asks the system to close the activity, so init still sets the title,
            // builds the dialog and starts loading even when the id check fails.
            if (TextUtils.isEmpty(taskId)) {
                ToastUtil.getInstance().showShort(ContractSPActivity.this, "");
                ContractSPActivity.this.finish();
            }
            tvHeadmiddle.setText("");

        } else if (selectType == 4) {
            if (TextUtils.isEmpty(applyId)) {
                ToastUtil.getInstance().showShort(ContractSPActivity.this, "");
                ContractSPActivity.this.finish();
            }
            tvHeadmiddle.setText("\u9009\u62e9\u76d6\u7ae0\u8f6c\u4ea4\u4eba");
        } else if (selectType == 5) {// 5，指定转交人
            if (TextUtils.isEmpty(applyId)) {
                ToastUtil.getInstance().showShort(ContractSPActivity.this, "");
                ContractSPActivity.this.finish();
            }
            tvHeadmiddle.setText("");
        }
        // Uses the activity's own inflater so the dialog is built against this screen's theme and
        // context.
        actionDialog = new IosDialog(ContractSPActivity.this, getLayoutInflater());
        initSearch();
        initSideBar();
        loadContacts();
    }

    @OnClick({R.id.ic_annul, R.id.rel_to_organiz, R.id.layout_return, R.id.rel_no_content, R.id.ic_headright})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ic_annul:
                // Clearing the text fires the TextWatcher with an empty string, which refilters to
                // the full list and hides this clear icon again.
                addEtSearch.setText("");
                addEtSearch.setHint("");
                break;
            case R.id.rel_to_organiz:
                startActivity(new Intent(ContractSPActivity.this, OrganizActiv.class));
                break;
            case R.id.layout_return:
                finish();
                break;
            case R.id.rel_no_content:
                if (tvNoContent.getText().toString().equals("")) {
                    // Swaps the static image for the animated refresh image, starts its frame
                    // animation, then waits 2000 ms before asking messageHandler to reload.
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    //初始化加载动画
                    refreshAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    refreshAnimation.start();
                    // TimerTask runs on the timer's own thread, so it only posts message 5; the
                    // reload itself happens on the thread that owns messageHandler.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            messageHandler.sendEmptyMessage(5);
                        }
                    };
                    timer.schedule(task, 2000);
                }
                break;
        }
    }

    /**
     * Created with the no-argument Handler constructor during field initialisation, so it is tied
     * to the main thread's looper; only message 5 is handled and it triggers loadContacts.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    loadContacts();// 重新请求
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(ContractSPActivity.this);
    }

    /**
     * 初始化搜索
     */

    private void initSearch() {
        // Gives the side bar the overlay TextView bound as dialog, so the side bar can show the
        // letter being touched.
        sidrbar.setTextView(dialog);
        addEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                if (adapter != null) {
                    adapter.getFilter().filter(addEtSearch.getText().toString());
                }
                // The clear icon is visible only while there is text to clear.
                if (charSequence.length() == 0) {
                    icAnnul.setVisibility(View.GONE);
                } else {
                    icAnnul.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 初始化右侧
     */
    private void initSideBar() {
        // Maps a touched index letter to the first list row of that section via the adapter; -1
        // means no contact starts with that letter, so the list is left where it is, otherwise it
        // scrolls to one row past that position.
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvContact.setSelection(position + 1);
                }
            }
        });
    }

    /**
     * 构建联系人列表
     */
    private List<QueryEmpListBean.DataBean> buildContactList(List<QueryEmpListBean.DataBean> empList) {
        // Copies only the listed fields into new beans, turns a null or empty name into "@", and
        // takes the upper-cased first character of the name's pinyin as the section letter. A
        // pinyin starting with "w" gives "W", which is kept and indexed; one starting with a digit
        // gets "@" and is not added to the index. Letters are collected once each, sorted and
        // passed to the side bar, so for contacts with letters W, A, W the index is [A, W].
        List<QueryEmpListBean.DataBean> mItems = new ArrayList<>();
        ArrayList<String> mLetterList = new ArrayList<>();
        for (int i = 0; i < empList.size(); i++) {
            QueryEmpListBean.DataBean contactInfoApp = new QueryEmpListBean.DataBean();
            if (empList.get(i).getUserName() != null && !"".equals(empList.get(i).getUserName())) {
                contactInfoApp.setUserName(empList.get(i).getUserName());
            } else {
                contactInfoApp.setUserName("@");
            }
            contactInfoApp.setUserId(empList.get(i).getUserId());
            contactInfoApp.setMobile(empList.get(i).getMobile());
            contactInfoApp.setDeptName(empList.get(i).getDeptName());
            contactInfoApp.setSex(empList.get(i).getSex());
            contactInfoApp.setUserEmail(empList.get(i).getUserEmail());
            contactInfoApp.setUserPic(empList.get(i).getUserPic());
            String Pinyin = PinyinUtil.toPinyin(contactInfoApp.getUserName());
            String letter = Pinyin.substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                contactInfoApp.setFirstLetter(letter.toUpperCase());
                if (!mLetterList.contains(letter)) {
                    mLetterList.add(letter);
                }
            } else {
                contactInfoApp.setFirstLetter("@");
            }
            mItems.add(contactInfoApp);
        }
        // Sorts only the index letters; the contacts themselves are sorted later in loadContacts
        // with EmpLetterComparator.
        Collections.sort(mLetterList);
        //设置右侧索引字母
        sidrbar.setIndexText(mLetterList);
        return mItems;
    }

    /**
     * 处理指定人员
     *
     * @param userId 用户id
     */
    public void transfer(final String userId) {
        loadingDialog.show();

        CommonParams params = new CommonParams("", true);
        params.paramMap.put("token", UserPrefs2.getInstance(ContractSPActivity.this).getToken());

        String sign = ApiSignUtils.signTaskUserRequest("com.shuige.flow.transfer", params.getSecret(), taskId, params.getTimestamp(),
                userId, params.getVersion(), UserPrefs2.getInstance(ContractSPActivity.this).getToken());
        new BaseTask<>(ContractSPActivity.this, HttpUtil.getmInstance(ContractSPActivity.this)
                .transferTask("com.shuige.flow.transfer", params.getVersion(), params.getSecret(),
                        "", params.getTimestamp(), UserPrefs2.getInstance(ContractSPActivity.this).getToken(), taskId, userId, sign))
                .handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                ToastHelper.showLong(ContractSPActivity.this,"");
                loadingDialog.dismiss();
                // Posts UpdateSealEvent before finishing, so subscribers to that event are
                // notified while this screen closes.
                postUpdateSealEvent();
                finish();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
                ToastHelper.showLong(ContractSPActivity.this,"");
            }
        });
    }

    /**
     * 处理改变当前审批人
     *
     * @param nextHandler 下一审批人
     */
    private void changeAssign(String nextHandler) {
        loadingDialog.show();
        // Puts taskId into the apply id field of an OperationBean with version "1.0.0", sets the
        // chosen user as next approver, and sends it as the "changeAssign" operation.
        OperationBean params = new OperationBean("1.0.0");
        params.setApplyId(taskId);
        params.setNextApprover(nextHandler);
        params.setToken(UserPrefs2.getInstance(ContractSPActivity.this).getToken());
        BaseTask<FinanceInfoProcessBaseBean> baseTask = new BaseTask<FinanceInfoProcessBaseBean>(ContractSPActivity.this,
                HttpUtil.get_Account(ContractSPActivity.this)
                        .accountOperation("changeAssign", params, UserPrefs2.getInstance(ContractSPActivity.this).getToken()));
        baseTask.handleResponse(new BaseTask.ResponseListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onSuccess(FinanceInfoProcessBaseBean response) {

                handleChangeAssign(response);
            }


            // A plain method of the anonymous listener, not an override; onSuccess calls it to
            // close the dialog, post the "Detail" update event and finish.
            public void handleChangeAssign(FinanceInfoProcessBaseBean data) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShort(ContractSPActivity.this, "");
                postUpdateDetailEvent();
                finish();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
                ToastHelper.showLong(ContractSPActivity.this,"");
            }


        });
    }

    /**
     * Notifies EventBus subscribers of UpdateSealEvent after a successful transfer.
     */
    private void postUpdateSealEvent() {
        EventBus.getDefault().post(new UpdateSealEvent());
    }

    /**
     * Notifies subscribers with an UpdateDataEvent tagged "update" and "Detail" after a successful
     * changeAssign.
     */
    private void postUpdateDetailEvent() {
        EventBus.getDefault().post(new UpdateDataEvent("update", "Detail", ""));
    }


    /**
     * 请求联系人
     */
    public void loadContacts() {
        // Serves both the first load from init and each retry posted by messageHandler, so it
        // builds a fresh request every time. The sign covers the enterprise id, app id, secret,
        // timestamp, token and version, and is added to the map only after those are set; deptId
        // goes into the map but not into the sign.
        loadingDialog.show();
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.business.getEmpList");
        params.paramMap.put("token", UserPrefs2.getInstance(ContractSPActivity.this).getToken());
        params.paramMap.put("method", params.getAppId());
        params.paramMap.put("", deptId);
        String sign = ApiSignUtils.signEntIdTokenRequest(UserPrefs.getEntId(),params.getAppId(), params.getSecret(), params.getTimestamp(), UserPrefs2.getInstance(ContractSPActivity.this).getToken(), params.getVersion());
        params.paramMap.put("sign", sign);
        new BaseTask<>(ContractSPActivity.this, HttpUtil.getmInstance(ContractSPActivity.this).getEmployeeList(params.paramMap))
                .handleResponse(new BaseTask.ResponseListener<List<QueryEmpListBean.DataBean>>() {
            @Override
            public void onSuccess(List<QueryEmpListBean.DataBean> response) {

                handleEmployees(response);
            }



            public void handleEmployees(List<QueryEmpListBean.DataBean> data) {
                // All view updates are skipped when lvContact is null.
                if (lvContact != null) {

                    // An empty list hides the list frame and shows the no-content panel with the
                    // static empty image.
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
                        // Each successful load rebuilds the list, sorts it and swaps in a
                        // brand-new adapter, so the letter lookup from the side bar always uses
                        // the latest data.
                        employees = buildContactList(data);
                        // 排序
                        Collections.sort(employees, new EmpLetterComparator());
                        adapter = new ContactListAdapter(ContractSPActivity.this, employees, taskId, selectType);
                        lvContact.setAdapter(adapter);
                        lvContact.setTextFilterEnabled(true);
                    }
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
                if (lvContact != null) {
                    layoutFrame.setVisibility(View.GONE);
                    lvContact.setVisibility(View.GONE);
                    relNoContent.setVisibility(View.VISIBLE);
                    imgRefresh.setVisibility(View.GONE);
                    imgNoContent.setVisibility(View.VISIBLE);
                    imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                    tvNoContent.setText("");
                }
            }


        });
    }

    private AnimationDrawable refreshAnimation;

    /**
     * 展示选择搜索结果弹窗
     *
     * @param target 用户id
     */

    public void showActionDialog(final String target) {
        // Every call resets the title, message, button texts and both listeners, so each showing
        // acts only on the target passed in.
        actionDialog.setTitle("");
        actionDialog.setMessageSpanned(Html.fromHtml(""));
        actionDialog.setCancelVisible(true);
        actionDialog.setOkText("");
        actionDialog.setCancelText("");
        actionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectType == 3) {
                    changeAssign(target);
                } else if (selectType == 4) {
                    // Types 4 and 5 refuse the logged-in user's own id and only show a toast; type
                    // 3 and the default transfer path do not make this check.
                    if (target.equals(UserInfoStore.getUser(ContractSPActivity.this).getData().getUserId())) {
                        showToast("\u4e0d\u80fd\u8f6c\u4ea4\u7ed9\u5f53\u524d\u7528\u6237");
                    } else {
                        Intent intent = new Intent(ContractSPActivity.this, ApplyCommentActivity.class);
                        intent.putExtra("commentType", 4);
                        intent.putExtra("userId", target);
                        intent.putExtra("applyId", applyId);
                        // finish runs before startActivity, but both still take effect because
                        // finish only marks this activity to close after the handler returns.
                        finish();
                        startActivity(intent);
                    }
                } else if (selectType == 5) {
                    if (target.equals(UserInfoStore.getUser(ContractSPActivity.this).getData().getUserId())) {
                        showToast("\u4e0d\u80fd\u8f6c\u4ea4\u7ed9\u5f53\u524d\u7528\u6237");
                    } else {
                        contractTransfer(target);
                    }
                } else {
                    transfer(target);
                }

                // Runs after every branch, including the ones that only showed a toast, so the
                // dialog always closes on OK.
                actionDialog.dismiss();
            }
        });
        actionDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });
        actionDialog.show();
    }

    /**
     * @param userId 指定人id
     */
    private void contractTransfer(String userId) {
        // Builds a map holding the method name, token, chosen user id, applyId and contractId, has
        // signMapParams sign the whole map, and sends it as a contract operation. On success it
        // posts an UpdateDataEvent tagged "ContractDetail" and finishes; on failure it only closes
        // the loading dialog and shows a toast.
        loadingDialog.show();
        CommonParams params = new CommonParams("", true);
        params.paramMap.put("method", "com.shuige.flow.contractTaskTransfer");
        params.paramMap.put("token", UserPrefs2.getInstance(ContractSPActivity.this).getToken());
        params.paramMap.put("", userId);
        params.paramMap.put("applyId", applyId);
        params.paramMap.put("", contractId);
        BaseTask<ReturnTestBean> baseTask = new BaseTask<ReturnTestBean>(ContractSPActivity.this,
                HttpUtil.get_Contract(ContractSPActivity.this).contractOperation(ApiSignUtils.signMapParams(params.paramMap)));
        baseTask.handleResponse(new BaseTask.ResponseListener<ReturnTestBean>() {
            @Override
            public void onSuccess(ReturnTestBean response) {

                handleContractTransfer(response);
            }

            public void handleContractTransfer(ReturnTestBean data) {

                loadingDialog.dismiss();
                ToastUtil.getInstance().showShort(ContractSPActivity.this, "");
                EventBus.getDefault().post(new UpdateDataEvent("update", "ContractDetail", ""));
                finish();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShort(ContractSPActivity.this, "");
            }


        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        pendingSelection = "";
    }
}
