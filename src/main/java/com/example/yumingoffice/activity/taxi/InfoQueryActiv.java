/*
 * Lets the user pick a start and an end date and opens InfoQueryListActiv with them as the "start"
 * and "end" extras. Both dates start as today's date in yyyy-MM-dd form. Tapping a date row opens
 * a picker that writes into the matching TextView. query() reads both texts back: when both are
 * filled it parses them and requires that start is not after end, when only one is filled it shows
 * a toast, and when both are empty it proceeds with empty strings. Umeng analytics is notified on
 * resume and pause.
 */
package com.example.yumingoffice.activity.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.TimePickerUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 信息查询
 */
public class InfoQueryActiv extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_stop_time)
    TextView tvStopTime;
    @BindView(R.id.btn_query)
    TextView btn_query;

    /**
     * Overwritten from the TextViews on each query; an empty string means that no date was chosen.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Shared by the display in init and the parsing in query; any text that does not match this
     * pattern makes parse throw, and that query is dropped without navigating.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.layout_start_time)
    RelativeLayout layoutStartTime;
    @BindView(R.id.layout_stop_time)
    RelativeLayout layoutStopTime;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("");
        // Both fields default to today, so an unchanged first query passes the range check: equal
        // dates compare as 0.
        Date date = new Date(System.currentTimeMillis());
        tvStartTime.setText(dateFormat.format(date));
        tvStopTime.setText(dateFormat.format(date));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.taxi_infoquery;
    }

    @OnClick(R.id.img_back)
    public void toLast() {
        finish();
    }

    @OnClick(R.id.btn_query)
    public void query() {
        startDate = tvStartTime.getText().toString().trim();
        endDate = tvStopTime.getText().toString().trim();
        // There are four cases: both set (range check), only end set, only start set, and neither
        // set (open the list unfiltered).
        if ((!startDate.equals("")) && (!endDate.equals(""))) {
            try {
                // Example: if start is one day after end, compareTo returns 1, isRangeValid
                // returns false and the toast is shown instead of navigating.
                if (isRangeValid(dateFormat.parse(startDate), dateFormat.parse(endDate))) {
                    Intent intent = new Intent(InfoQueryActiv.this, InfoQueryListActiv.class);
                    intent.putExtra("start", startDate);
                    intent.putExtra("end", endDate);
                    startActivity(intent);
                } else {
                    showToast("截止日期应大于开始日期");
                }
            } catch (ParseException e) {
                Log.e("Exception：", "");
                e.printStackTrace();
            }
        } else if (startDate.equals("") && (!endDate.equals(""))) {
            showToast("请选择开始日期");
        } else if ((!startDate.equals("")) && (endDate.equals(""))) {
            showToast("请选择截止日期");
        } else {
            // With both dates empty, the list screen still opens and receives empty strings for
            // "start" and "end".
            Intent intent = new Intent(InfoQueryActiv.this, InfoQueryListActiv.class);
            intent.putExtra("start", startDate);
            intent.putExtra("end", endDate);
            startActivity(intent);
        }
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
    @OnClick(R.id.layout_start_time)
    public void changeStartDate() {
        // query() reads the TextView again, so the date that counts is the one shown at query time
        // and not the value stored here.
        TimePickerUtils.showDatePicker(mcontext,tvStartTime,"选择开始时间");
        startDate = tvStartTime.getText().toString();
    }
    @OnClick(R.id.layout_stop_time)
    public void changeEndDate() {
        TimePickerUtils.showDatePicker(mcontext,tvStopTime,"选择结束时间");
        endDate = tvStopTime.getText().toString();
    }
    /**
     * The check is inclusive: it returns true when from is the same as or earlier than to. Both
     * dates are parsed with the same day-only pattern, so they compare as midnights.
     */
    public boolean isRangeValid(Date from, Date to) {
        Calendar calFrom = Calendar.getInstance();
        Calendar calTo = Calendar.getInstance();
        calFrom.setTime(from);
        calTo.setTime(to);
        return calFrom.compareTo(calTo) <= 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity's views.
        ButterKnife.bind(this);
    }
}
