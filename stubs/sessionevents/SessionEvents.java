// Invented name for Firebase Sessions' SessionEvents: ENCODER holds the JSON encoder config. Compile-level.
package sessionevents;

public final class SessionEvents {
    public static final Holder ENCODER = new Holder();

    public static final class Holder {
        public final Object config = new jsonencoding.JsonEncoderConfig();
    }
}
