package welredex.ml.notifier;

/**
 * A request read by a notifier, with its delivery and confirmation state. Gateways ask it for the
 * address of their medium and the data to send.
 */
public class Notification {

   protected Notification() {}

   public Notification(final Notifier notifier,
                       final int notificationId,
                       final Gateway gateway,
                       final String subject,
                       final String content,
                       final String address,
                       final long resendMillis,
                       final long timeToLiveMillis,
                       final long createdMillis) {
      _notifier = notifier;
      _id = notificationId;
      _gateway = gateway;
      _subject = subject;
      _content = content;
      _address = address;
      _resendMillis = resendMillis;
      _timeToLiveMillis = timeToLiveMillis;
      _createdMillis = createdMillis;
      _isTrackingDelivery = gateway.isConfirmDelivery();
      _isTrackingAction = gateway.isConfirmAction();
   }

   public void send() {
      ++_sendId;
      _lastSendMillis = System.currentTimeMillis();
      _gateway.send(this);
   }

   /**
    * Called by the gateway that tried the send. A failure of the notification's own gateway goes to
    * the error handler. Of a device tracker's parts, the tracker goes on after the sync gateway by
    * itself; a failed UDP send takes the fallback that a missing confirmation takes (mail).
    */
   public void afterSend(final boolean ok, final Gateway gateway) {
      _lastSendFailed = !ok;
      if (ok) {
         _ackDueMillis = _lastSendMillis + Math.min(_ackTimeout, gateway.getAckTimeout());
         _notifier.printInfoLn(3, gateway.getPrintLabel() + ": sent " + _id + " to " + _address);
      }
      else if (gateway == _gateway) {
         _notifier.internalAction(_notifier.callErrHandler(this, _sendId), this);
      }
      else if (gateway instanceof UdpGateway) {
         fallBackSend();
      }
   }

   /**
    * Sent once, or until the time to live is over; a confirmed request is done.
    */
   public boolean isAlive(final long now) {
      return _state != 1 && (_sendId == 0 || now < _createdMillis + _timeToLiveMillis);
   }

   public long timeToSendFromNow(final long now) {
      return _sendId == 0 ? 0 : _lastSendMillis + _resendMillis - now;
   }

   public boolean requireConfirmation() {
      return _isTrackingDelivery || _isTrackingAction;
   }

   public boolean isWaitingForAck() {
      return _state == 0 && _ackTimeout > 0 && _ackDueMillis > 0;
   }

   public long ackTimeoutFromNow(final long now) {
      return _ackDueMillis - now;
   }

   /**
    * Runs the confirmation handler on a confirmation that the device sent since the last poll.
    */
   public void handleAckIfAny() {
      final Ack ack = _ack;
      if (ack == null) {
         return;
      }
      _ack = null;
      _state = 1;
      _notifier.internalAction(_notifier.callAckHandler(this, ack, _sendId), this);
   }

   /**
    * A single gateway has no other path: stop waiting for the confirmation.
    */
   public void fallBackSend() {
      _ackTimeout = 0L;
   }

   /**
    * The ids a device sends back in its confirmation: notifier id, request id, send id.
    */
   public String getAttributes(final int protocol) throws Exception {
      return _notifier.getId() + " " + _id + " " + _sendId + " " + protocol + "\n";
   }

   public String getSendData(final int protocol) throws Exception {
      return getAttributes(protocol) + _subject + "\n" + _content;
   }

   public String getUDPAddress() {
      return _address;
   }

   public String getEmailAddress() {
      return _address;
   }

   public String toString() {
      return _gateway.getName() + ": " + _subject + ", " + _content + ", " + _address;
   }

   public Notifier _notifier;
   public int _id;
   public Gateway _gateway;
   public String _subject;
   public String _content;
   public String _address;
   public String _device;
   public long _resendMillis;
   public long _timeToLiveMillis;
   public long _createdMillis;
   public long _lastSendMillis;
   public int _sendId;
   /**
    * 0 pending, 1 confirmed (or sent on a path without confirmation), 2 deleted.
    */
   public int _state;
   public boolean _lastSendFailed;
   public boolean _inQueryResult = true;  // read from the request cursor on creation
   public boolean _isTrackingDelivery;
   public boolean _isTrackingAction;
   /**
    * No limit of its own: the timeout of the gateway that sent applies; 0 stops waiting.
    */
   public long _ackTimeout = Long.MAX_VALUE;
   public long _ackDueMillis;
   public volatile Ack _ack;
} // end of Notification
