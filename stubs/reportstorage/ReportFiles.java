// Stands for the Facebook SDK's instrumentation report file writer used by the merged app/listeners/TaskListener.kt; compile-level stand-in (writes nothing).
package reportstorage;

public final class ReportFiles {
    private ReportFiles() {}

    public static void save(String fileName, String content) {}
}
