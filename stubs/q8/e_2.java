// Stand-in for a GMS-common API call that names its required features (obfuscated q8.e_2: b() = the features),
// implemented by app/async/ComponentHolder; compile-only.
package q8;

public interface e_2 {
    p8.c_2[] b();
}
