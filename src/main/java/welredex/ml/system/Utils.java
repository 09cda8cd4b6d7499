package welredex.ml.system;

import welredex.ml.design.common.CLUtils;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.ProcedureFilter;
import welredex.ml.design.jdbc.ProcedureMetaData;
import welredex.ml.design.jdbc.SchemaLoader;
import welredex.ml.design.jdbc.TableFilter;
import welredex.ml.design.jdbc.TableMetaData;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DSchemaMarshaller;
import welredex.ml.design.schema.Factory;
import welredex.ml.design.schema.FactoryLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/** Utility methods for loading schemas and reference schemas. */
public class Utils implements PackageLogger
{
  /**
   * Matches the start of every line except lines that open with one or more whitespace characters
   * followed by "--". For example "select 1\n  -- note" becomes "-- select 1\n  -- note".
   */
  static Pattern _sqlLine = Pattern.compile("^(?!\\s+--)",
    Pattern.MULTILINE);

  public static String commentSql(String str)
  {
    return _sqlLine.matcher(str).replaceAll("-- ");
  }

  protected static String getAbbrev(String productname)
  {
    DBEngine engine = DBEngine.find(productname);
    // Unknown products fall back to the "asa" abbreviation after a warning.
    String result = "asa";
    if (engine != null)
      result = engine.getAbbrev();
    else
      logger.warn("can't find filename abbreviation for " + productname);
    return result;
  }

  /** Load the attribute file for a given product.
    * Looks for attribute files in the default resource directory
    * <code>/ReferenceSchemas/</code>.
    */
  public static Attributes loadAttributes(String productname)
  {
    Attributes result = loadAttributes(productname, "/ReferenceSchemas/");
    // Callers never get null from this overload.
    if (result == null)
      result = new EmptyAttributes();
    return result;
  }

  public static class EmptyAttributes extends Attributes.AbstractAttributes
  {
    public Assessment assess(int i, int strength)
    {
      // Index 0 or strength 0 never matches; anything else is UNKNOWN.
      return i == 0 ? new Assessment(Appraisal.NO_MATCH, null)
        : strength == 0 ? new Assessment(Appraisal.NO_MATCH, null)
        : new Assessment(Appraisal.UNKNOWN, null);
    }

    public int getCollationStrength()
    {
      // SECONDARY ignores case differences but keeps accent differences.
      return Collator.SECONDARY;
    }

    public Version getLatest()
    {
      return null;
    }

    public void setLatest(Version v)
    {
    }

    public void toStream(PrintStream out) 
      throws UnsupportedOperationException
    {
      // Always throws.
      throw new UnsupportedOperationException(
        "toStream is not suported for this Attributes object");
    }
  }

  private static Attributes loadAttributes(String productname, String dir)
  {
    // Appends '/' so dir+filename forms one path; an empty dir is left as is.
    if (dir.length() > 0 && dir.charAt(dir.length()-1)!='/')
      dir = dir + '/';

    String abbrev = getAbbrev(productname);

    String filename = "attr_" + abbrev + ".txt";
    // A leading '/' makes the resource path absolute from the classpath root. A missing file
    // returns null, which loadAttributes(String) replaces with EmptyAttributes.
    InputStream stream = ReferenceSchema.class.getResourceAsStream(dir+filename);
    if (stream == null)
    {
      logger.debug("can't find " + filename);
      return null;
    }

    return Attributes.AttributesImpl.fromStream(stream);
  }

  /** Load the reference schema for a given product and version.
    * Looks for reference schema files in the default resource directory
    * <code>/ReferenceSchemas/</code>.
    * @param productname   the product to load the ref_schema for
    * @param ex non-null if we want to set the ex on the first pass. The ex
    * gets filled on the first pass for that version's schema, only.
    * @returns           a ReferenceSchema
    */
  public static ReferenceSchema loadReferenceSchema(String productname,
    String version, SetExamination ex)
  {
    // if requested, load the data from a class
    if (Utils.LOAD_REFERENCE_FROM_CLASS.booleanValue()) {
      // A null result falls through to loading from XML.
      ReferenceSchema result = loadReferenceSchemaFromClass(productname, version, ex);
      if (result != null) {
        return result;
    }
}
    // load the ref schemas from the index in /ReferenceSchemas/
    return loadReferenceSchemaFromXml(productname, version, "/ReferenceSchemas/", ex);
  }

