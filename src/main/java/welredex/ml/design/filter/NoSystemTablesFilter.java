/*
 * Rejects system tables and, for JDBC metadata, also any table that the configured database kind
 * reports as a system or MobiLink table; model tables are judged by their own flags.
 */
package welredex.ml.design.filter;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.TableFilter;
import welredex.ml.design.jdbc.TableMetaData;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableFilter;
import welredex.ml.design.schema.DTableReference;

public class NoSystemTablesFilter
    implements TableFilter, DTableFilter
{
    
    /**
     * Stays GENERIC when no kind or a null kind is given.
     */
    private DatabaseKind _kind = DatabaseKind.GENERIC;
    
    public NoSystemTablesFilter()
    {
    }

    public NoSystemTablesFilter( DatabaseKind kind )
    {
        if( kind != null ) _kind = kind;
    }

    public boolean includeTable( TableMetaData table )
    {
        // The metadata's own flag is checked first, so the kind-based checks run only on tables it
        // does not mark.
        if( table.isSystemTable() )
        {
            return false;
        }
        
        DTableReference ref = new DTableReference(table.getFullTableName());
        return !_kind.isSystemTable( ref ) && !_kind.isMobiLinkTable( ref );
    }

    public boolean includeTable( DTable table, DSchema dbSchema )
    {
        return ( !table.isSystemTable() && !table.isMobiLinkTable() );
    }

}
