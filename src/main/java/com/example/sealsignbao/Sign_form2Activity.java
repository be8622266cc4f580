/*
 * Edits one entry of the shared list of handover forms kept in BaseApplication.signForm2List. init
 * reads the "state" extra as an index into that list and, if an entry exists there, copies its
 * four values into the fields; otherwise it starts from an empty bean. Leaving the screen by
 * either the back key or the return button always saves. The field texts are written into the
 * bean, which replaces the entry at the index or is appended, then the activity finishes. The time
 * field takes no keyboard input and is filled by a date picker.
 */
package com.example.sealsignbao;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.SignFormBean2;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.uitl.TimePickerUtils;
import com.gj.base.lib.util.SoftInputUtils;

/**
 * 交割清单
 * */
public class Sign_form2Activity extends BaseActivity {


    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.tv_dw)
    EditText tvDw;
    @BindView(R.id.tv_dj)
    EditText tvDj;
    @BindView(R.id.tv_sj)
    EditText tvSj;
    @BindView(R.id.tv_ds)
    EditText tvDs;

    private boolean edited = false;
    SignFormBean2 signForm;
    Bundle extras;
    /**
     * Stays 0 when the intent has no extras, so saving then replaces entry 0, or appends if the
     * list is empty.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_form2;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void init(Bundle bundle) {
        tvHeadmiddle.setText("交割清单");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        signForm = new SignFormBean2();

        extras = getIntent().getExtras();
        // The time field cannot take focus, so a tap reaches onClick and opens the date picker
        // instead of the soft keyboard.
        tvSj.setFocusable(false);
        tvSj.setFocusableInTouchMode(false);

        if (extras != null) {
            position= extras.getInt("state");
            // An index at or past the end keeps the empty bean. For example, with 2 saved forms
            // and state 2, the screen opens blank.
            if (BaseApplication.signForm2List.size() > position) {
                signForm = BaseApplication.signForm2List.get(position);

                tvDw.setText(signForm.getDw());
                tvDj.setText(signForm.getDj());
                tvSj.setText(signForm.getQjsj());

                tvDs.setText(signForm.getQjds());
            }
        }

    }

    /**
     * 保存交割清单
     * */
    private void saveForm() {


        signForm.setDw(tvDw.getText().toString());
        signForm.setDj(tvDj.getText().toString());
        signForm.setQjsj(tvSj.getText().toString());
        signForm.setQjds(tvDs.getText().toString());

        // With 3 entries, position 1 replaces the second form, while position 3 appends one. A
        // position of 5 would also append, landing at index 3.
        if (BaseApplication.signForm2List.size() > position) {
            BaseApplication.signForm2List.set(position, signForm);
        } else {
            BaseApplication.signForm2List.add(signForm); // a form filled the first time joins the list
        }
        // The caller always gets result code 0, whether the form was new or edited.
        setResult(0);
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so it saves the form rather than running the default
        // finish without saving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveForm();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @OnClick({R.id.layout_return, R.id.tv_sj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return://退回处理
                saveForm();
                break;
            case R.id.tv_sj://选择时间
                // The keyboard is hidden first, so it does not stay over the date picker dialog.
                if (SoftInputUtils.isShowing(this))
                    SoftInputUtils.setShowing(tvSj, false);
                TimePickerUtils.showDatePicker(mActivity, tvSj, "请选择时间");
                break;
        }
    }
}
