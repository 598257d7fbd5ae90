// Stand-in for a Google UMP consent SDK internal (obfuscated g9.q_2); compile-only shell.
package g9;

public class q_2 {
}
