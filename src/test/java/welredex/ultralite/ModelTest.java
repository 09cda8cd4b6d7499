/*
 * Builds an UltraLite database file through the native utilities and opens it as a `Database`
 * model over a JDBC connection. It creates two tables, a foreign key, an index, a publication and
 * a user, then reads every object back through the open/hasNext/close sets and checks the list in
 * order. It also checks that a user edit keeps the password, that dropping fails while connected
 * and succeeds after disconnect, and that a table pasted from a `DBTable` keeps its primary key.
 * `create` and `index` build tables and indexes column by column.
 */
package welredex.ultralite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.db.DBTable;

import java.io.File;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The model over the embedded database stand-in and its native utility stand-ins. */
class ModelTest {

    @Test
    void createsSchemaReadsItBackAndErases(@TempDir Path dir) throws Exception {
        // `loadLibrary` throws `UnsatisfiedLinkError` unless these libraries are on
        // `java.library.path`.
        System.loadLibrary("ulhltool10");
        System.loadLibrary("ulscp10");
        // The file lives in a JUnit temporary directory, so each run starts without it; the same
        // connection string is used for create and drop.
        String file = dir.resolve("model.udb").toString(), conStr = "UID=DBA;PWD=sql;DBF=" + file;
        assertTrue(ULNativeSupport.createDatabase(ULNativeSupport.getUtilKey(true), null, conStr, null,
                "-o page_size=4096 -o checksum_level=0 -o max_hash_size=4", false, -1, null, null, null, null,
                null, null, null, null, null, null, null, 1));
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString(conStr);
        Class.forName("standin.dbserver.Driver");
        // The model wraps an open JDBC connection together with the parsed connection info.
        Database db = ULConnection.createDatabaseFromConnection(
                DriverManager.getConnection("jdbc:dbserver:" + file, "DBA", "sql"), info);

        create(db, "dept", "unsigned int", "long varchar");
        Table emp = create(db, "emp_nosync", "integer", "numeric(10,2)");
        // A foreign key from emp_nosync.c2; the primary table and the column's primary name c1
        // must both be set before `create`.
        Index fk = index(db, emp, "fk_dept", Index.TYPE_FOREIGN_KEY, "c2");
        fk.setPrimaryTableName("dept");
        fk.getColumns(false).get(0).setPrimaryName("c1");
        fk.create();
        index(db, emp, "ix_pay", Index.TYPE_INDEX, "c1").create();
        // A publication with one article, on emp_nosync.
        Publication pub = new Publication(db);
        pub.setName("pub1");
        ArrayList<Article> articles = new ArrayList<>();
        articles.add(new Article(db, pub));
        articles.get(0).setTableName("emp_nosync");
        pub.setArticles(articles);
        pub.create();
        User user = new User(db);
        user.setName("u1");
        user.setPassword("pw");
        user.create();

        List<String> read = new ArrayList<>();
        TableSet tables = db.getTables();
        // Each set is opened before iterating and closed afterwards.
        tables.open();
        while (tables.hasNext()) {
            Table t = tables.next();
            read.add(t.getName() + ":" + t.getSyncType() + ":" + t.getDisplayPrimaryKeyColumnList());
            for (Column c : t.getColumns(true))
                read.add(c.getName() + " " + c.getDisplayDataType() + (c.isInPrimaryKey() ? " pk" : ""));
        }
        tables.close();
        IndexSet indexes = db.getIndexes();
        indexes.open();
        while (indexes.hasNext()) {
            Index i = indexes.next();
            read.add(i.getName() + ":" + i.getIndexType() + ":" + i.getDisplayColumnList() + ":" + i.getPrimaryTableName());
        }
        indexes.close();
        PublicationSet pubs = db.getPublications();
        pubs.open();
        while (pubs.hasNext()) {
            Publication p = pubs.next();
            read.add(p.getName() + ":" + p.getArticles(true).get(0).getTableName());
        }
        pubs.close();
        UserSet users = db.getUsers();
        users.open();
        User u1 = null;
        while (users.hasNext())
            read.add((u1 = users.next()).getName());
        users.close();
        // Read back, dept shows normal_sync and emp_nosync shows no_sync. There is one "primary"
        // index per table; the index types print as 10 for the primary key, 20 for the foreign key
        // and 40 for the plain index. The users list DBA as well as u1.
        assertEquals(List.of("dept:normal_sync:c1", "c1 unsigned int pk", "c2 long varchar",
                "emp_nosync:no_sync:c1", "c1 integer pk", "c2 numeric(10,2)",
                "primary:10:c1:null", "primary:10:c1:null", "fk_dept:20:c2:dept", "ix_pay:40:c1:null",
                "pub1:emp_nosync", "DBA", "u1"), read);

        assertTrue(u1.doModify());   // the properties dialog applied with no new password keeps the password
        // Logging in as u1 with the original password shows the modify kept it.
        DriverManager.getConnection("jdbc:dbserver:" + file, "u1", "pw").close();

        // The model's own connection is the only one open.
        assertEquals(1, db.getConnectionCount());
        // Dropping fails while connected; after `disconnect` it succeeds and the file is gone.
        assertThrows(SQLException.class, () -> ULNativeConnection.dropDatabase(conStr));
        db.disconnect();
        ULNativeConnection.dropDatabase(conStr);
        assertFalse(new File(file).exists());
    }

