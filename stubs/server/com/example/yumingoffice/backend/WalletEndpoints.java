// Replacement for the app's back-end: the medical e-wallet host (AppConfig.walletUrl, under /wallet/).
package com.example.yumingoffice.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bill receivers (family members) of a user: GET gateway/invoicecenter/contacts/?userId= lists them
 * (FamilyInfo), POST gateway/invoicecenter/contacts/{userId} adds one from the posted JSON, at most five.
 */
public class WalletEndpoints {

    private static final Map<String, List<Map<String, Object>>> receivers = new HashMap<>();
    private static int nextId = 1;

    public static synchronized List<Map<String, Object>> receivers(String userId) {
        return receivers.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    static void register(BackendServer server) {
        server.route("/wallet/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring("/wallet/gateway/invoicecenter/contacts".length());
                String query = exchange.getRequestURI().getRawQuery();
                Object answer = answer(exchange.getRequestMethod(), path, query, new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
    }

    private static synchronized Object answer(String verb, String path, String query, String body) throws IOException {
        if (verb.equals("GET") && path.equals("/") && query != null && query.startsWith("userId=")) {
            List<Map<String, Object>> list = receivers(URLDecoder.decode(query.substring("userId=".length()), "UTF-8"));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("currentPage", 1);
            page.put("totalElements", list.size());
            page.put("totalPages", 1);
            page.put("elements", list);
            return Answers.ok(page);
        }
        String[] p = path.split("/");
        if (verb.equals("POST") && p.length == 2) {
            List<Map<String, Object>> list = receivers(p[1]);
            if (list.size() >= 5) {
                return Answers.fail("最多添加5位收票人");
            }
            Map<String, Object> receiver = new Gson().fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            receiver.put("familyUserId", String.valueOf(nextId++));
            receiver.put("userId", p[1]);
            list.add(receiver);
            return Answers.ok(null);
        }
        return Answers.fail("不支持的接口");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
