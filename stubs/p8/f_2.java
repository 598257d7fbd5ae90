// Stand-in for a GMS-common checked exception (obfuscated p8.f_2, play-services "not available" kind) caught in
// app/async/ActionRunnable; compile-only.
package p8;

public class f_2 extends Exception {
}
