/*
 * Packs each status into an int: one flag bit marks the outcome and the low bits hold the number.
 * StatusResult tests these flag bits.
 */
package welredex.message;

/**
 * Provides interface for status result codes.
 * Used by {@link welredex.message.StatusResult}
 */
public interface StatusCodes 
{
  /**
   * The top three bits of a status. ERROR is the sign bit, so every error code is a negative int.
   */
  public static class Flags
  {
    public static int ERROR    =  0x80000000;
    public static int SUCCESS  =  0x40000000;
    public static int RETRY    =  0x20000000;
  }
  

  /**
   * The flag is ORed with a small number, e.g. MESSAGE_ACKNOWLEDGED is 0x40000001.
   */
  public static final int MESSAGE_ACKNOWLEDGED  = Flags.SUCCESS | 0x01;
  public static final int MESSAGE_DELIVERED     = Flags.SUCCESS | 0x02;
  public static final int MESSAGE_SENT          = Flags.SUCCESS | 0x03;
  
  public static final int UNABLE_TO_SEND_MESSAGE     = Flags.ERROR | 0x3E9;
  public static final int MALFORMED_MESSAGE     = Flags.ERROR | 0x3EB;
  public static final int ADDRESS_ERROR                         = Flags.ERROR | 0x3ED;
  public static final int TRANSFORMATION_FAILURE                = Flags.ERROR | 0x3F3;
  /**
   * These two carry RETRY rather than ERROR, so isError reports false and isRetry reports true for
   * them.
   */
  public static final int SERVICE_FAILURE                       = Flags.RETRY | 0x3F6;
  public static final int SERVICE_UNAVAILABLE                   = Flags.RETRY | 0x3F7;
  public static final int MESSAGE_UNDELIVERABLE                 = Flags.ERROR | 0x3FC;
  
  public static final int AUTH_ERROR = Flags.ERROR | 0x400;

}
