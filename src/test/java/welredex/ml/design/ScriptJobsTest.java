/*
 * Builds a DatabaseSyncModel from two in-memory databases on the standin.dbserver driver, both
 * holding the customer table of SchemaJobsTest, and drives the generators and deployers over it.
 * Each test first calls model() with its own consolidated database name. ScriptGenerator or
 * PropertyGenerator then fills the model's events and properties, and DeployItem writes them to
 * files or to a live connection. The last test deploys into a database it shares with a SyncServer
 * and runs a synchronization, so the deployed connection script executes. Only customer is mapped,
 * so script() reads the first table mapping.
 */
package welredex.ml.design;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.syncserver.SyncServer;
import welredex.ml.design.auth.AuthType;
import welredex.ml.design.common.StatusReport;
import welredex.ml.design.deploy.ConnectionLocation;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.event.MLConnectionEvent;
import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLScript;
import welredex.ml.design.generate.PropertyGenerator;
import welredex.ml.design.generate.ScriptGenerator;
import welredex.ml.design.generate.formatter.SQLWriter;
import welredex.ml.design.generate.report.Request;
import welredex.ml.design.generate.report.Response;
import welredex.ml.design.generate.report.WarnReport;
import welredex.ml.design.mapping.BestGuessMappingGenerator;
import welredex.ml.design.mapping.DeleteTrackingMode;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.schema.DSchema;

/** Script generation and deployment of a sync model whose databases are both on the database stand-in. */
class ScriptJobsTest {
    /**
     * Each test passes its own database name, so consolidated tables and deployed objects from one
     * test never reach another.
     */
    static Connection open(String name) throws Exception {
        Class.forName("standin.dbserver.Driver");
        return DriverManager.getConnection("jdbc:dbserver:mem:" + name);
    }

    static DatabaseSyncModel model(Connection cons) throws Exception {
        // The remote side is needed only to read its schema; the loaded DSchema stays in memory,
        // so the connection is closed before returning.
        Connection remote = open("scriptremote");
        remote.createStatement().execute(SchemaJobsTest.DDL);
        cons.createStatement().execute(SchemaJobsTest.DDL);
        // Both are read with owner "public" since both use the standin.dbserver driver, unlike
        // H2's upper-case PUBLIC in SchemaJobsTest.
        DSchema r = SchemaJobsTest.load(remote, "public"), c = SchemaJobsTest.load(cons, "public");
        DatabaseSyncModel model = new DatabaseSyncModel();
        model.setRemoteSchema(r);
        model.setConsolidatedSchema(c);
        // Default sync settings are keyed by the consolidated database kind; the generator reads
        // them later, and the tests change them in place.
        model.setDefaultSyncSettings(new SyncSettings(c.getFactory().getDatabaseKind()));
        model.setTableMappings(new BestGuessMappingGenerator().generateTableMappings(r, c));
        remote.close();
        return model;
    }

    static String script(DatabaseSyncModel model, MLEventID id) {
        // Looks up the event of the first mapping's remote table and returns null when the
        // generator produced no script for it.
        MLScript s = model.getTableEvent(id, model.getTableMappings()[0].getRemoteTable()).getGeneratedScript();
        return s == null ? null : s.getText();
    }

    @Test
    void eventScriptsAllThenDirty() throws Exception {
        DatabaseSyncModel model = model(open("scriptcons1"));
        // A null listener means no reports are collected.
        ScriptGenerator.getInstance().updateAllMLEvents(model, null);
        assertTrue(script(model, MLEventID.T_UPLOAD_INSERT).contains(
            "INSERT INTO \"public\".\"customer\" (\"id\", \"name\", \"balance\")\nVALUES ({ml r.id}, {ml r.name}, {ml r.balance})"));
        // With default settings, downloads filter on the last_modified timestamp and deletes are
        // read from the customer_del shadow table.
        assertTrue(script(model, MLEventID.T_DOWNLOAD_CURSOR).contains("\"last_modified\" >= {ml s.last_table_download}"));
        assertTrue(script(model, MLEventID.T_DOWNLOAD_DELETE_CURSOR).contains("FROM \"public\".\"customer_del\""));
        // Connection events for which nothing is generated, such as begin_connection, keep a null
        // script.
        assertNull(model.getConnectionEvent(MLEventID.C_BEGIN_CONNECTION).getGeneratedScript());

        // Changing a setting marks the settings dirty, so updateDirtyMLEvents below regenerates
        // the table scripts; the final assertion shows the flag is cleared afterwards.
        model.getDefaultSyncSettings().setDeleteTrackingMode(DeleteTrackingMode.LOGICAL);
        ScriptGenerator.getInstance().updateDirtyMLEvents(model, null);
        // Logical delete tracking turns the upload delete into an UPDATE of a deleted flag and
        // adds deleted = 'N' to the download cursor.
        assertTrue(script(model, MLEventID.T_UPLOAD_DELETE).contains("UPDATE \"public\".\"customer\" SET \"deleted\" = 'Y'\nWHERE \"id\" = {ml r.id}"));
        assertTrue(script(model, MLEventID.T_DOWNLOAD_CURSOR).contains("AND \"public\".\"customer\".\"deleted\" = 'N'"));
        assertFalse(model.getDefaultSyncSettings().isDirty());
    }

