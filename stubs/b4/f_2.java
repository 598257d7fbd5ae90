// Stand-in for an obfuscated outside-library holder (b4.f_2: one object in field c) read by the merged
// lambda app/async/CompletionRunnable; compile-only.
package b4;

public class f_2 {
    public Object c;
}
