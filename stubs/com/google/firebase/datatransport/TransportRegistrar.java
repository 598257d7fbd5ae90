// Stand-in for Firebase's datatransport registrar: a(container) = its component factory lambda. No Firebase component runtime exists in
// this build. Compile-level.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        // Always null here, where Firebase's factory builds the component.
        return null;
    }
}
