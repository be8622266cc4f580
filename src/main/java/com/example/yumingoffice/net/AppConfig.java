/*
 * Derives every server address from one base by appending fixed paths, once, when the class is
 * first loaded. Because the values come from a system property, they are not compile-time
 * constants. Other classes therefore read them at run time, and a property set after AppConfig has
 * loaded has no effect.
 */
package com.example.yumingoffice.net;

/**
 * Server addresses. All of them hang off one setting, the system property "yumingoffice.server"
 * (the start command and the tests set it); without it the app talks to a server on loopback.
 */
public class AppConfig {

    public static final String server = System.getProperty("yumingoffice.server", "http://127.0.0.1:8090/");

    /** Gateway root: the "gateway?" calls and the files it hands out by path. */
    public static final String baseUrl = server;
    public static final String ehWebApiRootUrl = server;
    public static final String ehFileApiUrl = server + "file/";
    public static final String ehViewFileUrl = server + "file/view/";
    public static final String zuulFilesUrl = server + "zuul/files/";
    public static final String viewTypeQuery = "?viewType=image";
    public static final String signatureServerUrl = server + "signature/";
    public static final String yhxyApiUrl = server + "yhxy/";
    public static final String weatherApiBase = server + "weather/";
    public static final String weatherApiKey = "local";
    public static final String qrcodeUrl = server + "web/qrcode/index.html";
    public static final String xiduQrcodeUrl = server + "web/xidu/qrcode.html";
    public static final String xiduWebUrl = server + "web/xidu/index.html";
    public static final String xiduWithoutHeaderUrl = server + "web/xidu/index.html?header=0";
    public static final String mapChartsUrl = server + "web/charts/map.html";
    public static final String wechatH5Url = server + "web/wechat/index.html?from=app";
    public static final String protocolUrl = server + "DZZD/dzzdzx/appfltw.html";
    public static final String billQrcodeUrl = server + "web/qrcode/invoicecenter/index.html";
    public static final String signetMobileUrl = server + "mobile/index.html";
    public static final String weatherIconUrl = server + "weather/cond_icon/";
    public static final String initDataUrl = server + "initData/";

    /** Other hosts that HttpUtil's factories talk to. */
    public static final String walletUrl = server + "wallet/";
    public static final String payUrl = server + "pay/";
    public static final String accountUrl = server + "account/";
    public static final String sealbaoUrl = server + "sealbao/";
    public static final String realNameUrl = server + "realname/";
    public static final String signetFileUrl = server + "signet/";
    /** The company-registration module: its gateway, signet registry and signet verification servers. */
    public static final String onceUrl = server;
    public static final String onceSignetUrl = server + "once/signet/";
    public static final String onceVerifyUrl = server + "once/verify/";

    /** A plain-http server has no certificate to pin. */
    public static final boolean isTestEnv = server.startsWith("http:");
    public static final String caCertFile = "server.cer";
}
