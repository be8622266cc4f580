/*
 * Background service that downloads an update package and then opens the system installer.
 * onStartCommand reads the downloadUrl extra, prepares the target file through UpdateFileUtil, and
 * proceeds only on Wi-Fi with external storage present; otherwise it shows a toast and stops.
 * showDownloadNotification must run before startDownload, because the worker thread's progress
 * updates use the notification, remote views and manager it creates. The worker reports its
 * outcome to updateHandler as message 1 or 0, and the handler posts the final notification on the
 * same ID and stops the service.
 */
package com.example.yumingoffice.uitl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.example.yumingoffice.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class appUpdateService extends Service {
    /**
     * Static, so it keeps the last received URL across service instances; each start that carries
     * the extra replaces it.
     */
    private static String downloadUrl;
    private Notification notification;
    private NotificationManager notificationManager;// 下载与更新提醒
    private PendingIntent pendingIntent;
    private RemoteViews remoteViews;
    private long downloadedBytes;
    private String appName;
    /**
     * Set from the response's content length in downloadFile and used there as the divisor for the
     * progress percentage.
     */
    int fileSize;

    // 下载结束后的处理
    private final Handler updateHandler = new Handler() {
        // The handler is created without an explicit Looper while the service is constructed on
        // the main thread, so messages from DownloadThread are handled there, where notifications,
        // toasts and stopSelf run.
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Intent fileIntent = new Intent("android.intent.action.VIEW");
                    fileIntent.setDataAndType(Uri.fromFile(UpdateFileUtil.updateFile),
                            "application/vnd.android.package-archive");
                    pendingIntent = PendingIntent.getActivity(appUpdateService.this, 0, fileIntent, 0);
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification = new Notification.Builder(appUpdateService.this)
                            .setAutoCancel(true).setContentTitle("玺信").setContentText("下载完成")
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.mipmap.app_icon) // must set
                            .setWhen(System.currentTimeMillis())
                            .build();
                    // Reusing R.layout.view_notify_item as the notification ID replaces the
                    // progress notification instead of adding a second one.
                    notificationManager.notify(R.layout.view_notify_item, notification);
                    // The notification's content intent opens the installer as well, so the user
                    // can reopen it from the notification after dismissing this prompt.
                    installApk();
                    appUpdateService.this.stopSelf();
                    break;
                case 0:
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification = new Notification.Builder(appUpdateService.this).setAutoCancel(true)
                            .setContentTitle("玺信").setContentText("下载失败")
                            .setContentIntent(null)
                            .setSmallIcon(R.mipmap.app_icon).setWhen(System.currentTimeMillis())
                            .build();
                    notificationManager.notify(R.layout.view_notify_item, notification);
                    appUpdateService.this.stopSelf();
                    break;
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        appName = "玺信";
        if (intent != null) {
            downloadUrl = intent.getStringExtra("downloadUrl");
            if (downloadUrl != null) {
                UpdateFileUtil.initFile(appName);
                if (NetworkUtil.isWifi(appUpdateService.this)) {
                    if (UpdateFileUtil.hasSdCard) {
                        showDownloadNotification();
                        startDownload();
                    } else {
                        Toast.makeText(appUpdateService.this, "没有sd卡", Toast.LENGTH_SHORT).show();
                        appUpdateService.this.stopSelf();
                    }
                } else {
                    Toast.makeText(appUpdateService.this, "当前为非WIFI环境，请切换至WIFI环境进行下载更新包！", Toast.LENGTH_SHORT).show();
                    appUpdateService.this.stopSelf();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void installApk() {
        // Existence is checked at this fixed path, while the intent below points at
        // UpdateFileUtil.updateFile; if no file exists here, no installer is opened.
        String filepathName = Environment.getExternalStorageDirectory() + "/XiXin/" + "玺信.apk";

        File mUpdateFile = new File(filepathName);
        if (!mUpdateFile.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri fileUri = Uri.fromFile(UpdateFileUtil.updateFile);
        // FLAG_ACTIVITY_NEW_TASK is required because a Service has no activity task in which to
        // start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    public void startDownload() {
        new DownloadThread().start();
    }

    @SuppressWarnings("deprecation")
    public void showDownloadNotification() {
        notification = new Notification(R.mipmap.app_icon, appName + "正在下载", System.currentTimeMillis());

        // FLAG_ONGOING_EVENT keeps the progress notification from being swiped away while the
        // download runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        remoteViews = new RemoteViews(getPackageName(), R.layout.view_notify_item);
        remoteViews.setTextViewText(R.id.notify_updata_values_tv, appName + "正在下载");
        remoteViews.setImageViewResource(R.id.notify_icon_iv, R.mipmap.app_icon);
        // Progress starts at 0 out of a maximum of 100, the same scale as the percentage computed
        // in downloadFile.
        remoteViews.setProgressBar(R.id.notify_updata_progress, 100, 0, false);
        notification.contentView = remoteViews;

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(R.layout.view_notify_item, notification);
    }

    private class DownloadThread extends Thread {
        @Override
        public void run() {
            Message message = new Message();
            try {
                downloadedBytes = downloadFile(downloadUrl, UpdateFileUtil.updateFile.toString());// 下载完毕
                // Only a positive byte count sends message 1; a zero result sends no message at
                // all.
                if (downloadedBytes > 0) {
                    message.what = 1;
                    updateHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a 404, a timeout or a write error, becomes message 0,
                // which shows the failure notification.
                message.what = 0;
                updateHandler.sendMessage(message);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public long downloadFile(String apkUrl, String localFilePath) throws Exception {
        URL url = new URL(apkUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Both the connection and each read wait at most 10 seconds before throwing.
        conn.setConnectTimeout(10 * 1000);
        conn.setReadTimeout(10 * 1000);
        fileSize = conn.getContentLength();
        // Only 404 is checked here; for other error statuses getInputStream throws an IOException,
        // which also ends in the failure path.
        if (conn.getResponseCode() == 404) {
            throw new Exception("fail!");
        }
        InputStream is = conn.getInputStream();
        // false makes the file truncated and rewritten, never appended to.
        OutputStream out = new FileOutputStream(localFilePath, false);
        byte[] buf = new byte[1024];
        int process = 0;
        int ch = 0;
        int downloadKeep = 0;
        if (is != null) {
            while ((ch = is.read(buf)) != -1) {
                out.write(buf, 0, ch);
                downloadKeep += ch;
                // 进度每增加 3% 更新一次通知
                if (process == 0 || (downloadKeep * 100L / fileSize) - 3 >= process) {
                    // The first read always shows 3, and after that the value rises by exactly 3
                    // per qualifying read, so it can trail the real percentage: with fileSize
                    // 1000, a jump to 600 bytes (60%) only raises it from 3 to 6, since 60 - 3 >=
                    // 3.
                    process += 3;
                    remoteViews.setProgressBar(R.id.notify_updata_progress, 100, process, false);
                    remoteViews.setTextViewText(R.id.notify_updata_values_tv, appName + "        " + "正在下载："
                            + process + "%");
                    notification.contentView = remoteViews;
                    notificationManager.notify(R.layout.view_notify_item, notification);
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
            is.close();
            out.close();
            // The returned count is the bytes actually written, not the advertised content length.
            return downloadKeep;// 返回最终下载文件大小
        }
        // Reached only if getInputStream returned null, in which case DownloadThread sends no
        // message.
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
