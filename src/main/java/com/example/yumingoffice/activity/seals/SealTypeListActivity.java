/*
 * Shows the seals of one seal type as a three-column grid and opens SealApplyActiv for the seal
 * the user taps. init reads a title and a type id from the launching intent. loadSealTypes then
 * sends a signed list request that carries the stored token. On success, each returned seal
 * becomes a HomeInfo in homeList, and setupGrid attaches an adapter that reads that list by
 * position. On failure, a dialog lets the user close the screen. The list is fetched again on
 * every onRestart, so coming back to this screen reloads it.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.HomeInfo;
import com.example.yumingoffice.baen.SealListInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.IconResolver;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.LineDividerDecoration;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 印章列表，点击进入申请使用印章
 */
public class SealTypeListActivity extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.home_gridlist)
    RecyclerView homeGridlist;
    /**
     * Read from the intent extra "title" and shown in the header.
     */
    private String title;
    /**
     * Read from the intent extra "typeid". It is sent as signetType and is also an input to the
     * request signature.
     */
    private String typeId;
    Dialog loadingDialog;

    /**
     * Starts empty and is replaced by a new list on each successful load. The adapter reads this
     * field on every bind and count.
     */
    private List<HomeInfo> homeList;

    @Override
    protected int getLayoutId() {
        return R.layout.all_seal_layout2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        homeList = new ArrayList<>();
        // getExtras() must not be null here, so the screen has to be launched with both extras.
        title = getIntent().getExtras().getString("title");
        typeId = getIntent().getExtras().getString("typeid");
        tvHeadmiddle.setText(title);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // 获取印章种类列表
        loadSealTypes();
    }

    @Override
    protected void onRestart() {
        // Runs when the user returns from another screen, so the grid reflects any change made
        // there.
        super.onRestart();
        // 获取印章种类列表
        loadSealTypes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to MobclickAgent. It is paired with the onPause report below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取印章种类列表
     */
    public void loadSealTypes() {
        // The loading dialog is dismissed in both onSuccess and onFail.
        loadingDialog.show();
        CommonParams mParams = new CommonParams("", true);
        mParams.setAppId("com.shuige.signet.list");
        mParams.params.put("method", mParams.getAppId());
        mParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        // The signature covers the same token and typeId that are put into params. If one of them
        // changes, the other must change with it.
        String sign = ApiSignUtils.signSignetTypeRequest(mParams.getAppId(), mParams.getSecret(), mParams.getTimestamp(), mParams.getVersion(),
                UserPrefs2.getInstance(this).getToken(), typeId);
        mParams.params.put("signetType", typeId);
        mParams.params.put("sign", sign);

        // BaseTask runs the signet list call and passes the parsed seal list to onSuccess, or
        // calls onFail.
        new BaseTask<List<SealListInfo.DataBean>>(this, HttpUtil.getmInstance(this).getSignetList(mParams.params)).handleResponse(new BaseTask.ResponseListener<List<SealListInfo.DataBean>>() {
            @Override
            public void onSuccess(List<SealListInfo.DataBean> result) {
                handleSealList(result);
            }

            // Builds a new homeList instead of adding to the old one, so a reload does not repeat
            // entries. Each signetId is cast to int to become the HomeInfo id.
            public void handleSealList(List<SealListInfo.DataBean> data) {
                loadingDialog.dismiss();
                homeList = new ArrayList<HomeInfo>();
                for (SealListInfo.DataBean bean : data) {
                    HomeInfo homeInfo = new HomeInfo();
                    homeInfo.setId((int) bean.getSignetId());
                    homeInfo.setTitle(bean.getSignetName());
                    // A terminal state of "2" picks the plain icon for the seal type. Any other
                    // state picks the selected variant of that icon.
                    if (bean.getTerminalState().equals("2")) {
                        homeInfo.setIcon(IconResolver.getHomeIcon(bean.getSignetType()));
                    } else {
                        homeInfo.setIcon(IconResolver.getHomeIconSelected(bean.getSignetType()));
                    }
                    homeList.add(homeInfo);
                }
                setupGrid();
            }

            @Override
            public void onFail() {
                // The dialog's OK button closes both the dialog and this screen. Cancel closes
                // only the dialog and leaves the user on the empty screen.
                loadingDialog.dismiss();
                final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                dialog.setCancelVisible(true);
                dialog.setTitle("");
                dialog.setMessage("该企业没有使用电子印章，请先购买电子印章!");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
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
        });
    }

    /**
     * 印章种类列表显示
     */
    public void setupGrid() {
        // Called after each successful load. It installs a new adapter over the current homeList;
        // with 3 columns, 7 seals fill rows of 3, 3 and 1.
        homeGridlist.addItemDecoration(new LineDividerDecoration(this));
        homeGridlist.setLayoutManager(new MyGridLayoutManger(this, 3));
        homeGridlist.setAdapter(new SealTypeAdapter());
    }

    @OnClick(R.id.layout_return)
    public void onClick() {
        // Tapping the return area only closes this screen.
        finish();
    }

    /**
     * Uses one row type: every item is a TypeItemHolder that shows a seal's title and icon from
     * homeList.
     */
    class SealTypeAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder gets its holders only from
            // createItemHolder.
            bindItemHolder((TypeItemHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public TypeItemHolder createItemHolder(ViewGroup parent, int viewType) {
            return new TypeItemHolder(LayoutInflater.from(SealTypeListActivity.this)
                    .inflate(R.layout.item_homelist, parent, false));
        }

        public void bindItemHolder(TypeItemHolder holder, int pos) {
            // Title and icon are read from homeList at bind time, using the position from the
            // RecyclerView.
            holder.titleText.setText(homeList.get(pos).getTitle());
            holder.iconView.setImageResource(homeList.get(pos).getIcon());
        }

        @Override
        public int getItemCount() {
            return homeList.size();
        }

        class TypeItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView iconView;
            TextView titleText;

            public TypeItemHolder(View itemView) {
                super(itemView);
                titleText = (TextView) itemView.findViewById(R.id.tv_tab);
                iconView = (ImageView) itemView.findViewById(R.id.ic_tab);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The seal id is passed as a String made by concatenation, so id 42 becomes "42".
                // The adapter position is passed as an int.
                Intent intent = new Intent(SealTypeListActivity.this, SealApplyActiv.class);
                intent.putExtra("signetId", "" + homeList.get(getPosition()).getId());
                intent.putExtra("position", getPosition());
                startActivity(intent);
            }
        }
    }
}
