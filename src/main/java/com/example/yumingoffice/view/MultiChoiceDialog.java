package com.example.yumingoffice.view;

public class MultiChoiceDialog {
}
