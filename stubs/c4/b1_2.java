// Stand-in for an obfuscated SDK-internal binder type (c4.b1_2) passed to mk.l_2.e. Compile-level.
package c4;

public class b1_2 {
}
