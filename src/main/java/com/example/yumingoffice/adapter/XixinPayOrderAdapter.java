/*
 * Binds each goods line of a payment order into item_xixin_pay_order_info through the base
 * recycler adapter's convert hook, labelling rows with a one-based index, the goods name, the
 * quantity followed by its unit, and the unit price formatted by DecimalFormatUtil with "元"
 * appended.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.XixinPayOrderInfo;
import com.example.yumingoffice.uitl.DecimalFormatUtil;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

public class XixinPayOrderAdapter extends BaseRecyclerAdapter<XixinPayOrderInfo.ItemsBean> {

    public XixinPayOrderAdapter(Context context, List<XixinPayOrderInfo.ItemsBean> items) {
        super(context, R.layout.item_xixin_pay_order_info, items);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, XixinPayOrderInfo.ItemsBean item, int position) {
        // The label is one-based, so position 0 shows "货物(1)".
        viewHolder.setText(R.id.tv_count, "货物(" + (position + 1) + ")");
        viewHolder.setText(R.id.tv_name, "货物名称：" + item.getItemName());
        viewHolder.setText(R.id.tv_sale_count, "货物数量：" + item.getItemQuantity() + item.getItemUnit());
        viewHolder.setText(R.id.tv_amount, "货物单价：" + DecimalFormatUtil.formatTwoDecimals(item.getItemPrice()) + "元");
    }
}
