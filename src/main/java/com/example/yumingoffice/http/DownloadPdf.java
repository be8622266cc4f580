/*
 * Downloads receipt PDFs and sealed documents into folders on external storage, then offers to
 * open them in another installed app. For receipts, pdfdow checks for a saved copy and, on
 * confirmation, calls getPDF or getPDF2. These sign a request for the file address and pass the
 * returned address to postPDF, which saves the body through writeResponseBodyToDisk. For sealed
 * files, sealFiledown checks a second folder and hands off to postSealFile, which saves through
 * writeSealFileBodyToDisk and picks a viewer by file type. The shared state is the caller's
 * progress Dialog, which each flow dismisses when it ends, plus the files on disk.
 */
package com.example.yumingoffice.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.net.GatewayApi;
import com.example.yumingoffice.baen.PDFinfo;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.StorageUtil;
import com.example.yumingoffice.view.IosDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadPdf {
    private String sdDir;

    /**
     * Shows the progress dialog, then requests the address of the receipt's PDF. The signature
     * covers the receipt id plus the app key, token, version and timestamp of one CommonParams
     * object. The request sends those same values, so the timestamp that was signed is the one
     * that is sent.
     */
    public static void getPDF(String receiptId, final Context context, final Dialog dialogUtils, final String pdfname, final Activity activity) {
        dialogUtils.show();
        CommonParams params = new CommonParams("1.0.9", true);
        params.setMethod("com.shuige.dzfp.fppdfxz");
        String sign = ApiSignUtils.sign(receiptId,
                params.getAppKey(), params.getToken(), params.getVersion(), params.getTimestamp());
        // Concatenating with "" turns a null receiptId into the text "null" instead of passing a
        // null parameter.
        Call<PDFinfo> call = HttpUtil.getmInstance(context).getPdfInfo(
                params.getAppKey(), params.getTimestamp(), params.getVersion(), params.getToken(),
                params.getMethod(), ""+receiptId, sign);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // show Toasts and dialogs directly.
        call.enqueue(new Callback<PDFinfo>() {
            @Override
            public void onResponse(Call<PDFinfo> call, Response<PDFinfo> response) {
                // Retrofit leaves body() null for non-2xx responses, so this branch also covers
                // HTTP errors as well as an empty reply.
                if (response.body() == null) {
                    dialogUtils.dismiss();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The null check comes first so that a missing data field and an empty string both
                // end with the file-not-found toast.
                if(response.body().getData() == null || "".equals(response.body().getData())){
                    dialogUtils.dismiss();
                    Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is left showing on purpose: postPDF dismisses it when the file
                // download itself finishes or fails.
                postPDF(response.body().getData(), context, dialogUtils, pdfname,activity);
            }

            @Override
            public void onFailure(Call<PDFinfo> call, Throwable t) {
                // Reached on network or conversion errors; it shows the generic message from the
                // string resource instead of the download-failed text.
                dialogUtils.dismiss();
                Toast.makeText(context, context.getString(R.string.toastmsg), Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * 通过另一个接口获取PDF下载地址
     */
    public static void getPDF2(String receiptId, final Context context, final Dialog dialogUtils, final String pdfname, final Activity activity) {
        // Same flow as getPDF; only the method name set below differs, so any change to the
        // response handling has to be made in both methods.
        dialogUtils.show();
        CommonParams params = new CommonParams("1.0.9", true);
        params.setMethod("com.shuige.billing.getReceiptPDF");
        String sign = ApiSignUtils.sign(receiptId,
                params.getAppKey(), params.getToken(), params.getVersion(), params.getTimestamp());
        Call<PDFinfo> call = HttpUtil.getmInstance(context).getPdfInfo(
                params.getAppKey(), params.getTimestamp(), params.getVersion(), params.getToken(),
                params.getMethod(), ""+receiptId, sign);
        call.enqueue(new Callback<PDFinfo>() {
            @Override
            public void onResponse(Call<PDFinfo> call, Response<PDFinfo> response) {
                if (response.body() == null) {
                    dialogUtils.dismiss();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(response.body().getData() == null || "".equals(response.body().getData())){
                    dialogUtils.dismiss();
                    Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                postPDF(response.body().getData(), context, dialogUtils, pdfname,activity);
            }

            @Override
            public void onFailure(Call<PDFinfo> call, Throwable t) {
                dialogUtils.dismiss();
                Toast.makeText(context, context.getString(R.string.toastmsg), Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * Expects the progress dialog to be showing already, since only getPDF and getPDF2 show it,
     * and dismisses it first in both callbacks. The download address has AppConfig.ehWebApiRootUrl
     * removed, so the client gets a path relative to its own base. For example, an address made of
     * that root followed by "files/r1.pdf" becomes "files/r1.pdf", and an address without the root
     * passes through unchanged.
     */
    public static void postPDF(String url, final Context context, final Dialog dialogUtils, final String pdfname,final Activity activity) {
        HttpUtil.getmInstance(context).downloadFile(url.replace(AppConfig.ehWebApiRootUrl, ""))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        dialogUtils.dismiss();
                        if (response.isSuccessful()) {
                            // The view button rebuilds the path from StorageUtil().getDirPath(),
                            // so that path must be the same external storage root, with a trailing
                            // slash, that writeResponseBodyToDisk wrote under.
                            if (writeResponseBodyToDisk(response.body(), pdfname)) {
                                // The completion dialog needs the activity's inflater, so activity
                                // must be non-null even though context is used for everything
                                // else.
                                final IosDialog dialog = new IosDialog(context, activity.getLayoutInflater());
                                dialog.setTitle("友情提示");
                                dialog.setMessage("下载完成");
                                dialog.setCancelable(true);
                                dialog.setCancelText("确定");
                                // "View" opens the saved file and closes the dialog; the cancel
                                // button only closes it.
                                dialog.setOkText("查看");
                                dialog.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openPDFReader(new StorageUtil().getDirPath() + "electronicCentre/" + pdfname, context);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                // A save that fails and an HTTP status outside 2xx below both end
                                // with the same download-failed toast.
                                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dialogUtils.dismiss();
                        Toast.makeText(context, context.getString(R.string.toastmsg), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /**
     * Unlike postPDF, this method shows the dialog itself, uses the getmInstance4 client and
     * passes the url unchanged. Saving, the completion dialog and the failure handling match
     * postPDF step for step.
     */
    public static void yumin_postPDF(String url, final Context context, final Dialog dialogUtils, final String pdfname, final Activity activity) {
        dialogUtils.show();
        HttpUtil.getmInstance4(context).downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                dialogUtils.dismiss();
                if (response.isSuccessful()) {
                    if (writeResponseBodyToDisk(response.body(), pdfname)) {
                        final IosDialog dialog = new IosDialog(context, activity.getLayoutInflater());
                        dialog.setTitle("友情提示");
                        dialog.setMessage("下载完成");
                        dialog.setCancelable(true);
                        dialog.setCancelText("确定");
                        dialog.setOkText("查看");
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPDFReader(new StorageUtil().getDirPath() + "electronicCentre/" + pdfname, context);
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialogUtils.dismiss();
                Toast.makeText(context, context.getString(R.string.toastmsg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new Retrofit instance on each call against AppConfig.ehViewFileUrl, with the
     * converter factory from the base library. Retrofit requires that base URL to end in a slash.
     * The progress dialog is never shown here, only dismissed in both callbacks, so callers show
     * it first if they want one.
     */
    public static void postSignPDF(String url, final Context context, final Dialog dialogUtils, final String pdfname,final Activity activity) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.ehViewFileUrl)
                .addConverterFactory(com.gj.base.lib.converter.ConverterFactories.create())
                .build();
        GatewayApi gatewayApi = retrofit.create(GatewayApi.class);
        // The url is resolved against ehViewFileUrl rather than the shared HttpUtil client's base.
        Call<ResponseBody> postCall = gatewayApi.downloadFile(url);
        postCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                dialogUtils.dismiss();
                if (response.isSuccessful()) {
                    if (writeResponseBodyToDisk(response.body(), pdfname)) {
                        final IosDialog dialog = new IosDialog(context, activity.getLayoutInflater());
                        dialog.setTitle("友情提示");
                        dialog.setMessage("下载完成");
                        dialog.setCancelable(true);
                        dialog.setCancelText("确定");
                        dialog.setOkText("查看");
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPDFReader(new StorageUtil().getDirPath() + "electronicCentre/" + pdfname, context);
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialogUtils.dismiss();
                Toast.makeText(context, context.getString(R.string.toastmsg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 将响应内容写入electronicCentre目录下的文件
     */
    private static boolean writeResponseBodyToDisk(ResponseBody body, String pdfname) {
        // Returns true only when the whole body is copied, flushed and both streams are closed. It
        // returns false for any IOException while opening, copying or closing.
        OutputStream os = null;
        File file = null;
        try {
            // mkdir creates only the last folder. If it cannot, FileOutputStream below throws
            // FileNotFoundException, which is an IOException, so the method returns false.
            File filedir = new File(Environment.getExternalStorageDirectory() + "/electronicCentre/");
            file = new File(Environment.getExternalStorageDirectory() + "/electronicCentre/" + pdfname);
            if (!filedir.exists()) {
                filedir.mkdir();
            }
            InputStream inputStream = null;

            try {
                // Example: a 2500-byte body is read as chunks of 1024, 1024 and 452 bytes, then
                // -1, leaving fileSizeDownloaded at 2500.
                byte[] fileReader = new byte[1024];

                // contentLength is -1 when the server gives no length; it is used only in the
                // progress log, not to check completeness.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                os = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(fileReader);

                    // The end of the stream is only signalled by -1; a read of 0 bytes does not
                    // stop the loop.
                    if (read == -1) {
                        break;
                    }

                    // Only the first read bytes are written, because the last chunk usually fills
                    // just part of the buffer.
                    os.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("BiilsQyerActivity", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                os.flush();

                // True means the whole stream was copied and flushed; any IOException while
                // reading or writing returns false, and the partly written file is deleted.
                return true;
            } catch (IOException e) {
                // Deletes the partly written file so that a later existence check in pdfdow does
                // not treat it as a finished download.
                file.delete();
                return false;
            } finally {
                // If either close throws here, that exception replaces the pending return true and
                // the outer catch returns false. If inputStream.close throws, os.close is not
                // reached.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            // Catches IOExceptions thrown by the closes in the finally block above.
            return false;
        }
    }

    /**
     * 将响应内容写入signet_file目录下的文件
     */
    private static boolean writeSealFileBodyToDisk(ResponseBody body, String pdfname) {
        // Same copy, cleanup and return rules as writeResponseBodyToDisk, but writes under the
        // signet_file folder read by sealFiledown and postSealFile.
        OutputStream os = null;
        File file = null;
        try {
            File filedir = new File(Environment.getExternalStorageDirectory() + "/signet_file/");
            file = new File(Environment.getExternalStorageDirectory() + "/signet_file/" + pdfname);
            if (!filedir.exists()) {
                filedir.mkdir();
            }
            InputStream inputStream = null;

            try {
                byte[] fileReader = new byte[1024];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                os = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    os.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("BiilsQyerActivity", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                os.flush();
                return true;
            } catch (IOException e) {
                file.delete();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 打开PDF文件
     */
    public static void openPDFReader(String file, Context context) {
        // Builds a VIEW intent with a file URI and the PDF MIME type. FLAG_ACTIVITY_NEW_TASK lets
        // startActivity work when context is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(file));
        intent.setDataAndType(uri, "application/pdf");
        // resolveActivity returns null when no installed app handles this URI and type. Checking
        // it first shows a toast instead of letting startActivity throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "你没有安装查看pdf的软件", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 打开Excel文件
     */
    public static void getExcelFileIntent(String param, Context context) {
        // Same intent pattern as openPDFReader, with the Excel MIME type and its own no-app toast.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(param)), "application/vnd.ms-excel");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "你没有安装查看excel的软件", Toast.LENGTH_SHORT).show();
        }
    }

    public static void getWordFileIntent(String param, Context context) {
        // Same intent pattern as openPDFReader, with the Word MIME type.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(param)), "application/msword");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "你没有安装查看word的软件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A saved copy under StorageUtil's directory is offered for viewing without downloading again.
     * Otherwise the user confirms and the download starts: flag true uses getPDF, false uses
     * getPDF2. The activity is passed as both Context and Activity.
     */
    public static void pdfdow(final boolean flag, final String billId, final String pdfname, final Dialog dialogUtils, final Activity context) {
        final String sdDir = new StorageUtil().getDirPath();
        File file = new File(sdDir + "electronicCentre/" + pdfname);
        Log.e("sdDir:::::::::", sdDir);
        if (file.exists()) {
            final IosDialog dialog = new IosDialog(context, context.getLayoutInflater());
            dialog.setTitle("友情提示");
            dialog.setMessage("该发票文件已存在，是否打开进行浏览?");
            dialog.setCancelable(true);
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the sdDir captured when the dialog was built, so the path opened is the
                    // one whose existence was checked.
                    openPDFReader(sdDir + "electronicCentre/" + pdfname, context);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            final IosDialog dialog = new IosDialog(context, context.getLayoutInflater());
            dialog.setTitle("友情提示");
            dialog.setMessage("是否下载该文件?");
            dialog.setCancelable(true);
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag) {
                        getPDF("" + billId, context, dialogUtils, pdfname, context);
                    } else {
                        getPDF2("" + billId, context, dialogUtils, pdfname, context);
                    }
                    // The confirmation dialog closes right away, while dialogUtils stays up until
                    // the request chain finishes.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 先查看本地文件，没有的话再下载
     * 传入文件类型，决定使用对应显示方法
     */
    public static void sealFiledown(final String httpUrl, final String pdfname, final Dialog dialogUtils, final Activity context, final String fileType) {
        // Mirrors pdfdow for sealed files kept under signet_file. The download goes to
        // postSealFile, and fileType selects the viewer.
        StorageUtil storageUtil = new StorageUtil();
        final String sdDir = storageUtil.getDirPath();
        File file = new File(sdDir + "signet_file/" + pdfname);
        Log.e("sdDir:::::::::", sdDir);
        if (file.exists()) {
            final IosDialog dialog = new IosDialog(context, context.getLayoutInflater());
            dialog.setTitle("友情提示");
            dialog.setMessage("该盖章文件已存在，是否打开进行浏览?");
            dialog.setCancelable(true);
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // fileType must be non-null. Matching is exact and case-sensitive, so "PDF",
                    // or anything other than "pdf", "doc" and "xls", just closes the dialog
                    // without opening a viewer.
                    if (fileType.equals("pdf")) {
                        openPDFReader(sdDir + "signet_file/" + pdfname, context);
                    }
                    else if (fileType.equals("doc")) {
                        getWordFileIntent(sdDir + "signet_file/" + pdfname, context);
                    }
                    else if (fileType.equals("xls")) {
                        getExcelFileIntent(sdDir + "signet_file/" + pdfname, context);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            final IosDialog dialog = new IosDialog(context, context.getLayoutInflater());
            dialog.setTitle("友情提示");
            dialog.setMessage("是否下载该文件?");
            dialog.setCancelable(true);
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // httpUrl is passed through as is; postSealFile adds the request prefix.
                    postSealFile(httpUrl, dialogUtils, pdfname, context,fileType);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 下载盖章文件
     */
    public static void postSealFile(final String url, final Dialog dialogUtils, final String pdfname, final Activity activity,final String fileType) {
        // Prefixes the relative path: url "a1" becomes "file/download/a1" on the shared HttpUtil
        // client. dialogUtils is only dismissed here, never shown.
        HttpUtil.getmInstance(activity).downloadFile("file/download/"+url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        dialogUtils.dismiss();
                        if (response.isSuccessful()) {
                            // Saves into signet_file, the folder sealFiledown checks, so a later
                            // call finds the file and offers to open it instead of downloading
                            // again.
                            if (writeSealFileBodyToDisk(response.body(), pdfname)) {
                                final IosDialog dialog = new IosDialog(activity, activity.getLayoutInflater());
                                dialog.setTitle("友情提示");
                                dialog.setMessage("下载完成");
                                dialog.setCancelable(true);
                                dialog.setCancelText("确定");
                                dialog.setOkText("查看");
                                dialog.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The viewer is chosen by the same exact fileType match as
                                        // in sealFiledown; other values open nothing.
                                        StorageUtil storage=new StorageUtil();
                                        if (fileType.equals("pdf")) {
                                            openPDFReader(storage.getDirPath() + "signet_file/" + pdfname, activity);
                                        }
                                        else if (fileType.equals("doc")) {
                                            getWordFileIntent(storage.getDirPath() + "signet_file/" + pdfname, activity);
                                        }
                                        else if (fileType.equals("xls")) {
                                            getExcelFileIntent(storage.getDirPath() + "signet_file/" + pdfname, activity);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dialogUtils.dismiss();
                        Toast.makeText(activity, activity.getString(R.string.toastmsg), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }
}
