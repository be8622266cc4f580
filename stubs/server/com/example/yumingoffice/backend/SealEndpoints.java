// Replacement for the app's back-end: the seal applications (apply, approve, stamp, upload, track) and leave requests.
package com.example.yumingoffice.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.apache.commons.fileupload.FileItem;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The company's seals, its approvers, and the applications made to use a seal; the employees an
 * application can go to are the company's ({@link Backend#employees}).
 * An application waits for its approvers one after the other (flow state "0"), is approved ("1"),
 * returned ("2") or revoked ("4"); once approved its seal state goes from "0" (to stamp) to "1"
 * (unlocked by a scan) and "4" (stamping ended). Leave requests wait for one approver.
 */
public class SealEndpoints {

    /** A seal of the company; its QR code carries the serial number. */
    public static class Seal {
        public final int signetId;
        public final String signetName;
        public final String signetType;
        public final String serialNo;
        public final String unitType;

        Seal(int signetId, String signetName, String signetType, String serialNo, String unitType) {
            this.signetId = signetId;
            this.signetName = signetName;
            this.signetType = signetType;
            this.serialNo = serialNo;
            this.unitType = unitType;
        }
    }

    /** One application to use a seal (flowType "1"), or a leave request ("3"). */
    public static class Apply {
        public final String applyId;
        public final String flowType;
        public final Backend.User applicant;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final List<Backend.User> approvers = new ArrayList<>();
        public final List<Map<String, Object>> comments = new ArrayList<>();
        public final List<String> stampFiles = new ArrayList<>();
        public Seal seal;
        /** Who stamps: the applicant, or the colleague he handed the stamping to (signetTransfer). */
        public Backend.User stamper;
        public int step;
        public String state = "0";
        public String signetState = "0";
        public final String addTime = now();

        Apply(String applyId, String flowType, Backend.User applicant) {
            this.applyId = applyId;
            this.flowType = flowType;
            this.applicant = applicant;
            this.stamper = applicant;
        }

        /** The approver whose turn it is, or null once the flow has ended. */
        public Backend.User currentApprover() {
            return "0".equals(state) && step < approvers.size() ? approvers.get(step) : null;
        }

        String taskId() {
            return applyId + "-" + step;
        }

        /** Whether the stamping was handed on to the user. */
        boolean handedTo(Backend.User user) {
            return stamper == user && stamper != applicant;
        }
    }

    /**
     * The file server of the stamp photos (POST signet/upload/, multipart "files"): keeps each file
     * and answers it with the path it is saved under and its name.
     */
    public static class Upload implements HttpHandler {
        private static final Map<String, byte[]> kept = new HashMap<>();

        /** A kept file's content, by the path its upload answered, or null. */
        public static synchronized byte[] file(String path) {
            return kept.get(path);
        }

        /** A kept file's size in KB, "12.3" (SealApplyActivity.parseFileSize reads only a bare number), or null. */
        public static synchronized String kb(String path) {
            return kept.containsKey(path) ? String.format(Locale.ROOT, "%.1f", kept.get(path).length / 1024.0) : null;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            List<Object> files = new ArrayList<>();
            try {
                for (FileItem item : new SealSignEndpoints.Call(exchange).multipart()) {
                    if (!item.isFormField()) {
                        Map<String, Object> file = new LinkedHashMap<>();
                        file.put("path", "signet/files/" + System.nanoTime() + "-" + item.getName());
                        file.put("filePar", item.getName());
                        synchronized (Upload.class) {
                            kept.put((String) file.get("path"), item.get());
                        }
                        files.add(file);
                    }
                }
            } catch (Exception e) {
                files.clear();
            }
            byte[] answer = new Gson().toJson(files.isEmpty() ? Answers.fail("没有文件") : Answers.ok(files)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        }
    }

    private static final String[][] SEAL_TYPES = {{"1", "公章"}, {"2", "合同章"}, {"3", "财务章"}};
    private static final List<Seal> seals = new ArrayList<>();
    private static final List<Backend.User> approvers = new ArrayList<>();
    /** The company's further approval flows by name, offered after 用章审批, each with its approvers. */
    private static final Map<String, List<Backend.User>> otherFlows = new LinkedHashMap<>();
    /** Colleagues who hold an approver's role too, offered in his role after him, not checked. */
    private static final Map<Backend.User, List<Backend.User>> roleMates = new LinkedHashMap<>();
    /** Approvers whose role is offered with no one checked, for the user to pick among them and their mates. */
    private static final List<Backend.User> unpicked = new ArrayList<>();
    /** The company's approverChoose setting: "2" has the applicant choose the approver in the first role alone. */
    private static String approverChoose = "1";
    private static final List<Apply> applies = new ArrayList<>();
    private static final List<Use> uses = new ArrayList<>();

