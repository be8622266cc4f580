/*
 * Shows a single image: newInstance stores the address in the fragment's arguments under "url",
 * and onCreateView builds a bare ImageView and hands it to ImageLoadUtil. Keeping the address in
 * the arguments lets it survive when the system recreates the fragment.
 */
package com.example.sealsignbao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.sealsignbao.util.ImageLoadUtil;

/**
 * ImagePagerSealBaoActivity的一页：按地址显示一张图片
 */
public class ImageDetailSealBaoFragment extends Fragment {

    public static ImageDetailSealBaoFragment newInstance(String imageUrl) {
        ImageDetailSealBaoFragment fragment = new ImageDetailSealBaoFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated; FIT_CENTER scales the whole image to fit inside the view and
        // keeps its aspect ratio.
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // This works only for fragments made by newInstance; without arguments, getArguments() is
        // null and this line throws.
        ImageLoadUtil.loadImage(getActivity(), getArguments().getString("url"), imageView);
        return imageView;
    }
}
