/*
 * Hosts a pullable list inside a refresh layout with start and end date labels. Its only behaviour
 * in this class is closing on the return icon and reporting resume and pause to the analytics
 * agent.
 */
package com.example.yumingoffice.activity.taxi;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.view.PullToRefreshLayout2;
import com.example.yumingoffice.view.PullableListView;
import com.umeng.analytics.MobclickAgent;

public class StatisListActiv extends BaseActivity {
    @BindView(R.id.listView)
    PullableListView listView;
    @BindView(R.id.refreshLayout)
    PullToRefreshLayout2 refreshLayout;
    @BindView(R.id.text_start_date)
    TextView text_start_date;
    @BindView(R.id.text_end_date)
    TextView text_end_date;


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

    @Override
    protected int getLayoutId() {
        return R.layout.activ_statis_list;
    }

    /**
     * Bound like the fields above even though it is declared below the lifecycle methods; field
     * order has no effect on binding.
     */
    @BindView(R.id.img_return)
    ImageView img_return;

    @OnClick(R.id.img_return)
    public void returnLast(){
        finish();
    }
}
