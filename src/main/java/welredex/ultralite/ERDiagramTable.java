package welredex.ultralite;

import java.text.Collator;
import java.util.ArrayList;

//------------------------------------------------------------------------
/**
 * An Entity-Relationship Diagram table.
 */
public class ERDiagramTable implements Comparable<ERDiagramTable> {

    //------------------------------------------------------------------------
    /**
     * Constructor.
     */
    public ERDiagramTable(long id, String name, ArrayList<ERDiagramColumn> columns) {
        // The column list is stored by reference, not copied. Changes the caller makes to it show
        // up through getColumns.
        _id = id;
        _name = name;
        _columns = columns;
    }

    //------------------------------------------------------------------------
    /**
     * Retrieve the table ID.
     * @return The table ID.
     */
    public long getId() {
        return _id;
    }

    //------------------------------------------------------------------------
    /**
     * Retrieve the name of this table.
     * @return The name of the table.
     */
    public String getName() {
        return _name;
    }

    //------------------------------------------------------------------------
    /**
     * Retrieve the columns for this table.
     * @return The columns for this table.
     */
    public ArrayList<ERDiagramColumn> getColumns() {
        // The same list object is returned each time, so edits to it change this table's columns.
        return _columns;
    }

    //------------------------------------------------------------------------
    /**
     * Standard compareTo contract.
     * @param t The table to compare.
     * @return Value less than zero, zero, or greater than zero.  When zero is
     * returned, the objects are equal.
     */
    public int compareTo(ERDiagramTable t) {
        // If the references to both objects are the same, then they
        // represent the same object and are therefore equal.
        //
        if (t == this)
            return 0;

        // Get the object to compare.
        //
        String targetName = t.getName();

        // Compare the name.
        // 
        int compare = COLLATOR.compare(_name, targetName);
        // Ordering uses only the name, under the default locale's collator. Two tables with the
        // same name compare as 0 even if their ids differ.
        if (compare != 0)
            return compare;

        // Must be equal.
        //
        return compare;
    }

    /**
     * The ID of the table.
     */
    private long _id;

    /**
     * The name of a table.
     */
    private String _name;

    /**
     * The columns associated with this table.
     */
    private ArrayList<ERDiagramColumn> _columns;

    /**
     * A collator for comparing table names.
     */
    private static final Collator COLLATOR = Collator.getInstance();
}
