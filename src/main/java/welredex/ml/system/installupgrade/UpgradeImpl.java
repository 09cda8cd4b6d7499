package welredex.ml.system.installupgrade;

import welredex.ml.system.Attributes;
import welredex.ml.system.DBEngine;
import welredex.ml.system.DBVersion;
import welredex.ml.system.MLObject;
import welredex.ml.system.MLVersion;
import welredex.ml.system.Version;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Create a sql stream which should complete an upgrade if
 * {@link UpgradeImpl#doInstallOrUpgrade(PrintWriter,UserMessageDeliverer)} is
 * called.
 */
public class UpgradeImpl extends InstallOrUpgrade.AbstractInstallOrUpgrade {

    private Attributes _attributes;

    private MLVersion _fromVersion;

    /**
     * constructor
     * 
     * @param attributes
     *            attribute-set of the system whose definition is in
     *            sysDefDir(just used for now to find the installed version, so
     *            probably anything with the right version would work).
     * @param fromVersion
     *            the version of fromAttributes, the version you're currently
     *            migrating from.
     * @param dbtype
     *            type of the database being upgraded
     * @param objects
     *            objects in the sync scription which don't exist in the current
     *            schema
     * @param sysDefDir
     *            root to the relative upgrades directory
     * @param database
     *            the database infos
     */
    public UpgradeImpl(Attributes attributes, MLVersion fromVersion, String dbtype, MLObject[] objects,
            File sysDefDir, DBVersion database) throws SecurityException, FileNotFoundException {

        // The super call must come first, so stages are built before the fields are set.
        // makeStages throws if the upgrade directory or script is not found.
        super(dbtype, makeStages(sysDefDir, fromVersion, dbtype, attributes, objects, database));

        _attributes = attributes;
        _fromVersion = fromVersion;
        // objects must be non-null here. An empty array adds no warnings.
        if (objects.length > 0) {
            _warnings.addAll(SchemaObjectWarning.makeWarnings(objects, fromVersion));
        }
    }

    public boolean actionRequired() {
        return true;
    }

    @Override
    public String description() {
        String ret = toString();
        ret += "\n" + "Using ";

        return ret;
    }

    public void doInstallOrUpgrade(PrintWriter out, UserMessageDeliverer deliverable) throws OperationException {
        toSqlStream(out, deliverable);
    }

    public Version upgradeFrom() {
        return _fromVersion;
    }

    @Override
    public String toString() {
        // The target version is the latest one named by the attributes.
        return "Upgrade from " + _fromVersion + " to " + _attributes.getLatest();
    }

    /**
     * create a set of stage(steps) in a upgrade. Note that these stage are in
     * the order they are specified: index 0 is performed before index 1, etc.
     * This method does the work common to all the upgrades when specifying
     * stages, then hands it off to
     * {@link #GenericUpgrade(List, DBEngine, MLVersion, File, DBVersion)} to
     * find the upgrade script.
     * 
     * @param sysDefDir
     *            root to the relative upgrades directory
     * @param fromVersion
     *            the version of fromAttributes, the version you're currently
     *            migrating from.
     * @param dbtype
     *            type of the database to upgrade
     * @param fromAttributes
     *            already-parsed attributes from the sysDef(just used for now to
     *            find the installed version, so probably anything with the
     *            right version would work).
     * @param objects
     *            objects in the sync scription which don't exist in the current
     *            schema
     * @param database
     *            the database infos
     */
    protected static Operation[] makeStages(File sysDefDir, MLVersion fromVersion, String dbtype,
            Attributes fromAttributes, MLObject[] objects, DBVersion database) throws FileNotFoundException {
        // Stages run in insertion order, which LinkedList keeps.
        List<Operation> stages = new LinkedList<Operation>();

        DBEngine engine = DBEngine.find(dbtype);

        if (objects != null && objects.length > 0) {
        }

        if (fromVersion.getMajor() <= 6) {

        }

        // Scripts live under sysDefDir/upgrade. A missing directory fails before any search
        // begins.
        File upscriptDir = new File(sysDefDir, "upgrade");
        if (!upscriptDir.isDirectory()) {
            throw new IllegalArgumentException(upscriptDir.getPath() + "is not a directory");
        }

        // Add the version-specific upgrade script
        GenericUpgrade(stages, engine, fromVersion, upscriptDir, database);
        Operation[] stageArr = new Operation[stages.size()];
        stages.toArray(stageArr);
        return stageArr;
    }

    /**
     * Determines whether a directory should be sorted into the list of
     * directories for an upgrade. Accepts directories matching the from
     * version.
     */
    protected static class UpgradeDirectoryFilter implements FileFilter {
        protected String _majorDot;

        /**
         * construct a new instance.
         * 
         * @param fromVersion
         *            upgrade from this version
         */
        public UpgradeDirectoryFilter(Version fromVersion) {
            // The trailing dot stops major 5 from matching a directory such as 50.x. For example,
            // major 5 gives "5.".
            _majorDot = "" + fromVersion.getMajor() + ".";
        }

        /**
         * checks whether it should accept
         * 
         * @param file
         *            the checked file.
         * @return false unless it is a directory whose name starts with "major."
         */
        public boolean accept(File file) {
            // has to start with the from major version.
            if (!file.isDirectory())
                return false;
            if (file.getName().startsWith(_majorDot))
                return true;
            return false;
        }
    }

    /**
     * This method is complicated because it tries to allow
     * version-specific-upgrade directories to designate scripts for just the
     * exact version (e.g. 5.0.1), all revisions (i.e. 5.0.x), or all minor
     * versions (i.e. 5.x), in that order of preference.
     */
    protected static void GenericUpgrade(List<Operation> stages, DBEngine engine, MLVersion fromVersion,
            File upscriptsDir, DBVersion dbv) throws FileNotFoundException {
        // Collect the directories which apply to this upgrade
        List<File> relevantDirs = Arrays.asList(upscriptsDir.listFiles(new UpgradeDirectoryFilter(fromVersion)));
        File upscriptFile = null; // the possible-upgrade-script to run
        String upscriptDirName = null;

        // For 5.0.1 the candidates are 5.0.1, 5.0.x and 5.x, tried in that order.
        String dirName = "" + fromVersion.getMajor() + "." + fromVersion.getMinor() + "."
                + fromVersion.getRevision();
        String dirPat_major_minor_x = "" + fromVersion.getMajor() + "." + fromVersion.getMinor() + ".x";
        String dirPat_major_x = "" + fromVersion.getMajor() + ".x";

        // These are built from the same parent passed to listFiles. File equality compares paths,
        // so contains below only matches when both sides are built that way.
        File[] possDirs = { new File(upscriptsDir, dirName), new File(upscriptsDir, dirPat_major_minor_x),
                new File(upscriptsDir, dirPat_major_x) };
        // loop through the possible directories, till we find a script
        // Search loop will break out as soon as we find a script to run
        for (int i = 0; i < possDirs.length; i++) {
            // Ensure that the next dir to search exists
            if (! relevantDirs.contains(possDirs[i])) continue;
            // Search next dir for the script
            String sfname = engine.getUpgradeScriptName(possDirs[i], fromVersion, dbv);
            // The script name may depend on the directory, version and database, so it is asked
            // for separately in each directory.
            upscriptFile = new File(possDirs[i], sfname);
            if (upscriptFile.isFile()) {
                // We can run the script from here, so break and fall through
                break;
            } else {
                // Keep looking in the next dir
                upscriptFile = null; // reset to null so don't run anything
                // accidentally
            }
        }

        // The message names the exact-version directory, even when a broader directory existed but
        // lacked the script.
        if (upscriptFile == null) {
            throw new FileNotFoundException("can't find upgrade script "
                    + engine.getUpgradeScriptName(possDirs[0], fromVersion, dbv) + " in " + possDirs[0]);
        }
        // Only one script is ever added: the first one found in preference order.
        stages.add(new RunScript(upscriptFile, "Run upgrade script " + upscriptFile));
    }
}
