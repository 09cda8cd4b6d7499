/*
 * Wraps each listener callback as a Runnable that holds the listener and the event's arguments, so
 * a notification can be built now and delivered later on whatever thread runs it. Each run makes
 * exactly one listener call with the stored values. Three events go to MLStatusListener, six to
 * SyncSessionListener and one to SampleIntervalListener.
 */
package welredex.ml.monitor;

class Events {
	// event posted when a new sync session is detected
    static class NewSyncSessionEvent implements Runnable {
        /**
         * Set only in the constructor. The session is held by reference, so the listener reads the
         * session's state as it is at delivery time, not as it was when the event was built.
         */
        MLStatusListener _listener;
        SyncSession _session;

        NewSyncSessionEvent(MLStatusListener listener, SyncSession session) {
            _listener = listener;
            _session = session;
        }

        public void run() {
            _listener.newSyncSession(_session);
        }
    }

    // event posted when a new sample was received
    static class SampleReceivedEvent implements Runnable {
        MLStatusListener _listener;
        /**
         * Stored as a long and passed to sampleReceived unchanged.
         */
        long _time;

        SampleReceivedEvent(MLStatusListener listener, long time) {
            _listener = listener;
            _time = time;
        }

        public void run() {
            _listener.sampleReceived(_time);
        }
    }

    //event posted when a synchronization is replaced...
    static class SyncReplacedEvent implements Runnable {
        MLStatusListener _listener;
        SyncSession _session;
        /**
         * run passes the old session first and the replacement second, matching the order of
         * syncReplaced's parameters.
         */
        SyncSession _replacement;

        SyncReplacedEvent(MLStatusListener listener, SyncSession session,
                SyncSession replacement) {
            _listener = listener;
            _session = session;
            _replacement = replacement;
        }

        public void run() {
            _listener.syncReplaced(_session, _replacement);
        }
    }

	// event posted when the state of the synchronization changes
    static class SyncStateChangedEvent implements Runnable {
        /**
         * The listener gets only the session, so it must read the new state from the session
         * itself when run executes.
         */
        SyncSessionListener _listener;
        SyncSession _session;

        SyncStateChangedEvent(SyncSessionListener listener,
                SyncSession session) {
            _listener = listener;
            _session = session;
        }

        public void run() {
            _listener.syncStateChanged(_session);
        }
    }

    //event posted when the duration of a phase changes
    static class PhaseDurationChangedEvent implements Runnable {
        /**
         * Like the state event, this carries no duration value; the listener reads the current
         * phase durations from the session.
         */
        SyncSessionListener _listener;
        SyncSession _session;

        PhaseDurationChangedEvent(SyncSessionListener listener,
                SyncSession session) {
            _listener = listener;
            _session = session;
        }

        public void run() {
            _listener.phaseDurationChanged(_session);
        }
    }

	// event posted when an estimated - completion time changes 
    static class EstimatedDurationChangedEvent implements Runnable {
        /**
         * No estimate is stored here; whatever the session reports when run executes is what the
         * listener sees.
         */
        SyncSessionListener _listener;
        SyncSession _session;

        EstimatedDurationChangedEvent(SyncSessionListener listener,
                SyncSession session) {
            _listener = listener;
            _session = session;
        }

        public void run() {
            _listener.estimatedDurationChanged(_session);
        }
    }

	// event posted when the complete-session state of a synchronization changes
    static class CompleteSessionChangedEvent implements Runnable {
        SyncSessionListener _listener;
        SyncSession _session;

        CompleteSessionChangedEvent(SyncSessionListener listener,
                SyncSession session) {
            _listener = listener;
            _session = session;
        }

        public void run() {
            _listener.completeSessionChanged(_session);
        }
    }

    // event posted when the client of a synchronization session changes
    static class ClientChangedEvent implements Runnable {
        SyncSessionListener _listener;
        SyncSession _session;

        ClientChangedEvent(SyncSessionListener listener, SyncSession session) {
            _listener = listener;
            _session = session;
        }

        public void run() {
            _listener.clientChanged(_session);
        }
    }

    /**
     * Tells a session listener that this session was removed. Like the other session events, it
     * carries only the listener and the session.
     */
    static class SyncRemovedEvent implements Runnable {
        SyncSessionListener _listener;
        SyncSession _session;

        SyncRemovedEvent(SyncSessionListener listener, SyncSession session) {
            _listener = listener;
            _session = session;
        }

        public void run() {
            _listener.syncRemoved(_session);
        }
    }


	// event posted when a sample interval is removed
    static class SampleRemovedEvent implements Runnable {
        /**
         * The only event keyed by a sample interval rather than a session. The fields are declared
         * in the reverse order of the constructor parameters, which has no effect.
         */
        SampleInterval _si;
        SampleIntervalListener _listener;

        SampleRemovedEvent(SampleIntervalListener listener, SampleInterval si) {
            _listener = listener;
            _si = si;
        }

        public void run() {
            _listener.sampleRemoved(_si);
        }
    }
}
