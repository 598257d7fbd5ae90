// Stand-in for Google Analytics measurement's data query delegate (named app.analytics.ServiceDelegate here):
// query(origin, eventName, param). Compile-level.
package app.analytics;

public class ServiceDelegate {
    public Object query(String origin, String eventName, String param) {
        return null;
    }
}
