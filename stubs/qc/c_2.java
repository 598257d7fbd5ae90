// Stand-in for Firebase platforminfo's GlobalLibraryVersionRegistrar (obfuscated qc.c_2): b = the shared
// instance, created lazily by its callers.
package qc;

/**
 * Holds only the instance field and, unlike the library's registrar, registers and returns no
 * versions.
 */
public final class c_2 {
    public static volatile c_2 b;
}
