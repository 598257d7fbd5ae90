// Stand-in for Google Analytics measurement's EventParcel (obfuscated n9.s_2). Compile-level.
package n9;

public class s_2 {
}
