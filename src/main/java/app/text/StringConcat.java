/*
 * Appends each part in order to one StringBuilder, so a null part appears as the text null and no
 * arguments give an empty result.
 */
package app.text;

/** String joining helper under the name some screens use. */
public final class StringConcat {

    private StringConcat() {}

    /** The parts one after another, as text. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
