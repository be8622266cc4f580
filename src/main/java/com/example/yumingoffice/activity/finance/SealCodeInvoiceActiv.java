/*
 * Routes the menu's entries. The search box tells a phone number from a company name and opens
 * IssueActivity. The other entries open the draft list, the issued-invoice query and the
 * favourites, each as a plain intent with no extras.
 */
package com.example.yumingoffice.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.DateUtils;

/**
 * The invoicing menu (home menu key "SealCodeInvoiceActiv"): a buyer's company name or phone number
 * opens IssueActivity ("type" 1 = company name, 2 = phone, as a scanned code does); drafts, the query
 * of issued invoices and the favourite buyers.
 */
public class SealCodeInvoiceActiv extends BaseActivity implements View.OnClickListener {

    private EditText etName;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_sealcode_invoice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        etName = (EditText) findViewById(R.id.et_name);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_seach).setOnClickListener(this);
        findViewById(R.id.draft_layout).setOnClickListener(this);
        findViewById(R.id.kpxxcx_layout).setOnClickListener(this);
        findViewById(R.id.tv_favorite).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // img_back finishes this screen; the other four ids start a new screen and leave this one
        // underneath on the back stack.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_seach:
                String content = etName.getText().toString().trim();
                // The input is trimmed, so blanks alone count as empty. That case shows a toast
                // asking for a company name or phone number instead of opening IssueActivity.
                if (content.length() == 0) {
                    showToast("请输入企业名称或手机号");
                    return;
                }
                Intent intent = new Intent(this, IssueActivity.class);
                // DateUtils.isMobileNumber decides the type. Text it accepts as a mobile number is
                // sent as "2", anything else, such as a company name, as "1". The trimmed text
                // itself goes in "content".
                intent.putExtra("type", DateUtils.isMobileNumber(content) ? "2" : "1");
                intent.putExtra("content", content);
                startActivity(intent);
                break;
            case R.id.draft_layout:
                startActivity(new Intent(this, DraftListAct.class));
                break;
            case R.id.kpxxcx_layout:
                startActivity(new Intent(this, ElectQueryActiv.class));
                break;
            case R.id.tv_favorite:
                startActivity(new Intent(this, FavoriteActiv.class));
                break;
        }
    }
}
