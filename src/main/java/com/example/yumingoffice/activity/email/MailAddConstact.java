/*
 * Lets the user pick mail recipients from the company's employee list. init sets up the header and
 * starts loadContacts. That method requests the employees and builds a multiple-choice list of
 * those with an email address, keeping the addresses in emails in the same order as the rows. The
 * right header button collects the ticked rows' addresses and returns them as chooseUsers with
 * RESULT_OK. The back button finishes with no result.
 */
package com.example.yumingoffice.activity.email;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收件人：列出公司里有邮箱的同事，勾选后把邮箱地址（chooseUsers）交回写信页。
 */
public class MailAddConstact extends BaseActivity implements View.OnClickListener {
    private ListView lvContact;
    /**
     * Runs parallel to the list rows: entry i is the address shown in row i, which lets the ticked
     * positions be mapped back to addresses.
     */
    private final ArrayList<String> emails = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.email_add_contact;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((ImageView) findViewById(R.id.ic_headleft)).setImageResource(R.mipmap.ic_back);
        lvContact = (ListView) findViewById(R.id.lv_contact);
        findViewById(R.id.layout_return).setOnClickListener(this);
        findViewById(R.id.layout_right).setOnClickListener(this);
        loadContacts();
    }

    private void loadContacts() {
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.business.getEmpList");
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("entId", UserPrefs.getEntId());
        // The signature is built from the entId, appId, secret, timestamp, token and version of
        // this same request.
        commonParams.params.put("sign", ApiSignUtils.signEntIdTokenRequest(UserPrefs.getEntId(), commonParams.getAppId(), commonParams.getSecret(),
                commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), commonParams.getVersion()));
        BaseTask<List<QueryEmpListBean.DataBean>> task = new BaseTask<List<QueryEmpListBean.DataBean>>(this,
                HttpUtil.getmInstance(this).getEmpList(commonParams.params));
        task.handleResponse(new BaseTask.ResponseListener<List<QueryEmpListBean.DataBean>>() {
            @Override
            public void onSuccess(List<QueryEmpListBean.DataBean> data) {
                List<String> rows = new ArrayList<String>();
                for (QueryEmpListBean.DataBean emp : data) {
                    // Employees with a null or empty address are left out of both lists, so row
                    // indexes and emails stay aligned.
                    if (emp.getUserEmail() != null && !"".equals(emp.getUserEmail())) {
                        emails.add(emp.getUserEmail());
                        rows.add(emp.getUserName() + " <" + emp.getUserEmail() + ">");
                    }
                }
                // Each row reads as the name followed by the address in angle brackets.
                lvContact.setAdapter(new ArrayAdapter<String>(MailAddConstact.this,
                        android.R.layout.simple_list_item_multiple_choice, rows));
            }

            @Override
            public void onFail() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_right:
                ArrayList<String> chooseUsers = new ArrayList<String>();
                // getCheckedItemPositions returns null when the list has no choice mode. The null
                // check then yields an empty selection instead of a crash.
                SparseBooleanArray checked = lvContact.getCheckedItemPositions();
                // The loop runs over every address, so unticked rows, for which get returns false,
                // are skipped. Before the contacts load, emails is empty and an empty list is
                // returned.
                for (int i = 0; i < emails.size(); i++) {
                    if (checked != null && checked.get(i)) {
                        chooseUsers.add(emails.get(i));
                    }
                }
                Intent data = new Intent();
                // For example, with three rows and the first and third ticked, chooseUsers holds
                // those two addresses in list order.
                data.putStringArrayListExtra("chooseUsers", chooseUsers);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
