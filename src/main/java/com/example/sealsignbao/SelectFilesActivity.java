/*
 * Scans external storage for .pdf, .docx and .doc files whose path contains a keyword chosen from
 * the "path_type" extra, and lists them. The recursive scan runs in an AsyncTask that fills the
 * shared files list, sorts it, and refreshes the adapter or shows an empty message afterwards.
 * Tapping a file asks for confirmation, rejects files over 10 MB and opens
 * ContractFileSignActivity with the path, name and formatted size.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.adapter.FileListAdapter;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.FileData;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixincontract.activity.ContractFileSignActivity;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectFilesActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private FileListAdapter fileAdapter;
    /**
     * Filled on the AsyncTask's background thread and shown by the adapter only after
     * onPostExecute notifies it.
     */
    public List<FileData> files = null;

    public String displayNameColumn = "";
    public String dataColumn = "";
    public String sizeColumn = "";
    public String dateModifiedColumn = "";

    private int pathType;
    LoadFilesTask loadTask;
    /**
     * Stays empty for any path_type other than 1 to 4; since every path contains the empty string,
     * all matching documents on storage are then listed.
     */
    private String pathKeyword = "";

    private String storageRoot = Environment.getExternalStorageDirectory().toString();

    @Override
    public void init(Bundle savedInstanceState) {
        BaseApplication.getInstance().addActivity(this);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("本地文件");

        pathType = getIntent().getIntExtra("path_type", -1);
        if (pathType == 1) { //下载
            pathKeyword = "Download";

        } else if (pathType == 2) { //我的文档
            pathKeyword = "documents";

        } else if (pathType == 3) { //QQ
            pathKeyword = "QQfile_recv";

        } else if (pathType == 4) { //微信
            pathKeyword = "MicroMsg";
        }


        displayNameColumn = MediaStore.MediaColumns.DISPLAY_NAME;
        dataColumn = MediaStore.MediaColumns.DATA;
        sizeColumn = MediaStore.MediaColumns.SIZE;
        dateModifiedColumn = MediaStore.MediaColumns.DATE_MODIFIED;

        files = new ArrayList<>();
        fileAdapter = new FileListAdapter(this, files);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fileAdapter);

        startLoading();

        fileAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<FileData>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, final int postion) {
                final String path = files.get(postion).getPath();
                final String name = files.get(postion).getName();
                final long fileSize = files.get(postion).getFileSize();
                ThemeDialogUtils.showDialog(mActivity, "提示",
                        "确定选择该文件？",
                        new ThemeDialogUtils.ButtonClickListener() {

                            @Override
                            public void positiveButton() {

                                // 10 * 1024 * 1024 = 10,485,760 bytes; a larger file only shows a
                                // toast and the dialog closes without navigating.
                                if (fileSize > 10 * 1024 * 1024) {
                                    ToastUtil.getInstance().showShort(mActivity, "文件大小不得大于10M");
                                    return;
                                }
                                Intent intent = new Intent(mActivity, ContractFileSignActivity.class)
                                        .putExtra("url_path", path)
                                        .putExtra("name", name)
                                        .putExtra("size", Formatter.formatFileSize(mActivity, fileSize));
                                startActivity(intent);

                            }

                            @Override
                            public void negativeButton() {

                            }
                        });

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_files;
    }

    @Override
    public View getReplaceView() {
        return recyclerView;
    }

    private void scanDirectory(String path) {
        File directory = new File(path);
        if (directory.exists() && directory.isDirectory()) {
            // listFiles returns null when the folder cannot be read, so such folders are skipped.
            File[] children = directory.listFiles();
            if (children == null) {
                return;
            }
            for (File item : children) {
                if (item.isDirectory()) {
                    // Recursion walks every subfolder under the root.
                    scanDirectory(item.getPath());
                } else {
                    // Only the extension and the keyword are checked, and the keyword may match
                    // any folder or file name anywhere in the full path.
                    if ((item.getName().endsWith(".pdf") || item.getName().endsWith(".docx") || item.getName().endsWith(".doc")) && item.getPath().toString().contains(pathKeyword)) {    //pdf 地址匹配
                        FileInputStream fin = null;
                        try {
                            // Opening the file first works as a read check: if it throws, the
                            // catch below skips the file before it is added.
                            fin = new FileInputStream(item);
                            FileData data = new FileData();
                            data.setName(item.getName());
                            data.setFile(true);
                            data.setPath(item.getPath());
                            data.setFileSize(item.length());
                            data.setLastModifyTime(item.lastModified());
                            data.setData(true);
                            files.add(data);
                            fin.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    @OnClick({R.id.layout_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
        }
    }

    private void startLoading() {
        loadTask = new LoadFilesTask();
        loadTask.execute();
    }


    private class LoadFilesTask extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {
            showDialogProgress(loadingStr);
        }

        @Override
        protected String doInBackground(Void... params) {

            // Starts from the external storage root; the keyword filter inside scanDirectory picks
            // the folder.
            scanDirectory(storageRoot);

            // The order comes from FileData's own comparison.
            Collections.sort(files);
            return "读取";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(String progress) {

            dismissDialog();
            // An empty result shows the empty message; otherwise restore brings back the list view
            // before the adapter is refreshed.
            if (files.size() <= 0) {
                showEmpty("没有本地文件");
            } else {
                restore();  //恢复显示
                fileAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onCancelled() {

        }
    }
}
