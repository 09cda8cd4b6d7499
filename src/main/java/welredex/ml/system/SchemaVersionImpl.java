/*
 * Works out which known version of the system tables a DSchema read from a database matches. It
 * first assesses table and procedure counts against Attributes loaded for the server type, then
 * runs a ReferenceSchema's first pass and successively weaker second passes (secondary, tertiary,
 * approximate, approx-approximate). The ExamineResult in _examination is the shared state: every
 * getVersion* method reads and replaces it, and each method below exact calls getVersionSecondary
 * first when no examination exists yet. The attributes and the reference are loaded lazily, once.
 * installOrUpgrade walks these match levels from strongest to weakest and picks no action, an
 * upgrade, a cannot-upgrade report or a fresh install.
 */
package welredex.ml.system;

import welredex.ml.design.schema.DObject;
import welredex.ml.design.schema.DSchema;
import welredex.ml.system.installupgrade.CannotUpgrade;
import welredex.ml.system.installupgrade.InstallImpl;
import welredex.ml.system.installupgrade.InstallOrUpgrade;
import welredex.ml.system.installupgrade.NoInstallOrUpgrade;
import welredex.ml.system.installupgrade.UpgradeImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Determines the version of the MobiLink system tables from the DSchema they
 * were read into, by comparing it against a ReferenceSchema.
 */
final class SchemaVersionImpl implements SchemaVersion, Utils.SetExamination {
    /**
     * Prints one named member of an instance to a stream; writeVariable looks these up by name.
     */
    private interface VariableWriter {
        public void write(SchemaVersionImpl sv, PrintStream stream);
    }
    /**
     * Writers keyed by member name, filled once when the class is loaded and only if debug logging
     * is enabled then; otherwise the map stays empty and writeVariable prints nothing.
     */
    private static Map<String, VariableWriter> _variableWriters = new HashMap<String, VariableWriter>();
    static {
        if (PackageLogger.logger.isDebugEnabled()) {

            // add variable writers

            _variableWriters.put("_examination", new VariableWriter() {
                    // println(Object) prints "null" when no pass has produced an examination yet.
                    public void write(SchemaVersionImpl recorder, PrintStream strm) {
                        strm.println(recorder._examination);
                    }
                });
        }
    }

    /**
     * An MLObject that stands for one reference version's complete set of system tables; its
     * DObject is fetched from the reference on first use and then cached.
     */
    private static class SchemaMLObject extends MLObject.AbstractMLObject {
        private ReferenceSchema _reference;
        private MLVersion _version;
        private DSchema _schema;

        public SchemaMLObject(ReferenceSchema reference, MLVersion version) {
            _reference = reference;
            _version = version;
            _schema = null;
        }

        public String getDescription() {
            // For example, a version whose toString is "X" gives "X Mobilink system tables".
            return _version.toString() + " Mobilink system tables";
        }

        public String getName() {
            return "Mobilink system tables";
        }

        /**
         * Returns null rather than an empty list, so callers must check before iterating.
         */
        public List getNested() {
            return null;
        }

        /**
         * A null cache means not yet retrieved, so if retrieveSchema returns null it is asked
         * again on the next call.
         */
        public DObject getObject() {
            if (_schema != null) {
                return _schema;
            }

            _schema = _reference.retrieveSchema(_version);
            return _schema;
        }

        public String getType() {
            return "schema";
        }

        public MLVersion getVersion() {
            return _version;
        }

        /**
         * A new single-element list is built on each call.
         */
        public Collection<MLVersion> getVersions() {
            Collection<MLVersion> result = new ArrayList<MLVersion>();
            result.add(_version);
            return result;
        }
    }

    /**
     * When true, getVersionExact passes this object as a callback while loading the reference, so
     * the loader can report an exact match early through setExamination. It starts true.
     */
    protected boolean _allowPrematureExact;
    /**
     * Loaded from the server type on first need; containsLatest may replace it with the
     * reference's attributes.
     */
    protected Attributes _attributes = null;

    /**
     * Cached result of containsLatest; null means not computed yet. setReference does not clear
     * it.
     */
    protected Boolean _containsLatest;
    /**
     * Match results shared by all passes; null means no pass has run. Each secondPass result
     * replaces it.
     */
    protected ExamineResult<MLVersion> _examination = null;
    /**
     * Appended to every non-null result of extraMLObjects.
     */
    protected Collection<SchemaMLObject> _extraMLObjects;
    protected ReferenceSchema _reference = null;
    protected String _serverType;
    protected String _serverVersion;
    protected DSchema _schema;
    protected Version _version;

