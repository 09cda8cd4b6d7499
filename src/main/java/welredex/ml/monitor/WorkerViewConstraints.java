/*
 * Per-panel layout data for WorkerViewLayout: the chart row and the sync session giving start time
 * and duration; clone() copies both fields so the layout owns its copy.
 */
package welredex.ml.monitor;

/////////////////////////////////////////////////////////////////////////////
// Represents the layout constraints for a worker view panel.
/////////////////////////////////////////////////////////////////////////////
class WorkerViewConstraints implements Cloneable
{
	int			rowNumber;
	SyncSession syncSession;

	/////////////////////////////////////////////////////////////////////
	public Object clone()
	{
		WorkerViewConstraints v = new WorkerViewConstraints();
		v.rowNumber = rowNumber;
		v.syncSession = syncSession;
		return( v );
	}
}
