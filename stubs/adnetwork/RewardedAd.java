// Stand-in for the rewarded-ad network, which cannot be had here: it "plays" the ad at once and
// reports it watched, so the game's reward path runs. No ad is loaded or shown.
package adnetwork;

import android.app.Activity;

public final class RewardedAd {

    public interface OnUserEarnedRewardListener {
        void onUserEarnedReward();
    }

    private RewardedAd() {
    }

    public static void show(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward();
    }
}
