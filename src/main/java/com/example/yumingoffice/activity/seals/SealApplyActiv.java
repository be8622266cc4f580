/*
 * Hosts four list fragments for one seal in a tabbed ViewPager and passes that seal on to the
 * statistics and apply screens. The seal's id, name and numbers come from the launching intent.
 * Refreshing is coordinated through static state: currentPage selects which flag
 * setCurrentFragmentFlag raises, and the flagged fragment reloads when shown again. Because the
 * flags are static they outlive this activity, so both init and the back button clear them.
 */
package com.example.yumingoffice.activity.seals;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.TabPagerAdapter;
import com.example.yumingoffice.fragment.SealAllFragment;
import com.example.yumingoffice.fragment.SealApplyingFragment;
import com.example.yumingoffice.fragment.SealFinishedFragment;
import com.example.yumingoffice.fragment.SealStampFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One seal's page: its applications by state in four tabs (all, applying, stamping, finished),
 * applying to use it and its usage statistics. currentPage is the list the user looks at (all and
 * applying 0, stamping 1, finished 2); setCurrentFragmentFlag has that list reload on return.
 */
public class SealApplyActiv extends BaseActivity implements View.OnClickListener {
    /**
     * Never written in this class; setCurrentFragmentFlag only reads it. Any value other than 0 or
     * 1, such as 2 or -1, takes the else branch and flags SealFinishedFragment.
     */
    public static int currentPage;
    private int signetId;
    private String signetName;

    /**
     * Page 0 raises two flags because both the all and the applying lists belong to it. For
     * example, currentPage 1 raises only SealStampFragment.refreshOnResume.
     */
    public static void setCurrentFragmentFlag() {
        if (currentPage == 0) {
            SealAllFragment.needRefresh = true;
            SealApplyingFragment.refreshOnResume = true;
        } else if (currentPage == 1) {
            SealStampFragment.refreshOnResume = true;
        } else {
            SealFinishedFragment.needRefresh = true;
        }
    }

    /**
     * Lowers all four flags whatever currentPage is. They are shared by every instance, so a flag
     * left up by an earlier page would otherwise carry into the next one.
     */
    public static void clearFragmentFlags() {
        SealAllFragment.needRefresh = false;
        SealApplyingFragment.refreshOnResume = false;
        SealStampFragment.refreshOnResume = false;
        SealFinishedFragment.needRefresh = false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        clearFragmentFlags(); // a page just opened loads its lists once
        Bundle extras = getIntent().getExtras();
        // signetId may arrive as an Integer or a String (SealInfoAct forwards a String), so it is
        // turned into a string and parsed. A missing key gives "null" and a NumberFormatException,
        // and a missing extras bundle throws NullPointerException.
        signetId = Integer.parseInt(String.valueOf(extras.get("signetId")));
        signetName = extras.getString("signetName");
        ((TextView) findViewById(R.id.tv_title)).setText(signetName);
        ((TextView) findViewById(R.id.tv_card_no)).setText(extras.getString("cardNo"));
        ((TextView) findViewById(R.id.tv_serial_no)).setText(extras.getString("serialNo"));
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.tv_apply).setOnClickListener(this);
        List<Fragment> fragments = Arrays.<Fragment>asList(new SealAllFragment(), new SealApplyingFragment(),
                new SealStampFragment(), new SealFinishedFragment());
        // Titles are listed in the same order as the fragments above, one per tab.
        List<String> titles = new ArrayList<>(Arrays.asList("全部", "申请中", "盖章中", "已完成"));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), fragments, titles, null));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
    }

    public int getSignetId() {
        return signetId;
    }

    /** The seal whose lists are loaded; 0 sends no request. */
    public int checkLogin() {
        // Gives the same value as getSignetId.
        return signetId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Back clears the flags before finishing, so no list keeps a pending reload after
                // this page closes.
                clearFragmentFlags();
                finish();
                break;
            case R.id.tv_right:
                Intent statistic = new Intent(this, SealDataStatisticAct.class);
                // Sent as an int, the same type SealInfoAct's statistics link sends.
                statistic.putExtra("signetId", signetId);
                statistic.putExtra("signetName", signetName);
                startActivity(statistic);
                break;
            case R.id.tv_apply:
                Intent apply = new Intent(this, FillInSealsAct.class);
                apply.putExtra("", signetId);
                apply.putExtra("signetName", signetName);
                startActivity(apply);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_seal_apply_tabs;
    }
}
