// Stand-in for androidx.webkit's JsReplyProxy implementation (obfuscated s2.f_2: b = the boundary proxy) built
// by app/camera/StartupCallable; compile-only.
package s2;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Only holds the boundary proxy and offers no postMessage, unlike the androidx.webkit
 * JsReplyProxy.
 */
public class f_2 {
    public JsReplyProxyBoundaryInterface b;
}
