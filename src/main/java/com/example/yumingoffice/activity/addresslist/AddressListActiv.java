/*
 * Shows the staff contact list. On init it requests the employee list from the server, copies each
 * entry into a new record with an upper-case initial, sorts the records and gives them to a list
 * adapter. The search box filters that adapter as the user types, and the letter side bar jumps to
 * the first contact under the touched letter. Both of these depend on contactAdapter, which exists
 * only after a non-empty load succeeds. If the request fails, a no-content panel offers a tap to
 * retry, which plays a refresh animation for two seconds and then reloads through refreshHandler.
 */
package com.example.yumingoffice.activity.addresslist;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.ContactAdapter;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UitlEditText;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.view.SideBar;
import com.example.yumingoffice.view.EmpLetterComparator;
import com.example.yumingoffice.view.PinyinUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AddressListActiv extends BaseActivity {
	// 标题
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.rel_to_organiz)
    RelativeLayout relToOrganiz;
    // 内容
    @BindView(R.id.lv_contact)
    ListView lvContact;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;//字母索引条
    @BindView(R.id.add_etSearch)
    UitlEditText addEtSearch;
    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    @BindView(R.id.ry_search)
    RelativeLayout rySearch;
    @BindView(R.id.ic_annul)
    ImageView icAnnul;
    @BindView(R.id.ly_con)
    LinearLayout lyCon;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    @BindView(R.id.layout_frame)
    FrameLayout layoutFrame;

    /**
     * Starts as an empty list and is replaced as a whole by showEmpList on each non-empty load, so
     * it is never null.
     */
    private List<QueryEmpListBean.DataBean> contacts;//联系人数据集合
    /**
     * Null until the first non-empty response, and rebuilt on every later one; the search and
     * side-bar listeners both read it.
     */
    private ContactAdapter contactAdapter;
    public static String searchKeyword = "";
    /**
     * Taken from the refresh image's background each time a retry starts, so that background must
     * be an AnimationDrawable or the cast fails.
     */
    private AnimationDrawable refreshAnimation;// 刷新图片动画
    private Dialog loadingDialog;

	@Override
    protected int getLayoutId() {
        return R.layout.activ_addresslist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        contacts = new ArrayList<QueryEmpListBean.DataBean>();
        tvHeadmiddle.setText("通讯录");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // Created once and reused: shown at the start of every loadContacts call and dismissed on
        // both the success path and the failure path.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        setupSearch();
        setupSideBar();
        loadContacts();
    }

    @OnClick({R.id.layout_return, R.id.ic_headright, R.id.rel_to_organiz, R.id.ic_annul,R.id.rel_no_content})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
            break;
            case R.id.rel_no_content:
                // Only the failure state allows a retry. The empty-result state sets different
                // text, so a tap there does nothing; the displayed text is what tells the two
                // states apart.
                if (tvNoContent.getText().toString().equals("加载失败，点击屏幕重试")) {//加载失败
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    // Clearing the text also makes further taps do nothing until another failure
                    // sets the text again, so one retry cannot be queued twice.
                    tvNoContent.setText("");
                    refreshAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    refreshAnimation.start();
                    // The TimerTask runs on a background thread, so it only posts message 5 and
                    // leaves the loading to refreshHandler. For example, a tap at 0 s shows the
                    // animation and the request starts at about 2 s.
                    new Timer().schedule(new TimerTask() {//设置刷新时间两秒
                        @Override
                        public void run() {
                            refreshHandler.sendEmptyMessage(5);
                        }
                    }, 2000);
                }
            break;
            case R.id.rel_to_organiz://跳到组织架构界面
                startActivity(new Intent(AddressListActiv.this, OrganizActiv.class));
            break;
            case R.id.ic_annul:
                // Setting empty text fires onTextChanged, which clears the filter so every contact
                // shows and hides this clear icon again.
                addEtSearch.setText("");
                addEtSearch.setHint("搜索");
            break;
        }
    }

    /**
     * 加载数据
     */
    private Handler refreshHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds the activity, so
        // loadContacts runs there and can touch views; only message 5 is handled.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    loadContacts();
                break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 设置 搜索
     */
    private void setupSearch() {
        sidrbar.setTextView(dialog);
        addEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // contactAdapter stays null until the first load succeeds, so filtering is skipped
                // before that.
                if (contactAdapter != null) {
                    contactAdapter.getFilter().filter(addEtSearch.getText().toString());
                }
                //判断改动过来的文字是否为空 为空则隐藏删除键
                if (s.length() == 0) {
                    icAnnul.setVisibility(View.GONE);
                } else {
                    icAnnul.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置 字母索引条
     */
    private void setupSideBar() {
        // Section positions come from contactAdapter, so this listener needs the adapter that is
        // set only after a non-empty load.
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = contactAdapter.getPositionForSection(s.charAt(0));
                // The adapter reports -1 when no contact has that letter, and the list then stays
                // where it is.
                if (position != -1) {
                    lvContact.setSelection(position + 1);
                }
            }
        });
    }

    /**
     * 数据处理  为每个联系人定位
     */
    private List<QueryEmpListBean.DataBean> buildContacts(List<QueryEmpListBean.DataBean> contacts) {
        // Builds fresh DataBean copies and leaves the server objects unchanged. Only name, mobile,
        // department, sex, email and picture are copied, plus the derived initial.
        List<QueryEmpListBean.DataBean> contactList = new ArrayList<QueryEmpListBean.DataBean>();
        ArrayList<String> letterList = new ArrayList<String>();
        for (int i = 0; i < contacts.size(); i++) {
            QueryEmpListBean.DataBean contact = new QueryEmpListBean.DataBean();
            // Null or empty names become "@", so every contact has at least one character to take
            // an initial from.
            if (contacts.get(i).getUserName() != null && !"".equals(contacts.get(i).getUserName())) {
                contact.setUserName(contacts.get(i).getUserName());
            } else {
                contact.setUserName("@");
            }
            contact.setMobile(contacts.get(i).getMobile());
            contact.setDeptName(contacts.get(i).getDeptName());
            contact.setSex(contacts.get(i).getSex());
            contact.setUserEmail(contacts.get(i).getUserEmail());
            contact.setUserPic(contacts.get(i).getUserPic());

            //获取联系人名字的首字母
            String firstLetter = PinyinUtil.toPinyin(contact.getUserName()).substring(0, 1).toUpperCase();
            // Only A–Z become index letters. A name whose pinyin starts with "z" gets "Z", while
            // one starting with a digit or "@" gets "@" and adds nothing to the side bar.
            if (firstLetter.matches("[A-Z]")) {
                contact.setFirstLetter(firstLetter.toUpperCase());//联系人的首字母
                // letterList holds no duplicates, so ten contacts under "Z" add a single "Z".
                if (!letterList.contains(firstLetter)) {
                    letterList.add(firstLetter);//获取联系人的首字母，不重复
                }
            } else {
                contact.setFirstLetter("@");//如果不是字母则设为@
            }
            contactList.add(contact);
        }
        // Sorted so the side bar shows its letters in order; for example [W, L, Z] becomes [L, W,
        // Z].
        Collections.sort(letterList);
        sidrbar.setIndexText(letterList);
        return contactList;
    }

    /**
     * 获取员工列表
     */
    public void loadContacts() {
        loadingDialog.show();
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.business.getEmpList");
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("entId", UserPrefs.getEntId());
        // The sign is built from the same entId and token put above plus the app id, secret,
        // timestamp and version of commonParams, so changing any of these values means signing
        // with the new ones.
        String result = ApiSignUtils.signEntIdTokenRequest(UserPrefs.getEntId(), commonParams.getAppId(), commonParams.getSecret(),
                commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        commonParams.params.put("sign", result);
        // The params map is handed over when the call is built here, so every entry, including
        // sign, is put before this line.
        BaseTask<List<QueryEmpListBean.DataBean>> task = new BaseTask<List<QueryEmpListBean.DataBean>>(this,
                HttpUtil.getmInstance(this).getEmpList(commonParams.params));
        task.handleResponse(new BaseTask.ResponseListener<List<QueryEmpListBean.DataBean>>() {
            @Override
            public void onSuccess(List<QueryEmpListBean.DataBean> data) {
                showEmpList(data);
            }

            @Override
            public void onFail() {
                // Dismissed before anything else, so the dialog closes even when the views below
                // are no longer bound.
                loadingDialog.dismiss();
                // lvContact is null once the bindings have been cleared, and the view updates are
                // then skipped.
                if (lvContact != null) {
                    layoutFrame.setVisibility(View.GONE);
                    lvContact.setVisibility(View.GONE);
                    relNoContent.setVisibility(View.VISIBLE);
                    imgRefresh.setVisibility(View.GONE);
                    imgNoContent.setVisibility(View.VISIBLE);
                    imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                    // click() compares against this exact text to decide whether a retry is
                    // allowed, so the two strings must change together.
                    tvNoContent.setText("加载失败，点击屏幕重试");
                }
            }
        });
    }

    /**
     * Chooses by data size. Zero entries show the no-content picture and text with no retry.
     * Otherwise the list is rebuilt and sorted, and a new adapter replaces any earlier one.
     */
    private void showEmpList(List<QueryEmpListBean.DataBean> data) {
        if (lvContact != null) {
            if (data.size() == 0) {
                layoutFrame.setVisibility(View.GONE);
                lyCon.setVisibility(View.GONE);
                relNoContent.setVisibility(View.VISIBLE);
                imgRefresh.setVisibility(View.GONE);
                imgNoContent.setVisibility(View.VISIBLE);
                imgNoContent.setImageResource(R.mipmap.img_no_content);
                tvNoContent.setText("暂无内容");
            } else {
                layoutFrame.setVisibility(View.VISIBLE);
                lyCon.setVisibility(View.VISIBLE);
                lvContact.setVisibility(View.VISIBLE);
                relNoContent.setVisibility(View.GONE);
                contacts = buildContacts(data);//处理数据
                // The adapter is built from this sorted list, so the section positions used by the
                // side bar refer to this order.
                Collections.sort(contacts, new EmpLetterComparator());
                contactAdapter = new ContactAdapter(AddressListActiv.this, contacts);
                lvContact.setAdapter(contactAdapter);
                lvContact.setTextFilterEnabled(true);
            }
            // This dismissal sits inside the null check, so on success the dialog is dismissed
            // only while the views are still bound.
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The static searchKeyword is reset to empty every time the screen is paused.
        searchKeyword = "";
    }
}
