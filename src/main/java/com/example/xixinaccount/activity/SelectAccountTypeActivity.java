/*
 * Lets the user pick a cost type and returns its name and type code to the caller. On start it
 * asks the server for up to 200 cost types in one request. It flattens each top-level type's
 * children into costTypes, which is the list the adapter shows, and copies that list into a
 * snapshot under filterLock. Typing in the search box runs CostFilter. CostFilter reads the
 * snapshot on a worker thread, then replaces the contents of costTypes on the main thread. Because
 * of this, a clicked position always indexes the rows that are currently shown.
 */
package com.example.xixinaccount.activity;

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
import com.example.sealsignbao.bean.RequestBean;
import com.example.xixinaccount.adapter.CostTypeAdapter;
import com.example.xixinaccount.bean.CostTypeBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UitlEditText;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAccountTypeActivity extends BaseActivity {

    /**
     * Backing list of the adapter. It holds the visible rows: the full flattened list after a
     * load, or only the matches after a search. Its contents are replaced in place, so the adapter
     * keeps the same list object.
     */
    public List<CostTypeBean> costTypes = null;
    private CostTypeAdapter adapter;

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_department;
    }

    ;

    private CostFilter filter;
    /**
     * Guards each swap and read of the filteredCostTypes reference between the main thread and the
     * filter's worker thread.
     */
    private final Object filterLock = new Object();
    // Snapshot of the full list, replaced on the main thread each time the cost types load
    private ArrayList<CostTypeBean> filteredCostTypes = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("费用类型");

        costTypes = new ArrayList<>();
        costTypes.clear();
        adapter = new CostTypeAdapter(this, costTypes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The position indexes costTypes, which the filter has already narrowed. So after a
        // search, the clicked row is the one the user sees.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<CostTypeBean>() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder,
                          int position) {
                String cost_name = costTypes.get(position).getCostName();
                String cost_type = costTypes.get(position).getCostType();

                Intent intent = new Intent();
                intent.putExtra("cost_name", cost_name);
                intent.putExtra("cost_type", cost_type);
                setResult(RESULT_OK, intent);
                finish();

            }

        });

        // Shows the loading state before the request goes out. handleCostTypes or onFail later
        // dismisses it.
        showLoading();
        loadCostTypes();
        bindSearchListener();
    }

    private void bindSearchListener() {
        add_etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts a filter pass over the full snapshot, not over the rows
                // already narrowed, so deleting characters widens the results again.
                getFilter().filter(add_etSearch.getText().toString());
                // The clear icon is visible only while the box holds text.
                if (s.length() == 0){
                    ic_annul.setVisibility(View.GONE);
                }else {
                    ic_annul.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({
            R.id.img_back,
            R.id.ic_annul,

    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ic_annul:
                // Setting empty text triggers onTextChanged, which hides the clear icon and
                // filters with an empty query, restoring the full list.
                add_etSearch.setText("");
                add_etSearch.setHint("搜索");
                break;

        }
    }

    @Override
    public View getReplaceView() {
        return recyclerView;
    }

    private void loadCostTypes() {
        RequestBean bean = new RequestBean("1.0.0", false);
        // Only one page is requested: offset "1" with limit "200".
        bean.map.put("offset", "1");
        bean.map.put("limit", "200");
        bean.map.put("token", UserPrefs2.getInstance(mActivity).getToken());
        new BaseTask<List<CostTypeBean>>(this,
                HttpUtil
                        .get_Account(this)
                        .getCostTypeList(ApiSignUtils.signMapParams(bean.map), UserPrefs2.getInstance(mActivity).getToken())
        )
                .handleResponse(new BaseTask.ResponseListener<List<CostTypeBean>>() {
                    @Override
                    public void onSuccess(List<CostTypeBean> data) {
                        handleCostTypes(data);
                    }

                    public void handleCostTypes(List<CostTypeBean> data) {
                        // Clears old rows first, so a null or empty response leaves nothing stale
                        // on screen.
                        costTypes.clear();
                        // A null response and an empty list both show the same empty view, and
                        // tapping it shows loading and requests again.
                        if (data == null) {
                            showEmptyClick("没有数据", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading();
                                    loadCostTypes();
                                }
                            });
                        } else if (CollectionUtil.isEmpty(data)) {
                            showEmptyClick("没有数据", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading();
                                    loadCostTypes();
                                }
                            });
                        } else {
                            restore();
                            showCostTypes(data);
                        }

                        // Builds a new snapshot list instead of editing the old one. A filter pass
                        // that already holds the old reference can then iterate it without the
                        // lock.
                        synchronized (filterLock) {
                            filteredCostTypes = new ArrayList<>(costTypes);
                        }
                        // Re-applies whatever query is already in the search box, so text typed
                        // during loading still narrows the fresh list.
                        getFilter().filter(add_etSearch.getText().toString());
                        dismissDialog();
                    }


                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Only the children of each top-level type become rows; the top-level entries are not added.
     * For example, a parent named "Travel" with children "Hotel" and "Taxi" adds two rows, each
     * with parent name "Travel".
     */
    private void showCostTypes(List<CostTypeBean> costTypeBean) {
        for (CostTypeBean costType : costTypeBean) {
            String name = costType.getCostName();

            for (CostTypeBean child : costType.getCostTypeOModelList()) {
                child.setParentName(name);
                costTypes.add(child);
            }

        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Creates the filter lazily and reuses the same instance on every later call.
     */
    public Filter getFilter() {

        if (filter == null) {
            filter = new CostFilter();
        }
        return filter;
    }

    class CostFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {

            FilterResults filterResults = new FilterResults();

            // The snapshot is replaced on the main thread whenever the cost types load, so passes
            // use it rather than costTypes, which may hold filtered results.
            if (filteredCostTypes == null) {
                synchronized (filterLock) {
                    filteredCostTypes = new ArrayList<>(costTypes);
                }

            }

            // A null or empty query yields a copy of the whole snapshot. The published list is
            // then separate from the snapshot that later loads replace.
            if (prefix == null || prefix.length() == 0) {

                synchronized (filterLock) {
                    ArrayList<CostTypeBean> temp = new ArrayList<>(filteredCostTypes);
                    filterResults.values = temp;
                    filterResults.count = temp.size();
                }

            } else {
                // A row matches when its cost name contains the lowercased query. For example, the
                // query "Ta" becomes "ta", which matches "Taxi" only if the name contains
                // lowercase "ta".
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<CostTypeBean> allValues;
                synchronized (filterLock) {
                    // Only the reference is read under the lock. Iterating outside the lock relies
                    // on loads swapping in a new list rather than changing this one.
                    allValues = filteredCostTypes;
                }
                int count = allValues.size();

                ArrayList<CostTypeBean> newValues = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    CostTypeBean value = allValues.get(i);
                    if (value.getCostName().contains(prefixString)) {
                        newValues.add(value);
                    }
                }

                filterResults.values = newValues;
                filterResults.count = newValues.size();

            }

            return filterResults;
        }


        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // Runs on the main thread. It replaces the adapter's rows with the pass results and
            // then refreshes the list.
            costTypes.clear();
            costTypes.addAll((List<CostTypeBean>) results.values);

            adapter.notifyDataSetChanged();
        }

    }
}
