/*
 * Confirm checks the trimmed input and sets a result only when it is non-blank. Cancel, and
 * confirm with text, both end in finish(), so cancelling leaves the caller with the default
 * result.
 */
package com.example.yumingoffice.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yumingoffice.R;

/**
 * Asks for the reason of a revoke, or of a return when the extra "tag" is 1, and hands it back
 * as "content" with RESULT_OK.
 */
public class InputRequestBackDialog extends Activity implements View.OnClickListener {
    private EditText etReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_request_back);
        etReason = (EditText) findViewById(R.id.et_reason);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // A missing extra reads as 0, so the revoke title is the default.
        tvTitle.setText(getIntent().getIntExtra("tag", 0) == 1 ? "退回原因" : "撤销原因");
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            String reason = etReason.getText().toString().trim();
            // Blank or whitespace-only input shows a toast and returns early, keeping the screen
            // open for another try.
            if (TextUtils.isEmpty(reason)) {
                Toast.makeText(this, "请输入原因", Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("content", reason));
        }
        // Reached by cancel and by a successful confirm.
        finish();
    }
}
