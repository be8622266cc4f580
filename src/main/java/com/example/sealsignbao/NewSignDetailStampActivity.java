/*
 * Lets the user stamp a multi-page document and submit the stamp positions for signing. The
 * activity receives a page list in its extras, builds one PictureTagLayout view per page up front
 * and shows them in a vertical pager sized to the screen. It then loads the user's stamps into a
 * horizontal list in a popup. Tapping a stamp places it on the current page, and long-pressing the
 * newest stamp offers move and delete. On submit, every stamp's centre is converted back to
 * page-image pixels and serialised to JSON. Certificate choice, then an SMS captcha check, must
 * come before the upload, and a successful upload closes all tracked activities.
 */
package com.example.sealsignbao;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.SignBean;
import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.bean.UserSignCerBean;
import com.example.sealsignbao.bean.request.SendSignerBean;
import com.example.sealsignbao.util.DensityUtil;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.ScreenUtil;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ChooesCADialog;
import com.example.sealsignbao.view.InputSignPwdDialog;
import com.example.sealsignbao.view.PictureTagLayout;
import com.example.sealsignbao.view.PictureTagView;
import com.example.sealsignbao.view.SendCodeDialog;
import com.example.sealsignbao.view.SignDialogHit;
import com.example.sealsignbao.view.SignDialogUtils;
import com.example.sealsignbao.view.VerticalViewPager;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.baen.CaptchaBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//滚动印章
public class NewSignDetailStampActivity extends BaseActivity {

    /**
     * Vertical pager whose layout width and height are set in init, so each page keeps the aspect
     * ratio of the page image.
     */
    @BindView(R.id.view_page)
    VerticalViewPager view_page;

    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private InputSignPwdDialog signPwdDialog;
    Dialog loadingDialog;
    Dialog successDialog;
    SignStampAdapter signAdapter;

    SignPagerAdapter pagerAdapter;
    RecyclerView signListView;
    /**
     * One prebuilt view per document page, indexed by page number. The pager adapter, the page
     * buttons, buildPositionJson and the stamp callbacks all look up the current page's
     * PictureTagLayout here.
     */
    List<View> pageViews;   //页面集合
    List<Map<String, PictureTagView>> tagMapList;    //  印章
    /**
     * Filled in the stamp list's click handler, keyed by the selectedIndex value as a string, with
     * the tag view just added.
     */
    Map<String, PictureTagView> tagMap;    //  印章
    private List<SignBean> signList;

    private SignatureDocumentBaseBean documentBean;
    @BindView(R.id.ly_buttom)
    LinearLayout ly_buttom;
    /**
     * Set by the long-click callback and consumed by the delete action, which removes this view
     * from the current page's layout.
     */
    private PictureTagView selectedTagView;
    private PopupWindow addPopup;
    private PopupWindow deletePopup;

