/*
 * Binds payment orders into item_xixin_pay rows through BaseListAdapter's convert hook, showing
 * the order name, the price with a 元 suffix, the creation time and a status text.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.XixinPayOrderData.ElementsBean;
import com.example.yumingoffice.uitl.DecimalFormatUtil;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.list.BaseListAdapter;

import java.util.List;

public class XixinPayAdapter extends BaseListAdapter<ElementsBean> {
    private Context context;

    public XixinPayAdapter(Context context, List<ElementsBean> data) {
        super(context, R.layout.item_xixin_pay, data);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, ElementsBean item, int position) {
        // A null name is skipped, so the view keeps whatever text it already had.
        if (item.getOrderName() != null) {
            holder.setText(R.id.tv_name, item.getOrderName());
        }

        holder.setText(R.id.tv_price, DecimalFormatUtil.formatTwoDecimals(item.getTotalAmount()) + "元");
        holder.setText(R.id.tv_time, item.getCreatedTime());

        // Status codes 1 to 4 map to pending, cancelled, paid awaiting arrival and completed. Any
        // other code sets no status text.
        if (item.getOrderStatus() == 1) {
            holder.setText(R.id.tv_status, "待支付");
        } else if (item.getOrderStatus() == 2) {
            holder.setText(R.id.tv_status, "已取消");
        } else if (item.getOrderStatus() == 3) {
            holder.setText(R.id.tv_status, "已支付,等待到账");
        } else if (item.getOrderStatus() == 4) {
            holder.setText(R.id.tv_status, "交易完成");
        }
    }
}
