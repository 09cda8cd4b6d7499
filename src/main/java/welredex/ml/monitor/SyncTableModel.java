/*
 * Table model that holds the sessions shown by SyncTable in a size-capped CircularArrayList,
 * keeping only sessions that have a watch. Adding, replacing or clearing rows, and every listener
 * callback from a session, only set a changed flag. doUpdates, which must run on the Swing event
 * thread, then updates the list and fires a single table-data-changed event. Cell values depend on
 * the column: fixed fields, connection statistics taken from an offset into the session's
 * statistics, or phase durations taken from the session's phase list and turned into seconds.
 */
package welredex.ml.monitor;

import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

class SyncTableModel extends AbstractTableModel
                implements SyncSessionListener
{
    /**
     * Capped at the MaxSyncs setting, or 100000 if it is unset.
     */
    private CircularArrayList _data = null;
    /**
     * Records that rows or session contents changed since the last doUpdates, so many changes lead
     * to a single refresh.
     */
    private boolean _changed = false;
    private SyncColumnNames _colNames;

    SyncTableModel()
    {
        super();

        _data = new CircularArrayList(MLMonitor.settings.
                getIntProperty("MaxSyncs", 100000), true);

        _colNames = new SyncColumnNames();
    }

    /**
     * Applies a new MaxSyncs value, but never below the current row count. With MaxSyncs at 50 and
     * 80 rows held, the cap becomes 80.
     */
    void updateReplacementPolicy()
    {
        CircularArrayList data = _data;
        
        int maxSyncs = MLMonitor.settings.getIntProperty(
            "MaxSyncs", 100000);
        
        if(maxSyncs < data.size())
            maxSyncs = data.size();

        data.setMaxSize(maxSyncs);
        _changed = true;
        doUpdates();
    }

    /**
     * Sessions without a watch are skipped. Each kept session gets this model as a listener, which
     * removeData or replaceRow later remove.
     */
    void setData(List sessions)
    {
        _data.clear();

        if(sessions != null)
        {
            for(int i = 0; i < sessions.size(); i++)
            {
                SyncSession session = (SyncSession)sessions.get(i);
                if(session.getWatch() != null)
                {
                    _data.add(session);
                    session.addSyncSessionListener(this);
                }
            }
        }

        _changed = true;
    }

    void addRow(SyncSession session)
    {
        if(session.getWatch() != null)
        {
            _data.add(session);
            session.addSyncSessionListener(this);
            _changed = true;
        }
    }

    /**
     * The new session goes through addRow, so it is not added, and no listener is attached, if it
     * has no watch.
     */
    void replaceRow(SyncSession oldSession, SyncSession newSession)
    {
        oldSession.removeSyncSessionListener(this);
        _data.remove(oldSession);
        addRow(newSession);
        _changed = true;
    }

    /**
     * Returns null for an empty list or for any row outside 0 to size minus 1, including -1 when
     * nothing is selected.
     */
    SyncSession getSessionAtRow(int rowIndex)
    {
        if(_data.size()==0 ||
              rowIndex < 0 || rowIndex >= _data.size())
        {
            return(null);
        }

        SyncSession session;
        session = (SyncSession)_data.get(rowIndex);

        return(session);
    }

    void removeData()
    {
        if(_data!=null)
        {
            for(int i = 0; i < _data.size(); i++)
            {
                ((SyncSession)_data.get(i)).removeSyncSessionListener(this);
            }
            _data.clear();
            _changed = true;
        }
    }

    int getIndexOfSession(SyncSession session)
    {
        if(_data == null)
        {
            return -1;
        }

        int index = _data.indexOf(session);

        if(index < 0)
        {
            index = 0;
        }

        return (index);
    }

    public int getRowCount()
    {
        if(_data==null)
            return (0);
        return (_data.size());
    }
    
    /**
     * Column names and the count both come from SyncColumnNames, which also gives SyncTable the
     * header text it uses to find columns.
     */
    public int getColumnCount() {return (_colNames.getNumColumns());}
    
    public String getColumnName(int number) 
    {
        return (_colNames.getName(number));
    }

    // Maps a phase column (7 to 13) to its index in the session's phase list
    int getPhaseFromColumn(int column)
    {
        int phase = 0;

        // Statistics columns have no phase and map to index 0, the same as any column not listed
        // below.
        if(_colNames.isStatColumn(column))
            return(phase);

        switch(column)
        {
        case SyncColumnNames.COL_SYNC_REQUEST:
            phase = SyncSession.SYNC_REQUEST;
            break;
        case SyncColumnNames.COL_AUTH_USER:
            phase = SyncSession.AUTH_USER;
            break;
        case SyncColumnNames.COL_BEGIN_SYNC:
            phase = SyncSession.BEGIN_SYNC;
            break;
        case SyncColumnNames.COL_UPLOAD:
            phase = SyncSession.UPLOAD;
            break;
        case SyncColumnNames.COL_PFD:
            phase = SyncSession.PREPARE_FOR_DOWNLOAD;
            break;
        case SyncColumnNames.COL_DOWNLOAD:
            phase = SyncSession.DOWNLOAD;
            break;
        case SyncColumnNames.COL_END_SYNC:
            phase = SyncSession.END_SYNC;
            break;
        default:
            phase = 0;
            break;
        }

        return(phase);
    }

    /**
     * Returns durations in seconds: a session duration of 2500 ms becomes 2.5. Columns that are
     * neither fixed nor statistics read the phase list at the index from getPhaseFromColumn.
     */
    public Object getValueAt(int rowIndex, int columnIndex) 
    {
        SyncSession session = getSessionAtRow(rowIndex);

        Object value = null;
        
        if(columnIndex == SyncColumnNames.COL_SYNC_ID)
        {
            value = new Integer(session.getId());
            return(value);
        }
        if(columnIndex == SyncColumnNames.COL_ACTIVE)
        {
            value = new Boolean(session.getActive());
            return(value);
        }
        if(columnIndex == SyncColumnNames.COL_COMPLETED)
        {
            value = new Boolean(session.isCompleteSession());
            return(value);
        }
        if(columnIndex == SyncColumnNames.COL_CLIENT)
        {
            value = session.getClient();
            return(value);
        }
        if(columnIndex == SyncColumnNames.COL_VERSION)
        {
            value = session.getVersion();
            return(value);
        }
        if(columnIndex == SyncColumnNames.COL_START)
        {
            value = new Date(session.getStartTime());
            return(value);
        }

        if(columnIndex == SyncColumnNames.COL_DURATION)
        {
            value = new Float(session.getDuration() / 1000.0F);
            return(value);
        }
        else if(_colNames.isStatColumn(columnIndex))
        {
            // connection statistics columns start at index 14
            value = new Integer(session.getConnStat(columnIndex - SyncColumnNames.COL_FIRST_STAT));
            return(value);
        }
        else
        {
            long list[] = session.getPhaseList();
            long duration = list[getPhaseFromColumn(columnIndex)];
            float seconds;

            // -2 and -1 mark phases without a measured duration
            if(duration==-2L ||
               duration==-1L)
            {
                value = new Float(0.0F);
            }
            else
            {
                seconds = duration / 1000.0F;
                value = new Float(seconds);
            }

            return(value);
        }
    }

    /**
     * The classes match what getValueAt returns, so the Boolean and Date renderers registered by
     * SyncTable are used for those columns.
     */
    public Class getColumnClass(int columnIndex)
    {
        Class dataClass = null;
        
        if(columnIndex == SyncColumnNames.COL_SYNC_ID)
        {
            dataClass = java.lang.Integer.class;
            return(dataClass);
        }
        if(columnIndex == SyncColumnNames.COL_ACTIVE)
        {
            dataClass = java.lang.Boolean.class;
            return(dataClass);
        }
        if(columnIndex == SyncColumnNames.COL_COMPLETED)
        {
            dataClass = java.lang.Boolean.class;
            return(dataClass);
        }
        if(columnIndex == SyncColumnNames.COL_CLIENT)
        {
            dataClass = java.lang.Object.class;
            return(dataClass);
        }
        if(columnIndex == SyncColumnNames.COL_VERSION)
        {
            dataClass = java.lang.Object.class;
            return(dataClass);
        }
        if(columnIndex == SyncColumnNames.COL_START)
        {
            dataClass = java.util.Date.class;
            return(dataClass);
        }


        if(_colNames.isStatColumn(columnIndex))
        {
            dataClass = java.lang.Integer.class;
        }
        else
        {
            dataClass = java.lang.Float.class;
        }

        return(dataClass);
    }    

    /////////////////////////////////////////////////////////////////////////
    // Listener

    public void syncStateChanged(SyncSession session)
    {
        _changed = true;
    }

    public void completeSessionChanged(SyncSession session)
    {
        _changed = true;
    }

    public void phaseDurationChanged(SyncSession session)
    {
        _changed = true;
    }
    
    public void estimatedDurationChanged(SyncSession session)
    {
        _changed = true;
    }

    public void clientChanged(SyncSession session)
    {
        _changed = true;
    }

    /**
     * Only detaches the listener; the row stays and no refresh is requested.
     */
    public void syncRemoved(SyncSession session)
    {
        session.removeSyncSessionListener(this);
    }

    public void doUpdates()
    {
        CircularArrayList data = _data;
        // Asserts it is on the event thread, because the table event fired here must reach Swing
        // listeners on that thread.
        com.sybase.util.Dbg.wassert(SwingUtilities.isEventDispatchThread());

        if (_changed)
        {
            data.update();
            fireTableDataChanged();
        }

        _changed = false;
    }
};
