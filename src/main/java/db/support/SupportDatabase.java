/*
 * Database handle contract: transaction control, Cursor queries (optionally cancellable), raw SQL
 * execution, and compiling SQL into SupportStatement objects for bound execution.
 */
package db.support;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import androidx.sqlite.db.SupportSQLiteQuery;

public interface SupportDatabase extends Closeable {
    void beginTransaction ();

    void endTransaction ();

    void setTransactionSuccessful ();

    boolean inTransaction ();

    void endTransactionSafely ();

    Cursor query (SupportSQLiteQuery query);

    Cursor query (SupportSQLiteQuery query, CancellationSignal signal);

    Cursor query (String query);

    boolean isOpen ();

    boolean isReadOnly ();

    void execSQL (String sql);

    SupportStatement compileStatement (String sql);
}
