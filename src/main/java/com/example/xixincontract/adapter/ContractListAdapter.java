/*
 * Binds contracts to swipeable item_contract_cgx rows that show the name, time and a colored
 * status label. Taps are routed to two callbacks supplied by the caller. The row body reports to
 * OnItemClickListener and the delete area to OnDeleteClickListener. Both receive the tapped view
 * and the row index captured when the row was bound.
 */
package com.example.xixincontract.adapter;

import android.content.Context;
import android.view.View;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.example.xixincontract.bean.ContractHomeBean;
import com.example.xixincontract.bean.myenum.HomeTypeEnum;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.list.CommonAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

public class ContractListAdapter extends CommonAdapter<ContractHomeBean.ListBean> {
    /**
     * Must be set before any row body is tapped, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Must be set before any delete area is tapped, because the click handler calls it without a
     * null check.
     */
    private OnDeleteClickListener deleteClickListener;
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();//swipe控件+recyclerView组合使用工具

    public ContractListAdapter(Context context, List<ContractHomeBean.ListBean> list) {
        super(context, R.layout.item_contract_cgx, list);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void convert(ViewHolder viewHolder, ContractHomeBean.ListBean listBean, final int position) {
        String s = listBean.getState();
        // The holder setters return a holder, so text, color and both click bindings chain in one
        // statement. Each bind replaces the previous listeners on a recycled row.
        viewHolder.setText(R.id.tv_name, "" + listBean.getContractName()).
                setText(R.id.tv_time, "" + listBean.getAddTime()).
                setText(R.id.tv_status, "" + HomeTypeEnum.getEnumByTypeCode(s).getShowName()).
                setTextColor(R.id.tv_status, HomeTypeEnum.getTextColorByTypeCode(s)).

                setOnClickListener(R.id.item_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is fixed at bind time and passed to the callback unchanged.
                        itemClickListener.onItemClick(v, position);
                    }
                }).setOnClickListener(R.id.delete_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteClickListener.onDeleteClick(v, position);
            }
        });
    }

    /**
     * Callback for a tap on a row body, given the tapped view and the row's index.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Callback for a tap on a row's delete area, with the same view and index arguments.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int position);
    }
}