  /** Load the reference schema from generated class.
    * Returns null if unable to load the class.
    * The version and examination arguments are not used.
    */
  public static ReferenceSchema loadReferenceSchemaFromClass(String productname,
    String version, SetExamination ex)
  {
    // first get the generated class from the referenceschemas package
    String pkgname = REFERENCE_SCHEMA_PACKAGE;
    // With an abbreviation of "asa" this gives
    // "welredex.ml.system.referenceschemas.ReferenceSchemaASA".
    String cname = pkgname + "." 
      + referenceSchemaClassName(DatabaseKind.kindOf(productname));
    Class cls = null;
    ReferenceSchema result = null;
    try {
      logger.debug("trying to load ReferenceSchema from class " + cname);
      cls = Class.forName(cname);
      // Needs an accessible no-argument constructor. Any of the caught failures leaves result
      // null, so the caller falls back to XML.
      result = (ReferenceSchema) cls.newInstance();
    } catch(ClassNotFoundException e) {
      logger.warn("Can't find class " + cname);
    } catch(ExceptionInInitializerError e) {
      logger.warn("Can't initialize class " + cname);
    } catch(IllegalAccessException e) {
      logger.warn("Can't access constructor of class " + cname);
    } catch(InstantiationException e) {
      logger.warn("Can't instantiate instance of class " + cname);
    }

    return result;
  }

  /** Load the reference schema from XML.
    */
  public static ReferenceSchema loadReferenceSchemaFromXml(String productname,
    String version, String dir, SetExamination ex)
  {
    String abbrev = getAbbrev(productname);
    int len = dir.length();
    if (len > 0)
      if (dir.charAt(len-1)!='/')
        dir = dir + '/';

    // index.txt must exist in dir, or loading fails with IllegalArgumentException.
    InputStream indexStream = Utils.class.getResourceAsStream(dir + "index.txt");
    if (indexStream == null)
      throw new IllegalArgumentException(
        "Can't find index.txt in resource directory " + dir);

    BufferedReader index = new BufferedReader(new InputStreamReader(indexStream));
    List files = new ArrayList();
    List names = new ArrayList();
    FilenameFilter fileFilter = new SchemaFileFilter(abbrev, version);

    try
    {
      String filename = null;
      // Each index line names one file, and lines the filter rejects are ignored. An accepted name
      // whose resource is missing throws. An IOException stops reading and keeps the files found
      // so far.
      while((filename = index.readLine()) != null)
      {
        if (fileFilter.accept(null, filename))
        {
          InputStream ris = ReferenceSchema.class.getResourceAsStream(dir + filename);
          if (ris != null)
          {
            files.add(ris);
            names.add(filename);
          } else {
            for (int k = 0; k < files.size(); ++k)
              try { ((InputStream) files.get(k)).close(); } catch(IOException ce) { }
            throw new IllegalArgumentException(
              "Can't find " + filename + " in resource directory " + dir);
        }
      }
    }
    }
    catch(IOException e)
    {
    }
    finally
    {
      try { index.close(); } catch(IOException ce) { }
    }

    // An empty list only logs a warning, and an empty reference schema is still built.
    if (files.size() == 0) {
      logger.warn("can't find any reference schema files in the index "
        + dir + "index.txt");
    }

    logger.debug("loading " + files.size() + " ReferenceSchema xml files from jar");
    InputStream[] istreams = (InputStream[]) files.toArray(new InputStream[files.size()]);

    return makeReferenceSchema(productname, istreams, (String[]) names.toArray(new String[names.size()]), ex);
  }

