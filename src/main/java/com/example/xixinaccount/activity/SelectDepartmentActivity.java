/*
 * Shows the department list so the user can pick one, and returns the choice to the caller as an
 * activity result. init sets up the adapter and the search box, then loadDepartments fetches the
 * list with a signed request. On success it refills departments, retakes the filter snapshot and
 * re-runs the current search text. Typing goes through DepartmentFilter, which matches names
 * against the snapshot on Filter's worker thread and writes the matches back into departments on
 * the UI thread. departments is therefore the list on screen, while filteredDepartments holds the
 * full loaded set.
 */
package com.example.xixinaccount.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.xixinaccount.adapter.DepartmentAdapter;
import com.example.xixinaccount.bean.DepartmentBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UitlEditText;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add_etSearch)
    UitlEditText add_etSearch;
    @BindView(R.id.ic_annul)
    ImageView ic_annul;
    /**
     * The list that item clicks index into: onSuccess and publishResults both clear and refill it
     * in place, so it holds only the currently shown matches, not the full load.
     */
    public List<DepartmentBean> departments = null;
    /**
     * Guards copies made from filteredDepartments and the replacement of it, since
     * performFiltering runs on Filter's worker thread while onSuccess replaces the snapshot.
     */
    private final Object lock = new Object();
    /**
     * Snapshot of the full list, taken on the first filter pass and replaced after each load, so
     * later searches always run against it rather than the shown list.
     */
    private ArrayList<DepartmentBean> filteredDepartments;     //首次过滤时保存的原始数据副本
    private DepartmentAdapter adapter;
    /**
     * Created lazily by getFilter and reused for every search and every reload.
     */
    private DepartmentFilter filter;        //自定义的过滤器

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    public void init(Bundle bundle){
        tv_title.setText("选择部门");
        // Must exist before the adapter is built, because the adapter is handed this list.
        departments = new ArrayList<DepartmentBean>();
        departments.clear();
        adapter = new DepartmentAdapter(SelectDepartmentActivity.this, departments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // position refers to departments as last published by the filter, so a click during a
        // search returns the matching row, not the row at that index in the full load; the
        // dept_type extra carries the department id.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<DepartmentBean>() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                String deptName = departments.get(position).getDeptName();
                String deptId = departments.get(position).getDeptId();
                Intent intent = new Intent();
                intent.putExtra("dept_name",deptName);
                intent.putExtra("dept_type",deptId);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        // Loading stays visible until onSuccess or onFail calls dismissDialog; the first load uses
        // id 0.
        showLoading();
        loadDepartments(0);
        initSearch();
    }

    @OnClick({R.id.img_back,R.id.ic_annul})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Setting empty text fires onTextChanged, which filters with an empty string,
            // restoring the full snapshot, and hides this clear icon.
            case R.id.ic_annul:
                add_etSearch.setText("");
                add_etSearch.setHint("搜索");
                break;
        }

    }
    @Override
    public View getReplaceView() {
        return recyclerView;
    }

    private void initSearch() {
        add_etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters with the whole current text, not just the edited part; s is
                // that same text, so the clear icon is hidden exactly when the box is empty.
                getFilter().filter(add_etSearch.getText().toString());
                if (s.length() == 0) {
                    ic_annul.setVisibility(View.GONE);
                } else {
                    ic_annul.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One DepartmentFilter is created on first use and shared by onTextChanged and onSuccess.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new DepartmentFilter();
        }
        return filter;
    }


    /**
     * Requests the department list under id and applies the reply to departments, the snapshot and
     * the current search.
     */
    public void loadDepartments(long id) {
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.business.getDeptList");
        // The signature is computed from the same appId, secret, timestamp, version and token that
        // are sent below, all read from this one CommonParams, so a value changed in only one of
        // the two calls would no longer match its signature.
        String signCode = ApiSignUtils.signPIdRequest( commonParams.getAppId(), commonParams.getSecret(),
                id , commonParams.getTimestamp(),UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        BaseTask baseTask = new BaseTask(SelectDepartmentActivity.this, HttpUtil.getmInstance(this).getDepartmentList(
                commonParams.getAppId(), commonParams.getVersion(), commonParams.getTimestamp(),
                commonParams.getSecret(), commonParams.getOpenId(), signCode,
                UserPrefs2.getInstance(this).getToken(), id));
        baseTask.handleResponse(new BaseTask.ResponseListener<List<DepartmentBean>>() {
            @Override
            public void onSuccess(List<DepartmentBean> departmentBeans) {
                // Cleared first, so the null and empty branches leave an empty list behind.
                SelectDepartmentActivity.this.departments.clear();
                if (departmentBeans == null) {
                    // A null reply and an empty reply both show the empty view, whose click shows
                    // loading and reloads with id 0.
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadDepartments(0);
                        }
                    });
                } else {
                    if (CollectionUtil.isEmpty(departmentBeans)) {
                        showEmptyClick("没有数据", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadDepartments(0);
                            }
                        });
                    } else {
                        // After restore(), departments is refilled in place, and the filter
                        // snapshot is replaced below.
                        restore();
                        SelectDepartmentActivity.this.departments.addAll(departmentBeans);
                    }
                }
                // The snapshot is replaced on every success, including empty ones, so later
                // searches only see the new data; an empty reply gives an empty snapshot.
                synchronized (lock) {
                    filteredDepartments = new ArrayList<DepartmentBean>(departments);
                }
                // Re-applies the current search text, so a reload while a query is typed shows
                // only its matches instead of the full list.
                getFilter().filter(add_etSearch.getText().toString());
                dismissDialog();
            }

            @Override
            public void onFail() {
                // On failure, departments and the snapshot keep their previous contents.
                dismissDialog();
            }
        });
    }

    /**
     * Filters the snapshot by department name and publishes the matches into departments.
     */
    class DepartmentFilter extends Filter {   //继承Filter实现自定义过滤器
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The first search copies whatever departments holds at that moment. A finished load
            // replaces this snapshot.
            if (filteredDepartments == null) {
                synchronized (lock) {
                    filteredDepartments = new ArrayList<DepartmentBean>(departments);
                }
            }
            // An empty or null query returns a copy of the whole snapshot, so clearing departments
            // in publishResults never empties the snapshot itself.
            if (constraint == null || constraint.length() == 0) {
                synchronized (lock) {
                    //如果搜索框内容为空，就恢复原始数据
                    ArrayList<DepartmentBean> list = new ArrayList<DepartmentBean>(
                            filteredDepartments);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Matching is a case-insensitive substring test: the query "Fin" becomes "fin", so
                // "Finance" and "Refinance Team" match and "Sales" does not.
                String prefixString = constraint.toString().toLowerCase();
                //原始数据
                ArrayList<DepartmentBean> unfilteredValues = filteredDepartments;
                // The loop walks this one reference; onSuccess assigns a new list to
                // filteredDepartments rather than changing the old one, so a reload during this
                // pass leaves the list being walked unchanged.
                int count = unfilteredValues.size();
                ArrayList<DepartmentBean> newValues = new ArrayList<DepartmentBean>(count);
                for (int i = 0; i < count; i++) {
                    DepartmentBean pc = unfilteredValues.get(i);
                    //如果原数据中含有搜索框中的内容，说明是满足条件的数据，添加入新数据中
                    if (pc.getDeptName().toLowerCase().contains(prefixString)) {
                        newValues.add(pc);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; departments is cleared and refilled in place, then the
            // adapter is told to redraw.
            departments.clear();
            departments.addAll((List<DepartmentBean>) results.values);
            //更新界面
            adapter.notifyDataSetChanged();
        }
    }
}
