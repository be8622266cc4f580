package com.example.yumingoffice.baen;

public class BasePageEntity<T> {
}
