package com.example.yumingoffice.view;

public class SpinnerPopup<T> {
}
