/*
 * Shows the saved location test records as a list. init reads the single comma-joined string from
 * CentreStore.getLocTest, splits it into one entry per record and hands the list to
 * LocationListAdapter for lvLocList. Tapping the return area closes the screen.
 */
package com.example.yumingoffice.sealmap;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.LocationListAdapter;
import com.example.yumingoffice.uitl.CentreStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LocTestList extends BaseActivity {
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_down)
    ImageView icDown;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.lv_loc_list)
    ListView lvLocList;
    private LocationListAdapter adapter;
    /**
     * One "type/radius/distance" entry per saved record, in saving order.
     */
    private List<String> records;

    @Override
    protected int getLayoutId() {
        return R.layout.loc_test_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        records = new ArrayList<>();
        if(CentreStore.getLocTest(this)!=null){
            // String.split drops trailing empty strings, so the comma ending the last record adds
            // no blank entry: "GPS/100/85.2m,网络定位/200/1.2km," becomes two entries. An empty stored
            // string still yields one empty entry.
            String[] strings = CentreStore.getLocTest(this).split("\\,");
            for (int i = 0; i < strings.length; i++) {
                records.add(strings[i]);
            }
        }
        tvHeadmiddle.setText("测试记录");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // The adapter receives the filled list after the split, so the list shows every entry at
        // once.
        adapter = new LocationListAdapter(this, records);
        lvLocList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_return)
    public void onClick() {
        finish();
    }
}
