/*
 * Stand-in for the embedded database engine's catalog and DDL (see Embedded). The catalog tables (TABLES: systable,
 * syscolumn, sysindex, sysixcol, syspublication, sysarticle, sysuldata, sysuser) hold the schema as the engine
 * knows it: its data types (domain ids), index kinds, hash sizes, sync types, publications and articles. Each DDL
 * statement of the engine's dialect that a connection executes is done here, on the H2 store and in the catalog:
 * CREATE/ALTER/DROP TABLE, CREATE/DROP INDEX, CREATE/ALTER/DROP PUBLICATION, GRANT/REVOKE CONNECT; other SQL goes
 * to H2 through Dialect. In H2 an index or constraint is named ul_<its id>, as index names belong to their table
 * in the engine's dialect.
 */
package standin.dbserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Catalog
{
    /** The catalog tables, in the engine's dialect. */
    static final String[] TABLES = {
        "create table systable (object_id unsigned int not null, table_name varchar(128) not null, "
            + "table_type varchar(10) not null, sync_type varchar(12) not null, primary key (object_id))",
        "create table syscolumn (table_id unsigned int not null, object_id unsigned int not null, column_name varchar(128) "
            + "not null, domain smallint not null, domain_info integer not null, nulls varchar(1) not null, "
            + "\"default\" varchar(128) null, primary key (table_id, object_id))",
        "create table sysindex (table_id unsigned int not null, object_id unsigned int not null, index_name varchar(128) "
            + "not null, type varchar(10) not null, primary_table_id unsigned int null, primary_index_id unsigned int null, "
            + "nullable varchar(1) not null, check_on_commit varchar(1) not null, hash_size smallint not null, "
            + "ixcol_count smallint not null, primary key (table_id, object_id))",
        "create table sysixcol (table_id unsigned int not null, index_id unsigned int not null, sequence smallint not null, "
            + "column_id unsigned int not null, \"order\" varchar(1) not null, primary key (table_id, index_id, sequence))",
        "create table syspublication (publication_id unsigned int not null, publication_name varchar(128) not null, "
            + "primary key (publication_id))",
        "create table sysarticle (publication_id unsigned int not null, table_id unsigned int not null, "
            + "where_expr long varchar null, primary key (publication_id, table_id))",
        "create table sysuldata (name varchar(128) not null, setting long varchar null, type varchar(10) not null, "
            + "primary key (name))",
        "create table sysuser (user_id unsigned int not null, user_name varchar(128) not null, password varchar(64) not null, "
            + "primary key (user_id))",
    };

    /** CREATE TRIGGER name timing events ON table REFERENCING ... FOR EACH ROW BEGIN ... END */
    private static final Pattern TRIGGER = Pattern.compile( "(?is)\\s*create\\s+trigger\\s+(\\S+)\\s+(before|after)\\s+(.+?)\\s+on\\s+(\\S+)"
                                                            + "\\s+referencing\\s.*?for\\s+each\\s+row\\s+begin\\b.*" );

    private static final Pattern TOKEN = Pattern.compile( "\"((?:[^\"]|\"\")*)\"|'(?:[^']|'')*'|[\\w$#@]+|\\S" );

    /** A token: its kind (w word, i quoted identifier, s string, p punctuation), text and place. */
    private static class Tok
    {
        char kind;
        String s;
        int start, end;
    }

    /** A column definition. */
    private static class Col
    {
        String name, def;
        String[] type;
        boolean nulls = true, unique, pk;
    }

    /** An index or constraint definition (type: primary, key, foreign, unique, index). */
    private static class Ix
    {
        String name, type, refTable;
        List<String[]> cols, refCols;
        boolean nullable = true, check;
        int hash = -1;
    }

    final Connection h2;
    final String file, name;
    private boolean doH2 = true, doCatalog = true, system;
    private String sql;
    private List<Tok> toks;
    private int p;

    Catalog( Connection h2, String file, String name )
    {
        this.h2 = h2;
        this.file = file;
        this.name = name;
    }

    /** Makes the catalog of a new database: its tables, then their rows in it; names in it compare without case. */
    static void bootstrap( Connection h2, String file, boolean ignoreCase ) throws SQLException
    {
        Catalog c = new Catalog( h2, file, null );
        c.system = true;
        c.h2( "set ignorecase true" );
        c.doCatalog = false;
        for (String t : TABLES)
            c.execute( t );
        c.doCatalog = true;
        c.doH2 = false;
        for (String t : TABLES)
            c.execute( t );
        c.doH2 = true;
        c.h2( "set ignorecase " + ignoreCase );
    }

    /**
     * Does the statement if it is DDL of the catalog; false if it is other SQL. A database of the server kind (no
     * file) keeps only its publications here (in sys.syspublication and sys.sysarticle, its tables' ids from
     * sys.systable), and its row triggers (RowTrigger).
     */
    synchronized boolean execute( String statement ) throws SQLException
    {
        Matcher trigger = TRIGGER.matcher( statement );
        if (file == null  &&  trigger.matches()) {
            // a row trigger of the product's form: an H2 trigger that runs the statement as its comment says
            h2( "create trigger " + trigger.group( 1 ) + " " + trigger.group( 2 ) + " " + trigger.group( 3 ).replaceAll( "(?is)\\s+of\\s+.*", "" )
                + " on " + trigger.group( 4 ) + " for each row call '" + RowTrigger.class.getName() + "'" );
            Routines.update( h2, "comment on trigger " + trigger.group( 1 ) + " is ?", statement );
            return true;
        }
        if (file == null  &&  !statement.matches( "(?is)\\s*(create|alter|drop)\\s+publication\\b.*" ))
            return false;
        sql = statement;
        toks = new ArrayList<Tok>();
        p = 0;
        for (Matcher m = TOKEN.matcher( sql ); m.find(); ) {
            Tok t = new Tok();
            t.start = m.start();
            t.end = m.end();
            t.s = m.group( 1 ) != null ? m.group( 1 ).replace( "\"\"", "\"" ) : m.group();
            char c = m.group().charAt( 0 );
            t.kind = m.group( 1 ) != null ? 'i' : c == '\'' ? 's' : Character.isLetterOrDigit( c ) || "_$#@".indexOf( c ) >= 0 ? 'w' : 'p';
            toks.add( t );
        }
        boolean unique = is( "create", "unique" );
        if (accept( "create", "table" ))
            createTable();
        else if (accept( "create", "unique", "index" )  ||  accept( "create", "index" ))
            createIndex( unique );
        else if (accept( "create", "publication" ))
            createPublication();
        else if (accept( "alter", "table" ))
            alterTable();
        else if (accept( "alter", "publication" ))
            alterPublication();
        else if (accept( "drop", "table" ))
            dropTable( ident() );
        else if (accept( "drop", "index" )) {
            String t = ident(), n = null;
            if (accept( "." ))
                n = ident();
            else
                t = (String) need( value( "select T.table_name from sysindex I join systable T on T.object_id = I.table_id "
                                          + "where I.index_name = ?", n = t ), "Index '" + n + "' not found", -183 );
            dropIndex( t, n );
        } else if (accept( "drop", "publication" )) {
            long pid = publication( ident() );
            update( "delete from sysarticle where publication_id = ?", pid );
            update( "delete from syspublication where publication_id = ?", pid );
        } else if (accept( "grant", "connect", "to" )) {
            String user = ident();
            expect( "identified", "by" );
            Embedded.grant( h2, user, string() );
        } else if (accept( "revoke", "connect", "from" ))
            Embedded.revoke( h2, ident() );
        else
            return false;
        accept( ";" );
        if (p < toks.size())
            throw syntax();
        return true;
    }

    // ---- tables and columns

    private void createTable() throws SQLException
    {
        String t = ident();
        expect( "(" );
        List<Col> cols = new ArrayList<Col>();
        List<Ix> ixs = new ArrayList<Ix>();
        do {
            if (isConstraint())
                ixs.add( constraint() );
            else
                cols.add( column() );
        } while (accept( "," ));
        expect( ")" );
        StringBuilder b = new StringBuilder();
        for (Col c : cols)
            b.append( b.length() == 0 ? "" : ", " ).append( h2Column( c ) );
        h2( "create table " + q( t ) + " (" + b + ")" );
        if (!doCatalog)
            return;
        long tid = next( "select max(object_id) from systable" );
        try {
            update( "insert into systable (object_id, table_name, table_type, sync_type) values (?, ?, ?, ?)",
                    tid, t, system ? "system" : "user", syncType( t ) );
            record( tid, cols, ixs );
        } catch (SQLException e) {
            // the table goes again, as the statement failed
            h2( "drop table " + q( t ) + " cascade" );
            forget( tid );
            throw e;
        }
    }

    private void record( long tid, List<Col> cols, List<Ix> ixs ) throws SQLException
    {
        String t = (String) value( "select table_name from systable where object_id = ?", tid );
        Ix pk = new Ix();
        pk.cols = new ArrayList<String[]>();
        for (Col c : cols) {
            record( tid, c );
            if (c.pk)
                pk.cols.add( new String[] { c.name, "A" } );
            else if (c.unique)
                ixs.add( key( c.name ) );
        }
        if (!pk.cols.isEmpty()) {
            pk.type = pk.name = "primary";
            ixs.add( 0, pk );
        }
        for (Ix x : ixs)
            addIndex( t, x );
    }

    private void alterTable() throws SQLException
    {
        String t = ident();
        long tid = table( t );
        if (accept( "rename" )) {
            if (accept( "constraint" )) {
                String a = ident();
                expect( "to" );
                String n = ident();
                index( tid, a );
                if (value( "select 1 from sysindex where table_id = ? and index_name = ?", tid, n ) != null)
                    throw new SQLException( "Index '" + n + "' already exists", "52010", -111 );
                update( "update sysindex set index_name = ? where table_id = ? and index_name = ?", n, tid, a );
            } else {
                String a = ident();
                if (accept( "to" )) {
                    String n = ident();
                    long cid = column( tid, a );
                    h2( "alter table " + q( t ) + " alter column " + q( a ) + " rename to " + q( n ) );
                    update( "update syscolumn set column_name = ? where table_id = ? and object_id = ?", n, tid, cid );
                } else {
                    h2( "alter table " + q( t ) + " rename to " + q( a ) );
                    update( "update systable set table_name = ?, sync_type = ? where object_id = ?", a, syncType( a ), tid );
                }
            }
        } else if (accept( "add" )) {
            if (isConstraint())
                addIndex( t, constraint() );
            else {
                accept( "column" );
                Col c = column();
                h2( "alter table " + q( t ) + " add column " + h2Column( c ) );
                record( tid, c );
                if (c.unique  ||  c.pk) {
                    Ix x = key( c.name );
                    if (c.pk)
                        x.type = x.name = "primary";
                    addIndex( t, x );
                }
            }
        } else if (accept( "alter" )  ||  accept( "modify" )) {
            accept( "column" );
            String c = ident();
            long cid = column( tid, c );
            String where = " where table_id = ? and object_id = ?", alter = "alter table " + q( t ) + " alter column " + q( c );
            Object old = value( "select \"default\" from syscolumn" + where, tid, cid );
            if (accept( "drop", "default" )) {
                h2( alter + (identity( old ) ? " drop identity" : " drop default") );
                update( "update syscolumn set \"default\" = null" + where, tid, cid );
            } else if (accept( "default" )) {
                Col d = new Col();
                d.def = raw();
                if (identity( old ))
                    h2( alter + " drop identity" );
                if (identity( d.def ))
                    h2( alter + " " + Dialect.type( ((Number) value( "select domain from syscolumn" + where, tid, cid )).intValue(),
                                                     ((Number) value( "select domain_info from syscolumn" + where, tid, cid )).intValue() )[3]
                        + " " + Dialect.translate( "default " + d.def ) );
                else
                    h2( alter + " set " + Dialect.translate( "default " + d.def ) );
                update( "update syscolumn set \"default\" = ?" + where, catalogDefault( d.def ), tid, cid );
            } else if (accept( "not", "null" )  ||  accept( "null" )) {
                boolean nulls = !toks.get( p - 2 ).s.equalsIgnoreCase( "not" );
                h2( alter + " set " + (nulls ? "null" : "not null") );
                update( "update syscolumn set nulls = ?" + where, nulls ? "Y" : "N", tid, cid );
            } else {
                String[] type = type();
                h2( alter + " set data type " + type[3] );
                update( "update syscolumn set domain = ?, domain_info = ?" + where, Integer.valueOf( type[1] ),
                        Integer.valueOf( type[2] ), tid, cid );
            }
        } else if (accept( "drop" )) {
            if (accept( "constraint" )  ||  accept( "foreign", "key" ))
                dropIndex( t, ident() );
            else if (accept( "primary", "key" ))
                dropIndex( t, "primary" );
            else {
                accept( "column" );
                long cid = column( tid, ident() );
                h2( "alter table " + q( t ) + " drop column " + q( toks.get( p - 1 ).s ) );
                // H2 took the column's indexes with it, or refused
                update( "delete from sysindex where table_id = ? and object_id in (select index_id from sysixcol "
                        + "where table_id = ? and column_id = ?)", tid, tid, cid );
                update( "delete from sysixcol where table_id = ? and index_id not in (select object_id from sysindex "
                        + "where table_id = ?)", tid, tid );
                update( "delete from syscolumn where table_id = ? and object_id = ?", tid, cid );
            }
        } else
            throw syntax();
    }

    private void dropTable( String t ) throws SQLException
    {
        long tid = table( t );
        h2( "drop table " + q( t ) );
        forget( tid );
    }

    /** Takes the table out of the catalog. */
    private void forget( long tid ) throws SQLException
    {
        for (String c : new String[] { "sysarticle", "sysixcol", "sysindex", "syscolumn" })
            update( "delete from " + c + " where table_id = ?", tid );
        update( "delete from systable where object_id = ?", tid );
    }

    /** Adds the column to the catalog. */
    private void record( long tid, Col c ) throws SQLException
    {
        update( "insert into syscolumn (table_id, object_id, column_name, domain, domain_info, nulls, \"default\") "
                + "values (?, ?, ?, ?, ?, ?, ?)", tid, next( "select max(object_id) from syscolumn where table_id = ?", tid ),
                c.name, Integer.valueOf( c.type[1] ), Integer.valueOf( c.type[2] ), c.nulls ? "Y" : "N", catalogDefault( c.def ) );
    }

    private Col column() throws SQLException
    {
        Col c = new Col();
        c.name = ident();
        c.type = type();
        for (;;) {
            if (accept( "not", "null" ))
                c.nulls = false;
            else if (accept( "null" ))
                c.nulls = true;
            else if (accept( "default" ))
                c.def = accept( "null" ) ? null : raw( "not", "null", "unique", "primary" );
            else if (accept( "unique" ))
                c.unique = true;
            else if (accept( "primary", "key" ))
                c.pk = true;
            else
                return c;
        }
    }

    /** The type at hand: name, domain id, domain info, H2 type. */
    private String[] type() throws SQLException
    {
        String t = ident().toLowerCase();
        if (p < toks.size()  &&  Dialect.type( t + " " + toks.get( p ).s.toLowerCase(), -1, -1 ) != null)
            t += " " + toks.get( p++ ).s.toLowerCase();
        int size = -1, scale = -1;
        if (accept( "(" )) {
            size = number();
            if (accept( "," ))
                scale = number();
            expect( ")" );
        }
        String[] type = Dialect.type( t, size, scale );
        if (type == null)
            throw new SQLException( "Data type '" + t + "' not found", "42000", -130 );
        return type;
    }

    private static String h2Column( Col c )
    {
        return q( c.name ) + " " + c.type[3] + (c.def == null ? "" : " " + Dialect.translate( "default " + c.def ))
            + (c.nulls ? "" : " not null");
    }

    /** A default as the catalog keeps it: current date/time/timestamp as date/time/timestamp, newid() as newid. */
    private static String catalogDefault( String def )
    {
        if (def == null)
            return null;
        def = def.trim();
        Matcher m = Pattern.compile( "(?i)current\\s+(date|time|timestamp)|(newid)\\s*\\(\\s*\\)|(global\\s+autoincrement)"
                                     + "(?:\\s*\\(\\s*(\\d+)\\s*\\))?" ).matcher( def );
        if (!m.matches())
            return def;
        return m.group( 1 ) != null ? m.group( 1 ).toLowerCase() : m.group( 2 ) != null ? "newid"
            : "global autoincrement" + (m.group( 4 ) == null ? "" : " " + m.group( 4 ));
    }

    private static boolean identity( Object def )
    {
        return def != null  &&  def.toString().toLowerCase().contains( "autoincrement" );
    }

    private static String syncType( String table )
    {
        String t = table.toLowerCase();
        return t.endsWith( "_nosync" ) ? "no_sync" : t.endsWith( "_allsync" ) ? "all_sync" : "normal_sync";
    }

    // ---- indexes and constraints

    private void createIndex( boolean unique ) throws SQLException
    {
        Ix x = new Ix();
        x.type = unique ? "unique" : "index";
        x.name = ident();
        expect( "on" );
        String t = ident();
        x.cols = columns();
        hash( x );
        addIndex( t, x );
    }

    private boolean isConstraint()
    {
        return is( "constraint" )  ||  is( "primary", "key" )  ||  is( "unique" )  ||  is( "foreign", "key" )
            ||  is( "not", "null", "foreign" );
    }

    private Ix constraint() throws SQLException
    {
        Ix x = new Ix();
        if (accept( "constraint" ))
            x.name = ident();
        x.nullable = !accept( "not", "null" );
        if (accept( "primary", "key" )) {
            x.type = x.name = "primary";
            x.cols = columns();
        } else if (accept( "unique" )) {
            x.type = "key";
            x.cols = columns();
        } else {
            expect( "foreign", "key" );
            x.type = "foreign";
            if (!is( "(" ))
                x.name = ident();
            x.cols = columns();
            expect( "references" );
            x.refTable = ident();
            if (is( "(" ))
                x.refCols = columns();
            x.check = accept( "check", "on", "commit" );
        }
        hash( x );
        return x;
    }

    private static Ix key( String column )
    {
        Ix x = new Ix();
        x.type = "key";
        x.cols = new ArrayList<String[]>();
        x.cols.add( new String[] { column, "A" } );
        return x;
    }

    /** Makes the index or constraint in H2 and records it. */
    private void addIndex( String t, Ix x ) throws SQLException
    {
        long tid = table( t ), iid = next( "select max(object_id) from sysindex" );
        if (x.name == null)
            x.name = x.type.equals( "foreign" ) ? x.refTable : "unique" + iid;
        if (value( "select 1 from sysindex where table_id = ? and index_name = ?", tid, x.name ) != null)
            throw new SQLException( "Index '" + x.name + "' already exists", "52010", -111 );
        StringBuilder cols = new StringBuilder(), ordered = new StringBuilder();
        long[] cids = new long[x.cols.size()];
        for (int i = 0; i < cids.length; i++) {
            String[] c = x.cols.get( i );
            cids[i] = column( tid, c[0] );
            cols.append( i == 0 ? "" : ", " ).append( q( c[0] ) );
            ordered.append( i == 0 ? "" : ", " ).append( q( c[0] ) ).append( c[1].equals( "D" ) ? " desc" : " asc" );
        }
        Long ptid = null, piid = null;
        String h2 = "alter table " + q( t ) + " add constraint " + q( "ul_" + iid ), pcols = null;
        if (x.type.equals( "foreign" )) {
            ptid = table( x.refTable );
            for (Object[] cand : rows( "select object_id from sysindex where table_id = ? and (type = 'primary' or type = 'key') "
                                       + "order by object_id", ptid )) {
                List<Object[]> names = rows( "select C.column_name from sysixcol X join syscolumn C on C.table_id = X.table_id "
                                             + "and C.object_id = X.column_id where X.table_id = ? and X.index_id = ? "
                                             + "order by X.sequence", ptid, cand[0] );
                boolean match = names.size() == cids.length
                    &&  (x.refCols == null ? value( "select type from sysindex where table_id = ? and object_id = ?", ptid,
                                                    cand[0] ).equals( "primary" ) : names.size() == x.refCols.size());
                StringBuilder b = new StringBuilder();
                for (int i = 0; match  &&  i < names.size(); i++) {
                    match = x.refCols == null  ||  ((String) names.get( i )[0]).equalsIgnoreCase( x.refCols.get( i )[0] );
                    b.append( i == 0 ? "" : ", " ).append( q( (String) names.get( i )[0] ) );
                }
                if (match) {
                    piid = ((Number) cand[0]).longValue();
                    pcols = b.toString();
                    break;
                }
            }
            if (piid == null)
                throw new SQLException( "No primary key or unique constraint of '" + x.refTable + "' matches foreign key '"
                                        + x.name + "'", "42U00", -118 );
            h2 += " foreign key (" + cols + ") references " + q( x.refTable ) + " (" + pcols + ")";
        } else if (x.type.equals( "primary" )  ||  x.type.equals( "key" ))
            h2 += (x.type.equals( "key" ) ? " unique (" : " primary key (") + cols + ")";
        else
            h2 = "create " + (x.type.equals( "unique" ) ? "unique " : "") + "index " + q( "ul_" + iid ) + " on " + q( t )
                + " (" + ordered + ")";
        h2( h2 );
        if (x.hash < 0)
            x.hash = Integer.parseInt( file == null ? "4" : Embedded.header( file ).getProperty( "max_hash_size", "4" ) );
        update( "insert into sysindex (table_id, object_id, index_name, type, primary_table_id, primary_index_id, nullable, "
                + "check_on_commit, hash_size, ixcol_count) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", tid, iid, x.name, x.type,
                ptid, piid, x.nullable ? "Y" : "N", x.check ? "Y" : "N", x.hash, cids.length );
        for (int i = 0; i < cids.length; i++)
            update( "insert into sysixcol (table_id, index_id, sequence, column_id, \"order\") values (?, ?, ?, ?, ?)",
                    tid, iid, i, cids[i], x.cols.get( i )[1] );
    }

    private void dropIndex( String t, String n ) throws SQLException
    {
        long tid = table( t ), iid = index( tid, n );
        String type = (String) value( "select type from sysindex where table_id = ? and object_id = ?", tid, iid );
        h2( type.equals( "index" )  ||  type.equals( "unique" ) ? "drop index " + q( "ul_" + iid )
            : "alter table " + q( t ) + " drop constraint " + q( "ul_" + iid ) );
        update( "delete from sysixcol where table_id = ? and index_id = ?", tid, iid );
        update( "delete from sysindex where table_id = ? and object_id = ?", tid, iid );
    }

    private List<String[]> columns() throws SQLException
    {
        expect( "(" );
        List<String[]> cols = new ArrayList<String[]>();
        do {
            String c = ident();
            cols.add( new String[] { c, accept( "desc" ) ? "D" : "A" } );
            accept( "asc" );
        } while (accept( "," ));
        expect( ")" );
        return cols;
    }

    private void hash( Ix x ) throws SQLException
    {
        if (accept( "with", "max", "hash", "size" ))
            x.hash = number();
    }

    // ---- publications

    private void createPublication() throws SQLException
    {
        String n = ident();
        if (value( "select 1 from syspublication where publication_name = ?", n ) != null)
            throw new SQLException( "Publication '" + n + "' already exists", "52010", -111 );
        long pid = next( "select max(publication_id) from syspublication" );
        update( "insert into syspublication (publication_id, publication_name) values (?, ?)", pid, n );
        expect( "(" );
        do {
            expect( "table" );
            article( pid, false );
        } while (accept( "," ));
        expect( ")" );
    }

    private void alterPublication() throws SQLException
    {
        String n = ident();
        long pid = publication( n );
        if (accept( "rename" ))
            update( "update syspublication set publication_name = ? where publication_id = ?", ident(), pid );
        else if (accept( "add", "table" ))
            article( pid, false );
        else if (accept( "alter", "table" )  ||  accept( "modify", "table" ))
            article( pid, true );
        else {
            expect( "drop", "table" );
            String t = ident();
            if (update( "delete from sysarticle where publication_id = ? and table_id = ?", pid, tableId( t ) ) == 0)
                throw new SQLException( "Table '" + t + "' is not in publication '" + n + "'", "42W26", -280 );
        }
    }

    /** TABLE t [(columns)] [WHERE condition]: adds the article, or sets its condition. */
    private void article( long pid, boolean alter ) throws SQLException
    {
        String t = ident();
        Object tid = tableId( t );
        if (is( "(" ))
            columns();
        String where = accept( "where" ) ? raw() : null;
        if (where != null)
            h2.prepareStatement( Dialect.translate( "select 1 from " + q( t ) + " where " + where, file != null ) ).close();
        if (alter)
            update( "update sysarticle set where_expr = ? where publication_id = ? and table_id = ?", where, pid, tid );
        else
            update( "insert into sysarticle (publication_id, table_id, where_expr) values (?, ?, ?)", pid, tid, where );
    }

    // ---- catalog look-ups

    private long table( String t ) throws SQLException
    {
        return ((Number) tableId( t )).longValue();
    }

    private Object tableId( String t ) throws SQLException
    {
        return need( value( "select object_id from systable where " + (file == null ? "lower(table_name) = lower(?) and creator "
                            + "<> 'information_schema'" : "table_name = ?"), t ), "Table '" + t + "' not found", -141 );
    }

    private long column( long tid, String c ) throws SQLException
    {
        return ((Number) need( value( "select object_id from syscolumn where table_id = ? and column_name = ?", tid, c ),
                               "Column '" + c + "' not found", -143 )).longValue();
    }

    private long index( long tid, String n ) throws SQLException
    {
        return ((Number) need( value( "select object_id from sysindex where table_id = ? and index_name = ?", tid, n ),
                               "Index '" + n + "' not found", -183 )).longValue();
    }

    private long publication( String n ) throws SQLException
    {
        return ((Number) need( value( "select publication_id from syspublication where publication_name = ?", n ),
                               "Publication '" + n + "' not found", -280 )).longValue();
    }

    private static Object need( Object v, String message, int code ) throws SQLException
    {
        if (v == null)
            throw new SQLException( message, "42W33", code );
        return v;
    }

    private long next( String select, Object... params ) throws SQLException
    {
        Object max = value( select, params );
        return max == null ? 1 : ((Number) max).longValue() + 1;
    }

    private Object value( String select, Object... params ) throws SQLException
    {
        return Routines.value( h2, select, params );
    }

    private List<Object[]> rows( String select, Object... params ) throws SQLException
    {
        return Routines.rows( h2, select, params );
    }

    private int update( String sql, Object... params ) throws SQLException
    {
        return doCatalog ? Routines.update( h2, sql, params ) : 0;
    }

    private void h2( String statement ) throws SQLException
    {
        if (doH2)
            try (Statement st = h2.createStatement()) {
                st.execute( statement );
            }
    }

    /** The SQL name of the type of a domain id and domain info (e.g. varchar(20)). */
    public static String typeName( int domain, int info )
    {
        return Dialect.type( domain, info )[4];
    }

    public static String q( String name )
    {
        return "\"" + name.replace( "\"", "\"\"" ) + "\"";
    }

    // ---- tokens

    private boolean is( String... words )
    {
        for (int i = 0; i < words.length; i++) {
            Tok t = p + i < toks.size() ? toks.get( p + i ) : null;
            if (t == null  ||  t.kind == 'i'  ||  t.kind == 's'  ||  !t.s.equalsIgnoreCase( words[i] ))
                return false;
        }
        return true;
    }

    private boolean accept( String... words )
    {
        if (!is( words ))
            return false;
        p += words.length;
        return true;
    }

    private void expect( String... words ) throws SQLException
    {
        if (!accept( words ))
            throw syntax();
    }

    private String ident() throws SQLException
    {
        if (p >= toks.size()  ||  toks.get( p ).kind != 'w'  &&  toks.get( p ).kind != 'i')
            throw syntax();
        return toks.get( p++ ).s;
    }

    private String string() throws SQLException
    {
        if (p >= toks.size()  ||  toks.get( p ).kind != 's')
            throw syntax();
        String s = toks.get( p++ ).s;
        return s.substring( 1, s.length() - 1 ).replace( "''", "'" );
    }

    private int number() throws SQLException
    {
        try {
            return Integer.parseInt( toks.get( p ).s );
        } catch (RuntimeException e) {
            throw syntax();
        } finally {
            p++;
        }
    }

    /** The text from here to a "," or ")" outside parentheses, to one of the words, or to the end. */
    private String raw( String... stop )
    {
        int from = p;
        for (int depth = 0; p < toks.size(); p++) {
            Tok t = toks.get( p );
            if (t.s.equals( ")" )  &&  t.kind == 'p'  &&  depth-- == 0  ||  depth == 0  &&  t.kind == 'p'  &&  t.s.matches( "[,;]" ))
                break;
            if (t.s.equals( "(" )  &&  t.kind == 'p')
                depth++;
            boolean word = false;
            for (String w : stop)
                word |= depth == 0  &&  t.kind == 'w'  &&  t.s.equalsIgnoreCase( w );
            if (word)
                break;
        }
        return from == p ? null : sql.substring( toks.get( from ).start, toks.get( p - 1 ).end );
    }

    private SQLException syntax()
    {
        return new SQLException( "Syntax error near '" + (p < toks.size() ? toks.get( p ).s : "end of statement") + "' in: " + sql,
                                 "42000", -131 );
    }
}
