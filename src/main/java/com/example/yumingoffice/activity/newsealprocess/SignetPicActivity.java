/*
 * Lists, one page at a time, the files attached to the record named by the intent's "applyId" and
 * "type" extras, fetched from a signed server request. Each row shows either an image thumbnail or
 * a file-type icon. The base list activity drives loading, paging and the empty and error states
 * through the overridden hooks and its own helpers such as getPageNum and showListDatas. Two lists
 * are shared: listBeans, which is both the adapter's data and what getListDatas returns, and
 * imageUrls, which is rebuilt from listBeans after every successful load. Tapping an image row
 * opens a pager over imageUrls at that row's image. Tapping a pdf or doc row downloads the file
 * through DownloadPdf, which shows loadingDialog.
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

import com.example.sealsignbao.base.BaseActivityList;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.baen.YuminSignetPicData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;
import com.gj.base.lib.adapter.loadmore.CommonLoadMoreAdapter;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class SignetPicActivity extends BaseActivityList {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Both values come straight from the intent and are sent unchanged as the "applyId" and "type"
     * request parameters. Each is null if its extra is missing.
     */
    private String applyId;
    private String fileType;
    private SealFileAdapter adapter;

    private ImageLoader imageLoader;
    /**
     * Holds the full viewing URLs of only the image-like entries in listBeans, in list order.
     * Pager indexes refer to this list, not to adapter positions.
     */
    private ArrayList<String> imageUrls = null;

    /**
     * The adapter is built over this same instance, so whatever the base class adds through
     * getListDatas is what the rows display.
     */
    public List<YuminSignetPicData.ListBean> listBeans = null;
    private String selectedFileName;
    private String selectedFilePath;
    //点击的图片在 imageUrls 中的位置
    private int currentIndex = 0;
    /**
     * Handed to DownloadPdf so the download can show and dismiss it.
     */
    Dialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signet_pic;
    }

    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }

    @Override
    public void _init(Bundle savedInstanceState) {
        tv_title.setText("");
        loadingDialog = DialogUtil.createLoadingDialog(mActivity);
        applyId = getIntent().getStringExtra("applyId");
        fileType = getIntent().getStringExtra("type");
        listBeans = new ArrayList<>();
        imageUrls = new ArrayList<String>();
        adapter = new SealFileAdapter(mActivity, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The load-more wrapper, not the bare adapter, is attached, so the base class can show its
        // footer while it loads further pages.
        recyclerView.setAdapter(adapter.getWrappedAdapter());
        // The loading state is shown before the first request. A successful non-empty load calls
        // restore() to replace it with the list.
        showLoading();
        loadFileList();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<YuminSignetPicData.ListBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The index is counted again on every tap, so it is reset before counting.
                currentIndex = 0;
                selectedFileName = listBeans.get(position).getFileName();
                selectedFilePath = listBeans.get(position).getFilePath();
                // Image-like means bmp, jpeg, jpg or png, or a null file type. This is the same
                // test used to fill imageUrls, so the tapped row has an entry there.
                if("bmp".equals(listBeans.get(position).getFileType())
                        || "jpeg".equals(listBeans.get(position).getFileType())||"jpg".equals(listBeans.get(position).getFileType())
                        ||"png".equals(listBeans.get(position).getFileType())||listBeans.get(position).getFileType()==null){
                    // For example, with listBeans [a.jpg, b.pdf, c.png], tapping c gives imageUrls
                    // [url(a), url(c)]. url(a) does not contain c's path, so the count becomes 1,
                    // then url(c) matches and the loop stops at 1. A null path stops the loop at
                    // once, giving 0.
                    for (String string:imageUrls) {
                        if (listBeans.get(position).getFilePath() == null||string.contains(listBeans.get(position).getFilePath())) {
                            break;
                        }
                        currentIndex ++ ;
                    }
                    openImagePager(currentIndex, imageUrls);
                }
                else if ("pdf".equals(listBeans.get(position).getFileType())) {
                    // PDF rows are downloaded rather than previewed, using the row's path and name
                    // with the "pdf" kind.
                    DownloadPdf.sealFiledown(selectedFilePath,selectedFileName,loadingDialog,mActivity,"pdf");
                }
                else if ("doc".equals(listBeans.get(position).getFileType())
                        ||"".equals(listBeans.get(position).getFileType())) {
                    DownloadPdf.sealFiledown(selectedFilePath,selectedFileName,loadingDialog,mActivity,"doc");
                }
                else if (""
                        .equals(listBeans.get(position).getFileType())
                        || ""
                        .equals(listBeans.get(position).getFileType())) {
                    DownloadPdf.sealFiledown(selectedFilePath,selectedFileName,loadingDialog,mActivity,"");
                }
            }
        });

    }

    /**
     * The whole URL list and the start position travel as the "image_urls" and "image_index"
     * extras, so the pager can swipe through every image loaded so far.
     */
    protected void openImagePager(int currentIndex, ArrayList<String> imageUrls) {
        Intent intent = new Intent(SignetPicActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", currentIndex);
        startActivity(intent);
    }


    private void loadFileList() {
        CommonParams params=new CommonParams("",true);
        // The app id is also sent as the "method" parameter.
        params.setAppId("com.shuige.flow.pageFlowApplyFile");
        params.params.put("method",params.getAppId());
        // The page number comes from the base class's paging state. The page size is fixed at 20.
        params.params.put("pagenum", getPageNum()+"");
        params.params.put("pagesize", "20");
        params.params.put("applyId", applyId);
        params.params.put("type", fileType);
        // The parameter map is signed by ApiSignUtils before the request is built. BaseTask then
        // delivers the parsed result to onSuccess or signals onFail.
        new BaseTask<YuminSignetPicData>(mActivity,
                HttpUtil.getmInstance(mActivity).getYuminSignetPic(ApiSignUtils.signMapParams(params.params)))
                .handleResponse(new BaseTask.ResponseListener<YuminSignetPicData>() {
                    @Override
                    public void onSuccess(YuminSignetPicData yuminSignetPicData) {
                        // An empty page replaces the content with the empty view. Tapping it shows
                        // the loading state and repeats the same request.
                        if (CollectionUtil.isEmpty(yuminSignetPicData.getList())) {
                            showEmptyClick("", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading();
                                    loadFileList();
                                }
                            });
                        } else {
                            restore();
                            // imageUrls is cleared and refilled by scanning all of listBeans after
                            // showListDatas has handled the new page, not only the new rows.
                            currentIndex=0;
                            imageUrls.clear();
                            showListDatas(yuminSignetPicData.getList());
                            for (YuminSignetPicData.ListBean listBean:listBeans){
                                if("bmp".equals(listBean.getFileType())|| "jpeg".equals(listBean.getFileType())||"jpg".equals(listBean.getFileType())|| "png".equals(listBean.getFileType())||listBean.getFileType()==null){
                                    // Each URL is the view base URL, then the file path, then the
                                    // current user's token as a query parameter. For example, path
                                    // "x/y.png" with token T becomes base + "x/y.png?token=T".
                                    imageUrls.add((AppConfig.ehViewFileUrl+listBean.getFilePath()+"?token="+ UserPrefs2.getInstance(mActivity).getToken()));
                                }
                            }
                        }
                    }
                    @Override
                    public void onFail() {
                        // A failed request shows the network-error view. Its click reloads the
                        // same way as the empty view does.
                        showNetWork(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadFileList();
                            }
                        });
                    }
                });
    }

    @Override
    public PtrDefaultFrameLayout getPtrDefaultFrameLayout() {
        return ptrDefaultFrameLayout;
    }

    @Override
    public LoadMoreAdapter getLoadMoreAdapter() {
        return adapter;
    }

    /**
     * The base class calls this for refresh and load-more. The page requested is whatever
     * getPageNum returns at that moment.
     */
    @Override
    public void loadApiDatas() {
        loadFileList();
    }

    @Override
    public List getListDatas() {
        return listBeans;
    }

    @Override
    public View getCheckCanDoRefreshView() {
        // The list itself is handed to the base class as the view its refresh check looks at.
        return recyclerView;
    }

    /**
     * Only the back image is bound, and it simply closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Thumbnails show a placeholder while loading and on failure, and a broken-image icon for an
     * empty URI. They are cached in memory and on disk, and decoded as RGB_565 and subsampled by
     * an integer factor to keep bitmap memory low.
     */
    public void displayImage(ImageView iv, String uri) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.placeholder)
                .showImageForEmptyUri(R.mipmap.place_broken)
                .showImageOnFail(R.mipmap.placeholder)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        imageLoader.displayImage(uri, iv, options);
    }

    /**
     * The rows use the item_seal_file_big layout. convert picks the thumbnail or the icon from the
     * file type, then fills in the name.
     */
    private class SealFileAdapter extends CommonLoadMoreAdapter<YuminSignetPicData.ListBean> {
        public SealFileAdapter(Context context, List<YuminSignetPicData.ListBean> listBeans) {
            super(context, R.layout.item_seal_file_big,listBeans);
        }

        @Override
        public void convert(ViewHolder holder, YuminSignetPicData.ListBean data, int position) {
                // A known image type hides the type icon and loads a thumbnail from the same URL
                // form used in imageUrls. The label shows only the file size.
                if ("bmp".equals(data.getFileType())||"jpeg".equals(data.getFileType())||"jpg".equals(data.getFileType())||"png".equals(data.getFileType())){
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                    holder.setVisibility(R.id.iv_file_type, View.GONE);
                    holder.setVisibility(R.id.iv_file_pic, View.VISIBLE);
                    ImageView iv_file_pic = (ImageView) holder.getView(R.id.iv_file_pic);
                    displayImage(iv_file_pic, AppConfig.ehViewFileUrl+data.getFilePath()+"?token="+ UserPrefs2.getInstance(mActivity).getToken());
                    holder.setText(R.id.tv_file_type,  data.getFileSize()+"");
                }
                else if (data.getFileType()==null){
                    holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisibility(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                    holder.setText(R.id.tv_file_type, "图片" + "-" + "未知大小");
                }
                else if ("pdf".equals(data.getFileType())){
                    holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisibility(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_pdf);
                    holder.setText(R.id.tv_file_type, "PDF" + "-" + data.getFileSize());
                }
                else if ("doc".equals(data.getFileType())||"".equals(data.getFileType())){
                    holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisibility(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_word);
                    holder.setText(R.id.tv_file_type, "word" + "-" + data.getFileSize());
                }
                else if (""
                        .equals(data.getFileType())
                        || ""
                        .equals(data.getFileType())){
                    holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisibility(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_excel);
                    holder.setText(R.id.tv_file_type, "excel" + "-" + data.getFileSize());
                }
            else {
                    holder.setVisibility(R.id.iv_file_type, View.GONE);
                    holder.setVisibility(R.id.iv_file_pic, View.VISIBLE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                    ImageView iv_file_pic = (ImageView) holder.getView(R.id.iv_file_pic);
                    displayImage(iv_file_pic,AppConfig.ehViewFileUrl+data.getFilePath()+"?token="+ UserPrefs2.getInstance(mActivity).getToken());
                    holder.setText(R.id.tv_file_type, "未知-未知大小");
            }
                // A null name is set to empty text so a recycled row does not keep the previous
                // file's name.
                if (data.getFileName() != null) {
                    holder.setText(R.id.tv_file_name, data.getFileName());
                }
                else {
                    holder.setText(R.id.tv_file_name, "");
                }
        }
    }

}
