/*
 * Reuses the investor screen unchanged except for its title.
 */
package com.example.onlyrunone.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.yumingoffice.R;

/**
 * 工商登记第一步：法定代表人及股东，选好后进入工商登记文件
 */
public class LegalPersonActivity extends InputInvestorsActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        // The title must be set after super.init, which sets its own title first.
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("法定代表人及股东");
    }
}
