/*
 * Shows each string in the list as an image in item_signpact_preview_img, loading it through
 * ImageLoadUtil with the user's saved token. A failed load is tried one more time. The index
 * reported by a successful load is kept in resourceIndex.
 */
package com.example.sealsignbao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.yumingoffice.R;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

public class SignPactPreviewAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Overwritten by every successful load in any row, so it holds the index from whichever load
     * reported last.
     */
    public int resourceIndex;

    public SignPactPreviewAdapter(Context context, List<String> imgUrls) {
        super(context, R.layout.item_signpact_preview_img, imgUrls);
    }

    @Override
    protected void convert(ViewHolder holder, final String path, int i) {
        // Each bind starts a fresh load with one repeat allowed, so a recycled row gets a new pair
        // of attempts.
        loadImage(holder, path);
    }

    private void loadImage(final ViewHolder holder, final String path) {
        loadImage(holder, path, true);
    }

    private void loadImage(final ViewHolder holder, final String path, final boolean retry) {
        final ImageView ivTemplate = (ImageView) holder.getView(R.id.iv_img);
        // onException calls loadImage again once, so a path that keeps failing is not requested
        // over and over.
        ImageLoadUtil.loadTemplateImage(context, path, UserPrefs2.getInstance(context).getToken(), ivTemplate, new ImageLoadUtil.BitmapLoadCallback() {
            @Override
            public void onException() {
                if (retry) {
                    loadImage(holder, path, false);
                }
            }

            @Override
            public void onResource(Bitmap resource, int index) {
                resourceIndex = index;
            }
        });
    }
}
