package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  Assign sync sessions to rows, reusing the rows of sessions
 *  that have already finished.
 */
class CompactRowAssigner extends AbstractRowAssigner implements RowAssigner
{
    ArrayList<SyncSession> _rows = new ArrayList<SyncSession>();
    HashMap<Integer, Integer> _sync_map = new HashMap<Integer, Integer>(); // (session id, row)
    
    /**
     *  Clear all row assignments.
     */
    public void initialize(MLStatus status)
      {
        _rows.clear();
        _sync_map.clear();
      }
    /**
     *  Get the number of rows managed by the assigner.
     */
    public int getRowCount()
      {
        return _rows.size();
      }
    /**
     *  Get the row assigned to the given session, assigning one
     *  if the session has none yet.
     */
    public int getRowAssignment(final SyncSession data)
      {
        // already assigned?
        int rc;
        if (_sync_map.containsKey(new Integer(data.getId())))
            return _sync_map.get(new Integer(data.getId())).intValue();
        // find the first free row, or one whose inactive session ended before ours started
        rc = -1;
        for (int rows = 0; rows < _rows.size(); ++rows)
          {
            SyncSession sess = _rows.get(rows);
            if (sess == null || sess == data)
              {
                rc = rows;
                break;
              }
            else if (!sess.getActive() && sess.getEndTime() < data.getStartTime())
              {
                rc = rows;
                break;
              }
          }
        // assign a new row if nothing is available
        if (rc != -1)
            _rows.set(rc, data);
        else
          {
            _rows.add(data);
            rc = _rows.size() - 1;
            fireRowCountChanged(_rows.size());
          }
        _sync_map.put(new Integer(data.getId()), new Integer(rc));
        return rc;
      }
    /**
     *  Get the row name.
     */
    public String getRowName(final int index)
      {
        return "" + (index + 1);
      }
  }

/* eof */
