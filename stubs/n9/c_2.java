// Stand-in for Google Analytics measurement's ConditionalUserPropertyParcel (obfuscated n9.c_2): app id,
// origin, property, creation time, active, trigger event name, timed-out event, trigger timeout, triggered
// event, time to live, expired event. Compile-level.
package n9;

public class c_2 {
    public final String a;
    public final String b;
    public final app.analytics.u4_2 c;
    public final long d;
    public final boolean e;
    public final String f;
    public final s_2 g;
    public final long h;
    public final s_2 i;
    public final long j;
    public final s_2 k;

    public c_2(String appId, String origin, app.analytics.u4_2 property, long creationTimestamp, boolean active,
            String triggerEventName, s_2 timedOutEvent, long triggerTimeout, s_2 triggeredEvent, long timeToLive,
            s_2 expiredEvent) {
        this.a = appId;
        this.b = origin;
        this.c = property;
        this.d = creationTimestamp;
        this.e = active;
        this.f = triggerEventName;
        this.g = timedOutEvent;
        this.h = triggerTimeout;
        this.i = triggeredEvent;
        this.j = timeToLive;
        this.k = expiredEvent;
    }
}
