/*
 * Lists signing records as item_sign_seal rows showing time, company, seal type and user name.
 * Each row holds a nested list of the record's CA seal entries. convert builds the nested list
 * from the record's entries on every bind.
 */
package com.example.xixincontract.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.xixincontract.bean.ContractXiduApplyInfoData;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

public class SignSealAdapter extends BaseRecyclerAdapter<ContractXiduApplyInfoData.ResultSignEsealListBean> {


    public SignSealAdapter(Context context, List<ContractXiduApplyInfoData.ResultSignEsealListBean> list) {
        super(context, R.layout.item_sign_seal, list);
    }

    @Override
    protected void convert(ViewHolder holder, ContractXiduApplyInfoData.ResultSignEsealListBean item, int position) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.caEsealInfoList);
        // A fresh vertical layout manager and nested adapter are set on every bind, so a recycled
        // row shows only this record's seal entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CaEsealInfoAdapter(context, item.getCaEsealInfos()));
        holder.setText(R.id.tv_time,item.getAddTime());
        // A record without a company name shows a fixed fallback label in the company view.
        if (item.getEntName()!=null){
            holder.setText(R.id.tv_company,item.getEntName());
        }else{
            holder.setText(R.id.tv_company,"个人");
        }

        holder.setText(R.id.tv_signet_type,item.getSignetType());
        holder.setText(R.id.tv_name,item.getUserName());
    }

    /**
     * Nested adapter that turns each CA seal entry into an item_sign_ca row showing the seal name
     * and the certarfact name.
     */
    class CaEsealInfoAdapter extends BaseRecyclerAdapter<ContractXiduApplyInfoData.ResultSignEsealListBean.CaEsealInfosBean>{

        public CaEsealInfoAdapter(Context context, List<ContractXiduApplyInfoData.ResultSignEsealListBean.CaEsealInfosBean> list) {
            super(context, R.layout.item_sign_ca, list);
        }

        @Override
        protected void convert(ViewHolder holder, ContractXiduApplyInfoData.ResultSignEsealListBean.CaEsealInfosBean item, int position) {
            holder.setText(R.id.tv_signet_name,item.getSignetEsealName());
            holder.setText(R.id.tv_ca_name,item.getCertarfactName());
        }
    }
}
