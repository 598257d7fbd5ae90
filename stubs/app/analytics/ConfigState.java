// Stand-in for Google Analytics measurement's config state (named app.analytics.ConfigState here): whether this is
// the main process, the flag check isEnabled(appId, flag) and loadConfig(). Compile-level.
package app.analytics;

public class ConfigState {
    public Object app;
    public Boolean isMainProcess;

    public boolean isEnabled(String appId, Object flag) {
        return false;
    }

    public void loadConfig() {
    }
}
