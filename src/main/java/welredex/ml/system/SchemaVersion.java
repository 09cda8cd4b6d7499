package welredex.ml.system;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.SchemaLoader;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.FactoryLoader;
import welredex.ml.system.installupgrade.InstallOrUpgrade;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;

import javax.xml.stream.XMLStreamException;

/**
 * Describes which known version of the MobiLink system tables a database schema matches, and what
 * installing or upgrading it would take.
 */
public interface SchemaVersion {
    public static class Factory {
        public static SchemaVersion createSchemaVersion(Connection connection, String serverVersion) throws SQLException {
            return createSchemaVersion(connection, serverVersion, null);
        }

        /**
         * The serverVersion argument is passed only to schema loading; the server version that
         * gets stored is the product version from the connection metadata, so the two can differ.
         */
        public static SchemaVersion createSchemaVersion(Connection connection, String serverVersion, SchemaLoader.Callback callback) throws SQLException {
            String serverType, serverVersionString;
            {
                String temp = connection.getMetaData().getDatabaseProductName();
                serverType = new String(temp);
                temp = connection.getMetaData().getDatabaseProductVersion();
                serverVersionString = new String(temp);
            }

            // cause failure if we don't know about / can't load this serverType
            DatabaseKind.kindOf(serverType);

            DSchema schema = Utils.loadSchema(connection, serverVersion, callback);
            return new SchemaVersionImpl(schema, serverType, serverVersionString);
        }

        /**
         * Builds the schema from an XML stream with no connection. The product name picks the
         * factory, so an unknown product is rejected before the stream is read.
         */
        public static SchemaVersion createSchemaVersion(final InputStream fileIs,
                final String dbProduct,
                final String dbVersion) throws XMLStreamException {
            DSchema schema = Utils.loadSchema(fileIs, FactoryLoader.load(DatabaseKind.kindOf(dbProduct)));
            return new SchemaVersionImpl(schema, dbProduct, dbVersion);
        }
    }

    public boolean containsLatest();

    /**
     * @param version if supplied, only conflicts for this version are checked
     */
    public MLObject[] extraMLObjects(MLVersion version);

    public Version getLatest();

    public DSchema getSchema();

    public String getServerType();

    public String getServerVersion();

    /**
     * @return the exact match, or null if there is none
     */
    public MLVersion getVersionExact();

    /**
     * @return the exact match if there is one, otherwise the secondary match or null
     */
    public MLVersion getVersionSecondary();

    /**
     * @return the possibly empty tertiary matches
     */
    public MLVersion[] getVersionTertiary();

    public MLVersion[] getVersionApproximate();

    public MLVersion[] getVersionApproxApproximate();

    public Appraisal initialAppraisement();

    public InstallOrUpgrade installOrUpgrade(File sqlFile) throws SecurityException, FileNotFoundException,
                                                                  IllegalArgumentException;

    public MLObject[] missingMLObjects(MLVersion version);

    /**
     * Takes effect only if called before the reference schema is first loaded, because that is the
     * only time the flag is read.
     */
    public void setPrematureExact(boolean b);


    /**
     * Setting a reference discards any earlier examination, so the next version lookup starts
     * again from the first pass.
     */
    public void setReference(ReferenceSchema reference);

    public void writeAttributes(PrintStream stream) throws IOException;

    public void writeAttributes(PrintStream stream, Version downgradeVersion) throws IOException;

    /**
     * Writes the named member variable to the stream if a writer is registered for it,
     * otherwise returns.
     */
    public void writeVariable(String variableName, PrintStream stream);
}
