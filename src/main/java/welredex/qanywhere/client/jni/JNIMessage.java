/*
 * Wraps one native message handle and exposes its header fields and typed properties, mostly
 * through native accessors. Java code adds the conversions: native times counted in 100-nanosecond
 * ticks since 1601 become Date, and string properties are read in bounded chunks and joined.
 * getProperty boxes a value by its native type code, setProperty sends a boxed value to the typed
 * setter, and property names come from a native cursor. The manager reference lets failures raise
 * localized exceptions and lets finalize skip freeing the handle once the manager is finalized.
 */
package welredex.qanywhere.client.jni;

import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.QAMessage;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

/**
 * @suppress
 */

public class JNIMessage implements QAMessage, JNIDefaults {
  // Data Members

  private long message;

  // Methods

  static {
    System.loadLibrary("qany10jni");
    initIDs();
  }

  /**
   * message is the native handle; managerBase must be non-null because finalize and the time
   * conversions dereference it.
   */
  protected JNIMessage(long _message, JNIManagerBase _managerBase) {
    message = _message;
    managerBase = _managerBase;
  }

  public native void clearProperties() throws QAException;

  public native String getAddress() throws QAException;

  public native boolean getBooleanProperty(String key) throws QAException;

  public native byte getByteProperty(String key) throws QAException;

  /**
   * Frees the native message only while its manager is not finalized, relying on the manager's
   * finalize setting finalized before it deletes the native manager.
   */
  protected void finalize() throws Throwable {
    try {
      if (!managerBase.finalized) {
        nativeDelete();
      }
    } finally {
      super.finalize();
    }
  }

  private native void nativeDelete();

  private JNIManagerBase managerBase;

  public native double getDoubleProperty(String key) throws QAException;

  public native long nativeGetExpiration() throws QAException;

