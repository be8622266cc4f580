// Replacement for the app's back-end: the calls of the account, profile, company, news and settings screens.
package com.example.yumingoffice.backend;

import java.util.ArrayList;
// Replacement for the app's back-end: the finance module's REST calls (net/FinanceApi, under "account/").

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * SMS codes (com.shuige.message.getCaptcha / checkCaptcha), registering and resetting or changing
 * the password, the user's profile, avatar and cars, the user's enterprises, news, reading a
 * message, the push and enterprise-switch settings and the app version. Answers in the shapes of
 * CaptchaBean, QueryUserBean, StartEntListBean, QueryCompanyBean, EntNameInfo, NewsListBean,
 * NewsDetailBean, PushMsgBean and ApkUpdateInfo.
 */
public class AccountEndpoints {

    /** The version the server offers; the settings screen compares it with the installed one. */
    public static String latestVersion = "1.0.0";

    private static final Map<String, String> codesByMobile = new HashMap<>();
    private static final Map<String, Map<String, String>> profiles = new HashMap<>();
    private static final Map<String, List<Map<String, String>>> carsByUser = new HashMap<>();
    private static final List<Map<String, Object>> enterprises = new ArrayList<>();
    private static final Map<String, List<Long>> entsByUser = new HashMap<>();
    private static final Map<String, Long> defaultEnt = new HashMap<>();
    private static final List<String> suggestions = new ArrayList<>();
    private static final String[][] NEWS = {
            {"电子印章新规发布", "电子印章与实物印章具有同等法律效力。"},
            {"发票查验平台升级", "全国增值税发票查验平台完成升级。"},
            {"企业年报开始申报", "请各企业按时完成年度报告申报。"},
    };
    private static final Random random = new Random();

    /** The last SMS code sent to this number, or null. */
    public static synchronized String sentCode(String mobile) {
        return codesByMobile.get(mobile);
    }

    /** The user's profile fields as the server keeps them (sex, idCard, tel, addr, userPic ...). */
    public static synchronized Map<String, String> profile(Backend.User user) {
        Map<String, String> profile = profiles.get(user.userId);
        if (profile == null) {
            profile = new HashMap<>();
            profile.put("isAcceptMsg", "0");
            profile.put("enterpriseSwitch", "0");
            profiles.put(user.userId, profile);
        }
        return profile;
    }

    /** Registers a car of the user (OtherActivity lists them). */
    public static synchronized void addCar(Backend.User user, String licensePlate, String certNo, String entName) {
        Map<String, String> car = new LinkedHashMap<>();
        car.put("licensePlate", licensePlate);
        car.put("certNo", certNo);
        car.put("entName", entName);
        carsOf(user).add(car);
    }

    /** Creates an enterprise that users can find and join; returns its entId. */
    public static synchronized long addEnterprise(String entName, String creditCode) {
        Map<String, Object> ent = new LinkedHashMap<>();
        ent.put("entId", (long) enterprises.size() + 1);
        ent.put("entName", entName);
        ent.put("creditCode", creditCode);
        ent.put("cardNo", creditCode);
        ent.put("taxpayerNum", creditCode);
        enterprises.add(ent);
        return (long) enterprises.size();
    }

    /** The enterprise's fields, or null. */
    public static synchronized Map<String, Object> enterprise(long entId) {
        return entId < 1 || entId > enterprises.size() ? null : enterprises.get((int) entId - 1);
    }

