// Stand-in for Firebase platforminfo's AutoValue LibraryVersion(name, version) (obfuscated qc.a_2).
package qc;

/**
 * Has no value equality, unlike AutoValue, so two equal versions stay apart in a Set.
 */
public final class a_2 extends d_2 {
    public final String a;
    public final String b;

    public a_2(String libraryName, String version) {
        this.a = libraryName;
        this.b = version;
    }
}
