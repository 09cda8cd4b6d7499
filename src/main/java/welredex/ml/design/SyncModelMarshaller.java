/*
 * Reads and writes sync models as XML. The static entry points wrap a Reader or Writer, swap the
 * class loader through CLUtils for the duration, and delegate to one shared instance's fromXML or
 * toXML. fromXML checks the filespec version, reads the root attributes, then walks the child
 * elements, sending each tag to a local loader or another marshaller and holding the results in
 * locals. It then applies them all to a new DatabaseSyncModel and clears its dirty flags. toXML
 * stamps the current filespec version and writes attributes, auth settings and the remote schema,
 * plus a database section for DatabaseSyncModel instances.
 */
package welredex.ml.design;

import welredex.ml.design.auth.AuthSettings;
import welredex.ml.design.auth.AuthSettingsMarshaller;
import welredex.ml.design.common.CLUtils;
import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.DeploySettingsMarshaller;
import welredex.ml.design.event.MLEvent;
import welredex.ml.design.event.MLEventMarshaller;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.SyncSettingsMarshaller;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.mapping.TableMappingMarshaller;
import welredex.ml.design.notifier.NotifierSettings;
import welredex.ml.design.notifier.NotifierSettingsMarshaller;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.ConnectionInfoMarshaller;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.Factory;
import welredex.ml.design.schema.FactoryLoader;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.xml.stream.XMLStreamException;

/**
 * Loads/Stores sync models.
 *
 * All XML based file I/O for sync models goes through this class.
 *
 */
public class SyncModelMarshaller extends XMLMarshallerImpl
{
    /**
     * The current file spec version; the earliest supported one is
     * {@link #EARLIEST_FILESPEC_VERSION 0}
     */
    public static final int CURRENT_FILESPEC_VERSION = 1;

    /**
     * Default used by fromXML when the root element has no filespec-version attribute, so such
     * files are read as version 0.
     */
    private static final int   EARLIEST_FILESPEC_VERSION = 0;

    /**
     * Must stay sorted ascending because fromXML checks membership with Arrays.binarySearch. With
     * {0, 1}, a file declaring version 2 gives a negative search result and is rejected.
     */
    private final int[]  SUPPORTED_FILE_SPECS = {EARLIEST_FILESPEC_VERSION, CURRENT_FILESPEC_VERSION};

    /**
     * Shared instance behind all the static read and write methods; the constructor is protected,
     * so callers go through getInstance or the static helpers.
     */
    private static final SyncModelMarshaller    _singleton = new SyncModelMarshaller();
    public  static SyncModelMarshaller    getInstance() { return _singleton; }

    /**
     * Thrown if the XML file specification is not supported.
     */
    public class UnsupportedFileSpec extends XMLStreamException
    {
        /**
         * The version number that failed the check in fromXML, kept so callers can report or
         * branch on it.
         */
        private final int _filespec;

        private UnsupportedFileSpec( int fileSpec )
        {
            // The message comes from the localized UNSUPPORTED_MODEL_FILE_SPEC_ERRM resource, with
            // the rejected version as its argument.
            super( ResourceSupport.format( ResourceSupport.getString("UNSUPPORTED_MODEL_FILE_SPEC_ERRM"), Integer.valueOf( fileSpec ) ) );
            _filespec = fileSpec;
        }

        public int  getFileSpec() { return _filespec; }

    }

    /**
     * Owns the XMLReader it creates and closes it in the finally block. Whether that also closes
     * the caller's Reader depends on XMLReader.close, which is not decided here.
     */
    public  static  SyncModel   readModel(Reader in)
        throws XMLStreamException
    {
        XMLReader   inXML = null;
        // The value returned here is passed back to CLUtils.swap in the finally block, so the swap
        // is undone even when parsing throws.
        ClassLoader previousClassLoader = CLUtils.swap();
        try {
            inXML = new XMLReader( in, _singleton.getDefaultXMLInputFactory() );
            return readModel( inXML );
        } finally {
            // Close failures are swallowed so they cannot replace the model being returned or the
            // parse exception already in flight.
            if ( inXML != null ) { try { inXML.close(); } catch (XMLStreamException ignore) {}}
            CLUtils.swap( previousClassLoader );
        }
    }

