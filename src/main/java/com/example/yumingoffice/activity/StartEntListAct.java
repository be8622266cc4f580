/*
 * Shows the user's companies with the default one first. init, and onResume when needRefresh is
 * set, call requestEntList. Its callback clears entList, stores the response in
 * BaseApplication.startEntList and lets refreshEntList rebuild the list and hand it to the
 * adapter. An empty company list opens a dialog leading to AddCompanyActivity, and returning from
 * any started activity reloads the list.
 */
package com.example.yumingoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.EntListAdapter;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.StartEntListBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartEntListAct extends BaseActivity {
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Output of ApiSignUtils for the list request, which is sent through the userId parameter.
     */
    String sign;
    /** Set when a company was edited; the list reloads when it is shown again. */
    public static boolean needRefresh;
    EntListAdapter adapter;
    /**
     * Reused across reloads; refreshEntList only appends, so requestEntList clears it before each
     * rebuild.
     */
    ArrayList<StartEntListBean.DataBean> entList = new ArrayList<StartEntListBean.DataBean>();

    @Override
    protected int getLayoutId() {
        return R.layout.enterprise_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);

        // The response arrives later through the callback, after the adapter below has been set,
        // which refreshEntList relies on.
        requestEntList();
        adapter = new EntListAdapter(this,this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before reloading so that one edit triggers one reload.
        if (needRefresh) {
            needRefresh = false;
            requestEntList();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Builds entList in two passes over BaseApplication.startEntList. The first pass adds every
     * entry whose isDefault is "1"; the second adds every entry whose entId differs from the first
     * element's. Example: entries A, B (default) and C give B, A, C, since B is skipped in the
     * second pass. With no default, the first entry fills the empty list and the rest follow in
     * order. An empty company list shows the add-company dialog instead.
     */
    public void refreshEntList() {
        int size = BaseApplication.getInstance().startEntList.getData().size();
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                if(BaseApplication.getInstance().startEntList.getData().get(i).getIsDefault()!=null){
                    if(BaseApplication.getInstance().startEntList.getData().get(i).getIsDefault().equals("1")){
                        entList.add(BaseApplication.getInstance().startEntList.getData().get(i));
                    }
                }
                Log.e("",BaseApplication.getInstance().startEntList.getData().get(i).getEntName());
            }
            // 默认企业排在最前，其余企业依次追加
            for(int i =0 ;i<size;i++){
                if(entList.size()>0){
                    if(entList.get(0).getEntId() != BaseApplication.getInstance().startEntList.getData().get(i).getEntId()){
                        entList.add(BaseApplication.getInstance().startEntList.getData().get(i));
                    }
                }else{
                    entList.add(BaseApplication.getInstance().startEntList.getData().get(i));
                }
            }
            adapter.setData(entList);
        } else {
            // Confirming dismisses the dialog and opens AddCompanyActivity with request code 1,
            // after which onActivityResult reloads the list.
            IosDialog dialog = new IosDialog(mcontext,getLayoutInflater());
            dialog.setCancelVisible(true);
            dialog.setTitle("");
            dialog.setMessage("");
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(StartEntListAct.this, AddCompanyActivity.class);
                    startActivityForResult(intent, 1);
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public void requestEntList() {
        CommonParams commonParams = new CommonParams();
        // Signs the method name with the secret, timestamp, saved token and version from this
        // CommonParams, so the same instance must supply the values sent below.
        sign = ApiSignUtils.signTokenURequest("com.shuige.business.Enterprise.getUserEntList", commonParams.getSecret(), commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        Log.e("QueryCompanySign:", sign);
        // The signature is stored as userId so that getUserId passes it in that argument slot.
        commonParams.setUserId(sign);
        HttpUtil.getmInstance(mcontext).getUserEntList("com.shuige.business.Enterprise.getUserEntList",
                commonParams.getVersion(),
                commonParams.getTimestamp(),
                commonParams.getSecret(),
                commonParams.getOpenId(),
                commonParams.getUserId(),
                UserPrefs2.getInstance(this).getToken()).enqueue(new Callback<StartEntListBean>() {
            @Override
            public void onResponse(Call<StartEntListBean> call, Response<StartEntListBean> response) {
                if (response.body() == null) {
                    showToast("");
                } else {
                    if (response.body().getData() != null) {
                        // Only code "0" with data replaces the cached list and rebuilds it; a null
                        // body shows a toast, and other codes leave the screen as it was.
                        if (response.body().getCode().equals("0")) {
                            entList.clear();
                            BaseApplication.getInstance().startEntList = response.body();
                            refreshEntList();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StartEntListBean> call, Throwable t) {
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any returning activity, whatever the request or result code, which covers
        // both the add button (code 0) and the dialog (code 1).
        requestEntList();
    }

    @OnClick({R.id.layout_return, R.id.tv_add})
    public void onclick(View v) {
        // Both views are bound to this method: layout_return closes the screen, and tv_add opens
        // AddCompanyActivity for a result.
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(StartEntListAct.this, AddCompanyActivity.class);
                startActivityForResult(intent, 0);
                break;
        }

    }
}
