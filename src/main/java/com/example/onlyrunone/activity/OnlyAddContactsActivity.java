/*
 * Lets the user enter one signer's name and mobile number and returns it to the calling screen as
 * a SignContacts under "signcontacts". confirm validates the input, then rejects any number
 * already in OnlyPactSignActivity's static selectedContacts. Only after both checks does it set
 * the result and close. Back or failed validation returns nothing.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;
import com.gj.base.lib.util.ToastUtil;

import me.itangqi.greendao.SignContacts;

/**
 * 添加签署人：姓名和手机号，已在签署人中的手机号不再添加；结果以 "signcontacts" 交回 OnlyPactSignActivity
 */
public class OnlyAddContactsActivity extends BaseActivity {

    private EditText nameEdit;
    private EditText phoneEdit;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_add_contacts;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((ImageView) findViewById(R.id.ic_headleft)).setImageResource(R.mipmap.ic_back);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("添加签署人");
        TextView textRight = (TextView) findViewById(R.id.text_right);
        textRight.setText("确定");
        nameEdit = (EditText) findViewById(R.id.edit_name);
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    private void confirm() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // Both values are trimmed first. The phone check is length only, so any 11 characters
        // pass, while a 10-character "1380000000" is rejected.
        if (TextUtils.isEmpty(name) || phone.length() != 11) {
            ToastUtil.show(this, "请输入姓名和11位手机号");
            return;
        }
        // A null list means nothing is selected yet, so every number is accepted.
        if (OnlyPactSignActivity.selectedContacts != null) {
            for (SignContacts contact : OnlyPactSignActivity.selectedContacts) {
                // Duplicates are matched on the trimmed phone only; the same name with a different
                // number is still added.
                if (phone.equals(contact.getUserPhone())) {
                    ToastUtil.show(this, "该签署人已添加");
                    return;
                }
            }
        }
        SignContacts contact = new SignContacts();
        contact.setUserName(name);
        contact.setUserPhone(phone);
        // Every contact added here gets sign type "1".
        contact.setSignType("1");
        Intent intent = new Intent();
        intent.putExtra("signcontacts", contact);
        // The result code is 0; the caller must match that code to read the contact.
        setResult(0, intent);
        finish();
    }
}
