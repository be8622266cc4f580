/*
 * Collects the basic registration details on one screen (address, market entity type, industry,
 * registered capital and registering office) and saves them through PreferenceUtils before
 * starting ApplyNameCheckActivity. init starts a background thread that reads two asset JSON files
 * and flattens each into three parallel lists: top level, second level per top item, and third
 * level per second item. showPicker hands these lists to an options picker. The address and
 * industry rows do nothing while that thread is still alive, so the lists are only read once they
 * are built. Choosing an address saves its area id and calls loadOrganization, whose first result
 * fills the office field and its id.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.onlyrunone.onlybean.AddressData;
import com.example.onlyrunone.onlybean.AreaData;
import com.example.onlyrunone.onlybean.JiguanData;
import com.example.onlyrunone.onlybean.MarketData;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.PreferenceUtils;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.util.AssetTextReader;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.gj.base.lib.util.CollectionUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BaseInfoLogActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_marke_type)
    TextView tv_marke_type;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_jiguan)
    TextView tv_jiguan;
    @BindView(R.id.edit_money)
    EditText edit_money;
    /**
     * Set once in init. onClick calls isAlive on it before opening the address or industry picker,
     * so it must be non-null before any of those clicks.
     */
    private Thread loadThread;
    /**
     * Market type picker built in initMarketTypes. The market type row calls show on it directly.
     */
    private OptionsPickerView pickerView;
    /**
     * Id of the last chosen third-level address entry. It stays null if the chosen city only has
     * the null placeholder.
     */
    private String areaCode;
    /**
     * Address tree as three parallel levels: addressList.get(p) is a province,
     * cityList.get(p).get(c) is one of its cities, and areaList.get(p).get(c).get(a) is an area of
     * that city. Being static, these are shared by every instance of this activity.
     * loadAddressData replaces addressList and adds rows to the other two.
     */
    public static ArrayList<AddressData> addressList = new ArrayList<>();
    public static ArrayList<ArrayList<AddressData>> cityList = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<AreaData>>> areaList = new ArrayList<>();
   /**
    * Same three-level shape for the industry tree, but per instance. The industry picker uses only
    * the first two levels.
    */
   private ArrayList<AddressData> industryList = new ArrayList<>();
    private ArrayList<ArrayList<AddressData>> industryCityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaData>>> industryAreaList = new ArrayList<>();

    /**
     * Fixed six-entry list built in initMarketTypes. A picker index maps straight to the entry at
     * that position.
     */
    private ArrayList<MarketData> marketTypes = new ArrayList<>();
    /**
     * Id of the selected market type, 1 to 6 once chosen. If the user never picks one, the
     * next-step click saves "0".
     */
    private int marketTypeId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_base_info_log;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("基本信息填报");
        text_right.setText("下一步");
        // The null check means the asset parsing thread is created only once for this activity
        // instance. Parsing runs off the main thread, so the address and industry pickers do not
        // open until it has finished.
        if (loadThread == null) {
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    loadAddressData();
                    loadIndustryData();
                }
            });
            loadThread.start();
        }
        // Builds the market type picker on the main thread. It needs no asset data, so its row
        // works at once.
        initMarketTypes();

    }

    /**
     * 地址数据
     */
 private void loadAddressData() {
        AssetTextReader treader = new AssetTextReader();
        String json = treader.readAssetText(mActivity, "address.json");
        ArrayList<AddressData> mCityList = parseAddressJson(json);
        addressList = mCityList;

        for (int i = 0; i < mCityList.size(); i++) {
            ArrayList<AddressData> cityList1 = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreaData>> areaList1 = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < mCityList.get(i).getSon().size(); c++) {
                // Copies only the title and id into a new entry, so the second level carries no
                // nested children.
                AddressData cityName = new AddressData();
                cityName.setTitle(mCityList.get(i).getSon().get(c).getTitle());
                cityName.setId(mCityList.get(i).getSon().get(c).getId());
                cityList1.add(cityName);
                ArrayList<AreaData> cityAreaList1 = new ArrayList<>();//该城市的所有地区列表
                if (mCityList.get(i).getSon().get(c).getTitle()==null||mCityList.get(i).getSon().get(c).getSon().size()==0){
                    cityAreaList1.add(null);
                }else{
                    for (int d = 0; d < mCityList.get(i).getSon().get(c).getSon().size(); d++) {
                        AreaData city = new AreaData();
                        String areaName = mCityList.get(i).getSon().get(c).getSon().get(d).getTitle();
                        String areaId = mCityList.get(i).getSon().get(c).getSon().get(d).getId();
                        city.setAreaName(areaName);
                        city.setId(areaId);
                        cityAreaList1.add(city);
                    }
                }

                areaList1.add(cityAreaList1);
            }
            cityList.add(cityList1);
            areaList.add(areaList1);
        }
    }

    /**
     * Same walk as loadAddressData over hangye.json, writing to the per-instance industry lists.
     * The third level is built here, but showPicker does not pass it for industries.
     */
    private void loadIndustryData() {
        AssetTextReader treader = new AssetTextReader();
        String json = treader.readAssetText(mActivity, "hangye.json");
        ArrayList<AddressData> mCityList = parseAddressJson(json);
        industryList = mCityList;
        for (int i = 0; i < mCityList.size(); i++) {
            ArrayList<AddressData> cityList1 = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreaData>> areaList1 = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < mCityList.get(i).getSon().size(); c++) {
                AddressData cityName = new AddressData();
                cityName.setTitle(mCityList.get(i).getSon().get(c).getTitle());
                cityName.setId(mCityList.get(i).getSon().get(c).getId());
                cityList1.add(cityName);
                ArrayList<AreaData> cityAreaList1 = new ArrayList<>();//该城市的所有地区列表
                if (mCityList.get(i).getSon().get(c).getTitle()==null||mCityList.get(i).getSon().get(c).getSon().size()==0){
                    cityAreaList1.add(null);
                }else{
                    for (int d = 0; d < mCityList.get(i).getSon().get(c).getSon().size(); d++) {
                        AreaData city = new AreaData();
                        String areaName = mCityList.get(i).getSon().get(c).getSon().get(d).getTitle();
                        String areaId = mCityList.get(i).getSon().get(c).getSon().get(d).getId();
                        city.setAreaName(areaName);
                        city.setId(areaId);
                        cityAreaList1.add(city);
                    }
                }
                areaList1.add(cityAreaList1);
            }
            industryCityList.add(cityList1);
            industryAreaList.add(areaList1);
        }
    }
    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * Parses a JSON array of objects into AddressData with Gson, one element at a time. Any
     * exception is printed and the entries parsed so far are returned, so the result is never null
     * but may be empty or partial.
     */
    public ArrayList<AddressData> parseAddressJson(String result) {
        ArrayList<AddressData> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressData entity = gson.fromJson(data.optJSONObject(i).toString(), AddressData.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * One handler for every bound row. The address and industry cases do nothing while the loader
     * thread is alive, so a tap during loading is dropped, not queued.
     */
    @OnClick({R.id.layout_return, R.id.text_right, R.id.layout_address, R.id.iv_yanshi_anli, R.id.layout_marke_type, R.id.layout_hangye_choice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_hangye_choice:
                if (loadThread.isAlive()) break;
                showPicker("选择行业",2,industryList,industryCityList,industryAreaList);
                break;
            case R.id.layout_return:
                //返回键的点击事件
                finish();
                break;
            case R.id.text_right:
                // Saves whatever text each field currently shows, empty or not, plus marketTypeId
                // as a string, before moving to the next screen.
                PreferenceUtils.setAddress(tv_address.getText().toString());
                PreferenceUtils.setMarketType(tv_marke_type.getText().toString());
                PreferenceUtils.setMarketId(marketTypeId+"");
                PreferenceUtils.setMoney(edit_money.getText().toString());
                PreferenceUtils.setJiguan(tv_jiguan.getText().toString());
                startActivity(new Intent(mActivity, ApplyNameCheckActivity.class));
                break;
            case R.id.layout_address:
                if (loadThread.isAlive()) break;
                showPicker("选择地址",1,addressList,cityList,areaList);
                break;
            case R.id.iv_yanshi_anli:
                // Fills every field with a fixed sample and writes matching office, area and
                // industry ids straight to preferences. It does not use the pickers or the network
                // lookup.
                tv_address.setText("浙江省 杭州市 江干区");
                tv_marke_type.setText("内资");
                marketTypeId = 1;
                edit_money.setText("5000");
                tv_hangye.setText("信息传输、计算机服务和软件业 软件业");
                tv_jiguan.setText("浙江省杭州市江干区工商");
                PreferenceUtils.setOrgId("9204");
                PreferenceUtils.setCountryId(9908+"");
                PreferenceUtils.setHangye(5212+"");
                break;
            case R.id.layout_marke_type:
                // pickerView is built in init, so this case needs no loading check.
                pickerView.show();
                break;


        }
    }

    /**
     * Builds a new picker on each call for one of two trees: type 1 is the address tree with three
     * columns, type 2 the industry tree with two. The selection listener reads the same lists it
     * was given, so the picker's indices index directly into them.
     */
    private void showPicker(String title,int type,ArrayList<AddressData> provinceList,ArrayList<ArrayList<AddressData>> cities,
                            ArrayList<ArrayList<ArrayList<AreaData>>> areaList) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type ==1) {


                    // options1, option2 and options3 index the three parallel levels. A city whose
                    // area slot holds the null placeholder contributes no area text or id.
                    AreaData area = areaList.get(options1).get(option2).get(options3);
                    String city = provinceList.get(options1).getPickerViewText() + " "
                            + cities.get(options1).get(option2).getPickerViewText()
                            + (area != null ? " " + area.getPickerViewText() : "");
                    tv_address.setText(city);
                    if (area != null) {
                        areaCode = area.getId();
                        PreferenceUtils.setCountryId(areaCode);
                        loadOrganization(areaCode);
                    }
                }else if (type ==2){
                    // For industries only two levels are read. The saved industry id is the
                    // second-level entry's id; for example, indices 3 and 1 save
                    // cities.get(3).get(1).getId().
                    String hangye = provinceList.get(options1).getPickerViewText() + " "
                            + cities.get(options1).get(option2).getPickerViewText() ;
                    tv_hangye.setText(hangye);
                    PreferenceUtils.setHangye(cities.get(options1).get(option2).getId());

                }


            }
        }).a(title)
                .b(Color.BLACK)
                .c(Color.BLACK)
                .a(20)
                .build();
        if (type ==1) {
            pvOptions.setPicker(provinceList, cities, areaList);
        }else if (type ==2){
            // Passing null for the third level gives a two-column picker, which matches the
            // two-level read in the listener.
            pvOptions.setPicker(provinceList, cities,null);

        }
        pvOptions.show();

    }

    /**
     * Builds the six fixed market types with ids 1 to 6 and a single-column picker over them. The
     * selected index picks the entry at that position, and its id becomes marketTypeId.
     */
    private void initMarketTypes(){
        MarketData market1 = new MarketData(1,"内资");
        MarketData market2 = new MarketData(2,"外资");
        MarketData market3 = new MarketData(3,"农民专业合作社");
        MarketData market4 = new MarketData(4,"合伙企业");
        MarketData market5 = new MarketData(5,"个人独资企业");
        MarketData market6 = new MarketData(6,"各类分支结构");
        marketTypes.add(market1);
        marketTypes.add(market2);
        marketTypes.add(market3);
        marketTypes.add(market4);
        marketTypes.add(market5);
        marketTypes.add(market6);

        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String market = marketTypes.get(options1).getPickerViewText();
                tv_marke_type.setText(market);
                marketTypeId = marketTypes.get(options1).getId();

            }
        }).a("选择市场主体类型")
              .b(Color.BLACK)
                .c(Color.BLACK)
                .a(20)
                .build();
        pickerView.setPicker(marketTypes);

    }

    /**
     * Sends a signed searchOrganization request for the given area id with orgType 1. On success
     * only the first returned office is used: its name fills the office field and its id is saved.
     * An empty list or a failure leaves the previous office text and id unchanged.
     */
    public void loadOrganization(String areaCode) {
        RequestBean requestBean = new RequestBean("1.0.0", true);
        requestBean.map.put("method", "com.shuige.once.searchOrganization");
        requestBean.map.put("countryId", areaCode);
        requestBean.map.put("orgType", "1");
        new BaseTask<>(mActivity, ApiClient.providePrimary(mActivity).searchOrganization(SignUtils.addSignature(requestBean.map)))
                .handleResponse(new BaseTask.ResponseListener<List<JiguanData>>() {
            @Override
            public void onSuccess(List<JiguanData> result) {
                if (CollectionUtil.isNotEmpty(result)) {
                    tv_jiguan.setText(result.get(0).getOrgName());
                    PreferenceUtils.setOrgId(result.get(0).getId() + "");
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
}
