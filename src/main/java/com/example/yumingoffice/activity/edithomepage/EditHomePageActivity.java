/*
 * Shows the enterprise's function menu so the user can open entries and pick and reorder them for
 * their home page. A signed request fetches up to five menu categories, and each one fills its own
 * drag-capable grid with its own adapter type; tapping an item whose state is 0 opens the screen
 * named by its androidUrl. Edit mode is held in a static flag and entered by a long press or a tap
 * on the header's right text. In edit mode, taps flip each item's checked flag, the adapters'
 * CheckListener callbacks keep five per-section checked lists, and long presses start a drag.
 * Saving joins the checked ids and all menu ids, in display order, into comma-separated strings,
 * posts them, and returns to MainActivity. Some entries first run a chain of requests (an
 * authorization check, a signet-list lookup, or a login then a user-info fetch), and a shared
 * loading dialog covers each chain.
 */
package com.example.yumingoffice.activity.edithomepage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.RunOnceSignActivity;
import com.example.yumingoffice.baen.LoginBean;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.realname.RealNameOCRPicActivity;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.activity.AccountHomeActivity;
import com.example.xixincontract.activity.ContractNewHomeActivity;
import com.example.xixincontract.activity.ElectronicPersonalActivity;
import com.example.xixincontract.bean.UserSignCertificateBean;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.MainActivity;
import com.example.yumingoffice.activity.StatisticsWebView;
import com.example.yumingoffice.activity.XixinCommonWebViewActiviy;
import com.example.yumingoffice.activity.addresslist.AddressListActiv;
import com.example.yumingoffice.activity.apply.ApplyClassifyAct;
import com.example.yumingoffice.activity.clecentre.FpActivity;
import com.example.yumingoffice.activity.copyfinance.FpActivity1;
import com.example.yumingoffice.activity.copyfinance.PjActivity;
import com.example.yumingoffice.activity.edithomepage.adapter.MenuCheckAdapter;
import com.example.yumingoffice.activity.edithomepage.adapter.MenuGridAdapter;
import com.example.yumingoffice.activity.edithomepage.adapter.MenuListAdapter;
import com.example.yumingoffice.activity.edithomepage.adapter.MenuPickAdapter;
import com.example.yumingoffice.activity.edithomepage.adapter.MenuSortAdapter;
import com.example.yumingoffice.activity.edithomepage.drag.DragForScrollView;
import com.example.yumingoffice.activity.edithomepage.drag.DraggerGridView;
import com.example.yumingoffice.activity.edithomepage.drag.OnDragToggleListener;
import com.example.yumingoffice.activity.email.MailBoxAct;
import com.example.yumingoffice.activity.email.MailBoxActivity;
import com.example.yumingoffice.activity.finance.SealCodeInvoiceActiv;
import com.example.yumingoffice.activity.makeapply.SealCodeInvoiceActiv2;
import com.example.yumingoffice.activity.seach.ZMSearchAct;
import com.example.yumingoffice.activity.seals.SealAllActivity;
import com.example.yumingoffice.activity.wallet.WalletHomeAct;
import com.example.yumingoffice.activity.XiduHomeAct;
import com.example.yumingoffice.baen.EntMenuData;
import com.example.yumingoffice.baen.HomeBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.sealmap.LoadMapAct;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The screen implements all five adapter CheckListener interfaces so that it can be the listener
 * for every section, and each callback feeds a different checked list. Sections are numbered 1 to
 * 5, and each one ties together a grid field, a menuList, a checkedList, a layout, a type-name
 * label and an adapter.
 */
