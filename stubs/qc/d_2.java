// Stand-in for Firebase platforminfo's LibraryVersion (obfuscated qc.d_2). Compile-level.
package qc;

/**
 * Declares no getLibraryName or getVersion, unlike the library's LibraryVersion.
 */
public abstract class d_2 {
}
