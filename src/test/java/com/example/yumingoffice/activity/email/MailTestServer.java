/*
 * Runs an in-process GreenMail server and wires the app's static mail settings to it, so the email
 * screens talk to a real SMTP and IMAP peer. Construction starts the server and creates the single
 * account. useMailbox must follow before any mail screen opens. stop must be the last call: it
 * drains the main looper and joins the screens' worker threads before shutting the server.
 * waitUntil is the shared polling loop that lets background work post its results.
 */
package com.example.yumingoffice.activity.email;

import android.os.Looper;

import com.example.yumingoffice.BaseApplication;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A GreenMail server (SMTP and IMAP on loopback, free ports) with one mailbox, as the tests' mail server. */
class MailTestServer {
    static final String USER = "me@corp.test";
    static final String PASSWORD = "secret";

    final GreenMail mail = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_IMAP));

    /** The threads that ran before the test: none of them is a mail screen's. */
    private final Set<Thread> running;

    MailTestServer() {
        mail.start();
        mail.setUser(USER, USER, PASSWORD);
        // Taken after start, so GreenMail's own threads count as already running and are never
        // waited on in stop.
        running = Thread.getAllStackTraces().keySet();
    }

    String imapPort() {
        return String.valueOf(mail.getImap().getPort());
    }

    String smtpPort() {
        return String.valueOf(mail.getSmtp().getPort());
    }

    /** The mailbox as the home menu sets it up from the stored binding. */
    void useMailbox() {
        // Both the session and the settings are statics on BaseApplication, so each test resets
        // them here to this server's loopback address and ports.
        BaseApplication.mailSession = null;
        BaseApplication.mailInfo.setMailServerHost("127.0.0.1");
        BaseApplication.mailInfo.setReceivePort(imapPort());
        BaseApplication.mailInfo.setMailServerPort(smtpPort());
        BaseApplication.mailInfo.setUserName(USER);
        BaseApplication.mailInfo.setPassword(PASSWORD);
        BaseApplication.mailInfo.setValidate(true);
    }

    /**
     * Stops the server once the mail screens' own threads (a mailbox still loading) have ended and their answers
     * have landed, so that none of them answers into the next test. An answer handled here may start another load,
     * whose thread, only just started, shows none of its own frames yet: the search goes on until it finds none.
     */
    void stop() throws InterruptedException {
        // A pass idles the looper, then joins every other thread that is either new and still in
        // Thread frames only, or running any class of this package. If a joined thread has ended,
        // its answers may now be queued, so another pass follows. A thread still alive after the
        // 60 s join does not by itself cause another pass.
        for (boolean loading = true; loading; ) {
            shadowOf(Looper.getMainLooper()).idle();
            loading = false;
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                if (thread.getKey() != Thread.currentThread() && (!running.contains(thread.getKey()) && justStarted(thread.getValue()) || ours(thread.getValue()))) {
                    thread.getKey().join(60000);
                    loading |= !thread.getKey().isAlive();
                }
            }
        }
        mail.stop();
    }

    private static boolean ours(StackTraceElement[] frames) {
        for (StackTraceElement frame : frames) {
            if (frame.getClassName().startsWith(MailTestServer.class.getPackage().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when every frame belongs to Thread, including a thread that reports no frames at all.
     * Such a thread has started but not yet reached its own code.
     */
    private static boolean justStarted(StackTraceElement[] frames) {
        for (StackTraceElement frame : frames) {
            if (!frame.getClassName().equals(Thread.class.getName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the condition before each wait, so a condition that already holds returns at once.
     * Otherwise it idles the main looper, sleeps 20 ms and tries again, failing with "timed out"
     * once 60 s have passed.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
