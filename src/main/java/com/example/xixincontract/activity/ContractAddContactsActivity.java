/*
 * Lets the user choose one contract signer by phone number, look that user up on the server and
 * hand the result back to the screen that started it. Typing exactly 11 characters into tv_number,
 * or picking a phone contact or a saved row (both of which fill that field), runs querySignUser,
 * which builds pendingContact with the first company of the returned entList as its default.
 * tv_right then rejects user/company pairs already in the shared allContacts list and users whose
 * isReal is "0". It saves new phone numbers through DaoUtils and returns pendingContact with
 * setResult. When the chosen company id is not "-1", addSignContact first asks the server whether
 * that company has the electronic seal service. signType is shared by the toggle, the
 * saved-contact rows and pendingContact.
 */
package com.example.xixincontract.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.util.PickerUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixincontract.bean.RefreshEntEvent;
import com.example.xixincontract.bean.SignPeopleData;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DaoUtils;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.SettingsUtil;
import com.gj.base.lib.util.CollectionUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.SignContacts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加合同签署人
 */
public class ContractAddContactsActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Phone number input; its TextWatcher clears tv_name on every edit and starts querySignUser
     * once the text is exactly 11 characters long.
     */
    @BindView(R.id.tv_number)
    EditText tv_number;

    /**
     * Shows the name returned by the lookup; emptied by the number watcher whenever the number
     * changes, so a name never sits next to a different number.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.img_phonelist)
    ImageView img_phonelist;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Every signer contact read from the local database in init, whichever user saved it; only the
     * ly_del handler changes it after that.
     */
    private List<SignContacts> selectedContacts;

    /**
     * Backs contactAdapter: the entries of selectedContacts whose userIdSelf equals the logged-in
     * user's id. Any removal must be followed by notifyDataSetChanged so the rows and their
     * captured positions stay in step.
     */
    private List<SignContacts> contactList;

    ContactAdapter contactAdapter;

    /**
     * Companies of the last looked-up user; replaced on each successful lookup and passed to the
     * company picker behind tv_company.
     */
    private List<SignPeopleData.EntListBean> entList;

    /**
     * Shared list taken by reference from BaseApplication.signContacts; used only to reject a
     * signer whose userId and entId pair is already in it.
     */
    private List<SignContacts> allContacts;

    @BindView(R.id.ly_del)
    LinearLayout ly_del;

    /**
     * Overwritten in init from the launching intent's "typeCode" extra; "0" and "1" choose
     * different duplicate rules in the tv_right and addSignContact paths.
     */
    private  String typeCode = "1";
    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_add_contacts;
    }

    /**
     * Single ButterKnife click handler for the back button, contact picker, confirm button,
     * company picker, clear-all button and sign toggle, dispatched on view id.
     */
    @OnClick({R.id.img_back, R.id.img_phonelist, R.id.tv_right, R.id.tv_company, R.id.ly_del, R.id.ic_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ic_sign:
                // Flips signType between "1" (toggle-on image) and "0" (toggle-close image). The
                // new value is also written into pendingContact when a lookup has created one, so
                // the returned contact carries the current choice.
                if (signType.equals("1")) {
                    signType = "0";
                    icSign.setImageResource(R.mipmap.ic_toogle_close);
                    if (null != pendingContact) {
                        pendingContact.setSignType(signType);
                    }
                } else if (signType.equals("0")) {
                    signType = "1";
                    icSign.setImageResource(R.mipmap.ic_toogle_on);
                    if (null != pendingContact) {
                        pendingContact.setSignType(signType);
                    }
                }
                break;
            case R.id.img_phonelist:
                // RxPermissions emits a single Boolean that is true only when both CAMERA and
                // READ_CONTACTS are granted; only then is the system contact picker opened with
                // request code 0.
                RxPermissions rxPermission = new RxPermissions(mActivity);
                rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                                } else {
                                    // On denial, a dialog offers to open this app's system
                                    // settings page; the negative button does nothing.
                                    ThemeDialogUtils.showDialog(mActivity, "", "读取手机联系人权限已被关闭，是否设置开启？", new ThemeDialogUtils.ButtonClickListener() {
                                        @Override
                                        public void negativeButton() {

                                        }

                                        @Override
                                        public void positiveButton() {
                                            SettingsUtil.openAppSettings(mActivity, 0);
                                        }
                                    });
                                }
                            }
                        });

                break;
            case R.id.tv_right:
                // isInputValid only passes when the number field is non-blank and a lookup has
                // produced pendingContact.
                if (isInputValid()) {
                    // Company id "-1" is handled here without asking the server about seals; any
                    // other id goes through addSignContact. With typeCode "0", choosing the
                    // logged-in user as signer is rejected before allContacts is scanned.
                    if (pendingContact.getEntId().equals("-1")) {
                        if (typeCode.equals("0")) {
                            if (pendingContact.getUserId().trim().equals(UserPrefs2.getInstance(mActivity).getUserId())) {
                                ToastUtil.getInstance().showShort(mActivity, "签署对象已存在" );
                                return;
                            } else {
                                for (SignContacts sc : allContacts) {
                                    if (sc.getUserId().equals(pendingContact.getUserId())) {
                                        if (sc.getEntId().equals(pendingContact.getEntId())) {
                                            ToastUtil.getInstance().showShort(mActivity, "签署对象已存在" );
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            // For any typeCode other than "0", only the allContacts scan applies:
                            // same userId plus same entId means the signer is already chosen, and
                            // the method returns without a result.
                            for (SignContacts sc : allContacts) {
                                if (sc.getUserId().equals(pendingContact.getUserId())) {
                                    if (sc.getEntId().equals(pendingContact.getEntId())) {
                                        ToastUtil.getInstance().showShort(mActivity, "签署对象已存在" );
                                        return;
                                    }
                                }
                            }
                        }
                        // A user whose isReal is "0" is refused with a toast and the screen stays
                        // open; any other value proceeds to save and return.
                        if ("0".equals(pendingContact.getIsReal())){
                            ToastUtil.getInstance().showShort(mActivity, "该签署人未实名" );
                        }else {
                            ToastUtil.getInstance().showShort(mActivity, "" );
                            if (null != contactList) {
                                // isEqual stays true only if no entry in contactList has the same
                                // phone. For example, with saved phones [A, B] and pending phone B
                                // it becomes false and nothing is inserted, though the contact is
                                // still returned below.
                                boolean isEqual = true;
                                for (int i = 0; i < contactList.size(); i++) {
                                    if (contactList.get(i).getUserPhone().equals(pendingContact.getUserPhone())) {
                                        isEqual = false;
                                    }
                                }
                                if (isEqual) {
                                    DaoUtils.insertSignContacts(pendingContact.getUserName(), pendingContact.getUserPhone(), pendingContact.getUserId(), pendingContact.getSignType(), pendingContact.getUserPic(), pendingContact.getUserIdSelf(), pendingContact.getEntName(), pendingContact.getEntId(), pendingContact.getIsReal());
                                }

                            }
                            // Reuses the launching intent as the result, putting pendingContact
                            // under the "signcontacts" key with result code 0, then closes the
                            // screen.
                            Intent intent = getIntent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("signcontacts", pendingContact);
                            intent.putExtras(bundle);
                            setResult(0, intent);
                            finish();
                        }

                    } else {
                        addSignContact();
                    }

                }
                break;

            case R.id.tv_company:
                // Shows a picker over entList from the last lookup and displays the choice in
                // tv_company.
                PickerUtil.showEntPicker(mActivity, entList, tv_company, "");
                break;
            case R.id.ly_del:
                // Clears the stored signer contacts through DaoUtils, then both in-memory lists,
                // then redraws the now-empty list.
                DaoUtils.clearSignContacts();
                selectedContacts.clear();
                contactList.clear();
                contactAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Signer built by the latest successful lookup; null until then, which isInputValid checks.
     * The sign toggle and RefreshEntEvent change it in place.
     */
    SignContacts pendingContact;

    /**
     * Filled from the picked phone contact; only contactPhone reaches the UI, through tv_number.
     */
    String contactName;
    String contactPhone;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The picked contact's URI is queried for its row, then its
        // phone numbers are queried by contact id.
        if (resultCode == RESULT_OK) {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            contactName = cursor.getString(cursor.getColumnIndex("display_name"));
            String contactId = cursor.getString(cursor.getColumnIndex(""));
            Cursor phone = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + " = ?", new String[]{contactId}, null);

            // Each number is written into tv_number in turn, so the last one stays. Each setText
            // also runs the number watcher, and an 11-character number starts a lookup. A contact
            // with two numbers ends up showing the second.
            while (phone.moveToNext()) {
                contactPhone = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                tv_number.setText(contactPhone);
            }

        }
    }

    /**
     * Registers for EventBus events unless already registered, which onDestroy undoes. It then
     * loads saved contacts, keeps only the current user's, sets up the list and attaches the
     * number watcher.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
        tv_title.setText("");
        img_back.setImageResource(R.mipmap.ic_back);
        tv_right.setText("");
        typeCode = getIntent().getStringExtra("typeCode");

        contactList = new ArrayList<>();
        entList = new ArrayList<>();
        // DaoUtils must be initialised with this context before getSignContactsList is read on the
        // next line.
        DaoUtils.init(this);
        selectedContacts = DaoUtils.getSignContactsList();
        allContacts = BaseApplication.signContacts;
        // Keeps only contacts saved by the logged-in user. With stored contacts owned by users X
        // and Y and Y logged in, only Y's rows are shown.
        for (SignContacts signContacts : selectedContacts) {
            if (signContacts.getUserIdSelf().equals(UserPrefs2.getInstance(mActivity).getUserId())) {
                contactList.add(signContacts);
            }
        }

        if (null != contactList) {
            contactAdapter = new ContactAdapter(mActivity, contactList);
            rvList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvList.setAdapter(contactAdapter);
            rvList.setNestedScrollingEnabled(false);

        }
        tv_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the displayed name so it cannot be confirmed against a number it
                // was not looked up for.
                if (tv_name.getText().toString().trim().length() > 0) {
                    tv_name.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // a full 11-digit mobile number triggers the lookup
                if (s.length() == 11) {
                    querySignUser();
                }
            }
        });
    }

    /**
     * Looks up the signer for the number in tv_number. It sends the method name, the user's token
     * and the mobile number as a signed map, while a progress dialog is shown.
     */
    public  void querySignUser(){
        showDialogProgress("");
        CommonParams params = new CommonParams("", true);
        params.setMethod("com.shuige.flow.searchUserInfo");
        params.map.put("method", params.getMethod());
        params.map.put("token", UserPrefs2.getInstance(mActivity).getToken());
        params.map.put("mobile", tv_number.getText().toString());
        // ApiSignUtils signs the parameter map before the call; BaseTask delivers the parsed
        // SignPeopleData or a failure to the listener below.
        BaseTask<SignPeopleData> task = new BaseTask<>(mActivity, HttpUtil.get_Contract(mActivity).searchUserInfo(ApiSignUtils.signMapParams(params.map)));
        task.handleResponse(new BaseTask.ResponseListener<SignPeopleData>() {
            @Override
            public void onSuccess(SignPeopleData data) {
                dismissDialog();
                // A response with a user name fills pendingContact with the user's details, the
                // current signType and the logged-in user's id as owner. The company defaults to
                // entList's first entry, shown in tv_company.
                if (null != data) {
                    pendingContact = new SignContacts();
                    if (null!=data.getUserInfoDto().getUserName()){
                        pendingContact.setUserName(data.getUserInfoDto().getUserName());
                        pendingContact.setUserPhone(data.getUserInfoDto().getLoginName());
                        pendingContact.setUserPic(data.getUserInfoDto().getUserPic());
                        pendingContact.setUserId(data.getUserInfoDto().getUserId());
                        pendingContact.setIsReal(data.getUserInfoDto().getIsReal());
                        pendingContact.setSignType(signType);
                        pendingContact.setUserIdSelf(UserPrefs2.getInstance(mActivity).getUserId());
                        tv_name.setText(data.getUserInfoDto().getUserName());
                        entList = data.getEntList();
                        if (CollectionUtil.isNotEmpty(entList)) {
                            pendingContact.setEntName(entList.get(0).getEntName());
                            pendingContact.setEntId("" + entList.get(0).getEntId());
                            tv_company.setText(entList.get(0).getEntName());
                        }else {
                            // With no companies, pendingContact keeps no entName or entId, and the
                            // toast says the account is bound to no company.
                            ToastUtil.getInstance().showShort(mActivity, "该账号没有绑定企业");
                        }
                    }else {
                        ToastUtil.getInstance().showShort(mActivity, "");
                        tv_number.setText("");
                        tv_name.setText("");
                        tv_company.setText("");
                    }


                } else {
                    ToastUtil.getInstance().showShort(mActivity, "");
                    tv_number.setText("");
                    tv_name.setText("");
                    tv_company.setText("");
                }
            }

            @Override
            public void onFail() {
                dismissDialog();

            }
        });
    }

    /**
     * Asks the server, through checkElecSignet, whether pendingContact's company has the
     * electronic seal service. Only a response of "0" goes on to the duplicate, real-name, save
     * and return steps; any other response shows a toast that the company has not enabled the
     * service.
     */
    public void addSignContact() {
        showDialogProgress("");
        CommonParams params = new CommonParams("", true);
        params.setMethod("com.shuige.flow.checkElecSignet");
        params.map.put("method", params.getMethod());
        params.map.put("", pendingContact.getEntId());

        BaseTask<String> task = new BaseTask<>(mActivity, HttpUtil.get_Contract(mActivity).checkElecSignet(ApiSignUtils.signMapParams(params.map)));
        task.handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                if ("0".equals(data)) {
                    // With typeCode "1", the logged-in user signing for their own company
                    // (UserPrefs entId and UserPrefs2 userId, both trimmed) is rejected first,
                    // then the allContacts pair scan runs.
                    if (typeCode.equals("1")) {
                        if (pendingContact.getEntId().trim().equals(UserPrefs.getEntId().trim()) && pendingContact.getUserId().trim().equals(UserPrefs2.getInstance(mActivity).getUserId())) {
                            ToastUtil.getInstance().showShort(mActivity, "签署对象已存在" );
                            return;
                        } else {
                            for (SignContacts signContacts : allContacts) {
                                if (signContacts.getUserId().equals(pendingContact.getUserId())) {
                                    if (signContacts.getEntId().equals(pendingContact.getEntId())) {
                                        ToastUtil.getInstance().showShort(mActivity, "签署对象已存在" );
                                        return;
                                    }
                                }
                            }
                        }
                        // Unlike the first branch, the real-name refusal returns here, so no
                        // result is set and the screen stays open.
                        if ("0".equals(pendingContact.getIsReal())){
                            ToastUtil.getInstance().showShort(mActivity, "该签署人未实名" );
                            return;
                        }else {
                            ToastUtil.getInstance().showShort(mActivity, "" );
                            if (null != contactList) {
                                boolean isEqual = true;
                                for (int i = 0; i < contactList.size(); i++) {
                                    if (contactList.get(i).getUserPhone().equals(pendingContact.getUserPhone())) {
                                        isEqual = false;
                                    }
                                }
                                if (isEqual) {
                                    DaoUtils.insertSignContacts(pendingContact.getUserName(), pendingContact.getUserPhone(), pendingContact.getUserId(), pendingContact.getSignType(), pendingContact.getUserPic(), pendingContact.getUserIdSelf(), pendingContact.getEntName(), pendingContact.getEntId(), pendingContact.getIsReal());
                                }
                            }
                        }

                        // Result is returned in the same way as the confirm button: the launching
                        // intent carries pendingContact under "signcontacts" with result code 0.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("signcontacts", pendingContact);
                        intent.putExtras(bundle);
                        setResult(0, intent);
                        finish();

                    } else {


                        // Other typeCode values skip the own-company check and apply only the
                        // allContacts userId/entId scan.
                        for (SignContacts signContacts : allContacts) {
                            if (signContacts.getUserId().equals(pendingContact.getUserId())) {
                                if (signContacts.getEntId().equals(pendingContact.getEntId())) {
                                    ToastUtil.getInstance().showShort(mActivity, "签署对象已存在" );
                                    return;
                                }
                            }
                        }
                        if ("0".equals(pendingContact.getIsReal())){
                            ToastUtil.getInstance().showShort(mActivity, "该签署人未实名" );
                            return;
                        }else {
                            ToastUtil.getInstance().showShort(mActivity, "" );

                            if (null != contactList) {
                                boolean isEqual = true;
                                for (int i = 0; i < contactList.size(); i++) {
                                    if (contactList.get(i).getUserPhone().equals(pendingContact.getUserPhone())) {
                                        isEqual = false;
                                    }
                                }
                                if (isEqual) {
                                    DaoUtils.insertSignContacts(pendingContact.getUserName(), pendingContact.getUserPhone(), pendingContact.getUserId(), pendingContact.getSignType(), pendingContact.getUserPic(), pendingContact.getUserIdSelf(), pendingContact.getEntName(), pendingContact.getEntId(), pendingContact.getIsReal());
                                }

                            }

                        }
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("signcontacts", pendingContact);
                        intent.putExtras(bundle);
                        setResult(0, intent);
                        finish();
                    }
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "该用户所选企业还未开通电子印章服务" );
                }
            }

            @Override
            public void onFail() {
                // A failed request shows a "failed to add signer" toast and leaves the screen
                // open.
                ToastUtil.getInstance().showShort(mActivity, "添加签署人失败" );
                dismissDialog();

            }


        });
    }

    /**
     * Receives company changes posted through EventBus and writes the new name and id into
     * pendingContact, which a lookup must already have created. tv_company is not updated here.
     */
    @Subscribe
    public void onEventMainThread(RefreshEntEvent event) {
        if (event != null){
            pendingContact.setEntName(event.getEntName());
            pendingContact.setEntId(event.getEntId());
        }

    }

    /**
     * Blank or spaces-only numbers fail with a "please add a contact" toast. A number with no
     * completed lookup fails with a separate toast. Only when both checks pass does the confirm
     * handler go further.
     */
    public boolean isInputValid() {
        if (tv_number.getText().toString().trim().length() == 0) {
            ToastUtil.getInstance().showShort(mActivity, "请添加联系人");
            return false;
        } else if (pendingContact == null) {
            ToastUtil.getInstance().showShort(mActivity, "");
            return false;
        }

        return true;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * Renders contactList with the sign_contacts_item layout; each row offers delete and
     * tap-to-refill.
     */
    class ContactAdapter extends BaseRecyclerAdapter<SignContacts> {

        private ImageLoader imageLoader;

        public ContactAdapter(Context context, List<SignContacts> list) {
            super(context, R.layout.sign_contacts_item, list);
        }

        /**
         * Hides the status and company views and shows the avatar from the server (token appended
         * as a query parameter) or a default head image.
         */
        @Override
        protected void convert(ViewHolder holder, final SignContacts bean, final int position) {
            holder.setText(R.id.tv_name, bean.getUserName());
            holder.setText(R.id.tv_phone, bean.getUserPhone());
            holder.setVisibility(R.id.tv_status, View.GONE);
            holder.setVisibility(R.id.tv_company, View.GONE);

            holder.setImageResource(R.id.iv_dele, R.mipmap.ic_sign_delete);
            ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
            TextView tv_imgname = (TextView) holder.getView(R.id.tv_imgname);
            if (null != bean.getUserPic()) {
                tv_imgname.setVisibility(View.GONE);
                loadImage(iv_head, AppConfig.baseUrl + bean.getUserPic() + "?token=" + UserPrefs2.getInstance(mActivity).getToken());
            } else {
                tv_imgname.setVisibility(View.GONE);
                iv_head.setImageResource(R.mipmap.ic_head_default);
            }
            holder.setOnClickListener(R.id.iv_dele, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the stored row by its database id and the list entry by the position
                    // captured at bind time. The full notifyDataSetChanged rebinds every row, so
                    // positions captured by other rows are refreshed.
                    DaoUtils.deleteSignContacts(bean.getId());
                    contactList.remove(position);
                    notifyDataSetChanged();
                }
            });

            holder.setOnClickListener(R.id.ly_parent, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the number first runs the watcher, which clears tv_name, so the name
                    // must be set afterwards. An 11-character phone also starts a fresh lookup
                    // that rebuilds pendingContact.
                    tv_number.setText(bean.getUserPhone());
                    tv_name.setText(bean.getUserName());
                    // Restores the saved contact's sign choice into signType and the toggle image;
                    // values other than "1" or "0" leave both unchanged.
                    if (bean.getSignType().equals("1")) {
                        signType = "1";
                        icSign.setImageResource(R.mipmap.ic_toogle_on);
                    } else if (bean.getSignType().equals("0")) {
                        signType = "0";
                        icSign.setImageResource(R.mipmap.ic_toogle_close);
                    }
                }
            });

        }

        /**
         * Uses the default head image while loading, for empty URLs and on failure, and caches in
         * memory and on disk. RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. Universal
         * Image Loader ignores init calls after the first, so repeating it on every row has no
         * further effect.
         */
        public void loadImage(ImageView imageView, String imgUrl) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.ic_head_default)
                    .showImageForEmptyUri(R.mipmap.ic_head_default)
                    .showImageOnFail(R.mipmap.ic_head_default)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(mActivity));
            imageLoader.displayImage(imgUrl, imageView, options);
        }
    }

    /**
     * Current sign choice, "1" or "0", starting at "1" to match the toggle-on state; copied into
     * pendingContact at lookup time and whenever the toggle is tapped.
     */
    private String signType = "1";

    @BindView(R.id.ic_sign)
    ImageView icSign;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

}
