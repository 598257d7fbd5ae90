// Stands for GMS common's Preconditions (named common.Preconditions here) in app/analytics: checkNotNull hands on
// to the served androidx.core.util.Preconditions.
package common;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return androidx.core.util.Preconditions.checkNotNull(reference);
    }
}
