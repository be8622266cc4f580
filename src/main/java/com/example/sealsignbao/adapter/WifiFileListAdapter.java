/*
 * Shows files in item_wifi_listfile rows with an icon chosen by suffix, the name, the relative
 * modified time and the size, plus buttons that act on the file. The view button opens the file
 * with an ACTION_VIEW intent typed by getMimeType. The row and its sign button both pass the
 * FileData and position to the item listener, and the delete button passes them to the delete
 * listener. Both listeners are set from outside through their setters and are called without a
 * null check, so they must be set before the rows can be tapped.
 */
package com.example.sealsignbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;

import com.example.sealsignbao.bean.FileData;
import com.example.sealsignbao.util.DateUtil;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WifiFileListAdapter extends BaseRecyclerAdapter<FileData> {
    OnDeleteListener deleteListener;
    OnItemClickListener itemClickListener;
    /**
     * Pairs of suffix and MIME type. getMimeType keeps the type of the last row whose suffix
     * matches.
     */
    private String mimeTypes[][] = {
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".pdf", "application/pdf"},
            {"", "*/*"}
    };

    public WifiFileListAdapter(Context context, List<FileData> datas) {
        super(context, R.layout.item_wifi_listfile, datas);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final FileData fileData, final int position) {
        holder.setImageDrawable(R.id.iv, getFileIcon(fileData.getName()));
        holder.setText(R.id.tv_name, fileData.getName());
        // Both times are written in the same minute pattern before DateUtil.getTimeAgo receives
        // them, so seconds are dropped from both.
        String yesterday = String.valueOf(DateFormat.format("yyyy-MM-dd HH:mm", fileData.getLastModifyTime()));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String today = dateFormat.format(new Date());
        String word = DateUtil.getTimeAgo(yesterday, today);
        holder.setText(R.id.tv_time, word);
        holder.setText(R.id.tv_size, Formatter.formatFileSize(context, fileData.getFileSize()));

        holder.setOnClickListener(R.id.tv_see, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(fileData.getPath());
                Intent intent = new Intent();
                //设置intent的Action属性
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                //文件名
                String fileName = fileData.getName();
                //设置intent的data和Type属性。
                String type = getMimeType(fileName);
                intent.setDataAndType(Uri.fromFile(file), type);
                //最后，调用startActivity()方法。
                context.startActivity(intent);
            }
        });

        // Tapping the row and tapping tv_sign both report the same item, with the position it had
        // at bind time.
        holder.setOnClickListener(R.id.rl_mine, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(fileData, position);
            }
        });

        holder.setOnClickListener(R.id.tv_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(fileData, position);
            }
        });

        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not remove the item itself. The delete listener decides what
                // happens to the data and the list.
                deleteListener.onDelete(fileData, position);
            }
        });
    }

    private String getMimeType(String fileName) {
        String type = "*/*";
        String fName = fileName;            //获取后缀名前的分隔符"."在fName中的位置。
        int dotIndex = fName.lastIndexOf(".");
        if (dotIndex < 0) {
            return type;
        }            //获取文件的后缀名
        String end = fName.substring(dotIndex, fName.length()).toLowerCase();
        if (end == "")
            return type;            //在数组中查找与后缀名对应的类型
        for (int i = 0; i < mimeTypes.length; i++) {
            if (end.equals(mimeTypes[i][0])) {
                type = mimeTypes[i][1];
            }
        }
        return type;
    }

    /**
     * Only ".docx", ".doc", ".xlsx" and ".pdf" get an icon; ".xls" and other suffixes return null.
     * A name with no dot returns null.
     */
    private Drawable getFileIcon(String name) {
        String curPath = name;
        Drawable drawable = null;
        int dotIndex = curPath.lastIndexOf(".");
        if (dotIndex < 0) {
            return drawable;
        }
        // The suffix is not lowercased here, so "Plan.DOCX" gets no icon even though getMimeType
        // matches it.
        String fileE = curPath.substring(dotIndex, curPath.length());
        if (fileE.equals(".docx") || fileE.equals(".doc")) {
            drawable = context.getResources().getDrawable(R.drawable.type_doc);
        } else if (fileE.equals(".xlsx")) {
            drawable = context.getResources().getDrawable(R.drawable.type_exe);
        } else if (fileE.equals(".pdf")) {
            drawable = context.getResources().getDrawable(R.drawable.type_ppt);
        }
        return drawable;
    }

    /**
     * Implemented by the screen to handle a tap on a row or its sign button.
     */
    public interface OnItemClickListener {
        void onItemClick(FileData data, int pos);
    }

    /**
     * Implemented by the screen to handle the delete button. pos is the row's position when it was
     * bound.
     */
    public interface OnDeleteListener {
        void onDelete(FileData data, int pos);
    }
}
