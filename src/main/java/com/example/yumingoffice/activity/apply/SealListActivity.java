/*
 * Shows a three-column grid of seal types loaded from the server, and sends taps either to the
 * list of seals of that type or to the search screen. init reads the optional "state" extra,
 * builds the grid around an empty list and then starts loadSignetTypes. The success callback
 * replaces signetTypes and notifies the adapter, so the grid stays empty until the response
 * arrives. The adapter reads signetTypes directly for its count, its binding and its clicks, which
 * makes that field the single source of rows. "state" is passed unchanged to search, but to the
 * per-type list only when it equals 1.
 */
package com.example.yumingoffice.activity.apply;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.seals.SealsListActiv;
import com.example.yumingoffice.activity.seals.SignetSearchActivity;
import com.example.yumingoffice.baen.SignetTypeData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.LineDividerDecoration;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SealListActivity extends BaseActivity {
    int screenWidth;
    int screenHeight;
    /**
     * Loading dialog shown when the type request starts; the request's success and failure
     * callbacks both dismiss it.
     */
    Dialog progressDialog;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.home_gridlist)
    RecyclerView homeGridlist;
    ImageLoader imageLoader;
    /**
     * Backing rows for the adapter. It starts as an empty list so getItemCount returns 0 before
     * any response, and on success it is replaced by the received list itself, not filled in
     * place.
     */
    private List<SignetTypeData> signetTypes;
    private SealTypeAdapter adapter;
    @BindView(R.id.tv_search)
    TextView tv_search;
    private Bundle extras;
    /**
     * Stays 0 when the intent has no extras; Bundle.getInt also gives 0 when extras exist but lack
     * the "state" key.
     */
    private int state=0;

    @Override
    protected int getLayoutId() {
        return R.layout.all_seal_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        progressDialog = DialogUtil.createLoadingDialog(this);
        imageLoader = ImageLoader.getInstance();
        signetTypes = new ArrayList<>();
        tvHeadmiddle.setText("印章类型");
        tv_search.setHint("搜索所有印章");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        extras = getIntent().getExtras();
        if (extras != null) {
            state = extras.getInt("state");

        }

        // The adapter must exist before the request's success callback calls
        // adapter.notifyDataSetChanged, so the grid is set up before loading starts.
        setupRecyclerView();
        loadSignetTypes();
    }

    /**
     * Builds the "method" and "token" params, signs the whole map with ApiSignUtils.signMapParams
     * and passes the resulting call to BaseTask, which reports either a list of SignetTypeData or
     * a failure to the listener below.
     */
    private void loadSignetTypes() {
        progressDialog.show();
        CommonParams params = new CommonParams();
        params.params.put("method", "com.shuige.dictionary.getSignetType");
        params.params.put("token", UserPrefs2.getInstance(this).getToken());

        new BaseTask<List<SignetTypeData>>(
                this,
                HttpUtil.getmInstance(this).getSignetType(ApiSignUtils.signMapParams(params.params))
        ).handleResponse
                (new BaseTask.ResponseListener<List<SignetTypeData>>() {
                     @Override
                     public void onSuccess(List<SignetTypeData> object) {
                         handleSignetTypes(object);
                     }

                     @Override
                     public void onFail() {
                         // On failure signetTypes keeps its previous contents, so on a first load
                         // the grid simply stays empty.
                         progressDialog.dismiss();
                     }

                     public void handleSignetTypes(List<SignetTypeData> object) {
                         progressDialog.dismiss();
                         // Because the adapter reads this field on every call, swapping the
                         // reference and then notifying is enough to rebind every cell.
                         signetTypes = object;
                         adapter.notifyDataSetChanged();
                     }

                 }
                );
    }

    public void setupRecyclerView() {
        adapter = new SealTypeAdapter();
        homeGridlist.addItemDecoration(new LineDividerDecoration(this));
        homeGridlist.setLayoutManager(new MyGridLayoutManger(this, 3));
        homeGridlist.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Both the header's back area and the search bar route here; search carries the current state
     * so the search screen can behave the same way.
     */
    @OnClick({R.id.layout_return, R.id.layout_search})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_search:
                startActivity(new Intent(this, SignetSearchActivity.class).putExtra("state", state));
                break;
        }
    }

    /**
     * Builds the image URL as AppConfig.ehViewFileUrl + imgName + "?token=" + the user's token;
     * for an icon name "a.png" that gives the base URL followed by "a.png?token=<token>". RGB_565
     * stores 2 bytes per pixel instead of the 4 of ARGB_8888, and IN_SAMPLE_INT lets the decoder
     * shrink large images by a whole-number factor.
     */
    public void loadImage(final ImageView img, String imgName) {
        String URL = AppConfig.ehViewFileUrl + imgName + "?token=" + UserPrefs2.getInstance(this).getToken();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.placeholder) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.place_broken)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.placeholder)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
                .build();//构建完成
        // displayImage needs the loader to hold a configuration, so init with the default
        // configuration comes first.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        imageLoader.displayImage(URL, img, options);
    }

    class SealTypeAdapter extends RecyclerView.Adapter<SealTypeAdapter.SealTypeViewHolder> {

        @Override
        public SealTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SealTypeViewHolder(LayoutInflater.from(SealListActivity.this)
                    .inflate(R.layout.item_homelist, parent, false));
        }

        @Override
        public void onBindViewHolder(SealTypeViewHolder holder, int position) {
            // position indexes signetTypes directly: the cell's title is the type's dicName and
            // its icon is the file named by getIcon.
            holder.titleView.setText(signetTypes.get(position).getDicName());
            loadImage(holder.iconView, signetTypes.get(position).getIcon());

        }

        @Override
        public int getItemCount() {
            return signetTypes.size();
        }

        /**
         * Holds the title, icon and container views of one item_homelist cell and listens for taps
         * on the whole cell.
         */
        class SealTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView titleView;
            ImageView iconView;
            LinearLayout container;
            public SealTypeViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_tab);
                iconView = (ImageView) itemView.findViewById(R.id.ic_tab);
                container = (LinearLayout) itemView.findViewById(R.id.lin_all);
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SealListActivity.this, SealsListActiv.class);
                // dicVal must be a decimal integer string because it is parsed with
                // Integer.parseInt; for example, dicVal "3" is sent as sealType 3 together with
                // the type's display name.
                intent.putExtra("sealType", Integer.parseInt(signetTypes.get(getPosition()).getDicVal()));
                intent.putExtra("sealTypeName", signetTypes.get(getPosition()).getDicName());
                // Any state other than 1 is dropped, so the target screen then receives no "state"
                // extra at all.
                if (state==1){
                    intent.putExtra("state",state);
                }
                startActivity(intent);
            }
        }
    }

}
