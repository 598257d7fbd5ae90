// Stand-in for ML Kit's internal log event (obfuscated i9.m9_2), wrapping an event builder.
package i9;

public class m9_2 {
    public final af.a_2 event;

    public m9_2(af.a_2 event) {
        this.event = event;
    }
}