    /** One stamp a seal made, as the smart seal reports it: who, where, when, and the application it counts against. */
    static class Use {
        final Seal seal;
        final Backend.User user;
        final String place;
        final String useTime = now();
        final Apply apply;

        Use(Seal seal, Backend.User user, String place, Apply apply) {
            this.seal = seal;
            this.user = user;
            this.place = place;
            this.apply = apply;
        }
    }

    /**
     * The seal reports a stamp by the user, counted against his unlocked application of that seal if any; returns the
     * record's id (logId), which a message about it carries.
     */
    public static synchronized String stamped(Seal seal, Backend.User user, String place) {
        Apply open = null;
        for (Apply apply : applies) {
            if (apply.seal == seal && apply.stamper == user && "1".equals(apply.signetState)) {
                open = apply;
            }
        }
        uses.add(new Use(seal, user, place, open));
        return String.valueOf(uses.size());
    }

    public static synchronized Seal addSeal(String name, String type, String serialNo, String unitType) {
        Seal seal = new Seal(seals.size() + 1, name, type, serialNo, unitType);
        seals.add(seal);
        return seal;
    }

    /** The approvers offered for the company's approval flow, first one checked. */
    public static synchronized void setApprovers(Backend.User... users) {
        approvers.clear();
        approvers.addAll(Arrays.asList(users));
    }

    /** Offers one more approval flow, whose approvers are asked one after the other. */
    public static synchronized void addFlow(String name, Backend.User... users) {
        otherFlows.put(name, Arrays.asList(users));
    }

    public static synchronized void addRoleMates(Backend.User approver, Backend.User... mates) {
        roleMates.put(approver, Arrays.asList(mates));
    }

    public static synchronized void offerUnpicked(Backend.User approver) {
        unpicked.add(approver);
    }

    public static synchronized void setApproverChoose(String value) {
        approverChoose = value;
    }

    public static synchronized Apply apply(String applyId) {
        for (Apply apply : applies) {
            if (apply.applyId.equals(applyId)) {
                return apply;
            }
        }
        return null;
    }

    public static synchronized List<Seal> seals() {
        return new ArrayList<>(seals);
    }

    public static synchronized List<Apply> applies() {
        return new ArrayList<>(applies);
    }

    /** Forgets the seals, approvers and applications (between tests). */
    public static synchronized void clear() {
        seals.clear();
        approvers.clear();
        otherFlows.clear();
        roleMates.clear();
        unpicked.clear();
        approverChoose = "1";
        applies.clear();
        uses.clear();
    }

    /** A new application's id, numbered from 1001 as the server's records are (ScanToSealActivity takes "1" as no application). */
    private static String newApplyId() {
        return String.valueOf(1001 + applies.size());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Seal seal(String signetId) {
        for (Seal seal : seals) {
            if (String.valueOf(seal.signetId).equals(signetId)) {
                return seal;
            }
        }
        return null;
    }

    private static Backend.User employee(GatewayRequest request, String userId) {
        List<Backend.User> all = request.backend.employees(null);
        all.addAll(approvers);
        for (Backend.User user : all) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> user(Backend.User user, boolean checked) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", user.userId);
        map.put("userName", user.userName);
        map.put("mobile", user.mobile);
        map.put("isChecked", checked ? "1" : "0");
        return map;
    }

    private static Map<String, Object> sealMap(Seal seal) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("signetId", seal.signetId);
        map.put("signetName", seal.signetName);
        map.put("signetType", Integer.parseInt(seal.signetType));
        map.put("serialNo", seal.serialNo);
        map.put("cardNo", seal.serialNo);
        map.put("terminalState", "2");
        return map;
    }

