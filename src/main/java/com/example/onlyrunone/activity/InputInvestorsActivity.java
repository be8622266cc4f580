/*
 * Collects the investors of a new company as rows, each pairing an EntInvestorData with its name
 * and ID-card fields. addInvestor grows the investors list and the row layout together, so list
 * entry i belongs to row i. A tap on a row's name field opens the picker, which fills both that
 * bean and its two fields. next refuses to go on while any bean lacks a name, then sends the whole
 * list as JSON to ICRegistActivity.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.onlyrunone.onlybean.EntInvestorData;
import com.example.onlyrunone.utils.PickerHelper;
import com.example.sealsignbao.base.BaseActivity;
import com.gj.base.lib.util.ToastUtil;
import com.example.yumingoffice.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资人信息：每个投资人从人员中选出（姓名、身份证号），下一步带着投资人列表去工商登记
 */
public class InputInvestorsActivity extends BaseActivity {

    private LinearLayout investorsLayout;
    /**
     * Kept in step with the rows of investorsLayout. Rows are only added, never removed, so list
     * order matches screen order.
     */
    private final List<EntInvestorData> investors = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_input_investors;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((ImageView) findViewById(R.id.ic_headleft)).setImageResource(R.mipmap.ic_back);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("投资人信息");
        TextView textRight = (TextView) findViewById(R.id.text_right);
        textRight.setText("下一步");
        investorsLayout = (LinearLayout) findViewById(R.id.layout_investors);
        // The screen starts with one empty row, so next always checks at least one investor.
        addInvestor();
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add_investor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addInvestor();
            }
        });
        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    private void addInvestor() {
        // The name listener below captures this bean, so each row's picker writes only to its own
        // entry.
        final EntInvestorData investor = new EntInvestorData();
        investors.add(investor);
        // Inflated with the container as parent but not attached, so addView below attaches it
        // exactly once.
        View row = LayoutInflater.from(this).inflate(R.layout.item_only_investor, investorsLayout, false);
        final EditText nameView = (EditText) row.findViewById(R.id.edit_name);
        final EditText cardView = (EditText) row.findViewById(R.id.edit_card);
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerHelper.showInvestorPicker(InputInvestorsActivity.this, investor, nameView, cardView);
            }
        });
        investorsLayout.addView(row);
    }

    /** Every investor must be chosen; the list goes to the business registration as its stockholders. */
    private void next() {
        for (EntInvestorData investor : investors) {
            // Only the name is checked; a bean with a name but no ID number passes.
            if (investor.getInvestorName() == null) {
                ToastUtil.show(this, "请选择投资人");
                return;
            }
        }
        Intent intent = new Intent(this, ICRegistActivity.class);
        // Gson writes the beans' fields by name, so two chosen investors give a two-element JSON
        // array of objects with investorName, idType and idNo keys. Fields still null are left
        // out.
        intent.putExtra("listjson", new Gson().toJson(investors));
        // This screen stays open, so back returns to the filled rows.
        startActivity(intent);
    }
}