  /** Load the schema from a live db connection.
    *
    * @param c     The connection.
    */
  public static DSchema loadSchema(Connection c, String owner) 
    throws SQLException {
      return loadSchema(c, owner, null);
  }

  /** Load the schema from a live db connection.
    *
    * @param c     The connection.
    * @param callback The callback object
    */
  public static DSchema loadSchema(Connection c, String owner, 
    SchemaLoader.Callback callback) throws SQLException {
      Factory fac = FactoryLoader.load(c);

      String esc = c.getMetaData().getSearchStringEscape();
      DBEngine engine = DBEngine.find(
        c.getMetaData().getDatabaseProductName());
      // In the JDBC pattern the escaped first underscore is literal. The next two underscores each
      // match any single character, and % matches the rest.
      String tablePattern = engine.getML() + esc + "___%";
      String procedurePattern = engine.getML() + esc + "___%";
      SchemaLoader loader = new SchemaLoader(fac, false);
      loader.setCallback(callback);
      loader.setOwnerPattern(owner);
      loader.setTablePattern(tablePattern);
      loader.setProcedurePattern(procedurePattern);
      loader.setTableFilter(MLULNameFilter.getInstance());
      loader.setProcedureFilter(MLULNameFilter.getInstance());
      loader.setTableTypes(null);
      loader.setReadTriggers(true);
      DSchema result = loader.readSchemaFromJDBC("mlSchema", c);
      result.getTables();
      result.getProcedures();
      return result;
  }

  protected static class MLULNameFilter
    implements TableFilter, ProcedureFilter
  {
    private Collator _caseInsensitive = Collator.getInstance();

    private MLULNameFilter() {
      _caseInsensitive.setStrength(Collator.SECONDARY);
    }

    /**
     * One shared instance serves both table and procedure filtering.
     */
    private static final MLULNameFilter _instance = new MLULNameFilter();

    public static MLULNameFilter getInstance() {
      return _instance;
    }

    /**
     * Callers pass the first three characters of a name. SECONDARY strength ignores case, so "ML_"
     * matches "ml_".
     */
    public boolean includePrefix(String name) {
      if ((_caseInsensitive.compare("ul_", name)==0)
        || (_caseInsensitive.compare("sp_", name)==0)
        || (_caseInsensitive.compare("ml_", name)==0))
        return true;
      return false;
    }

    public boolean includeProcedure(ProcedureMetaData procMeta) {
      // Names shorter than three characters throw StringIndexOutOfBoundsException.
      return includePrefix(procMeta.getProcedure().substring(0, 3));
    }

    public boolean includeTable(TableMetaData tableMeta) {
      return includePrefix(tableMeta.getTable().substring(0, 3));
    }
  }

  /** Load a DSchema from an InputStream, using the GenericFactory.
    */
  public static DSchema loadSchema(InputStream sin) 
    throws XMLStreamException
  {
    return loadSchema(sin, FactoryLoader.load(DatabaseKind.GENERIC));
  }

  /** Load a DSchema from an InputStream, using a specific factory.
    */
  public static DSchema loadSchema(InputStream sin, Factory fac)
    throws XMLStreamException
  {
    // Whatever CLUtils.swap() returns is passed back to CLUtils.swap in finally, also when parsing
    // throws.
    ClassLoader cl = CLUtils.swap();
    try {
      XMLInputFactory xif = XMLInputFactory.newInstance();
      // The stream is not closed here; makeReferenceSchema closes it after parsing.
      XMLStreamReader reader = xif.createXMLStreamReader(sin);
      XMLReader r = 
        new XMLReader(reader);
      DSchemaMarshaller m = new DSchemaMarshaller(fac);
      return (DSchema) m.fromXML(r);
    } finally {
      CLUtils.swap(cl);
    }
  }

  protected static class SchemaFileFilter implements FilenameFilter
  {
    protected String _prefix;
    protected static final String _suffix = ".xml";
    protected DBVersion _vers;

