/*
 * Prepares a contract for signing: it loads the contract's page images, shows them with the chosen
 * signers, and then submits either a signing process or a draft. init reads the intent extras and
 * picks one of two load paths. A new upload is polled on a background thread every three seconds
 * until the server returns its image list; a draft is fetched once through loadDraft. Both paths
 * fill flowContracts, imagePaths and contractImageData and clear polling, which validateInput
 * checks before any submit is allowed. Signers come back from the contact picker through
 * onActivityResult, and buildHandlerJson turns them into handlerListJson, which submitContract
 * sends. EventBus events update the signing-object type and template fields; a sealed, non-draft
 * submission measures the first page image and opens the stamp screen.
 */
package com.example.xixincontract.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.util.ClickUtil;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.PickerUtil;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixincontract.bean.ContractData;
import com.example.xixincontract.bean.ContractImageData;
import com.example.xixincontract.bean.ContractSignDetailBean;
import com.example.xixincontract.bean.ContractTypeJsonData;
import com.example.xixincontract.bean.RefreshDicValEvent;
import com.example.xixincontract.bean.RefreshTypeCodeEvent;
import com.example.xixincontract.bean.SelectCgxEvent;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.CentreStore;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.CollectionUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.SignContacts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 合同模板签章页面
 */
public class ContractPactSignActivity extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_imgname)
    TextView tv_imgname;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.ic_sign)
    ImageView ic_sign;
    @BindView(R.id.tv_file_name)
    EditText tv_file_name;
    @BindView(R.id.tv_contract_type)
    TextView tv_contract_type;
    @BindView(R.id.layout_no_sign_person)
    LinearLayout layout_no_sign_person;
    @BindView(R.id.iv_add_person)
    ImageView iv_add_person;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ic_sign_person)
    ImageView ic_sign_person;
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_sort)
    LinearLayout ly_sort;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private FlowImageAdapter flowAdapter;
    /**
     * Kept in the same order as flowContracts, so a tap on adapter position i opens the image
     * pager at the matching path.
     */
    ArrayList<String> imagePaths;//打开合同原图保存地址
    private List<String> placeholders;
    /**
     * Backs contactsAdapter and is shared by reference: ContactsAdapter removes from it by
     * position, and iv_add_person hands the same list to BaseApplication.signContacts before
     * opening the contact picker.
     */
    private List<SignContacts> signContacts;
    ContactsAdapter contactsAdapter;
    //签章文件跳转
    private String sourceState;
    private Bundle intentExtras;
    private String contractId;
    private String fileName;
    private String contractType;
    private String pendingJson = "[";
    //是否需要签章
    private String needSignFlag = "1";
    /**
     * "1" means signers are added and sent in handlerListStr; "0" makes submitContract send an
     * empty handlerListStr whatever signContacts holds.
     */
    private String needSigner = "1";
    /**
     * Set to 2 by ly_dan and to 1 by ly_shun. The value 2 set in init matches the icons init
     * selects.
     */
    private int signOrder;
    @BindView(R.id.img_dan)
    ImageView img_dan;
    @BindView(R.id.img_getwh)
    ImageView img_getwh;
    @BindView(R.id.img_shun)
    ImageView img_shun;
    //轮询状态
    private boolean polling = true;
    //草稿箱合同ID
    private String draftPath = null;
    private String typeState;
    /**
     * Cleared and refilled in place, never reassigned after init, so the list given to
     * FlowImageAdapter and stored in contractImageData stays the same object.
     */
    private List<ContractImageData.FlowContractListBean> flowContracts = null;//可以发送的图片
    /**
     * Options for the tv_sign_type picker. A response replaces them only when it carries a
     * non-empty list, so an empty list leaves the previous options in place.
     */
    private List<ContractImageData.SignObjectTypeBean> signObjectTypes = null;//合同签署对象
    /**
     * init forces this to "0" when UserPrefs reports no enterprise. Otherwise RefreshTypeCodeEvent
     * changes it.
     */
    private String signObjectType = "1";//签署对象类型 0个人  1机构
    /**
     * Comes from RefreshDicValEvent or is parsed from a draft, and is sent as
     * contractTemplateBussinessType. It stays 0 if neither has set it.
     */
    private int templateType;//合同模板类型
    private String commonFlag;//是否常用合同
    private String processCount;//引用次数
    /**
     * Rebuilt by buildHandlerJson. It stays "[" when there are no contacts, but submitContract
     * sends it only when signContacts is non-empty.
     */
    private String handlerListJson = "[";//签章对象数据
    /**
     * Holds the latest image-list response, or one built from a draft. submitContract reads its
     * template id and the stamp screen receives it.
     */
    ContractImageData contractImageData;
    /**
     * contractTypes and contractTypeGroups are parallel lists for the cascade picker. Group i
     * holds the second-level entries of root type i. Both stay empty unless the "state_ht" path
     * loads them.
     */
    private List<ContractTypeJsonData.ChildListBean> contractTypes = new ArrayList<>();
    private List<List<ContractTypeJsonData.ChildListBean>> contractTypeGroups = new ArrayList<>();
    /**
     * Runs after a draft save. It posts SelectCgxEvent, closes every activity tracked by
     * BaseApplication, then this one. The work is sent as a message, so it runs on the handler's
     * looper after the response callback has returned.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventBus.getDefault().post(new SelectCgxEvent());
            BaseApplication.getInstance().finishAllActivities();
            ContractPactSignActivity.this.finish();
        }
    };
    /**
     * Size of the first page image, measured in submitContract. openStampActivity passes both
     * values as strings.
     */
    private int imageWidth, imageHeight;
    private ImageLoader imageLoader;
    /**
     * Recomputed on each tv_next click. It is true when any contact has signType "1".
     */
    private boolean hasSigner = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_pact_sign;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The guard skips a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
        // Registers this screen so that finishAllActivities can close it with the rest.
        BaseApplication.getInstance().addActivity(mActivity);
        imagePaths = new ArrayList<>();
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        signContacts = new ArrayList<>();
        flowContracts = new ArrayList<>();
        signObjectTypes = new ArrayList<>();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        placeholders = new ArrayList<>();
        placeholders.add("");
        img_dan.setImageResource(R.mipmap.ic_sign_select_pre);
        img_shun.setImageResource(R.mipmap.ic_sign_select);
        signOrder = 2;
        contactsAdapter = new ContactsAdapter(mActivity, signContacts);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(contactsAdapter);
        rvList.setNestedScrollingEnabled(false);
        // Without an enterprise, the sign-type picker is disabled and personal signing ("0") is
        // fixed.
        if (!UserPrefs.isHasEnt()) {//没有企业不能选择
            tv_sign_type.setEnabled(false);
            tv_sign_type.setText("");
            signObjectType = "0";
        }
        // With no extras nothing is loaded, and polling stays true, so validateInput keeps
        // refusing submits.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            sourceState = intentExtras.getString(AppConstants.fromFileSignType);
            draftPath = intentExtras.getString("isCaoGao");
            contractId = intentExtras.getString("contractId");
            fileName = intentExtras.getString("fileName");
            contractType = intentExtras.getString("contractType");
            //上方标题
            if ("state_pic".equals(sourceState)) {
                tvHeadmiddle.setText("");
                tv_file_name.setEnabled(false);
                tv_contract_type.setEnabled(false);
            } else if ("state_wifi".equals(sourceState)) {
                tv_file_name.setEnabled(false);
                tvHeadmiddle.setText("");
            } else if ("state_sdc".equals(sourceState)) {
                tv_file_name.setEnabled(false);
                tvHeadmiddle.setText("");
            } else if ("state_ht".equals(sourceState)) {
                loadContractTypes();
                tv_contract_type.setEnabled(false);
                tvHeadmiddle.setText("");
            } else if ("state_yun".equals(sourceState)) {
                tv_file_name.setEnabled(false);
                tvHeadmiddle.setText("");
            }
            //草稿箱
            if (draftPath != null) {
                //草稿箱提示
                tv_file_name.setEnabled(false);
                polling = false;
                progressBar.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(draftPath)) {
                    loadDraft(draftPath);
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "");
                    finish();
                }
            } else {
                if (!TextUtils.isEmpty(fileName)) {
                    tv_file_name.setText(fileName);
                }
                if (!TextUtils.isEmpty(contractType)) {
                    tv_contract_type.setText(contractType);
                }
                // A new upload needs its contractId, because every poll request sends it. Without
                // it the screen shows a toast and closes.
                if (contractId != null) {
                    startPolling();
                } else {
                    polling = false;
                    progressBar.setVisibility(View.GONE);
                    ToastUtil.getInstance().showShort(mActivity, "无效文件,重新上传");
                    finish();
                }
            }
        }
    }

    /**
     * The thread checks polling before each request and sleeps three seconds between requests. The
     * flag is cleared by a non-empty image list, by a fetch failure or by finish, and the thread
     * ends once it has finished its current sleep. An interrupt is only logged and the loop
     * continues.
     */
    private void startPolling() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (polling) {
                    fetchContractImages();
                    try {
                        Thread.sleep(3 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Clearing the flag here also stops the polling thread when the screen is closed by any path.
     */
    @Override
    public void finish() {
        super.finish();
        polling = false;
    }

    /**
     * Requests the contract's page images under contractId with fileBusinessType "4". The
     * parameter map is signed by ApiSignUtils before the call.
     */
    private void fetchContractImages() {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.flow.getContractImageList");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("contractId", contractId);
        commonParams.params.put("fileBusinessType", "4");
        new BaseTask<ContractImageData>(mActivity, HttpUtil.get_Contract(mActivity).getContractImageList(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<ContractImageData>() {
                    @Override
                    public void onSuccess(ContractImageData data) {
                        handleContractImages(data);
                    }

                    public void handleContractImages(ContractImageData data) {
                        if (data != null) {
                            //签署对象列表
                            contractImageData = data;
                            // Only non-empty server lists replace the current values, so a sparse
                            // poll response keeps earlier data.
                            if (CollectionUtil.isNotEmpty(data.getSignObjectTypeList())) {
                                signObjectTypes = data.getSignObjectTypeList();
                            }
                            if (!TextUtils.isEmpty(data.getContractTypeName())) {
                                tv_contract_type.setText(data.getContractTypeName());
                            }
                            // An empty image list means the pages are not ready, so polling
                            // continues and the next cycle asks again.
                            if (CollectionUtil.isNotEmpty(data.getFlowContractList())) {
                                // The first non-empty list ends polling, and then the adapter, the
                                // paths and the user header are filled once.
                                polling = false;
                                imagePaths.clear();
                                flowContracts.clear();
                                flowContracts.addAll(data.getFlowContractList());
                                if (flowContracts != null) {
                                    initFlowAdapter();
                                    if (flowContracts.size() > 0) {
                                        for (int i = 0; i < flowContracts.size(); i++) {
                                            imagePaths.add(flowContracts.get(i).getFilePath());
                                        }
                                    }
                                }
                                refreshUserInfo();
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        progressBar.setVisibility(View.GONE);
                        polling = false;
                        ThemeDialogUtils.showDialog(mActivity, "", "", new ThemeDialogUtils.ButtonClickListener() {
                            @Override
                            public void positiveButton() {
                                polling = false;
                                finish();
                            }

                            @Override
                            public void negativeButton() {

                            }
                        },true);
                    }


                });
    }

    /**
     * Each call builds a fresh horizontal adapter over the shared flowContracts list. It also
     * dismisses any progress dialog still showing.
     */
    private void initFlowAdapter() {
        flowAdapter = new FlowImageAdapter(mActivity, flowContracts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(flowAdapter);
        dismissDialog();
    }

    /**
     * Duplicate check before the signing-object type changes. For "0", it rejects when the current
     * user is already listed with entId "-1"; otherwise it rejects when the current user is listed
     * under the current enterprise. On rejection the label and signObjectType keep their old
     * values.
     */
    @Subscribe
    public void onEventMainThread(RefreshTypeCodeEvent eventData) {
        if (eventData != null) {
            if ("0".equals(eventData.getTypeCode())) {//选择个人
                for (SignContacts contacts : signContacts) {
                    if (contacts.getUserId().equals(UserPrefs2.getInstance(mActivity).getUserId()) && "-1".equals(contacts.getEntId())) {
                        ToastUtil.getInstance().showShort(mActivity, "签署对象已存在");
                        return;
                    }
                }
            } else {//选择机构
                for (SignContacts contacts : signContacts) {
                    if (contacts.getEntId().equals(UserPrefs.getEntId()) && contacts.getUserId().equals(UserPrefs2.getInstance(mActivity).getUserId())) {
                        ToastUtil.getInstance().showShort(mActivity, "签署对象已存在");
                        return;
                    }
                }
            }
            // The label gets the type name plus two spaces, and the code is stored for the request
            // and the contact picker.
            tv_sign_type.setText(eventData.getTypeName() + "  ");
            signObjectType = eventData.getTypeCode();
        }

    }

    /**
     * Takes the chosen template's id, common flag and reference count as they arrive. The id and
     * common flag are later sent by submitContract.
     */
    @Subscribe
    public void onEventMainThread(RefreshDicValEvent eventData) {
        if (eventData != null) {
            templateType = eventData.getId();
            commonFlag = eventData.getIsCommon();
            processCount = eventData.getProcessCount();
        }
    }


    /**
     * With BaseApplication.phoneNumber set, the avatar is loaded from ehViewFileUrl plus that
     * value and the token. Otherwise the avatar text shows the last two characters of the user
     * name: "ABCD" becomes "CD", and a name of two characters or fewer is shown whole. A non-null
     * mobile is also stored through CentreStore.setSendUser.
     */
    public void refreshUserInfo() {
        QueryUserBean userBean = UserInfoStore.getUser(mActivity);
        if (BaseApplication.phoneNumber != null) {
            tv_imgname.setVisibility(View.GONE);
            String imgUrl = AppConfig.ehViewFileUrl + BaseApplication.phoneNumber + "?token=" + UserPrefs2.getInstance(mActivity).getToken();
            loadHeadImage(iv_head, imgUrl);
        } else {
            tv_imgname.setVisibility(View.VISIBLE);
            String imageText = userBean.getData().getUserName().length() <= 2 ? userBean.getData().getUserName() : userBean.getData().getUserName().substring(userBean.getData().getUserName().length() - 2);
            tv_imgname.setText(imageText);
        }
        tv_name.setText(userBean.getData().getUserName());
        tv_phone.setText(userBean.getData().getMobile());
        if (userBean.getData().getMobile() != null) {
            CentreStore.setSendUser(mActivity, userBean.getData().getMobile());
        }
    }

    /**
     * Opens the full-screen pager over the given paths, starting at the tapped position.
     */
    protected void openImagePager(int position, ArrayList<String> imageUrlList) {
        Intent intent = new Intent(mActivity, ImagePagerSealBaoActivity.class);
        intent.putExtra("image_urls", imageUrlList);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Request code 1000 matches the one used by iv_add_person. The returned "signcontacts" entry
     * is appended to the shared list and shown; no duplicate check is made here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && data != null) {
            Bundle extras = data.getExtras();
            SignContacts signContacts1 = (SignContacts) extras.getSerializable("signcontacts");
            signContacts.add(signContacts1);
            contactsAdapter.notifyDataSetChanged();
            if (signContacts.size() > 0) {
            }
        }
    }

    /**
     * Loads a saved draft by its contract id and rebuilds the same state the polling path builds.
     * A null response, a missing contract or file list, or a failure shows "draft invalid" and
     * finishes.
     */
    public void loadDraft(String flow) {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("method", "com.shuige.flow.getcontractPageDetailNew");
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("contractId", flow);//合同列表中的ID
        new BaseTask<ContractSignDetailBean>(this, HttpUtil.get_Contract(this).getContractPageDetail(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<ContractSignDetailBean>() {
                    @Override
                    public void onSuccess(ContractSignDetailBean data) {
                        handleSignDetail(data);
                    }

                    public void handleSignDetail(ContractSignDetailBean data) {
                        restore();
                        if (data == null) {
                            ToastUtil.getInstance().showShort(mActivity, "当前草稿无效");
                            finish();
                        } else {
                            // Both the contract and its file list are required before any field is
                            // filled.
                            if (data.getContract() != null && data.getFileList() != null) {
                                tv_file_name.setText(data.getContract().getContractName());
                                typeState = data.getContract().getTypeState();
                                // Replaces contractId with the server's id, so later submits
                                // target that contract.
                                contractId = data.getContract().getId();
                                if (CollectionUtil.isNotEmpty(data.getSignObjectTypeList())) {
                                    signObjectTypes = data.getSignObjectTypeList();
                                }
                                if (data.getContract().getContractTemplateType() != null) {
                                    templateType = Integer.parseInt(data.getContract().getContractTemplateType());
                                }
                                if (data.getContract().getContractTemplateTypeCommonFlag() != null) {
                                    commonFlag = data.getContract().getContractTemplateTypeCommonFlag();
                                }
                                if (CollectionUtil.isNotEmpty(data.getFileList())) {
                                    polling = false;
                                    imagePaths.clear();
                                    flowContracts.clear();
                                    flowContracts.addAll(data.getFileList());

                                    if (flowContracts != null) {
                                        initFlowAdapter();
                                        if (flowContracts.size() > 0) {
                                            for (int i = 0; i < flowContracts.size(); i++) {
                                                imagePaths.add(flowContracts.get(i).getFilePath());
                                            }
                                        }
                                    }
                                    // Builds the same state the image-list response gives.
                                    // Contract type "0" gets an empty template id, so a later
                                    // submit outside "state_pic" stops in submitContract with a
                                    // toast.
                                    ContractImageData contractImageData = new ContractImageData();
                                    contractImageData.setProcessId(contractId);
                                    contractImageData.setFlowContractList(flowContracts);
                                    if ("0".equals(data.getContract().getContractType())) {
                                        contractImageData.setContractTemplateId("");
                                    } else {
                                        contractImageData.setContractTemplateId(data.getContract().getContractTemplateId());
                                    }

                                    ContractPactSignActivity.this.contractImageData = contractImageData;
                                    refreshUserInfo();
                                    progressBar.setVisibility(View.GONE);
                                    // Any needSignFlag other than "0" is normalized to "1", and
                                    // the toggle icon is set to match.
                                    if (data.getContract() != null && data.getContract().getNeedSignFlag() != null) {
                                        needSignFlag = data.getContract().getNeedSignFlag();
                                        if ("0".equals(needSignFlag)) {
                                            ic_sign.setImageResource(R.mipmap.ic_toogle_close);
                                        } else {
                                            needSignFlag = "1";
                                            ic_sign.setImageResource(R.mipmap.ic_toogle_on);
                                        }
                                    }
                                    // Only process entries with handle type "2", the same node
                                    // type submitContract sends, become signer contacts. The
                                    // adapter is refreshed after each entry.
                                    if (data.getSignProcessList() != null) {
                                        for (ContractSignDetailBean.ProcessListBean processListBean : data.getSignProcessList()) {
                                            if ("2".equals(processListBean.getHandleType())) {
                                                SignContacts contacts = new SignContacts();
                                                contacts.setUserId(processListBean.getHandleUserId());
                                                contacts.setUserPhone(processListBean.getHandleUserPhone());
                                                contacts.setUserName(processListBean.getHandleUserName());
                                                contacts.setSignType(processListBean.getNeedSign() + "");
                                                contacts.setUserPic(processListBean.getHandleUserPic());
                                                contacts.setEntId(processListBean.getHandleUserEntId());
                                                contacts.setEntName(processListBean.getHandleUserEntName());

                                                signContacts.add(contacts);
                                            }

                                            contactsAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // The type label is filled even when the file list is empty, as
                                // long as the contract and the file list object exist.
                                tv_contract_type.setText(data.getContract().getContractTemplateTypeName());
                            } else {
                                ToastUtil.getInstance().showShort(mActivity, "当前草稿无效");
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.getInstance().showShort(mActivity, "当前草稿无效");
                        finish();
                    }
                });

    }

    /**
     * tab "8" saves a draft and "" submits for real. "state_pic" uses the photo endpoint with no
     * file-name or template fields; every other source needs a template id and sends the file name
     * and template type.
     */
    private void submitContract(final String tab) {
        showDialogProgress(saveStr);
        CommonParams commonParams = new CommonParams("", true);
        if ("state_pic".equals(sourceState)) {
            commonParams.setAppId("com.shuige.flow.photoSignProcess");
        } else {
            // Outside the photo path the template id is required. Without one, the dialog closes
            // and the request is never sent.
            if (TextUtils.isEmpty(contractImageData.getContractTemplateId())) {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "");
                return;
            }
            commonParams.setAppId("com.shuige.flow.createDocSignProcess");
            commonParams.params.put("fileName", tv_file_name.getText().toString() + "");//文件名称
            if (commonFlag != null) {
                commonParams.params.put("isCommonType", commonFlag);//是否是常用合同
            }
            commonParams.params.put("contractTemplateBussinessType", templateType + "");//合同类型
        }
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("contractId", contractId);//合同Id
        commonParams.params.put("handleType", "2");//流程节点类型
        commonParams.params.put("needSignFlag", needSignFlag);//是否需要签章 1需要 0  不需要签章
        // handlerListStr is empty when no signers are wanted or none are listed; otherwise it
        // carries the JSON built by buildHandlerJson.
        if (needSigner.equals("0")) {
            commonParams.params.put("handlerListStr", "");//签署人列表
        } else {
            if (signContacts.size() > 0) {
                commonParams.params.put("handlerListStr", handlerListJson);
            } else {
                commonParams.params.put("handlerListStr", "");
            }
        }
        // The tab parameter is sent only for drafts, so a formal submit omits it entirely.
        if ("8".equals(tab)) {//保存草稿箱
            commonParams.params.put("tab", tab);//8保存草稿箱
        }
        commonParams.params.put("signObjectType", signObjectType);//签署对象类型
        commonParams.params.put("needSigner", needSigner);/*  needSigner  是否指定添加签字人 0 不添加  1添加*/
        new BaseTask<ContractData>(mActivity, HttpUtil.get_Contract(mActivity).createSignProcess(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<ContractData>() {
                    @Override
                    public void onSuccess(ContractData data) {
                        handleSubmitResult(data);
                    }

                    // There are three outcomes. A draft closes everything through finishHandler. A
                    // submit without a seal closes everything at once. A sealed submit stores the
                    // returned contract id as processId and moves on to the stamp screen.
                    public void handleSubmitResult(final ContractData data) {
                        dismissDialog();
                        if ("8".equals(tab)) {//保存草稿箱
                            ToastUtil.getInstance().showShort(mActivity, "");
                            finishHandler.sendEmptyMessage(0);
                        } else if ("0".equals(needSignFlag)) {
                            ToastUtil.getInstance().showShort(mActivity, "");
                            BaseApplication.getInstance().finishAllActivities();
                            finish();
                        } else {
                            contractImageData.setProcessId(data.getContractId() + "");
                            if (contractImageData != null && contractImageData.getFlowContractList() != null) {
                                // Only the first image with a non-empty path is measured, because
                                // the return after starting its load ends the loop. The stamp
                                // screen opens only when both measured sides are positive; a
                                // failed load leaves this screen as it is.
                                for (ContractImageData.FlowContractListBean listBean : contractImageData.getFlowContractList()) {
                                    if (TextUtils.isEmpty(listBean.getFilePath())) {
                                        continue;
                                    }
                                    String url = listBean.getFilePath();
                                    ImageLoadUtil.loadImageWithSize(mActivity, url, img_getwh, new ImageLoadUtil.SizeCallback() {
                                        @Override
                                        public void onSizeReady(int width, int height) {
                                            if (height > 0 && width > 0) {
                                                imageWidth = width;
                                                imageHeight = height;
                                                openStampActivity(contractImageData);
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed() {

                                        }
                                    });
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        if (!mActivity.isFinishing()) {
                            dismissDialog();
                        }
                    }
                });
    }

    /**
     * Called only for "state_ht". An empty type tree or a failed request shows the no-permission
     * toast and finishes, because no contract type could be chosen.
     */
    private void loadContractTypes() {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.flow.contractTypeTree");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        new BaseTask<ContractTypeJsonData>(mActivity, HttpUtil.get_Contract(mActivity).getContractTypeTree(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<ContractTypeJsonData>() {
                    @Override
                    public void onSuccess(ContractTypeJsonData data) {
                        handleContractTypes(data);
                    }

                    public void handleContractTypes(ContractTypeJsonData data) {
                        if (CollectionUtil.isEmpty(data.getChildList())) {//没有合同类型可用
                            ToastUtil.getInstance().showShort(mActivity, "您暂无任何合同类型的使用权限，请联系系统管理员");
                            finish();
                        } else {
                            buildContractTypeTree(data.getChildList());
                        }
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.getInstance().showShort(mActivity, "您暂无任何合同类型的使用权限，请联系系统管理员");
                        finish();
                    }
                });
    }

    /**
     * For each root type, a group is built for the picker's second column. A root without children
     * gets one blank entry with id 0. A root with children gets copies of them, led by a blank
     * entry with id -1: children X and Y give [header(-1), X, Y]. Groups are appended to whatever
     * contractTypeGroups already holds.
     */
    private void buildContractTypeTree(List<ContractTypeJsonData.ChildListBean> rootLevelTypes) {
        contractTypes = rootLevelTypes;
        if (CollectionUtil.isNotEmpty(rootLevelTypes)) {

            for (int i = 0; i < rootLevelTypes.size(); i++) {
                List<ContractTypeJsonData.ChildListBean> groups = new ArrayList<>();
                if (CollectionUtil.isEmpty(rootLevelTypes.get(i).getChildList())) {
                    ContractTypeJsonData.ChildListBean emptyType = new ContractTypeJsonData.ChildListBean();
                    emptyType.setDicName("");
                    emptyType.setId(0);
                    emptyType.setIsCommon("");
                    emptyType.setProcessCount("");
                    groups.add(emptyType);
                } else {
                    for (int j = 0; j < rootLevelTypes.get(i).getChildList().size(); j++) {

                        ContractTypeJsonData.ChildListBean secondLevel = new ContractTypeJsonData.ChildListBean();
                        secondLevel.setDicName(rootLevelTypes.get(i).getChildList().get(j).getDicName());
                        secondLevel.setId(rootLevelTypes.get(i).getChildList().get(j).getId());
                        secondLevel.setIsCommon(rootLevelTypes.get(i).getChildList().get(j).getIsCommon());
                        secondLevel.setProcessCount(rootLevelTypes.get(i).getChildList().get(j).getProcessCount());
                        groups.add(secondLevel);
                    }
                    // inserted at the head of the list
                    ContractTypeJsonData.ChildListBean headerType = new ContractTypeJsonData.ChildListBean();
                    headerType.setDicName("");
                    headerType.setId(-1);
                    headerType.setIsCommon("");
                    headerType.setProcessCount("");
                    groups.add(0, headerType);
                }

                contractTypeGroups.add(groups);
            }


        }
    }

    /**
     * Passes the contract data, the measured image size as strings, and the signing-object type to
     * the stamp screen.
     */
    private void openStampActivity(ContractImageData data) {
        Intent intent = new Intent(mActivity, ContractNewSignDetailStampActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("picbean", data);
        bundle.putString("imageWidth", imageWidth + "");
        bundle.putString("imageHeight", imageHeight + "");
        bundle.putString("typeCode", signObjectType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in init.
        EventBus.getDefault().unregister(mActivity);
    }

    /**
     * Back consumes the key. New contracts ask whether to save a draft: the positive button
     * validates first and saves only valid input, and the negative button closes the screen.
     * Drafts just finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (draftPath == null) {
                ThemeDialogUtils.showDialog(mActivity, "", "是否保存到草稿箱", new ThemeDialogUtils.ButtonClickListener() {

                    @Override
                    public void positiveButton() {
                        if (validateInput()) {
                            buildHandlerJson();
                            submitContract("8");
                        }
                    }

                    @Override
                    public void negativeButton() {
                        finish();
                    }
                });
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ly_dan, R.id.ly_shun, R.id.ic_sign, R.id.ic_sign_person, R.id.iv_add_person, R.id.layout_return, R.id.tv_next, R.id.tv_contract_type, R.id.tv_sign_type})
    public void onClick(View view) {
        switch (view.getId()) {
            // Flips the seal requirement between "1" and "0" and swaps the icon to match.
            case R.id.ic_sign://是否需要签章
                if (needSignFlag.equals("0")) {//不需要签章
                    needSignFlag = "1";
                    ic_sign.setImageResource(R.mipmap.ic_toogle_on);
                } else if (needSignFlag.equals("1")) {
                    needSignFlag = "0";
                    ic_sign.setImageResource(R.mipmap.ic_toogle_close);
                }
                break;
            // Turning signers off ("0") shows the switch as on and the no-signer layout, and hides
            // the add button and list. The contacts already added are kept.
            case R.id.ic_sign_person://是否添加签字人
                if (needSigner.equals("1")) {
                    needSigner = "0";
                    ic_sign_person.setImageResource(R.mipmap.ic_toogle_on);
                    layout_no_sign_person.setVisibility(View.VISIBLE);
                    iv_add_person.setVisibility(View.GONE);
                    rvList.setVisibility(View.GONE);
                } else if (needSigner.equals("0")) {
                    needSigner = "1";
                    ic_sign_person.setImageResource(R.mipmap.ic_toogle_close);
                    layout_no_sign_person.setVisibility(View.GONE);
                    iv_add_person.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                }
                break;
            // The picker gets the live contact list through BaseApplication.signContacts and the
            // current signing-object type. Its result returns through onActivityResult under code
            // 1000.
            case R.id.iv_add_person://添加签字人员
                BaseApplication.signContacts = signContacts;
                Intent intent = new Intent(mActivity, ContractAddContactsActivity.class);
                intent.putExtra("typeCode", signObjectType);//0个人 1机构
                startActivityForResult(intent, 1000);
                break;
            // Unlike the back key, validation runs before the dialog: for a new contract with
            // invalid input, this button does nothing.
            case R.id.layout_return:
                if (draftPath == null) {
                    if (validateInput()) {
                        ThemeDialogUtils.showDialog(mActivity, "", "是否保存到草稿箱", new ThemeDialogUtils.ButtonClickListener() {

                            @Override
                            public void positiveButton() {
                                buildHandlerJson();
                                submitContract("8");//提交草稿
                            }

                            @Override
                            public void negativeButton() {
                                finish();
                            }
                        });
                    }
                } else {
                    finish();
                }
                break;
            // Blocks a submit in which nobody seals. The first test catches signers turned off
            // while the contacts stay listed, which could leave hasSigner true. The second catches
            // the case where no listed contact needs to sign and the initiator does not seal
            // either.
            case R.id.tv_next:
                if (ClickUtil.isNotFastClick()) {//防止多次重复点击
                    if (validateInput()) {
                        hasSigner = false;
                        if (CollectionUtil.isNotEmpty(signContacts)) {
                            for (SignContacts contacts : signContacts) {
                                if (contacts.getSignType().equals("1")) {
                                    hasSigner = true;
                                    break;
                                }
                            }
                        }
                        if (needSigner.equals("0") && needSignFlag.equals("0")) {//不能都不需要签章
                            ToastUtil.getInstance().showShort(mActivity, "发起人或签署人必须有一个需要签章");
                        } else if (!hasSigner && needSignFlag.equals("0")) {//不能都不需要签章
                            ToastUtil.getInstance().showShort(mActivity, "发起人或签署人必须有一个需要签章");
                        } else {
                            checkAndSubmit();

                        }

                    }
                }
                break;
            // The single-row and sequential options only set signOrder and swap which icon is
            // marked selected.
            case R.id.ly_dan://单排
                ToastUtil.getInstance().showShort(mActivity, "");
                signOrder = 2;
                img_dan.setImageResource(R.mipmap.ic_sign_select_pre);
                img_shun.setImageResource(R.mipmap.ic_sign_select);
                break;
            case R.id.ly_shun://顺序
                ToastUtil.getInstance().showShort(mActivity, "");
                signOrder = 1;
                img_dan.setImageResource(R.mipmap.ic_sign_select);
                img_shun.setImageResource(R.mipmap.ic_sign_select_pre);
                break;
            // Uses the tree from buildContractTypeTree. Outside "state_ht" both lists are empty.
            case R.id.tv_contract_type:

                PickerUtil.showCascadePicker(mActivity, tv_contract_type, "", contractTypes, contractTypeGroups);
                break;
            case R.id.tv_sign_type:
                PickerUtil.showSignTypePicker(mActivity, signObjectTypes, tv_sign_type, "");
                break;
        }
    }

    /**
     * With signers wanted, at least one contact is required, and the JSON is rebuilt just before
     * the formal submit.
     */
    private void checkAndSubmit() {
        if (needSigner.equals("1")) {//添加签字人
            if (signContacts.size() <= 0) {
                ToastUtil.getInstance().showShort(mActivity, "请添加签署人");
            } else {
                buildHandlerJson();
                submitContract("");//正式提交
            }
        } else {//没有签字人
            submitContract("");//正式提交
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast: images still loading, blank file
     * name, a "/" in the name, then a blank type label. Only when all pass does it return true.
     */
    public boolean validateInput() {
        boolean isSigner = false;
        pendingJson = "";
        if (polling) {
            ToastUtil.getInstance().showShort(mActivity, "");
        } else if (tv_file_name.getText().toString().trim().length() == 0) {
            ToastUtil.getInstance().showShort(mActivity, "请输入文件名称");
        } else if (tv_file_name.getText().toString().contains("/")) {
            ToastUtil.getInstance().showShort(mActivity, "请输入正确格式的文件名称");
        } else if (tv_contract_type.getText().toString().trim().length() == 0) {
            ToastUtil.getInstance().showShort(mActivity, "请输入合同类型");
        } else {
            isSigner = true;
        }
        return isSigner;
    }

    /**
     * Appends one object per contact with a trailing comma, then drops the final character and
     * closes the array: two contacts give "[{..},{..},]", which becomes "[{..},{..}]". The
     * userName value joins the name, entId and entName with no separator. With no contacts the
     * value stays "[".
     */
    private void buildHandlerJson() {
        handlerListJson = "[";
        if (signContacts.size() > 0) {
            for (int i = 0; i < signContacts.size(); i++) {
                handlerListJson = handlerListJson + "{\"userId\":\"" + signContacts.get(i).getUserId() + "\"," +
                        "\"userName\":\"" + signContacts.get(i).getUserName() + "" + signContacts.get(i).getEntId() + "" + signContacts.get(i).getEntName() + "\"," +
                        "\"userPhone\":\"" + signContacts.get(i).getUserPhone() + "\",\"signType\":\"" + signContacts.get(i).getSignType() + "\"},";
            }
            StringBuffer sb = new StringBuffer(handlerListJson);
            sb = sb.replace(handlerListJson.length() - 1, handlerListJson.length(), "");
            handlerListJson = sb.toString() + "]";
            Log.d("~~~", handlerListJson);
        }
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * The default head image is shown while loading, for an empty URI and on failure, and images
     * are cached in memory and on disk. The loader is initialized on every call before the image
     * is displayed.
     */
    public void loadHeadImage(ImageView img, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_head_default).showImageForEmptyUri(R.mipmap.ic_head_default)
                .showImageOnFail(R.mipmap.ic_head_default).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mActivity));
        imageLoader.displayImage(url, img, options);
    }

    /**
     * Shows each page image. A tap opens the pager at the row's bind position over imagePaths.
     */
    class FlowImageAdapter extends BaseRecyclerAdapter<ContractImageData.FlowContractListBean> {

        public FlowImageAdapter(Context context, List<ContractImageData.FlowContractListBean> data) {
            super(context, R.layout.item_sign_pact_img, data);
        }

        @Override
        protected void convert(ViewHolder holder, ContractImageData.FlowContractListBean model, final int position) {
            ImageView img_item = holder.getView(R.id.item_grida_image);
            ImageLoadUtil.loadImage(mContext, model.getFilePath(), img_item);
            img_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImagePager(position, imagePaths);
                }
            });
        }
    }

    /**
     * Shows each signer's name, phone, company and avatar. The avatar comes from ehViewFileUrl
     * plus userPic and the token, or is the default image when userPic is null. A signType of "1"
     * marks the signer as needing to sign.
     */
    class ContactsAdapter extends BaseRecyclerAdapter<SignContacts> {

        public ContactsAdapter(Context context, List<SignContacts> data) {
            super(context, R.layout.sign_contacts_item, data);
        }

        @Override
        protected void convert(ViewHolder holder, final SignContacts model, final int position) {
            holder.setText(R.id.tv_name, model.getUserName());
            holder.setText(R.id.tv_phone, model.getUserPhone());
            holder.setText(R.id.tv_company, model.getEntName());
            TextView tv_status = holder.getView(R.id.tv_status);
            CircleImageView iv_head = holder.getView(R.id.iv_head);
            if (model.getUserPic() != null) {
                String imgUrl = AppConfig.ehViewFileUrl + model.getUserPic() + "?token=" + UserPrefs2.getInstance(mActivity).getToken();
                loadHeadImage(iv_head, imgUrl);
            } else {
                iv_head.setImageResource(R.mipmap.ic_head_default);
            }
            if (model.getSignType().equals("1")) {
                tv_status.setText("（需要签署）");
                tv_status.setTextColor(getResources().getColor(R.color._268be4));
            } else {
                tv_status.setText("（无需签署）");
                tv_status.setTextColor(getResources().getColor(R.color._777777));
            }
            holder.setOnClickListener(R.id.iv_dele, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time, refreshes the list, and
                    // rebuilds handlerListJson. An empty list brings the add button back.
                    signContacts.remove(position);
                    notifyDataSetChanged();
                    buildHandlerJson();
                    if (signContacts.size() == 0) {//初始化
                        iv_add_person.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}
