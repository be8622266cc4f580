/*
 * Supplies fragments to a ViewPager and builds a custom tab view for each position. It reads three
 * parallel collections by the same index: fragments, titles and iconIds. The page count comes from
 * titles, so the other two need at least as many entries.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List<String> titles;
    private int[] iconIds;

    public TabPagerAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles, int[] iconIds) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.iconIds = iconIds;
    }

    /**
     * Inflates a new tab_item view on each call and fills it with the title and icon at this
     * position. The icon is applied as the ImageView's background rather than as its image.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        TextView tv_tab_text = (TextView) v.findViewById(R.id.tv_tab_text);
        tv_tab_text.setText(titles.get(position));
        ImageView ic_tab_img = (ImageView) v.findViewById(R.id.ic_tab_img);
        ic_tab_img.setBackgroundResource(iconIds[position]);
        return v;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count is taken from titles, so fragments and iconIds must cover every position
        // below it.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside titles; for any position below getCount it simply
        // returns titles.get(position).
        return titles.get(position % titles.size());
    }

}
