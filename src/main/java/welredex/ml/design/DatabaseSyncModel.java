package welredex.ml.design;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.event.MLConnectionEvent;
import welredex.ml.design.event.MLEvent;
import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLProperty;
import welredex.ml.design.event.MLTableEvent;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.notifier.NotifierSettings;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;
import welredex.ml.design.schema.diff.ColumnAdded;
import welredex.ml.design.schema.diff.ColumnAltered;
import welredex.ml.design.schema.diff.ColumnDeleted;
import welredex.ml.design.schema.diff.SchemaOperation;
import welredex.ml.design.schema.diff.TableAltered;
import welredex.ml.design.schema.diff.TableDeleted;
import welredex.ml.design.schema.diff.TableOperation;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

/**
 * Defines a database synchronization model.
 */
public class DatabaseSyncModel extends SyncModel
{
    /**
     * Reads a database synchronization model from a {@link Reader} object.
     * @param reader The stream reader to use.
     * @return The model read from the file, or {@code null} if a valid remote model could not be read.
     * @throws XMLStreamException If there is a problem reading the file, or invalid XML is encountered.
     */
    public static DatabaseSyncModel readDatabaseModel(Reader reader)
    throws XMLStreamException {
        // Returns null when the XML holds a model of another SyncModel subtype, not only when
        // reading fails, so callers cannot tell the two cases apart.
        SyncModel model = readModel(reader);
        if (model instanceof DatabaseSyncModel)
            return (DatabaseSyncModel) model;
        return null;
    }

    /**
     * Reads a database synchronization model from a {@link XMLReader} object.
     * 
     * @param reader The stream reader to use.
     * @return The model read from the file, or {@code null} if a valid remote model could not be read.
     * @throws XMLStreamException If there is a problem reading the file, or invalid XML is encountered.
     */
    public static DatabaseSyncModel readDatabaseModel(XMLReader reader)
    throws XMLStreamException {
        SyncModel model = readModel(reader);
        if (model instanceof DatabaseSyncModel)
            return (DatabaseSyncModel) model;
        return null;
    }

    private ConnectionInfo _consolidatedConnectionInfo;
    private boolean _consolidatedDirty;
    private DSchema _consolidatedSchema;
    private List<DeploySettings> _deployments = new ArrayList<DeploySettings>();
    /**
     * Keyed by table name, with the null key holding connection events; HashMap permits that null
     * key. Stays null until the first updateEvent call.
     */
    private Map<DTableName, Map<MLEventID, MLEvent>> _events;
    private NotifierSettings _notifierSettings = new NotifierSettings(this);
    private MLProperty[] _properties;
    private ConnectionInfo _remoteConnectionInfo;
    private boolean _remoteDirty;
    private DSchema _remoteSchema;
    private SyncSettings _syncSettings;
    /**
     * May be null until mappings are assigned; every reader of this field checks for null first.
     */
    private TableMapping[] _tableMappings;
    private int _templateChecksum;

    /**
     * Adds the given deployment settings object to this model.
     * 
     * @param settings
     *        The deployment settings to add.
     */
    public void addDeploySettings(DeploySettings settings)
    {
        // Drops any existing entry with the same deployment name before inserting, so adding acts
        // as a replace and the newest settings sit at index 0.
        removeDeploySettings(settings);
        _deployments.add(0, settings);
        markDirty();
    }

