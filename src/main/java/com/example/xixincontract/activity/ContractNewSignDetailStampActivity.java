/*
 * Lets a user stamp company seal images onto every page of a contract shown in a vertical pager,
 * then sends the seal positions to the server. init sizes the pager from the page image size and
 * the screen, builds one tag layout per contract page, and creates the seal, move/delete and
 * approver popups before loading certificates and seals. Picking a seal in SignetAdapter adds or
 * retargets a tag view on the current page, and tv_right serialises every tag on every page
 * through buildPositionJson and toPageCoord. When typeCode is "0" the stamp is submitted at once,
 * after face verification if that is enabled; other type codes first pick an approval flow and
 * approvers, with onActivityResult joining the steps by request codes 10003 to 10006. The static
 * NewSignDetailStampActivity.pageScale and selectedIndex are written here and read back by
 * coordinate conversion and by tag long-press handling.
 */
package com.example.xixincontract.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.NewSignDetailStampActivity;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.UserSignCerBean;
import com.example.sealsignbao.util.DensityUtil;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.ScreenUtil;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.realname.FacePublicVerifyActivity;
import com.example.sealsignbao.view.SignDialogHit;
import com.example.sealsignbao.view.SignDialogUtils;
import com.example.sealsignbao.view.VerticalViewPager;
import com.example.xixinaccount.activity.FlowDialogActivity;
import com.example.xixinaccount.activity.SelectApproverActivity;
import com.example.xixinaccount.bean.ApproveBean;
import com.example.xixinaccount.bean.FlowRolesBean;
import com.example.xixinaccount.bean.event.UpdateDataEvent;
import com.example.xixincontract.bean.ContractImageData;
import com.example.xixincontract.bean.UserSignCerBaseBean;
import com.example.xixincontract.bean.UserSignCertificateBean;
import com.example.xixincontract.view.ContractPictureTagLayout;
import com.example.xixincontract.view.ContractPictureTagView;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.SizeUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 合同签署界面 公章签署 多页
 */
public class ContractNewSignDetailStampActivity extends BaseActivity {
    /**
     * Seal id of the seal item picked most recently; it becomes the first part of a tag's image
     * id.
     */
    private String signetId = "";
    /**
     * Index of the page on show, kept current by swipes and by the up and down buttons; it chooses
     * which page layout gets a new tag and which one the delete and move actions work on.
     */
    int currentPage = 0;
    private String processId;
    /**
     * Set by init to true when the pager is sized to the screen width, and false when it is sized
     * to the available height.
     */
    boolean fitByWidth = true;
    private String templateType;
    private String isCommon;
    /**
     * Approval flows from loadFlows; the "pos" that FlowDialogActivity returns indexes into this
     * list.
     */
    private List<FlowRolesBean.ElementsBean> flowList = null;
    private List<FlowRolesBean.ElementsBean.RoleOModelsBean> flowRoles = null;
    /**
     * Roles of the chosen flow. This same list backs ApproverAdapter, so clearing it or adding to
     * it changes the grid directly, and its user ids become approverIds in submitSign.
     */
    private List<FlowRolesBean.ElementsBean.RoleOModelsBean> selectedRoles;
    /**
     * "0" sends the stamp straight to submitSign; any other value goes through flow and approver
     * selection first. Intent extras overwrite this default.
     */
    private String typeCode = "1";
    /**
     * Maps a sign index, as a string, to the tag view that was placed with it.
     */
    Map<String, ContractPictureTagView> currentTagMap;
    /**
     * Gains one entry for each new seal placement and loses the last one on each delete.
     */
    List<Map<String, ContractPictureTagView>> pageTagMaps;
    /**
     * Provider type of the certificate tab that is selected, or of the first certificate by
     * default; it is the middle part of each tag image id and is read back as imgids[1].
     */
    String providerType = null;
    /**
     * Counter that starts at -1 and goes up by one for each new seal placement, so the first tag
     * gets index 0. Tapping a tag reopens the seal popup only when the tag carries this latest
     * index.
     */
    private int currentSignIndex;
    private PopupWindow approverPopup;
    TextView flowNameText;
    /**
     * Position in selectedRoles of the approver slot being edited. An avatar tap sets it, the
     * 10004 result uses it, and choosing a new flow resets it to -1.
     */
    private int approverPosition = -1;
    private ApproveBean.ElementsBean approveElement = null;
    /**
     * Progress dialog shown while submitSign waits for the server.
     */
    Dialog loadingDialog;
    /**
     * Success dialog shown after submission; finishHandler dismisses it before the activity
     * closes.
     */
    Dialog resultDialog;

    RecyclerView signetRecycler;
    RecyclerView approverRecycler;
    SignetAdapter signetAdapter;
    private ApproverAdapter approverAdapter;
    TextView noSignetText;
    /**
     * One inflated page view per flow contract entry, with the list index equal to the page
     * number. The pager serves these same views, and every tag lookup reaches a page's tag layout
     * through findViewById(R.id.pic_layout) on them.
     */
    List<View> pageViews;
    StampPagerAdapter pageAdapter;
    /**
     * Tag last long-pressed; the delete action removes this view.
     */
    private ContractPictureTagView selectedTagView;

