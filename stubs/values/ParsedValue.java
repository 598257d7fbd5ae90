// Stand-in for an outside-library (DivKit) parsed value under the name values.ParsedValue; compile-only.
package values;

public class ParsedValue<T> {
}
