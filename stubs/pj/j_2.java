// Stand-in for an obfuscated outside-library internal (pj.j_2: a function argument of the expression evaluator, by value type) used by pdf/accessor; compile-only.
package pj;

public class j_2 {
    public final d_2 a;

    public j_2(d_2 type) { this.a = type; }
}
