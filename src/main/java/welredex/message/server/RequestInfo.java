/*
 * Base for server requests that carry a request id, a reply address and optional schedule strings;
 * subclasses decide database removal and how report events are handled. Every constructor routes
 * through init, which rejects a missing id or reply address and turns the schedule vector into an
 * array or null. Schedules are stored as one string with each entry followed by "|", and
 * parseDBString reads that form back. Equality and hashing depend only on the request id.
 */
package welredex.message.server;

import welredex.message.MessageResources;
import welredex.message.qa.QAAddress;

import java.util.Random;
import java.util.Vector;

public abstract class RequestInfo
  implements MessageResources.Keys, ServerActionTags
{
  private String requestID;
  private QAAddress replyAddr;
  private String[] schedules;

  protected static final String DB_DELIMITER   = "|";
  protected static final String DB_CLIENT_PREFIX = "ReportID:";
  protected static final String AUTOGEN_REQID_PREFIX = "REQID: ";


  public abstract boolean isRemoveFromDBRequest();

  public abstract void onReportEvent(ReportHandler reportHandler, String msg, String detail);

  /**
   * Unlike the two-argument form, a null id here throws RequestException.
   */
  public RequestInfo(String id, String rAddr, Vector schedules)
   throws RequestException
  {
    init(id, rAddr, schedules);
  }

  /**
   * A null id is replaced by REQID: plus a random long in hex; an empty id still throws.
   */
  public RequestInfo(String id, String rAddr)
   throws RequestException
  {
    if (id == null)
    {
      Random rnd = new Random();
      id = AUTOGEN_REQID_PREFIX + Long.toHexString(rnd.nextLong());
    }
    init(id, rAddr, null);
  }

  /**
   * Rebuilds the schedules from the stored form that scheduleToDB produces.
   */
  public RequestInfo(String id, String rAddr, String scheduleStr)
   throws RequestException
  {
    init(id, rAddr, parseDBString(scheduleStr));
  }

  private void init(String id, String rAddr, Vector schedules)
   throws RequestException
  {
    // The address is checked first, so a request missing both reports the missing reply address.
    if (rAddr == null || rAddr.length() <= 0)
    {
      throw new RequestException(MISSING_REPLY_ADDR.toString());
    }

    if (id == null || id.length() <= 0)
    {
      throw new RequestException(MISSING_REQUEST_ID.toString());
    }

    requestID = id;
    replyAddr = QAAddress.unflatten(rAddr);
    // A null or empty vector leaves schedules null, which scheduleToDB then stores as "".
    this.schedules = copyVectorToStrArray(schedules);
  }

  public String getRequestID()
  {
    return requestID;
  }

  public QAAddress getReplyAddr()
  {
    return replyAddr;
  }


  public String[] getSchedules()
  {
    return schedules;
  }

  public boolean equals(Object obj)
  {
    return (obj instanceof RequestInfo &&
           requestID.equals(((RequestInfo)obj).requestID));
  }

  public int hashCode()
  {
    if (requestID == null)
    {
      return 0;
    }
    return requestID.hashCode();
  }

  /**
   * Schedules {"a","b"} give "a|b|", with a delimiter after every entry, including the last.
   */
  public String scheduleToDB()
  {
    if (schedules == null)
    {
      return "";
    }
    StringBuffer scheduleStr = new StringBuffer();
    for (int i = 0; i < schedules.length; i++)
    {
      scheduleStr.append(schedules[i] + DB_DELIMITER);
    }
    return scheduleStr.toString();
  }

  public String clientStrToDB()
  {
    return DB_CLIENT_PREFIX + requestID;
  }

  protected String[] copyVectorToStrArray(Vector vector)
  {
    if (vector == null || vector.isEmpty())
    {
      return null;
    }
    String[] result = new String[vector.size()];
    System.arraycopy(vector.toArray(), 0, result, 0, vector.size());
    return result;
  }

  /**
   * Walks the delimiters left to right: "a|b|" yields [a, b]. Parsing stops at the first empty
   * entry or when no delimiter remains, so "a||b|" yields only [a] and text after the last
   * delimiter is dropped; "" yields an empty vector, which init turns into null.
   */
  protected Vector parseDBString(String dbString)
  {
    if (dbString == null)
    {
      return null;
    }
    Vector schedules = new Vector();

    int curr = 0;
    int next = dbString.indexOf(DB_DELIMITER, curr);

    while(curr < next)
    {
      schedules.add(dbString.substring(curr, next));
      curr = ++next;
      next = dbString.indexOf(DB_DELIMITER, curr);
    }
    return schedules;
  }

  public static class RequestException extends Exception
  {
    public RequestException()
    {
    }

    public RequestException(String message)
    {
      super(message);
    }

    public RequestException(Throwable cause)
    {
      super(cause);
    }

    public RequestException(String message, Throwable cause)
    {
      super(message, cause);
    }
  }

}
