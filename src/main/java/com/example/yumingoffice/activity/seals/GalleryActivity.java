/*
 * Builds one full-size ImageView for each bitmap in the shared ImageSelection.selectedImages list
 * and pages through them in a ViewPager, opening on the index given in the intent. The title shows
 * the 1-based position over the list size. It is set once at start and again on every page change.
 * The views are built only once in init, so images added to the list later do not get pages.
 */
package com.example.yumingoffice.activity.seals;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sealsignbao.bean.ImageBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.ViewPagerAdapter;
import com.example.yumingoffice.uitl.ImageSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picked photos (ImageSelection.selectedImages) full size, from the one tapped.
 */
public class GalleryActivity extends BaseActivity {
    private TextView tvTitle;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<View> views = new ArrayList<>();
        // List order sets page order, so the index from the intent picks the same photo as the
        // caller's position in the list.
        for (ImageBean image : ImageSelection.selectedImages) {
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(image.getBitmap());
            views.add(imageView);
        }
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(new ViewPagerAdapter(views));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // Reads the "ID" int extra, falls back to another int extra, and then to 0. ViewPager
        // clamps setCurrentItem to the pages that exist.
        int position = getIntent().getIntExtra("ID", getIntent().getIntExtra("", 0));
        pager.setCurrentItem(position);
        // Called directly because page 0 is already current: setCurrentItem(0) fires no
        // onPageSelected, and without this call the title would stay unset.
        showPosition(position);
    }

    private void showPosition(int position) {
        // Turns the 0-based page into a 1-based one. For example, page 2 of 5 shows "3/5".
        tvTitle.setText((position + 1) + "/" + ImageSelection.selectedImages.size());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_gallery;
    }
}
