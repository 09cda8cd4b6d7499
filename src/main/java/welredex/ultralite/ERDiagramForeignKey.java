package welredex.ultralite;

//------------------------------------------------------------------------
/**
 * An Entity-Relationship Diagram foreign key.
 */
public class ERDiagramForeignKey {

    //------------------------------------------------------------------------
    /**
     * Constructor.
     */
    public ERDiagramForeignKey(String name,
                               String foreignTableName,
                               String primaryTableName) {
        // Both tables are referred to by name, not by id, and all three strings are stored as
        // given.
        _name = name;
        _foreignTableName = foreignTableName;
        _primaryTableName = primaryTableName;
    }

    //------------------------------------------------------------------------
    /**
     * Retrieve the name of this foreign key.
     */
    public String getName() {
        return _name;
    }

    //------------------------------------------------------------------------
    /**
     * Retrieve the name of the table enforcing the foreign key constraint.
     */
    public String getForeignTableName() {
        // This is the referencing side, the table that holds the foreign key columns.
        return _foreignTableName;
    }

    //------------------------------------------------------------------------
    /**
     * Retrieve the name of the table enforced by the foreign key constraint.
     */
    public String getPrimaryTableName() {
        // This is the referenced side, the table whose key the foreign key points to.
        return _primaryTableName;
    }

    /**
     * The name of this foreign key.
     */
    private String _name;

    /**
     * The table enforcing the constraint.
     */
    private String _foreignTableName;

    /**
     * The table enforced by the constraint.
     */
    private String _primaryTableName;
}
