/*
 * Shows a filter screen for seal applications and returns the chosen filters to the screen that
 * opened it. init either hides the enterprise section or fills a three-column grid from a JSON
 * list stored in UserPrefs. It then calls setupFilters, which builds status tags that depend on
 * the "applytype" extra and shows them through TitleAdapter; TitleAdapter nests one ItemAdapter
 * grid per group. Taps on tags and enterprises flip check flags held in groups and entSelectItems.
 * The confirm tap reads those flags together with the date and search fields, writes comma-joined
 * results into static BaseApplication fields, and closes the screen with result code 1.
 */
package com.example.yumingoffice.activity.apply;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.EntSelectData;
import com.example.yumingoffice.baen.HomeBean;
import com.example.yumingoffice.baen.MyapplyFiltrateBean;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.TimePickerUtils;
import com.example.yumingoffice.uitl.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MyApplyFiltrateAct extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_end_time)
    RelativeLayout layoutEndTime;
    @BindView(R.id.layout_starting_time)
    RelativeLayout layoutStartingTime;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.rv_ratestate)
    RecyclerView rvRatestate;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.et_seach)
    AutoCompleteTextView etSeach;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_starting_time)
    TextView tvStartingTime;

    /**
     * Status tag groups, shown as one TitleAdapter row per group. setupFilters builds exactly one
     * group, and the first item of each group is its select-all entry, which the click handler in
     * ItemAdapter depends on.
     */
    List<List<MyapplyFiltrateBean>> groups;
    List<MyapplyFiltrateBean> statusItems;
    @BindView(R.id.list_ent)
    RecyclerView list_ent;

    private String applyType;
    /**
     * Comma-joined ids of the checked status tags, rebuilt from scratch on each confirm tap; it
     * stays empty when nothing is checked.
     */
    private String selectedIds;
    /**
     * Comma-joined labels of the checked tags, followed by the search text and both dates when
     * they are present; it is rebuilt on each confirm tap.
     */
    private String selectedTags;
    private Bundle extras;
    private List<HomeBean.DataBean.EntListBean> entList;
    /**
     * Enterprise choices backing EntAdapter: index 0 is the select-all entry and the rest follow
     * the stored list in order. It stays empty when the enterprise section is hidden.
     */
    private List<EntSelectData> entSelectItems;
    private String selectedEntIds;
    private String selectedEntNames;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_down)
    ImageView icDown;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.ic_next)
    ImageView icNext;
    @BindView(R.id.left2)
    TextView left2;
    @BindView(R.id.ic_next2)
    ImageView icNext2;
    @BindView(R.id.layout_at_company)
    LinearLayout layout_at_company;
    private Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.myapply_filtrate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("筛选");

        entList = new ArrayList<>();
        entSelectItems = new ArrayList<>();
        // With no stored enterprise list the section is hidden and entSelectItems stays empty, so
        // confirm produces an empty enterprise filter.
        if (TextUtils.isEmpty(UserPrefs.getEntList())) {
            layout_at_company.setVisibility(View.GONE);
        } else {
            // A stored list is not enough on its own; the section is filled only when the
            // enterprise switch preference is exactly "1", otherwise it is hidden as in the empty
            // case.
            if (UserPrefs.getEntSwitch().equals("1")) {
                loadingDialog.show();
                Gson gson = new Gson();
                Type listType = new TypeToken<List<HomeBean.DataBean.EntListBean>>() {
                }.getType();
                entList = gson.fromJson(UserPrefs.getEntList(), listType);
                // The select-all entry must be added before the enterprises, because
                // EntViewHolder.onClick treats index 0 as select-all.
                entSelectItems.add(new EntSelectData("全选", "55", false));
                for (HomeBean.DataBean.EntListBean entListBean : entList) {
                    entSelectItems.add(new EntSelectData(entListBean.getEntName(), entListBean.getEntId() + "", false));
                }

                list_ent.setLayoutManager(new GridLayoutManager(MyApplyFiltrateAct.this, 3));
                list_ent.setAdapter(new EntAdapter());
                layout_at_company.setVisibility(View.VISIBLE);
                // Parsing and adapter setup run synchronously in this block, so the loading dialog
                // is dismissed in the same call that showed it.
                loadingDialog.dismiss();
            } else {
                layout_at_company.setVisibility(View.GONE);
            }

        }
        setupFilters();
    }

    private void setupFilters() {
        extras = getIntent().getExtras();
        if (extras != null) {
            // applyType picks which status set is built below and which pair of BaseApplication
            // search fields confirm writes to.
            applyType = extras.getString("applytype");
        }
        // Type "0" gets three tags: select-all, pending and passed, each carrying one id.
        if (applyType.equals("0")) {
            groups = new ArrayList<>();
            statusItems = new ArrayList<>();
            MyapplyFiltrateBean all = new MyapplyFiltrateBean("11", "印章申请状态", "全选", false);
            statusItems.add(all);
            MyapplyFiltrateBean other = new MyapplyFiltrateBean("12", "印章申请状态", "待处理", false);
            statusItems.add(other);
            MyapplyFiltrateBean other2 = new MyapplyFiltrateBean("13", "印章申请状态", "已通过", false);
            statusItems.add(other2);
            groups.add(statusItems);
        } else {
            groups = new ArrayList<>();
            statusItems = new ArrayList<>();
            // The select-all id joins the ids of the four tags below, so checking it alone sends
            // "14,15,16,8" as the status filter in one piece.
            MyapplyFiltrateBean all = new MyapplyFiltrateBean("14,15,16,8", "印章申请状态", "全选", false);
            statusItems.add(all);
            MyapplyFiltrateBean other = new MyapplyFiltrateBean("14", "印章申请状态", "已拒绝", false);
            statusItems.add(other);
            MyapplyFiltrateBean other2 = new MyapplyFiltrateBean("15", "印章申请状态", "已完成", false);
            statusItems.add(other2);
            MyapplyFiltrateBean other3 = new MyapplyFiltrateBean("16", "印章申请状态", "已撤销", false);
            statusItems.add(other3);
            MyapplyFiltrateBean other4 = new MyapplyFiltrateBean("8", "印章申请状态", "过期取消", false);
            statusItems.add(other4);
            groups.add(statusItems);
        }

        // 父LayoutManager设置默认展开所有子项,嵌套布局不滑动
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            // This override only calls super, so measuring behaves like a plain
            // LinearLayoutManager; the auto-measure flag set below is what sizes the list to its
            // content.
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        };
        manager.setAutoMeasureEnabled(true);
        rvRatestate.setLayoutManager(manager);
        rvRatestate.setAdapter(new TitleAdapter());
        tvEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs only when both dates are set and compares start to end with
                // DateUtils.daysBetween. A negative count only shows a toast and the text is left
                // as it is; isDateRangeValid repeats the check on confirm.
                if (!TextUtils.isEmpty(tvStartingTime.getText().toString()) && (!TextUtils.isEmpty(s.toString()))) {
                    try {
                        int bcode = DateUtils.daysBetween(tvStartingTime.getText().toString(), tvEndTime.getText().toString());
                        if (bcode < 0) {
                            showToast("结束时间需大于开始时间");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // Mirrors the end-time watcher, so the order warning appears whichever date is picked
        // second.
        tvStartingTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(tvEndTime.getText().toString()) && (!TextUtils.isEmpty(s.toString()))) {
                    try {
                        int bcode = DateUtils.daysBetween(tvStartingTime.getText().toString(), tvEndTime.getText().toString());
                        if (bcode < 0) {
                            showToast("结束时间需大于开始时间");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }
        });



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.layout_end_time, R.id.layout_starting_time, R.id.layout_return, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_end_time:
                // tvEndTime is passed as the target view; any change to its text runs the watcher
                // set up in setupFilters.
                TimePickerUtils.showDatePicker(MyApplyFiltrateAct.this, tvEndTime, "选择结束时间");
                break;
            case R.id.layout_starting_time:
                TimePickerUtils.showDatePicker(MyApplyFiltrateAct.this, tvStartingTime, "选择开始时间");
                break;
            case R.id.layout_return:
                MyApplyFiltrateAct.this.finish();
                break;
            case R.id.tv_confirm:
                // An end date before the start date stops the confirm here after the toast, so
                // nothing is collected or returned.
                if (isDateRangeValid()) {
                    selectedIds = "";
                    selectedTags = "";
                    // Each checked item appends its id and label followed by a comma. Checking
                    // pending and passed in type "0" gives "12,13," and "待处理,已通过,".
                    for (int i = 0; i < groups.size(); i++) {
                        List<MyapplyFiltrateBean> itemList = groups.get(i);
                        for (MyapplyFiltrateBean ifiltr : itemList) {
                            if (ifiltr.isCheck()) {
                                selectedIds = selectedIds + ifiltr.getId() + ",";
                                selectedTags = selectedTags + ifiltr.getTag() + ",";
                            }
                        }
                    }
                    // Trims the trailing comma, so "12,13," becomes "12,13". An empty string stays
                    // empty, and the shortest possible entry such as "8," is still trimmed, to
                    // "8".
                    if (selectedIds.length() >= 2)
                        selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
                    selectedEntIds = "";
                    selectedEntNames = "";
                    // Collected the same way as the status ids; with the section hidden the list
                    // is empty and both strings stay "".
                    for (EntSelectData entSelect : entSelectItems) {
                        if (entSelect.isCheck()) {
                            selectedEntIds = selectedEntIds + entSelect.getEntId() + ",";
                            selectedEntNames = selectedEntNames + entSelect.getEntName() + ",";
                        }
                    }
                    if (selectedEntIds.length() >= 2)
                        selectedEntIds = selectedEntIds.substring(0, selectedEntIds.length() - 1);
                    if (selectedEntNames.length() >= 2)
                        selectedEntNames = selectedEntNames.substring(0, selectedEntNames.length() - 1);
                    // The search text and dates are appended to the labels before the trailing
                    // comma is trimmed. For example "待处理," plus search "abc" gives "待处理,abc," and
                    // then "待处理,abc".
                    if (!TextUtils.isEmpty(etSeach.getText().toString().trim())) {
                        selectedTags = selectedTags + etSeach.getText().toString().trim() + ",";
                    }
                    if (!TextUtils.isEmpty(tvStartingTime.getText().toString().trim())) {
                        selectedTags = selectedTags + tvStartingTime.getText().toString().trim() + ",";
                    }
                    if (!TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                        selectedTags = selectedTags + tvEndTime.getText().toString().trim() + ",";
                    }
                    if (selectedTags.length() >= 2)
                        selectedTags = selectedTags.substring(0, selectedTags.length() - 1);

                    // The extras are put on the intent that launched this activity, and that same
                    // intent is handed back as the result below.
                    Intent flatIntent = getIntent();
                    flatIntent.putExtra("starttime", tvStartingTime.getText().toString());
                    flatIntent.putExtra("endtime", tvEndTime.getText().toString());
                    flatIntent.putExtra("sealtype", etSeach.getText().toString().trim());
                    // Each apply type writes its own pair of static fields, so filtering one tab
                    // leaves the other tab's saved filter untouched.
                    if (applyType.equals("0")) {
                        BaseApplication.searchKeyFirstTab = selectedIds;
                        BaseApplication.searchTextFirstTab = selectedTags;
                    } else {
                        BaseApplication.searchKeySecondTab = selectedIds;
                        BaseApplication.searchTextSecondTab = selectedTags;
                    }
                    BaseApplication.filterEntIds = selectedEntIds;
                    BaseApplication.filterEntName = selectedEntNames;
                    // The static fields above are already written before this test, so they hold
                    // the empty values even when the toast shows and the screen stays open.
                    if (TextUtils.isEmpty(tvStartingTime.getText().toString()) && TextUtils.isEmpty(tvEndTime.getText().toString()) && TextUtils.isEmpty(etSeach.getText().toString().trim()) && TextUtils.isEmpty(selectedIds) && TextUtils.isEmpty(selectedEntIds)) {
                        showToast("请选择筛选条件");
                    } else {
                        // Result code 1 is returned only when at least one of dates, search text,
                        // status ids or enterprise ids is non-empty.
                        setResult(1, flatIntent);
                        MyApplyFiltrateAct.this.finish();
                    }
                }
                break;
        }
    }

    //判断 日期大小比较
    private boolean isDateRangeValid() {
        // Returns false only when both dates are set and daysBetween is negative. An empty date or
        // a ParseException leaves the result true, so confirm goes ahead.
        boolean bcode = true;
        if (!TextUtils.isEmpty(tvEndTime.getText().toString()) && !TextUtils.isEmpty(tvStartingTime.getText().toString())) {
            try {
                int result = DateUtils.daysBetween(tvStartingTime.getText().toString(), tvEndTime.getText().toString());
                if (result < 0) {
                    bcode = false;
                    showToast("结束时间需大于开始时间");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return bcode;
    }

    /**
     * Grid adapter over entSelectItems using the same item layout and selection rules as
     * ItemAdapter.
     */
    class EntAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((EntViewHolder) holder, position);
        }

        public EntViewHolder createHolder(ViewGroup parent, int viewType) {
            return new EntViewHolder(LayoutInflater.from(MyApplyFiltrateAct.this).inflate(R.layout.myapplyfiltrate_item, parent, false));
        }

        public void bindHolder(EntViewHolder holder, int position) {
            holder.tagText.setText(entSelectItems.get(position).getEntName());
            if (entSelectItems.get(position).isCheck()) {
                // Labels shorter than five characters get the short checked background and longer
                // ones the long variant; unchecked items use bg_c9 whatever their length.
                if (entSelectItems.get(position).getEntName().length() < 5) {
                    holder.bgLayout.setBackgroundResource(R.mipmap.ic_checkitem);
                } else {
                    holder.bgLayout.setBackgroundResource(R.mipmap.ic_checkitemlong);
                }
            } else {
                holder.bgLayout.setBackgroundResource(R.drawable.bg_c9);
            }
        }

        @Override
        public int getItemCount() {
            return entSelectItems.size();
        }

        class EntViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tagText;
            LinearLayout bgLayout;

            public EntViewHolder(View itemView) {
                super(itemView);
                tagText = (TextView) itemView.findViewById(R.id.tv_tag);
                bgLayout = (LinearLayout) itemView.findViewById(R.id.ly_bg);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Tapping a checked entry only unchecks it. Tapping an unchecked one checks it; if
                // select-all is then checked, every entry is cleared and the tapped one is
                // re-checked. So while select-all is checked it is the only entry checked. Trace:
                // with A checked, tapping select-all leaves only select-all; tapping B next leaves
                // only B. With A checked and select-all off, tapping B gives A and B.
                if (entSelectItems.get(getPosition()).isCheck()) {
                    entSelectItems.get(getPosition()).setCheck(false);
                } else {
                    entSelectItems.get(getPosition()).setCheck(true);
                    if (entSelectItems.get(0).isCheck()) {
                        for (int i = 0; i < entSelectItems.size(); i++) {
                            entSelectItems.get(i).setCheck(false);
                        }
                    }
                    entSelectItems.get(getPosition()).setCheck(true);
                }

                // A single tap can change any number of entries, so the whole grid is rebound
                // rather than one position.
                notifyDataSetChanged();
            }
        }
    }

    //标题
    class TitleAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((TitleViewHolder) holder, position);
        }

        public TitleViewHolder createHolder(ViewGroup parent, int viewType) {
            return new TitleViewHolder(LayoutInflater.from(MyApplyFiltrateAct.this).inflate(R.layout.myapply_filt_item, parent, false));
        }

        public void bindHolder(TitleViewHolder holder, int position) {
            // The group title comes from the group's first item, so each group must contain at
            // least one item.
            holder.titleView.setText(groups.get(position).get(0).getTitle());
            // Each bind creates a new grid manager and a new ItemAdapter tied to this row's group
            // index, so a recycled row always shows the group at its current position.
            holder.listView.setLayoutManager(new GridLayoutManager(MyApplyFiltrateAct.this, 3));

            holder.listView.setAdapter(new ItemAdapter(position));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        class TitleViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            RecyclerView listView;

            public TitleViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                listView = (RecyclerView) itemView.findViewById(R.id.rv_list);
            }
        }
    }

    //标签
    class ItemAdapter extends RecyclerView.Adapter {
        /**
         * Index into groups fixed at construction; every read and toggle in this adapter goes
         * through it.
         */
        int groupIndex;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ItemViewHolder) holder, position);
        }

        public ItemAdapter(int group) {
            this.groupIndex = group;
        }

        public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(MyApplyFiltrateAct.this).inflate(R.layout.myapplyfiltrate_item, parent, false));
        }

        public void bindHolder(ItemViewHolder holder, int position) {
            holder.tagView.setText(groups.get(groupIndex).get(position).getTag());
            if (groups.get(groupIndex).get(position).isCheck()) {
                // Applies the same background rules as EntAdapter.bindHolder, based on the tag's
                // length and check state.
                if (groups.get(groupIndex).get(position).getTag().length() < 5) {
                    holder.bgLayout.setBackgroundResource(R.mipmap.ic_checkitem);
                } else {
                    holder.bgLayout.setBackgroundResource(R.mipmap.ic_checkitemlong);
                }
            } else {
                holder.bgLayout.setBackgroundResource(R.drawable.bg_c9);
            }
        }

        @Override
        public int getItemCount() {
            return groups.get(groupIndex).size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tagView;
            LinearLayout bgLayout;

            public ItemViewHolder(View itemView) {
                super(itemView);
                tagView = (TextView) itemView.findViewById(R.id.tv_tag);
                bgLayout = (LinearLayout) itemView.findViewById(R.id.ly_bg);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Applies the same select-all rule as the enterprise grid, within this group only.
                // With pending checked in type "0", tapping select-all leaves only select-all
                // checked; tapping passed next leaves only passed checked.
                if (groups.get(groupIndex).get(getPosition()).isCheck()) {
                    groups.get(groupIndex).get(getPosition()).setCheck(false);
                } else {
                    groups.get(groupIndex).get(getPosition()).setCheck(true);
                    if (groups.get(groupIndex).get(0).isCheck()) {
                        for (int i = 0; i < groups.get(groupIndex).size(); i++) {
                            groups.get(groupIndex).get(i).setCheck(false);
                        }
                    }
                    groups.get(groupIndex).get(getPosition()).setCheck(true);
                }

                // Refreshes only this group's grid. The check flags live in groups, so confirm
                // reads them directly without any further notification.
                notifyDataSetChanged();
            }
        }
    }
}
