// Stand-in for Firebase's ComponentFactory: create(container). Compile-level.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
