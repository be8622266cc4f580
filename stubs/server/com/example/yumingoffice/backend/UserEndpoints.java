// Replacement for the app's back-end: logging in and checking a token.
package com.example.yumingoffice.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** com.shuige.user.login and com.shuige.user.checkToken, answered in LoginBean's shape. */
public class UserEndpoints {

    static void register(BackendServer server) {
        server.onPublic("com.shuige.user.login", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String token = request.backend.login(request.param("mobile"), request.param("password"));
                if (token == null) {
                    return Answers.fail("用户名或密码错误");
                }
                return Answers.ok(loginData(request.backend.userOf(token), token));
            }
        });
        server.onPublic("com.shuige.user.checkToken", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Backend.User user = request.user();
                if (user == null) {
                    return Answers.fail("登录已失效，请重新登录");
                }
                return Answers.ok(loginData(user, request.param("token")));
            }
        });
    }

    /** LoginBean.DataBean */
    private static Map<String, Object> loginData(Backend.User user, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("userId", user.userId);
        data.put("userName", user.userName);
        data.put("userType", user.userType);
        data.put("loginName", user.mobile);
        data.put("mobile", user.mobile);
        return data;
    }
}
