// Stand-in for Google Mobile Ads OnUserEarnedRewardListener under the name
// adevents.OnRewardEarnedListener: onRewardEarned(reward item).
package adevents;

import com.google.android.gms.internal.ads.e02;

public interface OnRewardEarnedListener {
    void onRewardEarned(e02 reward);
}
