/*
 * An exception that carries a status code whose flag bits say error, success or retry. It may also
 * hold a localizable message and a cause. The flag checks work on the instance's own code or,
 * through the static forms, on any raw code. getMessage puts the localizable text ahead of the
 * cause's message.
 */
package welredex.message;

import welredex.common.DefaultResourceBundle.LocalizableMessage;

/**
 * Represents an result exception from any message operation.
 * The exception object contains status code.
 * Error flag is turned on if any error occurs.
 * Retry flag is turned on if retry status is set.
 */
public class StatusResult extends Exception  
  implements StatusCodes 
{
  private LocalizableMessage lmsg;
  
  protected int statusCode;

  public StatusResult( int statusCode )
  {
    this( statusCode, null, null );
  }
  
  public StatusResult( int statusCode, LocalizableMessage msg )
  {
    this( statusCode, msg, null );
  }

  public StatusResult( int statusCode, Throwable thr )
  {
    this( statusCode, null, thr );
  }

  public StatusResult( int       statusCode,
                       LocalizableMessage msg,
                       Throwable thr )
  {
    // The base exception message is the cause's message, so with no cause it is null and only lmsg
    // can supply text.
    super( ( thr == null ) ? null : thr.getMessage(), thr );
    this.statusCode = statusCode;
    this.lmsg = msg;
  }

  /**
   * Wraps the base text in quotes and appends the code in hex, e.g. MESSAGE_SENT shows as
   * 40000003.
   */
  public String toString()
  {
    return "\"" + super.toString() 
      + "\" ( STATUS_CODE = " 
      + Integer.toHexString( statusCode ) 
      +" )";
  }
  
  private static boolean isFlagSet( int code, int flag )
  {
    // True when any bit of flag is set in code, so a combined mask passes if even one of its bits
    // matches.
    return ( ( code & flag ) == 0x00000000 ) ? false : true;
  }
  

  public boolean isError()
  {
    return isFlagSet( statusCode, Flags.ERROR );
  }

  public boolean isSuccess()
  {
    return isFlagSet( statusCode, Flags.SUCCESS );
  }

  public boolean isRetry()
  {
    return isFlagSet( statusCode, Flags.RETRY );
  }
  
  public static boolean isError( int statusCode )
  {
    return isFlagSet( statusCode, Flags.ERROR );
  }

  public static boolean isSuccess( int statusCode )
  {
    return isFlagSet( statusCode, Flags.SUCCESS );
  }

  public static boolean isRetry( int statusCode )
  {
    return isFlagSet( statusCode, Flags.RETRY );
  }
  

  public int getStatusCode()
  {
    return statusCode;
  }
 
  /**
   * With lmsg "X" and a cause message "boom" the result is "X: boom". With no lmsg the result is
   * the cause's message, or null when there is no cause.
   */
  public String getMessage()
  {
    if( lmsg == null )
    {
      return super.getMessage(); 
    }
    else 
    {
      String str = lmsg.toString();
      String msg = super.getMessage();
      if( msg != null )
      {
        str += ": " + msg;
      }
      return str;
    }
  }
  
  public LocalizableMessage getLocalizableMessage()
  {
    return lmsg;
  }
  
} // end class StatusResult
