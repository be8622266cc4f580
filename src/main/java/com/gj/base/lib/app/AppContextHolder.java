/*
 * One instance, made when the class loads, keeps the single context that init sets and getContext
 * reads back.
 */
package com.gj.base.lib.app;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own; the application sets
 * it when it starts.
 */
public class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();
    private Context context;

    public static AppContextHolder getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Stores the application context, not the one passed in, so this static field never holds
        // an activity; getContext returns null until init runs.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
