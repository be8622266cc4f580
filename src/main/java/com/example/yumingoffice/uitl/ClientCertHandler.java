/*
 * An SSLSocketFactory that passes every call unchanged to the factory it wraps, so sockets,
 * handshakes and cipher suites are exactly those of the delegate. Connections present whatever key
 * material the delegate was built with; this class adds no behaviour of its own.
 */
package com.example.yumingoffice.uitl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * 带客户端证书的SSLSocketFactory(由SslHelper创建)，交给OkHttp使用
 */
public class ClientCertHandler extends SSLSocketFactory {
    /**
     * Set once in the constructor and never replaced. A null delegate makes every method throw
     * NullPointerException.
     */
    private final SSLSocketFactory delegate;

    public ClientCertHandler(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return delegate.createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
