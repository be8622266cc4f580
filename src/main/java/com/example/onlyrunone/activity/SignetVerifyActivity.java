/*
 * Loads and shows a person's seal verification page by running four server requests in a row, each
 * started from the previous one's success handler: seal registration, then person info, then seal
 * detail, then seal usage. Values passed between steps live in the signetRegistrationId and
 * personId fields. The usage step reads signetRegistrationId from its field rather than from a
 * parameter, so the registration step must have run first. A failed step restores the page and
 * shows a toast, which stops the chain. The usage records go into elementsList, which the
 * RecyclerView's adapter shares.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.adapter.SignetLogAdapter;
import com.example.onlyrunone.onlybean.PersonData;
import com.example.onlyrunone.onlybean.SignetCountData;
import com.example.onlyrunone.onlybean.SignetDetailData;
import com.example.onlyrunone.onlybean.SignetTestData;
import com.example.onlyrunone.utils.ApiClient;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SignetVerifyActivity extends BaseActivity {

    /**
     * Read from the intent extra "id" in init; loadRegistration takes it as a parameter that hides
     * this field.
     */
    private String signetId = null;
    private String signetRegistrationId = null;
    private String personId = null;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_mingzu)
    TextView tv_mingzu;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_signet_name)
    TextView tv_signet_name;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_xinpian_num)
    TextView tv_xinpian_num;
    @BindView(R.id.tv_signet_type)
    TextView tv_signet_type;
    @BindView(R.id.tv_signet_status)
    TextView tv_signet_status;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.iv_signet)
    ImageView iv_signet;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SignetLogAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so appending to it and notifying the
     * adapter updates the list on screen.
     */
    private List<SignetCountData.ElementsBean> elementsList;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_signet_verify;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("个人签名验证");
        text_right.setText("下一步");
        // The right-hand "next" button is hidden when the stored company flag equals "1" and shown
        // for any other value; getIsCompany must not return null, since equals is called on it.
        if (UserPrefs.getIsCompany().equals("1")) {
            text_right.setVisibility(View.GONE);
        } else {
            text_right.setVisibility(View.VISIBLE);
        }
        signetId = getIntent().getStringExtra("id");
        elementsList = new ArrayList<>();
        // The loading view is cleared by restore in the last step of the chain, or when any step
        // fails.
        showLoading();
        loadRegistration(signetId);
        // The adapter is built over elementsList while it is still empty; rows appear only after
        // handleSignetCount adds to it.
        adapter = new SignetLogAdapter(mActivity, elementsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    public void loadRegistration(String signetId) { //公司/个人印章备案
        new BaseTask<SignetTestData>(mActivity, ApiClient.provideTertiary(mActivity).getSignetRegistration(UserPrefs.getUserId(), signetId)).
                handleResponse(new BaseTask.ResponseListener<SignetTestData>() {
                    @Override
                    public void onSuccess(SignetTestData data) {
                        handleRegistration(data);
                    }

                    // Failures end the loading state and show a message; the chain stops at this step.
                    @Override
                    public void onFail() {
                        restore();
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    public void handleRegistration(SignetTestData data) {
                        // A null registration id ends the page: the user sees a long toast and the
                        // activity finishes instead of moving on to the person step.
                        if (data.getSignetRegistrationId() != null) {
                            signetRegistrationId = data.getSignetRegistrationId();
                            loadPerson(signetRegistrationId);
                        } else {
                            Toast.makeText(mActivity, "个人名章备案中...", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                });
    }

    public void loadPerson(String signetRegistrationId) { //用户信息
        new BaseTask<PersonData>(mActivity, ApiClient.provideSecondary(mActivity).getPersonInfo(signetRegistrationId)).
                handleResponse(new BaseTask.ResponseListener<PersonData>() {
                    @Override
                    public void onSuccess(PersonData data) {
                        handlePerson(data);
                    }

                    @Override
                    public void onFail() {
                        restore();
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    // Each person field is written only when it is non-null, so a missing value
                    // leaves the view's current text in place.
                    public void handlePerson(PersonData data) {
                        if (data.getRealName() != null)
                            tv_name.setText(data.getRealName());
                        if (data.getGenderDesc() != null)
                            tv_sex.setText(data.getGenderDesc());
                        if (data.getNation() != null)
                            tv_mingzu.setText(data.getNation());
                        // Keeps the first 11 characters of the birthday, so the value must have at
                        // least that many or substring throws.
                        if (data.getBirthday() != null)
                            tv_birth.setText(data.getBirthday().substring(0, 11));
                        if (data.getAddress() != null)
                            tv_address.setText(data.getAddress());
                        // Shows the first 14 characters followed by four asterisks, so an
                        // 18-character value has its last 4 characters hidden; the value needs at
                        // least 14 characters.
                        if (data.getIdCardNo() != null)
                            tv_id.setText(data.getIdCardNo().substring(0, 14) + "****");
                        // personId is stored even when null and passed on, so the detail request
                        // always runs after a successful person load.
                        personId = data.getPersonId();
                        loadSignetDetail(personId);
                    }
                });
    }

    public void loadSignetDetail(String personId) { //用户一个印章信息
        new BaseTask<SignetDetailData>(mActivity, ApiClient.provideSecondary(mActivity).getSignetList(
                personId, "1", "99", "3")).handleResponse(new BaseTask.ResponseListener<SignetDetailData>() {
            @Override
            public void onSuccess(SignetDetailData data) {
                handleSignetDetail(data);
            }

            @Override
            public void onFail() {
                restore();
                Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
            }

            public void handleSignetDetail(SignetDetailData data) {
                // When the element list is empty, the display step is skipped but the chain still
                // moves on to the usage count, so it reaches restore either way.
                if (!CollectionUtil.isNotEmpty(data.getElements())) {
                    loadSignetCount();
                    return;
                }
                // Only the first seal in the list is shown, and its name has 印鉴 replaced by 个人名章
                // before display.
                if (data.getElements().get(0).getSignetName() != null)
                    tv_signet_name.setText(data.getElements().get(0).getSignetName().replace("印鉴","个人名章"));
                if (data.getElements().get(0).getChipNumber() != null)
                    tv_sn.setText(data.getElements().get(0).getChipNumber());
                if (data.getElements().get(0).getSerialNo() != null)
                    tv_xinpian_num.setText(data.getElements().get(0).getSerialNo());
                if (data.getElements().get(0).getSignetTypeDesc() != null)
                    tv_signet_type.setText(data.getElements().get(0).getSignetTypeDesc());
                if (data.getElements().get(0).getSignetStatusDesc() != null)
                    tv_signet_status.setText(data.getElements().get(0).getSignetStatusDesc());
                if (data.getElements().get(0).getSignetModelIcon() != null) {
                    ImageLoadUtil.loadImage(mActivity, data.getElements().get(0).getSignetModelIcon(), iv_signet);
                }
                loadSignetCount();
            }
        });
    }

    public void loadSignetCount() { //印章使用情况
        new BaseTask<SignetCountData>(mActivity, ApiClient.provideSecondary(mActivity).getSignetUsage(signetRegistrationId, "1")).
                handleResponse(new BaseTask.ResponseListener<SignetCountData>() {
                    @Override
                    public void onSuccess(SignetCountData data) {
                        handleSignetCount(data);
                    }

                    @Override
                    public void onFail() {
                        restore();
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    public void handleSignetCount(SignetCountData data) {
                        // restore runs before the result is used, so the loading state ends as
                        // soon as the last response arrives.
                        restore();
                        // Concatenating with an empty string turns the total count into text.
                        tv_count.setText("" + data.getTotalElements());
                        // Records are appended to any earlier contents rather than replacing them,
                        // and the adapter is notified only when something was added.
                        if (CollectionUtil.isNotEmpty(data.getElements())) {
                            elementsList.addAll(data.getElements());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public View getReplaceView() {
        return scrollView;
    }

    @OnClick({R.id.layout_return, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.text_right:
                startActivity(new Intent(mActivity, BaseInfoLogActivity.class));
                break;
        }
    }
}
