package app.internal;

import bradera.ops.FeatureDispatcher;

import result.ProviderResult;

public interface ResultProvider {

    /**
     * Interface fields are implicitly static and final, so every implementation shares this one
     * instance.
     */
    FeatureDispatcher defaultConfig = new FeatureDispatcher(19);

    ProviderResult provide();

}
