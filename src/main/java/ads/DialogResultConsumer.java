/*
 * Builds one MultiActionCallback from the three constructor arguments and passes every result to
 * it unchanged, so the mode and extra fixed at construction decide what accept does.
 */
package ads;

import app.ads.MultiActionCallback;

/**
 * The result consumer of DoneActivity's PDF save. It is the merged callback MultiActionCallback
 * under another name: accept takes the saved File, dismisses the Dialog in extra and opens the
 * share screen for it.
 */
public final class DialogResultConsumer implements ll.b_2 {
    private final MultiActionCallback callback;

    public DialogResultConsumer(Object target, int mode, Object extra) {
        this.callback = new MultiActionCallback(target, mode, extra);
    }

    @Override
    public void accept(Object result) {
        callback.accept(result);
    }
}