    /**
     * Applies one table's column changes to the given mapping in place and returns that same
     * object. Deleted columns lose their mappings, renamed or altered columns are retargeted, and
     * on the remote side new columns gain an unmapped entry.
     */
    private TableMapping adjustColumnMappings(TableMapping tableMapping, TableAltered alter, boolean isRemote)
    {
        for (TableOperation operation : alter.getChanges())
        {
            if (operation instanceof ColumnDeleted)
            {
                // Holds the array fetched before any removeMapping call in this pass, and the loop
                // walks that array.
                ColumnMapping colMaps[] = tableMapping.getMappings();
                DColumnReference deletedCol = ((ColumnDeleted) operation).getOriginal().asColumnReference();
                for (int i = 0; i < colMaps.length; i++)
                {
                    ColumnMapping colMap = colMaps[i];
                    if (isRemote)
                    {
                        DColumnReference remoteCol = colMap.getRemoteColumn();
                        if (remoteCol != null && remoteCol.equals(deletedCol))
                            tableMapping.removeMapping(colMap);
                    }
                    else
                    {
                        DColumnReference conCol = colMap.getConsolidatedColumn();
                        if (conCol != null && conCol.equals(deletedCol))
                            tableMapping.removeMapping(colMap);
                    }
                }
            }
            else if (operation instanceof ColumnAltered)
            {
                ColumnAltered colAlter = (ColumnAltered) operation;
                DColumnReference oldCol = colAlter.getOriginal().asColumnReference();
                DColumnReference newCol = colAlter.getNew().asColumnReference();
                ColumnMapping colMaps[] = tableMapping.getMappings();
                for (int i = 0; i < colMaps.length; i++)
                {
                    ColumnMapping colMap = colMaps[i];
                    DColumnReference targetCol;
                    if (isRemote)
                        targetCol = colMap.getRemoteColumn();
                    else
                        targetCol = colMap.getConsolidatedColumn();
                    if (targetCol != null && targetCol.equals(oldCol))
                    {
                        // Flags the column mapping so isDirty on the owning table mapping reports
                        // the retarget.
                        colMap.setDirty(true);
                        if (isRemote)
                            colMap.setRemoteColumn(newCol);
                        else
                            colMap.setConsolidatedColumn(newCol);
                    }
                }
            }
            else if (isRemote && operation instanceof ColumnAdded)
            {
                // Only remote additions create a mapping, and it has no consolidated column yet.
                // Consolidated additions leave the mappings untouched.
                ColumnAdded colAdd = (ColumnAdded) operation;
                ColumnMapping mapping = new ColumnMapping();
                mapping.setRemoteColumn(colAdd.getNew());
                tableMapping.addMapping(mapping);
            }
        }
        return tableMapping;
    }

    private void adjustEvents(DSchema newSchema, List<SchemaOperation> changes)
    {
    }

    /**
     * Rebuilds _tableMappings from the diff for one side, keeping the original order. The caller
     * must ensure the array is non-null. This method does not call markDirty itself.
     */
    private void adjustTableMappings(DSchema newSchema, List<SchemaOperation> diff, boolean isRemote)
    {
        int origMapLen = _tableMappings.length;
        List<TableMapping> newMappings = new ArrayList<TableMapping>(origMapLen);
        for (int i = 0; i < origMapLen; i++)
        {
            TableMapping mapping = _tableMappings[i];
            // A mapping with no table on the compared side cannot be affected by this diff and is
            // kept unchanged.
            DTableReference compareTable = (isRemote ? mapping.getRemoteTable() : mapping.getConsolidatedTable());
            if (compareTable != null)
            {
                boolean addMapping = true;
                for (SchemaOperation diffEntry : diff)
                {
                    if (diffEntry instanceof TableDeleted)
                    {
                        TableDeleted delEntry = (TableDeleted) diffEntry;
                        // A deleted table drops the whole mapping.
                        if (compareTable.equals(delEntry.getOriginal().asTableReference()))
                            addMapping = false;
                    }
                    else if (diffEntry instanceof TableAltered)
                    {
                        TableAltered alterEntry = (TableAltered) diffEntry;
                        if (compareTable.equals(alterEntry.getOriginal().asTableReference()))
                        {
                            if (alterEntry.hasChanged())
                                mapping = adjustColumnMappings(mapping, alterEntry, isRemote);
                            // Only the first TableAltered entry that matches this table is
                            // applied, and scanning the diff stops there.
                            break;
                        }
                    }
                    if (!addMapping)
                        break;
                }
                if (addMapping)
                    newMappings.add(mapping);
            }
            else
            {
                newMappings.add(mapping);
            }
        }
        _tableMappings = newMappings.toArray(new TableMapping[newMappings.size()]);
    }

