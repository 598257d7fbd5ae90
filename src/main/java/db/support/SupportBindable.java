/*
 * Binds positional statement arguments, one setter per value type, and is closeable.
 */
package db.support;

import java.io.Closeable;

public interface SupportBindable extends Closeable {
    void bindBlob (int index, byte[] buffer);

    void bindLong (int index, long value);

    void bindString (int index, String value);

    void bindNull (int index);

    void bindDouble (int index, double value);
}
