/*
 * Records one synchronization session's timing and counters and reports changes to registered
 * listeners on the Swing event thread. Main phases 0 to 6 are closed in order: each closing call
 * stores the phase's duration, adds it to the running duration, advances _currentPhase and pushes
 * the new end time to MLStatus. An estimated end time can fill the current phase's slot before
 * that phase closes. The connection phases 7 and 8 are timed apart through startOptionalPhase and
 * endOptionalPhase. Per-table and per-connection integer counters are stored by numeric id for
 * display.
 */
package welredex.ml.monitor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

import com.sybase.util.Dbg;

//////////////////////////////////////////////////////////////////////////
class SyncSession
{
    //
    // constants for syncing phase
    //
    static final int SYNC_REQUEST = 0;
    static final int AUTH_USER = 1;
    static final int BEGIN_SYNC = 2;
    static final int UPLOAD = 3;
    static final int PREPARE_FOR_DOWNLOAD = 4;
    static final int DOWNLOAD = 5;
    static final int END_SYNC = 6;
    
    /**
     * PHASE_COUNT equals END_CONNECTION, so the two connection phases take the slots just after
     * the seven main phases.
     */
    static final int PHASE_COUNT = 7;
    static final int END_CONNECTION = 7;
    static final int BEGIN_CONNECTION = 8;

    static final int TOTAL_PHASE_COUNT = 9;
    //
    // special constants
    //
    static final int PHASE_INCOMPLETE = -1;
    /**
     * Stored in a phase slot in place of a duration to mark that phase as failed.
     */
    static final int PHASE_ERROR = -2;

    /**
     * Holds PHASE_COUNT + 2 = 9 slots, one for each of the TOTAL_PHASE_COUNT phases.
     */
    protected long[] _phaseList;	// durations for each phase
    protected int _currentPhase;
    protected int _optionalPhase;
    protected long _optionalStart;
    protected boolean _completed;
    protected boolean _active;
    protected String _client;
    protected String _version;
    protected long _startTime;
    protected long _duration;
    protected long _estDuration;
    protected String _table;
    protected String _script;
    protected int _row;
    protected MLStatus _status;
    protected SyncTable _tables[];
    /**
     * Each table's array of 23 counters is created the first time setTableStat touches that table.
     */
    protected HashMap<Integer,int[]> _tableStats; // for each table:  synced rows, deleted rows, etc.
    /**
     * 26 counters indexed by the caller's id; an id outside 0..25 throws
     * ArrayIndexOutOfBoundsException.
     */
    protected int _connStats[];		// for the connection
    protected Vector<SyncSessionListener> _listeners;
    protected Watch _watch;
    protected int _watchNumber;
    protected int _id;
    
    SyncSession(MLStatus status, int id)
    {
	_status = status;
	_phaseList = new long[PHASE_COUNT + 2];
	java.util.Arrays.fill(_phaseList, 0L);
	_optionalPhase = PHASE_INCOMPLETE;
	_tableStats = new HashMap<Integer,int[]>();
	_connStats = new int[26];
	java.util.Arrays.fill(_connStats, 0);
	_listeners = new Vector<SyncSessionListener>();
	_active = true;
	_id = id;
    }

    void setWatch(Watch watch) { _watch = watch; }
    Watch getWatch() { return _watch; }
    void setWatchNumber(int n) { _watchNumber = n; }
    int getWatchNumber() { return _watchNumber; }
    

    void setConnStat(int id, int val) { _connStats[id] = val; }
    void incConnStat(int id) { _connStats[id]++; }
    int getConnStat(int id) { return _connStats[id]; }
    
    
    void setTableStat(int tableId, int id, int val)
    {
	int[] stats = _tableStats.get(new Integer(tableId));
	if (stats == null) {
	    stats = new int[23];
	    _tableStats.put(new Integer(tableId), stats);
	}
	stats[id] = val;
    }
    int getTableStat(int tableId, int id)
    {
	// An unknown table reads as 0 and, unlike setTableStat, adds no entry.
	int[] stats = _tableStats.get(new Integer(tableId));
	if (stats == null)
	    return 0;
	return stats[id];
    }
    /**
     * endTime is absolute and is converted to an offset from _startTime, so setStartTime must be
     * called first.
     */
    void setPhaseEndTime(int phaseId, long endTime) { setPhaseEndTimeRelative(phaseId, endTime - _startTime); }
	
