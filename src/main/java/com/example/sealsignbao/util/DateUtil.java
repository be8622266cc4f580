/*
 * Converts times into display strings: a relative "ago" label between two timestamps at minute
 * resolution, a millisecond instant rendered with any SimpleDateFormat pattern, and a millisecond
 * duration shown as zero-padded minutes and seconds. Each method builds its own formatter on every
 * call, so the methods share no state.
 */
package com.example.sealsignbao.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Both strings are parsed with the "yyyy-MM-dd HH:mm" pattern. An empty endTime means now,
     * which is formatted and then reparsed, so seconds are dropped. The label uses the largest
     * non-zero unit, and the count is truncated rather than rounded. For example, a 90 minute gap
     * gives d=0 and h=1, so the result is "1小时前". A negative gap gives a negative count, such as
     * "-30分钟前".
     */
    public static String getTimeAgo(String time,String endTime){
        String tx="";
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //当前日期
        String format;
        if(TextUtils.isEmpty(endTime)){
            format = simpleDateFormat.format(new Date());
        }else {
            format=endTime;
        }
        try {
            long ms = simpleDateFormat.parse(format).getTime() - simpleDateFormat.parse(time).getTime();

            //1. 转换为day 天=1000*60*60*24
            long day = ms / 1000 / 60 / 60 / 24;
            //2. 转换为hour
            long hour = ms / 1000 / 60 / 60 - day * 24;
            //3. 转换为minute
            long minute = ms / 1000 / 60 - day * 24 * 60 - hour * 60;
            //4. 转换为second
            long second = ms - day * 24 * 60 * 60 * 1000 -
                    hour * 60 * 60 * 1000 - minute * 60 * 1000 -
                    (ms / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60) * 1000;
            //计算分钟
            long min = ms / 1000 / 60;
            //计算时
            long h= ms / 1000 / 60 /60;
            //计算天
            long d= ms / 1000 / 60 /60/24;
            // This default covers any gap under one minute, including zero.
            tx = "0分钟前";
            // Days are checked first, so a gap of 1 day 5 hours reads "1天前" and the hours are
            // dropped.
            if (d != 0) {
                tx = d + "天前";
            }else if(h != 0) {
                tx = h + "小时前";
            }else if(min != 0){
                tx = min + "分钟前";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tx;
    }
    /**
     * 转成特定格式的日期
     * */
    public static String formatDate(long dateMillis,String template){
        Date dateNew = new Date(dateMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(template);
        return simpleDateFormat.format(dateNew);
    }

    /**
     * 毫秒转00:00格式
     */
    public static String formatDuration(long duration) {
        duration = (int) duration / 1000;
        int minute = (int) duration / 60;
        int second = (int) duration % 60;
        // The leading zero is added only below 10 minutes, so 100 or more minutes prints three
        // digits.
        if (minute < 10) {
            if (second < 10) {
                return "0" + minute + ":0" + second;
            } else {
                return "0" + minute + ":" + second;
            }
        } else {
            if (second < 10) {
                return minute + ":0" + second;
            } else {
                return minute + ":" + second;
            }
        }
    }
}
