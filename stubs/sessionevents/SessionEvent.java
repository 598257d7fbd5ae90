// Invented name for Firebase Sessions' SessionEvent. Compile-level (no sessions are recorded in this build).
package sessionevents;

public class SessionEvent {
}
