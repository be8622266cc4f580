/*
 * Drives a ListView of contract signing steps. Each row shows the handler's avatar or name
 * initials, name, company, state, a reformatted time, optional remark text with copied-user names,
 * and an optional grid of comment pictures. Callers supply a Handler at construction and data
 * through setProcessList. Tapping a row's progress area posts a message with that row's index to
 * the Handler. Comment pictures go through the nested ImagePreviewAdapter, whose cell tap opens
 * ImagePagerSealBaoActivity at the tapped picture.
 */
package com.example.xixincontract.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.bean.ContractSignDetailBean.ProcessListBean;
import com.example.xixincontract.bean.ImageBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.TopRadiusShapes;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.gj.base.lib.util.CollectionUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProcessListAdapter extends BaseAdapter {
	/**
	 * Holds the loader singleton taken on the latest loadImage call.
	 */
	ImageLoader imageLoader;
	/**
	 * Used to inflate rows, load images, read preferences and start the preview activity.
	 */
	Context context;
	/**显示图片的url数组*/
	private ArrayList<String> imageUrls;
	/**显示图片的source数组*/
	private ArrayList<String> imageSources;
	/**
	 * Shallow copy of the caller's list, so adding or removing items there does not reach the
	 * adapter until setProcessList runs again. Stays null until the first non-null list arrives.
	 */
	private List<ProcessListBean> processList;
	/**
	 * Receives what=1 messages from progress-area taps; set only in the constructor.
	 */
	private Handler handler=null;
	public ProcessListAdapter(Context context,Handler handler){
		this.context=context;
		imageUrls=new ArrayList<String>();
		imageSources = new ArrayList<String>();
		this.handler=handler;
	}

	/**
	 * A null list is ignored and the current rows stay on screen. Otherwise the copy replaces the
	 * data and the ListView is told to redraw.
	 */
	public void setProcessList(ArrayList<ProcessListBean> list){
		if (list != null) {
			this.processList = (ArrayList<ProcessListBean>) list.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Reports zero before any list is set, so the ListView requests no rows.
		return processList == null ? 0 : processList.size();
	}

	@Override
	public Object getItem(int position) {
		return processList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ProcessViewHolder holder=null;
		// A new row is inflated and its child views looked up once. A recycled row reuses the
		// holder stored in its tag, which avoids repeated findViewById calls.
		if(convertView == null){
			holder = new ProcessViewHolder();
			convertView= LayoutInflater.from(context).inflate(R.layout.contract_sign_task_item, null);
			holder.userNameText=(TextView) convertView.findViewById(R.id.tv_username);
			holder.avatar=(CircleImageView) convertView.findViewById(R.id.img_touxiang);
			holder.timeText=(TextView) convertView.findViewById(R.id.tv_time);
			holder.imageNameText=(TextView) convertView.findViewById(R.id.tv_imgname);
			holder.stateText=(TextView) convertView.findViewById(R.id.tv_state);
			holder.companyText=(TextView) convertView.findViewById(R.id.tv_gongs);
			holder.itemView = convertView.findViewById(R.id.rv_line);
			holder.companyLayout = (LinearLayout) convertView.findViewById(R.id.ly_company_name);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
			holder.picContentLayout = (LinearLayout) convertView.findViewById(R.id.layout_pic_content);
			holder.progressLayout = (LinearLayout) convertView.findViewById(R.id.ly_progress);
			holder.progressUserCountText = (TextView) convertView.findViewById(R.id.tv_progress_usercount);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.layout_content);
			holder.photosRecycler = (RecyclerView) convertView.findViewById(R.id.recycle_photos);
			holder.commentPicLayout = (RelativeLayout) convertView.findViewById(R.id.layout_coment_pic);
			convertView.setTag(holder);
		}else{
			holder = (ProcessViewHolder) convertView.getTag();
		}

		// The connecting line is made INVISIBLE, keeping its space, on the last row and on a
		// single-row list. With three steps, rows 0 and 1 show it and row 2 hides it.
		if (processList.size() >= 2) {
			if (position == (processList.size() - 1)) {
				holder.itemView.setVisibility(View.INVISIBLE);
			} else {
				holder.itemView.setVisibility(View.VISIBLE);
			}
		}else{
			holder.itemView.setVisibility(View.INVISIBLE);
		}

		final ProcessListBean bean = processList.get(position);
		// Paths and sources are copied pairwise from the step's comment images into new lists.
		// These replace the adapter-wide fields, and the nested grid below reads those fields.
		if (CollectionUtil.isNotEmpty(bean.getCommentImgList())) {
			ArrayList<String> temp_views=new ArrayList<>();
			ArrayList<String> temp_sources=new ArrayList<>();
			holder.commentPicLayout.setVisibility(View.VISIBLE);
			for(ImageBean b:bean.getCommentImgList()){
				String url=b.getImagePath();
				String source=b.getImagePathSource();
				temp_views.add(url);
				temp_sources.add(source);
			}
			imageUrls=temp_views;
			imageSources = temp_sources;
		}else{
			holder.commentPicLayout.setVisibility(View.GONE);
		}
		// Every bind sets a fresh four-column grid manager and a new preview adapter on the row's
		// picture list.
		holder.photosRecycler.setLayoutManager(new MyGridLayoutManger(context,4));
		holder.photosRecycler.setAdapter(new ImagePreviewAdapter(context,imageUrls,imageSources));
		// With a picture path, the initials view is hidden and the avatar is fetched from the
		// server with the session token appended.
		if(bean.getHandleUserPic()!=null){
			holder.imageNameText.setVisibility(View.GONE);
		 	loadImage(holder.avatar,AppConfig.baseUrl+bean.getHandleUserPic()+"?token=" + UserPrefs2.getInstance(context).getToken());
		}else{
		   if (!TextUtils.isEmpty(bean.getHandleUserName())){
		        holder.imageNameText.setVisibility(View.VISIBLE);
				// Names longer than two characters are cut to their last two: "ABCD" shows "CD",
				// while "AB" shows whole. The background drawable is chosen from the row position.
				holder.imageNameText.setText(bean.getHandleUserName().length() <=2 ? bean.getHandleUserName() : bean.getHandleUserName().substring(bean.getHandleUserName().length() - 2));
		    	holder.imageNameText.setBackgroundResource(TopRadiusShapes.getColorDrawable(position));
		  }else{
			   // With neither a picture nor a name, the default head image is shown and the
			   // initials are hidden.
			   holder.imageNameText.setVisibility(View.GONE);
			   holder.avatar.setImageResource(R.mipmap.ic_head_default);
		  }

		}
		// The picture area is shown and the progress area hidden by default; only the handle-type
		// branches below can swap them.
		holder.picContentLayout.setVisibility(View.VISIBLE);
		holder.progressLayout.setVisibility(View.GONE);
		if (bean.getHandleUserName() != null) {

			// For handle type "0" or "2", the company line depends on the handler's entity. A
			// handler in the current user's entity shows it only when that entity id is "-1"; a
			// handler in any other entity always shows it.
			if ("0".equals(bean.getHandleType()) || "2".equals(bean.getHandleType())) {

				if (UserPrefs.getEntId().equals(bean.getHandleUserEntId())) {
					if ("-1".equals(bean.getHandleUserEntId())) {
						holder.companyLayout.setVisibility(View.VISIBLE);
					} else {
						holder.companyLayout.setVisibility(View.GONE);
					}

					holder.userNameText.setText(bean.getHandleUserName());
					// When isNoProcess is false, the picture area is replaced by the progress
					// area, which shows the step's process status text.
					if (!bean.isNoProcess()){
						holder.picContentLayout.setVisibility(View.GONE);
						holder.progressLayout.setVisibility(View.VISIBLE);
						holder.progressUserCountText.setText(bean.getProcessStatus());
					}
				} else {
					holder.userNameText.setText(bean.getHandleUserName());
					holder.companyLayout.setVisibility(View.VISIBLE);
					if (!bean.isNoProcess()){
						holder.picContentLayout.setVisibility(View.GONE);
						holder.progressLayout.setVisibility(View.VISIBLE);
						holder.progressUserCountText.setText(bean.getProcessStatus());
					}
				}

			} else {
				// Other handle types show the name but never the company line.
				holder.userNameText.setText(bean.getHandleUserName());
				holder.companyLayout.setVisibility(View.GONE);

			}

		} else {
			// A step with no handler name blanks the name and hides the company line, whatever its
			// handle type.
			holder.userNameText.setText("");
			holder.companyLayout.setVisibility(View.GONE);
		}



		if (bean.getUpdateTime() != null) {
			holder.timeText.setVisibility(View.VISIBLE);
			// The update time is parsed as year-month-day hour:minute and shown as month/day
			// hour:minute, dropping the year.
			holder.timeText.setText(DateUtils.formatDate("MM/dd HH:mm", DateUtils.parseDate("yyyy-MM-dd HH:mm", bean.getUpdateTime())));
		} else {
			holder.timeText.setVisibility(View.GONE);
			holder.timeText.setText("");
		}


		// Concatenation appends a trailing space and turns a null company or state into the word
		// null.
		holder.companyText.setText(bean.getHandleUserEntName() + " ");
		holder.stateText.setText(bean.getState() + " ");

		// Content combines copied-user names and the remark. Names A with remark ok give "@A,ok";
		// names alone give "@A"; a remark alone gives "ok"; neither hides the content area.
		if (!TextUtils.isEmpty(bean.getRemark())) {
			holder.contentLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(bean.getCcUserNames())) {
				holder.contentText.setText("@" + bean.getCcUserNames() + "," + bean.getRemark());
			} else {
				holder.contentText.setText("" + bean.getRemark());
			}


		} else if (!TextUtils.isEmpty(bean.getCcUserNames())) {
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.contentText.setText("@" + bean.getCcUserNames());
		} else {
			holder.contentLayout.setVisibility(View.GONE);
			holder.contentText.setText("");
		}
		// A new listener is set on each bind, so a recycled row reports its current position. The
		// message carries what=1 and arg1 set to that position.
		holder.progressLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
		});
		return convertView;
	}
	/**
	 * Starts the picture pager with the list under "image_urls" and the starting index under
	 * "image_index". It is called from a cell tap in the nested grid.
	 */
	protected void openImagePreview(int index,ArrayList<String> _imageUrls){
		Intent intent = new Intent(context, ImagePagerSealBaoActivity.class);
		intent.putExtra("image_urls", _imageUrls);
		intent.putExtra("image_index", index);
		context.startActivity(intent);
	}
	/**
	 * Caches a row's child views, found once when the row is inflated.
	 */
	class ProcessViewHolder{
		 View itemView;
		  TextView userNameText;
		  ImageView avatar;
		  TextView timeText;
		  TextView imageNameText;
		  TextView stateText;	
		  TextView companyText;
		  TextView progressUserCountText;
		  LinearLayout companyLayout;

		  LinearLayout progressLayout;
		  TextView contentText;
		  LinearLayout picContentLayout;
		  LinearLayout contentLayout;
		  RelativeLayout commentPicLayout;
		  RecyclerView photosRecycler;

	}

	/**
	 * Displays the image at the given full URL. The default head shows while loading, for an empty
	 * URL and on failure, and bitmaps are decoded as RGB_565 and cached in memory and on disk.
	 */
	public void loadImage(ImageView imageView,String imgName){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.ic_head_default)
				.showImageForEmptyUri(R.mipmap.ic_head_default)
				.showImageOnFail(R.mipmap.ic_head_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		imageLoader.displayImage(imgName, imageView, options);
	}

	/**
	 * Grid adapter for one step's comment pictures. It keeps references to the two lists it was
	 * built with. Later binds assign new lists to the outer fields rather than changing these, so
	 * an existing grid keeps its own pictures.
	 */
	class ImagePreviewAdapter extends RecyclerView.Adapter {

		/**显示图片的url数组*/
		ArrayList<String> imageUrls;
		/**显示图片的source数组*/
		ArrayList<String> imageSources;
		private Context context;
		public ImagePreviewAdapter(Context mContext,ArrayList<String> imgUrls,ArrayList<String> imgSources){
			this.imageUrls=imgUrls;
			this.imageSources = imgSources;
			this.context=mContext;
		}
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createImageHolder(parent , viewType);
		}

		public ImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
			// Inflates item_seal_file without attaching it to the parent, since RecyclerView
			// attaches item views itself.
			return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seal_file, parent , false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindImage((ImageViewHolder) holder , position);
		}

		/**
		 * Thumbnails load from the source list at the given index. That list is filled in step
		 * with the URL list, so index i in both comes from the same image.
		 */
		public void bindImage(ImageViewHolder holder , int position){
			ImageLoadUtil.loadImage(context , imageSources.get(position) , holder.imageView);
		}

		/**
		 * The count follows the URL list, which holds one entry per comment image, the same as the
		 * source list.
		 */
		@Override
		public int getItemCount() {
			return (imageUrls.size() == 0 || imageUrls == null) ? 0 : imageUrls.size();
		}

		/**
		 * Each picture cell handles its own taps.
		 */
		class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
			ImageView imageView;
			public ImageViewHolder(View itemView) {
				super(itemView);
				imageView = (ImageView) itemView.findViewById(R.id.img_apply_photo);
				itemView.setOnClickListener(this);
			}

			@Override
			public void onClick(View v) {
				// An empty source list shows a short toast instead of opening the preview.
				// Otherwise the preview opens at this cell's position with the full source list.
				if (CollectionUtil.isEmpty(imageSources)){
					ToastUtil.getInstance().showShort(ProcessListAdapter.this.context , "暂时无法预览");
				}else{
					openImagePreview(getPosition(),imageSources);
				}
			}
		}
	}
}
