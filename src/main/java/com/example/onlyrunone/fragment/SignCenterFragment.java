/*
 * A tab fragment with one action: tapping the company-register image starts
 * OnlyRegisterProcessActivity, while loadData does nothing and getReplaceView returns null.
 */
package com.example.onlyrunone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.onlyrunone.activity.OnlyRegisterProcessActivity;
import com.example.sealsignbao.base.BaseFragment;
import com.example.yumingoffice.R;

/**
 * 签章中心
 */

public class SignCenterFragment extends BaseFragment {



    @BindView(R.id.ly_company_register)
    ImageView ly_company_register;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_signcenter;
    }

    @Override
    public void init(View rootView, Bundle savedInstanceState) {


        // Each tap starts a new OnlyRegisterProcessActivity and leaves this fragment in place.
        ly_company_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(getActivity(), OnlyRegisterProcessActivity.class);
                startActivity(mainIntent);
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

}
