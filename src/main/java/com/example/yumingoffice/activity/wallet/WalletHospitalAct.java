/*
 * Shows a list of hospitals fetched from the server and hands the one the user taps back to the
 * activity that started this screen. init sets the header, creates the loading dialog, builds the
 * RecyclerView over hospitalList and only then starts loadHospitals. The success callback turns
 * each returned element into a FamilyHospitalInfoListBean, appends it to that same list and
 * redraws the adapter. The adapter reads hospitalList directly for its count and row text. Tapping
 * a row puts that entry into the launching intent under the key "hos" and closes the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.wallet.FamilyInfo;
import com.example.yumingoffice.baen.wallet.Hospital;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletHospitalAct extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ry_pj)
    RecyclerView ryPj;

    Dialog progressDialog;
    /**
     * Created in initRecyclerView and only ever appended to by handleHospitals, so rows from a
     * load are added after whatever the list already holds.
     */
    private List<FamilyInfo.ElementsBean.FamilyHospitalInfoListBean> hospitalList;
    HospitalAdapter adapter;
    private Context context;

    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_dossier_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("选择医院");
        context = this;
        // mcontext comes from BaseActivity; this one dialog is shown before the request and
        // dismissed in both the success and the failure path.
        progressDialog = DialogUtil.createLoadingDialog(mcontext);
        // Must run before loadHospitals so that hospitalList and adapter exist when the response
        // handler appends rows and calls notifyDataSetChanged.
        initRecyclerView();
        loadHospitals();
    }

    public void loadHospitals() {
        progressDialog.show();
        // BaseTask runs the getHospitals request from the HttpUtil instance and reports the parsed
        // Hospital, or a failure, to this listener.
        new BaseTask<>(this, HttpUtil.getmInstance2(context).getHospitals()).handleResponse(new BaseTask.ResponseListener<Hospital>() {
            @Override
            public void onSuccess(Hospital hospital) {
                handleHospitals(hospital);
            }

            @Override
            public void onFail() {
                // The dialog is touched only while the activity is not finishing, so a failure
                // that arrives after the screen was closed does not act on a dismissed window.
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }

            public void handleHospitals(Hospital data) {
                progressDialog.dismiss();
                // A null response or null elements leaves the list unchanged and skips the
                // refresh; the dialog is still dismissed above.
                if (data != null && data.elements != null) {
                    for (int i = 0; i < data.elements.size(); i++) {
                        // Each element becomes a bean from its organizationId and name with "0" as
                        // the third argument; e.g. three elements add three rows in the server's
                        // order.
                        FamilyInfo.ElementsBean.FamilyHospitalInfoListBean hospitalListBean = new FamilyInfo.ElementsBean.FamilyHospitalInfoListBean(data.elements.get(i).organizationId, data.elements.get(i).name, "0");
                        hospitalList.add(hospitalListBean);
                    }
                    // A single full refresh after the loop covers all the rows just added.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void initRecyclerView() {
        hospitalList = new ArrayList<>();
        adapter = new HospitalAdapter();
        ryPj.setLayoutManager(new LinearLayoutManager(this));
        ryPj.setAdapter(adapter);
        // With nested scrolling off, the RecyclerView does not pass its scroll events on to a
        // scrolling parent.
        ryPj.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_return)
    public void onViewClicked(View view) {
        // Only layout_return is bound to this handler, so tapping it simply closes the screen
        // without setting a result.
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
        }
    }

    /**
     * Raw adapter type: onBindViewHolder casts to HospitalViewHolder, which holds because
     * createItemHolder is the only place holders are made.
     */
    class HospitalAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((HospitalViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public HospitalViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.wallet_hospital_item, parent, false);
            return new HospitalViewHolder(view);
        }

        public void bindItemHolder(HospitalViewHolder holder, int position) {
            // Only the organization name is shown; position indexes hospitalList directly.
            holder.nameView.setText(hospitalList.get(position).organizationName);
        }


        @Override
        public int getItemCount() {
            return hospitalList.size();
        }

        class HospitalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameView;


            public HospitalViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {

                // Reuses the intent that started this activity as the result intent, so any extras
                // it already carried go back together with the selection.
                Intent intent = getIntent();
                Bundle b = new Bundle();

                // getLayoutPosition is the row's current position, which indexes hospitalList
                // because each row maps to one list entry in order.
                b.putSerializable("hos", hospitalList.get(getLayoutPosition()));
                intent.putExtras(b);
                // The result code is RESULT_CANCELED: a caller that checks for RESULT_OK will
                // ignore this result.
                setResult(RESULT_CANCELED, intent);
                finish();

            }
        }
    }
}
