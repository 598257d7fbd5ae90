// Stand-in for a Google datatransport internal (l7.n_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package l7;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

/** SQLite event store. */
public class n_2 {
    public final e_2 e = new e_2();

    /** The database (compile-only: no store is opened in this app). */
    public SQLiteDatabase f() {
        return null;
    }

    /** Records dropped events under a reason (compile-only: no-op). */
    public void d(long count, h7.c_2.a_2 reason, String transportName) {
    }

    /** The id of a stored transport context, or null (compile-only: none stored). */
    public static Long h(SQLiteDatabase db, e7.j_2 transportContext) {
        return null;
    }

    /** Loads up to limit events of a context; none are stored here. */
    public ArrayList<i_2> j(SQLiteDatabase db, e7.s_2 transportContext, int limit) {
        return new ArrayList<>();
    }

    /** Work run against the store's database. */
    public interface a_2 {
        Object apply(Object db);
    }

    /** One metadata row. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }
}
