/*
 * Collects an opinion on one contract operation and sends it as that operation's method with the
 * applyId. Photos upload as soon as they are picked; sending waits until every photo has a URL.
 * The copy list always keeps a placeholder at index 0 that draws as the add button. Colleagues
 * join the list through ApproverSelectedEvent, and the send request skips the placeholder. The
 * screen registers with EventBus in init and unregisters in onDestroy.
 */
package com.example.xixincontract.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.adapter.SignPicAdapter;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixinaccount.activity.AccountCommentActivity;
import com.example.xixincontract.bean.ReturnTestBean;
import com.example.xixincontract.bean.myenum.ContractButtonStatusEnum;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.ApproverSelectedEvent;
import com.example.yumingoffice.activity.newsealprocess.SelectPersonActivity;
import com.example.yumingoffice.baen.TransfetData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.example.yumingoffice.view.PhotoPickPopup;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.StringUtils;
import com.gj.base.lib.util.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The opinion of an operation on a contract ("applyId" extra; "operation" a ContractButtonStatusEnum
 * whose isIntentComment is set: comment, agree, refuse, refuse to sign): text, photos that upload as
 * they are picked, and for all but a comment the colleagues to copy; sends the operation's method.
 */
public class ContractCommentActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.noScrollgridview)
    RecyclerView noScrollGridView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pic_layout)
    RelativeLayout pic_layout;
    @BindView(R.id.layout_copy)
    LinearLayout layout_copy;

    /**
     * Sent as-is with the request; a missing extra is passed on as null.
     */
    private String applyId;
    /**
     * Has to be present in the intent: init calls getShowName on it right away.
     */
    private ContractButtonStatusEnum operation;
    /**
     * Each entry's url stays null until its upload succeeds; send refuses while any url is null.
     */
    private ArrayList<ImageBean> images = new ArrayList<>();
    private SignPicAdapter imageAdapter;
    /**
     * Index 0 is always the placeholder: its delete icon is hidden, and send reads from index 1
     * on.
     */
    private List<TransfetData> copies = new ArrayList<>();
    private TransferAdapter transferAdapter;
    private PhotoPickPopup popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_comment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        applyId = getIntent().getStringExtra("applyId");
        operation = (ContractButtonStatusEnum) getIntent().getSerializableExtra("operation");
        tv_title.setText(operation.getShowName());
        tv_right.setText("发送");
        // A plain comment has no copy section; every other operation shows it.
        layout_copy.setVisibility(operation == ContractButtonStatusEnum.pinglun_STATUS ? View.GONE : View.VISIBLE);
        copies.add(new TransfetData());//抄送按钮
        transferAdapter = new TransferAdapter(mActivity, copies);
        recyclerView.setLayoutManager(new MyGridLayoutManger(mActivity, 2));
        recyclerView.setAdapter(transferAdapter);
        imageAdapter = new SignPicAdapter(mActivity, images);
        noScrollGridView.setLayoutManager(new GridLayoutManager(this, 3));
        noScrollGridView.setAdapter(imageAdapter);
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ApproverSelectedEvent event) {
        // Skips duplicates by userId, including against the placeholder; event.getUserId() must be
        // non-null or equals would throw.
        for (TransfetData copy : copies) {
            if (event.getUserId().equals(copy.getUserId())) {
                return;
            }
        }
        TransfetData copy = new TransfetData();
        copy.setUserId(event.getUserId());
        copy.setUserName(event.getUserName());
        copy.setUserMobile(event.getUserMobile());
        copies.add(copy);
        // Refreshes the whole list even when only one row was added.
        transferAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_pic, R.id.img_back, R.id.tv_right})
    public void listen(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_pic:
                popupWindow = new PhotoPickPopup(mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        if (v.getId() == R.id.item_popupwindows_Photo) {
                            // The limit of 6 applies to each pick, so repeated picks can add more
                            // than six photos in total; 233 is the request code checked in
                            // onActivityResult.
                            PhotoPicker.builder().setPhotoCount(6).start(mActivity, 233);
                        }
                    }
                });
                popupWindow.showAtLocation((View) findViewById(R.id.layout_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_right:
                String content = edit_content.getText().toString();
                // Emoji are refused before any other check.
                if (StringUtils.containsEmoji(content)) {
                    ToastHelper.show(mActivity, "禁止使用表情");
                    return;
                }
                // Only a comment needs text; agree and refuse can go with an empty opinion.
                if (operation == ContractButtonStatusEnum.pinglun_STATUS && TextUtils.isEmpty(content)) {
                    ToastHelper.show(mActivity, "请输入评论内容");
                    return;
                }
                StringBuilder files = new StringBuilder();
                for (ImageBean image : images) {
                    // Sending stops while any upload is still pending. Failed uploads were already
                    // removed from the list, so a null url here always means an upload that is
                    // still running.
                    if (image.url == null) {
                        ToastHelper.show(mActivity, "图片尚未全部上传");
                        return;
                    }
                    // URLs are comma-joined with no trailing comma: two photos give "a,b", and no
                    // photos give an empty string.
                    files.append(files.length() == 0 ? "" : ",").append(image.url);
                }
                StringBuilder ccUserIds = new StringBuilder();
                // Starts at 1 to skip the placeholder: copies with userIds 7 and 9 give "7,9".
                for (TransfetData copy : copies.subList(1, copies.size())) {
                    ccUserIds.append(ccUserIds.length() == 0 ? "" : ",").append(copy.getUserId());
                }
                submit(content, files.toString(), ccUserIds.toString());
                break;
        }
    }

    private void submit(String content, String files, String ccUserIds) {
        // saveStr comes from BaseActivity and is not defined in this class.
        showDialogProgress(saveStr);
        CommonParams params = new CommonParams("", true);
        params.params.put("method", operation.getMethod());
        params.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        params.params.put("applyId", applyId);
        params.params.put("comment", content);
        params.params.put("files", files);
        params.params.put("ccUserIds", ccUserIds);
        // The parameter map is signed before it is sent, so every parameter has to be in place
        // before this call.
        new BaseTask<ReturnTestBean>(mActivity, HttpUtil.get_Contract(mActivity).contractOperation(ApiSignUtils.signMapParams(params.params)))
                .handleResponse(new BaseTask.ResponseListener<ReturnTestBean>() {
                    @Override
                    public void onSuccess(ReturnTestBean data) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "发送成功");
                        finish();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        // On failure the screen stays open with its text, photos and copies intact
                        // for a retry.
                        ToastUtil.getInstance().showShort(mActivity, "发送失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 233 && resultCode == RESULT_OK && data != null) {
            // Each photo joins the list at once with a null url, so it shows while it uploads and
            // blocks sending until it is done.
            for (String path : data.getStringArrayListExtra("SELECTED_PHOTOS")) {
                // Kept final so the callbacks change or remove this exact bean even if the list
                // has shifted by the time they run.
                final ImageBean bean = new ImageBean();
                bean.setPath(path);
                images.add(bean);
                // Uploads run in parallel, one per photo, and may finish in any order.
                new BaseTask<String>(mActivity, HttpUtil.upload_down(mActivity).uploadFile(AccountCommentActivity.createFilePart(new File(path))))
                        .handleResponse(new BaseTask.ResponseListener<String>() {
                            @Override
                            public void onSuccess(String url) {
                                bean.url = url;
                                bean.setUrlProgress(100);
                                imageAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail() {
                                // A failed upload removes its thumbnail; the user has to pick the
                                // photo again.
                                images.remove(bean);
                                imageAdapter.notifyDataSetChanged();
                                ToastUtil.getInstance().showShort(mActivity, "上传失败");
                            }
                        });
            }
            // The photo area opens once a pick returns and is never hidden again here.
            pic_layout.setVisibility(View.VISIBLE);
            imageAdapter.notifyDataSetChanged();
        }
    }

    class TransferAdapter extends BaseRecyclerAdapter<TransfetData> {

        TransferAdapter(Context context, List<TransfetData> datas) {
            super(context, R.layout.item_transfer_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final TransfetData item, final int position) {
            // Row 0 shows only the add button, and every other row shows the name and its delete
            // icon.
            holder.setVisibility(R.id.tv_chaosong, position == 0 ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.tv_name, position == 0 ? View.GONE : View.VISIBLE);
            holder.setVisibility(R.id.pic_delete, position == 0 ? View.GONE : View.VISIBLE);
            // Shows as name<mobile>; row 0 also gets this text, but its tv_name is hidden.
            holder.setText(R.id.tv_name, item.getUserName() + "<" + item.getUserMobile() + ">");
            holder.setOnClickListener(R.id.pic_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by object, not by position, so a stale position cannot delete the
                    // wrong row.
                    copies.remove(item);
                    notifyDataSetChanged();
                }
            });
            holder.setOnClickListener(R.id.tv_chaosong, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the person picker with type 2; this screen adds people only when an
                    // ApproverSelectedEvent arrives.
                    startActivity(new Intent(mActivity, SelectPersonActivity.class).putExtra("type", 2));
                }
            });
        }
    }
}