    @Test
    void templateWarningIsReportedAndFailMarksTheScript() throws Exception {
        DatabaseSyncModel model = model(open("scriptcons2"));
        // A custom download type gets no generated cursor, so the generator writes a warning
        // comment into the script and reports a WarnReport to the listener.
        model.getDefaultSyncSettings().setDownloadType(DownloadType.CUSTOM);
        List<StatusReport> reports = new ArrayList<>();
        ScriptGenerator.getInstance().updateAllMLEvents(model, (report, o) -> reports.add(report));
        MLScript cursor = model.getTableEvent(MLEventID.T_DOWNLOAD_CURSOR, model.getTableMappings()[0].getRemoteTable()).getGeneratedScript();
        assertTrue(cursor.getText().contains("-- WARNING: The script 'download_cursor' for table 'customer' must be overridden."));
        assertFalse(cursor.hasError());
        assertTrue(reports.stream().anyMatch(r -> r instanceof WarnReport));

        // The second run answers every Request with Fail, and the regenerated cursor is then
        // marked with an error, unlike the first run, whose listener ignored requests.
        ScriptGenerator.getInstance().updateAllMLEvents(model, (report, o) -> {
            if (report instanceof Request)
                ((Request) report).setResponse(Response.Fail.getInstance());
        });
        assertTrue(model.getTableEvent(MLEventID.T_DOWNLOAD_CURSOR, model.getTableMappings()[0].getRemoteTable())
            .getGeneratedScript().hasError());
    }

    @Test
    void flushEndsTheLineWithoutAddingEmptyLines() throws Exception {
        StringWriter out = new StringWriter();
        // flush() ends an unfinished line with a newline but adds none after a line that already
        // ended, and the leading space of " from t" is dropped, giving "from t".
        SQLWriter w = new SQLWriter(out);
        w.write("select a");
        w.flush();
        w.write(" from t\n");
        w.flush();
        w.write("go\n");
        w.flush();
        assertEquals("select a\nfrom t\ngo\n", out.toString());
    }

    @Test
    void serverProperties(@TempDir Path dir) throws Exception {
        DatabaseSyncModel model = model(open("scriptcons3"));
        // With POP3 authentication enabled, PropertyGenerator records the host as a server
        // property, which the consolidated file then writes as an ml_add_property call.
        model.getAuthSettings().setEnabled(true);
        model.getAuthSettings().setType(AuthType.POP3);
        model.getAuthSettings().setHost("mail.example");
        PropertyGenerator.getInstance().updateMLProperties(model, null);
        FileLocation file = new FileLocation(dir.resolve("cons.sql").toString(), "UTF-8");
        DeployItem.CONSOLIDATED_FILE.deploy(file, new DeploySettings(model), model, null, false);
        assertTrue(Files.readString(dir.resolve("cons.sql")).contains(
            "CALL ml_add_property('ScriptVersion', 'default', 'mail.pop3.host', 'mail.example')"));
    }

