// Replacement for the app's back-end: the finance module's REST calls (net/FinanceApi, under "account/").
package com.example.yumingoffice.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reimbursement (flowType "5"), payment ("6") and draw-money ("7") requests, the invoice folder,
 * cost types, approval flows and their approvers, kept in memory. A request goes through its
 * approvers in order; each action moves it to the state of ProgressStatusEnum:
 * pending "9" (resubmitted "3"), approved "1" after the last approver agrees, refused "2",
 * revoked "4", returned "5", marked ended "6", paid "7", refunded "8". The buttons a viewer gets
 * (OperationButtonEnum codes) follow from the state and from who the viewer is.
 */
public class FinanceEndpoints implements HttpHandler {

    public static final String PREFIX = "/account/";

    private static final Map<BackendServer, FinanceEndpoints> REGISTERED = new HashMap<>();

    /** One approval role of a flow and the users who may fill it. */
    public static class Role {
        public final String roleId;
        public final String roleName;
        public final List<Backend.User> users = new ArrayList<>();

        Role(String roleId, String roleName) {
            this.roleId = roleId;
            this.roleName = roleName;
        }
    }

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
        }

        public Backend.User currentApprover() {
            return pending() && step < approvers.size() ? approvers.get(step) : null;
        }

        boolean pending() {
            return "9".equals(status) || "3".equals(status);
        }
    }

    private final Backend backend;
    private final String server;
    private final Gson gson = new Gson();
    private final List<Role> roles = new ArrayList<>();
    private final Map<Integer, Apply> applies = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> invoices = new LinkedHashMap<>();
    private final Map<Integer, Backend.User> invoiceOwners = new HashMap<>();
    private final Map<String, Backend.User> knownUsers = new HashMap<>();
    private int nextId = 1;

    private FinanceEndpoints(Backend backend, String server) {
        this.backend = backend;
        this.server = server;
        roles.add(new Role("1", "部门主管"));
        roles.add(new Role("2", "财务"));
    }

    /** The finance endpoints of this server, served under "account/" from the first call on. */
    public static synchronized FinanceEndpoints of(BackendServer server) throws IOException {
        FinanceEndpoints endpoints = REGISTERED.get(server);
        if (endpoints == null) {
            endpoints = new FinanceEndpoints(server.backend(), server.url());
            server.route(PREFIX, endpoints);
            REGISTERED.put(server, endpoints);
        }
        return endpoints;
    }

    /** Lets a user fill a role ("1" department head, "2" finance) of the approval flows. */
    public synchronized void addRoleUser(String roleId, Backend.User user) {
        for (Role role : roles) {
            if (role.roleId.equals(roleId)) {
                role.users.add(user);
                knownUsers.put(user.userId, user);
            }
        }
    }

    public synchronized List<Apply> applies() {
        return new ArrayList<>(applies.values());
    }

    public synchronized List<Map<String, Object>> invoicesOf(Backend.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> e : invoices.entrySet()) {
            if (invoiceOwners.get(e.getKey()) == user) {
                list.add(e.getValue());
            }
        }
        return list;
    }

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
                }
            }
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject json = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        Object answer;
        synchronized (this) {
            Backend.User user = backend.userOf(exchange.getRequestHeaders().getFirst("token"));
            if (user != null) {
                knownUsers.put(user.userId, user);
            }
            if (path.startsWith("pdf/")) {
                // the detail's "pdfUrl": fetched as a plain download, without the token
                answer = pdf(applies.get(parseId(path.substring(4))));
            } else {
                answer = user == null ? Answers.fail("登录已失效，请重新登录")
                        : answer(exchange.getRequestMethod(), path.split("/"), query, json, user);
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/pdf" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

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
                    return Answers.ok(page(myApplies(user, "run".equals(p[3])), query));
                case "financeReimburse/search/turnTask":
                case "financeReimburse/search/operateLogSecond":
                    return Answers.ok(page("turnTask".equals(p[2]) ? tasksOf(user) : doneBy(user), query));
                default:
                    return Answers.fail("不支持的接口：" + path);
            }
        }
        if (path.equals("einvoiceInfo")) {
            return Answers.ok(addInvoice(body, user));
        }
        if (path.equals("comment")) {
            Apply apply = applies.get(parseId(str(body, "applyId")));
            if (apply == null) {
                return Answers.fail("流程不存在");
            }
            addTrail(apply, user, "评论", "3", str(body, "content"), str(body, "imageFiles"));
            return Answers.ok(null);
        }
        if (path.startsWith("financeReimburse/startTask/")) {
            return startTask(p, body, user);
        }
        if (path.startsWith("financeReimburse/operate/")) {
            Apply apply = applies.get(parseId(str(body, "applyId")));
            if (apply == null) {
                return Answers.fail("流程不存在");
            }
            String action = p.length > 4 && "remind".equals(p[3]) ? "urge" : p[2];
            String error = operate(apply, action, p[p.length - 1], body, user);
            return error == null ? Answers.ok(detail(apply, user)) : Answers.fail(error);
        }
        return Answers.fail("不支持的接口：" + path);
    }

    /** post/{kind}, repost/{kind}/{applyId}, post/reimbursement/draw/{drawApplyId} */
    private Object startTask(String[] p, JsonObject body, Backend.User user) {
        String kind = p[3];
        String flowType = "drawMoney".equals(kind) ? "7" : "payment".equals(kind) ? "6" : "5";
        double total = parseMoney(str(body, "totalMoney"));
        if (total <= 0) {
            return Answers.fail("金额须大于0");
        }
        if ("repost".equals(p[2])) {
            Apply apply = applies.get(parseId(p[4]));
            if (apply == null || apply.applicant != user) {
                return Answers.fail("流程不存在");
            }
            apply.form = body;
            apply.remaining = total;
            if (body.has("approverIds") && body.getAsJsonArray("approverIds").size() > 0) {
                apply.approvers = users(body.getAsJsonArray("approverIds"));
            }
            apply.step = 0;
            apply.status = "3";
            addTrail(apply, user, "重新发起申请", "14", null, null);
            return Answers.ok(null);
        }
        Apply draw = null;
        if (p.length > 5 && "draw".equals(p[4])) {
            draw = applies.get(parseId(p[5]));
            if (draw == null || !"7".equals(draw.flowType) || draw.applicant != user || !"7".equals(draw.status)) {
                return Answers.fail("领款不可报销");
            }
            if (total > draw.remaining) {
                return Answers.fail("报销金额超过领款剩余");
            }
        }
        List<Backend.User> approvers = body.has("approverIds") ? users(body.getAsJsonArray("approverIds")) : new ArrayList<Backend.User>();
        if (approvers.isEmpty()) {
            return Answers.fail("请选择审批人");
        }
        Apply apply = new Apply(nextId++, flowType, user);
        apply.form = body;
        apply.remaining = total;
        apply.approvers = approvers;
        applies.put(apply.id, apply);
        addTrail(apply, user, "发起申请", "16", null, null);
        if (draw != null) {
            draw.remaining -= total;
        }
        return Answers.ok(null);
    }

    /** Applies one action; returns the refusal text, or null when done. */
    private String operate(Apply apply, String action, String method, JsonObject body, Backend.User user) {
        boolean applicant = apply.applicant == user;
        boolean approver = apply.currentApprover() == user;
        String opinion = str(body, "reason");
        switch (action) {
            case "urge":
                if (!applicant || !apply.pending()) {
                    return "无法催办";
                }
                addTrail(apply, user, "催办", "1", null, null);
                return null;
            case "overTask":
                break;
            case "revoke":
                if (!applicant || !apply.pending()) {
                    return "无法撤销";
                }
                apply.status = "4";
                addTrail(apply, user, "已撤销", "2", null, null);
                return null;
            case "turnTask":
                Backend.User next = userById(str(body, "nextApprover"));
                if (!approver || next == null) {
                    return "无法转交";
                }
                apply.approvers.set(apply.step, next);
                addTrail(apply, user, "转交给" + next.userName, "7", null, null);
                return null;
            default:
                return "不支持的操作";
        }
        switch (method) {
            case "agree":
                if (!approver) {
                    return "不是当前审批人";
                }
                apply.step++;
                if (apply.step == apply.approvers.size()) {
                    apply.status = "1";
                }
                addTrail(apply, user, "已同意", "4", opinion, str(body, "imageFiles"));
                return null;
            case "refuse":
            case "back":
                if (!approver) {
                    return "不是当前审批人";
                }
                apply.status = "refuse".equals(method) ? "2" : "5";
                addTrail(apply, user, "refuse".equals(method) ? "已拒绝" : "已打回", "refuse".equals(method) ? "5" : "6", opinion, str(body, "imageFiles"));
                return null;
            case "marketPay":
            case "marketRefund":
            case "marketEnd":
                if (!"1".equals(apply.status) || !isFinalApprover(apply, user)) {
                    return "无法标记";
                }
                apply.status = "marketPay".equals(method) ? "7" : "marketRefund".equals(method) ? "8" : "6";
                addTrail(apply, user, "marketPay".equals(method) ? "标记支付" : "marketRefund".equals(method) ? "标记退款" : "标记结束",
                        "marketPay".equals(method) ? "8" : "marketRefund".equals(method) ? "9" : "13", opinion, null);
                return null;
            case "postBill":
                if (!applicant || !body.has("billIds")) {
                    return "无法提交发票";
                }
                apply.form.add("billIds", body.get("billIds"));
                addTrail(apply, user, "提交发票", "10", null, null);
                return null;
            default:
                return "不支持的操作";
        }
    }

    private boolean isFinalApprover(Apply apply, Backend.User user) {
        return !apply.approvers.isEmpty() && apply.approvers.get(apply.approvers.size() - 1) == user;
    }

    /** The buttons (OperationButtonEnum codes) a viewer may press on a request. */
    private List<Map<String, Object>> buttons(Apply apply, Backend.User viewer) {
        List<String> keys = new ArrayList<>();
        if (apply.pending()) {
            if (apply.currentApprover() == viewer) {
                keys.addAll(Arrays.asList("4", "5", "6", "7"));
            }
            if (apply.applicant == viewer) {
                keys.addAll(Arrays.asList("1", "2"));
            }
        } else if ("1".equals(apply.status) && isFinalApprover(apply, viewer)) {
            keys.addAll("7".equals(apply.flowType) ? Arrays.asList("8", "13") : Arrays.asList("8", "9", "13"));
        } else if (("2".equals(apply.status) || "5".equals(apply.status)) && apply.applicant == viewer) {
            keys.add("14");
        } else if ("7".equals(apply.status) && "7".equals(apply.flowType) && apply.applicant == viewer && apply.remaining > 0) {
            keys.add("12");
        }
        if (apply.applicant == viewer || apply.approvers.contains(viewer)) {
            keys.add("3");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String key : keys) {
            Map<String, Object> button = new LinkedHashMap<>();
            button.put("buttonkey", key);
            list.add(button);
        }
        return list;
    }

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
    }

    private Map<String, Object> detail(Apply apply, Backend.User viewer) {
        Map<String, Object> bean = summary(apply);
        for (String field : new String[]{"costType", "costName", "deptId", "deptName", "reason", "files",
                "receiverName", "receiverBankName", "receiverBankCardNumber"}) {
            bean.put(field, str(apply.form, field));
        }
        if ("7".equals(apply.flowType)) {
            bean.put("sumMoney", String.format("%.2f", apply.remaining));
        }
        if (apply.form.has("reimbrurseList")) {
            bean.put("reimbursementInfoList", apply.form.get("reimbrurseList"));
        }
        bean.put("processId", String.valueOf(apply.id));
        if (approved(apply)) {
            bean.put("pdfUrl", server + "account/pdf/" + apply.id);
        }
        bean.put("approveContents", apply.trail);
        bean.put("appButtonOModels", buttons(apply, viewer));
        return bean;
    }

    /** Approved, and then perhaps marked ended, paid or refunded. */
    private static boolean approved(Apply apply) {
        return Arrays.asList("1", "6", "7", "8").contains(apply.status);
    }

    /** A one-page PDF of an approved request (its number, type, amount and state), or null. */
    private byte[] pdf(Apply apply) {
        if (apply == null || !approved(apply)) {
            return null;
        }
        String text = "BT /F1 14 Tf 50 780 Td (No. " + apply.id + "  flowType " + apply.flowType + "  total "
                + str(apply.form, "totalMoney") + "  status " + apply.status + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R"
                + "/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>endobj\n"
                + "4 0 obj<</Length " + text.length() + ">>stream\n" + text + "\nendstream endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n";
        return pdf.getBytes(StandardCharsets.US_ASCII);
    }

    private List<Map<String, Object>> myApplies(Backend.User user, boolean running) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Apply apply : applies.values()) {
            if (apply.applicant == user && apply.pending() == running) {
                list.add(0, summary(apply));
            }
        }
        return list;
    }

    private List<Map<String, Object>> tasksOf(Backend.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Apply apply : applies.values()) {
            if (apply.currentApprover() == user) {
                list.add(0, summary(apply));
            }
        }
        return list;
    }

    /** Requests on which the user acted as an approver, with the last thing the user did. */
    private List<Map<String, Object>> doneBy(Backend.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Apply apply : applies.values()) {
            Map<String, Object> last = null;
            for (Map<String, Object> entry : apply.trail) {
                if (apply.applicant != user && user.userName.equals(entry.get("userName"))) {
                    last = entry;
                }
            }
            if (last != null) {
                Map<String, Object> bean = summary(apply);
                bean.put("operateDes", last.get("operateDes"));
                bean.put("fOperateType", last.get("fOperateType"));
                bean.put("createdTime", last.get("operateTime"));
                list.add(0, bean);
            }
        }
        return list;
    }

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
    }

    private Map<String, Object> addInvoice(JsonObject body, Backend.User user) {
        int id = nextId++;
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("id", String.valueOf(id));
        for (String field : new String[]{"einvoiceType", "einvoiceCode", "einvoiceNumber", "checkCode", "issueTime",
                "amount", "einvoiceFile", "logType"}) {
            invoice.put(field, str(body, field));
        }
        invoices.put(id, invoice);
        invoiceOwners.put(id, user);
        return invoice;
    }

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
        }
        flow.put("roleOModels", roleModels);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("elements", new ArrayList<Object>(Arrays.asList(flow)));
        return data;
    }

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
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("elements", elements);
        return data;
    }

    private List<Map<String, Object>> costTypes() {
        return Arrays.asList(
                costType("1", "差旅费", costType("11", "交通费"), costType("12", "住宿费")),
                costType("2", "办公费", costType("21", "办公用品")));
    }

    private static Map<String, Object> costType(String code, String name, Map<String, Object>... children) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("costType", code);
        type.put("costName", name);
        type.put("costTypeOModelList", Arrays.asList(children));
        return type;
    }

    /** The page the app asks for: its "offset" is the page number (from 1), "limit" the page size (20 unless asked). */
    private static Map<String, Object> page(List<Map<String, Object>> elements, Map<String, String> query) {
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        int from = Math.min(elements.size(), (Integer.parseInt(query.getOrDefault("offset", "1")) - 1) * limit);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("elements", elements.subList(from, Math.min(elements.size(), from + limit)));
        return page;
    }

    private List<Backend.User> users(JsonArray ids) {
        List<Backend.User> users = new ArrayList<>();
        for (JsonElement id : ids) {
            Backend.User user = userById(id.getAsString());
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    /** A user who filled a role or called these endpoints. */
    private Backend.User userById(String userId) {
        return userId == null ? null : knownUsers.get(userId);
    }

    private static String str(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double parseMoney(String money) {
        try {
            return Double.parseDouble(money.replace(",", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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
