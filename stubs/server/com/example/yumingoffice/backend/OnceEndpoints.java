// Replacement for the app's back-end: the one-stop company registration ("only run once") methods.
package com.example.yumingoffice.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The registration of one demo company, shared by every caller (the module's calls mostly carry no
 * token): the steps and their states, the reserved name, the messages each step leaves, the
 * registration authorities, the company's seals and the filed registrations. "cleanAllData"
 * starts it over.
 */
public class OnceEndpoints {

    /** The steps in the order getNowFLow lists them (index 4 is not shown by the app). */
    public static final int REAL_NAME = 0, COMPANY = 1, IC = 2, SIGNET = 3, TAX = 5, BANK = 6, SOCIETY = 7, FINISH = 8;

    private static final Map<BackendServer, OnceEndpoints> BY_SERVER = new HashMap<>();

    /** "0" not started, "3" in progress, "1" done. */
    public final String[] steps = new String[9];
    public String entName;
    public final Set<String> takenNames = new HashSet<>(Arrays.asList("浙江省杭州市江干区银河科技有限公司"));
    public final List<Map<String, String>> messages = new ArrayList<>();
    public final Map<String, Map<String, String>> filings = new LinkedHashMap<>();
    public String chosenSignets;
    /** The signed business-registration application (its PDF), or null while it is not signed. */
    public String signedApplication;
    /** The entries filled into the application template ("makeTemplatesNew"), or null. */
    public String templateValues;
    /** Personal signets filed with the registry: signet id -> its owner (real name, id card number). */
    public final Map<String, String[]> registeredSignets = new LinkedHashMap<>();
    /** Uses of each registered signet: signet id -> [time, place]. */
    public final Map<String, List<String[]>> signetUses = new LinkedHashMap<>();
    /** Signing documents by list: "2" waiting for me, "3" waiting for others, "1" done, "6"/"7" cancelled by me/others, "cg" drafts. */
    public final Map<String, List<Map<String, String>>> documents = new LinkedHashMap<>();
    public int resets;
    private int nextDocumentId = 1;

    private OnceEndpoints() {
        reset();
    }

    /** The registration state of a running server. */
    public static synchronized OnceEndpoints of(BackendServer server) {
        return BY_SERVER.get(server);
    }

    public void reset() {
        Arrays.fill(steps, "0");
        steps[REAL_NAME] = "1";
        entName = null;
        messages.clear();
        filings.clear();
        chosenSignets = null;
        documents.clear();
        registeredSignets.clear();
        signetUses.clear();
        signedApplication = null;
        templateValues = null;
    }

    /** Puts a signing document in a list (see {@link #documents}). */
    public Map<String, String> addDocument(String list, String name) {
        Map<String, String> doc = new LinkedHashMap<>();
        doc.put("id", String.valueOf(nextDocumentId++));
        doc.put("docName", name);
        doc.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        if (!documents.containsKey(list)) {
            documents.put(list, new ArrayList<Map<String, String>>());
        }
        documents.get(list).add(0, doc);
        return doc;
    }

    private int count(String list) {
        return documents.containsKey(list) ? documents.get(list).size() : 0;
    }

