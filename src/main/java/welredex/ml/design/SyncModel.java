package welredex.ml.design;

import welredex.ml.design.auth.AuthSettings;
import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLObjectImpl;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.schema.DSchema;

import java.io.Reader;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;

/**
 * Defines a synchronization model.
 */
public abstract class SyncModel extends XMLObjectImpl
{
    /**
     * The currently supported synchronization model file specification version.
     */
    public static final int CURRENT_FILESPEC_VERSION = 1;

    /**
     * Reads a synchronization model from a {@link Reader} object.
     * 
     * @param reader
     *        The stream reader to use.
     * @return The model read from the file, or {@code null} if a valid model could not be read.
     * @throws XMLStreamException
     *         If there is a problem reading the file, or invalid XML is encountered.
     */
    public static SyncModel readModel(Reader reader)
    throws XMLStreamException {
        return SyncModelMarshaller.readModel(reader);
    }

    /**
     * Reads a synchronization model from a {@link XMLReader} object.
     * @param reader The stream reader to use.
     * @return The model read from the file, or {@code null} if a valid model could not be read.
     * @throws XMLStreamException If there is a problem reading the file, or invalid XML is encountered.
     */
    public static SyncModel readModel(XMLReader reader)
    throws XMLStreamException
    { return SyncModelMarshaller.readModel(reader); }

    private AuthSettings _authSettings;
    private String _description;
    private boolean _dirty;
    private boolean _needsSaving;
    private String _name;
    private String _publicationName;
    private int _fileSpecVersion;
    private int _versionMajor;
    private int _versionMinor;
    private int _versionPatch;
    private int _versionBuild;
    private String _scriptVersion;

    /**
     * Standard constructor.
     */
    public SyncModel()
    {
        // Version numbers start at -1 until a setter assigns them. The file-spec version starts at
        // the current value, so new models are written in that format.
        _fileSpecVersion        = CURRENT_FILESPEC_VERSION;
        _versionMajor           = -1;
        _versionMinor           = -1;
        _versionPatch           = -1;
        _versionBuild           = -1;
        _scriptVersion          = "default";
        // Auth settings are never null: the constructor creates them and setAuthSettings replaces
        // null with a new object.
        _authSettings           = new AuthSettings();
        _dirty                  = false;
        _needsSaving            = false;
    }

    /**
     * Gets the authentication settings to use for this model.
     * @return The authentication settings associated with the model.
     */
    public AuthSettings getAuthSettings()
    { return _authSettings; }

    /**
     * Gets an XML object representing the consolidated database.
     * @return An {@link XMLObject} representing the consolidated database.
     */
    public abstract XMLObject getConsolidatedObject();

    /**
     * Gets the user description for this model.
     * @return The user description string.
     */
    public String getDescription()
    { return _description; }

    /**
     * Gets the identifier used to identify this model within a document.
     * @return The model identifier string.
     */
    public String getName()
    { return _name; }

    /**
     * Gets the name of the publication associated with this model.
     * @return The publication name associated with this model.
     */
    public String getPublicationName()
    { return _publicationName; }

    /**
     * Gets the schema for the remote database.
     * @return An object representing the schema for the remote database.
     */
    public abstract DSchema getRemoteSchema();

    /**
     * Gets the name of the script version associated with this model.
     * @return The script version used to generate the model.
     */
    public String getScriptVersion()
    { return _scriptVersion; }

    /**
     * Gets the synchronization model file specification version.
     * @return An integer indicating the version of the file specification this model supports.
     */
    public int getFileSpecVersion()
    { return _fileSpecVersion; }

    /**
     * Gets the major version number of the consolidated database generated with this model.
     * @return The major version number associated with the model.
     */
    public int getVersionMajor()
    { return _versionMajor; }

    /**
     * Gets the minor version number of the consolidated database generated with this model.
     * @return The minor version number associated with the model.
     */
    public int getVersionMinor()
    { return _versionMinor; }

    /**
     * Gets the patch version number of the consolidated database generated with this model.
     * @return The patch version number associated with the model.
     */
    public int getVersionPatch()
    { return _versionPatch; }

    /**
     * Gets the build version number of the consolidated database generated with this model.
     * @return The build version number associated with the model.
     */
    public int getVersionBuild()
    { return _versionBuild; }

    /**
     * {@inheritDoc}
     * 
     * @return The marshaller object for this type, same as {@code SyncModelMarshaller.getInstance()}.
     */
    @Override
    public abstract XMLMarshaller getXMLMarshaller();

    /**
     * Indicates whether the data in the model matches the data that
     * is currently saved on disk.
     * @return {@code true} if the data is not the same as what's in
     * the file, or {@code false} if the data in the model matches
     * the data in the file.
     */
    public boolean needsSaving()
    { return _needsSaving; }

    /**
     * Indicates whether the model or its authentication settings have been changed.
     * @return {@code true} if the model is dirty, {@code false} otherwise.
     */
    public boolean isDirty()
    {
        // Dirty auth settings make the whole model dirty even when the model's own flag is clear.
        if (_authSettings != null && _authSettings.isDirty())
            return true;
        return _dirty;
    }

    /**
     * Marks the SyncModel as both dirty and also in need of saving.
     */
    protected void markDirty()
    {
        // Calls the overridable setters, so subclass overrides run too. Those overrides cascade
        // only when clearing, so here they set just the model's own flags.
        setDirty(true);
        setNeedsSaving(true);
    }

