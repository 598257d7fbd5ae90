/*
 * Wraps an ObjectAdapter in a public final field set once at construction.
 */
package app.internal;

import config.Config;

import inject.Provider;

public final class ComponentHolder {
    public final ObjectAdapter component;

    public ComponentHolder(ObjectAdapter component, Provider<Config> provider) {
        this.component = component;
    }
}
