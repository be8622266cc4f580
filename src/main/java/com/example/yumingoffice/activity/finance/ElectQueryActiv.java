/*
 * Collects the search criteria and hands them to ElectQueryListActiv as intent extras. The static
 * instance lets other screens reach this form while it is running.
 */
package com.example.yumingoffice.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/**
 * The search form of my issued invoices: an issue date range (yyyy-MM-dd, both or none) and/or the
 * buyer's name; ElectQueryListActiv lists all of them when every field is empty.
 */
public class ElectQueryActiv extends BaseActivity implements View.OnClickListener {

    /**
     * Set in init and cleared in onDestroy, so it is null whenever the form is not running.
     */
    public static ElectQueryActiv instance;

    private EditText etStart, etEnd, etKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_electquery;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        instance = this;
        etStart = (EditText) findViewById(R.id.et_start_date);
        etEnd = (EditText) findViewById(R.id.et_end_date);
        etKeyword = (EditText) findViewById(R.id.et_keyword);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_query).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back icon and the query button share this listener, so any click other than back is
        // treated as a query.
        if (v.getId() == R.id.img_back) {
            finish();
            return;
        }
        String startDate = etStart.getText().toString().trim();
        String endDate = etEnd.getText().toString().trim();
        // Exactly one filled date is rejected. A filled start with an empty end compares false !=
        // true, which shows the toast and starts no search. Two empty dates or two filled dates
        // pass the check.
        if (startDate.isEmpty() != endDate.isEmpty()) {
            showToast("请填写完整的开票日期");
            return;
        }
        Intent intent = new Intent(this, ElectQueryListActiv.class);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("", etKeyword.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