    @Test
    void deploymentFiles(@TempDir Path dir) throws Exception {
        DatabaseSyncModel model = model(open("scriptcons4"));
        ScriptGenerator.getInstance().updateAllMLEvents(model, null);
        // One DeploySettings is reused across the loop, so locations set in earlier iterations
        // stay set; the deploy-script items are expected to name the files registered before them.
        DeploySettings ds = new DeploySettings(model);
        ds.setMobiLinkUser("u1");
        String[][] expected = {
            {"CONSOLIDATED_FILE", "ALTER TABLE \"public\".\"customer\" ADD \"last_modified\" TIMESTAMP DEFAULT TIMESTAMP\ngo"},
            {"CONSOLIDATED_FILE", "CALL ml_add_table_script('default', 'customer', 'upload_insert', '-- Insert the row"},
            {"SA_REMOTE_FILE", "CREATE SYNCHRONIZATION SUBSCRIPTION TO \"default\" FOR \"u1\" OPTION ScriptVersion='default'"},
            {"CONSOLIDATED_DEPLOY_SCRIPT", "\"$SQL_TOOL\" -c \"$1\" \"CONSOLIDATED_FILE\""},
            {"SA_REMOTE_DEPLOY_SCRIPT", "\"$SQL_TOOL\" -c \"$1\" \"SA_REMOTE_FILE\""},
            {"MOBILINK_SERVER_SCRIPT", "\"$SYNC_SERVER\" -c \"$1\" -x \"tcpip(port=2439)\" -zu+ -o \"ml.txt\""},
            {"DBMLSYNC_SCRIPT", "dbmlsync -c \"$1\" -o \"remote.txt\" -v"},
            {"SIS_LISTENER_OPTION_FILE", "-u u1"},
            {"SIS_LISTENER_SCRIPT", "dblsn @dblsn.txt"}};
        for (String[] e : expected) {
            // The DeployItem enum name doubles as the file name in the temporary directory, so
            // e[0] both selects the item and locates its output.
            FileLocation file = new FileLocation(dir.resolve(e[0]).toString(), "UTF-8");
            ds.setDeployLocation(DeployItem.valueOf(e[0]), file);
            DeployItem.valueOf(e[0]).deploy(file, ds, model, null, false);
            String text = Files.readString(dir.resolve(e[0]));
            // The failure message carries the item name and the whole file, to show what was
            // written.
            assertTrue(text.contains(e[1]), e[0] + ":\n" + text);
        }
    }

    @Test
    void deployOverConnectionThenSync() throws Exception {
        // The server and the test share the scriptcons5 database, so tables the server creates are
        // visible through cons.
        Properties settings = new Properties();
        settings.setProperty("database.url", "jdbc:dbserver:mem:scriptcons5");
        settings.setProperty("port", "0");
        SyncServer server = new SyncServer(settings);
        Connection cons = open("scriptcons5");
        server.start();   // makes the system tables
        // synced receives the row of the end_upload script below; its three columns take the two
        // bound parameters and the literal.
        cons.createStatement().execute("create table synced (last_download timestamp, ml_user varchar(40), note varchar(40))");
        DatabaseSyncModel model = model(cons);
        ScriptGenerator.getInstance().updateAllMLEvents(model, null);
        MLConnectionEvent endUpload = new MLConnectionEvent(MLEventID.C_END_UPLOAD);
        // The doubled quote is SQL's escape for one quote, so the stored note reads it's deployed.
        endUpload.setUserScript(new MLScript("insert into synced values (?, ?, 'it''s deployed')", null));
        // updateEvent stores the user script on the model so that the deployment carries it.
        model.updateEvent(endUpload);
        // default settings: shadow delete table and trigger; overwrite (drops first, "not found" allowed)
        DeployItem.CONSOLIDATED_CONNECTION.deploy(new ConnectionLocation(cons), new DeploySettings(model), model, null, false);

        // Joins the server's script tables to fetch what was deployed for customer's
        // upload_insert, which must equal the generated text exactly.
        ResultSet rs = cons.createStatement().executeQuery("select s.script from ml_table_script e join ml_script s"
            + " on s.script_id = e.script_id join ml_table t on t.table_id = e.table_id where t.name = 'customer' and e.event = 'upload_insert'");
        assertTrue(rs.next());
        assertEquals(script(model, MLEventID.T_UPLOAD_INSERT), rs.getString(1));
        // Inserting and then deleting a row fires the deployed delete trigger, which should leave
        // one customer_del row with id 1 and a last_modified value.
        cons.createStatement().execute("insert into customer (id, name) values (1, 'a')");
        cons.createStatement().execute("delete from customer where id = 1");
        rs = cons.createStatement().executeQuery("select id, last_modified is not null from customer_del");
        assertTrue(rs.next());
        // Joining both values into one string lets a single assertion show both on failure.
        assertEquals("1 true", rs.getInt(1) + " " + rs.getBoolean(2));

        // Synchronizing user u1 runs the end_upload script with parameters bound by the server;
        // the stored row shows u1 as the second one.
        assertTrue(server.synchronize("u1", "r1", "default"));
        rs = cons.createStatement().executeQuery("select ml_user, note from synced");
        assertTrue(rs.next());
        assertEquals("u1 it's deployed", rs.getString(1) + " " + rs.getString(2));
        server.stop();
        cons.close();
    }
}
