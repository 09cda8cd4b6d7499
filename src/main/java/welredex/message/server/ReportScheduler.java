package welredex.message.server;

import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.repository.MessageEnvironment;
import welredex.message.rules.Parser;
import welredex.message.rules.ScheduleNode;
import welredex.message.rules.ScheduleParser;
import welredex.message.rules.SchedulerTimer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.TimerTask;

public class ReportScheduler
  implements ServerConfigProperties, MessageResources.Keys
{
  private HashMap connTasks;
  private HashMap msgTasks;
  private HashMap cancelTasks;
  protected ReportHandler reportHandler;
  private ScheduleParser schedParser;
  private Logger logger;

  /**

   * Creates ReportScheduler object.

   * @param defaultHandler - handler that receives the scheduled report events
   * @param env            - properties for parser
   */
  public ReportScheduler(ReportHandler defaultHandler, MessageEnvironment env)
  {
    Properties props = env.getProperties();
    String dateFormat = props.getProperty("welredex.qa.server.scheduleDateFormat", "yyyy-MM-dd");
    String timeFormat = props.getProperty("welredex.qa.server.scheduleTimeFormat", "HH:mm:ss");

    schedParser = new ScheduleParser(dateFormat, timeFormat);

    reportHandler = defaultHandler;
    logger = env.getLogger();
  }

  /**

   * Registered RequestInfo will be ran accordingly to its schedules. Note, that the
   * scheduled action will run as many times as it is declared in the client's request:
   *
   * <p><ClientStatusRequest>
   * <request>
   * <replyAddr>MyClient.my-tag</replyAddr>
   * <client>*</client>
   * </request>
   * <schedule><between><starttime>12:00</starttime><endtime>14:00</endtime>
   * <everyminute>12</everyminute></between></schedule>
   * </ClientStatusRequest>
   *
   * <p>The request above means that the ClientStatusReport report for all clients
   * will be sent 5 times: 12:00, 12:12, 12:24, 12:36, 12:48.
   *
   */

  public void registerSchedule(final RequestInfo info)
  {
    HashMap tasks;
    if (info instanceof ClientStatusRequestInfo)
    {
      if (connTasks == null)
      {
        connTasks = new HashMap();
      }
      tasks = connTasks;
    }
    else
      if (info instanceof CancelRequestInfo)
      {
        if (cancelTasks == null)
        {
          cancelTasks = new HashMap();
        }
        tasks = cancelTasks;
      }
      else
        if (info instanceof MessageRequestInfo)
        {
          if (msgTasks == null)
          {
            msgTasks = new HashMap();
          }
          tasks = msgTasks;
        }
        else
        {
          return;
        }
    info.getReplyAddr();
    final String id = info.getRequestID();

    ScheduleNode[] nodes = parseNodes(info.getSchedules());

    if (nodes == null)
    {
      return;
    }

    TimerTask t = new TimerTask()
    {
      public void run()
      {
        onScheduledReport(info);
      }
    };

    // a new registration replaces any earlier timer for the same request
    SchedulerTimer oldTimer = (SchedulerTimer)tasks.get(id);
    if (oldTimer != null)
    {
      oldTimer.cancel();
    }
    SchedulerTimer timer = new SchedulerTimer();
    tasks.put(id, timer);

    HashSet contextObjects = new HashSet();

    for (int i = 0; i < nodes.length; i++)
    {
      if (nodes[i] != null)
      {
        timer.schedule(t, nodes[i], contextObjects);
      }
    }
  }

  /**

   * This method will be run as scheduled task with relevant request info.

   * @param info - request info registered as scheduled request
   */
  private void onScheduledReport(RequestInfo info)
  {
    info.onReportEvent(reportHandler, SCHEDULE_REPORT_MSG.toString(), null);
  }

  private ScheduleNode[] parseNodes(String[] schedules)
  {
    if (schedules == null)
    {
      return null;
    }
    ScheduleNode[] result = new ScheduleNode[schedules.length];

    for (int i = 0; i < result.length; i++)
    {
      try
      {
        result[i] = schedParser.parseSchedule(schedules[i]);
      }
      catch (Parser.ParserException ex)
      {
        logger.error(ex);
        return null;
      }
    }
    return result;
  }
}
