/*
 * Lets the user create, edit or delete a ticket recipient: a person with a name, an ID card and a
 * list of hospital medical-record entries. When the launching intent carries a
 * FamilyInfo.ElementsBean under "taker", the screen switches to edit mode. It then fills the
 * fields, takes familyId from the entry and fetches that member's hospital records from the
 * server. hospitalList is the shared state: the adapter renders it, onActivityResult and
 * applyHospitals append to it, and the bind button copies it into an AddFamily payload. The text
 * that init puts on tvBind later decides whether that payload is posted as a new binding or as an
 * update of familyId.
 */
package com.example.yumingoffice.activity.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.wallet.AddFamily;
import com.example.yumingoffice.baen.wallet.FamilyInfo;
import com.example.yumingoffice.baen.wallet.HosBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.EditTextWithDelete;
import com.example.yumingoffice.view.IosDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WalletAddTakerAct extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.edit_name)
    EditTextWithDelete editName;
    @BindView(R.id.edit_idcard)
    EditTextWithDelete editIdcard;
    @BindView(R.id.ry_pj)
    RecyclerView ryPj;
    /**
     * Renders hospitalList; created in init and attached to ryPj in initDialogAndList.
     */
    TakerAdapter adapter;
    /**
     * Entry being edited, read from the "taker" extra; stays null when the screen is opened to add
     * a new recipient.
     */
    private FamilyInfo.ElementsBean taker;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    Dialog loadingDialog;
    /**
     * Records shown in the list and later sent to the server; created in initDialogAndList only if
     * still null, and it must exist before any response or activity result appends to it.
     */
    private List<FamilyInfo.ElementsBean.FamilyHospitalInfoListBean> hospitalList;
    private Bundle extras;
    private GsonBuilder gsonBuilder;
    private Gson gson;
    /**
     * Empty means there is no server-side member yet; onViewClicked tests it with
     * TextUtils.isEmpty, and loadHospitals, deleteTaker and updateTaker send it as the member id.
     */
    private String familyId="";
    /**
     * Last record returned from WalletAddDossierAct under request code 0.
     */
    private FamilyInfo.ElementsBean.FamilyHospitalInfoListBean selectedHospital;
    private Context hostContext;
    /**
     * Delete confirmation, built in initDialogAndList and shown from the header's right icon.
     */
    IosDialog confirmDialog;
    /**
     * Rebuilt from hospitalList on every bind click that passes validation.
     */
    List<AddFamily.FamilyHospitalInfoListBean> addHospitalList;

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_addtaker_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("添加收票人");
        icHeadright.setImageResource(R.mipmap.ic_pjdetele);
        hostContext = this;
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        // The delete icon starts hidden and is made visible only in edit mode below.
        icHeadright.setVisibility(View.GONE);
        extras = getIntent().getExtras();
        adapter = new TakerAdapter();
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        // This label doubles as the mode flag read on the bind click: it stays as is for a new
        // recipient and is replaced in edit mode.
        tvBind.setText("确认绑定");
        if (extras != null) {
            // A missing or null "taker" extra leaves the screen in add mode with default labels.
            taker = (FamilyInfo.ElementsBean) extras.getSerializable("taker");
            if (taker != null) {
                tvHeadmiddle.setText("修改收票人");
                tvBind.setText("保存修改");
                icHeadright.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(taker.familyUserName)) {
                    editName.setText(taker.familyUserName);
                }
                if (!TextUtils.isEmpty(taker.familyUserIdCard)) {
                    editIdcard.setText(taker.familyUserIdCard);
                }
                // Server records are fetched only when the entry has a member id; otherwise the
                // list starts empty.
                if(!TextUtils.isEmpty(taker.familyUserId)){
                    familyId=taker.familyUserId;
                    loadHospitals();
                }

                // no delete button when the entry carries the current user's own ID card
                String userIdCard = UserInfoStore.getUser(this) == null ? null : UserInfoStore.getUser(this).getData().getIdCard();
                // Both ID cards must be present for the comparison; if either is null the icon
                // stays visible.
                if(taker.familyUserIdCard!=null&&userIdCard!=null){
                    if(userIdCard.equals(taker.familyUserIdCard)) {
                        icHeadright.setVisibility(View.GONE);
                    }
                }
            }
        }
        initDialogAndList();
    }

    public void initDialogAndList() {
        confirmDialog = new IosDialog(mcontext,getLayoutInflater());
        confirmDialog.setCancelVisible(true);
        confirmDialog.setTitle("友情提示");
        confirmDialog.setMessage("确定删除吗？");
        confirmDialog.setOkText("确定");
        // OK dismisses the confirmation before the delete request starts, so only the loading
        // dialog remains on screen.
        confirmDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                deleteTaker();
            }
        });
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        // Keeps a list that already exists; only a null field gets a new empty list.
        if (hospitalList == null) hospitalList = new ArrayList<>();
        ryPj.setLayoutManager(new LinearLayoutManager(this));
        ryPj.setAdapter(adapter);
        ryPj.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Checks run in order, and only the first failure is shown as a toast before returning false.
     * For example, name "Li" with ID card "1234" passes the first two checks and stops at the
     * length test, since 4 < 18. Lengths are taken after trim, so an ID card of only spaces counts
     * as empty, and 18 or more characters pass. At least one hospital record is required.
     */
    public boolean validateInput() {
        boolean isOk = false;
        if (editName.getText().toString().trim().length() == 0) {
            showToast("请输入姓名");
        } else if (editIdcard.getText().toString().trim().length() == 0) {
            showToast("请输入收票人身份证号");
        } else if (editIdcard.getText().toString().trim().length() < 18) {
            showToast("请输入18位身份证");
        } else if (hospitalList.size()==0) {
            showToast("请填写病历号");
        } else {
            isOk = true;
        }
        return isOk;
    }

    /**
     * Request 0 comes from adding a record to a recipient not yet saved: the record returned under
     * "hos" is only appended locally. Request 1 comes from the record screen of a saved member,
     * reached either by adding a record or by tapping a row. A result code of 1 means the server
     * data changed; any other code leaves the list untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 0:
                if (data != null&&data.getExtras()!=null){
                    selectedHospital= (FamilyInfo.ElementsBean.FamilyHospitalInfoListBean) data.getExtras().getSerializable("hos");
                    if(selectedHospital!=null){
                        hospitalList.add(selectedHospital);
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
            case 1:
                if (resultCode==1){
                    // Clearing first matters because applyHospitals appends rather than replaces;
                    // without it every record would be listed twice.
                    hospitalList.clear();
                    loadHospitals();
                }
                break;
        }
    }

    /**
     * Requests the records for familyId under the stored login name. The loading dialog shown here
     * is closed by applyHospitals on success, or by onFail unless the activity is already
     * finishing.
     */
    public void loadHospitals() {
        loadingDialog.show();
        BaseTask<HosBean> task = new BaseTask<>(this, HttpUtil.getmInstance2(hostContext).queryHospitals(UserPrefs2.getInstance(this).getLoginName(),familyId));
        task.handleResponse(new BaseTask.ResponseListener<HosBean>() {
            @Override
            public void onSuccess(HosBean response) {
                applyHospitals(response);

            }

            @Override
            public void onFail() {
                if (!isFinishing())
                    loadingDialog.dismiss();
            }
        });
    }

    /**
     * Copies five fields of each returned element into a new FamilyHospitalInfoListBean, appends
     * it, and then refreshes the whole list once. A null response only dismisses the dialog. For
     * example, two elements turn an empty list into two rows.
     */
    public void applyHospitals(HosBean response){
        loadingDialog.dismiss();
        if(response!=null){
            for (int i=0;i<response.elements.size();i++){
                FamilyInfo.ElementsBean.FamilyHospitalInfoListBean bean=new FamilyInfo.ElementsBean.FamilyHospitalInfoListBean();
                bean.medailcNo=response.elements.get(i).medailcNo;
                bean.organizationName=response.elements.get(i).organizationName;
                bean.organizationId=response.elements.get(i).organizationId;
                bean.logId=response.elements.get(i).logId;
                bean.familyUserId=response.elements.get(i).familyUserId;
                hospitalList.add(bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加收票人
     */
    public void bindTaker(String body) {
        // The body is the JSON built on the bind click, sent with the application/json UTF-8 media
        // type.
        loadingDialog.show();
        okhttp3.RequestBody params = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body);
        // Creates a new member under the login name; success ends in applyResponse, which closes
        // the screen.
        BaseTask<BaseResponse> task = new BaseTask<>(this, HttpUtil.getmInstance2(hostContext).bindFamily(UserPrefs2.getInstance(this).getLoginName(), params));
        task.handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                applyResponse(response);

            }

            @Override
            public void onFail() {
                if (!isFinishing())
                    loadingDialog.dismiss();
            }
        });

    }

    /**
     * The response content is not inspected: reaching onSuccess counts as a successful binding,
     * and the activity finishes.
     */
    public void applyResponse(BaseResponse response){
        loadingDialog.dismiss();
        showToast("绑定成功");
        finish();
    }

    /**
     * Called from the confirmation dialog's OK button; removes the member identified by familyId.
     */
    public void deleteTaker() {
        loadingDialog.show();
        BaseTask<BaseResponse> task = new BaseTask<>(this, HttpUtil.getmInstance2(hostContext).deleteFamily(UserPrefs2.getInstance(this).getLoginName(), familyId));
        task.handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                applyDeleteResponse(response);

            }

            @Override
            public void onFail() {
                if (!isFinishing())
                    loadingDialog.dismiss();
            }
        });
    }

    /**
     * As with binding, any onSuccess counts as a deletion and closes the screen.
     */
    public void applyDeleteResponse(BaseResponse response){
        loadingDialog.dismiss();
        showToast("删除成功");
        finish();
    }


    /**
     * Same flow as bindTaker, but the payload is sent together with familyId to update that
     * existing member.
     */
    public void updateTaker(String body) {
        loadingDialog.show();
        okhttp3.RequestBody params = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body);
        BaseTask<BaseResponse> task = new BaseTask<>(this, HttpUtil.getmInstance2(hostContext).updateFamily(UserPrefs2.getInstance(this).getLoginName(),familyId,params));
        task.handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                applyUpdateResponse(response);

            }

            @Override
            public void onFail() {
                if (!isFinishing())
                    loadingDialog.dismiss();
            }
        });
    }

    /**
     * Any onSuccess counts as a saved update and closes the screen.
     */
    public void applyUpdateResponse(BaseResponse response){
        loadingDialog.dismiss();
        showToast("修改成功");
        finish();
    }

    @OnClick({R.id.layout_return, R.id.ic_headright, R.id.ly_add, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                // Reports result code 0 to the caller before closing.
                setResult(0);
                finish();
                break;
            case R.id.ic_headright:
                confirmDialog.show();
                break;
            case R.id.ly_add:
                Intent intent = new Intent(hostContext, WalletAddDossierAct.class);
                // A saved member gets its id passed as "fid" and request code 1, so a result of 1
                // triggers a reload. A recipient not yet saved uses request code 0 and gets the
                // record back for local storage.
                if (!TextUtils.isEmpty(familyId)) {
                    intent.putExtra("fid", familyId);
                    startActivityForResult(intent,1);
                } else {
                    startActivityForResult(intent,0);
                }
                break;
            case R.id.tv_bind:
                if(validateInput()) {
                    AddFamily family = new AddFamily();
                    // Name and ID card are sent as typed, without the trim used in validation.
                    family.familyUserName = editName.getText().toString();
                    family.familyUserIdCard = editIdcard.getText().toString();
                    addHospitalList = new ArrayList<>();
                    // Only the record number, organization id and organization name are copied;
                    // logId and familyUserId from fetched records are not sent.
                    for (int i = 0; i < hospitalList.size(); i++) {
                        AddFamily.FamilyHospitalInfoListBean bean = new AddFamily.FamilyHospitalInfoListBean();
                        bean.medailcNo = hospitalList.get(i).medailcNo;
                        bean.organizationId = hospitalList.get(i).organizationId;
                        bean.organizationName = hospitalList.get(i).organizationName;
                        addHospitalList.add(bean);
                    }
                    family.familyHospitalInfoList=addHospitalList;
                    // The label selects the request: the add-mode label posts a new binding and
                    // the edit-mode label set in init posts an update. Any other label sends
                    // nothing.
                    if (tvBind.getText().equals("确认绑定")) {

                        bindTaker(gson.toJson(family, AddFamily.class));
                    } else if(tvBind.getText().equals("保存修改")) {

                        updateTaker(gson.toJson(family, AddFamily.class));
                    }
                }
                break;
        }
    }


    /**
     * Untyped adapter over hospitalList. It has one view type, so every holder is an ItemHolder
     * and the cast in onBindViewHolder holds. Whoever changes the list must call
     * notifyDataSetChanged.
     */
    class TakerAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindItemHolder((ItemHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return hospitalList.size();
        }


        public ItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(hostContext).inflate(R.layout.wallet_adddossier_item, parent, false));
        }

        /**
         * Shows the organization name and the record number of the entry at position.
         */
        public void onBindItemHolder(ItemHolder holder, int position) {
            holder.nameView.setText(hospitalList.get(position).organizationName);
            holder.numberView.setText(hospitalList.get(position).medailcNo);
        }

        /**
         * Row for one record; tapping it opens WalletAddDossierAct with that record for viewing or
         * editing.
         */
        class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameView;
            TextView numberView;

            public ItemHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                numberView = (TextView) itemView.findViewById(R.id.tv_number);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hostContext, WalletAddDossierAct.class);
                Bundle bundle=new Bundle();
                // getLayoutPosition picks the row as currently laid out; the bean is cast because
                // putSerializable takes a Serializable.
                bundle.putSerializable("info",(Serializable) hospitalList.get(getLayoutPosition()));
                intent.putExtras(bundle);
                // Request code 1, so a result of 1 clears the list and reloads it from the server.
                startActivityForResult(intent,1);
            }
        }
    }


}
