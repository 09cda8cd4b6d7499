package welredex.message.repository;

/**
 * A property of a message (a row of the message properties table).
 */
public class MessagePropertyBean
{
  private String msgId;
  private String name;
  private String value;

  public MessagePropertyBean() { super(); }

  public String getMsgId() { return msgId; }
  public void   setMsgId( String msgId ) { this.msgId = msgId; }

  public String getName() { return name; }
  public void   setName( String name ) { this.name = name; }

  public String getValue() { return value; }
  public void   setValue( String value ) { this.value = value; }

} // class MessagePropertyBean
