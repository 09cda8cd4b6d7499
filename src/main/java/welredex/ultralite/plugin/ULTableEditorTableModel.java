/*
 * Presents a vector of Column definitions as a nine-column Swing table, one row per column
 * definition, for a table-editing view. The COL_ indices select entries in the parallel static
 * arrays (header text, tooltips, widths, alignments) and the cases in every per-cell method.
 * setDataVector and sort reorder the shared vector in place with a comparator built around this
 * model, while getComparable supplies sort keys that differ from the display values returned by
 * getValueAt. Edits flow through setValueAt back into the Column objects, gated by isCellEditable,
 * and a row-updated event is fired only when something actually changed. After destroy, sorting
 * becomes a no-op and the row count drops to zero.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ultralite.BuiltinTypes;
import welredex.ultralite.Column;

import java.util.Collections;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

//-----------------------------------------------------------------------------
class ULTableEditorTableModel extends AbstractTableModel 
{
  //-------------------------------------------------------------------------
  static final int COLUMN_COUNT = 9;

  //-------------------------------------------------------------------------
  static final int COL_PKEY      = 0;
  /**
   * Together with COL_PKEY these indices run 0 to 8; every static array below must list its
   * entries in this order and hold exactly COLUMN_COUNT items, or headers, widths and cell values
   * will not line up.
   */
  static final int COL_NAME      = 1;
  static final int COL_ID        = 2;
  static final int COL_DATA_TYPE = 3;
  static final int COL_SIZE      = 4;
  static final int COL_SCALE     = 5;
  static final int COL_NULLS     = 6;
  static final int COL_UNIQUE    = 7;
  static final int COL_VALUE     = 8;

  //-------------------------------------------------------------------------
  static final String[] COLUMN_NAMES =  
  {
    Support.getString( "TBLH_PRIMARY_KEY" ),
    Support.getString( "TBLH_NAME" ),
    Support.getString( "TBLH_ID" ),
    Support.getString( "TBLH_DATA_TYPE" ),
    Support.getString( "TBLH_SIZE" ),
    Support.getString( "TBLH_SCALE" ),
    Support.getString( "TBLH_NULLS" ),
    Support.getString( "TBLH_UNIQUE" ),
    Support.getString( "TBLH_VALUE" )
  };

  //-------------------------------------------------------------------------
  static final String[] COLUMN_TOOLTIPS =  
  {
    Support.getString( "TBLH_PRIMARY_KEY_TTIP" ),
    Support.getString( "TBLH_NAME_TTIP" ),
    Support.getString( "TBLH_ID_TTIP" ),
    Support.getString( "TBLH_DATA_TYPE_TTIP" ),
    Support.getString( "TBLH_SIZE_TTIP" ),
    Support.getString( "TBLH_SCALE_TTIP" ),
    Support.getString( "TBLH_NULLS_TTIP" ),
    Support.getString( "TBLH_UNIQUE_TTIP" ),
    Support.getString( "TBLH_VALUE_TTIP" )
  };

  //-------------------------------------------------------------------------
  static final int[] COLUMN_WIDTHS =  
  {
    45,
    100,
    45,
    100,
    45,
    45,
    45,
    45,
    100
  };

  //-------------------------------------------------------------------------
  static final int[] COLUMN_ALIGNMENTS =
  {
    SwingConstants.CENTER,
    SwingConstants.LEFT,
    SwingConstants.RIGHT,
    SwingConstants.LEFT,
    SwingConstants.RIGHT,
    SwingConstants.RIGHT,
    SwingConstants.CENTER,
    SwingConstants.CENTER,
    SwingConstants.LEFT
  };

  //-------------------------------------------------------------------------
  static String getColumnToolTip( int column )
  {
    // A null or empty tooltip falls back to the header name; an index outside 0..8 throws
    // ArrayIndexOutOfBoundsException.
    String tsst = COLUMN_TOOLTIPS[ column ];
    if( tsst != null && tsst.length() > 0 ) return tsst;
    return COLUMN_NAMES[ column ];
  }

  //-------------------------------------------------------------------------
  private ULTableEditorComparator _comparator = 
    new ULTableEditorComparator( this );

  //-------------------------------------------------------------------------
  private int _sortColumn = COL_NAME;
  /**
   * Sort state starts as ascending by name; it changes only through sort and is reapplied whenever
   * setDataVector installs new data.
   */
  private boolean _isAscending = true;

  //-------------------------------------------------------------------------
  private ULTableEditor _tableEditor;
  private BuiltinTypes _builtinTypes;
  /**
   * Stored by reference and null until setDataVector, so the caller's vector is itself sorted in
   * place and sees every add and remove made here.
   */
  private Vector<Column> _columns;

  //-------------------------------------------------------------------------
  ULTableEditorTableModel( ULTableEditor tableEditor )
  {
    _tableEditor = tableEditor;
    // The builtin type catalog is fetched once here, so the table editor must already have a
    // database when the model is created.
    _builtinTypes = _tableEditor.getDatabase().getBuiltinTypes();
  }

  //-------------------------------------------------------------------------
  void destroy()
  {
    // With the comparator and vector cleared, _sortDataVector returns early and getRowCount
    // reports 0, so a late repaint finds an empty table.
    _comparator = null;
    _tableEditor = null;
    _builtinTypes = null;
    _columns = null;
  }
  
  //-------------------------------------------------------------------------
  Vector<Column> getDataVector()
  {
    return _columns;
  }

  //-------------------------------------------------------------------------
  void setDataVector( Vector<Column> columns )
  {
    _columns = columns;
    // Sorting immediately with the current sort column and direction also fires a full
    // data-changed event, which is how the view learns about the new vector.
    _sortDataVector();
  }

  //-------------------------------------------------------------------------
  Column getRow( int row )
  {
    // Returns null when no data is set; an out-of-range row still throws from Vector.get.
    if( _columns == null ) return null;
    return _columns.get( row );
  }

  //-------------------------------------------------------------------------
  void addRow( Column column )
  {
    // first row of table is zero
    int row = _columns.size();

    // The row is appended without re-sorting, so it stays last until the next sort; the notified
    // index is the old size, e.g. three existing rows make the new one row 3. The vector must
    // already be set.
    _columns.add( column );
    fireTableRowsInserted( row, row );
  }

  //-------------------------------------------------------------------------
  void removeRow( int row )
  {
    // Later rows shift up by one, so any row indexes the caller holds beyond this point become
    // stale.
    _columns.remove( row );
    fireTableRowsDeleted( row, row );
  }

  //-------------------------------------------------------------------------
  int getSortColumn()
  {
    return _sortColumn;
  }

  //-------------------------------------------------------------------------
  boolean isAscending()
  {
    return _isAscending;
  }

  //-------------------------------------------------------------------------
  void sort( int sortColumn, boolean isAscending )
  {
    // Both settings are stored before sorting so the comparator sees the new column and direction.
    _sortColumn = sortColumn;
    _isAscending = isAscending;
    _sortDataVector();
  }

  //-------------------------------------------------------------------------
  Comparable getComparable( Column column, int col )
  {
    // Returns sort keys rather than display values: flags become Integer 1 or 0, so set flags
    // order after clear ones when ascending; ID, size and scale are null when not loaded or not
    // applicable; an unknown column gives null.
    switch( col )
    {
      case COL_ID:
      {
        return column.isLoaded()
          ? ( Comparable )new Long( column.getObjectId() )
          : null;
      }
      case COL_NAME:
      {
        return column.getName();
      }
      case COL_VALUE:
      {
        // The value is wrapped with its type and literal flag, but ULTableEditorValueData orders
        // only by the value text.
        return new ULTableEditorValueData(
          column.getValueType(),
          column.getValue(),
          column.isValueLiteralString() );
      }
      case COL_SIZE:
      {
        return column.hasSize()
          ? new Short( column.getSize() )
          : null;
      }
      case COL_SCALE:
      {
        return column.hasScale()
          ? new Short( column.getScale() )
          : null;
      }
      case COL_DATA_TYPE:
      {
        return column.getDataType();
      }
      case COL_PKEY:
      {
        return new Integer( column.isInPrimaryKey() ? 1 : 0 );
      }
      case COL_NULLS:
      {
        return new Integer( column.isNullAllowed() ? 1 : 0 );
      }
      case COL_UNIQUE:
      {
        return new Integer( column.isUnique() ? 1 : 0 );
      }
    }
    return null;
  }

  //-------------------------------------------------------------------------
  public String getColumnName( int col )
  {
    return COLUMN_NAMES[ col ];
  }

  //-------------------------------------------------------------------------
  public int getRowCount()
  {
    // With no vector the table shows zero rows rather than failing.
    return _columns == null ? 0 : _columns.size();
  }

  //-------------------------------------------------------------------------
  public int getColumnCount()
  {
    return COLUMN_COUNT;
  }

  //-------------------------------------------------------------------------
  public Object getValueAt( int row, int col )
  {
    if( _columns == null ) return null;
    Column column = _columns.get( row );

    switch( col )
    {
      case COL_ID:
      {
        // An object ID is shown only once the column is loaded; unloaded columns show an empty
        // cell.
        return column.isLoaded()
          ? ( Object )new Long( column.getObjectId() )
          : null;
      }
      case COL_NAME:
      {
        return column.getName();
      }
      case COL_VALUE:
      {
        // Unlike getComparable, the raw value string is returned, without its type or literal
        // flag.
        return column.getValue();
      }
      case COL_SIZE:
      {
        return column.hasSize()
          ? ( Object )new Short( column.getSize() )
          : null;
      }
      case COL_SCALE:
      {
        return column.hasScale()
          ? ( Object )new Short( column.getScale() )
          : null;
      }
      case COL_DATA_TYPE:
      {
        return column.getDataType();
      }
      case COL_PKEY:
      {
        // Flags are returned as Boolean here, whereas getComparable turns the same flags into 1 or
        // 0.
        return new Boolean( column.isInPrimaryKey() );
      }
      case COL_NULLS:
      {
        return new Boolean( column.isNullAllowed() );
      }
      case COL_UNIQUE:
      {
        return new Boolean( column.isUnique() );
      }
    }
    return null;
  }

  //-------------------------------------------------------------------------
  public void setValueAt( Object value, int row, int col )
  {
    // Each case compares the new value with the current one and writes only on a difference; size
    // and scale expect a Short and flags a Boolean, so any other type throws ClassCastException.
    // The vector is not re-sorted, so an edited row keeps its position.
    Column column = _columns.get( row );
    boolean isChanged = false;

    switch( col )
    {
      case COL_NAME:
      {
        String str = value != null ? value.toString() : null;
        if( !SQLAnyUtils.equals( column.getName(), str ) )
        {
          column.setName( str );
          isChanged = true;
        }
        break;
      }
      case COL_VALUE:
      {
        String str = value != null ? value.toString() : null;
        if( !SQLAnyUtils.equals( column.getValue(), str ) )
        {
          column.setValue( str );
          isChanged = true;
        }
        break;
      }
      case COL_SIZE:
      {
        // A null value is treated as size 0; scale below follows the same rule.
        short size = value != null ? ( ( Short )value ).shortValue() : ( short )0;
        if( column.getSize() != size )
        {
          column.setSize( size );
          isChanged = true;
        }
        break;
      }
      case COL_SCALE:
      {
        short scale = value != null ? ( ( Short )value ).shortValue() : ( short )0;
        if( column.getScale() != scale )
        {
          column.setScale( scale );
          isChanged = true;
        }
        break;
      }
      case COL_DATA_TYPE:
      {
        String str = value != null ? value.toString() : null;
        // SQLAnyUtils.equals is used for the comparison, so an unchanged type (including null
        // replacing null) skips the resets below.
        if( !SQLAnyUtils.equals( column.getDataType(), str ) )
        {
          // handle null assignment
          if( str == null )
          {
            // A null type is stored with the builtin flag false, the same as a user-defined type.
            column.setDataType( null, false );
          }
          else if( _builtinTypes.isBuiltinType( str ) )
          {
            // handle builtin data types
            column.setDataType( str, true );
            // Size and scale are read after setDataType so they reflect the new type, and any size
            // or scale the column had before is overwritten with these defaults.
            boolean hasSize = column.hasSize();
            boolean hasScale = column.hasScale();
            if( hasSize && hasScale )
            {
              // give builtin decimal and numeric non-zero size and scale
              column.setSize( ( short )30 );
              column.setScale( ( short )6 );
            }
            else if( hasSize )
            {
              // give builtin types with only size non-zero size
              column.setSize( ( short )1 );
            }
            
            // give builtin non-null types non-null columns
            if( !_builtinTypes.defaultNullAllowed( str ) )
            {
              // This only ever clears nulls-allowed; a builtin type that allows nulls leaves the
              // column's existing setting unchanged.
              column.setNullAllowed( false );
            }
          }
          else
          {
            // handle user-defined data types
            column.setDataType( str, false );
          }
          // Any change of type marks the row changed, even when the defaults written above match
          // the old values.
          isChanged = true;
        }
        break;
      }
      case COL_PKEY:
      {
        // Changing primary-key membership here touches no other flag; isCellEditable is what keeps
        // unique and nulls consistent with it.
        boolean pkey = value != null ? ( ( Boolean )value ).booleanValue() : false;
        if( column.isInPrimaryKey() != pkey )
        {
          column.setInPrimaryKey( pkey );
          isChanged = true;
        }
        break;
      }
      case COL_NULLS:
      {
        boolean nulls = value != null ? ( ( Boolean )value ).booleanValue() : false;
        if( column.isNullAllowed() != nulls )
        {
          column.setNullAllowed( nulls );
          isChanged = true;
        }
        break;
      }
      case COL_UNIQUE:
      {
        boolean unique = value != null ? ( ( Boolean )value ).booleanValue() : false;
        if( column.isUnique() != unique )
        {
          column.setUnique( unique );
          isChanged = true;
        }
        break;
      }
    }
    
    if( isChanged )
    {
      // Only a real change fires an event, so re-entering the same value does not repaint the row.
      fireTableRowsUpdated( row, row );
    }
  }

  //-------------------------------------------------------------------------
  public boolean isCellEditable( int row, int col )
  {
    // With no data nothing is editable, and a row marked for deletion is locked in every column.
    if( _columns == null ) return false;
    boolean isCellEditable = false;
    Column column = _columns.get( row );
    if( column.isMarkedForDeletion() ) return false;

    switch( col )
    {
      case COL_VALUE:
      {
        isCellEditable = true;
        break;
      }
      case COL_NAME:
      {
        isCellEditable = true;
        break;
      }
      case COL_SIZE:
      {
        isCellEditable = column.hasSize();
        break;
      }
      case COL_SCALE:
      {
        isCellEditable = column.hasScale();
        break;
      }
      case COL_DATA_TYPE:
      {
        isCellEditable = true;
        break;
      }
      case COL_PKEY:
      {
        // Primary-key membership is editable only while the edited table is not yet loaded; once
        // it is, the checkbox is read-only.
        if( !_tableEditor.getTable().isLoaded() )
        {
          isCellEditable = true;
        }
        break;
      }
      case COL_NULLS:
      {
        // Nulls are locked while the column is unique, and unique is locked while the column is in
        // the primary key.
        isCellEditable = !column.isUnique();
        break;
      }
      case COL_UNIQUE:
      {
        isCellEditable = !column.isInPrimaryKey();
        break;
      }
    }
    return isCellEditable;
  }

  //-------------------------------------------------------------------------
  private void _sortDataVector()
  {
    // Skipped when there is no data or after destroy; Collections.sort is stable, so rows with
    // equal keys keep their previous relative order before the whole view is refreshed.
    if( _columns == null || _comparator == null ) return;
    
    Collections.sort( _columns, _comparator );
    fireTableDataChanged();
  }
}
