/*
 * Shows the logged-in user's name and phone from CentreStore, and sends each menu row to its
 * screen by view id. When the view is created it also fetches the user's profile: the profile goes
 * into UserInfoStore, and the real-name and enterprise-switch flags go into UserPrefs. It
 * subscribes to EventBus so that a "RealName" update marks the user as real-named. The
 * subscription follows the view: it is registered in onCreateView and removed in onDestroyView.
 */
package com.example.yumingoffice.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.CoupleBackAct;
import com.example.yumingoffice.activity.NewsListAct;
import com.example.yumingoffice.activity.PersonalActivity;
import com.example.yumingoffice.activity.SettingActivity;
import com.example.yumingoffice.activity.SettingFaceActivity;
import com.example.yumingoffice.activity.StartEntListAct;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.baen.UpdateUserInfoBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "My" tab: the logged-in user, with the ways to the personal information, settings, companies, news, face
 * setting and feedback screens. It also keeps the user's real-name state, as the server answers it and when the
 * real-name flow reports it.
 */
public class MyFrg extends BaseFrg implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_my_name);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_my_phone);
        LoginBean user = CentreStore.getUserInfo(getActivity());
        // With no stored login, or no data part in it, both texts keep their layout defaults.
        if (user != null && user.getData() != null) {
            tvName.setText(user.getData().getUserName());
            tvPhone.setText(user.getData().getMobile());
        }
        view.findViewById(R.id.layout_personal).setOnClickListener(this);
        view.findViewById(R.id.layout_setting).setOnClickListener(this);
        view.findViewById(R.id.layout_my_company).setOnClickListener(this);
        view.findViewById(R.id.layout_my_news).setOnClickListener(this);
        view.findViewById(R.id.layout_my_face).setOnClickListener(this);
        // All six rows share this fragment as their listener; onClick tells them apart by view id.
        view.findViewById(R.id.layout_my_feedback).setOnClickListener(this);
        loadProfile();
        // The check keeps EventBus from throwing on a second register of the same subscriber if
        // the view is created again before it was unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so no events reach this fragment while it has
        // no view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEventUpdateUserInfo(UpdateUserInfoBean event) {
        // Other event marks are ignored; this handler only ever sets the flag to "1" and never
        // clears it.
        if ("RealName".equals(event.getEventMark())) {
            UserPrefs.setIsReal("1");
        }
    }

    /** Stores the user's profile, which the settings, avatar and profile screens read from UserInfoStore. */
    private void loadProfile() {
        // The application context is kept so the callback holds no reference to the activity;
        // getActivity() must be non-null at this point, which holds while onCreateView runs.
        final Context context = getActivity().getApplicationContext();
        String method = "com.shuige.user.getByUserId";
        CommonParams p = new CommonParams("1.0.9", true);
        String token = UserPrefs2.getInstance(context).getToken();
        // The sign covers method, secret, timestamp, token and version, the same values passed to
        // getByUserId below, all taken from one CommonParams so the timestamps match.
        String sign = ApiSignUtils.signTokenURequest(method, p.getSecret(), p.getTimestamp(), token, p.getVersion());
        HttpUtil.getmInstance(context).getByUserId(method, p.getVersion(), p.getTimestamp(), p.getSecret(), p.getOpenId(), sign, token).enqueue(new Callback<QueryUserBean>() {
            @Override
            public void onResponse(Call<QueryUserBean> call, Response<QueryUserBean> response) {
                // Nothing is stored unless the body and its data exist and the code is the string
                // "0"; an HTTP error or any other code leaves the stored profile as it was.
                if (response.body() != null && response.body().getData() != null && "0".equals(response.body().getCode())) {
                    UserInfoStore.saveUser(context, response.body());
                    UserPrefs.setIsReal(response.body().getData().getIsReal());
                    UserPrefs.setEntSwitch(response.body().getData().getEnterpriseSwitch());
                }
            }

            @Override
            public void onFailure(Call<QueryUserBean> call, Throwable t) {
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.layout_personal:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.layout_my_company:
                startActivity(new Intent(getActivity(), StartEntListAct.class));
                break;
            case R.id.layout_my_news:
                startActivity(new Intent(getActivity(), NewsListAct.class));
                break;
            case R.id.layout_my_face:
                startActivity(new Intent(getActivity(), SettingFaceActivity.class));
                break;
            case R.id.layout_my_feedback:
                startActivity(new Intent(getActivity(), CoupleBackAct.class));
                break;
        }
    }
}