    public SchemaFileFilter(String abbrev, String jdbcVersion)
    {
      _prefix = abbrev.toLowerCase();
      _vers = versionFromJdbcString(jdbcVersion);
    }

    public boolean accept(File dir, String filename)
    {
      String lcn = filename.toLowerCase();
      // Prefix and filename are both lower-cased, so matching ignores case. Only ".xml" names
      // starting with the abbreviation pass.
      boolean res = lcn.startsWith(_prefix) && lcn.endsWith(_suffix);
      if (!res) return res;

      Version v = versionFromFilename(lcn, _prefix).getConsolidated();
      // When the requested version is not valid, every matching file is accepted. Otherwise only
      // files whose consolidated version is at or below it are accepted.
      return !_vers.valid() || v.compareTo(_vers)<=0;
    }
  }

  /** Build a ReferenceSchema from a list of files.
    *
    * @param productname  The name of the product that everything
    *                     in this ref_schema describes.
    * @param files        Each element in this list is an input
    *                     stream.  Elements can be null; they will
    *                     be ignored.
    * @param names        The names of the input files. Used to
    *                     guess the versions.
    * @param ex non-null if we want to do the first pass. The ex
    * gets partly filled in on the first pass for the version's schema
    * only.
    */
  public static ReferenceSchema makeReferenceSchema(String productname,
    InputStream[] files, String[] names, SetExamination ex) {
    String abbrev = getAbbrev(productname);
    // files and names must line up one to one, because vers is derived from names.
    if (names.length != files.length) {
      throw new IllegalArgumentException(
        "files.length != names.length");
    }
    Factory fac = FactoryLoader.load(DatabaseKind.kindOf(abbrev));
    ReferenceSchema result = null;
    Attributes attr = Utils.loadAttributes(productname);
    // With no attribute file, EmptyAttributes supplies SECONDARY strength.
    result = new ReferenceSchema(abbrev, fac, attr.getCollationStrength());

    int count = 0;
    int inputCount = 0;
    MLVersion[] vers = new MLVersion[files.length];
    // possibly load only some of the files.
    // Sort them so the ones we compare against show up first.
    // This way, we can read only the ones we actually need.
    for (int i=0; i<files.length; ++i) {
      vers[i] = versionFromFilename(names[i], abbrev);
      if (ex != null && ex.doFirstPass(vers[i])) {
        InputStream tmpStm = files[i];
        files[i] = files[count];
        files[count] = tmpStm;

        String tmpName = names[i];
        names[i] = names[count];
        names[count] = tmpName;

        MLVersion tmpVers = vers[i];
        vers[i] = vers[count];
        vers[count] = tmpVers;
        ++count;
      }
  }

  // Null entries are ignored.
  for (int i=0; i<files.length; ++i) {
    InputStream file = files[i];
    if (file == null)
      continue;
    DSchema schema = null;
      try
      {
        // A file that fails to parse is skipped and not inserted. If close throws, the parsed
        // schema is still inserted but not counted in inputCount.
        schema = loadSchema(file, fac);
        file.close();
        ++inputCount;
      }
      catch(XMLStreamException e)
      {
        logger.warn("can't parse " + names[i] + ": " + e.getMessage());
        try { file.close(); } catch(IOException ce) { }
        continue;
      }
      catch(IOException e)
      {
      }
      result.insert(schema, vers[i]);

      // Only slots filled by the first pass are compared. count is 0 when ex is null, so ex is
      // never used then.
      if (i < count) {
        // A match here ends loading early, and the later files are not read in this method.
        if (result.firstPass(ex.getSchema()).getMatch() != null) {
          // we found the schema. Let's fill in the ex's exam.
          final MLVersion vers0 = vers[i];
          final ExamineResult.ReadOnlyList range =
            new ExamineResult.ReadOnlyList<>(new MLVersion[]{vers0});
          // The examination reports a single EXACT match on the version just loaded, with no extra
          // or missing objects.
          final ExamineResult<MLVersion> exam = new ExamineResult<MLVersion>() {
            public MatchStrength weakestAttemptedMatch() {
              return MatchStrength.EXACT;
            }
            public MLVersion getMatch() {
              return vers0;
            }
            public MLVersion getMatch(MatchStrength strength) {
              if (strength == MatchStrength.EXACT)
                return vers0;
              return null;
            }
            public List<MLVersion> getMatchRange(MatchStrength start, MatchStrength end) {
              if (new InclusiveRange(start, end).includes(MatchStrength.EXACT))
                return (List) range;
              return Arrays.asList(new MLVersion[0]);
            }
            public List<Object> getAllExtra() {
              return new ArrayList<>();
            }
            public List<Object> getAllMissing() {
              return new ArrayList<>();
            }
        };
        ex.setExamination(exam);
          // we're done with the reference schema! Mark it
          // as unfinished.
          result.setUnfinished(i, files, names, abbrev);
          logger.debug("loaded " + inputCount + " schemas from files; compared "
            + count + " files to schema.");
          return result;
        }
      }
    }
    logger.debug("loaded " + inputCount + " schemas from files; compared "
      + count + " files to schema.");

    return result;
  }

