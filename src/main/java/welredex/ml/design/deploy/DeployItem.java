/*
 * Lists the items a deployment can produce, each with a default-selection flag and the file type
 * the generator writes for it. deploy checks its arguments, takes a writer from the location, runs
 * generation into it, then flushes and closes the writer. When the writer is a SQL parser bound to
 * a connection, status reports are routed through a callback that changes which SQL error codes
 * the parser tolerates. For ASE connections, triggers are first loaded from the database into the
 * model's consolidated tables. When the schema is to be overwritten and not all commands are asked
 * for, generation runs twice into the same writer.
 */
package welredex.ml.design.deploy;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.common.StatusReport;
import welredex.ml.design.generate.DeployException;
import welredex.ml.design.generate.FileGenerator;
import welredex.ml.design.generate.FileGenerator.FileType;
import welredex.ml.design.generate.ScriptGenerationException;
import welredex.ml.design.generate.report.StatusPassthruCallback;
import welredex.ml.design.generate.velocity.directives.ErrorHandlingDirective.ErrorHandlingReport;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.SchemaLoader;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableCopier;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.Factory;
import welredex.ml.design.schema.FactoryLoader;
import welredex.ml.system.installupgrade.MetaSqlParser;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 
 * A logical item that will be generated based on the Sync 
 * Model and written to a Location.
 *
 */
public enum DeployItem implements PackageLogger {

    CONSOLIDATED_FILE (true, FileType.CONSOLIDATED_INSTALL),
    CONSOLIDATED_DEPLOY_SCRIPT (true, FileType.CONSOLIDATED_DEPLOY_SCRIPT),
    MOBILINK_SERVER_SCRIPT (false, FileType.START_ML_SERVER),
    SA_REMOTE_FILE (true, FileType.REMOTE_INSTALL),
    UL_REMOTE_FILE (true, FileType.REMOTE_INSTALL),
    SA_REMOTE_DEPLOY_SCRIPT (true, FileType.REMOTE_DEPLOY_SCRIPT),
    UL_REMOTE_DEPLOY_SCRIPT (true, FileType.REMOTE_DEPLOY_SCRIPT),
    DBMLSYNC_SCRIPT (false, FileType.RUN_SYNC),
    ULSYNC_SCRIPT (false, FileType.RUN_SYNC),
    SIS_LISTENER_OPTION_FILE (false, FileType.LISTENER_OPTIONS),
    SIS_LISTENER_SCRIPT (false, FileType.START_LISTENER),
    CONSOLIDATED_CONNECTION (true, FileType.CONSOLIDATED_INSTALL), 
    SA_REMOTE_DATABASE_FILE (true, FileType.REMOTE_INSTALL),
    UL_REMOTE_DATABASE_FILE (true, FileType.REMOTE_INSTALL),
    SA_REMOTE_CONNECTION (true, FileType.REMOTE_INSTALL),
    UL_REMOTE_CONNECTION (true, FileType.REMOTE_INSTALL)
    ;
    
    /**
     * True when the item is selected for deployment unless the user changes it.
     */
    private final boolean _deployByDefault;
    /**
     * File type handed to the generator; a null type makes deployToWriter write nothing.
     */
    private final FileType _type;
    
    private DeployItem (boolean deployByDefault, FileType type) {
        _deployByDefault = deployByDefault;
        _type = type;
    }
    
    /**
     * Generates this item into a writer obtained from the location; the location's own exception
     * type E passes through unchanged.
     */
    public <L extends DeployLocation<?,E>,E extends Exception>
    void deploy (L loc, DeploySettings settings, DatabaseSyncModel model, StatusCallback callback, boolean allItems) 
        throws E, DeployException, IOException
    {
        if (loc == null) {
            throw new NullPointerException ("Target is null.");
        }
        if (settings == null) {
            throw new NullPointerException ("Deploy settings are null.");
        }
        if (model == null) {
            throw new NullPointerException ("Synchronization model is null.");
        }
        Writer w = loc.newWriter (callback);
        // Records whether generation finished, so a flush failure is raised only then and does not
        // hide an exception already thrown by generation.
        boolean generated = false;
        try {
            deployToWriter (settings, model, callback, w, allItems);
            generated = true;
        } finally {
            try {
                w.flush();
            } catch (IOException e) {
                if (generated) {
                    throw e;
                }
            } finally {
                // Close runs whether or not flush succeeded.
                w.close();
            }
        }
    }
    
    public FileType getFileType () {
        return _type;
    }
    
    public boolean isDeployByDefault () {
        return _deployByDefault;
    }
    
