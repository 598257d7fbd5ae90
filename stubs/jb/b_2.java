// Stand-in for the Analytics connector's listener handle (AnalyticsConnectorHandle, obfuscated jb.b_2).
package jb;

public interface b_2 {
}
