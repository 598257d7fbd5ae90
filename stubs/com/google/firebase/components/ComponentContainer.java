// Stand-in for Firebase's ComponentContainer (the obfuscated mb.v_2 extends it). Compile-level.
package com.google.firebase.components;

public interface ComponentContainer {
}
