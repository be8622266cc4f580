package com.example.yumingoffice.view;

public class ChooseWaysDialog {
}
