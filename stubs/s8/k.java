// Stand-in for GMS-common LibraryVersion (obfuscated s8.k): k.c = the instance, a(library) = the
// library's version ("UNKNOWN": the stand-in has no version files).
package s8;

public class k {
    public static final k c = new k();

    public String a(Object libraryName) {
        return "UNKNOWN";
    }
}
