/*
 * Stand-in for the sync server: its monitor stream, as welredex.ml.monitor.MLMonitorStream reads it. Each
 * client that polls gets a header, then the events of the synchronizations the server runs and a sample of
 * its measures each second. Integers are varints (7 bits a byte, low bits first), strings a varint length and
 * UTF-8, timestamps minutes since day 0 (of a calendar starting in March) and microseconds of the minute.
 */
package standin.syncserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

class MonitorStream {
    static final int SYNC_REQUEST = 1, AUTHENTICATE_USER = 2, BEGIN_SYNCHRONIZATION = 3, UPLOAD = 4,
        PREPARE_FOR_DOWNLOAD = 5, DOWNLOAD = 6, END_SYNCHRONIZATION = 7, SYNCHRONIZATION_COMPLETED = 8, SAMPLE = 16;
    private static final int VERSION = 21;
    private static final String[] SAMPLE_PROPERTIES = {"Active synchronizations", "Connections", "Used memory (KB)"};

    private final SyncServer server;
    private final long startTime = System.currentTimeMillis();
    private final Map<Object, ByteArrayOutputStream> streams = new HashMap<>();

    MonitorStream(SyncServer server) {
        this.server = server;
    }

    void startSampling() {
        new Timer("monitor samples", true).scheduleAtFixedRate(new TimerTask() {
            public void run() {
                Runtime r = Runtime.getRuntime();
                event(SAMPLE, server.activeSyncs.get(), server.clients.get(), (r.totalMemory() - r.freeMemory()) / 1024);
            }
        }, 1000, 1000);
    }

    /** Takes up to max bytes of the client's stream, which starts with the header at its first poll. */
    synchronized byte[] poll(Object client, int max) {
        ByteArrayOutputStream s = streams.get(client);
        if (s == null) {
            streams.put(client, s = header());
        }
        byte[] all = s.toByteArray();
        int n = Math.min(all.length, max);
        s.reset();
        s.write(all, n, all.length - n);
        return Arrays.copyOf(all, n);
    }

    /** Ends every client's stream with the shutdown event (0) and gives the clients 3 s to poll it. */
    void shutdown() {
        synchronized (this) {
            streams.values().forEach(s -> s.write(0));
        }
        for (int i = 0; i < 30 && pending(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private synchronized boolean pending() {
        return streams.values().stream().anyMatch(s -> s.size() > 0);
    }

    synchronized void remove(Object client) {
        streams.remove(client);
    }

    /** Appends an event (code, timestamp, values: numbers, int arrays, strings) to every client's stream. */
    synchronized void event(int code, Object... values) {
        ByteArrayOutputStream e = new ByteArrayOutputStream();
        e.write(code);
        timestamp(e, System.currentTimeMillis());
        for (Object v : values) {
            if (v instanceof String) {
                string(e, (String) v);
            } else if (v instanceof int[]) {
                for (int i : (int[]) v) {
                    varint(e, i);
                }
            } else {
                varint(e, ((Number) v).longValue());
            }
        }
        for (ByteArrayOutputStream s : streams.values()) {
            s.write(e.toByteArray(), 0, e.size());
        }
    }

    private ByteArrayOutputStream header() {
        ByteArrayOutputStream h = new ByteArrayOutputStream();
        varint(h, VERSION);
        timestamp(h, startTime);
        for (int v : new int[] {10, 0, 0, 0}) { // server version
            varint(h, v);
        }
        string(h, Locale.getDefault().getLanguage());
        varint(h, 1); // property set
        varint(h, SAMPLE_PROPERTIES.length);
        for (int i = 0; i < SAMPLE_PROPERTIES.length; i++) {
            varint(h, i);
            string(h, SAMPLE_PROPERTIES[i]);
            varint(h, 0); // no maximum
            varint(h, 1); // visible
        }
        return h;
    }

    private static void varint(ByteArrayOutputStream o, long v) {
        for (; v >= 0x80; v >>>= 7) {
            o.write((int) (v & 0x7f) | 0x80);
        }
        o.write((int) v);
    }

    private static void string(ByteArrayOutputStream o, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        varint(o, b.length);
        o.write(b, 0, b.length);
    }

    private static void timestamp(ByteArrayOutputStream o, long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1;
        if (month > 2) {
            month -= 3;
        } else {
            month += 9;
            year--;
        }
        long days = (year / 100 * 146097L >> 2) + ((year % 100) * 1461L >> 2) + (month * 153 + 2) / 5
            + c.get(Calendar.DAY_OF_MONTH);
        varint(o, days * 1440 + c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
        varint(o, c.get(Calendar.SECOND) * 1000000L + c.get(Calendar.MILLISECOND) * 1000L);
    }
}
