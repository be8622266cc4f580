/*
 * Shows the audit steps of a seal application as a ListView timeline, one row per
 * TaskAuditarListBean. Each row carries an avatar or name initials, a status label, an optional
 * comment with cc names, and attached pictures. setItems stores a copy of the list. getView binds
 * each row and turns the comma-separated files field into image URLs through parseImageUrls and
 * decodeBase64, then hands them to the inner PhotoAdapter grid. Tapping a picture opens
 * ImagePagerActivity at that index. The phone icon fills the shared callDialog, and confirming it
 * makes dial open the dialer.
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
import android.view.View.OnClickListener;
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
import com.example.yumingoffice.baen.SealApplyDetailData.TaskAuditarListBean;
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

public class AuditorAdapter extends BaseAdapter {
	
	Context context;
	/**
	 * Shallow copy of the list given to setItems; it stays null until then, which getCount treats
	 * as zero rows.
	 */
	private List<TaskAuditarListBean> items;
	private String applyId;
	private String applyTitle;
	ImageLoader imageLoader;
	/**
	 * One dialog shared by all rows; each phone click rewrites its message and listeners before
	 * showing it, so it reflects the row last tapped.
	 */
	IosDialog callDialog ;
	/**
	 * Holds the URL list of the row most recently bound with files; getView replaces it per row
	 * and passes it to that row's PhotoAdapter.
	 */
	private ArrayList<String> imageUrls;
	/**
	 * Only the activity's layout inflater is taken from activity, to build callDialog.
	 */
	public AuditorAdapter(Context context,String id,SealApplyActivity activity, String applyTitle) {
		this.context = context;
		this.applyId = id;		
		this.applyTitle = applyTitle;	
		callDialog = new IosDialog(context,activity.getLayoutInflater());
		this.imageUrls = new ArrayList<String>();
	} 
	
	/**
	 * Loads a user picture into the round avatar, showing ic_loginhead while loading, on failure
	 * or for an empty URI, and caching in memory and on disk as RGB_565. The URL is
	 * AppConfig.ehViewFileUrl, then pic, then a token query parameter from UserPrefs2.
	 */
	public void loadAvatar(CircleImageView imageView, String pic) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.ic_loginhead)
				.showImageForEmptyUri(R.mipmap.ic_loginhead)
				.showImageOnFail(R.mipmap.ic_loginhead).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		imageLoader = ImageLoader.getInstance();
		// 2.创建ImageLoaderConfiguration
		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(context);
		// 3.把配置好的config初始化imageLoader
		imageLoader.init(config);
		imageLoader.displayImage(
				AppConfig.ehViewFileUrl+pic + "?token="
						+ UserPrefs2.getInstance(context).getToken(),
				imageView, options);
	}
	
	/**
	 * A null list is ignored and the current rows stay. Otherwise the list is cloned, so later
	 * adds or removes in the caller's list do not change the rows, though the beans are shared.
	 * The view is then refreshed.
	 */
	public void setItems(ArrayList<TaskAuditarListBean> items){
		if(items!= null){
			this.items = (ArrayList<TaskAuditarListBean>)items.clone();
			notifyDataSetChanged();
		}
		
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ItemViewHolder holder;
		// A recycled row already carries its ItemViewHolder as its tag, so the findViewById
		// lookups run only when a new row is inflated.
		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_new_seal_schdule,
					null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_touxiang);
			holder.personName = (TextView) convertView.findViewById(R.id.tv_person);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.approveType = (TextView) convertView.findViewById(R.id.tv_approve_type);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.timeLayout=(LinearLayout) convertView.findViewById(R.id.layout_time);
			holder.contentLayout=(LinearLayout)convertView.findViewById(R.id.layout_content);
			holder.picLayout=(RelativeLayout)convertView.findViewById(R.id.layout_coment_pic);
			holder.pointLayout=(LinearLayout) convertView.findViewById(R.id.layout_point);
			holder.photoList = (RecyclerView) convertView.findViewById(R.id.recycle_photos);
			holder.avatarText=(TextView) convertView.findViewById(R.id.tv_touxiang);
			holder.telButton=(ImageView) convertView.findViewById(R.id.image_tel);
			
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		TaskAuditarListBean sealEmpData = items.get(position);
		//判断评论中是否有图片--如果有再根据图片数量布局
		if(TextUtils.isEmpty(sealEmpData.getFiles())){
			holder.picLayout.setVisibility(View.GONE);
		}else{
			String[] arr=sealEmpData.getFiles().split(",");	
			imageUrls=parseImageUrls(arr);
			holder.picLayout.setVisibility(View.VISIBLE);
		}
		// A four-column layout manager and a new PhotoAdapter are attached on every bind, so a
		// recycled row's grid shows this row's pictures.
		holder.photoList.setLayoutManager(new MyGridLayoutManger(context, 4));
		holder.photoList.setAdapter(new PhotoAdapter(context,imageUrls));
		//设置图像
		if(sealEmpData.getUserPic()!=null){
			holder.avatarText.setVisibility(View.GONE);
			holder.avatar.setVisibility(View.VISIBLE);
			loadAvatar(holder.avatar, sealEmpData.getUserPic());
		}else{
			holder.avatarText.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.GONE);
			// 拿到用户姓名的后两位作为头像
			if (TextUtils.isEmpty(sealEmpData.getUserName())) {
			} else {
				if (sealEmpData.getUserName().length() < 2) {
					holder.avatarText.setText(sealEmpData.getUserName());
				} else {
					holder.avatarText.setText(sealEmpData
							.getUserName()
							.substring(
									sealEmpData.getUserName()
											.length() - 2,
									sealEmpData.getUserName()
											.length()));
				}
			}
			holder.avatarText.setBackgroundResource(TopRadiusShapes.getColorDrawable(position));
		}
		
		
		//显示@某人
		if(TextUtils.isEmpty(sealEmpData.getFlowComment())){
			
			// With no comment, the content row appears only if there are cc names, shown as
			// @names.
			if(TextUtils.isEmpty(sealEmpData.getCcUserNames())){
				holder.contentLayout.setVisibility(View.GONE);
			}else{
				holder.contentLayout.setVisibility(View.VISIBLE);
				holder.content.setText("@"+sealEmpData.getCcUserNames());
			}
		} else{
			// With a comment, the content row is always shown: "@names,comment" when cc names
			// exist, else the comment alone.
			holder.contentLayout.setVisibility(View.VISIBLE);
			if(TextUtils.isEmpty(sealEmpData.getCcUserNames())){
				holder.content.setText(sealEmpData.getFlowComment());
			}else{
				holder.content.setText("@"+sealEmpData.getCcUserNames()+","+sealEmpData.getFlowComment());
				
			}
		}	
		// The label reads 我 when isSelf is "1" and the user name otherwise; a null name leaves the
		// label unchanged.
		if (sealEmpData.getUserName() != null) {
			if ("1".equals(sealEmpData.getIsSelf())) {
				holder.personName.setText("我");
			} else {
				holder.personName.setText(sealEmpData.getUserName());
			}
		}
		// The time drops the first five and last three characters of addTime; a 19-character value
		// keeps characters 5 through 15. addTime must be at least eight characters long, or
		// substring throws.
		if (sealEmpData.getAddTime() != null) {
			holder.time.setText(sealEmpData.getAddTime().substring(5,
					sealEmpData.getAddTime().length() - 3));
		}
		// The state code sets the status text and color and which extra views show. The phone
		// button shows only for "13". The time row shows for "14", "15" and "5". State "5" shows
		// no status label.
		if("12".equals(sealEmpData.getState())){
			holder.telButton.setVisibility(View.GONE);
			holder.timeLayout.setVisibility(View.GONE);
			holder.approveType.setVisibility(View.VISIBLE);
			holder.approveType.setText("待审核");
			holder.approveType.setTextColor(context.getResources().getColor(R.color._9e9e9e));
		}
		else if("13".equals(sealEmpData.getState())){
			holder.timeLayout.setVisibility(View.GONE);
			holder.telButton.setVisibility(View.VISIBLE);
			holder.approveType.setVisibility(View.VISIBLE);
			holder.approveType.setText("审核中");
			holder.approveType.setTextColor(context.getResources().getColor(R.color._ffc107));
		}
		else if("14".equals(sealEmpData.getState())){
			holder.timeLayout.setVisibility(View.VISIBLE);
			holder.telButton.setVisibility(View.GONE);
			holder.approveType.setVisibility(View.VISIBLE);
			holder.approveType.setText("审核通过");
			holder.approveType.setTextColor(context.getResources().getColor(R.color._6ac66f));
		}
		else if("15".equals(sealEmpData.getState())){
			holder.timeLayout.setVisibility(View.VISIBLE);
			holder.telButton.setVisibility(View.GONE);
			holder.approveType.setVisibility(View.VISIBLE);
			holder.approveType.setText("审核拒绝");
			holder.approveType.setTextColor(context.getResources().getColor(R.color._f44336));
		}
		else if("5".equals(sealEmpData.getState())){
			holder.timeLayout.setVisibility(View.VISIBLE);
			holder.telButton.setVisibility(View.GONE);
			holder.approveType.setVisibility(View.GONE);
		}
		
		//最后一项不显示连接线
		if(position==items.size()-1){
			holder.pointLayout.setVisibility(View.INVISIBLE);
		}else{
			holder.pointLayout.setVisibility(View.VISIBLE);
		}
		
		//点击电话
		holder.telButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				callDialog.setTitle("");
				callDialog.setMessage(items.get(position).getMobile());
				callDialog.setCancelVisible(true);
				callDialog.setCancelText("取消");
				callDialog.setOkText("呼叫");
				callDialog.setOkListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						callDialog.dismiss();
						dial(items.get(position).getMobile());
					}
				});
				callDialog.setCancelListener(new OnClickListener() {
					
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
	 * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
	 * FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
	 */
	public void dial(String mobile) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse("tel:" + mobile));
		context.startActivity(intent);
	}
	/**
	 * Shows one attachment thumbnail with placeholder while loading or on failure, place_broken
	 * for an empty URI, and IN_SAMPLE_INT scaling to decode smaller bitmaps. fileName is already a
	 * full URL built by parseImageUrls.
	 */
	public void loadImage(ImageView imageView, String fileName){
			DisplayImageOptions options = new DisplayImageOptions.Builder()  
		    .showImageOnLoading(R.mipmap.placeholder)
		    .showImageForEmptyUri(R.mipmap.place_broken)
		    .showImageOnFail(R.mipmap.placeholder)
		    .cacheInMemory(true)
		    .cacheOnDisk(true)
		    .bitmapConfig(Bitmap.Config.RGB_565)
		    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		    .build();
			imageLoader = ImageLoader.getInstance();
			  //2.创建ImageLoaderConfiguration  
			  ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);          //3.把配置好的config初始化imageLoader  
			  imageLoader.init(config);
			  
			  imageLoader.displayImage(fileName, imageView, options);
	}
	
	/**
	 * The part of each entry before its first slash is Base64-decoded into a file name. The entry
	 * is kept only when the text after the name's first dot is JPG, PNG or JPEG in any case. For
	 * example, photo.PNG is kept, while report.pdf and a.b.png are dropped, since their second
	 * parts are pdf and b. A kept entry becomes base URL plus the whole raw entry plus the token.
	 */
	public ArrayList<String> parseImageUrls(String[] arr){
		ArrayList<String> imgUrls=new ArrayList<String>();
		if(arr.length!=0){
			for(int i=0;i<arr.length;i++){
				String[] imgUrl=arr[i].split("/");
				String imgName=null;
				if(imgUrl.length>0){
					imgName = decodeBase64(imgUrl[0]);
				}else{
					imgName = decodeBase64(arr[i]);
				}
				// A null result from a failed decode, or an empty name, skips the entry.
				if(imgName!=null&&!"".equals(imgName)){					
					//通过文件名 判断文件是否是图片
					String[] picType=imgName.split("\\.");
					if(picType.length>1&&(picType[1].toUpperCase().equals("JPG")||picType[1].toUpperCase().equals("PNG")||picType[1].toUpperCase().equals("JPEG"))){
						String imgNmae=AppConfig.ehViewFileUrl+arr[i]+"?token="+UserPrefs2.getInstance(context).getToken();
						imgUrls.add(imgNmae);
					}
					
				}
				
			}
		}		
		return imgUrls;
	}
	
	/**
	 * Returns null for null input or when Base64.decode rejects the text, because any exception is
	 * caught. The decoded bytes become a String in the platform default charset.
	 */
	public static String decodeBase64(String input) {
	    String result = null;
	    if (input != null) {
	        try {
	            byte[] fromBase64 = Base64.decode(input, 8);
	            result = new String(fromBase64);
	        } catch (Exception ex) {

	        }
	    }
	    return result;
	}
	
	/**
	 * Passes the whole URL list and the tapped index to ImagePagerActivity as the extras
	 * image_urls and image_index.
	 */
	protected void openImagePager(int position,ArrayList<String> imageUrls) {

		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putExtra("image_urls", imageUrls);
		intent.putExtra("image_index", position);
		context.startActivity(intent);

	}
	
	/**
	 * Binds one row's picture URLs into the grid; each item inflates item_seal_file and loads its
	 * URL through the outer loadImage.
	 */
	class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
		
		private Context context;
		ArrayList<String> photoUrls;
		public PhotoAdapter(Context context, ArrayList<String> fileNames){
			photoUrls=fileNames;
			this.context = context;
		}

		@Override
		public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int i) {
			return createPhotoHolder(parent, i);
		}

		public PhotoViewHolder createPhotoHolder(ViewGroup parent, int i) {
			return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seal_file, parent, false));
		}

		@Override
		public void onBindViewHolder(PhotoViewHolder photoHolder, int position) {
			bindPhotoHolder(photoHolder, position);
		}

		public void bindPhotoHolder(PhotoViewHolder holder, int position) {
			loadImage(holder.photo, photoUrls.get(position));
		}

		@Override
		public int getItemCount() {
			return photoUrls.size() == 0 || photoUrls == null ? 0 : photoUrls.size();
		}
		
		
		
		/**
		 * Each thumbnail listens for its own clicks and opens the pager at its position within
		 * this row's photoUrls.
		 */
		class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

			ImageView photo;

			public PhotoViewHolder(View itemView) {
				super(itemView);
				photo = (ImageView) itemView.findViewById(R.id.img_apply_photo);
				itemView.setOnClickListener(this);
			}

			@Override
			public void onClick(View view) {
				openImagePager(getPosition(), photoUrls);
			}

		}
	}
}

/**
 * Caches a row's child views so getView finds them once per inflated row and reuses them on
 * recycled rows.
 */
class ItemViewHolder {
	TextView personName,avatarText;
	CircleImageView avatar;
	TextView approveType;
	TextView content;
	TextView time;
	RecyclerView photoList ;
	LinearLayout pointLayout,timeLayout,contentLayout;
	RelativeLayout picLayout;
	ImageView telButton;
}
