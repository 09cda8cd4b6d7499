/*
 * Acts as a compound gateway that delegates delivery to up to three other gateways named in its
 * properties: a sync gateway, a UDP gateway and an SMTP gateway. init checks the property names,
 * resolves each named gateway through the manager and stores it. send then tries the routes in the
 * order sync, UDP, SMTP, and reports a failed afterSend when none applies. createNotification
 * builds the DTNotification objects that send casts back, so send expects notifications made by
 * this gateway. send is synchronized, so deliveries through one tracker run one at a time.
 */
package welredex.ml.notifier;

import welredex.ml.jdbcodbc.IResource;

import java.util.Enumeration;
import java.util.Properties;

public final class DeviceTracker extends Gateway {

   // Override methods
   public boolean isCompoundGateway() {
      return true;
   }

   protected String getDefaultConfirmDelivery() {
      return "yes";
   }

   protected String getDefaultConfirmAction() {
      return "no";
   }

   protected String getDefaultAckTimeout() throws Exception {
      // This gateway has no default ack timeout, and any call throws.
      throw new Exception("Shouldn't reach here");
   }

   // check the validity of properties
   public void verifyAllPropertyNames() throws Exception {
      final Enumeration propertyNames = getProperties().propertyNames();
      while (propertyNames.hasMoreElements()) {
         final String propertyName = (String) propertyNames.nextElement();
         // Only the three gateway tags are accepted here. Any other name must pass the common
         // check, or init stops with DT_INVALID_TAG.
         if (propertyName.equals(SYNC_GATEWAY_TAG) ||
            propertyName.equals(UDP_GATEWAY_TAG) ||
            propertyName.equals(SMTP_GATEWAY_TAG)) {
            // valid
         }
         else if (verifyCommonPropertyName(propertyName)) {
            // valid
         }
         else {
            throw new Exception(IResource.getString("DT_INVALID_TAG", propertyName));
         }
      }
   }

   public void init() throws Exception {
      // Check the validity of property names
      verifyAllPropertyNames();

      // Find the underlying gateways
      final Properties prop = getProperties();
      // Each tag is optional. A missing tag leaves its gateway null, and send then skips that
      // route.
      final String syncGatewayName = prop.getProperty(SYNC_GATEWAY_TAG);
      final String udpGatewayName = prop.getProperty(UDP_GATEWAY_TAG);
      final String smtpGatewayName = prop.getProperty(SMTP_GATEWAY_TAG);

      // sync gateway
      if (syncGatewayName != null) {
         // The cast means a gateway of another type under this name throws ClassCastException
         // rather than the DT_NO_SYNC_GATEWAY error.
         _syncGateway = (SyncGateway) getManager().getGateway(syncGatewayName);
         if (_syncGateway == null) {
            throw new Exception(IResource.getString("DT_NO_SYNC_GATEWAY", getName(), syncGatewayName));
         }
      }
      // udp gateway
      if (udpGatewayName != null) {
         _udpGateway = (UdpGateway) getManager().getGateway(udpGatewayName);
         if (_udpGateway == null) {
            throw new Exception(IResource.getString("DT_NO_UDP_GATEWAY", getName(), udpGatewayName));
         }
      }
      // _smtpGateway
      if (smtpGatewayName != null) {
         _smtpGateway = (SmtpGateway) getManager().getGateway(smtpGatewayName);
         if (_smtpGateway == null) {
            throw new Exception(IResource.getString("DT_NO_SMTP_GATEWAY", getName(), smtpGatewayName));
         }
      }

      // Print out the information
      printInfoLn(1,
         SYNC_GATEWAY_TAG + ": " +
         syncGatewayName);
      printInfoLn(1,
         UDP_GATEWAY_TAG + ": " +
         udpGatewayName);
      printInfoLn(1,
         SMTP_GATEWAY_TAG + ": " +
         smtpGatewayName);

      // Common properties load only after all named gateways have resolved, so a bad name aborts
      // init first.
      loadCommonProperties(prop);
   }

   public void fini() {
   }

   public String getMedium() {
      return "DeviceTracker";
   }

   /**
    * Tries the sync gateway first. If that fails, the tracked addresses are
    * filled in and UDP is tried, then SMTP. If no delivery path is left, an
    * error is reported.
    */
   public final synchronized void send(final Notification notification) {
      final DTNotification dtNotification = (DTNotification) notification;

      // Reset so the check after the sync attempt sees only this attempt's outcome.
      dtNotification._lastSendFailed = false;
      // first try the sync gateway
      if (_syncGateway != null) {
         _syncGateway.send(dtNotification);
         // The sync gateway reports failure through _lastSendFailed rather than a return value.
         if (!dtNotification._lastSendFailed) {
            return;
         }
      }

      // in that case try UDP
      try {
         // A failure here is only printed. Delivery continues with whatever addresses the
         // notification already holds.
         dtNotification._notifier.getScheduler().fillTrackedAddresses(dtNotification);
      }
      catch (final Exception ex) {
         ex.printStackTrace();
      }
      // see if you got the UDP address this time
      if (_udpGateway != null && dtNotification._udpAddress != null) {
         _udpGateway.send(dtNotification);
         // After a UDP send, SMTP is not tried here, whatever the UDP outcome.
         return;
      }

      // in that case, send on smtp
      dtNotification._state = 1;

      if (_smtpGateway != null && dtNotification._emailAddress != null) {
         _smtpGateway.send(dtNotification);
         return;
      }

      // in that case give up with an error.
      printErrLn(dtNotification._notifier.getPrintLabel(),
         IResource.getString("DT_NO_DELIVERY_PATH", dtNotification._address));
      // Reports the failed delivery to the notification, naming this gateway.
      dtNotification.afterSend(false, this);
   }

   public Notification createNotification(final Notifier notifier,
                                          final int notificationId,
                                          final String userName,
                                          final String deviceId,
                                          final String address,
                                          final long ackTimeout,
                                          final long wakeupPeriod,
                                          final long timeToLive) {
      return new DTNotification(notifier, notificationId, this,
                                userName, deviceId, address,
                                ackTimeout, wakeupPeriod, timeToLive);
   }

   /**
    * Property names that init reads and verifyAllPropertyNames accepts.
    */
   public static final String SYNC_GATEWAY_TAG = "sync_gateway";
   public static final String UDP_GATEWAY_TAG = "udp_gateway";
   public static final String SMTP_GATEWAY_TAG = "smtp_gateway";

   /**
    * These stay null when the matching tag is absent.
    */
   private SyncGateway _syncGateway;
   private UdpGateway _udpGateway;
   private SmtpGateway _smtpGateway;
} // end of DeviceTracker
