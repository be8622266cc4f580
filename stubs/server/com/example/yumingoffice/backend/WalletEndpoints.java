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
 * (FamilyInfo), POST gateway/invoicecenter/contacts/{userId} adds one from the posted JSON, at most five, or,
 * when the JSON names an existing familyUserId, binds its hospital records to that one; GET .../hospital
 * lists the hospitals;
 * PUT .../{userId}/{familyUserId} changes one from the sent JSON, DELETE removes it, and GET
 * .../{userId}/family?familyUserId= lists its hospital records (HosBean).
 * GET gateway/invoicecenter/contacts/{userId}/{familyUserId}/searchMedicalBill lists a receiver's medical
 * bills issued between issueDateFrom and issueDateTo, newest first, limit a page, offset the page number
 * (WalletListInfo); a bill's PDF is served at gateway/invoicecenter/file/download/{pdfurl} on the main
 * host (WalletCzDetailAct downloads it from there). {@link #addMedicalBill} adds state.
 */
public class WalletEndpoints {

    private static final Map<String, List<Map<String, Object>>> receivers = new HashMap<>();
    private static final List<Map<String, Object>> medicalBills = new ArrayList<>();
    /** The hospitals whose records a receiver can bind: organizationId, name. */
    private static final String[][] HOSPITALS = {{"H01", "台州医院"}, {"H02", "台州市中心医院"}};
    private static int nextId = 1;

    /** Gives a receiver of the user a medical bill: hospital, payer, item, total, issue date (yyyy-MM-dd). */
    public static synchronized void addMedicalBill(String userId, String familyUserId, String hospital, String payer,
                                                   String item, String total, String issueDate) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("userId", userId);
        bill.put("familyUserId", familyUserId);
        bill.put("id", String.valueOf(medicalBills.size() + 1));
        bill.put("einvoiceCode", "33060121");
        bill.put("einvoiceNumber", 100000 + medicalBills.size());
        bill.put("invoicingPartyName", hospital);
        bill.put("payerPartyName", payer);
        bill.put("einvoiceName", item);
        bill.put("totalAmount", total);
        bill.put("issueDate", issueDate);
        bill.put("qrCode", "33060121" + (100000 + medicalBills.size()));
        bill.put("pdfurl", (medicalBills.size() + 1) + ".pdf");
        medicalBills.add(bill);
    }

    public static synchronized List<Map<String, Object>> receivers(String userId) {
        return receivers.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    static void register(BackendServer server) {
        server.route("/gateway/invoicecenter/file/download/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                Map<String, Object> bill = medicalBill(path.substring(path.lastIndexOf('/') + 1));
                byte[] body = bill == null ? new byte[0] : InvoiceEndpoints.pdf("Medical bill " + bill.get("einvoiceCode")
                        + " " + bill.get("einvoiceNumber") + " " + bill.get("issueDate") + " total " + bill.get("totalAmount"));
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.sendResponseHeaders(bill == null ? 404 : 200, bill == null ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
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
        if (verb.equals("GET") && p.length == 4 && p[3].equals("searchMedicalBill")) {
            Map<String, String> asked = params(query);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> bill : medicalBills) {
                String date = (String) bill.get("issueDate");
                if (bill.get("userId").equals(p[1]) && bill.get("familyUserId").equals(p[2])
                        && date.compareTo(asked.get("issueDateFrom")) >= 0 && date.compareTo(asked.get("issueDateTo")) <= 0) {
                    found.add(bill);
                }
            }
            found.sort((a, b) -> ((String) b.get("issueDate")).compareTo((String) a.get("issueDate")));
            int limit = Integer.parseInt(asked.get("limit"));
            int from = Math.min(found.size(), (Integer.parseInt(asked.get("offset")) - 1) * limit);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("totalElements", found.size());
            page.put("elements", new ArrayList<>(found.subList(from, Math.min(found.size(), from + limit))));
            return Answers.ok(page);
        }
        if (verb.equals("GET") && p.length == 3 && p[2].equals("family")) {
            Map<String, Object> receiver = receiver(p[1], params(query).get("familyUserId"));
            if (receiver == null) {
                return Answers.fail("收票人不存在");
            }
            Object records = receiver.get("familyHospitalInfoList");
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("elements", records == null ? new ArrayList<>() : records);
            return Answers.ok(page);
        }
        if ((verb.equals("PUT") || verb.equals("DELETE")) && p.length == 3) {
            Map<String, Object> receiver = receiver(p[1], p[2]);
            if (receiver == null) {
                return Answers.fail("收票人不存在");
            }
            if (verb.equals("DELETE")) {
                receivers(p[1]).remove(receiver);
            } else {
                receiver.putAll(new Gson().<Map<String, Object>>fromJson(body, new TypeToken<Map<String, Object>>() { }.getType()));
            }
            return Answers.ok(null);
        }
        if (verb.equals("GET") && p.length == 2 && p[1].equals("hospital")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] hospital : HOSPITALS) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("organizationId", hospital[0]);
                row.put("name", hospital[1]);
                list.add(row);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("elements", list);
            return Answers.ok(page);
        }
        if (verb.equals("POST") && p.length == 2) {
            List<Map<String, Object>> list = receivers(p[1]);
            Map<String, Object> sent = new Gson().fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            Map<String, Object> bound = receiver(p[1], (String) sent.get("familyUserId"));
            if (bound != null) {
                List<Object> records = new ArrayList<>();
                if (bound.get("familyHospitalInfoList") != null) {
                    records.addAll((List<?>) bound.get("familyHospitalInfoList"));
                }
                records.addAll((List<?>) sent.get("familyHospitalInfoList"));
                bound.put("familyHospitalInfoList", records);
                return Answers.ok(null);
            }
            if (list.size() >= 5) {
                return Answers.fail("最多添加5位收票人");
            }
            sent.put("familyUserId", String.valueOf(nextId++));
            sent.put("userId", p[1]);
            list.add(sent);
            return Answers.ok(null);
        }
        return Answers.fail("不支持的接口");
    }

    private static synchronized Map<String, Object> medicalBill(String pdfurl) {
        for (Map<String, Object> bill : medicalBills) {
            if (bill.get("pdfurl").equals(pdfurl)) {
                return bill;
            }
        }
        return null;
    }

    private static Map<String, Object> receiver(String userId, String familyUserId) {
        for (Map<String, Object> receiver : receivers(userId)) {
            if (receiver.get("familyUserId").equals(familyUserId)) {
                return receiver;
            }
        }
        return null;
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return params;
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
