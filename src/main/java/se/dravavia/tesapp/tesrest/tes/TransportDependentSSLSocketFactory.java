package se.dravavia.tesapp.tesrest.tes;

import android.annotation.TargetApi;
import android.net.Network;
import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS sockets that run over one given network (Wi-Fi or mobile) instead of the default one. The
 * plain socket is opened by the network's socket factory, and TLS is layered on top of it with the
 * platform's default trust manager.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TransportDependentSSLSocketFactory extends SSLSocketFactory {
    private final Network mNetwork;
    private final SSLSocketFactory mDelegate;

    public TransportDependentSSLSocketFactory(Network network) {
        mNetwork = network;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers, so no client certificate is offered. A null random source makes the
            // context use the platform default.
            sslContext.init(null, new TrustManager[]{getTrustManager()}, null);
            mDelegate = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A checked security failure becomes unchecked, because a factory without a TLS
            // context cannot make any socket.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The platform's default trust manager, the one the sockets of this factory check the server
     * with.
     */
    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the platform gives no X509 trust manager at all.
        throw new IllegalStateException("No X509TrustManager");
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    /**
     * The given socket was connected over the default network; it is closed when autoClose asks
     * for it, and the TLS socket is made on a new socket over this factory's network.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The caller's socket is never used. With autoClose false it stays open and remains the
        // caller's to close.
        if (autoClose) {
            socket.close();
        }
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        // The plain socket is opened on mNetwork. Wrapping it with autoClose true means closing
        // the TLS socket also closes the network socket. Host and port are passed on for the
        // handshake.
        return mDelegate.createSocket(mNetwork.getSocketFactory().createSocket(host, port), host, port, true);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return mDelegate.createSocket(mNetwork.getSocketFactory().createSocket(host, port, localHost, localPort), host, port, true);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        // getHostName may do a reverse lookup when the address was made without a name.
        return mDelegate.createSocket(mNetwork.getSocketFactory().createSocket(host, port), host.getHostName(), port, true);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return mDelegate.createSocket(mNetwork.getSocketFactory().createSocket(address, port, localAddress, localPort), address.getHostName(), port, true);
    }
}
