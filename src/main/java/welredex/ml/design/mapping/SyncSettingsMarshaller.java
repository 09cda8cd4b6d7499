/*
 * SyncSettingsMarshaller converts a SyncSettings object to and from one XML element whose settings
 * are all stored as attributes, with no child elements. fromXML finds the sync-settings start tag,
 * reads each attribute into a fresh SyncSettings through its setter, consumes the end tag and
 * clears the dirty flag. toXML does the reverse, writing each getter's value under the same
 * attribute name. Both directions take their names from the nested Tags constants, so a setting
 * only round-trips if both methods use the same constant for it. Callers share one instance
 * obtained from getInstance; this class adds no instance fields.
 */
package welredex.ml.design.mapping;

import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DTableReference;

import javax.xml.stream.XMLStreamException;

public class SyncSettingsMarshaller extends XMLMarshallerImpl
{
    /**
     * Built eagerly when the class initializes, so getInstance never returns null.
     */
    private static final SyncSettingsMarshaller _singleton = 
        new SyncSettingsMarshaller();
    
    /* @see XMLMarshaller#fromXML(XMLReader) */
    public XMLObject fromXML(XMLReader reader) throws XMLStreamException
    {
        // The cast selects the constructor overload that takes a DatabaseKind. The XML stores no
        // database kind, so the loaded settings have none.
        SyncSettings result = new SyncSettings((DatabaseKind)null);
        // Moves the reader onto the sync-settings element so the getAttr calls below read its
        // attributes.
        reader.skipToStartTag(Tags.SYNC_SETTINGS);
        
        // valueOf must accept the text stored here. toXML passes the ConflictDetection object
        // itself to writeAttr, whereas delete mode, download subset and download type are written
        // through getName(). Round-tripping therefore relies on writeAttr producing a form that
        // valueOf accepts.
        result.setConflictDetection(
            ConflictDetection.valueOf(
                reader.getAttr(Tags.CONFLICT_DETECTION)));
        // Column references are rebuilt from their stored names. toXML writes the reference
        // object, so its written form and fromName must agree.
        result.setConflictIDColumn(DColumnReference.fromName(
            reader.getAttr(Tags.CONFLICT_ID_COLUMN)));
        result.setConflictResolution(
            ConflictResolution.valueOf(
                reader.getAttr(Tags.CONFLICT_RESOLUTION)));
        result.setConflictResolutionNewTablePattern(
            reader.getAttr(Tags.CONFLICT_RESOLUTION_NEW_TABLE));
        result.setConflictResolutionOldTablePattern(
            reader.getAttr(Tags.CONFLICT_RESOLUTION_OLD_TABLE));
        // The custom table list and where clauses are written only when non-null. When they are
        // absent from the file, the setter gets whatever getAttr returns for a missing attribute.
        result.setCustomDownloadSubsetTableList(
            reader.getAttr(Tags.CUSTOM_DS_TABLE_LIST));
        result.setCustomDownloadSubsetWhereClauses(
            reader.getAttr(Tags.CUSTOM_DS_WHERE_CLAUSES));
        // Only the delete column and the deleted value use getNonEmptyAttr; every other string
        // setting uses getAttr.
        result.setDeleteTrackingColumn(
            reader.getNonEmptyAttr(Tags.DELETE_COLUMN));
        result.setDeletedValue(reader.getNonEmptyAttr(Tags.DELETED_VALUE));
        result.setDeleteTrackingMode(
            DeleteTrackingMode.valueOf(
                reader.getAttr(Tags.DELETE_MODE)));
        result.setDeleteTrackingTablePattern(
            reader.getAttr(Tags.DELETE_TABLE_PATTERN));
        result.setDeleteTimestampColumn(DColumnReference.fromName(
            reader.getAttr(Tags.DELETE_TIMESTAMP_COLUMN)));
        result.setDeleteTrackingInsertTriggerPattern(
            reader.getAttr(Tags.DELETE_INSERT_TRIGGER_PATTERN));
        result.setDeleteTrackingDeleteTriggerPattern(
            reader.getAttr(Tags.DELETE_DELETE_TRIGGER_PATTERN));
        // A missing boolean attribute takes the default given here. Download deletes and merge
        // generated triggers default to true, and the other flags default to false. For example,
        // an element without download-deletes loads with downloading deletes turned on.
        result.setDownloadDeletes(
            reader.getAttrBoolean(Tags.DOWNLOAD_DELETES, true));
        result.setDownloadIndexPattern(
            reader.getAttr(Tags.DOWNLOAD_INDEX_PATTERN));
        result.setDownloadSubset(
            DownloadSubset.valueOf(reader.getAttr(Tags.DOWNLOAD_SUBSET)));
        result.setDownloadTimestampColumn(
            DColumnReference.fromName(reader.getAttr(
                Tags.DOWNLOAD_TIMESTAMP_COLUMN)));
        // The shadow-table flag defaults to false. The table pattern below is still read whether
        // or not the flag is set.
        result.setDownloadTimestampFromShadowTable(
            reader.getAttrBoolean(
                Tags.DOWNLOAD_TIMESTAMP_FROM_SHADOW_TABLE, false));
        result.setDownloadTimestampShadowTablePattern(
            reader.getAttr(Tags.DOWNLOAD_TIMESTAMP_SHADOW_TABLE));
        result.setDownloadTimestampTriggerPatternDel(
            reader.getAttr(Tags.DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_DEL));
        result.setDownloadTimestampTriggerPatternIns(
            reader.getAttr(Tags.DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_INS));
        result.setDownloadTimestampTriggerPatternUpd(
            reader.getAttr(Tags.DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_UPD));
        result.setDownloadType(
            DownloadType.valueOf(reader.getAttr(Tags.DOWNLOAD_TYPE)));
        result.setMergeExistingTriggers(
            reader.getAttrBoolean(Tags.MERGE_EXISTING_TRIGGERS, false));
        result.setMergeGeneratedTriggers(
            reader.getAttrBoolean(Tags.MERGE_GENERATED_TRIGGERS, true));
        result.setNonDeletedValue(reader.getAttr(Tags.NON_DELETED_VALUE));
        // The remote join flag is always written. Its column and table references are written only
        // when set, so any of them may be absent on reading.
        result.setRemoteDownloadSubsetJoin(
            reader.getAttrBoolean(Tags.REMOTE_DS_JOIN, false));
        result.setRemoteDownloadSubsetJoinColumn(
            DColumnReference.fromName(
                reader.getAttr(Tags.REMOTE_DS_JOIN_COLUMN)));
        result.setRemoteDownloadSubsetJoinLeft(
            DColumnReference.fromName(
                reader.getAttr(Tags.REMOTE_DS_JOIN_LEFT)));
        result.setRemoteDownloadSubsetJoinRight(
            DColumnReference.fromName(
                reader.getAttr(Tags.REMOTE_DS_JOIN_RIGHT)));
        result.setRemoteDownloadSubsetJoinTable(
            DTableReference.fromName(
                reader.getAttr(Tags.REMOTE_DS_JOIN_TABLE)));
        result.setRemoteDownloadSubsetNonJoinColumn(
            DColumnReference.fromName(reader.getAttr(
                Tags.REMOTE_DS_NON_JOIN_COLUMN)));
        // The timestamp conflict column is optional in the file because toXML writes it only when
        // non-null.
        result.setTimestampConflictColumn(
            DColumnReference.fromName(reader.getAttr(
                Tags.TIMESTAMP_CONFLICT_COLUMN)));
        result.setUserDownloadSubsetJoin(
            reader.getAttrBoolean(Tags.USER_DS_JOIN, false));
        result.setUserDownloadSubsetJoinColumn(
            DColumnReference.fromName(
                reader.getAttr(Tags.USER_DS_JOIN_COLUMN)));
        result.setUserDownloadSubsetJoinLeft(
            DColumnReference.fromName(
                reader.getAttr(Tags.USER_DS_JOIN_LEFT)));
        result.setUserDownloadSubsetJoinRight(
            DColumnReference.fromName(
                reader.getAttr(Tags.USER_DS_JOIN_RIGHT)));
        result.setUserDownloadSubsetJoinTable(
            DTableReference.fromName(
                reader.getAttr(Tags.USER_DS_JOIN_TABLE)));
        result.setUserDownloadSubsetNonJoinColumn(
            DColumnReference.fromName(reader.getAttr(
                Tags.USER_DS_NON_JOIN_COLUMN)));
        
        // Consuming the end tag leaves the reader just past this element, ready for the caller's
        // next read.
        reader.skipOverEndTag(Tags.SYNC_SETTINGS);
        // This is done after every setter has run, so the loaded object starts clean whatever the
        // setters did to the flag.
        result.setDirty(false);
        return result;
    }
    
