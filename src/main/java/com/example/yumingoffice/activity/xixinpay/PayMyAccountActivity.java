/*
 * Lists the user's company pay accounts and saves the tapped account's signature number as a
 * preference. init requests the list by login name. onSuccess builds one two-line text row per
 * account, with the card number masked. The click listener, set in the same callback, indexes into
 * that same list. A failed load leaves the list without an adapter.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.PayCompanyData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.List;

/**
 * My XiXin Pay accounts: the company accounts the user may pay from; the one tapped becomes the default
 * (UserPrefs.getPreference), which the pay and payment-code screens preselect.
 */
public class PayMyAccountActivity extends BaseActivity {

    private ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_my_account;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我的账户");
        listView = (ListView) findViewById(R.id.listView);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new BaseTask<>(mActivity, HttpUtil.getmInstance3(mActivity).getPayCompanyList(UserPrefs2.getInstance(mActivity).getLoginName()))
                .handleResponse(new BaseTask.ResponseListener<List<PayCompanyData>>() {
                    @Override
                    public void onSuccess(final List<PayCompanyData> companies) {
                        // rows follows the order of companies, so a list position maps straight to
                        // companies.get(position).
                        List<String> rows = new ArrayList<>();
                        // A null list gives no rows, and the adapter then shows an empty list.
                        if (companies != null) {
                            for (PayCompanyData company : companies) {
                                String cardNo = company.getCardNo();
                                // Only the last four digits are shown after eleven asterisks:
                                // "6222020012345678" gives "***********5678". Math.max keeps a
                                // number shorter than four digits whole, so "123" gives
                                // "***********123". A null card number leaves the account line
                                // blank.
                                rows.add("对公账户-" + company.getName() + "\n账号：" + (cardNo == null ? ""
                                        : "***********" + cardNo.substring(Math.max(0, cardNo.length() - 4))));
                            }
                        }
                        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
                        // companies is final so the listener can read it. The rows and companies
                        // share positions because both come from this callback, and when companies
                        // is null there are no rows to tap.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Stores the signature number, not the card number, and closes at
                                // once without setting a result.
                                UserPrefs.setPreference(companies.get(position).getSignatureNo());
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }
}
