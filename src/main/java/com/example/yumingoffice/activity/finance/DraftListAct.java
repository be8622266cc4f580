/*
 * Lists the current user's saved invoice drafts, one row per date, and lets the user open or
 * delete them. init loads the drafts through DaoUtils, reverses them, installs a swipe menu and,
 * if any exist, calls showDrafts, which folds drafts sharing a date into the first one and
 * attaches the adapter and click listeners. The invoices list is shared state: the adapter reads
 * it, the open handler picks a row from it and the delete handler removes from it. A result from a
 * draft screen either reloads the list or closes this one.
 */
package com.example.yumingoffice.activity.finance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.umeng.analytics.MobclickAgent;
import com.yydcdut.sdlv.SlideAndDragListView;
import com.yydcdut.sdlv.c;
import com.yydcdut.sdlv.d;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.itangqi.greendao.Invoice;

public class DraftListAct extends BaseActivity implements SlideAndDragListView.b, SlideAndDragListView.e {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ls_art)
    SlideAndDragListView lsArt;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;

    private String TAG = "DraftListAct";
    /**
     * Backs the adapter directly, so a change to it shows only after notifyDataSetChanged or a new
     * setAdapter.
     */
    private List<Invoice> invoices;
    private double totalMoney = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.draftlist_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        DaoUtils.init(mcontext);
        // Drafts are selected by the login name stored in UserPrefs2, then reversed, so rows
        // appear in the opposite order to the one the query returns.
        invoices = DaoUtils.getInvoicesByUser(UserPrefs2.getInstance(getApplicationContext()).getLoginName());
        Collections.reverse(invoices);
        tvHeadmiddle.setText("草稿箱");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        c menu = new c(false, true, 0);
        menu.a(new d.a().
                a((int) getResources().getDimension(R.dimen.slv_item_bg_btn2_width)).
                a(new ColorDrawable(Color.RED)).
                a("删除").
                d(Color.WHITE).
                c(Color.WHITE).
                b(15).
                a());
        lsArt.setMenu(menu);
        // With no drafts, showDrafts is skipped, so the list gets no adapter or listeners and only
        // the empty view and a toast are shown.
        if (invoices.size() > 0) {
            relNoContent.setVisibility(View.GONE);

            showDrafts();
        } else {
            relNoContent.setVisibility(View.VISIBLE);
            showToast("没有草稿信息");
        }
    }


    // Merges drafts with the same date into one entry, summing their amounts, then shows the list
    private void showDrafts() {
        // Example with dates A, B, A, A and amounts 1, 2, 3, 4: for i=0 the inner loop walks from
        // the end, removes both later A rows summing 4+3=7, then sets the first row's sumpic to
        // 7+1=8; the list is now A, B and the loop stops because 1 is not below size-1. Walking j
        // downward keeps removals from shifting indexes still to be checked.
        for (int i = 0; i < invoices.size() - 1; i++) {
            totalMoney = 0.0;
            if (invoices.size() > 1) {
                for (int j = invoices.size() - 1; j > i; j--) {
                    if (invoices.get(j).getDate().equals(invoices.get(i).getDate())) {
                        // getMoney must parse as a double; a non-numeric amount throws
                        // NumberFormatException and stops the merge.
                        totalMoney = totalMoney + Double.parseDouble(invoices.get(j).getMoney());
                        invoices.remove(j);
                    }
                }
            }
            // A date with a single draft, or whose merged amounts sum to 0, keeps whatever sumpic
            // it had.
            if (totalMoney != 0.0) {
                invoices.get(i).setSumpic("" + (totalMoney + Double.parseDouble(invoices.get(i).getMoney())));
            }
        }
        lsArt.setAdapter(adapter);
        lsArt.setOnMenuItemClickListener(this);//设置菜单点击监听
        lsArt.setOnListItemClickListener(this);//设置列表点击的监听
        lsArt.setDivider(new ColorDrawable(Color.GRAY));//下划线的颜色
        lsArt.setDividerHeight(1);//下划线的高度
    }

    private BaseAdapter adapter = new BaseAdapter() {


        @Override
        public int getCount() {
            return invoices.size();
        }

        @Override
        public Object getItem(int position) {
            return invoices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Every row reports type 0, so any recycled convertView was inflated below and carries a
        // ViewHolder tag.
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(DraftListAct.this).
                        inflate(R.layout.dra_list_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                holder.dateText = (TextView) convertView.findViewById(R.id.date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Invoice invoice = (Invoice) getItem(position);
            holder.nameText.setText(invoice.getTradename());
            Date date = DateUtils.parseCompact(invoice.getDate());
            holder.dateText.setText(DateUtils.formatDateMinute(date));
            return convertView;
        }

        class ViewHolder {
            public TextView nameText;
            public TextView dateText;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode, not requestCode. 0 equals Activity.RESULT_CANCELED, so a
        // draft screen that finishes without setting a result also triggers the reload; other
        // codes besides 1 do nothing.
        switch (resultCode) {
            case 0://刷新草稿列表
                invoices = DaoUtils.getInvoicesByUser(UserPrefs2.getInstance(getApplicationContext()).getLoginName());
                showDrafts();
                break;
            case 1:
                finish();
                break;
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_return)
    public void onClick() {
        finish();
    }

    // List item click: opens the draft
    @Override
    public void a(View v, int position) {
        // Only drafts whose type is exactly the string "2" open DraftAct2; the getUser value
        // travels under the key "dradate", and request code 0 routes the child's result to
        // onActivityResult.
        Intent mIntent;
        if ("2".equals(invoices.get(position).getType())) {
            mIntent = new Intent(DraftListAct.this, DraftAct2.class);
        } else {
            mIntent = new Intent(DraftListAct.this, DraftAct.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("dradate", invoices.get(position).getUser());
        mIntent.putExtras(bundle);//包装数据
        startActivityForResult(mIntent, 0);
    }

    // Menu item click: deletes the drafts of that date
    @Override
    public int a(View v, int itemPosition, int menuPosition, int buttonPosition) {
        // Deletion goes by date, matching the merge in showDrafts, so every stored draft of that
        // date leaves the database while only the one visible row leaves the list.
        DaoUtils.deleteInvoicesByDate(invoices.get(itemPosition).getDate());
        invoices.remove(itemPosition);
        adapter.notifyDataSetChanged();
        return 0;
    }

}
