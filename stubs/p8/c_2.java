// Stand-in for a GMS-common API feature descriptor (obfuscated p8.c_2) listed by app/async/ComponentHolder;
// compile-only.
package p8;

public class c_2 {
}
