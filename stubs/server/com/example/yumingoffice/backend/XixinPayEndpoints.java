// Replacement for the app's back-end: the XiXin Pay server (AppConfig.payUrl, under /pay/).
package com.example.yumingoffice.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's pay password (userPayPwdInfo/biz/mobilePhone/{m}[/password/{p}]), the company accounts
 * the user pays from (organization/biz/mobilePhone/{m}) and merchant orders
 * (entOrderMain/biz/page?buyerPhone=&offset=&limit=: the buyer's orders, newest first, offset the page number;
 * entOrderMain/biz/{id}, paid by PUT .../pay/mobilePhone/{m}/signatureNo/{s}/payPwd/{p}: the
 * password and one of the user's accounts must match, and an order is paid once).
 */
public class XixinPayEndpoints {

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> companies = new HashMap<>();
    private static final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();

    public static synchronized void addCompany(String mobile, String name, String cardNo, String signatureNo) {
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("name", name);
        company.put("cardNo", cardNo);
        company.put("signatureNo", signatureNo);
        companies.computeIfAbsent(mobile, k -> new ArrayList<>()).add(company);
    }

    public static synchronized void addOrder(String orderId, String buyerPhone, String seller, String amount) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", orderId);
        order.put("buyerPhone", buyerPhone);
        order.put("salesEntName", seller);
        order.put("totalAmount", amount);
        order.put("orderStatus", 1);
        orders.put(orderId, order);
    }

    /** orderStatus 1 waits for payment, 3 once paid (the paying account in "signatureNo"), as OrderInfoActivity reads it. */
    public static synchronized Map<String, Object> order(String orderId) {
        return orders.get(orderId);
    }

    public static synchronized void setPassword(String mobile, String password) {
        passwords.put(mobile, password);
    }

    public static synchronized String password(String mobile) {
        return passwords.get(mobile);
    }

    static void register(BackendServer server) {
        server.route("/pay/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String[] p = exchange.getRequestURI().getPath().substring("/pay/".length()).split("/");
                Object answer = answer(exchange.getRequestMethod(), p, exchange.getRequestURI().getQuery());
                byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
    }

    private static synchronized Object answer(String verb, String[] p, String query) {
        if (p.length == 3 && p[0].equals("entOrderMain") && p[2].equals("page")) {
            Map<String, String> asked = new HashMap<>();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                asked.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> order : orders.values()) {
                if (order.get("buyerPhone").equals(asked.get("buyerPhone"))) {
                    mine.add(0, order);
                }
            }
            int limit = Integer.parseInt(asked.get("limit"));
            int from = Math.min(mine.size(), (Integer.parseInt(asked.get("offset")) - 1) * limit);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("elements", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + limit))));
            return Answers.ok(page);
        }
        if (p.length >= 4 && p[0].equals("userPayPwdInfo") && p[2].equals("mobilePhone")) {
            if (p.length == 6 && verb.equals("PUT")) {
                if (!p[5].matches("\\d{6}")) {
                    return Answers.fail("支付密码须为6位数字");
                }
                passwords.put(p[3], p[5]);
                return Answers.ok(null);
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("password", passwords.get(p[3]));
            return Answers.ok(user);
        }
        if (p.length == 4 && p[0].equals("organization") && p[2].equals("mobilePhone")) {
            return Answers.ok(companies.getOrDefault(p[3], new ArrayList<>()));
        }
        if (p.length >= 3 && p[0].equals("entOrderMain") && p[1].equals("biz")) {
            Map<String, Object> order = orders.get(p[2]);
            if (order == null) {
                return Answers.fail("订单不存在");
            }
            if (p.length == 10 && p[3].equals("pay") && verb.equals("PUT")) {
                String mobile = p[5], signatureNo = p[7], pwd = p[9];
                if (!order.get("orderStatus").equals(1)) {
                    return Answers.fail("订单已支付");
                }
                if (passwords.get(mobile) == null || !passwords.get(mobile).equals(pwd)) {
                    return Answers.fail("支付密码错误");
                }
                boolean own = false;
                for (Map<String, Object> company : companies.getOrDefault(mobile, new ArrayList<>())) {
                    own |= signatureNo.equals(company.get("signatureNo"));
                }
                if (!own) {
                    return Answers.fail("付款账户不存在");
                }
                order.put("orderStatus", 3);
                order.put("signatureNo", signatureNo);
                return Answers.ok(null);
            }
            return Answers.ok(order);
        }
        return Answers.fail("不支持的接口");
    }
}
