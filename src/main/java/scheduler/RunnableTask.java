/*
 * Adapts a Runnable to ScheduledTask, running the block from run() and describing it in toString.
 */
package scheduler;

import dispatch.Identity;

/** A [ScheduledTask] that carries a [Runnable] */
public final class RunnableTask extends ScheduledTask {

    public final Runnable block;

    @Override
    public final void run() {
        try {
            this.block.run();
        } finally {
        }
    }

    @Override
    public final String toString() {
        // For an anonymous block getSimpleName is empty, so the text begins "Task[@" followed by
        // the hex address.
        return "Task[" + block.getClass().getSimpleName() + '@' + Identity.getHexAddress(block) + ", " + this.time + ", " + this.priority + ']';
    }

    public RunnableTask(Runnable block, long time, Priority priority) {
        super(time, priority);
        this.block = block;
    }
}
