/*
 * A Writer that gathers all output in an in-memory StringBuilder, readable through toString. close
 * and flush do nothing, so writes still work after close.
 */
package text.buffer;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable {
    public final StringBuilder buffer;

    public StringBuilderWriter () {
        this.buffer = new StringBuilder(4);
    }

    @Override
    public final void close () {
        // Intentionally left blank
    }

    @Override
    public final void flush () {
        // Intentionally left blank
    }

    @Override
    public final String toString () {
        return buffer.toString();
    }

    @Override
    public final void write (final String str) {
        // A null string is skipped rather than throwing.
        if (str != null) {
            buffer.append(str);
        }
    }

    @Override
    public final void write (final char[] cbuf, final int off, final int len) {
        // A null array is skipped, but an out-of-range off or len still throws from
        // StringBuilder.append.
        if (cbuf != null) {
            buffer.append(cbuf, off, len);
        }
    }

    @Override
    public final Writer append(char c) {
        buffer.append(c);
        return this;
    }

    @Override
    public final Writer append (CharSequence csq, int start, int end) {
        buffer.append(csq, start, end);
        return this;
    }

    @Override
    public final Writer append (CharSequence csq) {
        // Unlike write, a null sequence is not skipped; StringBuilder appends the text "null".
        buffer.append(csq);
        return this;
    }
}
