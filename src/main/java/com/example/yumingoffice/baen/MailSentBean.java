/*
 * A record of one sent mail, set once through the constructor and never changed afterwards, since
 * it has no setters. It is Serializable and holds only int and String fields, so it can be written
 * out whole.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

/**
 * One sent mail, read from a row of the sent-mail provider in its column order.
 */
public class MailSentBean implements Serializable {
    private int id;
    private String mailfrom;
    private String mailto;
    private String copyto;
    private String subject;
    private String content;
    private String ishtml;
    private String sentdate;

    /**
     * Arguments must come in field order. Every parameter after id is a String, so a swapped pair
     * would still compile without any warning.
     */
    public MailSentBean(int id, String mailfrom, String mailto, String copyto, String subject,
                        String content, String ishtml, String sentdate) {
        this.id = id;
        this.mailfrom = mailfrom;
        this.mailto = mailto;
        this.copyto = copyto;
        this.subject = subject;
        this.content = content;
        this.ishtml = ishtml;
        this.sentdate = sentdate;
    }

    public int getId() {
        return id;
    }

    public String getMailto() {
        return mailto;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the ishtml text as stored; it is a String, so callers compare its text rather than
     * test a boolean.
     */
    public String ishtml() {
        return ishtml;
    }

    public String getSentdate() {
        return sentdate;
    }
}
