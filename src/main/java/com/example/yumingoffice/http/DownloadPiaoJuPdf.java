/*
 * Chooses between opening a saved bill PDF and downloading it, by checking whether a file of that
 * name already exists in the electronicCentre folder under StorageUtil's directory.
 */
package com.example.yumingoffice.http;

import android.app.Activity;
import android.app.Dialog;

import com.example.yumingoffice.uitl.StorageUtil;

import java.io.File;

/**
 * Downloads a bill's PDF from its full address, or opens the copy already downloaded.
 */
public class DownloadPiaoJuPdf {

    public static void pdfdow(String pdfUrl, String pdfname, Dialog dialogUtils, Activity activity) {
        // The cached file is found by name alone, so two bills with the same pdfname share one
        // file; getDirPath must end with a separator for this join to work.
        String path = new StorageUtil().getDirPath() + "electronicCentre/" + pdfname;
        if (new File(path).exists()) {
            DownloadPdf.openPDFReader(path, activity);
        } else {
            DownloadPdf.yumin_postPDF(pdfUrl, activity, dialogUtils, pdfname, activity);
        }
    }
}
