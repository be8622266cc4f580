/*
 * Shows counts of signature files in five states and opens SignFileListActivity filtered to the
 * tapped state. init asks filesCountNew for the counts using the stored token. Each of the five
 * counts in the response drives one badge, which is hidden at zero or below and shown otherwise. A
 * failure only dismisses the host activity's progress dialog through dismissDialog, which needs
 * the fragment attached to a BaseActivity.
 */
package com.example.onlyrunone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.activity.SignFileListActivity;
import com.example.onlyrunone.onlybean.SignHomeCountBean;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.base.BaseFragment;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;

/**
 * 签章文件夹
 */

public class SignFolderFragment extends BaseFragment {


    /**
     * Badges for the waiting-for-me, waiting-for-others, succeeded, refused and draft counts,
     * updated only by showFileCounts.
     */
    @BindView(R.id.tv_waitme_count)
    TextView tv_waitme_count;
    @BindView(R.id.tv_waitother_count)
    TextView tv_waitother_count;
    @BindView(R.id.tv_success_count)
    TextView tv_success_count;
    @BindView(R.id.tv_cance_count)
    TextView tv_cance_count;
    @BindView(R.id.tv_draft_count)
    TextView tv_draft_count;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signfolder;
    }

    @Override
    public void init(View rootView, Bundle savedInstanceState) {


        // Counts are requested only from init; onResume below just calls super, so returning to
        // this screen does not reload them.
        loadFileCounts();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends one request; on success, the listener fills all five badges from the response.
     */
    public void loadFileCounts() {

        final RequestBean bean = new RequestBean("1.0.0", true);

        // method and token go into the map before it is passed to SignUtils.addSignature, and
        // getFilesCount sends the result of that call.
        bean.map.put("method", "com.shuige.signature.filesCountNew");
        bean.map.put("token", UserPrefs.getToken());


        new BaseTask<>(getActivity(), ApiClient
                .providePrimary(getActivity()).getFilesCount(
                        SignUtils.addSignature(bean.map)))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object paramT) {
                        showFileCounts((SignHomeCountBean) paramT);
                    }

                    @Override
                    public void onFail() {
                        // Goes through dismissDialog below, which casts the host activity to
                        // BaseActivity.
                        dismissDialog();
                    }


                    public void showFileCounts(SignHomeCountBean bean) {
                        // Every badge follows the same rule: a count of 0 or less hides it and
                        // anything above shows it. For example, a forMeCount of 3 gives a visible
                        // "3", and 0 gives a hidden view. The text is set in both branches, so a
                        // hidden badge still holds the latest value.
                        if (bean.getForMeCount() <= 0) {
                            tv_waitme_count.setVisibility(View.GONE);
                            tv_waitme_count.setText(bean.getForMeCount() + "");
                        } else {
                            tv_waitme_count.setVisibility(View.VISIBLE);
                            tv_waitme_count.setText(bean.getForMeCount() + "");
                        }

                        if (bean.getToOthersCount() <= 0) {
                            tv_waitother_count.setVisibility(View.GONE);
                            tv_waitother_count.setText(bean.getToOthersCount() + "");
                        } else {
                            tv_waitother_count.setVisibility(View.VISIBLE);
                            tv_waitother_count.setText(bean.getToOthersCount() + "");
                        }

                        if (bean.getAlreadyCount() <= 0) {
                            tv_success_count.setVisibility(View.GONE);
                            tv_success_count.setText(bean.getAlreadyCount() + "");
                        } else {
                            tv_success_count.setVisibility(View.VISIBLE);
                            tv_success_count.setText(bean.getAlreadyCount() + "");
                        }

                        if (bean.getRefuseCount() <= 0) {
                            tv_cance_count.setVisibility(View.GONE);
                            tv_cance_count.setText(bean.getRefuseCount() + "");
                        } else {
                            tv_cance_count.setVisibility(View.VISIBLE);
                            tv_cance_count.setText(bean.getRefuseCount() + "");

                        }

                        if (bean.getCgCount() <= 0) {
                            tv_draft_count.setVisibility(View.GONE);
                            tv_draft_count.setText(bean.getCgCount() + "");
                        } else {
                            tv_draft_count.setVisibility(View.VISIBLE);
                            tv_draft_count.setText(bean.getCgCount() + "");
                        }


                    }

                });

    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ly_sign_waitme, R.id.ly_sign_success, R.id.ly_sign_cance, R.id.ly_sign_waitother, R.id.ly_sign_draft})
    public void onClick(View view) {
        // One intent serves all five cards; the switch only chooses the value of the
        // fromSignFileListKey extra.
        Intent mainIntent = new Intent(getActivity(), SignFileListActivity.class);
        switch (view.getId()) {

            case R.id.ly_sign_waitme://待我签章
                mainIntent.putExtra(AppConstants.fromSignFileListKey, AppConstants.signWaitMe);
                break;
            case R.id.ly_sign_waitother://待他人签章
                mainIntent.putExtra(AppConstants.fromSignFileListKey, AppConstants.signWaitOther);
                break;
            case R.id.ly_sign_success://已成功
                mainIntent.putExtra(AppConstants.fromSignFileListKey, AppConstants.signSuccess);
                break;
            case R.id.ly_sign_cance://被拒绝
                mainIntent.putExtra(AppConstants.fromSignFileListKey, AppConstants.signCancel);
                break;
            case R.id.ly_sign_draft://草稿箱
                mainIntent.putExtra(AppConstants.fromSignFileListKey, AppConstants.signDraft);
                break;
            // An unlisted id starts the list activity with no extra.
            default:
                break;
        }
        startActivity(mainIntent);
    }


    /** The progress dialog is the host activity's (BaseFragment has none of its own). */
    public void dismissDialog() {
        ((BaseActivity) getActivity()).dismissDialog();
    }
}
