/*
 * Declares two no-argument callbacks, onStart and onStop, for implementers to receive.
 */
package app.internal;

public interface Listener {

    void onStart();

    void onStop();

}
