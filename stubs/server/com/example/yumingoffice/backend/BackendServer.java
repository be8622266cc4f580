// Replacement for the app's back-end (the real one can't be had): a small HTTP server on loopback.
package com.example.yumingoffice.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Serves the app's gateway ("gateway?") on 127.0.0.1: each call posts its parameters as a form,
 * and the "method" parameter picks the handler. A call must carry a token that login issued,
 * except the methods registered with {@link #onPublic}. Start it with {@link #start(int)} (port 0
 * picks a free port) and point the app at {@link #url()} (the "yumingoffice.server" property).
 */
public class BackendServer {

    public static final String DEMO_MOBILE = "13800138000";
    public static final String DEMO_PASSWORD = "abc12345";

    private static final long MAX_CLOCK_SKEW_MS = 10 * 60 * 1000L;

    private static BackendServer shared;

    private final Backend backend = new Backend();
    private final Map<String, GatewayHandler> handlers = new HashMap<>();
    private final Set<String> publicMethods = new HashSet<>();
    private final Set<String> refusedMethods = new HashSet<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        UserEndpoints.register(server);
        AddressBookEndpoints.register(server);
        StartEndpoints.register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AccountEndpoints.register(server);
        server.http.createContext("/gateway", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.answerGateway(exchange);
            }
        });
        SealSignEndpoints.register(server);
        InvoiceEndpoints.register(server);
        TaxiWalletEndpoints.register(server);
        XixinPayEndpoints.register(server);
        WalletEndpoints.register(server);
        XiduMapEndpoints.register(server);
        SealEndpoints.register(server);
        OnceEndpoints.register(server);
        ContractEndpoints.register(server);
        FinanceEndpoints.of(server);
        server.http.start();
        return server;
    }

    /**
     * One server for the tests run in this JVM, on a free port; the app is pointed at it through
     * the "yumingoffice.server" property, so call this before the app first reads AppConfig. Test
     * classes of another Robolectric sandbox (another graphics mode) load their own copy of this
     * class and start their own server, so the property is set to this one on every call.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
        }
        System.setProperty("yumingoffice.server", shared.url());
        return shared;
    }

    /** Runs the server for the app: port from the first argument (8090 by default), with the demo user. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        server.setUpDemoUser();
        System.out.println("Back-end replacement on " + server.url() + " (user " + DEMO_MOBILE + ")");
    }

    /** The user that a fresh server offers: DEMO_MOBILE with DEMO_PASSWORD. */
    public Backend.User setUpDemoUser() {
        return backend.addUser(DEMO_MOBILE, DEMO_PASSWORD, "演示用户");
    }

    public Backend backend() {
        return backend;
    }

    /** The address to give the app, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves the paths under {@code path} (REST calls of the other servers the app talks to). */
    public void route(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** Adds a gateway method that needs the caller's token. */
    public synchronized void on(String method, GatewayHandler handler) {
        handlers.put(method, handler);
    }

    /** The handler of a gateway method (a test that swaps one puts it back with {@link #on}). */
    public synchronized GatewayHandler handler(String method) {
        return handlers.get(method);
    }

    /** Adds a gateway method open without a token (logging in, registering ...). */
    public synchronized void onPublic(String method, GatewayHandler handler) {
        publicMethods.add(method);
        on(method, handler);
    }

    /** Makes the next call of a gateway method answer an HTTP error (500), as a server in trouble does. */
    public synchronized void refuseNext(String method) {
        refusedMethods.add(method);
    }

    private synchronized boolean refused(String method) {
        return refusedMethods.remove(method);
    }

    private void answerGateway(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        if (refused(params.get("method"))) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        Object answer = answer(params);
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private synchronized Object answer(Map<String, String> params) {
        String method = params.get("method");
        GatewayHandler handler = method == null ? null : handlers.get(method);
        if (handler == null) {
            return Answers.fail("不支持的接口：" + method);
        }
        if (isExpired(params.get("timestamp"))) {
            return Answers.fail("请求已过期");
        }
        GatewayRequest request = new GatewayRequest(params, backend);
        if (!publicMethods.contains(method) && request.user() == null) {
            return Answers.fail("登录已失效，请重新登录");
        }
        return handler.handle(request);
    }

    /** A request whose timestamp ("yyyy-MM-dd HH:mm:ss") is far from the server's clock is refused. */
    private static boolean isExpired(String timestamp) {
        if (timestamp == null) {
            return false;
        }
        try {
            long sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp).getTime();
            return Math.abs(System.currentTimeMillis() - sent) > MAX_CLOCK_SKEW_MS;
        } catch (ParseException e) {
            return false;
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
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
