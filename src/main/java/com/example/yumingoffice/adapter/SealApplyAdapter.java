/*
 * Shows seal-use applications in a list, one row per application, and opens related screens on
 * taps. setApplyList copies the data and triggers a redraw. getView sets a status label and colour
 * from getState, shows the use address and date only when both fields exist, and loads the avatar
 * and the first applied and used attachment images through Universal Image Loader. Every image URL
 * is built as AppConfig.ehViewFileUrl plus the file name plus the current token from UserPrefs2.
 * Tapping a thumbnail opens ImagePagerActivity with the full URL list, and tapping the address
 * opens SealMapAct.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.activity.seals.SealMapAct;
import com.example.yumingoffice.baen.SealApplyListInfo;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.fragment.SealAllFragment;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SealApplyAdapter extends BaseAdapter
{
    /**
     * Null until setApplyList gets a non-null list; getCount treats null as empty, but getItem and
     * getView read it directly.
     */
    public List<SealApplyListInfo.DataBean.ListBean> applyList;
    Context context;
    LayoutInflater inflater;
    private SealAllFragment fragment;
    protected ImageLoader imageLoader;

    public SealApplyAdapter(Context context, SealAllFragment f)
    {
        this.context = context;
        this.fragment = f;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null argument keeps the current list. Otherwise the list is shallow-copied, so later
     * changes by the caller need another call before they appear.
     */
    public void setApplyList(ArrayList<SealApplyListInfo.DataBean.ListBean> applylist)
    {

        if (applylist != null)
        {
            this.applyList = (ArrayList<SealApplyListInfo.DataBean.ListBean>) applylist.clone();
            this.notifyDataSetChanged();
        }
    }
    @Override
    public int getCount()
    {
        return applyList == null ? 0 : applyList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return applyList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Uses the position itself as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ApplyViewHolder holder = null;
        if (convertView == null)
        {
            holder = new ApplyViewHolder();
            convertView = inflater.inflate(R.layout.item_seal_apply, null);
            holder.userAvatar = (CircleImageView) convertView.findViewById(R.id.img_user);
            holder.userNameText = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.useCountText = (TextView) convertView.findViewById(R.id.tv_apply_cishu);
            holder.sealNameText = (TextView) convertView.findViewById(R.id.tv_seal_name);
            holder.dateText = (TextView) convertView.findViewById(R.id.txt_date);
            holder.reasonText = (TextView) convertView.findViewById(R.id.tv_apply_reason);
            holder.beforeImage = (ImageView) convertView.findViewById(R.id.img_before);
            holder.afterImage = (ImageView) convertView.findViewById(R.id.img_after);
            holder.beforeFrame = (FrameLayout) convertView.findViewById(R.id.frame_before);
            holder.afterFrame = (FrameLayout) convertView.findViewById(R.id.frame_after);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_seal_type);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_useaddress);
            holder.approveLayout = (LinearLayout) convertView.findViewById(R.id.lin_approve_after);
            holder.dividerView = (View) convertView.findViewById(R.id.view1);
            holder.addLayout = (LinearLayout) convertView.findViewById(R.id.layout_add);
            holder.lineLayout = (LinearLayout) convertView.findViewById(R.id.layout_line);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ApplyViewHolder) convertView.getTag();
        }
        // The item is captured as final so the click listeners created below refer to this row's
        // data.
        final SealApplyListInfo.DataBean.ListBean item = applyList.get(position);
        // Hides the bottom separator only on the last row. For example, with 5 items, only
        // position 4 hides it.
        if(position==applyList.size()-1){
            holder.lineLayout.setVisibility(View.GONE);
        } else {
            holder.lineLayout.setVisibility(View.VISIBLE);
        }

        // getHasApprove must not be null here. Its choice of divider visibility is only a default,
        // because every handled state below sets the divider again; only an unlisted state keeps
        // this value.
        if(item.getHasApprove().equals("0")){
            holder.dividerView.setVisibility(View.GONE);
        } else if(item.getHasApprove().equals("1")){
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // Reset on each bind, since a recycled row may carry another visibility.
        holder.addLayout.setVisibility(View.VISIBLE);

        // getState must be non-null. Only "31" shows the divider; the other listed states hide it.
        // An unlisted state leaves the label text and colour from whatever row this view showed
        // before.
        if (item.getState().equals("0"))
        {
            holder.dividerView.setVisibility(View.GONE);
            holder.typeText.setText("申请中");
            holder.typeText.setTextColor(context.getResources().getColor(R.color.SealApplyType1));
        }
        else if (item.getState().equals("1"))
        {
            holder.dividerView.setVisibility(View.GONE);
            holder.typeText.setText("盖章中");
            holder.typeText.setTextColor(context.getResources().getColor(R.color.SealApplyType2));
        }
        else if (item.getState().equals("2"))
        {
            holder.dividerView.setVisibility(View.GONE);
            holder.typeText.setText("已拒绝");
            holder.typeText.setTextColor(context.getResources().getColor(R.color.SealApplyType3));
        }
        else if (item.getState().equals("3"))
        {
            holder.dividerView.setVisibility(View.GONE);
            holder.typeText.setText("待上传盖章文件");
            holder.typeText.setTextColor(context.getResources().getColor(R.color.SealApplyType4));
        }
        else if (item.getState().equals("31"))
        {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.typeText.setText("盖章完成");
            holder.typeText.setTextColor(context.getResources().getColor(R.color.SealApplyType5));
        }
        else if (item.getState().equals("32"))
        {
            holder.dividerView.setVisibility(View.GONE);
            holder.typeText.setText("已完成");
            holder.typeText.setTextColor(context.getResources().getColor(R.color.SealApplyType6));
        }
        else if (item.getState().equals("4"))
        {
            holder.dividerView.setVisibility(View.GONE);
            holder.typeText.setText("已撤销");
            holder.typeText.setTextColor(context.getResources().getColor(R.color.grey));
        }

        // Both address and use date must be present to show this block. The date shown comes from
        // getAddTime, not getUseDate.
        if (item.getUseAddr() != null && item.getUseDate() != null)
        {
            holder.approveLayout.setVisibility(View.VISIBLE);
            holder.addressText.setText(item.getUseAddr());
            // parseDate reads only the leading yyyy-MM-dd part and ignores any trailing text, such
            // as a time. formatDate then prints it back in the same pattern, so any time part is
            // dropped.
            String date = formatDate(parseDate(item.getAddTime()));
            holder.dateText.setText(date);
        }
        else
        {
            holder.approveLayout.setVisibility(View.GONE);
        }
        holder.sealNameText.setText(item.getSignetName());
        holder.useCountText.setText(item.getUseCount() + "次");
        // Without a picture path, the default head image is set directly and nothing is loaded.
        if (item.getPicUrl() != null)
        {
            loadCircleImage(holder.userAvatar, item.getPicUrl());
        }
        else
        {
            holder.userAvatar.setImageResource(R.mipmap.ic_loginhead);
        }
        holder.userNameText.setText(item.getUserName());
        holder.reasonText.setText(item.getApplyReason());

        if (item.getApplyFiles() != null && !item.getApplyFiles().equals(""))
        {
            holder.beforeFrame.setVisibility(View.VISIBLE);
            // Files are comma-separated. All of them go into the pager list, but only the first
            // becomes the thumbnail. For example, "a.jpg,b.jpg" gives two URLs and a thumbnail of
            // a.jpg, and the pager opens at index 0.
            String[] before = item.getApplyFiles().split(",");
            final ArrayList<String> urls = buildImageUrls(before);
            loadImage(holder.beforeImage, before[0]);
            holder.beforeImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    openImagePager(0, urls);
                }
            });
        }
        else
        {
            holder.beforeFrame.setVisibility(View.GONE);
        }

        if (item.getUserdFiles() != null && !item.getUserdFiles().equals(""))
        {
            holder.afterFrame.setVisibility(View.VISIBLE);
            String[] after = item.getUserdFiles().split(",");
            final ArrayList<String> urls = buildImageUrls(after);
            loadImage(holder.afterImage, after[0]);
            holder.afterImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    openImagePager(0, urls);
                }
            });
        }
        else
        {
            holder.afterFrame.setVisibility(View.GONE);
        }


        // Only the address text gets a listener; the listener carries the item, so the map opens
        // for this row's address.
        holder.addressText.setOnClickListener(new ApplyClickListener(item, position));
        return convertView;
    }

    /**
     * Handles only taps whose view id is tv_useaddress, sending the use address to SealMapAct
     * under the key "map_adr".
     */
    public class ApplyClickListener implements View.OnClickListener
    {
        private SealApplyListInfo.DataBean.ListBean bean;
        private int position;

        public ApplyClickListener(SealApplyListInfo.DataBean.ListBean bean, int position)
        {
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.tv_useaddress:
                    Intent intent = new Intent(context, SealMapAct.class);
                    intent.putExtra("map_adr", bean.getUseAddr());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Returns one URL per file name, in order, and an empty list for an empty array. The token is
     * read when the call is made, and the file name is appended as it is.
     */
    public ArrayList<String> buildImageUrls(String[] files)
    {
        ArrayList<String> urls = new ArrayList<>();
        if(files.length!=0){
            for (int i = 0; i < files.length; i++)
            {
                String imgfileurl = AppConfig.ehViewFileUrl + files[i] + "?token=" + UserPrefs2.getInstance(context).getToken();
                urls.add(imgfileurl);
            }
        }
        return urls;
    }

    /**
     * Loads the avatar with the default head image for the loading, empty-URI and failure cases,
     * and caches it in memory and on disk.
     */
    public void loadCircleImage(CircleImageView circleImageView, String picUrl)
    {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead)       //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.ic_loginhead)  //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.ic_loginhead)        //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)                         //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)                           //设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)         //设置图片的解码类型
                .build();                                    //构建完成

        // getInstance returns the loader's shared instance, so this field always ends up pointing
        // at the same object. init runs with the default configuration on every call.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        String url = AppConfig.ehViewFileUrl + picUrl + "?token=" + UserPrefs2.getInstance(context).getToken();
        imageLoader.displayImage(url, circleImageView, options);
    }

    /**
     * Like loadCircleImage, but uses separate images for an empty URI and for a failed load, shows
     * none while loading, and downsamples by an integer factor. RGB_565 decoding uses 2 bytes per
     * pixel instead of 4.
     */
    public void loadImage(ImageView imageView, String picUrl)
    {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.place_broken)  //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.placeholder)        //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)                         //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)                           //设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)         //设置图片的解码类型
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
                .build();                                    //构建完成

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        String url = AppConfig.ehViewFileUrl + picUrl + "?token=" + UserPrefs2.getInstance(context).getToken();
        imageLoader.displayImage(url, imageView, options);
    }

    /**
     * The URL list goes into the intent as a Serializable ArrayList under "image_urls", with the
     * start index under "image_index".
     */
    protected void openImagePager(int pos, ArrayList<String> urls)
    {
        Intent i = new Intent(context, ImagePagerActivity.class);
        i.putExtra("image_urls", urls);
        i.putExtra("image_index", pos);
        context.startActivity(i);
    }

    /**
     * A new holder is made only when a row is inflated; recycled rows get it back from the view
     * tag.
     */
    class ApplyViewHolder
    { // 创建一个内部类，让其能够访问外部类的成员

        CircleImageView userAvatar; //用户头像
        TextView userNameText; //用户名
        TextView useCountText; //申请次数
        TextView typeText; //状态
        TextView dateText; //日期
        TextView sealNameText; //印章名称
        TextView reasonText; //申请理由
        TextView addressText; //使用地址
        ImageView beforeImage; //申请图片
        ImageView afterImage; //结果图片
        FrameLayout beforeFrame;
        FrameLayout afterFrame;
        LinearLayout approveLayout;
        View dividerView;
        LinearLayout addLayout;
        LinearLayout lineLayout;
    }
    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * calls.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * Returns null and prints the stack trace when the string does not start with a yyyy-MM-dd
     * date.
     */
    public static Date parseDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
