/*
 * Runs an embedded HTTP server on port 8080 for as long as this Android service lives. The server
 * serves static pages from the "web" assets folder and has three routes, for listing, downloading
 * and uploading files. The server is built once in onCreate, started on every start command and
 * shut down in onDestroy. Its lifecycle events reach ServerManager through mListener, which reads
 * mServer, so the server must be built before it can start.
 */
package com.example.sealsignbao.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gj.base.lib.app.AppContextHolder;
import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;
import com.yanzhenjie.andserver.b.b;
import com.yanzhenjie.andserver.website.AssetsWebsite;

import java.util.concurrent.TimeUnit;

public class CoreService extends Service {

    /**
     * The server object.
     */
    private Server mServer;

    /**
     * The callbacks.
     */
    private Server.Listener mListener = new Server.Listener() {

        @Override
        public void onStarted() {
            // mServer is always assigned in initServer during onCreate, before any startup call,
            // so it is set by the time this callback runs.
            String hostAddress = mServer.getInetAddress().getHostAddress();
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
        // The server is built once per service instance and only starts listening when startServer
        // calls startup.
        mServer = AndServer.serverBuilder()
                .context(AppContextHolder.getInstance().getContext())
                .port(8080)
                .timeout(10, TimeUnit.SECONDS)
                .website(new AssetsWebsite(getAssets(), "web"))
                .registerHandler("/getList", new GetUpWifiFileHandler())
                .registerHandler("/download", new FileHandler())
                .registerHandler("/upload", new UploadHandler())
                .filter(new b())
                .listener(mListener)
                .build();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startServer();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and onStartCommand again and so restarts the server.
        return START_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopServer();
    }

    private void startServer() {
        if (mServer != null) {
            // A repeated start command never launches a second server. It re-announces the current
            // address instead, and any failure while reading that address is swallowed.
            if (mServer.isRunning()) {
                try {
                    String hostAddress = mServer.getInetAddress().getHostAddress();
                    ServerManager.serverHasStarted(this, hostAddress);
                } catch (Exception ignored) {
                }
            } else {
                mServer.startup();
            }
        }
    }

    private void stopServer() {
        // Shutdown happens only if the server is running, so destroying a service that never
        // started does nothing here.
        if (mServer != null && mServer.isRunning())
            mServer.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }
}
