// Replacement for the app's back-end: seal positions on the map, the Xidu check requests, company lookup by name and invoice-issue requests.
package com.example.yumingoffice.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The search box finds seals, seal applications and companies. Invoice requests look their buyer up by phone number (user.getByMobile). The positions each seal's locator has reported (the last one is the seal's point, all of them its
 * trail), and the check requests made on a seal use or contract by its Xidu code: a request waits
 * ("0") for the holder to agree ("3") or refuse ("2"). A seal application's Xidu code is "110101",
 * the day it was made and its id in four digits; an agreed request shows the asker the granted items
 * of the application (sqxx: the application and its files, spxx: the approvals, qzxx: the seal).
 */
public class XiduMapEndpoints {

    private static final Map<String, List<Map<String, Object>>> trails = new HashMap<>();
    private static final List<Map<String, String>> checks = new ArrayList<>();
    private static final List<JsonObject> issueApplies = new ArrayList<>();
    private static final List<Map<String, String>> sealModels = new ArrayList<>();

    /** Enters a seal model (章模) in the registry that the scanner and the seal-model search look up. */
    public static synchronized void addSealModel(String entName, String signetName, String signetType, String signatureNo) {
        Map<String, String> model = new LinkedHashMap<>();
        model.put("entName", entName);
        model.put("signetName", signetName);
        model.put("signetType", signetType);
        model.put("signatureNo", signatureNo);
        sealModels.add(model);
    }