    /**
     * Sets the authentication settings for this model.
     * @param authSettings The authentication settings to use for this model. A value of {@code null} creates a new authentication
     * settings object with no settings defined in it.
     */
    public void setAuthSettings(AuthSettings authSettings)
    {
        // Null means "no settings", and is stored as an empty AuthSettings object so the field
        // never becomes null.
        if (authSettings == null)
            authSettings = new AuthSettings();
        if (ObjectHelper.equals(authSettings, _authSettings) == false)
        {
            _authSettings = authSettings;
            markDirty();
        }
    }

    /**
     * Associates the given description with this model.
     * @param description
     *        The description string to use.
     */
    public void setDescription(String description)
    {
        // Every setter in this class compares before assigning, so setting an equal value never
        // marks the model dirty.
        if (ObjectHelper.equals(description, _description) == false)
        {
            _description = description;
            markDirty();
        }
    }

    /**
     * Marks the SyncModel as needing/not needing to be saved. This method is non-recursive and only sets this flag on this instance.
     * 
     * @param needsSaving
     *        Set to {@code true} to indicate that the model needs to, or {@code false} to indicate it does not.
     */
    public void setNeedsSaving(boolean needsSaving)
    { _needsSaving = needsSaving; }

    /**
     * Sets the dirty flag without altering the need-to-save flag.
     * @param dirty The dirty flag value.
     */
    public void setDirty(boolean dirty)
    {
        _dirty = dirty;
        // Clearing also clears the auth settings, because isDirty consults them. Setting true
        // leaves them as they are.
        if (dirty == false && _authSettings != null)
            _authSettings.setDirty(false);
    }

    /**
     * Gives this model an identifier.
     * @param name
     *        The identifier to assign to the model.
     */
    public void setName(String name)
    {
        if (ObjectHelper.equals(name, _name) == false)
        {
            _name = name;
            markDirty();
        }
    }

    /**
     * Sets the publication name associated with this model.
     * 
     * @param publicationName
     *        The name of the publication to associate with this model.
     */
    public void setPublicationName(String publicationName)
    {
        if (ObjectHelper.equals(publicationName, _publicationName) == false)
        {
            _publicationName = publicationName;
            markDirty();
        }
    }

    /**
     * Sets the schema for the remote database.
     * @param schema
     *        The schema to associate with the remote database.
     */
    public abstract void setRemoteSchema(DSchema schema);

    /**
     * Sets the script version for this model.
     * @param scriptVersion
     *        The script version to use.
     */
    public void setScriptVersion(String scriptVersion)
    {
        if (ObjectHelper.equals(scriptVersion, _scriptVersion) == false)
        {
            _scriptVersion = scriptVersion;
            markDirty();
        }
    }

    /**
     * Assigns a file specification number to this model.
     * 
     * @param fileSpecVersion
     *        The file specification number to use.
     */
    void setFileSpecVersion(int fileSpecVersion)
    {
        // Package-private, so only classes in this package can change the spec version.
        if (fileSpecVersion != _fileSpecVersion)
        {
            _fileSpecVersion = fileSpecVersion;
            markDirty();
        }
    }

    /**
     * Sets the consolidated database major version number.
     * @param major The major version number to use.
     */
    public void setVersionMajor(int major)
    {
        if (major != _versionMajor)
        {
            _versionMajor = major;
            markDirty();
        }
    }

    /**
     * Sets the consolidated database minor version number.
     * @param minor The minor version number to use.
     */
    public void setVersionMinor(int minor)
    {
        if (minor != _versionMinor)
        {
            _versionMinor = minor;
            markDirty();
        }
    }

    /**
     * Sets the consolidated database patch version number.
     * @param patch The patch version number to use.
     */
    public void setVersionPatch(int patch)
    {
        if (patch != _versionPatch)
        {
            _versionPatch = patch;
            markDirty();
        }
    }

    /**
     * Sets the consolidated database build version number.
     * @param build The build version number to use.
     */
    public void setVersionBuild(int build)
    {
        if (build != _versionBuild)
        {
            _versionBuild = build;
            markDirty();
        }
    }

    /**
     * Writes the model to a {@link Writer} object.
     * 
     * @param writer
     *        The stream writer to use.
     * @throws XMLStreamException
     *         If there is a problem writing the file.
     */
    public void writeModel(Writer writer)
    throws XMLStreamException {
        // Writes a standalone document: append is false and the initial index is 0.
        writeModel(writer, false, 0);
    }

    /**
     * Writes the model to a {@link Writer} object.
     * 
     * @param writer
     *        The stream writer to use.
     * @throws XMLStreamException
     *         If there is a problem writing the file.
     */
    public void writeModel(Writer writer, boolean append, int initialIndex)
    throws XMLStreamException
    {
        SyncModelMarshaller.writeModel(this, writer, append, initialIndex);
    }

    /**
     * Writes the model to a {@link XMLWriter} object.
     * 
     * @param writer
     *        The stream writer to use.
     * @throws XMLStreamException
     *         If there is a problem writing the file.
     */
    public void writeModel(XMLWriter writer)
    throws XMLStreamException
    { SyncModelMarshaller.writeModel(this, writer); }
}
