/*
 * Both sends and receives local broadcasts about the file-transfer service. Its static methods,
 * callable from the service side with any Context, pack a command code and a text message into one
 * Intent action. An instance made for a WifiActivity registers for that action and turns each code
 * into a call on that activity. startService and stopService only start or stop CoreService
 * through the activity. The activity hears results only between register and unRegister, so
 * register should run before startService or an early start message is lost.
 */
package com.example.sealsignbao.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.example.sealsignbao.WifiActivity;

/**
 * 启停文件传输服务(CoreService)，把服务的地址和错误转给WifiActivity
 */
public class ServerManager extends BroadcastReceiver {

    /**
     * One action carries all three commands; CMD_KEY tells them apart.
     */
    private static final String ACTION = "com.example.sealsignbao.service.SERVER_STATE";
    private static final String CMD_KEY = "CMD_KEY";
    private static final String MESSAGE_KEY = "MESSAGE_KEY";

    private static final int CMD_VALUE_START = 1;
    private static final int CMD_VALUE_ERROR = 2;
    private static final int CMD_VALUE_STOP = 4;

    /**
     * serverStart and serverHasStarted send the same start code, so the activity gets the host
     * address either way and cannot tell them apart.
     */
    public static void serverStart(Context context, String hostAddress) {
        sendBroadcast(context, CMD_VALUE_START, hostAddress);
    }

    public static void serverHasStarted(Context context, String hostAddress) {
        sendBroadcast(context, CMD_VALUE_START, hostAddress);
    }

    public static void serverError(Context context, String error) {
        sendBroadcast(context, CMD_VALUE_ERROR, error);
    }

    /**
     * Sends a null message; the stop branch in onReceive does not read it.
     */
    public static void serverStop(Context context) {
        sendBroadcast(context, CMD_VALUE_STOP, null);
    }

    private static void sendBroadcast(Context context, int cmd, String message) {
        Intent broadcast = new Intent(ACTION);
        broadcast.putExtra(CMD_KEY, cmd);
        broadcast.putExtra(MESSAGE_KEY, message);
        // LocalBroadcastManager delivers only inside this app's process, to receivers registered
        // through it, as register does below.
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
    }

    private WifiActivity mActivity;
    private Intent mService;

    public ServerManager(WifiActivity activity) {
        this.mActivity = activity;
        // The same Intent is used for both start and stop, so both address the same CoreService.
        mService = new Intent(activity, CoreService.class);
    }

    public void register() {
        // Registering twice without unRegister would add the same receiver again.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(this, new IntentFilter(ACTION));
    }

    public void unRegister() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(this);
    }

    public void startService() {
        mActivity.startService(mService);
    }

    public void stopService() {
        mActivity.stopService(mService);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(MESSAGE_KEY);
        // A missing code reads as 0, which matches no case and is ignored, as are any other codes.
        switch (intent.getIntExtra(CMD_KEY, 0)) {
            case CMD_VALUE_START:
                // For the start code the message is the host address, passed on as given.
                mActivity.onIpAddressReady(message);
                break;
            case CMD_VALUE_ERROR:
                mActivity.onServerError(message);
                break;
            case CMD_VALUE_STOP:
                mActivity.onServerStopped();
                break;
        }
    }
}
