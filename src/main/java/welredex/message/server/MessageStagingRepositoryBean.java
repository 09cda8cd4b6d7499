/*
 * Backs the staging interface with a database table through DBBeanRepository, storing each message
 * as a MessageStagingBean keyed by msgid. Reads come back as staging beans and are converted into
 * MessageBean objects, with the textual status column mapped to the integer status constants.
 * Copies from the main repository go through the superclass by pairing target columns with source
 * expressions, forcing the status to pending and tagging rows with the given user. The light mode
 * adds props and content to both exclusion sets given to the superclass.
 */
package welredex.message.server;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageBean;
import welredex.message.repository.MessageBeanRepository;
import welredex.message.repository.MessageBeanRepositoryBean;
import welredex.message.repository.MessageState;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.dbbean.DBBeanRepository;

import java.util.Date;
import java.util.HashSet;

public class MessageStagingRepositoryBean extends DBBeanRepository
  implements MessageStagingRepository, MessageState, RepositoryConfigProperties
{
  /**
   * Column names handed to the superclass as read exclusions; the static block fills it with seqno
   * and mluser.
   */
  private static HashSet readExcept = new HashSet();
  /**
   * Write exclusions for the full mode; nothing is ever added to it, so it stays empty.
   */
  private static HashSet writeExcept = new HashSet();

  /**
   * Light-mode sets; each ends up as the matching full set plus props and content.
   */
  private static HashSet lightReadExcept = new HashSet();
  private static HashSet lightWriteExcept = new HashSet();

  static
  {
    readExcept.add("seqno");
    readExcept.add("mluser");

    // These copies must come after the seqno and mluser additions above, or the light read set
    // would miss them; the write copy adds nothing because writeExcept is empty.
    lightReadExcept.addAll(readExcept);
    lightWriteExcept.addAll(writeExcept);

    lightReadExcept.add("props");
    lightReadExcept.add("content");

    lightWriteExcept.add("props");
    lightWriteExcept.add("content");
  }

  /**
   * The table name comes from the welredex.qa.db.repository.msgStaging property, defaulting to
   * ml_qa_repository_staging, and msgid is the key column; light picks the larger exclusion sets.
   */
  public MessageStagingRepositoryBean(ExecutionEnvironment anEnv, boolean light)
    throws ObjectRepositoryInitializationException
  {
    super(anEnv.getProperties().getProperty("welredex.qa.db.repository.msgStaging", "ml_qa_repository_staging"),
          name, MessageStagingBean.class,
          (light ? lightReadExcept : readExcept),
          (light ? lightWriteExcept : writeExcept),
          anEnv, new String[]{"msgid"});
  }


  /**
   * Returns null when the superclass returns null; otherwise each staging bean is converted in
   * place, so the order requested by orderBy is kept.
   */
  public MessageBean[] getMessagesByCondition(String aCondition, Object[] aValues, String[] orderBy)
    throws ObjectRepositoryException
  {
    Object[] beans = getByCondition(aCondition, aValues, orderBy);
    if (beans == null)
    {
      return null;
    }
    MessageBean[] result = new MessageBean[beans.length];
    for (int i = 0; i < beans.length; i++)
    {
      result[i] = fromStagingBean((MessageStagingBean)beans[i]);
    }
    return result;
  }

  /**
   * Looks the row up by its msgid key and converts it; a null lookup gives null.
   */
  public MessageBean getMessage(String msgId)
    throws ObjectRepositoryException
  {
    Object bean = get(msgId);
    if (bean == null)
    {
      return null;
    }
    return fromStagingBean((MessageStagingBean)bean);
  }

  /**
   * Target columns and source expressions pair by position: destination is filled from the source
   * address column, status from the literal 'pending', and mluser from the quoted user or SQL
   * null. For example, user O'Neil becomes the literal 'O''Neil'. The main repository must be a
   * MessageBeanRepositoryBean, because the cast is needed to reach its underlying read repository;
   * any other implementation throws ClassCastException. The returned int is whatever the
   * superclass reports.
   */
  public int addFromMessageRepositoryByCondition(String user, MessageBeanRepository mainRepository,
                                                 String aCondition, Object[] aValues)
                                                 throws ObjectRepositoryException
  {
    // a non-null user name becomes a SQL string literal, so embedded quotes are doubled
    return addFromRepositoryByCondition(
            ((MessageBeanRepositoryBean)mainRepository).getUnderlyingReadRepository(),
            new String[]{"seqno", "msgid", "destination", "originator", "status", "statustime", "expires",
                         "priority", "props", "kind", "content", "contentsize", "mluser"},
            new String[]{"seqno", "msgid", "address", "originator", "'pending'", "statustime",
                         "expires", "priority", "props", "kind", "content", "contentsize",
                         (user == null ? "null" : "'" + user.replace("'", "''") + "'")},
                         aCondition, aValues);
  }


  /**
   * Deletes the staging rows whose mluser equals the given user, with the user bound as a
   * parameter.
   */
  public void clear(String user)
    throws ObjectRepositoryException
  {
    deleteByCondition("mluser = ?", new Object[]{user});
  }

  /**
   * Deletes only the rows that were copied with no user (mluser null) for this originator, so rows
   * tagged with a user stay.
   */
  public void clearByOriginator(String origin)
    throws ObjectRepositoryException
  {
    deleteByCondition(
            "originator = ? and mluser is null", new Object[]{origin});
  }


  /**
   * Copies every field except seqNo and mluser into a new MessageBean, moving destination into
   * address and turning the status text into its integer constant.
   */
  private static MessageBean fromStagingBean(MessageStagingBean stgBean)
  {
    MessageBean result = new MessageBean();
    result.setOriginator(stgBean.getOriginator());
    result.setStatus(stringStatusToStatus(stgBean.getStatus()));
    result.setStatusTime(stgBean.getStatusTime());
    result.setMsgId(stgBean.getMsgId());
    result.setAddress(stgBean.getDestination());
    result.setPriority(stgBean.getPriority());
    result.setExpires(stgBean.getExpires());
    result.setProps(stgBean.getProps());
    result.setKind(stgBean.getKind());
    result.setContent(stgBean.getContent());
    result.setContentSize(stgBean.getContentSize());
    return result;
  }

  /**
   * Maps status text to the MessageState constants; any string not listed, such as "failed", falls
   * back to STATUS_UNRECEIVABLE. The status must be non-null, since equals is called on it.
   */
  static int stringStatusToStatus(String status)
  {
    if (status.equals("pending"))
    {
      return STATUS_PENDING;
    }
    if (status.equals("receiving"))
    {
      return STATUS_RECEIVING;
    }
    if (status.equals("received"))
    {
      return STATUS_RECEIVED;
    }
    if (status.equals("unreceivable"))
    {
      return STATUS_UNRECEIVABLE;
    }
    if (status.equals("expired"))
    {
      return STATUS_EXPIRED;
    }
    if (status.equals("cancelled"))
    {
      return STATUS_CANCELLED;
    }
    return STATUS_UNRECEIVABLE;
  }


  /**
   * Inverse of stringStatusToStatus for the six known constants; unknown codes also become
   * "unreceivable", so the two only round-trip for known values.
   */
  static String statusToStringStatus(int status)
  {
    switch(status)
    {
      case STATUS_PENDING:
        return "pending";
      case STATUS_RECEIVING:
        return "receiving";
      case STATUS_RECEIVED:
        return "received";
      case STATUS_UNRECEIVABLE:
        return "unreceivable";
      case STATUS_EXPIRED:
        return "expired";
      case STATUS_CANCELLED:
        return "cancelled";
      default:
        return "unreceivable";
    }
  }


  /**
   * Bean class given to the superclass for staging rows; fromStagingBean turns each one into a
   * MessageBean.
   */
  public static class MessageStagingBean
  {
    private int seqNo;
    private String status;
    private String orig;
    private Date statusTime;
    private String msgId;
    private String destination;
    private int priority;
    private Date expires;
    private byte[] props;
    private int kind;
    private int size;
    private byte[] bytes;
    private String mluser;

    public int getSeqNo()
    {
      return seqNo;
    }

    public void setSeqNo(int seqNo)
    {
      this.seqNo = seqNo;
    }

    public String getMluser()
    {
      return mluser;
    }

    public void setMluser(String mluser)
    {
      this.mluser = mluser;
    }

    public String getOriginator()
    {
      return orig;
    }

    public void setOriginator(String originator)
    {
      this.orig = originator;
    }

    public String getStatus()
    {
      return status;
    }

    public void setStatus(String status)
    {
      this.status = status;
    }

    public Date getStatusTime()
    {
      return statusTime;
    }

    public void setStatusTime(Date statusTime)
    {
      this.statusTime = statusTime;
    }

    public String getMsgId()
    {
      return msgId;
    }

    public void setMsgId(String msgId)
    {
      this.msgId = msgId;
    }

    public String getDestination()
    {
      return destination;
    }

    public void setDestination(String destination)
    {
      this.destination = destination;
    }

    public int getPriority()
    {
      return priority;
    }

    public void setPriority(int priority)
    {
      this.priority = priority;
    }

    public Date getExpires()
    {
      return expires;
    }

    public void setExpires(Date expires)
    {
      this.expires = expires;
    }

    public byte[] getProps()
    {
      return props;
    }

    public void setProps(byte[] props)
    {
      this.props = props;
    }

    public int getKind()
    {
      return kind;
    }

    public void setKind(int kind)
    {
      this.kind = kind;
    }

    /**
     * When no bytes are set and the recorded size is 0, an empty array is cached and returned
     * instead of null; with a positive size and no bytes the result stays null.
     */
    public byte[] getContent()
    {
      if (bytes == null && size == 0)
      {
        bytes = new byte[0];
      }
      return bytes;
    }

    public void setContent(byte[] content)
    {
      bytes = content;
    }

    public void setContentSize(int size)
    {
      this.size = size;
    }

    public int getContentSize()
    {
      return size;
    }
  }
}
