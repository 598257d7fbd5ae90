// Stand-in for FirebaseCommonRegistrar: a(value) = safeValue (spaces and slashes to underscores).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
