/*
 * Tests the system-table schema code against fresh in-memory databases and checks how the
 * connection writers split scripts into statements. `newDatabase` opens an empty database, and
 * `installed` runs the full install plan from the script folder on one. The schema tests then
 * check four things: the appraisal and plan for an empty database, the version reported after
 * install, the warning when a table is dropped, and the SQL text and attribute output of a plan.
 * `run` feeds a script through a writer bound to proxy JDBC objects, which record each executed
 * statement and each message in order.
 */
package welredex.ml.system;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import welredex.ml.system.installupgrade.*;

/** The system-table jobs on new stand-in databases, and the script splitting of the writers. */
class SystemTablesTest {
    /**
     * A relative path, so the tests must run with the project root as the working directory.
     */
    static final File SCRIPTS = new File("src/main/resources/mlscripts");

    /**
     * Loads the driver class by name so `DriverManager` can find it; each test passes its own
     * database name.
     */
    static Connection newDatabase(String name) throws Exception {
        Class.forName("standin.dbserver.Driver");
        return DriverManager.getConnection("jdbc:dbserver:mem:" + name);
    }

    /**
     * Runs the whole install plan on a new database and returns the same connection, now holding
     * the installed tables.
     */
    static Connection installed(String name) throws Exception {
        Connection con = newDatabase(name);
        SchemaVersion.Factory.createSchemaVersion(con, null).installOrUpgrade(SCRIPTS).doInstallOrUpgrade(con, null);
        return con;
    }

    @Test
    void newDatabaseHasNoSystemTablesAndPlansAnInstall() throws Exception {
        SchemaVersion sv = SchemaVersion.Factory.createSchemaVersion(newDatabase("sysnew"), null);
        // With no system tables there is no appraisal match and no exact version.
        assertEquals(Appraisal.NO_MATCH, sv.initialAppraisement());
        assertNull(sv.getVersionExact());
        InstallOrUpgrade plan = sv.installOrUpgrade(SCRIPTS);
        assertTrue(plan instanceof InstallImpl && plan.actionRequired());
        // The plan names version 10.0.0, the version the installed tables report in the next test.
        assertEquals("Install 10.0.0", plan.description());
    }

    @Test
    void installedTablesNameTheCurrentVersion() throws Exception {
        Connection con = installed("sysinstalled");
        SchemaVersion sv = SchemaVersion.Factory.createSchemaVersion(con, null);
        assertEquals(new VersionImpl(10, 0, 0), sv.getVersionExact());
        assertTrue(sv.containsLatest());
        // The installed tables already match the latest scripts, so the plan has nothing to do.
        assertFalse(sv.installOrUpgrade(SCRIPTS).actionRequired());
    }

    @Test
    void droppedTableIsReportedMissing() throws Exception {
        Connection con = installed("sysdropped");
        // Removing one system table means the schema no longer matches any version exactly, so the
        // plan becomes `CannotUpgrade` instead of an upgrade.
        con.createStatement().execute("drop table ml_listening");
        SchemaVersion sv = SchemaVersion.Factory.createSchemaVersion(con, null);
        assertNull(sv.getVersionExact());
        InstallOrUpgrade plan = sv.installOrUpgrade(SCRIPTS);
        assertTrue(plan instanceof CannotUpgrade);
        // Only the first warning is checked, and the cast requires it to be a
        // `SchemaObjectWarning`.
        SchemaObjectWarning missing = (SchemaObjectWarning) plan.getWarnings().iterator().next();
        assertEquals(Operation.Warning.ERROR, missing.getWarningLevel());
        assertEquals("[ml_listening]", missing.getObjects().toString());
    }

    @Test
    void planAsSqlAndAttributesFile() throws Exception {
        StringWriter sql = new StringWriter();
        // The same install plan, run against a `PrintWriter` instead of a connection, writes the
        // SQL text out rather than executing it.
        SchemaVersion.Factory.createSchemaVersion(newDatabase("syssql"), null).installOrUpgrade(SCRIPTS)
            .doInstallOrUpgrade(new PrintWriter(sql), null);
        assertTrue(sql.toString().startsWith("-- Run install script "));
        assertTrue(sql.toString().contains("create table ml_script_version"));

        SchemaVersion sv = SchemaVersion.Factory.createSchemaVersion(installed("sysattr"), null);
        sv.getVersionExact();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        sv.writeAttributes(new PrintStream(out, true));
        // The written attributes must equal the shipped reference file decoded as UTF-8, while
        // `out.toString()` decodes with the platform default charset.
        try (InputStream shipped = getClass().getResourceAsStream("/ReferenceSchemas/attr_asa.txt")) {
            assertEquals(new String(shipped.readAllBytes(), StandardCharsets.UTF_8), out.toString());
        }
    }

    /** Runs a script through a writer on a connection that records the statements and messages. */
    static List<String> run(String kind, String script) throws Exception {
        List<String> ran = new ArrayList<>();
        // `ran.add` always returns true, so every `execute` call is recorded and answered false.
        // Other methods return -1 where an int is expected and null otherwise.
        Statement st = (Statement) Proxy.newProxyInstance(Statement.class.getClassLoader(), new Class<?>[] { Statement.class },
            (p, m, a) -> m.getName().equals("execute") && ran.add((String) a[0]) ? false
                : m.getReturnType() == int.class ? -1 : null);
        // The connection hands out the one recording statement for `createStatement`, answers
        // false to boolean methods and null to everything else.
        Connection con = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> m.getName().equals("createStatement") ? st : m.getReturnType() == boolean.class ? false : null);
        // Only "ase" selects the ASE writer; any other kind gets the ASA writer.
        MetaSqlParser w = kind.equals("ase") ? new AseConnectionWriter(con, false) : new AsaConnectionWriter(con, false);
        // Messages are recorded with a "> " prefix in the same list, so their order relative to
        // the statements is checked too.
        w.setMessageDeliverer(new UserMessageDeliverer.AbstractMessageDeliverer() {
            public void logMessage(String text) { ran.add("> " + text); }
            public void logResult(ResultSet rs) {}
        });
        // Closing the `PrintWriter` also closes the writer underneath it.
        try (PrintWriter out = new PrintWriter(w)) {
            out.print(script);
        }
        return ran;
    }

    @Test
    void writersSplitScriptsIntoStatements() throws Exception {
        // The leading comment line is dropped, and the quoted 'go' inside the default does not
        // split. The ';' inside quotes stays, while the one between the two inserts splits them.
        // The semicolons inside begin...end stay with the procedure, and the system line is
        // reported as messages instead of being executed.
        assertEquals(List.of("create table t (b varchar(5) default 'go')\n", "insert into t values (';')",
                             "insert into t values ('x')\n",
                             "create procedure p() begin\n declare x int;\n if x = 1 then set x = 2; end if;\nend\n",
                             "> Running command:", "> sh -c echo hello\n", "> hello\n"),
            run("asa", "-- a comment\ncreate table t (b varchar(5) default 'go')\ngo\n"
                + "insert into t values (';'); insert into t values ('x')\ngo\n"
                + "create procedure p() begin\n declare x int;\n if x = 1 then set x = 2; end if;\nend\ngo\n"
                + "system 'echo hello'\ngo\n"));
        // For the ASE writer, each go line ends one statement.
        assertEquals(List.of("select 1\n", "select 2\n"), run("ase", "select 1\ngo\nselect 2\ngo\n"));
    }
}
