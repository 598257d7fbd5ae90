// Stand-in for Google Analytics measurement's remote-config reader (obfuscated app.analytics.w1_2). Compile-level.
package app.analytics;

public class w1_2 {
}
