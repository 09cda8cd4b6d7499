package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

class ClientRowAssigner
extends AbstractRowAssigner
implements RowAssigner
{

    ClientRowAssigner()
    {
        _clients = new TreeSet<String>( String.CASE_INSENSITIVE_ORDER );
        _clientRows = new HashMap<String, Integer>();
        _rowNames = new ArrayList<String>();
    }

    /**
     This function sets up the assigner with the initial set of clients.
     */
    
    public void initialize( MLStatus status )
    {
        _clients.clear();
        _clientRows.clear();
        _rowNames.clear();
        
        if( status != null )
        {
            List syncSessions = status.getSyncSessions();
            
            for( int i = 0; i < syncSessions.size(); ++i )
            {
                SyncSession ss = (SyncSession)syncSessions.get( i );
                
                _clients.add( ss.getClient() );
            }
            
            _rowNames.ensureCapacity( _clients.size() );
            
            int i = 0;
            
            for( String client : _clients )
            {
                _clientRows.put( client, new Integer( i++ ) );
                _rowNames.add( client );
            }
        }
    }

    public int addRow( String client )
    {
        // There won't be no name
        com.sybase.util.Dbg.wassert( client != null );
        
        // There won't be duplicates
        com.sybase.util.Dbg.wassert( _clients.add( client ) );

        TreeSet tail = (TreeSet)_clients.tailSet( client );
        int newRow = _clients.size() - tail.size();

        _rowNames.add( newRow, client );

        int i = newRow;

        Iterator it = tail.iterator();
        while( it.hasNext() )
        {
            _clientRows.put( (String)it.next(), new Integer( i++ ) );
        }

        // One row was added
        fireRowCountChanged( _clientRows.size() );
        
        // Return the index
        return newRow;
    }
    
    public int getRowCount() 
    { 
        return _clientRows.size(); 
    }

    public int getRowAssignment( SyncSession ss )
    {
        String client = ss.getClient();
        Integer rv = _clientRows.get( client );

        // A known client may arrive with different letter case.
        if( rv == null && _clients.contains( client ) )
        {
            rv = _clientRows.get( _clients.ceiling( client ) );
        }

        // If we haven't seen this client before, add it.
        if( rv == null )
        {
            rv = new Integer( addRow( client ) );
        }
        
        return rv.intValue();        
    }
    
    public String getRowName( int row )
    {
        return _rowNames.get(row);
    }
    
    // This set contains the list of users the the history manager knows about
    // in sorted order.
    private TreeSet<String> _clients;

    // This map tells the row in which each user will appear
    private HashMap<String,Integer> _clientRows;
    
    // This array list contains the list of row names.
    private ArrayList<String> _rowNames;
}
