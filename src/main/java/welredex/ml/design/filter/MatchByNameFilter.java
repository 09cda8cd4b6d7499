/*
 * Accepts a table only when its name matches one of a fixed list of names, working both as a
 * filter over schema model tables and over JDBC table metadata. The constructors turn the given
 * names into DTableName values, and both includeTable methods funnel into a single name-matching
 * loop.
 */
package welredex.ml.design.filter;

import welredex.ml.design.jdbc.TableFilter;
import welredex.ml.design.jdbc.TableMetaData;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableFilter;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;

import java.util.Iterator;
import java.util.List;

public class MatchByNameFilter
    implements DTableFilter, TableFilter
{
    
    private DTableName[] _names;
    
    public MatchByNameFilter( List names )
    {
        // A null list leaves _names null, which makes includeTableByName reject every table.
        if( names == null )
            return;
        _names = new DTableName[ names.size() ];
        int n = 0;
        for( Iterator it = names.iterator(); it.hasNext(); n++ )
        {
            Object obj = it.next();
            if( obj instanceof DTableName )
            {
                _names[n] = (DTableName) obj;
            }
            else
            {
                // A null entry leaves its slot null; n still advances, so each slot keeps the
                // position of its list entry.
                if( obj != null )
                {
                    // Any entry that is not already a DTableName is parsed from its toString form.
                    _names[n] = DTableReference.fromName( obj.toString() );
                }
            }
        }
    }
    
    public MatchByNameFilter( DTableName[] names )
    {
        _names = names;
    }
    
    public MatchByNameFilter( String[] names )
    {
        if( names == null ) return;
        _names = new DTableName[ names.length ];
        for (int i = 0; i < names.length; i++)
        {
            _names[i] = DTableReference.fromName( names[i] );
        }
    }
    
    private boolean includeTableByName( DTableName table )
    {
        if( null == _names )
        {
            return false;
        }
        // Linear scan that stops at the first match; a null or empty _names rejects everything.
        for( int i = 0; i < _names.length; i++ )
        {
            if( table.matchesName( _names[i], true ) )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The schema argument is ignored, so a table is judged by its name alone.
     */
    public boolean includeTable( DTable table, DSchema dbSchema )
    {
        // ignore schema info, see if name alone would work:
        return includeTableByName( table );
    }

    public boolean includeTable( TableMetaData table )
    {
        // Builds a reference from the catalog, schema and table parts of the metadata so JDBC
        // tables go through the same match as model tables.
        DTableReference ref = new DTableReference( 
                table.getCatalog(), table.getSchema(), table.getTable() );
        return this.includeTableByName( ref );
    }

}
