/*
 * Stand-in for the native client library qany10jni, message side: the data of one message (header,
 * typed properties, text or binary body) and the native methods of JNIMessage, JNITextMessage and
 * JNIBinaryMessage, forwarded here by stubs/native/qany10jni with the calling message first.
 */
package standin.qany;

import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.StatusCodes;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Msg {
    /** 100 ns ticks from 1601 to 1970, the native time base */
    static final long EPOCH = 116444736000000000L;
    /** property type codes as JNIMessage.getProperty reads them */
    static final List<Class<?>> TYPES = List.of(Boolean.class, Byte.class, Short.class, Integer.class,
            Long.class, Float.class, Double.class, String.class);

    final boolean text;
    String id, address, replyTo, inReplyTo;
    int priority = 4;
    long time, expires; // ms since 1970, 0 = none
    boolean redelivered;
    Map<String, Object> props = new LinkedHashMap<>();
    StringBuilder chars = new StringBuilder();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    int pos; // read position in the body
    // kept by the store
    int status = StatusCodes.PENDING;
    long statusTime;
    boolean outgoing;
    Msg entry; // the store's message this copy was handed out from

    Msg(boolean text) {
        this.text = text;
    }

    Msg copy() {
        Msg c = new Msg(text);
        c.id = id; c.address = address; c.replyTo = replyTo; c.inReplyTo = inReplyTo;
        c.priority = priority; c.time = time; c.expires = expires; c.redelivered = redelivered;
        c.props.putAll(props);
        c.chars.append(chars);
        c.bytes.writeBytes(bytes.toByteArray());
        return c;
    }

    static Msg of(Object message) {
        return (Msg)Store.handles.get(Store.handle(Store.MESSAGE, message));
    }

    /** ms since 1970 as local-time ticks (JNIMessage takes the zone offset off again) */
    static long localTicks(long ms) {
        return (ms + TimeZone.getDefault().getOffset(System.currentTimeMillis())) * 10000 + EPOCH;
    }

    static Object get(Map<String, Object> props, String name) throws QAException {
        Object v = props.get(name);
        if (v == null) {
            throw Store.error(QAException.COMMON_INVALID_PROPERTY);
        }
        return v;
    }

    static Number num(Map<String, Object> props, String name) throws QAException {
        Object v = get(props, name);
        try {
            return v instanceof Number ? (Number)v : new BigDecimal(v.toString());
        } catch (NumberFormatException e) {
            throw Store.error(QAException.COMMON_INVALID_PROPERTY);
        }
    }

    static boolean bool(Map<String, Object> props, String name) throws QAException {
        return Boolean.parseBoolean(get(props, name).toString());
    }

    ByteBuffer read(int n) throws QAException {
        if (pos + n > bytes.size()) {
            throw Store.error(QAException.COMMON_UNEXPECTED_EOM_ERROR);
        }
        ByteBuffer b = ByteBuffer.wrap(bytes.toByteArray(), pos, n);
        pos += n;
        return b;
    }

    static void write(Object o, ByteBuffer b) {
        of(o).bytes.write(b.array(), 0, b.position());
    }

    // JNIMessage

    public static void initIDs(Object cls) {
    }

    public static void nativeDelete(Object o) {
        Store.handles.remove(Store.handle(Store.MESSAGE, o));
    }

    public static void clearProperties(Object o) { of(o).props.clear(); }
    public static Object getAddress(Object o) { return of(o).address; }
    public static void setAddress(Object o, String v) { of(o).address = v; }
    public static Object getInReplyToID(Object o) { return of(o).inReplyTo; }
    public static void setInReplyToID(Object o, String v) { of(o).inReplyTo = v; }
    public static Object getReplyToAddress(Object o) { return of(o).replyTo; }
    public static void setReplyToAddress(Object o, String v) { of(o).replyTo = v; }
    public static Object getMessageID(Object o) { return of(o).id; }
    public static int getPriority(Object o) { return of(o).priority; }
    public static void setPriority(Object o, int v) { of(o).priority = v; }
    public static boolean getRedelivered(Object o) { return of(o).redelivered; }
    public static long nativeGetTimestamp(Object o) { return of(o).time * 10000 + EPOCH; }

    public static long nativeGetExpiration(Object o) {
        long t = of(o).expires;
        return t == 0 ? 0 : localTicks(t);
    }

    public static boolean getBooleanProperty(Object o, String k) throws QAException { return bool(of(o).props, k); }
    public static byte getByteProperty(Object o, String k) throws QAException { return num(of(o).props, k).byteValue(); }
    public static short getShortProperty(Object o, String k) throws QAException { return num(of(o).props, k).shortValue(); }
    public static int getIntProperty(Object o, String k) throws QAException { return num(of(o).props, k).intValue(); }
    public static long getLongProperty(Object o, String k) throws QAException { return num(of(o).props, k).longValue(); }
    public static float getFloatProperty(Object o, String k) throws QAException { return num(of(o).props, k).floatValue(); }
    public static double getDoubleProperty(Object o, String k) throws QAException { return num(of(o).props, k).doubleValue(); }

    /** up to n characters of the value from offset; "" past its end, null without a value */
    public static Object nativeGetStringProperty(Object o, String k, int offset, int n) {
        Object v = of(o).props.get(k);
        if (v == null) {
            return null;
        }
        String s = v.toString();
        return s.substring(Math.min(offset, s.length()), Math.min(s.length(), offset + n));
    }

    public static void setBooleanProperty(Object o, String k, boolean v) { of(o).props.put(k, v); }
    public static void setByteProperty(Object o, String k, byte v) { of(o).props.put(k, v); }
    public static void setShortProperty(Object o, String k, short v) { of(o).props.put(k, v); }
    public static void setIntProperty(Object o, String k, int v) { of(o).props.put(k, v); }
    public static void setLongProperty(Object o, String k, long v) { of(o).props.put(k, v); }
    public static void setFloatProperty(Object o, String k, float v) { of(o).props.put(k, v); }
    public static void setDoubleProperty(Object o, String k, double v) { of(o).props.put(k, v); }
    public static void setStringProperty(Object o, String k, String v) { of(o).props.put(k, v); }

    public static boolean propertyExists(Object o, String k) { return of(o).props.containsKey(k); }

    public static short getPropertyType(Object o, String k) {
        Object v = of(o).props.get(k);
        return (short)(v == null ? -1 : TYPES.indexOf(v.getClass()));
    }

    public static long beginEnumPropertyNames(Object o) { return Store.enumerate(of(o).props.keySet()); }
    public static Object nextPropertyName(Object o, long h) { return Store.next(h); }
    public static void endEnumPropertyNames(Object o, long h) { Store.handles.remove(h); }

    // JNITextMessage and JNIBinaryMessage

    public static void reset(Object o) { of(o).pos = 0; }

    public static Object getText(Object o) { return of(o).chars.toString(); }
    public static long getTextLength(Object o) { return of(o).chars.length(); }

    public static void setText(Object o, String v) {
        Msg m = of(o);
        m.chars.setLength(0);
        m.chars.append(v);
        m.pos = 0;
    }

    public static void writeText(Object o, String v, int offset, int length) {
        of(o).chars.append(v, offset, offset + length);
    }

    /** the next characters (at most length), null at the end of the text */
    public static Object readText(Object o, int length) {
        Msg m = of(o);
        if (m.pos >= m.chars.length()) {
            return null;
        }
        String s = m.chars.substring(m.pos, Math.min(m.chars.length(), m.pos + length));
        m.pos += s.length();
        return s;
    }

    public static long getBodyLength(Object o) { return of(o).bytes.size(); }

    /** the count of bytes read, -1 at the end of the body */
    public static int readBinary(Object o, byte[] buf, int length) {
        Msg m = of(o);
        if (m.pos >= m.bytes.size()) {
            return -1;
        }
        int n = Math.min(length, m.bytes.size() - m.pos);
        System.arraycopy(m.bytes.toByteArray(), m.pos, buf, 0, n);
        m.pos += n;
        return n;
    }

    public static boolean readBoolean(Object o) throws QAException { return of(o).read(1).get() != 0; }
    public static byte readByte(Object o) throws QAException { return of(o).read(1).get(); }
    public static char readChar(Object o) throws QAException { return of(o).read(2).getChar(); }
    public static short readShort(Object o) throws QAException { return of(o).read(2).getShort(); }
    public static int readInt(Object o) throws QAException { return of(o).read(4).getInt(); }
    public static long readLong(Object o) throws QAException { return of(o).read(8).getLong(); }
    public static float readFloat(Object o) throws QAException { return of(o).read(4).getFloat(); }
    public static double readDouble(Object o) throws QAException { return of(o).read(8).getDouble(); }

    /** a string is its UTF-8 length (int) and bytes; null when it is longer than maxSize */
    public static Object readString(Object o, int maxSize) throws QAException {
        Msg m = of(o);
        int length = m.read(4).getInt();
        if (length > maxSize) {
            m.pos -= 4;
            return null;
        }
        ByteBuffer b = m.read(length);
        return new String(b.array(), b.position(), length, StandardCharsets.UTF_8);
    }

    public static void writeBinary(Object o, byte[] buf, int offset, int length) { of(o).bytes.write(buf, offset, length); }
    public static void writeBoolean(Object o, boolean v) { write(o, ByteBuffer.allocate(1).put((byte)(v ? 1 : 0))); }
    public static void writeByte(Object o, byte v) { write(o, ByteBuffer.allocate(1).put(v)); }
    public static void writeChar(Object o, char v) { write(o, ByteBuffer.allocate(2).putChar(v)); }
    public static void writeShort(Object o, short v) { write(o, ByteBuffer.allocate(2).putShort(v)); }
    public static void writeInt(Object o, int v) { write(o, ByteBuffer.allocate(4).putInt(v)); }
    public static void writeLong(Object o, long v) { write(o, ByteBuffer.allocate(8).putLong(v)); }
    public static void writeFloat(Object o, float v) { write(o, ByteBuffer.allocate(4).putFloat(v)); }
    public static void writeDouble(Object o, double v) { write(o, ByteBuffer.allocate(8).putDouble(v)); }

    public static void writeString(Object o, String v) {
        byte[] b = v.getBytes(StandardCharsets.UTF_8);
        writeInt(o, b.length);
        of(o).bytes.writeBytes(b);
    }
}
