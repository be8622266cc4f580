/*
 * Maps integer type codes to mipmap drawable ids through three switches with different fallbacks.
 * Codes 1-6 share the same icons across the home and menu variants, so a new code must be added to
 * each switch that should know it.
 */
package com.example.yumingoffice.uitl;

import com.example.yumingoffice.R;

public class IconResolver {

    // Map the task/icon type codes to their drawable resources
    // Note: Only handles main home icons (1-6). Other codes fall back to home_more.
    public static int getHomeIcon(int res) {
        int icon = R.mipmap.home_more;
        switch (res) {
            case 1:
                icon = R.mipmap.home_gz;
                break;
            case 2:
                icon = R.mipmap.home_htz;
                break;
            case 3:
                icon = R.mipmap.home_cw;
                break;
            case 4:
                icon = R.mipmap.home_frz;
                break;
            case 5:
                icon = R.mipmap.home_rsz;
                break;
            case 6:
                icon = R.mipmap.home_fpz;
                break;
        }
        return icon;
    }

    /**
     * Accepts the home codes 1-6 with the same icons, plus 100-103 for extra menu entries. Any
     * other code falls back to home_mr, not the home_more used by getHomeIcon.
     */
    public static int getMenuIcon(int res) {
        int icon = R.mipmap.home_mr;
        switch (res) {
            case 1:
                icon = R.mipmap.home_gz;
                break;
            case 2:
                icon = R.mipmap.home_htz;
                break;
            case 3:
                icon = R.mipmap.home_cw;
                break;
            case 4:
                icon = R.mipmap.home_frz;
                break;
            case 5:
                icon = R.mipmap.home_rsz;
                break;
            case 6:
                icon = R.mipmap.home_fpz;
                break;
            case 100:
                icon = R.mipmap.find_sea;
                break;
            case 101:
                icon = R.mipmap.billing;
                break;
            case 102:
                icon = R.mipmap.more_tj;
                break;
            case 103:
                icon = R.mipmap.ic_seal_verify;
                break;
            default:
                break;
        }
        return icon;
    }

    /**
     * Selected-state counterpart of getHomeIcon for codes 1-6; unknown codes get home_mrh.
     */
    public static int getHomeIconSelected(int res) {
        int icon = R.mipmap.home_mrh;
        switch (res) {
            case 1:
                icon = R.mipmap.home_gzh;
                break;
            case 2:
                icon = R.mipmap.home_htzh;
                break;
            case 3:
                icon = R.mipmap.home_cwh;
                break;
            case 4:
                icon = R.mipmap.home_frzh;
                break;
            case 5:
                icon = R.mipmap.home_rszh;
                break;
            case 6:
                icon = R.mipmap.home_fph;
                break;
        }
        return icon;
    }

}
