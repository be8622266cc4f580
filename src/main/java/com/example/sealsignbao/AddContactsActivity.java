/*
 * Lets the user pick one signer and hands that signer back to the calling screen. On start it
 * loads the locally stored contacts owned by the current user and lists them; tapping a row copies
 * its phone into the input field. Once the field holds exactly 11 characters, a server lookup
 * fills pendingContact, and any later edit clears it again. Confirm checks pendingContact against
 * the current user, PactSignActivity.selectedContacts and the real-name flag, stores a new phone
 * number in the local database, and returns the contact under "signcontacts". The toggle sets the
 * signType that is copied onto the contact at confirm time.
 */
package com.example.sealsignbao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.bean.SignPeopleData;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.SignContacts;

/**
 * 添加签署人：输入手机号查找用户，或从最近的签署人中选，返回给PactSignActivity
 */
public class AddContactsActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_number)
    EditText tv_number;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ic_sign)
    ImageView icSign;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds only rows whose userIdSelf equals the current user id; it feeds the list and the check
     * for whether a confirmed contact is already stored.
     */
    private List<SignContacts> contactList;
    /**
     * Set only by a successful lookup and cleared on every text change, so confirm acts on the
     * lookup result for the field's latest complete number.
     */
    private SignContacts pendingContact;
    //是否需要签署 0 需要签署
    private String signType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_contacts;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("添加签署人");
        img_back.setImageResource(R.mipmap.ic_back);
        tv_right.setText("确定");
        icSign.setImageResource(R.mipmap.ic_toogle_on);
        contactList = new ArrayList<>();
        // The database must be set up before getSignContactsList is read on the next line.
        DaoUtils.init(this);
        for (SignContacts signContacts : DaoUtils.getSignContactsList()) {
            // TextUtils.equals is null-tolerant; two null ids count as equal, and a null on just
            // one side excludes the row.
            if (TextUtils.equals(UserPrefs2.getInstance(mActivity).getUserId(), signContacts.getUserIdSelf())) {
                contactList.add(signContacts);
            }
        }
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(new ContactAdapter(mActivity, contactList));
        tv_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires when a list row is tapped, because setText goes through the
                // watcher, so the previous lookup result and name are always dropped first.
                pendingContact = null;
                tv_name.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输满11位手机号后查找用户
                if (s.length() == 11) {
                    // The length must be exactly 11: pasting 12 characters starts no lookup, but
                    // trimming back to 11 does. A tapped row whose stored phone has 11 characters
                    // also triggers a lookup.
                    querySignUser();
                }
            }
        });
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.img_back, R.id.tv_right, R.id.ic_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ic_sign:
                // Any value other than "1" becomes "1", so the value runs "0" → "1" → "0"; the
                // "on" icon is shown only for "0".
                signType = "1".equals(signType) ? "0" : "1";
                icSign.setImageResource("0".equals(signType) ? R.mipmap.ic_toogle_on : R.mipmap.ic_toogle_close);
                break;
            case R.id.tv_right:
                addSignContact();
                break;
        }
    }

    public void querySignUser() {
        showDialogProgress(loadingStr);
        CommonParams params = new CommonParams("1.0.0", true);
        params.map.put("method", "com.shuige.flow.searchUserInfo");
        params.map.put("token", UserPrefs2.getInstance(mActivity).getToken());
        params.map.put("mobile", tv_number.getText().toString());
        // Every key is added to params.map before it is signed, because a key put in afterwards
        // would not be part of the signature.
        new BaseTask<SignPeopleData>(mActivity, HttpUtil.get_Contract(mActivity).searchUserInfo(ApiSignUtils.signMapParams(params.map)))
                .handleResponse(new BaseTask.ResponseListener<SignPeopleData>() {
                    @Override
                    public void onSuccess(SignPeopleData data) {
                        dismissDialog();
                        // A missing body, user or user name is all treated as "not registered",
                        // and pendingContact stays null so confirm will refuse.
                        if (data == null || data.getUserInfoDto() == null || data.getUserInfoDto().getUserName() == null) {
                            ToastUtil.getInstance().showShort(mActivity, "该手机号未注册");
                            return;
                        }
                        SignPeopleData.UserInfoDtoBean user = data.getUserInfoDto();
                        pendingContact = new SignContacts();
                        pendingContact.setUserName(user.getUserName());
                        // The phone is taken from loginName, and addSignContact later compares it
                        // with the stored userPhone to decide whether to insert a row.
                        pendingContact.setUserPhone(user.getLoginName());
                        pendingContact.setUserPic(user.getUserPic());
                        pendingContact.setUserId(user.getUserId());
                        pendingContact.setIsReal(user.getIsReal());
                        // Marking the current user as owner makes the saved row pass the filter in
                        // init the next time this screen opens.
                        pendingContact.setUserIdSelf(UserPrefs2.getInstance(mActivity).getUserId());
                        tv_name.setText(user.getUserName());
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }

    private void addSignContact() {
        // Checks run in this order: empty field, no lookup result, self, already selected, not
        // real-name. The first one that fails shows its toast and stops.
        if (tv_number.getText().toString().trim().length() == 0) {
            ToastUtil.getInstance().showShort(mActivity, "请添加联系人");
            return;
        }
        if (pendingContact == null) {
            ToastUtil.getInstance().showShort(mActivity, "请输入已注册的手机号");
            return;
        }
        if (pendingContact.getUserId().equals(UserPrefs2.getInstance(mActivity).getUserId())) {
            ToastUtil.getInstance().showShort(mActivity, "不能添加自己为签署人");
            return;
        }
        // The static list on PactSignActivity may be null before any signer is chosen; duplicates
        // are matched by userId, not by phone.
        if (PactSignActivity.selectedContacts != null) {
            for (SignContacts sc : PactSignActivity.selectedContacts) {
                if (pendingContact.getUserId().equals(sc.getUserId())) {
                    ToastUtil.getInstance().showShort(mActivity, "签署对象已存在");
                    return;
                }
            }
        }
        // Only the exact string "0" blocks the signer; null or any other value passes.
        if ("0".equals(pendingContact.getIsReal())) {
            ToastUtil.getInstance().showShort(mActivity, "该签署人未实名");
            return;
        }
        // The toggle state at the moment of confirm is what gets saved and returned, not the state
        // at lookup time.
        pendingContact.setSignType(signType);
        boolean isNew = true;
        // Stored contacts are matched by phone number; the loop has no break but ends with the
        // same flag either way.
        for (SignContacts sc : contactList) {
            if (sc.getUserPhone().equals(pendingContact.getUserPhone())) {
                isNew = false;
            }
        }
        if (isNew) {
            // A row is inserted only for a phone not yet stored for this user, and an existing row
            // is never updated with the new signType.
            DaoUtils.insertSignContacts(pendingContact.getUserName(), pendingContact.getUserPhone(), pendingContact.getUserId(), signType,
                    pendingContact.getUserPic(), pendingContact.getUserIdSelf(), null, null, pendingContact.getIsReal());
        }
        // The launching intent is reused as the result, so its original extras go back to the
        // caller together with "signcontacts".
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("signcontacts", pendingContact);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    class ContactAdapter extends BaseRecyclerAdapter<SignContacts> {

        public ContactAdapter(Context context, List<SignContacts> list) {
            super(context, R.layout.add_contacts_item, list);
        }

        @Override
        protected void convert(ViewHolder holder, final SignContacts bean, int position) {
            holder.setText(R.id.tv_name, bean.getUserName());
            holder.setText(R.id.tv_phone, bean.getUserPhone());
            holder.setOnClickListener(R.id.ly_parent, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only fills the field; the watcher clears any earlier result and starts
                    // a lookup if the phone is 11 characters long.
                    tv_number.setText(bean.getUserPhone());
                }
            });
        }
    }
}