  /** Controls the first-pass examination while loading a reference schema.
    */
  public static interface SetExamination
  {
    /** This function is called on every version in the index.
      * Versions for which it returns true are loaded first and
      * compared to the input schema. The other versions are loaded
      * later, or left unloaded once a match is found.
      */
    public boolean doFirstPass(MLVersion vers);

    /** set the examine results.
      */
    public void setExamination(ExamineResult<MLVersion> exam);

    /** get the input schema.
      */
    public DSchema getSchema();
  }

  public static String referenceSchemaClassName(DatabaseKind kind) {
    return "ReferenceSchema" +
      DBEngine.find(kind).getAbbrev().toUpperCase();
  }

  /** The name of the package containing reference schemas,
    * in dot-separated format.
    */
  public static final String REFERENCE_SCHEMA_PACKAGE =
    "welredex.ml.system.referenceschemas";

  /**
   * Global switch, false by default. The synchronized accessors make a change on one thread
   * visible to others.
   */
  public static ResettableBoolean LOAD_REFERENCE_FROM_CLASS =
    new ResettableBoolean(false);
  public static class ResettableBoolean
  {
    protected boolean _val;
    public ResettableBoolean()
    {
      this(false);
    }
    public ResettableBoolean(boolean val)
    {
      _val = val;
    }
    public synchronized boolean booleanValue()
    {
      return _val;
    }
    public synchronized void setValue(boolean val)
    {
      _val = val;
    }
  }

  /** Get version from filename.
    *
    * The run of digits starting at the first digit after the prefix is
    * the version; a following 'd' and digits give the consolidated part.

    * @param filename   The name of the file.
    * @param prefix     The prefix before the section names that you
    *                   want ignored
    */
  public static MLVersion versionFromFilename(String filename, String prefix)
  {
    return versionFromFilename(filename, prefix, null);
  }