    /**
     * Unlike the Reader overload, this neither swaps the class loader nor closes the reader; the
     * caller keeps ownership and must position it so skipToStartTag can find the sync-model
     * element.
     */
    public  static  SyncModel   readModel(XMLReader inXML)
        throws XMLStreamException
    {
        return (SyncModel) _singleton.fromXML( inXML );
    }

    public  static  void    writeModel(SyncModel model, Writer out)
        throws XMLStreamException
    {
        // Compact output: no pretty printing and an indent of 0.
        writeModel( model, out, false, 0 );
    }

    public  static  void    writeModel(SyncModel model, Writer out, boolean prettyPrinting, int indent)
        throws XMLStreamException
    {
        XMLWriter   outXML = null;
        ClassLoader previousClassLoader = CLUtils.swap();

        try {
            outXML = new XMLWriter( out, _singleton.getDefaultXMLOutputFactory() );

            outXML.setPrettyPrinting( prettyPrinting );
            outXML.setIndent( indent );
            outXML.setInlining( true );
            // Document start and end wrap the single model element written by the XMLWriter
            // overload below. The finally block closes the writer and restores the class loader as
            // in readModel.
            outXML.writeStartDocument();

            writeModel( model, outXML );

            outXML.writeEndDocument();
        } finally {
            if ( outXML != null ) { try { outXML.close(); } catch (XMLStreamException ignore) {}}
            CLUtils.swap( previousClassLoader );
        }
    }

    /**
     * Writes only the sync-model element, with no document start or end and no class loader swap,
     * so it can embed a model inside a larger document.
     */
    public  static  void    writeModel(SyncModel model, XMLWriter outXML)
        throws XMLStreamException
    {
        _singleton.toXML(model, outXML);
    }

    ///////////////////////////////////////////
    /// I N S T A N C E
    ///////////////////////////////////////////

    protected  SyncModelMarshaller()   {}

