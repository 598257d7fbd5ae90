// Stand-in for an outside-library list validator under the name checks.ListCheck (check(list)), implemented by the app's merged classes; compile-only.
package checks;

import java.util.List;

public interface ListCheck {
    default boolean check(List<?> value) { return false; }
}
