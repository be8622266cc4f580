package com.example.yumingoffice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.SettingActivity;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.uitl.CentreStore;

/**
 * "My" tab: the logged-in user, with the ways to the personal information and settings screens.
 */
public class MyFrg extends BaseFrg implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_my_name);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_my_phone);
        LoginBean user = CentreStore.getUserInfo(getActivity());
        if (user != null && user.getData() != null) {
            tvName.setText(user.getData().getUserName());
            tvPhone.setText(user.getData().getMobile());
        }
        view.findViewById(R.id.layout_personal).setOnClickListener(this);
        view.findViewById(R.id.layout_setting).setOnClickListener(this);
        return view;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_personal:
                startActivity(new Intent().setClassName(getActivity(), "com.example.yumingoffice.activity.PersonalActivity"));
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }
}
