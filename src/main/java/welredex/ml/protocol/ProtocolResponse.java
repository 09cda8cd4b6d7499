/*
 * Reads one server reply from the connection's input stream. The constructor consumes the header:
 * a 16-bit length, the 16-bit handle, a flags byte and the 16-bit response id. Callers then pull
 * payload fields in wire order with the read methods, all little-endian. Each multi-byte read goes
 * through readAll, which blocks until the full count arrives or throws EOFException.
 */
package welredex.ml.protocol;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ProtocolResponse
{
  ProtocolResponse(InputStream in_stream, long expect_handle, int expect_id)
    throws IOException
  {
    _stream = in_stream;
    _length = readUInt16();     // bytes remaining after this count
    _handle = readUInt16();
    if ( _handle != expect_handle) {
      // response handle mismatch
    }
    _flags = readByte();        // flags
    _id    = readUInt16();
  }

  /**
   * read() returns -1 only at end of stream; any other value, 0 to 255, is narrowed to a signed
   * byte.
   */
  public byte readByte()
    throws IOException
  {
    int nbyte = _stream.read();
    if (nbyte == -1) {
      throw new EOFException();
    } else
      return (byte) nbyte;
  }

  public int readUInt8()
    throws IOException
  {
    return ProtocolUInt8.convertByteToInt(readByte());
  }

  public int readUInt16()
    throws IOException
  {
    byte[] bytes = readAll(2);
    // The second byte is the high one, so 34 12 decodes to 0x1234.
    return ProtocolUInt8.convertBytesToUInt16(bytes[1], bytes[0]);
  }
  
  public int readInt32()
    throws IOException
  {
    byte[] bytes = readAll(4);
    return ProtocolUInt8.convertBytesToInt32(bytes[3], bytes[2],
					     bytes[1], bytes[0]);
  }

  public long readUInt32()
    throws IOException
  {
    byte[] bytes = readAll(4);
    return ProtocolUInt8.convertBytesToUInt32(bytes[3], bytes[2],
					      bytes[1], bytes[0]);
  }

  public String readVerySmallString()
    throws IOException
  {
    // Very small strings have a one-byte length prefix, so they hold at most 255 bytes.
    return readString((short) readUInt8());
  }

  public String readSmallString()
    throws IOException
  {
    return readString(readUInt16());
  }

  public String readString()
    throws IOException
  {
    return readString((int) readUInt32());
  }

  public byte[] readBinary()
    throws IOException
  {
    return readAll((int) readUInt32());
  }

  public byte[] readSmallBinary()
    throws IOException
  {
    return readAll(readUInt16());
  }

  public byte[] getBody()
    throws IOException
  {
    // Subtracts the 5 header bytes that follow the length, so a length of 12 yields a 7-byte body.
    // The result is right only if no payload field has been read yet.
    return readAll(_length - 2 - 1 - 2);
  }

  public int getId()
  {
    return _id;
  }

  public long getHandle()
  {
    return _handle;
  }

  public byte getFlags()
  {
    return _flags;
  }

  private byte[] readAll(int len)
    throws IOException
  {
    byte[] bytes = new byte[len];
    // r is the number of bytes still missing; a read that returns all of them ends the loop early.
    // When len is 0 the loop never runs and an empty array is returned.
    for (int nbyte_total = 0, r = len; nbyte_total < len; ) {
      int nbyte_now = _stream.read(bytes, nbyte_total, r);
      if (nbyte_now == r) {
        break;
      }
      else if (nbyte_now < 1)
        throw new EOFException();
      nbyte_total += nbyte_now;
      r -= nbyte_now;
    }

    return bytes;
  }
  
  private String readString(int len)
    throws IOException
  {
    byte[] bytes = readAll(len);
    // Decodes with the platform default charset.
    return new String(bytes, 0, bytes.length);
  }

  protected InputStream _stream;
  protected int _id;
  protected long _handle;
  protected int _length;
  protected byte _flags;

  // Auth responses:
  public static final int MLRESP_AUTH_SUCCEEDED               = 1;
  public static final int MLRESP_AUTH_SUCCEEDED_PASS_EXP_SOON = 2;

  public static final int MLRESP_AUTH_FAILED_PASS_EXP         = 3;
  public static final int MLRESP_AUTH_FAILED                  = 4;
  public static final int MLRESP_AUTH_FAILED_USER_BUSY        = 5;


  /**
   * Response ids; ProtocolStream's handlers compare getId against these, a numbering separate from
   * the auth values above.
   */
  public static final  int MLRESP_NULL = 0;
  public static final  int MLRESP_ERROR= 1;
  public static final  int MLRESP_OK = 2;
  public static final  int MLRESP_RECONNECT_ID = 3;
  public static final  int MLRESP_SERV_INFO = 4;
  public static final  int MLRESP_AUTH = 5;
  public static final  int MLRESP_RESTART = 6;
  public static final  int MLRESP_BAD_STATE = 7;
  public static final  int MLRESP_SUB_MISMATCH = 8;
  public static final  int MLRESP_UPLOAD = 9;
  public static final  int MLRESP_ROWPACK_DOWNLOAD = 10;
  public static final  int MLRESP_TIMEOUT = 11;
  public static final  int MLRESP_ECHO = 12;
  public static final  int MLRESP_SUB_MAX_MISMATCH = 13;
  public static final  int MLRESP_DOWNLOAD_FILE_INFO = 14;
  public static final  int MLRESP_XFER = 15;
  public static final  int MLRESP_MONITOR_INFO = 16;
}
