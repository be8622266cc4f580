/*
 * Wraps one message read from a mail folder. It copies the message at construction and walks its
 * MIME tree once to collect the body text, its charset and the attachments. Getters that declare
 * MessagingException read headers from the copy; the others return the fields filled during that
 * walk.
 */
package com.example.yumingoffice.server;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

/**
 * 一封收到的邮件：构造时读出地址、正文（html 优先）和附件，之后不再连接服务器。
 */
public class MailReceiver {
    private final MimeMessage message;
    private final boolean isNew;
    private String content = "";
    private boolean html;
    private String charset = "utf-8";
    private final ArrayList<String> attachments = new ArrayList<String>();
    private final ArrayList<InputStream> attachmentStreams = new ArrayList<InputStream>();

    public MailReceiver(MimeMessage source) throws MessagingException {
        // isNew is true when the source message does not have the seen flag set.
        isNew = !source.isSet(Flags.Flag.SEEN);
        // The copy constructor reads the whole message into memory, so the body and attachment
        // streams below come from the copy.
        message = new MimeMessage(source);
        try {
            readPart(message);
        } catch (IOException e) {
            throw new MessagingException("邮件内容读取失败", e);
        }
    }

    private void readPart(Part part) throws MessagingException, IOException {
        // Multiparts are walked depth first in part order, so every nested part is visited.
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                readPart(multipart.getBodyPart(i));
            }
        } else if (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition()) || part.getFileName() != null) {
            attachments.add(part.getFileName() == null ? "" : MimeUtility.decodeText(part.getFileName()));
            attachmentStreams.add(part.getInputStream());
        } else if (part.isMimeType("text/html") || (part.isMimeType("text/plain") && !html && content.isEmpty())) {
            html = part.isMimeType("text/html");
            content = String.valueOf(part.getContent());
            // The charset changes only when the chosen part names one; otherwise the previous
            // value, utf-8 at the start, stays.
            String partCharset = new ContentType(part.getContentType()).getParameter("charset");
            if (partCharset != null) {
                charset = partCharset;
            }
        }
    }

    public String getMessageID() throws MessagingException {
        return message.getMessageID();
    }

    public String getFrom() throws MessagingException {
        Address[] from = message.getFrom();
        return from == null || from.length == 0 ? "" : ((InternetAddress) from[0]).toUnicodeString();
    }

    /**
     * 收件人（"CC" 抄送，"BCC" 密送，其余为收件人），逗号分隔。
     */
    public String getMailAddress(String type) throws MessagingException {
        Message.RecipientType recipientType = "CC".equalsIgnoreCase(type) ? Message.RecipientType.CC
                : "BCC".equalsIgnoreCase(type) ? Message.RecipientType.BCC : Message.RecipientType.TO;
        Address[] addresses = message.getRecipients(recipientType);
        StringBuilder builder = new StringBuilder();
        if (addresses != null) {
            for (Address address : addresses) {
                // The comma goes before every address except the first, so two recipients give
                // "first,second" with no space.
                builder.append(builder.length() == 0 ? "" : ",").append(((InternetAddress) address).toUnicodeString());
            }
        }
        return builder.toString();
    }

    public String getSubject() throws MessagingException {
        return message.getSubject() == null ? "" : message.getSubject();
    }

    public String getSentData() throws MessagingException {
        // The date is formatted in the device's default time zone to the minute. A missing sent
        // date gives an empty string.
        return message.getSentDate() == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(message.getSentDate());
    }

    public String getMailContent() {
        return content;
    }

    /**
     * 发件人要求回执。
     */
    public boolean getReplySign() throws MessagingException {
        return message.getHeader("Disposition-Notification-To") != null;
    }

    public boolean isHtml() {
        return html;
    }

    public boolean isNew() {
        return isNew;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }

    public String getCharset() {
        return charset;
    }

    public ArrayList<InputStream> getAttachmentsInputStreams() {
        return attachmentStreams;
    }
}
