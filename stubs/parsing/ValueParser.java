// Stand-in for an outside-library (DivKit) value parser under the name parsing.ValueParser (parse(env, value)); compile-only.
package parsing;

public interface ValueParser<R, T> {
    values.ParsedValue<T> parse(ParsingContext<R> context, Object value) throws org.json.JSONException;
}
