/*
 * restorer is a public, mutable field that stays null until something assigns it.
 */
package app.state;

/** Holds the restorer that saved state is handed to. */
public class StateHolder {
    public StateRestorer restorer;
}
