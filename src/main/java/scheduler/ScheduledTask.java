package scheduler;

/**
 * A [Runnable] that carries a [time] value and the [priority] of this task.
 */
public abstract class ScheduledTask implements Runnable {

    /**
     * Both fields are mutable, so time and priority can change after construction.
     */
    public long time;
    public Priority priority;

    public ScheduledTask(long time, Priority priority) {
        this.time = time;
        this.priority = priority;
    }

    public ScheduledTask() {
        this(0, Priorities.DEFAULT_PRIORITY);
    }

}
