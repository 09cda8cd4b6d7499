/*
 * Stand-in for the native client library qany10jni (a device's message store runtime): the client's
 * message store, kept in memory for this process, and the native methods of JNIManagerFactory,
 * JNIManagerBase, JNIManager and JNITransManager, forwarded here by stubs/native/qany10jni with the
 * calling object first. Messages put to this client's own queues (an address without a "store\"
 * prefix) are delivered locally; messages to other addresses wait in the store, as there is no link
 * to a server. Selectors: comparisons of a message property with a literal (=, <>, <, >, <=, >=),
 * joined by AND.
 */
package standin.qany;

import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.StatusCodes;
import welredex.qanywhere.client.jni.JNIBinaryMessage;
import welredex.qanywhere.client.jni.JNIManager;
import welredex.qanywhere.client.jni.JNIManagerBase;
import welredex.qanywhere.client.jni.JNIManagerFactory;
import welredex.qanywhere.client.jni.JNIMessage;
import welredex.qanywhere.client.jni.JNITextMessage;
import welredex.qanywhere.client.jni.JNITransManager;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store implements StatusCodes {
    /** guards the messages and the managers' lists; gets and pollers wait on it */
    static final Object lock = new Object();
    static final List<Msg> messages = new ArrayList<>();
    static final Map<String, Object> storeProps = Collections.synchronizedMap(new LinkedHashMap<>());
    /** the objects behind the native handles: managers, messages, enumerations */
    static final Map<Long, Object> handles = new ConcurrentHashMap<>();
    static final AtomicLong lastHandle = new AtomicLong();
    static final Field MANAGER = field(JNIManagerBase.class, "mgrBase");
    static final Field MESSAGE = field(JNIMessage.class, "message");
    static final Pattern TERM = Pattern.compile("\\s*(\\w+)\\s*(=|<>|<=|>=|<|>)\\s*(?:'([^']*)'|(-?[\\d.]+))\\s*");
    static final Map<Integer, String> TEXTS = Map.of(
            QAException.COMMON_GET_INIT_FILE_ERROR, "cannot read the ini file",
            QAException.COMMON_INVALID_PROPERTY, "no such property, or not of that type",
            QAException.COMMON_UNEXPECTED_EOM_ERROR, "unexpected end of message",
            QAException.COMMON_MSG_CANCEL_ERROR, "the message is no longer pending",
            QAException.COMMON_MSG_ACKNOWLEDGE_ERROR, "the message awaits no acknowledgement",
            QAException.COMMON_NOT_OPEN_ERROR, "the manager is not open",
            QAException.COMMON_ALREADY_OPEN_ERROR, "the manager is already open",
            QAException.COMMON_SELECTOR_SYNTAX_ERROR, "selector syntax error",
            QAException.COMMON_UNREPRESENTABLE_TIMESTAMP, "the time is before 1970");

    /** a manager: mode -1 until open; received messages not yet acknowledged; uncommitted puts */
    static class Mgr {
        final boolean trans;
        short mode = -1;
        boolean wake;
        Properties props = new Properties();
        List<Msg> unacked = new ArrayList<>();
        List<Msg> puts = new ArrayList<>();

        Mgr(boolean trans) {
            this.trans = trans;
        }
    }

    static Field field(Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    static long handle(Field f, Object o) {
        try {
            return f.getLong(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static long register(Object o) {
        long h = lastHandle.incrementAndGet();
        handles.put(h, o);
        return h;
    }

    /** a jni object through its package-private (long handle, owner) constructor */
    static Object make(Class<?> c, Class<?> ownerType, Object data, Object owner) {
        try {
            Constructor<?> k = c.getDeclaredConstructor(long.class, ownerType);
            k.setAccessible(true);
            return k.newInstance(register(data), owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object wrap(Object mgr, Msg m) {
        return make(m.text ? JNITextMessage.class : JNIBinaryMessage.class, JNIManagerBase.class, m, mgr);
    }

    static QAException error(int code) {
        return new QAException(TEXTS.getOrDefault(code, "error"), code);
    }

    static Mgr mgr(Object o) {
        return (Mgr)handles.get(handle(MANAGER, o));
    }

    static Mgr open(Object o) throws QAException {
        Mgr m = mgr(o);
        if (m == null || m.mode < 0) {
            throw error(QAException.COMMON_NOT_OPEN_ERROR);
        }
        return m;
    }

    static long enumerate(Collection<?> c) {
        return register(new ArrayList<>(c).iterator());
    }

    static Object next(long h) {
        Iterator<?> i = (Iterator<?>)handles.get(h);
        return i.hasNext() ? i.next() : null;
    }

    /** wakes waiting gets and the managers' pollers; called holding lock */
    static void changed() {
        for (Object o : handles.values()) {
            if (o instanceof Mgr) {
                ((Mgr)o).wake = true;
            }
        }
        lock.notifyAll();
    }

    static void expire(Msg e, long now) {
        if (e.status == PENDING && e.expires != 0 && e.expires <= now) {
            e.status = EXPIRED;
            e.statusTime = now;
        }
    }

    /** a copy to hand out, showing its status as properties */
    static Msg handOut(Msg e) {
        Msg c = e.copy();
        c.entry = e;
        c.props.put("ias_Status", e.status);
        c.props.put("ias_StatusTime", Msg.localTicks(e.statusTime));
        return c;
    }

    static List<Matcher> parse(String selector) throws QAException {
        List<Matcher> terms = new ArrayList<>();
        if (selector != null && !selector.isBlank()) {
            // Each AND-separated part must be one comparison of a property with a literal, so a
            // selector using OR, NOT, LIKE, BETWEEN, IN, parentheses or arithmetic raises the
            // syntax error here, though the library's SQL-style selector grammar accepts such
            // expressions.
            for (String t : selector.split("(?i)\\s+AND\\s+")) {
                Matcher x = TERM.matcher(t);
                if (!x.matches()) {
                    throw error(QAException.COMMON_SELECTOR_SYNTAX_ERROR);
                }
                terms.add(x);
            }
        }
        return terms;
    }

    static boolean matches(Msg e, List<Matcher> terms) {
        for (Matcher x : terms) {
            Object v = e.props.get(x.group(1));
            if (v == null) {
                return false;
            }
            int c;
            try {
                c = x.group(3) != null ? v.toString().compareTo(x.group(3))
                        : new BigDecimal(v.toString()).compareTo(new BigDecimal(x.group(4)));
            } catch (NumberFormatException n) {
                return false;
            }
            boolean ok = switch (x.group(2)) {
                case "=" -> c == 0;
                case "<>" -> c != 0;
                case "<" -> c < 0;
                case ">" -> c > 0;
                case "<=" -> c <= 0;
                default -> c >= 0;
            };
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    // JNIManagerFactory

    public static Object createManager(Object factory, String ini) throws QAException {
        return make(JNIManager.class, JNIManagerFactory.class, newManager(ini, false), factory);
    }

    public static Object createTransManager(Object factory, String ini) throws QAException {
        return make(JNITransManager.class, JNIManagerFactory.class, newManager(ini, true), factory);
    }

    static Mgr newManager(String ini, boolean trans) throws QAException {
        Mgr m = new Mgr(trans);
        if (ini != null) {
            try (Reader r = new FileReader(ini)) {
                m.props.load(r);
            } catch (IOException e) {
                throw error(QAException.COMMON_GET_INIT_FILE_ERROR);
            }
        }
        return m;
    }

    // JNIManager, JNITransManager

    public static void nativeOpen(Object o, short mode) throws QAException {
        Mgr m = mgr(o);
        if (m.mode >= 0) {
            throw error(QAException.COMMON_ALREADY_OPEN_ERROR);
        }
        m.mode = mode;
    }

    /** transactional */
    public static void nativeOpen(Object o) throws QAException {
        nativeOpen(o, (short)2);
    }

    public static void nativeDelete(Object o) {
        handles.remove(handle(MANAGER, o));
    }

    public static void acknowledge(Object o, Object message) throws QAException {
        acknowledge(open(o), Msg.of(message).entry, false);
    }

    public static void acknowledgeUntil(Object o, Object message) throws QAException {
        acknowledge(open(o), Msg.of(message).entry, true);
    }

    public static void acknowledgeAll(Object o) throws QAException {
        Mgr m = open(o);
        synchronized (lock) {
            acknowledged(m.unacked);
        }
    }

    static void acknowledge(Mgr m, Msg e, boolean until) throws QAException {
        synchronized (lock) {
            int i = m.unacked.indexOf(e);
            if (i < 0) {
                throw error(QAException.COMMON_MSG_ACKNOWLEDGE_ERROR);
            }
            acknowledged(m.unacked.subList(until ? 0 : i, i + 1));
        }
    }

    static void acknowledged(List<Msg> list) {
        for (Msg e : list) {
            e.status = RECEIVED;
            e.statusTime = System.currentTimeMillis();
        }
        list.clear();
    }

    public static void commit(Object o) throws QAException {
        Mgr m = open(o);
        synchronized (lock) {
            acknowledged(m.unacked);
            messages.addAll(m.puts);
            m.puts.clear();
            changed();
        }
    }

    public static void rollback(Object o) throws QAException {
        back(open(o));
    }

    public static void recover(Object o) throws QAException {
        back(open(o));
    }

    /** drops uncommitted puts; unacknowledged messages become receivable again */
    static void back(Mgr m) {
        synchronized (lock) {
            m.puts.clear();
            for (Msg e : m.unacked) {
                e.status = PENDING;
                e.redelivered = true;
            }
            m.unacked.clear();
            changed();
        }
    }

    // JNIManagerBase

    public static void initIDs(Object cls) {
    }

    public static void nativeClose(Object o) {
        Mgr m = mgr(o);
        if (m.mode >= 0) {
            back(m);
        }
        m.mode = -1;
    }

    public static short getMode(Object o) throws QAException {
        return open(o).mode;
    }

    public static void setProperty(Object o, String name, String value) {
        // The value only goes into the manager's Properties, which no code here reads again, so a
        // manager setting changes nothing in this stub, unlike the library, where manager
        // properties configure how the manager behaves.
        mgr(o).props.setProperty(name, value);
    }

    public static void log(Object o, String text) {
        System.err.println(text);
    }

    public static void throwLocalizedException(Object o, int code) throws QAException {
        throw error(code);
    }

    /** there is no server to exchange messages with */
    public static void triggerSendReceive(Object o) throws QAException {
        open(o);
    }

    public static Object createTextMessage(Object o) {
        return wrap(o, new Msg(true));
    }

    public static Object createBinaryMessage(Object o) {
        return wrap(o, new Msg(false));
    }

    public static void putMessage(Object o, String queue, Object message) throws QAException {
        putMessageTimeToLive(o, queue, message, 0);
    }

    public static void putMessageTimeToLive(Object o, String queue, Object message, long ttl) throws QAException {
        Mgr m = open(o);
        Msg s = Msg.of(message);
        synchronized (lock) {
            s.id = "ID:" + UUID.randomUUID();
            s.address = queue;
            s.time = System.currentTimeMillis();
            s.expires = ttl > 0 ? s.time + ttl : 0;
            Msg e = s.copy();
            e.statusTime = s.time;
            e.outgoing = queue.indexOf('\\') >= 0;
            if (m.trans) {
                m.puts.add(e);
            } else {
                messages.add(e);
                changed();
            }
        }
    }

    /** wait: -1 returns at once, 0 waits without limit, else that many ms */
    static Object get(Object o, String queue, String selector, boolean ack, long wait) throws QAException {
        Mgr m = open(o);
        List<Matcher> terms = parse(selector);
        long end = System.currentTimeMillis() + wait;
        synchronized (lock) {
            for (;;) {
                long now = System.currentTimeMillis();
                for (Msg e : messages) {
                    expire(e, now);
                    if (e.status == PENDING && !e.outgoing && e.address.equals(queue) && matches(e, terms)) {
                        e.status = ack && m.mode == 0 ? RECEIVED : RECEIVING;
                        e.statusTime = now;
                        if (e.status == RECEIVING) {
                            m.unacked.add(e);
                        }
                        return wrap(o, handOut(e));
                    }
                }
                if (wait < 0 || (wait > 0 && now >= end)) {
                    return null;
                }
                try {
                    lock.wait(wait == 0 ? 0 : end - now);
                } catch (InterruptedException x) {
                    return null;
                }
            }
        }
    }

    public static Object getMessageBySelectorTimeout(Object o, String q, String s, long t) throws QAException {
        return get(o, q, s, true, t);
    }

    public static Object getMessageBySelectorNoWait(Object o, String q, String s) throws QAException {
        return get(o, q, s, true, -1);
    }

    public static Object getMessageNoWait(Object o, String q) throws QAException {
        return get(o, q, null, true, -1);
    }

    public static Object getMessageNoWaitNoAck(Object o, String q) throws QAException {
        return get(o, q, null, false, -1);
    }

    public static Object getMessageBySelectorNoWaitNoAck(Object o, String q, String s) throws QAException {
        return get(o, q, s, false, -1);
    }

    public static boolean cancelMessage(Object o, String id) throws QAException {
        open(o);
        synchronized (lock) {
            for (Msg e : messages) {
                if (e.id.equals(id)) {
                    expire(e, System.currentTimeMillis());
                    if (e.status != PENDING) {
                        throw error(QAException.COMMON_MSG_CANCEL_ERROR);
                    }
                    e.status = CANCELLED;
                    e.statusTime = System.currentTimeMillis();
                    return true;
                }
            }
        }
        return false;
    }

    public static int getQueueDepth(Object o, short status) throws QAException {
        return getQueueDepth(o, null, status);
    }

    /** the count of messages (of the queue, if given) in that status */
    public static int getQueueDepth(Object o, String queue, short status) throws QAException {
        open(o);
        int n = 0;
        synchronized (lock) {
            for (Msg e : messages) {
                expire(e, System.currentTimeMillis());
                if (e.status == status && (queue == null || queue.equals(e.address))) {
                    n++;
                }
            }
        }
        return n;
    }

    static long browse(Object o, String queue, String id, String selector) throws QAException {
        open(o);
        List<Matcher> terms = parse(selector);
        List<Msg> found = new ArrayList<>();
        synchronized (lock) {
            for (Msg e : messages) {
                expire(e, System.currentTimeMillis());
                if ((queue == null || queue.equals(e.address)) && (id == null || id.equals(e.id)) && matches(e, terms)) {
                    found.add(handOut(e));
                }
            }
        }
        return enumerate(found);
    }

    public static long nativeBrowseMessages(Object o) throws QAException {
        return browse(o, null, null, null);
    }

    public static long nativeBrowseMessagesByQueue(Object o, String queue) throws QAException {
        return browse(o, queue, null, null);
    }

    public static long nativeBrowseMessagesByID(Object o, String id) throws QAException {
        return browse(o, null, id, null);
    }

    public static long nativeBrowseMessagesBySelector(Object o, String selector) throws QAException {
        return browse(o, null, null, selector);
    }

    public static Object browseNextMessage(Object o, long h) {
        Msg m = (Msg)next(h);
        return m == null ? null : wrap(o, m);
    }

    public static void browseClose(Object o, long h) {
        handles.remove(h);
    }

    /** waits up to timeout ms for a change in the store or bgInterruptWaitOn() */
    public static void bgWaitOn(Object o, int timeout) {
        Mgr m = mgr(o);
        long end = System.currentTimeMillis() + timeout;
        synchronized (lock) {
            for (long left = timeout; !m.wake && left > 0; left = end - System.currentTimeMillis()) {
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    return;
                }
            }
            m.wake = false;
        }
    }

    public static void bgInterruptWaitOn(Object o) {
        synchronized (lock) {
            mgr(o).wake = true;
            lock.notifyAll();
        }
    }

    public static void bgTerm(Object o) {
    }

    // store properties

    public static boolean getBooleanStoreProperty(Object o, String k) throws QAException { return Msg.bool(storeProps, k); }
    public static byte getByteStoreProperty(Object o, String k) throws QAException { return Msg.num(storeProps, k).byteValue(); }
    public static short getShortStoreProperty(Object o, String k) throws QAException { return Msg.num(storeProps, k).shortValue(); }
    public static int getIntStoreProperty(Object o, String k) throws QAException { return Msg.num(storeProps, k).intValue(); }
    public static long getLongStoreProperty(Object o, String k) throws QAException { return Msg.num(storeProps, k).longValue(); }
    public static float getFloatStoreProperty(Object o, String k) throws QAException { return Msg.num(storeProps, k).floatValue(); }
    public static double getDoubleStoreProperty(Object o, String k) throws QAException { return Msg.num(storeProps, k).doubleValue(); }

    public static Object getStringStoreProperty(Object o, String k) {
        Object v = storeProps.get(k);
        return v == null ? null : v.toString();
    }

    public static void setBooleanStoreProperty(Object o, String k, boolean v) { storeProps.put(k, v); }
    public static void setByteStoreProperty(Object o, String k, byte v) { storeProps.put(k, v); }
    public static void setShortStoreProperty(Object o, String k, short v) { storeProps.put(k, v); }
    public static void setIntStoreProperty(Object o, String k, int v) { storeProps.put(k, v); }
    public static void setLongStoreProperty(Object o, String k, long v) { storeProps.put(k, v); }
    public static void setFloatStoreProperty(Object o, String k, float v) { storeProps.put(k, v); }
    public static void setDoubleStoreProperty(Object o, String k, double v) { storeProps.put(k, v); }
    public static void setStringStoreProperty(Object o, String k, String v) { storeProps.put(k, v); }

    public static long beginEnumStorePropertyNames(Object o) { return enumerate(storeProps.keySet()); }
    public static Object nextStorePropertyName(Object o, long h) { return next(h); }
    public static void endEnumStorePropertyNames(Object o, long h) { handles.remove(h); }
}
