/*
 * Lists the .doc, .docx and .pdf files in one local folder and lets the user upload one for
 * signing or delete one. init wires the RecyclerView to fileList and calls reloadFiles. Its
 * LoadFilesTask runs loadLocalFiles on a worker thread, hands the result over through loadedFiles,
 * and refills fileList on the main thread. Choosing a file runs uploadFile, whose upload response
 * goes to signWifiFile, and a non-null sign response opens PactSignActivity. The progress dialog
 * shown by uploadFile stays up across both requests and is dismissed by an upload failure or by
 * either outcome of the sign request.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.adapter.WifiFileListAdapter;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.FileData;
import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.bean.request.WifiSignBean;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ChangeHeadPic;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

public class WifiListActivity extends BaseActivity {
	@BindView(R.id.img_back)
	ImageView img_back;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_right)
	TextView tv_right;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private WifiFileListAdapter fileAdapter;
	/**
	 * Assigned once in init and afterwards only cleared and refilled in place; the click listeners
	 * index into it by adapter position.
	 */
	public List<FileData> fileList = null;

	LoadFilesTask loadTask;

	/**
	 * Hand-off slot written by loadLocalFiles and read right after by doInBackground on the same
	 * worker thread; each load puts a new list here.
	 */
	private List<FileData> loadedFiles;

	@Override
	public int getLayoutId() {
		return R.layout.activity_wifilist;
	}

	@Override
	public void init(Bundle savedInstanceState) {

		BaseApplication.getInstance().addActivity(this);

		tv_title.setText("WIFI文件");
		tv_right.setText("上传");

		fileList = new ArrayList<>();
		fileList.clear();
		fileAdapter = new WifiFileListAdapter(WifiListActivity.this, fileList);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(fileAdapter);

		reloadFiles();

		// Row click from the base adapter: asks for confirmation, then uploads the file at that
		// position. The path is read at click time, so a reload before the dialog is answered does
		// not change which file is sent.
		fileAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<FileData>() {

			@Override
			public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
				final String path = fileList.get(position).getPath();

				ThemeDialogUtils.showDialog(mActivity, "提示", "确定选择该文件？", new ThemeDialogUtils.ButtonClickListener() {

					@Override
					public void positiveButton() {
						uploadFile(path);
					}

					@Override
					public void negativeButton() {
					}
				});
			}
		});

		fileAdapter.setDeleteListener(new WifiFileListAdapter.OnDeleteListener() {

			@Override
			public void onDelete(final FileData data, int position) {

				ThemeDialogUtils.showDialog(mActivity, "提示", "确定删除该文件？", new ThemeDialogUtils.ButtonClickListener() {

					@Override
					public void positiveButton() {
						// The list is reloaded only when the file still existed here; if it was
						// already gone, the row stays until the next reload.
						File file = new File(data.getPath());
						if (file.exists()) {
							file.delete();
							reloadFiles();
						}
					}

					@Override
					public void negativeButton() {

					}
				});
			}
		});

		fileAdapter.setItemClickListener(new WifiFileListAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(final FileData data, int position) {

				// The size comes from loadLocalFiles, where a file that could not be opened or
				// read is recorded as 0. Such a file gets the empty-file notice here instead of
				// the upload prompt.
				if(data.getFileSize() > 0){
					ThemeDialogUtils.showDialog(mActivity, "提示", "确定选择该文件？", new ThemeDialogUtils.ButtonClickListener() {

						@Override
						public void positiveButton() {
							uploadFile(data.getPath());
						}

						@Override
						public void negativeButton() {
						}
					});
				}else{
					// An empty file cannot be signed, so the dialog only informs
					ThemeDialogUtils.showDialog(mActivity, "提示", "文件为空，不能进行签署", new ThemeDialogUtils.ButtonClickListener() {

						@Override
						public void positiveButton() {
						}

						@Override
						public void negativeButton() {
						}
					},true);
				}

			}
		});

	}

	@OnClick({ R.id.img_back, R.id.tv_right })
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.img_back:
			finish();
			break;
		// Opens WifiActivity for a result; whatever it returns, onActivityResult reloads the
		// folder listing.
		case R.id.tv_right:
			startActivityForResult(new Intent(mActivity, WifiActivity.class), 0);

		default:
			break;

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for every request and result code, including a cancelled return, so the list always
		// reflects the folder as it is now.
		reloadFiles();
	}

	private void uploadFile(String content) {
		showDialogProgress("正在上传");
		// The file at the given local path becomes a multipart body; the String the upload returns
		// is what signWifiFile sends as the file path.
		MultipartBody filePart = ChangeHeadPic.buildFilePart(new File(content));

		new BaseTask<>(mActivity,
				HttpUtil.upload_down(mActivity).uploadFile(filePart))
				.handleResponse(new BaseTask.ResponseListener<String>(){

					@Override
					public void onSuccess(String resp) {
						// The progress dialog is left open here on purpose; signWifiFile dismisses
						// it when the sign request finishes either way.
						signWifiFile(resp);
					}

					@Override
					public void onFail() {
						dismissDialog();
					}
				});
	}

	/**
	 * 文件已上传后
	 * @param filePath
	 */
	public void signWifiFile(String filePath){
		// Fixed version "1.0.0" and an empty process id; createBeanParams turns the bean into the
		// parameters sent together with the user's token.
		WifiSignBean wifiSignBean = new WifiSignBean("1.0.0");
		wifiSignBean.setFilePath(filePath);
		wifiSignBean.setProcessId("");
		new BaseTask<>(this,
				HttpUtil.get_sealbao(this).wifiSign(wifiSignBean.createBeanParams(), UserPrefs2.getInstance(mActivity).getToken()))
				.handleResponse(new BaseTask.ResponseListener<SignatureDocumentBaseBean>(){

					@Override
					public void onSuccess(SignatureDocumentBaseBean resp) {
						dismissDialog();
						// A null body still closes the dialog but opens nothing; otherwise the
						// document bean and the "state_wifi" source tag travel to PactSignActivity
						// in one bundle.
						if (resp != null) {
							Intent intent = new Intent(mActivity, PactSignActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("pactbean",resp);
							bundle.putString(AppConstants.fromFileSignType, "state_wifi");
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

	@Override
	public View getReplaceView() {
		return recyclerView;
	}

	/**
	 * Runs on the AsyncTask worker thread and fills a separate list, which is copied into the
	 * adapter's list on the main thread.
	 */
	public void loadLocalFiles() {
		// A fresh list per call, so the worker thread never modifies fileList, which only the main
		// thread changes.
		List<FileData> found = new ArrayList<>();
		File file = new File(StoragePaths.externalStorageRoot + StoragePaths.wifiFileDir);
		if (!file.exists()) {
			// Creates the folder on first use; listFiles on a just-created empty folder gives an
			// empty array and nothing is listed.
			file.mkdirs();
		}
		File[] fs = file.listFiles();
		// fs is null when the path is not a readable directory, and then nothing is listed.
		if (fs != null && fs.length > 0) {
			for (int i = 0; i < fs.length; i++) {

				if (!fs[i].isDirectory()) {

					File item = fs[i];
					String fileName = item.getName();
					// Matching is case-sensitive on the end of the name: "a.pdf" and "b.docx" are
					// listed, "c.PDF" and "d.txt" are not. Both ".docx" and ".doc" are checked
					// because a name ending in .docx does not end in .doc.
					if (fileName.endsWith(".docx") || fileName.endsWith(".doc") || fileName.endsWith(".pdf")) {
						FileData fileData = new FileData();
						fileData.setPath(item.getPath());
						fileData.setName(fileName);
						fileData.setData(true);
						fileData.setLastModifyTime(item.lastModified());
						try {
							// available() on a freshly opened stream is taken as the size; if
							// opening or reading throws, the size becomes 0 and the file is then
							// treated as empty.
							fileData.setFileSize(new FileInputStream(item).available());
						} catch (FileNotFoundException e) {
							e.printStackTrace();
							fileData.setFileSize(0L);
						} catch (IOException e) {
							e.printStackTrace();
							fileData.setFileSize(0L);
						}
						found.add(fileData);
					}

				}
			}

		}
		loadedFiles = found;

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * An AsyncTask instance can execute only once, so each reload creates a new task; loadTask
	 * refers to the latest one.
	 */
	private void reloadFiles() {
		loadTask = new LoadFilesTask();
		loadTask.execute();
	}

	private class LoadFilesTask extends AsyncTask<Void, Integer, String> {
		private List<FileData> files;

		@Override
		protected void onPreExecute() {
			showDialogProgress(loadingStr);
		}

		@Override
		protected String doInBackground(Void... params) {
			loadLocalFiles();
			files = loadedFiles;
			// Collections.sort uses FileData's natural ordering, so FileData must be Comparable;
			// the sort happens on the worker before the hand-off.
			Collections.sort(files);
			return "下载完成";
		}

		@Override
		protected void onProgressUpdate(Integer... values) {

		}

		@Override
		protected void onPostExecute(String result) {
			// Clearing and adding on the main thread keeps the list the adapter was built with in
			// place.
			fileList.clear();
			fileList.addAll(files);
			showLoadResult(result);
		}

		@Override
		protected void onCancelled() {
		}

		/**
		 * Ignores result: the list size alone chooses between the empty view and showing the rows,
		 * and the progress dialog is closed in both cases.
		 */
		protected void showLoadResult(String result) {
			dismissDialog();
			if (fileList.size() <= 0) {
				showEmpty("没有本地文件");
			} else {
				// 加载数据
				restore(); // EmptyView被移除
				// The adapter is told about the change only here on the main thread, after the
				// shared list has been refilled on the main thread.
				fileAdapter.notifyDataSetChanged();
			}
		}
	}

}
