/*
 * Thin wrappers over fastjson that turn an object into JSON and a JSON array string into a typed
 * list.
 */
package com.example.sealsignbao.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    /**
     * 将JavaBean转换成JSON字符串
     * */
    public static String toJsonString(Object object){
        return JSON.toJSONString(object);
    }

    /**
     * 将JSON字符串转换成List列表
     * */
    public static <T> List<T> parseList(String jsonData,Class<T> cls){
        List<T> list = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(jsonData)){
                // Null or empty input yields an empty, mutable ArrayList.
                return list;
            }
            list = JSON.parseArray(jsonData,cls);
        }catch (Exception e){
            // If parsing throws, the initial empty list is returned instead.
            e.printStackTrace();
        }
        return list;
    }

}
