// Stand-in for an obfuscated SDK-internal data type (c4.c_2) passed to mk.l_2.e. Compile-level.
package c4;

public class c_2 {
}
