/*
 * Lists the names of the files in the electronicCentre folder under StorageUtil's directory and
 * opens a tapped file with DownloadPdf.openPDFReader. The folder is read once in init, so files
 * added later appear only when the screen is opened again.
 */
package com.example.yumingoffice.activity.clecentre;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.uitl.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The invoice PDFs downloaded so far (DownloadPdf keeps them in electronicCentre/); a tap opens one
 * in a PDF reader.
 */
public class DownloadListAct extends BaseActivity {

    private final List<String> names = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("下载列表");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getDirPath's result is joined with no separator added, so it must end with one. dir is
        // final so the click listener can use it.
        final String dir = new StorageUtil().getDirPath() + "electronicCentre/";
        // File.list returns null if the folder is missing or unreadable. That gives an empty list
        // and the no-content label rather than a crash.
        String[] files = new File(dir).list();
        if (files != null) {
            names.addAll(Arrays.asList(files));
        }
        findViewById(R.id.tv_no_content).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // names never changes after the adapter is built, so the tapped position always
                // indexes the right file.
                DownloadPdf.openPDFReader(dir + names.get(position), DownloadListAct.this);
            }
        });
    }
}