    /**
     * Only stores the inputs; attributes and reference are loaded later, on demand.
     */
    protected SchemaVersionImpl(DSchema schema, String serverType, String serverVersion) {
        _schema = schema;
        _serverType = serverType;
        _serverVersion = serverVersion;
        _version = null;

        _allowPrematureExact = true;

        _containsLatest = null;
        _extraMLObjects = new ArrayList<SchemaMLObject>();
    }

    /**
     * Computed once and cached in _containsLatest, so later changes to the reference do not change
     * the answer.
     */
    public boolean containsLatest() {
        if (_containsLatest != null) {
            return _containsLatest.booleanValue();
        }

        // obtain a latest snapshot
        if (_attributes == null) {
            _attributes = Utils.loadAttributes(_serverType);
        }
        // May be null if the server-type attributes name no latest version.
        Version latest = _attributes.getLatest();

        // obtain the version
        MLVersion myVersion = getVersionSecondary();

        // fall back to the reference's attributes if we must
        if (latest == null) {
            // The reference can still be null here when the count appraisal was NO_MATCH, because
            // getVersionSecondary then returns before loading it.
            if (_reference == null) {
                throw new IllegalStateException("_reference == null: we were unable to load the reference for this schema");
            }

            // Replaces the cached attributes, so getLatest and installOrUpgrade later see the
            // reference's attributes.
            _attributes = _reference.asAttributes();
            latest = _attributes.getLatest();
        }

        // the latest must equal the constructed version
        if (latest.equals(new VersionImpl(myVersion))) {
            _containsLatest = true;
            return true;
        }

        // An exact or secondary match that is not the latest settles the answer; tertiary matches
        // are only consulted when there is none.
        if (myVersion != null) {
            _containsLatest = false;
            return false;
        }

        // without a secondary match, any tertiary match may be the latest
        MLVersion[] tertiaryMatches = getVersionTertiary();
        // The loop does not stop at the first hit; the result is the same either way.
        boolean found = false;
        for (int i = 0; i < tertiaryMatches.length; i++) {
            if (latest.equals(new VersionImpl(tertiaryMatches[i]))) {
                found = true;
            }
        }

        _containsLatest = found;
        return found;
    }

    /**
     * True only when the count-based assessment's version set contains the given version; a null
     * set gives false.
     */
    public boolean doFirstPass(MLVersion lengthProvider) {
        Assessment assessment = initialAssessment();

        Set setOfVersion = assessment._versions;
        if (setOfVersion != null && setOfVersion.contains(lengthProvider)) {
            return true;
        }

        return false;
    }

    /**
     * Returns null before any pass has run. Otherwise it asks the reference to mark schema objects
     * as excluded for the chosen versions and returns them together with _extraMLObjects.
     */
    public MLObject[] extraMLObjects(MLVersion version) {
        if (_examination == null) {
            return null;
        }

        // If no version is provided, mark every match from exact to approximate as excluded
        // otherwise mark only that version as excluded
        List versions;
        if (version == null) {
            // With no version given, the range covers every match from EXACT down to APPROXIMATE
            // strength.
            versions = _examination.getMatchRange(MatchStrength.EXACT, MatchStrength.APPROXIMATE);
        } else {
            versions = Arrays.asList(new MLVersion[] {version});
        }

        // addAll modifies the collection that markExcluded returned.
        Collection extraObjects = _reference.markExcluded(_schema, _examination, versions);
        extraObjects.addAll(_extraMLObjects);

        return (MLObject[]) extraObjects.toArray(new MLObject[extraObjects.size()]);
    }

    /**
     * Unlike containsLatest, this does not fall back to the reference, so it can return null.
     */
    public Version getLatest() {
        if (_attributes == null) {
            _attributes = Utils.loadAttributes(_serverType);
        }
        return _attributes.getLatest();
    }

    public DSchema getSchema() {
        return _schema;
    }

    public String getServerType() {
        return _serverType;
    }

    public String getServerVersion() {
        return _serverVersion;
    }

    public MLVersion getVersionExact() {
        // check that we have some tables and procs
        if (initialAppraisement() == Appraisal.NO_MATCH) {
            PackageLogger.logger.debug("the schema we read has too "
                                       + "few tables / procedures to match any known version");
            return null;
        }

        // we have already calculated the match
        if (_examination != null) {
            // Returns the exact match from whatever examination is stored, including one that
            // later second passes have replaced.
            return _examination.getMatch(MatchStrength.EXACT);
        }

        if (_reference == null) {
            // loading the reference may set _examination through setExamination
            _examination = null;
            // The callback is passed only when the counts appraise as POSSIBLE_EXACT_MATCH and
            // premature matches are allowed. For example, with a count appraisal of
            // POSSIBLE_EXACT_MATCH and the flag true, the loader may call setExamination, and the
            // first pass below is then skipped.
            _reference = Utils.loadReferenceSchema(_serverType,
                                                   _serverVersion,
                                                   (initialAppraisement() == Appraisal.POSSIBLE_EXACT_MATCH && _allowPrematureExact) ? this
                                                                                                                                      : null);
        }

        if (_examination == null) {
            // Without an early result, the first pass over the schema produces the examination.
            _examination = _reference.firstPass(_schema);
        } else {
            // the examination was already set during loadReferenceSchema
            PackageLogger.logger.debug("got premature exact match");
        }

        return _examination.getMatch(MatchStrength.EXACT);
    }

