/*
 * Settings screen showing the app name followed by the installed version name, with a return
 * button that closes it.
 */
package com.example.yumingoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.uitl.AppVersion;

/**
 * "About" in the settings: the app's name and its installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs the base setup first so the views looked up below exist.
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText(R.string.about_title);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " " + new AppVersion(this).getVersionName());
        // The header return area only finishes this activity.
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
