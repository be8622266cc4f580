/*
 * Mutable, Serializable record of one mail, built field by field through setters. It holds the
 * addresses and subject, sentdata as a String, the content with html and news flags, and
 * attachments as an ArrayList of Strings. Because it is Serializable, the whole object,
 * attachments list included, can be placed in an Android Bundle or Intent as a single value.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One received mail as the mailbox lists it and hands it to the editor for a reply or forward.
 */
public class Email implements Serializable {
    private String messageID;
    private String from;
    private String to;
    private String cc;
    private String bcc;
    private String subject;
    private String sentdata;
    private String content;
    private boolean replysign;
    /**
     * Defaults to false, as news does, until its setter runs.
     */
    private boolean html;
    private boolean news;
    /**
     * Declared as ArrayList, so the declared type is itself Serializable; null until
     * setAttachments is called.
     */
    private ArrayList<String> attachments;
    private String charset;

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public void setBcc(String bcc) {
        this.bcc = bcc;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSentdata() {
        return sentdata;
    }

    public void setSentdata(String sentdata) {
        this.sentdata = sentdata;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplysign(boolean replysign) {
        this.replysign = replysign;
    }

    public boolean isHtml() {
        return html;
    }

    public void setHtml(boolean html) {
        this.html = html;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getAttachments.
     */
    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
