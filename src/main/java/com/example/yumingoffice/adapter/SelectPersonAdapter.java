/*
 * Binds a list of employee records to contact rows in SelectPersonActivity, with name filtering by
 * substring or pinyin initials, alphabetical section headers and per-row contact actions. getView
 * reads dataList, which NameFilter replaces after each filter pass, and uses the filterKeyword set
 * during filtering to underline the matched part of a name. The first filter run copies dataList
 * into sourceList, and every later pass filters that copy, so an empty query brings back the full
 * list. Tapping a row either opens the activity's action menu or posts the chosen approver on
 * EventBus and closes the activity, depending on mode. The phone icon opens a bottom dialog whose
 * buttons are routed back through the same listener instance.
 */
package com.example.yumingoffice.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.example.yumingoffice.activity.newsealprocess.SelectPersonActivity;
import com.example.yumingoffice.activity.newsealprocess.TopRadiusShapes;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.PinyinUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves three roles for the list: row binding, name filtering through getFilter, and first-letter
 * section lookup used to decide which rows show a letter header.
 */
public class SelectPersonAdapter extends BaseAdapter implements Filterable, SectionIndexer {
    /**
     * The rows currently shown; starts as the list passed in and is replaced wholesale by
     * NameFilter.publishResults, so every position-based lookup in the listeners refers to the
     * filtered list.
     */
    private List<QueryEmpListBean.DataBean> dataList = null;
    private String title;
    /**
     * Chooses what a row tap does: 1, 3, 4 and 5 open the activity's action menu, any other value
     * selects the person and finishes the activity.
     */
    private int mode;

    private ArrayList<QueryEmpListBean.DataBean> sourceList; //过滤前的完整数据
    private NameFilter nameFilter;
    /**
     * Guards the creation of sourceList and the copies taken from it inside performFiltering.
     */
    private final Object filterLock = new Object();
    /**
     * Keyword of the last successful filter, in lower case; empty means no highlighting in
     * getView.
     */
    private String filterKeyword = "";

    private SelectPersonActivity activity;

    protected ImageLoader imageLoader;

    public SelectPersonAdapter(SelectPersonActivity activity, List<QueryEmpListBean.DataBean> mem, String
            title, int mode) {
        this.activity = activity;
        this.dataList = mem;
        this.title = title;
        this.mode = mode;
    }

    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    static final class ViewHolder {
        TextView nameView;//姓名
        TextView letterView;
        TextView mobileView;
        CircleImageView avatarImage;//图像
        TextView avatarText;//文字
        LinearLayout mateLayout;//行布局
        ImageView callIcon;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Assumes position is within the current dataList; after a filter pass the list may have
        // shrunk, so positions must come from this adapter's getCount.
        final QueryEmpListBean.DataBean mContent = dataList.get
                (position);
        // A null convertView means no recycled row exists, so views are inflated once and cached
        // in a ViewHolder on the tag; recycled rows reuse that holder without further findViewById
        // calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_contact, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_city_name);
            holder.letterView = (TextView) convertView.findViewById(R.id.tv_catagory);
            holder.mobileView = (TextView) convertView.findViewById(R.id.tv_mobile);
            holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.addresslist_headpic);
            holder.avatarText = (TextView) convertView.findViewById(R.id.tv_touxiang);
            holder.mateLayout = (LinearLayout) convertView.findViewById(R.id.ly_mate);
            holder.callIcon = (ImageView) convertView.findViewById(R.id.address_mobile);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The section is the character code of the row's first letter, compared below with the
        // first index carrying that letter to decide whether this row opens a new group.
        int section = getSectionForPosition(position);
        // 模糊筛选
        String nameStr = dataList.get(position).getUserName();
        // With no active keyword the name is shown as plain text; a name that is exactly "@" is
        // shown as an empty string.
        if (filterKeyword.equals("")) {
            //不需要对name中的关键字处理的字符串
            Spannable WordtoSpan = new SpannableString(nameStr);
            //设置前景色为黑色，字符区间[0,末尾字符-1]
            WordtoSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, nameStr.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            if (!"@".equals(dataList.get(position).getUserName())) {
                holder.nameView.setText(dataList.get(position).getUserName());
            } else {
                holder.nameView.setText("");
            }
        } else {
            //对name中的关键字处理的字符串
            if (nameStr != null && nameStr.contains(filterKeyword)) {
                int ind = nameStr.indexOf(filterKeyword);
                int oldStringLen = filterKeyword.length();

                String WordtoSpan = nameStr.substring(0, ind) + "<u><font color=#67B89D>" + nameStr.substring
                        (ind, ind + oldStringLen) + "</font></u>" + nameStr.substring(ind + oldStringLen,
                        nameStr.length());

                Spanned spanper = Html.fromHtml(WordtoSpan);
                if (!"@".equals(dataList.get(position).getUserName())) {
                    holder.nameView.setText(spanper);
                } else {
                    holder.nameView.setText("");
                }
            } else {
                // 通过拼音匹配时姓名中不含关键字，直接显示姓名
                holder.nameView.setText("@".equals(nameStr) ? "" : nameStr);
            }
        }

