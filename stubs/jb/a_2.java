// Stand-in for Firebase's AnalyticsConnector (obfuscated jb.a_2): d(origin, listener) registers a listener
// and answers its handle, or null when no analytics connector is present (always so in this build).
package jb;

public interface a_2 {
    b_2 d(String origin, Object listener);
}
