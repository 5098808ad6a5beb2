package com.welronia.android.app.lwd;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welronia.android.app.lwd.characters.AllCharacters;
import java.util.concurrent.TimeUnit;

/**
 * Holds the click handlers for the common, rare and legendary gift screens and for the archive
 * cards. Each tier is keyed by the strings "common", "rare" and "legendary" passed to
 * allCharacters, so these strings must match what allCharacters stores.
 */
class ButtonsListenerMain{
    private MainProfile activity;
    private AllEvents allEvents;
    private AllCharacters allCharacters;
    private Ads ads;
    private Notification notification;

    private Button buttonTakeCommonReward;
    private Button buttonTakeRareReward;
    private Button buttonTakeLegendaryReward;
    private LinearLayout upperInfoLinerLayout;
    private Button buttonCommonBonus;
    private Button buttonRareBonus;
    private Button buttonLegendaryBonus;
    private ImageView confetiCommon1;
    private ImageView confetiCommon2;
    private ImageView confetiRare1;
    private ImageView confetiRare2;
    private Button buttonBackToMapFromGift;
    private Button buttonBackToMapFromGift1;
    private Button buttonBackToMapFromGift2;
    private TextView textViewCommonGift;
    private TextView textViewRareGift;
    private CardView cardCommonBonusContainer;
    private CardView cardRareBonusContainer;
    private CardView cardCommonPotentialContainer;
    private CardView cardRarePotentialContainer;
    private ImageView confetiLegendary1;
    private ImageView confetiLegendary2;
    private TextView textViewLegendaryGift;
    private CardView cardLegendaryPotentialContainer;
    private CardView cardLegendaryBonusContainer;
    private CardView cardArchive;
    private CardView cardArchiveOpen;
    private CardView cardArchiveCommon;
    private CardView cardArchiveRare;
    private CardView cardArchiveLegendary;
    private ImageView imageArchiveCommon1;
    private ImageView imageArchiveCommon2;
    private ImageView imageArchiveRare1;
    private ImageView imageArchiveRare2;
    private ImageView imageArchiveLegendary1;
    private ImageView imageArchiveLegendary2;
    private ImageView imageArchive;
    private TextView textArchiveCommon;
    private TextView textArchiveRare;
    private TextView textArchiveLegendary;
    private ConstraintLayout constraintArchiveRare;
    private ConstraintLayout constraintArchiveLegendary;
    private CardView cardViewRare2;
    private CardView cardViewLegendary2;
    private TextView textViewLegendaryTimer;
    private TextView textViewRareTimer;

    private  final GradientDrawable drawable;

