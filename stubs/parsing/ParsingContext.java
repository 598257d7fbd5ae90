// Stand-in for an outside-library (DivKit) parsing environment under the name parsing.ParsingContext; compile-only.
package parsing;

public interface ParsingContext<T> {
}
