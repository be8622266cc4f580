/*
 * Shows the user's personal seal stamps in a horizontal list and acts as a hub for the signing
 * screens. init prepares two storage folders and an HTML asset, connects the list to signBeans and
 * then fetches stamps with the saved token. The response either adds the stamps to signBeans and
 * refreshes the adapter, or switches to an empty or network-error state whose retry repeats the
 * fetch. Tapping a stamp opens a web view for its signetId. The other tappable layouts open file
 * lists filtered by status, file sources, templates or stamp recognition.
 */
package com.example.sealsignbao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.SignBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.util.AssetCopier;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ElectronicPerActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_signet)
    RelativeLayout layout_signet;
    @BindView(R.id.list_signet)
    RecyclerView list_signet;
    private SignStampAdapter adapter;
    /**
     * The adapter is built on this list, and both convert and the item-click listener index it by
     * adapter position, so they rely on the rows matching this list.
     */
    private List<SignBean> signBeans;
    public static boolean needRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_per;
    }
    @Override
    public void init(Bundle savedInstanceState) {
        tvHeadmiddle.setText("个人名章");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        createSignDirs();
        AssetCopier.copyAssetToDownload(mActivity,"html","regist_private.html");
        signBeans=new ArrayList<>();
        adapter=new SignStampAdapter(mActivity,signBeans);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // Horizontal orientation lays the stamps out side by side in one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list_signet.setLayoutManager(layoutManager);
        list_signet.setAdapter(adapter);
        // The loading state goes up before the request starts; onSignetsLoaded or the failure
        // handler later replaces it with the list, the empty state or the network-error state.
        showLoading();
        loadSignets();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<SignBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent i=new Intent(mActivity, WebViewTestActivity.class);
                // position comes from the adapter built on signBeans, so it indexes the same list
                // that convert reads the icons from.
                i.putExtra("signetId",signBeans.get(position).signetId);
                startActivity(i);
            }
        });

    }

    @Override
    public View getReplaceView() {
        return layout_signet;
    }

    /**
     * Creates both folders, with their parent folders.
     */
    private void createSignDirs(){
        // Each path is the external storage root, then the folder name, then a trailing slash; an
        // existing folder is left alone, and the boolean returned by mkdirs is ignored.
        String storageDir = StoragePaths.externalStorageRoot + StoragePaths.sealSignFileDir +"/";
        File localFile = new File(storageDir);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        String wifiDir = StoragePaths.externalStorageRoot + StoragePaths.wifiFileDir +"/";
        File localFile2 = new File(wifiDir);
        if (!localFile2.exists()) {
            localFile2.mkdirs();
        }
    }
    /**
     * One handler serves all eleven layouts and switches on the view id; ids that match no case
     * fall through to default and do nothing.
     */
    @OnClick({R.id.layout_return,R.id.layout_finished,R.id.layout_wait,R.id.layout_wait_me,R.id.layout_cancel,
    R.id.layout_cg,R.id.layout_pic,R.id.layout_local,R.id.layout_wifi,R.id.layout_yun,R.id.layout_moban})
    public void onClick(View view) {
        Intent intent = null;
        Intent i=null;
        switch (view.getId()) {
            case R.id.layout_pic://名章识别
                intent=new Intent(mActivity, PicSignActivity.class);
                startActivity(intent);
                break;

            case R.id.layout_return://返回
                finish();
                break;

            // The five status entries all open SignFolderListActivity and differ only in the
            // status constant passed under fromSignFileListKey.
            case R.id.layout_wait:

                i = new Intent(mActivity,
                        SignFolderListActivity.class);
                i.putExtra(AppConstants.fromSignFileListKey, AppConstants.signWaitOther);
                startActivity(i);
                break;

            case R.id.layout_wait_me:

                i = new Intent(mActivity,
                        SignFolderListActivity.class);
                i.putExtra(AppConstants.fromSignFileListKey, AppConstants.signWaitMe);
                startActivity(i);
                break;

            case R.id.layout_cg://草稿箱

                i = new Intent(mActivity,
                        SignFolderListActivity.class);
                i.putExtra(AppConstants.fromSignFileListKey, AppConstants.signDraft);
                startActivity(i);
                break;
            case R.id.layout_finished://已完成

                i = new Intent(mActivity,
                        SignFolderListActivity.class);
                i.putExtra(AppConstants.fromSignFileListKey, AppConstants.signSuccess);
                startActivity(i);
                break;
            case R.id.layout_cancel://已取消

                i = new Intent(mActivity,
                        SignFolderListActivity.class);
                i.putExtra(AppConstants.fromSignFileListKey, AppConstants.signCancel);
                startActivity(i);
                break;
            case R.id.layout_wifi:
                intent = new Intent(mActivity,
                        WifiListActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_local:
                intent = new Intent(mActivity,
                        LocalFileSelectActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_yun:
                intent = new Intent(mActivity,
                        YunFileListActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_moban:
                intent = new Intent(mActivity,
                        SystemContractBaseActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    private void loadSignets(){
        // The token from UserPrefs2 is sent with getSignetList; BaseTask passes either the parsed
        // list to onSuccess or calls onFail with no details.
        new BaseTask<List<SignBean>>(this,
                HttpUtil.get_sealbao(this)
                        .getSignetList(UserPrefs2.getInstance(this).getToken()))
                .handleResponse(new BaseTask.ResponseListener<List<SignBean>>() {
                    @Override
                    public void onSuccess(List<SignBean> modelData) {
                        onSignetsLoaded(modelData);
                    }

                    @Override
                    public void onFail() {
                        // The retry handler shows loading again and calls loadSignets, so the user
                        // can retry after each failure as often as needed.
                        showNetWork(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadSignets();
                            }
                        });
                    }
                });
    }
    private void onSignetsLoaded(List<SignBean> result){
        // Null and an empty list are treated alike: the empty state with a no-stamps message is
        // shown, and signBeans is not touched.
        if (result==null||result.size()==0){
            showEmpty("暂无个人名章");
        }else {
            // restore leaves the loading state before rows are added; addAll appends, so signBeans
            // collects the results of every successful call made while this activity lives.
            restore();
            signBeans.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }
    class SignStampAdapter extends BaseRecyclerAdapter<SignBean> {

        public SignStampAdapter(Context mContext, List<SignBean> data) {
            super(mContext, R.layout.sign_stamp_item, data);
        }

        @Override
        protected void convert(ViewHolder holder, SignBean item, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.sign_item_img);
            // The icon is read from signBeans at position rather than from item; the two agree
            // because the adapter was constructed with signBeans.
            ImageLoadUtil.loadImage(mActivity, signBeans.get(position).signetModelIcon,imageView);
        }

    }

}
