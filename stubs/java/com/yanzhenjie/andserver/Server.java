// Replacement for AndServer (com.yanzhenjie.andserver), written from this app's calls: a small HTTP/1.1 server on a ServerSocket that hands each request to the handler registered for its path, else to the website.
package com.yanzhenjie.andserver;

import android.content.Context;

import com.yanzhenjie.andserver.annotation.RequestMapping;
import com.yanzhenjie.andserver.filter.Filter;
import com.yanzhenjie.andserver.util.HttpRequestParser;
import com.yanzhenjie.andserver.website.Website;

import org.apache.httpcore.HttpEntity;
import org.apache.httpcore.HttpEntityEnclosingRequest;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.entity.InputStreamEntity;
import org.apache.httpcore.entity.StringEntity;
import org.apache.httpcore.protocol.HttpContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class Server {
    public interface Listener {
        void onStarted();

        void onStopped();

        void onError(Exception e);
    }

    private final Builder config;
    private volatile boolean running;
    private volatile ServerSocket serverSocket;

    private Server(Builder config) {
        this.config = config;
    }

    public boolean isRunning() {
        return running;
    }

    /** Binds the port on a thread of its own and serves until shutdown(). */
    public void startup() {
        if (running) return;
        running = true;
        new Thread(() -> {
            ExecutorService workers = Executors.newCachedThreadPool();
            try {
                serverSocket = new ServerSocket();
                serverSocket.setReuseAddress(true);
                serverSocket.bind(new InetSocketAddress(config.port));
            } catch (IOException e) {
                running = false;
                if (config.listener != null) config.listener.onError(e);
                return;
            }
            if (config.listener != null) config.listener.onStarted();
            while (running) {
                try {
                    Socket client = serverSocket.accept();
                    workers.execute(() -> serve(client));
                } catch (IOException e) {
                    break;
                }
            }
            running = false;
            shutdown();
            workers.shutdown();
            if (config.listener != null) config.listener.onStopped();
        }, "AndServer").start();
    }

    public void shutdown() {
        running = false;
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    /** The device's own network address (the first site-local IPv4 one), else loopback. */
    public InetAddress getInetAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) return address;
                }
            }
        } catch (Exception ignored) {
        }
        return InetAddress.getLoopbackAddress();
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            socket.setSoTimeout(config.timeoutMillis);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] line = readLine(in).split(" ");
            if (line.length < 2) return;
            Map<String, String> headers = new HashMap<>();
            for (String header; !(header = readLine(in)).isEmpty(); ) {
                int colon = header.indexOf(':');
                if (colon > 0) headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            String length = headers.get("content-length");
            InputStream body = new Limited(in, length == null ? 0 : Long.parseLong(length));
            Request request = new Request(line[0], line[1], headers,
                    new InputStreamEntity(body, length == null ? 0 : Long.parseLong(length), headers.get("content-type")));
            Response response = new Response();
            dispatch(request, response);
            write(socket.getOutputStream(), response);
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private void dispatch(Request request, Response response) throws IOException {
        RequestHandler handler = config.handlers.get(HttpRequestParser.getPath(request));
        HttpContext context = new HttpContext() {
        };
        try {
            if (handler != null) {
                RequestMapping mapping = handler.getClass().getMethod("handle",
                        HttpRequest.class, HttpResponse.class, HttpContext.class).getAnnotation(RequestMapping.class);
                if (mapping != null && !allows(mapping, request.method)) {
                    response.statusCode = 405;
                    response.setEntity(new StringEntity("Method not allowed.", "utf-8"));
                } else if (config.filter != null) {
                    config.filter.doFilter(handler, request, response, context);
                } else {
                    handler.handle(request, response, context);
                }
            } else if (config.website != null && config.website.intercept(request)) {
                config.website.handle(request, response, context);
            } else {
                response.statusCode = 404;
                response.setEntity(new StringEntity("Not found.", "utf-8"));
            }
        } catch (Exception e) {
            response.statusCode = 500;
            response.setEntity(new StringEntity(String.valueOf(e.getMessage()), "utf-8"));
        }
    }

    private static boolean allows(RequestMapping mapping, String method) {
        for (RequestMethod allowed : mapping.method()) if (allowed.name().equals(method)) return true;
        return false;
    }

    private static void write(OutputStream socketOut, Response response) throws IOException {
        OutputStream out = new BufferedOutputStream(socketOut);
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.statusCode).append(' ')
                .append(reason(response.statusCode)).append("\r\n");
        HttpEntity entity = response.entity;
        if (entity != null && entity.getContentType() != null) response.headers.put("Content-Type", entity.getContentType());
        if (entity != null && entity.getContentLength() >= 0) response.headers.put("Content-Length", String.valueOf(entity.getContentLength()));
        if (entity == null) response.headers.put("Content-Length", "0");
        response.headers.put("Connection", "close");
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        out.write(head.append("\r\n").toString().getBytes("UTF-8"));
        if (entity != null) entity.writeTo(out);
        out.flush();
    }

    private static String reason(int code) {
        switch (code) {
            case 200: return "OK";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 500: return "Internal Server Error";
            default: return "";
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) if (c != '\r') line.write(c);
        return line.toString("UTF-8");
    }

    /** The request body: at most Content-Length bytes of the connection. */
    private static class Limited extends FilterInputStream {
        private long left;

        Limited(InputStream in, long length) {
            super(in);
            left = length;
        }

        @Override
        public int read() throws IOException {
            if (left <= 0) return -1;
            int c = super.read();
            if (c >= 0) left--;
            return c;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (left <= 0) return -1;
            int n = super.read(b, off, (int) Math.min(len, left));
            if (n > 0) left -= n;
            return n;
        }

        @Override
        public void close() {
        }
    }

    private static class Request implements HttpEntityEnclosingRequest {
        final String method;
        private final String uri;
        private final Map<String, String> headers;
        private final HttpEntity entity;

        Request(String method, String uri, Map<String, String> headers, HttpEntity entity) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.entity = entity;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public String getUri() {
            return uri;
        }

        @Override
        public String getHeader(String name) {
            return headers.get(name.toLowerCase());
        }

        @Override
        public HttpEntity getEntity() {
            return entity;
        }
    }

    private static class Response implements HttpResponse {
        int statusCode = 200;
        final Map<String, String> headers = new LinkedHashMap<>();
        HttpEntity entity;

        @Override
        public void setStatusCode(int code) {
            statusCode = code;
        }

        @Override
        public void setHeader(String name, String value) {
            headers.put(name, value);
        }

        @Override
        public void setEntity(HttpEntity entity) {
            this.entity = entity;
        }
    }

    public static class Builder {
        private int port = 8080;
        private int timeoutMillis;
        private Website website;
        private Filter filter;
        private Listener listener;
        private final Map<String, RequestHandler> handlers = new HashMap<>();

        /** The server needs no context of its own; the call is kept as the app makes it. */
        public Builder context(Context context) {
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        /** How long a connection may stay silent. */
        public Builder timeout(int timeout, TimeUnit unit) {
            timeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder website(Website website) {
            this.website = website;
            return this;
        }

        public Builder registerHandler(String path, RequestHandler handler) {
            handlers.put(path, handler);
            return this;
        }

        public Builder filter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Server build() {
            return new Server(this);
        }
    }
}
