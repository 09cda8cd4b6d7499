package welredex.ml.system.installupgrade;

import welredex.ml.system.Attributes;
import welredex.ml.system.DBEngine;
import welredex.ml.system.DBVersion;
import welredex.ml.system.MLObject;
import welredex.ml.system.MLVersion;
import welredex.ml.system.Version;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.List;

public class InstallImpl extends InstallOrUpgrade.AbstractInstallOrUpgrade {
    private Attributes _attributes;

    /**
     * An install always has work to do.
     */
    @Override
    public boolean actionRequired() { return true; }

    /**
     * Install the requested version of the ML system objects on the current database.
     * If a previous version of the ML system objects is present, that previous version
     * will be upgraded.
     *
     * @param out PrintWriter to emit the SQL.
     * @param messages if not null, deliver user messages here
     */
    public void doInstallOrUpgrade(PrintWriter out, UserMessageDeliverer messages) throws OperationException {
        super.toSqlStream(out, messages);
    }

    /**
     * Always null, because an install does not start from an existing version.
     */
    public Version upgradeFrom() { return null; }

    @Override
    public String description() {
        return "Install " + _attributes.getLatest();
    }

    @Override
    public String toString() {
        return description();
    }

    /**
     * Construct an install operation for the given ML system Attributes.
     *
     * @param attrib the ML system Attributes to install.
     * @param serverType null or the server type to use.
     * @param mlObjects pointer to a list of objects and functions to be installed.
     * @param soFolder A directory.
     * @throws IllegalArgumentException is an argument is illegal or missing.
     * @throws SecurityException if there is a security manager and the access is not allowed.
     */
    public InstallImpl(Attributes attrib,  String serverType, MLObject [] mlObjects, File soFolder, DBVersion dbversion
                ) throws SecurityException, FileNotFoundException {
        // makeStages is static so the stages can be built inside the super call, before
        // _attributes is set.
        super(serverType, InstallImpl.makeStages(attrib, serverType, mlObjects, soFolder, dbversion));
        _attributes = attrib;
        // Warnings are added only when objects are given, and they are compared against a fixed
        // base MLVersion.
        if ( mlObjects != null && mlObjects.length > 0 )
            _warnings.addAll(SchemaObjectWarning.makeWarnings(mlObjects, new MLVersion(0, 0, 0, -1, -1, -1)));
    }

    /**
     * Adds exactly one RunScript stage. It fails with FileNotFoundException before adding anything
     * if the engine's script is not a regular file in baseDir.
     */
    protected static void GenericInstall(List<Operation>stages, DBEngine dbEngine, File baseDir, DBVersion dbVersion )
            throws FileNotFoundException
    {
        String theScript = dbEngine.getInstallScriptName(baseDir,dbVersion);
        File script = new File( baseDir, theScript );
        if ( !script.isFile() ) {
            throw new FileNotFoundException("Can't find install script " + script);
        }
        Operation scriptApplication = new RunScript(script,"Run install script " + script);
        stages.add(scriptApplication);
    }

    protected static Operation [] makeStages(Attributes attrib, String serverType, MLObject [] mlObjects, File soFolder, DBVersion dbversion )
            throws FileNotFoundException
    {
        List<Operation> stages = new LinkedList<Operation>();

        if ( mlObjects != null && mlObjects.length > 0 ) {
        }

        File setupdir = new File( soFolder, "setup" );
        // A null soFolder leaves just the relative path "setup". Any path that is not a directory
        // stops the install before a stage is built.
        if ( !setupdir.isDirectory() )
            throw new IllegalArgumentException("" + setupdir + " is not a directory");

        // The engine is looked up by serverType, the same value passed to the super constructor.
        DBEngine dbEngine = DBEngine.find(serverType);
        GenericInstall(stages, dbEngine, setupdir, dbversion );
        Operation [] stageArray = new Operation[stages.size()];
        stages.toArray(stageArray);
        return stageArray;
    }
}
