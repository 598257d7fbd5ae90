// Stand-in for the Google Mobile Ads internal url handler interface, under the name adsclient.UrlHandler.
package adsclient;

public interface UrlHandler {
    boolean handle(String url);
}
