/*
 * Lists the image files of one folder and seeds AlbumPicAdapter's static selectedPaths from images
 * already in ImageSelection. The done button shows the running count of selected images. The
 * static messageHandler refreshes that count on any message it receives.
 */
package com.example.yumingoffice.activity.seals;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.sealsignbao.bean.ImageBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.AlbumPicAdapter;
import com.example.yumingoffice.uitl.ImageSelection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one folder (extra "folderPath") in a grid; tapping one adds it to or removes it
 * from ImageSelection.selectedImages, at most 9.
 */
public class AlbumActivity extends BaseActivity {
    /**
     * Static, so it can be reached without a reference to this activity. It is replaced on each
     * init, and handleMessage ignores the message's content.
     */
    public static Handler messageHandler;
    private TextView tvDone;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String folderPath = getIntent().getStringExtra("folderPath");
        tvDone = (TextView) findViewById(R.id.tv_right);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.img_back).setOnClickListener(close);
        // Back and done both just finish; the selection already lives in ImageSelection, so
        // nothing is handed back.
        tvDone.setOnClickListener(close);
        ((TextView) findViewById(R.id.tv_title)).setText(new File(folderPath).getName());
        List<String> names = new ArrayList<>();
        // list() returns null when the path is not a readable directory, and the check then leaves
        // the grid empty instead of failing.
        String[] files = new File(folderPath).list();
        if (files != null) {
            for (String name : files) {
                // The extension match ignores case, so IMG.JPG, a.jpeg and b.png are kept while
                // a.gif or a.mp4 are skipped.
                String lower = name.toLowerCase();
                if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")) {
                    names.add(name);
                }
            }
        }
        // Reset to a fresh list each time, holding only the non-null items of images already
        // selected.
        AlbumPicAdapter.selectedPaths = new ArrayList<>();
        for (ImageBean image : ImageSelection.selectedImages) {
            if (image.getItem() != null) {
                AlbumPicAdapter.selectedPaths.add(image.getItem());
            }
        }
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                showCount();
            }
        };
        ((GridView) findViewById(R.id.gridview)).setAdapter(new AlbumPicAdapter(this, names, R.layout.item_album_pic, folderPath));
        showCount();
    }

    private void showCount() {
        tvDone.setText("完成(" + ImageSelection.selectedImages.size() + "/9)");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_album;
    }
}
