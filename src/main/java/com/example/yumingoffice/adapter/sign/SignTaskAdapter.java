/*
 * Binds signing tasks into list rows and routes taps on them. convert reads static state on
 * SignFolderListActivity (edit mode, task category and sign status) to choose which controls show.
 * It also merges stored download records into each item, so the button reads view, download or a
 * percentage. Each tap goes to a SignTaskClickListener that holds the item and its position. A row
 * tap opens a signing or detail screen, the button tap is forwarded to the OnTaskActionListener
 * set through setCallback, and the delete control calls the server and, on success, removes the
 * item and refreshes the list.
 */
package com.example.yumingoffice.adapter.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.sealsignbao.PactSignActivity;
import com.example.sealsignbao.SignDetailActivity;
import com.example.sealsignbao.SignFolderListActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.bean.SignTaskListData;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.util.DateUtil;
import com.example.sealsignbao.util.ToastUtil;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.list.CommonAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;
import java.util.Map;

import me.itangqi.greendao.PDFDownloadStatus;

public class SignTaskAdapter extends CommonAdapter<SignTaskListData.ElementsBean> {


    Context context;
    private OnTaskActionListener callback;
    private Activity activity;

    /**
     * Set by removeTaskAndRefresh to the removed item's index, or to -1 if the item was no longer
     * in the list.
     */
    public int selectedPosition = -1;
    /**
     * The list passed to the constructor; removeTaskAndRefresh removes items from it directly.
     */
    public List<SignTaskListData.ElementsBean> items;
    /**
     * Iterated in convert for every item not yet marked as downloaded, so setDownloadStatuses has
     * to be called before such rows bind.
     */
    List<PDFDownloadStatus> downloadStatuses;

    public void setDownloadStatuses(List<PDFDownloadStatus> downloadStatuses) {
        this.downloadStatuses = downloadStatuses;
    }

