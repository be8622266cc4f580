/*
 * Lists the takers saved for the logged-in user, shows how many more can be added out of five, and
 * opens WalletAddTakerAct to add one or edit a tapped row. init sets the header, Gson and the
 * RecyclerView, while every onResume reloads the list so changes made on the add screen appear on
 * return. When the server sends no takers, addSelfAsTaker builds an AddFamily from the stored user
 * profile and sends it through submitTaker, whose success handler calls loadTakers again. The
 * adapter reads takerList directly, and handleTakers replaces that field with the server's list
 * before refreshing.
 */
package com.example.yumingoffice.activity.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.baen.wallet.AddFamily;
import com.example.yumingoffice.baen.wallet.FamilyInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.DividerDecoration;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WalletMyTakerAct extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ry_pj)
    RecyclerView ryPj;


    TakerAdapter adapter;
    Dialog progressDialog;

    /**
     * Replaced by handleTakers with the server's elements list on each load, so rows never build
     * up across reloads.
     */
    private List<FamilyInfo.ElementsBean> takerList;

    private Context context;

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private GsonBuilder gsonBuilder;
    private Gson gson;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;


    @Override
    protected int getLayoutId() {
        return R.layout.wallet_mytaker;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("我的收票人");

        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();

        context = this;
        // The same loading dialog is shown by both loadTakers and submitTaker and dismissed in
        // each of their callbacks.
        progressDialog = DialogUtil.createLoadingDialog(mcontext);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from WalletAddTakerAct; it
        // also performs the first load of the screen.
        loadTakers();

    }

    public void loadTakers() {
        progressDialog.show();
        // The login name from UserPrefs2 selects whose takers are fetched.
        new BaseTask<>(this, HttpUtil.getmInstance2(context).getFamilyInfo(UserPrefs2.getInstance(this).getLoginName())).handleResponse(new BaseTask.ResponseListener<FamilyInfo>() {
            @Override
            public void onSuccess(FamilyInfo familyInfo) {
                handleTakers(familyInfo);
            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }

            public void handleTakers(FamilyInfo data) {
                progressDialog.dismiss();
                // A null response only dismisses the dialog; the list and the count text stay as
                // they were.
                if (data != null) {
                    if (data.elements != null) {
                        // The adapter now reads this list object; the empty ArrayList made in
                        // initRecyclerView is no longer used.
                        takerList = data.elements;
                        adapter.notifyDataSetChanged();
                        int count = data.elements.size();
                        // The limit of five minus the current count gives the remaining slots;
                        // e.g. 2 takers shows 3, and 0 takers shows 5 just before the self entry
                        // is submitted.
                        int msg = 5;
                        msg = msg - count;

                        tvMsg.setText("还可添加" + msg + "人");

                        // An empty list, like a missing one in the else branch, adds the user as
                        // their own first taker; that submit reloads the list when it succeeds.
                        if (data.elements.size() == 0) {
                            addSelfAsTaker();
                        }

                    } else {
                        addSelfAsTaker();
                    }
                }
            }
        });
    }

    public void submitTaker(String json) {
        progressDialog.show();
        // The request body is UTF-8 JSON; callers build the string with Gson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The login name is passed alongside the body to addFamily, the same value used as
        // createdBy.
        new BaseTask<>(this, HttpUtil.getmInstance2(context).addFamily(UserPrefs2.getInstance(this).getLoginName(), body)).handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleSubmitResult(response);
            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }

            // The response content is not checked: any success dismisses the dialog and reloads
            // the list so the new entry can appear.
            public void handleSubmitResult(BaseResponse data) {
                progressDialog.dismiss();
                loadTakers();

            }
        });
    }

    public void addSelfAsTaker() {
        AddFamily addFamily = new AddFamily();
        addFamily.createdBy = UserPrefs2.getInstance(this).getLoginName();

        // Name and ID card are filled only when a stored user with non-null data exists; otherwise
        // they keep whatever AddFamily itself sets.
        if (UserInfoStore.getUser(this) != null) {
            QueryUserBean requestResult = UserInfoStore.getUser(this);
            if (requestResult != null) {
                if (requestResult.getData() != null) {
                    addFamily.familyUserName = requestResult.getData().getUserName();
                    addFamily.familyUserIdCard = requestResult.getData().getIdCard();
                }
            }
        }
        // Uses the Gson created in init, so init must have run before this is called.
        submitTaker(gson.toJson(addFamily, AddFamily.class));
    }

    public void initRecyclerView() {
        takerList = new ArrayList<>();
        adapter = new TakerAdapter();
        ryPj.setLayoutManager(new LinearLayoutManager(this));
        ryPj.addItemDecoration(new DividerDecoration(this, 1));
        ryPj.setAdapter(adapter);
        ryPj.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Both the return layout and the add row land here; the view id decides which action runs.
     */
    @OnClick({R.id.layout_return, R.id.rv_add})
    public void onViewClicked(View View) {
        switch (View.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.rv_add:
                // Opens the add screen with no extras; a "taker" extra is only passed when editing
                // an existing row.
                Intent i = new Intent(context, WalletAddTakerAct.class);
                startActivity(i);
                break;

        }
    }

    class TakerAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((TakerViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public TakerViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.wallet_mytaker_item, parent, false);
            return new TakerViewHolder(view);
        }

        public void bindItemHolder(TakerViewHolder holder, int position) {
            holder.nameView.setText(takerList.get(position).familyUserName);
            holder.numberView.setText(takerList.get(position).familyUserIdCard);
            // The own-entry flag and avatar apply only when BaseApplication.userName equals the
            // row's familyUserIdCard; if either is null neither branch runs and the holder's flag
            // and avatar are left as they were.
            if (BaseApplication.userName != null && takerList.get(position).familyUserIdCard != null) {
                if (BaseApplication.userName.equals(takerList.get(position).familyUserIdCard)) {
                    holder.flagView.setVisibility(View.VISIBLE);
                    if (BaseApplication.phoneNumber != null) {
                        // The avatar is loaded by phone number through ImageLoaderUtil; skipped
                        // when no phone number is stored.
                        ImageLoaderUtil.displayImageWithToken(holder.avatarView, BaseApplication.phoneNumber, context);
                    }
                } else {
                    holder.flagView.setVisibility(View.GONE);
                }
            }

        }


        @Override
        public int getItemCount() {
            return takerList.size();
        }

        class TakerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameView;
            TextView numberView;
            TextView flagView;
            CircleImageView avatarView;


            public TakerViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                numberView = itemView.findViewById(R.id.tv_number);
                flagView = itemView.findViewById(R.id.tv_flag);
                avatarView = itemView.findViewById(R.id.addresslist_headpic);
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WalletAddTakerAct.class);
                Bundle b = new Bundle();
                // Passes the tapped row's bean under "taker" so WalletAddTakerAct can show that
                // entry; putSerializable needs the Serializable cast.
                b.putSerializable("taker", (Serializable) takerList.get(getLayoutPosition()));
                intent.putExtras(b);
                startActivity(intent);

            }
        }
    }
}
