package com.example.yumingoffice.view.wallet;

public class DropdownItem {
}
