package welredex.message.rules;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * An implementation of {@link Scheduler Scheduler} that uses {@link Timer
 * Timer} to perform scheduling.
 */
public class SchedulerTimer extends Timer implements Scheduler {
    /**
     * Constructs a SchedulerTimer object
     */
    public SchedulerTimer() {
        super(true);
    }

    /**
     * Schedules a {@link TimerTask TimerTask} to run at a given time.
     * 
     * @param task
     *            The task to be executed.
     * @param node
     *            The node containing the scheduling information.
     * @param tasks
     *            A Set containing the tasks that are scheduled for execution.
     *            When a <code>TimerTask</code> completes, it schedules the
     *            next occurrence (if necessary) and adds entries to the
     *            <code>tasks</code> Set accordingly, and removes itself from
     *            the <code>tasks</code> Set.
     */
    public void schedule(TimerTask task, ScheduleNode node, Set tasks) {
        scheduleTask(task, node, tasks);
    }

    /**
     * Schedules a {@link TimerTask TimerTask} to run at a given time. Dispatch
     * method for a node containing the scheduling information.
     * 
     * @param node
     *            The node containing the scheduling information.
     * @param tasks
     *            A Set containing the tasks that are scheduled for execution.
     *            When a <code>TimerTask</code> completes, it schedules the
     *            next occurrence (if necessary) and adds entries to the
     *            <code>tasks</code> Set accordingly, and removes itself from
     *            the <code>tasks</code> Set.
     */
    protected void scheduleTask(TimerTask task, ScheduleNode node, Set tasks) {
        if (node instanceof ScheduleNode.Schedules) {
            scheduleTask(task, (ScheduleNode.Schedules) node, tasks);
        } else if (node instanceof ScheduleNode.Never) {
            scheduleTask(task, (ScheduleNode.Never) node, tasks);
        } else if (node instanceof ScheduleNode.Always) {
            scheduleTask(task, (ScheduleNode.Always) node, tasks);
        } else if (node instanceof ScheduleNode.ScheduleElements) {
            scheduleTask(task, (ScheduleNode.ScheduleElements) node, tasks);
        } else {
            throw new IllegalArgumentException(node.getClass().getName());
        }
    }

    /**
     * Schedules a {@link TimerTask TimerTask} to run at a given time.
     * 
     * @param node
     *            The node containing the scheduling information.
     * @param tasks
     *            A Set containing the tasks that are scheduled for execution.
     *            When a <code>TimerTask</code> completes, it schedules the
     *            next occurrence (if necessary) and adds entries to the
     *            <code>tasks</code> Set accordingly, and removes itself from
     *            the <code>tasks</code> Set.
     */
    protected void scheduleTask(TimerTask task, ScheduleNode.Schedules node,
            Set tasks) {
        for (Iterator it = node.scheds.iterator(); it.hasNext();) {
            ScheduleNode n = (ScheduleNode) it.next();
            scheduleTask(task, n, tasks);
        }
    }

    /**
     * Schedules a {@link TimerTask TimerTask} to run at a given time.
     * 
     * @param node
     *            The node containing the scheduling information.
     * @param tasks
     *            A Set containing the tasks that are scheduled for execution.
     *            When a <code>TimerTask</code> completes, it schedules the
     *            next occurrence (if necessary) and adds entries to the
     *            <code>tasks</code> Set accordingly, and removes itself from
     *            the <code>tasks</code> Set.
     */
    protected void scheduleTask(TimerTask task, ScheduleNode.Never node,
            Set tasks) {
    }

    /**
     * Schedules a {@link TimerTask TimerTask} to run at a given time.
     * 
     * @param node
     *            The node containing the scheduling information.
     * @param tasks
     *            A Set containing the tasks that are scheduled for execution.
     *            When a <code>TimerTask</code> completes, it schedules the
     *            next occurrence (if necessary) and adds entries to the
     *            <code>tasks</code> Set accordingly, and removes itself from
     *            the <code>tasks</code> Set.
     */
    protected void scheduleTask(TimerTask task, ScheduleNode.Always node,
            Set tasks) {
        throw new IllegalArgumentException();
    }

