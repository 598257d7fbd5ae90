/*
 * Single-method interface, so a lambda can serve as the restorer that StateHolder keeps.
 */
package app.state;

import android.os.Bundle;

/** Restores saved state from a Bundle. */
public interface StateRestorer {
    void restoreState(Bundle bundle);
}
