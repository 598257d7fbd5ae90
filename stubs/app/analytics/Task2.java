// Stand-in for Google Analytics measurement's delayed runnable base (named app.analytics.Task2 here): built on a
// TaskQueue, execute() is the work, run() calls it. Compile-level.
package app.analytics;

public abstract class Task2 implements Runnable {
    public final TaskQueue queue;

    public Task2(TaskQueue queue) {
        this.queue = queue;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
