package com.example.yumingoffice.activity;

import com.example.sealsignbao.ImagePagerSealBaoActivity;

/**
 * The app's image viewer: the pager over "image_urls" from "image_index" that the e-sign module
 * already has.
 */
public class ImagePagerActivity extends ImagePagerSealBaoActivity {
}
