package com.example.yumingoffice.view;

public class CustomDialog {
    public static class Builder {}
}
