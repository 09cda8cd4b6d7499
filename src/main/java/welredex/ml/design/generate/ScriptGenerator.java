/*
 * Generates MobiLink synchronization scripts for a DatabaseSyncModel by merging Velocity
 * templates, one per event, with a context describing the model's schemas, settings and table
 * mappings, and stores each result on the model's connection or table event. updateAllMLEvents and
 * updateDirtyMLEvents choose which events and mappings to regenerate, then updateMLEvents loads
 * the templates, builds the contexts, merges each template through generate into a string and
 * records the script. A shared VelocityEngine, its ResourceManager and the optional
 * scriptgen.properties are built once in a lazy holder class, and the singleton generator lives in
 * another. Dirty flags on the model, plus a template checksum stored on it, decide what later
 * incremental runs redo.
 */
package welredex.ml.design.generate;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.event.MLConnectionEvent;
import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLScript;
import welredex.ml.design.event.MLScriptType;
import welredex.ml.design.event.MLTableEvent;
import welredex.ml.design.generate.data.HelperWrapper;
import welredex.ml.design.generate.data.SyncModelWrapper;
import welredex.ml.design.generate.data.SyncSettingsWrapper;
import welredex.ml.design.generate.data.TableMappingWrapper;
import welredex.ml.design.generate.formatter.SQLWriter;
import welredex.ml.design.generate.formatter.SQLWriterEscapes;
import welredex.ml.design.generate.report.ProgressReport;
import welredex.ml.design.generate.report.Response;
import welredex.ml.design.generate.report.StatusPassthruCallback;
import welredex.ml.design.generate.velocity.directives.CommentFormatter;
import welredex.ml.design.generate.velocity.resources.ResourceManager;
import welredex.ml.design.generate.velocity.resources.ZipResourceLoader;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DSchema;

import java.io.File;
import java.io.StringBufferInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.context.Context;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.runtime.resource.loader.ResourceLoader;

/**
 * Creates the MobiLink scripts associated with a Database Sync model by merging
 * Velocity templates with a context built from the model.
 *
 * <p>Connection event templates are looked up under <code>connection-scripts</code>,
 * table event templates under <code>table-scripts</code>, one <code>.vm</code> file
 * per event name.</p>
 */
