package welredex.message.server;

public interface ReportHandler {


  /**

  Called back when an internal action needs to communicate an event.

  @param helper - helper instance through which to send message

  @param message - optional high-level message

  @param detail - optional detailed message

  */

  public void onReportEvent(ReportHelper helper, String message, String detail);
}
