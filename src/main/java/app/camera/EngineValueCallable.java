/*
 * Defers stopping the engine: calling it runs stopEngine on the held engine and returns whatever
 * that call produces.
 */
package app.camera;

import java.util.concurrent.Callable;

public final class EngineValueCallable implements Callable {
    public final CameraEngine engine;

    public EngineValueCallable(CameraEngine engine) {
        this.engine = engine;
    }

    @Override
    public final Object call() {
        return this.engine.stopEngine();
    }
}