        // A letter header appears only on the first row of each letter group. Example: letters A,
        // A, B at positions 0 to 2 give first indexes 0, 0 and 2, so only rows 0 and 2 show a
        // header.
        if (position == getPositionForSection(section)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(mContent.getFirstLetter());
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        holder.mobileView.setText(dataList.get(position).getMobile());

        // Without a picture, a text avatar shows the last two characters of the name (or the whole
        // name if it is shorter) on a background that TopRadiusShapes picks from the position.
        // Example: a three-character name keeps characters 1 and 2.
        if (dataList.get(position).getUserPic() == null) {
            holder.avatarImage.setVisibility(View.GONE);
            holder.avatarText.setVisibility(View.VISIBLE);
            if (mContent.getUserName().length() >= 2) {
                holder.avatarText.setText(mContent.getUserName().substring(mContent.getUserName().length() -
                                2,
                        mContent.getUserName().length()));
            } else {
                holder.avatarText.setText(mContent.getUserName());
            }
            holder.avatarText.setBackgroundResource(TopRadiusShapes.getColorDrawable(position));
        } else {
            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.avatarText.setVisibility(View.GONE);
            loadAvatar(holder.avatarImage, dataList.get(position).getUserPic());
        }

        // New listeners are created on every bind so that each one captures the position of the
        // row it is currently showing, since recycled views keep old listeners otherwise.
        holder.mateLayout.setOnClickListener(new ContactActionListener(position));
        holder.callIcon.setOnClickListener(new ContactActionListener(position));
        holder.avatarImage.setOnClickListener(new AvatarClickListener(position));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // One NameFilter is created lazily and reused, so all filter passes share the same
        // sourceList copy.
        if (nameFilter == null) {
            nameFilter = new NameFilter();
        }
        return nameFilter;
    }

