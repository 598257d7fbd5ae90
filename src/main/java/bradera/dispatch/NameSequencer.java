/*
 * Plain string concatenation with no separator or padding, so any opening bracket must already sit
 * at the end of name.
 */
package bradera.dispatch;

/** Numbering of file names that already exist. */
public final class NameSequencer {

    private NameSequencer() {}

    /** The name followed by the number and the closing text, e.g. "scan(", 2, ")" give "scan(2)". */
    public static String numbered(String name, int number, String close) {
        return name + number + close;
    }
}
