package db.support;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

/**
 * Being Closeable, whoever opens this database handle must also close it.
 */
public interface SupportDatabase extends Closeable {
    void beginTransaction ();

    void endTransaction ();

    void setTransactionSuccessful ();

    boolean inTransaction ();

    void endTransactionSafely ();

    Cursor query (SupportQuery query);

    /**
     * The CancellationSignal lets a caller abort a running query.
     */
    Cursor query (SupportQuery query, CancellationSignal signal);

    Cursor query (String query);

    boolean isOpen ();

    boolean isReadOnly ();

    void execSQL (String sql);

    SupportStatement compileStatement (String sql);
}
