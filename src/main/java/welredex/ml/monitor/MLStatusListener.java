package welredex.ml.monitor;

public interface MLStatusListener {
    /* Callback when a new sample has been read into the status. */
    public void sampleReceived(long time);

    public void newSyncSession(SyncSession session);

    public void syncReplaced(SyncSession oldSync, SyncSession newSync);
}
