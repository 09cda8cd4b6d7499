package welredex.ml.monitor;

/**
 * Keeps the selected synchronization in step between the views.
 */
interface SelectionManager
{
    /**
     * @param objectType where the selection was made: 1 the table, 2 the chart.
     * @param syncSession the selected session, or null.
     */
    void selectionChanged(int objectType, SyncSession syncSession);
}
