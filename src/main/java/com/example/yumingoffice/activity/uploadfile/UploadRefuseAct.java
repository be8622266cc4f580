/*
 * Back, tv_later and tv_upload all leave this screen; only tv_upload also opens UploadSealFile. It
 * passes on the applyId this screen received, which is read once in init and may be null if the
 * caller sent none.
 */
package com.example.yumingoffice.activity.uploadfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/**
 * Shown when the photos of the stamped papers were not uploaded: the application keeps waiting for
 * them; the user can go back to the upload now or leave it for later.
 */
public class UploadRefuseAct extends BaseActivity implements View.OnClickListener {
    private String applyId;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        applyId = getIntent().getStringExtra("applyId");
        ((TextView) findViewById(R.id.tv_title)).setText("盖章文件未上传");
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_later).setOnClickListener(this);
        findViewById(R.id.tv_upload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click ends in finish(), so the upload screen replaces this one instead of opening
        // on top of it.
        if (v.getId() == R.id.tv_upload) {
            startActivity(new Intent(this, UploadSealFile.class).putExtra("applyId", applyId));
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_upload_refuse;
    }
}
