/*
 * Orders contact entries by their getFirstLetter string and keeps the "@" group after every letter
 * group.
 */
package com.example.yumingoffice.view;

import com.example.yumingoffice.baen.QueryEmpListBean;

import java.util.Comparator;

/**
 * 通讯录按首字母排序：A-Z，首字母不是字母的（记为“@”）排在最后。
 */
public class EmpLetterComparator implements Comparator<QueryEmpListBean.DataBean> {

    @Override
    public int compare(QueryEmpListBean.DataBean o1, QueryEmpListBean.DataBean o2) {
        String l1 = o1.getFirstLetter();
        String l2 = o2.getFirstLetter();
        // Equal letters return 0 first, so two "@" entries tie instead of each claiming to be
        // larger.
        if (l1.equals(l2)) {
            return 0;
        } else if ("@".equals(l1)) {
            return 1;
        } else if ("@".equals(l2)) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
