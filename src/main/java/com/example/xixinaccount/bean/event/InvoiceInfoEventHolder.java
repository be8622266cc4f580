/*
 * Carries one InvoiceInfoBean, fixed at construction. There is no setter, so a different bean
 * needs a new holder.
 */
package com.example.xixinaccount.bean.event;

import com.example.xixinaccount.bean.InvoiceInfoBean;

public class InvoiceInfoEventHolder {

    private InvoiceInfoBean invoiceInfo;

    public InvoiceInfoEventHolder(InvoiceInfoBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public InvoiceInfoBean getInvoiceInfo() {
        return invoiceInfo;
    }
}