    /**
     * @return The one and only <code>SyncSettingsMarshaller</code>.
     */
    public static SyncSettingsMarshaller getInstance() { return _singleton; }
    
    /* @see XMLMarshaller#toXML(XMLObject, XMLWriter) */
    public void toXML(XMLObject xmlObject, XMLWriter writer)
        throws XMLStreamException
    {
        // Any XMLObject other than a SyncSettings fails this cast with a ClassCastException.
        SyncSettings toWrite = (SyncSettings)xmlObject;
        // Every value goes out as an attribute of this one element. All writes must happen between
        // this call and writeEndElement.
        writer.writeStartElement(Tags.SYNC_SETTINGS);
        
        // The attribute order here is not the order fromXML reads in. Reading is by name, so order
        // does not matter to it.
        writer.writeAttr(Tags.CONFLICT_DETECTION, 
            toWrite.getConflictDetection());
        writer.writeAttr(Tags.CONFLICT_ID_COLUMN, 
            toWrite.getConflictIDColumn());
        writer.writeAttr(Tags.CONFLICT_RESOLUTION, 
            toWrite.getConflictResolution());
        writer.writeAttr(Tags.CONFLICT_RESOLUTION_NEW_TABLE, 
            toWrite.getConflictResolutionNewTablePattern());
        writer.writeAttr(Tags.CONFLICT_RESOLUTION_OLD_TABLE, 
            toWrite.getConflictResolutionOldTablePattern());
        // These two are omitted when null, matching fromXML, which tolerates their absence.
        writer.writeAttrIfNonNull(
            Tags.CUSTOM_DS_TABLE_LIST, 
            toWrite.getCustomDownloadSubsetTableList());
        writer.writeAttrIfNonNull(
            Tags.CUSTOM_DS_WHERE_CLAUSES, 
            toWrite.getCustomDownloadSubsetWhereClauses());
        writer.writeAttr(Tags.DELETE_COLUMN, 
            toWrite.getDeleteTrackingColumn());
        writer.writeAttr(Tags.DELETED_VALUE, toWrite.getDeletedValue());
        // getName() is called on the delete mode, so it must be non-null when writing. The same
        // holds for the download subset and download type below.
        writer.writeAttr(
            Tags.DELETE_MODE, 
            toWrite.getDeleteTrackingMode().getName());
        writer.writeAttr(Tags.DELETE_TABLE_PATTERN, 
            toWrite.getDeleteTrackingTablePattern());
        writer.writeAttr(Tags.DELETE_TIMESTAMP_COLUMN, 
            toWrite.getDeleteTimestampColumn());
        writer.writeAttr(Tags.DELETE_INSERT_TRIGGER_PATTERN,
            toWrite.getDeleteTrackingInsertTriggerPattern());
        writer.writeAttr(Tags.DELETE_DELETE_TRIGGER_PATTERN,
            toWrite.getDeleteTrackingDeleteTriggerPattern());
        // Booleans are always written, so the defaults in fromXML only apply to files that lack
        // the attribute.
        writer.writeAttr(Tags.DOWNLOAD_DELETES, 
            toWrite.getDownloadDeletes());
        writer.writeAttr(Tags.DOWNLOAD_INDEX_PATTERN, 
            toWrite.getDownloadIndexPattern());
        writer.writeAttr(
            Tags.DOWNLOAD_SUBSET, 
            toWrite.getDownloadSubset().getName());
        writer.writeAttr(
            Tags.DOWNLOAD_TIMESTAMP_COLUMN, 
            toWrite.getDownloadTimestampColumn());
        writer.writeAttr(
            Tags.DOWNLOAD_TIMESTAMP_FROM_SHADOW_TABLE, 
            toWrite.isDownloadTimestampFromShadowTable());
        writer.writeAttr(
            Tags.DOWNLOAD_TIMESTAMP_SHADOW_TABLE, 
            toWrite.getDownloadTimestampShadowTablePattern());
        writer.writeAttr(Tags.DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_DEL,
            toWrite.getDownloadTimestampTriggerPatternDel());
        writer.writeAttr(Tags.DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_INS,
            toWrite.getDownloadTimestampTriggerPatternIns());
        writer.writeAttr(Tags.DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_UPD,
            toWrite.getDownloadTimestampTriggerPatternUpd());
        writer.writeAttr(
            Tags.DOWNLOAD_TYPE, 
            toWrite.getDownloadType().getName());
        writer.writeAttr(Tags.MERGE_EXISTING_TRIGGERS, 
            toWrite.getMergeExistingTriggers());
        writer.writeAttr(Tags.MERGE_GENERATED_TRIGGERS, 
            toWrite.getMergeGeneratedTriggers());
        writer.writeAttr(Tags.NON_DELETED_VALUE, toWrite.getNonDeletedValue());
        // The join flag is written even when false, while the join references after it are
        // optional.
        writer.writeAttr(Tags.REMOTE_DS_JOIN, toWrite.isRemoteDownloadSubsetJoin());
        writer.writeAttrIfNonNull(
            Tags.REMOTE_DS_JOIN_COLUMN, 
            toWrite.getRemoteDownloadSubsetJoinColumn());
        writer.writeAttrIfNonNull(
            Tags.REMOTE_DS_JOIN_LEFT, 
            toWrite.getRemoteDownloadSubsetJoinLeft());
        writer.writeAttrIfNonNull(
            Tags.REMOTE_DS_JOIN_RIGHT, 
            toWrite.getRemoteDownloadSubsetJoinRight());
        writer.writeAttrIfNonNull(
            Tags.REMOTE_DS_JOIN_TABLE, 
            toWrite.getRemoteDownloadSubsetJoinTable());
        writer.writeAttrIfNonNull(
            Tags.REMOTE_DS_NON_JOIN_COLUMN, 
            toWrite.getRemoteDownloadSubsetNonJoinColumn());
        writer.writeAttrIfNonNull(
            Tags.TIMESTAMP_CONFLICT_COLUMN, 
            toWrite.getTimestampConflictColumn());
        // The user-side join mirrors the remote-side one: a flag that is always written, followed
        // by five optional references.
        writer.writeAttr(
            Tags.USER_DS_JOIN, 
            toWrite.isUserDownloadSubsetJoin());
        writer.writeAttrIfNonNull(
            Tags.USER_DS_JOIN_COLUMN, 
            toWrite.getUserDownloadSubsetJoinColumn());
        writer.writeAttrIfNonNull(
            Tags.USER_DS_JOIN_LEFT, 
            toWrite.getUserDownloadSubsetJoinLeft());
        writer.writeAttrIfNonNull(
            Tags.USER_DS_JOIN_RIGHT, 
            toWrite.getUserDownloadSubsetJoinRight());
        writer.writeAttrIfNonNull(
            Tags.USER_DS_JOIN_TABLE, 
            toWrite.getUserDownloadSubsetJoinTable());
        writer.writeAttrIfNonNull(
            Tags.USER_DS_NON_JOIN_COLUMN, 
            toWrite.getUserDownloadSubsetNonJoinColumn());
        // Closes sync-settings with no nested content. Any child elements would have to be written
        // before this call.
        writer.writeEndElement();
    }
    
