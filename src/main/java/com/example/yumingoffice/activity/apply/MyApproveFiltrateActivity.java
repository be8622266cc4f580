/*
 * Runs a filter screen where the user picks approval types, optionally companies, and a start and
 * end date, then sends the choice back to the screen that opened it. init builds the company grid
 * from a JSON list in UserPrefs, and initFilterData then builds the type grid and the date checks.
 * Each choice is held as a check flag on the list beans, and the adapters both draw and toggle
 * these flags. On confirm, onClick joins the checked ids and labels into comma strings and writes
 * them to static BaseApplication fields, picking the tab by the "applytype" extra. It then returns
 * result code 1 with the dates as extras.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MyApproveFiltrateActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_at_company)
    LinearLayout layout_at_company;
    @BindView(R.id.rv_ratestate)
    RecyclerView rvRatestate;
    @BindView(R.id.list_ent)
    RecyclerView list_ent;
    @BindView(R.id.tv_starting_time)
    TextView tvStartingTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Company beans parsed from the stored JSON, used only to build entSelectList.
     */
    private List<HomeBean.DataBean.EntListBean> entList;
    /**
     * Index 0 is a pseudo-entry labelled "全选" with id "55", followed by one entry per stored
     * company in stored order; the check flags are the company selection.
     */
    private List<EntSelectData> entSelectList;

    /**
     * These four strings are rebuilt from scratch on each confirm, so nothing carries over between
     * presses.
     */
    private String typeIds;
    private String typeTags;
    private String entIds;
    private String entNames;

    /**
     * One inner list per section; the outer list's row count comes from this, and each row's title
     * comes from its first bean.
     */
    List<List<MyapplyFiltrateBean>> filterGroups;
    List<MyapplyFiltrateBean> filterItems;
    /**
     * The caller must supply the "applytype" extra: "0" writes the first-tab fields, and any other
     * non-null value writes the second-tab fields.
     */
    private String applyType;

    private Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.myapprove_filtrate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("筛选");
        entList = new ArrayList<HomeBean.DataBean.EntListBean>();
        entSelectList = new ArrayList<EntSelectData>();
        // The company section appears only when a stored list exists and the switch is "1".
        // Otherwise entSelectList stays empty, so confirm always yields empty entIds and entNames.
        if (!TextUtils.isEmpty(UserPrefs.getEntList())) {
            if (UserPrefs.getEntSwitch().equals("1")) {
                loadingDialog.show();
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds EntListBean objects
                // rather than untyped maps.
                Type type = new TypeToken<List<HomeBean.DataBean.EntListBean>>() {
                }.getType();
                entList = gson.fromJson(UserPrefs.getEntList(), type);
                // This entry sits at index 0 so that the click handler can treat it as the
                // exclusive "all" choice.
                entSelectList.add(new EntSelectData("全选", "55", false));
                for (HomeBean.DataBean.EntListBean bean : entList) {
                    entSelectList.add(new EntSelectData(bean.getEntName(), bean.getEntId() + "", false));
                }
                list_ent.setLayoutManager(new GridLayoutManager(this, 3));
                list_ent.setAdapter(new EntAdapter());
                layout_at_company.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            } else {
                layout_at_company.setVisibility(View.GONE);
            }
        } else {
            layout_at_company.setVisibility(View.GONE);
        }
        // Runs regardless of the company branch; the type filters and date checks do not depend on
        // it.
        initFilterData();
    }

    private void initFilterData() {
        applyType = getIntent().getStringExtra("applytype");
        filterGroups = new ArrayList<>();
        filterItems = new ArrayList<>();

        // This entry has an empty id, so checking it adds only a comma to typeIds while still
        // adding its label to typeTags.
        MyapplyFiltrateBean filterItem = new MyapplyFiltrateBean(
                "", "类型", "全选", false);
        filterItems.add(filterItem);

        MyapplyFiltrateBean filterZHBean = new MyapplyFiltrateBean(
                "1", "类型", "智能印章", false);
        filterItems.add(filterZHBean);

        MyapplyFiltrateBean filterElectronicBean = new MyapplyFiltrateBean(
                "5", "类型", "电子签章", false);
        filterItems.add(filterElectronicBean);

        MyapplyFiltrateBean filterDVBean = new MyapplyFiltrateBean(
                "2", "类型", "玺度", false);
        filterItems.add(filterDVBean);

        filterGroups.add(filterItems);

        // The outer list never scrolls and is auto-measured, so it lays out all groups at full
        // height and leaves scrolling to the enclosing layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        };
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvRatestate.setLayoutManager(linearLayoutManager);
        rvRatestate.setAdapter(new FilterGroupAdapter());

        // This watcher and the start-time watcher below re-check the range whenever either date
        // changes. They act only when both fields hold text, and they only warn: the text stays as
        // set.
        tvEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(tvStartingTime.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    try {
                        // Argument order is start then end, so a negative day count means the end
                        // date is before the start date.
                        long startTimeDiff = DateUtils.daysBetween(tvStartingTime.getText().toString(), tvEndTime.getText().toString());
                        if (startTimeDiff < 0) {
                            showToast("结束时间需大于开始时间");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        tvStartingTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(tvEndTime.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    try {
                        long startTimeDiff = DateUtils.daysBetween(tvStartingTime.getText().toString(), tvEndTime.getText().toString());
                        if (startTimeDiff < 0) {
                            showToast("结束时间需大于开始时间");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Clicks reach here through the generated binding, which routes these four views to this
     * method.
     */
    @OnClick({R.id.layout_return, R.id.layout_starting_time, R.id.layout_end_time, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_starting_time:
                TimePickerUtils.showDatePicker(this, tvStartingTime, "选择开始时间");
                break;
            case R.id.layout_end_time:
                TimePickerUtils.showDatePicker(this, tvEndTime, "选择结束时间");
                break;
            case R.id.tv_confirm:
                // The range is checked again here because the watchers only warn; a reversed range
                // stops confirm before any state is written.
                if (!validateTimeRange()) {
                    return;
                }
                typeIds = "";
                typeTags = "";
                // Every group is scanned in order, and each checked bean adds "id," and "label,".
                // For example, checking the entries with ids 1 and 5 gives typeIds "1,5," before
                // trimming.
                for (int i = 0; i < filterGroups.size(); i++) {
                    for (MyapplyFiltrateBean bean : filterGroups.get(i)) {
                        if (bean.isCheck()) {
                            typeIds += bean.getId() + ",";
                            typeTags += bean.getTag() + ",";
                        }
                    }
                }
                // Drops the trailing comma once there are at least two characters, so "1,5,"
                // becomes "1,5".
                if (typeIds.length() >= 2) {
                    typeIds = typeIds.substring(0, typeIds.length() - 1);
                }
                // The same join-and-trim is applied to the company selection; checking the first
                // company alone gives entIds equal to its id.
                entIds = "";
                entNames = "";
                for (EntSelectData bean : entSelectList) {
                    if (bean.isCheck()) {
                        entIds += bean.getEntId() + ",";
                        entNames += bean.getEntName() + ",";
                    }
                }
                if (entIds.length() >= 2) {
                    entIds = entIds.substring(0, entIds.length() - 1);
                }
                if (entNames.length() >= 2) {
                    entNames = entNames.substring(0, entNames.length() - 1);
                }
                // The dates are appended after the type labels, so typeTags with one label and
                // both dates reads "label,start,end" after trimming.
                if (!TextUtils.isEmpty(tvStartingTime.getText().toString().trim())) {
                    typeTags += tvStartingTime.getText().toString().trim() + ",";
                }
                if (!TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                    typeTags += tvEndTime.getText().toString().trim() + ",";
                }
                if (typeTags.length() >= 2) {
                    typeTags = typeTags.substring(0, typeTags.length() - 1);
                }
                // The launching Intent is reused as the result, so its original extras travel back
                // together with the two dates.
                Intent intent = getIntent();
                intent.putExtra("starttime", tvStartingTime.getText().toString());
                intent.putExtra("endtime", tvEndTime.getText().toString());
                // Only one tab's pair of fields is replaced; the other tab keeps its earlier
                // filter, while the company fields below are shared by both tabs.
                if (applyType.equals("0")) {
                    BaseApplication.searchKeyFirstTab = typeIds;
                    BaseApplication.searchTextFirstTab = typeTags;
                } else {
                    BaseApplication.searchKeySecondTab = typeIds;
                    BaseApplication.searchTextSecondTab = typeTags;
                }
                BaseApplication.filterEntIds = entIds;
                BaseApplication.filterEntName = entNames;
                // This check runs after the shared fields have been written, so an empty selection
                // leaves them cleared while the screen stays open. The check uses typeIds after
                // trimming, so a lone "," counts as a selection.
                if ((TextUtils.isEmpty(tvStartingTime.getText().toString())) && (TextUtils.isEmpty(tvEndTime.getText().toString())) && (TextUtils.isEmpty(typeIds)) && (TextUtils.isEmpty(entIds))) {
                    showToast("请选择筛选条件");
                    return;
                }
                // The caller must look for result code 1 rather than RESULT_OK to see a confirmed
                // filter.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns false only when both dates are present and the end date is before the start date.
     * Missing dates and dates that cannot be parsed both pass.
     */
    private boolean validateTimeRange() {
        if (!TextUtils.isEmpty(tvEndTime.getText().toString()) && !TextUtils.isEmpty(tvStartingTime.getText().toString())) {
            try {
                long startTimeDiff = DateUtils.daysBetween(tvStartingTime.getText().toString(), tvEndTime.getText().toString());
                if (startTimeDiff < 0) {
                    showToast("结束时间需大于开始时间");
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 公司列表
     */
    class EntAdapter extends RecyclerView.Adapter<EntAdapter.EntViewHolder> {
        @Override
        public EntViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EntViewHolder(LayoutInflater.from(MyApproveFiltrateActivity.this).inflate(R.layout.myapplyfiltrate_item, parent, false));
        }

        /**
         * Checked rows get a short or long highlight image depending on whether the name is under
         * five characters; unchecked rows get the plain background.
         */
        @Override
        public void onBindViewHolder(EntViewHolder holder, int position) {
            holder.nameText.setText(entSelectList.get(position).getEntName());
            if (entSelectList.get(position).isCheck()) {
                if (entSelectList.get(position).getEntName().length() < 5) {
                    holder.background.setBackgroundResource(R.mipmap.ic_checkitem);
                } else {
                    holder.background.setBackgroundResource(R.mipmap.ic_checkitemlong);
                }
            } else {
                holder.background.setBackgroundResource(R.drawable.bg_c9);
            }
        }

        @Override
        public int getItemCount() {
            return entSelectList.size();
        }

        /**
         * The whole row is the click target, and a click toggles that row's entry in
         * entSelectList.
         */
        class EntViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameText;
            LinearLayout background;

            public EntViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.tv_tag);
                background = (LinearLayout) itemView.findViewById(R.id.ly_bg);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Unchecking touches only that row. Checking while entry 0 is checked clears every
                // row and then re-checks the clicked one, so choosing "全选" clears all others, and
                // choosing any row while "全选" is on turns "全选" off.
                if (entSelectList.get(getPosition()).isCheck()) {
                    entSelectList.get(getPosition()).setCheck(false);
                } else {
                    entSelectList.get(getPosition()).setCheck(true);
                    if (entSelectList.get(0).isCheck()) {
                        for (int i = 0; i < entSelectList.size(); i++) {
                            entSelectList.get(i).setCheck(false);
                        }
                    }
                    entSelectList.get(getPosition()).setCheck(true);
                }
                // A full refresh is needed because one click can change many rows.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Draws one row per filter group, each with a title and a three-column grid of tags.
     */
    class FilterGroupAdapter extends RecyclerView.Adapter<FilterGroupAdapter.GroupViewHolder> {
        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GroupViewHolder(LayoutInflater.from(MyApproveFiltrateActivity.this).inflate(R.layout.myapply_filt_item, parent, false));
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            // Each group must have at least one bean, because the title is taken from index 0.
            holder.titleText.setText(filterGroups.get(position).get(0).getTitle());
            holder.tagList.setLayoutManager(new GridLayoutManager(MyApproveFiltrateActivity.this, 3));
            // A new layout manager and TagAdapter are created on every bind, and the adapter is
            // tied to this row's group index.
            holder.tagList.setAdapter(new TagAdapter(position));
        }

        @Override
        public int getItemCount() {
            return filterGroups.size();
        }

        class GroupViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;
            RecyclerView tagList;

            public GroupViewHolder(View itemView) {
                super(itemView);
                titleText = (TextView) itemView.findViewById(R.id.tv_title);
                tagList = (RecyclerView) itemView.findViewById(R.id.rv_list);
            }
        }

    }

    /**
     * 标签列表
     */
    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
        /**
         * Fixed at construction and selects which list in filterGroups this adapter reads and
         * changes.
         */
        int groupIndex;

        public TagAdapter(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TagViewHolder(LayoutInflater.from(MyApproveFiltrateActivity.this).inflate(R.layout.myapplyfiltrate_item, parent, false));
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            // Same highlight rule as the company grid, using the tag text length.
            holder.nameText.setText(filterGroups.get(groupIndex).get(position).getTag());
            if (filterGroups.get(groupIndex).get(position).isCheck()) {
                if (filterGroups.get(groupIndex).get(position).getTag().length() < 5) {
                    holder.background.setBackgroundResource(R.mipmap.ic_checkitem);
                } else {
                    holder.background.setBackgroundResource(R.mipmap.ic_checkitemlong);
                }

            } else {
                holder.background.setBackgroundResource(R.drawable.bg_c9);
            }
        }

        @Override
        public int getItemCount() {
            return filterGroups.get(groupIndex).size();
        }

        class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameText;
            LinearLayout background;

            public TagViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.tv_tag);
                background = (LinearLayout) itemView.findViewById(R.id.ly_bg);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Same toggle rule as the company grid, limited to this group: entry 0 (empty id)
                // cannot stay checked together with any other tag in the group.
                if (filterGroups.get(groupIndex).get(getPosition()).isCheck()) {
                    filterGroups.get(groupIndex).get(getPosition()).setCheck(false);
                } else {
                    filterGroups.get(groupIndex).get(getPosition()).setCheck(true);
                    if (filterGroups.get(groupIndex).get(0).isCheck()) {
                        for (int i = 0; i < filterGroups.get(groupIndex).size(); i++) {
                            filterGroups.get(groupIndex).get(i).setCheck(false);
                        }
                    }
                    filterGroups.get(groupIndex).get(getPosition()).setCheck(true);
                }
                notifyDataSetChanged();
            }
        }
    }

}
