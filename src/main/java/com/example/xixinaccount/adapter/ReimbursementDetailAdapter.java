/*
 * Lists reimbursement line items, each row showing content, cost type, amount, department and
 * reason. Each row also has an invoice image thumbnail that opens ImagePagerSealBaoActivity when
 * its picture area is tapped.
 */
package com.example.xixinaccount.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.xixinaccount.bean.AddAccountBean;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销明细adapter
 */
public class ReimbursementDetailAdapter extends BaseRecyclerAdapter<AddAccountBean.ReimbrurseListBean>{



    public ReimbursementDetailAdapter(Context context, List<AddAccountBean.ReimbrurseListBean> beanList) {
        super(context, R.layout.item_account_detail, beanList);
    }

    @Override
    protected void convert(ViewHolder holder, final AddAccountBean.ReimbrurseListBean item, int position) {
        // Each value is concatenated with an empty string, so a null field appears as the text
        // null and a numeric amount is shown in its string form.
        holder.setText(R.id.edit_baoxiao_content,item.getContent()+"");

        holder.setText(R.id.tv_baoxiao_money_type,item.getCostName()+"");

        holder.setText(R.id.edit_baoxiao_money,item.getAmount()+"");
        holder.setText(R.id.tv_baoxiao_department_type,item.getDeptName()+"");
        holder.setText(R.id.edit_baoxiao_reason,item.getReason()+"");

        ImageView imageView  =(ImageView)holder.getView(R.id.imageView);

        ImageLoadUtil.loadImage(mContext, item.getEinvoiceFile(),imageView);

        // Tapping the picture area opens the pager on this item's single invoice file, at index 0.
        holder.setOnClickListener(R.id.layout_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImages(0,item.getEinvoiceFile());
            }
        });
    }

    /**
     * Wraps the one URL in a single-element list sent under image_urls, so the index sent with it
     * can only be 0 to point at a real entry.
     */
    protected void showImages(int position,String url) {
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(url);

        Intent intent = new Intent(mContext, ImagePagerSealBaoActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);

    }


}
