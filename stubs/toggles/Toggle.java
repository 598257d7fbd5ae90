// Stand-in for an outside-library feature toggle under the name toggles.Toggle (nested Check.isEnabled()); compile-only.
package toggles;

public final class Toggle {
    private Toggle() {}

    public interface Check {
        default boolean isEnabled() { return false; }
    }
}