public class ScriptGenerator implements PackageLogger {
    private static final String TABLE_SCRIPTS = "table-scripts";
    private static final String CONNECTION_SCRIPTS = "connection-scripts";
    /**
     * Holder whose static block runs on first access to any of its fields, so the engine and
     * properties are built once, on the first template lookup, under the JVM's
     * class-initialization locking. If engine setup fails, the failure is logged as fatal and
     * VELOCITY_ENGINE and RESOURCE_MANAGER stay null, and the properties object is never created.
     */
    private static class VelocityEngineLazyInitializer {
        public static final VelocityEngine VELOCITY_ENGINE;
        public static final ResourceManager RESOURCE_MANAGER;
        public static final ExtendedProperties SCRIPT_GEN_PROPERTIES;
        public static final String REMOTE_TEMPLATE_FILE_NAME;
        public static final String CONS_TEMPLATE_FILE_NAME;
        static {
            VelocityEngine tempVE = null;
            ExtendedProperties eProps = null;
            ResourceManager resManager = null;
            try {
                // Engine configuration comes from velocity.properties on the classpath, beside
                // this package's other velocity resources.
                ExtendedProperties props = new ExtendedProperties();
                props.load(
                    ScriptGenerator.class.getResourceAsStream("/welredex/ml/design/generate/velocity/velocity.properties"));
                tempVE = new VelocityEngine();
                tempVE.setExtendedProperties(props);
                tempVE.init();
            } catch (Exception e) {
                logger.fatal("Cannot instantiate VelocityEngine.", e);
            }
            if (tempVE != null) {
                eProps = new ExtendedProperties();
                try {
                    // scriptgen.properties is read through the engine's own resource manager, so
                    // the same loaders that find the templates find it too; when it is missing or
                    // cannot be read the error is ignored, and lookups fall back to their defaults
                    // for absent keys.
                    resManager = (ResourceManager)tempVE.getProperty("resource.manager");
                    Resource rsrc = resManager.getResource(
                        "scriptgen.properties",
                        2,
                        "ISO-8859-1");
                    if (rsrc != null) {
                        String data = rsrc.getData().toString();
                        if (data != null) {
                            // StringBufferInputStream passes on only the low eight bits of each
                            // character, which matches the ISO-8859-1 encoding requested above.
                            eProps.load(new StringBufferInputStream(data));
                        }
                    }
                } catch (Exception ignored) {
                    // if we cannot load the props, that is OK
                }
            }
            VELOCITY_ENGINE = tempVE;
            RESOURCE_MANAGER = resManager;
            SCRIPT_GEN_PROPERTIES = eProps;
            // Template names are resolved only after the properties load; for example, with no
            // remote.template key, REMOTE_TEMPLATE_FILE_NAME becomes script-defs/remote.vm on a
            // system whose separator is /.
            REMOTE_TEMPLATE_FILE_NAME = getString(REMOTE_TEMPLATE, DEFAULT_REMOTE_TEMPLATE);
            CONS_TEMPLATE_FILE_NAME = getString(CONSOLIDATED_TEMPLATE, DEFAULT_CONSLIDATED_TEMPLATE);
        }
        /**
         * Returns the property for key as a String, or defaultVal when the key is absent.
         */
        public static String getString(String key, String defaultVal) {
            String res = (String)SCRIPT_GEN_PROPERTIES.getProperty(key);
            if (res == null) {
                res = defaultVal;
            }
            return res;
        }
    }
    /**
     * Second holder, which creates the singleton on the first getInstance call; a constructor
     * failure is logged and leaves INSTANCE null.
     */
    private static class ScriptGeneratorLazyInitializer {
        public static final PatternLayout BLANK_PATTERN_LAYOUT = new PatternLayout("");
        public static final ScriptGenerator INSTANCE;
        static {
            ScriptGenerator tempSG = null;
            try {
                tempSG = new ScriptGenerator();
            } catch (Exception e) {
                logger.fatal("Cannot instantiate ScriptGenerator.", e);
            }
            INSTANCE = tempSG;
        }
    }
    /**
     * Returns the shared generator, or null if its construction failed; its update methods are
     * synchronized on this one instance, so concurrent updates run one at a time.
     */
    public static ScriptGenerator getInstance() {
        return ScriptGeneratorLazyInitializer.INSTANCE;
    }
    /**
     * Keys in scriptgen.properties that override the default consolidated and remote template
     * paths.
     */
    public static final String CONSOLIDATED_TEMPLATE = "consolidated.template";
    private static final String DEFAULT_CONSLIDATED_TEMPLATE = "script-defs" + File.separator + "consolidated.vm";
    private static final String DEFAULT_REMOTE_TEMPLATE = "script-defs" + File.separator + "remote.vm";
    public static final String REMOTE_TEMPLATE = "remote.template";
    protected ScriptGenerator() {
        super();
    }
    /**
     * Exposes the model's default sync settings to connection templates as SYNC_SETTINGS, wrapped
     * for the consolidated database kind.
     */
    private void addSyncSettingsToScriptContext(Context vc, DatabaseSyncModel syncModel) {
        DatabaseKind kind = syncModel.getConsolidatedSchema().getFactory().getDatabaseKind();
        vc.put("SYNC_SETTINGS", SyncSettingsWrapper.wrap(syncModel.getDefaultSyncSettings(), kind));
    }
    /**
     * Sets TABLE_MAPPING and SYNC_SETTINGS for one mapping, overwriting the previous mapping's
     * values in the shared table context; a mapping without its own settings inherits the model
     * defaults.
     */
    private void addTableMappingToScriptContext(Context vc, DatabaseSyncModel syncModel, TableMapping mapping) {
        DatabaseKind kind = syncModel.getConsolidatedSchema().getFactory().getDatabaseKind();
        vc.put("TABLE_MAPPING", TableMappingWrapper.wrap(mapping, kind));
        SyncSettings syncSettings = mapping.getSyncSettings();
        if (syncSettings == null) {
            syncSettings = syncModel.getDefaultSyncSettings();
        }
        vc.put("SYNC_SETTINGS", SyncSettingsWrapper.wrap(syncSettings, kind));
    }
    /**
     * Loads the template for each event in mlIds, keyed by event. An event whose template file
     * does not exist is removed from mlIds itself, so the caller's loops skip it and the progress
     * total shrinks; any other load failure aborts the whole run. For example, with three
     * connection events of which one has no .vm file, the map and the list both end with two
     * entries.
     */
    private Map<MLEventID,Template> cacheTemplatesForScriptGeneration(String templateConfigFile, List<MLEventID> mlIds) throws ScriptGenerationException {
        Map<MLEventID,Template> mlIDTemplates = new HashMap<MLEventID,Template>();
        Iterator<MLEventID> mlIter = mlIds.iterator();
        while (mlIter.hasNext()) {
            MLEventID id = mlIter.next();
            try {
                mlIDTemplates.put(id, getTemplate(templateConfigFile, id));
            } catch (ScriptGenerationException sge) {
                // Only a missing resource, as raised by getTemplate's existence check, is
                // tolerated.
                if (sge.getCause() instanceof ResourceNotFoundException) {
                    mlIter.remove();
                } else {
                    throw sge;
                }
            }
        }
        return mlIDTemplates;
    }
    /**
     * Builds the path as directory, separator, event name and .vm, e.g. connection-scripts/NAME.vm
     * for an event named NAME when the separator is /.
     */
    private Template getTemplate(String str, MLEventID id) throws ScriptGenerationException {
        return getTemplate(str + File.separator + id.getEventName() + ".vm");
    }
    /**
     * True when some loader of the shared resource manager claims the name; getTemplate uses it to
     * fail early, before asking the engine to parse.
     */
    protected boolean resourceExists(String templateName) {
        return (VelocityEngineLazyInitializer.RESOURCE_MANAGER.getLoaderNameForResource(templateName) != null);
    }
    /**
     * Builds the context for install-style templates: deployment settings, the wrapped model, a
     * helper set to the given database kind, and the SQL escapes.
     */
    private Context createInstallContext(DeploySettings deploySettings, DatabaseSyncModel model, DatabaseKind kind) {
        Context vctx = new VelocityContext();
        HelperWrapper helper = new HelperWrapper();
        helper.setHelperKind(kind);
        vctx.put("DEPLOY", deploySettings);
        vctx.put("SYNC", SyncModelWrapper.wrap(model));
        vctx.put("HELPER", helper);
        vctx.put("ESCAPES", SQLWriterEscapes.getInstance());
        return vctx;
    }
    /**
     * Builds the base context for script templates from the consolidated schema's database kind:
     * its short name as DBTYPE, a helper for that kind, the escapes, both schemas and the wrapped
     * model. The caller adds sync settings and mappings separately.
     */
    private Context createScriptContext(DatabaseSyncModel model) {
        VelocityContext vctx = new VelocityContext();
        DSchema consSchema = model.getConsolidatedSchema();
        HelperWrapper helper = new HelperWrapper();
        helper.setHelperKind(consSchema.getFactory().getDatabaseKind());
        vctx.put("DBTYPE", consSchema.getFactory().getDatabaseKind().getShortName());
        vctx.put("HELPER", helper);
        vctx.put("ESCAPES", SQLWriterEscapes.getInstance());
        vctx.put("CONS_SCHEMA", consSchema);
        vctx.put("REMOTE_SCHEMA", model.getRemoteSchema());
        vctx.put("SYNC", SyncModelWrapper.wrap(model));
        return vctx;
    }
    protected void generate(String templateFileName, Writer writer, Context vctx, StatusCallback callback) throws ScriptGenerationException {
        generate(getTemplate(templateFileName), writer, vctx, callback);
    }
    /**
     * Merges template into writer and exposes the callback to the template under $CALLBACK. The
     * SQLWriter is flushed in a finally block, so output produced before a failure still reaches
     * writer; any merge exception is printed and rethrown wrapped.
     */
    protected void generate(Template template, Writer writer, Context vctx, StatusCallback callback) throws ScriptGenerationException {
        vctx.put("$CALLBACK", new StatusPassthruCallback(callback));
        // Reuses writer when it is already an SQLWriter instead of wrapping it a second time.
        SQLWriter sqlWriter = getSQLWriter(writer);
        try {
            try {
                template.merge(vctx, sqlWriter);
            } finally {
                sqlWriter.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ScriptGenerationException("Error while generating output from templates", e);
        }
    }
    /**
     * Renders one connection script to a string and turns the outcome into an MLScript.
     * SCRIPT_TYPE is reset to SQL before each merge because the context is shared between events
     * and a template may change it; its value after the merge sets the script type. A failed merge
     * appends an error comment, so a script is still returned, flagged as an error.
     */
    private MLScript generateConnectionScript(MLEventID evt, Template template, Context vctx, StatusCallback callback) throws ScriptGenerationException {
        ScriptGenerationException last = null;
        StringWriter strWriter = new StringWriter();
        StatusPassthruCallback passThruCallback = new StatusPassthruCallback(callback);
        vctx.put("SCRIPT_TYPE", "SQL");
        try {
            generate(template, strWriter, vctx, passThruCallback);
        } catch (ScriptGenerationException sge) {
            if (logger.isDebugEnabled()) {
                logger.log(Priority.ERROR, "Error encountered while generating script '" + evt.getEventName() + "': ", sge);
            }
            if (last == null) {
                last = sge;
                strWriter.append(CommentFormatter.DEFAULT_SQL_COMMENT_FORMATTER.makeComment("SCRIPT_UNKNOWN_ERROR_ERRM"));
            }
        }
        // A template can also signal failure through the callback: a Fail response marks the
        // result as an error even when the merge itself completed.
        if (passThruCallback.sawResponseType(Response.Fail.class)) {
            last = new ScriptGenerationException("Error encountered.");
        }
        String content = strWriter.toString();
        // Blank output means this event has no script: null is returned unless an error occurred,
        // in which case the error is thrown instead. For example, a template that writes only
        // whitespace and reports no Fail yields null, which the caller stores on the event.
        if (content.trim().length() == 0) {
            if (last != null) {
                throw last;
            }
            return null;
        }
        MLScript script = new MLScript();
        script.setType(MLScriptType.typeOf(vctx.get("SCRIPT_TYPE").toString()));
        script.setText(content);
        script.setError(last != null);
        return script;
    }
    /**
     * Same flow as generateConnectionScript, for one event of one table mapping; the debug log
     * also names the mapping's remote table.
     */
    private MLScript generateTableScript(TableMapping mapping, MLEventID evt, Template template, Context vctx, StatusCallback callback) throws ScriptGenerationException {
        ScriptGenerationException last = null;
        StringWriter strWriter = new StringWriter();
        StatusPassthruCallback passThruCallback = new StatusPassthruCallback(callback);
        vctx.put("SCRIPT_TYPE", "SQL");
        try {
            generate(template, strWriter, vctx, passThruCallback);
        } catch (ScriptGenerationException sge) {
            if (logger.isDebugEnabled()) {
                logger.log(
                    Priority.ERROR,
                    "Error encountered while generating script '" + evt.getEventName() +
                        "' for table '" + mapping.getRemoteTable().getFullName() + "': ",
                    sge);
            }
            if (last == null) {
                last = sge;
                strWriter.append(CommentFormatter.DEFAULT_SQL_COMMENT_FORMATTER.makeComment("SCRIPT_UNKNOWN_ERROR_ERRM"));
            }
        }
        if (passThruCallback.sawResponseType(Response.Fail.class)) {
            last = new ScriptGenerationException("Error encountered");
        }
        String content = strWriter.toString();
        if (content.trim().length() == 0) {
            if (last != null) {
                throw last;
            }
            return null;
        }
        MLScript script = new MLScript();
        script.setType(MLScriptType.typeOf(vctx.get("SCRIPT_TYPE").toString()));
        script.setText(content);
        script.setError(last != null);
        return script;
    }
    private SQLWriter getSQLWriter(Writer writer) {
        if (writer instanceof SQLWriter) {
            return (SQLWriter)writer;
        }
        return new SQLWriter(writer);
    }
    /**
     * Resolves a template through the shared engine. The existence check comes first, so a missing
     * file produces a ScriptGenerationException wrapping ResourceNotFoundException, which
     * cacheTemplatesForScriptGeneration treats as skippable; parse and other engine errors are
     * wrapped directly.
     */
    protected Template getTemplate(String templateFileName) throws ScriptGenerationException {
        /* See if the template I want exists at all so I can do a friendly error */
        if (!resourceExists(templateFileName)) {
            ResourceNotFoundException rnfe = new ResourceNotFoundException("Could not load resource '" + templateFileName + "' with any ResourceLoader.");
            throw new ScriptGenerationException(rnfe);
        }
        /* now load the template through the shared VelocityEngine */
        Template template = null;
        VelocityEngine velocityEngine = VelocityEngineLazyInitializer.VELOCITY_ENGINE;
        try {
            template = velocityEngine.getTemplate(templateFileName);
        } catch(Exception e) {
            throw new ScriptGenerationException(e);
        }
        return template;
    }
    /**
     * Regenerates every connection event and every table event of every mapping, then clears the
     * dirty flags of the default settings, the auth settings, the remote and consolidated schemas,
     * and each mapping. If generation throws, the flags are left set.
     */
    public synchronized void updateAllMLEvents(DatabaseSyncModel model, StatusCallback externalCallback) throws ScriptGenerationException {
        List<MLEventID> connIDs = MLEventID.getConnectionEventsAsList();
        List<MLEventID> tblIDs = MLEventID.getTableEventsAsList();
        List<TableMapping> mappings = new ArrayList<TableMapping>();
        Collections.addAll(mappings, model.getTableMappings());
        updateMLEvents(model, externalCallback, connIDs, tblIDs, mappings);
        model.getDefaultSyncSettings().setDirty(false);
        model.getAuthSettings().setDirty(false);
        model.setRemoteDirty(false);
        model.setConsolidatedDirty(false);
        for (TableMapping tm : mappings) {
            tm.setDirty(false);
        }
    }
    /**
     * Regenerates only what the dirty flags require, then clears the flags it acted on.
     */
    public synchronized void updateDirtyMLEvents(DatabaseSyncModel model, StatusCallback externalCallback) throws ScriptGenerationException {
        List<MLEventID> connIDs = MLEventID.getConnectionEventsAsList();
        List<MLEventID> tblIDs = MLEventID.getTableEventsAsList();
        List<TableMapping> mappings = new ArrayList<TableMapping>();
        Collections.addAll(mappings, model.getTableMappings());
        boolean areSettingsDirty = model.getDefaultSyncSettings().isDirty();
        boolean isAuthDirty = model.getAuthSettings().isDirty();
        boolean isNotifyDirty = model.getNotifierSettings().isDirty();
        boolean isRemoteDirty = model.isRemoteDirty();
        boolean isConsDirty = model.isConsolidatedDirty();
        boolean areTemplatesDirty = areTemplatesDirty(model);
        Iterator<TableMapping> tblIter = mappings.iterator();
        while (tblIter.hasNext()) {
            TableMapping tm = tblIter.next();
            // A mapping is kept when its own flag, the default settings, either schema or the
            // templates changed; otherwise it is dropped from this run. For example, with only
            // mapping A dirty and nothing else changed, only A's table scripts are regenerated.
            if (areTemplatesDirty || tm.isDirty() || areSettingsDirty || isRemoteDirty || isConsDirty) {
                tm.setDirty(false);
            } else {
                tblIter.remove();
            }
        }
        // Connection scripts are redone when the templates, default settings, auth settings or
        // notifier settings changed; otherwise clearing connIDs skips all of them, while tblIDs
        // stays complete.
        if (areTemplatesDirty || areSettingsDirty || isAuthDirty || isNotifyDirty) {
            // update all connection events
        } else {
            // nothing is dirty in the connection section
            connIDs.clear();
        }
        updateMLEvents(model, externalCallback, connIDs, tblIDs, mappings);
        if (areSettingsDirty) {
            model.getDefaultSyncSettings().setDirty(false);
        }
        if (isAuthDirty) {
            model.getAuthSettings().setDirty(false);
        }
        if (isRemoteDirty) {
            model.setRemoteDirty(false);
        }
        if (isConsDirty) {
            model.setConsolidatedDirty(false);
        }
        for (TableMapping tm : mappings) {
            tm.setDirty(false);
        }
    }
    /**
     * Compares a checksum of the begin-connection template with the one stored on the model. A
     * checksum is read only when the loader is a ZipResourceLoader; with any other loader the
     * templates always count as dirty. A checksum of 0 also counts as dirty, so stored 17 and
     * computed 17 give false, while a computed 0 gives true.
     */
    private boolean areTemplatesDirty(DatabaseSyncModel model) throws ScriptGenerationException {
        boolean isDirty = true;
        Template bcTemplate = getTemplate(CONNECTION_SCRIPTS, MLEventID.C_BEGIN_CONNECTION);
        ResourceLoader rsrcLoader = bcTemplate.getResourceLoader();
        if (rsrcLoader instanceof ZipResourceLoader) {
            ZipResourceLoader zRsrcLoader = (ZipResourceLoader)rsrcLoader;
            int chksum = zRsrcLoader.getChecksum(bcTemplate);
            isDirty = (model.getTemplateChecksum() != chksum) || (chksum == 0);
        }
        return isDirty;
    }
    /**
     * Records the current begin-connection template checksum on the model for the next
     * areTemplatesDirty call; with a non-zip loader the stored value is left unchanged.
     */
    private void updateTemplatesChecksum(DatabaseSyncModel model) throws ScriptGenerationException {
        Template bcTemplate = getTemplate(CONNECTION_SCRIPTS, MLEventID.C_BEGIN_CONNECTION);
        ResourceLoader rsrcLoader = bcTemplate.getResourceLoader();
        if (rsrcLoader instanceof ZipResourceLoader) {
            ZipResourceLoader zRsrcLoader = (ZipResourceLoader)rsrcLoader;
            int chksum = zRsrcLoader.getChecksum(bcTemplate);
            model.setTemplateChecksum(chksum);
        }
    }
    /**
     * Generates scripts for the given connection events, then for each table event of each
     * mapping, reporting progress before each script. Templates are loaded up front, which may
     * shrink the event lists passed in.
     */
    protected void updateMLEvents(
        DatabaseSyncModel model,
        StatusCallback callback,
        List<MLEventID> connEvents,
        List<MLEventID> tableEvents,
        List<TableMapping> mappings) throws ScriptGenerationException {
        Map<MLEventID,Template> connTemplates = cacheTemplatesForScriptGeneration(CONNECTION_SCRIPTS, connEvents);
        Map<MLEventID,Template> tblTemplates = cacheTemplatesForScriptGeneration(TABLE_SCRIPTS, tableEvents);

        // Progress is cnt over total: with 3 connection events, 4 table events and 2 mappings,
        // total is 3 + 4 * 2 = 11, and the first table script is reported at 3/11.
        int total = connEvents.size() + (tableEvents.size() * mappings.size());
        int cnt = 0;
        Context ctx;
        ctx = createScriptContext(model);
        addSyncSettingsToScriptContext(ctx, model);
        for (MLEventID evt : connEvents) {
            if (callback != null) {
                callback.reportStatus(
                    new ProgressReport((double)cnt / (double)total, "SCRIPT_GENERATE_CONNECTION_EVENT", evt.getEventName()),
                    null);
            }
            // connTemplates.get(evt) has an entry here because cacheTemplatesForScriptGeneration
            // removed events without templates from connEvents.
            MLScript script = generateConnectionScript(evt, connTemplates.get(evt), ctx, callback);
            getMLEvent(model, evt).setGeneratedScript(script);
            cnt++;
        }
        // A fresh context keeps values put during connection generation out of table generation.
        ctx = createScriptContext(model);
        for (TableMapping tm : mappings) {
            addTableMappingToScriptContext(ctx, model, tm);
            for (MLEventID evt : tableEvents) {
                if (callback != null) {
                    callback.reportStatus(
                        new ProgressReport((double)cnt / (double)total, "SCRIPT_GENERATE_TABLE_EVENT", evt.getEventName(), tm.getRemoteTable()),
                        null);
                }
                MLScript script = generateTableScript(tm, evt, tblTemplates.get(evt), ctx, callback);
                // The script, or null, is stored on the table event for this mapping's remote
                // table, and the event is created if the model has none.
                getMLEvent(model, tm, evt).setGeneratedScript(script);
                cnt++;
            }
        }
        // The checksum is stored only after every script is generated, so a run that throws
        // earlier does not record it.
        updateTemplatesChecksum(model);
    }
    /**
     * Returns the model's connection event for mlID; when it is absent, creates one and registers
     * it through updateEvent, so the generated script has somewhere to go.
     */
    private MLConnectionEvent getMLEvent(DatabaseSyncModel d4MLModel, MLEventID mlID) {
        MLConnectionEvent mlEvent = d4MLModel.getConnectionEvent(mlID);
        if (mlEvent == null) {
            mlEvent = new MLConnectionEvent(mlID);
            d4MLModel.updateEvent(mlEvent);
        }
        return mlEvent;
    }
    /**
     * Table variant, keyed by event and by the mapping's remote table, with the same
     * create-and-register behavior when absent.
     */
    private MLTableEvent getMLEvent(DatabaseSyncModel d4MLModel, TableMapping tableMapping, MLEventID mlID) {
        MLTableEvent mlEvent = d4MLModel.getTableEvent(mlID, tableMapping.getRemoteTable());
        if (mlEvent == null) {
            mlEvent = new MLTableEvent(mlID, tableMapping.getRemoteTable());
            d4MLModel.updateEvent(mlEvent);
        }
        return mlEvent;
    }
}
