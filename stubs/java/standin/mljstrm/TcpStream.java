// Stand-in for the native stream library mljstrm10 (welredex.ml.syncstrm2): the C functions in
// stubs/native/mljstrm10_r forward every native method here; streams are plain TCP sockets.
package standin.mljstrm;

import welredex.ml.syncstrm2.JNIStreamCallback;
import welredex.ml.syncstrm2.JNIStreamClosedException;
import welredex.ml.syncstrm2.JNIStreamException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class TcpStream {
    /** Operations of call(); one per native method of JNIStreamImpl. */
    public static final int OPEN = 0, CLOSE = 1, WRITE = 2, WRITE_IMMEDIATE = 3, READ = 4,
        READ_IMMEDIATE = 5, FLUSH = 6, SET_CALLBACK = 7, SET_OPTION = 8;

    private final String host;
    private final int port;
    private Socket socket;
    private InputStream in;
    private OutputStream out;
    private JNIStreamCallback callback;

    private TcpStream(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** options: "host=h;port=p;..." (values may be quoted); only type tcpip is served. */
    public static TcpStream create(String type, String options) throws JNIStreamException {
        if (!"tcpip".equalsIgnoreCase(type)) {
            throw new JNIStreamException("Stream type not supported: " + type, 1, 0);
        }
        String host = "localhost";
        int port = 2439;
        for (String option : options.split(";")) {
            int eq = option.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = option.substring(0, eq).trim();
            String value = option.substring(eq + 1).trim().replaceAll("^(['\"])(.*)\\1$", "$2");
            if (key.equalsIgnoreCase("host")) {
                host = value;
            } else if (key.equalsIgnoreCase("port")) {
                port = Integer.parseInt(value);
            }
        }
        return new TcpStream(host, port);
    }

    public static boolean isTlsAvailable() {
        return false;
    }

    /** Does operation op on stream s (null once destroyed); returns the byte count of a read. */
    public static int call(TcpStream s, int op, byte[] buf, int option, JNIStreamCallback callback)
            throws JNIStreamException {
        if (s == null || (s.socket == null && op != OPEN && op != SET_CALLBACK && op != SET_OPTION)) {
            throw new JNIStreamClosedException();
        }
        try {
            switch (op) {
            case OPEN:
                s.socket = new Socket();
                s.socket.connect(new InetSocketAddress(s.host, s.port));
                s.in = s.socket.getInputStream();
                s.out = s.socket.getOutputStream();
                return 0;
            case CLOSE:
                s.socket.close();
                s.socket = null;
                return 0;
            case WRITE:
            case WRITE_IMMEDIATE:
                s.out.write(buf);
                return buf.length;
            case FLUSH:
                s.out.flush();
                return 0;
            case READ:
            case READ_IMMEDIATE:
                int total = 0;
                while (total < buf.length && (total == 0 || op == READ)) {
                    int n = s.read(buf, total);
                    if (n < 0) {
                        return total == 0 ? -1 : total;
                    }
                    total += n;
                }
                return total;
            case SET_CALLBACK:
                s.callback = callback;
                return 0;
            default: // SET_OPTION: the certificate and encryption options of TLS do not apply
                return 0;
            }
        } catch (IOException e) {
            throw new JNIStreamException(e.getMessage(), 2, 0);
        }
    }

    /** Reads what comes; while it blocks, asks the callback (which may throw) every 200 ms. */
    private int read(byte[] buf, int off) throws IOException, JNIStreamException {
        socket.setSoTimeout(callback == null ? 0 : 200);
        while (true) {
            try {
                return in.read(buf, off, buf.length - off);
            } catch (SocketTimeoutException e) {
                callback.isBlocking();
            }
        }
    }
}
