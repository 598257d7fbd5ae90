package app.trace;

/**
 * Trims stack traces that exceed a max depth by trimming the middle lines of the trace.
 */
public class StackTraceLimiter implements StackTraceTrimmer {
    public int maxDepth;

    @Override 
    public StackTraceElement[] trimStackTrace(StackTraceElement[] trace) {
        if (trace.length <= maxDepth) {
            return trace;
        }

        // We keep the top and bottom of the stack trace, trimming the middle.
        int headLength = maxDepth - maxDepth / 2;
        int tailLength = maxDepth / 2;

        // The result has exactly maxDepth entries; a negative maxDepth makes this allocation
        // throw.
        StackTraceElement[] trimmedTrace = new StackTraceElement[maxDepth];
        System.arraycopy(trace, 0, trimmedTrace, 0, headLength);
        System.arraycopy(trace, trace.length - tailLength, trimmedTrace, headLength, tailLength);
        return trimmedTrace;
    }

    /**
     * True only when every bit of flags is set in maxDepth; flags 0 always gives true.
     */
    public boolean hasFlags(int flags) {
        return (maxDepth & flags) == flags;
    }
}
