package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/* Main status recording class. */
public class MLStatus implements SamplePropertiesListener {
    static public final int DEFAULT_MAX_SYNCS = 100000;
    static public final long DEFAULT_MAX_SAMPLE_TIME = 1000L * 60 * 60 * 24 * 7; //7 days

    protected List<SyncSession> _sessions; //can become a large number
    protected List<SampleInterval> _samples; //can become a large number

    /* Sync sessions currently in progress, keyed by sync id. */
    protected Map<Integer, SyncSession> _activeSyncs;
    protected long[] _sampleTotals;
    protected int _numSamples;
    protected long _firstStart;
    protected long _lastEnd;

    /* The shortest single sync session info. */
    protected long _shortestSyncDuration;
    /* The longest single sync session info. */
    protected long _longestSyncDuration;
    protected String _name;

    protected String _serverVersion;
    protected String _serverLang;

    /** The listener notified of status changes. */
    protected MLStatusListener _listener;

    protected boolean _changing;
    /** Whether the status has been saved yet. */
    protected boolean _saved;

    protected MLStatusSaveInfo _saveInfo;

    protected Map _tableNameMap;


    private int _maxSyncs; // maximum number of SyncSessions to keep
    private long _maxSampleRange; // maximum number of ms that we should keep SampleIntervals over
    private boolean _replaceOld; // true = keep replacing oldest, false = stop adding after full
    private int _nextToReplace; // index into SyncSessions of the SyncSession to replace
    private int _totalReplaced; // number of SyncSessions that have been replaced
    private int _nextSyncId;
    private JFrame _modifiedFrame;

    MLStatus() {
        this(new MLStatusSaveInfo());
        SamplePropertyInfo.getInfo().addPropertiesListener(this);
    }

    MLStatus(MLStatusSaveInfo saveInfo) {
        _saveInfo = saveInfo;
        _saveInfo.setStatus(this);

        _listener = null;
        _firstStart = Long.MAX_VALUE;
        _lastEnd = 0;

        _shortestSyncDuration = 1000L;
        _longestSyncDuration = 10000L;

        _sessions = Collections.synchronizedList(new ArrayList<SyncSession>());
        _samples = Collections.synchronizedList(new LinkedList<SampleInterval>());

        _activeSyncs = new HashMap<Integer, SyncSession>();

        _changing = false;
        _saved = true;
        _name = "";

        updateReplacementPolicy();

        _nextToReplace = 0;
        _nextSyncId = 1;
        _sampleTotals = null;
        _numSamples = 0;
        _serverVersion = "";
        _serverLang = "";

        SamplePropertyInfo.getInfo().addPropertiesListener(this);
    }

    void fini() {
        SamplePropertyInfo.getInfo().removePropertiesListener(this);
    }

    public void updateReplacementPolicy() {
        _maxSyncs = MLMonitor.settings.getIntProperty("MaxSyncs", DEFAULT_MAX_SYNCS);
        _replaceOld = MLMonitor.settings.getBoolProperty("ReplaceOld", true);
        if (_maxSyncs < _sessions.size()) {
            _maxSyncs = _sessions.size();
        }

        _maxSampleRange = MLMonitor.settings.getLongProperty("MaxSampleTime", DEFAULT_MAX_SAMPLE_TIME);
        if (_samples.size() > 0) {
            long firstTime = _samples.get(0).getEndTime();
            long lastTime = _samples.get(_samples.size() - 1).getEndTime();
            if (_maxSampleRange < lastTime - firstTime) {
                _maxSampleRange = lastTime - firstTime;
            }
        }
    }

    public int getTotalReplaced() {
        return _totalReplaced;
    }

