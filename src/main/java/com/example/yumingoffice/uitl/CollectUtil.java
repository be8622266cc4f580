/*
 * Sends collect and uncollect requests, each signed over the same values it sends. On success it
 * updates the calling screen: the static state fields of IssueActivity or MakeSealActivity, the
 * star icon and the loading dialog. The dialog passed in is dismissed on success and also on
 * failure, unless the activity is finishing.
 */
package com.example.yumingoffice.uitl;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.IssueActivity;
import com.example.yumingoffice.activity.makeapply.MakeSealActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.CollectSuccess;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;

/**
 * 开票页面标题栏的收藏/取消收藏购方企业；收藏状态"0"为已收藏、"1"为未收藏，成功后写回调用页面的状态
 */
public class CollectUtil {

    /**
     * type and objectId are both sent and signed. The class of the activity decides which static
     * fields are updated on success.
     */
    public static void addCollect(final Activity activity, String type, String objectId, final ImageView icon, final Dialog loadingDialog) {
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.message.collect");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(activity).getToken());
        params.params.put("type", type);
        params.params.put("objectId", objectId);
        // The signing helper takes the token, type and objectId in that order, matching the values
        // this request sends.
        params.params.put("sign", ApiSignUtils.signObjectTypeORequest(params.getAppId(), params.getSecret(),
                params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(activity).getToken(), type, objectId));
        new BaseTask<CollectSuccess.DataBean>(activity, HttpUtil.getmInstance(activity).collect(params.params)).handleResponse(
                new BaseTask.ResponseListener<CollectSuccess.DataBean>() {
                    @Override
                    public void onSuccess(CollectSuccess.DataBean data) {
                        // A null payload stores an empty collection id. Otherwise the numeric id
                        // becomes a string, so 42 gives "42".
                        String collectionId = data == null ? "" : "" + data.getUserCollectionId();
                        // Only these two screens get their state updated; any other activity gets
                        // just the icon change, the dialog dismissal and the toast.
                        if (activity instanceof IssueActivity) {
                            IssueActivity.collectState = "0";
                            IssueActivity.collectId = collectionId;
                        } else if (activity instanceof MakeSealActivity) {
                            MakeSealActivity.collectStatus = "0";
                            MakeSealActivity.defaultCollectionId = collectionId;
                        }
                        icon.setImageResource(R.mipmap.ic_ct_ck);
                        loadingDialog.dismiss();
                        Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail() {
                        // On failure the icon and state stay as they were, and the dialog is left
                        // alone if the activity is already finishing.
                        if (!activity.isFinishing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * collectionId is sent and signed like the values of the add request. On success only the
     * state flag is reset to "1".
     */
    public static void cancelCollect(final Activity activity, String collectionId, final ImageView icon, final Dialog loadingDialog) {
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.message.unCollect");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(activity).getToken());
        params.params.put("collectionId", collectionId);
        params.params.put("sign", ApiSignUtils.signCollectionRequest(params.getAppId(), params.getSecret(),
                params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(activity).getToken(), collectionId));
        new BaseTask<BaseResponse>(activity, HttpUtil.getmInstance(activity).unCollect(params.params)).handleResponse(
                new BaseTask.ResponseListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The saved collection id is not cleared here, so after an uncollect it
                        // still holds the last value until a new add replaces it.
                        if (activity instanceof IssueActivity) {
                            IssueActivity.collectState = "1";
                        } else if (activity instanceof MakeSealActivity) {
                            MakeSealActivity.collectStatus = "1";
                        }
                        icon.setImageResource(R.mipmap.ic_ct_un);
                        loadingDialog.dismiss();
                        Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail() {
                        if (!activity.isFinishing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
