// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId (obfuscated sb.t_2): c() = session id,
// b() = the report file. Compile-level: used only by the SDK-internal lambda at ResultCallback.kt:317.
package sb;

import java.io.File;

public class t_2 {
    private final String sessionId;
    private final File reportFile;

    public t_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return reportFile;
    }
}