    public void validate() {
        boolean adjustFirstStart = (_firstStart == Long.MAX_VALUE);

        if (_sessions.size() > 0) {
            for (int i = 0; i < _sessions.size(); i++) {

                SyncSession session = _sessions.get(i);
                WatchManager.instance.updateSyncSession(session);

                if (adjustFirstStart && session.getStartTime() < _firstStart)
                    _firstStart = session.getStartTime();

                if (session.getEndTime() > _lastEnd)
                    _lastEnd = session.getEndTime();

                long duration = session.getDuration();
                if (duration < _shortestSyncDuration)
                    _shortestSyncDuration = duration;

                if (duration > _longestSyncDuration)
                    _longestSyncDuration = duration;
            }
        } else {
            _firstStart = System.currentTimeMillis();
            _lastEnd = _firstStart + 1000;

            _shortestSyncDuration = 1000L;
            _longestSyncDuration = 100000L;
        }

        if (_samples.size() > 0) {
            if (_sessions.size() == 0)
                _firstStart = _samples.get(0).getStartTime();

            _lastEnd = _samples.get(_samples.size() - 1).getEndTime();
            long sampleDuration = _lastEnd - _firstStart;
            if (_longestSyncDuration > sampleDuration)
                _longestSyncDuration = sampleDuration;
        }
    }

    List getSyncSessions() {
        return _sessions;
    }

    List<SampleInterval> getSampleIntervals() {
        return _samples;
    }

    public void addListener(MLStatusListener lsnr) {
        _listener = lsnr;
    }

    int getSyncSessionCount() {
        return _sessions.size();
    }

    int getSampleIntervalCount() {
        return _samples.size();
    }

    int getReplacedCount() {
        return _totalReplaced;
    }
    /* Total number of milliseconds this section of the status
     * represents.
     */
    long getDuration() {
        return _lastEnd - _firstStart;
    }

    /* Get the start time of the first synchronization.  As more
     * synchronizations are read in this may change to an earlier
     * time.
     */
    long getStartTime() {
        return _firstStart;
    }

    void setStartTime(long newStartTime) {
        _firstStart = newStartTime;
        if (_lastEnd < _firstStart)
            _lastEnd = _firstStart + 1;
    }

    /* Get the end time of the last synchronization.  As more
     * synchronizations are read in this may change to a later time.
     */
    long getEndTime() {
        return _lastEnd;
    }

    void setEndTime(long newEndTime) {
        _lastEnd = newEndTime;
    }

    /* Duration of the shortest synchronization in milliseconds. */
    long getShortestSyncDuration() {
        return _shortestSyncDuration;
    }

    /* Duration of the longest synchronization in milliseconds. */
    long getLongestSyncDuration() {
        return _longestSyncDuration;
    }

    String getName() {
        return _name;
    }

    synchronized int getNextSyncId() {
        int nextSyncId = _nextSyncId;
        _nextSyncId++;
        return nextSyncId;
    }

    /* Set the status's name. */
    public void setName(String name) {
        _name = name;
    }

    String getTableName(int tableId) {
        return (String) _tableNameMap.get(new Integer(tableId));
    }

    void setTableNameMap(Map m) {
        _tableNameMap = m;
    }

    /**
     * Indicates whether this status object is still changing. This
     * can be used by listeners to detect when they've caught up with
     * the writers.
     */
    public boolean isChanging() {
        return _changing;
    }

    public void setChanging(boolean changing) {
        _changing = changing;
    }

    /**
     * Indicates whether the status has been saved since it changed
     * last.
     */
    public boolean isSaved() {
        return _saved;
    }

    public void setSaved(boolean saved) {
        _saved = saved;
        setModified(!_saved);
    }

    protected void fireSampleReceived(long curTime) {
        for (Iterator i = _activeSyncs.values().iterator(); i.hasNext(); ) {
            SyncSession syncStatus = (SyncSession) i.next();
            if (syncStatus != null)
                syncStatus.setState(curTime);
            else
                i.remove();

        }

        if (_listener == null)
            return;

        javax.swing.SwingUtilities.invokeLater(
                new Events.SampleReceivedEvent(_listener, curTime)
        );
    }