    /**
     * <p>
     * Returns the appropriate SyncModel or one of its subclasses, populated properly.
     * </p>
     */
    public XMLObject fromXML(XMLReader inXML) throws XMLStreamException
    {
        // The result is always a DatabaseSyncModel. Parsed parts are gathered in the locals below
        // and applied only after the closing tag is consumed.
        final DatabaseSyncModel model = new DatabaseSyncModel();
        SyncSettings syncSettings = null;
        DSchema remoteSchema = null;
        DSchema consolSchema = null;
        TableMapping[] mappings = null;

        List                mlEvents = null;

        AuthSettings    authSettings = null;
        NotifierSettings notifierSettings = null;
        ConnectionInfo  remoteConnectionInfo = null;
        ConnectionInfo  consolidatedConnectionInfo = null;
        // Deploy settings are pushed in document order and popped after parsing, so
        // addDeploySettings receives them in reverse: A, B, C in the file are added as C, B, A.
        Stack   deploySettingsList = new Stack();

        String  publicationName = null;
        String  scriptVersion = null;
        
        inXML.skipToStartTag( Tags.SYNC_MODEL );

        // A missing attribute counts as version 0. The check runs before any other attribute or
        // child is read, so an unsupported file fails without partial work.
        int fileSpecVersion = inXML.getAttrInt( Tags.FILESPEC_VERSION, EARLIEST_FILESPEC_VERSION );
        if ( Arrays.binarySearch( SUPPORTED_FILE_SPECS, fileSpecVersion ) < 0 )
        {
            throw new UnsupportedFileSpec( fileSpecVersion );
        }

        // Absent version attributes become -1 and are stored on the model as such.
        int verMajor = inXML.getAttrInt( Tags.VERSION_MAJOR, -1 );
        int verMinor = inXML.getAttrInt( Tags.VERSION_MINOR, -1 );
        int verPatch = inXML.getAttrInt( Tags.VERSION_PATCH, -1 );
        int verBuild = inXML.getAttrInt( Tags.VERSION_BUILD, -1 );
        String  name = inXML.getAttr( Tags.NAME );
        String  description = inXML.getAttr( Tags.DESCRIPTION );

        String  s = inXML.getAttr( Tags.SCRIPT_VERSION );
        if ( s != null )    { scriptVersion = s; }

        s = inXML.getAttr( Tags.PUBLICATION );
        if ( s != null ) { publicationName = s; }

        // ...now loop within the model's body
        inXML.nextTag();
        String  tagName;
        int     templateChecksum = 0;
        // Each branch must consume its whole element, end tag included, so that skipWhiteSpace
        // leaves the reader on the next sibling's start tag or on the sync-model end tag, which
        // ends the loop. Child order is free. A repeated tag overwrites the earlier value, except
        // deploy-settings, which accumulates.
        while ( inXML.isStartElement() )
        {
            tagName = inXML.getLocalName();

            if ( Tags.REMOTE.equals( tagName ) ){
                // A remote schema with no factory attribute is read as ASA, while a consolidated
                // one falls back to GENERIC.
                remoteSchema = loadSchema( inXML, DatabaseKind.ASA );
            }
            else if ( Tags.CONSOLIDATED.equals( tagName ) ) {
                consolSchema = loadSchema( inXML, DatabaseKind.GENERIC );
            }
            else if ( Tags.TABLE_MAPPINGS.equals( tagName ) ) {
                mappings = loadMappings( inXML );
            }
            else if ( Tags.EVENTS.equals( tagName ) ) {
                // The checksum is an attribute of the events start tag, so it must be read before
                // loadEvents moves past that tag; without the attribute the current value,
                // initially 0, is kept.
                templateChecksum = inXML.getAttrInt( Tags.TEMPLATE_CHECKSUM, templateChecksum );
                mlEvents = loadEvents( inXML );
            }
            else if ( Tags.SYNC_SETTINGS.equals( tagName ) ) {
                syncSettings = (SyncSettings) SyncSettingsMarshaller.getInstance().fromXML( inXML );
            }
            else if ( Tags.AUTH_SETTINGS.equals( tagName ) ) {
                authSettings = (AuthSettings) AuthSettingsMarshaller.getInstance().fromXML( inXML );
            }
            else if ( Tags.NOTIFIER_SETTINGS.equals( tagName )  ) {
                // The notifier marshaller receives the model that is still being built, not just
                // the reader.
                notifierSettings = NotifierSettingsMarshaller.getInstance().fromXML( inXML, model );
            }
            else if (Tags.REMOTE_CONNECTION_INFO.equals( tagName ) ) {
                // The connection info sits inside a wrapper element: step into the inner element,
                // read it, then consume the wrapper's end tag so the loop stays aligned.
                inXML.nextTag();
                remoteConnectionInfo = loadConnectionInfo( inXML );
                inXML.skipOverEndTag( Tags.REMOTE_CONNECTION_INFO );
            }
            else if (Tags.CONSOLIDATED_CONNECTION_INFO.equals( tagName ) ) {
                inXML.nextTag();
                consolidatedConnectionInfo = loadConnectionInfo( inXML );
                inXML.skipOverEndTag( Tags.CONSOLIDATED_CONNECTION_INFO );
            }
            else if (Tags.DEPLOY_SETTINGS.equals( tagName ) ) {
                deploySettingsList.push( loadDeploySettings( inXML ) );
            }
            else {
                // Any unknown child aborts the whole read; no partial model is returned.
                throw new XMLStreamException( "Unexpected tag " + tagName + " within body of " + Tags.SYNC_MODEL );
            }

            inXML.skipWhiteSpace();
        }

        inXML.skipOverEndTag( Tags.SYNC_MODEL );

        model.setFileSpecVersion( fileSpecVersion );
        model.setVersionMajor( verMajor );
        model.setVersionMinor( verMinor );
        model.setVersionPatch( verPatch );
        model.setVersionBuild( verBuild );
        model.setDescription( description );
        model.setName( name );
        model.setScriptVersion( scriptVersion );
        model.setRemoteSchema( remoteSchema );
        model.setConsolidatedSchema( consolSchema );
        model.setTableMappings( mappings );
        model.setTemplateChecksum( templateChecksum );

        // Events are merged one at a time through updateEvent rather than set as a list. With no
        // events element, nothing is applied here.
        if ( mlEvents != null )
        {
            Iterator    it = mlEvents.iterator();
            while ( it.hasNext() )
            {
                model.updateEvent( (MLEvent) it.next() );
            }
        }

        // ...if there are no sync settings, create defaults, using the
        // consolidated db kind if there is a consolidated db
        if ( syncSettings == null )
        {
            // Without a consolidated schema, the default settings are built with a null database
            // kind.
            DatabaseKind dbKind = null;
            if ( consolSchema != null ) { dbKind = consolSchema.getFactory().getDatabaseKind(); }
            syncSettings = new SyncSettings( dbKind );
        }
        model.setDefaultSyncSettings( syncSettings );
        model.setPublicationName( publicationName );

        model.setRemoteConnectionInfo( remoteConnectionInfo );
        model.setConsolidatedConnectionInfo( consolidatedConnectionInfo );
        while ( ! deploySettingsList.isEmpty() )
        {
            model.addDeploySettings( (DeploySettings) deploySettingsList.pop() );
        }

        // Only explicitly present sections replace whatever the new model already holds.
        if ( authSettings != null ) { model.setAuthSettings( authSettings ); }
        if ( notifierSettings != null ) { model.setNotifierSettings( notifierSettings ); }

        // ...at this point, the model co-dependent info has been resolved, so mark
        // it as unchanged; also, some state properties (not persisted) are marked
        // off
        model.setDirty( false );
        // These flags are cleared after every setter above has run, so a freshly loaded model
        // starts out unchanged.
        model.setNeedsSaving( false );
        model.setConsolidatedDirty( false );
        model.setRemoteDirty( false );

        return model;
    }

