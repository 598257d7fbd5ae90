/*
 * Joins any number of values into one string with a StringBuilder.
 */
package text;

/** String joining helper under the name some screens use. */
public final class Strings {

    private Strings() {}

    /** The parts one after another, as text. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A null part appears as the text null, and no separator is placed between parts.
            builder.append(part);
        }
        return builder.toString();
    }
}
