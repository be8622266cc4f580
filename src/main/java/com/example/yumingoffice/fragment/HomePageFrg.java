/*
 * Shows, as a grid, the enterprise-menu functions that the server marks as checked. On first view
 * it also fetches the home data, which records the user's companies and default company in
 * UserPrefs and CentreStore. The grid's labels and the functions list are filled together, so one
 * grid position indexes both, and a tap hands that function's androidUrl to EditHomePageActivity.
 * The static pendingRefresh flag lets other screens ask for a menu reload the next time this tab
 * resumes. setMainActivity must be called before the view is created, because the title and every
 * request read that activity.
 */
package com.example.yumingoffice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.MainActivity;
import com.example.yumingoffice.activity.edithomepage.EditHomePageActivity;
import com.example.yumingoffice.baen.EntMenuData;
import com.example.yumingoffice.baen.HomeBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the functions of the user's enterprise menu that the user keeps on the home page (ticked in
 * EditHomePageActivity's edit mode); a tap opens the enterprise menu
 * (EditHomePageActivity) with the function's androidUrl, and the menu opens that function's screen.
 */
public class HomePageFrg extends BaseFrg {
    /**
     * Set by screens that changed data shown here; the tab reloads when it is next shown.
     */
    public static boolean pendingRefresh = false;

    private MainActivity mainActivity;
    private TextView tvTitle;
    private GridView gvFunctions;
    /**
     * Parallel to labels: entry i of each is the same function, and onItemClick relies on that.
     */
    private final List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> functions = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    /**
     * Wraps labels directly, so changing labels and then calling notifyDataSetChanged refreshes
     * the grid.
     */
    private ArrayAdapter<String> adapter;

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        tvTitle = (TextView) view.findViewById(R.id.tv_home_title);
        gvFunctions = (GridView) view.findViewById(R.id.gv_functions);
        tvTitle.setText(CentreStore.getName(mainActivity));
        adapter = new ArrayAdapter<>(mainActivity, R.layout.item_home_function, R.id.tv_function, labels);
        gvFunctions.setAdapter(adapter);
        gvFunctions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mainActivity, EditHomePageActivity.class);
                // position comes from the grid backed by labels, and loadMenu fills labels in step
                // with functions, so the index is valid here.
                intent.putExtra("androidUrl", functions.get(position).getAndroidUrl());
                startActivity(intent);
            }
        });
        // The menu fills the grid and the home data updates the stored companies; neither reads
        // the other's result.
        loadMenu();
        loadHome();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh && adapter != null) {
            // The flag is cleared before loading, so one request gives one reload; only the menu
            // is reloaded, not the home data.
            pendingRefresh = false;
            loadMenu();
        }
    }

    @Override
    protected void loadData() {
    }

    /** The home data: keeps the user's companies (UserPrefs entList) for the enterprise switch and the company pickers, and the default one's name and id. */
    private void loadHome() {
        // An empty version makes CommonParams use its default version.
        CommonParams params = new CommonParams("", true);
        params.params.put("method", "com.shuige.invoiceapp.home");
        params.params.put("token", UserPrefs2.getInstance(mainActivity).getToken());
        new BaseTask<HomeBean.DataBean>(mainActivity, HttpUtil.getmInstance(mainActivity).getInvoiceappHomeRequest(ApiSignUtils.signMapParams(params.params))).handleResponse(new BaseTask.ResponseListener<HomeBean.DataBean>() {
            @Override
            public void onSuccess(HomeBean.DataBean data) {
                // The whole company list is stored as JSON before a default is chosen, even when
                // no company is marked default.
                UserPrefs.setEntList(new Gson().toJson(data.getEntList()));
                // These are reset first, so if no company is the default the stored name and id
                // end up empty instead of keeping an earlier company's values.
                UserPrefs.setEntName("");
                UserPrefs.setEntId("");
                CentreStore.setEntName(mainActivity, "");
                for (HomeBean.DataBean.EntListBean ent : data.getEntList()) {
                    // isDefault is compared as the string "1"; if several companies carry it, the
                    // last one in the list wins.
                    if ("1".equals(ent.getIsDefault())) {
                        UserPrefs.setEntName(ent.getEntName());
                        UserPrefs.setEntId(ent.getEntId());
                        CentreStore.setEntName(mainActivity, ent.getEntName());
                    }
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void loadMenu() {
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.admin.getEntMenu");
        params.params.put("method", params.getAppId());
        params.params.put("appId", "22");
        params.params.put("token", UserPrefs2.getInstance(mainActivity).getToken());
        new BaseTask<EntMenuData>(mainActivity, HttpUtil.getmInstance(mainActivity).getEntMenu(ApiSignUtils.signMapParams(params.params))).handleResponse(new BaseTask.ResponseListener<EntMenuData>() {
            @Override
            public void onSuccess(EntMenuData data) {
                // Both lists are cleared together so they stay the same length.
                functions.clear();
                labels.clear();
                // Keeps the server's order: each menu type in turn, then the apps within it.
                for (EntMenuData.MenuTypeVoListBean type : data.getMenuTypeVoList()) {
                    for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean app : type.getMenuAppVoList()) {
                        // Only functions ticked on the edit screen (isChecked 1) reach the home
                        // grid; for example, three types with 2, 0 and 1 checked apps give a grid
                        // of 3 items.
                        if (app.getIsChecked() == 1) {
                            functions.add(app);
                            labels.add(app.getMenuName());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
            }
        });
    }
}
