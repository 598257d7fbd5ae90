// Stand-in for an obfuscated outside-library internal (pj.d_2: value type of the expression evaluator) used by pdf/accessor; compile-only.
package pj;

public enum d_2 {
    INTEGER, ARRAY, DICT
}
