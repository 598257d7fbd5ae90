// Stands for the Facebook SDK's stored error report (read back from a report file name) used by the merged app/listeners/TaskListener.kt; compile-level stand-in: nothing is read, so message and timestamp stay null and no report is saved.
package errorreport;

public final class ErrorReport {
    public final String fileName;
    public String message;
    public Long timestamp;

    public ErrorReport(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "";
    }
}
