// Stand-in for the Google datatransport runtime clock (outside code) that app/eventstore/SchedulerBackend hands
// out: getTime() in milliseconds.
package health;

public interface Clock {
    long getTime();
}
