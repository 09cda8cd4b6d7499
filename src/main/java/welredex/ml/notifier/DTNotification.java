/*
 * Models a notification that the device tracker gateway delivers, holding the UDP and email
 * addresses tracked for the device. fallBackSend zeroes the ack timeout and returns early when the
 * state is 1 or no email address is known. Otherwise it deactivates any UDP address with the
 * scheduler, clears it and sends again.
 */
package welredex.ml.notifier;

import welredex.ml.jdbcodbc.IResource;

public class DTNotification extends Notification {

   /**
    * DeviceTracker.send reads these two addresses after asking the scheduler to fill tracked
    * addresses. Null means there is no address on that medium.
    */
   public String _udpAddress;
   public String _emailAddress;
   public int _protocol;

   // NOT used
   private DTNotification() {}

   public DTNotification (final Notifier notifier,
                          final int notificationId,
                          final Gateway gateway,
                          final String userName,
                          final String deviceId,
                          final String address,
                          final long ackTimeout,
                          final long wakeupPeriod,
                          final long timeToLive) {
      super(notifier, notificationId, gateway,
      		userName, deviceId, address,
      		ackTimeout, wakeupPeriod, timeToLive);
   }

   /**
    * Compares against _device, the same value getTCPAddress returns. A null ipAddress gives false.
    */
   public boolean isValidRespondingDevice(final String ipAddress) {
      return _device.equals(ipAddress);
   }

   public void fallBackSend() {
      // Zeroed before the early returns, so it takes effect even when no resend happens.
      _ackTimeout = 0L;                    // try only once.

      // If it's already acknowledged, don't bother fallback send
      if (_state == 1) {
         return;
      }

      // Can only fallback from UDP to SMTP
      if(_emailAddress == null){
         return;
      }

      // Need to deactivate the UDP address
      if (_udpAddress != null) {
         _notifier.printInfoLn(10,
            IResource.getString("NOTIFIER_DEACTIVATE_UDP_ADDRESS",
               _address, _udpAddress));

         _notifier.getScheduler().deactivateAddress
           (_device, "_UDP_", _udpAddress);
         // Cleared only after the scheduler deactivates the address, so the two stay in step.
         _udpAddress = null;
      }

      send();
   }

   public String getUDPAddress() {
      return _udpAddress;
   }

   public String getEmailAddress() {
      return _emailAddress;
   }

   public String getTCPAddress() {
      return _device;
   }

   public String getAttributes() throws Exception {
      // Uses the protocol stored on this notification.
      return getAttributes(_protocol);
   }
}
