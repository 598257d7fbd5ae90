// Stand-in for Google Analytics measurement's UserAttributeParcel(timestamp, value, name, origin)
// (obfuscated app.analytics.u4_2). Compile-level.
package app.analytics;

public class u4_2 {
    public final long a;
    public final Object b;
    public final String c;
    public final String d;

    public u4_2(long timestamp, Object value, String name, String origin) {
        this.a = timestamp;
        this.b = value;
        this.c = name;
        this.d = origin;
    }
}
