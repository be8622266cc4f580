/*
 * Shows saved favorites, each row with a round logo, a title, a seal code line and an address
 * line, and opens the seal-making screen when a row is tapped. setItems stores a shallow copy of
 * the list and clear empties that copy. getView binds a row and attaches a click listener that
 * reads the same list at tap time. The listener expects the row's Url field to hold JSON, parses
 * it into a FavoriteUrlBean and passes that to MakeSealActivity as a serializable extra.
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
import com.example.yumingoffice.activity.makeapply.MakeSealActivity;
import com.example.yumingoffice.baen.FavoriteInfo;
import com.example.yumingoffice.baen.FavoriteUrlBean;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter2 extends BaseAdapter {
	public String TAG = "FavoriteAdapter";
	Context context;
	LayoutInflater inflater;
    private List<FavoriteInfo.DataBean.ListBean> items;

    public FavoriteAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Null is ignored. A non-null list is copied shallowly, so the beans themselves are shared
     * with the caller.
     */
    public void setItems(ArrayList<FavoriteInfo.DataBean.ListBean> items) {
        if (items != null) {
            this.items = (List<FavoriteInfo.DataBean.ListBean>) items.clone();
            notifyDataSetChanged();
        }
    }

    /**
     * Empties only the adapter's copy, so the list given to setItems is untouched. It notifies the
     * list even when no list was ever set.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    public final class FavoriteViewHolder {

        CircleImageView avatar;// 头像
        public RelativeLayout rootLayout;
        TextView companyName;//企业名称
        TextView sealCode;//玺号
        TextView address;//企业地址


    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        FavoriteAdapter2.FavoriteViewHolder holder;
        if (view == null) {
            holder = new FavoriteAdapter2.FavoriteViewHolder();
            view = inflater.inflate(R.layout.item_favorite, null);
            holder.avatar = (CircleImageView) view.findViewById(R.id.iv_collect);
            holder.rootLayout = (RelativeLayout) view.findViewById(R.id.rv_favorite);
            holder.companyName = (TextView) view.findViewById(R.id.tv_companyname);
            holder.sealCode = (TextView) view.findViewById(R.id.tv_sealcode);
            holder.address = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        } else {
            holder = (FavoriteAdapter2.FavoriteViewHolder) view.getTag();
        }
        //加载图标
        ImageLoaderUtil.displayCircleImage(holder.avatar,items.get(position).getPUrl(),context,R.mipmap.app_logo);
        holder.companyName.setText(items.get(position).getObjectTitle());
        // Null card numbers and addresses are replaced with empty strings on the bean itself,
        // because concatenating null below would print the word null. The change stays on the
        // bean, which is shared with the caller.
        if(items.get(position).getCardNo()==null){
            items.get(position).setCardNo("");
        }
        if(items.get(position).getRegisteredAddress()==null){
            items.get(position).setRegisteredAddress("");
        }
        holder.sealCode.setText("玺号:   "+items.get(position).getCardNo());
        holder.address.setText("地址:   "+ items.get(position).getRegisteredAddress());
        // A new listener is set on each bind, so a recycled row opens the entry for its current
        // position rather than the one it was first created for.
        holder.rootLayout.setOnClickListener(new FavoriteClickListener(position));

        return view;
    }

    public class FavoriteClickListener implements View.OnClickListener {
        private int position;
        public FavoriteClickListener(int postion){
            this.position = postion;
        }

        @Override
        public void onClick(View view) {
            String messageUrl = items.get(position).getUrl();
            // A null or empty Url makes the tap do nothing.
            if(messageUrl!=null&&!"".equals(messageUrl)){
                try{
                    Gson gson = new Gson();
                    // Malformed JSON throws inside the try and the exception is dropped, so the
                    // tap does nothing. A null parse result also skips the launch.
                    FavoriteUrlBean favoriteUrlBean = gson.fromJson(messageUrl,FavoriteUrlBean.class);
                    if(favoriteUrlBean!=null){
                        Intent intent = new Intent(context, MakeSealActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("FavoriteUrlBean",favoriteUrlBean);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }catch (Exception  e){
                }

            }
        }
    }
}
