// Replacement for the app's back-end: the calls of the start, home, message and "my" screens.
package com.example.yumingoffice.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * com.shuige.admin.getEntMenu (the enterprise menu, EntMenuData's shape), com.shuige.invoiceapp.home (the user's
 * companies, HomeBean.DataBean's entList, the default one marked isDefault "1"), com.shuige.message.msgList
 * (the user's messages, MsgListInfo.DataBean) and com.shuige.admin.getUserFaceStatusByName (the face
 * record and switches AccountEndpoints keeps). The menu and the messages are this server's state: {@link #addMessage} adds one.
 */
public class StartEndpoints {

    /** Menu groups: a type name, then for each function its menu id, the androidUrl the app routes on and its name. */
    private static final String[][] MENU = {
            {"用印管理", "1", "ApplyClassifyAct", "申请", "2", "SealAllActivity", "智能印章", "3", "LoadMapAct", "印章地图",
                    "4", "ZMSearchAct", "章模查询", "5", "StatisticsWebView", "印章统计", "6", "XiduHomeAct", "玺度"},
            {"财务票据", "7", "SealCodeInvoiceActiv", "开具发票", "8", "SealCodeInvoiceActiv2", "开票申请", "9", "FpActivity", "发票管理",
                    "10", "FpActivity1", "发票报销", "11", "PjActivity", "票据", "12", "AccountHomeActivity", "财务",
                    "13", "WalletHomeAct", "电子票夹"},
            {"办公协同", "14", "MailBoxActivity/MailBoxAct", "邮箱", "15", "AddressListActiv", "通讯录", "16", "activityShibeiH5", "识贝"},
            {"电子签章", "17", "ContractHomeActivity", "玺信合同", "18", "ElectronicPerActivity", "电子签章"},
            {"企业服务", "19", "RunOnceSignActivity", "只跑一次"},
    };

    private static final Map<String, List<Map<String, Object>>> messagesByUser = new LinkedHashMap<>();

    /** Gives the user a new unread message, listed first. */
    public static synchronized void addMessage(Backend.User user, String title, String content, String addTime) {
        Map<String, Object> msg = new LinkedHashMap<>();
        List<Map<String, Object>> list = messagesOf(user);
        msg.put("msgId", String.valueOf(list.size() + 1));
        msg.put("title", title);
        msg.put("content", content);
        msg.put("addTime", addTime);
        msg.put("state", "0");
        list.add(0, msg);
    }

    public static List<Map<String, Object>> messagesOf(Backend.User user) {
        List<Map<String, Object>> list = messagesByUser.get(user.userId);
        if (list == null) {
            list = new ArrayList<>();
            messagesByUser.put(user.userId, list);
        }
        return list;
    }

    static void register(BackendServer server) {
        server.on("com.shuige.admin.getEntMenu", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Object> types = new ArrayList<>();
                for (String[] group : MENU) {
                    List<Object> apps = new ArrayList<>();
                    for (int i = 1; i < group.length; i += 3) {
                        Map<String, Object> app = new LinkedHashMap<>();
                        app.put("menuId", group[i]);
                        app.put("androidUrl", group[i + 1]);
                        app.put("menuName", group[i + 2]);
                        app.put("state", "0");
                        app.put("isChecked", AccountEndpoints.menuChecked(request.user(), group[i]) ? 1 : 0);
                        apps.add(app);
                    }
                    Map<String, Object> type = new LinkedHashMap<>();
                    type.put("typeName", group[0]);
                    type.put("menuAppVoList", apps);
                    types.add(type);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("menuTypeVoList", types);
                return Answers.ok(data);
            }
        });
        // The home data (HomeBean.DataBean): the user's companies, which the app keeps for its enterprise switch, and
        // which of them is the default, whose name the app keeps as the user's company.
        server.on("com.shuige.invoiceapp.home", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Object> ents = new ArrayList<>();
                for (long entId : AccountEndpoints.enterprisesOf(request.user())) {
                    Map<String, Object> ent = new LinkedHashMap<>(AccountEndpoints.enterprise(entId));
                    ent.put("entId", String.valueOf(entId));
                    ent.put("isDefault", Long.valueOf(entId).equals(AccountEndpoints.defaultEnterprise(request.user())) ? "1" : "0");
                    ents.add(ent);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("entList", ents);
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.message.msgList", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                synchronized (StartEndpoints.class) {
                    List<Map<String, Object>> all = messagesOf(request.user());
                    int page = request.param("pagenum") == null ? 1 : Integer.parseInt(request.param("pagenum"));
                    int from = Math.min((page - 1) * 10, all.size());
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("list", new ArrayList<>(all.subList(from, Math.min(from + 10, all.size()))));
                    return Answers.ok(data);
                }
            }
        });
        server.on("com.shuige.admin.getUserFaceStatusByName", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return Answers.ok(AccountEndpoints.faceStatus(server, request.user()));
            }
        });
    }
}
