/*
 * Records an MLStatus's end time and sync session count each time setSavePosition is called;
 * setStatus must come first, as MLStatus's constructor does, and both getters return 0 before any
 * save.
 */
package welredex.ml.monitor;

/**
 * Holds information about previously saved status.
 */
class MLStatusSaveInfo {

    protected MLStatus _status;
    protected long _endTime;
    protected int _syncCount;

    /* Package-private constructor. */
    MLStatusSaveInfo() {
    }

    void setStatus(MLStatus st) {
        _status = st;
    }

    public long getEndTime() {
        return _endTime;
    }

    public int getSyncCount() {
        return _syncCount;
    }

    public void setSavePosition() {
        _endTime = _status.getEndTime();
        _syncCount = _status.getSyncSessionCount();
    }
}
