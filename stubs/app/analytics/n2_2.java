// Stand-in for Google Analytics measurement's consent storage type (obfuscated app.analytics.n2_2). Compile-level.
package app.analytics;

public enum n2_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