    public void toXML(XMLObject data, XMLWriter outXML) throws XMLStreamException
    {
        // Callers must pass a SyncModel; any other XMLObject fails here with a ClassCastException.
        SyncModel model = (SyncModel) data;

        outXML.writeStartElement( Tags.SYNC_MODEL );

        // flat-out upgrade to newest format.
        model.setFileSpecVersion( CURRENT_FILESPEC_VERSION );
        // Because of the line above, the caller's model is changed and the written version is
        // always CURRENT_FILESPEC_VERSION (1), even for a model read from a version 0 file.
        outXML.writeAttr( Tags.FILESPEC_VERSION, model.getFileSpecVersion() );
        outXML.writeAttr( Tags.VERSION_MAJOR, model.getVersionMajor() );
        outXML.writeAttr( Tags.VERSION_MINOR, model.getVersionMinor() );
        outXML.writeAttr( Tags.VERSION_PATCH, model.getVersionPatch() );
        outXML.writeAttr( Tags.VERSION_BUILD, model.getVersionBuild() );
        // Empty or absent text values are left out instead of written as empty attributes.
        outXML.writeAttrIfNonEmpty( Tags.NAME, model.getName() );
        outXML.writeAttrIfNonEmpty( Tags.DESCRIPTION, model.getDescription() );
        outXML.writeAttrIfNonEmpty( Tags.SCRIPT_VERSION, model.getScriptVersion() );
        outXML.writeAttrIfNonEmpty( Tags.PUBLICATION, model.getPublicationName() );

        // Auth settings are written without a null check, so the model must hold them whenever it
        // is written.
        model.getAuthSettings().toXML( outXML );

        // The remote element is written even without a schema. The factory attribute then goes
        // missing, and fromXML falls back to ASA.
        outXML.writeStartElement( Tags.REMOTE );
        DSchema remoteSchema = model.getRemoteSchema();
        if ( remoteSchema != null )
        {
            // The short name written here is parsed back by DatabaseKind.kindOf in getFactory.
            outXML.writeAttr( Tags.FACTORY, remoteSchema.getFactory().getDatabaseKind().getShortName() );
            remoteSchema.toXML( outXML );
        }
        outXML.writeEndElement();

        // Plain SyncModel instances get only the root attributes, auth settings and remote schema.
        if ( model instanceof DatabaseSyncModel )   { writeDatabaseSection( (DatabaseSyncModel) model, outXML ); }

        outXML.writeEndElement();
    }

