// Stand-in for Firebase's Component (obfuscated mb.a_2): f = its factory. Compile-level.
package mb;

public class a_2 {
    public e_2 f;
}
