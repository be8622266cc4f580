/*
 * Lists the drafts saved for the current mail account and opens one for editing on tap.
 * ButterKnife binds the header views in onCreate, and the list itself is found by id. onResume
 * queries the drafts provider again each time the screen returns, so drafts changed in the editor
 * show up.
 */
package com.example.yumingoffice.activity.email;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;

/**
 * 草稿箱：当前邮箱的草稿，点击继续编辑。
 */
public class MailCaogaoxiangActivity extends Activity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    private ListView draftList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_caogaoxiang);
        // ButterKnife.bind fills the three annotated fields and must follow setContentView.
        ButterKnife.bind(this);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("草稿箱");
        draftList = (ListView) findViewById(R.id.lv_cgx);
        draftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MailCaogaoxiangActivity.this, MailEditActivity.class);
                // The row id is the draft's id column, aliased to _id in the query, and is cast
                // back to int for MailEditActivity.
                intent.putExtra("mailid", (int) id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Cursor cursor = getContentResolver().query(Uri.parse("content://com.caogaoxiangprovider"),
                new String[]{"id as _id", "mailto", "subject", "sentdate"}, "mailfrom=?",
                new String[]{BaseApplication.mailInfo.getUserName()}, "id desc");
        // A new adapter is set on each resume. The recipients go into tv_from, the subject into
        // tv_subject and the date into tv_sentdate.
        draftList.setAdapter(new SimpleCursorAdapter(this, R.layout.email_mailbox_item, cursor,
                new String[]{"mailto", "subject", "sentdate"}, new int[]{R.id.tv_from, R.id.tv_subject, R.id.tv_sentdate}, 0));
    }

    @OnClick(R.id.layout_return)
    public void onClick() {
        finish();
    }
}
