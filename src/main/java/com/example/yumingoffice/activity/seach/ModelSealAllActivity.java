/*
 * Reads the serialized ZmInfo.DataBean from the intent and lists its elements in a two-line
 * platform row. The seal name goes on the first line, the type and company on the second. The
 * header return layout closes the screen.
 */
package com.example.yumingoffice.activity.seach;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.ZmInfo;

import java.util.List;

/** The seal models found in the registry (the "zminfo" extra): name, type and company of each. */
public class ModelSealAllActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_model_seal_all;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("章模信息");
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ZmInfo.DataBean zmInfo = (ZmInfo.DataBean) getIntent().getSerializableExtra("zminfo");
        // The adapter is built over this same list, so getView indexes it by position directly.
        // The list is final because the anonymous adapter reads it.
        final List<ZmInfo.DataBean.ElementsBean> models = zmInfo.getElements();
        ((ListView) findViewById(R.id.lv_models)).setAdapter(new ArrayAdapter<ZmInfo.DataBean.ElementsBean>(this,
                android.R.layout.simple_list_item_2, android.R.id.text1, models) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The superclass inflates or reuses the simple_list_item_2 row and writes the
                // element's toString() into text1. Both lines are then overwritten with the chosen
                // fields.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(models.get(position).getSignetName());
                ((TextView) row.findViewById(android.R.id.text2)).setText(models.get(position).getSignetType() + "  " + models.get(position).getEntName());
                return row;
            }
        });
    }
}
