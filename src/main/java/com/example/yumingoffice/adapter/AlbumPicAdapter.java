/*
 * Shows the images of one album folder as a grid and lets the user tap to select or deselect them,
 * with at most nine selected at a time. Selection is kept in two shared static lists that stay in
 * step: selectedPaths holds the full path strings, and ImageSelection.selectedImages holds one
 * ImageBean per selection, keyed by the same folderPath + "/" + name. After each change a message
 * with what = 0 goes to AlbumActivity.messageHandler. The tint on a thumbnail mirrors whether its
 * path is in selectedPaths.
 */
package com.example.yumingoffice.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.AlbumActivity;
import com.example.sealsignbao.bean.ImageBean;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.ImageSelection;
import com.example.yumingoffice.adapter.addresslist.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlbumPicAdapter extends CommonAdapter<String> {
    /**
     * Static, so it is shared by every adapter instance and survives switching folders; it must be
     * given a list before any row is bound or tapped, because convert and the click handler call
     * contains on it directly.
     */
    public static List<String> selectedPaths = null;
    private String folderPath;
    private Activity activity;

    public AlbumPicAdapter(Activity context, List<String> data, int sign, String path) {
        super(context, data, sign);
        this.folderPath = path;
        this.activity = context;
    }

    @Override
    public void convert(ViewHolder item, final String name) {
        final ImageView itemImage = (ImageView) item.findView(R.id.id_item_image);
        ImageView itemCheckBox = (ImageView) item.findView(R.id.id_item_select);
        // Grid cells are recycled, so the tint left from a previously bound selected image is
        // cleared first and only reapplied below if this path is selected.
        itemImage.setColorFilter(null);
        itemImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Deselect branch: the path is removed from both shared lists so they stay in
                // step, and the view's tint is cleared.
                if (AlbumPicAdapter.selectedPaths.contains(folderPath + "/" + name)) {
                    AlbumPicAdapter.selectedPaths.remove(folderPath + "/" + name);
                    itemImage.setColorFilter(null);
                    // Matches are gathered first and then removed with removeAll, because removing
                    // from the list while iterating it would fail; every bean whose item equals
                    // this path is dropped, including duplicates.
                    List<ImageBean> ibList = new ArrayList();
                    Iterator it = ImageSelection.selectedImages.iterator();
                    while (it.hasNext()) {
                        ImageBean ib = (ImageBean) it.next();
                        if (ib.getItem() != null && ib.getItem().equals(folderPath + "/" + name)) {
                            ibList.add(ib);
                        }

                    }
                    ImageSelection.selectedImages.removeAll(ibList);

                    Message message = new Message();
                    message.what = 0;
                    AlbumActivity.messageHandler.sendMessage(message);

                } else if (ImageSelection.selectedImages.size() > 8) {
                    Toast.makeText(AlbumPicAdapter.this.activity, "您最多只能选择9张照片", Toast.LENGTH_SHORT).show();
                } else {
                    AlbumPicAdapter.selectedPaths.add(folderPath + "/" + name);
                    itemImage.setColorFilter(Color.parseColor("#77000000"));
                    // The current time in milliseconds names the output file, so the bean's path
                    // is a new .jpeg under ImageFileUtil.saveDir, while item keeps the source path
                    // used for matching on deselect.
                    String filename = String.valueOf(System.currentTimeMillis());
                    ImageBean ib = new ImageBean();
                    ib.setItem(folderPath + "/" + name);
                    ib.setPath(ImageFileUtil.saveDir + filename + ".jpeg");
                    try {
                        // If loading throws IOException, the bean is still added without a bitmap,
                        // so the selection count still grows.
                        ib.setBitmap(ImageSelection.loadBitmap(folderPath + "/" + name));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ImageSelection.selectedImages.add(ib);

                    Message message = new Message();
                    message.what = 0;
                    AlbumActivity.messageHandler.sendMessage(message);
                }
            }
        });
        // Reapplies the selected tint on bind, so selections made earlier, or in another folder's
        // adapter, show when the grid is redrawn.
        if (selectedPaths.contains(folderPath + "/" + name)) {
            itemImage.setColorFilter(Color.parseColor("#77000000"));
        }
    }
}