public class EditHomePageActivity extends BaseActivity implements MenuGridAdapter.CheckListener, MenuListAdapter.CheckListener, MenuSortAdapter.CheckListener, MenuPickAdapter.CheckListener, MenuCheckAdapter.CheckListener {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    /**
     * Grid for section 1 (menuList1, adapter1). gridView_1 to gridView_4 serve sections 2 to 5 in
     * the same way, so the suffix of each grid is one less than its section number.
     */
    @BindView(R.id.gridView)
    DraggerGridView gridView;
    @BindView(R.id.gridView_1)
    DraggerGridView gridView_1;
    @BindView(R.id.gridView_2)
    DraggerGridView gridView_2;
    @BindView(R.id.gridView_3)
    DraggerGridView gridView_3;
    @BindView(R.id.gridView_4)
    DraggerGridView gridView_4;
    /**
     * Each section uses a different adapter class, and each is created only when the menu response
     * includes that section. An adapter whose section is missing stays null, and the code only
     * touches it inside branches gated by menuTypeCount.
     */
    private MenuGridAdapter adapter1;
    private MenuListAdapter adapter2;
    private MenuSortAdapter adapter3;
    private MenuPickAdapter adapter4;
    private MenuCheckAdapter adapter5;
    /**
     * Created once in init before loadMenu runs. It is shown at the start of each network chain
     * and dismissed in that chain's success or failure handler.
     */
    private Dialog progressDialog;
    /**
     * Number of categories in the last menu response. It decides which sections get populated and
     * which lists edit mode marks as shown. For example, a value of 2 fills sections 1 and 2 only.
     * Any value above 5 matches no branch anywhere, so nothing is populated.
     */
    private int menuTypeCount = 0;
    /**
     * Static, so it is shared by every instance of this screen and outlives this one. For that
     * reason every exit path here (return button, back key, onBackPressed, save) sets it back to
     * false.
     */
    private static boolean isEditMode = false;
    /**
     * Each menuList starts as an empty list and is replaced by the server's list for its section.
     * The click handlers read these fields at click time, so they index the same list object that
     * the section's adapter was built with.
     */
    private List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> menuList1;
    private List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> menuList2;
    private List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> menuList3;
    private List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> menuList4;
    private List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> menuList5;
    /**
     * Per-section selections, kept only by the CheckListener callbacks at the end of the class.
     * The item-click toggles change the bean's isChecked but do not touch these lists themselves.
     */
    private List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> checkedList1;
    private List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> checkedList2;
    private List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> checkedList3;
    private List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> checkedList4;
    private List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> checkedList5;
    @BindView(R.id.scrollView)
    DragForScrollView scrollView;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.layout_3)
    LinearLayout layout_3;
    @BindView(R.id.layout_4)
    LinearLayout layout_4;
    @BindView(R.id.layout_5)
    LinearLayout layout_5;
    @BindView(R.id.tv_typeName_1)
    TextView tv_typeName_1;
    @BindView(R.id.tv_typeName_2)
    TextView tv_typeName_2;
    @BindView(R.id.tv_typeName_3)
    TextView tv_typeName_3;
    @BindView(R.id.tv_typeName_4)
    TextView tv_typeName_4;
    @BindView(R.id.tv_typeName_5)
    TextView tv_typeName_5;
    /**
     * Enterprise passed by the launching intent. It stays null when there are no extras. Only the
     * XiduHomeAct branch of openMenuItem reads it.
     */
    private HomeBean.DataBean.EntListBean entInfo;
    /**
     * Kept so that openRequestedItem can still read the androidUrl extra after the menu response
     * arrives.
     */
    private Bundle extras = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_home_page;
    }

    /**
     * The order here matters. The dialog must exist before loadMenu shows it, and all ten lists
     * must exist before any response handler or save step iterates or concatenates them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("");
        text_right.setText("");
        // When the activity is started without extras, this stays null, and both entInfo and the
        // requested androidUrl are then absent.
        extras = this.getIntent().getExtras();
        if (extras!=null){
            entInfo = (HomeBean.DataBean.EntListBean) extras.getSerializable("");
        }
        progressDialog = DialogUtil.createLoadingDialog(this);

        // These lists are created up front rather than left null. As a result, sections the server
        // doesn't fill behave as empty lists in openRequestedItem and in the save concatenation.
        menuList1 = new ArrayList<>();
        checkedList1 = new ArrayList<>();
        menuList2 = new ArrayList<>();
        checkedList2 = new ArrayList<>();
        menuList3 = new ArrayList<>();
        checkedList3 = new ArrayList<>();
        menuList4 = new ArrayList<>();
        checkedList4 = new ArrayList<>();
        menuList5 = new ArrayList<>();
        checkedList5 = new ArrayList<>();

        // The grids get their adapters in the response handler of this request, while the
        // initGridView calls below bind their drag, long-press and click listeners.
        loadMenu();

        initGridView1();
        initGridView2();
        initGridView3();
        initGridView4();
        initGridView5();
    }

    /**
     * Gives a grid its long-press behavior. The parameter shadows the gridView field, so startDrag
     * acts on whichever grid was passed in, not always section 1.
     */
    private void bindLongClick(DraggerGridView gridView) {
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // When the header's right text equals the literal compared here, the long press
                // enters edit mode. Otherwise it starts a drag of the pressed item.
                if (text_right.getText().toString().equals("")) {
                    isEditMode = true;
                    text_right.setText("");

                    // Marks every bean in each populated section as shown and refreshes those
                    // adapters. Sections beyond menuTypeCount are skipped because their adapters
                    // were never created. For example, with a count of 3 only adapters 1 to 3 are
                    // notified.
                    if (menuTypeCount == 1) {
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList1) {
                            bean.setShow(true);
                        }
                        adapter1.notifyDataSetChanged();
                    } else if (menuTypeCount == 2) {
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList1) {
                            bean.setShow(true);
                        }
                        adapter1.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList2) {
                            bean.setShow(true);
                        }
                        adapter2.notifyDataSetChanged();
                    } else if (menuTypeCount == 3) {
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList1) {
                            bean.setShow(true);
                        }
                        adapter1.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList2) {
                            bean.setShow(true);
                        }
                        adapter2.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList3) {
                            bean.setShow(true);
                        }
                        adapter3.notifyDataSetChanged();
                    } else if (menuTypeCount == 4) {
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList1) {
                            bean.setShow(true);
                        }
                        adapter1.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList2) {
                            bean.setShow(true);
                        }
                        adapter2.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList3) {
                            bean.setShow(true);
                        }
                        adapter3.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList4) {
                            bean.setShow(true);
                        }
                        adapter4.notifyDataSetChanged();
                    } else if (menuTypeCount == 5) {
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList1) {
                            bean.setShow(true);
                        }
                        adapter1.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList2) {
                            bean.setShow(true);
                        }
                        adapter2.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList3) {
                            bean.setShow(true);
                        }
                        adapter3.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList4) {
                            bean.setShow(true);
                        }
                        adapter4.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList5) {
                            bean.setShow(true);
                        }
                        adapter5.notifyDataSetChanged();
                    }
                } else {
                    // Once edit mode has switched the header text, later long presses on this grid
                    // start dragging at the pressed position instead.
                    gridView.startDrag(position);
                }
                // Returning true consumes the long press, so the grid does not also deliver an
                // item click for it.
                return true;
            }
        });
    }

    /**
     * Wires section 1's grid. Drag start and end are forwarded to the enclosing scroll view with
     * the item index, and clicks toggle or open items depending on isEditMode.
     */
    private void initGridView1() {
        gridView.setDragCallback(new OnDragToggleListener() {
            @Override
            public void onDragEnabled(int index) {
                Log.d("start drag at ", "" + index);
                // Passes the index to the scroll view when a drag begins. onDragDisabled hands the
                // same index to disableDrag when the drag ends.
                scrollView.enableDrag(index);
            }

            @Override
            public void onDragDisabled(int index) {
                Log.d("end drag at ", "" + index);
                scrollView.disableDrag(index);
            }
        });
        bindLongClick(gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap only changes selection. It never opens the item.
                if (isEditMode) {
                    EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean = menuList1.get(position);
                    // Flips the checked flag: 1 becomes 0, and any other value becomes 1. For
                    // example, an item with isChecked 2 is checked on its first tap.
                    if (bean.getIsChecked() == 1) {
                        bean.setIsChecked(0);
                    } else {
                        bean.setIsChecked(1);
                    }
                    adapter1.notifyDataSetChanged();
                } else {
                    // Outside edit mode, state 0 opens the item and state 1 shows a toast. Any
                    // other state value does nothing.
                    switch (menuList1.get(position).getState()) {
                        case 0:
                            openMenuItem(position, menuList1);
                            break;
                        case 1:
                            ToastUtil.show(EditHomePageActivity.this, "");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Same wiring as initGridView1, applied to gridView_1 with menuList2 and adapter2.
     */
    private void initGridView2() {
        gridView_1.setDragCallback(new OnDragToggleListener() {
            @Override
            public void onDragEnabled(int index) {
                Log.d("start drag at ", "" + index);
                scrollView.enableDrag(index);
            }

            @Override
            public void onDragDisabled(int index) {
                Log.d("end drag at ", "" + index);
                scrollView.disableDrag(index);
            }
        });
        bindLongClick(gridView_1);
        gridView_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isEditMode) {
                    EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean = menuList2.get(position);
                    if (bean.getIsChecked() == 1) {
                        bean.setIsChecked(0);
                    } else {
                        bean.setIsChecked(1);
                    }
                    adapter2.notifyDataSetChanged();
                } else {
                    switch (menuList2.get(position).getState()) {
                        case 0:
                            openMenuItem(position, menuList2);
                            break;
                        case 1:
                            ToastUtil.show(EditHomePageActivity.this, "");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Same wiring as initGridView1, applied to gridView_2 with menuList3 and adapter3.
     */
    private void initGridView3() {
        gridView_2.setDragCallback(new OnDragToggleListener() {
            @Override
            public void onDragEnabled(int index) {
                Log.d("start drag at ", "" + index);
                scrollView.enableDrag(index);
            }

            @Override
            public void onDragDisabled(int index) {
                Log.d("end drag at ", "" + index);
                scrollView.disableDrag(index);
            }
        });
        bindLongClick(gridView_2);
        gridView_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isEditMode) {
                    EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean = menuList3.get(position);
                    if (bean.getIsChecked() == 1) {
                        bean.setIsChecked(0);
                    } else {
                        bean.setIsChecked(1);
                    }
                    adapter3.notifyDataSetChanged();
                } else {
                    switch (menuList3.get(position).getState()) {
                        case 0:
                            openMenuItem(position, menuList3);
                            break;
                        case 1:
                            ToastUtil.show(EditHomePageActivity.this, "");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Same wiring as initGridView1, applied to gridView_3 with menuList4 and adapter4.
     */
    private void initGridView4() {
        gridView_3.setDragCallback(new OnDragToggleListener() {
            @Override
            public void onDragEnabled(int index) {
                Log.d("start drag at ", "" + index);
                scrollView.enableDrag(index);
            }

            @Override
            public void onDragDisabled(int index) {
                Log.d("end drag at ", "" + index);
                scrollView.disableDrag(index);
            }
        });
        bindLongClick(gridView_3);
        gridView_3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isEditMode) {
                    EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean = menuList4.get(position);
                    if (bean.getIsChecked() == 1) {
                        bean.setIsChecked(0);
                    } else {
                        bean.setIsChecked(1);
                    }
                    adapter4.notifyDataSetChanged();
                } else {
                    switch (menuList4.get(position).getState()) {
                        case 0:
                            openMenuItem(position, menuList4);
                            break;
                        case 1:
                            ToastUtil.show(EditHomePageActivity.this, "");
                            break;
                    }
                }

            }
        });
    }

    /**
     * Same wiring as initGridView1, applied to gridView_4 with menuList5 and adapter5.
     */
    private void initGridView5() {
        gridView_4.setDragCallback(new OnDragToggleListener() {
            @Override
            public void onDragEnabled(int index) {
                Log.d("start drag at ", "" + index);
                scrollView.enableDrag(index);
            }

            @Override
            public void onDragDisabled(int index) {
                Log.d("end drag at ", "" + index);
                scrollView.disableDrag(index);
            }
        });
        bindLongClick(gridView_4);
        gridView_4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isEditMode) {
                    EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean = menuList5.get(position);
                    if (bean.getIsChecked() == 1) {
                        bean.setIsChecked(0);
                    } else {
                        bean.setIsChecked(1);
                    }
                    adapter5.notifyDataSetChanged();
                } else {
                    switch (menuList5.get(position).getState()) {
                        case 0:
                            openMenuItem(position, menuList5);
                            break;
                        case 1:
                            ToastUtil.show(EditHomePageActivity.this, "");
                            break;
                    }
                }

            }
        });
    }

    /**
     * 加载菜单
     */
    public void loadMenu() {
        // The dialog is dismissed by both onFail and handleMenu. openRequestedItem runs only after
        // a successful response.
        progressDialog.show();
        // The request map carries method (the same value as the appId), a fixed appId of 22 and
        // the stored token.
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.admin.getEntMenu");
        params.params.put("method", params.getAppId());
        params.params.put("appId", "22");
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        // The signature is computed over the map as it stands, so every other parameter has to be
        // put before this line. The "sign" value taken from the returned map is then added to the
        // request.
        String sign = ApiSignUtils.signMapParams(params.params).get("sign");
        params.params.put("sign", sign);

        new BaseTask<EntMenuData>(this, HttpUtil.getmInstance(this).getEntMenu(params.params)).handleResponse(new BaseTask.ResponseListener<EntMenuData>() {
            @Override
            public void onSuccess(EntMenuData data) {
                handleMenu(data);
            }

            @Override
            public void onFail() {
                // On failure all five sections are hidden, and no item is opened from the intent's
                // androidUrl.
                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.GONE);
                layout_3.setVisibility(View.GONE);
                layout_4.setVisibility(View.GONE);
                layout_5.setVisibility(View.GONE);
                progressDialog.dismiss();
            }

            private void handleMenu(EntMenuData data) {
                progressDialog.dismiss();
                // The category count returned by the server picks which branch below fills the
                // sections.
                menuTypeCount = data.getMenuTypeVoList().size();

                // An empty response hides every section. The adapters stay null and the lists stay
                // empty.
                if (menuTypeCount == 0) {
                    layout_1.setVisibility(View.GONE);
                    layout_2.setVisibility(View.GONE);
                    layout_3.setVisibility(View.GONE);
                    layout_4.setVisibility(View.GONE);
                    layout_5.setVisibility(View.GONE);
                } else if (menuTypeCount == 1) {
                    tv_typeName_1.setText(data.getMenuTypeVoList().get(0).getTypeName());
                    menuList1 = data.getMenuTypeVoList().get(0).getMenuAppVoList();
                    adapter1 = new MenuGridAdapter(menuList1, EditHomePageActivity.this);
                    gridView.setAdapter(adapter1);
                    adapter1.setListener(EditHomePageActivity.this);
                    layout_2.setVisibility(View.GONE);
                    layout_3.setVisibility(View.GONE);
                    layout_4.setVisibility(View.GONE);
                    layout_5.setVisibility(View.GONE);
                } else if (menuTypeCount == 2) {
                    tv_typeName_1.setText(data.getMenuTypeVoList().get(0).getTypeName());
                    menuList1 = data.getMenuTypeVoList().get(0).getMenuAppVoList();
                    adapter1 = new MenuGridAdapter(menuList1, EditHomePageActivity.this);
                    gridView.setAdapter(adapter1);
                    adapter1.setListener(EditHomePageActivity.this);
                    tv_typeName_2.setText(data.getMenuTypeVoList().get(1).getTypeName());
                    menuList2 = data.getMenuTypeVoList().get(1).getMenuAppVoList();
                    adapter2 = new MenuListAdapter(menuList2, EditHomePageActivity.this);
                    gridView_1.setAdapter(adapter2);
                    adapter2.setListener(EditHomePageActivity.this);
                    layout_3.setVisibility(View.GONE);
                    layout_4.setVisibility(View.GONE);
                    layout_5.setVisibility(View.GONE);
                } else if (menuTypeCount == 3) {
                    tv_typeName_1.setText(data.getMenuTypeVoList().get(0).getTypeName());
                    menuList1 = data.getMenuTypeVoList().get(0).getMenuAppVoList();
                    adapter1 = new MenuGridAdapter(menuList1, EditHomePageActivity.this);
                    gridView.setAdapter(adapter1);
                    adapter1.setListener(EditHomePageActivity.this);
                    tv_typeName_2.setText(data.getMenuTypeVoList().get(1).getTypeName());
                    menuList2 = data.getMenuTypeVoList().get(1).getMenuAppVoList();
                    adapter2 = new MenuListAdapter(menuList2, EditHomePageActivity.this);
                    gridView_1.setAdapter(adapter2);
                    adapter2.setListener(EditHomePageActivity.this);
                    tv_typeName_3.setText(data.getMenuTypeVoList().get(2).getTypeName());
                    menuList3 = data.getMenuTypeVoList().get(2).getMenuAppVoList();
                    adapter3 = new MenuSortAdapter(menuList3, EditHomePageActivity.this);
                    gridView_2.setAdapter(adapter3);
                    adapter3.setListener(EditHomePageActivity.this);
                    layout_4.setVisibility(View.GONE);
                    layout_5.setVisibility(View.GONE);
                } else if (menuTypeCount == 4) {
                    tv_typeName_1.setText(data.getMenuTypeVoList().get(0).getTypeName());
                    menuList1 = data.getMenuTypeVoList().get(0).getMenuAppVoList();
                    adapter1 = new MenuGridAdapter(menuList1, EditHomePageActivity.this);
                    gridView.setAdapter(adapter1);
                    adapter1.setListener(EditHomePageActivity.this);
                    tv_typeName_2.setText(data.getMenuTypeVoList().get(1).getTypeName());
                    menuList2 = data.getMenuTypeVoList().get(1).getMenuAppVoList();
                    adapter2 = new MenuListAdapter(menuList2, EditHomePageActivity.this);
                    gridView_1.setAdapter(adapter2);
                    adapter2.setListener(EditHomePageActivity.this);
                    tv_typeName_3.setText(data.getMenuTypeVoList().get(2).getTypeName());
                    menuList3 = data.getMenuTypeVoList().get(2).getMenuAppVoList();
                    adapter3 = new MenuSortAdapter(menuList3, EditHomePageActivity.this);
                    gridView_2.setAdapter(adapter3);
                    adapter3.setListener(EditHomePageActivity.this);
                    tv_typeName_4.setText(data.getMenuTypeVoList().get(3).getTypeName());
                    menuList4 = data.getMenuTypeVoList().get(3).getMenuAppVoList();
                    adapter4 = new MenuPickAdapter(menuList4, EditHomePageActivity.this);
                    gridView_3.setAdapter(adapter4);
                    adapter4.setListener(EditHomePageActivity.this);
                    layout_5.setVisibility(View.GONE);
                } else if (menuTypeCount == 5) {
                    tv_typeName_1.setText(data.getMenuTypeVoList().get(0).getTypeName());
                    menuList1 = data.getMenuTypeVoList().get(0).getMenuAppVoList();
                    adapter1 = new MenuGridAdapter(menuList1, EditHomePageActivity.this);
                    gridView.setAdapter(adapter1);
                    adapter1.setListener(EditHomePageActivity.this);
                    tv_typeName_2.setText(data.getMenuTypeVoList().get(1).getTypeName());
                    menuList2 = data.getMenuTypeVoList().get(1).getMenuAppVoList();
                    adapter2 = new MenuListAdapter(menuList2, EditHomePageActivity.this);
                    gridView_1.setAdapter(adapter2);
                    adapter2.setListener(EditHomePageActivity.this);
                    tv_typeName_3.setText(data.getMenuTypeVoList().get(2).getTypeName());
                    menuList3 = data.getMenuTypeVoList().get(2).getMenuAppVoList();
                    adapter3 = new MenuSortAdapter(menuList3, EditHomePageActivity.this);
                    gridView_2.setAdapter(adapter3);
                    adapter3.setListener(EditHomePageActivity.this);
                    tv_typeName_4.setText(data.getMenuTypeVoList().get(3).getTypeName());
                    menuList4 = data.getMenuTypeVoList().get(3).getMenuAppVoList();
                    adapter4 = new MenuPickAdapter(menuList4, EditHomePageActivity.this);
                    gridView_3.setAdapter(adapter4);
                    adapter4.setListener(EditHomePageActivity.this);
                    tv_typeName_5.setText(data.getMenuTypeVoList().get(4).getTypeName());
                    menuList5 = data.getMenuTypeVoList().get(4).getMenuAppVoList();
                    adapter5 = new MenuCheckAdapter(menuList5, EditHomePageActivity.this);
                    gridView_4.setAdapter(adapter5);
                    adapter5.setListener(EditHomePageActivity.this);
                }
                // This must run after the branches above have replaced the menu lists, so that it
                // searches the server's items rather than the empty starting lists.
                openRequestedItem();
            }
        });
    }

    /**
     * The home tab opens this menu with the tapped function's androidUrl: that function opens as a tap on it here would.
     */
    private void openRequestedItem() {
        // With no extras or no androidUrl extra, url is null and the loop opens nothing.
        String url = extras == null ? null : extras.getString("androidUrl");
        for (List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> list : Arrays.asList(menuList1, menuList2, menuList3, menuList4, menuList5)) {
            for (int i = 0; i < list.size(); i++) {
                // Every entry whose androidUrl matches and whose state is 0 gets opened. If the
                // same androidUrl appears in more than one section or position, each of those
                // matches opens in turn.
                if (url != null && url.equals(list.get(i).getAndroidUrl()) && list.get(i).getState() == 0) {
                    openMenuItem(i, list);
                }
            }
        }
    }

    /**
     * 保存菜单
     */
    public void saveUserMenu(String menuIds, String orderBys) {
        // Sends the chosen ids and the full order as two comma-separated strings, signed the same
        // way as loadMenu. The caller shows the loading dialog before calling this, and both
        // callbacks here dismiss it.
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.admin.saveUserMenu");
        params.params.put("method", params.getAppId());
        params.params.put("menuIds", menuIds);
        params.params.put("orderBys", orderBys);
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        // The signature is computed after menuIds, orderBys and token are in the map, so all of
        // them are covered by it.
        String sign = ApiSignUtils.signMapParams(params.params).get("sign");
        params.params.put("sign", sign);

        new BaseTask<EntMenuData>(this, HttpUtil.getmInstance(this).saveUserMenu(params.params)).handleResponse(new BaseTask.ResponseListener<EntMenuData>() {
            @Override
            public void onSuccess(EntMenuData data) {
                // On success the screen reopens MainActivity and finishes, so the home page is
                // built again from the saved menu.
                progressDialog.dismiss();
                startActivity(new Intent(EditHomePageActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
                // On failure the user stays here. onClick has already set isEditMode to false, so
                // the next tap on the header's right text goes through the enter-edit branch
                // rather than saving again.
                ToastUtil.show(EditHomePageActivity.this, "");
            }
        });
    }

    /**
     * Opens the screen for the item at position in menuList by comparing its androidUrl against a
     * fixed set of names. Several names need extra setup, a permission check or a network request
     * first. An unknown name shows a toast.
     */
    private void openMenuItem(int position, List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> menuList) {
        if ("SealAllActivity".equals(menuList.get(position).getAndroidUrl())) {
            Intent intent = new Intent(EditHomePageActivity.this, SealAllActivity.class);
            startActivity(intent);
        } else if ("XiduHomeAct".equals(menuList.get(position).getAndroidUrl())) {
            Intent intent = new Intent(EditHomePageActivity.this, XiduHomeAct.class);
            // Before the XiduHomeAct screen opens, the enterprise from the intent, if any, is
            // written into UserPrefs. The intent carries the CentreStore enterprise name under
            // "addr" only when that name is non-null, plus the user's name and login name.
            if (entInfo != null){
                UserPrefs.setEntName(entInfo.getEntName());
                UserPrefs.setEntId(entInfo.getEntId());
            }
            if (CentreStore.getEntName(this) != null) {
                intent.putExtra("addr", CentreStore.getEntName(this));
            }
            intent.putExtra("name", CentreStore.getName(this));
            intent.putExtra("phone", UserPrefs2.getInstance(this).getLoginName());
            startActivity(intent);
        } else if ("LoadMapAct".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, LoadMapAct.class);
            startActivity(inten);
        } else if ("ZMSearchAct".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, ZMSearchAct.class);
            startActivity(inten);
        } else if ("SealCodeInvoiceActiv".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, SealCodeInvoiceActiv.class);
            // This is the only entry started for a result, with request code 0.
            startActivityForResult(inten, 0);

        } else if ("PjActivity".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, PjActivity.class);
            startActivity(inten);
        } else if ("FpActivity".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, FpActivity.class);
            startActivity(inten);
        } else if ("SealCodeInvoiceActiv2".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, SealCodeInvoiceActiv2.class);
            startActivity(inten);
        } else if ("FpActivity1".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, FpActivity1.class);
            startActivity(inten);

        } else if ("MailBoxActivity/MailBoxAct".equals(menuList.get(position).getAndroidUrl())) {
            // When the stored mail user, password and host all pass these checks, the stored
            // settings, including both ports, are copied into the shared BaseApplication.mailInfo,
            // which is marked validated, and the inbox screen opens. Otherwise MailBoxAct opens
            // instead.
            if (!CentreStore.getMailUser(EditHomePageActivity.this).equals("") && !CentreStore.getMailPwd(EditHomePageActivity.this).equals("") && !CentreStore.getMailHost(EditHomePageActivity.this).equals("")) {
                BaseApplication.mailInfo.setMailServerHost(CentreStore.getMailHost(EditHomePageActivity.this));
                BaseApplication.mailInfo.setMailServerPort(CentreStore.getMailSendPort(this));
                BaseApplication.mailInfo.setReceivePort(CentreStore.getMailReceivePort(this));
                BaseApplication.mailInfo.setUserName(CentreStore.getMailUser(EditHomePageActivity.this));
                BaseApplication.mailInfo.setPassword(CentreStore.getMailPwd(EditHomePageActivity.this));

                BaseApplication.mailInfo.setValidate(true);
                Intent inten = new Intent(EditHomePageActivity.this, MailBoxActivity.class);
                // The inbox screen receives TYPE INBOX and status 0.
                inten.putExtra("TYPE", "INBOX");
                inten.putExtra("status", 0);
                startActivity(inten);
            } else {
                Intent inten = new Intent(EditHomePageActivity.this, MailBoxAct.class);
                startActivity(inten);
            }
        } else if ("AddressListActiv".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, AddressListActiv.class);
            startActivity(inten);
        } else if ("ApplyClassifyAct".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, ApplyClassifyAct.class);
            startActivity(inten);
        } else if ("WalletHomeAct".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, WalletHomeAct.class);
            startActivity(inten);
        } else if ("ElectronicPerActivity".equals(menuList.get(position).getAndroidUrl())) {

            // A tap is ignored when ThrottleTimer reports false. The same gate guards the
            // RunOnceSignActivity and ContractHomeActivity entries.
            if (ThrottleTimer.isOneSecondElapsed()) {
                // Only a stored IsReal value of "1" opens the electronic personal screen directly.
                // Any other value shows a dialog whose positive button opens
                // RealNameOCRPicActivity.
                if ("1".equals(UserPrefs.getIsReal())) {
                    Intent inten = new Intent(EditHomePageActivity.this, ElectronicPersonalActivity.class);
                    startActivity(inten);

                } else {
                    ThemeDialogUtils.showDialog(EditHomePageActivity.this, "", "为保证电子签章的合法性，使用安签合同服务需要个人实名认证，是否去认证？", new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void negativeButton() {
                        }

                        @Override
                        public void positiveButton() {
                            Intent intent2 = new Intent(EditHomePageActivity.this, RealNameOCRPicActivity.class);
                            startActivity(intent2);
                        }
                    });
                }
            }
        } else if ("RunOnceSignActivity".equals(menuList.get(position).getAndroidUrl())) {
            if (ThrottleTimer.isOneSecondElapsed()) {
                // This entry does not open a screen directly. It logs in with the stored login
                // name, and the login chain ends in RunOnceSignActivity.
                login(UserPrefs2.getInstance(this).getLoginName(), "PASSWORD_PLACEHOLDER");
            }
        } else if ("StatisticsWebView".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, StatisticsWebView.class);
            startActivity(inten);
        } else if ("AccountHomeActivity".equals(menuList.get(position).getAndroidUrl())) {
            Intent inten = new Intent(EditHomePageActivity.this, AccountHomeActivity.class);
            startActivity(inten);
        } else if ("ContractHomeActivity".equals(menuList.get(position).getAndroidUrl())) {
            if (ThrottleTimer.isOneSecondElapsed()) {
                // A user whose IsReal value is "1" goes on to loadSignetList, which decides
                // whether the contract home opens. Anyone else gets the same real-name dialog as
                // the ElectronicPerActivity entry.
                if ("1".equals(UserPrefs.getIsReal())) {
                    loadSignetList();
                } else {
                    ThemeDialogUtils.showDialog(EditHomePageActivity.this, "", "为保证电子签章的合法性，使用安签合同服务需要个人实名认证，是否去认证？", new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void negativeButton() {
                        }

                        @Override
                        public void positiveButton() {
                            Intent intent2 = new Intent(EditHomePageActivity.this, RealNameOCRPicActivity.class);
                            startActivity(intent2);
                        }
                    });
                }
            }
        } else if ("activityShibeiH5".equals(menuList.get(position).getAndroidUrl())) {
            // The web view opens only after checkAuthorize, and possibly updateAuthorize, confirm
            // the authorization state.
            checkAuthorize();
        } else {
            // Reached for any androidUrl that none of the names above match, including a null one.
            ToastUtil.show(this, "");
        }
    }

    // 检测是否开启第三方授权
    private void checkAuthorize() {
        // Asks the server whether third-party authorization is on, using the signed map directly
        // as the request. A null result just closes the dialog.
        progressDialog.show();
        CommonParams params = new CommonParams("", true);
        params.params.put("method", "com.shuige.user.getIsAuthorize");
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        new BaseTask<String>(this, HttpUtil.getmInstance(this).commonRequest(ApiSignUtils.signMapParams(params.params))).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                handleAuthorize(s);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }

            private void handleAuthorize(String s) {
                progressDialog.dismiss();
                if (s != null) {
                    // A result of "1" opens the web view at once. Any other non-null result shows
                    // an authorization dialog, and only its positive button goes on to
                    // updateAuthorize.
                    if (!"1".equals(s)) {
                        // The dialog body is built by concatenating the user's name from
                        // CentreStore and the login name into a markup string.
                        String msg = "" + CentreStore.getName(EditHomePageActivity.this) + "" + UserPrefs2.getInstance(EditHomePageActivity.this).getLoginName() + "</font><br>";
                        ThemeDialogUtils.showShibeiDialog(EditHomePageActivity.this, "第三方应用授权", "" + msg + "", "", "", new ThemeDialogUtils.ButtonClickListener() {
                            @Override
                            public void negativeButton() {
                            }

                            @Override
                            public void positiveButton() {
                                updateAuthorize();
                            }
                        });
                    } else {
                        // Reached when the server reports authorization as "1".
                        startActivity(new Intent(EditHomePageActivity.this, XixinCommonWebViewActiviy.class));
                    }
                }
            }
        });
    }

    //授权：更新授权状态
    private void updateAuthorize() {
        // Sets the authorization flag to "1" on the server. The web view opens only if the
        // response is exactly "1". Any other response, or a failure, just dismisses the dialog.
        progressDialog.show();
        CommonParams params = new CommonParams("", true);
        params.params.put("method", "com.shuige.user.updateIsAuthorize");
        params.params.put("isAuthorize", "1");
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        new BaseTask<String>(this, HttpUtil.getmInstance(this).commonRequest(ApiSignUtils.signMapParams(params.params))).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                handleAuthorize(s);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }

            private void handleAuthorize(String s) {
                progressDialog.dismiss();
                if ("1".equals(s)) {
                    startActivity(new Intent(EditHomePageActivity.this, XixinCommonWebViewActiviy.class));
                }
            }
        });
    }

    /**
     * 获取印章列表
     */
    public void loadSignetList() {
        // Checks the enterprise's electronic signets through the contract client
        // (HttpUtil.get_Contract) before the contract home is opened.
        progressDialog.show();
        CommonParams params = new CommonParams("", true);
        params.params.put("method", "com.shuige.flow.getElecSignetList");
        params.params.put("token", UserPrefs2.getInstance(this).getToken());

        // The parameter map is signed with ApiSignUtils and passed directly as the request body.
        new BaseTask<UserSignCertificateBean>(this, HttpUtil.get_Contract(this).getElecSignetList(ApiSignUtils.signMapParams(params.params))).handleResponse(new BaseTask.ResponseListener<UserSignCertificateBean>() {
            @Override
            public void onSuccess(UserSignCertificateBean data) {
                handleSignets(data);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }

            private void handleSignets(UserSignCertificateBean data) {
                progressDialog.dismiss();
                // A non-empty signet list opens ContractNewHomeActivity. A null response or an
                // empty list shows the same notice dialog, whose buttons both do nothing.
                if (data != null) {
                    if (CollectionUtil.isNotEmpty(data.getList())) {
                        Intent intent2 = new Intent(EditHomePageActivity.this, ContractNewHomeActivity.class);
                        startActivity(intent2);

                    } else {
                        ThemeDialogUtils.showDialog(EditHomePageActivity.this, "", "你的企业还未开通电子印章服务，请联系企业相关管理员。", new ThemeDialogUtils.ButtonClickListener() {
                            @Override
                            public void negativeButton() {
                            }

                            @Override
                            public void positiveButton() {
                            }
                        });
                    }

                } else {
                    ThemeDialogUtils.showDialog(EditHomePageActivity.this, "", "你的企业还未开通电子印章服务，请联系企业相关管理员。", new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void negativeButton() {
                        }

                        @Override
                        public void positiveButton() {
                        }
                    });
                }
            }
        });
    }


    /**
     * Handles the header's return button and the right-hand text, which toggles between entering
     * edit mode and saving.
     */
    @OnClick({R.id.layout_return, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                // Leaving resets the static edit flag and reopens MainActivity instead of simply
                // returning to the previous screen.
                isEditMode = false;
                startActivity(new Intent(EditHomePageActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.text_right:
                // In edit mode, a tap saves. isEditMode is cleared before the request, so a failed
                // save leaves the screen out of edit mode.
                if (isEditMode) {
                    progressDialog.show();
                    isEditMode = false;
                    Log.d("", "" + checkedList1.size());
                    Log.d("", "" + checkedList2.size());
                    Log.d("", "" + checkedList3.size());

                    // Both lists are concatenated in section order 1 to 5. Sections the server
                    // didn't send add nothing because their lists are empty.
                    List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> checkedList = new ArrayList<>();
                    List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> menuList = new ArrayList<>();
                    checkedList.addAll(checkedList1);
                    checkedList.addAll(checkedList2);
                    checkedList.addAll(checkedList3);
                    checkedList.addAll(checkedList4);
                    checkedList.addAll(checkedList5);
                    menuList.addAll(this.menuList1);
                    menuList.addAll(this.menuList2);
                    menuList.addAll(this.menuList3);
                    menuList.addAll(this.menuList4);
                    menuList.addAll(this.menuList5);

                    // Each id is followed by a comma, so the string ends in one. For example, if
                    // checkedList1 holds ids 12 and 15 and checkedList3 holds 7, this gives
                    // "12,15,7,". Within a section, ids appear in the order the callbacks added
                    // them.
                    String menuIds = "";
                    for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : checkedList) {
                        menuIds += bean.getMenuId() + ",";
                    }
                    Log.d("---menuIds--", menuIds);

                    String orderbys = "";
                    // Lists every item of every section in its current list position. For example,
                    // menuList1 holding [3,4] and menuList2 holding [9] gives "3,4,9,". Any
                    // reordering reaches the server only through the current order of these lists.
                    for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList) {
                        orderbys += bean.getMenuId() + ",";
                    }
                    Log.d("---orderbys--", orderbys);
                    // The loading dialog shown above is dismissed by saveUserMenu's callbacks.
                    saveUserMenu(menuIds, orderbys);
                } else {
                    // Entering edit mode here mirrors the long-press branch. Every bean in each
                    // populated section is marked shown and that section's adapter is refreshed,
                    // with the number of sections decided by menuTypeCount.
                    isEditMode = true;
                    text_right.setText("");

                    if (menuTypeCount == 1) {
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList1) {
                            bean.setShow(true);
                        }
                        adapter1.notifyDataSetChanged();
                    } else if (menuTypeCount == 2) {
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList1) {
                            bean.setShow(true);
                        }
                        adapter1.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList2) {
                            bean.setShow(true);
                        }
                        adapter2.notifyDataSetChanged();
                    } else if (menuTypeCount == 3) {
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList1) {
                            bean.setShow(true);
                        }
                        adapter1.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList2) {
                            bean.setShow(true);
                        }
                        adapter2.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList3) {
                            bean.setShow(true);
                        }
                        adapter3.notifyDataSetChanged();
                    } else if (menuTypeCount == 4) {
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList1) {
                            bean.setShow(true);
                        }
                        adapter1.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList2) {
                            bean.setShow(true);
                        }
                        adapter2.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList3) {
                            bean.setShow(true);
                        }
                        adapter3.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList4) {
                            bean.setShow(true);
                        }
                        adapter4.notifyDataSetChanged();
                    } else if (menuTypeCount == 5) {
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList1) {
                            bean.setShow(true);
                        }
                        adapter1.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList2) {
                            bean.setShow(true);
                        }
                        adapter2.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList3) {
                            bean.setShow(true);
                        }
                        adapter3.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList4) {
                            bean.setShow(true);
                        }
                        adapter4.notifyDataSetChanged();
                        for (EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean : menuList5) {
                            bean.setShow(true);
                        }
                        adapter5.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed. The edit flag is reset and MainActivity is reopened before
        // this screen finishes. Other keys fall through to the default handling and its result.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isEditMode = false;
            startActivity(new Intent(EditHomePageActivity.this, MainActivity.class));
            finish();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Clears the static edit flag before the default back handling, for any back path that reaches
     * this method.
     */
    @Override
    public void onBackPressed() {
        isEditMode = false;
        super.onBackPressed();
    }

    /**
     * Keeps checkedList1 in step with the bean's isChecked: it adds the bean when it is checked
     * and absent, and removes it when it is unchecked and present. The contains check keeps the
     * list free of duplicates, and both checks rely on the bean's equals.
     */
    @Override
    public void onChecked5(EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean) {
        if (bean.getIsChecked() == 1 && !checkedList1.contains(bean)) {
            checkedList1.add(bean);
        } else if (bean.getIsChecked() != 1 && checkedList1.contains(bean)) {
            checkedList1.remove(bean);
        }
    }

    /**
     * Same rule as onChecked5, applied to checkedList2.
     */
    @Override
    public void onChecked4(EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean) {
        if (bean.getIsChecked() == 1 && !checkedList2.contains(bean)) {
            checkedList2.add(bean);
        } else if (bean.getIsChecked() != 1 && checkedList2.contains(bean)) {
            checkedList2.remove(bean);
        }
    }

    /**
     * Same rule as onChecked5, applied to checkedList3.
     */
    @Override
    public void onChecked3(EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean) {
        if (bean.getIsChecked() == 1 && !checkedList3.contains(bean)) {
            checkedList3.add(bean);
        } else if (bean.getIsChecked() != 1 && checkedList3.contains(bean)) {
            checkedList3.remove(bean);
        }
    }

    /**
     * Same rule as onChecked5, applied to checkedList4.
     */
    @Override
    public void onChecked2(EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean) {
        if (bean.getIsChecked() == 1 && !checkedList4.contains(bean)) {
            checkedList4.add(bean);
        } else if (bean.getIsChecked() != 1 && checkedList4.contains(bean)) {
            checkedList4.remove(bean);
        }
    }

    /**
     * Same rule as onChecked5, applied to checkedList5.
     */
    @Override
    public void onChecked(EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean) {
        if (bean.getIsChecked() == 1 && !checkedList5.contains(bean)) {
            checkedList5.add(bean);
        } else if (bean.getIsChecked() != 1 && checkedList5.contains(bean)) {
            checkedList5.remove(bean);
        }
    }

    /**
     * Starts the RunOnceSignActivity chain. The dialog is shown here and stays up through
     * loadUserInfo, which dismisses it. Login failures and network errors dismiss it here.
     */
    public void login(String username, String password) {
        progressDialog.show();
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.signature.user.login");
        // The signature covers the username, appId, secret, password, timestamp, the literal "0"
        // and the version. The same values go into the login call below, so the two sets have to
        // match.
        String sign = SignUtils.signLogin(username, params.getAppId(), params.getSecret(), password, params.getTimestamp(), "0", params.getVersion());
        new BaseTask<LoginBean.DataBean>(this,
                ApiClient.getInstance(this).login(params.getAppId(), params.getVersion(), params.getTimestamp(), params.getSecret(), username, password, params.getOpenId(), sign, "0")).handleResponseNew(new BaseTask.ResponseNewListener<LoginBean.DataBean>() {
            @Override
            public void onSuccess(LoginBean.DataBean data) {
                handleLogin(data);
            }

            @Override
            public void onFail(String msg) {
                // One specific server message gets its own toast text. Every other failure message
                // gets a generic toast.
                if ("登录账号不存在".equals(msg)) {
                    ToastUtil.show(EditHomePageActivity.this, "该账号没有使用权限");
                } else {
                    ToastUtil.show(EditHomePageActivity.this, "登录只跑一次失败，请稍后重试");
                }

                progressDialog.dismiss();
            }

            @Override
            public void onNetError() {
                progressDialog.dismiss();
            }

            private void handleLogin(LoginBean.DataBean data) {
                // The user id and token are stored before loadUserInfo runs, because that request
                // reads its token back from UserPrefs.
                UserPrefs.setUserId(data.getUserId());
                UserPrefs.setToken(data.getToken());
                loadUserInfo();
            }
        });
    }


    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // Unlike the other requests in this class, which take the token from UserPrefs2, this one
        // uses the token that login just stored in UserPrefs and signs it with SignUtils.
        CommonParams params = new CommonParams("", true);
        params.params.put("method", "com.shuige.signature.user.getUserByToken");
        params.params.put("token", UserPrefs.getToken());

        new BaseTask<LoginBean.DataBean>(this, ApiClient.getInstance(this).getUserByToken(SignUtils.addSignature(params.params))).handleResponse(new BaseTask.ResponseListener<LoginBean.DataBean>() {
            @Override
            public void onSuccess(LoginBean.DataBean data) {
                handleUserInfo(data);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }

            private void handleUserInfo(LoginBean.DataBean data) {
                // The user info is saved before RunOnceSignActivity starts. This screen stays open
                // underneath it.
                progressDialog.dismiss();
                UserPrefs.saveUserInfo(EditHomePageActivity.this, data);
                startActivity(new Intent(EditHomePageActivity.this, RunOnceSignActivity.class));

            }
        });
    }


}