    /** The entIds of the user's enterprises, the default one marked by {@link #defaultEnterprise}. */
    public static synchronized List<Long> enterprisesOf(Backend.User user) {
        List<Long> list = entsByUser.get(user.userId);
        if (list == null) {
            list = new ArrayList<>();
            entsByUser.put(user.userId, list);

 * Reimbursement (flowType "5"), payment ("6") and draw-money ("7") requests, the invoice folder,
 * cost types, approval flows and their approvers, kept in memory. A request goes through its
 * approvers in order; each action moves it to the state of ProgressStatusEnum:
 * pending "9" (resubmitted "3"), approved "1" after the last approver agrees, refused "2",
 * revoked "4", returned "5", marked ended "6", paid "7", refunded "8". The buttons a viewer gets
 * (OperationButtonEnum codes) follow from the state and from who the viewer is.
public class AccountEndpoints implements HttpHandler {

    public static final String PREFIX = "/account/";

    private static final Map<BackendServer, AccountEndpoints> REGISTERED = new HashMap<>();

    /** One approval role of a flow and the users who may fill it. */
    public static class Role {
        public final String roleId;
        public final String roleName;
        public final List<Backend.User> users = new ArrayList<>();

        Role(String roleId, String roleName) {
            this.roleId = roleId;
            this.roleName = roleName;

    /** A finance request and its approval trail. */
    public static class Apply {
        public final int id;
        public final String flowType;
        public final Backend.User applicant;
        public String status = "9";
        public List<Backend.User> approvers = new ArrayList<>();
        public int step;
        public JsonObject form;
        public double remaining;
        public final List<Map<String, Object>> trail = new ArrayList<>();
        final String applyTime = now();

        Apply(int id, String flowType, Backend.User applicant) {
            this.id = id;
            this.flowType = flowType;
            this.applicant = applicant;

        public Backend.User currentApprover() {
            return pending() && step < approvers.size() ? approvers.get(step) : null;

        boolean pending() {
            return "9".equals(status) || "3".equals(status);

    private final Backend backend;
    private final Gson gson = new Gson();
    private final List<Role> roles = new ArrayList<>();
    private final Map<Integer, Apply> applies = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> invoices = new LinkedHashMap<>();
    private final Map<Integer, Backend.User> invoiceOwners = new HashMap<>();
    private final Map<String, Backend.User> knownUsers = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1;

    private AccountEndpoints(Backend backend) {
        this.backend = backend;
        roles.add(new Role("1", "部门主管"));
        roles.add(new Role("2", "财务"));

    /** The finance endpoints of this server, served under "account/" from the first call on. */
    public static synchronized AccountEndpoints of(BackendServer server) throws IOException {
        AccountEndpoints endpoints = REGISTERED.get(server);
        if (endpoints == null) {
            endpoints = new AccountEndpoints(server.backend());
            http(server).createContext(PREFIX, endpoints);
            final AccountEndpoints finance = endpoints;
            try {
                http(server).createContext("/file/upload/", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange exchange) throws IOException {
                        finance.answerUpload(exchange);
                });
            } catch (IllegalArgumentException alreadyServed) {
                // another part serves the uploads
            server.on("com.shuige.business.getDeptList", new GatewayHandler() {
                @Override
                public Object handle(GatewayRequest request) {
                    return Answers.ok(finance.departments());
            });
            REGISTERED.put(server, endpoints);
        return endpoints;

    /** The server's HttpServer, which BackendServer keeps to itself. */
    private static HttpServer http(BackendServer server) throws IOException {
        try {
            Field http = BackendServer.class.getDeclaredField("http");
            http.setAccessible(true);
            return (HttpServer) http.get(server);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);

    /** The file server's upload (GatewayApi.uploadFile): keeps the posted file and answers its path. */
    private void answerUpload(HttpExchange exchange) throws IOException {
        byte[] file = readAll(exchange.getRequestBody());
        String path;
        synchronized (this) {
            path = "upload/" + (nextId++) + ".jpg";
            uploads.put(path, file);
        byte[] bytes = gson.toJson(Answers.ok(path)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();

    /** Lets a user fill a role ("1" department head, "2" finance) of the approval flows. */
    public synchronized void addRoleUser(String roleId, Backend.User user) {
        for (Role role : roles) {
            if (role.roleId.equals(roleId)) {
                role.users.add(user);
                knownUsers.put(user.userId, user);

    public synchronized List<Apply> applies() {
        return new ArrayList<>(applies.values());

    public synchronized List<Map<String, Object>> invoicesOf(Backend.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> e : invoices.entrySet()) {
            if (invoiceOwners.get(e.getKey()) == user) {
                list.add(e.getValue());
        }
        return list;
    }

    public static synchronized Long defaultEnterprise(Backend.User user) {
        return defaultEnt.get(user.userId);
    }

    public static synchronized List<String> suggestions() {
        return new ArrayList<>(suggestions);
    }

    private static List<Map<String, String>> carsOf(Backend.User user) {
        List<Map<String, String>> list = carsByUser.get(user.userId);
        if (list == null) {
            list = new ArrayList<>();
            carsByUser.put(user.userId, list);
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject json = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        Object answer;
        synchronized (this) {
            Backend.User user = backend.userOf(exchange.getRequestHeaders().getFirst("token"));
            if (user != null) {
                knownUsers.put(user.userId, user);
            answer = user == null ? Answers.fail("登录已失效，请重新登录")
                    : answer(exchange.getRequestMethod(), path.split("/"), query, json, user);
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();

    private Object answer(String method, String[] p, Map<String, String> query, JsonObject body, Backend.User user) {
        String path = String.join("/", p);
        if ("GET".equals(method)) {
            switch (path) {
                case "flow/roles":
                    return Answers.ok(flowRoles(query.get("flowType")));
                case "roleUser/findAll":
                    return Answers.ok(roleUsers(query.get("roleId")));
                case "costType/tree/costType":
                    return Answers.ok(costTypes());
                case "einvoiceInfo/token":
                    return Answers.ok(invoicesOf(user));
                case "financeReimburse/search/financeInfo":
                    Apply apply = applies.get(parseId(query.get("applyId")));
                    return apply == null ? Answers.fail("流程不存在") : Answers.ok(detail(apply, user));
                case "financeReimburse/search/financeInfo/run":
                case "financeReimburse/search/financeInfo/over":
                    return Answers.ok(page(myApplies(user, "run".equals(p[3]))));
                case "financeReimburse/search/turnTask":
                case "financeReimburse/search/operateLogSecond":
                    return Answers.ok(page("turnTask".equals(p[2]) ? tasksOf(user) : doneBy(user)));
                default:
                    return Answers.fail("不支持的接口：" + path);
        if (path.equals("einvoiceInfo")) {
            return Answers.ok(addInvoice(body, user));
        if (path.equals("comment")) {
            Apply apply = applies.get(parseId(str(body, "applyId")));
            if (apply == null) {
                return Answers.fail("流程不存在");
            addTrail(apply, user, "评论", "3", str(body, "content"), str(body, "imageFiles"));
            return Answers.ok(null);
        if (path.startsWith("financeReimburse/startTask/")) {
            return startTask(p, body, user);
        if (path.startsWith("financeReimburse/operate/")) {
            Apply apply = applies.get(parseId(str(body, "applyId")));
            if (apply == null) {
                return Answers.fail("流程不存在");
            String action = p.length > 4 && "remind".equals(p[3]) ? "urge" : p[2];
            String error = operate(apply, action, p[p.length - 1], body, user);
            return error == null ? Answers.ok(detail(apply, user)) : Answers.fail(error);
        return Answers.fail("不支持的接口：" + path);

    /** post/{kind}, repost/{kind}/{applyId}, post/reimbursement/draw/{drawApplyId} */
    private Object startTask(String[] p, JsonObject body, Backend.User user) {
        String kind = p[3];
        String flowType = "drawMoney".equals(kind) ? "7" : "payment".equals(kind) ? "6" : "5";
        double total = parseMoney(str(body, "totalMoney"));
        if (total <= 0) {
            return Answers.fail("金额须大于0");
        if ("repost".equals(p[2])) {
            Apply apply = applies.get(parseId(p[4]));
            if (apply == null || apply.applicant != user) {
                return Answers.fail("流程不存在");
            apply.form = body;
            apply.remaining = total;
            if (body.has("approverIds") && body.getAsJsonArray("approverIds").size() > 0) {
                apply.approvers = users(body.getAsJsonArray("approverIds"));
            apply.step = 0;
            apply.status = "3";
            addTrail(apply, user, "重新发起申请", "14", null, null);
            return Answers.ok(null);
        Apply draw = null;
        if (p.length > 5 && "draw".equals(p[4])) {
            draw = applies.get(parseId(p[5]));
            if (draw == null || !"7".equals(draw.flowType) || draw.applicant != user || !"7".equals(draw.status)) {
                return Answers.fail("领款不可报销");
            if (total > draw.remaining) {
                return Answers.fail("报销金额超过领款剩余");
        List<Backend.User> approvers = body.has("approverIds") ? users(body.getAsJsonArray("approverIds")) : new ArrayList<Backend.User>();
        if (approvers.isEmpty()) {
            return Answers.fail("请选择审批人");
        Apply apply = new Apply(nextId++, flowType, user);
        apply.form = body;
        apply.remaining = total;
        apply.approvers = approvers;
        applies.put(apply.id, apply);
        addTrail(apply, user, "发起申请", "16", null, null);
        if (draw != null) {
            draw.remaining -= total;
        return Answers.ok(null);

    /** Applies one action; returns the refusal text, or null when done. */
    private String operate(Apply apply, String action, String method, JsonObject body, Backend.User user) {
        boolean applicant = apply.applicant == user;
        boolean approver = apply.currentApprover() == user;
        String opinion = str(body, "reason");
        switch (action) {
            case "urge":
                if (!applicant || !apply.pending()) {
                    return "无法催办";
                addTrail(apply, user, "催办", "1", null, null);
                return null;
            case "overTask":
                break;
            case "revoke":
                if (!applicant || !apply.pending()) {
                    return "无法撤销";
                apply.status = "4";
                addTrail(apply, user, "已撤销", "2", null, null);
                return null;
            case "turnTask":
                Backend.User next = userById(str(body, "nextApprover"));
                if (!approver || next == null) {
                    return "无法转交";
                apply.approvers.set(apply.step, next);
                addTrail(apply, user, "转交给" + next.userName, "7", null, null);
                return null;
            default:
                return "不支持的操作";
        switch (method) {
            case "agree":
                if (!approver) {
                    return "不是当前审批人";
                apply.step++;
                if (apply.step == apply.approvers.size()) {
                    apply.status = "1";
                addTrail(apply, user, "已同意", "4", opinion, str(body, "imageFiles"));
                return null;
            case "refuse":
            case "back":
                if (!approver) {
                    return "不是当前审批人";
                apply.status = "refuse".equals(method) ? "2" : "5";
                addTrail(apply, user, "refuse".equals(method) ? "已拒绝" : "已打回", "refuse".equals(method) ? "5" : "6", opinion, str(body, "imageFiles"));
                return null;
            case "marketPay":
            case "marketRefund":
            case "marketEnd":
                if (!"1".equals(apply.status) || !isFinalApprover(apply, user)) {
                    return "无法标记";
                apply.status = "marketPay".equals(method) ? "7" : "marketRefund".equals(method) ? "8" : "6";
                addTrail(apply, user, "marketPay".equals(method) ? "标记支付" : "marketRefund".equals(method) ? "标记退款" : "标记结束",
                        "marketPay".equals(method) ? "8" : "marketRefund".equals(method) ? "9" : "13", opinion, null);
                return null;
            case "postBill":
                if (!applicant || !body.has("billIds")) {
                    return "无法提交发票";
                apply.form.add("billIds", body.get("billIds"));
                addTrail(apply, user, "提交发票", "10", null, null);
                return null;
            default:
                return "不支持的操作";

    private boolean isFinalApprover(Apply apply, Backend.User user) {
        return !apply.approvers.isEmpty() && apply.approvers.get(apply.approvers.size() - 1) == user;

    /** The buttons (OperationButtonEnum codes) a viewer may press on a request. */
    private List<Map<String, Object>> buttons(Apply apply, Backend.User viewer) {
        List<String> keys = new ArrayList<>();
        if (apply.pending()) {
            if (apply.currentApprover() == viewer) {
                keys.addAll(Arrays.asList("4", "5", "6", "7"));
            if (apply.applicant == viewer) {
                keys.addAll(Arrays.asList("1", "2"));
        } else if ("1".equals(apply.status) && isFinalApprover(apply, viewer)) {
            keys.addAll("7".equals(apply.flowType) ? Arrays.asList("8", "13") : Arrays.asList("8", "9", "13"));
        } else if (("2".equals(apply.status) || "5".equals(apply.status)) && apply.applicant == viewer) {
            keys.add("14");
        } else if ("7".equals(apply.status) && "7".equals(apply.flowType) && apply.applicant == viewer && apply.remaining > 0) {
            keys.add("12");
        if (apply.applicant == viewer || apply.approvers.contains(viewer)) {
            keys.add("3");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String key : keys) {
            Map<String, Object> button = new LinkedHashMap<>();
            button.put("buttonkey", key);
            list.add(button);
        }
        return list;
    }

    private static boolean codeMatches(GatewayRequest request) {
        String code = codesByMobile.get(request.param("mobile"));
        return code != null && code.equals(request.param("captcha"));
    }

    private static void join(Backend.User user, long entId) {
        if (!enterprisesOf(user).contains(entId)) {
            enterprisesOf(user).add(entId);
        }
        if (defaultEnt.get(user.userId) == null) {
            defaultEnt.put(user.userId, entId);
        }
    }

    private static Map<String, Object> findEnterprise(GatewayRequest request) {
        for (Map<String, Object> ent : enterprises) {
            if (request.param("creditCode") != null && request.param("creditCode").equals(ent.get("creditCode"))
                    || request.param("entName") != null && request.param("entName").equals(ent.get("entName"))) {
                return ent;
            }
        }
        return null;
    }

    private static final String[] ENT_FIELDS = {"entName", "taxpayerNum", "creditCode", "registeredAddress", "phone", "bankCard", "bankName"};

    static void register(BackendServer server) {
        server.onPublic("com.shuige.message.getCaptcha", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String mobile = request.param("mobile");
                if (mobile == null || mobile.length() != 11) {
                    return Answers.fail("手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codesByMobile.put(mobile, code);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("captcha", code);
                return Answers.ok(data);
            }
        });
        server.onPublic("com.shuige.message.checkCaptcha", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return codeMatches(request) ? Answers.ok(null) : Answers.fail("验证码错误");
            }
        });
        server.onPublic("com.shuige.user.register", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                if (!codeMatches(request)) {
                    return Answers.fail("验证码错误");
                }
                if (request.backend.userByMobile(request.param("mobile")) != null) {
                    return Answers.fail("该手机号已注册");
                }
                codesByMobile.remove(request.param("mobile"));
                request.backend.addUser(request.param("mobile"), request.param("password"), request.param("mobile"));
                return Answers.ok(null);
            }
        });
        server.onPublic("com.shuige.user.findPass", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Backend.User user = request.backend.userByMobile(request.param("mobile"));
                if (!codeMatches(request)) {
                    return Answers.fail("验证码错误");
                }
                if (user == null) {
                    return Answers.fail("该手机号未注册");
                }
                codesByMobile.remove(request.param("mobile"));
                user.password = request.param("password");
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.user.modifyPass", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Backend.User user = request.user();
                if (!user.password.equals(request.param("oldPassword"))) {
                    return Answers.fail("原密码错误");
                }
                user.password = request.param("password");
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.user.getByUserId", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Backend.User user = request.user();
                Map<String, Object> data = new LinkedHashMap<>(profile(user));
                data.put("userId", user.userId);
                data.put("userName", user.userName);
                data.put("loginName", user.mobile);
                data.put("mobile", user.mobile);
                data.put("isReal", "0");
                data.put("jobNo", user.userId);
                data.put("qrPersonalCard", user.userName + "," + user.userId);
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.user.modify", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Backend.User user = request.user();
                String loginName = request.param("loginName");
                if (loginName != null && !loginName.equals(user.mobile)) {
                    if (request.backend.userByMobile(loginName) != null) {
                        return Answers.fail("该手机号已注册");
                    }
                    request.backend.changeMobile(user, loginName);
                }
                if (request.param("userName") != null) {
                    user.userName = request.param("userName");
                }
                for (String field : new String[]{"sex", "idCard", "tel", "addr"}) {
                    if (request.param(field) != null) {
                        profile(user).put(field, request.param(field));
                    }
                }
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.user.uphead", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                profile(request.user()).put("userPic", request.param("userPic"));
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.user.getCar", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return Answers.ok(new ArrayList<>(carsOf(request.user())));
            }
        });
        server.on("com.shuige.business.Enterprise.getUserEntList", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Object> list = new ArrayList<>();
                for (long entId : enterprisesOf(request.user())) {
                    Map<String, Object> ent = new LinkedHashMap<>();
                    ent.put("entId", entId);
                    ent.put("entName", enterprise(entId).get("entName"));
                    ent.put("isDefault", Long.valueOf(entId).equals(defaultEnterprise(request.user())) ? "1" : "0");
                    list.add(ent);
                }
                return Answers.ok(list);
            }
        });
        server.on("com.shuige.business.Enterprise.default", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                long entId = Long.parseLong(request.param("entId"));
                if (!enterprisesOf(request.user()).contains(entId)) {
                    return Answers.fail("不是该企业的成员");
                }
                defaultEnt.put(request.user().userId, entId);
                return Answers.ok(null);
            }
        });
        server.onPublic("com.shuige.business.Enterprise.getByFuzzyEntName", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String name = request.param("entName") == null ? "" : request.param("entName");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> ent : enterprises) {
                    if (((String) ent.get("entName")).contains(name)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("entName", ent.get("entName"));
                        list.add(row);
                    }
                }
                return Answers.ok(list);
            }
        });
        server.on("com.shuige.business.Enterprise.getByEntId", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, Object> ent = request.param("entId") != null
                        ? enterprise(Long.parseLong(request.param("entId"))) : findEnterprise(request);
                return ent == null ? Answers.fail("未找到该企业") : Answers.ok(new LinkedHashMap<>(ent));
            }
        });
        server.on("com.shuige.business.Enterprise.add", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                if (request.param("entName") == null || request.param("entName").isEmpty()) {
                    return Answers.fail("企业名称不能为空");
                }
                Map<String, Object> ent = findEnterprise(request);
                if (ent == null) {
                    ent = enterprise(addEnterprise(request.param("entName"), request.param("creditCode")));
                }
                for (String field : ENT_FIELDS) {
                    if (request.param(field) != null) {
                        ent.put(field, request.param(field));
                    }
                }
                join(request.user(), (Long) ent.get("entId"));
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.business.Enterprise.edit", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                long entId = Long.parseLong(request.param("entId"));
                if (!enterprisesOf(request.user()).contains(entId)) {
                    return Answers.fail("不是该企业的成员");
                }
                for (String field : ENT_FIELDS) {
                    if (request.param(field) != null) {
                        enterprise(entId).put(field, request.param(field));
                    }
                }
                return Answers.ok(null);
            }
        });
        server.onPublic("com.shuige.message.newsInfo.list", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                int page = Integer.parseInt(request.param("pagenum"));
                int size = Integer.parseInt(request.param("pagesize"));
                List<Object> list = new ArrayList<>();
                for (int i = (page - 1) * size; i < Math.min(page * size, NEWS.length); i++) {
                    Map<String, Object> news = new LinkedHashMap<>();
                    news.put("newsId", i + 1);
                    news.put("sTitle", NEWS[i][0]);
                    news.put("nSign", "资讯");
                    news.put("sPic", "");
                    list.add(news);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                return Answers.ok(data);
            }
        });
        server.onPublic("com.shuige.message.newsInfo.detail", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                int id = Integer.parseInt(request.param("newsId"));
                if (id < 1 || id > NEWS.length) {
                    return Answers.fail("资讯不存在");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("sTitle", NEWS[id - 1][0]);
                data.put("sContent", NEWS[id - 1][1]);
                data.put("addTime", "2024-01-0" + id);
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.message.msgInfo", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                for (Map<String, Object> msg : StartEndpoints.messagesOf(request.user())) {
                    if (msg.get("msgId").equals(request.param("msgId"))) {
                        msg.put("state", "1");
                        return Answers.ok(new LinkedHashMap<>(msg));
                    }
                }
                return Answers.fail("消息不存在");
            }
        });
        server.on("com.shuige.message.on", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                profile(request.user()).put("isAcceptMsg", "0");
                return Answers.ok("0");
            }
        });
        server.on("com.shuige.message.off", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                profile(request.user()).put("isAcceptMsg", "1");
                return Answers.ok("1");
            }
        });
        server.on("com.shuige.user.updateEnterpriseSwitch", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                profile(request.user()).put("enterpriseSwitch", request.param("enterpriseSwitch"));
                return Answers.ok(request.param("enterpriseSwitch"));
            }
        });
        server.onPublic("com.shuige.version.getVersion", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("sysVersion", latestVersion);
                data.put("downloadUrl", "app/office-" + latestVersion + ".apk");
                data.put("updateContent", "");
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.plate.suggest", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                suggestions.add(request.param("sContent"));
                return Answers.ok(null);
            }
        });
    private Map<String, Object> summary(Apply apply) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", String.valueOf(apply.id));
        bean.put("flowType", apply.flowType);
        bean.put("status", apply.status);
        bean.put("title", str(apply.form, "title"));
        bean.put("totalMoney", str(apply.form, "totalMoney"));
        bean.put("userName", apply.applicant.userName);
        bean.put("applyerUserName", apply.applicant.userName);
        bean.put("applyTime", apply.applyTime);
        bean.put("createdTime", apply.applyTime);
        return bean;

    private Map<String, Object> detail(Apply apply, Backend.User viewer) {
        Map<String, Object> bean = summary(apply);
        for (String field : new String[]{"costType", "costName", "deptId", "deptName", "reason", "files",
                "receiverName", "receiverBankName", "receiverBankCardNumber"}) {
            bean.put(field, str(apply.form, field));
        if ("7".equals(apply.flowType)) {
            bean.put("sumMoney", String.format("%.2f", apply.remaining));
        if (apply.form.has("reimbrurseList")) {
            bean.put("reimbursementInfoList", apply.form.get("reimbrurseList"));
        bean.put("processId", String.valueOf(apply.id));
        bean.put("approveContents", apply.trail);
        bean.put("appButtonOModels", buttons(apply, viewer));
        return bean;

    private List<Map<String, Object>> myApplies(Backend.User user, boolean running) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Apply apply : applies.values()) {
            if (apply.applicant == user && apply.pending() == running) {
                list.add(0, summary(apply));
        return list;

    private List<Map<String, Object>> tasksOf(Backend.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Apply apply : applies.values()) {
            if (apply.currentApprover() == user) {
                list.add(0, summary(apply));
        return list;

    /** Requests on which the user acted as an approver, with the last thing the user did. */
    private List<Map<String, Object>> doneBy(Backend.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Apply apply : applies.values()) {
            Map<String, Object> last = null;
            for (Map<String, Object> entry : apply.trail) {
                if (apply.applicant != user && user.userName.equals(entry.get("userName"))) {
                    last = entry;
            if (last != null) {
                Map<String, Object> bean = summary(apply);
                bean.put("operateDes", last.get("operateDes"));
                bean.put("fOperateType", last.get("fOperateType"));
                bean.put("createdTime", last.get("operateTime"));
                list.add(0, bean);
        return list;

    private void addTrail(Apply apply, Backend.User user, String operateDes, String operateType, String content, String images) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userName", user.userName);
        entry.put("mobile", user.mobile);
        entry.put("operateDes", operateDes);
        entry.put("fOperateType", operateType);
        entry.put("content", content);
        entry.put("imageFiles", images);
        entry.put("operateTime", now());
        apply.trail.add(entry);

    private Map<String, Object> addInvoice(JsonObject body, Backend.User user) {
        int id = nextId++;
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("id", String.valueOf(id));
        for (String field : new String[]{"einvoiceType", "einvoiceCode", "einvoiceNumber", "checkCode", "issueTime",
                "amount", "einvoiceFile", "logType"}) {
            invoice.put(field, str(body, field));
        invoices.put(id, invoice);
        invoiceOwners.put(id, user);
        return invoice;

    private Map<String, Object> flowRoles(String flowType) {
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("flowId", "7".equals(flowType) ? 2 : "6".equals(flowType) ? 3 : 1);
        flow.put("flowName", "7".equals(flowType) ? "领款审批" : "6".equals(flowType) ? "付款审批" : "报销审批");
        List<Map<String, Object>> roleModels = new ArrayList<>();
        for (Role role : roles) {
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("roleId", role.roleId);
            model.put("roleName", role.roleName);
            model.put("roleUserId", 0);
            model.put("userId", 0);
            roleModels.add(model);
        flow.put("roleOModels", roleModels);
        data.put("elements", new ArrayList<Object>(Arrays.asList(flow)));
        return data;

    private Map<String, Object> roleUsers(String roleId) {
        List<Map<String, Object>> elements = new ArrayList<>();
        for (Role role : roles) {
            if (role.roleId.equals(roleId)) {
                for (Backend.User user : role.users) {
                    Map<String, Object> element = new LinkedHashMap<>();
                    element.put("roleUserId", Integer.parseInt(user.userId));
                    element.put("userId", Integer.parseInt(user.userId));
                    element.put("userName", user.userName);
                    elements.add(element);
        data.put("elements", elements);
        return data;

    private List<Map<String, Object>> costTypes() {
        return Arrays.asList(
                costType("1", "差旅费", costType("11", "交通费"), costType("12", "住宿费")),
                costType("2", "办公费", costType("21", "办公用品")));

    private static Map<String, Object> costType(String code, String name, Map<String, Object>... children) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("costType", code);
        type.put("costName", name);
        type.put("costTypeOModelList", Arrays.asList(children));
        return type;

    private List<Map<String, Object>> departments() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] depts = {{"1", "行政部"}, {"2", "财务部"}, {"3", "技术部"}};
        for (String[] dept : depts) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("deptId", dept[0]);
            bean.put("deptName", dept[1]);
            list.add(bean);
        return list;

    private static Map<String, Object> page(List<Map<String, Object>> elements) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("elements", elements);
        return page;

    private List<Backend.User> users(JsonArray ids) {
        List<Backend.User> users = new ArrayList<>();
        for (JsonElement id : ids) {
            Backend.User user = userById(id.getAsString());
            if (user != null) {
                users.add(user);
        return users;

    /** A user who filled a role or called these endpoints. */
    private Backend.User userById(String userId) {
        return userId == null ? null : knownUsers.get(userId);

    private static String str(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (RuntimeException e) {
            return -1;

    private static double parseMoney(String money) {
        try {
            return Double.parseDouble(money.replace(",", ""));
        } catch (RuntimeException e) {
            return 0;

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
