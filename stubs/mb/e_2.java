// Stand-in for Firebase's ComponentFactory under its obfuscated name: h(container) = create. Compile-level.
package mb;

public interface e_2 {
    Object h(v_2 container);
}