    /**
     * Retrieves a specific connection event associated with this model.
     * 
     * @param id
     *        The ID of the event to retrieve.
     * @return The connection event corresponding to the given ID, or {@code null} if there is no such event.
     */
    public MLConnectionEvent getConnectionEvent(MLEventID id)
    {
        if (_events == null)
            return null;
        // Connection events are the entries stored under the null table key.
        Map<MLEventID, MLEvent> ceventSet = _events.get(null);
        if (ceventSet == null)
            return null;
        // The cast throws ClassCastException if the entry for this ID is not an MLConnectionEvent.
        return (MLConnectionEvent) ceventSet.get(id);
    }

    /**
     * Retrieves the list of connection events associated with this model.
     * 
     * @return The list of connection events associated with this model.
     */
    public List<MLEvent> getConnectionEvents()
    {
        List<MLEvent> eventList = new ArrayList<MLEvent>();
        if (_events == null)
            return eventList;
        Map<MLEventID, MLEvent> eventSet = _events.get(null);
        if (eventSet != null)
            eventList.addAll(eventSet.values());
        return eventList;
    }

    /**
     * Gets the {@link ConnectionInfo} object pointing to the consolidated database.
     * 
     * @return The consolidated {@link ConnectionInfo} object, or {@code null} if none exists.
     */
    public ConnectionInfo getConsolidatedConnectionInfo()
    {
        return _consolidatedConnectionInfo;
    }

    /**
     * Gets an XML object representing the consolidated database.
     * 
     * @return An {@link XMLObject} representing the consolidated database.
     */
    @Override
    public XMLObject getConsolidatedObject()
    {
        return getConsolidatedSchema();
    }

    /**
     * Gets the schema for the consolidated database.
     * 
     * @return An object representing the schema for the consolidated database.
     */
    public DSchema getConsolidatedSchema()
    {
        return _consolidatedSchema;
    }

    public SyncSettings getDefaultSyncSettings()
    {
        return _syncSettings;
    }

    /**
     * Retrieves the list of events associated with this model from all tables and the connection.
     * 
     * @return The list of events associated with this model from all tables and the connection.
     */
    public List<MLEvent> getEvents()
    {
        List<MLEvent> eventList = new ArrayList<MLEvent>();
        if (_events == null)
            return eventList;

        Map<MLEventID, MLEvent> eventSet;
        // Flattens connection and table events together. The order follows HashMap iteration and
        // is not specified.
        for (Iterator<Map<MLEventID, MLEvent>> i = _events.values().iterator(); i.hasNext();)
        {
            eventSet = i.next();
            for (MLEvent ev : eventSet.values())
                eventList.add(ev);
        }
        return eventList;
    }

    /**
     * Given a specific pair of tables - remote first, and consolidated second - this function returns the mapping direction defined for that specific
     * pair of tables.
     * 
     * @param remoteTable
     *        The remote table to search for.
     * @param consolidatedTable
     *        The consolidated table to search for.
     * @return The mapping direction for the mapping corresponding to the given table pair, or {@code null} if there is no such mapping.
     */
    public MappingDirection getMappingDirection(DTableName remoteTable, DTableName consolidatedTable)
    {
        TableMapping mappings[] = getTableMappings();
        if (mappings == null)
            return null;
        TableMapping mapping;
        for (int i = 0; i < mappings.length; i++)
        {
            mapping = mappings[i];
            // Returns the first mapping whose remote and consolidated tables both match. Mappings
            // with no consolidated table are skipped.
            if (mapping.getRemoteTable().matchesName(remoteTable, true))
            {
                DTableName tmpConTable = mapping.getConsolidatedTable();
                if (tmpConTable != null)
                    if (tmpConTable.matchesName(consolidatedTable, true))
                        return mapping.getDirection();
            }
        }
        return null;
    }

    /**
     * Retrieves the notification settings object for this model.
     * 
     * @return The notifier settings object for this model.
     */
    public NotifierSettings getNotifierSettings()
    {
        return _notifierSettings;
    }

