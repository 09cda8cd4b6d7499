/*
 * Builds one outgoing command as bytes in an in-memory buffer. The constructor writes a fixed
 * header: the handle, a flags byte with the command and last bits set, and the command id. Each
 * append method then wraps a value in a protocol item that serializes itself straight into that
 * buffer, in call order. serialize sends the buffer's size as an unsigned 16-bit count, followed
 * by the buffer. Every instance takes its handle from a shared counter, and getHandle and getId
 * let the sender pair each command with its reply.
 */
package welredex.ml.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProtocolCommand
{
  /**
   * Field initializers have already run, so serialized exists and _handle is set here. Only the
   * low 16 bits of the handle reach the wire: handle 65537 is sent as 1. The flags byte is 0x01 |
   * 0x02 = 0x03.
   */
  public ProtocolCommand(int cmd_id) throws IOException {
    appendUInt16((int)_handle);
    appendFlags8((short) (CCF_CMD | CCF_LST));
    _id = cmd_id;
    appendUInt16(_id);
  }

  public void appendUInt8(short value) throws IOException {
    appendItem(new ProtocolUInt8(value));
  }

  public void appendUInt16(int v) throws IOException {
    appendItem(new ProtocolUInt16(v));
  }

  public void appendInt32(int v) throws IOException {
    appendItem(new ProtocolInt32(v));
  }

  public void appendUInt32(long v) throws IOException {
    appendItem(new ProtocolUInt32(v));
  }

  public void appendFlags8(short v) throws IOException {
    appendItem(new ProtocolFlags8(v));
  }

  public void appendString(String v) throws IOException {
    appendItem(new ProtocolString(v));
  }

  public void appendSmallString(String v) throws IOException {
    appendItem(new ProtocolSmallString(v));
  }

  public void appendPassword(String v) throws IOException {
    appendItem(new ProtocolPassword(v));
  }

  public void appendVerySmallString(String v) throws IOException {
    appendItem(new ProtocolVerySmallString(v));
  }

  /**
   * Bytes are written at once and can't be removed, so callers must append fields in exactly the
   * order the receiver reads them.
   */
  public void appendItem(IProtocolItem item) throws IOException {
    item.serialize(serialized);
  }

  public int getId() {
    return _id;
  }

  public long getHandle() {
    return _handle;
  }

  /**
   * The count covers the header and payload but not its own two bytes, and only its low 16 bits
   * are written. A command with no payload has a 5-byte header (2 + 1 + 2), so 7 bytes go out: 05
   * 00, then the header.
   */
  public void serialize(OutputStream out_stream) throws IOException {
    (new ProtocolUInt16(serialized.size())).serialize(out_stream);
    out_stream.write(serialized.toByteArray());
  }

  /**
   * Synchronized on the class, so commands built on different threads never draw the same value;
   * the first handle is 1 because the counter starts at 0 and is pre-incremented.
   */
  synchronized private static long nextHandle() {
    return ++_handle_gen;
  }

  private ByteArrayOutputStream serialized = new ByteArrayOutputStream();
  private static long _handle_gen = (long) 0;
  protected int _id;
  protected long _handle = nextHandle();

  public static final int UNICONV_CID_UTF8 = -4;   // utf8

  /**
   * Command ids written by the constructor; ProtocolStream switches on the same values to choose
   * how to parse each reply.
   */
  public static final int MLCMD_NULL                          =  0;
  public static final int MLCMD_HELLO                         =  1;
  public static final int MLCMD_SUBS                          =  2;
  public static final int MLCMD_SUBS_PROGRESS                 =  3;
  public static final int MLCMD_RECONNECT_ID                  =  4;
  public static final int MLCMD_RECONNECT                     =  5;
  public static final int MLCMD_USER_AND_PASS                 =  6;
  public static final int MLCMD_CHANGE_PASS                   =  7;
  public static final int MLCMD_SET_DATA_BLOCK_MD5            =  8;
  public static final int MLCMD_SET_SYNC_PARMS                =  9;
  public static final int MLCMD_UPLOAD_ERROR_LOG              = 10;
  public static final int MLCMD_RESTART_CONNECTION            = 11;
  public static final int MLCMD_FLUSH                         = 12;
  public static final int MLCMD_EXPLICIT_SUBS_LDT             = 13;
  public static final int MLCMD_CHECK_SUB_OFFSETS             = 14;
  public static final int MLCMD_TABLES                        = 15;
  public static final int MLCMD_START_TRANSACTION             = 16;
  public static final int MLCMD_END_TRANSACTION               = 17;
  public static final int MLCMD_ROWPACK_FORMAT                = 18;
  public static final int MLCMD_ROWPACK_TABLE_DATA            = 19;
  public static final int MLCMD_DO_APPLY_UPLOAD               = 20;
  public static final int MLCMD_DO_GENERATE_DOWNLOAD          = 21;
  public static final int MLCMD_ACK_DOWNLOAD                  = 22;
  public static final int MLCMD_NACK_DOWNLOAD                 = 23;
  public static final int MLCMD_GOODBYE                       = 24;
  public static final int MLCMD_SET_TIMEOUT                   = 25;
  public static final int MLCMD_START_COMPRESS                = 26;
  public static final int MLCMD_START_ACTIONS                 = 27;
  public static final int MLCMD_END_ACTIONS                   = 28;
  public static final int MLCMD_ECHO                          = 29;
  public static final int MLCMD_USER                          = 30;
  public static final int MLCMD_SIS_IN_ORDER                  = 31;
  public static final int MLCMD_SUBS_MAX_PROGRESS             = 32;
  public static final int MLCMD_DO_GET_DOWNLOAD_FILE_INFO     = 33;
  public static final int MLCMD_USER_INFO                     = 34;
  public static final int MLCMD_XFER                          = 35;
  public static final int MLCMD_MONITOR_POLL                  = 36;
  public static final int MLCMD_QANY_IN_ORDER                 = 39;

  // flags within command block, use with appendFlags8 method
  private static final byte CCF_CMD = (byte) 0x01;
  /**
   * The constructor combines these bits into the header's flags byte.
   */
  private static final byte CCF_LST = (byte) 0x02;
  private static final byte CCF_BLK = (byte) 0x04;
}