    /**
     * Generates the item into the given writer, converting generation failures to DeployException.
     */
    protected void deployToWriter (DeploySettings settings, DatabaseSyncModel model, StatusCallback callback, Writer w, boolean allCommands) throws DeployException {
        if (_type == null) {
            return;
        }
        try {
            // We need to include a callback that will detect the 
            // special ErrorHandlingReport conditions and allow or disallow the error
            if (w instanceof MetaSqlParser) {
                MetaSqlParser msqlParser = (MetaSqlParser) w;
                // The wrapper must be in place before generation starts so that error-handling
                // reports issued while generating reach this parser.
                callback = new ErrorHandlingCallback (callback, msqlParser);
                // We need to read the triggers from the database itself for 
                // ASE models.
                try {
                    // Triggers are added to the model before generation so the generated script
                    // can take them into account.
                    readTriggers (msqlParser.getConnection(), model);
                } catch (SQLException e) {
                    throw new DeployException("Could not read triggers.");
                }
                // With schema overwrite and a partial command set, a first pass generates with all
                // commands enabled; the pass below then uses the caller's setting.
                if (!allCommands && settings.getConsDeploy().isOverwriteSchema()) {
                    FileGenerator.getInstance().generate (this, w, _type, settings, model, callback, true);
                }
            }
            FileGenerator.getInstance().generate (this, w, _type, settings, model, callback, allCommands);
        } catch (ScriptGenerationException e) {
            // Generation failures are rethrown as DeployException, the type callers of this method
            // handle.
            throw new DeployException (e);
        }
    }

    /**
     * Adds triggers read from the connected database to the matching consolidated tables of the
     * model.
     */
    private void readTriggers(Connection con, DatabaseSyncModel model) throws SQLException {
        final Factory factory = FactoryLoader.load (con);
        // Triggers are read only for ASE, onto the model's consolidated tables that generation
        // reads; other database kinds return at once.
        if (factory.getDatabaseKind() != DatabaseKind.ASE ) {
            return;
        }
        SchemaLoader loader = new SchemaLoader (factory, false);
        Map<String,List<DTrigger>> map = new HashMap<String, List<DTrigger>>();
        DTable[] tables = model.getConsolidatedSchema().getTables();
        // The null arguments apply no filter, so triggers are read for the whole database into the
        // map.
        loader.readTriggersFromJDBC(con, null, null, null, null, map);
        new DTableCopier();
        for (int i=0;i< tables.length;i++) {
            // Tables are matched by full name; a table with no entry keeps its triggers unchanged.
            List<DTrigger> tableTriggers = map.get(tables[i].getFullName());
            if (null != tableTriggers) {
                // The factory supplies an array of the trigger type it creates, sized to the list.
                DTrigger[] tt = tableTriggers.toArray(factory.createTriggerArray(tableTriggers.size()));
                tables[i].addTriggers(tt);
            }
        }
    }

    // Applies error-handling reports to the SQL parsers and passes other reports on.
    private class ErrorHandlingCallback extends StatusPassthruCallback {
        /**
         * A set, so a parser passed more than once is updated only once per report.
         */
        private final Collection<MetaSqlParser> _parsers = new HashSet<MetaSqlParser>();
        
        /**
         * Null parsers are skipped, so the constructor accepts any argument list.
         */
        public ErrorHandlingCallback(StatusCallback callback, MetaSqlParser ... msqlParsers) {
            super(callback);
            for (MetaSqlParser msqlParser : msqlParsers) {
                if (null != msqlParser) {
                    _parsers.add(msqlParser);
                }
            }
        }
        
        /**
         * Error-handling reports change parser behaviour and are not forwarded; every other report
         * goes to the wrapped callback.
         */
        @Override
        public void reportStatus (StatusReport report, Object data) {
            if (report instanceof ErrorHandlingReport) {
                ErrorHandlingReport ehr = (ErrorHandlingReport) report;
                if (ehr.isAllow()) {
                   for (MetaSqlParser p : _parsers) {
                       // Each parser is told to tolerate this error code from here on.
                       p.allowSQLException(ehr.getErrorCode());
                   }
                } else {
                    for (MetaSqlParser p : _parsers) {
                        try {
                            // Flushing first executes SQL already written while the code was still
                            // allowed, before the allowance is withdrawn.
                            p.flush();
                        } catch (IOException e) {
                            // reportStatus cannot throw a checked exception, so a flush failure is
                            // rethrown unchecked.
                            throw new RuntimeException(e);
                        }
                        p.disallowSQLException(ehr.getErrorCode());
                    }
                }
           } else {
                super.reportStatus(report, data);
            }
       }
   }
}
