/*
 * Serves as a menu screen whose rows open UncommittedBillsActivity1, CommittedBillsActivity,
 * AuditedBillsActivity, PersonageRouteAct or BillsQueryActivity. init sets the header's title text
 * and back icon, and the @OnClick method handles every tap, attached to each listed view by
 * FpActivity1_ViewBinding. onResume and onPause report the screen's visible periods to the Umeng
 * analytics agent.
 */
package com.example.yumingoffice.activity.copyfinance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.clecentre.AuditedBillsActivity;
import com.example.yumingoffice.activity.clecentre.BillsQueryActivity;
import com.example.yumingoffice.activity.clecentre.CommittedBillsActivity;
import com.example.yumingoffice.activity.passenger.PersonageRouteAct;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class FpActivity1 extends BaseActivity {
    @BindView(R.id.uncommitted_more)
    ImageView uncommittedMore;
    @BindView(R.id.line_one)
    LinearLayout lineOne;
    @BindView(R.id.committed_more)
    ImageView committedMore;
    @BindView(R.id.line_two)
    LinearLayout lineTwo;
    @BindView(R.id.checked_more)
    ImageView checkedMore;
    @BindView(R.id.line_three)
    LinearLayout lineThree;
    @BindView(R.id.linear_add_paperBills)
    LinearLayout linearAddPaperBills;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;

    @Override
    protected int getLayoutId() {
        return R.layout.debitnote_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState){
        super.init(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called as a pair so the analytics session covers
        // only the time this screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Each id listed here gets this method as its click handler in the generated binding; an id
     * that had a case in the switch but was absent from this list would never be dispatched here.
     */
    @OnClick({R.id.line_one, R.id.line_two, R.id.line_three, R.id.linear_add_paperBills, R.id.layout_return,
            R.id.ic_headright, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_one:
                // Each case starts a new screen on top of this one; only layout_return finishes
                // this activity.
                startActivity(new Intent(this, UncommittedBillsActivity1.class));
                break;
            case R.id.line_two:
                startActivity(new Intent(this, CommittedBillsActivity.class));
                break;
            case R.id.line_three:
                startActivity(new Intent(this, AuditedBillsActivity.class));
                break;
            case R.id.linear_add_paperBills:
                startActivity(new Intent(this, PersonageRouteAct.class));
                break;
            case R.id.layout_return:
                finish();
                break;
            // The header icon and the right-hand text share one case, so tapping either opens the
            // query screen.
            case R.id.ic_headright:
            case R.id.text_right:
                startActivity(new Intent(this, BillsQueryActivity.class));
                break;
        }
    }
}