    /**
     * Gets the list of properties for this model.
     * 
     * @return The list of properties for this model.
     */
    public MLProperty[] getProperties()
    {
        return _properties;
    }

    /**
     * Gets the {@link ConnectionInfo} object pointing to the remote database.
     * 
     * @return The remote {@link ConnectionInfo} object, or {@code null} if none exists.
     */
    public ConnectionInfo getRemoteConnectionInfo()
    {
        return _remoteConnectionInfo;
    }

    /**
     * Gets the schema for the remote database.
     * 
     * @return An object representing the schema for the remote database.
     */
    @Override
    public DSchema getRemoteSchema()
    {
        return _remoteSchema;
    }

    /**
     * Gets the table mapping for the specified remote table.
     * 
     * @param remoteTable
     *        The name of the remote table to find.
     * @return The table mapping for the remote table, or {@code null} if no such mapping exists.
     */
    public TableMapping getRemoteTableMapping(DTableName remoteTable)
    {
        TableMapping[] mappings = getTableMappings();
        // With no mappings assigned yet there is nothing to search, so the result is null.
        if (mappings == null)
            return null;

        TableMapping mapping;
        for (int i = 0; i < mappings.length; i++)
        {
            mapping = mappings[i];
            if (mapping.getRemoteTable().matchesName(remoteTable, true))
                return mapping;
        }
        return null;
    }

    /**
     * Gets the table mapping for the specified remote table.
     * 
     * @param remoteTable
     *        The name of the remote table to find.
     * @return The table mapping for the remote table, or {@code null} if no such mapping exists.
     */
    public TableMapping getRemoteTableMapping(String remoteTable)
    {
        // Wraps the plain name in a DTableReference and delegates to the DTableName overload.
        return getRemoteTableMapping(new DTableReference(remoteTable));
    }

    /**
     * Retrieves a table event associated with this model based on the given event ID.
     * 
     * @param id
     *        The ID of the event to retrieve.
     * @return The table event corresponding to the given event ID, or {@code null} if no such event exists.
     */
    public MLTableEvent getTableEvent(MLEventID id, DTableName table)
    {
        if (_events == null)
            return null;
        // A null table selects the map that holds connection events.
        Map<MLEventID, MLEvent> evMap = _events.get(table);
        if (evMap == null)
            return null;
        return (MLTableEvent) evMap.get(id);
    }

    /**
     * Retrieves the list of table events associated with this model.
     * 
     * @return The list of table events associated with this model.
     */
    public List<MLEvent> getTableEvents(DTableName table)
    {
        List<MLEvent> eventList = new ArrayList<MLEvent>();
        if (_events == null)
            return eventList;
        Map<MLEventID, MLEvent> eventSet = _events.get(table);
        if (eventSet != null)
            eventList.addAll(eventSet.values());
        return eventList;
    }

    /**
     * Retrieves the list of remote table mappings associated with this model.
     * 
     * @return The list of remote table mappings associated with this model.
     */
    public TableMapping[] getTableMappings()
    {
        return _tableMappings;
    }

    /**
     * Gets the checksum of the template used to create the XML for this design.
     * 
     * @return The template checksum.
     */
    public int getTemplateChecksum()
    {
        return _templateChecksum;
    }

    /**
     * Gets the XML marshaller object.
     * 
     * @return The {@code SyncModelMarshaller} singleton.
     */
    @Override
    public XMLMarshaller getXMLMarshaller()
    {
        return SyncModelMarshaller.getInstance();
    }

    /**
     * Indicates whether or not the consolidated delta has been changed.
     * 
     * @return {@code true} if the consolidated delta has been changed, {@code false} otherwise.
     */
    public boolean isConsolidatedDirty()
    {
        return _consolidatedDirty;
    }

    @Override
    public boolean needsSaving()
    {
        // Also true when any event still needs saving, even if the model's own flag is clear.
        // Mappings and properties are not consulted here.
        if (super.needsSaving())
            return true;
        if (_events != null)
        {
            for (MLEvent ev : getEvents())
                if (ev.needsSaving())
                    return true;
        }
        return false;
    }

