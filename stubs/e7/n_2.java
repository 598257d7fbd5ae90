// Stand-in for a Google datatransport internal (e7.n_2, an event to store; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events. Members as app/listeners/TransportEventStore.java reads them.
package e7;

import java.util.Map;

public abstract class n_2 {
    /** The transport name. */
    public abstract String g();

    /** The encoded payload. */
    public abstract Payload d();

    /** Event time in ms. */
    public abstract long e();

    /** Uptime in ms. */
    public abstract long h();

    /** The event code, or null. */
    public abstract Integer c();

    /** The metadata. */
    public abstract Map<String, String> b();

    /** An encoded payload: a = its encoding, b = its bytes. */
    public static final class Payload {
        public final Encoding a;
        public final byte[] b;

        public Payload(Encoding encoding, byte[] bytes) {
            this.a = encoding;
            this.b = bytes;
        }
    }

    /** A payload encoding: a = its name. */
    public static final class Encoding {
        public final String a;

        public Encoding(String name) {
            this.a = name;
        }
    }
}
