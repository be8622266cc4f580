/*
 * Every field is set once by the nine-argument constructor and has no setter afterwards. ishtml
 * and istype are Strings, not booleans, so testing them means comparing text.
 */
package com.example.yumingoffice.baen;

/**
 * One saved draft, read from a row of the drafts provider in its column order.
 */
public class EmailCaogao {
    private int id;
    private String mailfrom;
    private String mailto;
    private String copyto;
    private String subject;
    private String content;
    private String sentdate;
    private String ishtml;
    private String istype;

    /**
     * Arguments follow the field order, with id first. With eight Strings in a row, a swapped pair
     * still compiles and fills the wrong fields.
     */
    public EmailCaogao(int id, String mailfrom, String mailto, String copyto, String subject,
                       String content, String sentdate, String ishtml, String istype) {
        this.id = id;
        this.mailfrom = mailfrom;
        this.mailto = mailto;
        this.copyto = copyto;
        this.subject = subject;
        this.content = content;
        this.sentdate = sentdate;
        this.ishtml = ishtml;
        this.istype = istype;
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

    public String getSentdate() {
        return sentdate;
    }

    public String getIshtml() {
        return ishtml;
    }
}
