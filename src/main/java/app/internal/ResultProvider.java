package app.internal;

import bradera.ops.FeatureDispatcher;

public interface ResultProvider {

    /**
     * Interface fields are implicitly static and final, so every implementation shares this one
     * instance.
     */
    FeatureDispatcher defaultConfig = new FeatureDispatcher(19);

    // A SQLite cursor function: FeatureDispatcher, its only implementer, answers apply(cursor).
    Object apply(Object input);

}
