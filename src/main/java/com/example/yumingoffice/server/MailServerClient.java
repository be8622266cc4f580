/*
 * Reads one page of messages from the configured mail account. Each call connects an IMAP store
 * with the application's stored credentials, opens the folder read-only, wraps the messages on
 * that page and closes everything again.
 */
package com.example.yumingoffice.server;

import android.content.Context;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.baen.MailInfo;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Store;
import javax.mail.internet.MimeMessage;

/**
 * 从收信服务器（BaseApplication.mailSession，IMAP）按页读取邮件。
 */
public class MailServerClient {
    private static MailServerClient instance;

    public static synchronized MailServerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MailServerClient();
        }
        return instance;
    }

    /**
     * 第 pageIndex 页（从 1 开始，每页 pageSize 封，最新的在第一页），页内按时间先后排列。
     */
    public List<MailReceiver> receiveMails(String folderName, int pageIndex, int pageSize) throws MessagingException {
        MailInfo info = BaseApplication.mailInfo;
        Store store = BaseApplication.mailSession.getStore("imap");
        store.connect(info.getUserName(), info.getPassword());
        try {
            Folder folder = store.getFolder(folderName);
            folder.open(Folder.READ_ONLY);
            List<MailReceiver> receivers = new ArrayList<MailReceiver>();
            // Pages count back from the newest message. With 25 messages and a pageSize of 10,
            // page 1 takes messages 16 to 25, page 2 takes 6 to 15 and page 3 takes 1 to 5. A page
            // past the end gives an empty list.
            int end = folder.getMessageCount() - (pageIndex - 1) * pageSize;
            if (end >= 1) {
                for (Message message : folder.getMessages(Math.max(1, end - pageSize + 1), end)) {
                    receivers.add(new MailReceiver((MimeMessage) message));
                }
            }
            folder.close(false);
            return receivers;
        } finally {
            // The store is closed even when a read fails. The receivers already hold copies of
            // their messages, so they outlive the connection.
            store.close();
        }
    }
}
