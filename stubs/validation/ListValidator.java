// Stand-in for an outside-library list validator under the name validation.ListValidator (isValid(list)); compile-only.
package validation;

import java.util.List;

public interface ListValidator {
    default boolean isValid(List<?> list) { return false; }
}