    public SignTaskAdapter(Context context, List<SignTaskListData.ElementsBean> list, Activity activity) {
        super(context, R.layout.sign_dwqs_item, list);

        this.context = context;
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void convert(ViewHolder holder, SignTaskListData.ElementsBean item, int position) {
        // The delete control is hidden in edit mode and shown otherwise.
        if (SignFolderListActivity.editMode) {
            holder.setVisibility(R.id.rv_detele, View.GONE);

        } else {
            holder.setVisibility(R.id.rv_detele, View.VISIBLE);

        }
        // Outside categories "3" and "2", the button area is made INVISIBLE, so it keeps its space
        // and the row layout does not shift.
        if ("3".equals(SignFolderListActivity.taskCategory) || "2".equals(SignFolderListActivity.taskCategory)) {
            holder.setVisibility(R.id.layout_btn, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.layout_btn, View.INVISIBLE);
        }
        if (item.getUpdateTime() != null) {
            holder.setText(R.id.tv_item_time, DateUtil.getTimeAgo(item.getUpdateTime(), ""));
        }
        if (item.getDocumentName() != null) {
            holder.setText(R.id.tv_item_name, item.getDocumentName());
        }
        if (item.getUsersData() != null) {
            holder.setText(R.id.tv_item_username, item.getUsersData());
        }
        if (item.isDownload()) {
            holder.setText(R.id.tv_btn, "查看");
        } else {
            holder.setText(R.id.tv_btn, "下载");
            // A record with a matching processId marks the item as downloaded and stores the file
            // path on it, so later binds skip this loop.
            for (PDFDownloadStatus downloadStatus : downloadStatuses) {
                if (downloadStatus.getProcessId().equals(item.getProcessId())) {
                    holder.setText(R.id.tv_btn, "查看");
                    item.setSdkPDF(downloadStatus.getDocumentFilePath());
                    item.setDownload(true);
                }
            }
        }
        holder.setProgress(R.id.item_progress, item.getProgress());
        // Decided after the merge above. Downloaded rows clear the progress bar and read "查看" in
        // the _6ac66f colour. Otherwise, a progress of 1 or more shows the number, for example 42
        // as "42%" in white, and a progress of 0 shows "下载".
        if (item.isDownload()) {
            holder.setProgress(R.id.item_progress, 0);
            holder.setTextColorRes(R.id.tv_btn, R.color._6ac66f);
            holder.setText(R.id.tv_btn, "查看");

        } else {
            if (item.getProgress() >= 1) {
                holder.setTextColorRes(R.id.tv_btn, R.color.white);
                holder.setText(R.id.tv_btn, item.getProgress() + "%");
            } else {
                holder.setTextColorRes(R.id.tv_btn, R.color._6ac66f);
                holder.setText(R.id.tv_btn, "下载");
            }
        }
        // Listeners capture position at bind time. removeTaskAndRefresh removes by the bound item.
        holder.setOnClickListener(R.id.ly_item, new SignTaskClickListener(item, position));
        holder.setOnClickListener(R.id.tv_btn, new SignTaskClickListener(item, position));
        holder.setOnClickListener(R.id.rv_detele, new SignTaskClickListener(item, position));

    }

    public void setCallback(OnTaskActionListener callback) {
        this.callback = callback;

    }

    public class SignTaskClickListener implements View.OnClickListener {

        SignTaskListData.ElementsBean bean;
        private int position;


        public SignTaskClickListener(SignTaskListData.ElementsBean bean, int position) {
            this.bean = bean;
            this.position = position;

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ly_item:
                    // In category "9" a tap opens PactSignActivity with the same extras for
                    // document types "1" and "0"; any other type does nothing.
                    if (SignFolderListActivity.taskCategory.equals("9")) {
                        Intent pt_intent;
                        if ("1".equals(bean.getDocumentType())) {
                            pt_intent = new Intent(context, PactSignActivity.class);
                            pt_intent.putExtra("isCaoGao", "cgx");
                            pt_intent.putExtra(AppConstants.fromFileSignType, "state_nomal");
                            pt_intent.putExtra("processId", bean.getProcessId()+"");
                            context.startActivity(pt_intent);
                        } else if ("0".equals(bean.getDocumentType())) {
                            pt_intent = new Intent(context, PactSignActivity.class);
                            pt_intent.putExtra("isCaoGao", "cgx");
                            pt_intent.putExtra(AppConstants.fromFileSignType, "state_nomal");
                            pt_intent.putExtra("processId", bean.getProcessId()+"");
                            context.startActivity(pt_intent);
                        }
                    } else {

                        // Status "2" blocks browsing with a toast; any other status opens the
                        // detail screen with the operation flags from getCzState.
                        if ("2".equals(bean.getCurrentSignatureStatus())) {
                            ToastUtil.getInstance().showShort(context, "签署中，无法浏览");
                        } else {
                            //进入任务详情

                            Intent intent = new Intent(context, SignDetailActivity.class);

                            intent.putExtra("processId",bean.getProcessId()+"");//任务的id
                            intent.putExtra("title",bean.getDocumentName());
                            intent.putExtra("state",SignFolderListActivity.signStatus);
                            intent.putExtra("continueState",bean.getCzState().isContinueState());
                            intent.putExtra("reminderState",bean.getCzState().isReminderState());
                            intent.putExtra("refuseState",bean.getCzState().isRefuseState());
                            intent.putExtra("downState",bean.getCzState().isDownState());
                            context.startActivity(intent);
                        }
                    }
                    break;
                case R.id.tv_btn:
                    // Hands the bind-time position to the callback, which has to be set through
                    // setCallback first.
                    callback.onActionClick(position);
                    break;
                case R.id.rv_detele:
                    // Deletion runs only in categories "9" and "2", and only when the item's
                    // delete flag is set; other categories ignore the tap.
                    if ("9".equals(SignFolderListActivity.taskCategory)){

                        if (bean.getCzState().isDeleteState()){
                            deleteSignTask(bean.getProcessId() + "");
                        }else {
                            ToastUtil.getInstance().showShort(context,"该文档不暂时无法删除");
                        }

                    }else if ("2".equals(SignFolderListActivity.taskCategory)){
                        if (bean.getCzState().isDeleteState()) {
                            deleteSignTask(bean.getProcessId() + "");
                        }else {
                            ToastUtil.getInstance().showShort(context,"该文档不暂时无法删除");
                        }
                    }

                    break;

            }
        }
        public void deleteSignTask(String processId){
            // The request map starts from RequestBean's base fields for version "1.0.0" and then
            // gets the task id; the token is passed as a separate argument.
            Map<String, Object> baseMap = new RequestBean("1.0.0", true).getMap();
            baseMap.put("processId", processId);
            new BaseTask<>(context,  HttpUtil.get_sealbao(context).deleteTask(baseMap,  UserPrefs2.getInstance(context).getToken())).handleResponse(new BaseTask.ResponseListener() {
                @Override
                public void onSuccess(Object data) {
                    BaseResponse response = (BaseResponse) data;
                    onDeleteResponse(response);
                }
                // A failed request leaves the item in the list and shows nothing.
                @Override
                public void onFail() {

                }
            });
        }

        public void onDeleteResponse(BaseResponse response){
            // Removes the item whatever the response contains; only a successful call is required.
            removeTaskAndRefresh();
        }

        private void removeTaskAndRefresh() {
            // indexOf finds the bean by equals, so it still finds the item after other rows have
            // moved.
            int index = SignTaskAdapter.this.items.indexOf(bean);
            SignTaskAdapter.this.selectedPosition = index;
            // Removes the bound item by its current position, since earlier removals shift rows.
            if (index >= 0) {
                SignTaskAdapter.this.items.remove(index);
            }
            // The refresh runs even when nothing was removed.
            SignTaskAdapter.this.refresh();
        }

    }


    /**
     * Implemented by the host screen to handle the download or view button for a row position.
     */
    public interface OnTaskActionListener {
        void onActionClick(int position);

    }

}
