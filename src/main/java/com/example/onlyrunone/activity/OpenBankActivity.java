/*
 * Collects a bank account-opening form. The user picks a bank from BaseApplication.bankList and a
 * province, city and district built from the asset address.json; the screen then looks up a branch
 * by the picked district id and the bank name. Uploaded files arrive as RefreshActivityEvent posts
 * on EventBus and are appended to uploadFiles. An event with check id "258" sets fileUploaded and
 * shows the state icon. Submitting is allowed only after that flag is set; it sends the file list
 * as JSON with the branch orgId and opens RunOnceSignActivity on success.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.onlyrunone.RunOnceSignActivity;
import com.example.onlyrunone.onlybean.AddressData;
import com.example.onlyrunone.onlybean.AreaData;
import com.example.onlyrunone.onlybean.BankBranchBeAN;
import com.example.onlyrunone.onlybean.RefreshActivityEvent;
import com.example.onlyrunone.onlybean.ResultID;
import com.example.onlyrunone.onlybean.UpFileBean;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.PickerHelper;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.util.AssetTextReader;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.gj.base.lib.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

public class OpenBankActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_bank)
    LinearLayout layoutBank;
    @BindView(R.id.layout_branch)
    LinearLayout layoutBranch;
    @BindView(R.id.layout_city)
    LinearLayout layoutCity;
    @BindView(R.id.layout_district)
    LinearLayout layoutDistrict;
    @BindView(R.id.layout_djb)
    LinearLayout layoutDjb;
    @BindView(R.id.layout_province)
    LinearLayout layoutProvince;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.layout_swdj)
    LinearLayout layoutSwdj;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_provincename)
    TextView tvProvincename;
    @BindView(R.id.tv_cityname)
    TextView tvCityname;
    @BindView(R.id.tv_districtname)
    TextView tvDistrictname;
    @BindView(R.id.tv_branchname)
    TextView tvBranchname;
    @BindView(R.id.iv_state_shuiwu)
    ImageView iv_state_shuiwu;
    @BindView(R.id.iv_state_koushui)
    ImageView iv_state_koushui;
    /**
     * Created in init and used only by submitRegistration to serialize uploadFiles;
     * parseAddressJson builds its own local Gson instead.
     */
    private Gson gson;
    private GsonBuilder gsonBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_open_bank;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this))     //防止重复注册
        {
            // Pairs with the unregister in onDestroy; without this registration the @Subscribe
            // handler never receives upload events, so submit stays blocked.
            EventBus.getDefault().register(this);
        }
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("银行开户");
        textRight.setText("提交");
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        // uploadFiles is null at its declaration, so it must be created here before
        // onEventMainThread can add to it.
        uploadFiles = new ArrayList<>();
        // Reads and parses the asset on the calling thread. This must finish before any address
        // pick, because PickerHelper is handed the three lists built here.
        loadAddressData();
    }


    /**
     * Top level of the parsed address tree; each entry's getSon() gives its second level.
     */
    private ArrayList<AddressData> addressList = new ArrayList<>();
    /**
     * sonNames.get(i) holds the second-level titles under addressList.get(i), in the same order.
     */
    private ArrayList<ArrayList<String>> sonNames = new ArrayList<>();
    /**
     * areaList.get(i).get(m) holds the third-level entries under sonNames.get(i).get(m), with a
     * one-element list holding null where there are none, so indexes stay aligned.
     */
    private ArrayList<ArrayList<ArrayList<AreaData>>> areaList = new ArrayList<>();
    /**
     * Set by the address picker callback and sent as countryId by queryBranch; it stays null until
     * an address is picked.
     */
    public String countryId;



    /**
     * Each event is appended, so a file reported twice appears twice in uploadFiles. Other check
     * ids are kept for submission but leave fileUploaded false.
     */
    @Subscribe
    public void onEventMainThread(RefreshActivityEvent event) {
        if (event != null) {
            uploadFiles.add(new UpFileBean(event.getCheckId(), event.getFilePath(), event.getPicPath()));
            if ("258".equals(event.getCheckId())) {
                fileUploaded = true;
                iv_state_shuiwu.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.layout_return, R.id.text_right, R.id.layout_bank, R.id.layout_province,
            R.id.layout_city, R.id.layout_district, R.id.layout_branch, R.id.layout_swdj, R.id.layout_djb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.text_right:
                if (fileUploaded) {
                    submitRegistration();
                } else {
                    ToastUtil.show(mActivity, "您还有文件未上传，请全部上传");
                }
                break;
            case R.id.layout_bank:
                showBankPicker();
                break;
            case R.id.layout_province:
            case R.id.layout_city:
            case R.id.layout_district:
                // All three address rows open the same picker. If a bank is already chosen, the
                // callback fetches a branch at once, and showBankPicker does the same when a
                // district is set, so either selection order ends in a branch lookup.
                PickerHelper.showAddressPicker(new ResultID() {
                    @Override
                    public void resultID(String id) {
                        countryId = id;
                        if (tvBankname.getText().toString().length() != 0)
                            queryBranch();
                    }
                }, mActivity, tvProvincename, tvCityname, tvDistrictname, "请选择省份", addressList, sonNames
                        , areaList);
                break;
            case R.id.layout_branch:
                break;
            case R.id.layout_swdj:
                // Once the "258" upload has been reported, the file-selection screen is not opened
                // again.
                if (fileUploaded) {
                    ToastUtil.show(mActivity, "该文件已上传");
                } else {
                    startActivity(new Intent(mActivity, SelectCompanyFilesActivity.class));
                }
                break;
            case R.id.layout_djb:
                break;
        }
    }

    /**
     * Shows a single-column picker over BaseApplication.bankList. The selected index options1
     * picks the entry whose msg becomes the bank name, which queryBranch later sends as
     * orgNameLike; options2 and options3 are ignored.
     */
    public void showBankPicker() {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvBankname.setText(BaseApplication.bankList.get(options1).msg);
                // Re-queries the branch when an address is already chosen; the branch text and id
                // are cleared at once, and a result that arrives later overwrites them.
                if (tvDistrictname.getText().toString().length() != 0) {
                    queryBranch();
                    tvBranchname.setText("");
                    orgId = null;
                }
            }
        }).a("请选择银行").b(0xff000000)
                .c(0xff000000)
                .a(20).build();
        // The picker shows the same list the listener indexes, so options1 is always a valid index
        // into it.
        pickerView.setPicker(BaseApplication.bankList);
        pickerView.show();

    }

    /**
     * Sends uploadFiles as JSON together with orgId. orgId is still null here if no branch lookup
     * has succeeded. The progress dialog is dismissed on both success and failure.
     */
    public void submitRegistration() {
        showDialogProgress("正在提交");
        RequestBean mReq = new RequestBean("1.0.0", true);
        mReq.map.put("method", "com.shuige.once.Bank.saveBankRegisterInfo");
        mReq.map.put("registryFileListJsonString", gson.toJson(uploadFiles));
        mReq.map.put("orgId", orgId);
        new BaseTask<Object>(mActivity, ApiClient.providePrimary(mActivity)
                .saveBankRegisterInfo(SignUtils.addSignature(mReq.map)))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object bean) {
                        dismissDialog();
                        // On success, opens RunOnceSignActivity with AppConstants.defaultPage
                        // under AppConstants.fromOnlyCentreKey; this screen is not finished.
                        Intent intent = new Intent(mActivity, RunOnceSignActivity.class);
                        intent.putExtra(AppConstants.fromOnlyCentreKey, AppConstants.defaultPage);
                        startActivity(intent);

                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Set only by a successful queryBranch and cleared when the bank changes while a district is
     * shown.
     */
    private String orgId; //开户行的支行id
    List<UpFileBean> uploadFiles = null;
    /**
     * Boxed Boolean starting at false; the if checks unbox it, so it must never be set to null.
     */
    private Boolean fileUploaded = false;

    /**
     * Searches organizations of orgType "2" in countryId whose name is like the chosen bank name.
     * Only the first match is used: three results fill the branch text and orgId from index 0. A
     * null or empty result leaves the previous values, and a failure is ignored silently.
     */
    public void queryBranch() {
        // 根据地址与银行名字来获取支行
        RequestBean mReq = new RequestBean("1.0.0", true);
        mReq.map.put("method", "com.shuige.once.searchOrganization");
        mReq.map.put("countryId", countryId);
        mReq.map.put("orgType", "2");
        mReq.map.put("orgNameLike", tvBankname.getText().toString());
        new BaseTask<Object>(mActivity, ApiClient.providePrimary(mActivity)
                .searchBranch(SignUtils.addSignature(mReq.map)))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object bean) {
                        showBranch((List<BankBranchBeAN>) bean);
                    }

                    public void showBranch(List<BankBranchBeAN> bean) {
                        if (bean != null && bean.size() > 0) {
                            tvBranchname.setText(bean.get(0).orgName);
                            orgId = bean.get(0).id;
                        }

                    }

                    @Override
                    public void onFail() {
                    }
                });
    }


    /**
     * Parses a JSON array element by element into AddressData. Any exception, including one from
     * an element that is not an object, is printed and ends the loop, so the items parsed before
     * it are returned. Bad input therefore yields a partial or empty list, not an exception.
     */
    public ArrayList<AddressData> parseAddressJson(String jsonStr) {
        ArrayList<AddressData> areaList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                AddressData coInformationBean = gson.fromJson(jsonArray.optJSONObject(i).toString(), AddressData.class);
                areaList.add(coInformationBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areaList;
    }

    private void loadAddressData() {
        ArrayList<AddressData> mAreaList = parseAddressJson(new AssetTextReader().readAssetText(mActivity, "address.json"));
        addressList = mAreaList;
        // Example: for a province whose first city has no districts and whose second city has
        // districts d1 to d3, this adds [c1, c2] to sonNames and [[null], [d1, d2, d3]] to
        // areaList.
        for (int i = 0; i < mAreaList.size(); i++) {
            ArrayList<String> cuL = new ArrayList<>();
            ArrayList<ArrayList<AreaData>> distList = new ArrayList<>();

            for (int m = 0; m < mAreaList.get(i).getSon().size(); m++) {
                cuL.add(mAreaList.get(i).getSon().get(m).getTitle());
                ArrayList<AreaData> mist = new ArrayList<>();
                // The title check comes first, so a null title takes the null placeholder without
                // reading children. An empty child list leads to the same placeholder.
                if (mAreaList.get(i).getSon().get(m).getTitle() == null || mAreaList.get(i).getSon().get(m).getSon().size() == 0) {
                    mist.add(null);
                } else {
                    for (int q = 0; q < mAreaList.get(i).getSon().get(m).getSon().size(); q++) {
                        // Copies only the title and id into a fresh AreaData.
                        AreaData areaData = new AreaData();
                        String areaName = mAreaList.get(i).getSon().get(m).getSon().get(q).getTitle();
                        String id = mAreaList.get(i).getSon().get(m).getSon().get(q).getId();
                        areaData.setAreaName(areaName);
                        areaData.setId(id);
                        mist.add(areaData);
                    }
                }
                distList.add(mist);
            }
            // Added for every province, even one with no children, keeping sonNames and areaList
            // index-aligned with addressList.
            sonNames.add(cuL);
            areaList.add(distList);
        }
    }


}