    private static Map<String, Object> listItem(Apply apply, Backend.User viewer) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("applyId", apply.applyId);
        map.put("flowType", apply.flowType);
        map.put("entId", "1");
        map.put("state", listState(apply));
        map.put("hasApprove", apply.approvers.isEmpty() ? "0" : "1");
        map.put("taskId", viewer == apply.currentApprover() ? apply.taskId() : null);
        map.put("transferRecord", viewer == apply.applicant || apply.handedTo(viewer) ? transferRecord(apply) : null);
        map.put("applyUserName", apply.applicant.userName);
        map.put("userName", apply.applicant.userName);
        map.put("mobile", apply.applicant.mobile);
        map.put("applyReason", apply.fields.get(apply.seal == null ? "reason" : "applyReason"));
        map.put("signetName", apply.seal == null ? null : apply.seal.signetName);
        map.put("addTime", apply.addTime);
        map.put("applyTimeStr", apply.addTime);
        map.put("isRead", "1");
        map.put("useCount", apply.fields.containsKey("useCount") ? Integer.parseInt(apply.fields.get("useCount")) : 0);
        return map;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, String pagenum) {
        int page = pagenum == null ? 1 : Integer.parseInt(pagenum);
        int from = Math.min((page - 1) * 10, all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(all.subList(from, Math.min(from + 10, all.size()))));
        return data;
    }

    /** Open (tab "0") or ended (tab "1") applications of the caller; a keyword search ("content") looks through both. */
    private static boolean inTab(Apply apply, String tab, boolean mine) {
        boolean open = mine ? "0".equals(apply.state) || apply.seal != null && "1".equals(apply.state) && !"4".equals(apply.signetState)
                : "0".equals(apply.state);
        return "1".equals(tab) != open;
    }

    /**
     * Whether the application's state is among the filter's codes (MyApplyFiltrateAct: 12 待处理, 13 已通过, 14 已拒绝,
     * 15 已完成, 16 已撤销 stand for the list states "0" to "4", 8 过期取消 for "8"); no codes, or 11 (the open tab's
     * 全选, which names no states), narrow nothing.
     */
    private static boolean inStates(Apply apply, String states) {
        List<String> codes = states == null || states.isEmpty() ? null : Arrays.asList(states.split(","));
        if (codes == null || codes.contains("11")) {
            return true;
        }
        for (String code : codes) {
            if (listState(apply).equals("8".equals(code) ? code : String.valueOf(Integer.parseInt(code) - 12))) {
                return true;
            }
        }
        return false;
    }

    /** The state the lists show: "3" (已完成) once an approved application's stamping has ended, else the flow state. */
    private static String listState(Apply apply) {
        return "1".equals(apply.state) && "4".equals(apply.signetState) ? "3" : apply.state;
    }

    /** Whether the application's flow type is among the approvals filter's ids; none, or 全选's empty id, narrow nothing. */
    private static boolean inFlowTypes(Object flowType, String flowTypes) {
        List<String> codes = flowTypes == null ? null : Arrays.asList(flowTypes.split(",", -1));
        return codes == null || codes.contains("") || codes.contains(flowType);
    }

    /** Whether the application was made (addTime) from the start day to the end day (yyyy-MM-dd, either may be empty). */
    private static boolean inDates(String addTime, String startDate, String endDate) {
        String day = addTime.substring(0, 10);
        return (startDate == null || startDate.isEmpty() || day.compareTo(startDate) >= 0)
                && (endDate == null || endDate.isEmpty() || day.compareTo(endDate) <= 0);
    }

    /** The tab of a seal's page an application shows in: "0" in approval, "1" approved and not yet ended, "2" ended. */
    private static String sealTab(Apply apply) {
        return "0".equals(apply.state) ? "0" : !"1".equals(apply.state) ? null : "4".equals(apply.signetState) ? "2" : "1";
    }

    /** A flow answer in GetTaskBean2's shape: no msg (the form shows any msg as an error). */
    private static Map<String, Object> flows() {
        List<Object> flows = new ArrayList<>();
        flows.add(flow(1, "用章审批", approvers));
        for (Map.Entry<String, List<Backend.User>> other : otherFlows.entrySet()) {
            flows.add(flow(flows.size() + 1, other.getKey(), other.getValue()));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "0");
        answer.put("data", approvers.isEmpty() ? null : flows);
        return answer;
    }

    private static Map<String, Object> flow(int flowId, String flowName, List<Backend.User> users) {
        List<Object> roles = new ArrayList<>();
        for (Backend.User approver : users) {
            Map<String, Object> role = new LinkedHashMap<>();
            role.put("roleId", roles.size() + 1);
            role.put("roleName", "审批人" + (roles.size() + 1));
            List<Object> roleUsers = new ArrayList<>(Arrays.asList(user(approver, !unpicked.contains(approver))));
            for (Backend.User mate : roleMates.getOrDefault(approver, Collections.<Backend.User>emptyList())) {
                roleUsers.add(user(mate, false));
            }
            role.put("roleUsers", roleUsers);
            roles.add(role);
        }
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("flowId", flowId);
        flow.put("flowName", flowName);
        flow.put("roleList", roles);
        return flow;
    }

