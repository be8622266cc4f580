/*
 * Serializable holder for a list of Email recipients; the list is stored by reference and is null
 * until setMailReceiver runs.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收件人缓存
 */
public class SavaMailBean implements Serializable {

    private ArrayList<Email> MailReceiver;

    public ArrayList<Email> getMailReceiver() {
        return MailReceiver;
    }

    public void setMailReceiver(ArrayList<Email> mailReceiver) {
        MailReceiver = mailReceiver;
    }
}
