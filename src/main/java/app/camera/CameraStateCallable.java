/*
 * Wraps one of two jobs as a Callable, chosen by the constructor that built it: kind 0 starts the
 * engine's preview, and kind 1 works on a service owner's component and then always throws.
 */
package app.camera;

import java.util.concurrent.Callable;

import app.analytics.i3_2;
import app.analytics.j2_2;
import app.analytics.s4_2;

import q9.y_2;

public final class CameraStateCallable implements Callable {
    public final int kind;
    public final Object payload;

    /**
     * Only the service owner is kept; the event parcel and the string are not stored, and kind is
     * fixed at 1.
     */
    public CameraStateCallable(j2_2 serviceOwner, n9.s_2 eventParcel, String str) {
        this.kind = 1;
        this.payload = serviceOwner;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                CameraEngine engine = (CameraEngine) this.payload;
                if (engine.getPreview() == null || !engine.getPreview().isReady()) {
                    // Without a ready preview, hand back a cancelled task.
                    y_2 task = new y_2();
                    task.s();
                    return task;
                }
                return engine.startPreview();
            default:
                j2_2 serviceOwner = (j2_2) this.payload;
                serviceOwner.b.a();
                i3_2 component = serviceOwner.b.h;
                s4_2.G(component);
                component.y();
                // Every kind-1 call reaches this after the calls above, so this callable never
                // returns a value for that kind.
                throw new IllegalStateException("Unexpected call on client side");
        }
    }

    public CameraStateCallable(CameraEngine engine) {
        this.kind = 0;
        this.payload = engine;
    }
}