    /** Transfer state "1" while the stamping is handed on, as the detail and the lists read it; none before. */
    private static Map<String, Object> transferRecord(Apply apply) {
        return apply.stamper == apply.applicant ? null : Collections.<String, Object>singletonMap("transferState", "1");
    }

    private static Map<String, Object> comment(Backend.User user, String text, String state) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userName", user.userName);
        map.put("mobile", user.mobile);
        map.put("flowComment", text);
        map.put("state", state);
        map.put("addTime", now());
        map.put("isSelf", 0);
        return map;
    }

    /** The application's own photos (applyFiles) or those of the stamped papers, as the detail and its file pages list them. */
    private static List<Object> files(List<String> paths) {
        List<Object> files = new ArrayList<>();
        for (String path : paths) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("filePath", path);
            file.put("fileName", path.substring(path.lastIndexOf('/') + 1));
            file.put("fileType", "jpg");
            file.put("fileSize", Upload.kb(path));
            files.add(file);
        }
        return files;
    }

    /** The paths of the photos the application was sent with (applyFiles, comma-separated). */
    private static List<String> applyFiles(Apply apply) {
        String paths = apply.fields.get("applyFiles");
        return paths == null || paths.isEmpty() ? new ArrayList<String>() : Arrays.asList(paths.split(","));
    }

    private static Map<String, Object> detail(Apply apply, Backend.User viewer) {
        Map<String, Object> signetApply = new LinkedHashMap<>();
        signetApply.put("applyId", apply.applyId);
        signetApply.put("signetId", apply.seal.signetId);
        signetApply.put("signetName", apply.seal.signetName);
        signetApply.put("useCount", Integer.parseInt(apply.fields.get("useCount")));
        signetApply.put("contractCount", Integer.parseInt(apply.fields.get("contractCount")));
        signetApply.put("surplusTimes", Integer.parseInt(apply.fields.get("surplusTimes")));
        signetApply.put("state", apply.signetState);
        List<Object> auditors = new ArrayList<>();
        for (int i = 0; i < apply.approvers.size(); i++) {
            Map<String, Object> auditor = user(apply.approvers.get(i), false);
            auditor.put("state", i < apply.step ? "1" : "0");
            auditors.add(auditor);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", apply.applicant.userId);
        data.put("userName", apply.applicant.userName);
        data.put("isApply", viewer == apply.applicant ? "0" : "1");
        data.put("approveUser", apply.approvers.contains(viewer) || apply.handedTo(viewer));
        data.put("transferRecord", transferRecord(apply));
        data.put("applyTaskId", viewer == apply.currentApprover() ? apply.taskId() : null);
        data.put("state", apply.state);
        data.put("applyReason", apply.fields.get("applyReason"));
        data.put("remark", apply.fields.get("remark"));
        data.put("signetApply", signetApply);
        data.put("flowApplyFiles", files(applyFiles(apply)));
        data.put("flowApplySignetFiles", files(apply.stampFiles));
        data.put("taskAuditarList", auditors);
        data.put("taskCommentList", apply.comments);
        return data;
    }

    private static Apply ownTask(GatewayRequest request) {
        Apply apply = apply(request.param("applyId"));
        return apply != null && apply.currentApprover() == request.user() ? apply : null;
    }

    /**
     * A seal's code scanned outside an application (the scanner opened with no application): state "0" unlocks
     * the seal for the user's approved application, "2" once it is unlocked (upload the stamped files), "1" for
     * a seal the user has no approved application for (apply), "3" for a code of no seal.
     */
    private static synchronized Map<String, Object> scanOutsideApply(Backend.User user, String code) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Seal seal : seals) {
            if (code != null && code.contains(seal.serialNo)) {
                data.put("signetId", seal.signetId);
                data.put("signetName", seal.signetName);
                data.put("signetUnitType", seal.unitType);
                data.put("state", "1");
                for (Apply apply : applies) {
                    if (apply.seal == seal && apply.stamper == user && "1".equals(apply.state) && !"4".equals(apply.signetState)) {
                        data.put("state", "0".equals(apply.signetState) ? "0" : "2");
                        apply.signetState = "1";
                    }
                }
                return data;
            }
        }
        data.put("state", "3");
        data.put("msg", "未找到该印章");
        return data;
    }

    static void register(BackendServer server) {
        server.route("/signet/upload/", new Upload());
        server.on("com.shuige.dictionary.getSignetType", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Object> types = new ArrayList<>();
                for (String[] type : SEAL_TYPES) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("dicVal", type[0]);
                    map.put("dicName", type[1]);
                    types.add(map);
                }
                return Answers.ok(types);
            }
        });
        server.on("com.shuige.signet.list", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Object> list = new ArrayList<>();
                for (Seal seal : seals) {
                    if ((request.param("signetType") == null || seal.signetType.equals(request.param("signetType")))
                            && (request.param("signetName") == null || seal.signetName.contains(request.param("signetName")))) {
                        list.add(sealMap(seal));
                    }
                }
                return Answers.ok(list);
            }
        });
        server.onPublic("com.shuige.admin.SysParamValue", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, Object> data = new LinkedHashMap<>();
                synchronized (SealEndpoints.class) {
                    data.put("paramValue", approverChoose);
                }
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.getTask", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return flows();
            }
        });
        // The approval flows of an invoice request (objectType 4), which a request draft (DraftAct2) loads.
        server.on("com.shuige.signet.getTask", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return flows();
            }
        });
        server.on("com.shuige.flow.getAuditorTask", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("code", "0");
                return answer;
            }
        });
        server.on("com.shuige.flow.getApproveUsers", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Object> users = new ArrayList<>();
                for (Backend.User approver : approvers) {
                    users.add(user(approver, false));
                }
                return Answers.ok(users);
            }
        });
        server.on("com.shuige.flow.apply", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Seal seal = seal(request.param("signetId"));
                String userIds = request.param("userIds");
                if (seal == null || userIds == null || userIds.replace(",", "").isEmpty()) {
                    return Answers.fail("请选择印章和审批人");
                }
                Apply apply = new Apply(newApplyId(), "1", request.user());
                apply.seal = seal;
                for (String key : new String[]{"applyReason", "useCount", "contractCount", "surplusTimes", "remark", "applyFiles"}) {
                    apply.fields.put(key, request.param(key));
                }
                for (String id : userIds.split(",")) {
                    if (!id.isEmpty()) {
                        apply.approvers.add(employee(request, id));
                    }
                }
                applies.add(apply);
                return Answers.ok(apply.applyId);
            }
        });
        server.on("com.shuige.flow.applyInfoNew", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                if (apply == null || apply.seal == null) {
                    return Answers.fail("申请不存在");
                }
                return Answers.ok(detail(apply, request.user()));
            }
        });
        server.on("com.shuige.signet.getApproverFlows", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                List<Object> next = new ArrayList<>();
                for (int i = apply == null ? 0 : apply.step + 1; apply != null && i < apply.approvers.size(); i++) {
                    Map<String, Object> step = user(apply.approvers.get(i), false);
                    step.put("roleName", "审批人" + (i + 1));
                    next.add(step);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("roleUsers", next);
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.approve", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = ownTask(request);
                if (apply == null) {
                    return Answers.fail("该任务已处理");
                }
                apply.comments.add(comment(request.user(), request.param("comment"), "1"));
                Backend.User next = employee(request, String.valueOf(request.param("nextApproverId")));
                if (next != null && !apply.approvers.contains(next)) {
                    apply.approvers.add(apply.step + 1, next);
                }
                apply.step++;
                if (apply.step >= apply.approvers.size()) {
                    apply.state = "1";
                }
                return Answers.ok(null);
            }
        });
        GatewayHandler untread = new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = ownTask(request);
                if (apply == null) {
                    return Answers.fail("该任务已处理");
                }
                apply.comments.add(comment(request.user(), request.param("com.shuige.signet.untread".equals(request.param("method")) ? "remark" : "comment"), "2"));
                apply.state = "2";
                return Answers.ok(null);
            }
        };
        server.on("com.shuige.flow.untread", untread);
        server.on("com.shuige.signet.untread", untread);
        server.on("com.shuige.flowTask.comment", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                if (apply == null) {
                    return Answers.fail("申请不存在");
                }
                apply.comments.add(comment(request.user(), request.param("flowComment"), "5"));
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.flow.revoke", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                if (apply == null || apply.applicant != request.user() || !"0".equals(apply.state)) {
                    return Answers.fail("该申请不能撤销");
                }
                apply.comments.add(comment(request.user(), request.param("comment"), "4"));
                apply.state = "4";
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.flow.urge", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                return apply != null && apply.currentApprover() != null ? Answers.ok(null) : Answers.fail("该申请无需催办");
            }
        });
        server.on("com.shuige.flow.transfer", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String taskId = String.valueOf(request.param("taskId"));
                Backend.User to = employee(request, request.param("userId"));
                for (Apply apply : applies) {
                    if (taskId.equals(apply.taskId()) && apply.currentApprover() == request.user() && to != null) {
                        apply.approvers.set(apply.step, to);
                        return Answers.ok(null);
                    }
                }
                return Answers.fail("转交失败");
            }
        });
        // Handing the stamping on (ApplyCommentActivity): the stamper of an approved application, not ended, gives it to a colleague.
        server.on("com.shuige.flow.signetTransfer", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                Backend.User to = employee(request, request.param("toUser"));
                if (apply == null || apply.seal == null || !"1".equals(apply.state) || "4".equals(apply.signetState)
                        || apply.stamper != request.user() || to == null || to == request.user()) {
                    return Answers.fail("该申请不能转交盖章");
                }
                apply.comments.add(comment(request.user(), request.param("transferReason"), "7"));
                apply.stamper = to;
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.signet.scanning", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                if (request.param("applyId") == null) {
                    return Answers.ok(scanOutsideApply(request.user(),
                            request.param("qrString") != null ? request.param("qrString") : request.param("serialNum")));
                }
                Apply apply = apply(request.param("applyId"));
                Map<String, Object> data = new LinkedHashMap<>();
                String qr = String.valueOf(request.param("qrString"));
                if (apply == null || !qr.contains(apply.seal.serialNo)) {
                    data.put("msg", "二维码与申请的印章不符");
                } else if (!"1".equals(apply.state) || "4".equals(apply.signetState) || apply.stamper != request.user()) {
                    data.put("msg", "该申请当前不能盖章");
                } else {
                    apply.signetState = "1";
                    data.put("signetId", apply.seal.signetId);
                    data.put("signetName", apply.seal.signetName);
                    data.put("signetUnitType", apply.seal.unitType);
                    data.put("state", "0");
                }
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.signet.sealbyFingerprint", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                if (apply == null || !"1".equals(apply.state) || "4".equals(apply.signetState) || apply.stamper != request.user()) {
                    return Answers.fail("该申请当前不能盖章");
                }
                apply.signetState = "1";
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.flow.savefiles", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                String files = request.param("userdFiles");
                if (apply == null || files == null || files.isEmpty()) {
                    return Answers.fail("请上传盖章文件");
                }
                apply.stampFiles.addAll(Arrays.asList(files.split(",")));
                return Answers.ok(null);
            }
        });
        // The file pages are asked for with no token.
        server.onPublic("com.shuige.flow.pageFlowApplyFile", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                if (apply == null) {
                    return Answers.fail("申请不存在");
                }
                // Type "2" pages the photos of the stamped papers, type "1" the application's own files.
                List<Object> files = files("2".equals(request.param("type")) ? apply.stampFiles : applyFiles(apply));
                Map<String, Object> data = new LinkedHashMap<>();
                int size = Integer.parseInt(request.param("pagesize"));
                int from = Math.min((Integer.parseInt(request.param("pagenum")) - 1) * size, files.size());
                data.put("list", new ArrayList<>(files.subList(from, Math.min(from + size, files.size()))));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.endSeal", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                if (apply == null || !"1".equals(apply.state)) {
                    return Answers.fail("该申请不在盖章中");
                }
                apply.signetState = "4";
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.flow.myApplyingList", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = applies.size() - 1; i >= 0; i--) {
                    Apply apply = applies.get(i);
                    boolean bySeal = request.param("signetId") != null;
                    String content = request.param("content");
                    if (bySeal ? apply.seal != null && String.valueOf(apply.seal.signetId).equals(request.param("signetId"))
                            && request.param("signetState").equals(sealTab(apply))
                            : apply.applicant == request.user() && (content == null ? inTab(apply, request.param("tab"), true)
                            : String.valueOf(listItem(apply, null).get("applyReason")).contains(content)
                            || apply.seal != null && apply.seal.signetName.contains(content))
                            && inStates(apply, request.param("states")) && inDates(apply.addTime, request.param("startDate"), request.param("endDate"))) {
                        list.add(listItem(apply, request.user()));
                    }
                }
                if (request.param("signetId") == null && request.param("content") == null) {
                    list.addAll(XiduMapEndpoints.listed(request.user(), true, request.param("tab")));
                }
                return Answers.ok(page(list, request.param("pagenum")));
            }
        });
        server.on("com.shuige.flow.myApproveList", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = applies.size() - 1; i >= 0; i--) {
                    Apply apply = applies.get(i);
                    boolean pending = apply.currentApprover() == request.user() || apply.handedTo(request.user()) && !"4".equals(apply.signetState);
                    if ("1".equals(request.param("tab")) ? !pending && (apply.approvers.contains(request.user()) || apply.handedTo(request.user())) : pending) {
                        list.add(listItem(apply, request.user()));
                    }
                }
                list.addAll(XiduMapEndpoints.listed(request.user(), false, request.param("tab")));
                list.removeIf(item -> !inFlowTypes(item.get("flowType"), request.param("flowTypes"))
                        || !inDates((String) item.get("addTime"), request.param("startDate"), request.param("endDate")));
                return Answers.ok(page(list, request.param("pagenum")));
            }
        });
        server.on("com.shuige.flow.myApplyingCount", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                int count = 0;
                for (Apply apply : applies) {
                    if (apply.currentApprover() == request.user()) {
                        count++;
                    }
                }
                return Answers.ok(String.valueOf(count));
            }
        });
        server.on("com.shuige.signet.applyList", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = applies.size() - 1; i >= 0; i--) {
                    Apply apply = applies.get(i);
                    String state = request.param("state");
                    if (apply.seal != null && String.valueOf(apply.seal.signetId).equals(request.param("signetId"))
                            && (state == null || state.isEmpty() || "1".equals(apply.state) && apply.signetState.equals(state))) {
                        Map<String, Object> item = listItem(apply, request.user());
                        // The seal page's 全部 tab (SealApplyAdapter) reads 已完成 as "32"; its "3" is 待上传盖章文件.
                        item.put("state", "3".equals(item.get("state")) ? "32" : item.get("state"));
                        list.add(item);
                    }
                }
                return Answers.ok(page(list, request.param("pagenum")));
            }
        });
        server.on("com.shuige.signet.logList", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> list = new ArrayList<>();
                String userName = request.param("userName");
                for (int i = uses.size() - 1; i >= 0; i--) {
                    Use use = uses.get(i);
                    if ((request.param("signetId") == null || String.valueOf(use.seal.signetId).equals(request.param("signetId")))
                            && (userName == null || use.user.userName.contains(userName))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("userName", use.user.userName);
                        row.put("userAddr", use.place);
                        row.put("useTime", use.useTime);
                        row.put("signetName", use.seal.signetName);
                        row.put("signetType", Integer.parseInt(use.seal.signetType));
                        list.add(row);
                    }
                }
                return Answers.ok(page(list, request.param("pagenum")));
            }
        });
        // A record's detail is asked for with no token.
        server.onPublic("com.shuige.signet.logInfo", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                int logId = Integer.parseInt(request.param("logId"));
                if (logId < 1 || logId > uses.size()) {
                    return Answers.fail("记录不存在");
                }
                Use use = uses.get(logId - 1);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("signetType", Integer.parseInt(use.seal.signetType));
                data.put("signetName", use.seal.signetName);
                data.put("userName", use.user.userName);
                data.put("userAddr", use.place);
                data.put("useTime", use.useTime);
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.signet.count", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String begin = request.param("begin");
                String end = request.param("end");
                Map<String, Map<String, Integer>> byDept = new LinkedHashMap<>();
                int total = 0;
                for (Use use : uses) {
                    String day = use.useTime.substring(0, 10);
                    if (String.valueOf(use.seal.signetId).equals(request.param("signetId"))
                            && (end == null ? day.startsWith(begin) : day.compareTo(begin) >= 0 && day.compareTo(end) <= 0)) {
                        Backend.Dept dept = request.backend.dept(use.user.deptId);
                        Map<String, Integer> users = byDept.get(dept == null ? "" : dept.deptName);
                        if (users == null) {
                            byDept.put(dept == null ? "" : dept.deptName, users = new LinkedHashMap<>());
                        }
                        users.put(use.user.userName, users.containsKey(use.user.userName) ? users.get(use.user.userName) + 1 : 1);
                        total++;
                    }
                }
                List<Object> depts = new ArrayList<>();
                for (Map.Entry<String, Map<String, Integer>> dept : byDept.entrySet()) {
                    List<Object> users = new ArrayList<>();
                    int count = 0;
                    for (Map.Entry<String, Integer> user : dept.getValue().entrySet()) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("userName", user.getKey());
                        row.put("userCount", String.valueOf(user.getValue()));
                        users.add(row);
                        count += user.getValue();
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("deptName", dept.getKey());
                    row.put("deptSignetCount", String.valueOf(count));
                    row.put("userResList", users);
                    depts.add(row);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("signetCount", String.valueOf(total));
                data.put("deptResList", depts.isEmpty() ? null : depts);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("code", "0");
                answer.put("data", data);
                return answer;
            }
        });
        server.on("com.shuige.flow.flowNbPageInfo", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                if (apply == null || apply.seal == null || !"1".equals(apply.signetState) || apply.stamper != request.user()) {
                    return Answers.fail("该申请当前不能盖章");
                }
                int used = 0;
                for (Use use : uses) {
                    if (use.apply == apply) {
                        used++;
                    }
                }
                int count = Integer.parseInt(apply.fields.get("useCount"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("applyId", apply.applyId);
                data.put("signetName", apply.seal.signetName);
                data.put("applyReason", apply.fields.get("applyReason"));
                data.put("timer", Integer.parseInt(apply.fields.get("surplusTimes")));
                data.put("residueTimer", Integer.parseInt(apply.fields.get("surplusTimes")));
                data.put("count", count);
                data.put("residueCount", count - used);
                data.put("batteryLevel", 15);
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.pauseUseSignet", nbUse("0"));
        server.on("com.shuige.flow.overUseSignet", nbUse("4"));
        server.on("com.shuige.office.aLeaveApply", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Backend.User approver = employee(request, request.param("approverId"));
                if (approver == null) {
                    return Answers.fail("请选择审批人");
                }
                Apply leave = new Apply(newApplyId(), "3", request.user());
                for (String key : new String[]{"leaveType", "startTime", "endTime", "hours", "reason"}) {
                    leave.fields.put(key, request.param(key));
                }
                leave.approvers.add(approver);
                applies.add(leave);
                return Answers.ok(leave.applyId);
            }
        });
        server.on("com.shuige.office.getApplyInfoByApplyId", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply leave = apply(request.param("applyId"));
                if (leave == null || !"3".equals(leave.flowType)) {
                    return Answers.fail("申请不存在");
                }
                Map<String, Object> tlav = new LinkedHashMap<>();
                tlav.put("userName", leave.applicant.userName);
                tlav.put("leaveTypeName", leave.fields.get("leaveType"));
                tlav.put("stime", leave.fields.get("startTime"));
                tlav.put("etime", leave.fields.get("endTime"));
                tlav.put("leaveTimes", leave.fields.get("hours"));
                tlav.put("leaveReason", leave.fields.get("reason"));
                tlav.put("taskId", Integer.parseInt(leave.applyId));
                tlav.put("state", leave.state);
                Map<String, Object> step = new LinkedHashMap<>();
                step.put("userName", leave.approvers.get(0).userName);
                step.put("mobile", leave.approvers.get(0).mobile);
                step.put("state", leave.state);
                step.put("taskId", leave.taskId());
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("tlav", tlav);
                data.put("ftvList", new ArrayList<>(Arrays.asList(step)));
                data.put("appButtonType", leave.currentApprover() == request.user() ? "02"
                        : leave.applicant == request.user() && "0".equals(leave.state) ? "01" : "0");
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.office.aLeaveApplyAgreen", leaveDecision("1", true));
        server.on("com.shuige.office.aLeaveApplyDisAgreen", leaveDecision("2", true));
        server.on("com.shuige.office.canncelALeaveApply", leaveDecision("4", false));
    }

    /** Pausing ("0": a new scan unlocks the seal again) or ending ("4") the applicant's unlocked NB seal. */
    private static GatewayHandler nbUse(final String signetState) {
        return new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply apply = apply(request.param("applyId"));
                if (apply == null || !"1".equals(apply.signetState) || apply.stamper != request.user()) {
                    return Answers.fail("该申请不在盖章中");
                }
                apply.signetState = signetState;
                return Answers.ok("");
            }
        };
    }

    /** Agreeing or refusing is the approver's; cancelling the applicant's, while the request waits. */
    private static GatewayHandler leaveDecision(final String state, final boolean byApprover) {
        return new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Apply leave = apply(request.param("applyId"));
                if (leave == null || !"3".equals(leave.flowType) || !"0".equals(leave.state)
                        || (byApprover ? leave.currentApprover() : leave.applicant) != request.user()) {
                    return Answers.fail("该请假申请不能处理");
                }
                leave.state = state;
                return Answers.ok(null);
            }
        };
    }
}
