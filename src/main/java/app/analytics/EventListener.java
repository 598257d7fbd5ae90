/*
 * Callback interface with one method, onEvent, which receives a Bundle and a string.
 */
package app.analytics;

import android.os.Bundle;

public interface EventListener {

    void onEvent(Bundle bundle, String string);
}
