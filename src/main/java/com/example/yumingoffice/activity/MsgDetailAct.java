/*
 * Shows one message in full. init reads the "title" and "id" extras from the launching Intent,
 * puts the title in the header and calls requestDetail with this activity as the context.
 * requestDetail builds signed request parameters, sends them through BaseTask, and on success
 * writes the returned title and content into the activity's text views. The on-screen back arrow
 * and the hardware back key both end the screen with result code 0. Umeng analytics sessions are
 * opened and closed in onResume and onPause.
 */
package com.example.yumingoffice.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.MsgDetail;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgDetailAct extends BaseActivity {
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;



    /**
     * Header text taken from the "title" extra, set once in init.
     */
    private String msgTitle;
    /**
     * Message id from the "id" extra, used as the msgId request parameter.
     */
    private String msgId;
    LoadingDialog popupHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        popupHelper = new LoadingDialog(this, getLayoutInflater());
        // The launching Intent must carry extras, because getExtras() returns null when it has
        // none and this chained call would then throw.
        msgTitle = getIntent().getExtras().getString("title");
        msgId = getIntent().getExtras().getString("id");
        tvHeadmiddle.setText(msgTitle);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // Passing this activity as the context is what lets handleDetail's instanceof check pass
        // and fill the views.
        requestDetail(msgId, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.layout_return)
    public void back() {
        // Every exit from this screen uses result code 0. MsgListAct reloads its list on any
        // result, whatever the code.
        setResult(0);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling never runs after finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(0);
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Static, so it can be called without an open detail screen (the message list marks a message
     * read with it); a success fills the title and content only when the detail screen asked.
     */
    public static void requestDetail(String id, Context context) {
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.message.msgInfo");
        // The signature covers the app id, the message id, the token, the secret, the timestamp
        // and the version. The same id and token values go into the parameters below, so changing
        // one side alone would make the two disagree.
        String sign = ApiSignUtils.signMsgIdRequest(commonParams.getAppId(), id, UserPrefs2.getInstance(context).getToken(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(context).getToken());
        // Concatenating with "" turns a null id into the text "null" instead of throwing.
        commonParams.params.put("msgId", id + "");
        commonParams.params.put("sign", sign);

        // BaseTask hands the parsed MsgDetail.DataBean to this listener, which is the only place
        // the result is used.
        new BaseTask<MsgDetail.DataBean>(context, HttpUtil.getmInstance(context).getMsgDetail(commonParams.params)).handleResponse(new BaseTask.ResponseListener<MsgDetail.DataBean>() {
            @Override
            public void onSuccess(MsgDetail.DataBean response) {
                handleDetail(response);
            }

            public void handleDetail(MsgDetail.DataBean data) {
                // For any other kind of context the response is dropped, so callers outside the
                // detail screen get no visible change.
                if (context instanceof MsgDetailAct) {
                    ((MsgDetailAct) context).tvTitle.setText(data.getTitle());
                    ((MsgDetailAct) context).tvContent.setText(data.getContent());
                }
            }

            // A failure is ignored: no message is shown and the title and content keep whatever
            // the layout holds.
            @Override
            public void onFail() {

            }
        });
    }


}
