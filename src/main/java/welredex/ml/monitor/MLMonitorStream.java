/*
 * Parses a binary monitor stream into an MLStatus and writes a captured stream back out. read
 * wraps the input in a StreamSaver, checks the header with readHeader, then calls readEvent in
 * batches of 100. readEvent sends each event code to the stage, sample, sample-property or
 * table-statistics reader, and these pull variable-length integers, timestamps and length-prefixed
 * UTF-8 strings through the nested Decoder. Sessions are found by sync ID in the status.
 * _prevSample links each sample interval to the one before it, so read clears it for every new
 * stream. write succeeds only for statuses whose save info holds the StreamSaver created by read.
 */
package welredex.ml.monitor;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MLMonitorStream implements MLStatusFormat {
    protected static final int MSVER_FIRST_VERSION = 10;
    protected static final int MSVER_USER_AND_VERSION_EARLIER = 11;
    /**
     * readHeader accepts only this exact value, 21, and rejects streams of either earlier listed
     * version.
     */
    protected static final int MSVER_CURRENT_VERSION = MSVER_USER_AND_VERSION_EARLIER + 10;

    /**
     * Event codes are the first byte of each event. readEvent treats codes 1 to 8 as session
     * stages, 16 and 17 as samples, and 64 and above as table statistics, while 0 ends the stream
     * normally.
     */
    protected static final int MLE_SHUTTING_DOWN = 0;
    protected static final int MLE_SYNC_REQUEST = 1;
    protected static final int MLE_AUTHENTICATE_USER = 2;
    protected static final int MLE_BEGIN_SYNCHRONIZATION = 3;
    protected static final int MLE_UPLOAD = 4;
    protected static final int MLE_PREPARE_FOR_DOWNLOAD = 5;
    protected static final int MLE_DOWNLOAD = 6;
    protected static final int MLE_END_SYNCHRONIZATION = 7;
    protected static final int MLE_SYNCHRONIZATION_COMPLETED = 8;
    protected static final int MLE_SAMPLE = 16;
    protected static final int MLE_NEW_SAMPLE_PROPERTY = 17;
    /**
     * readEvent has no branch for codes 32 to 34, so meeting one ends the read the same way an
     * unknown code does.
     */
    protected static final int MLE_NEW_USER = 32;
    protected static final int MLE_NEW_VERSION = 33;
    protected static final int MLE_NEW_TABLE = 34;
    protected static final int MLE_UPLOAD_STATS = 64;
    protected static final int MLE_DOWNLOAD_STATS = 65;
    protected static final int MLE_SYNC_STATS = 66;

    protected static final int MLEAS_READ_ERROR = -3;
    protected static final int MLEAS_IO_ERROR = -2;
    protected static final int MLEAS_PROTOCOL_ERROR = -1;
    protected static final int MLEAS_VALID = 1000;
    protected static final int MLEAS_VALID_PASSWORD_EXPIRES_SOON = 2000;
    protected static final int MLEAS_VALID_USERID_PASSWORD_EXPIRED = 3000;
    protected static final int MLEAS_INVALID_USERID_OR_PASSWORD = 4000;
    protected static final int MLEAS_USERID_ALREADY_IN_USE = 5000;

    /**
     * Header version, set by readHeader on every read, even when the header is then rejected.
     */
    protected int _version;

    protected Resources _resources;

    protected static HashMap<Integer, String> _eventNames = null;

    /**
     * Last sample interval built by readSampleEvent. The next interval is chained to it, and read
     * clears it so a new stream does not continue the old chain.
     */
    protected SampleInterval _prevSample = null;

    MLMonitorStream() {
        _resources = Resources.getResources("GeneralResources");
    }

    public void read(InputStream is, MLStatusFormatListener listener) {
        MLStatus status;
        Decoder decoder;
        // Only file streams report progress and get validated, since available() on them gives the
        // bytes still left to read.
        boolean isFile = is instanceof FileInputStream;
        int events;
        float totalBytes;

        try {
            // Captured once as the denominator for progress. If available() fails,
            // Integer.MAX_VALUE keeps the fraction near zero instead of dividing by an unknown
            // size.
            totalBytes = is.available();
        } catch (IOException e) {
            totalBytes = Integer.MAX_VALUE;
        }
        try {
            // The decoder reads through the saver, and the same saver goes into the status's save
            // info so write can later send the stream out again.
            StreamSaver saver = new StreamSaver(is);
            status = new MLStatus(new MLMonitorStreamSaveInfo(saver));
            decoder = new Decoder(saver, status);
            _prevSample = null;
            // A rejected header fails with a file or live-stream message, and statusStarted is
            // never called.
            if (!readHeader(decoder, status)) {
                if (isFile) {
                    listener.statusFailed(_resources.getMLString("59"));
                } else {
                    listener.statusFailed(_resources.getMLString("58"));
                }
                return;
            }
            status.setChanging(true);
            listener.statusStarted(status);
            while (true) {
                if (isFile) {
                    // This is the fraction read so far: 1000 total bytes with 250 still available
                    // gives 0.75. A false return from the listener cancels with a null message.
                    float currentBytes = totalBytes - is.available();
                    if (!listener.setProgress((currentBytes / totalBytes))) {
                        listener.statusFailed(null);
                        return;
                    }
                }
                // Progress is checked once per 100 events, so a cancel takes effect only between
                // batches.
                for (events = 100; events > 0; events--) {
                    // readEvent returns false on shutdown, on end of stream or on an unrecognised
                    // code, and each of these completes the status rather than failing it.
                    if (!readEvent(decoder, status)) {
                        status.setChanging(false);
                        if (isFile) {
                            status.validate();
                        }
                        listener.statusCompleted(status);
                        return;
                    }
                }
            }
        } catch (IOException e) {
            // An end of stream inside the header, or any other I/O error, reaches here. During
            // events, readEvent turns EOFException into a normal finish.
            if (isFile) {
                listener.statusFailed(_resources.getFormattedString("34",
                    e.toString() + ": " + e.getMessage()));
            } else {
                listener.statusFailed(_resources.getFormattedString("35",
                    e.toString() + ": " + e.getMessage()));
            }
        }
    }


    /**
     * Replays the bytes kept by the StreamSaver into os. statusStarted is called first, then
     * exactly one of statusCompleted or statusFailed.
     */
    public void write(OutputStream os, MLStatus status, MLStatusFormatListener listener) {
        MLStatusSaveInfo saveInfo;

        listener.statusStarted(status);

        saveInfo = status.getSaveInfo();

        // Only statuses built by read carry this save info type. Any other save info gets the
        // failure message at once.
        if (saveInfo instanceof MLMonitorStreamSaveInfo) {
            try {
                ((MLMonitorStreamSaveInfo) saveInfo).getSaver().write(os, listener);
            } catch (IOException e) {
                listener.statusFailed(_resources.getMLString("50"));
                return;
            }
            listener.statusCompleted(status);
        } else {
            listener.statusFailed(_resources.getMLString("52"));
        }
    }


    /**
     * Reads one event code byte and hands the rest of the event to the reader for that code.
     * Returns false to stop reading.
     */
    protected boolean readEvent(Decoder decoder, MLStatus status) throws IOException {
        boolean result = true;
        try {
            // The cast makes the code a signed byte, so a raw value of 128 or more compares as
            // negative and takes the stage branch below.
            byte eventCode = (byte) decoder.readByte();
            if (eventCode == MLE_SHUTTING_DOWN) {
                result = false;
            } else if (eventCode <= MLE_SYNCHRONIZATION_COMPLETED) {
                readStageEvent(eventCode, decoder, status);
            } else if (eventCode >= MLE_UPLOAD_STATS) {
                readTableStats(eventCode, decoder, status);
            } else if (eventCode == MLE_NEW_SAMPLE_PROPERTY) {
                // event is new sample property info
                readSamplePropertyEvent(eventCode, decoder, status);
            } else if (eventCode == MLE_SAMPLE) {
                readSampleEvent(eventCode, decoder, status);
            } else {
                result = false;
            }
        } catch (EOFException e) {
            // Running out of data at an event boundary or inside an event ends the read as a
            // normal completion.
            result = false;
        }
        return result;
    }

    //******************************************************************************

    protected void applySampleEvent(long timestamp, int syncID, MLStatus status) {
        // Unknown or inactive sync IDs are ignored. Otherwise the session's state is set from the
        // timestamp.
        SyncSession session = status.getActiveSyncSession(syncID);

        if (session != null) {
            session.setState(timestamp);
        }
    }


    protected void applyStageEvent(byte eventCode, long timestamp, int syncID, Decoder decoder,
                                   MLStatus status) throws EOFException, IOException {
        // A null session means the sync ID is unknown or no longer active. In that case only
        // MLE_SYNC_REQUEST, which creates the session, is applied.
        SyncSession session = status.getActiveSyncSession(syncID);
        /*
            Note: this method assumes that a MLE_SYNC_REQUEST event has been
            received only the first time a particular syncID has been seen. If, however,
            synchronization sessions are moved from "active" to "completed" at the monitor
            stream level then a MLE_SYNC_REQUEST event must be honored for every call to
            status.addSyncSession().
        */
        if (session != null || eventCode == MLE_SYNC_REQUEST) {
            // Each stage records the end time of the phase that just finished. Phases are indexed
            // 0 to 5, from connection through download commit.
            switch (eventCode) {
                case MLE_SYNC_REQUEST:
                    session = new SyncSession(status, syncID);
                    session.setStartTime(timestamp);
                            /* NOTE: The order of calls to Status.addSyncSession() and
                            Status.syncSessionEnded() should not be changed. */
                    status.addSyncSession(syncID, session);
                    break;
                case MLE_AUTHENTICATE_USER:
                    // The payload holds two strings, the client first and then the version.
                    session.setClient(decoder.decodeString());
                    session.setVersion(decoder.decodeString());
                    // phase 0: connection
                    session.setPhaseEndTime(0, timestamp);
                    break;
                case MLE_BEGIN_SYNCHRONIZATION:
                    // phase 1: session initialization
                    session.setPhaseEndTime(1, timestamp);
                    break;
                case MLE_UPLOAD:
                    // phase 2: upload
                    session.setPhaseEndTime(2, timestamp);
                    break;
                case MLE_PREPARE_FOR_DOWNLOAD:
                    // The upload statistics come before the phase end in the stream, so they must
                    // be read first.
                    readUploadStats(decoder, session);
                    // phase 3: upload commit
                    session.setPhaseEndTime(3, timestamp);
                    break;
                case MLE_DOWNLOAD:
                    // phase 4: download
                    session.setPhaseEndTime(4, timestamp);
                    break;
                case MLE_END_SYNCHRONIZATION:
                    readDownloadStats(decoder, session);
                    // phase 5: download commit
                    session.setPhaseEndTime(5, timestamp);
                    break;
                case MLE_SYNCHRONIZATION_COMPLETED:
                    // The payload is the sync statistics followed by a completion flag int. The
                    // session is ended in the status before its final end time is set, and any
                    // non-zero flag marks it complete.
                    readSyncStats(decoder, session);
                    status.syncSessionEnded(syncID);
                    session.setPhaseEndTime(timestamp);
                    session.setCompleteSession(decoder.decodeInt() != 0);
                    break;
            }
        } else {
            // This part should only be entered for events that update fields not in the synchronization monitor information
            switch (eventCode) {
                // Events for an unknown session still have their payload read and dropped, so the
                // next event starts at the right byte. Stages with no payload beyond the timestamp
                // and sync ID need no case here.
                case MLE_AUTHENTICATE_USER:
                    decoder.decodeString();
                    decoder.decodeString();
                    break;
                case MLE_PREPARE_FOR_DOWNLOAD:
                    readUploadStats(decoder, null);
                    break;

                case MLE_END_SYNCHRONIZATION:
                    readDownloadStats(decoder, null);
                    break;
                case MLE_SYNCHRONIZATION_COMPLETED:
                    readSyncStats(decoder, null);
                    decoder.decodeInt();
                    break;
            }
        }
    }

    /**
     * Reads a per-table statistics event in this order: a timestamp that is discarded, the sync
     * ID, a table ID, a table name, then one integer for each statistic in the range chosen by the
     * event code.
     */
    protected void readTableStats(byte eventCode, Decoder decoder, MLStatus status)
            throws EOFException, IOException {
        int begin, end, id;
        SyncSession session;

        decoder.decodeTimestamp();
        // The session may be null when the sync ID is not active. The values below are still read
        // so the stream stays aligned.
        session = status.getActiveSyncSession((int) decoder.decodeInt());
        id = (int) decoder.decodeInt();
        String tableName = decoder.decodeString();
        if (!tableName.equals("")) // an empty name leaves any known name in place
            decoder._tableMap.put(new Integer(id), tableName);
        if (eventCode == MLE_UPLOAD_STATS) {
            begin = Stats.ST_UPLOAD_MIN;
            end = Stats.ST_UPLOAD_MAX;
        } else if (eventCode == MLE_DOWNLOAD_STATS) {
            begin = Stats.ST_DOWNLOAD_MIN;
            end = Stats.ST_DOWNLOAD_MAX;
        } else if (eventCode == MLE_SYNC_STATS) {
            begin = Stats.ST_SYNC_MIN;
            // Sync table statistics stop at ST_SYNC_TABLE_MAX, while readSyncStats goes on to
            // ST_SYNC_CONN_MAX for the session-wide values.
            end = Stats.ST_SYNC_TABLE_MAX;
        } else {
            Dbg.wassert(false);
            begin = end = 0;  // Not reached.
        }
        for (int s = begin; s <= end; s++) {
            int value = (int) decoder.decodeInt();
            if (session != null) {
                session.setTableStat(id, s, value);
            }
        }
    }

    /*
    * Upload Statistics
    */

    protected void readUploadStats(Decoder decoder, SyncSession session)
            throws EOFException, IOException {
        readStats(Stats.ST_UPLOAD_MIN, Stats.ST_UPLOAD_MAX, Stats.ST_UPLOAD_MAX, decoder, session);
    }


    /*
    * Download Statistics
    */

    protected void readDownloadStats(Decoder decoder, SyncSession session)
            throws EOFException, IOException {
        readStats(Stats.ST_DOWNLOAD_MIN, Stats.ST_DOWNLOAD_MAX, Stats.ST_DOWNLOAD_MAX, decoder, session);
    }

    /*
    * Synchronization Info
    */

    protected void readSyncStats(Decoder decoder, SyncSession session)
            throws EOFException, IOException {
        readStats(Stats.ST_SYNC_MIN, Stats.ST_SYNC_TABLE_MAX, Stats.ST_SYNC_CONN_MAX, decoder, session);
    }

    /**
     * Reads one integer per statistic from minStat through lastStat inclusive. Each is stored as a
     * session statistic, or dropped when session is null, so the payload is consumed either way.
     */
    protected void readStats(int minStat, int firstStat, int lastStat, Decoder decoder,
                             SyncSession session) throws EOFException, IOException {
        int statID = minStat;

        while (statID <= lastStat) {
            int value = (int) decoder.decodeInt();
            if (session != null) {
                session.setConnStat(statID, value);
            }
            statID += 1;
        }
    }


    protected void readSampleEvent(byte eventCode, Decoder decoder, MLStatus status)
            throws EOFException, IOException {
        long timestamp;

        timestamp = decoder.decodeTimestamp();
        // The number of values follows the current property count, so a property added by an
        // MLE_NEW_SAMPLE_PROPERTY event lengthens every later sample.
        int values[] = new int[SamplePropertyInfo.getInfo().getNumProperties()];
        for (int i = 0; i < values.length; i++) {
            values[i] = (int) decoder.decodeInt();
            // Each value is passed with its index to checkPropertyMax before the interval is
            // built.
            SamplePropertyInfo.getInfo().checkPropertyMax(i, values[i]);
        }
        SampleInterval interval;
        // The first sample of a stream spans from the status start time. Each later one is built
        // from the previous interval.
        if (_prevSample != null) {
            interval = new SampleInterval(timestamp, values, _prevSample);
        } else {
            interval = new SampleInterval(status.getStartTime(), timestamp, values);
        }
        status.addSampleInterval(interval);

        _prevSample = interval;
    }

    protected void readStageEvent(byte eventCode, Decoder decoder, MLStatus status)
            throws EOFException, IOException {
        // Java evaluates arguments from left to right, so the timestamp is read before the sync
        // ID, which matches their order in the stream.
        applyStageEvent(eventCode, decoder.decodeTimestamp(), (int) decoder.decodeInt(), decoder, status);
    }

    protected boolean readHeader(Decoder decoder, MLStatus status) throws IOException {
        int major, minor, release, build;

        // The version is the first integer of the stream. Any value other than
        // MSVER_CURRENT_VERSION rejects the stream before anything else is read.
        _version = (int) decoder.decodeInt();
        if (_version != MSVER_CURRENT_VERSION) {
            return false;
        }
        /* read the start time */
        status.setStartTime(decoder.decodeTimestamp());

        major = (int) decoder.decodeInt();
        minor = (int) decoder.decodeInt();
        release = (int) decoder.decodeInt();
        build = (int) decoder.decodeInt();
        status.setServerVersion(major + "." + minor + "." + release + "." + build);
        Locale serverLocale = new Locale(decoder.decodeString());
        // The server's language code is shown as a language name in the main frame's locale.
        status.setServerLanguage(serverLocale.getDisplayLanguage(MainWindow.getFrame().getLocale()));
        int id = (int) decoder.decodeInt();
        long rawNumProperties = decoder.decodeInt();
        // The property count arrives as a long. A value outside the int range rejects the header
        // instead of being truncated.
        if (rawNumProperties < 0 || rawNumProperties > Integer.MAX_VALUE) {
            return false;
        }
        int numProperties = (int) rawNumProperties;
        List<SamplePropertyInfo.SampleProperty> propList = new ArrayList<>();
        // Each property record holds an ID, a name, a has-max flag where only 1 means true, the
        // max when that flag is set, and a visible-by-default flag.
        for (int i = 0; i < numProperties; i++) {
            SamplePropertyInfo.SampleProperty prop = new SamplePropertyInfo.SampleProperty();
            prop.id = (int) decoder.decodeInt();
            prop.name = decoder.decodeString();
            prop.hasMax = decoder.decodeInt() == 1;
            if (prop.hasMax) {
                prop.max = (int) decoder.decodeInt();
            }
            prop.isVisibleByDefault = decoder.decodeInt() == 1;
            propList.add(prop);
        }
        SamplePropertyInfo.SampleProperty props[] =
            propList.toArray(new SamplePropertyInfo.SampleProperty[0]);
        // The property set goes to the shared SamplePropertyInfo under the ID read earlier.
        // SampleInterval.resetIds is then called once for each accepted header.
        SamplePropertyInfo.getInfo().setPropInfo(id, props);
        SampleInterval.resetIds();

        return true;
    }

    /**
     * Uses the same record layout as a header property, preceded by a timestamp. The property is
     * added to the shared property info, so every later sample carries one more value.
     */
    void readSamplePropertyEvent(byte eventCode, Decoder decoder, MLStatus status)
            throws EOFException, IOException {
        SamplePropertyInfo.SampleProperty prop = new SamplePropertyInfo.SampleProperty();
        // the timestamp is read but not used
        decoder.decodeTimestamp();
        prop.id = (int) decoder.decodeInt();
        prop.name = decoder.decodeString();
        prop.hasMax = decoder.decodeInt() == 1;
        if (prop.hasMax) {
            prop.max = (int) decoder.decodeInt();
        }
        prop.isVisibleByDefault = decoder.decodeInt() == 1;
        SamplePropertyInfo.getInfo().addProperty(prop);
    }

    /**
     * Decodes a little-endian base-128 integer. Each byte gives its low 7 bits, and a set high bit
     * means another byte follows. For bytes 0x96 0x01, the first gives 22 and signals more, and
     * the second adds 1 shifted by 7, making 150. End of stream at any byte throws EOFException.
     */
    public static long decodeInt(InputStream is) throws EOFException, IOException {
        byte value;
        int i = 0;
        long result = 0;

        for (; ;) {
            int byteRead = is.read();
            if (byteRead == -1) {
                throw new EOFException();
            }
            value = (byte) byteRead;
            byte shortVal = (byte) (0x007F & value);
            if (0 == i) {
                result = shortVal;
            } else {
                // Bits from each later byte land 7 places higher than those of the byte before.
                result += (long) shortVal << i;
            }
            // bit 8 (the high one) is the continuation bit
            if (value != shortVal) {
                // value differs from shortVal only when the high bit was set.
                i += 7;
            } else {
                break;
            }
        }
        return result;
    }

    //////////////////////////////////////////////////////////////////////////////
    //    INNER CLASSES

    /** Helper class for decoding ML Monitor event data */
    protected static class Decoder {

        protected InputStream _is;
        /**
         * Table names by table ID. The map is synchronized and shared with the status through
         * setTableNameMap, so the status sees names as they are read.
         */
        protected Map<Integer, String> _tableMap;
        /**
         * Both buffers always have length _bufSize, and they only ever grow.
         */
        protected byte _byteBuf[];
        protected char _charBuf[];
        protected int _bufSize;

        Decoder(InputStream is, MLStatus status) {
            _is = is;
            _tableMap = Collections.synchronizedMap(new HashMap<>());
            status.setTableNameMap(_tableMap);
            _bufSize = 0; // this simplifies checking for the buffers being allocated
            growBufs(128); // initial buffer size
        }

        /**
         * Grows both buffers to newSize when it is larger. The byte contents are copied because
         * decodeString grows the buffer partway through filling it. The char buffer is filled only
         * after all bytes are in, so it needs no copy.
         */
        protected void growBufs(int newSize) {
            if (newSize > _bufSize) { // growing, only
                _byteBuf = (_byteBuf == null) ? new byte[newSize] : Arrays.copyOf(_byteBuf, newSize);
                _charBuf = new char[newSize];
                _bufSize = newSize;
            }
        }

        public int readByte() throws EOFException, IOException {
            int byteRead = _is.read();
            if (byteRead == -1) {
                throw new EOFException();
            }
            return byteRead;
        }


        /**
         * Fills buf with exactly len bytes, looping over short reads, or throws EOFException.
         */
        protected void read(byte[] buf, int len) throws EOFException, IOException {
            // a stream may deliver fewer bytes per call than requested
            int total = 0;
            while (total < len) {
                int count = _is.read(buf, total, len - total);
                if (count == -1) {
                    throw new EOFException();
                }
                total += count;
            }
        }


        public long decodeInt() throws EOFException, IOException {
            return MLMonitorStream.decodeInt(_is);
        }


        /**
         * A timestamp is two integers, a date and then a time, turned into Java milliseconds
         * through DateTime.
         */
        public long decodeTimestamp() throws EOFException, IOException {
            long date, time;

            date = decodeInt();
            time = decodeInt();
            return new DateTime((int) date, (int) time).dateTimeToJavaDate().getTime();
        }

        protected String decodeString() throws EOFException, IOException {
            int len, byteIndex, charIndex;

            // read the count of bytes to read from the stream
            long rawLen = decodeInt();
            // Lengths outside the int range are refused with an IOException before any buffer is
            // sized.
            if (rawLen < 0 || rawLen > Integer.MAX_VALUE) {
                throw new IOException("Invalid string length: " + rawLen);
            }
            len = (int) rawLen;
            if (len == 0) {
                return "";
            }
            // read the UTF8 string from the stream into _byteBuf, growing the
            // buffers for the incoming bytes and decoded characters as data arrives
            int filled = 0;
            // The buffers double as bytes arrive, capped at len. With len 300 and 128-byte
            // buffers, reads fill 128 bytes, the buffers grow to 256, then to 300.
            while (filled < len) {
                if (filled >= _bufSize) {
                    growBufs((int) Math.min((long) len, 2L * _bufSize));
                }
                int count = _is.read(_byteBuf, filled, Math.min(len, _bufSize) - filled);
                if (count == -1) {
                    throw new EOFException();
                }
                filled += count;
            }
            byteIndex = charIndex = 0;
            while (byteIndex < len) {
                // decode the UTF8 string into _charBuf
                _charBuf[charIndex] = UTF8Support.Utf8Decode(_byteBuf, byteIndex);
                byteIndex += UTF8Support.Utf8Size(_charBuf[charIndex++]);
            }
            // convert the decoded characters into a String
            return new String(_charBuf, 0, charIndex);
        }
    }
}