    /**
     * Shared by the three bonus buttons, which are told apart by identity with view.equals. For
     * each tier, with no pending gift it records the tier and shows an ad. With a pending gift it
     * moves the gift into the archive and redraws that tier's archive card.
     */
    private View.OnClickListener btnStartGiftListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.equals(buttonCommonBonus)){
                if(!allCharacters.getIsGift("common")){
                    // The tier is recorded before the ad is shown, so whatever handles the ad
                    // result can tell which tier it was for. It is also recorded when there is no
                    // connection and no ad is shown.
                    allCharacters.setLastAds("common");
                    if(InternetConnection.isConnected) {
                        // Any exception from showAds is dropped here, so the click handler returns
                        // normally and the button simply does nothing visible.
                        try {
                            ads.showAds();
                        }
                        catch (Exception e){
                        }
                    }
                    else{
                        notification.toastNotification(activity.getString(R.string.noInternet),Toast.LENGTH_LONG,activity);

                    }
                }
                else if(allCharacters.getIsGift("common")){
                    // Each archived gift adds one to the archive count. The archive card listeners
                    // take one off again when a gift is claimed. The icon tint at the end of this
                    // handler depends on this count.
                    allCharacters.setCountArchive(allCharacters.getCountArchive()+1);

                    buttonTakeCommonReward.setVisibility(View.GONE);
                    buttonBackToMapFromGift.setVisibility(View.VISIBLE);
                    cardArchiveCommon.setVisibility(View.VISIBLE);

                    confetiCommon1.setVisibility(View.GONE);
                    confetiCommon2.setVisibility(View.GONE);

                    textViewCommonGift.setText(R.string.potentialReward);

                    cardCommonPotentialContainer.setVisibility(View.VISIBLE);
                    cardCommonBonusContainer.setVisibility(View.GONE);

                    buttonCommonBonus.setText(R.string.checkArchive);

                    // Only the three listed kinds change the card. Any other string leaves the
                    // archive text and icons as they were last set.
                    switch (allCharacters.getStrGift("common")){
                        case "energy":
                            // Energy and food show the raw gift value. Money goes through the
                            // money_format resource instead.
                            textArchiveCommon.setText(String.valueOf(allCharacters.getGiftValue("common")));
                            textArchiveCommon.setTextColor(Color.parseColor("#ECBA16"));
                            imageArchiveCommon1.setImageResource(R.drawable.ic_flash);
                            imageArchiveCommon2.setImageResource(R.drawable.ic_flash);
                            break;
                        case "food":
                            textArchiveCommon.setText(String.valueOf(allCharacters.getGiftValue("common")));
                            textArchiveCommon.setTextColor(Color.parseColor("#EB922A"));
                            imageArchiveCommon1.setImageResource(R.drawable.ic_chicken_leg);
                            imageArchiveCommon2.setImageResource(R.drawable.ic_chicken_leg);
                            break;
                        case "money":
                            textArchiveCommon.setText(String.format(activity.getString(R.string.money_format),allCharacters.getGiftValue("common")));
                            textArchiveCommon.setTextColor(Color.parseColor("#3BB54A"));
                            imageArchiveCommon1.setImageResource(R.drawable.ic_money);
                            imageArchiveCommon2.setImageResource(R.drawable.ic_money);
                            break;
                    }
                }

            }

            if(view.equals(buttonRareBonus)){
                if(!allCharacters.getIsGift("rare")){
                    allCharacters.setLastAds("rare");
                    if(InternetConnection.isConnected) {
                        try {
                            ads.showAds();
                        }
                        catch (Exception e){
                        }
                    }
                    else{
                        notification.toastNotification(activity.getString(R.string.noInternet),Toast.LENGTH_LONG,activity);

                    }
                }
                else if(allCharacters.getIsGift("rare")){
                    allCharacters.setCountArchive(allCharacters.getCountArchive()+1);

                    buttonTakeRareReward.setVisibility(View.GONE);
                    buttonBackToMapFromGift1.setVisibility(View.VISIBLE);
                    cardArchiveRare.setVisibility(View.VISIBLE);

                    confetiRare1.setVisibility(View.GONE);
                    confetiRare2.setVisibility(View.GONE);

                    textViewRareGift.setText(R.string.potentialReward);

                    cardRarePotentialContainer.setVisibility(View.VISIBLE);
                    cardRareBonusContainer.setVisibility(View.GONE);

                    buttonRareBonus.setText(R.string.checkArchive);

                    // The first switch sets the layout: the card height, the timer card and the
                    // icon padding. The second switch sets the label and icons for the timed
                    // kinds. The timed cases in the first switch set no text, so both switches
                    // must list the same names.
                    switch (allCharacters.getStrGift("rare")){
                        case "energy":
                            // Energy and money use the short 135 layout with the timer card
                            // hidden. Both also reset the paddings, because a timed gift shown
                            // earlier may have left the 37 and 25 values on these views.
                            constraintArchiveRare.setMinHeight(135);
                            cardViewRare2.setVisibility(View.GONE);
                            textArchiveRare.setText(String.valueOf(allCharacters.getGiftValue("rare")));
                            textArchiveRare.setTextColor(Color.parseColor("#ECBA16"));
                            imageArchiveRare1.setImageResource(R.drawable.ic_flash);
                            imageArchiveRare2.setImageResource(R.drawable.ic_flash);
                            imageArchiveRare1.setPadding(0, 22, 0, 22);
                            imageArchiveRare2.setPadding(0, 0, 0, 0);
                            break;
                        case "money":
                            constraintArchiveRare.setMinHeight(135);
                            cardViewRare2.setVisibility(View.GONE);
                            textArchiveRare.setText(String.format(activity.getString(R.string.money_format),allCharacters.getGiftValue("rare")));
                            textArchiveRare.setTextColor(Color.parseColor("#3BB54A"));
                            imageArchiveRare1.setImageResource(R.drawable.ic_money);
                            imageArchiveRare2.setImageResource(R.drawable.ic_money);
                            imageArchiveRare1.setPadding(0, 0, 0, 0);
                            imageArchiveRare2.setPadding(0, 0, 0, 0);
                            break;
                        case "doubleMoney":
                        case "maxHealth":
                        case "maxEnergy":
                            // For timed kinds the gift value is in milliseconds. Integer division
                            // keeps whole seconds, for example 125000 becomes 125, which gives 2
                            // minutes and 5 seconds below.
                            int time = allCharacters.getGiftValue("rare") / 1000;

                            long minutes = TimeUnit.SECONDS.toMinutes(time);
                            // The seconds are what remains after removing whole minutes, so they
                            // stay within 0 to 59. The format_time resource must take two long
                            // arguments, minutes then seconds.
                            long seconds = time - TimeUnit.MINUTES.toSeconds(minutes);

                            String timeText = String.format(activity.getString(R.string.format_time),minutes,seconds);

                            textViewRareTimer.setText(timeText);

                            // The timed layout is taller, at 250, so that cardViewRare2, which
                            // holds the timer, fits.
                            constraintArchiveRare.setMinHeight(250);
                            cardViewRare2.setVisibility(View.VISIBLE);
                            imageArchiveRare1.setPadding(0, 37, 0, 37);
                            imageArchiveRare2.setPadding(0, 25, 0, 25);
                            break;

                    }
                    switch (allCharacters.getStrGift("rare")) {
                        case "doubleMoney":
                            textArchiveRare.setText("x2");
                            textArchiveRare.setTextColor(Color.parseColor("#3BB54A"));
                            imageArchiveRare1.setImageResource(R.drawable.ic_economic_1);
                            imageArchiveRare2.setImageResource(R.drawable.ic_money);
                            break;
                        case "maxHealth":
                            // Rare max boosts always show "+50". The legendary tier shows "+75"
                            // for its own kinds.
                            textArchiveRare.setText("+50");
                            textArchiveRare.setTextColor(Color.parseColor("#D75A4A"));
                            imageArchiveRare1.setImageResource(R.drawable.ic_like);
                            imageArchiveRare2.setImageResource(R.drawable.ic_like);
                            break;
                        case "maxEnergy":
                            textArchiveRare.setText("+50");
                            textArchiveRare.setTextColor(Color.parseColor("#ECBA16"));
                            imageArchiveRare1.setImageResource(R.drawable.ic_economic);
                            imageArchiveRare2.setImageResource(R.drawable.ic_flash);
                            break;
                    }
                }

            }

            if(view.equals(buttonLegendaryBonus)){
                if(!allCharacters.getIsGift("legendary")){
                    allCharacters.setLastAds("legendary");
                    if(InternetConnection.isConnected) {
                        try {
                            ads.showAds();
                        }
                        catch (Exception e){
                        }
                    }
                    else{
                        notification.toastNotification(activity.getString(R.string.noInternet),Toast.LENGTH_LONG,activity);

                    }
                }
                else if(allCharacters.getIsGift("legendary")){
                    allCharacters.setCountArchive(allCharacters.getCountArchive()+1);

                    buttonTakeLegendaryReward.setVisibility(View.GONE);
                    buttonBackToMapFromGift2.setVisibility(View.VISIBLE);
                    cardArchiveLegendary.setVisibility(View.VISIBLE);

                    confetiLegendary1.setVisibility(View.GONE);
                    confetiLegendary2.setVisibility(View.GONE);

                    textViewLegendaryGift.setText(R.string.potentialReward);

                    cardLegendaryPotentialContainer.setVisibility(View.VISIBLE);
                    cardLegendaryBonusContainer.setVisibility(View.GONE);

                    buttonLegendaryBonus.setText(R.string.checkArchive);

                    // The legendary tier uses the keys "maxHealth2" and "maxEnergy2", not
                    // "maxHealth" and "maxEnergy". A rare key arriving here matches no case and
                    // changes nothing.
                    switch (allCharacters.getStrGift("legendary")){
                        case "energy":
                            constraintArchiveLegendary.setMinHeight(135);
                            cardViewLegendary2.setVisibility(View.GONE);
                            textArchiveLegendary.setText(String.valueOf(allCharacters.getGiftValue("legendary")));
                            textArchiveLegendary.setTextColor(Color.parseColor("#ECBA16"));
                            imageArchiveLegendary1.setImageResource(R.drawable.ic_flash);
                            imageArchiveLegendary2.setImageResource(R.drawable.ic_flash);
                            imageArchiveLegendary1.setPadding(0,20,0,20);
                            imageArchiveLegendary2.setPadding(0,0,0,0);
                            break;
                        case "money":
                            // Unlike the energy case, money does not reset the icon padding. Any
                            // padding left by an earlier timed display therefore stays in place.
                            constraintArchiveLegendary.setMinHeight(135);
                            cardViewLegendary2.setVisibility(View.GONE);
                            textArchiveLegendary.setText(String.format(activity.getString(R.string.money_format),allCharacters.getGiftValue("legendary")));
                            textArchiveLegendary.setTextColor(Color.parseColor("#3BB54A"));
                            imageArchiveLegendary1.setImageResource(R.drawable.ic_money);
                            imageArchiveLegendary2.setImageResource(R.drawable.ic_money);
                            break;
                        case "doubleMoney":
                        case "maxHealth2":
                        case "maxEnergy2":
                            // The timer works the same way as for rare: milliseconds divided down
                            // to whole seconds, then split into minutes and seconds.
                            int time = allCharacters.getGiftValue("legendary") / 1000;

                            long minutes = TimeUnit.SECONDS.toMinutes(time);
                            long seconds = time - TimeUnit.MINUTES.toSeconds(minutes);

                            String timeText = String.format(activity.getString(R.string.format_time),minutes,seconds);

                            textViewLegendaryTimer.setText(timeText);

                            constraintArchiveLegendary.setMinHeight(250);
                            cardViewLegendary2.setVisibility(View.VISIBLE);
                            imageArchiveLegendary1.setPadding(0,37,0,37);
                            imageArchiveLegendary2.setPadding(0,25,0,25);
                            break;
                    }
                    switch (allCharacters.getStrGift("legendary")){
                        case "doubleMoney":
                            textArchiveLegendary.setText("x2");
                            textArchiveLegendary.setTextColor(Color.parseColor("#3BB54A"));
                            imageArchiveLegendary1.setImageResource(R.drawable.ic_economic_1);
                            imageArchiveLegendary2.setImageResource(R.drawable.ic_money);
                            break;
                        case "maxHealth2":
                            textArchiveLegendary.setText("+75");
                            textArchiveLegendary.setTextColor(Color.parseColor("#D75A4A"));
                            imageArchiveLegendary1.setImageResource(R.drawable.ic_like);
                            imageArchiveLegendary2.setImageResource(R.drawable.ic_like);
                            break;
                        case "maxEnergy2":
                            textArchiveLegendary.setText("+75");
                            textArchiveLegendary.setTextColor(Color.parseColor("#ECBA16"));
                            imageArchiveLegendary1.setImageResource(R.drawable.ic_economic);
                            imageArchiveLegendary2.setImageResource(R.drawable.ic_flash);
                            break;
                    }
                }

            }

            // This runs after every click, on any view and in either branch. The archive icon is
            // highlighted whenever at least one gift is waiting and otherwise returns to the dark
            // color.
            if(allCharacters.getCountArchive() > 0)
                imageArchive.setColorFilter(Color.parseColor("#FC7B7B"));
            else
                imageArchive.setColorFilter(Color.parseColor("#2C3E50"));
        }
    };

    /**
     * Shows the archive panel and the upper info bar.
     */
    private View.OnClickListener openArchive = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            upperInfoLinerLayout.setVisibility(View.VISIBLE);

            cardArchiveOpen.setVisibility(View.VISIBLE);

            // The closed archive card is disabled so that further taps do not run this again while
            // the panel is open. Something else has to re-enable it.
            cardArchive.setEnabled(false);
        }
    };

    /**
     * Claims the archived common gift. Nothing happens unless a gift is pending, so a second tap
     * cannot lower the count twice.
     */
    private View.OnClickListener cardArchiveCommonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(allCharacters.getIsGift("common")){
                allCharacters.setCountArchive(allCharacters.getCountArchive() - 1);
                // The flag is cleared before addGift, but getStrGift still returns the stored
                // kind, so addGift receives the gift that was archived.
                allCharacters.setIsGift("common", false);
                allEvents.addGift(allCharacters.getStrGift("common"),"common");
                // The bonus button goes back to its start label and the archive entry is hidden,
                // so the next press takes the ad path again.
                buttonCommonBonus.setText(R.string.start);
                cardArchiveCommon.setVisibility(View.GONE);
                // Refreshes the displayed values after addGift has applied the reward.
                listenersStoreSetText();
            }
        }
    };
    /**
     * Same claim steps as for the common tier, applied to the rare gift.
     */
    private View.OnClickListener cardArchiveRareListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(allCharacters.getIsGift("rare")){
                allCharacters.setCountArchive(allCharacters.getCountArchive() - 1);
                allCharacters.setIsGift("rare", false);
                allEvents.addGift(allCharacters.getStrGift("rare"),"rare");
                buttonRareBonus.setText(R.string.start);
                cardArchiveRare.setVisibility(View.GONE);
                listenersStoreSetText();
            }
        }
    };
}