    /**
     * The seal-model registry (yhxy/signets/?entNameOrSignatureNo=): the models of a company by a part of its
     * name, or the one with that signature number. Its answers carry an empty code, which the app reads as found.
     */
    private static class SealModelRegistry implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String query = exchange.getRequestURI().getRawQuery();
            String word = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("entNameOrSignatureNo=")) {
                    word = URLDecoder.decode(pair.substring("entNameOrSignatureNo=".length()), "UTF-8");
                }
            }
            List<Map<String, String>> found = new ArrayList<>();
            synchronized (XiduMapEndpoints.class) {
                for (Map<String, String> model : sealModels) {
                    if (!word.isEmpty() && (word.equals(model.get("signatureNo")) || model.get("entName").contains(word))) {
                        found.add(model);
                    }
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("elements", found);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", "");
            answer.put("data", page);
            byte[] body = new com.google.gson.Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** The invoice-issue requests submitted so far (their "data" JSON: token, flow, bill, order, infoList). */
    public static synchronized List<JsonObject> issueApplies() {
        return new ArrayList<>(issueApplies);
    }

    /** The check requests made so far, oldest first. */
    public static synchronized List<Map<String, String>> checks() {
        return new ArrayList<>(checks);
    }

    /** Forgets the check requests (between tests: a new test's applications repeat the codes of the last one's). */
    public static synchronized void clearChecks() {
        checks.clear();
    }

    /** A waiting check request on a seal use, as a caller's applyCheck leaves it; returns its id. */
    public static synchronized String addCheck(String queryApplyId, String searcher, String mobile, String entName, String applyReason) {
        Map<String, String> check = new LinkedHashMap<>();
        check.put("applyCheckId", "XC" + (checks.size() + 1));
        check.put("state", "0");
        check.put("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        check.put("queryApplyId", queryApplyId);
        check.put("searcher", searcher);
        check.put("entName", entName);
        check.put("mobile", mobile);
        check.put("applyReason", applyReason);
        check.put("flowType", "2");
        checks.add(check);
        return check.get("applyCheckId");
    }

    /** A check request from the SMS-verified caller, answering its id; flow "5" is a contract's. */
    private static Object applyCheck(GatewayRequest request, String... extra) {
        String code = AccountEndpoints.sentCode(request.param("mobile"));
        if (code == null || !code.equals(request.param("captcha"))) {
            return Answers.fail("验证码错误");
        }
        Map<String, String> check = new LinkedHashMap<>();
        check.put("applyCheckId", "XC" + (checks.size() + 1));
        check.put("state", "0");
        check.put("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        check.put("userId", request.user().userId);
        for (String name : new String[]{"queryApplyId", "searcher", "entName", "mobile", "applyReason", "flowType"}) {
            check.put(name, request.param(name));
        }
        for (String name : extra) {
            check.put(name, request.param(name));
        }
        checks.add(check);
        return Answers.ok(check.get("applyCheckId"));
    }

    /** The Xidu code printed for a seal application. */
    public static String xiduCode(SealEndpoints.Apply apply) {
        return "110101" + apply.addTime.substring(0, 10).replace("-", "") + String.format("%04d", Integer.parseInt(apply.applyId));
    }

    private static SealEndpoints.Apply sealApply(String xiduCode) {
        for (SealEndpoints.Apply apply : SealEndpoints.applies()) {
            if (apply.seal != null && xiduCode(apply).equals(xiduCode)) {
                return apply;
            }
        }
        return null;
    }

    private static Map<String, Object> person(Backend.User user, String roleName, String time) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roleName", roleName);
        map.put("userName", user.userName);
        map.put("approveTime", time);
        return map;
    }

    private static List<Object> files(String paths, String type) {
        List<Object> files = new ArrayList<>();
        for (String path : paths == null ? new String[0] : paths.split(",")) {
            if (!path.trim().isEmpty()) {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("filePath", path);
                file.put("fileName", path.substring(path.lastIndexOf('/') + 1));
                file.put("fileType", path.substring(path.lastIndexOf('.') + 1));
                String kb = SealEndpoints.Upload.kb(path);
                file.put("fileSize", kb == null ? null : kb + "KB");
                file.put("type", type);
                files.add(file);
            }
        }
        return files;
    }

    /** What an agreed check request lets the asker see of the application: only the granted items. */
    private static Map<String, Object> granted(Map<String, String> check) {
        SealEndpoints.Apply apply = sealApply(check.get("queryApplyId"));
        String items = String.valueOf(check.get("checkItems"));
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> vo = new LinkedHashMap<>();
        data.put("flowApplyVo", vo);
        if (apply == null) {
            return data;
        }
        if (items.contains("sqxx")) {
            vo.put("applyReason", apply.fields.get("applyReason"));
            vo.put("contractCount", Integer.parseInt(apply.fields.get("contractCount")));
            vo.put("usedCount", Integer.parseInt(apply.fields.get("useCount")));
            vo.put("userName", apply.applicant.userName);
            vo.put("remark", apply.fields.get("remark"));
            List<Object> files = files(apply.fields.get("applyFiles"), "1");
            files.addAll(files(String.join(",", apply.stampFiles), "2"));
            vo.put("flowApplyFiles", files);
        }
        if (items.contains("spxx")) {
            List<Object> tasks = new ArrayList<>();
            for (int i = 0; i < apply.approvers.size(); i++) {
                Map<String, Object> comment = i < apply.comments.size() ? apply.comments.get(i) : null;
                tasks.add(person(apply.approvers.get(i), "审批人" + (i + 1), comment == null ? null : (String) comment.get("addTime")));
            }
            vo.put("taskList", tasks);
        }
        if (items.contains("qzxx")) {
            Map<String, Object> seal = new LinkedHashMap<>();
            seal.put("signetName", apply.seal.signetName);
            seal.put("serialNo", apply.seal.serialNo);
            seal.put("cardNo", apply.seal.serialNo);
            seal.put("addTime", apply.addTime);
            data.put("tentSignet", seal);
        }
        return data;
    }

    /**
     * The check requests in the lists of my applications (the asker's: "0" while waiting) and of my
     * tasks (the applicant's of the checked seal use: "1" while it waits for him); tab "0" waiting, "1" answered.
     */
    static synchronized List<Map<String, Object>> listed(Backend.User user, boolean asker, String tab) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = checks.size() - 1; i >= 0; i--) {
            Map<String, String> check = checks.get(i);
            SealEndpoints.Apply apply = sealApply(check.get("queryApplyId"));
            boolean waiting = "0".equals(check.get("state"));
            if ((asker ? user.userId.equals(check.get("userId")) : apply != null && apply.applicant == user)
                    && "1".equals(tab) != waiting) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("applyId", check.get("applyCheckId"));
                item.put("flowType", "2");
                item.put("isContract", "5".equals(check.get("flowType")) ? "yes" : "no");
                item.put("state", waiting && !asker ? "1" : check.get("state"));
                item.put("userName", check.get("searcher"));
                item.put("applyUserName", check.get("searcher"));
                item.put("applyReason", check.get("applyReason"));
                item.put("addTime", check.get("addTime"));
                item.put("applyTimeStr", check.get("addTime"));
                item.put("isRead", "1");
                list.add(item);
            }
        }
        return list;
    }

    private static Map<String, Object> group(String type, List<Object> list) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("type", type);
        group.put("list", list);
        return group;
    }

    /** The search box: seals by name ("1"), seal applications by Xidu code ("2") and companies by name ("5"). */
    private static Map<String, Object> search(String text) {
        List<Object> seals = new ArrayList<>();
        for (SealEndpoints.Seal seal : SealEndpoints.seals()) {
            if (seal.signetName.contains(text)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("signetId", seal.signetId);
                item.put("signetName", seal.signetName);
                seals.add(item);
            }
        }
        List<Object> applies = new ArrayList<>();
        for (SealEndpoints.Apply apply : SealEndpoints.applies()) {
            if (apply.seal != null && xiduCode(apply).contains(text)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("applyId", Long.parseLong(xiduCode(apply)));
                applies.add(item);
            }
        }
        List<Object> companies = new ArrayList<>();
        Map<String, Object> ent;
        for (long entId = 1; (ent = AccountEndpoints.enterprise(entId)) != null; entId++) {
            if (String.valueOf(ent.get("entName")).contains(text)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", entId);
                item.put("entName", ent.get("entName"));
                companies.add(item);
            }
        }
        List<Object> result = new ArrayList<>();
        result.add(group("1", seals));
        result.add(group("2", applies));
        result.add(group("5", companies));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("queryStr", text);
        data.put("result", result);
        return data;
    }

    /** A position reported by a seal's locator; state "0" normal, "1" out of its area. */
    public static synchronized void addPoint(int signetId, double latitude, double longitude, String state) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("latitude", String.valueOf(latitude));
        point.put("longitude", String.valueOf(longitude));
        point.put("state", state);
        List<Map<String, Object>> trail = trails.get(String.valueOf(signetId));
        if (trail == null) {
            trail = new ArrayList<>();
            trails.put(String.valueOf(signetId), trail);
        }
        trail.add(point);
    }

    private static synchronized Map<String, String> check(String applyCheckId) {
        for (Map<String, String> check : checks) {
            if (check.get("applyCheckId").equals(applyCheckId)) {
                return check;
            }
        }
        return null;
    }

    /** The holder's answer to a waiting request: state "3" with the granted items, or "2" with the reason. */
    private static Object decide(GatewayRequest request, String state, String field, String value) {
        Map<String, String> check = check(request.param("applyCheckId"));
        if (check == null || !"0".equals(check.get("state"))) {
            return Answers.fail("该申请已处理");
        }
        check.put("state", state);
        check.put(field, value);
        return Answers.ok(check.get("applyCheckId"));
    }

    static void register(BackendServer server) {
        server.route("/yhxy/signets/", new SealModelRegistry());
        server.on("com.shuige.billing.searchgoods", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return Answers.ok(new ArrayList<Object>());
            }
        });
        // The request carries its token inside "data", not as a parameter.
        server.onPublic("com.shuige.billing.issueapply", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                JsonObject data = new JsonParser().parse(request.param("data")).getAsJsonObject();
                if (!data.has("token") || request.backend.userOf(data.get("token").getAsString()) == null) {
                    return Answers.fail("请重新登录");
                }
                synchronized (XiduMapEndpoints.class) {
                    issueApplies.add(data);
                }
                return Answers.ok(null);
            }
        });
        server.onPublic("com.shuige.user.getByMobile", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Backend.User user = request.backend.userByMobile(request.param("mobile"));
                if (user == null) {
                    return Answers.fail("该手机号未注册");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userName", user.userName);
                data.put("mobile", user.mobile);
                data.put("addr", AccountEndpoints.profile(user).get("addr"));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.xidu.getApproveCheckInfo", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, String> check = check(request.param("applyCheckId"));
                if (check == null) {
                    return Answers.fail("查验申请不存在");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("taskId", check.get("applyCheckId") + "-1");
                data.put("userName", check.get("searcher"));
                data.put("mobile", check.get("mobile"));
                data.put("entName", check.get("entName"));
                data.put("addTime", check.get("addTime"));
                data.put("applyReason", check.get("applyReason"));
                data.put("checkItems", check.get("checkItems"));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.business.search", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return Answers.ok(search(String.valueOf(request.param("text"))));
            }
        });
        server.on("com.shuige.xidu.searchSignetApplyInfo", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                SealEndpoints.Apply apply = sealApply(String.valueOf(request.param("queryApplyId")));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("resultFlag", apply == null ? "0" : "1");
                if (apply != null) {
                    data.put("applyId", Long.parseLong(request.param("queryApplyId")));
                    data.put("flowType", "1");
                    data.put("state", apply.state);
                }
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.xidu.getApplyCheckInfo", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, String> check = check(request.param("applyCheckId"));
                if (check == null) {
                    return Answers.fail("查验申请不存在");
                }
                Map<String, Object> data = "3".equals(check.get("state")) ? granted(check) : new LinkedHashMap<String, Object>();
                data.put("state", check.get("state"));
                data.put("remark", check.get("remark"));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.xidu.agreeApplyCheck", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return decide(request, "3", "checkItems", request.param("checkItems"));
            }
        });
        GatewayHandler untread = new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return decide(request, "2", "remark", request.param("remark"));
            }
        };
        server.on("com.shuige.xidu.untreadApplyCheck", untread);
        server.on("com.shuige.xidu.untreadApplyContractCheck", untread);
        server.on("com.shuige.business.Enterprise.getByEntNameCardNo", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, Object> ent;
                for (long entId = 1; (ent = AccountEndpoints.enterprise(entId)) != null; entId++) {
                    if (ent.get("entName").equals(request.param("entName")) || ent.get("creditCode").equals(request.param("creditCode"))
                            || String.valueOf(entId).equals(request.param("entId"))) {
                        return Answers.ok(new LinkedHashMap<>(ent));
                    }
                }
                return Answers.fail("未找到该企业");
            }
        });
        server.on("com.shuige.xidu.applyCheck", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return applyCheck(request);
            }
        });
        server.on("com.shuige.xidu.createContractCheck", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return applyCheck(request, "authorizOwner", "sqrEntId", "signProcessId");
            }
        });
        server.on("com.shuige.signet.trail", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> trail = trails.get(request.param("signetId"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("code", "0");
                data.put("msg", trail == null ? "0" : String.valueOf(trail.size()));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.signet.getPoint", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> trail = trails.get(request.param("signetId"));
                return Answers.ok(trail == null ? null : trail.get(trail.size() - 1));
            }
        });
    }
}
