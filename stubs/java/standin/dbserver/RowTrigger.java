/*
 * Stand-in for the database server's row triggers: a trigger of the product's form (CREATE TRIGGER n {BEFORE|AFTER}
 * event ON t REFERENCING OLD AS o NEW AS n FOR EACH ROW BEGIN ... END) is made by Catalog as an H2 trigger of this
 * class with the statement as its comment. For each row it runs the statements of the body through Dialect, with
 * o.column and n.column as the row's values.
 */
package standin.dbserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RowTrigger implements org.h2.api.Trigger
{
    private String schema, trigger, table, oldName = "", newName = "";
    private String[] statements;
    private final List<String> columns = new ArrayList<String>();

    public void init( Connection c, String schema, String trigger, String table, boolean before, int type )
    {
        this.schema = schema;
        this.trigger = trigger;
        this.table = table;
    }

    public void fire( Connection c, Object[] oldRow, Object[] newRow ) throws SQLException
    {
        if (statements == null) {
            // the trigger's statement is its comment, set after H2 made it
            String sql = (String) Routines.value( c, "select remarks from information_schema.triggers where trigger_schema = ? "
                                                     + "and trigger_name = ?", schema, trigger );
            Matcher m = Pattern.compile( "(?is).*?\\breferencing\\s+(.*?)\\s*for\\s+each\\s+row\\s+begin\\b(.*)\\bend\\s*;?\\s*" ).matcher( sql );
            if (!m.matches())
                throw new SQLException( "Trigger " + trigger + " has no body" );
            for (Matcher r = Pattern.compile( "(?i)\\b(old|new)\\s+(?:as\\s+)?(\\w+)" ).matcher( m.group( 1 ) ); r.find(); )
                if (r.group( 1 ).equalsIgnoreCase( "old" ))
                    oldName = r.group( 2 );
                else
                    newName = r.group( 2 );
            statements = m.group( 2 ).replaceAll( "(?m)--.*$", "" ).split( ";(?=(?:[^']*'[^']*')*[^']*$)" );
            for (Object[] r : Routines.rows( c, "select column_name from information_schema.columns where table_schema = ? "
                                                 + "and table_name = ? order by ordinal_position", schema, table ))
                columns.add( ((String) r[0]).toLowerCase() );
        }
        String name = "(?i)\\b(" + oldName + "|" + newName + ")\\s*\\.\\s*(\"(?:[^\"]|\"\")*\"|\\w+)";
        for (String s : statements) {
            if (s.trim().isEmpty())
                continue;
            List<Object> values = new ArrayList<Object>();
            Matcher m = Pattern.compile( name ).matcher( s );
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String col = m.group( 2 ).replaceAll( "^\"|\"$", "" ).replace( "\"\"", "\"" ).toLowerCase();
                values.add( (m.group( 1 ).equalsIgnoreCase( oldName ) ? oldRow : newRow)[columns.indexOf( col )] );
                m.appendReplacement( sb, "?" );
            }
            try (PreparedStatement ps = c.prepareStatement( Dialect.translate( m.appendTail( sb ).toString() ) )) {
                for (int i = 0; i < values.size(); i++)
                    ps.setObject( i + 1, values.get( i ) );
                ps.execute();
            }
        }
    }
}
