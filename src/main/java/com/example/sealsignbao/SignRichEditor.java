/*
 * Lets the user write a cloud document's name and body, loading an existing one first when a
 * cloudId extra is given. The body is turned from HTML into styled text on load and back into HTML
 * on save, so the two directions must stay paired. Saving needs a non-blank name and sends a
 * token-signed request. On success it returns RESULT_OK to the caller and closes.
 */
package com.example.sealsignbao;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.request.RequestYunDetailBean;
import com.example.sealsignbao.util.ToastUtil;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.Map;

/**
 * 编辑云文档：新建(无cloudId)或修改已有文档的标题和正文(正文存为HTML)
 */
public class SignRichEditor extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Null or empty means a new document; it decides the title, whether loadFile runs and whether
     * saveFile sends an id.
     */
    private String cloudId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_rich_editor;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        cloudId = getIntent().getStringExtra("cloudId");
        img_back.setImageResource(R.mipmap.ic_back);
        tv_title.setText(TextUtils.isEmpty(cloudId) ? "新建云文档" : "编辑云文档");
        tv_right.setText("保存");
        if (!TextUtils.isEmpty(cloudId)) {
            loadFile();
        }
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    private void loadFile() {
        showDialogProgress(loadingStr);
        RequestYunDetailBean bean = new RequestYunDetailBean("1.0.0");
        bean.setUserFileIdString(cloudId);
        Map<String, String> map = bean.getMap();
        // The id goes into the map directly as well as through the bean, under userFileIdString;
        // saving uses the key userFileId instead.
        map.put("userFileIdString", cloudId);
        new BaseTask<Map<String, String>>(mActivity, HttpUtil.get_sealbao(mActivity).getUserFile(map, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> file) {
                        dismissDialog();
                        if (file != null) {
                            et_name.setText(file.get("fileName"));
                            // content is parsed only when present, so a file without a body leaves
                            // the field empty.
                            if (file.get("content") != null) {
                                et_content.setText(Html.fromHtml(file.get("content")));
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        // On failure only the dialog is closed; the fields stay empty or as typed.
                        dismissDialog();
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                // A name made only of spaces counts as empty because it is trimmed first; the same
                // trimmed text is what saveFile sends.
                if (et_name.getText().toString().trim().length() == 0) {
                    ToastUtil.getInstance().showShort(mActivity, "请输入文件名称");
                } else {
                    saveFile();
                }
                break;
        }
    }

    private void saveFile() {
        showDialogProgress(saveStr);
        RequestYunDetailBean bean = new RequestYunDetailBean("1.0.0");
        Map<String, String> map = bean.getMap();
        if (!TextUtils.isEmpty(cloudId)) {
            // Without an id the request carries no userFileId, which is how saving a new document
            // differs from saving an edit.
            map.put("userFileId", cloudId);
        }
        map.put("fileName", et_name.getText().toString().trim());
        // Html.toHtml keeps the spans typed into the editor, the inverse of the fromHtml used when
        // loading.
        map.put("content", Html.toHtml(et_content.getText()));
        new BaseTask<String>(mActivity, HttpUtil.get_sealbao(mActivity).saveUserFile(map, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String userFileId) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "保存成功");
                        // Setting RESULT_OK before finish lets the opening screen know a save
                        // happened; leaving through img_back keeps the default cancelled result.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }
}
