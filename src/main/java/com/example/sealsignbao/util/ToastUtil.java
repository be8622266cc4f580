/*
 * Shows toasts through one shared instance that reuses a single Toast, so a new message replaces
 * the one showing instead of queueing.
 */
package com.example.sealsignbao.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static ToastUtil instance;//单例模式

    private Toast toast;
    /**
     * Overwritten on every show call, so it holds the last requested length.
     */
    int duration=0;
    private String defaultMessage = "未能连接到网络,请检查网络连接.";

    //无参构造---单例模式第一步
    private ToastUtil(){

    };
    //单例模式第二步
    public static ToastUtil getInstance(){
        /**
         * 在添加synchronized和生成toast对象之前添加判断
         * 提高效率
         * 如果对象已经存在，则直接返回
         * 如果不存在，在加锁执行后面的操作
         */
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    public void showLong(Context context, String message){
        show(context, message, true);
    }

    public void showShort(Context context, String message){
        show(context, message, false);
    }

    /**
     * The first call creates the Toast from the application context, so no Activity is retained.
     * Later calls only update the text and duration, and the context passed in is not used after
     * that first call.
     */
    public void show(Context context, String message, boolean isLong){
        if (isLong){
            duration = Toast.LENGTH_LONG;
        }else {
            duration = Toast.LENGTH_SHORT;
        }
        if (toast == null){
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
        }else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

}