    private String processId, providerType;
    /**
     * Counter of placed stamps, starting at -1 and raised before each new stamp so the first one
     * gets index 0; deleting lowers it. Only the tag whose signIndex equals it answers tap and
     * long-click popups. It is static, so init resets it for each new screen.
     */
    public static int selectedIndex = -1;
    /** 当前选择的印模ID*/
    private String selectedSignetId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_signdetail_stamp;
    }
    Bundle intentExtras;

    /**
     * Builds everything from the extras before any network call. Order matters here: the popups
     * and the pager adapter must exist before loadSignList, because its callback notifies
     * signAdapter and the page callbacks use addPopup and deletePopup.
     */
    @Override
    public void init(Bundle savedInstanceStat) {
        intentExtras = getIntent().getExtras();
        tagMapList = new ArrayList<>();
        tagMap = new HashMap<>();
        certList = new ArrayList<>();
        selectedIndex = -1;
        BaseApplication.getInstance().addActivity(this);
        // 动态计算ViewPager的高度和宽度
        int titleHeight = DensityUtil.dpToPx(mActivity, 44);
        int windowHeight = ScreenUtil.getScreenHeight(this) - titleHeight;
        int windowWidth = ScreenUtil.getScreenWidth(this);
        ViewGroup.LayoutParams params = view_page.getLayoutParams();
        // 页面图片宽高
        int imageWidth = 793;
        int imageHeight = 1123;
        if(intentExtras != null
                && !TextUtils.isEmpty(intentExtras.getString("imageWidth"))
                && !TextUtils.isEmpty(intentExtras.getString("imageHeight"))){
            imageWidth = Integer.parseInt(intentExtras.getString("imageWidth"));
            imageHeight = Integer.parseInt(intentExtras.getString("imageHeight"));
            if(!(imageWidth > 0 && imageHeight > 0)){
                imageWidth = 793;
                imageHeight = 1123;
            }
        }
        // Compares the width-to-height ratios to pick the limiting side. Example: a 1080x1920
        // screen where 44 dp is 132 px leaves 1080x1788, a ratio of about 0.604. The image
        // 793x1123 has a ratio of about 0.706, so the image is relatively wider and the width
        // decides. pageScale becomes 1080/793 ≈ 1.362 and the height 1080/0.706+1 ≈ 1530.
        float imageScaleRate = (float)imageWidth / imageHeight;
        float viewScaleRate = (float)windowWidth / windowHeight;
        if (viewScaleRate >= imageScaleRate) {
            fitByWidth = false;
            // The screen is relatively wider than the image, so the height fills the window. The
            // width is derived from the ratio, with +1 to cover truncation by the int cast.
            pageScale = (float)windowHeight / imageHeight;
            // 按高度缩放
            params.height = windowHeight;
            params.width = (int) ((windowHeight * imageScaleRate) + 1);
            view_page.setLayoutParams(params);
        } else {
            fitByWidth = true;
            pageScale = (float)windowWidth / imageWidth;
            // 按宽度缩放
            params.height = (int) ((windowWidth / imageScaleRate) + 1);
            params.width = windowWidth;
            view_page.setLayoutParams(params);
        }
        signList = new ArrayList<SignBean>();
        pageViews = new ArrayList<View>();
        tv_title.setText("");
        tv_right.setText("");
        btn_ok.setVisibility(View.GONE);
        btn_add.setText("");
        btn_add.setVisibility(View.VISIBLE);
        loadingDialog = SignDialogUtils.createLoadingDialog(this);//加载
        successDialog = SignDialogHit.createLoadingDialog(this, R.mipmap.ic_sign_suss, "");//成功
        signPwdDialog = new InputSignPwdDialog(mActivity);
        mobile = UserInfoStore.getUser(mActivity).getData().getMobile();
        if (intentExtras != null) {
            // The document extra is read unconditionally here, so any caller that passes extras
            // must include it. processId is kept for the final submit request.
            documentBean = (SignatureDocumentBaseBean) intentExtras.getSerializable("picbean");
            processId = documentBean.getProcessId();
            final List<SignatureDocumentBaseBean.SignatureDocumentPageListBean> docPageList = documentBean
                    .getSignatureDocumentPageList();

            if (docPageList != null) {
                // The limit is set to the page count, so the pager keeps every page instantiated
                // and does not detach pages that already hold stamps.
                view_page.setOffscreenPageLimit(docPageList.size());
                for (int i = 0; i < docPageList.size(); i++) {
                    View view = mInflater.inflate(R.layout.layout_item, null);
                    final PictureTagLayout pictureTagLayout = (PictureTagLayout) view.findViewById(R.id.pic_layout);
                    // When the sign_agin extra matches, an already signed image is shown where the
                    // page has one; otherwise, and on the first signing, the unsigned image is
                    // used.
                    if ("sign_agin".equals(intentExtras.get("sign_agin"))) {
                        //有印章的图片
                        if (docPageList.get(i).getPostSignedPagePath() != null) {
                            pictureTagLayout.addImageView(docPageList.get(i).getPostSignedPagePath());
                            //没有印章的图片
                        } else {
                            pictureTagLayout.addImageView(docPageList.get(i).getPreSignedPagePath());
                        }
                    } else {
                        //没有印章的图片
                        pictureTagLayout.addImageView(docPageList.get(i).getPreSignedPagePath());
                    }
                    pictureTagLayout.setMoveLayoutResult(new PictureTagLayout.MoveLayoutResult() {
                        @Override
                        public void setOnViewClickListener(PictureTagView view) {
                            btn_ok.setVisibility(View.VISIBLE);
                            btn_add.setVisibility(View.GONE);
                        }

                        @Override
                        public void setOnViewPopClickListener(PictureTagView view) {
                            if (view.getSignIndex() == selectedIndex) {
                                addPopup.showAsDropDown(ly_buttom);
                            }
                        }

                        @Override
                        public void setOnViewLongClickListener(PictureTagView view) {
                            // Only the most recently placed stamp can be moved or deleted. It is
                            // remembered in selectedTagView for the delete action.
                            if (view.getSignIndex() == selectedIndex) {
                                int viewWidth = view.getWidth();
                                selectedTagView = view;
                                // 靠近顶部时在印章位置弹出，否则在印章上方弹出
                                if (view.getTopY() < 200) {
                                    int[] location = new int[2];
                                    view.getLocationOnScreen(location);

                                    deletePopup.showAsDropDown(view);
                                    deletePopup.showAtLocation(view,
                                            Gravity.NO_GRAVITY, location[0],
                                            location[1]);

                                } else {
                                    int[] location = new int[2];
                                    view.getLocationOnScreen(location);
                                    deletePopup.showAtLocation(view,
                                            Gravity.NO_GRAVITY, location[0],
                                            location[1] - DensityUtil
                                                    .dpToPx(NewSignDetailStampActivity.this.mActivity, 60));
                                }

                                signAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    pageViews.add(view);
                }
            }
        }
        //加载用户签章
        initSignPopup();
        initDeletePopup();
        initViewPager();
        loadSignList();
        caDialog = new ChooesCADialog(this);

    }

    // 验证方式选择
    ChooesCADialog caDialog;
    /**
     * Certificates for the first stamp in signList. It is filled by loadCertList and passed to the
     * certificate dialog; an empty list makes submit reload it instead of showing the dialog.
     */
    List<UserSignCerBean> certList;

    SendCodeDialog sendCodeDialog;
    private String mobile;


    private void initViewPager() {
        pagerAdapter = new SignPagerAdapter(this);
        view_page.setAdapter(pagerAdapter);

        // The only listener work is tracking the shown page in currentPage, which every per-page
        // action relies on.
        view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Index of the page in view. It is updated by swipes and by the up and next buttons, which
     * clamp it to the range 0 to pageViews.size()-1.
     */
    int currentPage = 0;
    @OnClick({R.id.btn_ok, R.id.img_back, R.id.tv_right, R.id.ly_next, R.id.ly_up, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Confirm is throttled to once per second. It leaves editing mode, finishes moves
                // on every page through commitAllMoves, then refreshes the pager.
                if (ThrottleTimer.isOneSecondElapsed()) {
                    if (selectedIndex >= 0) {
                        btn_add.setText("");
                    } else {
                        btn_add.setText("");
                    }
                    btn_add.setVisibility(View.VISIBLE);
                    btn_ok.setVisibility(View.GONE);
                    commitAllMoves();
                    pagerAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_add:
                if (currentPage >= 0) {
                    addPopup.showAsDropDown(ly_buttom);
                    signAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_right:
                if (ThrottleTimer.isOneSecondElapsed()) {
                    // An empty document gives just "]" (the "[" is removed as the trailing comma),
                    // so more than 10 characters means at least one stamp entry exists. Submit
                    // also needs loaded stamps. Without certificates it only fetches them, and the
                    // user must tap again.
                    String locationArray = buildPositionJson();
                    if (locationArray.length() > 10) {
                        if (signList.size() > 0) {
                            if (certList.size() > 0) {
                                showCaDialog();
                            } else {
                                loadCertList(signList.get(0).signetId);
                            }
                        }
                    } else {
                        ToastUtil.getInstance().showShort(mActivity, "");
                    }
                }

                break;

            case R.id.ly_up:
                if (currentPage > 0) {
                    currentPage = currentPage - 1;
                } else {
                    currentPage = 0;
                }
                view_page.setCurrentItem(currentPage);
                break;
            case R.id.ly_next:
                if (currentPage < pageViews.size() - 1) {
                    currentPage = currentPage + 1;
                } else {
                    currentPage = pageViews.size() - 1;
                }
                view_page.setCurrentItem(currentPage);
                break;
            default:
                break;
        }
    }

    /**
     * Calls forSetMoveView on every page's layout, not just the current one. It runs when confirm
     * is pressed and before each new stamp is added.
     */
    private void commitAllMoves() {
        for (int i = 0; i < pageViews.size(); i++) {
            final PictureTagLayout pictureTagLayout = (PictureTagLayout) pageViews.get(i).findViewById(R.id.pic_layout);
            pictureTagLayout.forSetMoveView();
        }
    }

    /**
     * Fetches the user's stamps with the stored token. On success it fills signList in place, the
     * same list the adapter holds, and chains straight into loading certificates for the first
     * stamp. The loading dialog opened here is closed only in the success path; a failure calls
     * restore instead.
     */
    public void loadSignList() {
        showLoading();
        new BaseTask<>(this, HttpUtil.get_sealbao(this)
                .getSignList(UserPrefs2.getInstance(this).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                onSignListLoaded((List<SignBean>) data);
            }

            public void onSignListLoaded(List<SignBean> dataList) {
                dismissDialog();
                if (dataList != null && dataList.size() != 0) {
                    signList.addAll(dataList);
                    signAdapter.notifyDataSetChanged();

                    if (signList.size() > 0 && !TextUtils.isEmpty(signList.get(0).signetId)) {
                        loadCertList(signList.get(0).signetId);
                    }
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "");
                }
            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                    restore();
                }
            }
        });
    }

    public void loadCertList(String signetId) {
        new BaseTask<>(this, HttpUtil.get_sealbao(this)
                .getUserSignCerList(signetId, UserPrefs2.getInstance(this).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                onCertListLoaded((List<UserSignCerBean>) data);
            }

            // Replaces the previous certificate list rather than adding to it, so repeated loads
            // do not create duplicates.
            public void onCertListLoaded(List<UserSignCerBean> dataList) {
                certList.clear();
                certList.addAll(dataList);
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Builds a JSON array by string concatenation, one object per stamp across all pages. idx is
     * the page index; top and left are the stamp centre in page-image pixels; signId comes from
     * the tag view. All values are written as quoted strings. Each entry is followed by a comma,
     * and the last character is then dropped, removing the final comma.
     */
    private String buildPositionJson() {
        StringBuffer locationArray = new StringBuffer();
        locationArray.append("[");
        for (int i = 0; i < pageViews.size(); i++) {
            final PictureTagLayout pictureTagLayout = (PictureTagLayout) pageViews.get(i).findViewById(R.id.pic_layout);
            for (PictureTagView view : pictureTagLayout.getAllPictureTagView()) {
                int viewWidth = view.getWidth();
                locationArray.append("{\"idx\":\"" + i + "\",\"top\":\""
                        + toImageCoord(view.getTopY(), view.getHeight()) + "\",\"left\":\""
                        + toImageCoord(view.getLeftX(), viewWidth) + "\",\"signId\":\"" + view.getImgId() + "\"}");
                locationArray.append(",");
            }
        }
        locationArray.deleteCharAt(locationArray.length() - 1);
        locationArray.append("]");
        return locationArray.toString();
    }

    /**
     * 偏移量计算真实图片上的位置坐标
     *
     * @param offset
     * @param viewWidth 点击物宽度（算纵向位置时为其高度）
     */
    private int toImageCoord(int offset, int viewWidth) {
        // Converts a screen offset to the stamp's centre on the original image. Example: offset
        // 300 and size 100 give 350; with pageScale ≈ 1.362, 350/1.362 truncates to 256, and the
        // one-pixel correction gives 257. If pageScale is not positive, the screen value is used
        // unscaled.
        int width = offset + viewWidth / 2;
        if (pageScale > 0) {
            width = (int) (width / pageScale);
        }
        // 单个单位像素误差
        width = width + 1;
        return width;
    }

    boolean fitByWidth = true;
    /**
     * Screen pixels per image pixel, set once in init from the chosen fit. It is static, so its
     * value is shared by all instances of this activity.
     */
    public static double pageScale;


    /**
     * First step of submitting: the user picks a certificate provider, whose type is kept for
     * submitSign, and the captcha step starts.
     */
    private void showCaDialog() {
        caDialog.setCerLayout(certList);
        caDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                providerType = caDialog.getChooesProviderType();
                caDialog.dismiss();
                requestCaptcha();
            }
        });
        caDialog.show();
    }

    /**
     * Last step, reached only after the captcha dialog reports success. Positions are rebuilt
     * here, so moves made while the dialogs were open are included.
     */
    public void submitSign() {
        String locationArray = buildPositionJson();

        loadingDialog.show();

        SendSignerBean bean = new SendSignerBean("1.0.0");
        bean.setPosition(locationArray);
        bean.setProcessId(processId);
        bean.setProviderType(providerType);
        new BaseTask<>(this, HttpUtil.get_sealbao(this)
                .sendSigner(bean, UserPrefs2.getInstance(this).getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                onSignSubmitted((BaseEntity) data);
            }

            public void onSignSubmitted(BaseEntity datas) {
                loadingDialog.dismiss();
                successDialog.show();

                // The Timer runs its task off the main thread, so it only posts a message.
                // finishHandler then closes the dialog and the activities on the thread that
                // created the handler, about one second after the success dialog appears.
                new Timer().schedule(new TimerTask() {
                    public void run() {
                        finishHandler.sendEmptyMessage(0);
                    }
                }, 1000);
            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * main thread's looper. It ends every activity registered with BaseApplication, including this
     * one added in init.
     */
    Handler finishHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (successDialog != null & successDialog.isShowing()) {
                successDialog.dismiss();
            }
            BaseApplication.getInstance().finishAllActivities();
            finish();
        }
    };

    @Override
    public View getReplaceView() {
        return null;
    }

    private void initSignPopup() {
        // Builds the popup holding the horizontal stamp list, full width and 100 dp high. The
        // popup is focusable, so it takes touches until dismissed.
        View signPopView = mInflater.inflate(R.layout.pop_usersign_list, null, true);
        signListView = (RecyclerView) signPopView.findViewById(R.id.rv_list);
        //宽度置为全屏
        addPopup = new PopupWindow(signPopView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil
                .dpToPx(mActivity, 100),
                true);//宽高自己定

        addPopup.setContentView(signPopView);
        addPopup.setOutsideTouchable(true);
        addPopup.setFocusable(true);
        // A background drawable is set so that outside touches can dismiss the popup. With no
        // alpha byte the colour is fully transparent.
        addPopup.setBackgroundDrawable(new ColorDrawable(0x999999));
        final RecyclerView.RecycledViewPool recycledViewPool = signListView.getRecycledViewPool();
        // Allows up to 10 recycled holders for view type 0 in the stamp list.
        recycledViewPool.setMaxRecycledViews(0, 10);
        signAdapter = new SignStampAdapter(mActivity, signList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        signListView.setRecycledViewPool(recycledViewPool);
        signListView.setLayoutManager(linearLayoutManager);
        signListView.setAdapter(signAdapter);

        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void initDeletePopup() {
        View signPopView = mInflater.inflate(R.layout.pop_usersign_del, null, true);
        TextView tv_move = (TextView) signPopView.findViewById(R.id.tv_move);
        TextView tv_delete = (TextView) signPopView.findViewById(R.id.tv_delete);
        deletePopup = new PopupWindow(signPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT,
                true);//宽高自己定
        deletePopup.setContentView(signPopView);
        deletePopup.setOutsideTouchable(true);
        deletePopup.setFocusable(true);
        deletePopup.setBackgroundDrawable(new ColorDrawable(0x999999));

        // Delete works on the current page's layout and rolls selectedIndex back by one, so the
        // previous stamp again becomes the one that answers popups. Any exception here dismisses
        // the menu and closes the activity.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final PictureTagLayout pictureTagLayout = (PictureTagLayout) pageViews.get(currentPage).findViewById(R.id
                            .pic_layout);
                    pictureTagLayout.delMoveView(selectedTagView);
                    tagMap.remove(selectedIndex);
                    tagMapList.remove(selectedIndex);
                    selectedIndex--;

                    deletePopup.dismiss();

                    if (selectedIndex < 0) {
                        btn_add.setText("");
                        btn_add.setVisibility(View.VISIBLE);
                        btn_ok.setVisibility(View.GONE);
                    } else {
                        btn_add.setText("");
                        btn_add.setVisibility(View.VISIBLE);
                        btn_ok.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    deletePopup.dismiss();
                    finish();
                }
            }
        });
        // Move puts the current page's layout back into move mode for the selected stamp; the
        // confirm button ends it through commitAllMoves.
        tv_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final PictureTagLayout pictureTagLayout = (PictureTagLayout) pageViews.get(currentPage).findViewById(R.id
                            .pic_layout);
                    pictureTagLayout.setMoveView();
                    deletePopup.dismiss();
                } catch (Exception e) {
                    deletePopup.dismiss();
                    finish();
                }
            }
        });
    }

    class SignStampAdapter extends BaseRecyclerAdapter<SignBean> {
        public SignStampAdapter(Context context, List<SignBean> list) {
            super(context, R.layout.sign_stamp_item, list);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final SignBean data, final int position) {
            final ImageView imageView = (ImageView) viewHolder.getView(R.id.sign_item_img);
            ImageLoadUtil.loadImage(NewSignDetailStampActivity.this.mActivity, signList.get(position).signetModelIcon, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btn_ok.getVisibility() == View.VISIBLE) {
                        //移动过程中更改
                        final PictureTagLayout pictureTagLayout = (PictureTagLayout) pageViews.get(currentPage).findViewById
                                (R.id.pic_layout);
                        pictureTagLayout.setTouchViewImage(data.signetModelIcon, data.signetWidth, data.signetHeight);
                        addPopup.dismiss();
                    } else {
                        selectedIndex++;
                        selectedSignetId = data.signetId;
                        final PictureTagLayout pictureTagLayout = (PictureTagLayout) pageViews.get(currentPage).findViewById(R.id
                                .pic_layout);
                        commitAllMoves();

                        pictureTagLayout.addItem(500, 500,selectedSignetId,selectedIndex);
                        //首次点击
                        pictureTagLayout.setTouchViewImage(data.signetModelIcon, data.signetWidth, data.signetHeight);
                        tagMap.put(selectedIndex+"", pictureTagLayout.getPictureTagView());
                        tagMapList.add(tagMap);
                        btn_ok.setVisibility(View.VISIBLE);
                        btn_add.setVisibility(View.GONE);

                        addPopup.dismiss();
                    }
                }
            });
        }

    }


    /**
     * 发送验证码
     */
    public void requestCaptcha() {
        String mobile = this.mobile;
        CommonParams params = new CommonParams("", true);

        String sig = ApiSignUtils.signMobileRequest("com.shuige.message.getCaptcha", mobile,
                params.getSecret(), params.getTimestamp(), params.getVersion());
        Log.e("CaptchaSign:", sig);

        params.setUserId(sig);

        HttpUtil.getmInstance(mActivity).getCaptcha("com.shuige.message.getCaptcha"
                , params.getVersion()
                , params.getTimestamp()
                , params.getSecret()
                , params.getOpenId()
                , params.getUserId()
                , mobile).enqueue(new Callback<CaptchaBean>() {
            @Override
            public void onResponse(Call<CaptchaBean> call, Response<CaptchaBean> response) {
                if (response.body() == null) {
                    ToastUtil.getInstance().showShort(mActivity, "");
                } else {
                    // Code "0" means the captcha was sent. Only then is a SendCodeDialog built
                    // with the returned code. Its resend button calls this method again, throttled
                    // to once per second, and a verified code triggers submitSign. The sent-code
                    // toast appears for code "0" even when no data came back.
                    if ("0".equals(response.body().getCode())) {
                        String captcha;
                        if (response.body().getData() != null) {
                            captcha = response.body().getData().getCaptcha();
                            sendCodeDialog = new SendCodeDialog(mActivity);
                            sendCodeDialog.setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ThrottleTimer.isOneSecondElapsed()) {
                                        requestCaptcha();
                                    }
                                }
                            });
                            // Each successful response replaces sendCodeDialog with a new dialog,
                            // so the dismiss in this callback acts on the dialog created most
                            // recently.
                            sendCodeDialog.setData(NewSignDetailStampActivity.this.mobile, new SendCodeDialog.OnSuccessResult() {
                                @Override
                                public void onHandlerSuccess() {
                                    sendCodeDialog.dismiss();
                                    submitSign();
                                }
                            });
                            sendCodeDialog.setCode(captcha);
                            sendCodeDialog.show();
                        } else {
                            Log.e("返回的验证码", "为null");
                        }

                        ToastUtil.getInstance().showShort(mActivity, getString(R.string.send_code));
                    } else {
                        ToastUtil.getInstance().showShort(mActivity, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CaptchaBean> call, Throwable t) {
                ToastUtil.getInstance().showShort(mActivity, "");
            }
        });
    }

    /**
     * Serves the prebuilt page views instead of inflating new ones, so stamps placed on a page are
     * kept while paging.
     */
    public class SignPagerAdapter extends PagerAdapter {

        public SignPagerAdapter(Context context) {
        }

        /**
         * 删除页卡
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position)); // 删除页卡
        }

        /**
         * 这个方法用来实例化页卡
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) { // 这个方法用来实例化页卡

            // The stored view itself is returned as the page key, which is why isViewFromObject
            // can compare by identity.
            container.addView(pageViews.get(position), 0);// 添加页卡

            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return pageViews.size(); // 返回页卡的数量

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
