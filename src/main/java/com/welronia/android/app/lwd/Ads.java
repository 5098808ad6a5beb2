package com.welronia.android.app.lwd;

import com.welronia.android.app.lwd.characters.AllCharacters;

import adnetwork.RewardedAd;

/**
 * Shows a rewarded ad and, once the player has earned the reward, grants what
 * allCharacters.getLastAds() names: "common", "rare" or "legendary" opens that gift, "death"
 * revives the player.
 */
class Ads {

    /**
     * Held for the length of the ad, so the reward can recreate this screen once the player has
     * earned it.
     */
    private MainProfile activity;
    private AllCharacters allCharacters;
    private AllEvents allEvents;

    Ads(MainProfile activity, AllCharacters allCharacters, AllEvents allEvents) {
        this.activity = activity;
        this.allCharacters = allCharacters;
        this.allEvents = allEvents;
    }

    void showAds() {
        // reward() is called only from this listener, so an ad that does not report an earned
        // reward grants nothing.
        RewardedAd.show(activity, new RewardedAd.OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward() {
                reward();
            }
        });
    }

    private void reward() {
        // Any other value of getLastAds() grants nothing.
        switch (allCharacters.getLastAds()) {
            case "common":
                allEvents.commonReward();
                break;
            case "rare":
                allEvents.rareReward();
                break;
            case "legendary":
                allEvents.legendaryReward();
                break;
            case "death":
                // Full health and alive again; the screen is built anew from the saved state, so
                // the death card is gone, the navigation is back and the work and rest cards are
                // unlocked as study, transport and courses allow.
                allCharacters.setHealth(allCharacters.getMaxHealth());
                AllCharacters.isAlive = true;
                // Health and isAlive are set before recreate(), because this instance's onPause
                // writes them and the new instance loads them.
                activity.recreate();
                break;
        }
    }
}
