/*
 * Plain + concatenation, so a null text or suffix becomes the word null in the result.
 */
package app.text;

/** String joining helper under the name some screens use. */
public final class StringHelper {

    private StringHelper() {}

    /** The text followed by the suffix. */
    public static String append(String text, String suffix) {
        return text + suffix;
    }
}
