/*
 * Reads one customer table from two in-memory databases through JDBC into DSchema objects, then
 * checks the jobs built on them. These are factory kind and column types, the XML round trip,
 * best-guess table mappings and their validation, schema diffs, DB2 trigger text parsing, copying
 * to the ORA factory and canonical SQL. The remote connection uses the standin.dbserver driver and
 * the consolidated one uses H2. Both are opened once for the class with the same DDL, so every
 * test that loads them sees the same table. The diff test uses its own H2 database so that its
 * ALTER statements leave the shared ones unchanged.
 */
package welredex.ml.design;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import javax.xml.stream.XMLInputFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.common.parsesql.ParseUtils;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.SchemaLoader;
import welredex.ml.design.jdbc.triggers.Db2TriggerMetaData;
import welredex.ml.design.mapping.BestGuessMappingGenerator;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.*;
import welredex.ml.design.schema.diff.Diff;
import welredex.ml.design.schema.diff.SchemaOperation;
import welredex.ml.design.schema.ora.ORAFactory;

/** Schema jobs of the sync-model back end, on the database stand-in (remote) and H2 (consolidated). */
class SchemaJobsTest {
    /**
     * Shared with ScriptJobsTest; the column order here (id, name, balance) is what the tests
     * index as columns 0, 1 and 2.
     */
    static final String DDL = "create table customer (id integer not null primary key, name varchar(40), balance numeric(10,2))";
    static Connection remote, cons;

    @BeforeAll
    static void open() throws Exception {
        // Loading the class registers the standin.dbserver driver with DriverManager before the
        // first getConnection call.
        Class.forName("standin.dbserver.Driver");
        remote = DriverManager.getConnection("jdbc:dbserver:mem:designremote");
        cons = DriverManager.getConnection("jdbc:h2:mem:designcons");
        remote.createStatement().execute(DDL);
        cons.createStatement().execute(DDL);
    }

    @AfterAll
    static void close() throws Exception {
        remote.close();
        cons.close();
    }

    /**
     * The owner pattern limits the read to one schema; callers pass "public" for the
     * standin.dbserver databases and "PUBLIC" for H2, which stores unquoted names in upper case.
     */
    static DSchema load(Connection c, String owner) throws Exception {
        SchemaLoader loader = new SchemaLoader(FactoryLoader.load(c));
        loader.setOwnerPattern(owner);
        return loader.readSchemaFromJDBC("s", c);
    }

    static DTable customer(DSchema s) {
        return s.findTable(new DTableReference("customer"), false);
    }

    @Test
    void loadsSchemasOverJdbc() throws Exception {
        DSchema r = load(remote, "public"), c = load(cons, "PUBLIC");
        assertEquals(DatabaseKind.SA, r.getFactory().getDatabaseKind());
        assertEquals(DatabaseKind.GENERIC, c.getFactory().getDatabaseKind());
        for (DSchema s : new DSchema[] {r, c}) {
            DTable t = customer(s);
            // Lower-cased because H2 reports the column as ID while the other database keeps id.
            assertEquals("id", t.getPrimaryKeyColumns()[0].getName().toLowerCase());
            // Index 1 is name varchar(40) and index 2 is balance numeric(10,2), so length 40 and
            // scale 2 come straight from DDL for both kinds.
            assertEquals(40, ((DStringType) t.getColumns()[1].getType()).getLength());
            assertEquals(2, ((DNumericType) t.getColumns()[2].getType()).getScale());
        }
    }

    @Test
    void schemaXmlReadsBack() throws Exception {
        for (DSchema s : new DSchema[] {load(remote, "public"), load(cons, "PUBLIC")}) {
            StringWriter out = new StringWriter();
            XMLWriter w = new XMLWriter(out);
            s.toXML(w);
            // Closing the writer before out.toString() makes sure everything written has reached
            // the StringWriter.
            w.close();
            XMLReader in = new XMLReader(new StringReader(out.toString()), XMLInputFactory.newInstance());
            // Reading through the schema's own factory marshaller is what lets the next assertion
            // expect that very factory instance back.
            DSchema back = (DSchema) s.getFactory().getSchemaMarshaller().fromXML(in);
            assertEquals(s, back);
            assertSame(s.getFactory(), back.getFactory());
        }
    }

