// Stand-in for Google Analytics measurement's logger (named app.analytics.Logger here): one channel a level
// (fallbackLogger/warningLogger are app.analytics.ServiceLogger, the rest a Channel), the persisted-log state
// (processFlag, configVersion) and the message formatting. Compile-level.
package app.analytics;

public class Logger {
    public Object app;
    public ServiceLogger fallbackLogger;
    public ServiceLogger warningLogger;
    public Channel debug;
    public Channel verbose;
    public Channel info;
    public Channel warn;
    public Channel error;
    public char processFlag;
    public long configVersion = -1L;

    public String getTag() {
        return "FA";
    }

    public void logInternal(int level, boolean allowDebug, boolean allowVerbose, String message, Object arg1, Object arg2, Object arg3) {
    }

    public static String formatMessage(boolean safe, String message, Object arg1, Object arg2, Object arg3) {
        StringBuilder sb = new StringBuilder(message == null ? "" : message);
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            if (arg != null) sb.append(sb.length() > 0 ? ", " : "").append(arg);
        }
        return sb.toString();
    }

    public static Object entryFor(String appId) {
        return appId;
    }

    /** One log level: the calls the measurement classes make on it. */
    public static class Channel {
        public void log(String message) {
        }

        public void logMessage(String message) {
        }

        public void logValue(Object value, String message) {
        }

        public void logException(Object error, String message) {
        }

        public void logWithArgs(Object arg1, String message, Object arg2) {
        }
    }
}
