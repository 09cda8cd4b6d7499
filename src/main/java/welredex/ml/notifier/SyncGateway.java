package welredex.ml.notifier;

/**
 * Delivers a notification in the sync stream: as the reply to the NotifyMe command of the listener
 * of the recipient's device (ListenerContext.send through the host's replyNotify).
 */
public final class SyncGateway extends Gateway {

   public void init() throws Exception {
      loadCommonProperties(getProperties());
   }

   public void fini() {
   }

   public String getMedium() {
      return "SyncGateway";
   }

   public synchronized void send(final Notification notification) {
      final ListenerContextManager contexts = getManager().getListenerContextManager();
      final String device = contexts.getDeviceName(notification._address);
      final ListenerContext context = device == null ? null : contexts.getListenerContext(device);
      boolean ok = false;
      try {
         ok = context != null && context.send(notification);
      }
      catch (final Exception ex) {
         printErrLn(ex.toString());
      }
      notification.afterSend(ok, this);
   }
} // end of SyncGateway
