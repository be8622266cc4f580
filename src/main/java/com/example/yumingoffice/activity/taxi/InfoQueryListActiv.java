/*
 * Requests the driver's invoice list once in init and keeps the rows in bills. Each row is shown
 * as a plain text line built from getGhfmc, getKphjje and getKprq, with a total count above the
 * list. bills is the single source for both the adapter rows and row taps, so tapping position n
 * opens the detail of bills.get(n). A missing body or missing data, or a network failure, shows
 * the shared error toast and leaves the list as it was.
 */
package com.example.yumingoffice.activity.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BillsListBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The invoices the driver issued between the "start" and "end" extras (blank for all), with their
 * count; a row opens its detail.
 */
public class InfoQueryListActiv extends BaseActivity {

    private TextView tvTitle;
    private TextView tvCount;
    private ListView listView;
    /**
     * Final and filled in place, so the item listener always reads the latest data; its order
     * matches the adapter rows.
     */
    private final List<BillsListBean.DataBean> bills = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activ_infoquery_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCount = (TextView) findViewById(R.id.tv_count);
        listView = (ListView) findViewById(R.id.listView);
        tvTitle.setText("开票信息列表");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both rows and bills, because rows was built from bills in the
                // same order.
                BillsListBean.DataBean bill = bills.get(position);
                Intent intent = new Intent(InfoQueryListActiv.this, InfoQueryDetailActiv.class);
                // Four values from the tapped row are passed on under these keys for the detail
                // screen.
                intent.putExtra("billId", bill.getBillId());
                intent.putExtra("plateNumber", bill.getCzccph());
                intent.putExtra("invoiceCode", bill.getFpdm());
                intent.putExtra("billStatus", bill.getFpzt());
                startActivity(intent);
            }
        });
        CommonParams params = new CommonParams();
        // Credentials come from CommonParams and the stored token. start and end are passed
        // straight from the intent and are null when the caller left them out.
        HttpUtil.getmInstance(mcontext).getBillsListRequest("", params.getVersion(), params.getTimestamp(),
                params.getOpenId(), params.getSecret(), UserPrefs2.getInstance(this).getToken(), "1", "1",
                getIntent().getStringExtra("start"), getIntent().getStringExtra("end")).enqueue(new Callback<BillsListBean>() {
            @Override
            public void onResponse(Call<BillsListBean> call, Response<BillsListBean> response) {
                // A missing body and missing data both count as failure. Returning early keeps the
                // rows already shown.
                if (response.body() == null || response.body().getData() == null) {
                    showToast(getString(R.string.toastmsg));
                    return;
                }
                // Cleared before adding, so a response replaces the rows instead of appending to
                // them.
                bills.clear();
                bills.addAll(response.body().getData());
                List<String> rows = new ArrayList<>();
                for (BillsListBean.DataBean bill : bills) {
                    // Fields are joined by two spaces, with ¥ before the amount. For example, "A",
                    // 12.5 and "X" give "A  ¥12.5  X".
                    rows.add(bill.getGhfmc() + "  ¥" + bill.getKphjje() + "  " + bill.getKprq());
                }
                // A new adapter per response. rows and bills are rebuilt together, so positions
                // stay aligned.
                listView.setAdapter(new ArrayAdapter<>(InfoQueryListActiv.this, android.R.layout.simple_list_item_1, rows));
                // Shows the bill count; three bills give "共3张".
                tvCount.setText("共" + bills.size() + "张");
            }

            @Override
            public void onFailure(Call<BillsListBean> call, Throwable t) {
                showToast(getString(R.string.toastmsg));
            }
        });
    }
}