  /** Get version from filename.
    *
    * The run of digits starting at the first digit after the prefix is
    * the version; a following 'd' and digits give the consolidated part.

    * @param filename   The name of the file.
    * @param prefix     The prefix before the section names that you
    *                   want ignored
    * @param ominans    if non-null, its first element receives the
    *                   version digits
    */
  public static MLVersion versionFromFilename(String filename, String prefix,
    Object[] ominans)
  {
    // For "asa1201d3.xml" with prefix "asa", the digits "1201" form the version and the "3" after
    // the 'd' forms the consolidated part. "asa1201.xml" has no consolidated part. With no digit
    // at all, start stays 0 and end stays at the length, so the whole name is used.
    int start = 0;
    int end = filename.length();
    int i=0;
    if (prefix != null && filename.startsWith(prefix))
      i = prefix.length();

    for (; i<filename.length(); ++i)
      if (filename.charAt(i) <= '9' && filename.charAt(i) >= '0')
      {
        start = i;
        break;
      }
    for (; i<filename.length(); ++i)
      if (filename.charAt(i) > '9' || filename.charAt(i) < '0')
      {
        end = i;
        break;
      }
    Version v = new VersionFromString(filename.substring(start, end));
    String minans = filename.substring(start, end);
    // ominans receives the raw digit string, such as "1201", without any consolidated part.
    if (ominans != null && ominans.length >= 1)
      ominans[0] = minans;

    VersionFromString consol = null;
    // end now points one past a possible 'd'. If the first digit run reached the end of the name,
    // the length check fails and no consolidated part is read.
    ++end;
    if (filename.length() > end
      && filename.charAt(end-1) == 'd'
      && filename.charAt(end) <= '9'
      && filename.charAt(end) >= '0')
    {
      int start2 = end;
      int j;
      for (j=start2; j<filename.length(); ++j)
      {
        if (filename.charAt(j) > '9' || filename.charAt(j) < '0')
        {
          break;
        }
      }
      consol = new VersionFromString(filename.substring(start2, j));
    }
    return new MLVersion(v, consol);
  }

  /** A Version parsed from a string of version digits.
    */
  public static class VersionFromString extends Version.AbstractVersion
  {
    protected String _version;
    public VersionFromString(String str)
    {
      _version = str;
    }
    /**
     * A first digit 0-5 means a two-digit major and 6-9 a one-digit major, so "1201" gives 12 and
     * "902" gives 9. A missing or non-digit first character gives -1.
     */
    public int getMajor()
    {
      try
      {
        if (_version.charAt(0) < '0')
          return -1;
        if (_version.charAt(0) < '6')
          return Integer.parseInt(_version.substring(0, 2));
        if (_version.charAt(0) > '9')
          return -1;
        return _version.charAt(0)-'0';
      } catch(IndexOutOfBoundsException e) { return -1; }
    }
    /**
     * The minor digit follows the major digits: index 2 for majors of 10 or more, else index 1.
     * "1201" and "902" both give 0. A missing digit gives 0.
     */
    public int getMinor()
    {
      int result = -1;
      try
      {
        if (this.getMajor() >= 10)
          result = _version.charAt(2)-'0';
        else
          result = _version.charAt(1)-'0';
      } catch(IndexOutOfBoundsException e) { return 0; }
      if (result >= 10)
        return -1;
      return result;
    }
    /**
     * The revision is the last character, read only when the string is longer than the major and
     * minor digits (3 characters when major is 10 or more, else 2). "1201" gives 1 and "120" gives 0.
     */
    public int getRevision()
    {
      int result = -1;
      int base = 2;
      if (this.getMajor() >= 10)
        base = 3;
      if (_version.length() <= base)
        return 0;
      try
      {
        result = _version.charAt(_version.length()-1)-'0';
      } catch(IndexOutOfBoundsException e) { }
      if (result >= 10)
        return -1;
      return result;
    }
  }

  /** Build a DBVersion from a JDBC version string.
    *
    * See documentation for
    * <tt>Connection.getMetaData().getDatabaseProductVersion()</tt>.
    */
  public static DBVersion versionFromJdbcString(String str)
  {
    // Null, unmatched or overflowing input yields DBVersion(null) instead of an exception.
    if (str == null)
      return new DBVersion(null);
    // The match is anchored at the start and later text is ignored, so "12.0.1.3456" gives 12.0.1.
    Matcher m = _jdbcVersionPattern.matcher(str);
    if (!m.find())
      return new DBVersion(null);
    try
    {
      int maj = Integer.parseInt(m.group(1));
      int min = Integer.parseInt(m.group(2));
      int rev = Integer.parseInt(m.group(3));
      return new DBVersion(maj, min, rev);
    }
    catch(NumberFormatException e)
    {
      return new DBVersion(null);
    }
  }


  private static Pattern _jdbcVersionPattern =
    Pattern.compile("^(\\d+).(\\d+).(\\d+)");
}
