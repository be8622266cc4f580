/*
 * Collects fourteen company application fields in a list of editable rows and turns them into a
 * JSON array string. It submits that string, then requests PDF pages for the value the server
 * returns, and opens the signing screen with both results. The entries in infos are shared state:
 * initHomeInfoList creates them, the row text watchers and fillSampleData write their content, and
 * submitForm reads it. Control runs submitForm, makeTemplates, openSignPage and then
 * OnlyPactSignActivity, and each request starts only from the previous one's success. A failure on
 * either request dismisses the progress dialog and ends the chain.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.onlybean.SignTemplates;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.HomeInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class CompanyApplyActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.home_gridlist1)
    RecyclerView homeGridlist1;
    @BindView(R.id.text_right)
    TextView textRight;


    /**
     * Set to this in init; nothing in this class clears it.
     */
    public static CompanyApplyActivity instance = null;

    CompanyAdapter adapter;
    private List<HomeInfo> infos;
    private String hintOne = "";
    private String hintTwo = "";
    private String hintThree = "";
    private String hintFour = "";
    /**
     * JSON array text that submitForm builds and makeTemplates sends, so submitForm must run first
     * for the request to carry the current field values.
     */
    private String templateValues;

    @Override
    public int getLayoutId() {
        return R.layout.only_sign_fill_in;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        instance = this;
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("填写条目");
        textRight.setText("下一步");
        // initHomeInfoList replaces this list again during loadFormData, so this empty list only
        // exists until the next line runs.
        infos = new ArrayList<>();
        loadFormData();
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * Builds the field list before creating the adapter, because the adapter's item count and
     * every bind read infos.
     */
    public void loadFormData() {
        initHomeInfoList();
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        adapter = new CompanyAdapter();
        homeGridlist1.setLayoutManager(new LinearLayoutManager(this));
        homeGridlist1.setAdapter(adapter);
        // Turns off nested scrolling for the list, so it does not dispatch nested scroll events to
        // a scrolling parent.
        homeGridlist1.setNestedScrollingEnabled(false);
    }

    /**
     * Reached through the generated binding class, which forwards clicks on these three views here
     * through debouncing listeners.
     */
    @OnClick({R.id.iv_yanshi_anli, R.id.layout_return, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yanshi_anli:
                fillSampleData();
                break;
            case R.id.layout_return:
                goBack();
                break;
            case R.id.text_right:
                //提交表单
                submitForm();
                break;
        }
    }

    /**
     * 提交所有的表单信息
     */
    private void submitForm() {
        showDialogProgress(saveStr);
        templateValues = "[";
        for (HomeInfo info : infos) {
            // Each entry adds one object and a comma; for example, id 0 with content 示例科技有限公司 adds
            // {"id":"0","val":"示例科技有限公司"}, so after the loop the text ends in a comma.
            templateValues = templateValues + "{\"id\":\"" + info.getId() + "\",\"val\":\"" + escapeJson(info.getContent()) + "\"},";
        }
        StringBuffer stringBuffer = new StringBuffer(templateValues);
        // Deletes the last character, which is the trailing comma of the final entry; infos always
        // holds fourteen entries here, so that character is a comma and the opening bracket stays.
        stringBuffer.replace(templateValues.length() - 1, templateValues.length(), "");
        templateValues = stringBuffer.toString() + "]";
        makeTemplates();
    }

    /**
     * 转义JSON字符串中的反斜杠和引号
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, because the other order would double
        // the backslashes just added for quotes; for example a"b\c becomes a\"b\\c.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 提交模板填充字段
     */
    public void makeTemplates() {
        showDialogProgress(saveStr);

        // 请求的参数
        RequestBean sendData = new RequestBean("1.0.0", true);
        sendData.map.put("method", "com.shuige.once.makeTemplatesNew");
        sendData.map.put("templateValues", templateValues);//信息模板填充字段
        // SignUtils.addSignature receives the whole parameter map, so every parameter has to be
        // put before this call.
        new BaseTask<>(this,
                ApiClient.getInstance(this).makeTemplatesNew(SignUtils.addSignature(sendData.map)))
                .handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String resultData) {
                // The success result is passed on as the flag argument.
                openSignPage(resultData);
            }

            @Override
            public void onFail() {
                // Skips dismissing the dialog when the activity is already finishing.
                if (!isFinishing()) {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * 获取后台PDF模板信息
     */
    private void openSignPage(final String flag) {
        showDialogProgress(saveStr);

        // 请求的参数
        RequestBean sendData = new RequestBean("1.0.0", true);
        sendData.map.put("method", "com.shuige.once.pdfToPages");
        // Uses the same flag value that is later passed as checkId to the signing page; keep the
        // two in step.
        sendData.map.put("flag", flag);
        // Unlike makeTemplates, this request also carries the stored user token.
        sendData.map.put("token", UserPrefs.getToken());
        new BaseTask<>(mActivity,
                ApiClient.getInstance(mActivity).pdfToPages(SignUtils.addSignature(sendData.map)))
                .handleResponse(new BaseTask.ResponseListener<SignTemplates>() {
            @Override
            public void onSuccess(SignTemplates signTemplates) {
                startSignActivity(signTemplates);
            }

            @Override
            public void onFail() {
                dismissDialog();
            }

            // Dismisses the dialog before navigating; the signing screen gets the parsed templates
            // as a Serializable under pactbean and the flag under checkId.
            private void startSignActivity(SignTemplates signTemplates) {
                dismissDialog();
                //跳转签字页面
                Intent intent = new Intent(mActivity, OnlyPactSignActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pactbean", signTemplates);
                bundle.putString("checkId", flag);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    private void goBack() {
        finish();
    }


    /**
     * Entries are created in a fixed order with numeric arguments 0 to 13 that follow list
     * position. fillSampleData and the adapter address entries by index, so reordering here
     * changes which field each of them touches.
     */
    private void initHomeInfoList() {
        infos = new ArrayList<>();
        HomeInfo homeInfo1 = new HomeInfo(0, "名称", "text");
        infos.add(homeInfo1);
        HomeInfo homeInfo2 = new HomeInfo(1, "联系电话", "number");
        infos.add(homeInfo2);
        HomeInfo homeInfo3 = new HomeInfo(2, "住所", "text");
        infos.add(homeInfo3);
        HomeInfo homeInfo4 = new HomeInfo(3, "邮政编码", "number");
        infos.add(homeInfo4);
        HomeInfo homeInfo5 = new HomeInfo(4, "法定代表人姓名", "text");
        infos.add(homeInfo5);
        HomeInfo homeInfo6 = new HomeInfo(5, "职务", "text");
        infos.add(homeInfo6);
        HomeInfo homeInfo7 = new HomeInfo(6, "注册资本", "text");
        infos.add(homeInfo7);
        HomeInfo homeInfo8 = new HomeInfo(7, "公司类型", "text");
        infos.add(homeInfo8);
        HomeInfo homeInfo9 = new HomeInfo(8, "实收资本", "number");
        infos.add(homeInfo9);
        HomeInfo homeInfo10 = new HomeInfo(9, "设立方式", "text");
        infos.add(homeInfo10);
        HomeInfo homeInfo11 = new HomeInfo(10, "许可经营项目", "text");
        infos.add(homeInfo11);
        HomeInfo homeInfo12 = new HomeInfo(11, "一般经营项目", "text");
        infos.add(homeInfo12);
        HomeInfo homeInfo13 = new HomeInfo(12, "营业期限", "text");
        infos.add(homeInfo13);
        HomeInfo homeInfo14 = new HomeInfo(13, "申请副本数量", "number");
        infos.add(homeInfo14);

    }


    /**
     * Writes sample values straight into infos by index and then refreshes the rows. submitForm
     * sends these values even for rows that were never rebound, because it reads infos rather than
     * the views.
     */
    private void fillSampleData() {
        infos.get(0).setContent("示例科技有限公司");
        infos.get(1).setContent("010-12345678");
        infos.get(2).setContent("某省某市某区示例路1号");
        infos.get(3).setContent("100000");
        infos.get(4).setContent("张三");
        infos.get(5).setContent("董事长");
        infos.get(6).setContent("5000");
        infos.get(7).setContent("有限责任公司");
        infos.get(8).setContent("5000");
        infos.get(9).setContent("发起设立");
        infos.get(10).setContent("密码证书开发与运用");
        infos.get(11).setContent("计算机软硬件、网络技术、通讯产品、电子产品的技术开发、技术服务，计算机系统集成；批发、零售：通讯产品，电子产品（除电子出版物），计算机软硬件。");
        infos.get(12).setContent("20年");
        infos.get(13).setContent("2");
        adapter.notifyDataSetChanged();
    }

    /**
     * Has a single view type; every row is an EditViewHolder bound to the HomeInfo at the same
     * position.
     */
    class CompanyAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindEditHolder((EditViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createEditHolder(parent, viewType);
        }

        public EditViewHolder createEditHolder(ViewGroup parent, int viewType) {
            return new EditViewHolder(LayoutInflater.from(CompanyApplyActivity.this).inflate(R.layout.sign_edittext_item, parent, false));
        }

        public void bindEditHolder(final EditViewHolder holder, final int position) {
            // Stops the holder from being reused for another position, so each EditText and the
            // watchers added to it stay tied to one row.
            holder.setIsRecyclable(false);
            holder.editText.setHint(infos.get(position).getTitle());
            // Both branches hide the right icon and make the field focusable; only the keyboard
            // input type depends on whether the state is "number".
            if ("number".equals(infos.get(position).getState())) {
                holder.rightIcon.setVisibility(View.GONE);
                holder.editText.setFocusable(true);
                holder.editText.setFocusableInTouchMode(true);
                holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                holder.rightIcon.setVisibility(View.GONE);
                holder.editText.setFocusable(true);
                holder.editText.setFocusableInTouchMode(true);
                holder.editText.setInputType(InputType.TYPE_CLASS_TEXT);

            }

            // Only non-empty content is written, so an empty entry leaves whatever text the
            // EditText already shows.
            if (!TextUtils.isEmpty(infos.get(position).getContent())) {
                holder.editText.setText(infos.get(position).getContent());
            }

            holder.editText.setTag(position);
            holder.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The watcher compares the view's tag with the position it captured, so it
                    // writes back only while its EditText is still tagged for that row.
                    if (holder.editText.getTag().equals(position)) {
                        infos.get(position).setContent(editable.toString());
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return infos.size();
        }

        class EditViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            EditText editText;
            ImageView rightIcon;

            public EditViewHolder(View itemView) {
                super(itemView);
                editText = (EditText) itemView.findViewById(R.id.tv_name);
                rightIcon = (ImageView) itemView.findViewById(R.id.iv_right);
                editText.setOnClickListener(this);
            }

            /**
             * Clicks on the field are received here but have no effect.
             */
            @Override
            public void onClick(View view) {

            }
        }
    }

}
