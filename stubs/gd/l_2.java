// Stand-in for the cancellation source of ML Kit's task runner (obfuscated gd.l_2: o() = cancel) used by
// app/async/CallableTaskRunnable and FailureReportingExecutor; compile-only. (written by outside1)
package gd;

public class l_2 {
    public boolean cancelled;

    public void o() {
        cancelled = true;
    }
}
