/*
 * Renders the approval timeline of one seal application. Each comment row shows an avatar image or
 * a two-character initials badge, the author (shown as "我" when the entry is the user's own), a
 * trimmed timestamp, a colored state label, any cc names and comment text, a grid of attached
 * images and, for pending entries, a call button. setComments supplies a copied list that getView
 * reads by position. Attached file entries go through parseImageUrls, which keeps only JPG, PNG
 * and JPEG names, and the inner PhotoGridAdapter shows them and opens ImagePagerActivity on tap.
 * One IosDialog is created up front and reconfigured on each call-button tap.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.activity.newsealprocess.TopRadiusShapes;
import com.example.yumingoffice.baen.SealApplyDetailData;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SealApplyCommentAdapter extends BaseAdapter {

    Context context;
    /**
     * Copy of the list given to setComments; it is null until then, which getCount reports as zero
     * rows.
     */
    private List<SealApplyDetailData.TaskCommentListBean> comments;
    ImageLoader imageLoader;

    private String applyId;

    IosDialog callDialog;
    /**
     * Compared with "0" when a row is in state "0" to decide whether the call button shows.
     */
    private String ownerFlag;

    /**
     * Holds the list most recently returned by parseImageUrls and is handed to each row's photo
     * grid.
     */
    private ArrayList<String> imageUrls;

    public SealApplyCommentAdapter(Context context, String applyId, SealApplyActivity applyActivity, String ownerFlag) {
        this.context = context;
        this.applyId = applyId;
        this.ownerFlag = ownerFlag;
        // The dialog is built from the activity's inflater and shared by every row, so each tap
        // resets its texts and listeners before showing it.
        callDialog = new IosDialog(context, applyActivity.getLayoutInflater());
        imageUrls = new ArrayList<>();
    }

    /**
     * Builds the avatar URL as AppConfig.ehViewFileUrl plus the stored path plus the saved token
     * as a query parameter, showing ic_loginhead while loading, for an empty URI and on failure.
     * RGB_565 stores two bytes per pixel instead of four, halving bitmap memory, and results are
     * cached in memory and on disk.
     */
    public void loadAvatar(CircleImageView headImage, String avatar) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead).showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        imageLoader.displayImage(AppConfig.ehViewFileUrl + avatar + "?token=" + UserPrefs2.getInstance(context).getToken(), headImage, options);

    }

    /**
     * A null argument is ignored and keeps the current rows; otherwise a shallow copy replaces
     * them and the list is redrawn.
     */
    public void setComments(ArrayList<SealApplyDetailData.TaskCommentListBean> comments) {
        if (comments != null) {
            this.comments = (ArrayList<SealApplyDetailData.TaskCommentListBean>) comments.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return this.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CommentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_seal_schdule, null);

            viewHolder.avatar = convertView.findViewById(R.id.img_touxiang);
            viewHolder.nameText = convertView.findViewById(R.id.tv_person);
            viewHolder.timeText = convertView.findViewById(R.id.tv_time);
            viewHolder.typeText = convertView.findViewById(R.id.tv_approve_type);
            viewHolder.contentText = convertView.findViewById(R.id.tv_content);

            viewHolder.timeLayout = convertView.findViewById(R.id.layout_time);
            viewHolder.contentLayout = convertView.findViewById(R.id.layout_content);
            viewHolder.picLayout = convertView.findViewById(R.id.layout_coment_pic);

            viewHolder.pointLayout = convertView.findViewById(R.id.layout_point);
            viewHolder.photoList = convertView.findViewById(R.id.recycle_photos);

            viewHolder.initialsText = convertView.findViewById(R.id.tv_touxiang);

            viewHolder.telImage = convertView.findViewById(R.id.image_tel);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }

        final SealApplyDetailData.TaskCommentListBean taskComment = this.comments.get(position);

        if (TextUtils.isEmpty(taskComment.getFiles())) {
            viewHolder.picLayout.setVisibility(View.GONE);
        } else {
            // getFiles holds comma-separated entries, so "a,b" yields two entries, each checked by
            // parseImageUrls.
            String[] files = taskComment.getFiles().split(",");
            imageUrls = parseImageUrls(files);
            viewHolder.picLayout.setVisibility(View.VISIBLE);
        }

        // A new four-column layout manager and grid adapter are attached on every bind, so a
        // recycled row never keeps the previous row's photo adapter.
        viewHolder.photoList.setLayoutManager(new MyGridLayoutManger(context, 4));
        PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(context, imageUrls);
        viewHolder.photoList.setAdapter(photoGridAdapter);

        // Any non-null picture path, even an empty one, takes the avatar branch; only null falls
        // back to the initials badge.
        if (taskComment.getUserPic() != null) {
            viewHolder.initialsText.setVisibility(View.GONE);
            viewHolder.avatar.setVisibility(View.VISIBLE);
            loadAvatar(viewHolder.avatar, taskComment.getUserPic());
        } else {
            viewHolder.initialsText.setVisibility(View.VISIBLE);
            viewHolder.avatar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(taskComment.getUserName())) {
                // Names shorter than two characters are shown whole; longer ones show their last
                // two characters, so "ABCD" shows "CD".
                if (taskComment.getUserName().length() < 2) {
                    viewHolder.initialsText.setText(taskComment.getUserName());
                } else {
                    viewHolder.initialsText.setText(taskComment.getUserName().substring(taskComment.getUserName().length() - 2, taskComment.getUserName().length()));
                }
            }

            // The badge background comes from TopRadiusShapes by row position, so its color
            // depends on where the row sits, not on who wrote it.
            viewHolder.initialsText.setBackgroundResource(TopRadiusShapes.getColorDrawable(position));
        }

        // The content block is hidden only when both the comment and the cc names are empty. With
        // cc "A,B" and comment "ok" the text is "@A,B,ok"; with cc only it is "@A,B"; with the
        // comment only it is "ok".
        if (TextUtils.isEmpty(taskComment.getFlowComment())) {
            if (TextUtils.isEmpty(taskComment.getCcUserNames())) {
                viewHolder.contentLayout.setVisibility(View.GONE);
            } else {
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
                viewHolder.contentText.setText("@" + taskComment.getCcUserNames());
            }
        } else {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(taskComment.getCcUserNames())) {
                viewHolder.contentText.setText(taskComment.getFlowComment());
            } else {
                viewHolder.contentText.setText("@" + taskComment.getCcUserNames() + "," + taskComment.getFlowComment());
            }
        }

        //名字中显示是否是自己
        if (taskComment.getUserName() != null) {
            if (taskComment.getIsSelf() == 1) {
                viewHolder.nameText.setText("我");
            } else {
                viewHolder.nameText.setText(taskComment.getUserName());
            }
        }

        // Drops the first five and last three characters of the time, so a 19-character value
        // keeps indexes 5 through 15, eleven characters. A value shorter than eight characters
        // makes substring throw StringIndexOutOfBoundsException.
        if (taskComment.getAddTime() != null)
            viewHolder.timeText.setText(taskComment.getAddTime().substring(5, taskComment.getAddTime().length() - 3));


        // Each branch sets the call button, time block and state label itself because rows are
        // recycled and may carry another state's settings. In state "0" the content and time
        // blocks are hidden and the call button shows only when ownerFlag is "0".
        if ("0".equals(taskComment.getState())) {
            viewHolder.contentLayout.setVisibility(View.GONE);
            if (this.ownerFlag.equals("0")) {
                viewHolder.telImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.telImage.setVisibility(View.GONE);
            }
            viewHolder.timeLayout.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("审批中");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color._ffc107));
        } else if ("1".equals(taskComment.getState())) { //有时间
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
            viewHolder.telImage.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("已同意");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color._6ac66f));
        } else if ("2".equals(taskComment.getState())) {
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
            viewHolder.telImage.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("已拒绝");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color._f44336));
        } else if ("3".equals(taskComment.getState())) {
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
            viewHolder.telImage.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("已审批转交");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color._6ac66f));
        } else if ("4".equals(taskComment.getState())) {
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
            viewHolder.telImage.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("已撤销");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color._f44336));
        } else if ("5".equals(taskComment.getState())) {
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
            viewHolder.telImage.setVisibility(View.GONE);
            // State "5" keeps the time block but hides the state label entirely.
            viewHolder.typeText.setVisibility(View.GONE);
        } else if ("9".equals(taskComment.getState())) {
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
            viewHolder.telImage.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("发起申请");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color.myTextColor));
        } else if ("6".equals(taskComment.getState())) {
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.telImage.setVisibility(View.GONE);
            viewHolder.timeLayout.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("待审批");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color._9e9e9e));
        } else if ("7".equals(taskComment.getState())) { //有时间
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
            viewHolder.telImage.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("已盖章转交");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color._6ac66f));
        } else if ("8".equals(taskComment.getState())) {
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
            viewHolder.telImage.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("盖章转交已退回");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color._f44336));
        } else if ("10".equals(taskComment.getState())) { //盖章中
            // States "10" and "11" show the time block only when an add time exists, while the
            // other states decide it by state alone.
            if (taskComment.getAddTime() != null) {
                viewHolder.timeLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.timeLayout.setVisibility(View.GONE);
            }
            viewHolder.telImage.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("盖章中");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color._ffc107));
        } else if ("11".equals(taskComment.getState())) { //任务结束
            if (taskComment.getAddTime() != null) {
                viewHolder.timeLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.timeLayout.setVisibility(View.GONE);
            }
            viewHolder.telImage.setVisibility(View.GONE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText("已结束");
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color.green_blue));
        }

        // The last row hides its point layout with INVISIBLE rather than GONE, so it keeps the
        // same layout space as the other rows.
        if (position == comments.size() - 1) {
            viewHolder.pointLayout.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.pointLayout.setVisibility(View.VISIBLE);
        }

        // position is captured by the listener and the mobile number is read from comments at tap
        // time, for both the dialog message and the number dialed.
        viewHolder.telImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.setTitle("");
                callDialog.setMessage(comments.get(position).getMobile());
                callDialog.setCancelVisible(true);
                callDialog.setCancelText("取消");
                callDialog.setOkText("呼叫");
                callDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                        dialPhone(comments.get(position).getMobile());
                    }
                });
                callDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                    }
                });
                callDialog.show();
            }
        });

        return convertView;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
     * FLAG_ACTIVITY_NEW_TASK is set because the context passed in need not be an Activity.
     */
    public void dialPhone(String mobile) {
        Intent intent1 = new Intent();
        intent1.setAction(Intent.ACTION_DIAL);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.setData(Uri.parse("tel:" + mobile));
        context.startActivity(intent1);
    }

    class CommentViewHolder {
        CircleImageView avatar;

        TextView nameText;          //名字
        TextView timeText;          //时间
        TextView typeText;          //状态
        TextView contentText;

        LinearLayout pointLayout;   //点
        LinearLayout timeLayout;    //有时间的布局
        LinearLayout contentLayout;
        RelativeLayout picLayout;
        RecyclerView photoList;

        TextView initialsText;
        ImageView telImage;
    }

    /**
     * Same loader setup as loadAvatar but with the placeholder and place_broken images, and
     * IN_SAMPLE_INT decodes the image reduced by an integer factor; the URL is used as given
     * because parseImageUrls already built it.
     */
    public void loadImage(ImageView imageview, String avatar) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.placeholder).showImageForEmptyUri(R.mipmap.place_broken)
                .showImageOnFail(R.mipmap.placeholder).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();


        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

        imageLoader.displayImage(avatar, imageview, options);
    }


    // Each entry is "<base64 file name>/<stored name>"; only image types are kept
    public ArrayList<String> parseImageUrls(String[] files) {
        // Returns an empty list for no entries. For each entry, the part before the first "/" is
        // decoded to a file name, and the text after the first dot decides the type: "a.jpg" gives
        // "JPG" and is kept, "a.b.png" gives "B" and is dropped. Each kept entry becomes a view
        // URL of the whole entry with the token appended.
        ArrayList<String> imageUrls = new ArrayList<>();
        if (files.length == 0)
            return imageUrls;

        for (int x = 0; x < files.length; x++) {
            // split on "/" returns an empty array only when the entry is made of slashes alone;
            // then the whole entry is decoded.
            String url_temp = files[x].split("/").length > 0 ? files[x].split("/")[0] : files[x];
            String fileName = decodeBase64(url_temp);
            // An entry that fails to decode gives null and is skipped, as is one that decodes to
            // an empty name.
            if (fileName != null && !"".equals(fileName)) {
                String[] fileArray = fileName.split("\\.");
                if (fileArray.length > 1) {
                    String imgType = fileArray[1].toUpperCase();
                    if (imgType.equals("JPG") || imgType.equals("PNG") || imgType.equals("JPEG")) {
                        imageUrls.add(AppConfig.ehViewFileUrl + files[x] + "?token=" + UserPrefs2.getInstance(context).getToken());
                    }
                }
            }
        }

        return imageUrls;
    }

    /**
     * Decodes with the URL-safe alphabet, where '-' and '_' take the place of '+' and '/', and
     * builds the string with the platform default charset. Returns null for null input or when
     * decoding throws on malformed input.
     */
    public static String decodeBase64(String str){
        String temp = null;
        if(str != null){
            try {
                byte[] base64 = Base64.decode(str, Base64.URL_SAFE);
                temp = new String(base64);
            } catch (Exception e) {

            }
        }
        return temp;
    }

    //查看图片
    protected void openImagePager(int position, ArrayList<String> imageUrls) {
        // Passes the full URL list and the tapped index as the "image_urls" and "image_index"
        // extras.
        Intent imagePagerIntent = new Intent(context, ImagePagerActivity.class);
        imagePagerIntent.putExtra("image_urls", imageUrls);
        imagePagerIntent.putExtra("image_index", position);
        context.startActivity(imagePagerIntent);
    }

    /**
     * Grid adapter for one row's image URLs; it keeps the list object it is given rather than
     * copying it, loads each cell through the outer loadImage and opens the pager through the
     * outer openImagePager.
     */
    class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {

        private Context context;

        ArrayList<String> photoUrls;

        public PhotoGridAdapter(Context context, ArrayList<String> photoUrls) {
            this.photoUrls = photoUrls;
            this.context = context;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View photoView = LayoutInflater.from(context).inflate(R.layout.item_seal_file, parent, false);
            return new PhotoViewHolder(photoView);
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            loadImage(holder.photoView, photoUrls.get(position));

        }

        @Override
        public int getItemCount() {
            // An empty list gives zero cells; otherwise the count is the list's size.
            return (photoUrls.size() == 0 || photoUrls == null) ? 0 : photoUrls.size();
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView photoView;

            public PhotoViewHolder(View itemView) {
                super(itemView);

                photoView = itemView.findViewById(R.id.img_apply_photo);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Opens the pager at the tapped cell's adapter position with this grid's own URL
                // list.
                openImagePager(getPosition(), photoUrls);
            }
        }

    }

}
