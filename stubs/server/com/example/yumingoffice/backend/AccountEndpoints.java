// Replacement for the app's back-end: the calls of the account, profile, company, news and settings screens.
package com.example.yumingoffice.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
 * NewsDetailBean, PushMsgBean and ApkUpdateInfo; the offered version's installer is served under app/.
 * The home menu the user customised (com.shuige.admin.saveUserMenu) and the third-party authorisation of the IP-services page
 * (com.shuige.user.getIsAuthorize / updateIsAuthorize) and the face-login and face-signing switches
 * (com.shuige.admin.updateAdminUserFaceStatus, read back by StartEndpoints' getUserFaceStatusByName) are kept in the profile.
 * A personal card's QR address ends with its owner's job number (com.shuige.user.getByQrUrl gives the phone), as does
 * the personal invoicing QR's (qrPersonalInfo).
 */
public class AccountEndpoints {

    /**
     * The version the server offers; the main and settings screens compare it with the installed one. By default it is
     * the manifest's versionName, so an update is offered only once a test sets a newer one.
     */
    public static String latestVersion = "1.0.0";

    private static final Map<String, String> codesByMobile = new HashMap<>();
    private static final Map<String, Map<String, String>> profiles = new HashMap<>();
    private static final Map<String, List<Map<String, String>>> carsByUser = new HashMap<>();
    private static final List<Map<String, Object>> enterprises = new ArrayList<>();
    private static final Map<String, List<Long>> entsByUser = new HashMap<>();
    private static final Map<String, Long> defaultEnt = new HashMap<>();
    private static final List<Map<String, String>> suggestions = new ArrayList<>();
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
    /** Whether the user keeps this function on the home page: all do until the user saves a menu (saveUserMenu's menuIds). */
    public static synchronized boolean menuChecked(Backend.User user, String menuId) {
        String menuIds = profile(user).get("menuIds");
        return menuIds == null || java.util.Arrays.asList(menuIds.split(",")).contains(menuId);
    }

    /**
     * The face record (AdminUserFaceBean): rowKey "0" while the user has enrolled no face, and the face-signing
     * (switchStatus) and face-login (loginStatus) switches, "1" on, "0" off.
     */
    public static synchronized Map<String, Object> faceStatus(BackendServer server, Backend.User user) {
        Map<String, String> profile = profile(user);
        Map<String, Object> face = new LinkedHashMap<>();
        face.put("rowKey", SealSignEndpoints.of(server).faceOf(user.userId) != null ? user.userId : "0");
        face.put("loginStatus", profile.containsKey("loginStatus") ? profile.get("loginStatus") : "0");
        face.put("switchStatus", profile.containsKey("switchStatus") ? profile.get("switchStatus") : "0");
        return face;
    }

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
        }
        return list;
    }

    public static synchronized Long defaultEnterprise(Backend.User user) {
        return defaultEnt.get(user.userId);
    }

    /** The feedback sent: each with its text (sContent) and the uploaded picture paths (sFiles, comma-separated) if any. */
    public static synchronized List<Map<String, String>> suggestions() {
        return new ArrayList<>(suggestions);
    }

    private static List<Map<String, String>> carsOf(Backend.User user) {
        List<Map<String, String>> list = carsByUser.get(user.userId);
        if (list == null) {
            list = new ArrayList<>();
            carsByUser.put(user.userId, list);
        }
        return list;
    }

    private static boolean codeMatches(GatewayRequest request) {
        String code = codesByMobile.get(request.param("mobile"));
        return code != null && code.equals(request.param("captcha"));
    }

    /** Makes the user a member of the enterprise, and its default one if the user had none (as adding a company does). */
    public static synchronized void join(Backend.User user, long entId) {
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
                data.put("isReal", SealSignEndpoints.of(server).realNameOf(user.userId) != null ? "1" : "0");
                data.put("jobNo", user.userId);
                data.put("qrPersonalCard", server.url() + "card/" + user.userId);
                // the personal invoicing QR (Invoice_Information shows it when this is set): an address ending with the job number
                data.put("qrPersonalInfo", server.url() + "info/" + user.userId);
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
                data.put("downloadUrl", server.url() + "app/office-" + latestVersion + ".apk");
                data.put("updateContent", "");
                return Answers.ok(data);
            }
        });
        server.route("/app/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean offered = exchange.getRequestURI().getPath().equals("/app/office-" + latestVersion + ".apk");
                byte[] apk = ("office " + latestVersion).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(offered ? 200 : 404, offered ? apk.length : -1);
                exchange.getResponseBody().write(offered ? apk : new byte[0]);
                exchange.close();
            }
        });
        server.on("com.shuige.admin.saveUserMenu", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                profile(request.user()).put("menuIds", request.param("menuIds"));
                profile(request.user()).put("orderBys", request.param("orderBys"));
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.user.getIsAuthorize", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String authorized = profile(request.user()).get("isAuthorize");
                return Answers.ok(authorized == null ? "0" : authorized);
            }
        });
        server.on("com.shuige.user.updateIsAuthorize", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                profile(request.user()).put("isAuthorize", "1");
                return Answers.ok("1");
            }
        });
        server.on("com.shuige.admin.updateAdminUserFaceStatus", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, String> profile = profile(request.user());
                for (String status : new String[]{"switchStatus", "loginStatus"}) {
                    if (request.param(status) != null) {
                        profile.put(status, request.param(status));
                    }
                }
                return Answers.ok("1");
            }
        });
        server.on("com.shuige.plate.suggest", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, String> suggestion = new HashMap<>();
                suggestion.put("sContent", request.param("sContent"));
                suggestion.put("sFiles", request.param("sFiles"));
                suggestions.add(suggestion);
                return Answers.ok(null);
            }
        });
        server.onPublic("com.shuige.user.getByQrUrl", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Backend.User user = request.backend.userById(request.param("jobNo"));
                if (user == null) {
                    return Answers.fail("未找到该人员");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("mobile", user.mobile);
                return Answers.ok(data);
            }
        });
    }
}
