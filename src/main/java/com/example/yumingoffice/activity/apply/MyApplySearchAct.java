/*
 * Both buttons end the screen, but only a search with a non-blank keyword writes to
 * BaseApplication and sets RESULT_OK.
 */
package com.example.yumingoffice.activity.apply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/**
 * Keyword search of my applications or tasks: the keyword goes to the search fields of the tab
 * given as "applytype" ("0" first tab, "1" second), which the list reads on return.
 */
public class MyApplySearchAct extends BaseActivity implements View.OnClickListener {
    private EditText etSearch;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        etSearch = (EditText) findViewById(R.id.et_seach);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            String keyword = etSearch.getText().toString().trim();
            // A blank or whitespace-only keyword shows a toast and returns before finish, so the
            // screen stays open for another try.
            if (TextUtils.isEmpty(keyword)) {
                showToast("请输入搜索内容");
                return;
            }
            // Any value other than "1", including a missing extra, selects the first tab. The key
            // and the text field each get the same trimmed keyword.
            if ("1".equals(getIntent().getStringExtra("applytype"))) {
                BaseApplication.searchKeySecondTab = keyword;
                BaseApplication.searchTextSecondTab = keyword;
            } else {
                BaseApplication.searchKeyFirstTab = keyword;
                BaseApplication.searchTextFirstTab = keyword;
            }
            setResult(RESULT_OK);
        }
        // Reached both from back and after a search. The caller tells them apart by RESULT_OK
        // versus the default RESULT_CANCELED.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_my_apply_search;
    }
}
