/*
 * Lets the user place stamp images onto the pages of a document and submit their positions. init
 * reads the page bean from the intent extras and builds one PictureTagLayout page view per
 * document page for a vertical pager. It then prepares a stamp-list popup and a move/delete popup,
 * and fetches the available stamps. Choosing a stamp drops a tag view on the current page and
 * raises the shared signIndex counter, and the delete popup reverses that. Submitting turns the
 * pages and every tag's converted position into JSON strings and sends them. On success it posts a
 * refresh event and closes the activity stack after one second.
 */
package com.example.onlyrunone.activity;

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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.baen.LoginBean;
import com.example.onlyrunone.onlybean.PicRequstBean;
import com.example.onlyrunone.onlybean.RefreshActivityEvent;
import com.example.onlyrunone.onlybean.SignBean;
import com.example.onlyrunone.onlybean.SignData;
import com.example.onlyrunone.utils.ApiClient;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.view.PictureTagLayout;
import com.example.sealsignbao.view.PictureTagView;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.util.DensityUtil;
import com.example.sealsignbao.util.ScreenUtil;
import com.example.sealsignbao.view.InputSignPwdDialog;
import com.example.sealsignbao.view.SignDialogHit;
import com.example.sealsignbao.view.SignDialogUtils;
import com.example.sealsignbao.view.VerticalViewPager;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OnlyNewSignDetailStampActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Not bound by ButterKnife because it lives inside the stamp-list popup layout; initSignPopup
     * looks it up there.
     */
    RecyclerView signListView;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.tv_right)
    TextView tv_right;
    SignStampAdapter signAdapter;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.view_page)
    VerticalViewPager view_page;

    /**
     * Zero-based index of the most recently added stamp, or -1 when none is placed. It is static,
     * so a value from an earlier instance of this screen would carry over; init resets it for that
     * reason.
     */
    public static int signIndex = -1;

    /**
     * The adapter is built on this same list, so handleSignList appends into it and then only has
     * to notify.
     */
    private List<SignBean> signList;

    private PopupWindow signListPopup;

    private PopupWindow deletePopup;

    Dialog loadingDialog;

    Dialog successDialog;

    private InputSignPwdDialog pwdDialog;

    /**
     * The tag view last long-pressed, kept so the delete action in the popup knows which view to
     * remove.
     */
    private PictureTagView selectedTagView;

    /**
     * 文档id
     */
    private int signDocId;

    /**
     * Read from the extras. It also acts as the flag that picks which API method loadSignList and
     * submitSign call.
     */
    private String checkId;

    private String docId = "";

    /**
     * Both are set from the last stamp picked in the list. submitSign sends signetId in its first
     * branch and signId in the other.
     */
    private String signetId = "";

    private String signId = "";

    /**
     * init builds this as a JSON array with the opening bracket and a comma after each page
     * object. submitSign drops the last character and appends the closing bracket.
     */
    private String pagesJson = "[";


    /**
     * Screen pixels per page unit, computed as screenWidth / 793. convertCoordinate divides by it
     * to turn screen coordinates back into page units.
     */
    public static double pageScale;

    Bundle extras;

    /**
     * Created on the main thread, so the message sent from the Timer thread in handleSignData is
     * handled here on the UI thread, where dialogs can be dismissed and activities finished.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 关闭对话框
            if (successDialog != null & successDialog.isShowing()) {
                successDialog.dismiss();
            }
            // 签章完成，关闭所有Activity
            BaseApplication.getInstance().finishAllActivities();
            finish();
            // Each screen's static instance is checked for null, so only screens that still hold
            // an instance are finished.
            if (ICFilesActivity.instance != null) {
                ICFilesActivity.instance.finish();
            }
            if (CompanyApplyActivity.instance != null) {
                CompanyApplyActivity.instance.finish();
            }
            if (CompanyApplyActivity.instance != null) {
                CompanyApplyActivity.instance.finish();
            }
            if (SelectCompanyFilesActivity.instance != null) {
                SelectCompanyFilesActivity.instance.finish();
            }
            if (OnlyPactSignActivity.instance != null) {
                OnlyPactSignActivity.instance.finish();
            }
        }
    };


    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public int getLayoutId() {

        return R.layout.only_activity_new_signdetail_stamp;
    }

    /**
     * Page and document data passed in the extras under picbean. init, initPager and the page loop
     * all read signDocumentPages from it.
     */
    PicRequstBean.DataBean dataBean;

    /**
     * One inflated page view per document page, in page order. The pager adapter, the navigation
     * buttons and the JSON building all index into it.
     */
    List<View> pageViews;
    /**
     * Index of the shown page, kept in step with the pager by onPageSelected and by the up/next
     * buttons.
     */
    int currentPage = 0;

    /**
     * tagMap keys the tag view added for a stamp by signIndex as a string, and each add also
     * appends tagMap to tagMapList.
     */
    List<Map<String, PictureTagView>> tagMapList = new ArrayList();

    Map<String, PictureTagView> tagMap = new HashMap<>();

    /**
     * Serves the prebuilt pageViews instead of creating views. instantiateItem adds the stored
     * view and returns it as its key, so isViewFromObject can match by identity.
     */
    public class SignPagerAdapter extends PagerAdapter {


        public SignPagerAdapter(Context context) {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position), 0);
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    SignPagerAdapter pagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        signIndex = -1;
        // Registers this activity with the application so the finishAllActivities call in
        // finishHandler covers it.
        BaseApplication.getInstance().addActivity(this);

        ScreenUtil.getScreenHeight(this);
        int screenWidth = ScreenUtil.getScreenWidth(this);

        ViewGroup.LayoutParams lp = view_page.getLayoutParams();
        // Example: on a 1080 px wide screen, pageScale is 1080 / 793 ≈ 1.362 and the pager height
        // is (int)(1080 / 0.706) = 1529 px. The page area therefore keeps a fixed width-to-height
        // ratio on every screen.
        pageScale = screenWidth / 793.0f;
        lp.height = (int) (screenWidth / 0.706);
        lp.width = screenWidth;

        view_page.setLayoutParams(lp);


        signList = new ArrayList<>();
        pageViews = new ArrayList<>();

        tv_title.setText("签署");
        tv_right.setText("签章");

        btn_ok.setVisibility(View.GONE);
        btn_add.setText("新建签章");
        btn_add.setVisibility(View.VISIBLE);

        loadingDialog = SignDialogUtils.createLoadingDialog(this);
        successDialog = SignDialogHit.createLoadingDialog(this,
                R.mipmap.ic_sign_suss, "已完成签署");

        pwdDialog = new InputSignPwdDialog(mActivity);

        extras = getIntent().getExtras();
        // The extras must carry picbean, because the page loop and initPager below read dataBean
        // without a null check.
        if (extras != null) {
            checkId = extras.getString("checkId");

            dataBean = (PicRequstBean.DataBean) extras.getSerializable("picbean");

            if (dataBean.signDocumentPages != null &&
                    dataBean.signDocumentPages.size() > 0) {


                // 生成documents
                docId = dataBean.signDocuments.id + "";

                // Each page becomes an object with docThumbPath, docPath and id as quoted strings,
                // followed by a comma. Two pages give "[{...},{...}," for submitSign to close.
                for (PicRequstBean.DataBean.SignDocumentPagesBean pagesBean : dataBean.signDocumentPages) {
                    pagesJson += "{\"docThumbPath\":" + "\"" + pagesBean.docThumbPath + "\"" + ","
                            + "\"docPath\":" + "\"" + pagesBean.docPath + "\"" + ","
                            + "\"id\":" + "\"" + pagesBean.id + "\"" + "},";
                }
            }

            // signDocId is sent as id only in submitSign's second branch, and it stays 0 when
            // signDocuments is absent.
            if (dataBean.signDocuments != null) {
                signDocId = dataBean.signDocuments.id;
            }
        }

        // initSignPopup creates signAdapter, which handleSignList needs once loadSignList returns.
        initSignPopup();
        initDeletePopup();

        for (int i = 0; i < dataBean.signDocumentPages.size(); i++) {
            View view = mInflater.inflate(R.layout.layout_item_only, null);
            final PictureTagLayout tagLayout = (PictureTagLayout) view
                    .findViewById(R.id.pic_layout);
            // A page that already has a signed image shows that image; otherwise the plain page
            // image is used.
            if (dataBean.signDocumentPages.get(i).signDocPath != null) {
                tagLayout.addImageView(dataBean.signDocumentPages.get(i).signDocPath);
            } else {
                tagLayout.addImageView(dataBean.signDocumentPages.get(i).docPath);
            }

            // Callbacks from the page layout for when a tag view is tapped, when its popup hook
            // fires, and when it is long-pressed.
            tagLayout.setMoveLayoutResult(new PictureTagLayout.MoveLayoutResult() {

                @Override
                public void setOnViewClickListener(PictureTagView view) {
                    // A tap switches to placement mode, where only the confirm button shows.
                    // SignStampAdapter reads that visibility to replace the touched tag's image
                    // rather than add a new tag.
                    btn_ok.setVisibility(View.VISIBLE);
                    btn_add.setVisibility(View.GONE);

                    // Tags within 200 px of the layout top get the popup at their own screen
                    // position. Lower tags get it raised by 60 dp so it sits above them.
                    if (view.getTopY() < 200) {
                        int[] viewLocation = new int[2];
                        view.getLocationOnScreen(viewLocation);
                        signListPopup.showAsDropDown(view);
                        signListPopup.showAtLocation(view, Gravity.CENTER_HORIZONTAL, viewLocation[0],
                                viewLocation[1]);
                    } else {
                        int[] viewLocation = new int[2];
                        view.getLocationOnScreen(viewLocation);
                        signListPopup.showAtLocation(view, Gravity.CENTER_HORIZONTAL, viewLocation[0],
                                viewLocation[1] - DensityUtil.dpToPx(mActivity, 60.0f));
                    }
                }

                @Override
                public void setOnViewPopClickListener(PictureTagView view) {
                    signListPopup.showAsDropDown(btn_add);
                }

                @Override
                public void setOnViewLongClickListener(PictureTagView view) {
                    // Only the tag whose index equals signIndex, the newest one, opens the
                    // move/delete popup. tv_delete then removes that index and decrements the
                    // counter.
                    if (view.getSignIndex() == signIndex) {
                        view.getWidth();
                        selectedTagView = view;

                        if (view.getTopY() < 200) {
                            int[] viewLocation = new int[2];
                            view.getLocationOnScreen(viewLocation);
                            deletePopup.showAsDropDown(view);
                            deletePopup.showAtLocation(view, Gravity.CENTER_HORIZONTAL, viewLocation[0],
                                    viewLocation[1]);
                        } else {
                            int[] viewLocation = new int[2];
                            view.getLocationOnScreen(viewLocation);
                            deletePopup.showAtLocation(view, Gravity.CENTER_HORIZONTAL, viewLocation[0],
                                    viewLocation[1] - DensityUtil.dpToPx(mActivity, 60.0f));
                        }

                        signAdapter.notifyDataSetChanged();
                    }
                }
            });

            // The list order matches signDocumentPages, so list index i is written as page idx i
            // in buildPositionJson.
            pageViews.add(view);
        }
        initPager();
        loadSignList(checkId);
    }

    private void initPager() {
        pagerAdapter = new SignPagerAdapter(this);
        // With every page allowed offscreen, the pager keeps every page view loaded, so tags
        // placed on other pages stay attached while the user scrolls.
        view_page.setOffscreenPageLimit(dataBean.signDocumentPages.size());
        view_page.setAdapter(pagerAdapter);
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

    @OnClick({R.id.img_back, R.id.ly_next, R.id.ly_up, R.id.btn_add,
            R.id.btn_ok, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ly_up:
                // Clamped to the first page, and the ly_next case clamps to the last, so
                // setCurrentItem never gets an index outside pageViews.
                if (currentPage > 0) {
                    currentPage -= 1;
                } else {
                    currentPage = 0;
                }
                view_page.setCurrentItem(currentPage);
                break;
            case R.id.ly_next:
                if (currentPage < pageViews.size() - 1) {
                    currentPage += 1;
                } else {
                    currentPage = pageViews.size() - 1;
                }
                view_page.setCurrentItem(currentPage);
                break;
            case R.id.btn_add:
                if (currentPage >= 0) {
                    signListPopup.showAsDropDown(btn_add);
                    signAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_ok:
                // Confirming placement brings the add button back, labelled by whether any stamp
                // is already placed, and calls enableMoveMode on all pages.
                if (signIndex >= 0) {
                    btn_add.setText("继续添加");
                } else {
                    btn_add.setText("新建签章");
                }
                btn_add.setVisibility(View.VISIBLE);
                btn_ok.setVisibility(View.GONE);
                enableMoveMode();
                pagerAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_right:
                submitSign(checkId);
                break;
        }
    }

    /**
     * Applies forSetMoveView to the tag layout of every page, not only the current one.
     */
    private void enableMoveMode() {
        for (int i = 0; i < pageViews.size(); i++) {
            PictureTagLayout layout =
                    (PictureTagLayout) pageViews.get(i).findViewById(R.id.pic_layout);
            layout.forSetMoveView();
        }
    }


    /**
     * Binds each stamp image in the popup. A tap either restyles the touched tag or places a new
     * one, depending on whether btn_ok is visible.
     */
    class SignStampAdapter extends BaseRecyclerAdapter<SignBean> {

        public SignStampAdapter(Context context, List<SignBean> data) {
            super(context, R.layout.sign_stamp_item, data);
        }

        @Override
        protected void convert(ViewHolder holder, final SignBean t, int position) {
            ImageView signImg = (ImageView) holder.getView(R.id.sign_item_img);
            // Reads signList by position, which is the same list the adapter was built with.
            ImageLoadUtil.loadImage(mActivity, signList.get(position).filePath, signImg);
            signImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // btn_ok is visible only in placement mode, so the chosen stamp's image and
                    // size replace those of the tag on the current page.
                    if (btn_ok.getVisibility() == View.VISIBLE) {
                        ((PictureTagLayout) pageViews.get(currentPage).findViewById(R.id.pic_layout))
                                .setTouchViewImage(t.filePath, t.signetWidth, t.signetHeight);
                        signListPopup.dismiss();
                    } else {
                        // The counter goes up first, so the first placement gets index 0, the same
                        // key that goes into tagMap below.
                        signIndex += 1;
                        signetId = t.signetId + "";
                        signId = t.id + "";

                        PictureTagLayout layout =
                                (PictureTagLayout) pageViews.get(currentPage).findViewById(R.id.pic_layout);
                        enableMoveMode();
                        // The new tag starts at the centre of the screen in screen pixels, e.g.
                        // (540, 960) on a 1080 × 1920 display.
                        int x = ScreenUtil.getScreenWidth(mActivity) / 2;
                        int y = ScreenUtil.getScreenHeight(mActivity) / 2;
                        layout.addItem(x, y, signId, signIndex);
                        layout.setTouchViewImage(t.filePath, t.signetWidth, t.signetHeight);

                        tagMap.put(signIndex + "", layout.getPictureTagView());

                        tagMapList.add(tagMap);

                        // 放置新建签章完毕
                        btn_ok.setVisibility(View.VISIBLE);
                        btn_add.setVisibility(View.GONE);
                        signListPopup.dismiss();

                    }
                }
            });
        }
    }

    private void initSignPopup() {
        View signListlayout = mInflater.inflate(R.layout.pop_usersign_list, null, true);

        signListView = (RecyclerView) signListlayout.findViewById(R.id.rv_list);

        // Full width and 100 dp tall. It is focusable, and with a background drawable plus
        // outside-touchable, a touch outside the popup closes it.
        signListPopup = new PopupWindow(signListlayout, ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(mActivity, 100.0f), true);
        signListPopup.setContentView(signListlayout);
        signListPopup.setOutsideTouchable(true);
        signListPopup.setFocusable(true);
        // 0x999999 has a zero alpha byte, so this background is transparent.
        signListPopup.setBackgroundDrawable(new ColorDrawable(0x999999));

        RecyclerView.RecycledViewPool pool = signListView.getRecycledViewPool();
        // Keeps up to 10 recycled holders for view type 0.
        pool.setMaxRecycledViews(0, 10);

        signAdapter = new SignStampAdapter(
                mActivity, signList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        signListView.setRecycledViewPool(pool);
        signListView.setLayoutManager(layoutManager);
        signListView.setAdapter(signAdapter);

        signListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    private void initDeletePopup() {
        View deleteLayout = mInflater.inflate(R.layout.pop_usersign_del, null, true);
        TextView tv_move = (TextView) deleteLayout.findViewById(R.id.tv_move);
        TextView tv_delete = (TextView) deleteLayout.findViewById(R.id.tv_delete);

        deletePopup = new PopupWindow(deleteLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        deletePopup.setContentView(deleteLayout);
        deletePopup.setOutsideTouchable(true);
        deletePopup.setFocusable(true);
        deletePopup.setBackgroundDrawable(new ColorDrawable(0x999999));

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureTagLayout tagLayout =
                        (PictureTagLayout) pageViews.get(currentPage).findViewById(R.id.pic_layout);
                // Removes the selected tag from the current page's layout and drops its tagMap
                // entry. It then steps signIndex back so the next added stamp reuses that index.
                tagLayout.delMoveView(selectedTagView);
                tagMap.remove(signIndex + "");
                // The argument is an int, so this removes by list position, not by object.
                tagMapList.remove(signIndex);
                signIndex -= 1;
                deletePopup.dismiss();
                // The add button label shows whether any stamps remain after the delete.
                if (signIndex >= 0) {
                    btn_add.setText("继续添加");
                    btn_add.setVisibility(View.VISIBLE);
                    btn_ok.setVisibility(View.GONE);
                } else {
                    btn_add.setText("新建签章");
                    btn_add.setVisibility(View.VISIBLE);
                    btn_ok.setVisibility(View.GONE);
                }
            }
        });

        tv_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureTagLayout tagLayout =
                        (PictureTagLayout) pageViews.get(currentPage).findViewById(R.id.pic_layout);
                // Hands the tag back to the current page layout for moving; the popup is closed
                // afterwards.
                tagLayout.setMoveView();
                deletePopup.dismiss();
            }
        });
    }

    /**
     * 加载印章列表
     */
    public void loadSignList(String flag) {
        showLoading();
        RequestBean requestBean = new RequestBean("1.0.0", true);
        // These five flag values call getEntSignet, and any other value calls getValidtySignFile.
        // submitSign branches on the same five values.
        if (flag.equals("257") || flag.equals("258") || flag.equals("259") || flag.equals("260") || flag.equals("262")) {
            requestBean.map.put("method", "com.shuige.once.getEntSignet");
        } else {
            requestBean.map.put("method", "com.shuige.signature.usersign.getValidtySignFile");
        }
        requestBean.map.put("token", UserPrefs.getToken());

        // Every parameter is put into the map before addSignature is applied to it.
        BaseTask<List<SignBean>> task = new BaseTask<List<SignBean>>(mActivity,
                ApiClient.providePrimary(this).getUserSignList(
                        SignUtils.addSignature(requestBean.map)
                ));
        task.handleResponse(new BaseTask.ResponseListener<List<SignBean>>() {
            @Override
            public void onSuccess(List<SignBean> data) {
                handleSignList(data);
            }

            @Override
            public void onFail() {
                // On failure, restore runs only while the activity is not finishing.
                if (!mActivity.isFinishing()) {
                    restore();
                }
            }
        });
    }

    public void handleSignList(List<SignBean> signBeen) {
        dismissDialog();
        // A null or empty result leaves signList unchanged and shows a toast. Otherwise the stamps
        // are appended to whatever signList already holds.
        if (signBeen == null || signBeen.size() == 0) {
            showToast("获取签名失败,请重试");
        } else {
            signList.addAll(signBeen);
            signAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks every page in order and every tag view on it, writing one object per tag with page
     * idx, converted top and left, and the tag's image id. Example: topY 300, leftX 100, width 200
     * and pageScale 1.362 give top (300 + 145 + 100) / 1.362 = 400 and left (100 + 100) / 1.362 =
     * 146.
     */
    private String buildPositionJson() {
        StringBuffer positionJson = new StringBuffer();
        positionJson.append("[");
        for (int i = 0; i < pageViews.size(); i++) {
            PictureTagLayout layout =
                    (PictureTagLayout) pageViews.get(i).findViewById(R.id.pic_layout);
            List<PictureTagView> views = layout.getAllPictureTagView();
            for (PictureTagView tagView : views) {
                int width = tagView.getWidth();
                int top = convertCoordinate(tagView.getTopY() + 145, width);
                int left = tagView.getLeftX();
                left = convertCoordinate(left, width);
                String position = "{\"idx\":\"" + i + "\",\"top\":\"" + top + "\",\"left\":\""
                        + left + "\",\"signId\":\"" + tagView.getImgId() + "\"}";
                positionJson.append(position);
                positionJson.append(",");
            }
        }
        // Drops the comma after the last tag. With no tags at all, the result is just [].
        if (positionJson.charAt(positionJson.length() - 1) == ',') {
            positionJson.deleteCharAt(positionJson.length() - 1);
        }
        positionJson.append("]");
        return positionJson.toString();
    }

    /**
     * Adds half the view's width to the edge coordinate to reach its centre, then divides by
     * pageScale. The compound /= casts the double result back to int, truncating it.
     */
    private int convertCoordinate(int related, int viewSpin) {
        related = related + viewSpin / 2;
        // A pageScale of 0 or less leaves the value in screen pixels.
        if (pageScale > 0) {
            related /= pageScale;
        }
        return related;
    }

    public void submitSign(String flag) {
        // Works on a copy, so pagesJson keeps its trailing comma. The last character is replaced
        // with nothing, and the closing bracket is added when the map is filled.
        StringBuffer stringBuffer = new StringBuffer(pagesJson);
        stringBuffer.replace(pagesJson.length() - 1, pagesJson.length(), "");
        String position = buildPositionJson();

        loadingDialog.show();

        RequestBean requestBean = new RequestBean("1.0.0", true);
        // The first branch sends the user id, signetId and postSignPositions. The second sends the
        // document id, signType 0, signId and position.
        if (flag.equals("257") || flag.equals("258") || flag.equals("259") || flag.equals("260") || flag.equals("262")) {
            requestBean.map.put("method", "com.shuige.once.sendSign");
            requestBean.map.put("token", UserPrefs.getToken());
            // Expects a stored login user, since the cast result is dereferenced directly.
            LoginBean.DataBean bean = (LoginBean.DataBean) UserPrefs.getLoginUser(mActivity);
            requestBean.map.put("userId", bean.getUserId());
            requestBean.map.put("flag", flag);
            requestBean.map.put("signDocumentPages", stringBuffer.toString() + "]");
            requestBean.map.put("signId", signetId);
            requestBean.map.put("postSignPositions", position);
        } else {
            requestBean.map.put("method", "com.shuige.signature.sendSignerAppNew");
            requestBean.map.put("id", signDocId + "");
            requestBean.map.put("signType", "0");
            requestBean.map.put("signDocumentPages", stringBuffer.toString() + "]");
            requestBean.map.put("position", position);
            requestBean.map.put("signId", signId);
            requestBean.map.put("token", UserPrefs.getToken());
            requestBean.map.put("flag", flag);
        }


        BaseTask<SignData> task = new BaseTask<SignData>(mActivity,
                ApiClient.providePrimary(this).sendSign(
                        SignUtils.addSignature(requestBean.map)
                ));
        task.handleResponse(new BaseTask.ResponseListener<SignData>() {
            @Override
            public void onSuccess(SignData data) {
                handleSignData(data);
            }

            @Override
            public void onFail() {
                // Only the loading dialog is closed on failure; placed tags and the counter are
                // left as they are.
                if (!mActivity.isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void handleSignData(SignData data) {
        loadingDialog.dismiss();
        successDialog.show();
        String transFiles = "";
        // Joins each returned page's docPath with commas and posts it as a RefreshActivityEvent,
        // along with checkId and the PDF path. substring cuts off the final comma.
        if (data != null && data.getSignDocumentPages() != null) {
            for (int i = 0; i < data.getSignDocumentPages().size(); i++) {
                transFiles +=
                        data.getSignDocumentPages().get(i).getDocPath() + ",";
            }
            org.greenrobot.eventbus.EventBus.getDefault()
                    .post(new RefreshActivityEvent(checkId,data.getPdfPath(),transFiles.substring(0,transFiles.length()-1)));
        }

        // The Timer fires off the UI thread after one second, so it only sends a message and
        // finishHandler does the UI work. Meanwhile the success dialog stays on screen.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                finishHandler.sendEmptyMessage(0);
            }
        }, 1000);
    }

}
