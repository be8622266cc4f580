package com.example.xixincontract.bean;

/**
 * Posted when a contract draft was saved, so the home screen shows the drafts.
 */
public class SelectCgxEvent {
}
