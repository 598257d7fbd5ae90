// Stand-in for an outside-library token value under the name tokens.Token; compile-only.
package tokens;

public class Token {
    public final String value;

    public Token(String value) { this.value = value; }
}
