/*
 * Invoice hub screen: it shows a header with a back icon and three rows that open the uncommitted,
 * committed and audited invoice lists. Both header controls on the right open the invoice query
 * screen. FpActivity_ViewBinding fills the annotated view fields from the layout and sends every
 * listed click into onClick, which switches on the clicked view's id. The paper-bill entry row is
 * hidden during init, so its branch only runs if that row is made visible again.
 */
package com.example.yumingoffice.activity.clecentre;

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
import com.example.yumingoffice.activity.MainActivityocr;
import com.example.yumingoffice.activity.copyfinance.UncommittedBillsActivity1;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class FpActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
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

    @Override
    protected int getLayoutId() {
        return R.layout.debitnote_layout;
    }

    /**
     * Calls super.init first, then registers this screen with the application instance and sets up
     * the header.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // GONE removes the row from layout and from touch handling, so the linear_add_paperBills
        // case in onClick cannot fire while the row stays hidden.
        linearAddPaperBills.setVisibility(View.GONE);

    }

    /**
     * MobclickAgent.onResume and onPause are called as a pair from the matching lifecycle
     * callbacks, so the analytics library sees each resume closed by a pause.
     */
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
     * Branches either start their screen at once and return, or set intent and fall through to one
     * shared start at the end. For layout_return, or any id not listed here, intent stays null and
     * nothing is started.
     */
    @OnClick({R.id.ic_headright, R.id.line_one, R.id.line_two, R.id.line_three, R.id.text_right, R.id.layout_return, R.id.linear_add_paperBills})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ic_headright:
                // Returns here so the shared start below is skipped for this branch.
                startActivity(new Intent(this, BillsQueryActivity.class));  //到发票查询界面
                return;
            case R.id.line_one:
                //未提交发票
                intent = new Intent(this, UncommittedBillsActivity1.class);
                break;
            case R.id.line_two:
                //已提交发票
                intent = new Intent(this, CommittedBillsActivity.class);
                break;
            case R.id.line_three:
                //已审核发票
                intent = new Intent(this, AuditedBillsActivity.class);
                break;
            case R.id.text_right:
                intent = new Intent(this, BillsQueryActivity.class);  //到发票查询界面
                break;
            case R.id.layout_return:     //返回
                finish();
                break;
            case R.id.linear_add_paperBills:     //纸质发票添加入口
                startActivity(new Intent(this, MainActivityocr.class));
                return;
        }
        // Null only for the back row, which has already called finish().
        if(intent!=null){
            startActivity(intent);
        }
    }


}
