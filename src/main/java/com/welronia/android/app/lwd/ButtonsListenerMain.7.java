package com.welronia.android.app.lwd;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.welronia.android.app.lwd.characters.AllCharacters;

import java.util.Locale;

/**
 * This class owns the click listeners for the main profile screen: business tab switching,
 * business detail cards, language selection and the legendary archive gift. It reads and writes
 * game state through allCharacters and delegates animations and card open or close calls to
 * allEvents.
 */
class ButtonsListenerMain
{
    private Button buttonLegendaryBonus;
    private CardView cardDarkWeb, cardLaboratory, cardCasino,
            cardFoodTruck, cardHair, cardPizza,
            cardAboutBusiness, cardNotLegalBusiness, cardLegalBusiness,
            cardLegalOpen, cardNotLegalOpen, cardViewTransportInfo, cardViewBuildingsInfo,
            cardArchiveLegendary;
    private View.OnClickListener cardArchiveLegendaryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The legendary gift can be claimed only once: the flag is cleared before the gift is
            // handed to allEvents, so a second tap does nothing.
            if (allCharacters.getIsGift("legendary")) {
                // The archive count is decremented once per claimed gift, in step with clearing
                // the flag below.
                allCharacters.setCountArchive(allCharacters.getCountArchive() - 1);
                allCharacters.setIsGift("legendary", false);
                allEvents.addGift(allCharacters.getStrGift("legendary"), "legendary");
                buttonLegendaryBonus.setText(R.string.start);
                cardArchiveLegendary.setVisibility(View.GONE);
                // Store texts are refreshed after the archive count changes so they show the new
                // value.
                listenersStoreSetText();
            }
        }
    };

    private ImageView imageAboutBusiness, imageBusiness, imageBusinessStar2,
            imageBusinessStar3, imageBusinessStar4, imageBusinessStar5,
            imageLanguageEN, imageLanguageRU;
    private View.OnClickListener closeTransportInfolistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Closing goes through allEvents so the transport info card uses the shared close
            // behavior rather than a direct visibility change.
            allEvents.cardsInfoClose(cardViewTransportInfo);
        }
    };
    private View.OnClickListener closeBuildInfolistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allEvents.cardsInfoClose(cardViewBuildingsInfo);
        }
    };
    private View.OnClickListener imageCloseBusinessListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allEvents.cardsInfoClose(cardAboutBusiness);
        }
    };
    private View.OnClickListener businessAnimListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This runs only when the not-legal panel is hidden, so tapping the tab that is
            // already open does nothing.
            if(view.equals(cardNotLegalOpen) && cardNotLegalBusiness.getVisibility() == View.GONE){
                // Both tab cards are disabled before the slide so a second tap cannot start an
                // overlapping animation while both panels are visible.
                cardLegalOpen.setEnabled(false);
                cardNotLegalOpen.setEnabled(false);
                // Both panels must be visible during the slide: the legal one animates out while
                // the not-legal one animates in.
                cardNotLegalBusiness.setVisibility(View.VISIBLE);
                cardLegalBusiness.setVisibility(View.VISIBLE);
                allEvents.rightToLeftBusiness(cardLegalBusiness);
                allEvents.rightToLeftBigBusiness(cardNotLegalBusiness);
                // The 350 ms timer only serves its onFinish; the 1000 ms tick interval is longer
                // than the total, so onTick never does useful work. After it, only the not-legal
                // panel stays visible, and both tab cards are re-enabled so a new switch cannot
                // start mid-animation.
                new CountDownTimer(350, 1000) {
                    @Override
                    public void onTick(long l) {
                    }
                    @Override
                    public void onFinish() {
                        cardLegalBusiness.setVisibility(View.GONE);
                        cardNotLegalBusiness.setVisibility(View.VISIBLE);
                        cardLegalOpen.setEnabled(true);
                        cardNotLegalOpen.setEnabled(true);
                    }
                }.start();
            }
            else if(view.equals(cardLegalOpen) && cardLegalBusiness.getVisibility() == View.GONE){
                cardLegalOpen.setEnabled(false);
                cardNotLegalOpen.setEnabled(false);
                cardLegalBusiness.setVisibility(View.VISIBLE);
                cardNotLegalBusiness.setVisibility(View.VISIBLE);
                allEvents.leftToRightBusiness(cardNotLegalBusiness);
                allEvents.leftToRightBigBusiness(cardLegalBusiness);
                // This mirrors the not-legal branch. After 350 ms only the legal panel remains and
                // the tabs accept taps again.
                new CountDownTimer(350, 1000) {
                    @Override
                    public void onTick(long l) {
                    }
                    @Override
                    public void onFinish() {
                        cardNotLegalBusiness.setVisibility(View.GONE);
                        cardLegalBusiness.setVisibility(View.VISIBLE);
                        cardLegalOpen.setEnabled(true);
                        cardNotLegalOpen.setEnabled(true);
                    }
                }.start();
            }
        }
    };
    private View.OnClickListener languageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The switch happens only when the tapped flag differs from the current language.
            // Tapping the active language skips the configuration update and the activity
            // recreation.
            if(view.equals(imageLanguageRU) && AllCharacters.language.equals("en")){
                AllCharacters.language = "ru";
                Locale locale = new Locale(AllCharacters.language);
                // Locale.setDefault changes the default for the whole process, not just this
                // screen, so formatting elsewhere follows the new language too.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                activity.getBaseContext().getResources().updateConfiguration(config,
                        activity.getBaseContext().getResources().getDisplayMetrics());
                // Recreating the activity reloads every string resource under the new
                // configuration. Views already inflated would otherwise keep the old language.
                activity.recreate();
            }
            else if (view.equals(imageLanguageEN) && AllCharacters.language.equals("ru")){
                 AllCharacters.language = "en";
                Locale locale = new Locale(AllCharacters.language);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                activity.getBaseContext().getResources().updateConfiguration(config,
                        activity.getBaseContext().getResources().getDisplayMetrics());
                activity.recreate();
            }
        }
    };

    private TextView textAboutBusiness, textBusinessDescription, textBusinessIncome,
            textTotalPriceBusiness;

    private final GradientDrawable drawable;
    private MainProfile activity;
    private AllEvents allEvents;
    private AllCharacters allCharacters;

    private View.OnClickListener businessLegalDetailsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Business index 1 marks the legal group, and the legal index below picks the tier
            // within it: 1 food truck, 2 hair, 3 pizza.
            allCharacters.setBusinessIndex((short)1);
            // The details card is hidden first, so each tap either reopens it with fresh content
            // or shows the owned-business detail instead.
            cardAboutBusiness.setVisibility(View.GONE);
            if(view.equals(cardFoodTruck)){
                allCharacters.setLegalindex((short) 1);
                // When the tapped tier equals the current legal level, legalDetail is shown
                // instead of the purchase preview.
                if(allCharacters.getLegalIndex() == allCharacters.getLegalLevel()){
                    legalDetail();
                }
                else {
                    allEvents.cardsInfoOpen(cardAboutBusiness);
                    imageAboutBusiness.setImageResource(R.drawable.ic_food_truck);
                    // Only the food truck icon gets asymmetric padding (25 left, 15 right). The
                    // other businesses reset the padding to 0 so this value does not carry over.
                    imageAboutBusiness.setPadding(25, 0, 15, 0);
                    imageBusiness.setImageResource(R.drawable.ic_food_truck);
                    textAboutBusiness.setText(R.string.foodTruck);
                    textBusinessDescription.setText("Some description...");
                    // Income is formatted per minute from format_money. For example, 50 with the
                    // min string gives the food truck rate.
                    textBusinessIncome.setText(String.format(activity.getString(R.string.format_money)
                            ,50, activity.getString(R.string.min)));
                    textTotalPriceBusiness.setText(String.format(activity.getString(R.string.string_format),
                            activity.getString(R.string.totalAmount), "5000$"));
                    // The star row encodes the tier: star 1 is never recolored, and each higher
                    // tier turns one more star from #392c71 to #ffca54. Tier 1 colors none, tier 2
                    // colors star 2, and tier 3 colors stars 2 and 3.
                    imageBusinessStar2.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar3.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar4.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar5.setColorFilter(Color.parseColor("#392c71"));
                }
            }
            else if(view.equals(cardHair)){
                allCharacters.setLegalindex((short) 2);
                if(allCharacters.getLegalIndex() == allCharacters.getLegalLevel()){
                    legalDetail();
                }
                else {
                    allEvents.cardsInfoOpen(cardAboutBusiness);
                    imageAboutBusiness.setImageResource(R.drawable.ic_scissors);
                    // The padding is reset here because imageAboutBusiness is shared and may still
                    // hold the food truck padding.
                    imageAboutBusiness.setPadding(0, 0, 0 ,0);
                    imageBusiness.setImageResource(R.drawable.ic_scissors);
                    textAboutBusiness.setText(R.string.hair);
                    textBusinessDescription.setText("Some description...");
                    textBusinessIncome.setText(String.format(activity.getString(R.string.format_money)
                            ,100, activity.getString(R.string.min)));
                    textTotalPriceBusiness.setText(String.format(activity.getString(R.string.string_format),
                            activity.getString(R.string.totalAmount), "15000$"));
                    imageBusinessStar2.setColorFilter(Color.parseColor("#ffca54"));
                    imageBusinessStar3.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar4.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar5.setColorFilter(Color.parseColor("#392c71"));
                }
            }
            else if(view.equals(cardPizza)){
                allCharacters.setLegalindex((short) 3);
                if(allCharacters.getLegalIndex() == allCharacters.getLegalLevel()){
                    legalDetail();
                }
                else {
                    allEvents.cardsInfoOpen(cardAboutBusiness);
                    imageAboutBusiness.setImageResource(R.drawable.ic_pizzabuild);
                    imageAboutBusiness.setPadding(0, 0, 0 ,0);
                    imageBusiness.setImageResource(R.drawable.ic_pizzabuild);
                    textAboutBusiness.setText(R.string.pizzaBusiness);
                    textBusinessDescription.setText("Some description...");
                    textBusinessIncome.setText(String.format(activity.getString(R.string.format_money),
                            350, activity.getString(R.string.min)));
                    textTotalPriceBusiness.setText(String.format(activity.getString(R.string.string_format),
                            activity.getString(R.string.totalAmount), "25000$"));
                    imageBusinessStar2.setColorFilter(Color.parseColor("#ffca54"));
                    imageBusinessStar3.setColorFilter(Color.parseColor("#ffca54"));
                    imageBusinessStar4.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar5.setColorFilter(Color.parseColor("#392c71"));
                }
            }
        }
    };
    /**
     * This listener mirrors the legal listener for business index 2. The not-legal tiers are 1
     * dark web, 2 laboratory and 3 casino.
     */
    private View.OnClickListener businessNotLegalDetailsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The card is hidden before the index is set so that a tap on the current level leaves
            // it closed and notLegalDetail handles the display.
            cardAboutBusiness.setVisibility(View.GONE);
            allCharacters.setBusinessIndex((short) 2);
            if(view.equals(cardDarkWeb)){
                allCharacters.setNotLegalIndex((short) 1);
                // When the tapped tier equals the current not-legal level, the owned-business
                // detail is shown instead of the purchase preview.
                if(allCharacters.getNotLegalIndex() == allCharacters.getNotLegalLevel()){
                    notLegalDetail();
                }
                else {
                    allEvents.cardsInfoOpen(cardAboutBusiness);
                    imageAboutBusiness.setImageResource(R.drawable.ic_internet);
                    imageAboutBusiness.setPadding(0, 0, 0 ,0);
                    imageBusiness.setImageResource(R.drawable.ic_internet);
                    textAboutBusiness.setText(R.string.darkNet);
                    textBusinessDescription.setText("Some description...");
                    textBusinessIncome.setText(String.format(activity.getString(R.string.format_money)
                            ,100, activity.getString(R.string.min)));
                    textTotalPriceBusiness.setText(String.format(activity.getString(R.string.string_format),
                            activity.getString(R.string.totalAmount), "4000$"));
                    imageBusinessStar2.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar3.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar4.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar5.setColorFilter(Color.parseColor("#392c71"));
                }
            }
            else if(view.equals(cardLaboratory)){
                allCharacters.setNotLegalIndex((short) 2);
                if(allCharacters.getNotLegalIndex() == allCharacters.getNotLegalLevel()){
                    notLegalDetail();
                }
                else {
                    allEvents.cardsInfoOpen(cardAboutBusiness);
                    imageAboutBusiness.setImageResource(R.drawable.ic_chemistry);
                    imageAboutBusiness.setPadding(0, 0, 0 ,0);
                    imageBusiness.setImageResource(R.drawable.ic_chemistry);
                    textAboutBusiness.setText(R.string.laboratory);
                    textBusinessDescription.setText("Some description...");
                    textBusinessIncome.setText(String.format(activity.getString(R.string.format_money)
                            ,200, activity.getString(R.string.min)));
                    textTotalPriceBusiness.setText(String.format(activity.getString(R.string.string_format),
                            activity.getString(R.string.totalAmount), "7000$"));
                    // The laboratory is tier 2, so only star 2 takes the #ffca54 color.
                    imageBusinessStar2.setColorFilter(Color.parseColor("#ffca54"));
                    imageBusinessStar3.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar4.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar5.setColorFilter(Color.parseColor("#392c71"));
                }
            }
            else if(view.equals(cardCasino)){
                allCharacters.setNotLegalIndex((short) 3);
                if(allCharacters.getNotLegalIndex() == allCharacters.getNotLegalLevel()){
                    notLegalDetail();
                }
                else {
                    allEvents.cardsInfoOpen(cardAboutBusiness);
                    imageAboutBusiness.setImageResource(R.drawable.ic_slot_machine);
                    imageAboutBusiness.setPadding(0, 0, 0 ,0);
                    imageBusiness.setImageResource(R.drawable.ic_slot_machine);
                    textAboutBusiness.setText(R.string.casinoBusiness);
                    textBusinessDescription.setText("Some description...");
                    textBusinessIncome.setText(String.format(activity.getString(R.string.format_money)
                            ,700, activity.getString(R.string.min)));
                    textTotalPriceBusiness.setText(String.format(activity.getString(R.string.string_format),
                            activity.getString(R.string.totalAmount), "15000$"));
                    // The casino is tier 3, so stars 2 and 3 take the #ffca54 color, and stars 4
                    // and 5 keep #392c71.
                    imageBusinessStar2.setColorFilter(Color.parseColor("#ffca54"));
                    imageBusinessStar3.setColorFilter(Color.parseColor("#ffca54"));
                    imageBusinessStar4.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar5.setColorFilter(Color.parseColor("#392c71"));
                }
            }
        }
    };
}
