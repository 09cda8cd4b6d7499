package welredex.ultralite;

//------------------------------------------------------------------------
/**
 * An Entity-Relationship Diagram column.
 */
public class ERDiagramColumn {

    //------------------------------------------------------------------------
    /**
     * Constructor.
     */
    public ERDiagramColumn(long id,
                           String name,
                           String displayDataType,
                           boolean isInPrimaryKey) {
        // There are no setters, so every value is fixed at construction. The name and type strings
        // are stored as given, nulls included.
        _id = id;
        _name = name;
        _displayDataType = displayDataType;
        // Primary key membership is supplied by the caller. It is not worked out from any Index
        // here.
        _isInPrimaryKey = isInPrimaryKey;
    }

    //------------------------------------------------------------------------
    /**
     * Retrieve the column ID.
     * @return The column ID.
     */
    public long getId() {
        // The id is a long, matching the long ids used for tables and indexes.
        return _id;
    }

    //------------------------------------------------------------------------
    /**
     * Retrieve the column name.
     * @return The column name.
     */
    public String getName() {
        return _name;
    }

    //------------------------------------------------------------------------
    /**
     * Retrieve the column data type, formatted for display.
     * @return The column data type.
     */
    public String getDisplayDataType() {
        return _displayDataType;
    }

    //------------------------------------------------------------------------
    /**
     * Determine if this column is in the primary key for the table.
     * @return true if this column is part of the primary key, false otherwise.
     */
    public boolean isInPrimaryKey() {
        return _isInPrimaryKey;
    }

    /**
     * The ID of this column.
     */
    private long _id;

    /**
     * The name of this column.
     */
    private String _name;

    /**
     * The data type of this column.
     */
    private String _displayDataType;

    /**
     * true if this column is in the primary key, false otherwise.
     */
    private boolean _isInPrimaryKey;
}
