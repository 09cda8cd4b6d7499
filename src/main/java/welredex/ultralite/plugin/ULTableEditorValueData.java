/*
 * Sort key for the value column, carrying the value's type, its text and a literal-string flag.
 * Ordering uses only the text: two null texts are equal, and a null text sorts before any non-null
 * one.
 */
package welredex.ultralite.plugin;

//-----------------------------------------------------------------------------
class ULTableEditorValueData implements Comparable
{
  //-------------------------------------------------------------------------
  byte   type;
  String value;
  boolean isLiteralString;

  //-------------------------------------------------------------------------
  ULTableEditorValueData( byte type, String value, boolean isLiteralString )
  {
    super();
    this.type = type;
    this.value = value;
    this.isLiteralString = isLiteralString;
  }

  //-------------------------------------------------------------------------
  public String toString()
  {
    return this.value;
  }
  
  //---------------------------------------------------------------------------
  public int compareTo( Object object )
  {
    if( object == this ) return 0;
    // Any other kind of object is treated as greater, so comparing with, say, an Integer returns
    // -1.
    if( !( object instanceof ULTableEditorValueData ) ) return -1;

    ULTableEditorValueData valueData = ( ULTableEditorValueData )object;

    if( this.value == null && valueData.value == null )
    {
      return 0;
    }

    if( this.value == null )
    {
      return -1;
    }

    if( valueData.value == null )
    {
      return 1;
    }

    // Plain String ordering is lexicographic, so "10" sorts before "9".
    return this.value.compareTo( valueData.value );
  }
}
