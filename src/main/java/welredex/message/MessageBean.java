/*
 * Carries one message between components: identity, routing, priority, expiry, property bytes,
 * kind and content, plus status, sync status and receiver id. The content size and chunk count are
 * kept apart from the content bytes themselves. The client address is not stored but cut out of
 * the destination on each call. equals allows expiry times to differ by up to 10 ms, and hashCode
 * leaves expiry out so that this tolerance keeps the two methods consistent.
 */
package welredex.message;

import java.util.Arrays;
import java.util.Date;

public class MessageBean
{
  private int    seqNo;
  private int    status;
  private String orig;
  private Date   statusTime;
  private String msgId;
  private String destination;
  private int    priority;
  private Date   expires;
  private byte[] props;
  private int    kind;
  private int    chunks;
  private int    size;
  private byte[] bytes;
  private String client;

  private int  syncStatus;
  private String  receiverId;

  public MessageBean() { super(); }
    
  public int getSeqNo() { return seqNo; }
  public void setSeqNo( int seqNo ) { this.seqNo = seqNo; }

  public String getOriginator() { return orig; }
  public void   setOriginator( String orig ) { this.orig = orig; }
  
  public int getStatus() { return status; }
  public void setStatus( int status ) { this.status = status; }
  
  public Date getStatusTime() { return statusTime; }
  public void setStatusTime( Date statusTime ) { this.statusTime = statusTime; }

  public String getMsgId() { return msgId; }
  public void setMsgId( String msgId ) { this.msgId = msgId; }
  
  public String getAddress() { return destination; }
  public void   setAddress( String destination ) { this.destination = destination; }

  public String getClient() { return client; }
  public void   setClient( String client ) { this.client = client; }

  /**
   * Drops the first character of destination and stops before the first backslash, so
   * "/host\\queue" gives "host" and "/host" gives "host". Destination must be non-null and
   * non-empty, and must have no backslash at index 0, or substring throws.
   */
  public String getClientAddress() 
  {
    int index = destination.indexOf( '\\' );
    if( index < 0 )
    {
      return destination.substring( 1 );
    }
    else
    {
      return destination.substring( 1, index );
    }

  }
  
  /**
   * The argument is ignored, because getClientAddress always derives the value from destination.
   */
  public void setClientAddress( String addr ) 
  {
    // does nothing
  }
  
  public String getTarget() { return client; }
  public void   setTarget( String client ) { this.client = client; }
  
  public int getPriority() { return priority; }
  public void setPriority( int priority ) { this.priority = priority; }

  public Date getExpires() { return expires; }
  public void setExpires( Date expires ) { this.expires = expires; }
  
  public byte[] getProps() { return props; }
  public void setProps( byte[] props ) { this.props = props; }
  
  public int getKind() { return kind; }
  public void setKind( int kind ) { this.kind = kind; }
  
  /**
   * When no bytes were set and the declared size is 0, stores an empty array so callers get
   * non-null content. That store changes the bean's hash from 0 to Arrays.hashCode of an empty
   * array (1), and makes the bean unequal to one whose bytes are still null.
   */
  public byte[] getContent()
  {
    if ( bytes == null && size == 0 )
      bytes = new byte[ 0 ];
    return bytes;
  }
  
  public void setContent( byte[] bytes )
  {
    this.bytes = bytes;
  }
  
  /**
   * The size is only read by getContent's empty check; setting it does not resize or check the
   * bytes.
   */
  public void setContentSize( int size ) { this.size = size; }
  public int  getContentSize() { return size; }

  public void setTotalChunks( int chunks ) { this.chunks = chunks; }
  public int  getTotalChunks() { return chunks; }
  
  public int  getSyncStatus() { return syncStatus; }
  public void setSyncStatus( int syncStatus ) { this.syncStatus = syncStatus; }
  
  public String getReceiverId() { return receiverId; }
  public void   setReceiverId( String receiverId ) { this.receiverId = receiverId; }
  
  /**
   * Every field hashed here is also compared exactly in equals. Expires is left out because equals
   * compares it only within 10 ms, and receiverId is left out too, which costs only collisions.
   */
  public int hashCode()
  {
    return ((msgId == null ? 0 : msgId.hashCode()) ^
            (destination == null ? 0 : destination.hashCode()) ^
            (priority) ^
            (props == null ? 0 : Arrays.hashCode( props )) ^
            (kind) ^
            (bytes == null ? 0 : Arrays.hashCode( bytes )));
  } // hashCode

  /**
   * Matches only another MessageBean. It compares msgId, destination, priority, receiverId,
   * expiry, props, kind and content. Sequence number, originator, status, client and sizes are
   * ignored.
   */
  public boolean equals( Object  obj )
  {
    if ( obj instanceof MessageBean )
    {
      MessageBean another = (MessageBean)obj;

      if ( msgId == null && another.msgId != null ||
           msgId != null && !msgId.equals( another.msgId ) )
        return false;
      
      if ( destination == null && another.destination != null ||
           destination != null && !destination.equals( another.destination ) )
        return false;
      
      if ( priority != another.priority )
        return false;
      
      if ( receiverId == null && another.receiverId != null ||
           receiverId != null && !receiverId.equals( another.receiverId ) )
        return false;

      // Both expiry times null pass this check, and exactly one null fails it. Otherwise they must
      // be within 10 ms either way: e=1000 matches a=1010 but not a=1011.
      if ( expires != null || another.expires != null )
      {
        if ( expires == null || another.expires == null )
          return false;
        
        long e = expires.getTime();
        long a = another.expires.getTime();
        if ( e > a + 10 ||
             e < a - 10 )
          return false;
      }
      
      if ( props == null && another.props != null ||
           props != null && !Arrays.equals( props, another.props ) )
        return false;
      
      if ( kind != another.kind )
        return false;
      
      if ( bytes == null && another.bytes != null )
        return false;

      // The content is compared element by element, which gives the same result as Arrays.equals
      // once both arrays are non-null.
      if ( bytes != null )
      {
        if ( another.bytes == null || another.bytes.length != bytes.length )
          return false;
        for ( int i = 0; i < bytes.length; i++ )
          if ( bytes[ i ] != another.bytes[ i ] )
            return false;
      }
    }
    else
      return false;
    return true;
  } // equals

  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    
    buf.append( "MsgId: " ); buf.append( msgId ); buf.append( '\n' );
    buf.append( "SeqNo: " ); buf.append( seqNo ); buf.append( '\n' );
    buf.append( "Destination: " ); buf.append( destination ); buf.append( '\n' );
    // props is appended as an object, so it shows the array's identity text, not its bytes.
    buf.append( "Properties: " ); buf.append( props ); buf.append( '\n' );
    buf.append( "Priority: " ); buf.append( priority ); buf.append( '\n' );
    buf.append( "Expires: " ); buf.append( expires ); buf.append( '\n' );
    buf.append( "Status: " ); buf.append( status ); buf.append( '\n' );
    buf.append( "Status time: " ); buf.append( statusTime ); buf.append( '\n' );
    buf.append( "ReceiverID: " ); buf.append( receiverId ); buf.append( '\n' );
    buf.append( "Kind: " ); buf.append( kind ); buf.append( '\n' );
    buf.append( "Bytes: " ); 
    // Each content byte prints as a signed decimal followed by a comma, so {1,-2} gives "1,-2,".
    if (bytes != null)
	    {
	      for (int i = 0; i < bytes.length; i++)
		      {
	          buf.append(bytes[i]);
	          buf.append(',');
		      }
	    }
    buf.append( '\n' );
    
    return buf.toString();
  }
    
} // class MessageBean
