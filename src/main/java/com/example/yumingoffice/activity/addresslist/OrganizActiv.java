/*
 * Lets the user browse the company's departments and their employees in one list, with a
 * breadcrumb path above it. setupViews seeds the path with a root "全公司" crumb, requests the
 * top-level departments and shows them. Tapping a department adds it to the path and requests its
 * employees; once that response arrives, listMode switches to 1 and further taps open an
 * employee's details. Tapping the root crumb restores the department list, while tapping another
 * crumb reloads that department's employees and moves the check mark to it. Both requests are
 * signed with the stored token and run asynchronously, and their Retrofit callbacks refresh or
 * replace the list adapters.
 */
package com.example.yumingoffice.activity.addresslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.addresslist.DeptAdapter;
import com.example.yumingoffice.adapter.addresslist.PersonAdapter;
import com.example.yumingoffice.adapter.EnterListAdapter2;
import com.example.yumingoffice.baen.AddressOrganizBean;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.HorizontalListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the click listener of the main list, so onItemClick handles both
 * department rows and employee rows depending on listMode.
 */
public class OrganizActiv extends BaseActivity  implements AdapterView.OnItemClickListener {


    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_right)
    ImageView img_right;
    private int listMode = 0;// 目前列表状态，0：树级结构，1：Leaf结构

    /**
     * Each department response is appended here and nothing clears it, so the root crumb can put
     * this list back on screen without a new request.
     */
    ArrayList<AddressOrganizBean.DataBean> deptList;//部门列表
    /**
     * The path shown by pathAdapter, with the root crumb at index 0; every update leaves exactly
     * one entry with ischeck set.
     */
    ArrayList<AddressOrganizBean.DataBean> selectedDepts;//选择的分类
    /**
     * Employees of the last department whose response came back; each response replaces the list,
     * and onItemClick indexes it when listMode is 1.
     */
    List<QueryEmpListBean.DataBean> empList;//员工列表
    int unusedCounter = 0;
    public int clickedPosition;
    private List<String> pathNames;
    private List<String> deptNames;
    /**
     * Set before every loadEmployees call, which signs and sends this id.
     */
    Long currentDeptId;//当前选择的部门id
    String currentDeptName; //当前选择的部门名称
    /**
     * Draws the selectedDepts crumbs inside flowLayout.
     */
    private EnterListAdapter2 pathAdapter;
    @BindView(R.id.flowLayout)
    HorizontalListView flowLayout;
    DeptAdapter deptAdapter;
    PersonAdapter personAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activ_organiz;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("按组织架构查看");
        listview.setOnItemClickListener(this);
        setupViews();
    }

    //初始化,默认公司
    private void setupViews() {
        pathNames = new ArrayList<String>();
        deptList = new ArrayList<AddressOrganizBean.DataBean>();
        selectedDepts = new ArrayList<AddressOrganizBean.DataBean>();
        pathAdapter = new EnterListAdapter2(this);
        flowLayout.setAdapter(pathAdapter);
        // The root crumb has no department id, only a name, a check mark and pId 0, so the crumb
        // listener recognises it by name and never by id.
        AddressOrganizBean.DataBean dept = new AddressOrganizBean.DataBean();
        dept.setDeptName("全公司");
        dept.setIscheck(true);
        dept.setPId(0);
        selectedDepts.add(dept);
        pathAdapter.setItems(selectedDepts);
        currentDeptName = "全公司";
        pathNames.add(currentDeptName);

        deptNames = new ArrayList<String>();
        // parentId is still 0 here, so this asks for the top-level departments. The response
        // arrives after the adapter is set and notifies it.
        loadDeptList(parentId);
        deptAdapter = new DeptAdapter(this, deptList, R.layout.item_person_info);
        listview.setAdapter(deptAdapter);

        // Crumb taps: the root crumb restores the department view, and any other crumb reloads
        // that department's employees and trims the path.
        flowLayout.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Crumbs are identified by name. The root is rebuilt as a single entry and the
                // list adapter is pointed back at deptList, which still holds every department
                // loaded so far.
                if(selectedDepts.get(position).getDeptName().equals("全公司")){
                    listMode = 0;
                    selectedDepts.clear();
                    AddressOrganizBean.DataBean dept = new AddressOrganizBean.DataBean();
                    dept.setDeptName("全公司");
                    dept.setIscheck(true);
                    dept.setPId(0);
                    selectedDepts.add(dept);
                    pathAdapter.setItems(selectedDepts);
                    deptAdapter = new DeptAdapter(OrganizActiv.this, deptList, R.layout.item_person_info);
                    listview.setAdapter(deptAdapter);
                }else{
                    // Matches by name and keeps overwriting, so if two crumbs share a name the
                    // later one's id is used.
                    for (int i=0;i<selectedDepts.size();i++){
                        if(selectedDepts.get(i).getDeptName().equals(selectedDepts.get(position).getDeptName())){
                            currentDeptId = Long.valueOf(selectedDepts.get(i).getDeptId());
                        }
                    }
                    // The request is asynchronous; its response later sets listMode to 1 and swaps
                    // the list adapter, while the path below is updated right away.
                    loadEmployees();
                    for (int i=0;i<selectedDepts.size();i++){
                        if(selectedDepts.get(i).getDeptName().equals(selectedDepts.get(position).getDeptName())){
                            for (int j=i+1;j<selectedDepts.size();j++){
                                selectedDepts.remove(j);
                            }
                        }
                    }

                    // Only the tapped crumb keeps its check, so the path highlights the department
                    // whose employees were requested.
                    selectedDepts.get(position).setIscheck(true);
                    for (int i=0;i<selectedDepts.size();i++){
                        if(selectedDepts.get(i).ischeck()){
                            if(i!=position){
                                selectedDepts.get(i).setIscheck(false);
                            }
                        }
                    }
                    pathAdapter.setItems(selectedDepts);
                }


            }
        });



    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with the MobclickAgent.onPause call below.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    long parentId = 0;
    //加载部门列表
    public void loadDeptList(final long id) {
        final CommonParams params = new CommonParams();
        params.setAppId("com.shuige.business.getDeptList");
        String sign = ApiSignUtils.signPIdRequest(params.getAppId(), params.getSecret(),
                id, params.getTimestamp(), UserPrefs2.getInstance(OrganizActiv.this).getToken()
                , params.getVersion());

        Call<AddressOrganizBean> loginCall = HttpUtil.getmInstance(mcontext).getDeptList(
                params.getAppId(), params.getVersion(), params.getTimestamp(), params.getSecret(),
                params.getOpenId(), sign, UserPrefs2.getInstance(OrganizActiv.this).getToken(), id);

        loginCall.enqueue(new Callback<AddressOrganizBean>() {
            @Override
            public void onResponse(Call<AddressOrganizBean> call, Response<AddressOrganizBean> response) {

                // A null body, null data or an empty list leaves everything untouched. Otherwise
                // each entry is appended to deptList and deptNames, so a second call adds to the
                // rows already shown instead of replacing them.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() != 0) {
                    for (int i=0;i<response.body().getData().size();i++){
                        deptList.add(response.body().getData().get(i));
                        deptNames.add(response.body().getData().get(i).getDeptName());
                        // After the loop, parentId holds the pId of the last entry in the
                        // response.
                        parentId = response.body().getData().get(i).getPId();
                    }
                    deptAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<AddressOrganizBean> call, Throwable t) {
                // On a network failure the lists are left as they were and a toast is shown.
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    // 加载员工列表
    public void loadEmployees() {
        // Fetches the employees of currentDeptId, which callers must set first; the id is part of
        // both the signature and the request.
        final CommonParams params = new CommonParams();
        params.setAppId("com.shuige.business.getEmpList");//getEmpList

        String sign = ApiSignUtils.signDeptIdRequest(currentDeptId, params.getAppId(),
                params.getSecret(), params.getTimestamp(), UserPrefs2.getInstance(OrganizActiv.this).getToken(),
                params.getVersion());

        Call<QueryEmpListBean> loginCall = HttpUtil.getmInstance(mcontext).getEmpList(
                params.getAppId(), params.getVersion(), params.getTimestamp(), params.getSecret(),
                params.getOpenId(), currentDeptId,sign, UserPrefs2.getInstance(OrganizActiv.this).getToken());

        loginCall.enqueue(new Callback<QueryEmpListBean>() {
            @Override
            public void onResponse(Call<QueryEmpListBean> call, Response<QueryEmpListBean> response) {
                if (response.body() != null) {
                    // listMode becomes 1 only when a body arrives, so until then taps on the list
                    // are still handled as department taps.
                    listMode = 1;
                    // Null or empty data still installs a new adapter over an empty list, which
                    // clears the department rows from the screen.
                    if(response.body().getData() == null || response.body().getData().size() == 0){
                        empList = new ArrayList<>();
                        personAdapter = new PersonAdapter(OrganizActiv.this, empList, R.layout.item_person_info,OrganizActiv.this);
                        listview.setAdapter(personAdapter);
                    }else{
                        empList = new ArrayList<>();
                        for (int i=0;i<response.body().getData().size();i++){
                            empList.add(response.body().getData().get(i));
                        }

                        personAdapter = new PersonAdapter(OrganizActiv.this, empList, R.layout.item_person_info,OrganizActiv.this);
                        listview.setAdapter(personAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryEmpListBean> call, Throwable t) {
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In department mode a tap extends the path and loads that department's employees; in
        // employee mode it opens the tapped person.
        if (listMode == 0) {//部门列表
            clickedPosition = position;
            boolean flag = true;
            String deptName = deptList.get(position).getDeptName();
            // Duplicate check by name: a department already on the path is not appended again, but
            // its employees are still reloaded below.
            for (int j=0;j<selectedDepts.size();j++){
                if(deptName.equals(selectedDepts.get(j).getDeptName())){
                    flag = false;
                }
            }
            if(flag){
                deptList.get(position).setIscheck(true);
                selectedDepts.add(deptList.get(position));
                for (int i=0;i<selectedDepts.size();i++){
                    if(selectedDepts.get(i).ischeck()){
                        // Only the crumb just added, at the end of the path, keeps its check.
                        if(i!=selectedDepts.size()-1){
                            selectedDepts.get(i).setIscheck(false);
                        }
                    }
                }
            }
            pathAdapter.setItems(selectedDepts);

            currentDeptName = deptList.get(position).getDeptName();
            // The department's id is turned into a Long and used by the loadEmployees call that
            // follows.
            currentDeptId = Long.valueOf(deptList.get(position).getDeptId());
            loadEmployees();


        } else {//员工列表
            // Employee rows open the detail screen with the tapped bean under "bean", which
            // PersonalInfoActivity reads back with getSerializableExtra; request code 1.
            Intent intent = new Intent(OrganizActiv.this, PersonalInfoActivity.class);
            intent.putExtra("bean", empList.get(position));
            startActivityForResult(intent, 1);
        }
    }


    /**
     * The back arrow closes the screen; OrganizActiv_ViewBinding wires the tap to this method.
     */
    @OnClick(R.id.img_back)
    public void over(){
        finish();
    }
}
