package com.example.yumingoffice.view;

public class DownloadPdfDialog {
    public static class DownloadPdfBuilder {}
}
