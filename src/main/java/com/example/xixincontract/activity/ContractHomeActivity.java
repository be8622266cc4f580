/*
 * Shows a contract list screen with six tabs in a scrollable TabLayout, paged by a ViewPager, each
 * backed by a ContractHomeFragment built with its tab index as a string. A round add button opens
 * or closes a menu panel (ly_btn) whose two entries start the photo-sign and template screens. The
 * menuExpanded flag is the state shared by the button listener, the menu click handler and the
 * expand and collapse animations. The activity is on the default EventBus from init until
 * onDestroy, and a SelectCgxEvent posted in that time jumps the pager to the fifth tab. A static
 * helper wraps a file as a one-part multipart form body.
 */
package com.example.xixincontract.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.bean.SelectCgxEvent;
import com.example.xixincontract.fragment.ContractHomeFragment;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.http.FileRequestBody;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.http.RetrofitCallback;
import com.gj.base.lib.adapter.fragment.TabFragmentAdapter;
import com.gj.base.lib.util.NetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 企业电签合同首页
 */
public class ContractHomeActivity extends BaseActivity {
    /**
     * Order matters because each label's index becomes its fragment's argument, so index 4 is also
     * the page selected on a SelectCgxEvent.
     */
    private String[] tabLabels = {"全部", "待我签署", "待他人签署", "签署完成", "草稿箱", "已取消"};
    /**
     * Filled in init alongside tabTitleList in the same order, so entry i of both lists describes
     * the same page.
     */
    private List<Fragment> fragments;
    private List<String> tabTitleList;
    TabFragmentAdapter pagerAdapter;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.but_add)
    ImageView but_add;

    @BindView(R.id.ly_btn)
    LinearLayout ly_btn;
    @BindView(R.id.ly_photo)
    LinearLayout ly_photo;
    @BindView(R.id.ly_pact)
    LinearLayout ly_pact;

    /**
     * The add-button listener reads this to choose between expand and collapse, and onClick reads
     * it to ignore menu taps while the panel is closed. Only expandAddMenu sets it true and only
     * collapseAddMenu sets it false.
     */
    private boolean menuExpanded = false; // 菜单展开标志

    @Override
    public int getLayoutId() {
        return R.layout.activity_contracthome;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without this guard a second init on the same instance would register twice, which
        // EventBus rejects by throwing an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_title.setText("玺信合同");
        fragments = new ArrayList<>();
        tabTitleList = new ArrayList<>();
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Fragment i gets the string form of i, so the third tab gets "2" and the last gets "5".
        for (int i = 0; i < tabLabels.length; i++) {
            tabTitleList.add(tabLabels[i]);
            fragments.add(ContractHomeFragment.newInstance(i + ""));
        }
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitleList);
        viewPager.setAdapter(pagerAdapter);
        // Links tab taps and page swipes so that each follows the other.
        tablayout.setupWithViewPager(viewPager);
        tablayout.setTabsFromPagerAdapter(pagerAdapter);

        but_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view v is the add button itself, so the rotation below turns the
                // button the user pressed.
                if (!menuExpanded) {
                    expandAddMenu(v);
                } else {
                    collapseAddMenu(v);
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.ly_photo, R.id.ly_pact, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ly_photo://拍照
                // Taps on a menu entry do nothing unless the panel was opened through the add
                // button.
                if (!menuExpanded) {
                    return;
                }
                // The screen opens and the menu folds back only when isOneSecondElapsed() returns
                // true, so a rejected tap leaves the menu open.
                if (ThrottleTimer.isOneSecondElapsed()) {
                    startActivity(new Intent(mActivity, ContractPicSignActivity.class));
                    collapseAddMenu(but_add);
                }
                break;
            case R.id.ly_pact://合同模板
                if (!menuExpanded) {
                    return;
                }
                if (ThrottleTimer.isOneSecondElapsed()) {
                    startActivity(new Intent(mActivity, ContractTemplateListActivity.class));
                    collapseAddMenu(but_add);
                }
                break;
        }
    }


    /**
     * Any non-null event moves to page index 4, the fifth entry of tabLabels, whatever the event
     * carries.
     */
    @Subscribe
    public void onEventUpdateData(SelectCgxEvent cgxevent) {
        if (null != cgxevent) {
            viewPager.setCurrentItem(4);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init. Without it the bus would keep delivering events to,
        // and holding on to, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void expandAddMenu(View clickedButton) {
        // The rotation overshoots from 0 to -155 degrees and then settles at -135 degrees over 500
        // ms. collapseAddMenu starts at -135 degrees so the two animations join up.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(clickedButton, "rotation", 0F, -155F, -135f);
        rotate.setDuration(500);
        rotate.start();

        // A 500 ms fade from alpha 0 to 1; fillAfter keeps the final alpha once the fade ends.
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(500);
        anim.setFillAfter(true);
        ly_btn.startAnimation(anim);
        ly_btn.setVisibility(View.VISIBLE);
        menuExpanded = true;
    }

    private void collapseAddMenu(View clickedButton) {
        // The reverse of the expand turn: from -135 degrees it swings past to 20 degrees and comes
        // to rest at 0.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(clickedButton, "rotation", -135f, 20F, 0f);
        rotate.setDuration(500);
        rotate.start();

        AlphaAnimation anim = new AlphaAnimation(1, 0);
        anim.setDuration(500);
        anim.setFillAfter(true);
        ly_btn.startAnimation(anim);
        // Visibility becomes GONE straight after the fade starts, so the panel drops out of the
        // layout at once.
        ly_btn.setVisibility(View.GONE);
        menuExpanded = false;
    }


    @Override
    public View getReplaceView() {
        return viewPager;
    }


    /**
     * Builds a FORM-type multipart body with one part named "file", whose filename is the file's
     * own name and whose content type is multipart/form-data. OkHttp reads the file's bytes when
     * the body is written, not at this point.
     */
    public static MultipartBody buildMultipartBody(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);

        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    private void uploadScreenshot() {
        File file = new File("/storage/emulated/0/Pictures/Screenshots/Screenshot_20180809-102257.jpg");
        if (NetworkUtil.getInstance(mActivity).isConnected()) {

            RetrofitCallback<BaseEntity<String>> callback = new RetrofitCallback<BaseEntity<String>>() {
                @Override
                public void onSuccess(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {
                    if (!response.isSuccessful() || response.errorBody() != null) {
                        ToastUtil.getInstance().showShort(mActivity, "连接超时");
                        return;
                    }

                    if (response.body() == null
                            || (!"0".equals(response.body().getCode()) && !"OK".equals(response.body().getCode()))) {
                        if (response.body() != null) {
                            if (TextUtils.isEmpty(response.body().getMsg())) {
                                ToastUtil.getInstance().showShort(mActivity, "连接超时");
                            } else {
                                ToastUtil.getInstance().showShort(mActivity, response.body().getMsg());
                            }
                        } else {
                            ToastUtil.getInstance().showShort(mActivity, "连接超时");
                        }
                    } else {
                        Log.d("xxx111", "id" + ">>" + response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
                    ToastUtil.getInstance().showShort(mActivity, "连接超时");
                }

                @Override
                public void onLoading(long total, long progress) {
                    Log.d("xxx111", total + ">>" + progress);
                }


            };

            FileRequestBody requestBody = new FileRequestBody<>(buildMultipartBody(file), callback);
            HttpUtil.upload_down(mActivity).uploadFile(requestBody).enqueue(callback);

        } else {
            Toast.makeText(mActivity, "无网络连接，请检查网络设置！", Toast.LENGTH_SHORT).show();
        }
    }
}
