package com.welronia.android.app.lwd;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.welronia.android.app.lwd.characters.AllCharacters;

// Click listeners for the store, roulette, casino and entertainment screens.
class ButtonsListenerMain {

    private MainProfile activity;
    private AllEvents allEvents;
    private AllCharacters allCharacters;

    /**
     * This field is overwritten by each colour tap. Only the most recent animation is kept.
     */
    private Animation attentionAnim;

    // * Store
    private CardView cardViewStoreFood;
    private CardView cardViewStore;
    private CardView cardViewStoreTransport;
    private CardView cardViewStoreBuildings;

    // * Store info panels
    private CardView cardViewTransportInfo;
    private CardView cardViewBuildingsInfo;

    // * Entertainment
    // Buttons
    private CardView cardViewEntertainmentEnergy;
    private CardView cardViewEntertainmentCasino;
    private CardView cardViewEntertainmentRoulete;
    private CardView cardViewEntertainmentBoxes;
    // Roulete
    private CardView cardViewRoulete;
    private TextView entertainmentTextMoney;
    private CardView cardViewRedMark;
    private CardView cardViewBlackMark;
    private CardView cardViewGreenMark;
    /**
     * This label shows the possible roulette win. Both the colour listeners and the bet listeners
     * write to it.
     */
    private TextView possibleRoulete;
    private CardView cardViewBet10;
    private CardView cardViewBet100;
    private CardView cardViewBet1000;
    private CardView cardViewBet2000;
    // Casino
    private CardView cardViewCasino;
    /**
     * The bar's progress sets the casino odds. The payout formula assumes a 0 to 100 range.
     */
    private SeekBar casinoBar;
    private CardView cardViewCasinoBet10;
    private CardView cardViewCasinoBet100;
    private CardView cardViewCasinoBet1000;
    private CardView cardViewCasinoBet2000;
    private TextView textViewCasinoMoney;
    // Energetic
    private CardView cardViewEnergy;
    //Boxes
    private CardView cardViewBoxes;

    // ************************** LISTENERS ************************** \\

