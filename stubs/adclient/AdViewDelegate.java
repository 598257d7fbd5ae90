// Stand-in for Google Mobile Ads' ad view delegate (named adclient.AdViewDelegate here): adManager = the remote
// ad manager. Compile-level.
package adclient;

public class AdViewDelegate {
    public AdManager adManager;
}