    /**
     * Loads the picture into the view from the file-view base URL plus the image name and the
     * user's token as a query parameter. The login-head image is used while loading, when the URI
     * is empty and when loading fails. RGB_565 uses two bytes per pixel instead of four.
     */
    public void loadAvatar(CircleImageView imageView, String imageName) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead) // resource or drawable
                .showImageForEmptyUri(R.mipmap.ic_loginhead) // resource or drawable
                .showImageOnFail(R.mipmap.ic_loginhead) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
        imageLoader.displayImage(AppConfig.ehViewFileUrl + imageName + "?token=" + UserPrefs2.getInstance(activity).getToken(), imageView, options);

    }

    public int getSectionForPosition(int position) {
        // Returns the raw first character of the first letter, without changing its case.
        return dataList.get(position).getFirstLetter().charAt(0);
    }

    /**
     * Linear scan for the first row whose upper-cased first letter equals the section code;
     * returns -1 if no row matches. It relies on rows with the same letter sitting next to each
     * other.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = dataList.get(i).getFirstLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public Object[] getSections() {
        // No section array is provided, so only the two position/section lookups of SectionIndexer
        // are used.
        return null;
    }

    /**
     * One instance per clicked view handles both the row and phone-icon clicks and, after
     * showMobileDialog registers it, the dialog's buttons too. That is why the dialog cases can
     * use the dialog field.
     */
    public class ContactActionListener implements View.OnClickListener {
        int position;
        /**
         * Set only by showMobileDialog; the dialog-button cases below need it to be non-null,
         * which holds because only the dialog shown by this same instance routes those clicks
         * here.
         */
        Dialog dialog;

        public ContactActionListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.address_mobile:
                    showMobileDialog();
                    break;
                case R.id.call_layout:
                    dialog.cancel();
                    dialCall();
                    break;
                case R.id.sendmsg_layout:
                    dialog.cancel();
                    sendSms();
                    break;
                case R.id.save_layout:
                    dialog.cancel();
                    saveContact();
                    break;
                case R.id.cancel_layout:
                    dialog.cancel();
                    break;
                case R.id.ly_mate:
                    if (mode == 1 || mode == 3 || mode == 4 || mode == 5) {
                        activity.showActionMenu(dataList.get(position)
                                .getUserId());
                    } else {
                        // Hands the chosen person's id, name and mobile to EventBus subscribers
                        // before closing the picker, so the result reaches them without an
                        // activity result.
                        EventBus.getDefault().post(new ApproverSelectedEvent(
                                dataList.get(position).getUserId(),
                                dataList.get(position).getUserName(),
                                dataList.get(position).getMobile()));
                        activity.finish();
                    }
                    break;
                default:
                    break;
            }
        }


        public void showMobileDialog() {
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.empmobile_dialog, null);
            TextView emp_name = (TextView) layout.findViewById(R.id.emp_name);
            TextView emp_mobile1 = (TextView) layout.findViewById(R.id.emp_mobile1);
            TextView emp_mobile2 = (TextView) layout.findViewById(R.id.emp_mobile2);
            LinearLayout call_layout = (LinearLayout) layout.findViewById(R.id.call_layout);
            LinearLayout sendmsg_layout = (LinearLayout) layout.findViewById(R.id.sendmsg_layout);
            LinearLayout save_layout = (LinearLayout) layout.findViewById(R.id.save_layout);
            LinearLayout cancel_layout = (LinearLayout) layout.findViewById(R.id.cancel_layout);
            call_layout.setOnClickListener(this);
            sendmsg_layout.setOnClickListener(this);
            save_layout.setOnClickListener(this);
            cancel_layout.setOnClickListener(this);
            emp_name.setText(dataList.get(position).getUserName());
            emp_mobile1.setText(dataList.get(position).getMobile());
            emp_mobile2.setText(dataList.get(position).getMobile());
            // The dialog uses a transparent frame style and matches the parent's width, with its
            // height wrapping the content.
            dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // A y offset equal to the screen height, together with full width, places the dialog
            // along the bottom edge, sliding in with the menu animation.
            wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(wl);
            // Tapping outside the dialog closes it without any action.
            dialog.setCanceledOnTouchOutside(true);

            dialog.show();
        }

        public void dialCall() {
            Intent callIntent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            callIntent.setAction(Intent.ACTION_DIAL);
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.setData(Uri.parse("tel:" + dataList.get(position).getMobile()));
            activity.startActivity(callIntent);
        }

        public void sendSms() {
            Intent smsIntent = new Intent();
            smsIntent.setAction(Intent.ACTION_SENDTO);
            smsIntent.setData(Uri.parse("smsto:" + dataList.get(position).getMobile()));
            activity.startActivity(smsIntent);
        }

        /**
         * Opens the system insert-contact screen prefilled with name and mobile. Each setType call
         * replaces the previous type, so only the RawContacts type remains on the intent.
         */
        public void saveContact() {
            Intent i = new Intent(Intent.ACTION_INSERT);
            i.setType(android.provider.Contacts.People.CONTENT_TYPE);
            i.setType(android.provider.ContactsContract.Contacts.CONTENT_TYPE);
            i.setType(android.provider.ContactsContract.RawContacts.CONTENT_TYPE);
            i.putExtra(android.provider.ContactsContract.Intents.Insert.NAME, dataList.get
                    (position).getUserName());
            i.putExtra(android.provider.ContactsContract.Intents.Insert.PHONE_TYPE, android.provider
                    .ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            i.putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, dataList.get(position)
                    .getMobile());
            activity.startActivity(i);
        }

    }

    /**
     * 模糊匹配过滤
     */
    class NameFilter extends Filter {

        /**
         * Runs on the Filter's worker thread. The matching entries are handed to publishResults,
         * which swaps them in on the UI thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The first run keeps a copy of the unfiltered rows; later runs always start from this
            // copy, not from the already filtered dataList.
            if (sourceList == null) {
                synchronized (filterLock) {
                    sourceList = new ArrayList<QueryEmpListBean.DataBean>(dataList);
                }
            }

            // A null or empty query returns a fresh copy of every original row and clears the
            // highlight keyword.
            if (prefix == null || prefix.length() == 0) {
                synchronized (filterLock) {
                    ArrayList<QueryEmpListBean.DataBean> mystrs = new ArrayList<QueryEmpListBean.DataBean>(sourceList);
                    results.values = mystrs;
                    results.count = mystrs.size();
                    filterKeyword = "";
                }
            } else {
                final String mykeyword = prefix.toString();
                // The keyword is lowercased once. It is matched against the lowercase pinyin
                // initials and, unchanged in case, against the name itself.
                final String lowerMykeyword = mykeyword.toLowerCase();
                final ArrayList<QueryEmpListBean.DataBean> mOriginalValues = sourceList;
                final ArrayList<QueryEmpListBean.DataBean> newValues = new ArrayList<QueryEmpListBean.DataBean>(mOriginalValues
                        .size());
                final int count = mOriginalValues.size();

                for (int i = 0; i < count; i++) {
                    final QueryEmpListBean.DataBean value = mOriginalValues.get(i);

                    Log.i("coder", "PinyinUtils.getAlpha(value.getUsername())" + PinyinUtil.toFirstLetters(value.getUserName()));
                    // A row is kept when either its pinyin initials or its name contain the
                    // keyword. Example: keyword "zs" keeps a name whose initials are "zs", and
                    // filterKeyword becomes "zs".
                    if (PinyinUtil.toFirstLetters(value.getUserName()).contains(lowerMykeyword) || value.getUserName().contains(lowerMykeyword)) {
                        newValues.add(value);
                        filterKeyword = lowerMykeyword;
                    } else {
                        // Only reached when the name test above already failed, so this check
                        // never adds a row.
                        if (value.getUserName().contains(lowerMykeyword)) {
                            newValues.add(value);
                            filterKeyword = lowerMykeyword;
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // noinspection unchecked
            dataList = (List<QueryEmpListBean.DataBean>) results.values;
            // Any match refreshes the list. Zero matches invalidates the data set instead, so the
            // list shows no rows.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }


    class AvatarClickListener implements View.OnClickListener {

        /**
         * Position in dataList at bind time, used to read the picture name when the avatar is
         * tapped.
         */
        public int position;

        public AvatarClickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(activity, ImageShower.class);
            Bundle bundle = new Bundle();
            // A missing or empty picture name shows a toast instead of opening ImageShower.
            // Otherwise the same tokenized URL used by loadAvatar is passed under the "url" key.
            if (dataList.get(position).getUserPic() == null || "".equals(dataList.get(position).getUserPic())) {
                Toast.makeText(activity, "暂无设置头像", Toast.LENGTH_LONG).show();
            } else {
                bundle.putString("url", AppConfig.ehViewFileUrl + dataList.get(position).getUserPic() + "?token=" + UserPrefs2.getInstance(activity).getToken());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }
}
