/*
 * Shows usage statistics for one seal as a weekly report and a monthly report in two tabs. init
 * reads signetId and signetName from the intent and builds the tabs. refreshDates then loads the
 * current month and the current Monday-to-Sunday week. The pick dialogs let the user choose
 * another week or month and call the same two loaders. Each loader signs its request and sends it
 * with Retrofit; on a successful reply it copies the department and user counts into deptList and
 * userLists, which both tabs share, and builds a fresh adapter for that tab's list.
 */
package com.example.yumingoffice.activity.seals;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.SealDataExpandableAdapter;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.SignetDateBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.TitledDatePickerDialog;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.YearMonthPickerDialog;
import com.example.yumingoffice.view.PinnedHeaderExpandableListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SealDataStatisticAct extends BaseActivity {

    /**
     * These stay 0 and null when the intent has no extras, and are then sent or shown as they are.
     */
    private int signetId;
    private String signetName;
    /**
     * Holds only the adapter from the latest successful load, whichever tab that load was for.
     */
    SealDataExpandableAdapter adapter;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.times_by_week)
    TextView timesByWeek;
    @BindView(R.id.week_date)
    TextView weekDate;
    @BindView(R.id.choose_week)
    LinearLayout chooseWeek;
    @BindView(R.id.list_by_week)
    PinnedHeaderExpandableListView listByWeek;
    @BindView(R.id.tabhost)
    TabHost tabhost;
    @BindView(R.id.lt_issue_page2)
    LinearLayout ltIssuePage2;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(R.id.month_times_layout)
    LinearLayout monthTimesLayout;
    @BindView(R.id.week_times_layout)
    LinearLayout weekTimesLayout;
    @BindView(R.id.list_by_month)
    PinnedHeaderExpandableListView listByMonth;
    @BindView(R.id.times_by_month)
    TextView timesByMonth;
    @BindView(R.id.month_date)
    TextView monthDate;
    @BindView(R.id.choose_month)
    LinearLayout chooseMonth;
    String sign;

    @Override
    protected int getLayoutId() {
        return R.layout.seal_data_statistics;
    }

    /**
     * Shared by the week and month loads. Each successful load assigns new lists here, and an
     * adapter built earlier keeps the list objects it was given.
     */
    private List<SignetDateBean.DataBean.DeptResListBean> deptList = new ArrayList<>();
    /**
     * Kept in step with deptList by index: entry i holds the users of department i.
     */
    private List<List<SignetDateBean.DataBean.DeptResListBean.UserResListBean>> userLists = new ArrayList<>();
    private int selectedPosition = -1;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            signetId = bundle.getInt("signetId");
            signetName= bundle.getString("signetName");
        }

        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText(signetName+"的使用统计");

        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated without a parent because TabHost attaches it as the tab indicator.
        View tab1 = inflater.inflate(R.layout.tabmini, null);
        ((TextView) tab1.findViewById(R.id.tab_lable)).setText("周报");

        View tab2 = inflater.inflate(R.layout.tabmini, null);
        ((TextView) tab2.findViewById(R.id.tab_lable)).setText("月报");

        // A TabHost taken from a layout needs setup before addTab can be called.
        tabhost.setup();
        tabhost.addTab(tabhost.newTabSpec("tab1").setIndicator(tab1).setContent(R.id.tab1));
        tabhost.addTab(tabhost.newTabSpec("tab2").setIndicator(tab2).setContent(R.id.tab2));
        tabhost.setCurrentTab(0);
        tabhost.getTabWidget().setDividerDrawable(null);
        // Styles the labels once at start; the change listener styles them again on each switch.
        updateTabStyle(tabhost);
        tabhost.setOnTabChangedListener(new TabChangedListener());

        // Runs both the month load and the week load, so opening the screen sends two requests.
        refreshDates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Builds a new adapter over whatever deptList and userLists hold now, so it must be called
     * after both lists are replaced. The header is inflated against the list for its layout
     * params, but the inflater does not attach it.
     */
    private void setupListView(PinnedHeaderExpandableListView listViewByWeek) {
        View headerView = getLayoutInflater().inflate(
                R.layout.seal_data_item_head, listViewByWeek, false);
        listViewByWeek.setHeaderView(headerView);

        adapter = new SealDataExpandableAdapter(deptList,
                userLists, getApplicationContext(), listViewByWeek);
        listViewByWeek.setAdapter(adapter);
    }

    /**
     * Copies only each department's name and count into new objects. A null input gives an empty
     * list.
     */
    private List<SignetDateBean.DataBean.DeptResListBean> copyDepts(List<SignetDateBean.DataBean.DeptResListBean> deptResList) {
        List<SignetDateBean.DataBean.DeptResListBean> mDeptResList = new ArrayList<>();
        if (deptResList != null) {
            for (int i = 0; i < deptResList.size(); i++) {
                SignetDateBean.DataBean.DeptResListBean response = new SignetDateBean.DataBean.DeptResListBean();
                response.setDeptName(deptResList.get(i).getDeptName());
                response.setDeptSignetCount(deptResList.get(i).getDeptSignetCount());
                mDeptResList.add(response);
            }
        }
        return mDeptResList;
    }

    /**
     * Builds one user list per department, in the same order, copying each user's name and count.
     * A null input gives an empty outer list, and a department with no users gives an empty inner
     * list.
     */
    private List<List<SignetDateBean.DataBean.DeptResListBean.UserResListBean>> buildUserLists
            (List<SignetDateBean.DataBean.DeptResListBean> deptResList) {
        List<List<SignetDateBean.DataBean.DeptResListBean.UserResListBean>> mUserResList = new ArrayList<>();
        if (deptResList != null) {
            for (int i = 0; i < deptResList.size(); i++) {
                List<SignetDateBean.DataBean.DeptResListBean.UserResListBean> userResList = new ArrayList<>();
                for (int j = 0; j < deptResList.get(i).getUserResList().size(); j++) {
                    SignetDateBean.DataBean.DeptResListBean.UserResListBean response = new SignetDateBean.DataBean.DeptResListBean.UserResListBean();
                    response.setUserName(deptResList.get(i).getUserResList().get(j).getUserName());
                    response.setUserCount(deptResList.get(i).getUserResList().get(j).getUserCount());
                    userResList.add(response);
                }
                mUserResList.add(userResList);
            }
        }
        return mUserResList;
    }

    private void refreshDates() {
        Calendar cale = Calendar.getInstance();
        CharSequence s = DateFormat.format("yyy年MM月", cale); //设置时间格式
        String monthString = s.toString();
        monthDate.setText(monthString);
        String ean = DateFormat.format("yyy-MM", cale).toString(); //设置时间格式
        // The month load starts before the week arithmetic because that arithmetic moves cale.
        loadMonthStatistics(ean, signetId);

        //周计算方法如下：
        int day_of_week = cale.get(Calendar.DAY_OF_WEEK);
        // 星期日算作上一周
        if (1 == day_of_week) {
            // Example: Sunday is 1, so it becomes Saturday 7, and the step below subtracts 5 days
            // to reach the Monday before.
            cale.add(Calendar.DATE, -1);
        }
        // 设置一个星期的第一天为星期一
        cale.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得当前日期是这个星期的第几天
        int day = cale.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cale.add(Calendar.DATE, cale.getFirstDayOfWeek() - day);
        // Worked example: a Wednesday has DAY_OF_WEEK 4 and Monday is 2, so the add above moves
        // back 2 days to Monday. DAY_OF_WEEK values do not change with setFirstDayOfWeek, so it is
        // the Sunday shift that keeps Sunday in the preceding week.
        CharSequence day0= DateFormat.format("MM月dd日", cale); //设置时间格式
        String weekFirst=day0.toString();

        // The dashed form is sent in the request; the other form is used only for display.
        CharSequence day13= DateFormat.format("yyyy-MM-dd", cale); //设置时间格式
        String weekFirst13=day13.toString();

        // Moves from Monday to the Sunday six days later, which is the inclusive end of the range.
        cale.add(Calendar.DATE, 6);
        CharSequence day6= DateFormat.format("MM月dd日", cale); //设置时间格式
        String weeklast=day6.toString();

        CharSequence day36= DateFormat.format("yyyy-MM-dd", cale); //设置时间格式
        String weeklas36=day36.toString();
        String weeString=weekFirst+" — "+weeklast;
        weekDate .setText(weeString);
        loadWeekStatistics(weekFirst13,weeklas36,signetId);
    }

    /**
     * 覆盖Toast吐司
     *
     * @param s
     */
    @Override
    public void showToast(String s) {
        // Overrides the base toast for every message on this screen with a long toast, centred and
        // offset 50 px vertically.
        Toast toast = Toast.makeText(this, s, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 50);
        toast.show();

    }
    private void pickWeek() {
        // The dialog opens on today. Whatever day is picked, the same Monday-to-Sunday rule as in
        // refreshDates turns it into a range, updates weekDate and reloads the week statistics.
        Calendar calen = Calendar.getInstance();

        TitledDatePickerDialog dpd = new TitledDatePickerDialog(
                this, 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day ) {
                // The picker's month is zero-based like Calendar.MONTH, so it is passed unchanged.
                calen.set(year , month , day);

                //周计算方法如下：
                int day_of_week1 = calen.get(Calendar.DAY_OF_WEEK);
                // 星期日算作上一周
                if (1 == day_of_week1) {
                    // Same Sunday rule as in refreshDates; the two copies must be kept in step.
                    calen.add(Calendar.DATE, -1);
                }
                // 设置一个星期的第一天为星期一
                calen.setFirstDayOfWeek(Calendar.MONDAY);
                // 获得当前日期是这个星期的第几天
                int day1 = calen.get(Calendar.DAY_OF_WEEK);
                // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
                calen.add(Calendar.DATE, calen.getFirstDayOfWeek() - day1);
                CharSequence day0= DateFormat.format("MM月dd日", calen); //设置时间格式
                String weekFirst=day0.toString();

                CharSequence day13= DateFormat.format("yyyy-MM-dd", calen); //设置时间格式
                String weekFirst13=day13.toString();

                calen.add(Calendar.DATE, 6);
                CharSequence day6= DateFormat.format("MM月dd日", calen); //设置时间格式
                String weeklast=day6.toString();

                CharSequence day36= DateFormat.format("yyyy-MM-dd", calen); //设置时间格式
                String weeklas36=day36.toString();
                String weeString=weekFirst+" — "+weeklast;
                weekDate .setText(weeString);
                loadWeekStatistics(weekFirst13,weeklas36,signetId);
            }
        }, calen.get(Calendar.YEAR), calen.get(Calendar.MONTH), calen.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }
    private void pickMonth() {
        // The Calendar is captured when the dialog opens, and only the picked year and month are
        // applied to it.
        Calendar calen = Calendar.getInstance();

        YearMonthPickerDialog dpd = new YearMonthPickerDialog(
                this, 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day ) {
                // Only year and month matter. The day of month is moved to the first before
                // formatting.
                calen.set(Calendar.DAY_OF_MONTH , 1);
                calen.set(Calendar.YEAR , year);
                calen.set(Calendar.MONTH , month);
                CharSequence s = DateFormat.format("yyyy年MM月", calen); //设置时间格式
                String monthString = s.toString();
                monthDate.setText(monthString);
                // The request month is formatted through DateUtils as year-month, while the label
                // above uses the display form.
                String ean= DateUtils.formatCalendar(calen,"yyyy-MM");
                loadMonthStatistics(ean,signetId);
            }
        }, calen.get(Calendar.YEAR), calen.get(Calendar.MONTH), calen.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    /**
     * Only restyles the tabs. Switching tabs does not trigger a reload, so each tab keeps the data
     * from its own last load.
     */
    private class TabChangedListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            tabhost.setCurrentTabByTag(tabId);
            if (tabId.equals("tab1")) {

            } else if (tabId.equals("tab2")) {

            }
            updateTabStyle(tabhost);
        }
    }

    /**
     * Styles every tab label the same way. The strip background is set on each pass of the loop,
     * so the last pass decides it: with two tabs, it is tab_by_month when the second tab is
     * current and tab_by_week otherwise.
     */
    private void updateTabStyle(TabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i);
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tab_lable);
            tv.setTextColor(this.getResources().getColorStateList(R.color.white));
            tv.setTextSize(16); // 设置字体大小
            tv.setTypeface(Typeface.SERIF, Typeface.NORMAL); // 设置文字样式

            if (tabHost.getCurrentTab() == i) {
                tabs.setBackground(getResources().getDrawable(R.mipmap.tab_by_month));
            } else {
                tabs.setBackground(getResources().getDrawable(R.mipmap.tab_by_week));
            }
        }
    }

    //根据周统计
    public void loadWeekStatistics(String beginDate, String endDate, int signetId) {
        // Each call makes a fresh CommonParams, so the timestamp and secret that are signed are
        // the same ones that are sent.
        CommonParams params = new CommonParams();
        // The method name, dates, signetId, timestamp, token and version signed here must be the
        // same values passed to getSignetCountByRange below.
        sign = ApiSignUtils.signObjectRangeRequest(
                beginDate, endDate,
                "com.shuige.signet.count", params.getSecret(), signetId,
                params.getTimestamp(), UserPrefs2.getInstance(this).getToken(), params.getVersion()
        );
        Log.e("ChangeHeadPicSign", sign);
        // The signature is stored through setUserId and read back with getUserId as that argument
        // of the call.
        params.setUserId(sign);
        Call<SignetDateBean> call = HttpUtil.getmInstance(mcontext).getSignetCountByRange(
                "com.shuige.signet.count",
                params.getVersion(), params.getTimestamp(), params.getSecret(),
                params.getOpenId(), params.getUserId(), UserPrefs2.getInstance(this).getToken(), beginDate, endDate, signetId
        );

        // Retrofit on Android delivers enqueue callbacks on the main thread, which is why the
        // views are updated directly inside them.
        call.enqueue(new Callback<SignetDateBean>() {
            @Override
            public void onResponse(Call<SignetDateBean> call, Response<SignetDateBean> response) {
                if (response.body() == null) {
                    showToast("数据异常");
                } else {
                    // Only code "0" updates the screen. Any other code leaves the previous figures
                    // and list showing.
                    if (response.body().getCode().equals("0")) {
                        // A null department list means the seal had no use in the range. The count
                        // shows 0, the list is hidden and the count row is made invisible so that
                        // it keeps its space.
                        if (response.body().getData().getDeptResList() != null) {
                            timesByWeek.setText(response.body().getData().getSignetCount() + "");
                            deptList = copyDepts(response.body().getData().getDeptResList());
                            userLists = buildUserLists(response.body().getData().getDeptResList());
                            setupListView(listByWeek);
                            listByWeek.setVisibility(View.VISIBLE);
                            weekTimesLayout.setVisibility(View.VISIBLE);
                        } else {
                            timesByWeek.setText("0");
                            listByWeek.setVisibility(View.GONE);
                            showToast("当前选择的日期暂无印章使用记录");
                            weekTimesLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Runs for any non-null body, so a server message is toasted on success too,
                    // after any toast from the branch above.
                    if (response.body().getMsg() != null) {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SignetDateBean> call, Throwable t) {
                // A network or parsing failure only shows a generic message, and the previous
                // figures stay.
                showToast(getString(R.string.toastmsg));
            }
        });

    }

    //根据月份统计
    public void loadMonthStatistics(String month, int signetId) {
        // Follows the same signing pattern as loadWeekStatistics, but over a single year-month
        // string instead of a date range.
        CommonParams params = new CommonParams();
        sign = ApiSignUtils.signBeginRequest(
                month,
                "com.shuige.signet.count", params.getSecret(), signetId,
                params.getTimestamp(), UserPrefs2.getInstance(this).getToken(), params.getVersion()
        );
        Log.e("ChangeHeadPicSign", sign);
        params.setUserId(sign);
        Call<SignetDateBean> call = HttpUtil.getmInstance(mcontext).getSignetCountByMonth(
                "com.shuige.signet.count",
                params.getVersion(), params.getTimestamp(), params.getSecret(),
                params.getOpenId(), params.getUserId(), UserPrefs2.getInstance(this).getToken(), month, signetId
        );

        // Mirrors the week callback but updates the month count, list and row.
        call.enqueue(new Callback<SignetDateBean>() {
            @Override
            public void onResponse(Call<SignetDateBean> call, Response<SignetDateBean> response) {
                if (response.body() == null) {
                    showToast("数据异常");
                } else {
                    if (response.body().getCode().equals("0")) {
                        if (response.body().getData().getDeptResList() != null) {
                            timesByMonth.setText(response.body().getData().getSignetCount() + "");
                            deptList = copyDepts(response.body().getData().getDeptResList());
                            userLists = buildUserLists(response.body().getData().getDeptResList());
                            setupListView(listByMonth);
                            listByMonth.setVisibility(View.VISIBLE);
                            monthTimesLayout.setVisibility(View.VISIBLE);
                        } else {
                            timesByMonth.setText("0");
                            listByMonth.setVisibility(View.GONE);
                            showToast("当前选择的日期暂无印章使用记录");
                            monthTimesLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (response.body().getMsg() != null) {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SignetDateBean> call, Throwable t) {
                showToast(getString(R.string.toastmsg));
            }
        });

    }

    /**
     * layout_return closes the screen. The other two open the pickers, each of which reloads only
     * its own tab.
     */
    @OnClick({R.id.choose_week, R.id.layout_return, R.id.choose_month})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.choose_week:
                pickWeek();
                break;
            case R.id.choose_month:
                pickMonth();
                break;
        }
    }

}
