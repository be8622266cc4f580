/*
 * Lets the user name a document, review its page thumbnails and collect signers, then sends
 * everything to a remote saveSignerOnce call. init reads a SignTemplates bean and a checkId from
 * the intent, fills a horizontal thumbnail list and prefills the sender and file-name fields.
 * Signers come back one at a time from OnlyAddContactsActivity through onActivityResult into
 * contactsList, which the static selectedContacts also exposes while that screen is open. The
 * right header button validates the name, serializes contactsList into signersJson and posts the
 * request; a non-null response opens OnlyNewSignDetailStampActivity with the result and the same
 * checkId.
 */
package com.example.onlyrunone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.onlybean.PicRequstBean;
import com.example.onlyrunone.onlybean.SignTemplates;
import com.example.onlyrunone.utils.ApiClient;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import de.hdodenhof.circleimageview.CircleImageView;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.SignContacts;

public class OnlyPactSignActivity extends BaseActivity {
    @BindView(R.id.ic_sign)
    ImageView ic_sign;
    @BindView(R.id.tv_file_name)
    EditText tv_file_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_add_person)
    TextView tv_add_person;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.layout_is_sign)
    LinearLayout layout_is_sign;
    @BindView(R.id.tv_addnew)
    TextView tv_addnew;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    /**
     * Template passed in under "pactbean". It supplies the pdf path, the pages, the sender info
     * and the file name.
     */
    private SignTemplates template;
    /**
     * Signers chosen so far, in the order they were added. It backs ContactsAdapter and is
     * serialized by buildSignersJson.
     */
    private List<SignContacts> contactsList;
    /**
     * JSON array text sent as the "signers" parameter. It is rebuilt from contactsList before each
     * save and replaced by an empty string when there are no signers.
     */
    private String signersJson = "[";
    /**
     * Toggle state of the ic_sign icon, holding "0" or "1".
     */
    private String icSignState = "0";
    private List<String> selectedNames;
    private List<String> pendingNames;
    private int selectedIndex = -1;
    private int currentStep;
    private Bundle extrasBundle;

    List<SignTemplates.SignDocumentPagesBean> signDocumentPages;
    ContactsAdapter contactsAdapter;
    private DocPagesAdapter docPagesAdapter;
    /**
     * Full-size page paths in the same order as signDocumentPages, so a thumbnail's adapter
     * position indexes the matching page in the image pager.
     */
    ArrayList<String> docPaths;
    String docsJson;
    String pathsJson;
    /**
     * Sent as "pdfPath"; it stays empty when the template has no pdf path.
     */
    private String pdfPath = "";
    /**
     * Read from the extras and passed unchanged to the next screen.
     */
    private String checkId;
    /**
     * Points at contactsList itself while the add-contacts screen is open, so that screen sees the
     * same list. onDestroy clears it.
     */
    public static List<SignContacts> selectedContacts = null;
    /**
     * Set to the most recently initialised instance in init.
     */
    public static OnlyPactSignActivity instance = null;

    @Override
    public void init(Bundle savedInstanceState) {
        // Registers with the application's activity list before any view setup.
        BaseApplication.getInstance().addActivity(this);
        instance = this;
        docPaths = new ArrayList<>();
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("签发");
        text_right.setText("下一步");
        contactsList = new ArrayList<>();
        selectedNames = new ArrayList<>();
        tv_next.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        pendingNames = new ArrayList<>();
        pendingNames.add("");
        currentStep = 1;
        // contactsList is the adapter's own data, so later adds and removes need only a notify
        // call to show.
        contactsAdapter = new ContactsAdapter(mActivity, contactsList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(contactsAdapter);
        rvList.setNestedScrollingEnabled(false);
        layout_is_sign.setVisibility(View.GONE);
        extrasBundle = getIntent().getExtras();
        if (extrasBundle != null) {
            template = (SignTemplates) extrasBundle.getSerializable("pactbean");
            checkId = extrasBundle.getString("checkId");
            if (template != null) {
                if (template.getPdfPath() != null) {
                    pdfPath = template.getPdfPath();
                }
                if (template.getSignDocumentPages() != null) {
                    signDocumentPages = template.getSignDocumentPages();
                    if (signDocumentPages != null) {
                        // The adapter is created before docPaths is filled. Rows bind later, on
                        // layout, by which time the loop below has already run.
                        initDocumentList();
                        docsJson = "[";
                        pathsJson = "[";
                        if (signDocumentPages.size() > 0) {
                            // Example: two pages with thumbs t1, t2 and paths p1, p2 give docPaths
                            // [p1, p2] and pathsJson [{"path":"p1"},{"path":"p2"}] once the
                            // trailing comma is cut. Values are concatenated as they are, with no
                            // escaping.
                            for (int i = 0; i < signDocumentPages.size(); i++) {
                                docPaths.add(signDocumentPages.get(i).getDocPath());
                                docsJson += "{\"docThumbPath\":\"" + signDocumentPages.get(i).getDocThumbPath() + "\",\"docPath\":\""
                                        + signDocumentPages.get(i).getDocPath() + "\"},";
                                pathsJson += "{\"path\":\"" + signDocumentPages.get(i).getDocPath() + "\"},";
                            }
                            // Replaces the last character, the comma left by the final loop pass,
                            // and then closes the array. This runs only for a non-empty page list;
                            // with no pages both strings stay "[".
                            StringBuffer sbAdd = new StringBuffer(docsJson);
                            sbAdd.replace(docsJson.length() - 1, docsJson.length(), "");
                            docsJson = sbAdd.toString() + "]";
                            StringBuffer sbAdd2 = new StringBuffer(pathsJson);
                            sbAdd2.replace(pathsJson.length() - 1, pathsJson.length(), "");
                            pathsJson = sbAdd2.toString() + "]";
                        }
                    }
                }
                if (template.getPostUserRes() != null) {
                    tv_name.setText(template.getPostUserRes().getUserName());
                    tv_phone.setText(template.getPostUserRes().getMobile());
                }
                if (template.getCloudFiles() != null) {
                    tv_file_name.setText(template.getCloudFiles().getFileName());
                }
            }
        }
        // For these five checkId values the add-signer button starts hidden; any other value shows
        // it.
        if (checkId.equals("257") || checkId.equals("258") || checkId.equals("259") || checkId.equals("260") || checkId.equals("262")) {
            tv_add_person.setVisibility(View.GONE);
        } else {
            tv_add_person.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_sign_pact_pic;
    }

    private void initDocumentList() {
        docPagesAdapter = new DocPagesAdapter(mActivity, signDocumentPages);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(docPagesAdapter);
    }

    /**
     * Lists the chosen signers with name, phone and a status icon, and lets each row be deleted.
     */
    class ContactsAdapter extends BaseRecyclerAdapter<SignContacts> {

        public ContactsAdapter(Context context, List<SignContacts> mDatas) {
            super(context, R.layout.sign_contacts_item, mDatas);
        }


        @Override
        protected void convert(ViewHolder holder, final SignContacts t, final int position) {
            holder.setText(R.id.tv_name, t.getUserName());
            holder.setText(R.id.tv_phone, t.getUserPhone());
            ImageView ivState = (ImageView) holder.getView(R.id.iv_state);
            // signType "0" shows the ic_sqs icon and any other value shows ic_no_sign. The same
            // value is sent as optType in signersJson.
            if (t.getSignType().equals("0")) {
                ivState.setImageResource(R.mipmap.ic_sqs);
            } else {
                ivState.setImageResource(R.mipmap.ic_no_sign);
            }
            holder.setOnClickListener(R.id.iv_dele, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row binds. notifyDataSetChanged rebinds every
                    // row, so the remaining rows get fresh positions after the shift. signersJson
                    // is rebuilt at once so it matches the shorter list.
                    contactsList.remove(position);
                    notifyDataSetChanged();
                    buildSignersJson();
                    // Once the last signer is removed the two add buttons swap back, reversing
                    // what onActivityResult does.
                    if (contactsList.size() == 0) {
                        tv_addnew.setVisibility(View.GONE);
                        tv_add_person.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Horizontal strip of the template's page thumbnails. Tapping one opens all pages at full
     * size, starting at that page.
     */
    class DocPagesAdapter extends BaseRecyclerAdapter<SignTemplates.SignDocumentPagesBean> {

        public DocPagesAdapter(Context context, List<SignTemplates.SignDocumentPagesBean> mDatas) {
            super(context, R.layout.item_sign_pact_img, mDatas);
        }


        @Override
        protected void convert(ViewHolder holder, final SignTemplates.SignDocumentPagesBean t, final int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.item_grida_image);
            ImageLoadUtil.loadImage(mContext, t.getDocThumbPath(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes docPaths rather than thumbnail paths, so the pager shows full-size
                    // pages.
                    openImagePager(position, docPaths);
                }
            });
        }
    }

    /**
     * ImagePagerActivity gets the path list under "image_urls" and the start index under
     * "image_index".
     */
    protected void openImagePager(int position, ArrayList<String> list) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", list);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    @OnClick({R.id.layout_return, R.id.text_right, R.id.ic_sign, R.id.tv_addnew, R.id.tv_add_person, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            // Validation runs first because validateFileName empties signersJson. buildSignersJson
            // then rebuilds it before saveSigners reads it.
            case R.id.text_right:
                if (validateFileName()) {
                    buildSignersJson();
                    saveSigners();
                }
                break;
            case R.id.ic_sign:
                // Flips between "0" and "1" and swaps the icon to match.
                if (icSignState.equals("0")) {
                    icSignState = "1";
                    ic_sign.setImageResource(R.mipmap.ic_btnclose);
                } else if (icSignState.equals("1")) {
                    icSignState = "0";
                    ic_sign.setImageResource(R.mipmap.ic_openmessage);
                }
                break;
            // Both add buttons share contactsList through selectedContacts and use request code
            // 1000, which onActivityResult matches.
            case R.id.tv_add_person:
                selectedContacts = contactsList;
                startActivityForResult(new Intent(this, OnlyAddContactsActivity.class), 1000);
                break;
            case R.id.tv_addnew:
                selectedContacts = contactsList;
                Intent intent = new Intent(this, OnlyAddContactsActivity.class);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    /**
     * Returns false and shows a toast when the trimmed name is empty, for example "   ". It clears
     * signersJson in either case.
     */
    public boolean validateFileName() {
        signersJson = "";
        boolean valid = true;
        if (tv_file_name.getText().toString().trim().length() == 0) {
            showToast("请输入文件名称");
            valid = false;
        }
        return valid;
    }

    /**
     * Example: one contact with phone t1, id u1 and signType 0 gives
     * [{"tel":"t1","userId":"u1","optType":"0"}]. With no contacts the string is left as "[",
     * which saveSigners replaces.
     */
    private void buildSignersJson() {
        signersJson = "[";
        if (contactsList.size() > 0) {
            for (int i = 0; i < contactsList.size(); i++) {
                signersJson += "{\"tel\":\"" + contactsList.get(i).getUserPhone() + "\",\"userId\":\""
                        + contactsList.get(i).getUserId() + "\",\"optType\":\"" + contactsList.get(i).getSignType() + "\"},";
            }
            StringBuffer sbAdd = new StringBuffer(signersJson);
            sbAdd.replace(signersJson.length() - 1, signersJson.length(), "");
            signersJson = sbAdd.toString() + "]";
        }
    }

    /**
     * Shows a progress dialog, then posts the signers, the pdf path, the trimmed file name and the
     * user token to saveSignerOnce, after SignUtils.addSignature signs the parameter map.
     * showSignResult closes the dialog on success and onFail closes it on failure.
     */
    private void saveSigners() {
        showDialogProgress(saveStr);
        // No signers means an empty signers parameter, not the unclosed "[" left by
        // buildSignersJson.
        if (contactsList.size() == 0) {
            signersJson = "";
        }
        RequestBean requestBean = new RequestBean("1.0.0", true);
        requestBean.setMethod("com.shuige.signature.saveSignerOnce");
        requestBean.map.put("method", "com.shuige.signature.saveSignerOnce");
        requestBean.map.put("signers", signersJson);
        requestBean.map.put("pdfPath", pdfPath);
        requestBean.map.put("name", tv_file_name.getText().toString().trim());
        requestBean.map.put("token", UserPrefs.getToken());
        new BaseTask<PicRequstBean.DataBean>(OnlyPactSignActivity.this, ApiClient.providePrimary(OnlyPactSignActivity.this)
                .saveSignerOnce(SignUtils.addSignature(requestBean.map))).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                PicRequstBean.DataBean dataBean = (PicRequstBean.DataBean) data;
                showSignResult(dataBean);
            }

            @Override
            public void onFail() {
                // Skips the dismiss when the activity is already finishing.
                if (!isFinishing()) {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Closes the dialog. When the response carries data, opens the stamp detail screen with it
     * under "picbean" plus the checkId; a null result only closes the dialog.
     */
    private void showSignResult(PicRequstBean.DataBean data) {
        dismissDialog();
        if (data != null) {
            Intent intent = new Intent(mActivity, OnlyNewSignDetailStampActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("picbean", data);
            extras.putString("checkId", checkId);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on request code 1000 whenever an intent comes back: it reads the contact from
        // "signcontacts" and appends it to the list.
        if (requestCode == 1000) {
            if (data != null) {
                Bundle extras = data.getExtras();
                SignContacts bean = (SignContacts) extras.getSerializable("signcontacts");
                contactsList.add(bean);
                contactsAdapter.notifyDataSetChanged();
                // With at least one signer, tv_addnew replaces tv_add_person.
                if (contactsList.size() > 0) {
                    tv_addnew.setVisibility(View.VISIBLE);
                    tv_add_person.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference to contactsList.
        selectedContacts = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to Umeng analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    public View getReplaceView() {
        return null;
    }
}
