/*
 * Binds each saved cache record to an item_account_cache row in a RecyclerView list. Each row
 * shows an icon chosen by the record's flow type code, the record's title, and its creation time
 * formatted as a yyyy-MM-dd save date.
 */
package com.example.xixinaccount.adapter;

import android.content.Context;

import com.example.sealsignbao.util.DateUtil;
import com.example.xixinaccount.bean.myenum.FlowTypeEnum;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

import me.itangqi.greendao.AccountCacheBean;

public class AccountCacheAdapter extends BaseRecyclerAdapter<AccountCacheBean> {


    public AccountCacheAdapter(Context context, List<AccountCacheBean> beanList) {
        super(context, R.layout.item_account_cache, beanList);
    }

    @Override
    public void convert(ViewHolder holder, AccountCacheBean invoiceInfoBean,int position) {

           holder.setImageResource(R.id.iv_flag, FlowTypeEnum.getEnumByTypeCode(invoiceInfoBean.getFlowType()).getImage_url());
           holder.setText(R.id.tv_name,""+invoiceInfoBean.getTitle());
        // Any exception while reading or formatting the creation time, such as a null value
        // unboxed by longValue, leaves the time label empty instead of failing the bind.
        try {
            holder.setText(R.id.tv_time,"保存时间："+DateUtil.formatDate(invoiceInfoBean.getCreadTime().longValue(),"yyyy-MM-dd"));
        }catch (Exception e){
            holder.setText(R.id.tv_time,"");
        }




    }


}
