/*
 * Downloads a signing process's PDF in two stages and can open it in a viewer. The process-file
 * methods first ask the server for the file id of a process, sending processId with the user's
 * token, then pass that id to downloadFile or downloadFileWithDialog, which fetch the bytes and
 * write them with saveResponseBody under externalStorageRoot plus sealSignFileDir. The dialog
 * variant then offers to open the saved file through openPdf. Several failure paths, and a success
 * in the dialog variant, set the static ElectronicPerActivity.needRefresh flag to false; that flag
 * is the only state these methods share with other code.
 */
package com.example.sealsignbao.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.sealsignbao.ElectronicPerActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.config.StoragePaths;
import com.example.yumingoffice.baen.PDFinfo;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.StorageUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdfDownloader {

    public static void downloadProcessFile(String processId, final Context context, final String fileName, final Activity activity) {
        // The query map comes from a RequestBean built with version 1.0.0 and the flag true, with
        // processId added; the token travels as a separate argument.
        Map<String, String> cacha = new RequestBean("1.0.0",true).getMap();
        cacha.put("processId",processId);
        String token = UserPrefs2.getInstance(context).getToken();
        HttpUtil.get_sealbao(context).getProcessFileId(cacha,token).enqueue(new Callback<PDFinfo>() {
            @Override
            public void onResponse(Call<PDFinfo> call, Response<PDFinfo> response) {
                // With no body, needRefresh is cleared and a download-failed toast shown; nothing
                // further is requested.
                if (response.body() ==null){
                    ElectronicPerActivity.needRefresh=false;
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null or empty id means the process has no file, so a file-does-not-exist toast
                // is shown and no download starts.
                if (response.body().getData() ==null||"".equals(response.body().getData())){
                    ElectronicPerActivity.needRefresh=false;
                    Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                String id= response.body().getData();
                // The returned data string is the file id that the byte download uses.
                downloadFile(id,context,fileName,activity);
            }

            // A network failure here does nothing: no toast, and needRefresh is left as it was.
            @Override
            public void onFailure(Call<PDFinfo> call, Throwable t) {

            }
        });
    }

    /**
     * 获取流程文件并下载，下载完成后弹出对话框
     * */
    public static void downloadProcessFileWithDialog(String processId, final Context context, final String fileName, final Activity activity) {
        // Same lookup as downloadProcessFile; only the follow-up call differs, going to the dialog
        // download.
        Map<String, String> cacha = new RequestBean("1.0.0",true).getMap();
        cacha.put("processId",processId);
        String token = UserPrefs2.getInstance(context).getToken();
        HttpUtil.get_sealbao(context).getProcessFileId(cacha,token).enqueue(new Callback<PDFinfo>() {
            @Override
            public void onResponse(Call<PDFinfo> call, Response<PDFinfo> response) {
                if (response.body() ==null){
                    ElectronicPerActivity.needRefresh=false;
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getData() ==null||"".equals(response.body().getData())){
                    ElectronicPerActivity.needRefresh=false;
                    Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                String id= response.body().getData();
                downloadFileWithDialog(id,context,fileName,activity);
            }

            @Override
            public void onFailure(Call<PDFinfo> call, Throwable t) {

            }
        });
    }

    public static void downloadFile(String fileId, final Context context, final String fileName, final Activity activity) {
        HttpUtil.sealsignbao_down(context).downloadFile(fileId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A successful save ends silently, with no toast and no change to needRefresh; a
                // failed save or a non-2xx response both show the download-failed toast.
                if (response.isSuccessful()) {
                    if(!saveResponseBody(response.body(), fileName)){
                        Toast.makeText(context,"下载失败",Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        return;
                    }
                }
                Toast.makeText(context,"下载失败",Toast.LENGTH_SHORT).show();
            }

            // Network failures are not reported to the user here.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * 进行下载文件，并在下载成功后弹出对话框，且无需刷新列表
     * */
    public static void downloadFileWithDialog(final String fileId, final Context context , final String fileName, final Activity activity) {
        HttpUtil.sealsignbao_down(context).downloadFile(fileId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Every branch of this onResponse, success included, sets needRefresh to false.
                if (response.isSuccessful()) {
                    //下载成功
                    if (saveResponseBody(response.body(), fileName)) {
                        ElectronicPerActivity.needRefresh=false;
                        // The dialog is built with the activity's layout inflater, so activity
                        // must be non-null on this path.
                        final IosDialog dialog = new IosDialog(context, activity.getLayoutInflater());
                        dialog.setTitle("友情提示");
                        dialog.setMessage("下载完成");
                        dialog.setCancelVisible(true);
                        // The cancel button is labelled as a confirm and only closes the dialog;
                        // the OK button is labelled view and opens the file.
                        dialog.setCancelText("确定");
                        dialog.setOkText("查看");
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StorageUtil storageUtil=new StorageUtil();
                                // The path rebuilds the one saveResponseBody wrote to, so both
                                // must keep the same root, folder and fileName.
                                openPdf(StoragePaths.externalStorageRoot +StoragePaths.sealSignFileDir+"/" + fileName,context);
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
                    } else { //下载失败
                        ElectronicPerActivity.needRefresh=false;
                        Toast.makeText(context,"下载失败",Toast.LENGTH_SHORT).show();
                    }
                } else {  //下载失败
                    ElectronicPerActivity.needRefresh=false;
                    Toast.makeText(context,"下载失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only clears the flag; no toast is shown.
                ElectronicPerActivity.needRefresh=false;
            }
        });
    }

    /**
     * Streams the body to externalStorageRoot + sealSignFileDir + "/" + fileName in 1 KB chunks.
     * It returns true once every byte is written and flushed, and false for any IOException,
     * including one thrown while closing: if close fails after the try has reached return true,
     * that exception replaces the return and the outer catch yields false.
     */
    private static boolean saveResponseBody(ResponseBody responseBody, String fileName) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[1024];
                // contentLength is -1 when the server sends no length; the value is used only in
                // the progress log.
                long fileSize = responseBody.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = responseBody.byteStream();
                // mkdir makes only one folder level and its result is not checked; if a folder is
                // still missing, opening the output stream throws and the method returns false.
                File file0 = new File(StoragePaths.externalStorageRoot+ StoragePaths.sealSignBaseDir);
                if(!file0.exists()){
                    file0.mkdir();
                }
                File file1=new File(StoragePaths.externalStorageRoot+ StoragePaths.sealSignFileDir+"/");
                File file = new File(StoragePaths.externalStorageRoot + StoragePaths.sealSignFileDir + "/" + fileName);

                if(!file1.exists()){
                    file1.mkdir();
                }

                // FileOutputStream truncates an existing file of the same name, so a repeat
                // download overwrites it.
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    // read returns -1 at end of stream.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    // Logs the running total; with an unknown length the total shows as -1.
                    Log.d("BiilsQyerActivity", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 使用隐式意图打开PDF文件
     * */
    public static void openPdf(String filePath, Context context) {
        // Builds a VIEW intent for a file Uri typed application/pdf; FLAG_ACTIVITY_NEW_TASK lets
        // it start from a non-activity context.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");
        // If no installed app can handle the intent, a no-PDF-viewer toast is shown instead of
        // starting it.
        if (intent.resolveActivity(context.getPackageManager()) != null){
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "你没有安装查看pdf的软件", Toast.LENGTH_SHORT).show();
        }
    }
}
