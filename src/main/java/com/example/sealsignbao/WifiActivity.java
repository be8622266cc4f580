/*
 * Runs a screen for a local file-transfer server. A switch button starts or stops the server
 * through ServerManager, and the screen shows the server's addresses and an open or closed state.
 * ServerManager is created and registered in init and unregistered in onDestroy. The public
 * callbacks onIpAddressReady, onServerError and onServerStopped update the state. Success and stop
 * are not shown at once: a Timer fires after a delay and posts message 0 or 1 to messageHandler,
 * which changes the views on the main thread. The static serverRunning flag decides what the
 * switch does next; init resets it and otherwise only that handler sets it.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.service.ServerManager;
import com.example.yumingoffice.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WifiActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_ip)
    TextView tv_ip;

    @BindView(R.id.img_erro)
    ImageView img_erro;
    @BindView(R.id.img_erro_d)
    ImageView img_erro_d;
    @BindView(R.id.img_wifi)
    ImageView img_wifi;
    @BindView(R.id.btn_switch)
    TextView btn_switch;
    private ServerManager serverManager;
    private TextView messageText;
    /**
     * Null until an IP arrives, and set back to null on stop. Index 0 holds the success text and
     * index 1 the root address, which both the browse button and message 0 read.
     */
    private List<String> urlList;
    private String serverIp = "";
    /**
     * Replaced by a new Timer on each showServerUrls or onServerStopped call.
     */
    Timer timer;
    /**
     * Static, so its value is shared by all instances of this screen.
     */
    public static boolean serverRunning = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("Wifi上传");


        messageText = (TextView) findViewById(R.id.tv_message);

        serverManager = new ServerManager(this);
        // Paired with unRegister in onDestroy.
        serverManager.register();
        serverRunning = false;
        //是否打开
        img_erro.setImageResource(R.mipmap.ic_wifi_close);
        img_erro_d.setImageResource(R.mipmap.ic_wifi_close_d);
        img_wifi.setImageResource(R.mipmap.ic_wifi_erro);
        btn_switch.setText("启动文件传输");
        mActivity.getFilesDir().getAbsolutePath();
        tv_ip.setText("文件传输被禁止");
        tv_ip.setTextColor(Color.parseColor("#f44336"));
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        serverManager.unRegister();
    }

    /**
     * One method handles all five controls. btn_start and btn_stop call the service directly,
     * without the dialog or serverRunning.
     */
    @OnClick({R.id.img_back, R.id.btn_switch, R.id.btn_start, R.id.btn_stop, R.id.btn_browse})
    public void onClick(View view) {
        switch (view.getId()) {
            // 控制服务的启停
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_browse:
                if (null != urlList) {
                    String url = urlList.get(1);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                break;
            case R.id.btn_start:
                serverManager.startService();
                break;
            case R.id.btn_stop:
                serverManager.stopService();
                break;
            case R.id.btn_switch:
                // serverRunning, not the button label, chooses stop or start. The progress dialog
                // shown here is closed later by messageHandler or onServerError.
                if (serverRunning) {
                    showDialogProgress("服务关闭中...");
                    serverManager.stopService();
                    stopSensorService();
                } else {
                    // A stop is sent before every start request from this button.
                    serverManager.stopService();
                    showDialogProgress("启动中...");
                    serverManager.startService();
                }
                break;

        }
    }

    /**
     * 停止传感器服务
     */
    private void stopSensorService() {
        // Stops another package's service through an explicit package and action. This also runs
        // each time the screen finishes.
        Intent mIntent = new Intent();
        mIntent.setPackage("com.example.xixin");
        mIntent.setAction("ITOP.MOBILE.SIMPLE.SERVICE.SENSORSERVICE");
        stopService(mIntent);
    }

    // 显示服务地址
    public void showServerUrls(String ip) {

        // With an empty ip the previous list is kept, so message 0 still reports success if an
        // earlier address exists. If there is none, it takes the failure branch.
        if (!TextUtils.isEmpty(ip)) {
            urlList = new LinkedList<String>();
            urlList.add(getString(R.string.server_start_succeed));
            urlList.add("http://" + ip + ":8080/");
            urlList.add("http://" + ip + ":8080/download");
            urlList.add("http://" + ip + ":8080/upload");
        }
        if (urlList != null) {
            messageText.setText(TextUtils.join(",\n", urlList));
        }

        // TimerTask runs on the timer's own thread, so after 1200 ms it only posts message 0, and
        // the Handler touches the views.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 需要做的事:发送消息
                messageHandler.sendEmptyMessage(0);
            }
        }, 1200);

    }


    // 接收到服务错误事件
    public void onServerError(String errorMsg) {
        dismissDialog();
        messageText.setText(errorMsg);

        // Only this text match resets the views to the closed state. Other errors just close the
        // dialog and show the message.
        if (errorMsg.contains("Address already in use")) {
            ToastUtil.getInstance().showShort(mActivity, "文件正在上传中");

            img_wifi.setImageResource(R.mipmap.ic_wifi_erro);
            btn_switch.setText("启动文件传输");

            img_erro.setImageResource(R.mipmap.ic_wifi_close);
            img_erro_d.setImageResource(R.mipmap.ic_wifi_close_d);
            tv_ip.setText("文件传输被禁止");
            tv_ip.setTextColor(Color.parseColor("#f44336"));
            messageText.setText(R.string.server_stop_succeed);
        }
    }

    // 获取到IP地址事件
    public void onIpAddressReady(String ip) {
        showServerUrls(ip);
    }

    // 服务停止事件
    public void onServerStopped() {
        // Clearing the list makes a later browse click do nothing and sends message 0 into its
        // failure branch until a new IP arrives.
        urlList = null;
        img_erro.setVisibility(View.VISIBLE);
        img_erro.setImageResource(R.mipmap.ic_wifi_close);
        img_erro_d.setImageResource(R.mipmap.ic_wifi_close_d);
        timer = new Timer();
        // After 600 ms message 1 sets serverRunning to false and shows the stopped state.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 需要做的事:发送消息
                messageHandler.sendEmptyMessage(1);
            }
        }, 600);
    }

    /**
     * Created in a field initializer on the UI thread, so this Handler uses the main looper and
     * its messages run where views may be changed.
     */
    Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                // Checks urlList when the message is delivered: a list means the start succeeded,
                // and no list means it failed, so the server is stopped again.
                case 0:
                    if (null != urlList) {
                        serverRunning = true;
                        dismissDialog();

                        String url = urlList.get(1);
                        img_erro.setImageResource(R.mipmap.ic_wifi_open);
                        img_erro_d.setImageResource(R.mipmap.ic_wifi_open_d);
                        img_wifi.setImageResource(R.mipmap.ic_wifi_ok);
                        btn_switch.setText("禁用文件传输");
                        serverIp = url;

                        tv_ip.setText("" + url);
                        tv_ip.setTextColor(Color.parseColor("#268be4"));
                    } else {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "服务启动失败请重新启动！");
                        serverRunning = false;
                        serverManager.stopService();

                        img_erro.setVisibility(View.VISIBLE);
                        img_erro.setImageResource(R.mipmap.ic_wifi_close);
                        img_erro_d.setImageResource(R.mipmap.ic_wifi_close_d);
                        img_wifi.setImageResource(R.mipmap.ic_wifi_erro);
                        btn_switch.setText("启动文件传输");

                        tv_ip.setText("文件传输被禁止");
                        tv_ip.setTextColor(Color.parseColor("#f44336"));
                    }
                    break;

                // In this class, message 1 is sent only from onServerStopped.
                case 1:
                    serverRunning = false;
                    dismissDialog();
                    img_wifi.setImageResource(R.mipmap.ic_wifi_erro);
                    btn_switch.setText("启动文件传输");
                    tv_ip.setText("文件传输被禁止");
                    tv_ip.setTextColor(Color.parseColor("#f44336"));
                    img_erro.setImageResource(R.mipmap.ic_wifi_close);
                    img_erro_d.setImageResource(R.mipmap.ic_wifi_close_d);
                    messageText.setText(R.string.server_stop_succeed);
                    break;
            }
        }
    };


    @Override
    public void finish() {
        // Every finish, including the one from the back icon, stops both the sensor service and
        // the server after the base finish.
        super.finish();
        stopSensorService();
        serverManager.stopService();
    }
}
