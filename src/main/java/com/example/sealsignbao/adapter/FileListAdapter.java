/*
 * Shows local files as rows of the list_file_item layout and opens a file when its icon is tapped.
 * convert fills each row from a FileData: an icon that getFileIcon picks from the name's suffix,
 * the name, the last-modified time and the size. Tapping the icon builds an ACTION_VIEW intent for
 * the file's path. The intent's type comes from getMimeType, which looks up the lowercased suffix
 * in the mimeTypes table.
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

public class FileListAdapter extends BaseRecyclerAdapter<FileData> {
    /**
     * Pairs of suffix and MIME type. getMimeType scans every row and keeps the type of the last
     * row whose suffix matches.
     */
    private String mimeTypes[][] = {
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".pdf", "application/pdf"},
            {"", "*/*"}
    };

    public FileListAdapter(Context context, List<FileData> datas) {
        super(context, R.layout.list_file_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final FileData fileData, int i) {
        // The icon comes from the file name, so a name with no dot gets no drawable.
        holder.setImageDrawable(R.id.iv, getFileIcon(fileData.getName()));
        holder.setText(R.id.tv_name, fileData.getName());
        String yesterday = String.valueOf(DateFormat.format("yyyy-MM-dd HH:mm", fileData.getLastModifyTime()));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String today = dateFormat.format(new Date());
        String word = DateUtil.getTimeAgo(yesterday, today);
        holder.setText(R.id.tv_time, word);
        holder.setText(R.id.tv_time, String.valueOf(DateFormat.format("yyyy-MM-dd HH:mm:ss", fileData.getLastModifyTime())));
        // formatFileSize turns the byte count into a short string with units for the context's
        // locale.
        holder.setText(R.id.tv_size, Formatter.formatFileSize(context, fileData.getFileSize()));
        holder.setOnClickListener(R.id.iv, new View.OnClickListener() {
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
    }

    private String getMimeType(String fileName) {
        String type = "*/*";
        String fName = fileName;            //获取后缀名前的分隔符"."在fName中的位置。
        // Uses the last dot, so "a.tar.pdf" yields ".pdf". A name with no dot keeps the catch-all
        // type.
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
     * Returns null for any suffix not listed, so the image view is left without a drawable. A name
     * with no dot also returns null.
     */
    private Drawable getFileIcon(String name) {
        String curPath = name;
        Drawable drawable = null;
        if (curPath.lastIndexOf(".") < 0) {
            return drawable;
        }
        // Unlike getMimeType, the suffix is compared as written, so "Report.PDF" gets no icon.
        String fileE = curPath.substring(curPath.lastIndexOf("."), curPath.length());
        if (fileE.equals(".docx") || fileE.equals(".doc")) {
            drawable = context.getResources().getDrawable(R.drawable.type_doc);
        } else if (fileE.equals(".xlsx") || fileE.equals(".xls")) {
            drawable = context.getResources().getDrawable(R.drawable.type_excel);
        } else if (fileE.equals(".pdf")) {
            drawable = context.getResources().getDrawable(R.drawable.type_ppt);
        }
        return drawable;
    }
}
