// Stand-in for the WebView support-library boundary interface (org.chromium.support_lib_boundary, bundled with
// androidx.webkit, not served) that app/camera/StartupCallable casts to; compile-only.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
    void postMessage(String message);
}
