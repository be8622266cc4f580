// Replacement for the app's back-end: the electronic contract ("xixin contract") calls.
package com.example.yumingoffice.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The contract home's statistics (ContractCountData) and list (ContractHomeBean), and the user's
 * personal signets (SignetData: list, create from a handwriting, set default, delete). Contracts and
 * signets are this server's state (a handwritten signet has isSystem "9", the system one "0" to "4", its style): {@link #addContract} gives a user a contract.
 */
public class ContractEndpoints {

    private static final Map<String, List<Map<String, Object>>> contractsByUser = new LinkedHashMap<>();
    private static final Map<String, List<Map<String, Object>>> signetsByUser = new LinkedHashMap<>();
    private static int nextId = 1;

    /** A contract in the user's list; state as the app reads it ("8" a draft), tab the list it sits in ("1" waits for me, "2" for others). */
    public static synchronized Map<String, Object> addContract(Backend.User user, String name, String state, String tab) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", "c" + nextId++);
        c.put("applyId", "a" + c.get("id"));
        c.put("contractName", name);
        c.put("contractType", "2");
        c.put("state", state);
        c.put("tab", tab);
        c.put("addTime", "2026-12-14 10:00");
        c.put("signEntName", new ArrayList<String>());
        of(contractsByUser, user).add(0, c);
        return c;
    }

    /** Gives the user a signet: isSystem "9" handwritten, "0" to "4" the system one in that style. */
    public static synchronized Map<String, Object> addSignet(Backend.User user, String isSystem, boolean isDefault) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", "s" + nextId++);
        s.put("signetId", s.get("id"));
        s.put("isSystem", isSystem);
        s.put("remark", "9".equals(isSystem) ? "" : "1");
        s.put("signetStatus", isDefault ? "1" : "0");
        s.put("addTime", "2026-12-14 10:00");
        signetsOf(user).add(s);
        return s;
    }

    public static synchronized List<Map<String, Object>> signetsOf(Backend.User user) {
        return of(signetsByUser, user);
    }

    private static List<Map<String, Object>> of(Map<String, List<Map<String, Object>>> all, Backend.User user) {
        List<Map<String, Object>> list = all.get(user.userId);
        if (list == null) {
            list = new ArrayList<>();
            all.put(user.userId, list);
        }
        return list;
    }

    private static int count(Backend.User user, String tab) {
        int n = 0;
        for (Map<String, Object> c : of(contractsByUser, user)) {
            if (tab.equals(c.get("tab"))) n++;
        }
        return n;
    }

    /** A contract-verification request (XiduMapEndpoints' state) by its id. */
    private static Map<String, String> contractCheck(String applyCheckId) {
        for (Map<String, String> check : XiduMapEndpoints.checks()) {
            if (check.get("applyCheckId").equals(applyCheckId)) return check;
        }
        return null;
    }

    static void register(BackendServer server) {
        // The app asks for a request's details without its token.
        server.onPublic("com.shuige.xidu.getContractApproveCheckInfo", request -> {
            Map<String, String> check = contractCheck(request.param("applyCheckId"));
            if (check == null) {
                return Answers.fail("查验申请不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("taskId", check.get("applyCheckId") + "-1");
            data.put("contractName", check.get("contractName"));
            data.put("userName", check.get("searcher"));
            data.put("mobile", check.get("mobile"));
            data.put("entName", check.get("entName"));
            data.put("addTime", check.get("addTime"));
            data.put("applyReason", check.get("applyReason"));
            data.put("checkItems", check.get("checkItems"));
            return Answers.ok(data);
        });
        server.on("com.shuige.xidu.agreeApplyContractCheck", request -> {
            synchronized (XiduMapEndpoints.class) {
                Map<String, String> check = contractCheck(request.param("applyCheckId"));
                if (check == null || !"0".equals(check.get("state"))) {
                    return Answers.fail("该申请已处理");
                }
                check.put("state", "1");
                check.put("checkItems", request.param("checkItems"));
                return Answers.ok(check.get("applyCheckId"));
            }
        });
        server.on("com.shuige.flow.electronicContractStatistics", request -> {
            synchronized (ContractEndpoints.class) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("waitMeSigned", count(request.user(), "1"));
                data.put("waitOtherSignet", count(request.user(), "2"));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.electronicContractlistNew", request -> {
            synchronized (ContractEndpoints.class) {
                String tab = request.param("tab");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : of(contractsByUser, request.user())) {
                    if (tab == null || "".equals(tab) || "0".equals(tab) || tab.equals(c.get("tab"))) list.add(c);
                }
                int page = request.param("pagenum") == null ? 1 : Integer.parseInt(request.param("pagenum"));
                int size = request.param("pagesize") == null ? 10 : Integer.parseInt(request.param("pagesize"));
                int from = Math.min((page - 1) * size, list.size());
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", new ArrayList<>(list.subList(from, Math.min(from + size, list.size()))));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.createSignetForApp", request -> {
            synchronized (ContractEndpoints.class) {
                if (request.param("content") == null || request.param("content").isEmpty()) {
                    return Answers.fail("签名内容为空");
                }
                List<Map<String, Object>> signets = signetsOf(request.user());
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("id", "s" + nextId++);
                s.put("signetId", s.get("id"));
                s.put("signetName", "手写签名");
                s.put("signetType", "1");
                s.put("isSystem", "9");
                s.put("signetStatus", signets.isEmpty() ? "1" : "0");
                s.put("signetWidth", request.param("signetWidth"));
                s.put("signetHeight", request.param("signetHeight"));
                s.put("signetIamge", "data:image/jpeg;base64," + request.param("content").replace("\n", ""));
                s.put("addTime", "2026-12-14 10:00");
                signets.add(s);
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.flow.updateSignetForApp", request -> {
            synchronized (ContractEndpoints.class) {
                List<Map<String, Object>> signets = signetsOf(request.user());
                String typeFace = request.param("typeFace");
                if (typeFace != null && !typeFace.isEmpty()) {
                    Map<String, Object> system = null;
                    for (Map<String, Object> s : signets) {
                        if (!"9".equals(s.get("isSystem"))) system = s;
                    }
                    if (system == null) {
                        system = new LinkedHashMap<>();
                        system.put("id", "s" + nextId++);
                        system.put("signetId", system.get("id"));
                        system.put("signetStatus", signets.isEmpty() ? "1" : "0");
                        system.put("addTime", "2026-12-14 10:00");
                        signets.add(system);
                    }
                    system.put("isSystem", typeFace);
                    system.put("remark", "1");
                    return Answers.ok(null);
                }
                Map<String, Object> chosen = null;
                for (Map<String, Object> s : signets) {
                    if (s.get("signetId").equals(request.param("signetId"))) chosen = s;
                }
                if (chosen == null) {
                    return Answers.fail("名章不存在");
                }
                for (Map<String, Object> s : signets) {
                    s.put("signetStatus", s == chosen ? "1" : "0");
                }
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.flow.deleteSigByForApp", request -> {
            synchronized (ContractEndpoints.class) {
                for (Map<String, Object> s : signetsOf(request.user())) {
                    if (s.get("id").equals(request.param("id")) && "9".equals(s.get("isSystem"))) {
                        signetsOf(request.user()).remove(s);
                        return Answers.ok(null);
                    }
                }
                return Answers.fail("只能删除手写签名");
            }
        });
        server.on("com.shuige.flow.getESignetListForApp", request -> {
            synchronized (ContractEndpoints.class) {
                return Answers.ok(new ArrayList<>(signetsOf(request.user())));
            }
        });
    }
}