    /**
     * Sections are written in a fixed order, but fromXML accepts them in any order. Apart from
     * remote, consolidated and deploy-settings, each section is written at most once, so the
     * reader's "last one wins" never applies to output from this method.
     */
    protected void    writeDatabaseSection( DatabaseSyncModel model, XMLWriter outXML ) throws XMLStreamException
    {
        outXML.writeStartElement( Tags.CONSOLIDATED );
        DSchema consolidatedSchema = model.getConsolidatedSchema();
        if ( consolidatedSchema != null )
        {
            outXML.writeAttr( Tags.FACTORY, consolidatedSchema.getFactory().getDatabaseKind().getShortName() );
            consolidatedSchema.toXML( outXML );
        }
        outXML.writeEndElement();

        // Like auth settings, notifier settings are written without a null check.
        model.getNotifierSettings().toXML( outXML );

        SyncSettings    settings = model.getDefaultSyncSettings();
        if ( settings != null ) { settings.toXML( outXML ); }

        TableMapping[] mappings = model.getTableMappings();
        // A null mapping array writes nothing, so it reads back as null; an empty array writes an
        // empty table-mappings element and reads back as a zero-length array.
        if ( mappings != null )
        {
            outXML.writeStartElement( Tags.TABLE_MAPPINGS );
            for ( int i = 0; i < mappings.length; i++ ) { mappings[ i ].toXML( outXML ); }
            outXML.writeEndElement();
        }

        List    events = model.getEvents();
        if ( events != null )
        {
            outXML.writeStartElement( Tags.EVENTS );

            // Written on the events start tag, matching where fromXML looks for it.
            outXML.writeAttr( Tags.TEMPLATE_CHECKSUM, model.getTemplateChecksum() );

            for ( Iterator it = events.iterator(); it.hasNext(); ) { ((MLEvent) it.next()).toXML( outXML ); }
            outXML.writeEndElement();
        }

        ConnectionInfo  remoteConnectionInfo = model.getRemoteConnectionInfo();
        ConnectionInfo  consolidatedConnectionInfo = model.getConsolidatedConnectionInfo();

        // Each connection info gets a named wrapper element because fromXML tells remote from
        // consolidated only by that wrapper.
        if ( remoteConnectionInfo != null  )
        {
            outXML.writeStartElement( Tags.REMOTE_CONNECTION_INFO );
            remoteConnectionInfo.toXML( outXML );
            outXML.writeEndElement();
        }
        
        if ( consolidatedConnectionInfo != null  )
        {
            outXML.writeStartElement( Tags.CONSOLIDATED_CONNECTION_INFO );
            consolidatedConnectionInfo.toXML( outXML );
            outXML.writeEndElement();
        }

        // When read back, these pass through the Stack in fromXML and reach addDeploySettings in
        // reverse document order.
        for ( DeploySettings deploySettings : model.listDeploySettings() )
        {
            deploySettings.toXML( outXML );
        }
    }

    /**
     * A null or empty factory name selects defaultKind directly. Any other name goes to
     * DatabaseKind.kindOf with defaultKind as its fallback argument, and the chosen kind is then
     * handed to FactoryLoader.load.
     */
    private Factory getFactory(String factory, DatabaseKind defaultKind)
    {
        DatabaseKind    provider = defaultKind;

        if ( (factory != null) && (factory.length() > 0) )
        {
            provider = DatabaseKind.kindOf( factory, defaultKind );
        }

        return FactoryLoader.load( provider );
    }

    /**
     * The reader must already be on the connection info element; the caller handles the wrapper
     * tags around it.
     */
    private ConnectionInfo      loadConnectionInfo( XMLReader inXML ) throws XMLStreamException
    {
        return (ConnectionInfo) ConnectionInfoMarshaller.getInstance().fromXML( inXML );
    }
    
    private DeploySettings      loadDeploySettings( XMLReader inXML ) throws XMLStreamException
    {
        return (DeploySettings) DeploySettingsMarshaller.getInstance().fromXML( inXML );
    }