    /**
     * Vertical pager that shows pageViews; init sets its size so a page keeps its aspect ratio.
     */
    @BindView(R.id.view_page)
    VerticalViewPager view_page;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.btn_ok)
    Button btn_ok;



    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ly_buttom)
    LinearLayout ly_buttom;
    /**
     * Horizontal seal picker with certificate tabs, used both to add a seal and to swap the image
     * of the latest tag.
     */
    private PopupWindow signPopup;
    /**
     * Small move/delete menu shown next to a long-pressed tag.
     */
    private PopupWindow deletePopup;
    private ContractImageData imageData;
    Bundle intentExtras;
    /**
     * Signing certificates from loadCertificates, in tab order; tab positions index into this
     * list. It must be non-empty before a seal can be added or submitted.
     */
    List<UserSignCerBean> signCerList;
    /**
     * Contract id from the page data. When non-empty it is used for flow loading and approver
     * lookup; otherwise processId is used.
     */
    String contractId;
    /**
     * Set by buildPositionJson to the third image-id part of the last tag it serialises.
     */
    String certificateId;
    /**
     * Id of the flow chosen in FlowDialogActivity; submitSign sends it only when typeCode is not
     * "0".
     */
    String flowId;
    TabLayout certTabLayout;

    /**
     * Seals returned by loadSignets. It is the backing list of SignetAdapter, and each load
     * appends to it.
     */
    private List<UserSignCertificateBean.ListBean> certList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_new_signdetail_stamp;
    }

    /**
     * Sets up the page layout and popups, then starts the two network loads; the popups must exist
     * first because the load callbacks update views that they own.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        intentExtras = getIntent().getExtras();
        pageTagMaps = new ArrayList<>();
        selectedRoles = new ArrayList<>();
        currentTagMap = new HashMap<>();
        signCerList = new ArrayList<>();
        flowList = new ArrayList<>();
        flowRoles = new ArrayList<>();
        // Both indexes are reset so the first placement gets index 0; the static one is shared
        // with NewSignDetailStampActivity and could still hold a value from an earlier screen.
        currentSignIndex = -1;
        NewSignDetailStampActivity.selectedIndex = -1;
        // Registering with the application is what lets finishHandler close this screen along with
        // the others through finishAllActivities.
        BaseApplication.getInstance().addActivity(this);
        //**屏幕基本信息**
        int titleheight = DensityUtil.dpToPx(mActivity, 44);
        // Height available for the page is the screen height less the 44dp title bar.
        int toolbarheight = ScreenUtil.getScreenHeight(this) - titleheight;
        int scrrenwidth = ScreenUtil.getScreenWidth(this);
        //**合同图片基本信息**
        ViewGroup.LayoutParams linearParams = view_page.getLayoutParams();
        int picWidth, picHeight;

        // Page pixel size arrives as strings in the extras. A missing or empty value, or a zero or
        // negative one, falls back to 793 by 1123.
        if (intentExtras != null && !TextUtils.isEmpty(intentExtras.getString("imageWidth"))
                && !TextUtils.isEmpty(intentExtras.getString("imageHeight"))) {
            picWidth = Integer.parseInt(intentExtras.getString("imageWidth"));
            picHeight = Integer.parseInt(intentExtras.getString("imageHeight"));
            if (picWidth <= 0 || picHeight <= 0) {
                picWidth = 793;
                picHeight = 1123;
            }
        } else {
            picWidth = 793;
            picHeight = 1123;
        }

        // Compares the aspect ratio of the page with that of the space available. For example, a
        // 1080 by 1800 space gives 0.6, which is below 793/1123 ≈ 0.706, so the width branch runs:
        // pageScale = 1080/793 ≈ 1.362, and the height = (int)(1080/0.706 + 1) = 1530.
        float picwh = (float) picWidth / picHeight, imgwh;
        imgwh = (float) scrrenwidth / toolbarheight;
        //根据宽或高进行设定适配
        if (imgwh >= picwh) {
            //适配高度
            fitByWidth = false;
            // pageScale is screen pixels per page pixel; toPageCoord divides by it to map tag
            // positions back to page coordinates.
            NewSignDetailStampActivity.pageScale = (float) toolbarheight / picHeight;
            linearParams.height = toolbarheight;
            // Adding 1 before the int cast keeps the size at least the exact scaled value.
            linearParams.width = (int) (toolbarheight * picwh + 1);
            view_page.setLayoutParams(linearParams);
        } else {
            //适配宽度
            fitByWidth = true;
            NewSignDetailStampActivity.pageScale = (float) scrrenwidth / picWidth;
            linearParams.height = (int) (scrrenwidth / picwh + 1);
            linearParams.width = scrrenwidth;
            view_page.setLayoutParams(linearParams);
        }
        certList = new ArrayList<>();
        pageViews = new ArrayList<>();

        //**设置顶部按钮**
        tv_title.setText("");
        tv_right.setText("");
        btn_ok.setVisibility(View.GONE);
        btn_add.setText("");
        btn_add.setVisibility(View.VISIBLE);
        // Created once here and reused by every submitSign call.
        loadingDialog = SignDialogUtils.createLoadingDialog(this);

        if (intentExtras != null) {
            isCommon = intentExtras.getString("isCommon");
            typeCode = intentExtras.getString("typeCode");
            templateType = intentExtras.getString("contractTemplateType");
            // The page data supplies processId, which loadSignets and submitSign send as
            // contractId, and the per-page flow contract list that drives the loop below.
            imageData = (ContractImageData) intentExtras.getSerializable("picbean");
            processId = imageData.getProcessId();
            contractId = imageData.getContractId();
            if (imageData.getFlowContractList() != null) {
                // The offscreen limit equals the page count, so the pager keeps every page
                // attached instead of calling destroyItem on pages scrolled away.
                view_page.setOffscreenPageLimit(imageData.getFlowContractList().size());
                for (int i = 0; i < imageData.getFlowContractList().size(); i++) {
                    View itemView = mInflater.inflate(R.layout.layout_item_contract, null);
                    ContractPictureTagLayout contractPic = (ContractPictureTagLayout) itemView.findViewById(R.id.pic_layout);
                    // Every branch loads the page's file path into that page's tag layout.
                    if ("sign_agin".equals(intentExtras.get("sign_agin"))) {
                        //如果之前已经有盖过章
                        if (imageData.getFlowContractList().get(i).getFilePath() != null) {
                            contractPic.addImage(imageData.getFlowContractList().get(i).getFilePath());
                        } else {
                            contractPic.addImage(imageData.getFlowContractList().get(i).getFilePath());
                        }
                    } else {
                        contractPic.addImage(imageData.getFlowContractList().get(i).getFilePath());
                    }
                    // One listener per page; all of them share the activity's counters and popups,
                    // whatever page the tag is on.
                    contractPic.setMoveLayoutResult(new ContractPictureTagLayout.TagActionListener() {
                        @Override
                        public void onTagAdded(ContractPictureTagView newTag) {
                            btn_ok.setVisibility(View.VISIBLE);
                            btn_add.setVisibility(View.GONE);
                        }

                        @Override
                        public void onTagClicked(ContractPictureTagView newTag) {
                            // Only the most recently placed tag reopens the seal picker, so its
                            // image can be swapped.
                            if (newTag.getSignIndex() == currentSignIndex) {
                                setWindowAlpha(0.5f);
                                signPopup.showAsDropDown(ly_buttom);
                            }
                        }

                        @Override
                        public void onTagLongPressed(ContractPictureTagView newTag) {
                            // Long press works only on the tag whose index matches the shared
                            // selectedIndex.
                            if (newTag.getSignIndex() == NewSignDetailStampActivity.selectedIndex) {
                                newTag.getWidth();
                                selectedTagView = newTag;
                                // A tag whose top is under 200 gets the menu at its own screen
                                // position; lower tags get it 60dp above, so the menu does not
                                // cover the tag.
                                if (newTag.getTopY() < 200) {
                                    int mXY[] = new int[2];
                                    newTag.getLocationOnScreen(mXY);
                                    deletePopup.showAsDropDown(newTag);
                                    deletePopup.showAtLocation(newTag, 0, mXY[0], mXY[1]);
                                } else {
                                    int mXY[] = new int[2];
                                    newTag.getLocationOnScreen(mXY);
                                    deletePopup.showAtLocation(newTag, 0, mXY[0], mXY[1] - DensityUtil.dpToPx(mActivity, 60));
                                }
                                signetAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    pageViews.add(itemView);
                }
            }
        }
        // Success dialog that submitSign shows once the server accepts the stamp.
        if (typeCode.equals("0")) {
            resultDialog = SignDialogHit.createLoadingDialog(this, R.mipmap.ic_sign_suss, "");
        } else {
            resultDialog = SignDialogHit.createLoadingDialog(this, R.mipmap.ic_sign_suss, "");
        }
        // The popups are built before the loads start, because the load callbacks use
        // signetAdapter, noSignetText and certTabLayout, which initSignPopup creates.
        initSignPopup();
        initDeletePopup();
        initApproverPopup();
        initPager();
        // Both loads run at once, and each dismisses the loading dialog when its own reply
        // arrives.
        loadCertificates();
        loadSignets();
    }

    /**
     * Attaches the page adapter and keeps currentPage in step with swipes.
     */
    private void initPager() {
        pageAdapter = new StampPagerAdapter(this);
        view_page.setAdapter(pageAdapter);
        view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });
    }

    /**
     * One handler for the toolbar, page navigation and submit controls.
     */
    @OnClick({R.id.btn_add, R.id.btn_ok, R.id.img_back, R.id.ly_next, R.id.ly_up, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening the seal picker needs at least one certificate; otherwise a toast is shown.
            case R.id.btn_add://添加公章
                if (currentPage >= 0) {
                    if (signCerList.size() > 0) {
                        //添加公章
                        setWindowAlpha(0.5f);
                        signPopup.showAsDropDown(ly_buttom);
                        signetAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.getInstance().showShort(mActivity, "当前用户无可签署证书");
                    }
                }
                break;
            // Confirms the current placement: throttled to once a second, it returns to add mode
            // and resets tag status on every page.
            case R.id.btn_ok://确定
                if (ThrottleTimer.isOneSecondElapsed()) {
                    if (currentSignIndex >= 0) {
                        btn_add.setText("");
                    } else {
                        btn_add.setText("");
                    }
                    btn_add.setVisibility(View.VISIBLE);
                    btn_ok.setVisibility(View.GONE);
                    clearSignTags();
                    pageAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            // Next and previous clamp to the page range, so with 3 pages, next on page 2 stays on
            // page 2.
            case R.id.ly_next:
                currentPage = currentPage < pageViews.size() - 1 ? currentPage + 1 : pageViews.size() - 1;
                view_page.setCurrentItem(currentPage);
                break;
            case R.id.ly_up:
                currentPage = currentPage > 0 ? currentPage - 1 : 0;
                view_page.setCurrentItem(currentPage);
                break;
            // Submit path, throttled to one tap a second.
            case R.id.tv_right:
                if (ThrottleTimer.isOneSecondElapsed()) {
                    // With no tags, buildPositionJson gives "]" (1 character), so a length over 10
                    // means at least one tag was placed.
                    if (buildPositionJson().length() > 10) {
                        if (certList.size() > 0) {
                            if (signCerList.size() > 0) {
                                buildPositionJson();
                                // Type "0" submits straight away, or first runs face verification
                                // (10005) when the face-sign preference is 1 or more; other types
                                // load approval flows by contractId, or by processId when
                                // contractId is empty.
                                if (typeCode.equals("0")) {
                                    if (UserPrefs2.getInstance(this).getFaceSign() < 1) {
                                        submitSign();
                                    } else {
                                        Intent faceIntent = new Intent(mActivity, FacePublicVerifyActivity.class);
                                        faceIntent.putExtra("verify", true);
                                        faceIntent.putExtra("uplou_face", false);
                                        startActivityForResult(faceIntent, 10005);
                                    }

                                } else {
                                    if (!TextUtils.isEmpty(contractId)) {
                                        loadFlows(contractId, "", true);
                                    } else
                                        loadFlows("", processId, false);
                                }
                            } else {
                                // No certificates loaded yet, so they are requested again instead
                                // of submitting.
                                loadCertificates();
                            }
                        }
                    } else {
                        ToastUtil.getInstance().showShort(mActivity, "");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Calls resetTagStatus on the tag layout of every page, not only the current one.
     */
    private void clearSignTags() {
        for (int i = 0; i < pageViews.size(); i++) {
            ContractPictureTagLayout contractTagLayout =
                    (ContractPictureTagLayout) pageViews.get(i).findViewById(R.id.pic_layout);
            contractTagLayout.resetTagStatus();
        }
    }

    /**
     * Requests the seals usable for this contract, sending processId as the contractId parameter.
     */
    public void loadSignets() {//通过合同id获取公章列表
        showLoading();
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("method", "com.shuige.flow.getElecSignetList");
        commonParams.params.put("contractId", processId);
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        new BaseTask<>(this, HttpUtil.get_Contract(this).getElecSignetList(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<UserSignCertificateBean>() {
            @Override
            public void onSuccess(UserSignCertificateBean obj) {
                onSignetsLoaded(obj);
            }

            public void onSignetsLoaded(UserSignCertificateBean certificateBean) {
                dismissDialog();
                // Results are appended to certList, which SignetAdapter displays directly. An
                // empty list hides the recycler, shows the no-seal text, and shows a toast whose
                // wording depends on whether typeCode is "1".
                if (certificateBean != null && certificateBean.getList() != null) {
                    certList.addAll(certificateBean.getList());
                    signetAdapter.notifyDataSetChanged();
                    if (typeCode.equals("1")) {
                        if (certList.size() <= 0) {
                            noSignetText.setVisibility(View.VISIBLE);
                            signetRecycler.setVisibility(View.GONE);
                            ToastUtil.getInstance().showShort(mActivity, "该合同类型未添加企业签章或未添加使用人员");
                        } else {
                            noSignetText.setVisibility(View.GONE);
                            signetRecycler.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (certList.size() <= 0) {
                            noSignetText.setVisibility(View.VISIBLE);
                            signetRecycler.setVisibility(View.GONE);
                            ToastUtil.getInstance().showShort(mActivity, "当前用户无可签署印章");
                        } else {
                            noSignetText.setVisibility(View.GONE);
                            signetRecycler.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "");
                }
            }

            @Override
            public void onFail() {
                dismissDialog();
                restore();
            }
        });
    }

    //获取接口  【签名证书列表】
    public void loadCertificates() {
        // Requests the signing certificates for the current token and builds one tab per
        // certificate.
        showLoading();
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("method", "com.shuige.flow.getCertificateList");
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        new BaseTask<>(this, HttpUtil.get_Contract(this).getCertificateList(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<UserSignCerBaseBean>() {
            @Override
            public void onSuccess(UserSignCerBaseBean obj) {
                onCertificatesLoaded(obj);
            }

            public void onCertificatesLoaded(UserSignCerBaseBean certificateBean) {
                dismissDialog();
                if (certificateBean != null && certificateBean.getList() != null) {
                    // The list is cleared before refilling, so tab positions keep matching
                    // signCerList indexes.
                    signCerList.clear();
                    if (certificateBean.getList().size() > 0) {
                        signCerList.addAll(certificateBean.getList());
                        if (signCerList.size() > 0) {//证书类型
                            // The first certificate's provider type is the default until the user
                            // picks another tab.
                            providerType = signCerList.get(0).getProviderType();
                        }
                        // Only the first tab is added as selected.
                        for (int i = 0; i < signCerList.size(); i++) {
                            if (i == 0) {
                                certTabLayout.addTab(certTabLayout.newTab().setText(signCerList.get(i).getCaName()), true);
                            } else {
                                certTabLayout.addTab(certTabLayout.newTab().setText(signCerList.get(i).getCaName()), false);
                            }
                        }
                    } else {
                        ToastUtil.getInstance().showShort(mActivity, "当前企业无可签署证书");
                    }
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "当前企业无可签署证书");
                }
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    /**
     * Loads the signing flows. The isContractId flag picks which of the two ids is sent, always
     * under the key "contractId".
     */
    public void loadFlows(String contractId, String processId, boolean isContractId) {
        showDialogProgress("");
        flowList.clear();
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("method", "com.shuige.flow.getcontractSigningFlow");
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        // isCommonType and the template business type are sent only when the intent supplied them.
        if (isCommon != null) {
            commonParams.params.put("isCommonType", isCommon);
        }
        if (templateType != null) {
            commonParams.params.put("contractTemplateBussinessType", templateType);
        }
        if (isContractId) {
            commonParams.params.put("contractId", contractId);
        } else {
            commonParams.params.put("contractId", processId);
        }
        new BaseTask<>(this, HttpUtil.get_Contract(this).getContractSigningFlow(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<List<FlowRolesBean.ElementsBean>>() {
            @Override
            public void onSuccess(List<FlowRolesBean.ElementsBean> obj) {
                onFlowsLoaded(obj);
            }

            public void onFlowsLoaded(List<FlowRolesBean.ElementsBean> flowRolesBean) {
                dismissDialog();
                if (flowRolesBean == null) {
                    ToastUtil.getInstance().showShort(mActivity, "暂无审批流程");
                    return;
                }
                // A non-empty result opens FlowDialogActivity with 10003; its reply is handled in
                // onActivityResult. A null or empty result only shows a toast.
                if (flowRolesBean.size() > 0) {
                    flowList = flowRolesBean;
                    Intent it = new Intent(mActivity, FlowDialogActivity.class);
                    it.putExtra("databean", (Serializable) flowList);
                    startActivityForResult(it, 10003);
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "暂无审批流程");
                }
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    /**
     * Every activity started for a result, including those started from the adapters, gets the
     * push-in slide transition.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * Serialises every tag on every page into a JSON array of string-valued objects. Each tag's
     * image id "signetId&providerType&itemId" is split on "&", with the second and third parts
     * joined into certarfactId. Each object ends with a comma, and the last character is then
     * removed; with no tags this removes "[" and the result is just "]".
     */
    private String buildPositionJson() {
        StringBuffer strBfr = new StringBuffer();
        strBfr.append("[");
        for (int i = 0; i < pageViews.size(); i++) {
            ContractPictureTagLayout contractTagLayout =
                    (ContractPictureTagLayout) pageViews.get(i).findViewById(R.id.pic_layout);
            List<ContractPictureTagView> list = contractTagLayout.getAllPictureTagView();
            for (ContractPictureTagView view : list) {
                //签章图片宽高计算
                int width = view.getWidth();
                int page = i;
                // The split expects the three-part id built in SignetAdapter.
                String[] imgids = view.getImgId().split("&");
                // Top uses the tag width less 35dp as its size argument, and left uses the full
                // width; toPageCoord adds half of that size to reach the tag's centre.
                String data = "{\"idx\":\"" + page + "\",\"top\":\"" + toPageCoord(view.getTopY(), width - SizeUtil.dpToPx(mActivity, 35))
                        + "\",\"left\":\"" + toPageCoord(view.getLeftX(), width)
                        + "\",\"signetId\":\"" + imgids[0] + "\",\"certarfactId\":\"" + imgids[1] + "" + imgids[2] + "\",\"signetWidth\":\"" + view.getSignetWidth()
                        + "\",\"signetHeight\":\"" + view.getSignetHeight() + "" + view.getIsQfz() + "\"}";
                strBfr.append(data);
                strBfr.append(",");
                // After the loop this holds the certificate id of the last tag serialised.
                certificateId = imgids[2];
            }
        }
        strBfr.deleteCharAt(strBfr.length() - 1);
        strBfr.append("]");
        return strBfr.toString();
    }

    /**
     * Maps a screen offset to page pixels: half the size, plus the offset, divided by pageScale,
     * plus 1. For example, an offset of 100 with size 120 and scale 1.362 gives (60 + 100) / 1.362
     * = 117.47, truncated to 117, then 118.
     */
    private int toPageCoord(int orig, int imgWidth) {

        int result = imgWidth / 2 + orig;
        // When pageScale is 0 or negative, the value is left in screen pixels.
        if (NewSignDetailStampActivity.pageScale > 0) {
            result = (int) (result / NewSignDetailStampActivity.pageScale);
        }
        result = result + 1;
        return result;
    }

    /**
     * Sends the positions, and for non-"0" types also the flow and approvers, to the signing
     * endpoint.
     */
    public void submitSign() {
        StringBuffer strBfr = new StringBuffer();
        // Approver user ids joined by commas. The approver path calls this only with at least one
        // role, so the trailing comma that deleteCharAt removes is always there.
        for (FlowRolesBean.ElementsBean.RoleOModelsBean rbean : selectedRoles) {
            strBfr.append(rbean.getUserId() + ",");
        }
        String postionjson = buildPositionJson();
        loadingDialog.show();
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("method", "com.shuige.flow.signingFlow");
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("contractId", processId);
        // Type "0" signs with no approval step, so flowId and approverIds are sent only for other
        // types.
        if (!typeCode.equals("0")) {
            commonParams.params.put("flowId", flowId);
            commonParams.params.put("approverIds", strBfr.deleteCharAt(strBfr.length() - 1).toString());
        }
        commonParams.params.put("position", postionjson);
        if (isCommon != null) {
            commonParams.params.put("isCommonType", isCommon);
        }
        if (templateType != null) {
            commonParams.params.put("contractTemplateBussinessType", templateType);
        }
        new BaseTask<>(this, HttpUtil.get_Contract(this).signingFlow(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String obj) {
                onSubmitted(obj);
            }

            // On success the result dialog shows and an update event is posted. After 1000 ms a
            // Timer thread sends a message to finishHandler, which then touches the dialogs on the
            // main thread.
            public void onSubmitted(String s) {
                loadingDialog.dismiss();
                resultDialog.show();
                postContractUpdate();
                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finishHandler.sendEmptyMessage(0);
                    }
                }, 1000);
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * Dims the whole window while a popup is open; each popup's dismiss listener sets it back to
     * 1.0.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Builds the 146dp-tall seal picker: a horizontal list of certList seals with a scrollable row
     * of certificate tabs above it.
     */
    private void initSignPopup() {
        View view = mInflater.inflate(R.layout.pop_contract_usersign_list, null, true);
        signetRecycler = (RecyclerView) view.findViewById(R.id.rv_list);
        noSignetText = (TextView) view.findViewById(R.id.tv_log_no_signet);
        certTabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        certTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        signPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(mActivity, 146), true);
        signPopup.setContentView(view);
        signPopup.setOutsideTouchable(true);
        signPopup.setFocusable(true);
        signPopup.setBackgroundDrawable(new ColorDrawable(0x999999));

        final RecyclerView.RecycledViewPool recycledViewPool = signetRecycler.getRecycledViewPool();
        // Caps the recycled views of view type 0 at 10.
        recycledViewPool.setMaxRecycledViews(0, 10);

        signetAdapter = new SignetAdapter(mActivity, certList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        signetRecycler.setRecycledViewPool(recycledViewPool);
        signetRecycler.setLayoutManager(layoutManager);
        signetRecycler.setAdapter(signetAdapter);
        //popupWindow隐藏时恢复屏幕正常透明度
        signPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        certTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes signCerList, which works because loadCertificates adds
                // the tabs in list order.
                providerType = signCerList.get(tab.getPosition()).getProviderType();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Builds the approver popup: a 4-column grid over selectedRoles, a cancel control and a finish
     * control.
     */
    private void initApproverPopup() {
        View view = mInflater.inflate(R.layout.pop_contract_usersign_lc, null, true);
        approverRecycler = (RecyclerView) view.findViewById(R.id.approver_list);
        TextView cancelIcon = (TextView) view.findViewById(R.id.iv_cancel);
        TextView finishFlow = (TextView) view.findViewById(R.id.tv_finish);
        flowNameText = (TextView) view.findViewById(R.id.tv_name);
        approverPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        approverPopup.setContentView(view);
        approverPopup.setOutsideTouchable(true);
        approverPopup.setFocusable(true);
        approverPopup.setBackgroundDrawable(new ColorDrawable(0x999999));

        final RecyclerView.RecycledViewPool recycledViewPool = approverRecycler.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        approverRecycler.setLayoutManager(new MyGridLayoutManger(this, 4));

        approverAdapter = new ApproverAdapter(mActivity, selectedRoles);
        approverRecycler.setAdapter(approverAdapter);
        approverRecycler.setRecycledViewPool(recycledViewPool);

        //popupWindow隐藏时恢复屏幕正常透明度
        approverPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        // Cancel closes the grid and reopens the flow picker with the same flowList, again under
        // 10003.
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approverPopup.dismiss();
                Intent it = new Intent(mActivity, FlowDialogActivity.class);
                it.putExtra("databean", (Serializable) flowList);
                startActivityForResult(it, 10003);
            }
        });


        // Finish needs at least one role, every one with a chosen user. It then submits directly
        // or starts face verification (10006), and closes the popup either way.
        finishFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ThrottleTimer.isOneSecondElapsed()) {
                    if (selectedRoles.size() > 0) {
                        if (allApproversSelected()) {
                            if (UserPrefs2.getInstance(mActivity).getFaceSign() < 1) {
                                submitSign();
                            } else {
                                Intent faceIntent = new Intent(mActivity, FacePublicVerifyActivity.class);
                                faceIntent.putExtra("verify", true);
                                faceIntent.putExtra("uplou_face", false);
                                startActivityForResult(faceIntent, 10006);
                            }
                            approverPopup.dismiss();
                        } else {
                            ToastUtil.getInstance().showShort(mActivity, "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns false if any role still has a user id of 0 or below. An empty list gives true, which
     * is why the caller checks the size first.
     */
    private boolean allApproversSelected() {
        boolean flowOK = true;
        for (FlowRolesBean.ElementsBean.RoleOModelsBean bean : selectedRoles) {
            if (bean.getUserId() <= 0) {
                flowOK = false;
            }
        }
        return flowOK;
    }

    /**
     * Builds the move/delete menu for a long-pressed tag.
     */
    private void initDeletePopup() {
        //initPopWindow
        View view = mInflater.inflate(R.layout.pop_usersign_del, null, true);
        TextView movebtn = (TextView) view.findViewById(R.id.tv_move);
        TextView deletebtn = (TextView) view.findViewById(R.id.tv_delete);

        deletePopup = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        deletePopup.setContentView(view);
        deletePopup.setOutsideTouchable(true);
        deletePopup.setFocusable(true);
        deletePopup.setBackgroundDrawable(new ColorDrawable(0x999999));

        // Delete removes selectedTagView from the layout of currentPage, so the tag must be on the
        // page being shown. It then drops the last pageTagMaps entry and returns to add mode.
        deletebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ContractPictureTagLayout contractTagLayout =
                            (ContractPictureTagLayout) pageViews.get(currentPage).findViewById(R.id.pic_layout);
                    contractTagLayout.removeTagView(selectedTagView);
                    if (pageTagMaps.size() > 0) {
                        pageTagMaps.remove(pageTagMaps.size() - 1);
                    }
                    currentTagMap.remove(NewSignDetailStampActivity.selectedIndex);
                    deletePopup.dismiss();
                    if (pageTagMaps.size() >= 0) {
                        btn_add.setText("");
                        btn_add.setVisibility(View.VISIBLE);
                        btn_ok.setVisibility(View.GONE);
                    } else {
                        btn_add.setText("");
                        btn_add.setVisibility(View.VISIBLE);
                        btn_ok.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception while changing the page closes the menu and the activity.
                    deletePopup.dismiss();
                    finish();
                }
            }
        });
        // Move tells the current page's tag layout to let the tag be dragged.
        movebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ContractPictureTagLayout contractTagLayout =
                            (ContractPictureTagLayout) pageViews.get(currentPage).findViewById(R.id.pic_layout);
                    contractTagLayout.setMoveView();
                    deletePopup.dismiss();
                } catch (Exception e) {
                    deletePopup.dismiss();
                    finish();
                }
            }
        });
    }

    /**
     * Joins the results of the started screens by request code: 10004 approver chosen, 10003 flow
     * chosen, 10005 and 10006 face verification.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies the chosen person into the role at approverPosition, taking name and picture only
        // when they are present.
        if (requestCode == 10004 && resultCode == RESULT_OK) {
            approveElement = (ApproveBean.ElementsBean) data.getSerializableExtra("elementsBean");
            if (approveElement != null) {
                selectedRoles.get(approverPosition).setRoleUserId(approveElement.getRoleUserId());
                selectedRoles.get(approverPosition).setUserId(approveElement.getUserId());
                if (approveElement.getUserName() != null) {
                    selectedRoles.get(approverPosition).setUserName(approveElement.getUserName());
                }
                if (approveElement.getUserPic() != null) {
                    selectedRoles.get(approverPosition).setUserPicPath(approveElement.getUserPic());
                }
                approverAdapter.notifyDataSetChanged();
            }
        } else
            if (requestCode == 10003 && resultCode == 5) {
                // FlowDialogActivity replies with result code 5 and the chosen index "pos"; an
                // index outside flowList is ignored.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    int pos = bundle.getInt("pos");
                    if (flowList.size() > pos) {
                        if (flowList.get(pos).getRoleList() != null && flowList.get(pos).getRoleList().size() > 0) {
                            flowId = flowList.get(pos).getFlowId() + "";
                            // Choosing a flow replaces the whole role list and resets the edit
                            // position before the approver popup opens at the bottom of the
                            // window.
                            approverPosition = -1;
                            selectedRoles.clear();
                            selectedRoles.addAll(flowList.get(pos).getRoleList());
                            approverAdapter.notifyDataSetChanged();
                            flowNameText.setText(flowList.get(pos).getFlowName());
                            approverPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            ToastUtil.getInstance().showShort(mActivity, "暂无审批流程");
                        }
                    }
                }
            } else if (requestCode == 10005 && data != null) {
                // Both face-verification codes submit only when "result_intent" is true; otherwise
                // they show a toast.
                if (data.getBooleanExtra("result_intent", false)) {
                    submitSign();
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "人脸验证未通过");
                }
            } else if (requestCode == 10006 && data != null) {
                if (data.getBooleanExtra("result_intent", false)) {
                    submitSign();
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "人脸验证未通过");
                }
            }
    }

    /**
     * Created during field initialisation on the main thread, so it runs handleMessage there,
     * which is where the Timer's message must arrive.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (resultDialog != null & resultDialog.isShowing()) {
                resultDialog.dismiss();
            }
            // Closes every activity registered with the application, then this one.
            BaseApplication.getInstance().finishAllActivities();
            finish();
        }
    };

    /**
     * Posts a global EventBus event so that subscribers refresh the contract list.
     */
    private void postContractUpdate() {
        EventBus.getDefault().post(new UpdateDataEvent("update", "ContractList", ""));
    }

    /**
     * Serves the pre-built pageViews instead of inflating pages, so tags stay on their views
     * across page changes.
     */
    public class StampPagerAdapter extends PagerAdapter {
        public StampPagerAdapter(Context context) {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));//删除页卡
        }

        /**
         * Adds the stored view for the page and returns it as the key; isViewFromObject compares
         * by identity against that key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) { //这个方法用来实例化页卡
            container.addView(pageViews.get(position), 0);//添加页卡
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Seal list in the picker. A tap either swaps the image of the unconfirmed latest tag or
     * places a new tag on the current page.
     */
    class SignetAdapter extends BaseRecyclerAdapter<UserSignCertificateBean.ListBean> {

        public SignetAdapter(Context context, List<UserSignCertificateBean.ListBean> datas) {
            super(context, R.layout.sign_stamp_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final UserSignCertificateBean.ListBean item, final int position) {
            ImageView icon = (ImageView) holder.getView(R.id.sign_item_img);
            // The adapter is backed by certList, so certList.get(position) is the bound item.
            ImageLoadUtil.loadImage(mActivity, certList.get(position).getSignetIamge(), icon);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择公章进行盖章
                    //判断当前是否已经创建过公章
                    if (btn_ok.getVisibility() == View.VISIBLE) {
                        // The ok button is visible when a placement is still unconfirmed: the
                        // latest tag keeps its index and only its image and id change.
                        NewSignDetailStampActivity.selectedIndex = currentSignIndex;
                        clearSignTags();
                        signetId = item.getSignetId();
                        ContractPictureTagLayout mContractPictureTagLayout = (ContractPictureTagLayout) pageViews.get(currentPage).findViewById(R.id.pic_layout);
                        mContractPictureTagLayout.setTouchViewImage(item.getSignetIamge(),item.getSignetWidth(),item.getSignetHeight(), signetId + "&" + providerType + "&" + item.getId());
                        signPopup.dismiss();
                    } else {//放签章
                        // A new placement takes the next sign index and adds a tag at (500, 500)
                        // on the current page. The image id is built as
                        // "signetId&providerType&itemId" for buildPositionJson to split.
                        currentSignIndex += 1;
                        NewSignDetailStampActivity.selectedIndex = currentSignIndex;
                        clearSignTags();
                        signetId = item.getSignetId();

                        ContractPictureTagLayout mContractPictureTagLayout = (ContractPictureTagLayout) pageViews.get(currentPage).findViewById(R.id.pic_layout);
                        mContractPictureTagLayout.addTagView(500, 500, signetId + "&" + providerType + "&" + item.getId(), currentSignIndex);
                        mContractPictureTagLayout.setTouchViewImage(item.getSignetIamge(),item.getSignetWidth(),item.getSignetHeight(), signetId + "&" + providerType + "&" + item.getId());

                        // Records the new tag and switches to confirm mode, so the next seal tap
                        // swaps this tag's image instead of adding another tag.
                        currentTagMap.put(currentSignIndex + "", mContractPictureTagLayout.getPictureTagView());
                        pageTagMaps.add(currentTagMap);
                        btn_ok.setVisibility(View.VISIBLE);
                        btn_add.setVisibility(View.GONE);
                        signPopup.dismiss();
                    }
                }
            });
        }
    }


    /**
     * Approver grid over selectedRoles. Tapping an avatar picks a user for that role through
     * SelectApproverActivity.
     */
    public class ApproverAdapter extends BaseRecyclerAdapter<FlowRolesBean.ElementsBean.RoleOModelsBean> {
        private List<FlowRolesBean.ElementsBean.RoleOModelsBean> roleList = null;

        public ApproverAdapter(Context context, List<FlowRolesBean.ElementsBean.RoleOModelsBean> datas) {
            super(context, R.layout.item_approver, datas);
            // Keeps the same list reference the activity edits, so the position checks and role
            // lookups see current data.
            roleList = datas;
        }

        @Override
        protected void convert(ViewHolder holder, final FlowRolesBean.ElementsBean.RoleOModelsBean item, final int position) {
            holder.setText(R.id.tv_person_post, item.getRoleName());
            holder.setImageResource(R.id.img_arrows, R.mipmap.approve_approver_arrow);
            CircleImageView imageView = (CircleImageView) holder.getView(R.id.img_person);
            // The last role hides the arrow that leads to a next step.
            if (position == roleList.size() - 1) {
                holder.setVisibility(R.id.img_arrows, View.INVISIBLE);
            }

            final String imgPath = item.getUserPicPath();
            if (imgPath != null) {
                ImageLoaderUtil.displayCircleImage(imageView, imgPath, mContext, R.mipmap.ic_loginhead);
            } else {
                imageView.setImageResource(R.mipmap.ic_loginhead);
            }
            if (item.getUserName() != null) {
                holder.setText(R.id.tv_person_name, item.getUserName());
            }
            holder.setOnClickListener(R.id.img_person, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the slot being edited for the 10004 result, and passes the role id
                    // with contractId, or processId when contractId is empty.
                    approverPosition = position;
                    Intent it = new Intent(mActivity, SelectApproverActivity.class);
                    it.putExtra("roleid", "" + roleList.get(position).getRoleId());
                    if (!TextUtils.isEmpty(contractId)) {
                        it.putExtra("contract_id", contractId);
                    } else {
                        it.putExtra("contract_id", processId);
                    }
                    ContractNewSignDetailStampActivity.this.startActivityForResult(it, 10004);
                }
            });
        }
    }

}