    /**
     * Schedules a {@link TimerTask TimerTask} to run at a given time.
     * 
     * @param node
     *            The node containing the scheduling information.
     * @param tasks
     *            A Set containing the tasks that are scheduled for execution.
     *            When a <code>TimerTask</code> completes, it schedules the
     *            next occurrence (if necessary) and adds entries to the
     *            <code>tasks</code> Set accordingly, and removes itself from
     *            the <code>tasks</code> Set.
     */
    protected void scheduleTask(TimerTask task,
            ScheduleNode.ScheduleElements node, Set tasks) {
        long every = -1;
        Date startingTime = null;
        Date startingDate = null;
        Date endingTime = null;
        int[] onDaysOfWeek = null;
        int[] onDaysOfMonth = null;
        for (Iterator it = node.els.iterator(); it.hasNext();) {
            ScheduleNode.SingleSchedule n = (ScheduleNode.SingleSchedule) it
                    .next();
            if (n instanceof ScheduleNode.EveryHours) {
                every = ((ScheduleNode.Every) n).interval * 1000 * 60 * 60;
            } else if (n instanceof ScheduleNode.EveryMinutes) {
                every = ((ScheduleNode.Every) n).interval * 1000 * 60;
            } else if (n instanceof ScheduleNode.EverySeconds) {
                every = ((ScheduleNode.Every) n).interval * 1000;
            } else if (n instanceof ScheduleNode.OnDaysOfWeek) {
                onDaysOfWeek = ((ScheduleNode.On) n).dateValues;
            } else if (n instanceof ScheduleNode.OnDaysOfMonth) {
                onDaysOfMonth = ((ScheduleNode.On) n).dateValues;
            } else if (n instanceof ScheduleNode.StartingTime) {
                startingTime = ((ScheduleNode.StartingTime) n).time;
            } else if (n instanceof ScheduleNode.StartingDate) {
                startingDate = ((ScheduleNode.StartingDate) n).date;
            } else if (n instanceof ScheduleNode.Between) {
                startingTime = ((ScheduleNode.Between) n).startTime;
                endingTime = ((ScheduleNode.Between) n).endTime;
            }
        }
        Date firstTime = determineStart(startingDate, startingTime);
        Calendar startTime = null;
        if (startingTime != null) {
            startTime = new GregorianCalendar();
            startTime.setTime(startingTime);
        }
        Calendar endTime = null;
        if (endingTime != null) {
            endTime = new GregorianCalendar();
            endTime.setTime(endingTime);
        }
        if (onDaysOfMonth != null && onDaysOfMonth.length > 0) {
            for (int idx = 0; idx < onDaysOfMonth.length; ++idx) {
                Date nextTime;
                if (every != -1) {
                    nextTime = nextTimeDayOfMonth(firstTime, onDaysOfMonth[idx],
                            startTime, endTime, every);
                } else {
                    nextTime = nextTimeDayOfMonth(firstTime, onDaysOfMonth[idx],
                            startTime);
                }
                schedule(new SchedulerTimerTask(this, task,
                        onDaysOfMonth[idx], -1, startTime, endTime, every,
                        tasks), nextTime);
            }
        } else if (onDaysOfWeek != null && onDaysOfWeek.length > 0) {
            for (int idx = 0; idx < onDaysOfWeek.length; ++idx) {
                Date nextTime;
                if (every != -1) {
                    nextTime = nextTimeDayOfWeek(firstTime, onDaysOfWeek[idx],
                            startTime, endTime, every);
                } else {
                    nextTime = nextTimeDayOfWeek(firstTime, onDaysOfWeek[idx],
                            startTime);
                }
                schedule(new SchedulerTimerTask(this, task, -1,
                        onDaysOfWeek[idx], startTime, endTime, every, tasks),
                        nextTime);
            }
        } else if (every != -1) {
            Date nextTime = nextTime(firstTime, startTime, endTime, every);
            schedule(new SchedulerTimerTask(this, task, -1, -1, startTime,
                    endTime, every, tasks), nextTime);
        } else {
            // record the one-off task in the set of scheduled tasks
            final TimerTask oneOffTask = task;
            final Set oneOffTasks = tasks;
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    oneOffTask.run();
                    oneOffTasks.remove(this);
                }
            };
            tasks.add(timerTask);
            schedule(timerTask, firstTime);
        }
    }

    private Date determineStart(Date startingDate, Date startingTime) {
        if (startingDate == null) {
            if (startingTime == null) return new Date();
            Calendar todayCal = new GregorianCalendar();
            Calendar startingCal = new GregorianCalendar();
            startingCal.setTime(startingTime);
            setTimePart(todayCal, startingCal);
            long nowTime = System.currentTimeMillis();
            if (todayCal.getTimeInMillis() < nowTime) {
                todayCal.add(Calendar.DAY_OF_MONTH, 1);
            }
            return todayCal.getTime();
        } else {
            if (startingTime == null) return startingDate;
            Calendar startingTimeCal = new GregorianCalendar();
            startingTimeCal.setTime(startingTime);
            Calendar startingCal = new GregorianCalendar();
            startingCal.setTime(startingDate);
            setTimePart(startingCal, startingTimeCal);
            return startingCal.getTime();
        }
    }

    static class SchedulerTimerTask extends TimerTask {
        private Timer timer;

        private TimerTask task;

        private int dayOfMonth;

        private int dayOfWeek;

        private Calendar startTime;

        private Calendar endTime;

        private long every;

        private Set tasks;

        SchedulerTimerTask(Timer timer, TimerTask task, int dayOfMonth,
                int dayOfWeek, Calendar startTime, Calendar endTime,
                long every, Set tasks) {
            this.timer = timer;
            this.task = task;
            this.dayOfMonth = dayOfMonth;
            this.dayOfWeek = dayOfWeek;
            this.startTime = startTime;
            this.endTime = endTime;
            this.every = every;
            this.tasks = tasks;
            tasks.add(this);
        }

        public void run() {
            task.run();
            tasks.remove(this);
            Date nextTime;
            if (dayOfMonth != -1) {
                if (every != -1) {
                    nextTime = SchedulerTimer.nextTimeDayOfMonth(new Date(
                            scheduledExecutionTime()), dayOfMonth, startTime,
                            endTime, every);
                } else {
                    nextTime = SchedulerTimer.nextTimeDayOfMonth(new Date(
                            scheduledExecutionTime() + 1000), dayOfMonth, startTime);
                }
            } else if (dayOfWeek != -1) {
                if (every != -1) {
                    nextTime = SchedulerTimer.nextTimeDayOfWeek(new Date(
                            scheduledExecutionTime()), dayOfWeek, startTime,
                            endTime, every);
                } else {
                    nextTime = SchedulerTimer.nextTimeDayOfWeek(new Date(
                            scheduledExecutionTime() + 1000), dayOfWeek, startTime);
                }
            } else {
                nextTime = SchedulerTimer.nextTime(new Date(
                        scheduledExecutionTime()), startTime, endTime, every);
            }
            if (nextTime == null) return;
            timer.schedule(new SchedulerTimerTask(timer, task, dayOfMonth,
                    dayOfWeek, startTime, endTime, every, tasks), nextTime);
        }
    }

    private static Date nextTime(Date time, Calendar startTime,
            Calendar endTime, long every) {
        if (every == -1) throw new IllegalArgumentException();
        if (endTime == null) {
            return new Date(time.getTime() + every);
        }
        Calendar nowCal = new GregorianCalendar();
        nowCal.setTime(time);
        Calendar theEndCal = (Calendar) nowCal.clone();
        setTimePart(theEndCal, endTime);
        if (time.getTime() + every <= theEndCal.getTimeInMillis()) {
            return new Date(time.getTime() + every);
        } else {
            if (startTime == null) return null;
            Calendar nextDayCal = (Calendar) nowCal.clone();
            setTimePart(nextDayCal, startTime);
            nextDayCal.add(Calendar.DAY_OF_MONTH, 1);
            return nextDayCal.getTime();
        }
    }

    private static Date nextTimeDayOfMonth(Date time, int dayOfMonth,
            Calendar startTime) {
        if (dayOfMonth == -1) throw new IllegalArgumentException();
        Calendar nowCal = new GregorianCalendar();
        nowCal.setTime(time);
        int day = dayOfMonth;
        if (day == 0) day = nowCal.getActualMaximum(Calendar.DAY_OF_MONTH); // last
        // day
        // of
        // month
        int dayOfTime = nowCal.get(Calendar.DAY_OF_MONTH);
        Calendar midnightCal = (Calendar) nowCal.clone();
        if (startTime == null) {
            zeroTimePart(midnightCal);
        } else {
            setTimePart(midnightCal, startTime);
        }
        if (dayOfTime == day && time.getTime() <= midnightCal.getTimeInMillis()) return new Date(
                time.getTime() + 1000);
        if (dayOfTime < day) {
            midnightCal.set(Calendar.DAY_OF_MONTH, day);
            return midnightCal.getTime();
        } else {
            midnightCal.add(Calendar.MONTH, 1);
            if (dayOfMonth == 0) day = midnightCal
                    .getActualMaximum(Calendar.DAY_OF_MONTH); // last day of
            // month
            midnightCal.set(Calendar.DAY_OF_MONTH, day);
            return midnightCal.getTime();
        }
    }

    private static Date nextTimeDayOfMonth(Date time, int dayOfMonth,
            Calendar startTime, Calendar endTime, long every) {
        if (every == -1) throw new IllegalArgumentException();
        if (dayOfMonth == -1) throw new IllegalArgumentException();
        Calendar nowCal = new GregorianCalendar();
        nowCal.setTime(time);
        int day = dayOfMonth;
        if (day == 0) day = nowCal.getActualMaximum(Calendar.DAY_OF_MONTH); // last
        // day
        // of
        // month
        int dayOfTime = nowCal.get(Calendar.DAY_OF_MONTH);
        Calendar endCal = null;
        if (endTime != null) {
            endCal = (Calendar) nowCal.clone();
            setTimePart(endCal, endTime);
        } else {
            endCal = (Calendar) nowCal.clone();
            endCal.add(Calendar.DAY_OF_MONTH, 1);
            zeroTimePart(endCal);
        }
        Calendar midnightCal = (Calendar) nowCal.clone();
        if (startTime == null) {
            zeroTimePart(midnightCal);
        } else {
            setTimePart(midnightCal, startTime);
        }
        if (dayOfTime == day && time.getTime() + every <= endCal.getTimeInMillis()) return new Date(
                time.getTime() + every);
        if (dayOfTime < day) {
            midnightCal.set(Calendar.DAY_OF_MONTH, day);
            return midnightCal.getTime();
        } else {
            midnightCal.add(Calendar.MONTH, 1);
            if (dayOfMonth == 0) day = midnightCal
                    .getActualMaximum(Calendar.DAY_OF_MONTH); // last day of
            // month
            midnightCal.set(Calendar.DAY_OF_MONTH, day);
            return midnightCal.getTime();
        }
    }

    private static Date nextTimeDayOfWeek(Date time, int dayOfWeek,
            Calendar startTime) {
        if (dayOfWeek == -1) throw new IllegalArgumentException();
        Calendar nowCal = new GregorianCalendar();
        nowCal.setTime(time);
        int dayOfTime = nowCal.get(Calendar.DAY_OF_WEEK);
        Calendar midnightCal = (Calendar) nowCal.clone();
        if (startTime == null) {
            zeroTimePart(midnightCal);
        } else {
            setTimePart(midnightCal, startTime);
        }
        if (dayOfTime == dayOfWeek && time.getTime() <= midnightCal.getTimeInMillis()) return new Date(
                time.getTime() + 1000);
        if (dayOfTime < dayOfWeek) midnightCal.add(Calendar.DAY_OF_MONTH,
                dayOfWeek - dayOfTime);
        else midnightCal.add(Calendar.DAY_OF_MONTH, 7 - (dayOfTime - dayOfWeek));
        return midnightCal.getTime();
    }

    private static Date nextTimeDayOfWeek(Date time, int dayOfWeek,
            Calendar startTime, Calendar endTime, long every) {
        if (dayOfWeek == -1) throw new IllegalArgumentException();
        if (every == -1) throw new IllegalArgumentException();
        Calendar nowCal = new GregorianCalendar();
        nowCal.setTime(time);
        int dayOfTime = nowCal.get(Calendar.DAY_OF_WEEK);
        Calendar endCal = null;
        if (endTime != null) {
            endCal = (Calendar) nowCal.clone();
            setTimePart(endCal, endTime);
        } else {
            endCal = (Calendar) nowCal.clone();
            endCal.add(Calendar.DAY_OF_MONTH, 1);
            zeroTimePart(endCal);
        }
        Calendar midnightCal = (Calendar) nowCal.clone();
        if (startTime == null) {
            zeroTimePart(midnightCal);
        } else {
            setTimePart(midnightCal, startTime);
        }
        if (dayOfTime == dayOfWeek && time.getTime() + every <= endCal.getTimeInMillis()) return new Date(
                time.getTime() + every);
        if (dayOfTime < dayOfWeek) midnightCal.add(Calendar.DAY_OF_MONTH,
                dayOfWeek - dayOfTime);
        else midnightCal.add(Calendar.DAY_OF_MONTH, 7 - (dayOfTime - dayOfWeek));
        return midnightCal.getTime();
    }

    private static void zeroTimePart(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    private static void setTimePart(Calendar dst, Calendar src) {
        dst.set(Calendar.HOUR_OF_DAY, src.get(Calendar.HOUR_OF_DAY));
        dst.set(Calendar.MINUTE, src.get(Calendar.MINUTE));
        dst.set(Calendar.SECOND, src.get(Calendar.SECOND));
    }
}
