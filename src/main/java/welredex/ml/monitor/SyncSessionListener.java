/*
 * Callbacks a SyncSession queues on the Swing thread, each given the session whose timing,
 * completion, client or registration changed.
 */
package welredex.ml.monitor;

//////////////////////////////////////////////////////////////////////////
public interface SyncSessionListener
{
    void syncStateChanged(SyncSession ss);
    void phaseDurationChanged(SyncSession ss);
    void estimatedDurationChanged(SyncSession ss);
    void completeSessionChanged(SyncSession ss);
    void clientChanged(SyncSession ss);
    void syncRemoved(SyncSession ss);
};
