/*
 * Renders one deploy file from a Velocity template chosen by its file type. generate asks
 * ScriptGenerator for the template, builds a context that describes the item's shell, its deploy
 * target, the deploy settings and the sync model, and passes both, with the writer and callback,
 * back to ScriptGenerator. The single instance is created lazily by a holder class on the first
 * getInstance call. The nested enums map each shell and file kind to a template path built with
 * the platform file separator.
 */
package welredex.ml.design.generate;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeployLocation;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.generate.data.DeploySettingsWrapper;
import welredex.ml.design.generate.data.HelperWrapper;
import welredex.ml.design.generate.data.SyncModelWrapper;
import welredex.ml.design.generate.formatter.SQLWriterEscapes;

import java.io.Writer;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.context.Context;

public class FileGenerator {
    
    /**
     * The holder class is initialized by the JVM only on first access, so the instance is built
     * lazily without explicit locking.
     */
    public static FileGenerator getInstance(){
        return FileGeneratorLazyInitializer.INSTANCE;
    }
    
    /**
     * Protected rather than private, so subclasses can still be constructed.
     */
    protected FileGenerator(){
        //singleton
    }

    
    private static class FileGeneratorLazyInitializer{
        public static final FileGenerator INSTANCE = new FileGenerator();
    }
    

    
    /**
     * Every key except DEPLOY_TO is put on each call; templates read SCRIPT_TYPE, SHELL_TYPE,
     * REVERT and the DEPLOY, HELPER, SYNC and ESCAPES helpers from here.
     */
    private Context createContext(DeployItem item, FileType type, DeploySettings settings,
            DatabaseSyncModel syncModel, boolean errorPiped) {
        Context context = new VelocityContext();
        
        ShellType shellType = settings.getShellType(item);
        context.put("SCRIPT_TYPE", type);
        context.put("SHELL_TYPE", shellType);
        
        DeployLocation location = settings.getDeployLocation(item);
        // DEPLOY_TO is set only for file-based locations; for any other location the key is
        // absent, so templates must handle it being undefined.
        if ( location instanceof FileLocation ){
            FileLocation fileLocation = (FileLocation)location;  
            context.put("DEPLOY_TO", fileLocation.getLocation());
        }
        
        // The errorPiped flag reaches templates under the name REVERT.
        context.put("REVERT", errorPiped);
        
        context.put("DEPLOY", DeploySettingsWrapper.wrap(settings));
        context.put("HELPER", new HelperWrapper());
        context.put("SYNC", SyncModelWrapper.wrap(syncModel));
        context.put("ESCAPES", SQLWriterEscapes.getInstance());
        
        return context;
    }

    /**
     * The template is resolved before the context is built; this method does not close the writer,
     * which stays owned by the caller.
     */
    public void generate(DeployItem item, Writer writer, FileType type, DeploySettings settings,
            DatabaseSyncModel syncModel, StatusCallback callback, boolean errorPiped) 
        throws ScriptGenerationException
    {
        ScriptGenerator sg = ScriptGenerator.getInstance();
        Template template = sg.getTemplate(type.getTemplateName());
        Context context = createContext(item, type, settings, syncModel, errorPiped);
        sg.generate(template, writer, context, callback);
    }
    
    public static enum ShellType {
        /**
         * Paths are relative and use the running system's separator, e.g. shell-defs/msdos.vm on
         * Linux and shell-defs\msdos.vm on Windows.
         */
        MSDOS("shell-defs"+System.getProperty("file.separator")+"msdos.vm" ),
        SH("shell-defs"+System.getProperty("file.separator")+"sh.vm" );
        
        /**
         * For example, an os.name of "Windows 10" yields MSDOS, while "Linux" or a missing
         * property yields SH.
         */
        public static ShellType getDefaultShellType(){
            String platform = System.getProperty("os.name");
            if ( platform != null && platform.startsWith("Windows") ){
                return MSDOS;
            }
            return SH;
        }
        
        private final String _templateName;
        
        ShellType(final String templateName){
            _templateName = templateName;
        }
        
        public String getTemplateName(){
            return _templateName;
        }
        
    }

    /**
     * The constant itself is also exposed to templates as SCRIPT_TYPE, so templates can branch on
     * the kind of file being rendered.
     */
    public static enum FileType {
        START_LISTENER("shell-scripts"+System.getProperty("file.separator")+"start_listener.vm"),
        LISTENER_OPTIONS("option-lists"+System.getProperty("file.separator")+"listener_options.vm"),
        CONSOLIDATED_INSTALL("script-defs"+System.getProperty("file.separator")+"consolidated.vm"),
        REMOTE_INSTALL("script-defs"+System.getProperty("file.separator")+"remote.vm"),
        START_ML_SERVER("shell-scripts"+System.getProperty("file.separator")+"start_ml_server.vm"),
        RUN_SYNC("shell-scripts"+System.getProperty("file.separator")+"run_sync.vm"),
        CONSOLIDATED_DEPLOY_SCRIPT("shell-scripts"+System.getProperty("file.separator")+"deploy_consolidated.vm"),
        REMOTE_DEPLOY_SCRIPT("shell-scripts"+System.getProperty("file.separator")+"deploy_remote.vm");
        
        private final String _templateName;
        
        FileType(final String templateName){
            _templateName = templateName;
        }
        
        public String getTemplateName(){
            return _templateName;
        }
        
    }
}
