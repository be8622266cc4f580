/*
 * Lists electronic invoices, each row with its invoice image, its type name and its issue date. A
 * year-month header is shown above a row only when its month differs from the row before it. The
 * first row always shows its header.
 */
package com.example.xixinaccount.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.xixinaccount.bean.InvoiceInfoBean;
import com.example.xixinaccount.bean.myenum.InvoiceEnum;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

public class InvoiceFolderAdapter extends BaseRecyclerAdapter<InvoiceInfoBean> {

    /**
     * Same list given to the base adapter; convert reads the previous row's issue time from it to
     * decide the header.
     */
    List<InvoiceInfoBean> invoices;

    public InvoiceFolderAdapter(Context context, List<InvoiceInfoBean> beanList) {
        super(context, R.layout.item_invoice_folder, beanList);
        invoices=beanList;
    }

    @Override
    public void convert(ViewHolder holder, InvoiceInfoBean invoiceInfoBean,int position) {

        ImageView imageView  =(ImageView)holder.getView(R.id.imageView);
        ImageLoadUtil.loadImage(mContext, invoiceInfoBean.getEinvoiceFile(),imageView);

        String time = "";
        // Builds the header from the first seven characters, replacing the dash with 年 and adding
        // 月, so a value starting YYYY-MM yields YYYY年MM月. The value needs eight or more
        // characters, otherwise the header is empty.
        if (!TextUtils.isEmpty(invoiceInfoBean.getIssueTime()) && invoiceInfoBean.getIssueTime().length()>7)
            time = invoiceInfoBean.getIssueTime().substring(0, 7).replace("-","年")+"月";

        if (position>0){
            String old_time="";
            try{
                // A null or short previous issue time throws here and leaves old_time empty. The
                // header is then shown, unless the current header is empty too.
                old_time = invoices.get(position-1).getIssueTime().substring(0, 7);
                old_time = old_time.replace("-","年")+"月";
            }catch (Exception e){
            }
            holder.setText(R.id.tv_PtypeName,time+"");
            holder.setText(R.id.tv_name,""+ InvoiceEnum.getEnumNameByTypeCode(invoiceInfoBean.getEinvoiceType()));
            // As in the first row, an issue time shorter than 10 characters or null falls back to
            // the raw value.
            try {
                holder.setText(R.id.tv_time,"开于："+invoiceInfoBean.getIssueTime().substring(0,10));
            }catch (Exception e){
                holder.setText(R.id.tv_time,"开于："+invoiceInfoBean.getIssueTime());
            }

            if (time.equals(old_time)){
                holder.setVisibility(R.id.tv_PtypeName, View.GONE);
            }else {
                holder.setVisibility(R.id.tv_PtypeName, View.VISIBLE);
            }


        }else {
            holder.setVisibility(R.id.tv_PtypeName, View.VISIBLE);
            holder.setText(R.id.tv_PtypeName,time+"");
            holder.setText(R.id.tv_name,""+ InvoiceEnum.getEnumNameByTypeCode(invoiceInfoBean.getEinvoiceType()));

            try {
                holder.setText(R.id.tv_time,"开于："+invoiceInfoBean.getIssueTime().substring(0,10));
            }catch (Exception e){
                holder.setText(R.id.tv_time,"开于："+invoiceInfoBean.getIssueTime());
            }
        }



    }


}
