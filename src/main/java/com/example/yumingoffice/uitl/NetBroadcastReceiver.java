/*
 * Relays connectivity-change broadcasts to whichever listeners are currently set in the static
 * fields BaseActivity.evevt and BaseFragmentActivity.netListener, passing the type from
 * NetworkType.getNetworkType. The receiver itself stores nothing, so delivery depends entirely on
 * the activities setting and clearing those fields.
 */
package com.example.yumingoffice.uitl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.BaseFragmentActivity;

/**
 * 网络变化时通知当前的BaseActivity / BaseFragmentActivity
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetChangeListener {
        void onNetChange(int netType);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netType = NetworkType.getNetworkType(context);
            // When both listeners are set, both are called; each is null-checked on its own.
            if (BaseActivity.evevt != null) {
                BaseActivity.evevt.onNetChange(netType);
            }
            if (BaseFragmentActivity.netListener != null) {
                BaseFragmentActivity.netListener.onNetChange(netType);
            }
        }
    }
}
