/*
 * Serves one listener client bound to a native handle. It parses binary commands from a device and
 * answers its notify requests. handleInOrderCommand reads a one-byte function code, then
 * little-endian fields through the shared _command/_pos cursor. It turns them into device, medium
 * and recipient upserts on the ListenerContextManager, confirmations to Manager, or caching of the
 * NotifyMe command handle. send later uses that cached handle and the charset from the engage
 * command to return notification data through the server context. The native side is closed at
 * most once, guarded by _nativeSideIsClosed.
 */
package welredex.ml.notifier;

import welredex.ml.script.UserListener;

/**
 * A client context
 */


public class ListenerContext implements UserListener {

   /**
    * The manager and the debug flag are taken from the default Manager instance. Verbosity above 2
    * turns on logging.
    */
   public ListenerContext(long nativeHandle, String mluser) {
      _nativeHandle = nativeHandle;
      // The constructor body runs after the field initializer, so the native side starts marked
      // open.
      _nativeSideIsClosed = false;
      _mluser = mluser;
      _manager = Manager.getDefaultInstance().getListenerContextManager();
      _logPrefix  = "ListenerContext(" + _mluser + "): ";
      
      if (Manager.getDefaultInstance().getVerbosity() > 2) _debug = true;

      log("Creation: " + toString());
   }
   
   // For debugging
   public void log(String msg) {
      if (_debug) System.out.println(_logPrefix + msg);
   }

   // Helper methods
   private int readUint8() {
      // Masking turns the signed byte into 0..255, so byte -1 reads as 255.
      return 0xFF & (int) _command[_pos++];
   }

   /**
    * Reads little-endian: bytes {0x34, 0x12} give 0x1234 = 4660.
    */
   private int readUint16() {
      int tmp = 0xFF & (int) _command[_pos+1];
      tmp <<= 8; 
      tmp |= (0xFF & (int) _command[_pos]);
      _pos += 2;
      return tmp;
   }

   /**
    * Reads little-endian: bytes {1, 0, 0, 0} give 1. A last byte of 0x80 or more shifts into the
    * sign bit and yields a negative int.
    */
   private int readInt32() {
      int tmp = 0xFF & (int) _command[_pos+3];
      tmp <<= 8;
      tmp |= (0xFF & (int) _command[_pos + 2]);
      tmp <<= 8; 
      tmp |= (0xFF & (int) _command[_pos + 1]);
      tmp <<= 8; 
      tmp |= (0xFF & (int) _command[_pos]);
      _pos += 4;
      return tmp;
   }

   /**
    * The charset name is ASCII with an 8-bit length. Every later string read, and send, decodes or
    * encodes with it, so it must be read before them.
    */
   private void readCharset() throws Exception {
      int len = readUint8();
      _charset = new String(_command, _pos, len, "US-ASCII");
      log("Charset len = " + len);
      log("Charset = '" + _charset + "'");
      _pos += len;
   }

   // Encoded in the charset sent by the device. Length is 8-bit.
   private String readVerySmallString() throws Exception {
      // With _charset still null, this String constructor throws NullPointerException, which
      // handleInOrderCommand turns into false.
      int len = readUint8();
      String s = new String(_command, _pos, len, _charset);
      log("VerySmallString len = " + len);
      log("VerySmallString = '" + s + "'");
      _pos += len;
      return s;
   }

   // Encoded in the charset sent by the device. Length is 16-bit.
   private String readSmallString() throws Exception {
      int len = readUint16();
      String s = new String(_command, _pos, len, _charset);
      _pos += len;
      return s;
   }

   // -------------------------------------------------------------------------

