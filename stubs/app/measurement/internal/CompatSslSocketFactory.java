// Stand-in for the analytics measurement socket factory for old Android versions: the platform's
// factory with every supported protocol enabled on each socket.
package app.measurement.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class CompatSslSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory base = HttpsURLConnection.getDefaultSSLSocketFactory();

    public Socket enable(Socket socket) {
        if (socket instanceof SSLSocket) ((SSLSocket) socket).setEnabledProtocols(((SSLSocket) socket).getSupportedProtocols());
        return socket;
    }

    public String[] getDefaultCipherSuites() {
        return base.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        return base.getSupportedCipherSuites();
    }

    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return enable(base.createSocket(socket, host, port, autoClose));
    }

    public Socket createSocket(String host, int port) throws IOException {
        return enable(base.createSocket(host, port));
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enable(base.createSocket(host, port, localHost, localPort));
    }

    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enable(base.createSocket(host, port));
    }

    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        return enable(base.createSocket(host, port, localHost, localPort));
    }
}