    /**
     * Returns the exact match when there is one; on NO_MATCH it returns null without loading the
     * reference. Otherwise it refines the examination at SECONDARY strength.
     */
    public MLVersion getVersionSecondary() {
        MLVersion version = getVersionExact();
        if (version != null || initialAppraisement() == Appraisal.NO_MATCH) {
            return version;
        }

        // Runs again on every call; it is not cached the way the exact match is.
        _examination = _reference.secondPass(_schema, _examination, MatchStrength.SECONDARY);

        return _examination.getMatch(MatchStrength.SECONDARY);
    }

    public MLVersion[] getVersionTertiary() {
        // Makes sure the first pass has run and, unless the appraisal was NO_MATCH, that the
        // reference is loaded.
        if (_examination == null) {
            getVersionSecondary();
        }

        // NO_MATCH leaves the reference unloaded, so the pass is skipped and an empty array is
        // returned.
        if (initialAppraisement() == Appraisal.NO_MATCH) {
            return new MLVersion[0];
        }

        _examination = _reference.secondPass(_schema, _examination, MatchStrength.TERTIARY);

        // Only matches of exactly TERTIARY strength are returned, not stronger ones.
        Collection<? extends MLVersion> versions = _examination.getMatchRange(MatchStrength.TERTIARY,
                                                                              MatchStrength.TERTIARY);
        MLVersion[] result = new MLVersion[versions.size()];
        return versions.toArray(result);
    }

    public MLVersion[] getVersionApproximate() {
        if (_examination == null) {
            getVersionSecondary();
        }

        // Unlike the tertiary case there is no NO_MATCH guard, so the reference is loaded here
        // without the early-match callback if it is still null.
        if (_reference == null) {
            _reference = Utils.loadReferenceSchema(_serverType, _serverVersion, null);
        }

        _examination = _reference.secondPass(_schema, _examination, MatchStrength.APPROXIMATE);

        Collection<? extends MLVersion> versions = _examination.getMatchRange(MatchStrength.APPROXIMATE,
                                                                              MatchStrength.APPROXIMATE);
        MLVersion[] result = new MLVersion[versions.size()];
        result = versions.toArray(result);
        return result;
    }

    public MLVersion[] getVersionApproxApproximate() {
        if (_examination == null) {
            getVersionSecondary();
        }

        if (_reference == null) {
            _reference = Utils.loadReferenceSchema(_serverType, _serverVersion, null);
        }

        _examination = _reference.secondPass(_schema, _examination, MatchStrength.APPROX_APPROXIMATE);

        // The pass runs at APPROX_APPROXIMATE, but the returned range spans SECOND_APPROXIMATE
        // through APPROX_APPROXIMATE.
        Collection<? extends MLVersion> versions = _examination.getMatchRange(MatchStrength.SECOND_APPROXIMATE,
                                                                              MatchStrength.APPROX_APPROXIMATE);
        MLVersion[] result = new MLVersion[versions.size()];
        // The array is sized exactly, so toArray fills it in place.
        versions.toArray(result);
        return result;
    }

    public Appraisal initialAppraisement() {
        Assessment assessment = initialAssessment();
        return assessment._appraisal;
    }

    /**
     * Appraises only the number of tables and procedures in the schema, using attributes loaded
     * once per instance.
     */
    private Assessment initialAssessment() {
        int tableCount = _schema.getTables().length;
        int procCount = _schema.getProcedures().length;

        Assessment assessment = null;
        if (_attributes != null) {
            assessment = _attributes.assess(tableCount, procCount);
        } else {
            _attributes = Utils.loadAttributes(_serverType);
            assessment = _attributes.assess(tableCount, procCount);
        }

        return assessment;
    }

