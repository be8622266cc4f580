/*
 * A mutable settings object for one mail: server host and ports, login, whether validation is on,
 * sender, recipients, subject, content and attachments. Every field has a plain getter and setter
 * with no checks, so a caller sets what it needs and reads the rest as null or false. Only
 * receivePort has a preset value.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class MailInfo {
    private String mailServerHost;
    /**
     * Ports are held as strings, so a caller must parse them before use. Unlike receivePort,
     * mailServerPort has no default.
     */
    private String mailServerPort;
    private String userName;
    private String password;
    /**
     * A primitive boolean, so it stays false until setValidate(true) is called.
     */
    private boolean validate;
    // 收信（IMAP）端口
    private String receivePort = "143";
    private String fromAddress;
    /**
     * The setter stores the given array and the getter returns that same array, so changes made
     * through either reference show here.
     */
    private String[] receivers;
    private String subject;
    private String content;
    /**
     * Null until set, and returned as stored, so a caller that loops over it must handle null.
     */
    private List<Attachment> attachmentInfos;

    public String getMailServerHost() {
        return mailServerHost;
    }

    public String getMailServerPort() {
        return mailServerPort;
    }

    public String getPassword() {
        return password;
    }

    public boolean isValidate() {
        return validate;
    }

    public String getReceivePort() {
        return receivePort;
    }

    public void setReceivePort(String receivePort) {
        this.receivePort = receivePort;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String[] getReceivers() {
        return receivers;
    }

    public void setReceivers(String[] receivers) {
        this.receivers = receivers;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Attachment> getAttachmentInfos() {
        return attachmentInfos;
    }

    public void setAttachmentInfos(List<Attachment> attachmentInfos) {
        this.attachmentInfos = attachmentInfos;
    }

    public void setMailServerHost(String mailServerHost) {
        this.mailServerHost = mailServerHost;
    }

    public void setMailServerPort(String mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }
}
