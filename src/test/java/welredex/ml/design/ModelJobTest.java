/*
 * Builds a sync model from two databases created with the same DDL, adds best-guess table
 * mappings, a table event script and a deploy location, then writes it to text and reads it back.
 * The assertions require every part to survive the round trip, the read model to be clean, and a
 * second write of it to produce identical text.
 */
package welredex.ml.design;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.Test;

import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLScript;
import welredex.ml.design.event.MLTableEvent;
import welredex.ml.design.mapping.BestGuessMappingGenerator;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTableReference;

/** The sync model with both schemas, its mappings, an event and deploy settings, through the model file. */
class ModelJobTest {
    @Test
    void modelFileReadsBack() throws Exception {
        // Loads the driver class so DriverManager can serve the jdbc:dbserver URL.
        Class.forName("standin.dbserver.Driver");
        Connection remote = DriverManager.getConnection("jdbc:dbserver:mem:designmodelr");
        Connection cons = DriverManager.getConnection("jdbc:h2:mem:designmodelc");
        remote.createStatement().execute(SchemaJobsTest.DDL);
        cons.createStatement().execute(SchemaJobsTest.DDL);
        // The schema name differs in case between the two databases, public and PUBLIC.
        DSchema r = SchemaJobsTest.load(remote, "public"), c = SchemaJobsTest.load(cons, "PUBLIC");
        DatabaseSyncModel model = new DatabaseSyncModel();
        model.setRemoteSchema(r);
        // With only the remote schema set, the model already counts its mappings as valid.
        assertTrue(model.isValidMappings());   // no mappings yet
        model.setConsolidatedSchema(c);
        model.setDefaultSyncSettings(new SyncSettings(c.getFactory().getDatabaseKind()));
        // Mappings are guessed from the remote to the consolidated schema; the event below is
        // attached to the first one's remote table.
        model.setTableMappings(new BestGuessMappingGenerator().generateTableMappings(r, c));
        MLTableEvent ev = new MLTableEvent(MLEventID.T_UPLOAD_INSERT, model.getTableMappings()[0].getRemoteTable());
        ev.setUserScript(new MLScript("insert into customer values ({ml r.id})", null));
        model.updateEvent(ev);
        DeploySettings ds = new DeploySettings(model);
        // The consolidated file location is what the read-back model must report for this deploy
        // item.
        ds.setDeployLocation(DeployItem.CONSOLIDATED_FILE, new FileLocation("out/cons.sql", "UTF-8"));
        model.addDeploySettings(ds);
        assertTrue(model.isValidMappings());

        StringWriter out = new StringWriter();
        model.writeModel(out, true, 2);
        DatabaseSyncModel back = DatabaseSyncModel.readDatabaseModel(new StringReader(out.toString()));
        assertEquals(r, back.getRemoteSchema());
        assertEquals(c, back.getConsolidatedSchema());
        assertArrayEquals(model.getTableMappings(), back.getTableMappings());
        // The event is found again by a reference built from the remote database, schema and table
        // names.
        assertEquals("insert into customer values ({ml r.id})", back.getTableEvent(MLEventID.T_UPLOAD_INSERT,
            new DTableReference("designmodelr.public.customer")).getUserScript().getText());
        assertEquals("out/cons.sql", back.listDeploySettings().get(0).getDeployLocation(DeployItem.CONSOLIDATED_FILE).toString());
        // A model freshly read from text must not be marked as changed.
        assertFalse(back.isDirty());
        StringWriter again = new StringWriter();
        back.writeModel(again, true, 2);
        // Writing the read model with the same arguments must give exactly the first text, so
        // nothing is lost or reordered in the round trip.
        assertEquals(out.toString(), again.toString());
        remote.close();
        cons.close();
    }
}