    /**
     * These strings are the stored file format. Renaming one changes what is written and stops
     * fromXML from finding that attribute in files written earlier.
     */
    public interface Tags
    {
        /**
         * The attribute text, not the constant name, is what is stored. For example,
         * DOWNLOAD_TIMESTAMP_SHADOW_TABLE is written as download-timestamp-table-pattern.
         * SYNC_SETTINGS names the element itself; all the others name attributes.
         */
        public static final String 
            CONFLICT_DETECTION = "conflict-detection",
            CONFLICT_RESOLUTION = "conflict-resolution",
            CONFLICT_RESOLUTION_NEW_TABLE = "conflict-resolution-new-table",
            CONFLICT_RESOLUTION_OLD_TABLE = "conflict-resolution-old-table", 
            CUSTOM_DS_TABLE_LIST = "custom-ds-table-list",
            CUSTOM_DS_WHERE_CLAUSES = "custom-ds-where-clauses",
            DELETE_COLUMN = "delete-column", 
            DELETE_MODE = "delete-mode",
            DELETE_TABLE_PATTERN = "delete-table-pattern",
            DELETE_TIMESTAMP_COLUMN = "delete-timestamp-column",
            DELETE_INSERT_TRIGGER_PATTERN = "delete-insert-trigger-pattern",
            DELETE_DELETE_TRIGGER_PATTERN = "delete-delete-trigger-pattern",
            DELETED_VALUE = "deleted-value", 
            DOWNLOAD_DELETES = "download-deletes",
            DOWNLOAD_INDEX_PATTERN = "download-index-pattern",
            DOWNLOAD_SUBSET = "download-subset",
            DOWNLOAD_TIMESTAMP_COLUMN = "download-timestamp-column",
            DOWNLOAD_TIMESTAMP_FROM_SHADOW_TABLE = "download-timestamp-from-shadow-table",
            DOWNLOAD_TIMESTAMP_SHADOW_TABLE = "download-timestamp-table-pattern",
            DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_DEL = "download-timestamp-trigger-pattern-del",
            DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_INS = "download-timestamp-trigger-pattern-ins",
            DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_UPD = "download-timestamp-trigger-pattern-upd",
            DOWNLOAD_TYPE = "download-type",
            MERGE_EXISTING_TRIGGERS = "merge-existing-triggers",
            MERGE_GENERATED_TRIGGERS = "merge-generated-triggers",
            NON_DELETED_VALUE = "non-deleted-value", 
            REMOTE_DS_JOIN = "remote-ds-join", 
            REMOTE_DS_JOIN_COLUMN = "remote-ds-join-column", 
            REMOTE_DS_JOIN_LEFT = "remote-ds-join-left",
            REMOTE_DS_JOIN_RIGHT = "remote-ds-join-right",
            REMOTE_DS_JOIN_TABLE = "remote-ds-join-table",
            REMOTE_DS_NON_JOIN_COLUMN = "remote-ds-non-join-column", 
            SYNC_SETTINGS = "sync-settings",
            TIMESTAMP_CONFLICT_COLUMN = "timestamp-conflict-column", 
            USER_DS_JOIN = "user-ds-join", 
            USER_DS_JOIN_COLUMN = "user-ds-join-column", 
            USER_DS_JOIN_LEFT = "user-ds-join-left", 
            USER_DS_JOIN_RIGHT = "user-ds-join-right", 
            USER_DS_JOIN_TABLE = "user-ds-join-table", 
            USER_DS_NON_JOIN_COLUMN = "user-ds-non-join-column", 
            CONFLICT_ID_COLUMN = "conflict-id-column";
    }
}
