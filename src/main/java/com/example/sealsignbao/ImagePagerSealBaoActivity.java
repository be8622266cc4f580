/*
 * Shows a swipeable pager of images whose URLs come in the launching intent, opening at the index
 * given by the "image_index" extra. A state-saving adapter builds one ImageDetailSealBaoFragment
 * per URL. A page-change listener rewrites an indicator text formatted from the 1-based page
 * number and the page count. The current page goes into the saved state and, on re-creation,
 * overrides the intent index. Resume and pause are reported to MobclickAgent analytics.
 */
package com.example.sealsignbao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.ViewPagerFixed;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ImagePagerSealBaoActivity extends FragmentActivity {

    private int position;

    private ViewPagerFixed pager;
    private TextView indicator;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail_pager);

        // Defaults to the first page when the extra is absent.
        position = getIntent().getIntExtra("image_index", 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");

        pager = (ViewPagerFixed) findViewById(R.id.pager);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        pager.setAdapter(pagerAdapter);
        // The limit equals the URL count, so with 5 URLs all 5 pages stay loaded and swiping back
        // does not recreate their fragments.
        pager.setOffscreenPageLimit(urls.size());

        indicator = (TextView) findViewById(R.id.indicator);

        // Starts at page 1. The listener is registered before setCurrentItem, so moving to a
        // non-zero position fires onPageSelected and refreshes this text.
        CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // arg0 is zero-based, so selecting the third page formats 3 together with the page
                // count.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, pager.getAdapter()
                        .getCount());
                indicator.setText(text);
            }

        });
        // A saved page takes priority over the intent index, so after rotation the user stays on
        // the page they were viewing.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("STATE_POSITION");
        }

        pager.setCurrentItem(position);

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores just the current page under the key that onCreate reads back.
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> imageUrls = null;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are created on demand by position, and each one receives only its own URL.
            String url = imageUrls.get(position);
            return ImageDetailSealBaoFragment.newInstance(url);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
