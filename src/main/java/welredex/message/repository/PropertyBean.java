package welredex.message.repository;

/**
 * A property of a client (a row of the global properties table).
 */
public class PropertyBean implements Cloneable
{
  private String client;
  private String name;
  private String value;
  private int    modifiers;

  public PropertyBean() { super(); }

  public String getClient() { return client; }
  public void   setClient( String client ) { this.client = client; }

  public String getName() { return name; }
  public void   setName( String name ) { this.name = name; }

  public String getValue() { return value; }
  public void   setValue( String value ) { this.value = value; }

  public int  getModifiers() { return modifiers; }
  public void setModifiers( int modifiers ) { this.modifiers = modifiers; }

  /** Rows are the same property when client and name (the table's key) match. */
  public boolean equals( Object obj )
  {
    if ( !( obj instanceof PropertyBean ) )
      return false;
    PropertyBean another = (PropertyBean)obj;
    return java.util.Objects.equals( client, another.client ) && java.util.Objects.equals( name, another.name );
  }

  public int hashCode()
  {
    return java.util.Objects.hash( client, name );
  }

  public Object clone()
  {
    try {
      return super.clone();
    } catch ( CloneNotSupportedException e ) {
      throw new InternalError( e.toString() );
    }
  }

} // class PropertyBean
