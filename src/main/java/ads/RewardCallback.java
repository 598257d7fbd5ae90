/*
 * Builds one MultiRoleCallback from the constructor arguments and forwards each onAdClosed to it,
 * so the type and data fixed at construction decide what closing the ad does.
 */
package ads;

import app.ads.MultiRoleCallback;
import app.ads.RewardedAdLoader;

/**
 * The rewarded-ad close callback of DoneActivity. It is the merged callback MultiRoleCallback under
 * another name: kind 2 starts the Intent in data from DoneActivity once the ad closes.
 */
public final class RewardCallback implements RewardedAdLoader.RewardedCloseListener {
    private final MultiRoleCallback callback;

    public RewardCallback(Object target, int type, Object data) {
        this.callback = new MultiRoleCallback(target, type, data);
    }

    @Override
    public void onAdClosed() {
        callback.onAdClosed();
    }
}
