/*
 * Lets the user draw a signature on a LinePathView, pick black, blue or red ink, and upload the
 * drawing. Choosing a colour in the radio group updates the button backgrounds, the pen colour and
 * penColorCode, and wipes the canvas. The confirm icon saves the drawing to a timestamped PNG,
 * records its longer and shorter sides in fields, Base64-encodes it through ImageEncoder and hands
 * the string to uploadSignet, which posts it with the user's token. A successful upload broadcasts
 * RefreshSignetListEvent on EventBus and closes the screen; a failed one re-enables the confirm
 * icon.
 */
package com.example.xixincontract.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.bean.RefreshSignetListEvent;
import com.example.xixincontract.util.ImageEncoder;
import com.example.xixincontract.view.LinePathView;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class HandWriteActivity extends BaseActivity {
    @BindView(R.id.view)
    LinePathView mPathView;
    @BindView(R.id.ic_bk)
    ImageView icBk;
    @BindView(R.id.ic_ch)
    ImageView icCh;
    @BindView(R.id.ic_cy)
    ImageView icCy;
    @BindView(R.id.black)
    RadioButton black;
    @BindView(R.id.red)
    RadioButton red;
    @BindView(R.id.blue)
    RadioButton blue;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Filled by the confirm click from the saved bitmap before uploadSignet reads them;
     * uploadSignet sends longerSide as signetWidth and shorterSide as signetHeight whatever the
     * bitmap's orientation.
     */
    private int longerSide;
    private int shorterSide;

    private String defaultColorCode = "2";
    /**
     * Values follow the radio group: 1 black, 2 blue, 3 red.
     */
    private String penColorCode = "1"; //画笔颜色

    @Override
    public int getLayoutId() {
        setScreenOrientation(false);
        return R.layout.activity_hand_write;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Each selection gives the chosen button its highlighted drawable (bg_shcolor11, 33 or 22)
        // and the other two their plain ones, so only one looks selected.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                switch(checkedRadioButtonId) {
                    case R.id.black:
                        black.setBackgroundResource(R.drawable.bg_shcolor11);
                        red.setBackgroundResource(R.drawable.bg_shcolor2);
                        blue.setBackgroundResource(R.drawable.bg_shcolor3);

                        mPathView.setPenColor(Color.BLACK);
                        penColorCode = "1";
                        break;
                    case R.id.blue:
                        black.setBackgroundResource(R.drawable.bg_shcolor1);
                        red.setBackgroundResource(R.drawable.bg_shcolor2);
                        blue.setBackgroundResource(R.drawable.bg_shcolor33);

                        mPathView.setPenColor(Color.BLUE);
                        penColorCode = "2";
                        break;
                    case R.id.red:
                        black.setBackgroundResource(R.drawable.bg_shcolor1);
                        red.setBackgroundResource(R.drawable.bg_shcolor22);
                        blue.setBackgroundResource(R.drawable.bg_shcolor3);

                        mPathView.setPenColor(Color.RED);
                        penColorCode = "3";
                        break;
                }
                // Any change of colour also clears the canvas, discarding the strokes drawn so
                // far.
                mPathView.clear();
            }
        });

        // Assumes the group's first child is a RadioButton; checking it fires the listener above
        // when the state changes, and the next two lines set black directly so the pen starts
        // black even if no change event fires.
        RadioButton rb = (RadioButton)group.getChildAt(0);
        rb.setChecked(true);
        mPathView.setPenColor(Color.BLACK);
        penColorCode = "1";
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.ic_bk, R.id.ic_ch, R.id.ic_cy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_bk:
                finish();
                break;
            case R.id.ic_ch:
                mPathView.clear();
                break;
            case R.id.ic_cy:
                // Only a canvas the user has drawn on is saved; otherwise a toast reports that
                // there is no signature.
                if (mPathView.getTouched()) {
                    try {
                        // The millisecond timestamp keeps each saved file name distinct across
                        // taps.
                        String savePath = StoragePaths.externalStorageRoot + StoragePaths.dcimSealSignDir + "/qm_" + System.currentTimeMillis() + ".png";
                        Bitmap bitmap = mPathView.save(savePath,false,10);
                        // A null bitmap ends the click with nothing uploaded and the icon still
                        // enabled.
                        if(null != bitmap) {
                            // Example: a 900x300 bitmap gives longerSide 900 and shorterSide 300,
                            // and a 300x900 one gives the same two values.
                            if(bitmap.getHeight() > bitmap.getWidth()) {
                                longerSide = bitmap.getHeight();
                                shorterSide = bitmap.getWidth();
                            } else {
                                longerSide = bitmap.getWidth();
                                shorterSide = bitmap.getHeight();
                            }
                            // Disabled before the upload starts so a second tap cannot send the
                            // signature twice; a failed upload enables it again.
                            icCy.setEnabled(false);
                            showDialogProgress("签名上传中...");
                            String base64 = ImageEncoder.encode(bitmap);
                            uploadSignet(base64);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else{
                    Toast.makeText(this, "您没有签名~", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds the request map from the method name, the sides recorded by the confirm click, the
     * Base64 content and the stored login token, then sends it through BaseTask.
     */
    private void uploadSignet(String base64){
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.flow.createSignetForApp");
        params.params.put("method", params.getAppId());
        params.params.put("signetHeight", shorterSide+"");
        params.params.put("signetWidth", longerSide+"");
        params.params.put("content", base64);
        params.params.put("token", UserPrefs2.getInstance(this).getToken());

        new BaseTask<>(this, HttpUtil.getmInstance(this).create(params.params)).
                handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object bean) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "上传成功");
                        // Tells EventBus subscribers that the signet list has changed before this
                        // screen closes.
                        EventBus.getDefault().post(new RefreshSignetListEvent());
                        finish();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        // Dismissing the dialog and re-enabling the icon here lets the user tap
                        // confirm again to retry.
                        icCy.setEnabled(true);
                        ToastUtil.getInstance().showShort(mActivity, "上传失败");
                    }
                });
    }
}
