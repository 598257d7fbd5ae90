// Stand-in for a Google Mobile Ads internal configuration value (outside code) that app/trace/ErrorCallback
// hands to AdWrapper; compile-only.
package app.adwrapper;

public class AdConfig {
}
