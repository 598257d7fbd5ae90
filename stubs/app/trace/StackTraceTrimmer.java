// Stand-in for Crashlytics' stack-trace trimming strategy interface (outside code) that
// app/trace/StackTraceLimiter implements.
package app.trace;

public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] trace);
}
