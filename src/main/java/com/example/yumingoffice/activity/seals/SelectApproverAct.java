/*
 * Shows the users who can approve a step and lets the user choose among them through
 * SelectApproverAdapter. When the intent carries a roleid, init calls loadApprovers, which fetches
 * the users for that position with a signed parameter map. Otherwise init takes a serialized
 * roleUsers list from the intent, marks every entry unchecked and shows it, or moves to
 * NoApproverAct when that list is empty. Both paths end by handing the users list to the adapter.
 */
package com.example.yumingoffice.activity.seals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.SelectApproverAdapter;
import com.example.yumingoffice.baen.GetTaskBean2;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.util.CollectionUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SelectApproverAct extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.listview)
    ListView listview;

    private String roleId;
    SelectApproverAdapter adapter;

    /**
     * Starts empty; the intent path appends to it, while the network path replaces it with the
     * response list.
     */
    ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean> users = new ArrayList<>();

    ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean> roleUsers;
    private String entId;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_select_approver;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        imgBack.setImageResource(R.mipmap.ic_back);

        tvTitle.setText("");


        adapter = new SelectApproverAdapter(this, this);
        listview.setAdapter(adapter);

        // getExtras must not be null; roleid and entid may each be absent, and an absent roleid
        // selects the intent path.
        roleId = getIntent().getExtras().getString("roleid");
        entId = getIntent().getExtras().getString("entid");
        if (roleId == null) {
            // The unchecked cast requires the extra to be a serialized ArrayList of RoleUsersBean.
            roleUsers = (ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean>) getIntent().getSerializableExtra("roleUsers");
            if (roleUsers != null) {
                int length = roleUsers.size();

                if (length != 0) {
                    for (int i = 0; i < length; i++) {
                        // Every entry starts with isChecked "0", so no approver appears selected
                        // when the screen opens.
                        roleUsers.get(i).setIsChecked("0");
                        users.add(roleUsers.get(i));
                    }
                    adapter.setRoleUsers(users);
                } else {
                    // An empty list opens NoApproverAct and closes this screen, so going back from
                    // there skips this screen.
                    startActivity(new Intent(this, NoApproverAct.class));
                    finish();
                }
            } else {
                // A missing roleUsers extra leaves the list empty and only shows a toast.
                showToast("");
            }
        } else {
            loadApprovers(roleId);
        }
    }

    public void loadApprovers(String roleId) {
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.flow.getApproveUsers");
        String token = UserPrefs2.getInstance(this).getToken();

        // The role id from the intent is sent under the positionId key.
        commonParams.params.put("positionId", roleId);
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", token);
        // entId is added only when the intent supplied it.
        if (entId != null) {
            commonParams.params.put("", entId);
        }
        // The map goes to signMapParams only after all entries are put, so a parameter added later
        // would not reach the request.
        new BaseTask<ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean>>(this,
                HttpUtil.getmInstance(this).getApproveUsers(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean>>() {
                    @Override
                    public void onSuccess(ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean> datas) {
                        setUsers(datas);
                    }

                    public void setUsers(ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean> roleUsers) {

                        // A null response leaves the current list and adapter untouched; an empty
                        // one shows a toast instead of updating the adapter.
                        if (roleUsers != null) {
                            users = roleUsers;
                            if (CollectionUtil.isNotEmpty(users)) {
                                adapter.setRoleUsers(users);
                            } else {
                                showToast("\u8be5\u89d2\u8272\u4e2d\u65e0\u5458\u5de5\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\u6dfb\u52a0");
                            }
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
