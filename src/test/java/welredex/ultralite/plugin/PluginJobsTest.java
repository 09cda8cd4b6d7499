/*
 * Tests the plug-in's utility parameter objects and unload and upgrade wizard pages against real
 * database files in a JUnit temporary directory. Most tests load the ulhltool10 native library,
 * make a database with CreateParameters.doUtil and open it through connect, which wraps a JDBC
 * connection in a Database. Utility runs report into a Messages collector whose text is the
 * assertion message, so a failed doUtil shows what the tool reported. Wizard pages are built as
 * inner instances of a wizard and read back through its getParameters. The last test reads a
 * statement file and needs no native library.
 */
package welredex.ultralite.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;
import welredex.ultralite.ULProperty;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plug-in's utility parameters and the unload wizard's pages. */
class PluginJobsTest {

    /** Collects what a utility reports. */
    public static class Messages {
        final StringBuilder text = new StringBuilder();

        /**
         * Each message goes on its own line, so a failure message lists them in the order they
         * arrived; one collector can gather the output of several doUtil runs.
         */
        public void messageReceived(String s) {
            text.append(s).append('\n');
        }
    }

    /**
     * The same text goes into both the JDBC URL and the DBF parameter, so anything a caller
     * appends (as ";DBKEY=…" in the upgrade test) reaches both the URL and the connection string.
     */
    static Database connect(String file) throws Exception {
        // Loads the driver class before DriverManager is asked for a jdbc:dbserver: URL below.
        Class.forName("standin.dbserver.Driver");
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString("UID=DBA;PWD=sql;DBF=" + file);
        return ULConnection.createDatabaseFromConnection(DriverManager.getConnection("jdbc:dbserver:" + file, "DBA", "sql"), info);
    }

    @Test
    void createsUnloadsIntoANewDatabaseAndToAFileOfChosenTables(@TempDir Path dir) throws Exception {
        // The native library has to be loaded before any doUtil; loadLibrary throws
        // UnsatisfiedLinkError if it is not on java.library.path.
        System.loadLibrary("ulhltool10");
        Messages messages = new Messages();
        CreateParameters create = new CreateParameters();
        create.databaseFileName = dir.resolve("a.udb").toString();
        create.caseSensitiveValues = true;
        create.dateFormat = "DD/MM/YYYY";
        assertTrue(create.doUtil(messages), messages.text.toString());
        Database a = connect(create.databaseFileName);
        a.execute("CREATE TABLE t1 (k integer NOT NULL, PRIMARY KEY (k))");
        a.execute("CREATE TABLE t2 (v varchar(10))");
        a.execute("INSERT INTO t1 VALUES (7)");
        a.commit();

        UnloadParameters reload = new UnloadParameters();
        // The source is the already open database a, given directly rather than through a
        // connection string.
        reload.fromDB.setConnected(null, a);
        reload.fromDatabaseName = "a";
        reload.reloadType = UnloadDatabaseWizard.RELOAD_NEW_DATABASE;
        // The chained assignment sets both flags to true, so the new database gets both the tables
        // and their rows.
        reload.unloadStructure = reload.unloadData = true;
        reload.databaseFileName = dir.resolve("b.udb").toString();
        assertTrue(reload.doUtil(messages), messages.text.toString());
        Database b = connect(reload.databaseFileName);
        // Reading the row k = 7 from b shows the data of t1 was carried into the new file.
        try (ResultSet rs = b.createStatement().executeQuery("SELECT k FROM t1")) {
            assertTrue(rs.next());
            assertEquals(7, rs.getInt(1));
        }
        // the new database has the options of the one unloaded
        Map<String, String> options = new HashMap<String, String>();
        // Builds a name-to-value map of b's options; a repeated name would keep only its last
        // value.
        for (ULProperty o : b.getDatabaseLevelProperties())
            options.put(o.name, o.value);
        // These two values trace back to caseSensitiveValues and dateFormat given when a was
        // created.
        assertEquals("On", options.get("CaseSensitive"));
        assertEquals("DD/MM/YYYY", options.get("date_format"));

        UnloadParameters toFile = new UnloadParameters();
        toFile.fromDB.setConnected(null, a);
        toFile.reloadType = UnloadDatabaseWizard.RELOAD_SQL_FILE;
        toFile.unloadStructure = true;
        // Only t2 is unloaded, and only its structure, into a SQL file.
        toFile.tables = "t2";
        toFile.reloadFileName = dir.resolve("t2.sql").toString();
        assertTrue(toFile.doUtil(messages), messages.text.toString());
        String unloaded = Files.readString(dir.resolve("t2.sql")).toLowerCase();
        // The text is lowercased, so the check ignores case; the absence of t1 shows the tables
        // filter limited the output.
        assertTrue(unloaded.contains("t2") && !unloaded.contains("t1"), unloaded);
    }

    @Test
    void extractsTheReferenceTablesWithItsCaseSensitivity(@TempDir Path dir) throws Exception {
        System.loadLibrary("ulhltool10");
        String ref = dir.resolve("ref").toString();
        connect(ref).execute("CREATE TABLE pet (name varchar(10))");
        ExtractParameters extract = new ExtractParameters();
        extract.databaseFileName = dir.resolve("ex1.udb").toString();
        extract.asaConStr = "UID=DBA;PWD=sql;DBF=" + ref;
        extract.caseSensitiveValues = true; // as the wizard reads it from the reference
        Messages messages = new Messages();
        assertTrue(extract.doUtil(messages), messages.text.toString());
        Database ex = connect(extract.databaseFileName);
        // The two rows differ only in case, so a count of 1 for 'rex' shows the extracted database
        // compares values case-sensitively.
        ex.execute("INSERT INTO pet VALUES ('rex')");
        ex.execute("INSERT INTO pet VALUES ('Rex')");
        try (ResultSet rs = ex.createStatement().executeQuery("SELECT count(*) FROM pet WHERE name = 'rex'")) {
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
        }
    }