    @Override
    public boolean isDirty()
    {
        // Reports true if the model itself or any child object is dirty: auth settings in the
        // superclass, then sync settings, mappings, properties, events and notifier settings.
        if (super.isDirty())
            return true;

        if (_syncSettings != null)
            if (_syncSettings.isDirty())
                return true;

        if (_tableMappings != null)
        {
            int count = _tableMappings.length;
            for (int i = 0; i < count; i++)
                if (_tableMappings[i].isDirty())
                    return true;
        }
        if (_properties != null)
        {
            int count = _properties.length;
            for (int i = 0; i < count; i++)
                if (_properties[i].isDirty())
                    return true;
        }
        if (_events != null)
        {
            for (MLEvent ev : getEvents())
                if (ev.isDirty())
                    return true;
        }
        // Never null, because the field is initialised at construction and setNotifierSettings
        // replaces null with a default object.
        if (_notifierSettings.isDirty())
            return true;
        return false;
    }

    /**
     * Indicates whether or not the model contains a mapping for every remote schema table.
     * 
     * @return {@code true} if the model is fully mapped, {@code false} if the model contains tables that are not mapped.
     */
    public boolean isFullyMapped()
    {
        // With no remote schema this returns true. With remote tables but no mappings assigned,
        // getRemoteTableMapping returns null and the result is false.
        if (_remoteSchema != null)
        {
            DTable[] tables = _remoteSchema.getTables();
            for (DTable table : tables)
            {
                if (getRemoteTableMapping(table.getTableName()) == null)
                    return false;
            }
        }
        return true;
    }

    /**
     * Indicates whether or not the remote schema has changed.
     * 
     * @return {@code true} if the remote schema has changed, {@code false} otherwise.
     */
    public boolean isRemoteDirty()
    {
        return _remoteDirty;
    }

    /**
     * Determines whether or not the schema information in the model has been changed.
     * 
     * @return {@code true} if either the remote or consolidated schema has been modified, otherwise {@code false}.
     */
    public boolean isSchemaDirty()
    {
        return isRemoteDirty() || isConsolidatedDirty();
    }

    /**
     * Determines whether or not all mappings are still valid with respect to the model's remote schema.
     * 
     * @return {@code true} if the mappings are still valid, {@code false} otherwise.
     */
    public boolean isValidMappings()
    {
        // Validity is judged only against the remote schema; with no remote schema the mappings
        // count as valid.
        if (_remoteSchema != null)
        {
            TableMapping[] tableMaps = getTableMappings();
            if (tableMaps != null)
            for (TableMapping map : tableMaps)
            {
                if (map.isValid(_remoteSchema) == false)
                    return false;
            }
        }
        return true;
    }

    /**
     * Retrieves a list of all deployment settings objects associated with this model.
     * 
     * @return A list of all deployment settings for this model.
     */
    public List<DeploySettings> listDeploySettings()
    {
        // This is a read-only view, so later adds and removes show through it.
        return Collections.unmodifiableList(_deployments);
    }

    /**
     * Removes a set of deployment settings from this model.
     * 
     * @param settings
     *        The deployment settings to remove.
     */
    public void removeDeploySettings(DeploySettings settings)
    {
        String settingsName = settings.getDeploymentName();
        DeploySettings thisSet;
        String thisName;

        for (int i = 0; i < _deployments.size(); i++)
        {
            thisSet = _deployments.get(i);
            thisName = thisSet.getDeploymentName();
            // Matches by deployment name, and a null name matches a null name.
            if (settingsName == null ? thisName == null : settingsName.equals(thisName))
            {
                _deployments.remove(i);
                markDirty();
            }
        }
    }

    /**
     * Removes the given event from the model.
     * 
     * @param ev
     *        The event to remove.
     */
    public void removeEvent(MLEvent ev)
    {
        if (_events == null)
            return;
        DTableReference table = null;
        if (ev instanceof MLTableEvent)
            table = ((MLTableEvent) ev).getTable();

        // Looks under the same key updateEvent uses: null for connection events, the event's table
        // otherwise. An inner map left empty by the removal stays in place.
        Map<MLEventID, MLEvent> eventMap = _events.get(table);
        if (eventMap == null)
            return;
        eventMap.remove(ev.getEventID());
        markDirty();
    }

