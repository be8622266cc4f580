/*
 * Holds one InvoiceInfoBean, set in the constructor and only read afterwards through the getter.
 */
package com.example.xixinaccount.bean;

public class InvoiceInfoWrapper {
    private InvoiceInfoBean invoiceInfo;

    public InvoiceInfoWrapper(InvoiceInfoBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public InvoiceInfoBean getInvoiceInfo() {
        return invoiceInfo;
    }
}