    @Test
    void unloadWizardPagesFillTheParameters(@TempDir Path dir) throws Exception {
        System.loadLibrary("ulhltool10");
        CreateParameters create = new CreateParameters();
        create.databaseFileName = dir.resolve("w.udb").toString();
        assertTrue(create.doUtil(new Messages()));
        Database db = connect(create.databaseFileName);
        db.execute("CREATE TABLE t1 (k integer)");
        db.execute("CREATE TABLE t2 (k integer)");

        // Every call on this proxy returns null; a page that called a method returning a primitive
        // would get a NullPointerException from the proxy.
        SCDialogSupport ds = (SCDialogSupport) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { SCDialogSupport.class }, (p, m, args) -> null);
        UnloadDatabaseWizard wizard = new UnloadDatabaseWizard(ds, false, 8, db);
        // wizard.new ties each page to this wizard instance, so what the pages record shows up in
        // wizard.getParameters.
        UnloadDatabaseWizard.UnloadDatabaseWizTypePage type = wizard.new UnloadDatabaseWizTypePage(ds);
        UnloadDatabaseWizard.UnloadDatabaseWizTableOptionsPage tables = wizard.new UnloadDatabaseWizTableOptionsPage(ds);
        type.typeRadioButtons[UnloadDatabaseWizard.RELOAD_EXISTING_DATABASE].setSelected(true);
        type.verify();
        // The table list is filled before an index is chosen from availableTablesList.
        tables.refresh();
        tables.dataOnlyRadioButton.setSelected(true);
        tables.selectedTablesRadioButton.setSelected(true);
        // Index 1 is moved first and addAll then appends the rest, so with the list read as t1, t2
        // the expected result is "t2,t1".
        tables.availableTablesList.setSelectedIndex(1);
        tables.addButton.doClick();
        tables.addAllButton.doClick();

        // the existing database's page is page 6 (1-based)
        assertEquals(6, tables.onWizardNext());
        UnloadParameters parameters = (UnloadParameters) wizard.getParameters();
        assertEquals(db.getName(), parameters.fromDatabaseName);
        // Lowercased so the check does not depend on the case in which the names come back.
        assertEquals("t2,t1", parameters.tables.toLowerCase());
        assertTrue(parameters.unloadData && !parameters.unloadStructure);
    }

    @Test
    void upgradeOpensAnEncryptedOldDatabaseWithTheKeyOfTheFilePage(@TempDir Path dir) throws Exception {
        System.loadLibrary("ulhltool10");
        CreateParameters old = new CreateParameters();
        old.databaseFileName = dir.resolve("old.udb").toString();
        old.encrypt = true;
        old.encryptionKey = "secret";
        assertTrue(old.doUtil(new Messages()));
        // The key is appended to the file path, so the connection that creates pet opens the
        // encrypted file.
        connect(old.databaseFileName + ";DBKEY=secret").execute("CREATE TABLE pet (name varchar(10))");

        SCDialogSupport ds = (SCDialogSupport) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { SCDialogSupport.class }, (p, m, args) -> null);
        UpgradeDatabaseWizard wizard = new UpgradeDatabaseWizard(ds, false, 4);
        UpgradeDatabaseWizard.UpgradeDatabaseWizDatabaseFilePage file = wizard.new UpgradeDatabaseWizDatabaseFilePage(ds);
        file.databaseFileNameEditor.getTextField().setText(old.databaseFileName);
        file.userIDTextField.setText("DBA");
        file.passwordTextField.setText("sql");
        file.encryptionKeyTextField.setText("secret");
        // The && means deploy runs only when verify accepts the page's values.
        assertTrue(file.verify() && file.deploy());
        // After deploy the parameters carry the file name, user, password and key typed into the
        // page; only the output file is set directly.
        UpgradeParameters upgrade = (UpgradeParameters) wizard.getParameters();
        upgrade.databaseFileName = dir.resolve("new.udb").toString();
        Messages messages = new Messages();
        assertTrue(upgrade.doUtil(messages), messages.text.toString());
        // The insert needs pet to exist in the upgraded file, which is opened here with no key.
        connect(upgrade.databaseFileName).execute("INSERT INTO pet VALUES ('rex')");
    }

    @Test
    void sqlLogPageKeepsTheViewersTimestampsWhenAccepted(@TempDir Path dir) throws Exception {
        System.loadLibrary("ulhltool10");
        CreateParameters create = new CreateParameters();
        create.databaseFileName = dir.resolve("log.udb").toString();
        assertTrue(create.doUtil(new Messages()));
        DBSQLViewer viewer = new DBSQLViewer(connect(create.databaseFileName).getULConnection());
        viewer.setAddTimestamp(true);
        // Accepting the page without changing anything must leave the viewer's timestamp setting
        // as it was.
        new DBSQLViewerCustomizationPage(viewer).acceptChanges();
        assertTrue(viewer.getAddTimestamp());
    }

    @Test
    void statementFileCutAfterARecordsNameReadsOnlyTheWholeRecords(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("stmts.uag");
        // One whole record (name a, its sql and code_segment) follows the header line, then
        // "name=b;" with nothing after it, so only a is expected back.
        Files.writeString(file, "SQL Anywhere 10.0;\nname=a;\nsql=select 1;\ncode_segment=s1;\nname=b;\n");
        ULSQLStatementList read = new ULFileReader(file.toString()).fetchStatements();
        assertEquals(1, read.size());
        assertEquals("a", read.get(0).getName());
    }
}
