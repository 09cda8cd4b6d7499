package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

//This class represents a single sample interval
class SampleInterval {
    protected static SamplePropertyInfo _propInfo = null;
    protected long _startTime;     //start time of sample (milliseconds from 1/1/1970)
    protected long _endTime;       //end time of sample (milliseconds from 1/1/1970)
    protected int _stats[];        //statistics collected during interval
    protected int _lastStats[];    //previous statistics (may be empty array)
    protected int _id;             //unique identifier for sample

    // next available sample Id
    private static int _nextId = 1;
    protected List<SampleIntervalListener> _listeners;

    SampleInterval(long startTime, long endTime, int stats[]) {
        _startTime = startTime;
        _endTime = endTime;
        _stats = stats;
        _id = _nextId++;
        _listeners = new ArrayList<SampleIntervalListener>();

        // use 0 statistic values to represent no last stats
        _lastStats = new int[SamplePropertyInfo.getInfo().getNumProperties()];
        for(int i = 0; i < _lastStats.length; i++)
            _lastStats[i] = 0;
    }

    SampleInterval(long endTime, int[] stats, SampleInterval last) {
        _startTime = last._endTime;
        _endTime = endTime;
        _stats = stats;
        _lastStats = last._stats;
        _id = _nextId++;
        _listeners = new ArrayList<SampleIntervalListener>();
    }

    long getStartTime() { return _startTime; }
    long getEndTime() { return _endTime; }
    int getStatistic(int i) { 
        if(i >= _stats.length) return 0;
        return _stats[i]; 
    }
    int getStatisticCount() { return _stats.length; }
    int getLastStatisticCount() { return _lastStats.length; }
    int getLastStatistic(int i) {
        if(i >= _lastStats.length) return 0;
        return _lastStats[i]; 
    }
    int getId() { return _id; }

    /**
     * Fire a sample removed event to all
     * of the sample removed listeners attached to
     * this sample.
     */
    synchronized void fireSampleRemoved() {
        for(SampleIntervalListener sl : _listeners)
            SwingUtilities.invokeLater(new Events.SampleRemovedEvent(sl, this));
    }

    /**
     * Add a sample removed listener.
     */
    synchronized void addSampleIntervalListener(SampleIntervalListener aListener) {
        if(_listeners.indexOf(aListener) == -1)
            _listeners.add(aListener);
    }

    /**
     * Remove a sample removed listener.
     */
    synchronized void removeSampleIntervalListener(SampleIntervalListener aListener) {
        _listeners.remove(aListener);
    }

    static void resetIds() { _nextId = 1; }
}
