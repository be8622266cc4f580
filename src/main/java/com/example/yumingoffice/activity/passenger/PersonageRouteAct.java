/*
 * Shows the signed-in passenger's trip records as a paged list with pull-to-refresh, lets the user
 * pick a date range that is handed to a filter screen, and offers actions on each trip row. Each
 * load sends a signed request built from the stored token, the static MsgListAct.msgType and the
 * current pageNum; the reply fills or extends routeList, which RouteAdapter renders and its row
 * holders read back by position. resetList restarts at page 1 and is reached from onResume,
 * pull-down, the retry timer, the filter choices and each successful bill operation. onLoadMore
 * instead bumps the page and appends.
 */
package com.example.yumingoffice.activity.passenger;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.MsgListAct;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.PsgRouteBean;
import com.example.yumingoffice.baen.QrCodeBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.TimePickerUtils;
import com.example.yumingoffice.view.PullToRefreshLayout2;
import com.example.yumingoffice.view.PullableScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The layout's PullToRefreshLayout2 is given this activity as its listener in init, so pulling
 * down calls onRefresh and pulling up calls onLoadMore.
 */
public class PersonageRouteAct extends BaseActivity implements PullToRefreshLayout2.PullRefreshListener {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.ic_next)
    ImageView icNext;
    @BindView(R.id.ic_next2)
    ImageView icNext2;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.img_none)
    ImageView imgNone;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.layout_end_time)
    RelativeLayout layoutEndTime;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.layout_starting_time)
    RelativeLayout layoutStartingTime;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.left2)
    TextView left2;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.lv_v)
    LinearLayout lvV;
    @BindView(R.id.ly_all)
    LinearLayout lyAll;
    @BindView(R.id.ly_check)
    LinearLayout lyCheck;
    @BindView(R.id.ly_end_time_n)
    LinearLayout lyEndTimeN;
    @BindView(R.id.ly_starting_time_n)
    LinearLayout lyStartingTimeN;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    @BindView(R.id.rv_n)
    LinearLayout rvN;
    @BindView(R.id.scr)
    PullableScrollView scr;
    @BindView(R.id.scr_layout)
    LinearLayout scrLayout;
    @BindView(R.id.swipeRefreshLayout)
    PullToRefreshLayout2 swipeRefreshLayout;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_time_n)
    TextView tvEndTimeN;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.tv_starting_time)
    TextView tvStartingTime;
    @BindView(R.id.tv_starting_time_n)
    TextView tvStartingTimeN;
    /**
     * Created once in init. It reads routeList directly, so that list must be changed and then
     * followed by notifyDataSetChanged for rows to update.
     */
    private RouteAdapter adapter;
    private PopupWindow popupWindow;
    private AnimationDrawable refreshAnimation;
    /**
     * Owned by this activity and shared with the adapter, the row holders and the custom layout
     * manager's height calculation. resetList clears it; successful loads only ever append to it.
     */
    private ArrayList<PsgRouteBean.DataBean.ListBean> routeList;
    /**
     * Gives the yyyy-MM-dd text that the date fields start with. The date checks in on_click rely
     * on that shape when they strip the dashes and parse the rest as one integer.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Dialog loadingDialog;
    /**
     * One-based page index sent as "pagenum". resetList puts it back to 1 and onLoadMore raises it
     * by one before each extra load.
     */
    private int pageNum = 1;
    /**
     * True while the current load is a load-more. An empty reply then leaves the screen as it is
     * instead of showing the no-content panel.
     */
    private boolean isLoad = false;
    private String tickettype = "0";
    /**
     * Last start and end text read from whichever pair of date fields was checked. They are
     * forwarded to FiltrateAct as the "start" and "end" extras.
     */
    private String start = "";
    private String end = "";
    /**
     * Created as a field, so it is bound to the thread that builds the activity, which is the main
     * thread. This lets the Timer callback in on_click, which runs on a background thread, get
     * resetList to run where views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // retry after a failed load
                case 5:
                    // Message 5 is sent only from the retry Timer in the rel_no_content branch,
                    // two seconds after the tap.
                    PersonageRouteAct.this.resetList();
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both header dates start at today, so a check with no changes gives an equal start and
        // end, which the range test accepts.
        super.init(savedInstanceState);
        this.icHeadleft.setImageResource(R.mipmap.ic_back);
        this.tvHeadmiddle.setText("个人行程");
        this.tvStartingTime.setText(this.dateFormat.format(new Date()));
        application.addActivity(this);
        this.tvEndTime.setText(this.dateFormat.format(new Date()));
        this.loadingDialog = DialogUtil.createLoadingDialog(this);
        // This list never scrolls by itself; the surrounding PullableScrollView does the scrolling
        // and drives pull-to-refresh. So the list must be measured tall enough to show every row
        // at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            // height grows with the number of items so the list fits inside the scroll view
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // The single height that chooseSize picks from heightSpec, the padding and the
                // list's minimum height is multiplied by the row count. For example, 120 px with 5
                // routes measures 600 px, and an empty list measures 0 high. routeList is read
                // here, so it must exist before the first layout pass; it is assigned just below,
                // still inside init.
                setMeasuredDimension(RecyclerView.LayoutManager.chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), ViewCompat.getMinimumWidth(PersonageRouteAct.this.lvList)), RecyclerView.LayoutManager.chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), ViewCompat.getMinimumHeight(PersonageRouteAct.this.lvList)) * PersonageRouteAct.this.routeList.size());
            }
        };
        this.routeList = new ArrayList<>();
        this.lvList.setLayoutManager(layoutManager);
        this.adapter = new RouteAdapter();
        this.lvList.setAdapter(this.adapter);
        // From here on, swipe gestures call back into onRefresh and onLoadMore.
        this.swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires on_click to the listed view ids. Any code that
        // reads those fields depends on this binding having run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the front, for example after returning
        // from the filter, detail or invoice screens. Changes made there therefore show up without
        // a manual refresh.
        resetList();
    }

    @OnClick({R.id.layout_return, R.id.ly_starting_time_n, R.id.ly_end_time_n, R.id.layout_starting_time, R.id.layout_end_time, R.id.tv_check, R.id.ly_all, R.id.rel_no_content})
    public void on_click(View view) {
        switch (view.getId()) {
            // The three filter cases each set the label text ("全部" all, "已开票" invoiced, "未开票" not
            // invoiced) and msgType "0", "2" or "1". Each then closes the popup and restarts the
            // list at page 1.
            case R.id.all_layout:
                MsgListAct.msgType = "0";
                this.tvAll.setText("全部");
                dismissPopup();
                resetList();
                return;
            case R.id.already_layout:
                this.tvAll.setText("已开票");
                MsgListAct.msgType = "2";
                dismissPopup();
                resetList();
                return;
            case R.id.ly_check:
                this.start = this.tvStartingTimeN.getText().toString();
                this.end = this.tvEndTimeN.getText().toString();
                // The dashes are removed and the rest is parsed as an integer, so yyyy-MM-dd
                // becomes the number yyyyMMdd. In that number a later day is always larger, so the
                // subtraction orders the two dates. Text that is not all digits after removing
                // dashes makes parseInt throw NumberFormatException.
                int ed = Integer.parseInt(this.tvEndTimeN.getText().toString().trim().replaceAll("-", ""));
                int st = Integer.parseInt(this.tvStartingTimeN.getText().toString().trim().replaceAll("-", ""));
                int i = ed - st;
                // A difference of zero, meaning the same day, passes, so the range is inclusive.
                // Only an end day before the start day shows the "结束时间需大于起始时间" (end time must be
                // after start time) toast.
                if (i >= 0) {
                    Intent intent = new Intent(this, FiltrateAct.class);
                    intent.putExtra("start", this.start);
                    intent.putExtra("end", this.end);
                    startActivity(intent);
                    return;
                }
                showToast("结束时间需大于起始时间");
                return;
            case R.id.ly_end_time_n:
                TimePickerUtils.showDatePicker(this, this.tvEndTimeN, "选择结束时间");
                return;
            case R.id.ly_starting_time_n:
                TimePickerUtils.showDatePicker(this, this.tvStartingTimeN, "选择开始时间");
                return;
            case R.id.not_layout:
                this.tvAll.setText("未开票");
                MsgListAct.msgType = "1";
                resetList();
                dismissPopup();
                return;
            case R.id.rel_no_content:
                // The panel's text doubles as its state: only the failure message set in
                // loadRoutes' onFail makes a tap retry. Taps on the "暂无内容" (no content) panel do
                // nothing.
                if (this.tvNoContent.getText().toString().equals("加载失败，点击屏幕重试")) {
                    this.imgNoContent.setVisibility(View.GONE);
                    this.imgRefresh.setVisibility(View.VISIBLE);
                    // Clearing the text means further taps fail the equality check, so a second
                    // retry cannot be queued while this one is pending.
                    this.tvNoContent.setText("");
                    this.refreshAnimation = (AnimationDrawable) this.imgRefresh.getBackground();
                    this.refreshAnimation.start();
                    // Waits two seconds while the refresh animation plays, then asks the
                    // main-thread handler to run resetList. A fresh Timer is made per tap and is
                    // not cancelled, so the message still arrives if the activity has closed
                    // meanwhile.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            PersonageRouteAct.this.handler.sendEmptyMessage(5);
                        }
                    }, 2000L);
                    return;
                }
                return;
            case R.id.tv_check:
                this.start = this.tvStartingTime.getText().toString();
                this.end = this.tvEndTime.getText().toString();
                // Same inclusive yyyyMMdd comparison as the ly_check case, but it uses the header
                // date fields set up in init instead of the _n pair.
                int ed2 = Integer.parseInt(this.tvEndTime.getText().toString().trim().replaceAll("-", ""));
                int st2 = Integer.parseInt(this.tvStartingTime.getText().toString().trim().replaceAll("-", ""));
                if (ed2 - st2 >= 0) {
                    Intent intent2 = new Intent(this, FiltrateAct.class);
                    intent2.putExtra("start", this.start);
                    intent2.putExtra("end", this.end);
                    startActivity(intent2);
                    return;
                }
                showToast("结束时间需大于起始时间");
                return;
            // Opens the category chooser. The popup's own row clicks are handled by the filter
            // cases above.
            case R.id.ly_all:
                showPopup();
                return;
            case R.id.layout_return:
                finish();
                return;
            case R.id.layout_starting_time:
                TimePickerUtils.showDatePicker(this, this.tvStartingTime, "选择开始时间");
                return;
            case R.id.layout_end_time:
                TimePickerUtils.showDatePicker(this, this.tvEndTime, "选择结束时间");
                return;
            default:
                return;
        }
    }

    /**
     * Builds a new focusable popup on each call and overwrites popupWindow, so dismissPopup always
     * refers to the most recent one.
     */
    public void showPopup() {
        View layout = LayoutInflater.from(this).inflate(R.layout.route_dialog, null);
        this.popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setContentView(layout);
        // The popup is stretched to the full display width, while its height still follows its
        // content.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        this.popupWindow.setWidth(width);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to 80% opacity while the popup is open. Both the dismiss
        // listener below and dismissPopup set it back to 1.0, so the screen is restored however
        // the popup closes.
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params2 = PersonageRouteAct.this.getWindow().getAttributes();
                params2.alpha = 1.0f;
                PersonageRouteAct.this.getWindow().setAttributes(params2);
            }
        });
        // Any touch anywhere on the popup's root view closes it and consumes the event.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PersonageRouteAct.this.dismissPopup();
                return true;
            }
        });
        // Gravity 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (80 | 1), so the popup sits at
        // the bottom centre, with scr_layout used only as the window anchor.
        this.popupWindow.showAtLocation((View) findViewById(R.id.scr_layout), 81, 0, 0);
    }

    /**
     * Does nothing when no popup exists or it is already hidden, so calling it twice is harmless.
     */
    private void dismissPopup() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
            // Dropping the reference makes the null check above fail on later calls until
            // showPopup makes a new popup.
            this.popupWindow = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onRefresh(final PullToRefreshLayout2 pullToRefreshLayout) {
        // The spinner is stopped by a fixed two-second timer, not by the load's result, so it can
        // close before or after the data arrives.
        resetList();
        // This Handler is created on the main thread inside the callback. The delayed message is
        // its only use, and it ends the pull state with code 0.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(0);
            }
        }.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout2 pullToRefreshLayout) {
        // isLoad must be set before loadRoutes, because the reply handler reads it to decide
        // whether an empty page should clear the screen. The page number goes up even if that page
        // later comes back empty or fails.
        this.isLoad = true;
        this.pageNum++;
        loadRoutes();
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(0);
            }
        }.sendEmptyMessageDelayed(0, 2000);
    }

    public void operateBill(String type, String billIds) {
        // Sends one bill operation for a single bill id. Rows pass "0" from btnTop and "1" from
        // btndelete as the type.
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.billing.passengerchangeticketslist");
        // The signature is worked out from type, billIds, the app id, the token and the
        // CommonParams secret, timestamp and version. The same type, billIds and token are then
        // placed in the request, so the signed and sent values agree.
        String sign = ApiSignUtils.signBillIdsRequest(type, billIds, params.getAppId(), UserPrefs2.getInstance(this).getToken(), params.getSecret(), params.getTimestamp(), params.getVersion());
        params.params.put("method", params.getAppId());
        params.params.put("billIds", billIds);
        params.params.put("type", type);
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        params.params.put("sign", sign);
        // BaseTask runs the request and calls back onSuccess with the parsed body or onFail.
        new BaseTask(this, HttpUtil.getmInstance(this).changePassengerTickets(params.params)).handleResponse(new BaseTask.ResponseListener() {
            public void onSuccess(Object data) {
                handleBaseResponse((BaseResponse) data);
            }

            public void handleBaseResponse(BaseResponse baseResponse) {
                // Any successful reply reloads from page 1, so the row order and contents reflect
                // the change. Earlier load-more pages are dropped and routeList is rebuilt from
                // scratch.
                PersonageRouteAct.this.resetList();
            }

            // The toast "操作失败" (operation failed) is skipped once the activity is finishing, so
            // nothing is shown over a closing screen.
            public void onFail() {
                if (!PersonageRouteAct.this.isFinishing()) {
                    PersonageRouteAct.this.showToast("操作失败");
                }
            }
        });
    }

    /**
     * The order matters: the list is emptied and the adapter told before the request starts. The
     * old rows disappear at once, and the reply appends to an empty list, not onto stale data.
     */
    private void resetList() {
        this.isLoad = false;
        this.pageNum = 1;
        this.routeList.clear();
        this.adapter.notifyDataSetChanged();
        loadRoutes();
    }

    /**
     * Requests page pageNum for the current msgType and appends whatever comes back. Whether this
     * is a fresh list or a next page depends only on isLoad and pageNum set by the caller.
     */
    public void loadRoutes() {
        // Shown for every load, including load-more. Success dismisses it at once; failure
        // dismisses it only while the activity is not finishing.
        this.loadingDialog.show();
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.billing.taxipassengerticketslist");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        // The category comes from the static MsgListAct.msgType, not from a field of this
        // activity.
        params.params.put("type", MsgListAct.msgType);
        params.params.put("pagenum", this.pageNum + "");
        // The signature must cover the same app id, type, token and page number placed in params.
        // The page is turned into a string the same way here as above, so both hold the same text.
        String sign = ApiSignUtils.signRoleTypeRequest(params.getAppId(), params.getSecret(), MsgListAct.msgType, params.getTimestamp(), params.getVersion(), MsgListAct.msgType, UserPrefs2.getInstance(this).getToken(), this.pageNum + "");
        params.params.put("sign", sign);
        new BaseTask(this, HttpUtil.getmInstance(this).getPassengerTicketsList(params.params)).handleResponse(new BaseTask.ResponseListener() {
            public void onSuccess(Object data) {
                handleBean((PsgRouteBean.DataBean) data);
            }

            public void handleBean(PsgRouteBean.DataBean data) {
                // The dialog is dismissed and any retry animation stopped before the result is
                // examined, so they end whichever branch follows.
                PersonageRouteAct.this.loadingDialog.dismiss();
                if (data != null) {
                    if (PersonageRouteAct.this.refreshAnimation != null) {
                        PersonageRouteAct.this.refreshAnimation.stop();
                    }
                    // An empty page on a fresh load shows the no-content panel. On load-more it
                    // returns quietly and keeps the rows already shown.
                    if (data.getList().size() == 0) {
                        if (!PersonageRouteAct.this.isLoad) {
                            PersonageRouteAct.this.relNoContent.setVisibility(View.VISIBLE);
                            PersonageRouteAct.this.imgRefresh.setVisibility(View.GONE);
                            PersonageRouteAct.this.imgNoContent.setVisibility(View.VISIBLE);
                            PersonageRouteAct.this.imgNoContent.setImageResource(R.mipmap.img_no_content);
                            PersonageRouteAct.this.tvNoContent.setText("暂无内容");
                            return;
                        }
                        return;
                    }
                    // A non-empty page hides the no-content panel and shows the list again, which
                    // also undoes the list hiding done by onFail.
                    PersonageRouteAct.this.relNoContent.setVisibility(View.GONE);
                    PersonageRouteAct.this.lvList.setVisibility(View.VISIBLE);
                    // Rows are appended one by one in server order after any earlier pages. The
                    // single notifyDataSetChanged afterwards redraws all rows and re-measures the
                    // list height.
                    int length = data.getList().size();
                    for (int i = 0; i < length; i++) {
                        PersonageRouteAct.this.routeList.add(data.getList().get(i));
                    }
                    PersonageRouteAct.this.adapter.notifyDataSetChanged();
                } else if (PersonageRouteAct.this.routeList.size() == 0) {
                    if (!PersonageRouteAct.this.isLoad) {
                        PersonageRouteAct.this.relNoContent.setVisibility(View.VISIBLE);
                        PersonageRouteAct.this.imgRefresh.setVisibility(View.GONE);
                        PersonageRouteAct.this.imgNoContent.setVisibility(View.VISIBLE);
                        PersonageRouteAct.this.imgNoContent.setImageResource(R.mipmap.img_no_content);
                        PersonageRouteAct.this.tvNoContent.setText("暂无内容");
                    }
                } else if (PersonageRouteAct.this.routeList.size() != 0) {
                    PersonageRouteAct.this.showToast("没有更多可加载的发票信息");
                }
            }

            // Failure hides the list and turns the panel into a retry prompt. Its exact text is
            // what the rel_no_content click case compares against.
            public void onFail() {
                if (!PersonageRouteAct.this.isFinishing()) {
                    PersonageRouteAct.this.loadingDialog.dismiss();
                    if (PersonageRouteAct.this.lvList != null) {
                        PersonageRouteAct.this.lvList.setVisibility(View.GONE);
                        PersonageRouteAct.this.relNoContent.setVisibility(View.VISIBLE);
                        PersonageRouteAct.this.imgRefresh.setVisibility(View.GONE);
                        PersonageRouteAct.this.imgNoContent.setVisibility(View.VISIBLE);
                        PersonageRouteAct.this.imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                        PersonageRouteAct.this.tvNoContent.setText("加载失败，点击屏幕重试");
                    }
                }
            }
        });
    }

    /**
     * Renders routeList rows. Item count and each bind read the activity's list directly, so the
     * adapter keeps no copy.
     */
    class RouteAdapter extends RecyclerView.Adapter {

        /**
         * One holder per row handles its own clicks. It resolves the row through getPosition() at
         * click time, not the position it was bound with.
         */
        class RouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            Button btnDelete;
            Button btnInvoice;
            Button btnTop;
            LinearLayout contentLayout;
            TextView stateBar;
            TextView tvDownTime;
            TextView tvMileage;
            TextView tvMoney;
            TextView tvPrice;
            TextView tvState;
            TextView tvUpTime;
            TextView tvWaitTime;

            public RouteViewHolder(View itemView) {
                super(itemView);
                this.tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
                this.tvUpTime = (TextView) itemView.findViewById(R.id.tv_uptime);
                this.tvDownTime = (TextView) itemView.findViewById(R.id.tv_downtime);
                this.tvWaitTime = (TextView) itemView.findViewById(R.id.tv_waittime);
                this.tvMileage = (TextView) itemView.findViewById(R.id.tv_mileage);
                this.tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
                this.stateBar = (TextView) itemView.findViewById(R.id.tv_state1);
                this.tvState = (TextView) itemView.findViewById(R.id.tv_state);
                this.btnTop = (Button) itemView.findViewById(R.id.btnTop);
                this.btnDelete = (Button) itemView.findViewById(R.id.btndelete);
                this.btnInvoice = (Button) itemView.findViewById(R.id.btnkp);
                this.contentLayout = (LinearLayout) itemView.findViewById(R.id.ly_content);
                // All four clickable parts share this holder's onClick, which tells them apart by
                // view id.
                this.contentLayout.setOnClickListener(this);
                this.btnTop.setOnClickListener(this);
                this.btnDelete.setOnClickListener(this);
                this.btnInvoice.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnTop:
                        // btnTop and btndelete send the row's bill id to operateBill with types
                        // "0" and "1". The list then reloads from page 1 on success.
                        PersonageRouteAct.this.operateBill("0", "" + PersonageRouteAct.this.routeList.get(getPosition()).getBillId());
                        return;
                    case R.id.btndelete:
                        PersonageRouteAct.this.operateBill("1", "" + PersonageRouteAct.this.routeList.get(getPosition()).getBillId());
                        return;
                    case R.id.btnkp:
                        // A row whose bszt is "2" gets no invoice action. That is the same state
                        // in which bindRouteViewHolder hides this button and marks the row "已开发票"
                        // (invoiced).
                        if (!"2".equals(PersonageRouteAct.this.routeList.get(getPosition()).getBszt())) {
                            Intent intent = new Intent(PersonageRouteAct.this, PassengerMakeActiv.class);
                            Bundle bundle = new Bundle();
                            // Each field of the trip is converted to a string with "" + value, so
                            // a null field arrives as the text "null". The bean is passed to
                            // PassengerMakeActiv as the serializable extra "qrcode".
                            QrCodeBean bean = new QrCodeBean();
                            bean.setBillId("" + PersonageRouteAct.this.routeList.get(getPosition()).getBillId());
                            bean.setEnd("" + PersonageRouteAct.this.routeList.get(getPosition()).getZfsj());
                            bean.setStart("" + PersonageRouteAct.this.routeList.get(getPosition()).getDddate());
                            bean.setMileage("" + PersonageRouteAct.this.routeList.get(getPosition()).getXslc());
                            bean.setPrice("" + PersonageRouteAct.this.routeList.get(getPosition()).getDj());
                            bean.setTotal("" + PersonageRouteAct.this.routeList.get(getPosition()).getKphjje());
                            bean.setWait("" + PersonageRouteAct.this.routeList.get(getPosition()).getShsj());
                            bundle.putSerializable("qrcode", bean);
                            intent.putExtras(bundle);
                            PersonageRouteAct.this.startActivity(intent);
                            return;
                        }
                        return;
                    case R.id.ly_content:
                        // Tapping the row body opens PassengerDetail with the whole route bean as
                        // the serializable extra "PsgRouteBean".
                        Intent intent2 = new Intent(PersonageRouteAct.this, PassengerDetail.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("PsgRouteBean", PersonageRouteAct.this.routeList.get(getPosition()));
                        intent2.putExtras(bundle2);
                        PersonageRouteAct.this.startActivity(intent2);
                        return;
                    default:
                        return;
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createRouteViewHolder is the only source of holders and
            // always returns a RouteViewHolder.
            bindRouteViewHolder((RouteViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createRouteViewHolder(parent, viewType);
        }

        /**
         * Inflates item_route against the parent without attaching it, as RecyclerView requires,
         * and hands it to a new holder.
         */
        public RouteViewHolder createRouteViewHolder(ViewGroup parent, int viewType) {
            return new RouteViewHolder(LayoutInflater.from(PersonageRouteAct.this).inflate(R.layout.item_route, parent, false));
        }

        public void bindRouteViewHolder(RouteViewHolder holder, int position) {
            // The size check stops binding when the list is empty. getItemCount is 0 then anyway,
            // so in practice every bind has a row to read.
            if (PersonageRouteAct.this.routeList.size() > 0) {
                holder.tvMoney.setText("" + PersonageRouteAct.this.routeList.get(position).getKphjje());
                holder.tvUpTime.setText("上车时间:" + PersonageRouteAct.this.routeList.get(position).getDddate());
                holder.tvDownTime.setText("下车时间:" + PersonageRouteAct.this.routeList.get(position).getZfsj());
                holder.tvWaitTime.setText("等待时间:" + PersonageRouteAct.this.routeList.get(position).getShsj());
                // The wait time label set just above is replaced in all branches. When the value
                // has a space, only the part after the first space is shown; for example "A B"
                // shows "B". Without a space, or when the value is null, the whole value is shown,
                // so null appears as "null".
                if (PersonageRouteAct.this.routeList.get(position).getShsj() != null) {
                    String[] shsjStr = PersonageRouteAct.this.routeList.get(position).getShsj().split(" ");
                    if (shsjStr.length > 1) {
                        holder.tvWaitTime.setText("等待时间:" + shsjStr[1]);
                    } else {
                        holder.tvWaitTime.setText("等待时间:" + PersonageRouteAct.this.routeList.get(position).getShsj());
                    }
                } else {
                    holder.tvWaitTime.setText("等待时间:" + PersonageRouteAct.this.routeList.get(position).getShsj());
                }
                holder.tvPrice.setText("单价:" + PersonageRouteAct.this.routeList.get(position).getDj());
                holder.tvMileage.setText("里程数量:" + PersonageRouteAct.this.routeList.get(position).getXslc());
                // bszt "2" hides the invoice button, labels the row invoiced and colours the state
                // bar green. Any other value, null included, makes the row show uninvoiced with a
                // red bar.
                if ("2".equals(PersonageRouteAct.this.routeList.get(position).getBszt())) {
                    holder.btnInvoice.setVisibility(View.GONE);
                    holder.tvState.setText("已开发票");
                    holder.stateBar.setBackgroundColor(Color.parseColor("#49c562"));
                    return;
                }
                // Visibility is set back explicitly because holders are recycled. A holder last
                // bound to an invoiced row would otherwise keep its button hidden.
                holder.btnInvoice.setVisibility(View.VISIBLE);
                holder.tvState.setText("未开发票");
                holder.stateBar.setBackgroundColor(Color.parseColor("#ff6160"));
            }
        }

        @Override
        public int getItemCount() {
            // The count always equals routeList's size, which is also the multiplier in the layout
            // manager's height.
            return PersonageRouteAct.this.routeList.size();
        }
    }
}