   /**
    * Handle the in-order commands.
    */
   public boolean handleInOrderCommand(int commandHandle,
                                       byte[] command) {
      try {
         _command = command;
         // The cursor restarts for each command, and all read helpers advance it.
         _pos = 0;
         switch(readUint8()) {
            
         case 1: // Device Engages
         {
            // Cache the device name
            log("Engage device");
            // Engage layout, in order: charset, device name, IP address, 16-bit control port and a
            // 16-bit-length description.
            readCharset();
            _deviceName = readVerySmallString();
            String ipAddr  = readVerySmallString();
            int ctrlPort = readUint16();
            String description = readSmallString();

            log("upsertDevice(" + _deviceName + ", " + ipAddr + ", " + ctrlPort + ", " + description + ")");

            // Create or update the device in the config db.
            _manager.upsertDevice(_deviceName, ipAddr , ctrlPort, description, false, "tracking");

            // A context that held this device name before is closed and loses its name, so its own
            // closeJavaSide cannot remove this newer mapping.
            ListenerContext oldvalue = _manager.put(_deviceName, this);
            log("Map address: '" + _deviceName + "' -> '" + toString());
            if (oldvalue != null && oldvalue != this) {
               oldvalue.closeNativeSide();
               oldvalue._deviceName = null;
            }
            _logPrefix  = "ListenerContext(" + _mluser + "," + _deviceName + "): ";
            
            break;
         }

         case 2: // Device disengage
         {
            log("Disengage device");
            if (_deviceName != null) _manager.remove(_deviceName);
            break;
         }

         case 3: // Medium add/update
         {
            log("Upsert medium");
            String mediaName  = readVerySmallString();
            String mediaAddr  = readVerySmallString();
            // Only 1 counts as active, and any other value deactivates the medium.
            int mediaActive   = readUint8();

            // Uses the device name cached by an earlier engage, which is null if this context
            // never engaged.
            _manager.upsertMedium(_deviceName, mediaName, mediaAddr, (mediaActive == 1), false, "tracking");
            break;
         }

         case 4: // User add/update
         {
            log("Upsert recipient");
            String userName  = readVerySmallString();
            int userActive   = readUint8();

            _manager.upsertRecipient(userName, _deviceName, (userActive == 1), false, "tracking");
            break;
         }

         case 5: // Confirmation
         {
            log("Confirm");
            // Confirmation layout: three 32-bit little-endian ints, then an 8-bit-length string
            // and a 16-bit-length string.
            int userDeviceId = readInt32();
            int confirm_seq  = readInt32();
            int confirm_code = readInt32();
            String invalid_user_medium = readVerySmallString();
            String invalid_address     = readSmallString();
            
            Manager.receiveInStreamConfirmation(_mluser,
               _deviceName, userDeviceId, confirm_seq, confirm_code,
               invalid_user_medium, invalid_address);
            break;
         }

         case 6: // NotifyMe
         {
            log("Notify me");
            // send needs this handle. A later NotifyMe replaces it.
            _commandHandleNotifyMe = commandHandle;
            _hasNotifyMeHandle = true;

            // Success
            break;
         }
            
         default: // unknown function code
         {
            // Unknown codes fail without the "Reply Ok" log.
            return false;
         }
         }
      }
    catch(Exception ex) {
       // Any parse error, including reading past the end of the buffer, makes the command fail.
       ex.printStackTrace();
      return false;
    }
   
      log("Reply Ok");
      return true;
   }

   public boolean handleAnyOrderCommand(int commandHandle,
                                        byte[] command) {
      // Not supported.
      return false;
   }


   /**
    * Wrap the native close method.
    */
   private void closeNativeSide() {
      // The guard makes repeated calls harmless: takeover and finalize may both reach here.
      if (!_nativeSideIsClosed) {
         close(_nativeHandle);
         _nativeSideIsClosed = true;
      }
   }

   public native boolean replyNotify(
      long userClient,
      int commandHandle, 
      byte[] command,
      int len);
   

   /**
    * Call replyNotify for this context.
    *
    * This _only_ works after the commandHandle from the NotifyMe call
    * has been cached by handleInOrderCommand().
    */
   public synchronized boolean send(Notification notification) throws Exception {
      // Encoding uses the charset from the engage command and runs before the handle check.
      byte[] command = notification.getSendData(2).getBytes(_charset);

      if (!_hasNotifyMeHandle) {
         log("!!!!! NotifyMe command handle not set !!!!!");
         return false;
      }
      
      log("replyNotify raw: '" + (new String(command)) + "'");
      log("replyNotify raw len: " + command.length);
      
      // The reply goes to the cached NotifyMe handle, with the success flag set.
      return _manager.getServerContext().replyNotify(
         _nativeHandle,
         _commandHandleNotifyMe, 
         ((true)), // true means success
         command,
         command.length);
   }


   /**
    * Cleans up the java side structures.
    */
   public void closeJavaSide() {
      // Only the device mapping is removed. The native side stays open until takeover or finalize.
      if (_deviceName != null) _manager.remove(_deviceName);
   }

   /**
    * Releases the native side of this context.
    */
   private native void close(long userClient);  
   
   protected void finalize() {
      // Closes the native side if nothing closed it earlier.
      closeNativeSide();
   }

   // -------------------------------------------------------------------------
   // member variables

   // Private member variables
   private boolean _nativeSideIsClosed = true;
   private long _nativeHandle;
   /**
    * Set together with _hasNotifyMeHandle by the NotifyMe command.
    */
   private int  _commandHandleNotifyMe;
   private boolean _hasNotifyMeHandle;
   private byte[] _command;
   private int _pos;
   private String _charset;
   /**
    * Set by engage and cleared when another context takes over the same device.
    */
   private String _deviceName;
   private String _mluser;
   private String _logPrefix;
   private boolean _debug = false;
   private ListenerContextManager _manager;
}
