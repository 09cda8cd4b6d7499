package welredex.ml.monitor;

import java.util.ArrayList;

abstract class AbstractRowAssigner {
    // registered row count listeners
    protected ArrayList<RowAssignerListener> _listeners = new ArrayList<>();

    /**
     * Add a listener.
     * @param listener the listener
     */
    public void addListener(RowAssignerListener listener) {
        _listeners.add(listener);
    }

    /**
     * Remove a listener.
     * @param listener the listener
     */
    public void removeListener(RowAssignerListener listener) {
        _listeners.remove(_listeners.indexOf(listener));
    }

    protected void fireRowCountChanged(int new_count) {
        for (int i = 0; i < _listeners.size(); i++) {
            _listeners.get(i).rowCountChanged(new_count);
        }
    }

}
