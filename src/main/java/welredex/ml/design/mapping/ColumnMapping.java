package welredex.ml.design.mapping;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLObjectImpl;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;

import javax.xml.stream.XMLStreamException;

/**
 * Representation of a column-level mapping.
 */
public class ColumnMapping
extends XMLObjectImpl {
    private DColumnReference _cColumn;
    private DTableReference _cTable;
    /**
     * A new mapping is bidirectional and enabled until set otherwise.
     */
    private MappingDirection _direction = MappingDirection.BOTH;
    /**
     * Neither _dirty nor the parent takes part in equals or hashCode.
     */
    private boolean _dirty;
    private boolean _enabled = true;
    private DColumnReference _rColumn;
    private TableMapping _tableMapping;

    /**
     * Creates an empty instance of this class.
     */
    public ColumnMapping() {}

    /**
     * Creates an instance that is hooked to the supplied parent.
     *
     * @param tableMapping The parent object for this mapping.
     */
    public ColumnMapping(TableMapping tableMapping) {
        this._tableMapping = tableMapping;
    }

    /**
     * Creates a copy of this mapping attached to the same parent.
     *
     * @return A 1:1 copy of this object.
     */
    @Override
    public XMLObject copy()
    throws XMLStreamException {
        // The copy gets the same parent reference. setParent marks nothing dirty, so the parent is
        // not asked to revalidate.
        ColumnMapping copy = (ColumnMapping)super.copy();
        copy.setParent(this._tableMapping);
        return copy;
    }

    /**
     * Allow objects to be compared against this instance (for equality only).
     *
     * @param test The object to compare against.
     * @return True if they are an equal instance.
     */
    @Override
    public boolean equals(Object test) {
        if (test == this) {
            return true;
        } else if (!(test instanceof ColumnMapping)) {
            return false;
        }

        ColumnMapping t = (ColumnMapping)test;
        // The table field is compared as stored, not as inherited from the parent. So a mapping
        // with no table of its own is unequal to one that stores the parent's table.
        return ObjectHelper.equals(this._cColumn, t._cColumn)
        && ObjectHelper.equals(this._cTable, t._cTable)
        && ObjectHelper.equals(this._direction, t._direction)
        && this._enabled == t._enabled
        && ObjectHelper.equals(this._rColumn, t._rColumn);
    }

    /**
     * Returns the consolidated column reference for this mapping.
     * 
     * @return The consolidated column.
     */
    public DColumnReference getConsolidatedColumn() {
        return this._cColumn;
    }

    /**
     * Returns the consolidated table for this column mapping.
     *
     * @return The consolidated table reference.
     */
    public DTableReference getConsolidatedTable() {
        return this.getConsolidatedTable(true);
    }

    /**
     * Returns the consolidated table for this column mapping.
     *
     * @param inherit Should the consolidated table come from the
     * parent TableMapping instance?
     * @return The consolidated table reference.
     */
    public DTableReference getConsolidatedTable(boolean inherit) {
        // Only an unset table falls back to the parent, and only when inherit is true and a parent
        // is attached. Otherwise this may return null.
        if ((this._cTable == null)
        && inherit
        && (this._tableMapping != null)) {
            return this._tableMapping
            .getConsolidatedTable();
        }
        return this._cTable;
    }

    /**
     * Returns the mapping direction for this mapping.
     *
     * @return The mapping direction for this mapping.
     */
    public MappingDirection getDirection() {
        return this._direction;
    }

    /**
     * Returns the parent table mapping.
     *
     * @return The proper parent instance.
     */
    public TableMapping getParent() {
        return this._tableMapping;
    }

    /**
     * Returns the remote reference for this mapping.
     *
     * @return The remote column for this mapping.
     */
    public DColumnReference getRemoteColumn() {
        return this._rColumn;
    }

    /**
     * Generates a hash code for this instance.
     *
     * @return A hash code for this instance.
     */
    @Override
    public int hashCode() {
        // This uses exactly the fields that equals compares, which keeps the two consistent.
        int hash = 17;
        hash = ObjectHelper.hashCode(hash, this._cColumn);
        hash = ObjectHelper.hashCode(hash, this._cTable);
        hash = ObjectHelper.hashCode(hash, this._direction);
        hash = ObjectHelper.hashCode(hash, this._enabled);
        hash = ObjectHelper.hashCode(hash, this._rColumn);
        return hash;
    }

    /**
     * Returns true if the instance or members needs to be re-validated.
     * In particular, if the instance or any member has been modified
     * and the cached 'valid' bit needs to be re-evaluated.
     *
     * @return True if this instance has been modified recently.
     */
    public boolean isDirty() {
        return this._dirty;
    }

    /**
     * Returns whether or not this column mapping is enabled.
     *
     * @return True if the column mapping is enabled.
     */
    public boolean isEnabled() {
        return this._enabled;
    }

    /**
     * Returns the serializer/deserializer for this type.
     *
     * @return The type-specific serializer.
     */
    @Override
    public XMLMarshaller getXMLMarshaller() {
        return ColumnMappingMarshaller.getInstance();
    }

    /**
     * Sets the consolidated column portion of the column mapping.
     *
     * @param column The fully-qualified encoded column name.
     */
    public void setConsolidatedColumn(DColumnName column) {
        // The name is stored in reference form, and null clears it. Like every setter, this marks
        // the mapping dirty, which also asks an attached parent to revalidate.
        this._cColumn = (column != null
        ? column.asColumnReference() : null);
        this.setDirty(true);
    }

    /**
     * Sets the consolidated table portion of the column mapping.
     *
     * @param table The fully-qualified encoded table name.
     */
    public void setConsolidatedTable(DTableName table) {
        this._cTable = (table != null ? table.asTableReference() : null);
        this.setDirty(true);
    }

    /**
     * Sets the mapping direction for this column mapping; a null direction
     * is treated as BOTH.
     *
     * @param direction The direction to use.
     */
    public void setDirection(MappingDirection direction) {
        if (direction == null) {
            direction = MappingDirection.BOTH;
        }
        this._direction = direction;
        this.setDirty(true);
    }

    /**
     * Sets the 'dirty' bit on this instance. Marking it dirty also flags
     * the parent table mapping for revalidation.
     *
     * @param dirty Whether this mapping has changed or not.
     */
    public void setDirty(boolean dirty) {
        this._dirty = dirty;

        // Clearing the flag leaves the parent untouched, and only marking dirty propagates upward.
        if (dirty && this._tableMapping != null) {
            this._tableMapping.setRevalidate(true);
        }
    }

    /**
     * Enables the column mapping when set to true; otherwise the column
     * mapping is disabled.
     *
     * @param enabled Whether the column mapping is enabled.
     */
    public void setEnabled(boolean enabled) {
        this._enabled = enabled;
        this.setDirty(true);
    }

    /**
     * Sets the parent table mapping instance.
     *
     * @param table The parent instance.
     */
    void setParent(TableMapping table) {
        // Package-private and does not mark dirty, so reparenting alone triggers no revalidation.
        this._tableMapping = table;
    }

    /**
     * Sets the remote column portion of the column mapping.
     *
     * @param column The fully-qualified encoded column name.
     */
    public void setRemoteColumn(DColumnName column) {
        this._rColumn = (column != null
        ? column.asColumnReference() : null);
        this.setDirty(true);
    }
}
