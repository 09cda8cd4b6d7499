/*
 * Stand-in for the sync server: one client connection of its stream protocol (see SyncServer). Commands and
 * responses are little-endian: UInt16 length, UInt16 handle, flags byte, UInt16 id, then the arguments or body;
 * one response for each command, in order, but for a listener's NotifyMe (command 31): an empty answer at once,
 * then each notification later as a response with the same handle.
 */
package standin.syncserver;

import welredex.ml.script.UserListener;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

class Client implements Runnable {
    static final int HELLO = 1, FLUSH = 12, GOODBYE = 24, START_ACTIONS = 27, END_ACTIONS = 28, SIS_IN_ORDER = 31,
        USER_INFO = 34, MONITOR_POLL = 36, QANY_IN_ORDER = 39;
    static final int ERROR = 1, OK = 2, SERV_INFO = 4, AUTH = 5, MONITOR_INFO = 16;
    private static final int AUTH_SUCCEEDED = 1;
    private static final byte[] SERVER_INFO = "sync server stand-in".getBytes(StandardCharsets.UTF_8);
    private static final AtomicLong ids = new AtomicLong();

    private final long id = ids.incrementAndGet();
    private final SyncServer server;
    private final Socket socket;
    private OutputStream out;
    private String user = "", remoteId = "", version = "", password = "";
    private int auth;
    private UserListener qany, sis;

    Client(SyncServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    public void run() {
        server.clients.incrementAndGet();
        try (Socket s = socket) {
            out = s.getOutputStream();
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            boolean more = true;
            while (more) {
                byte[] command = new byte[Short.reverseBytes(in.readShort()) & 0xffff];
                in.readFully(command);
                ByteBuffer b = ByteBuffer.wrap(command).order(ByteOrder.LITTLE_ENDIAN);
                int handle = b.getShort() & 0xffff;
                b.get(); // flags
                more = handle(handle, b.getShort() & 0xffff, b);
            }
        } catch (EOFException e) {
            // the client left
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            server.listenerClients.remove(id);
            server.monitor.remove(this);
            for (UserListener l : new UserListener[] {qany, sis}) {
                if (l != null) {
                    l.closeJavaSide();
                }
            }
            server.clients.decrementAndGet();
        }
    }

    /** Answers one command; false after GOODBYE. */
    private boolean handle(int handle, int command, ByteBuffer b) {
        switch (command) {
        case HELLO:
            respond(handle, SERV_INFO, ByteBuffer.allocate(3 + SERVER_INFO.length).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) 1).put((byte) SERVER_INFO.length).put(SERVER_INFO).array());
            break;
        case USER_INFO:
            user = smallString(b);
            remoteId = smallString(b);
            version = smallString(b);
            // the client xors its password (a small string) in groups of 4 bytes with a key that grows by
            // 433338585 from group to group; the same xor gives it back
            byte[] p = new byte[b.getShort() & 0xffff];
            b.get(p);
            for (int i = 0; i < p.length; i++) {
                p[i] ^= (byte) ((433338585L * (i / 4 + 1)) >> (i % 4 * 8));
            }
            password = smallString(ByteBuffer.wrap(p).order(ByteOrder.LITTLE_ENDIAN));
            respond(handle, OK, new byte[0]);
            break;
        case START_ACTIONS:
            auth = server.authenticate(user, password);
            respond(handle, AUTH, new byte[] {(byte) auth, 0, 0, 0});
            break;
        case END_ACTIONS:
            // a client that names a script version asks for a synchronization
            if (auth == AUTH_SUCCEEDED && !version.isEmpty()
                && !server.synchronize(user, remoteId.isEmpty() ? user : remoteId, version)) {
                error(handle, "The synchronization failed");
            } else {
                respond(handle, OK, new byte[0]);
            }
            break;
        case FLUSH:
            respond(handle, OK, new byte[0]);
            break;
        case GOODBYE:
            respond(handle, OK, new byte[0]);
            return false;
        case MONITOR_POLL:
        case QANY_IN_ORDER:
        case SIS_IN_ORDER:
            if (auth != AUTH_SUCCEEDED) {
                error(handle, "Not authenticated");
            } else if (command == MONITOR_POLL) {
                respond(handle, MONITOR_INFO, server.monitor.poll(this, 65000));
            } else {
                byte[] data = new byte[b.remaining()];
                b.get(data);
                inOrderCommand(handle, command == SIS_IN_ORDER, data);
            }
            break;
        default:
            error(handle, "Command " + command + " not supported");
        }
        return true;
    }

    /** Hands the command to this client's UserListener of the message server (39) or the notifier (31). */
    private void inOrderCommand(int handle, boolean notifier, byte[] data) {
        try {
            if (notifier && sis == null) {
                System.loadLibrary("mlnotify"); // the natives of ListenerContext
                sis = (UserListener) Class.forName("welredex.ml.notifier.ListenerContext")
                    .getConstructor(long.class, String.class).newInstance(id, user);
                server.listenerClients.put(id, this);
            } else if (!notifier && qany == null) {
                qany = server.createQanyListener();
            }
            UserListener l = notifier ? sis : qany;
            if (l == null) {
                error(handle, "No listener for command " + (notifier ? SIS_IN_ORDER : QANY_IN_ORDER));
            } else if (l.handleInOrderCommand(handle, data)) {
                respond(handle, OK, new byte[0]);
            } else {
                error(handle, "The command failed");
            }
        } catch (Exception | LinkageError e) {
            error(handle, e.toString());
        }
    }

    private static String smallString(ByteBuffer b) {
        byte[] s = new byte[b.getShort() & 0xffff];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8);
    }

    private void error(int handle, String message) {
        byte[] m = message.getBytes(StandardCharsets.UTF_8);
        respond(handle, ERROR, ByteBuffer.allocate(6 + m.length).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(1).putShort((short) m.length).put(m).array());
    }

    /** Sends a response; false if the client is gone. */
    synchronized boolean respond(int handle, int response, byte[] body) {
        try {
            out.write(ByteBuffer.allocate(7 + body.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) (5 + body.length))
                .putShort((short) handle).put((byte) 0).putShort((short) response).put(body).array());
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
