/*
 * Shows one signing folder as a paged pull-to-refresh list. The intent extra picks the title and
 * the two request codes, and loadTasks sends them with the page number and token. The answer fills
 * the list, or an empty or retry view. Refresh and paging from the base list class come back to
 * loadTasks through loadApiDatas. A row's action opens a downloaded PDF or downloads it, and the
 * right header text toggles the static editMode.
 */
package com.example.sealsignbao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivityList;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.bean.SignTaskListData;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.util.PdfDownloader;
import com.example.xixinaccount.helper.CacheDatabase;
import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.sign.SignTaskAdapter;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 签署文件夹：待我签署、待他人签署、草稿箱、已完成、已取消
 */
public class SignFolderListActivity extends BaseActivityList {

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

    /**
     * true: 浏览(删除按钮隐藏)；false: 编辑
     */
    public static boolean editMode = true;
    /**
     * 文件夹类别：1 待签署，2 已完成，3 已取消，9 草稿箱
     */
    public static String taskCategory = "1";
    /**
     * 任务类型：1 已完成，2 待我签署，3 待他人签署/草稿，6 已取消
     */
    public static String signStatus = "2";

    private SignTaskAdapter adapter;
    /**
     * Rows of the folder; the action callback indexes into it by adapter position, and
     * getListDatas hands it to the base list class.
     */
    private List<SignTaskListData.ElementsBean> tasks = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_folder_list;
    }

    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }

    @Override
    public void _init(Bundle savedInstanceState) {
        // A missing or unknown extra, null included, reaches the last branch and opens the
        // waiting-for-me folder, because each equals is called on the constant.
        String folder = getIntent().getStringExtra(AppConstants.fromSignFileListKey);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        text_right.setText("编辑");
        // editMode is static and survives between screens, so it is reset here to match the 编辑
        // label set just above.
        editMode = true;
        if (AppConstants.signWaitOther.equals(folder)) {
            tvHeadmiddle.setText("待他人签署");
            taskCategory = "1";
            signStatus = "3";
        } else if (AppConstants.signDraft.equals(folder)) {
            tvHeadmiddle.setText("草稿箱");
            taskCategory = "9";
            signStatus = "3";
        } else if (AppConstants.signSuccess.equals(folder)) {
            tvHeadmiddle.setText("已完成");
            taskCategory = "2";
            signStatus = "1";
        } else if (AppConstants.signCancel.equals(folder)) {
            tvHeadmiddle.setText("已取消");
            taskCategory = "3";
            signStatus = "6";
        } else {
            tvHeadmiddle.setText("待我签署");
            taskCategory = "1";
            signStatus = "2";
        }
        adapter = new SignTaskAdapter(mActivity, tasks, mActivity);
        // init runs before loadPdfStatuses, which reads the stored download statuses that are
        // handed to the adapter.
        CacheDatabase.init(mActivity);
        adapter.setDownloadStatuses(CacheDatabase.loadPdfStatuses());
        adapter.setCallback(new SignTaskAdapter.OnTaskActionListener() {
            @Override
            public void onActionClick(int position) {
                SignTaskListData.ElementsBean task = tasks.get(position);
                // A downloaded task is opened from externalStorageRoot plus sealSignFileDir plus
                // "/" plus its documentName; otherwise its processId is downloaded behind a
                // progress dialog under the same name.
                if (task.isDownload()) {
                    PdfDownloader.openPdf(StoragePaths.externalStorageRoot + StoragePaths.sealSignFileDir + "/" + task.getDocumentName(), mActivity);
                } else {
                    PdfDownloader.downloadProcessFileWithDialog(task.getProcessId(), mActivity, task.getDocumentName(), mActivity);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView shows the wrapped adapter, while the SignTaskAdapter itself goes to the
        // base class through getLoadMoreAdapter.
        recyclerView.setAdapter(adapter.getWrappedAdapter());
        showLoading();
        loadTasks();
    }

    @OnClick({R.id.layout_return, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.text_right:
                // The label names the next action: it reads 编辑 while editMode is true and 完成 after
                // the flip. refresh runs after the flip, so the adapter sees the new value.
                editMode = !editMode;
                text_right.setText(editMode ? "编辑" : "完成");
                adapter.refresh();
                break;
        }
    }

    public void loadTasks() {
        // Both codes come from the static fields set in _init, and the current page comes from
        // getPageNum. For example, the cancelled folder sends state 3 and rwtype 6.
        Map<String, String> map = new RequestBean("1.0.0", true).getMap();
        map.put("state", taskCategory);
        map.put("rwtype", signStatus);
        map.put("pagenum", getPageNum() + "");
        new BaseTask<List<SignTaskListData.ElementsBean>>(mActivity, HttpUtil.get_sealbao(mActivity)
                .getSignTaskList(map, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<List<SignTaskListData.ElementsBean>>() {
                    @Override
                    public void onSuccess(List<SignTaskListData.ElementsBean> data) {
                        // A null or empty page shows the empty view instead of the list.
                        if (data == null || data.isEmpty()) {
                            showEmpty("没有数据");
                        } else {
                            restore();
                            showListDatas(data);
                        }
                    }

                    @Override
                    public void onFail() {
                        // The retry view calls loadTasks again with the same folder codes and
                        // whatever page getPageNum returns at that time.
                        showNetWork(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadTasks();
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
     * Refresh and load-more from the base class both go through loadTasks, so they use the same
     * folder codes and read the page from getPageNum.
     */
    @Override
    public void loadApiDatas() {
        loadTasks();
    }

    @Override
    public List getListDatas() {
        return tasks;
    }

    @Override
    public View getCheckCanDoRefreshView() {
        return recyclerView;
    }
}
