// Replacement for the app's back-end: the electronic contract ("xixin contract") calls.
package com.example.yumingoffice.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The contract home's statistics (ContractCountData) and list (ContractHomeBean); a contract's life: made
 * from uploaded photos or a file (a draft, state "8"), prepared with its type and signers and sent (state
 * "1", waiting for its sender, tab "1"), stamped (waiting for the other signers, tab "2", or done, state
 * "4"), commented; the verification requests' results; and the user's personal signets (SignetData:
 * list, create from a handwriting, set default, delete) and the enterprises' e-seals, a handwriting's, a system signet's
 * and an e-seal's picture kept as a file served under zuul/files/ (SealSignEndpoints). Contracts and
 * signets are this server's state (a handwritten signet has isSystem "9", the system one "0" to "4", its style): {@link #addContract} gives a user a contract.
 */
public class ContractEndpoints {

    private static final Map<String, List<Map<String, Object>>> contractsByUser = new LinkedHashMap<>();
    private static final Map<String, List<Map<String, Object>>> signetsByUser = new LinkedHashMap<>();
    private static final Map<Long, List<Map<String, Object>>> sealsByEnt = new LinkedHashMap<>();
    /** The contract types (ContractTypeJsonData.ChildListBean): id, name and the second level under "childList". */
    private static final List<Map<String, Object>> types = new ArrayList<>();

    static {
        types.add(type(1, "采购合同", new ArrayList<Map<String, Object>>()));
        List<Map<String, Object>> labour = new ArrayList<>();
        labour.add(type(21, "全职", new ArrayList<Map<String, Object>>()));
        types.add(type(2, "劳动合同", labour));
    }

