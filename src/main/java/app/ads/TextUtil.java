/*
 * Holds one static factory and cannot be instantiated; each call returns a fresh builder.
 */
package app.ads;

/** String joining helper under the name some screens use. */
public final class TextUtil {

    private TextUtil() {}

    /** A builder that starts with the text, for the caller to append to. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
