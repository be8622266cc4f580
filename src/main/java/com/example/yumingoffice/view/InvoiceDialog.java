package com.example.yumingoffice.view;

public class InvoiceDialog {
    public interface InvoiceCallback {}
}
