/*
 * Collects a seal and a person's name, then opens one of two record screens. The "Flag" extra
 * picks the mode. "0" labels the field for the applicant and leads to SealApplyActiv; "1" labels
 * it for the user and leads to SealUserRecordActiv. The seal is chosen in SealsChooseActiv. On
 * returning, onRestart reads the seal's id and name from the "SealInfo" preferences, and onDestroy
 * removes those keys.
 */
package com.example.yumingoffice.activity.seals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.SealListInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SealQueryActiv extends BaseActivity {

    List<SealListInfo.DataBean> sealList;
    List<String> nameList;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rel_seal_choose)
    RelativeLayout rel_seal_choose;
    @BindView(R.id.tv_seal_name)
    TextView tv_seal_name;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.et_username)
    EditText et_userName;
    @BindView(R.id.btn_nextstep)
    TextView query;

    /**
     * Filled from preferences in onRestart; stays 0 until a seal has been read.
     */
    long signetId;
    String signetName;
    String flag;


    @Override
    protected int getLayoutId() {
        return R.layout.activ_sealsquery;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("查询");
        flag=getIntent().getStringExtra("Flag");
        // A flag other than "0" or "1" leaves the default label and hint. equals() is called on
        // the extra directly, so the extra must be present.
        if (flag.equals("0")){
            textView3.setText("申请人名称：");
            et_userName.setHint("请输入申请人名称");

        }else if (flag.equals("1")){
            textView3.setText("使用人名称：");
            et_userName.setHint("请输入使用人名称");
        }
        sealList=new ArrayList<>();
        nameList=new ArrayList<>();
    }

    @OnClick({R.id.rel_seal_choose, R.id.btn_nextstep, R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
               finish();
                break;
            // Validation runs in order: a seal must be chosen before the name field is checked,
            // and each empty case shows its own toast. With any other flag value, an empty name
            // shows no toast and a filled one starts nothing.
            case R.id.btn_nextstep:
                //  下一步
                if (tv_seal_name.getText().toString().equals("")) {
                    showToast("请选择印章名称");
                }else {
                    if (et_userName.getText().toString().equals("")) {
                        if (flag.equals("1")){
                            showToast("使用人名称不能为空");
                        }else if (flag.equals("0")){
                            showToast("申请人名称不能为空");
                        }
                    } else {
                        // Both targets receive the same two extras, signetId and the trimmed name;
                        // the flag alone decides which screen opens.
                        if (flag.equals("1")){
                            Intent intent = new Intent(SealQueryActiv.this, SealUserRecordActiv.class);
                            intent.putExtra("signetId",signetId);
                            intent.putExtra("userName", et_userName.getText().toString().trim());
                            startActivity(intent);

                        }else if (flag.equals("0")){
                            Intent intent = new Intent(SealQueryActiv.this, SealApplyActiv.class);
                            intent.putExtra("signetId",signetId);
                            intent.putExtra("userName", et_userName.getText().toString().trim());
                            startActivity(intent);
                        }
                    }
                }

                break;
            case R.id.rel_seal_choose:
                // The chooser is started without a result request; the selection comes back
                // through the preferences read in onRestart.
                startActivity(new Intent(SealQueryActiv.this, SealsChooseActiv.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Missing keys give id 0 and an empty name. The empty name is what the next-step check
        // treats as no seal chosen.
        SharedPreferences sp = getSharedPreferences("SealInfo", MODE_PRIVATE);
        signetId = sp.getLong("signetId", 0);
        signetName = sp.getString("signetName", "");
        tv_seal_name.setText(signetName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the keys on destroy means a later query screen starts with no seal preselected.
        // commit() writes synchronously.
        SharedPreferences.Editor edit = getSharedPreferences("SealInfo", MODE_PRIVATE).edit();
        edit.remove("signetId");
        edit.remove("signetName");
        edit.commit();
    }

}