    void fireStateChanged()
    {
	for (int i = 0; i < _listeners.size(); i++) 
	    SwingUtilities.invokeLater(new Events.SyncStateChangedEvent(_listeners.get(i), this));
    }
    void fireSyncRemoved()
    {
	// invokeAndWait blocks until each listener has handled removal; an exception is ignored so the
	// remaining listeners are still notified.
	for (int i = 0; i < _listeners.size(); i++) {
	    try {
		SwingUtilities.invokeAndWait(new Events.SyncRemovedEvent(_listeners.get(i), this));
	    }
	    catch (Exception e) {}
	}
    }
    void firePhaseDurationChanged() 
    {
	for (int i = 0; i < _listeners.size(); i++) 
	    SwingUtilities.invokeLater(new Events.PhaseDurationChangedEvent(_listeners.get(i), this));
    }    
    void fireEstimatedDurationChanged() 
    {
	for (int i = 0; i < _listeners.size(); i++) 
	    SwingUtilities.invokeLater(new Events.EstimatedDurationChangedEvent(_listeners.get(i), this));
    }    
    void fireCompleteSessionChanged()
    {
	for (int i = 0; i < _listeners.size(); i++) 
	    SwingUtilities.invokeLater(new Events.CompleteSessionChangedEvent(_listeners.get(i), this));
    }
    
    void fireClientChanged()
    {
	for (int i = 0; i < _listeners.size(); i++) 
	    SwingUtilities.invokeLater(new Events.ClientChangedEvent(_listeners.get(i), this));
    }
    void addSyncSessionListener(SyncSessionListener l) 
    {
	// A listener that is already registered is not added again, so it is notified once per event.
	if (_listeners.indexOf(l) == -1)
	    _listeners.add(l); 
    }
    void removeSyncSessionListener(SyncSessionListener l) { _listeners.remove(l); }

