// Stand-in for an obfuscated analytics-library internal (app.analytics.m4_2) that only app/ads2/ShimmerAdBinding.kt names; compile-only shell.
package app.analytics;

public class m4_2 {
}
