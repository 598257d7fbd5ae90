// Stand-in for Firebase's Component. Compile-level.
package com.google.firebase.components;

public class Component<T> {
}