    /**
     * Called with the reader on the events start tag. Every child element is passed to the event
     * marshaller without a tag-name check, and the events end tag is consumed before returning.
     */
    private List<MLEvent>   loadEvents(XMLReader inXML)
            throws XMLStreamException
    {
        ArrayList<MLEvent> list = new ArrayList<MLEvent>();

        inXML.nextTag();
        while ( inXML.isStartElement() )
        {
            list.add((MLEvent) MLEventMarshaller.getInstance().fromXML( inXML ));
            inXML.skipWhiteSpace();
        }

        inXML.skipOverEndTag( Tags.EVENTS );

        return  list;
    }

    /**
     * Called on the table-mappings start tag. Any child other than table-mapping aborts the read,
     * and an empty element yields a zero-length array, not null.
     */
    private TableMapping[] loadMappings(XMLReader inXML)
            throws XMLStreamException
    {
        TableMapping[]  mappings = null;
        ArrayList       list = new ArrayList();

        inXML.nextTag();
        while ( inXML.isStartElement() )
        {
            if ( inXML.getLocalName().equals( Tags.TABLE_MAPPING ) )
            {
                list.add( (TableMapping) TableMappingMarshaller.getInstance().fromXML( inXML ) );
            }
            else
            {
                throw new XMLStreamException( "Expected " + Tags.TABLE_MAPPING + " within body of " + Tags.TABLE_MAPPINGS );
            }

            inXML.skipWhiteSpace();
        }

        inXML.skipOverEndTag( Tags.TABLE_MAPPINGS );

        mappings = (TableMapping[]) list.toArray( new TableMapping[ list.size() ] );
        return mappings;
    }

    private DSchema loadSchema(XMLReader inXML, DatabaseKind defaultKind)
            throws XMLStreamException
    {
        // The tag name is saved because nextTag moves off this element, and the matching end tag
        // must be skipped after the schema marshaller returns.
        final String    schemaTag = inXML.getLocalName();

        // The factory attribute belongs to the start tag, so it must be read before nextTag; the
        // chosen factory supplies the marshaller for the nested schema.
        Factory factory = getFactory( inXML.getAttr( Tags.FACTORY ), defaultKind );

        inXML.nextTag();
        DSchema local = (DSchema) factory.getSchemaMarshaller().fromXML( inXML );
        inXML.skipOverEndTag( schemaTag );

        return local;
    }

    ///////////////////////////////////////////
    /// C L A S S
    ///////////////////////////////////////////

    public interface Tags
    {
        // ...general attribs and tags
        public static final String  SYNC_MODEL = "sync-model";
        public static final String  NAME = "name";
        public static final String  DESCRIPTION = "description";
        public static final String  FACTORY = "factory";
        public static final String  VERSION_MAJOR = "version-major";
        public static final String  VERSION_MINOR = "version-minor";
        public static final String  VERSION_PATCH = "version-patch";
        public static final String  VERSION_BUILD = "version-build";
        public static final String  SCRIPT_VERSION = "script-version";
        /**
         * Root attribute checked against the supported versions before anything else is parsed.
         */
        public static final String  FILESPEC_VERSION = "filespec-version";

        /**
         * Wrapper elements only; the connection info inside them is written and read by
         * ConnectionInfoMarshaller.
         */
        public static final String REMOTE_CONNECTION_INFO = "remote-connection-info";
        public static final String CONSOLIDATED_CONNECTION_INFO = "consolidated-connection-info";

        // ...the database machinery
        public static final String  CONSOLIDATED = "consolidated";
        public static final String  REMOTE = "remote";
        public static final String  SYNC_SETTINGS = "sync-settings";
        public static final String  AUTH_SETTINGS = "auth-settings";
        public static final String  NOTIFIER_SETTINGS = "notifier-settings";
        public static final String  TABLE_MAPPING = "table-mapping";
        public static final String  TABLE_MAPPINGS = "table-mappings";
        public static final String  EVENTS = "events";

        public static final String  DEPLOY_SETTINGS = "deploy-settings";
        public static final String  PUBLICATION = "publication";
        /**
         * Attribute of the events element, not of the sync-model root.
         */
        public static final String  TEMPLATE_CHECKSUM = "template-checksum";
    }
}
