/*
 * One instance, made when the class loads, holds the activities. addActivity appends, and
 * removeActivity drops the first matching entry and does nothing if it is absent.
 */
package com.gj.base.lib.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities that are open, in the order they were created.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
