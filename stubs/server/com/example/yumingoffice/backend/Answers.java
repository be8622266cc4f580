// Replacement for the app's back-end: the envelope the app's beans read (BaseEntity, LoginBean ...).
package com.example.yumingoffice.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** {"code": "0", "msg": ..., "data": ...}: code "0" is success, any other code a failure. */
public class Answers {

    public static Map<String, Object> ok(Object data) {
        return answer("0", "成功", data);
    }

    public static Map<String, Object> fail(String msg) {
        return answer("1", msg, null);
    }

    private static Map<String, Object> answer(String code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
