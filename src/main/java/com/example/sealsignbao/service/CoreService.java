package com.example.sealsignbao.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.sealsignbao.util.AppContextProvider;
import com.yanzhenjie.andserver.a_2;
import com.yanzhenjie.andserver.b.b;
import com.yanzhenjie.andserver.e_2;
import com.yanzhenjie.andserver.i.a;

import java.util.concurrent.TimeUnit;

public class CoreService extends Service {

    /**
     * The server object.
     */
    private e_2 mServer;

    /**
     * The callbacks.
     */
    private e_2.b mListener = new e_2.b() {

        @Override
        public void onStarted() {
            String hostAddress = mServer.d().getHostAddress();
            ServerManager.serverStart(CoreService.this, hostAddress);
        }

        @Override
        public void onStopped() {
            ServerManager.serverStop(CoreService.this);
        }

        @Override
        public void onError(Exception e) {
            ServerManager.serverError(CoreService.this, e.getMessage());
        }

    };

    @Override
    public void onCreate() {
        initServer();
    }

    /**
     * Initialize server.
     */
    private void initServer() {
        mServer = a_2.a()
                .a(AppContextProvider.getContext())
                .a(8080)
                .a(10, TimeUnit.SECONDS)
                .a(new a(getAssets(), "web"))
                .a("/getList", new GetUpWifiFileHandler())
                .a("/download", new FileHandler())
                .a("/upload", new UploadHandler())
                .a(new b())
                .a(mListener)
                .a();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startServer();
        return START_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopServer();
    }

    private void startServer() {
        if (mServer != null) {
            if (mServer.b()) {
                try {
                    String hostAddress = mServer.d().getHostAddress();
                    ServerManager.serverHasStarted(this, hostAddress);
                } catch (Exception ignored) {
                }
            } else {
                mServer.c();
            }
        }
    }

    private void stopServer() {
        if (mServer != null && mServer.b())
            mServer.e();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