    private static Map<String, Object> type(int id, String name, List<Map<String, Object>> children) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("dicName", name);
        t.put("isCommon", "1");
        t.put("processCount", "10");
        t.put("childList", children);
        return t;
    }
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
        c.put("creator", user.userId);
        c.put("files", new ArrayList<String>());
        of(contractsByUser, user).add(0, c);
        return c;
    }

    /** Gives an enterprise an electronic company seal: its members may stamp contracts with it, and it may be asked to sign. */
    public static synchronized Map<String, Object> addCompanySeal(long entId, String name) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", "e" + nextId++);
        s.put("signetId", s.get("id"));
        s.put("signetName", name);
        s.put("signetType", "2");
        s.put("signetWidth", 160);
        s.put("signetHeight", 160);
        List<Map<String, Object>> seals = sealsByEnt.get(entId);
        if (seals == null) {
            seals = new ArrayList<>();
            sealsByEnt.put(entId, seals);
        }
        seals.add(s);
        return s;
    }

    /** A contract by its id, whoever's list it sits in, or null. */
    public static synchronized Map<String, Object> contract(String id) {
        for (List<Map<String, Object>> list : contractsByUser.values()) {
            for (Map<String, Object> c : list) {
                if (c.get("id").equals(id) || c.get("applyId").equals(id)) return c;
            }
        }
        return null;
    }

    /** The contract's signers (handlerListStr entries: userId, userName, userPhone, signType) and its signatures. */
    @SuppressWarnings("unchecked")
    public static synchronized List<Map<String, Object>> listOf(Map<String, Object> contract, String name) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) contract.get(name);
        if (list == null) {
            list = new ArrayList<>();
            contract.put(name, list);
        }
        return list;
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

    private static Map<String, Object> typeOf(String id) {
        for (Map<String, Object> t : types) {
            if (String.valueOf(t.get("id")).equals(id)) return t;
            for (Object child : (List<?>) t.get("childList")) {
                if (String.valueOf(((Map<?, ?>) child).get("id")).equals(id)) {
                    Map<String, Object> named = new LinkedHashMap<>(t);
                    named.put("dicName", t.get("dicName") + "-" + ((Map<?, ?>) child).get("dicName"));
                    return named;
                }
            }
        }
        return null;
    }

    /** A new contract from uploaded files (comma-separated ids): a draft until it is prepared and sent. */
    private static Object createContract(GatewayRequest request) {
        synchronized (ContractEndpoints.class) {
            String filePath = request.param("filePath");
            String name = request.param("fileName");
            if (filePath == null || filePath.isEmpty() || name == null || name.isEmpty()) {
                return Answers.fail("请上传所需签发文件");
            }
            Map<String, Object> type = typeOf(request.param("contractTemplateBussinessType"));
            if (type == null) {
                return Answers.fail("请选择合同类型");
            }
            Map<String, Object> c = addContract(request.user(), name, "8", "8");
            c.put("typeId", request.param("contractTemplateBussinessType"));
            c.put("typeName", type.get("dicName"));
            c.put("files", new ArrayList<>(java.util.Arrays.asList(filePath.split(","))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("contractId", c.get("id"));
            return Answers.ok(data);
        }
    }

    /** Sends a prepared contract (or keeps it a draft, tab "8") with its signers; the sender stamps it next. */
    private static Object prepareContract(GatewayRequest request) {
        synchronized (ContractEndpoints.class) {
            Map<String, Object> c = contract(request.param("contractId"));
            if (c == null || !request.user().userId.equals(c.get("creator"))) {
                return Answers.fail("合同不存在");
            }
            if (request.param("fileName") != null && !request.param("fileName").isEmpty()) {
                c.put("contractName", request.param("fileName"));
            }
            List<Map<String, Object>> signers = listOf(c, "signers");
            signers.clear();
            String handlers = request.param("handlerListStr");
            if ("1".equals(request.param("needSigner")) && handlers != null && !handlers.isEmpty()) {
                for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(handlers).getAsJsonArray()) {
                    Map<String, Object> signer = new LinkedHashMap<>();
                    for (String key : new String[]{"userId", "userName", "userPhone", "signType"}) {
                        signer.put(key, e.getAsJsonObject().get(key).getAsString());
                    }
                    signers.add(signer);
                }
            }
            c.put("needSignFlag", request.param("needSignFlag"));
            c.put("signObjectType", request.param("signObjectType"));
            boolean draft = "8".equals(request.param("tab"));
            c.put("state", draft ? "8" : "1");
            c.put("tab", draft ? "8" : "1");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("contractId", c.get("id"));
            return Answers.ok(data);
        }
    }

    private static List<Map<String, Object>> pages(Map<String, Object> c) {
        List<Map<String, Object>> pages = new ArrayList<>();
        for (Object file : (List<?>) c.get("files")) {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("filePath", file);
            pages.add(page);
        }
        return pages;
    }

    private static List<Map<String, Object>> signObjectTypes() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] all = {{"0", "个人"}, {"1", "机构"}};
        for (String[] t : all) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("typeCode", t[0]);
            m.put("typeName", t[1]);
            list.add(m);
        }
        return list;
    }

    static void register(final BackendServer server) {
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
                check.put("state", "3");
                check.put("checkItems", request.param("checkItems"));
                return Answers.ok(check.get("applyCheckId"));
            }
        });
        // A request's result: refused with the reason, or the items its holder granted (htxx the contract,
        // sqxx the applicant, qzxx the seals, spxx the signing flow, ckht the pages, xzht the PDF).
        server.on("com.shuige.xidu.getContractCheckInfo", request -> {
            synchronized (XiduMapEndpoints.class) {
                Map<String, String> check = contractCheck(request.param("applyCheckId"));
                if (check == null) {
                    return Answers.fail("查验申请不存在");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("state", check.get("state"));
                data.put("remark", check.get("remark"));
                String items = check.get("checkItems") == null ? "" : check.get("checkItems");
                Map<String, Object> c = contract(check.get("signProcessId"));
                if (items.contains("sqxx")) {
                    data.put("userName", check.get("searcher"));
                    data.put("entName", check.get("entName"));
                    data.put("mobile", check.get("mobile"));
                }
                if (items.contains("htxx")) {
                    data.put("contractName", c != null ? c.get("contractName") : check.get("contractName"));
                }
                if (c != null && items.contains("qzxx")) {
                    List<Map<String, Object>> seals = new ArrayList<>();
                    for (Map<String, Object> signature : listOf(c, "signatures")) {
                        Map<String, Object> seal = new LinkedHashMap<>(signature);
                        seal.remove("position");
                        seals.add(seal);
                    }
                    data.put("resultSignEsealList", seals);
                }
                if (c != null && items.contains("spxx")) {
                    List<Map<String, Object>> flow = new ArrayList<>();
                    for (Map<String, Object> signer : listOf(c, "signers")) {
                        Map<String, Object> step = new LinkedHashMap<>();
                        step.put("handleUserName", signer.get("userName"));
                        step.put("state", signer.get("signed") != null ? "已签署" : "待签署");
                        step.put("updateTime", "2026-12-14 10:00");
                        step.put("entId", -1);
                        flow.add(step);
                    }
                    data.put("flowSignProcessList", flow);
                }
                if (c != null && items.contains("ckht")) {
                    List<Map<String, Object>> files = new ArrayList<>();
                    for (Map<String, Object> page : pages(c)) {
                        page.put("fileName", c.get("contractName") + "-" + (files.size() + 1));
                        page.put("fileType", "png");
                        files.add(page);
                    }
                    data.put("resultFileList", files);
                }
                if (c != null && items.contains("xzht")) {
                    Map<String, Object> pdf = new LinkedHashMap<>();
                    pdf.put("fileName", c.get("contractName") + ".pdf");
                    pdf.put("filePath", ((List<?>) c.get("files")).get(0));
                    pdf.put("fileType", "pdf");
                    List<Map<String, Object>> pdfs = new ArrayList<>();
                    pdfs.add(pdf);
                    data.put("resultPDFList", pdfs);
                }
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.contractTypeTree", request -> {
            synchronized (ContractEndpoints.class) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("childList", types);
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.photoSignProcess", request ->
                request.param("contractId") == null ? createContract(request) : prepareContract(request));
        server.on("com.shuige.flow.fileSignProcess", ContractEndpoints::createContract);
        server.on("com.shuige.flow.createDocSignProcess", ContractEndpoints::prepareContract);
        server.on("com.shuige.flow.getContractImageList", request -> {
            synchronized (ContractEndpoints.class) {
                Map<String, Object> c = contract(request.param("contractId"));
                if (c == null) {
                    return Answers.fail("合同不存在");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("processId", c.get("id"));
                data.put("contractTypeName", c.get("typeName"));
                data.put("flowContractList", pages(c));
                data.put("signObjectTypeList", signObjectTypes());
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.getcontractPageDetailNew", request -> {
            synchronized (ContractEndpoints.class) {
                Map<String, Object> c = contract(request.param("contractId"));
                if (c == null) {
                    return Answers.fail("合同不存在");
                }
                Map<String, Object> contract = new LinkedHashMap<>();
                contract.put("id", c.get("id"));
                contract.put("applyId", c.get("applyId"));
                contract.put("contractName", c.get("contractName"));
                contract.put("state", c.get("state"));
                contract.put("contractType", c.get("contractType"));
                contract.put("needSignFlag", c.get("needSignFlag"));
                contract.put("contractTemplateType", c.get("typeId"));
                contract.put("contractTemplateTypeName", c.get("typeName"));
                contract.put("addTime", c.get("addTime"));
                List<Map<String, Object>> process = new ArrayList<>();
                for (Map<String, Object> signer : listOf(c, "signers")) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("handleType", "2");
                    p.put("handleUserId", signer.get("userId"));
                    p.put("handleUserName", signer.get("userName"));
                    p.put("handleUserPhone", signer.get("userPhone"));
                    p.put("needSign", signer.get("signType"));
                    p.put("handleUserEntId", "-1");
                    p.put("handleStatus", signer.get("signed") != null ? "已签署" : "待签署");
                    process.add(p);
                }
                for (Map<String, Object> comment : listOf(c, "comments")) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("handleType", "3");
                    p.put("handleUserName", comment.get("userName"));
                    p.put("handleStatus", comment.get("method"));
                    p.put("remark", comment.get("comment"));
                    process.add(p);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("contract", contract);
                data.put("fileList", pages(c));
                data.put("signProcessList", process);
                data.put("signObjectTypeList", signObjectTypes());
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.searchUserInfo", request -> {
            Backend.User found = request.backend.userByMobile(request.param("mobile"));
            if (found == null) {
                return Answers.ok(new LinkedHashMap<String, Object>(java.util.Collections.singletonMap("userInfoDto", new LinkedHashMap<>())));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", found.userId);
            info.put("userName", found.userName);
            info.put("loginName", found.mobile);
            info.put("isReal", SealSignEndpoints.of(server).realNameOf(found.userId) != null ? "1" : "0");
            List<Map<String, Object>> ents = new ArrayList<>();
            for (Long entId : AccountEndpoints.enterprisesOf(found)) {
                Map<String, Object> ent = new LinkedHashMap<>();
                ent.put("entId", String.valueOf(entId));
                ent.put("entName", AccountEndpoints.enterprise(entId).get("entName"));
                ents.add(ent);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userInfoDto", info);
            data.put("entList", ents);
            return Answers.ok(data);
        });
        // The app sends the enterprise under an unnamed parameter and without its token: "0" when it has an e-seal.
        server.onPublic("com.shuige.flow.checkElecSignet", request -> {
            synchronized (ContractEndpoints.class) {
                try {
                    List<Map<String, Object>> seals = sealsByEnt.get(Long.parseLong(request.param("")));
                    return Answers.ok(seals == null || seals.isEmpty() ? "1" : "0");
                } catch (NumberFormatException | NullPointerException e) {
                    return Answers.ok("1");
                }
            }
        });
        // The seals the user may stamp the contract with: the personal signets and the seals of the user's enterprises.
        server.on("com.shuige.flow.getElecSignetList", request -> {
            synchronized (ContractEndpoints.class) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> s : signetsOf(request.user())) {
                    Map<String, Object> item = new LinkedHashMap<>(pictured(server, s));
                    item.put("signetWidth", 120);
                    item.put("signetHeight", 60);
                    list.add(item);
                }
                boolean hasPersonal = !list.isEmpty();
                for (Long entId : AccountEndpoints.enterprisesOf(request.user())) {
                    if (sealsByEnt.containsKey(entId)) for (Map<String, Object> s : sealsByEnt.get(entId)) {
                        s.put("signetIamge", SealSignEndpoints.of(server).sealFile("eseal-" + s.get("id"), 160)); // its picture, made when first asked for
                        list.add(s);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("hasPersonal", hasPersonal);
                data.put("hasEnterprise", list.size() > (hasPersonal ? signetsOf(request.user()).size() : 0));
                data.put("list", list);
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.flow.getCertificateList", request -> {
            Map<String, Object> cert = new LinkedHashMap<>();
            cert.put("caName", "CFCA");
            cert.put("providerType", "1");
            cert.put("accountId", request.user().userId);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(cert);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return Answers.ok(data);
        });
        // The user stamps the contract: each placed seal must be one the user may use; the contract then waits
        // for the signers who still have to sign, or is done ("4").
        server.on("com.shuige.flow.signingFlow", request -> {
            synchronized (ContractEndpoints.class) {
                Map<String, Object> c = contract(request.param("contractId"));
                if (c == null || !"1".equals(c.get("state"))) {
                    return Answers.fail("合同不在签署中");
                }
                com.google.gson.JsonArray placed;
                try {
                    placed = new com.google.gson.JsonParser().parse(request.param("position")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return Answers.fail("请放置签章");
                }
                if (placed.size() == 0) {
                    return Answers.fail("请放置签章");
                }
                List<Object> usable = new ArrayList<>();
                for (Map<String, Object> s : signetsOf(request.user())) usable.add(s.get("signetId"));
                for (Long entId : AccountEndpoints.enterprisesOf(request.user())) {
                    if (sealsByEnt.containsKey(entId)) for (Map<String, Object> s : sealsByEnt.get(entId)) usable.add(s.get("signetId"));
                }
                for (com.google.gson.JsonElement p : placed) {
                    if (!usable.contains(p.getAsJsonObject().get("signetId").getAsString())) {
                        return Answers.fail("无权使用该印章");
                    }
                }
                Map<String, Object> signature = new LinkedHashMap<>();
                signature.put("userName", request.user().userName);
                signature.put("addTime", "2026-12-14 10:00");
                signature.put("signetType", "电子签章");
                signature.put("position", request.param("position"));
                List<Map<String, Object>> infos = new ArrayList<>();
                for (com.google.gson.JsonElement p : placed) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("signetEsealName", p.getAsJsonObject().get("signetId").getAsString());
                    info.put("certarfactName", "CFCA");
                    infos.add(info);
                }
                signature.put("caEsealInfos", infos);
                listOf(c, "signatures").add(signature);
                boolean waiting = false;
                for (Map<String, Object> signer : listOf(c, "signers")) {
                    if (signer.get("userId").equals(request.user().userId)) signer.put("signed", "1");
                    if ("1".equals(signer.get("signType")) && signer.get("signed") == null) waiting = true;
                }
                c.put("state", waiting ? "1" : "4");
                c.put("tab", waiting ? "2" : "3");
                return Answers.ok("");
            }
        });
        // The operations on a contract that take an opinion (ContractButtonStatusEnum): each is kept in its process.
        for (final String method : new String[]{"com.shuige.flowTask.createSignCommentNew", "com.shuige.flow.contractAgreeSignNew",
                "com.shuige.flow.contractTaskRejectSignNew", "com.shuige.flow.contractRejectSign"}) {
            server.on(method, request -> {
                synchronized (ContractEndpoints.class) {
                    Map<String, Object> c = contract(request.param("applyId"));
                    if (c == null) {
                        return Answers.fail("合同不存在");
                    }
                    if (method.endsWith("createSignCommentNew") && (request.param("comment") == null || request.param("comment").isEmpty())) {
                        return Answers.fail("请输入评论内容");
                    }
                    Map<String, Object> comment = new LinkedHashMap<>();
                    comment.put("method", method);
                    comment.put("userName", request.user().userName);
                    comment.put("comment", request.param("comment"));
                    comment.put("files", request.param("files"));
                    comment.put("ccUserIds", request.param("ccUserIds"));
                    listOf(c, "comments").add(comment);
                    return Answers.ok(new LinkedHashMap<>());
                }
            });
        }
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
                s.put("signetIamge", SealSignEndpoints.of(server).addFile("手写签名.jpg", java.util.Base64.getMimeDecoder().decode(request.param("content"))));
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
                for (Map<String, Object> s : signetsOf(request.user())) pictured(server, s);
                return Answers.ok(new ArrayList<>(signetsOf(request.user())));
            }
        });
    }

    /** A system signet with its picture, a round seal kept as a file for its style when first asked for (a handwritten one keeps its own). */
    private static Map<String, Object> pictured(BackendServer server, Map<String, Object> s) {
        if (!"9".equals(s.get("isSystem"))) s.put("signetIamge", SealSignEndpoints.of(server).sealFile("system-" + s.get("id") + "-" + s.get("isSystem"), 120));
        return s;
    }
}
