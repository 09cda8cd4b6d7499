/*
 * Base for delivery gateways: it reads the confirmation settings shared by every gateway from its
 * properties and builds the notifications it will deliver. Subclasses supply the medium and the
 * sending, and may override the defaults used when a setting is absent. loadCommonProperties has
 * to run before the confirmation getters return configured values.
 */
package welredex.ml.notifier;

import java.util.Properties;

/**
 * A named way to deliver notifications, built by the Manager from the notifier settings file.
 */
public abstract class Gateway extends ManagedObject {

   public boolean isCompoundGateway() {
      return false;
   }

   protected String getDefaultConfirmDelivery() {
      return "no";
   }

   protected String getDefaultConfirmAction() {
      return "no";
   }

   /**
    * Ten minutes in seconds; it is parsed by Manager.parseTimeToSecond, so an override may also
    * return a value with a unit.
    */
   protected String getDefaultAckTimeout() throws Exception {
      return "600";
   }

   /**
    * The match is case-sensitive; it lets a caller tell shared keys from gateway-specific ones.
    */
   public boolean verifyCommonPropertyName(final String propertyName) {
      return propertyName.equals(CONFIRM_DELIVERY_TAG) ||
         propertyName.equals(CONFIRM_ACTION_TAG) ||
         propertyName.equals(CONFIRM_TIMEOUT_TAG) ||
         propertyName.equals(DESCRIPTION_TAG);
   }

   /**
    * A compound gateway has no confirmation timeout of its own: its parts' timeouts apply.
    */
   public void loadCommonProperties(final Properties prop) throws Exception {
      // A value recognised as neither yes nor no makes yesNoOrThrow throw, which stops the
      // loading.
      _confirmDelivery = Manager.yesNoOrThrow(getName(), CONFIRM_DELIVERY_TAG,
         prop.getProperty(CONFIRM_DELIVERY_TAG, getDefaultConfirmDelivery()));
      _confirmAction = Manager.yesNoOrThrow(getName(), CONFIRM_ACTION_TAG,
         prop.getProperty(CONFIRM_ACTION_TAG, getDefaultConfirmAction()));
      final String timeout = prop.getProperty(CONFIRM_TIMEOUT_TAG);
      // A compound gateway without an explicit timeout keeps Long.MAX_VALUE; any other gateway
      // uses the given or the default value.
      if (timeout != null || !isCompoundGateway()) {
         // Converted to milliseconds: a value of 10m gives 600 seconds and so 600000 ms.
         _ackTimeout = 1000 * Manager.parseTimeToSecond(timeout != null ? timeout : getDefaultAckTimeout());
      }
      printInfoLn(1, CONFIRM_DELIVERY_TAG + ": " + _confirmDelivery);
   }

   public boolean isConfirmDelivery() {
      return _confirmDelivery;
   }

   public boolean isConfirmAction() {
      return _confirmAction;
   }

   public long getAckTimeout() {
      return _ackTimeout;
   }

   public String getPrintLabel() {
      return getMedium() + "(" + getName() + ")";
   }

   public abstract String getMedium() ;

   public abstract void send(final Notification notification) ;

   public Notification createNotification(final Notifier notifier,
                                          final int notificationId,
                                          final String subject,
                                          final String content,
                                          final String address,
                                          final long resendMillis,
                                          final long timeToLiveMillis,
                                          final long createdMillis) {
      // The notification keeps this gateway, so it is delivered through the gateway that created
      // it.
      return new Notification(notifier, notificationId, this,
                              subject, content, address,
                              resendMillis, timeToLiveMillis, createdMillis);
   }

   public static final String CONFIRM_DELIVERY_TAG = "confirm_delivery";
   public static final String CONFIRM_ACTION_TAG = "confirm_action";
   public static final String CONFIRM_TIMEOUT_TAG = "confirm_timeout";
   public static final String DESCRIPTION_TAG = "description";

   private boolean _confirmDelivery;
   private boolean _confirmAction;
   private long _ackTimeout = Long.MAX_VALUE;
} // end of Gateway
