package welredex.message.rules;

import java.util.Set;
import java.util.TimerTask;

public interface Scheduler {

    // Schedule the given task on the given schedule.
    // == Parameters ==

    // task -- task to schedule.
    // schedule is the schedule with which to schedule the task.

    void schedule(TimerTask task,
                  ScheduleNode schedule,
                  Set filesBeforeThreshold);

    // Abort any unexecuted tasks of this scheduler.
    void cancel();

} // End of Scheduler.
