package com.example.sealsignbao.bean;

/**
 * Posted when a document was sent, so the "waiting for me" list reloads.
 */
public class RefreshWaitMeEvent {
}
