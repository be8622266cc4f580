/*
 * Works like FavoriteAdapter: item_favorite rows with logo, title, card number and address, filled
 * from a shallow copy of the given list. A tap instead opens InvoiceInfoActiv2 with the parsed
 * FavoriteUrlBean and the billId fixed at construction, sent as the "billid" extra. Null, empty or
 * unparsable url values make the tap do nothing.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.taxi.InvoiceInfoActiv2;
import com.example.yumingoffice.baen.FavoriteInfo;
import com.example.yumingoffice.baen.FavoriteUrlBean;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InvoiceFavoriteAdapter extends BaseAdapter {
    public String tag = "FavoriteAdapter";
    private List<FavoriteInfo.DataBean.ListBean> favorites;
    Context context;
    LayoutInflater inflater;
    /**
     * Fixed for the adapter's lifetime and added to the intent for every tapped row.
     */
    private String billId;

    public InvoiceFavoriteAdapter(Context context, String billId) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.billId = billId;
    }

    public void setFavorites(ArrayList<FavoriteInfo.DataBean.ListBean> favorites) {
        if (favorites == null) return;
        this.favorites = (ArrayList<FavoriteInfo.DataBean.ListBean>) favorites.clone();
        notifyDataSetChanged();
    }

    public void clearFavorites() {
        // Empties only the adapter's clone; the caller's list is untouched.
        if (favorites != null) favorites.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return favorites == null ? 0 : favorites.size();
    }

    @Override
    public Object getItem(int position) {
        return favorites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FavoriteViewHolder holder;
        if (convertView == null) {
            holder = new FavoriteViewHolder();
            convertView = inflater.inflate(R.layout.item_favorite, null);
            holder.logoView = convertView.findViewById(R.id.iv_collect);
            holder.favoriteLayout = convertView.findViewById(R.id.rv_favorite);
            holder.companyNameView = convertView.findViewById(R.id.tv_companyname);
            holder.sealCodeView = convertView.findViewById(R.id.tv_sealcode);
            holder.addressView = convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else holder = (FavoriteViewHolder) convertView.getTag();

//        logo  网络图片
        ImageLoaderUtil.displayCircleImage(holder.logoView, favorites.get(position).getPUrl(), context, R.mipmap.app_logo);
        holder.companyNameView.setText(favorites.get(position).getObjectTitle());
        // Blanks null card number and address on the shared bean so the rows show empty text.
        if (favorites.get(position).getCardNo() == null) favorites.get(position).setCardNo("");
        if (favorites.get(position).getRegisteredAddress() == null)
            favorites.get(position).setRegisteredAddress("");
        holder.sealCodeView.setText(favorites.get(position).getCardNo() + "");
        holder.addressView.setText(favorites.get(position).getRegisteredAddress() + "");
        // A new listener per bind, so the tapped position is always the row currently shown.
        holder.favoriteLayout.setOnClickListener(new InvoiceFavoriteClickListener(position));
        return convertView;
    }

    public final class FavoriteViewHolder {
        public RelativeLayout favoriteLayout;
        CircleImageView logoView;
        TextView companyNameView, sealCodeView, addressView;
    }

    public class InvoiceFavoriteClickListener implements View.OnClickListener {
        private int position;

        public InvoiceFavoriteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            String s = favorites.get(position).getUrl();
            // A missing or empty url makes the tap do nothing.
            if (s == null || "".equals(s)) return;
            try {
                // Parse errors are swallowed by the catch below, and a null result is skipped, so
                // a bad url ends the tap silently.
                FavoriteUrlBean favoriteUrlBean = new Gson().fromJson(s, FavoriteUrlBean.class);
                if (favoriteUrlBean != null) {
                    Intent intent = new Intent(context, InvoiceInfoActiv2.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("FavoriteUrlBean", favoriteUrlBean);
                    intent.putExtras(bundle);
                    // Sent in addition to the bundle, under the key "billid".
                    intent.putExtra("billid", billId);
                    context.startActivity(intent);
                }
            } catch (Exception e) {

            }
        }
    }
}