    @Test
    void tablePastedFromAServerDatabaseKeepsItsPrimaryKey(@TempDir Path dir) throws Exception {
        System.loadLibrary("ulhltool10");
        String file = dir.resolve("paste.udb").toString(), conStr = "UID=DBA;PWD=sql;DBF=" + file;
        assertTrue(ULNativeSupport.createDatabase(ULNativeSupport.getUtilKey(true), null, conStr, null,
                "-o page_size=4096", false, -1, null, null, null, null, null, null, null, null, null, null, null, 1));
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString(conStr);
        Class.forName("standin.dbserver.Driver");
        Database db = ULConnection.createDatabaseFromConnection(
                DriverManager.getConnection("jdbc:dbserver:" + file, "DBA", "sql"), info);
        DBColumn id = new DBColumn("id", "integer", 0, 0, false, 0, null, false);
        DBColumn name = new DBColumn("name", "varchar", 10, 0, true, 0, null, false);

        Table pasted = new Table(db);
        // The source table declares id as its primary-key column.
        pasted.initTableFromDBTable(new DBTable("pet", new DBColumn[] { id, name }, new DBColumn[] { id }));
        Table copy = pasted.duplicate(); // as the paste's duplicate dialog creates it
        copy.create();
        // The created duplicate still lists id as its primary key.
        assertEquals("id", copy.getDisplayPrimaryKeyColumnList());

        Table keyless = new Table(db);
        keyless.initTableFromDBTable(new DBTable("note", new DBColumn[] { name }, null));
        // A null key-column array leaves the table with no primary key.
        assertEquals(null, keyless.getPrimaryKey(false));
    }

    /** A table of two columns c1 (the primary key) and c2. */
    private static Table create(Database db, String name, String type1, String type2) throws SQLException {
        Table t = new Table(db);
        t.setName(name);
        ArrayList<Column> columns = new ArrayList<>();
        for (String type : new String[] { type1, type2 }) {
            Column c = new Column(db, t);
            // Columns are named c1 and c2 from the list's current size.
            c.setName("c" + (columns.size() + 1));
            // Splitting on the parentheses and the comma turns "numeric(10,2)" into numeric, 10
            // and 2, while "unsigned int" stays one part. A parenthesized type must therefore
            // carry both size and scale, or `parts[2]` is out of bounds.
            String[] parts = type.split("[(,)]");
            c.setDataType(parts[0], true);
            if (parts.length > 1) {
                c.setSize(Short.parseShort(parts[1]));
                c.setScale(Short.parseShort(parts[2]));
            }
            // c1, the key column, is not nullable; c2 allows nulls.
            c.setNullAllowed(columns.size() > 0);
            columns.add(c);
        }
        t.setColumns(columns);
        // Every table gets a primary key named "primary" on c1, which is why two "primary" indexes
        // are read back.
        t.setPrimaryKey(index(db, t, "primary", Index.TYPE_PRIMARY_KEY, "c1"));
        t.create();
        return t;
    }

    /**
     * Builds an index on one ascending column without creating it; callers either call `create` or
     * pass it to `setPrimaryKey`.
     */
    private static Index index(Database db, Table t, String name, byte type, String column) {
        Index i = new Index(db);
        i.setName(name);
        i.setTableName(t.getName());
        i.setIndexType(type);
        IndexColumn c = new IndexColumn(db, i);
        c.setName(column);
        c.setAscending(true);
        ArrayList<IndexColumn> columns = new ArrayList<>();
        columns.add(c);
        i.setColumns(columns);
        return i;
    }
}
