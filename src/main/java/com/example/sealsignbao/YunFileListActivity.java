/*
 * Shows the user's cloud documents as a paged, pull-to-refresh list and lets each one be sent for
 * signing or opened for editing. BaseActivityList drives paging through the hook methods here:
 * loadApiDatas fetches a page with loadCloudFiles, and getListDatas and getLoadMoreAdapter expose
 * the list and the adapter. Picking a document runs requestPdfAndSign, which asks the server for a
 * signable document and opens PactSignActivity with it. Returning from the editor resets to page 1
 * and reloads. The right header button toggles the shared editMode flag.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.adapter.YunFileListAdapter;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.base.BaseActivityList;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.bean.YunFileListData;
import com.example.sealsignbao.bean.request.RequestHtmlToPdfBean;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YunFileListActivity extends BaseActivityList {
	@BindView(R.id.ic_headleft)
	ImageView icHeadleft;
	@BindView(R.id.tv_headmiddle)
	TextView tvHeadmiddle;
	@BindView(R.id.text_right)
	TextView text_right;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.ptrDefaultFrameLayout)
	PtrDefaultFrameLayout ptrDefaultFrameLayout;

	YunFileListAdapter cloudFileAdapter;
	List<YunFileListData.ElementsBean> fileList;
	/**
	 * Static, so one value is shared by all instances and outlives this screen. true is the normal
	 * state, with the button reading "编辑"; false is editing. _init resets it to true.
	 */
	public static boolean editMode = true;


	@Override
	public int getLayoutId() {
		return R.layout.activity_yun_file_list;
	}

	@Override
	public View getReplaceView() {
		return ptrDefaultFrameLayout;
	}

	@Override
	public void _init(Bundle savedInstanceState) {
		BaseApplication.getInstance().addActivity(this);
		tvHeadmiddle.setText("云文档签署");
		text_right.setText("编辑");
		icHeadleft.setImageResource(R.mipmap.ic_back);

		fileList = new ArrayList<>();
		editMode = true;
		cloudFileAdapter = new YunFileListAdapter(mActivity, fileList);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));


		// The RecyclerView gets the adapter's wrapped form, while getLoadMoreAdapter returns the
		// adapter itself to the base class.
		recyclerView.setAdapter(cloudFileAdapter.getWrappedAdapter());
		cloudFileAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<YunFileListData.ElementsBean>() {
			@Override
			public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
				ThemeDialogUtils.showDialog(mActivity, "提示", "是否选择该文件", new ThemeDialogUtils.ButtonClickListener() {

					@Override
					public void positiveButton() {
						// The numeric id is turned into a String with ""+ because
						// requestPdfAndSign takes a String.
						requestPdfAndSign(""+fileList.get(position).getUserFileId());
					}

					@Override
					public void negativeButton() {
					}
				});
			}
		});
		cloudFileAdapter.setEditListener(new YunFileListAdapter.OnEditListener() {
			@Override
			public void onEdit(YunFileListData.ElementsBean data, int position) {
				// Passes the document's id as "cloudId"; the add button opens the same editor
				// without it. Either one leads to a reload through onActivityResult.
				Intent intent = new Intent(YunFileListActivity.this,SignRichEditor.class);
				intent.putExtra("cloudId",fileList.get(position).getUserFileId());
				startActivityForResult(intent,0);
			}
		});
		reloadFiles();
	}
	public void requestPdfAndSign(String userFileId){
		showDialogProgress(loadingStr);
		RequestHtmlToPdfBean requestHtmlToPdfBean = new RequestHtmlToPdfBean("1.0.0");
		// The id goes into the map sent by htmlToPdf and is also set on the bean; the request
		// itself carries only the map and the token.
		Map<String, String> map = requestHtmlToPdfBean.getMap();
		map.put("userFileId",userFileId);
		requestHtmlToPdfBean.setUserFileId(userFileId);
		new BaseTask<>(this,HttpUtil.get_sealbao(mActivity).htmlToPdf(map, UserPrefs2.getInstance(mActivity).getToken()))
		.handleResponse( new BaseTask.ResponseListener<SignatureDocumentBaseBean>() {

			@Override
			public void onSuccess(SignatureDocumentBaseBean signatureDocumentBaseBean) {
				dismissDialog();
				if (signatureDocumentBaseBean != null) {
					Intent intent = new Intent(mActivity, PactSignActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("pactbean",signatureDocumentBaseBean);
					bundle.putString(AppConstants.fromFileSignType, "state_yun");
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}

			@Override
			public void onFail() {
				dismissDialog();
			}
		});
	}


	@OnClick({R.id.layout_return, R.id.img_add,R.id.text_right})
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.layout_return:
				finish();
				break;
			case R.id.img_add:
				intent = new Intent(YunFileListActivity.this,SignRichEditor.class);
				startActivityForResult(intent,0);
				break;
			// Entering edit mode only refreshes the adapter. Leaving it resets to page 1 and
			// fetches again, without the full loading view that reloadFiles shows.
			case R.id.text_right:
				if (editMode){
					editMode = false;
					text_right.setText("完成");
					cloudFileAdapter.refresh();
				}else {
					editMode = true;
					text_right.setText("编辑");
					isRefresh = true;
					pageNum = 1;
					loadCloudFiles();
				}
				break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// isRefresh and pageNum belong to the base class; they are reset here so the fetch begins
		// again from the first page, whatever the request and result code.
		isRefresh = true;
		pageNum = 1;
		reloadFiles();
	}

	@Override
	public PtrDefaultFrameLayout getPtrDefaultFrameLayout() {
		return ptrDefaultFrameLayout;
	}

	@Override
	public LoadMoreAdapter getLoadMoreAdapter() {
		return cloudFileAdapter;
	}

	@Override
	public void loadApiDatas() {
		loadCloudFiles();
	}

	@Override
	public List getListDatas() {
		return fileList;
	}

	@Override
	public View getCheckCanDoRefreshView() {
		return recyclerView;
	}
	/**
	 * 加载云文档列表
	 */
	public void loadCloudFiles(){
		RequestBean requestBean = new RequestBean("1.0.0",true);
		Map<String, String> map = requestBean.getMap();
		// Asks for 10 items per request; offset is whatever getPageNum returns from the base
		// class.
		map.put("limit","10");
		map.put("offset",getPageNum()+"");
		new BaseTask<>(mActivity, HttpUtil.get_sealbao(mActivity).getYunFileList(map, UserPrefs2.getInstance(mActivity).getToken()))
				.handleResponse(
						new BaseTask.ResponseListener<YunFileListData>() {
							@Override
							public void onSuccess(YunFileListData yunFileListData) {
								// A null body and an empty element list both show the tap-to-retry
								// empty view. A failed request shows the network view. Both
								// retries call reloadFiles.
								if (yunFileListData==null){
									showEmptyClick("没有数据", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											reloadFiles();
										}
									});
								}else {
									if (CollectionUtil.isEmpty(yunFileListData.getElements())){
										showEmptyClick("没有数据", new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												reloadFiles();
											}
										});
									}else {
										// 加载数据
										restore(); // EmptyView被移除
										showListDatas(yunFileListData.getElements());
									}
								}
							}

							@Override
							public void onFail() {
								showNetWork(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										reloadFiles();
									}
								});
							}
						}
				);
	}

	/**
	 * Shows the loading view first, then fetches with the current page number; it does not reset
	 * pageNum itself.
	 */
	private void reloadFiles() {
		showLoading();
		loadCloudFiles();
	}



}