    /** One page of twenty; pages after the first of a short list are empty. */
    private Object page(String list, String pagenum) {
        List<Map<String, String>> all = documents.containsKey(list) ? documents.get(list) : new ArrayList<Map<String, String>>();
        int from = (Integer.parseInt(pagenum == null ? "1" : pagenum) - 1) * 20;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + 20)));
        return Answers.ok(data);
    }

    static void register(final BackendServer server) {
        final OnceEndpoints once = new OnceEndpoints();
        synchronized (OnceEndpoints.class) {
            BY_SERVER.put(server, once);
        }
        server.onPublic("com.shuige.signature.user.login", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Backend.User user = request.backend.userByMobile(request.param("mobile"));
                if (user == null) {
                    return Answers.fail("登录账号不存在");
                }
                // The module's own login: the app sends one fixed password for every user of the office app.
                if (!"PASSWORD_PLACEHOLDER".equals(request.param("password"))) {
                    return Answers.fail("密码错误");
                }
                String token = request.backend.login(user.mobile, user.password);
                return Answers.ok(user(user, token));
            }
        });
        server.on("com.shuige.signature.user.getUserByToken", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return Answers.ok(user(request.user(), request.param("token")));
            }
        });
        server.route("/once/verify/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String signetId = query(exchange, "signetId");
                Map<String, Object> registration = new LinkedHashMap<>();
                synchronized (once) {
                    registration.put("signetRegistrationId", once.registeredSignets.containsKey(signetId) ? "R" + signetId : null);
                }
                send(exchange, Answers.ok(registration));
            }
        });
        server.route("/once/signet/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                synchronized (once) {
                    if (path.startsWith("/once/signet/person/")) {
                        String signetId = path.substring("/once/signet/person/R".length());
                        String[] owner = once.registeredSignets.get(signetId);
                        Map<String, Object> person = new LinkedHashMap<>();
                        person.put("personId", "P" + signetId);
                        person.put("realName", owner[0]);
                        person.put("idCardNo", owner[1]);
                        send(exchange, Answers.ok(person));
                    } else if (path.equals("/once/signet/signets")) {
                        String signetId = query(exchange, "personId").substring(1);
                        Map<String, Object> signet = new LinkedHashMap<>();
                        signet.put("signetName", once.registeredSignets.get(signetId)[0] + "印鉴");
                        signet.put("signetTypeDesc", "个人章");
                        signet.put("signetStatusDesc", "正常");
                        Map<String, Object> page = new LinkedHashMap<>();
                        page.put("elements", Arrays.asList(signet));
                        send(exchange, Answers.ok(page));
                    } else {
                        String signetId = query(exchange, "signetRegistrationId").substring(1);
                        List<Map<String, String>> uses = new ArrayList<>();
                        List<String[]> all = once.signetUses.containsKey(signetId) ? once.signetUses.get(signetId) : new ArrayList<String[]>();
                        for (String[] use : all) {
                            Map<String, String> row = new LinkedHashMap<>();
                            row.put("sealStartTime", use[0]);
                            row.put("sealAddressAll", use[1]);
                            uses.add(row);
                        }
                        Map<String, Object> page = new LinkedHashMap<>();
                        page.put("totalElements", uses.size());
                        page.put("elements", uses);
                        send(exchange, Answers.ok(page));
                    }
                }
            }
        });
        server.route("/initData/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = "{\"code\":\"0\",\"msg\":\"成功\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.onPublic("com.shuige.once.cleanAllData", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                once.reset();
                once.resets++;
                return Answers.ok("");
            }
        });
        server.onPublic("com.shuige.once.getNowFLow", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, String>> flow = new ArrayList<>();
                for (int i = 0; i < once.steps.length; i++) {
                    Map<String, String> step = new LinkedHashMap<>();
                    step.put("businessStatus", once.steps[i]);
                    step.put("buttonStatus", once.open(i) ? "0" : "1");
                    flow.add(step);
                }
                return Answers.ok(flow);
            }
        });
        server.onPublic("com.shuige.once.message.oneStepGetAllList", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                // the page the app asks for (pagenum from 1) of pagesize messages
                int size = Integer.parseInt(request.param("pagesize"));
                int from = Math.min(once.messages.size(), (Integer.parseInt(request.param("pagenum")) - 1) * size);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", new ArrayList<>(once.messages.subList(from, Math.min(once.messages.size(), from + size))));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.signature.filesCountNew", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, Object> counts = new LinkedHashMap<>();
                counts.put("forMeCount", once.count("2"));
                counts.put("toOthersCount", once.count("3"));
                counts.put("alreadyCount", once.count("1"));
                counts.put("refuseCount", once.count("6") + once.count("7"));
                counts.put("cgCount", once.count("cg"));
                return Answers.ok(counts);
            }
        });
        server.on("com.shuige.signature.getSignDoc", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, Object> doc = new LinkedHashMap<>();
                doc.put("flagId", "250");
                doc.put("flagName", "公司登记（备案）申请书");
                doc.put("alreadFlag", once.signedApplication == null ? "0" : "1");
                List<Map<String, String>> pages = new ArrayList<>();
                if (once.signedApplication != null) {
                    Map<String, String> pdf = new LinkedHashMap<>();
                    pdf.put("pdfPath", once.signedApplication);
                    doc.put("signDocuments", pdf);
                    Map<String, String> page = new LinkedHashMap<>();
                    page.put("signDocPath", once.signedApplication.replace(".pdf", "-1.png"));
                    pages.add(page);
                }
                doc.put("signDocumentPages", pages);
                return Answers.ok(Arrays.asList(doc));
            }
        });
        server.onPublic("com.shuige.once.makeTemplatesNew", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                if (request.param("templateValues") == null || request.param("templateValues").length() < 3) {
                    return Answers.fail("请填写申请书条目");
                }
                once.templateValues = request.param("templateValues");
                return Answers.ok("250");
            }
        });
        server.on("com.shuige.once.pdfToPages", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String flag = request.param("flag");
                if ("250".equals(flag) && once.templateValues == null) {
                    return Answers.fail("请先填写申请书条目");
                }
                Map<String, Object> template = new LinkedHashMap<>();
                template.put("pdfPath", "once/" + flag + ".pdf");
                Map<String, String> page = new LinkedHashMap<>();
                page.put("docPath", "once/" + flag + "-1.png");
                page.put("docThumbPath", "once/" + flag + "-1-thumb.png");
                template.put("signDocumentPages", Arrays.asList(page));
                return Answers.ok(template);
            }
        });
        server.on("com.shuige.signature.saveSignerOnce", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String name = request.param("name");
                Map<String, String> doc = once.addDocument("cg", name);
                doc.put("pdfPath", request.param("pdfPath"));
                doc.put("signers", request.param("signers"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("docFlag", "1");
                data.put("pdfPath", request.param("pdfPath"));
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("id", 1);
                page.put("docPath", request.param("pdfPath").replace(".pdf", "-1.png"));
                data.put("signDocumentPages", Arrays.asList(page));
                Map<String, Object> document = new LinkedHashMap<>();
                document.put("id", Integer.parseInt(doc.get("id")));
                document.put("pdfPath", request.param("pdfPath"));
                data.put("signDocuments", document);
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.signature.usersign.getValidtySignFile", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, Object> sign = new LinkedHashMap<>();
                sign.put("id", 1);
                sign.put("signetId", "1");
                sign.put("signName", request.user().userName);
                sign.put("filePath", "sign/" + request.user().userId + ".png");
                return Answers.ok(Arrays.asList(sign));
            }
        });
        server.on("com.shuige.signature.sendSignerAppNew", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, String>> drafts = once.documents.containsKey("cg") ? once.documents.get("cg") : new ArrayList<Map<String, String>>();
                for (Map<String, String> doc : drafts) {
                    if (doc.get("id").equals(request.param("id"))) {
                        drafts.remove(doc);
                        String signers = doc.get("signers");
                        String list = signers == null || signers.length() < 3 ? "1" : "3";
                        if (!once.documents.containsKey(list)) {
                            once.documents.put(list, new ArrayList<Map<String, String>>());
                        }
                        once.documents.get(list).add(0, doc);
                        String signed = doc.get("pdfPath").replace(".pdf", "-signed.pdf");
                        if ("250".equals(request.param("flag"))) {
                            once.signedApplication = signed;
                        }
                        return Answers.ok(signed(signed));
                    }
                }
                return Answers.fail("文件不存在");
            }
        });
        server.on("com.shuige.once.sendSign", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                if (!"1".equals(once.steps[SIGNET])) {
                    return Answers.fail("请先刻制印章");
                }
                return Answers.ok(signed("once/" + request.param("flag") + "-signed.pdf"));
            }
        });
        server.on("com.shuige.signature.getSignDocumentsVoNew", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return once.page(request.param("rwtype"), request.param("pagenum"));
            }
        });
        server.on("com.shuige.signature.cgNew", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return once.page("cg", request.param("pagenum"));
            }
        });
        server.onPublic("com.shuige.once.searchOrganization", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, String>> found = new ArrayList<>();
                if ("1".equals(request.param("orgType")) && "9908".equals(request.param("countryId"))) {
                    found.add(org("9204", "浙江省杭州市江干区工商"));
                } else if ("2".equals(request.param("orgType")) && "9908".equals(request.param("countryId"))
                        && request.param("orgNameLike") != null && !request.param("orgNameLike").isEmpty()) {
                    found.add(org("7001", request.param("orgNameLike") + "杭州江干支行"));
                }
                return Answers.ok(found);
            }
        });
        server.on("com.shuige.once.checkEntName", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String name = request.param("entName");
                if (name == null || name.isEmpty() || once.takenNames.contains(name)) {
                    return Answers.fail("该名称已被占用");
                }
                once.entName = name;
                once.steps[COMPANY] = "3";
                once.message("名称核准通过，请完善申报资料", "regList");
                return Answers.ok(null);
            }
        });
        server.onPublic("com.shuige.once.TTB.saveTTBRegisterInfo", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                once.file("ic", request);
                once.steps[COMPANY] = "1";
                once.steps[IC] = "1";
                if (once.entName != null) {
                    once.takenNames.add(once.entName);
                }
                once.message("工商登记已受理，请刻制印章", "police");
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.once.getEntSignet", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> signets = new ArrayList<>();
                String[] names = {"公章", "财务专用章", "发票专用章", "合同专用章"};
                for (int i = 0; i < names.length; i++) {
                    Map<String, Object> signet = new LinkedHashMap<>();
                    signet.put("id", i + 1);
                    signet.put("signetId", String.valueOf(101 + i));
                    signet.put("filePath", "signet/" + (101 + i) + ".png");
                    signet.put("isChecked", 0);
                    signets.add(signet);
                }
                return Answers.ok(signets);
            }
        });
        server.onPublic("com.shuige.once.saveChapter", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                once.chosenSignets = request.param("signetIds");
                once.steps[SIGNET] = "1";
                once.message("印章已刻制，请办理税务登记", "taxList");
                once.message("请办理银行开户", "bankList");
                once.message("请办理社保登记", "sheList");
                return Answers.ok(null);
            }
        });
        for (final String[] filing : new String[][]{{"com.shuige.once.Tax.saveTaxRegisterInfo", "tax"},
                {"com.shuige.once.Bank.saveBankRegisterInfo", "bank"}, {"com.shuige.once.Mohrss.saveRegisterInfo", "society"}}) {
            server.onPublic(filing[0], new GatewayHandler() {
                @Override
                public Object handle(GatewayRequest request) {
                    once.file(filing[1], request);
                    once.steps["tax".equals(filing[1]) ? TAX : "bank".equals(filing[1]) ? BANK : SOCIETY] = "1";
                    if ("1".equals(once.steps[TAX]) && "1".equals(once.steps[BANK]) && "1".equals(once.steps[SOCIETY])) {
                        once.steps[FINISH] = "1";
                        once.message("全部办结", "end");
                    }
                    return Answers.ok(null);
                }
            });
        }
        server.onPublic("com.shuige.once.getTheEndInfo", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                if (!"1".equals(once.steps[FINISH])) {
                    return Answers.fail("登记尚未办结");
                }
                Map<String, Object> end = new LinkedHashMap<>();
                end.put("entName", once.entName);
                end.put("socialCode", "91330104MA" + String.format("%08d", Math.abs(String.valueOf(once.entName).hashCode()) % 100000000));
                end.put("taxNum", once.filings.get("tax").get("number"));
                end.put("bankNum", once.filings.get("bank").get("number"));
                end.put("socialSecurityNum", once.filings.get("society").get("number"));
                end.put("sealName", once.chosenSignets);
                return Answers.ok(end);
            }
        });
    }

    /** A step can be started once the steps before it are done and it is not done itself. */
    boolean open(int step) {
        if ("1".equals(steps[step])) {
            return false;
        }
        int before = step == TAX || step == BANK || step == SOCIETY ? SIGNET : step == FINISH ? SOCIETY : step - 1;
        for (int i = 0; i <= before; i++) {
            if (i != 4 && !"1".equals(steps[i]) && !(step == FINISH && i >= TAX)) {
                return false;
            }
        }
        return true;
    }

    public void message(String title, String msgUrl) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("msgTitle", title);
        message.put("msgUrl", msgUrl);
        message.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        messages.add(0, message);
    }

    void file(String kind, GatewayRequest request) {
        Map<String, String> filing = new LinkedHashMap<>(request.params);
        filing.put("number", kind.toUpperCase() + (filings.size() + 1000));
        filings.put(kind, filing);
    }

    /** SignData: the signed PDF and its page images. */
    private static Map<String, Object> signed(String pdfPath) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pdfPath", pdfPath);
        Map<String, String> page = new LinkedHashMap<>();
        page.put("docPath", pdfPath.replace(".pdf", "-1.png"));
        data.put("signDocumentPages", Arrays.asList(page));
        return data;
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return java.net.URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, Object answer) throws IOException {
        byte[] body = new com.google.gson.Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> org(String id, String name) {
        Map<String, String> org = new LinkedHashMap<>();
        org.put("id", id);
        org.put("orgName", name);
        return org;
    }

    /** LoginBean.DataBean */
    private static Map<String, Object> user(Backend.User user, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("userId", user.userId);
        data.put("userName", user.userName);
        data.put("mobile", user.mobile);
        return data;
    }
}
