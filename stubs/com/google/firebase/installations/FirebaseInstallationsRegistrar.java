// Stand-in for Firebase Installations' registrar: a(container) = its component factory lambda. No Firebase component runtime exists in
// this build. Compile-level.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        // Always null here, where Firebase's factory builds the component.
        return null;
    }
}
