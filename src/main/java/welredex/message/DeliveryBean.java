/*
 * Holds the delivery status of one message: status and sync status codes, status time, message id,
 * destination, client and receiver id. Subclasses must supply how the local time is stored and
 * read. Equality uses status, msgId, receiverId and destination. The hash uses msgId, status and
 * destination, so equal beans always hash alike.
 */
package welredex.message;

import java.util.Date;

public abstract class DeliveryBean
{
  private int  status;
  private int syncStatus;
  private Date    statusTime;
  private Date    localTime;
  private String  msgId;
  private String  destination;
  private String  client;
  private String  receiverId;
  
  public DeliveryBean() { super(); }
  
  public int  getSyncStatus() { return syncStatus; }
  public void setSyncStatus( int syncStatus ) { this.syncStatus = syncStatus; }
  
  public int getStatus() { return status; }
  public void setStatus( int status ) { this.status = status; }
  
  public Date getStatusTime() { return statusTime; }
  public void setStatusTime( Date statusTime ) { this.statusTime = statusTime; }
  
  /**
   * Abstract, so each subclass decides where the local time lives and whether it is kept at all.
   */
  public abstract Date getLocalTime();
  public abstract void setLocalTime( Date localTime );
  
  public String getMsgId() { return msgId; }
  public void setMsgId( String msgId ) { this.msgId = msgId; }
  
  /**
   * Address and destination are the same value; equals, hashCode and toString treat it as the
   * destination.
   */
  public String getAddress() { return destination; }
  public void   setAddress( String destination ) { this.destination = destination; }

  public String getClient() { return client; }
  public void   setClient( String client ) { this.client = client; } 

  public String getReceiverId() { return receiverId; }
  public void   setReceiverId( String receiverId ) { this.receiverId = receiverId; }
  
  /**
   * Target is another name for client, so setTarget overwrites whatever setClient stored and the
   * reverse.
   */
  public String getTarget() { return client; }
  public void   setTarget( String client ) { this.client = client; } 
  
  
  /**
   * XORs the msgId hash, the raw status and the destination hash, with null counting as 0; with
   * both strings null and status 5 the hash is 5.
   */
  public int hashCode()
  {
    return ((msgId == null ? 0 : msgId.hashCode()) ^
            (status) ^
            (destination == null ? 0 : destination.hashCode()));
  }
  
  /**
   * Matches only another DeliveryBean, of any subclass, with equal status and null-safe equal
   * msgId, receiverId and destination; client, sync status and both times are ignored.
   */
  public boolean equals( Object  obj )
  {
    if ( obj instanceof DeliveryBean )
    {
      DeliveryBean another = (DeliveryBean)obj;
      if ( status != another.status )
        return false;
      if ( msgId == null && another.msgId != null ||
           msgId != null && !msgId.equals( another.msgId ) )
        return false;
      if ( receiverId == null && another.receiverId != null ||
           receiverId != null && !receiverId.equals( another.receiverId ) )
        return false;

      if ( destination == null && another.destination != null ||
           destination != null && !destination.equals( another.destination ) )
        return false;
    }
    else
      return false;
    return true;
  }

  /**
   * Only four fields appear, one per line; a null id or date prints as "null".
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    
    buf.append( "MsgId: " ); buf.append( msgId ); buf.append( '\n' );
    buf.append( "Destination: " ); buf.append( destination ); buf.append( '\n' );
    buf.append( "Status: " ); buf.append( status ); buf.append( '\n' );
    buf.append( "Status time: " ); buf.append( statusTime ); buf.append( '\n' );
    
    return buf.toString();
  }
  
} // class DeliveryBean