    protected void fireNewSyncSession(SyncSession ss) {
        if (_listener == null)
            return;

        javax.swing.SwingUtilities.invokeLater(
                new Events.NewSyncSessionEvent(_listener, ss)
        );
    }

    protected void fireSyncReplaced(SyncSession old, SyncSession newSync) {
        if (_listener == null)
            return;

        javax.swing.SwingUtilities.invokeLater(
                new Events.SyncReplacedEvent(_listener, old, newSync)
        );
    }

    public void addSyncSession(int syncId, SyncSession st) {
        if (_sessions.size() == _maxSyncs) {
            if (_replaceOld) {
                SyncSession old = _sessions.get(_nextToReplace);
                old.fireSyncRemoved();
                _totalReplaced++;

                _sessions.set(_nextToReplace, st);
                _nextToReplace = (_nextToReplace + 1) % _maxSyncs;
                _saved = false;
                setModified(!_saved);

                fireSyncReplaced(old, st);
            }
        } else {
            _sessions.add(st);
            _saved = false;
            setModified(!_saved);

            fireNewSyncSession(st);
        }

        com.sybase.util.Dbg.wassert(!_activeSyncs.containsKey(new Integer(syncId)));

        _activeSyncs.put(new Integer(syncId), st);
    }

    public void addSampleInterval(SampleInterval si) {
        _lastEnd = si.getEndTime();

        if (_samples.size() > 0) {
            SampleInterval firstInterval = _samples.get(0);
            while (si.getEndTime() - firstInterval.getEndTime() > _maxSampleRange) {
                firstInterval.fireSampleRemoved();
                _samples.remove(0);

                if (_samples.size() == 0)
                    break;

                firstInterval = _samples.get(0);
            }
        }
        _samples.add(si);
        _saved = false;
        setModified(!_saved);

        ++_numSamples;
        for (int i = 0; i < _sampleTotals.length; ++i) {
            _sampleTotals[i] += si.getStatistic(i);

        }
        fireSampleReceived(_lastEnd);
    }


    public SyncSession getActiveSyncSession(int sessionId) {
        return _activeSyncs.get(new Integer(sessionId));
    }

    public void syncSessionEnded(int sessionId) {
        _activeSyncs.remove(new Integer(sessionId));
    }

    MLStatusSaveInfo getSaveInfo() {
        return _saveInfo;
    }

    void setModifiedFrame(JFrame frame) {
        _modifiedFrame = frame;
        setModified(!_saved);
    }

    void setModified(boolean enable) {
        if (_modifiedFrame != null) {
            _modifiedFrame.getRootPane().putClientProperty("windowModified", enable);
        }
    }

    int getNumSamples() {
        return _numSamples;
    }


    long getSampleTotal(int i) {
        return _sampleTotals != null ? _sampleTotals[i] : 0;
    }

    void setServerVersion(String v) {
        _serverVersion = v;
    }

    String getServerVersion() {
        return _serverVersion;
    }

    void setServerLanguage(String lang) {
        _serverLang = lang;
    }

    String getServerLanguage() {
        return _serverLang;
    }


    public void propertiesChanged() {
        /* We need to alter the size of the _sampleTotals array to account
         * for the new or removed properties.  We want to save the old values
         * still where they should be and add zeroes to the new categories. */
        SamplePropertyInfo info = SamplePropertyInfo.getInfo();
        int oldLen = 0;
        int newLen = info.getNumProperties();
        long[] v = new long[newLen];
        if (_sampleTotals != null) {
            oldLen = _sampleTotals.length;
        }

        int i = 0;
        while (i < oldLen && i < v.length) {
            v[i] = _sampleTotals[i];
            ++i;
        }
        for (; i < v.length; ++i)
            v[i] = 0L;

        _sampleTotals = v;
    }

    public void propertyAdded() {
        propertiesChanged();
    }
}