  /**
   * A raw value of 0 means no expiration and gives null; a value before the epoch is passed to
   * managerBase.throwLocalizedException.
   */
  public Date getExpiration() throws QAException {
    long utc = nativeGetExpiration();

    if (utc == 0) {
      return null;
    } else {
      if (utc < 116444736000000000L) { // equivalent of Jan 1, 1970 in 100ns ticks since Jan 1, 1601
        managerBase.throwLocalizedException(1024 /* MSG_TIME_BEFORE_EPOCH */);
      }
      // 10,000 ticks of 100 ns make one millisecond; for example, utc = 116444736000000000 +
      // 36,000,000,000 gives 3,600,000 ms, one hour after the epoch.
      long msecs = (utc - 116444736000000000L) / 10000L;

      Calendar cal = Calendar.getInstance();

      // Subtracts the default time zone's offset and the DST offset in effect now, not at the
      // expiration time; with a +1 hour zone and no DST, the one-hour value above becomes 0 ms.
      msecs = msecs - (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));

      return new Date(msecs);
    }
  }

  public native float getFloatProperty(String key) throws QAException;

  public native String getInReplyToID() throws QAException;

  public native int getIntProperty(String key) throws QAException;

  public native long getLongProperty(String key) throws QAException;

  public native String getMessageID() throws QAException;

  public native int getPriority() throws QAException;

  // these are for property name enumeration
  private native String nextPropertyName(long browseHandle) throws QAException;

  private native long beginEnumPropertyNames() throws QAException;

  private native void endEnumPropertyNames(long browseHandle) throws QAException;

  /**
   * Type code 7 is read as a string, 0 as boolean, 1 byte, 2 short, 3 int, 4 long, 5 float and 6
   * double, each boxed in its wrapper; any other code yields null.
   */
  public Object getProperty(String key) throws QAException {
    // each property type is returned boxed in its Java wrapper type
    switch (getPropertyType(key)) {
    case 7:
      return getStringProperty(key);
    case 0:
      return new Boolean(getBooleanProperty(key));
    case 1:
      return new Byte(getByteProperty(key));
    case 2:
      return new Short(getShortProperty(key));
    case 3:
      return new Integer(getIntProperty(key));
    case 4: {
      long longval = getLongProperty(key);

      // The long under the key ias_StatusTime is treated as a tick count and converted to a Date
      // exactly as in getExpiration, with 0 giving null; every other long property is returned as
      // a Long.
      if (key.equals("ias_StatusTime")) {
        long msecs = longval;

        if (msecs == 0) {
          return null;
        } else {
          if (msecs < 116444736000000000L) { // equivalent of Jan 1, 1970 in 100ns ticks since Jan 1, 1601
            managerBase.throwLocalizedException(1024 /* MSG_TIME_BEFORE_EPOCH */);
          }
          msecs = (msecs - 116444736000000000L) / 10000L;

          Calendar cal = Calendar.getInstance();

          msecs = msecs - (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));

          return new Date(msecs);
        }
      } else {
        return new Long(longval);
      }
    }
    case 5:
      return new Float(getFloatProperty(key));
    case 6:
      return new Double(getDoubleProperty(key));
    }

    return null;
  }

  /**
   * Uses the same one-name lookahead as the manager's enumerations; browseHandle becomes 0 once
   * the cursor is closed, which finalize checks to avoid closing it twice.
   */
  public Enumeration getPropertyNames() throws QAException {
    return new Enumeration() {
      long browseHandle = beginEnumPropertyNames();
      String prop = nextPropertyName(browseHandle);

      {
        if (prop == null) {
          endEnumPropertyNames(browseHandle);
          browseHandle = 0;
        }
      }

      public boolean hasMoreElements() {
        return prop != null;
      }

      public Object nextElement() {
        try {
          String oldProp = prop;
          prop = nextPropertyName(browseHandle);

          if (prop == null) {
            endEnumPropertyNames(browseHandle);
            browseHandle = 0;
          }

          return oldProp;
        } catch (QAException e) {
          throw new IllegalStateException(e.getMessage());
        }
      }

      protected void finalize() throws Throwable {
        try {
          if (browseHandle != 0) {
            endEnumPropertyNames(browseHandle);
            browseHandle = 0;
          }
        } finally {
          super.finalize();
        }
      }
    };
  }

  public native short getPropertyType(String key) throws QAException;

  public native boolean getRedelivered() throws QAException;

  public native String getReplyToAddress() throws QAException;

  public native short getShortProperty(String key) throws QAException;

  /**
   * Reads the value in pieces of at most 0x100 (256) characters from the current offset, appending
   * each until an empty piece marks the end; a null piece makes the whole result null. If the
   * native side returns 256, 256 and 88 characters and then an empty string, the offset goes 0,
   * 256, 512, 600 and a 600-character string is returned.
   */
  public String getStringProperty(String key) throws QAException {
    StringBuffer result = new StringBuffer();

    int currentOffset = 0;

    for (;;) {
      String part = nativeGetStringProperty(key, currentOffset, 0x100);

      if (part == null) {
        return null;
      }

      if (part.length() == 0) {
        return result.toString();
      }

      currentOffset += part.length();

      result.append(part);
    }
  }

  public native String nativeGetStringProperty(String key, int offset, int numchars) throws QAException;

  /**
   * No zero check here: 0 lies below the epoch and goes to throwLocalizedException, and the result
   * is plain UTC milliseconds with no time-zone adjustment.
   */
  public Date getTimestamp() throws QAException {
    long utc = nativeGetTimestamp();

    if (utc < 116444736000000000L) { // equivalent of Jan 1, 1970 in 100ns ticks since Jan 1, 1601
      managerBase.throwLocalizedException(1024 /* MSG_TIME_BEFORE_EPOCH */);
    }
    utc = (utc - 116444736000000000L) / 10000L;

    return new Date(utc);
  }

  public native long nativeGetTimestamp() throws QAException;

  public native boolean propertyExists(String key) throws QAException;

  public native void setAddress(String _address) throws QAException;

  public native void setBooleanProperty(String name, boolean value) throws QAException;

  public native void setByteProperty(String name, byte value) throws QAException;

  public native void setDoubleProperty(String name, double value) throws QAException;

  public native void setFloatProperty(String name, float value) throws QAException;

  public native void setInReplyToID(String _inReplyToID) throws QAException;

  public native void setIntProperty(String name, int value) throws QAException;

  public native void setLongProperty(String name, long value) throws QAException;

  public native void setPriority(int _priority) throws QAException;

  /**
   * A null value is rejected with IllegalArgumentException; a Character is stored as a
   * one-character string, and any type not listed is stored through toString().
   */
  public void setProperty(String key, Object value) throws QAException {
    if (value == null) {
      throw new IllegalArgumentException();
    } else if (value instanceof Boolean) {
      setBooleanProperty(key, ((Boolean) value).booleanValue());
    } else if (value instanceof Byte) {
      setByteProperty(key, ((Byte) value).byteValue());
    } else if (value instanceof Character) {
      setStringProperty(key, new String(new char[] { ((Character) value).charValue() }));
    } else if (value instanceof Double) {
      setDoubleProperty(key, ((Double) value).doubleValue());
    } else if (value instanceof Short) {
      setShortProperty(key, ((Short) value).shortValue());
    } else if (value instanceof Integer) {
      setIntProperty(key, ((Integer) value).intValue());
    } else if (value instanceof Long) {
      setLongProperty(key, ((Long) value).longValue());
    } else if (value instanceof Float) {
      setFloatProperty(key, ((Float) value).floatValue());
    } else if (value instanceof String) {
      setStringProperty(key, (String) value);
    }

    // any other type is stored as its string representation
    else {
      setStringProperty(key, value.toString());
    }
  }

  public native void setReplyToAddress(String _replyToAddress) throws QAException;

  public native void setShortProperty(String name, short value) throws QAException;

  public native void setStringProperty(String name, String value) throws QAException;

  private static native void initIDs();
}
