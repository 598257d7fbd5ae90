// Stand-in for Firebase's ComponentRegistrar: getComponents(). Compile-level.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