    /**
     * Checks matches from strongest to weakest and returns the first kind of plan that applies.
     */
    public InstallOrUpgrade installOrUpgrade(File source) throws SecurityException, FileNotFoundException, IllegalArgumentException {
        if (_attributes == null) {

        }

        InstallOrUpgrade install;
        MLObject[] extraObjects = null;
        MLObject[] missingObjects = null;

        // containsLatest always loads _attributes or throws, so the uses of _attributes below have
        // a value.
        if (containsLatest()) {
            // Extras are measured against the latest version, paired with a DBVersion whose parts
            // are all -1.
            extraObjects = extraMLObjects(new MLVersion(_attributes.getLatest(), new DBVersion(-1,
                                                                                               -1,
                                                                                               -1)));
            install = new NoInstallOrUpgrade("No installation or upgrade required", _attributes, extraObjects);
        } else {
            // The server version comes from the JDBC product version string captured when the
            // object was built.
            DBVersion dbVersion = Utils.versionFromJdbcString(_serverVersion);

            // look for secondary MLVersion
            MLVersion used = null;

            // Gives the exact match if there is one, otherwise the secondary match.
            used = getVersionSecondary();
            if (used != null) {
                // we can upgrade easily
                extraObjects = extraMLObjects(used);
                install = new UpgradeImpl(_attributes, used, _serverType, extraObjects, source, dbVersion);
            } else {
                MLVersion[] tertiaryMatches = getVersionTertiary();
                if (tertiaryMatches != null && tertiaryMatches.length > 0) {
                    // use the highest tertiary match
                    Arrays.sort(tertiaryMatches);
                    used = tertiaryMatches[tertiaryMatches.length - 1];

                    extraObjects = extraMLObjects(used);
                    install = new UpgradeImpl(_attributes,
                                                      used,
                                                      _serverType,
                                                      extraObjects,
                                                      source,
                                                      dbVersion);
                } else {
                    // Approximate matches lead to a cannot-upgrade report listing both extra and
                    // missing objects.
                    MLVersion[] approximates = getVersionApproximate();

                    if (approximates != null && approximates.length > 0) {
                        Arrays.sort(approximates);
                        used = approximates[approximates.length - 1];

                        extraObjects = extraMLObjects(used);
                        missingObjects = missingMLObjects(used);
                        install = new CannotUpgrade("Corrupt System Tables found.", _attributes, used,
                                                            extraObjects, missingObjects);
                    } else {
                        MLVersion[] approxApproximates = getVersionApproxApproximate();
                        if (approxApproximates != null && approxApproximates.length > 0) {
                            Arrays.sort(approxApproximates);
                            used = approxApproximates[approxApproximates.length - 1];

                            extraObjects = extraMLObjects(used);
                            missingObjects = missingMLObjects(used);
                            install = new CannotUpgrade("Corrupt System Tables found.", _attributes, used,
                                                                extraObjects, missingObjects);
                        } else {
                            // With no match at any level, extras are computed across every match
                            // and a fresh install is planned.
                            extraObjects = extraMLObjects(null);
                            install = new InstallImpl(_attributes, _serverType, extraObjects,
                                                              source, dbVersion);
                        }
                    }
                }
            }
        }

        return install;
    }

    /**
     * Returns null before any pass has run; otherwise the reference marks which objects of the
     * chosen versions the schema lacks.
     */
    public MLObject[] missingMLObjects(MLVersion version) {
        if (_examination == null) {
            return null;
        }

        // If no version is provided, mark every match from exact to approximate as missing
        // otherwise mark only that version as missing
        List versions;
        if (version == null) {
            versions = _examination.getMatchRange(MatchStrength.EXACT, MatchStrength.APPROXIMATE);
        } else {
            versions = Arrays.asList(new MLVersion[] {version});
        }

        Collection result = _reference.markMissing(_schema, _examination, versions);
        return (MLObject[]) result.toArray(new MLObject[result.size()]);
    }

    /**
     * Called by the reference loader when it finds an exact match early.
     */
    public void setExamination(ExamineResult<MLVersion> recorder) {
        _examination = recorder;
    }

    public void setPrematureExact(boolean b) {
        _allowPrematureExact = b;
    }

    /**
     * Clearing the examination makes the next getVersionExact run the first pass against the new
     * reference.
     */
    public void setReference(ReferenceSchema reference) {
        _reference = reference;

        // this causes the exact version to be loaded into _examination in getVersionExact()
        _examination = null;
    }

    public void writeAttributes(PrintStream strm) {
        writeAttributes(strm, null);
    }

    public void writeAttributes(PrintStream strm, Version downgrade) {
        if (_reference != null) {
            // The attributes returned by the reference are modified here when a downgrade version
            // is given.
            Attributes attributes = _reference.asAttributes();
            if (downgrade != null) {
                // override the latest version
                attributes.setLatest(downgrade);
            }
            attributes.toStream(strm);
        } else {
            PackageLogger.logger.info("can't write attributes because a "
                                      + "ReferenceSchema is not loaded");
        }
    }

    /**
     * Names with no registered writer are ignored, which covers every name when debug logging was
     * off at class load.
     */
    public void writeVariable(String vName, PrintStream strm) {
        VariableWriter writer = _variableWriters.get(vName);
        if (writer == null) {
            return;
        }
        writer.write(this, strm);
    }
}
