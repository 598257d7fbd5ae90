/*
 * Immutable holder for one name string, set once in the constructor.
 */
package app.analytics;

public final class NameHolder {

    public final String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
