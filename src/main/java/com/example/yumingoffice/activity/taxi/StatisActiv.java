/*
 * Shows two date fields and a query button. Tapping a date opens a picker that writes into the
 * tapped view. The query button reads both trimmed dates and then only shows a toast saying
 * statistics query is not yet available.
 */
package com.example.yumingoffice.activity.taxi;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.TimePickerUtils;
import com.umeng.analytics.MobclickAgent;

public class StatisActiv extends BaseActivity {
    @BindView(R.id.text_date_start)
    TextView text_start;
    @BindView(R.id.text_date_end)
    TextView text_end;
    @BindView(R.id.btn_query)
    Button btn_query;
    @BindView(R.id.img_back)
    ImageView img_back;

    private String startDate = "", endDate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.taxi_statis;
    }

    @OnClick(R.id.text_date_start)
    public void changeStartDate() {
        TimePickerUtils.showDatePicker(mcontext,text_start,"选择开始时间");
        // Copies whatever text the view holds at the moment showDatePicker returns.
        startDate = text_start.getText().toString();
    }

    @OnClick(R.id.text_date_end)
    public void changeEndDate() {
        TimePickerUtils.showDatePicker(mcontext,text_end,"选择结束时间");
        endDate = text_end.getText().toString();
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
    @OnClick(R.id.img_back)
    public void toLast(){
        finish();
    }

    @OnClick(R.id.btn_query)
    public void query(){
        // Both dates are re-read and trimmed here rather than relying on the values stored by the
        // date handlers.
        startDate = text_start.getText().toString().trim();
        endDate = text_end.getText().toString().trim();
        showToast("统计查询暂未开通");
    }
}
