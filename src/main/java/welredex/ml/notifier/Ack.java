package welredex.ml.notifier;

/**
 * A confirmation received from a device for a notification.
 */
public final class Ack {

   public Ack(final int code, final String device, final String respondent,
              final String actionReturn, final String action) {
      _code = code;
      _device = device;
      _respondent = respondent;
      _actionReturn = actionReturn;
      _action = action;
   }

   public final int _code;
   public final String _device;
   public final String _respondent;
   public final String _actionReturn;
   public final String _action;
} // end of Ack
