package com.example.yumingoffice.view;

public class ShareDialog {
}
