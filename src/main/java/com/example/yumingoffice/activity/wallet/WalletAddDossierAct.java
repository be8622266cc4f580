/*
 * Edits one hospital record for a bill receiver. init fills the hospital name and record number
 * from an "info" extra when there is one. Tapping the hospital opens WalletHospitalAct, and its
 * "hos" result replaces the chosen hospital. save checks both fields, writes the typed number into
 * the shared hospital object, and then either hands that object back to the caller or uploads it.
 * The hospital field is null until an "info" extra or a pick sets it, and save stops while it is
 * null.
 */
package com.example.yumingoffice.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.wallet.FamilyInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A receiver's hospital record: the hospital (picked in WalletHospitalAct) and the medical record
 * number. A new receiver gets the record back as "hos"; a saved one ("fid") has it bound on the
 * server, and result 1 makes the caller reload.
 */
public class WalletAddDossierAct extends BaseActivity {

    private TextView tvHospital;
    private EditText editNo;
    /**
     * The record being edited. save returns or uploads this same object, after overwriting its
     * medailcNo with the text box value.
     */
    private FamilyInfo.ElementsBean.FamilyHospitalInfoListBean hospital;

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_adddossier_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("就诊档案");
        tvHospital = (TextView) findViewById(R.id.tv_hospital);
        editNo = (EditText) findViewById(R.id.edit_medical_no);
        // Both checks are needed because getExtras() is null when the intent has no extras at all.
        // Without "info" the screen starts empty and hospital stays null.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("info") != null) {
            hospital = (FamilyInfo.ElementsBean.FamilyHospitalInfoListBean) getIntent().getExtras().getSerializable("info");
            tvHospital.setText(hospital.organizationName);
            editNo.setText(hospital.medailcNo);
        }
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0. onActivityResult ignores the code and reacts only to a "hos"
                // extra in the returned data.
                startActivityForResult(new Intent(WalletAddDossierAct.this, WalletHospitalAct.class), 0);
            }
        });
        findViewById(R.id.tv_sava).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press from the picker gives null data, so the earlier choice stays. A new pick
        // replaces the whole object, but the number shown in editNo is kept and save copies it in.
        if (data != null && data.getExtras() != null && data.getExtras().getSerializable("hos") != null) {
            hospital = (FamilyInfo.ElementsBean.FamilyHospitalInfoListBean) data.getExtras().getSerializable("hos");
            tvHospital.setText(hospital.organizationName);
        }
    }

    private void save() {
        if (hospital == null) {
            showToast("请选择医院");
            return;
        }
        // Whitespace-only input counts as empty: "  " trims to "" and is rejected.
        if (TextUtils.isEmpty(editNo.getText().toString().trim())) {
            showToast("请输入就诊卡号");
            return;
        }
        // Written before the branch, so both the returned record and the uploaded record carry the
        // trimmed number.
        hospital.medailcNo = editNo.getText().toString().trim();
        final String fid = getIntent().getStringExtra("fid");
        // TextUtils.isEmpty treats both a missing extra (null) and "" as "no saved receiver",
        // which takes the return-to-caller path.
        if (TextUtils.isEmpty(fid)) {
            Intent data = new Intent();
            data.putExtra("hos", hospital);
            // Result code 0 equals RESULT_CANCELED, so the caller has to look for the "hos" extra
            // rather than rely on the code.
            setResult(0, data);
            finish();
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("familyUserId", fid);
        body.put("familyHospitalInfoList", Collections.singletonList(hospital));
        // The body is JSON shaped like {"familyUserId": fid, "familyHospitalInfoList":
        // [hospital]}, written by Gson with the bean's own field names.
        okhttp3.RequestBody params = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
        new BaseTask<>(this, HttpUtil.getmInstance2(this).bindFamily(UserPrefs2.getInstance(this).getLoginName(), params)).handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Reached only after the server reports success. On failure the screen stays open
                // with the entered values.
                setResult(1);
                finish();
            }

            @Override
            public void onFail() {
            }
        });
    }
}