    // * Store
    // Buy items from store
    private View.OnClickListener sushiBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The purchase happens only if money covers the price. The store text is refreshed
            // either way.
            if (allCharacters.getMoney() >= 35) {
                allCharacters.addFood(35);
                allCharacters.addMoney(-35);
                allCharacters.addHealth(17);
            }
            listenersStoreSetText();
        }
    };
    private View.OnClickListener restaurantBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The purchase happens only if money covers the 60 price. Health, food and money
            // change together or not at all.
            if (allCharacters.getMoney() >= 60) {
                allCharacters.addHealth(25);
                allCharacters.addFood(50);
                allCharacters.addMoney(-60);
            }
            listenersStoreSetText();
        }
    };

    // Open/close categories in store
    private View.OnClickListener buttonBackToStoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every store sub-panel and info panel is hidden before the main store card is shown,
            // so no category can remain on top of it.
            cardViewTransportInfo.setVisibility(View.GONE);
            cardViewBuildingsInfo.setVisibility(View.GONE);
            cardViewStoreFood.setVisibility(View.GONE);
            cardViewStoreTransport.setVisibility(View.GONE);
            cardViewStoreBuildings.setVisibility(View.GONE);
            cardViewStore.setVisibility(View.VISIBLE);
        }
    };
    private View.OnClickListener cardViewBuildingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opening a category only hides the main store card. The back listener is what hides
            // the category again.
            cardViewStoreBuildings.setVisibility(View.VISIBLE);
            cardViewStore.setVisibility(View.GONE);
        }
    };
    private View.OnClickListener cardViewTransportListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cardViewStoreTransport.setVisibility(View.VISIBLE);
            cardViewStore.setVisibility(View.GONE);
        }
    };
    private View.OnClickListener cardViewFoodListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cardViewStoreFood.setVisibility(View.VISIBLE);
            cardViewStore.setVisibility(View.GONE);
        }
    };

    // * Entertainment

    // Roulete
    private View.OnClickListener cardViewRedPointListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.setColorRoulete("red");
            // Only one colour mark is visible at a time. The other two are hidden below.
            cardViewRedMark.setVisibility(View.VISIBLE);
            // The animation is reloaded on every tap so that each mark starts a fresh animation
            // instance.
            attentionAnim = AnimationUtils.loadAnimation(activity, R.anim.roulete_mark_anim);
            cardViewRedMark.startAnimation(attentionAnim);
            cardViewBlackMark.setVisibility(View.GONE);
            cardViewGreenMark.setVisibility(View.GONE);
            // Red and black pay twice the current bet. This text must stay in step with the
            // hard-coded values in the bet listeners.
            possibleRoulete.setText(String.valueOf(allCharacters.getBetRoulete() * 2));
        }
    };
    private View.OnClickListener cardViewBlackPointListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.setColorRoulete("black");
            cardViewBlackMark.setVisibility(View.VISIBLE);
            attentionAnim = AnimationUtils.loadAnimation(activity, R.anim.roulete_mark_anim);
            cardViewBlackMark.startAnimation(attentionAnim);
            cardViewRedMark.setVisibility(View.GONE);
            cardViewGreenMark.setVisibility(View.GONE);
            // Black uses the same x2 multiplier as red.
            possibleRoulete.setText(String.valueOf(allCharacters.getBetRoulete() * 2));
        }
    };
    private View.OnClickListener cardViewGreenPointListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.setColorRoulete("green");
            cardViewGreenMark.setVisibility(View.VISIBLE);
            attentionAnim = AnimationUtils.loadAnimation(activity, R.anim.roulete_mark_anim);
            cardViewGreenMark.startAnimation(attentionAnim);
            cardViewRedMark.setVisibility(View.GONE);
            cardViewBlackMark.setVisibility(View.GONE);
            // Green pays ten times the bet, against x2 for red or black.
            possibleRoulete.setText(String.valueOf(allCharacters.getBetRoulete() * 10));
        }
    };
    private View.OnClickListener btnStartRouleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The money label is refreshed after the spin so it shows the balance as it is after
            // startRoulete() has run.
            allEvents.startRoulete();
            entertainmentTextMoney.setText(String.valueOf(allCharacters.getMoney()));
        }
    };
    private View.OnClickListener textBet10listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            cardViewBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            // The possible win is hard-coded here and must match the multipliers in the colour
            // listeners: ten times the bet for green, twice for red or black. getColorRoulete()
            // must not be null before any colour is picked, or equals() throws.
            if (allCharacters.getColorRoulete().equals("green")) possibleRoulete.setText("100");
            else possibleRoulete.setText("20");
            // The bet is stored after the label is updated. Nothing in between reads it, so this
            // order does not change the displayed value.
            allCharacters.setBetRoulete(10);
        }
    };
    private View.OnClickListener textBet100listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            cardViewBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            // Hard-coded possible win for a 100 bet: 1000 for green (x10), otherwise 200 (x2).
            if (allCharacters.getColorRoulete().equals("green")) possibleRoulete.setText("1000");
            else possibleRoulete.setText("200");
            allCharacters.setBetRoulete(100);
        }
    };
    private View.OnClickListener textBet1000listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            cardViewBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            // Hard-coded possible win for a 1000 bet: 10000 for green, otherwise 2000.
            if (allCharacters.getColorRoulete().equals("green")) possibleRoulete.setText("10000");
            else possibleRoulete.setText("2000");
            allCharacters.setBetRoulete(1000);
        }
    };
    private View.OnClickListener textBet2000listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            // Hard-coded possible win for a 2000 bet: 20000 for green, otherwise 4000.
            if (allCharacters.getColorRoulete().equals("green")) possibleRoulete.setText("20000");
            else possibleRoulete.setText("4000");
            allCharacters.setBetRoulete(2000);
        }
    };

    // Casino
    private View.OnClickListener textBetCasino10listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.setBetCasino(10);
            // Shown payout for the current bet and odds: (100 - progress) / 100 * bet * 2 + bet,
            // truncated to int. Example: bet 10 with the bar at 30 gives 0.7 * 10 * 2 + 10 = 24.
            double toAdd = (((double) 100 - casinoBar.getProgress()) / 100) * allCharacters.getBetCasino() * 2 + allCharacters.getBetCasino();
            textViewCasinoMoney.setText(String.valueOf((int) toAdd));
            cardViewCasinoBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            cardViewCasinoBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
        }
    };
    private View.OnClickListener textBetCasino100listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.setBetCasino(100);
            // Same payout formula as the 10 bet. Example: bet 100 with the bar at 50 gives 0.5 *
            // 200 + 100 = 200, and at progress 100 the payout equals the bet alone.
            double toAdd = (((double) 100 - casinoBar.getProgress()) / 100) * allCharacters.getBetCasino() * 2 + allCharacters.getBetCasino();
            textViewCasinoMoney.setText(String.valueOf((int) toAdd));
            cardViewCasinoBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            cardViewCasinoBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
        }
    };
    private View.OnClickListener textBetCasino1000listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.setBetCasino(1000);
            // Same payout formula. The bet must be stored before this line because the formula
            // reads it back through getBetCasino().
            double toAdd = (((double) 100 - casinoBar.getProgress()) / 100) * allCharacters.getBetCasino() * 2 + allCharacters.getBetCasino();
            textViewCasinoMoney.setText(String.valueOf((int) toAdd));
            cardViewCasinoBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            cardViewCasinoBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
        }
    };
    private View.OnClickListener textBetCasino2000listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.setBetCasino(2000);
            // Same payout formula. Example: bet 2000 with the bar at 0 gives 1 * 4000 + 2000 =
            // 6000, the largest value shown here.
            double toAdd = (((double) 100 - casinoBar.getProgress()) / 100) * allCharacters.getBetCasino() * 2 + allCharacters.getBetCasino();
            textViewCasinoMoney.setText(String.valueOf((int) toAdd));
            cardViewCasinoBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
        }
    };

    private View.OnClickListener buttonRunCasinoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The roulette listener refreshes the money text after its event, but this one leaves
            // any display update to startCasino().
            allEvents.startCasino();
        }
    };

    // Open/close categories in entertainment
    private View.OnClickListener cardViewEntertainmentCasinoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // While a sub-screen is open, all four entertainment buttons are disabled so a second
            // sub-screen cannot be opened over it.
            cardViewCasino.setVisibility(View.VISIBLE);
            cardViewEntertainmentEnergy.setEnabled(false);
            cardViewEntertainmentRoulete.setEnabled(false);
            cardViewEntertainmentCasino.setEnabled(false);
            cardViewEntertainmentBoxes.setEnabled(false);
        }
    };
    private View.OnClickListener cardViewEntertainmentRouleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewRoulete.setVisibility(View.VISIBLE);
            cardViewEntertainmentEnergy.setEnabled(false);
            cardViewEntertainmentRoulete.setEnabled(false);
            cardViewEntertainmentCasino.setEnabled(false);
            cardViewEntertainmentBoxes.setEnabled(false);
        }
    };
    private View.OnClickListener cardViewEntertainmentEnergyListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewEnergy.setVisibility(View.VISIBLE);
            cardViewEntertainmentEnergy.setEnabled(false);
            cardViewEntertainmentRoulete.setEnabled(false);
            cardViewEntertainmentCasino.setEnabled(false);
            cardViewEntertainmentBoxes.setEnabled(false);
        }
    };
    private View.OnClickListener cardViewEntertainmentBoxesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewBoxes.setVisibility(View.VISIBLE);
            cardViewEntertainmentEnergy.setEnabled(false);
            cardViewEntertainmentRoulete.setEnabled(false);
            cardViewEntertainmentCasino.setEnabled(false);
            cardViewEntertainmentBoxes.setEnabled(false);
        }
    };

    // Start boxes from events
    private View.OnClickListener cardViewStartBoxesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allEvents.startBoxes();
        }
    };

    private View.OnClickListener buttonBackToEntertainmentListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every entertainment sub-screen is hidden and all four buttons are re-enabled. This
            // reverses whichever open listener ran.
            cardViewRoulete.setVisibility(View.GONE);
            cardViewCasino.setVisibility(View.GONE);
            cardViewEnergy.setVisibility(View.GONE);
            cardViewBoxes.setVisibility(View.GONE);
            cardViewEntertainmentCasino.setEnabled(true);
            cardViewEntertainmentRoulete.setEnabled(true);
            cardViewEntertainmentEnergy.setEnabled(true);
            cardViewEntertainmentBoxes.setEnabled(true);
        }
    };

    // Restore energy
    private View.OnClickListener cardViewEnergeticListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This energy item costs 5. With less money nothing changes, but characters are still
            // checked and the text refreshed.
            if (allCharacters.getMoney() >= 5) {
                allCharacters.addEnergy(10);
                allCharacters.addFood(2);
                allCharacters.addMoney(-5);
            }
            allEvents.checkCharacters();
            listenersEntertainmentSetText();
        }
    };
    private View.OnClickListener cardViewSleepListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sleeping is free. It trades 20 food for 30 energy with no money check, so food can
            // keep falling on repeated taps.
            allCharacters.addEnergy(30);
            allCharacters.addFood(-20);
            // Characters are checked after the stat changes so that any consequences of the new
            // values are applied before the text is redrawn.
            allEvents.checkCharacters();
            listenersEntertainmentSetText();
        }
    };
    private View.OnClickListener cardViewTVListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Watching TV is free and trades 15 food for 55 energy.
            allCharacters.addEnergy(55);
            allCharacters.addFood(-15);
            allEvents.checkCharacters();
            listenersEntertainmentSetText();
        }
    };
    private View.OnClickListener cardViewMassageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Massage costs 40. It gives the same 55 energy as TV for less food, but only when
            // money covers the price.
            if (allCharacters.getMoney() >= 40) {
                allCharacters.addEnergy(55);
                allCharacters.addFood(-10);
                allCharacters.addMoney(-40);
            }
            allEvents.checkCharacters();
            listenersEntertainmentSetText();
        }
    };
}
