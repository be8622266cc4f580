/*
 * One page of files to sign from getSignFileList, whose public fields SignFileAdapter reads
 * directly.
 */
package com.example.onlyrunone.onlybean;

import java.util.List;

/**
 * A page of files to sign.
 */
public class SignDataOnly {

    public List<ListBean> list;

    public static class ListBean {
        public String docName;
        public String createTime;
    }
}