    void setPhaseDuration(int phaseId, long duration)
    {
	// The phase may not come before the current one and must be a main phase.
	Dbg.wassert(phaseId >= _currentPhase && phaseId < PHASE_COUNT);
	_phaseList[phaseId] = duration;
	// Example: closing phase 0 with 100 and then phase 1 with 250 gives _duration 350 and
	// _currentPhase 2.
	_duration += duration;
	_estDuration = _duration;
	// set ML status end time
	_status.setEndTime(_startTime + _duration);
	_currentPhase = phaseId + 1;
	firePhaseDurationChanged();
    }
    void setPhaseEndTimeRelative(int phaseId, long endTime)
    {
	Dbg.wassert(phaseId >= _currentPhase && phaseId < PHASE_COUNT);
	// The slot gets the gap since the previous phase ended. Example: _duration 300 and endTime 450
	// store 150 and set _duration to 450.
	_phaseList[phaseId] = endTime - _duration;
	_duration = endTime;
	_estDuration = _duration;
	// set ML status end time
	_status.setEndTime(_startTime + _duration);
	_currentPhase = phaseId + 1;
	firePhaseDurationChanged();
    }
    void setPhaseEndTimeRelative(long endTime) { setPhaseEndTimeRelative(_currentPhase, endTime); }
    void setPhaseEndTime(long endTime) { setPhaseEndTime(_currentPhase, endTime); }
    void setEstimatedEndTime(long endTime)
    {
	Dbg.wassert(_currentPhase >= 0 && _currentPhase < PHASE_COUNT);
	// Example: _startTime 1000, _duration 300 and endTime 1500 store 200 and set _estDuration to
	// 500. _duration is left alone, so closing the phase later overwrites this guess.
	_phaseList[_currentPhase] = endTime - _startTime - _duration;
	_estDuration = endTime - _startTime;
	// set ML status end time
	_status.setEndTime(endTime);

	fireEstimatedDurationChanged();
    }
    void startOptionalPhase(int phaseId, long startTime)
    {
	// Optional phases are not checked against _currentPhase, and getCurrentPhase reports them
	// while they run.
	Dbg.wassert(phaseId >= PHASE_COUNT);
	_optionalPhase = phaseId;
	_optionalStart = startTime;
    }
    void endOptionalPhase(long endTime)
    {
	// startOptionalPhase must come first; otherwise _optionalPhase is -1 and this index throws.
	_phaseList[_optionalPhase] = endTime - _optionalStart;
	_optionalPhase = PHASE_INCOMPLETE;
    }
    int getCurrentPhase()
    {
	if (_optionalPhase != PHASE_INCOMPLETE)
	    return _optionalPhase;
	return _currentPhase;
    }
    void setCurrentPhase(int phaseId)
    {
        _currentPhase = phaseId;
    }
    void setState(long endTime)
    {
        // Listeners receive an estimated-duration event and then a state event.
        setEstimatedEndTime(endTime);
	fireStateChanged();
    }  
    void setErrorInPhase(int phaseId)
    {
	if (phaseId < 0 || phaseId >= PHASE_COUNT)
	    Dbg.println("** Assertion:  invalid phase id:  " + phaseId);
	_phaseList[phaseId] = PHASE_ERROR;
    }
    long[] getPhaseList() { return _phaseList; }
    long getPhaseDuration(int phase) { return _phaseList[phase]; }
    /**
     * After this call, any method that indexes _phaseList throws NullPointerException.
     */
    void fini() { _phaseList = null; }
    void setId(int id) { _id = id; }
    int getId() { return _id; }
    void setStartTime(long time) { _startTime = time; }
    long getStartTime() { return _startTime; }
    /**
     * Uses the closed-phase duration, not the estimate.
     */
    long getEndTime() { return getStartTime() + getDuration(); }
    long getDuration() { return _duration; }
    long getEstimatedDuration() { return _estDuration; }
    void setCompleteSession(boolean completed)
    {
	_completed = completed;
	// The session becomes inactive whether or not it completed.
	_active = false;
	fireCompleteSessionChanged();
    }
    boolean isCompleteSession() { return _completed; }
    boolean getActive() { return _active; }
    void setActive(boolean active)
    {
        _active = active;
    }
    void setClient(String client) 
    { 
	_client = client; 
	fireClientChanged();
    }
    String getClient() 
    { 
	if (_client == null)
	    return Resources.getResources("GeneralResources").getMLString("75");
	return _client;
    }
    void setVersion(String version) 
    { 
	_version = version; 
    }
    String getVersion() 
    { 
	if (_version == null)
	    return "";
	return _version;
    }
    String getTable() { return _table; }
    String getScript() { return _script; }
    int getRow() { return _row; }

    /**
     * Pairs a table id with its name; toString gives the name so the object can be shown directly
     * in lists.
     */
    static class SyncTable
    {
	protected int _id;
	protected String _name;

	SyncTable(String name, int id)
	{
	    _name = name;
	    _id = id;
	}
	public String toString()
	{
	    return _name;
	}
	int getId()
	{
	    return _id;
	}
    };

    SyncTable[] getSyncTables()
    {
	int i = 0;
	// The array is rebuilt only when the number of tables changes, with names read from MLStatus
	// at that moment; its order follows HashMap key iteration.
	if (_tables == null || _tables.length != _tableStats.size()) {
	    _tables = new SyncTable[_tableStats.size()];
	    Iterator<Integer> it = _tableStats.keySet().iterator();
	    Integer tableId;
	    for ( ; it.hasNext(); ) {
		tableId = it.next();
		_tables[i] = new SyncTable(_status.getTableName(tableId.intValue()), tableId.intValue());
		i++;
	    }
	}
	return _tables;
    }

}
