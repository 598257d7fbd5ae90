// Stand-in for a Google datatransport internal (e7.j_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package e7;

/** A transport context's value holder. */
public class j_2 extends s_2 {
    public final String backendName;
    public final byte[] extras;
    public final b7.d_2 priority;

    public j_2(String backendName, byte[] extras, b7.d_2 priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public b7.d_2 c() {
        return priority;
    }

    @Override
    public String a() {
        return backendName;
    }

    @Override
    public byte[] b() {
        return extras;
    }

    @Override
    public s_2 d(b7.d_2 newPriority) {
        return new j_2(backendName, extras, newPriority);
    }
}
