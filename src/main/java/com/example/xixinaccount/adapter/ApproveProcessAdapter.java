/*
 * Renders an approval history as a list of steps. Each row shows the approver's avatar or a
 * two-character name badge, the operation label in a color tied to its type, and an optional
 * comment. It also shows attached photos in a four-column nested grid, and either a call button or
 * the operation time. Tapping a photo opens ImagePagerSealBaoActivity over that row's photo list.
 * Tapping the call button shows a shared dialog whose OK button opens the phone dialer.
 */
package com.example.xixinaccount.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.myenum.OperationButtonEnum;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.TopRadiusShapes;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ApproveProcessAdapter extends BaseRecyclerAdapter<FinanceInfoProcessBaseBean.ApproveContentsBean>{
    /**
     * Same list instance handed to the base adapter; convert reads only its size, to tell whether
     * the row being bound is the last one.
     */
    List<FinanceInfoProcessBaseBean.ApproveContentsBean> approveContents = null;
    /**
     * Replaced by convert whenever a row with image files binds; each row's PhotoAdapter is given
     * whatever list this field holds at that moment.
     */
    private ArrayList<String> imagePaths;
    ImageLoader imageLoader;
    /**
     * One dialog for the whole adapter, built once with the activity's inflater; each call-button
     * tap rewrites its message and listeners, so it always reflects the row tapped last.
     */
    IosDialog actionDialog;
    public ApproveProcessAdapter(Context context, List<FinanceInfoProcessBaseBean.ApproveContentsBean> beanList,Activity activity) {
        super(context, R.layout.item_new_seal_schdule, beanList);

        this.approveContents = beanList;
        imagePaths = new ArrayList<>();


        actionDialog = new IosDialog(context, activity.getLayoutInflater());

    }

    @Override
    protected void convert(ViewHolder holder, final FinanceInfoProcessBaseBean.ApproveContentsBean approveContentsBean, int position) {
        CircleImageView circleImageView = (CircleImageView)holder.getView(R.id.img_touxiang);
        RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.recycle_photos);


        // Image files arrive as one comma-separated string; for example "a.jpg,b.jpg" splits into
        // two paths, and the photo section is made visible.
        if (!TextUtils.isEmpty(approveContentsBean.getImageFiles())){
            String[] strings = approveContentsBean.getImageFiles().split(",");
            imagePaths = toStringList(strings);
            holder.setVisibility(R.id.layout_coment_pic,View.VISIBLE);
        }else {
            holder.setVisibility(R.id.layout_coment_pic,View.GONE);
        }

        //设置审批文字颜色
        if (approveContentsBean.getfOperateType() == null ){
            // With no operation type the label falls back to the fixed _ffc107 color resource;
            // otherwise OperationButtonEnum maps the type code to a color.
            holder.setTextColor(R.id.tv_approve_type, R.color._ffc107);
        }else {
            holder.setTextColor(R.id.tv_approve_type, OperationButtonEnum.getTextColorByTypeCode(approveContentsBean.getfOperateType()));
        }

        //初始化RecyclerView
        recyclerView.setLayoutManager(new MyGridLayoutManger(mContext,4));
        // A fresh PhotoAdapter is attached on every bind, built over the paths list current at
        // this point.
        recyclerView.setAdapter(new PhotoAdapter(mContext,imagePaths));

        // Only a null picture path selects the text badge; any non-null path, even an empty one,
        // goes to the image loader.
        if (approveContentsBean.getUserPicPath() != null){
            holder.setVisibility(R.id.tv_touxiang,View.GONE);
            holder.setVisibility(R.id.img_touxiang,View.VISIBLE);
            //设置头像
            loadAvatar(circleImageView,approveContentsBean.getUserPicPath());
        }else {
            //设置默认头像和背景
            holder.setVisibility(R.id.tv_touxiang,View.VISIBLE);
            holder.setVisibility(R.id.img_touxiang,View.GONE);
            if (!TextUtils.isEmpty(approveContentsBean.getUserName())){
                // The badge shows the whole name when it is shorter than two characters, otherwise
                // its last two; for "ABCD" that is substring(2, 4), giving "CD". An empty or null
                // name leaves the badge text as it was.
                if(approveContentsBean.getUserName().length()<2){
                    holder.setText(R.id.tv_touxiang, approveContentsBean.getUserName());
                }else {
                    holder.setText(R.id.tv_touxiang, approveContentsBean.getUserName().substring(approveContentsBean.getUserName().length()-2,approveContentsBean.getUserName().length()));
                }
            }
            // The badge background color is picked from the row position by TopRadiusShapes.
            holder.setBackground(R.id.tv_touxiang, TopRadiusShapes.getColorDrawable(position));

        }

        if (approveContentsBean.getUserName() != null){
            holder.setText(R.id.tv_person, approveContentsBean.getUserName());

        }

        if (approveContentsBean.getOperateDes() != null){
            // When present, the operation description replaces the label text; its color was
            // already set above.
            holder.setText(R.id.tv_approve_type, approveContentsBean.getOperateDes());
        }

        if (approveContentsBean.getContent() != null){
            holder.setVisibility(R.id.layout_content,View.VISIBLE);
            String com = approveContentsBean.getContent();
            holder.setText(R.id.tv_content, com);
        }else {
            holder.setVisibility(R.id.layout_content,View.GONE);
        }

        // INVISIBLE rather than GONE hides layout_point on the last row while keeping its space;
        // every other row shows it.
        if (position == approveContents.size()-1){
            holder.setVisibility(R.id.layout_point,View.INVISIBLE);
        }else {
            holder.setVisibility(R.id.layout_point,View.VISIBLE);
        }

        // A mobile number switches the row to the call icon and hides the time, so a row never
        // shows both.
        if (approveContentsBean.getMobile() != null){
            holder.setVisibility(R.id.image_tel,View.VISIBLE);
            holder.setVisibility(R.id.layout_time,View.GONE);

        }else {
            holder.setVisibility(R.id.image_tel,View.GONE);

            if (approveContentsBean.getOperateTime() != null){
                holder.setVisibility(R.id.layout_time,View.VISIBLE);
                String time = approveContentsBean.getOperateTime();
                // Drops the first five and the last three characters; for a value shaped
                // yyyy-MM-dd HH:mm:ss this leaves MM-dd HH:mm. The string needs at least eight
                // characters for substring to succeed.
                holder.setText(R.id.tv_time, time.substring(5,time.length()-3));
            }else {
                holder.setVisibility(R.id.layout_time,View.GONE);
            }
        }
        // The listener is reattached on each bind and reads the mobile from the bean captured for
        // this row; the icon is visible only when that mobile is non-null.
        holder.setOnClickListener(R.id.image_tel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.setTitle("");
                actionDialog.setMessage(approveContentsBean.getMobile());
                actionDialog.setCancelVisible(true);
                actionDialog.setCancelText("取消");
                actionDialog.setOkText("呼叫");

                // The dialog is dismissed first, then the dialer is opened for this row's number.
                actionDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionDialog.dismiss();
                        dialPhone(approveContentsBean.getMobile());
                    }
                });
                actionDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionDialog.dismiss();
                    }
                });
                actionDialog.show();
            }
        });
    }
    /**
     * Copies the split parts in order into a new mutable list; an empty array gives an empty list.
     */
    public ArrayList<String> toStringList(String[] strings){
        ArrayList<String> stringList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            stringList.add(strings[i]);

        }
        return stringList;
    }
    public void loadAvatar(CircleImageView view,String headPath){
        // Shows ic_loginhead while loading, for an empty URI and on failure. It caches in memory
        // and on disk and decodes as RGB_565, two bytes per pixel with no alpha channel.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead) // resource
                // or
                // drawable
                .showImageForEmptyUri(R.mipmap.ic_loginhead) // resource or
                // drawable
                .showImageOnFail(R.mipmap.ic_loginhead) // resource or
                // drawable
                .cacheInMemory(true)

                .cacheOnDisk(true)

                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The shared ImageLoader singleton is initialized with the default configuration before
        // each display call.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
        // The image URL is ehViewFileUrl, then the path, then the user's token as a query
        // parameter.
        imageLoader.displayImage(AppConfig.ehViewFileUrl+headPath+"?token="+ UserPrefs2.getInstance(mContext).getToken(),view,options);
    }
    /**
     * Nested adapter for one row's photo grid; it keeps the list reference it is given and opens
     * the pager over that same list on tap.
     */
    class PhotoAdapter extends RecyclerView.Adapter{
        private Context context;
        ArrayList<String> photoPaths;
        public PhotoAdapter(Context context,ArrayList<String> paths){
            photoPaths = paths;
            this.context = context;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindPhoto(((PhotoViewHolder) holder), position);

        }
        public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
            return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seal_file, parent, false));
        }
        public void bindPhoto(PhotoViewHolder holder,int position){
            // Position indexes directly into photoPaths, and the path is handed to ImageLoadUtil
            // unchanged.
            String photoPath = photoPaths.get(position);
            ImageLoadUtil.loadImage(context, photoPath,holder.imageView);
        }
        @Override
        public int getItemCount() {
            return photoPaths.size() == 0 || photoPaths == null ? 0 : photoPaths.size();
        }
        class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView imageView;
            public PhotoViewHolder(final View itemView) {
                super(itemView);
                imageView = (ImageView)itemView.findViewById(R.id.img_apply_photo);
                // The whole item view is the click target, with the holder itself as the listener.
                itemView.setOnClickListener(this);

            }
            @Override
            public void onClick(View v) {
                // getPosition gives this holder's place in the grid, used as the pager's starting
                // index within this row's paths.
                openImagePager(getPosition(),photoPaths);

            }
        }
    }
    //点击事件
    protected void openImagePager(int position,ArrayList<String> imageUrls) {

        // Sends the full path list and the starting index under the extras image_urls and
        // image_index.
        Intent intent = new Intent(mContext, ImagePagerSealBaoActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }
    /**
     * 打开拨号界面
     * @param phoneNum 电话号码
     */
    public void dialPhone(String phoneNum) {
        Intent intent = new Intent();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; the user still
        // has to place the call.
        intent.setAction(Intent.ACTION_DIAL);
        // NEW_TASK lets this start even if mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phoneNum));
        mContext.startActivity(intent);
    }
}
