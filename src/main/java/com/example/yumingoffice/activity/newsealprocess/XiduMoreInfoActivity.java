/*
 * Lists the files passed in the launching intent under "infos", showing a network thumbnail for
 * image rows and a type icon for PDF, Word and Excel rows. init first builds a list of full-size
 * image URLs from those files, then attaches the adapter and a row click listener. Tapping an
 * image row opens ImagePagerActivity at that image's index in the URL list. Tapping a PDF, Word or
 * Excel row hands its path to DownloadPdf with a type tag and the shared loading dialog. The file
 * list and the URL list are shared between init, the click listener and the adapter, so both must
 * be filled before the adapter is attached.
 */
package com.example.yumingoffice.activity.newsealprocess;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.baen.XiduApplyInfoData;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class XiduMoreInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Dialog loadingDialog;
    /**
     * Holds the files from the intent and is never null after init. The adapter and the click
     * listener both index into this same list, so adapter positions equal list indices.
     */
    private ArrayList<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean> fileList;
    private FileAdapter adapter;
    /**
     * Holds URLs for image-type files only, in list order, and a null file type counts as an image
     * here. Its indices differ from fileList positions whenever documents are mixed in.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();          //大图列表
    /**
     * Reassigned on every loadImage call.
     */
    private ImageLoader imageLoader;     //图片加载器


    @Override
    public int getLayoutId() {
        return R.layout.activity_xidu_more_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("文件列表");
        // This is an unchecked cast of the serialized extra. When the extra is absent it yields
        // null, which is replaced by an empty list just below.
        fileList=(ArrayList<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean>) getIntent().getSerializableExtra("infos");
        // The dialog is created once and passed to every download call from the click listener.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        if (fileList==null){
            fileList=new ArrayList<>();
        }
        String bmp_suffix1 = "bmp";
        String bmp_suffix2 = "jpeg";
        String bmp_suffix3 = "jpg";
        String bmp_suffix4 = "png";
        // The same image test is repeated in the click listener; the two checks must stay
        // identical, or a tapped image may not be found in imageUrls.
        for (XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean bean : fileList) {
            if (bmp_suffix1.equals(bean.getFileType()) || bmp_suffix2.equals(bean.getFileType())
                    || bmp_suffix3.equals(bean.getFileType()) || bmp_suffix4.equals(bean.getFileType()) || bean.getFileType() == null) {
                // 加载大图列表的路径
                String imgUrl = AppConfig.ehViewFileUrl + bean.getFilePath() + "?token=" + UserPrefs2.getInstance(this).getToken();
                imageUrls.add(imgUrl);
            }
        }

        // The adapter gets the same list instance that the click listener reads, so position
        // lookups stay aligned.
        adapter=new FileAdapter(mActivity,fileList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean flowApplyFilesBean=fileList.get(position);
                String fileName = flowApplyFilesBean.getFileName();
                String filePath = flowApplyFilesBean.getFilePath();
                // 图片类型打开大图浏览
                if (bmp_suffix1.equals(flowApplyFilesBean.getFileType()) || bmp_suffix2.equals(flowApplyFilesBean.getFileType()) || bmp_suffix3.equals(flowApplyFilesBean.getFileType()) || bmp_suffix4.equals(flowApplyFilesBean.getFileType())||flowApplyFilesBean.getFileType()==null) {
                    // Falls back to 0 when no URL matches.
                    int currentImagePosition = 0;
                    // This maps a list position to a pager index. For example, with files [pdf,
                    // jpg A, png B], imageUrls is [A, B], and tapping position 2 scans until B is
                    // found at index 1. It matches with contains, so the first URL whose text
                    // includes the path wins.
                    for (int i=0;i<imageUrls.size();i++) {
                        String url = imageUrls.get(i);
                        if (url.contains(flowApplyFilesBean.getFilePath())){
                            currentImagePosition = i;
                            break;
                        }
                    }
                    openImagePager(currentImagePosition, imageUrls);
                } else {
                    // Any other type, such as "txt", does nothing on tap.
                    if ("pdf".equals(flowApplyFilesBean.getFileType())){
                        //下载pdf
                        DownloadPdf.sealFiledown(filePath, fileName, loadingDialog, XiduMoreInfoActivity.this, "pdf");
                    }else if ("doc".equals(flowApplyFilesBean.getFileType())||"docx".equals(flowApplyFilesBean.getFileType())){
                        //下载word
                        DownloadPdf.sealFiledown(filePath, fileName, loadingDialog, XiduMoreInfoActivity.this, "doc");
                    }else if ("xls".equals(flowApplyFilesBean.getFileType()) || "xlsx".equals(flowApplyFilesBean.getFileType())){
                        //下载excel
                        DownloadPdf.sealFiledown(filePath, fileName, loadingDialog, XiduMoreInfoActivity.this, "xls");
                    }

                }
            }
        });
    }
    @Override
    public View getReplaceView() {
        return recyclerView;
    }
    /**
     * Passes the whole URL list and the starting index as the extras "image_urls" and
     * "image_index".
     */
    protected void openImagePager(int position, ArrayList<String> imgList) {
        Intent intent = new Intent(this,ImagePagerActivity.class);
        intent.putExtra("image_urls", imgList);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
    /**
     * Fills each row of item_seal_file_big by file type. Every branch sets the visibility of both
     * the icon and the thumbnail, because recycled rows would otherwise keep the previous row's
     * state.
     */
    private class FileAdapter extends BaseRecyclerAdapter<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean> {
        public FileAdapter(Context context, List<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean> datas){
            super(context,R.layout.item_seal_file_big,datas);
        }
        @Override
        public void convert(ViewHolder holder, XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean item, int position) {
            String bmp_suffix1 = "bmp";
            String bmp_suffix2 = "jpeg";
            String bmp_suffix3 = "jpg";
            String bmp_suffix4 = "png";
            // Unlike init, this check excludes a null type, so null-typed files get the icon
            // branch below while still opening the image pager when tapped.
            if (bmp_suffix1.equals(item.getFileType()) || bmp_suffix2.equals(item.getFileType()) || bmp_suffix3.equals(item.getFileType()) || bmp_suffix4.equals(item.getFileType())) {
                holder.setImageResource(R.id.iv_file_type,R.mipmap.icon_picture);
                // 判断文件类型，显示图标
                holder.setVisibility(R.id.iv_file_type, View.GONE);
                holder.setVisibility(R.id.iv_file_pic, View.VISIBLE);
                // 加载网络图片
                ImageView file_pic = (ImageView) holder.getView(R.id.iv_file_pic);
                // 加载大图列表的路径
                String imgUrl = AppConfig.ehViewFileUrl + item.getFilePath() + "?token=" + UserPrefs2.getInstance(mActivity).getToken();
                // Loads the thumbnail from the same tokenized URL that the pager uses for this
                // file.
                loadImage(file_pic, imgUrl);
                holder.setText(R.id.tv_file_type,"图片"+"-"+item.getFileSize());
            }else{
                // A null type shows the picture icon with an unknown size and loads no thumbnail.
                if (item.getFileType()==null){
                    // 判断文件类型，显示图标
                    holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisibility(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type,R.mipmap.icon_picture);
                    holder.setText(R.id.tv_file_type,"图片"+"-"+"未知大小");
                }else if ("pdf".equals(item.getFileType())){
                    // 判断文件类型，显示图标
                    holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisibility(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type,R.mipmap.icon_pdf);
                    holder.setText(R.id.tv_file_type,"PDF"+"-"+item.getFileSize());
                }else if ("doc".equals(item.getFileType())||"docx".equals(item.getFileType())){
                    // 判断文件类型，显示图标
                    holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisibility(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type,R.mipmap.icon_word);
                    holder.setText(R.id.tv_file_type,"word"+"-"+item.getFileSize());
                }else if ("xls".equals(item.getFileType()) || "xlsx".equals(item.getFileType())){
                    // 判断文件类型，显示图标
                    holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisibility(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type,R.mipmap.icon_excel);
                    holder.setText(R.id.tv_file_type,"excel"+"-"+item.getFileSize());
                }else{
                    // Any unrecognized non-null type is still loaded as a network thumbnail,
                    // labelled as unknown with an unknown size.
                    holder.setVisibility(R.id.iv_file_type, View.GONE);
                    holder.setVisibility(R.id.iv_file_pic, View.VISIBLE);
                    // 判断文件类型，显示图标
                    holder.setImageResource(R.id.iv_file_type,R.mipmap.icon_picture);
                    // 加载网络图片
                    ImageView file_pic = (ImageView) holder.getView(R.id.iv_file_pic);
                    // 加载大图列表的路径
                    String imgUrl = AppConfig.ehViewFileUrl + item.getFilePath() + "?token=" + UserPrefs2.getInstance(mActivity).getToken();
                    loadImage(file_pic, imgUrl);
                    holder.setText(R.id.tv_file_type,"未知"+"-"+"未知大小");
                }

            }

            // 显示文件名称
            if (item.getFileName() != null) {
                holder.setText(R.id.tv_file_name, item.getFileName());
            } else {
                holder.setText(R.id.tv_file_name, "未知文件");
            }
        }
    }

    /**
     * Only the back image is wired here, and it closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Shows a placeholder while loading and on failure, and a broken-image mark for an empty URL.
     * Results are cached in memory and on disk. RGB_565 uses 2 bytes per pixel instead of 4, and
     * IN_SAMPLE_INT downsamples by an integer factor to fit the view.
     */
    public void loadImage(ImageView imageView, String imgUrl) {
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
        // 初始化ImageLoader
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // The load is asynchronous and tied to this ImageView, so a recycled row shows the image
        // requested last.
        imageLoader.displayImage(imgUrl, imageView, options);
    }
}