    /**
     * Sets the connection information for the consolidated database.
     * 
     * @param info
     *        The connection information to use for the consolidated database.
     */
    public void setConsolidatedConnectionInfo(ConnectionInfo info)
    {
        // Unlike the schema setters, this does not mark the model dirty.
        _consolidatedConnectionInfo = info;
    }

    /**
     * Sets the schema for the consolidated database.
     * <p>
     * <b>NOTE: </b> This method does <i>not</i> change the remote dirty flag, only the consolidated dirty flag. This allows for the possibility of
     * consolidated schema information that may not yet have been propagated to the remote database.
     * 
     * @param schema
     *        The schema to associate with the consolidated database.
     */
    public void setConsolidatedSchema(DSchema schema)
    {
        setConsolidatedSchema(schema, null);
    }

    /**
     * Sets the schema for the consolidated database.
     * <p>
     * <b>NOTE: </b> This method does <i>not</i> change the remote dirty flag, only the consolidated dirty flag. This allows for the possibility of
     * consolidated schema information that may not yet have been propagated to the remote database.
     * 
     * @param schema
     *        The schema to associate with the consolidated database.
     */
    public void setConsolidatedSchema(DSchema schema, List<SchemaOperation> diff)
    {
        // The diff is applied to the mappings before the schema is swapped, and even when the new
        // schema equals the old one. It is skipped when there are no mappings to adjust.
        if (diff != null && _tableMappings != null && (_tableMappings.length > 0))
            adjustTableMappings(schema, diff, false);
        // Flags are set only on an actual change, so re-assigning an equal schema leaves the model
        // clean.
        if (ObjectHelper.equals(_consolidatedSchema, schema) == false)
        {
            _consolidatedSchema = schema;
            setConsolidatedDirty(true);
            markDirty();
        }
    }

    public void setDefaultSyncSettings(SyncSettings settings)
    {
        if (ObjectHelper.equals(_syncSettings, settings) == false)
        {
            this._syncSettings = settings;
            markDirty();
        }
    }

    /**
     * Sets the consolidated dirty flag.
     * 
     * @param consolidatedDirty
     *        {@code true} to indicate that the consolidated delta has been changed, otherwise {@code false}.
     */
    public void setConsolidatedDirty(boolean consolidatedDirty)
    {
        _consolidatedDirty = consolidatedDirty;
    }

    @Override
    public void setNeedsSaving(boolean needsSaving)
    {
        super.setNeedsSaving(needsSaving);
        // Only clearing cascades to events. Setting true marks just the model itself.
        if (needsSaving == false && _events != null)
            for (MLEvent ev : getEvents())
                ev.setNeedsSaving(false);
    }

    @Override
    public void setDirty(boolean dirty)
    {
        super.setDirty(dirty);
        // Clearing cascades to sync settings, mappings, properties and events. Setting true marks
        // only the model's own flag.
        if (dirty == false)
        {
            if (_syncSettings != null)
                _syncSettings.setDirty(false);
            if (_tableMappings != null)
            {
                int count = _tableMappings.length;
                for (int i = 0; i < count; i++)
                    _tableMappings[i].setDirty(false);
            }
            if (_properties != null)
            {
                int count = _properties.length;
                for (int i = 0; i < count; i++)
                    _properties[i].setDirty(false);
            }
            if (_events != null)
            {
                for (MLEvent ev : getEvents())
                    ev.setDirty(false);
            }
        }
    }

