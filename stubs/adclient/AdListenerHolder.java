// Stand-in for Google Mobile Ads' ad listener holder (named adclient.AdListenerHolder here): listener = the remote
// listener. Compile-level.
package adclient;

public class AdListenerHolder {
    public AdListenerCallback listener;
}