    @Test
    void mappingsAreGeneratedAndValidated() throws Exception {
        DSchema r = load(remote, "public");
        // Both schemas hold only customer, so one table mapping is expected, with one column
        // mapping per column (three).
        TableMapping[] tms = new BestGuessMappingGenerator().generateTableMappings(r, load(cons, "PUBLIC"));
        assertEquals(1, tms.length);
        assertEquals(3, tms[0].getMappings().length);
        assertTrue(tms[0].isValid(r));
        assertTrue(tms[0].validate(r).isEmpty());
        // a primary key column without a mapping is an error
        for (ColumnMapping cm : tms[0].getMappings())
            if (cm.getRemoteColumn().getName().equals("id"))
                tms[0].removeMapping(cm);
        // The message quotes the remote column name, hence the lower-case 'id'.
        assertFalse(tms[0].isValid(r));
        assertEquals("Primary key column 'id' is not mapped", tms[0].validate(r).get(0).getMessage());
    }

    @Test
    void diffPrintsTheOperations() throws Exception {
        // A separate database keeps the two ALTERs away from the connections the other tests
        // share.
        Connection c = DriverManager.getConnection("jdbc:h2:mem:designdiff");
        Statement st = c.createStatement();
        st.execute(DDL);
        DSchema before = load(c, "PUBLIC");
        st.execute("alter table customer add column note varchar(100)");
        st.execute("alter table customer alter column name varchar(80)");
        // Both changes land in one operation for customer; the added column shows as NOTE because
        // H2 folds unquoted names to upper case.
        List<SchemaOperation> ops = Diff.diffSchemas(before, load(c, "PUBLIC"), true);
        c.close();
        assertEquals(1, ops.size());
        String text = ops.get(0).toString();
        assertTrue(text.contains("Column 'NOTE' has been added"), text);
        assertTrue(text.contains("type from varchar(40) to varchar(80)"), text);
    }

    @Test
    void db2TriggerWithoutWhenKeepsItsBody() throws Exception {
        // H2 serves only to turn seven literal values into a ResultSet row for Db2TriggerMetaData;
        // the last column carries the full trigger text bound below.
        PreparedStatement ps = cons.prepareStatement("select 't1', 's', null, 'customer', 'A', 'I', ?");
        ps.setString(1, "CREATE TRIGGER t1 AFTER INSERT ON customer FOR EACH ROW MODE DB2SQL INSERT INTO log VALUES (1)");
        ResultSet rs = ps.executeQuery();
        rs.next();
        Db2TriggerMetaData t = new Db2TriggerMetaData(rs);
        // The body is what follows MODE DB2SQL, and with no WHEN clause the clause comes back as
        // the empty string.
        assertEquals("INSERT INTO log VALUES (1)", t.getBody());
        assertEquals("", t.getWhenClause());
    }

    @Test
    void copiesSchemaToAnotherKind() throws Exception {
        DSchema r = load(remote, "public");
        // Copying moves the schema and each column onto the ORA factory while keeping each
        // column's type code, which the last assertion compares for name.
        DSchema copy = new DSchemaCopier().copy(r, ORAFactory.getInstance());
        DTable t = customer(copy);
        assertEquals(DatabaseKind.ORA, copy.getFactory().getDatabaseKind());
        assertEquals(DatabaseKind.ORA, t.getColumns()[0].getFactory().getDatabaseKind());
        assertEquals(customer(r).getColumns()[1].getType().getType(), t.getColumns()[1].getType().getType());
    }

    @Test
    void canonicalSql() {
        // The pattern removes line comments up to the end of their line (dot-all off) and block
        // comments lazily across lines. Whitespace runs then collapse to one space and the ends
        // are trimmed, yet the quoted 'x  -- y' keeps its two spaces and its dashes.
        assertEquals("select a, 'x  -- y' from t",
            ParseUtils.canonicalSql("  select  a, 'x  -- y'\n -- c\n from /* q */\tt ", "(?-s:--.*)|(?s:/\\*.*?\\*/)"));
    }
}
