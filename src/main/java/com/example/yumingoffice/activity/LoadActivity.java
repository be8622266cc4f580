/*
 * Shows a three-page swipeable intro and moves on to LoginActivity when the image on the last page
 * is tapped. The pages are inflated from one item layout and handed to a ViewPagerAdapter on vp1.
 * A tap checks the OS major version. From 6 up it goes through permission(), which either requests
 * storage access with request code 1 or goes straight on. Below 6, or once access is granted, it
 * starts LoginActivity and finishes itself so Back cannot return here.
 */
package com.example.yumingoffice.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.ViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LoadActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.vp1)
    ViewPager vp1;

    ViewPagerAdapter pagerAdapter;
    /**
     * List order is page order; the adapter shows index 0 first and index 2 last.
     */
    private ArrayList<View> pages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.load_act;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Each page is inflated separately so the pager can hold three distinct views at once; no
        // parent is passed because the adapter attaches them later.
        View view1=getLayoutInflater().inflate(R.layout.load_item,null);
        ImageView img1=view1.findViewById(R.id.vImg);
        img1.setScaleType(ImageView.ScaleType.FIT_XY);

        View view2=getLayoutInflater().inflate(R.layout.load_item,null);
        ImageView img2=view2.findViewById(R.id.vImg);
        img2.setScaleType(ImageView.ScaleType.FIT_XY);

        View view3=getLayoutInflater().inflate(R.layout.load_item,null);
        ImageView img3=view3.findViewById(R.id.vImg);
        img3.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only the last page's image reacts to taps; the first two pages can only be swiped past.
        img3.setOnClickListener(this);


        pages.add(view1);
        pages.add(view2);
        pages.add(view3);
        // The adapter is built after all three pages are in the list, so it sees the full set from
        // the start.
        pagerAdapter=new ViewPagerAdapter(pages);
        vp1.setAdapter(pagerAdapter);
    }

    @Override
    public void permission(){
        // Only the write permission is checked. When it is missing, both storage permissions are
        // requested under code 1 and the answer arrives later in onRequestPermissionsResult, so
        // nothing else happens here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 1);
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
        } else {
            Intent intent=new Intent(this,LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the first result, the write permission, is inspected; an empty array from a
                // cancelled request counts as a denial. A denial finishes this screen without
                // opening login.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已经拥有
                    Intent intent=new Intent(this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Uses the part of the release string before the first dot: "5.1.1" gives 5 and goes
        // straight to login, while "8.0.0" gives 8 and goes through permission().
        if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) >= 6) {
            permission();
        } else {
            Intent intent=new Intent(this,LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
