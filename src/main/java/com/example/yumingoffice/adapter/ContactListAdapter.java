/*
 * Shows employee records as list rows and lets the user search, pick or contact an employee. The
 * activity hands over the list, and getView fills each row from it: the name, with the search
 * keyword highlighted, a letter header, the mobile number and an avatar. ContactFilter keeps a
 * full copy of the list the first time it runs, then replaces dataList with the rows that match
 * and sets keyword, which getView reads to highlight names. The click listeners keep the row
 * position and read dataList again when tapped, so they act on whatever list is current at that
 * moment.
 */
package com.example.yumingoffice.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.addresslist.ImageShower;
import com.example.yumingoffice.activity.newsealprocess.ApproverSelectedEvent;
import com.example.yumingoffice.activity.newsealprocess.ContractSPActivity;
import com.example.yumingoffice.activity.newsealprocess.TopRadiusShapes;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.PinyinUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.greenrobot.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends BaseAdapter implements Filterable, SectionIndexer {

    /**
     * Set again on every loadAvatar call from the ImageLoader singleton.
     */
    protected ImageLoader imageLoader;

    /**
     * 原始通讯录
     */
    private ArrayList<QueryEmpListBean.DataBean> backupList;

    /**
     * The rows currently shown; ContactFilter.publishResults replaces it with the filtered list.
     */
    private List<QueryEmpListBean.DataBean> dataList = null;
    private ContractSPActivity activity;
    private String tag;
    /**
     * 同步锁
     */
    private final Object filterLock = new Object();

    /**
     * 过滤器
     */
    private ContactFilter filter;
    /**
     * Last search text, lowercased. An empty value means names are drawn without highlighting;
     * only the filter sets it.
     */
    private String keyword = "";

    /**
     * Picks what tapping a row does: 1, 3, 4 and 5 open the activity's action dialog, and any
     * other value returns the employee as the chosen approver.
     */
    private int actionType;

    public ContactListAdapter(ContractSPActivity activity,
                              List<QueryEmpListBean.DataBean> addressListBeans, String tag, int actionType) {
        this.activity = activity;
        this.dataList = addressListBeans;
        this.tag = tag;
        this.actionType = actionType;
    }

    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    public long getItemId(int position) {
        // Positions double as ids, so an id refers to a different contact once the filter changes
        // dataList.
        return position;
    }

    // 刷新列表
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ContactViewHolder holder;
        final QueryEmpListBean.DataBean value = dataList.get(position);

        if (convertView == null) {
            holder = new ContactViewHolder();
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.item_contact, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_city_name);
            holder.category = (TextView) convertView.findViewById(R.id.tv_catagory);
            holder.mobileView = (TextView) convertView.findViewById(R.id.tv_mobile);
            holder.headPic = (CircleImageView) convertView.findViewById(R.id.addresslist_headpic);
            holder.avatarText = (TextView) convertView.findViewById(R.id.tv_touxiang);
            holder.mateLayout = (LinearLayout) convertView.findViewById(R.id.ly_mate);
            holder.callIcon = (ImageView) convertView.findViewById(R.id.address_mobile);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        // The section is the character code of the contact's first letter, used below to decide
        // whether this row shows the letter header.
        int section = getSectionForPosition(position);

        String currentStr = dataList.get(position).getUserName();

        // With a keyword, only the first place it appears in the name is wrapped in underline and
        // color tags. For example, name "张三丰" and keyword "三" give index 1 and length 1, producing
        // "张<u><font color=#67B89D>三</font></u>丰".
        if (!keyword.equals("")) { // 如果筛选了
            if (currentStr != null && currentStr.contains(keyword)) {
                // 获得匹配的字体的所有下标
                int keywordIndex = currentStr.indexOf(keyword);
                //需要截取到的字符串的长度
                int keywordLength = keyword.length();
                String markedHtml = currentStr.substring(0, keywordIndex) + "<u><font color=#67B89D>" + currentStr.substring(keywordIndex, keywordIndex + keywordLength) + "</font></u>" + currentStr.substring(keywordIndex + keywordLength, currentStr.length());

                Spanned htmlStr = Html.fromHtml(markedHtml);
                // A user name of "@" is shown as an empty name in both the filtered and the plain
                // case.
                if (!"@".equals(dataList.get(position).getUserName())) {
                    holder.nameView.setText(htmlStr);
                } else {
                    holder.nameView.setText("");
                }
            } else {
                holder.nameView.setText("@".equals(currentStr) ? "" : currentStr);
            }
        } else {
            String name = value.getUserName();
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                    Math.max(0, name.length() - 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (!"@".equals(dataList.get(position).getUserName())) {
                holder.nameView.setText(dataList.get(position).getUserName());
            } else {
                holder.nameView.setText("");
            }
        }

        // The header appears only on the first row whose letter matches this section, so contacts
        // are grouped under one header only when the list is already ordered by first letter.
        if (position == getPositionForSection(section)) {
            holder.category.setVisibility(View.VISIBLE);
            holder.category.setText(value.getFirstLetter());
        } else {
            holder.category.setVisibility(View.GONE);
        }

        holder.mobileView.setText(dataList.get(position).getMobile());

        // Without a picture URL, a text avatar replaces the image: the last two characters of the
        // name, so "王小明" becomes "小明". Its background is chosen from the row position.
        if (dataList.get(position).getUserPic() == null) {
            holder.headPic.setVisibility(View.GONE);
            holder.avatarText.setVisibility(View.VISIBLE);
            // 获取最后的两个字
            if (value.getUserName().length() >= 2) {
                holder.avatarText.setText(value.getUserName().substring(value.getUserName().length() - 2, value.getUserName().length()));
            } else {
                holder.avatarText.setText(value.getUserName());
            }
            holder.avatarText.setBackgroundResource(TopRadiusShapes.getColorDrawable(position));
        } else {
            holder.headPic.setVisibility(View.VISIBLE);
            holder.avatarText.setVisibility(View.GONE);
            loadAvatar(holder.headPic, dataList.get(position).getUserPic());
        }

        // New listeners are made on every bind so each one holds this row's position even when the
        // view is recycled for another row.
        holder.mateLayout.setOnClickListener(new ContactActionListener(position));
        holder.callIcon.setOnClickListener(new ContactActionListener(position));
        holder.headPic.setOnClickListener(new ImageClickListener(position));
        return convertView;
    }

    /**
     * 获取过滤器
     */
    public Filter getFilter() {
        // Created lazily and reused, so every call returns the same ContactFilter instance.
        if (filter == null) {
            filter = new ContactFilter();
        }
        return filter;
    }

    public void loadAvatar(CircleImageView headPic, String imageUrl) {
        // The default login head image is shown while loading, for an empty URI and on failure.
        // Images are cached in memory and on disk, decoded as RGB_565.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead)
                .showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
        // The image URL is the file server base, then the picture path, then the user's token as a
        // query parameter, for example base + "a.png" + "?token=" + token.
        imageLoader.displayImage(AppConfig.ehViewFileUrl + imageUrl + "?token=" + UserPrefs2.getInstance(activity).getToken(),
                headPic, options);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw character code without changing case, so a first letter "Z" gives 90.
        return dataList.get(position).getFirstLetter().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan that compares each row's first letter, uppercased, with the section code.
        // It returns the first index that matches, or -1 when none does.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = dataList.get(i).getFirstLetter().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * One instance handles both the row taps and the buttons of the dialog it opens, because
     * showMobileDialog registers this same listener on those buttons.
     */
    public class ContactActionListener implements View.OnClickListener {

        int position;
        /**
         * Set by showMobileDialog; the dialog button cases below cancel it, and they can only run
         * after it has been shown.
         */
        Dialog dialog;

        public ContactActionListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ly_mate:
                    // 选择
                    if (actionType == 1 || actionType == 3 || actionType == 4 || actionType == 5) {
                        activity.showActionDialog(dataList.get(position).getUserId());
                    } else {
                        EventBus.getDefault().post(new ApproverSelectedEvent(
                                dataList.get(position).getUserId(),
                                dataList.get(position).getUserName(),
                                dataList.get(position).getMobile()));
                        activity.finish();
                    }
                    break;
                case R.id.address_mobile:
                    // 电话
                    showMobileDialog();
                    break;
                // These four ids belong to views inside the phone dialog, so each case closes the
                // dialog first and then starts its action.
                case R.id.call_layout:
                    //拨打电话
                    dialog.cancel(); //隐藏拨打电话
                    dialPhone();
                    break;
                case R.id.sendmsg_layout:
                    //发短信
                    dialog.cancel(); //隐藏拨打电话
                    sendSms();
                    break;
                case R.id.save_layout:
                    //保存联系人
                    dialog.cancel(); //隐藏拨打电话
                    saveContact();
                    break;
                case R.id.cancel_layout:
                    //取消
                    dialog.cancel(); //隐藏拨打电话
                    break;
                default:
                    break;
            }
        }

        /**
         * 提示电话的dialog
         */
        public void showMobileDialog() {

            View view = activity.getLayoutInflater().inflate(R.layout.empmobile_dialog, null);
            TextView empName = (TextView) view.findViewById(R.id.emp_name);
            TextView empMobile = (TextView) view.findViewById(R.id.emp_mobile1);
            TextView empMobile2 = (TextView) view.findViewById(R.id.emp_mobile2);
            LinearLayout call_layout = (LinearLayout) view.findViewById(R.id.call_layout);
            LinearLayout sendmsg_layout = (LinearLayout) view.findViewById(R.id.sendmsg_layout);
            LinearLayout save_layout = (LinearLayout) view.findViewById(R.id.save_layout);
            LinearLayout cancel_layout = (LinearLayout) view.findViewById(R.id.cancel_layout);

            call_layout.setOnClickListener(this);
            sendmsg_layout.setOnClickListener(this);
            save_layout.setOnClickListener(this);
            cancel_layout.setOnClickListener(this);
            empName.setText(dataList.get(position).getUserName());
            empMobile.setText(dataList.get(position).getMobile());
            empMobile2.setText(dataList.get(position).getMobile());

            // The dialog window is full width, with its y offset set to the screen height so it
            // sits at the bottom, and a tap outside closes it.
            dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
            dialog.setContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            // 设置显示动画
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
            // 以下这两句是为了保证按钮可以水平满屏
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // 设置显示位置
            dialog.onWindowAttributesChanged(wl);
            // 设置点击外围解散
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        }

        /***
         * 拨打电话
         */
        public void dialPhone() {
            //拨打电话
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number already filled in; it does not place
            // the call.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + dataList.get(position).getMobile()));
            activity.startActivity(intent);
        }

        /***
         * 发送短信
         */
        public void sendSms() {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SENDTO);
            // The smsto: URI opens a messaging app addressed to the contact's mobile number.
            intent.setData(Uri.parse("smsto:" + dataList.get(position).getMobile()));
            activity.startActivity(intent);
        }

        public void saveContact() {
            //保存联系人
            Intent intent = new Intent(Intent.ACTION_INSERT);
            // Each setType call replaces the one before, so the intent leaves with the raw_contact
            // directory type.
            intent.setType("vnd.android.cursor.dir/person");
            intent.setType("vnd.android.cursor.dir/contact");
            intent.setType("vnd.android.cursor.dir/raw_contact");
            // These extras fill in the name and a mobile-type phone number in the system's
            // new-contact screen.
            intent.putExtra(ContactsContract.Intents.Insert.NAME, dataList.get(position).getUserName());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, dataList.get(position).getMobile());
            activity.startActivity(intent);

        }
    }

    /**
     * 头像点击
     */
    class ImageClickListener implements View.OnClickListener {

        /**
         * The row this listener was created for; it indexes into dataList when the avatar is
         * tapped.
         */
        public int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(activity, ImageShower.class);
            // A null or empty picture path shows a toast instead of opening the viewer. Otherwise
            // the full URL with token goes to ImageShower under the "url" key.
            if (dataList.get(position).getUserPic() == null || "".equals(dataList.get(position).getUserPic())) {
                Toast.makeText(activity, "暂无设置头像", Toast.LENGTH_LONG).show();
            } else {
                Bundle bundle = new Bundle();
                String userPic = dataList.get(position).getUserPic();
                bundle.putString("url", AppConfig.ehViewFileUrl + userPic + "?token=" + UserPrefs2.getInstance(activity).getToken());
                intent.putExtras(bundle);
                activity.startActivity(intent);

            }
        }
    }

    /**
     * 内部类，用于缓存列表项中的组件实例
     */
    static final class ContactViewHolder {
        /**
         * 通讯录联系人名
         */
        TextView nameView;
        CircleImageView headPic;
        TextView category;

        TextView avatarText;
        /**
         * 通讯录联系人手机号
         */
        TextView mobileView;
        LinearLayout mateLayout;
        /**
         * 图标
         */
        ImageView callIcon;

    }

    /**
     * 自定义过滤器
     */
    class ContactFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // The first run copies whatever dataList holds at that moment. From then on, filtering
            // always starts from this copy, even if the adapter has already been narrowed.
            if (backupList == null) {
                synchronized (filterLock) {
                    backupList = new ArrayList<>(dataList);
                }
            }
            // Empty or null text gives back a fresh copy of the full list and turns highlighting
            // off.
            if (prefix == null || prefix.length() == 0) {
                synchronized (filterLock) {
                    ArrayList<QueryEmpListBean.DataBean> list = new ArrayList<>(
                            backupList);
                    results.values = list;
                    results.count = list.size();

                    //还原高亮
                    keyword = "";
                }
            } else {
                // The text is lowercased once and compared with the pinyin initials and with the
                // user name. A row matches if either contains it, so "zs" can match initials while
                // "三" matches the name itself.
                String prefixString = prefix.toString().toLowerCase();
                final ArrayList<QueryEmpListBean.DataBean> values = backupList;
                final int count = values.size();

                final ArrayList<QueryEmpListBean.DataBean> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    final QueryEmpListBean.DataBean value = values.get(i);
                    String username = value.getUserName();
                    Log.i("coder", "PinyinUtils.getAlpha(value.getUsername())" + PinyinUtil.toFirstLetters(value.getUserName()));
                    if (PinyinUtil.toFirstLetters(value.getUserName()).contains(prefixString) ||
                            username.contains(prefixString) || value.getUserName().contains(prefixString)) {
                        newValues.add(value);
                        // Only assigned when a row matches, so with no matches keyword keeps its
                        // earlier value.
                        keyword = prefixString;
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // Swaps the adapter onto the filtered list. A non-empty result refreshes the views,
            // and an empty one marks the data invalid.
            dataList = (List<QueryEmpListBean.DataBean>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