    /**
     * Sets the notification settings for this model.
     * 
     * @param settings
     *        The notifier settings object to use, or {@code null} to assign default settings to the model.
     */
    public void setNotifierSettings(NotifierSettings settings)
    {
        // Allow reverting to default settings
        if (settings == null)
            settings = new NotifierSettings(this);
        // Check for mismatches between settings model and actual model
        if (settings.getSyncModel() != this)
            throw new IllegalArgumentException("Provided NotifierSettings object is not " + "associated with this DatabaseSyncModel.");
        // Only change the settings if they are different
        if (ObjectHelper.equals(settings, _notifierSettings) == false)
        {
            _notifierSettings = settings;
            markDirty();
        }
    }

    /**
     * Sets the list of properties for this model.
     * 
     * @param properties
     *        The list of properties to associate with this model.
     */
    public void setProperties(MLProperty[] properties)
    {
        if (ObjectHelper.equals(_properties, properties) == false)
        {
            _properties = properties;
            markDirty();
        }
    }

    /**
     * Sets the connection information for the remote database.
     * 
     * @param info
     *        The connection information to use for the remote database.
     */
    public void setRemoteConnectionInfo(ConnectionInfo info)
    {
        _remoteConnectionInfo = info;
    }

    /**
     * Sets the remote dirty flag.
     * 
     * @param remoteDirty
     *        {@code true} to indicate that the remote schema has been changed, otherwise {@code false}.
     */
    public void setRemoteDirty(boolean remoteDirty)
    {
        _remoteDirty = remoteDirty;
    }

    /**
     * Sets the schema for the remote database.
     * <p>
     * <b>NOTE: </b> Assigning a new non-null remote schema to the model also marks the remote dirty flag.
     * 
     * @param schema
     *        The schema to associate with the remote database.
     */
    @Override
    public void setRemoteSchema(DSchema schema)
    {
        setRemoteSchema(schema, null);
    }

    /**
     * Sets the schema for the remote database.
     * <p>
     * <b>NOTE: </b> Assigning a new non-null remote schema to the model also marks the remote dirty flag.
     * 
     * @param schema
     *        The schema to associate with the remote database.
     */
    public void setRemoteSchema(DSchema schema, List<SchemaOperation> diff)
    {
        if (diff != null)
        {
            // adjustEvents has an empty body, so this call changes nothing.
            if (_events != null)
                adjustEvents(schema, diff);
            if (_tableMappings != null && (_tableMappings.length > 0))
                adjustTableMappings(schema, diff, true);
        }

        if (ObjectHelper.equals(_remoteSchema, schema) == false)
        {
            _remoteSchema = schema;
            // Only the remote flag is raised here. The consolidated flag is left as it is.
            setRemoteDirty(true);
            markDirty();
        }
    }

    /**
     * Assigns the list of remote table mappings to associate with this model.
     * 
     * @param tableMappings
     *        The list of remote table mappings to use.
     */
    public void setTableMappings(TableMapping[] tableMappings)
    {
        if (ObjectHelper.equals(_tableMappings, tableMappings) == false)
        {
            _tableMappings = tableMappings;
            markDirty();
        }
    }

    /**
     * Sets the checksum of the template used to create the XML for this design.
     * 
     * @param checksum
     *        The new template checksum.
     */
    public void setTemplateChecksum(int checksum)
    {
        if (_templateChecksum != checksum)
        {
            _templateChecksum = checksum;
            // A checksum change needs saving but does not mark the model dirty.
            setNeedsSaving(true);
        }
    }

    /**
     * Adds the given event to this model.
     * 
     * @param ev
     *        The event to add or update.
     */
    public void updateEvent(MLEvent ev)
    {
        // Created lazily, so a model with no events keeps _events null, and the readers treat that
        // as empty.
        if (_events == null)
            _events = new HashMap<DTableName, Map<MLEventID, MLEvent>>();

        DTableReference table = null;
        if (ev instanceof MLTableEvent)
            table = ((MLTableEvent) ev).getTable();

        Map<MLEventID, MLEvent> eventMap = _events.get(table);
        if (eventMap == null)
        {
            eventMap = new HashMap<MLEventID, MLEvent>();
            _events.put(table, eventMap);
        }
        // Replaces any event already stored with the same ID in the same table or connection
        // group. This does not mark the model dirty.
        eventMap.put(ev.getEventID(), ev);
    }
}
