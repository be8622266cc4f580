package com.example.xixincontract.bean;

/**
 * Posted when a personal signature was added, so the list reloads.
 */
public class RefreshSignetListEvent {
}
