/*
 * Displays passenger trip records in a list, one row each, and turns taps on a row into actions.
 * setRoutes swaps in a copy of the data and triggers a redraw; getView then fills a reused row
 * with the fare, times, mileage and unit price, and with an invoice status taken from getBszt.
 * Each bind attaches fresh RouteClickListener objects. A listener either shows a toast, opens
 * PassengerMakeActiv with a QrCodeBean built from the row, or opens PassengerDetail with the whole
 * row bean.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.passenger.PassengerDetail;
import com.example.yumingoffice.activity.passenger.PassengerMakeActiv;
import com.example.yumingoffice.baen.PsgRouteBean;
import com.example.yumingoffice.baen.QrCodeBean;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends BaseAdapter {
    public String tag = "RouteAdapter";
    Context context;
    LayoutInflater inflater;
    /**
     * Stays null until setRoutes receives a non-null list, so getCount reports 0 until then.
     */
    public List<PsgRouteBean.DataBean.ListBean> routes;

    @Override
    public Object getItem(int position) {
        // Delegates to getRoute, which reads routes directly and so needs setRoutes to have
        // supplied a list first.
        return getRoute(position);
    }

    public RouteAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null argument is ignored and the previous list stays. Otherwise the list is shallow-copied
     * with clone, so later changes to the caller's list only show up after another setRoutes call.
     */
    public void setRoutes(ArrayList<PsgRouteBean.DataBean.ListBean> routeslist) {
        if (routeslist != null) {
            this.routes = (ArrayList<PsgRouteBean.DataBean.ListBean>) routeslist.clone();
            this.notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return routes==null?0: routes.size();
    }

    public PsgRouteBean.DataBean.ListBean getRoute(int position){
        return routes.get(position);
    }
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RouteViewHolder holder = null;
        // A recycled row keeps its RouteViewHolder in its tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView == null) {
            holder = new RouteViewHolder();
            convertView = inflater.inflate(R.layout.item_route, null);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            holder.upTimeText = (TextView) convertView.findViewById(R.id.tv_uptime);
            holder.downTimeText = (TextView) convertView.findViewById(R.id.tv_downtime);
            holder.waitTimeText = (TextView) convertView.findViewById(R.id.tv_waittime);
            holder.mileageText = (TextView) convertView.findViewById(R.id.tv_mileage);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.stateColorView = (TextView) convertView.findViewById(R.id.tv_state1);
            holder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
            holder.topButton = (Button) convertView.findViewById(R.id.btnTop);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btndelete);
            holder.invoiceButton = (Button) convertView.findViewById(R.id.btnkp);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ly_content);
            convertView.setTag(holder);
        } else {
            holder = (RouteViewHolder) convertView.getTag();
        }
        // Every field below is rewritten on each bind, because a recycled row still shows the
        // values of the last item it displayed.
        holder.moneyText.setText(routes.get(position).getKphjje() + "");
        holder.upTimeText.setText("上车时间:" + routes.get(position).getDddate());
        holder.downTimeText.setText("下车时间:" + routes.get(position).getZfsj());
        // When the wait time contains a space, only the part after the first space is shown, e.g.
        // "x 00:05" shows "00:05". A value with no space is shown whole.
        if (routes.get(position).getShsj() != null) {
            String[] shsj = routes.get(position).getShsj().split(" ");
            if (shsj.length > 1) {
                holder.waitTimeText.setText("等待时间:" + shsj[1]);
            } else {
                holder.waitTimeText.setText("等待时间:" + routes.get(position).getShsj());
            }
        } else {
            holder.waitTimeText.setText("等待时间:" + routes.get(position).getShsj());
        }
        holder.priceText.setText("单价:" + routes.get(position).getDj());
        holder.mileageText.setText("里程数量:" + routes.get(position).getXslc());
        // A status of "2" marks an issued invoice: the invoice button is hidden and a green marker
        // is shown. Any other value shows the button and a red marker.
        if ("2".equals(routes.get(position).getBszt())) {
            holder.invoiceButton.setVisibility(View.GONE);
            holder.stateText.setText("已开发票");
            holder.stateColorView.setBackgroundColor(Color.parseColor("#49c562"));
        } else {
            holder.invoiceButton.setVisibility(View.VISIBLE);
            holder.stateText.setText("未开发票");
            holder.stateColorView.setBackgroundColor(Color.parseColor("#ff6160"));
        }
        // New listeners are bound on every call so that a recycled row's buttons act on the
        // current position, not the one it was first created for.
        holder.topButton.setOnClickListener(new RouteClickListener(position));
        holder.deleteButton.setOnClickListener(new RouteClickListener(position));
        holder.invoiceButton.setOnClickListener(new RouteClickListener(position));
        holder.contentLayout.setOnClickListener(new RouteClickListener(position));

        return convertView;
    }
    /**
     * Holds the row position and branches on the id of the tapped view. The same class serves all
     * four clickable views of a row.
     */
    public class RouteClickListener implements  View.OnClickListener{
        int position;
        public RouteClickListener(int pos){
                position = pos;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // The top and delete buttons only show a toast here; the list is not changed.
                case R.id.btnTop:
                    Toast.makeText(context,"置顶",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.btndelete:
                    Toast.makeText(context,"删除",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.btnkp:
                    // Checks the issued status again, so a tap does nothing if the row already has
                    // an invoice.
                    if (!"2".equals(routes.get(position).getBszt())) {
                        Intent intent = new Intent(context, PassengerMakeActiv.class);
                        Bundle bundle = new Bundle();
                        QrCodeBean bean = new QrCodeBean();
                        // Each field is turned into a String by concatenating it with "", so a
                        // missing value arrives as the text "null".
                        bean.setBillId(routes.get(position).getBillId() + "");
                        bean.setEnd(routes.get(position).getZfsj() + "");
                        bean.setStart(routes.get(position).getDddate() + "");
                        bean.setMileage(routes.get(position).getXslc() + "");
                        bean.setPrice(routes.get(position).getDj() + "");
                        bean.setTotal(routes.get(position).getKphjje() + "");
                        bean.setWait(routes.get(position).getShsj() + "");
                        bundle.putSerializable("qrcode", bean);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.ly_content:
                    // Passes the whole row bean under the key "PsgRouteBean". putSerializable
                    // compiles here only because the bean type is Serializable.
                    Intent intent = new Intent(context,PassengerDetail.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PsgRouteBean",routes.get(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
            }
        }
    }
    /**
     * Caches the row's child views so that getView can rebind them without searching the layout
     * again.
     */
    public final class RouteViewHolder {
        TextView moneyText;// 金额
        TextView upTimeText;// 上车时间
        TextView downTimeText;// 下车时间
        TextView waitTimeText;// 等待时间
        TextView mileageText;// 里程数
        TextView priceText;// 单价
        TextView stateColorView;//状态颜色，
        TextView stateText;//发票状态
        Button topButton;// 置顶
        Button deleteButton;// 删除
        Button invoiceButton;// 开发票
        LinearLayout contentLayout;
    }
}
