package com.example.sealsignbao.view;

public class SendCodeDialog {
    public interface OnSuccessResult {}
}
