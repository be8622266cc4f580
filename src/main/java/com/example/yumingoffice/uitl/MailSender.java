/*
 * Checks the IMAP login for the account in BaseApplication.mailInfo and sends HTML mail with
 * attachments over SMTP. Each call builds its own JavaMail Session from a fresh Properties set,
 * and neither method keeps state between calls. Every failure is printed and turned into a null or
 * false return rather than an exception.
 */
package com.example.yumingoffice.uitl;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.baen.Attachment;
import com.example.yumingoffice.baen.MailInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * 邮件收发会话：收信走 IMAP（服务器、收信端口），发信走 SMTP（服务器、发信端口），账号密码取自 MailInfo。
 */
public class MailSender {

    /**
     * 用 BaseApplication.mailInfo 登录收信服务器，成功返回会话；账号、密码或服务器不对时返回 null。
     */
    public Session getDefaultSession() {
        MailInfo info = BaseApplication.mailInfo;
        Properties props = new Properties();
        props.put("mail.imap.host", info.getMailServerHost());
        props.put("mail.imap.port", info.getReceivePort());
        // Connect and read timeouts are in milliseconds, so an unresponsive server gives up after
        // 15 seconds instead of blocking.
        props.put("mail.imap.connectiontimeout", "15000");
        props.put("mail.imap.timeout", "15000");
        Session session = Session.getInstance(props);
        try {
            Store store = session.getStore("imap");
            // Connecting is only a credential check. The store is closed at once, and the returned
            // Session holds no user name or password, so a caller must connect again with them.
            store.connect(info.getUserName(), info.getPassword());
            store.close();
            return session;
        } catch (MessagingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 发送邮件（正文与附件），成功返回 true。
     */
    public boolean sendMail(MailInfo info) {
        Properties props = new Properties();
        props.put("mail.smtp.host", info.getMailServerHost());
        props.put("mail.smtp.port", info.getMailServerPort());
        // The flag becomes "true" or "false" and decides whether SMTP authenticates with the user
        // name and password passed to Transport.send.
        props.put("mail.smtp.auth", String.valueOf(info.isValidate()));
        props.put("mail.smtp.connectiontimeout", "15000");
        props.put("mail.smtp.timeout", "15000");
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            message.setFrom(new InternetAddress(info.getFromAddress()));
            List<InternetAddress> to = new ArrayList<InternetAddress>();
            // Receivers are trimmed and blank ones skipped. Strict parsing makes a malformed
            // address throw, which ends the send with false.
            for (String receiver : info.getReceivers()) {
                if (receiver.trim().length() > 0) {
                    to.add(new InternetAddress(receiver.trim(), true));
                }
            }
            message.setRecipients(Message.RecipientType.TO, to.toArray(new InternetAddress[to.size()]));
            message.setSubject(info.getSubject(), "UTF-8");
            message.setSentDate(new Date());
            Multipart multipart = new MimeMultipart();
            MimeBodyPart body = new MimeBodyPart();
            // The body is always the first part and is sent as UTF-8 HTML; attachments follow in
            // list order.
            body.setContent(info.getContent(), "text/html;charset=UTF-8");
            multipart.addBodyPart(body);
            if (info.getAttachmentInfos() != null) {
                for (Attachment attachment : info.getAttachmentInfos()) {
                    MimeBodyPart part = new MimeBodyPart();
                    // attachFile reads the file from local storage, so a missing file throws and
                    // the whole send returns false.
                    part.attachFile(attachment.getFilePath());
                    // Encoding the display name lets non-ASCII names survive in the header;
                    // passing null lets JavaMail choose the encoding scheme.
                    part.setFileName(MimeUtility.encodeText(attachment.getFileName(), "UTF-8", null));
                    multipart.addBodyPart(part);
                }
            }
            message.setContent(multipart);
            Transport.send(message, info.getUserName(), info.getPassword());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
