/*
 * Runs the game events behind the main profile screen: health checks and death, roulette and
 * casino bets, the eight-box round, random gifts and the timed bonuses they can start, and paid
 * study steps. Every method reads and writes the player's state in the shared AllCharacters object
 * and then updates views that the constructor looks up once from the activity. Gifts take a fixed
 * path: randomGift rolls a gift and stores its name and value in AllCharacters, the
 * common/rare/legendary reward methods show it, and addGift applies it. A timed bonus lives in the
 * single timer field; addGift reverts and cancels any running bonus before starting the next, and
 * the timer's end reverts it on its own.
 */
package com.welronia.android.app.lwd;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.welronia.android.app.lwd.characters.AllCharacters;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

/**
 * Holds no game numbers of its own beyond the two bonus sizes and the warning flag; everything
 * else is kept in AllCharacters, so several screens see the same values.
 */
public class AllEvents {

    private MainProfile activity;
    private AllCharacters allCharacters;
    private Ads ads;
    private Notification notification;
    private Animation animation;
    private TextView workTextMoney,
            textCommonBonus, textRareBonus, textLegendaryBonus,
            textViewCommonGift, entertainmentMoney, entertainmentEnergy,
            textViewCommonReward, textViewRareGift, textViewRareReward,
            homeBonusTimer, textViewHomeGiftName, textViewHomeGiftCount,
            textViewLegendaryGift, textViewLegendaryReward, textViewRewardName, textViewRewardBoxes,
            moneyBox1, moneyBox2, moneyBox3, moneyBox4, moneyBox5, moneyBox6, moneyBox7, moneyBox8;
    private Button buttonBackToMapFromGift, buttonBackToMapFromGift1, buttonBackToMapFromGift2, buttonTakeCommonReward, buttonTakeRareReward, buttonTakeLegendaryReward;
    private CardView cardViewEnergetic, cardViewSleep, cardViewTV, cardViewMassage, cardViewChill,
            flayerBtn, washCarBtn, cleanStreetBtn,
            cashierBtn, taxBtn,
            factoryBtn, managerBtn, agentBtn, programmerBtn,
            cardAttention, cardDeath, cardViewTransportInfo,
            cardCommonBonusContainer, cardCommonPotentialContainer, cardRareBonusContainer, cardRarePotentialContainer,
            cardLegendaryPotentialContainer, cardLegendaryBonusContainer, homeCardViewForBonus, cardViewBuildingsInfo, cardViewStartBoxes;
    private ImageView confetiCommon1, confetiCommon2, confetiRare1, confetiRare2, confetiLegendary1, confetiLegendary2,
            imageViewCommonReward1, imageViewCommonReward2, imageViewRareReward1, imageViewRareReward2, imageViewHomeGift, imageBoxMoney,
            imageViewLegendaryReward1, imageViewLegendaryReward2, imageViewHomeGiftLittlePicture;
    private View mainNavigation;
    private LinearLayout layoutBox1, layoutBox2, layoutBox3, layoutBox4, layoutBox5, layoutBox6, layoutBox7, layoutBox8;
    private ProgressBar studyBar;
    /**
     * The one running bonus countdown; addGift cancels it before a new timed bonus replaces it, so
     * two bonus timers never run at once.
     */
    CountDownTimer timer;
    /**
     * Amount a rare max-health or max-energy bonus adds to the maximum; the same value is
     * subtracted when it is reverted, so the two must match.
     */
    private int rareBonusCount = 50;
    /**
     * Amount a legendary max-health or max-energy bonus ("maxHealth2"/"maxEnergy2") adds to the
     * maximum, and takes back on revert.
     */
    private int legendaryBonusCount = 75;

    /**
     * True while the low-stat warning card is on screen; checkCharacters sets it and
     * attentionTimer clears it.
     */
    private boolean attentionIsWorks = false;
    /**
     * Its progress (0 to 100) is the win chance in percent for startCasino and also sets the
     * payout.
     */
    private SeekBar casinoBar;

    /**
     * Must be built after the activity's layout is set, since every view field comes from
     * findViewById on it and would otherwise be null.
     */
    AllEvents(MainProfile activity, AllCharacters allCharacters) {
        this.activity = activity;
        this.allCharacters = allCharacters;
        // The Ads helper gets this object too, so it can call back into these events.
        ads = new Ads(activity, allCharacters, this);
        notification = new Notification();

        workTextMoney = activity.findViewById(R.id.workTextMoney);

        cardViewEnergetic = activity.findViewById(R.id.cardViewEnergetic);
        cardViewSleep = activity.findViewById(R.id.cardViewSleep);
        cardViewTV = activity.findViewById(R.id.cardViewTV);
        cardViewMassage = activity.findViewById(R.id.cardViewMassage);
        cardViewChill = activity.findViewById(R.id.cardViewChill);
        textCommonBonus = activity.findViewById(R.id.textCommonBonus);
        textRareBonus = activity.findViewById(R.id.textRareBonus);
        textLegendaryBonus = activity.findViewById(R.id.textLegendaryBonus);
        flayerBtn = activity.findViewById(R.id.cardViewFlayers);
        washCarBtn = activity.findViewById(R.id.cardViewWashCars);
        cleanStreetBtn = activity.findViewById(R.id.cardViewCleanStreet);
        cashierBtn = activity.findViewById(R.id.cardViewCashier);
        taxBtn = activity.findViewById(R.id.cardViewTax);
        factoryBtn = activity.findViewById(R.id.cardViewFactory);
        managerBtn = activity.findViewById(R.id.cardViewOffice);
        agentBtn = activity.findViewById(R.id.cardViewAgentBank);
        programmerBtn = activity.findViewById(R.id.cardViewProgrammer);
        textViewCommonGift = activity.findViewById(R.id.textViewCommonGift);
        cardAttention = activity.findViewById(R.id.cardAttention);
        cardDeath = activity.findViewById(R.id.cardDeath);
        cardViewTransportInfo = activity.findViewById(R.id.cardViewTransportInfo);
        casinoBar = activity.findViewById(R.id.casinoBar);
        entertainmentMoney = activity.findViewById(R.id.entertainmentTextMoney);
        entertainmentEnergy = activity.findViewById(R.id.entertainmentTextEnergy);
        cardCommonBonusContainer = activity.findViewById(R.id.cardCommonBonusContainer);
        cardCommonPotentialContainer = activity.findViewById(R.id.cardCommonPotentialContainer);
        textViewCommonReward = activity.findViewById(R.id.textViewCommonReward);
        imageViewCommonReward1 = activity.findViewById(R.id.imageViewCommonReward1);
        imageViewCommonReward2 = activity.findViewById(R.id.imageViewCommonReward2);
        imageViewRareReward1 = activity.findViewById(R.id.imageViewRareReward1);
        imageViewRareReward2 = activity.findViewById(R.id.imageViewRareReward2);
        textViewRareGift = activity.findViewById(R.id.textViewRareGift);
        textViewRareReward = activity.findViewById(R.id.textViewRareReward);
        cardRareBonusContainer = activity.findViewById(R.id.cardRareBonusContainer);
        cardRarePotentialContainer = activity.findViewById(R.id.cardRarePotentialContainer);
        confetiCommon1 = activity.findViewById(R.id.confetiCommon1);
        confetiCommon2 = activity.findViewById(R.id.confetiCommon2);
        confetiRare1 = activity.findViewById(R.id.confetiRare1);
        confetiRare2 = activity.findViewById(R.id.confetiRare2);
        homeBonusTimer = activity.findViewById(R.id.homeBonusTimer);
        imageViewHomeGift = activity.findViewById(R.id.imageViewHomeGift);
        textViewRewardName = activity.findViewById(R.id.textViewRewardName);
        imageBoxMoney = activity.findViewById(R.id.imageBoxMoney);
        textViewHomeGiftName = activity.findViewById(R.id.textViewHomeGiftName);
        textViewHomeGiftCount = activity.findViewById(R.id.textViewHomeGiftCount);
        imageViewHomeGiftLittlePicture = activity.findViewById(R.id.imageViewHomeGiftLittlePicture);
        homeCardViewForBonus = activity.findViewById(R.id.homeCardViewForBonus);
        cardViewBuildingsInfo = activity.findViewById(R.id.cardViewBuildingsInfo);
        textViewLegendaryGift = activity.findViewById(R.id.textViewLegendaryGift);
        confetiLegendary1 = activity.findViewById(R.id.confetiLegendary1);
        confetiLegendary2 = activity.findViewById(R.id.confetiLegendary2);
        textViewLegendaryReward = activity.findViewById(R.id.textViewLegendaryReward);
        imageViewLegendaryReward1 = activity.findViewById(R.id.imageViewLegendaryReward1);
        imageViewLegendaryReward2 = activity.findViewById(R.id.imageViewLegendaryReward2);
        cardLegendaryPotentialContainer = activity.findViewById(R.id.cardLegendaryPotentialContainer);
        cardLegendaryBonusContainer = activity.findViewById(R.id.cardLegendaryBonusContainer);
        buttonBackToMapFromGift = activity.findViewById(R.id.buttonBackToMapFromGift);
        buttonBackToMapFromGift1 = activity.findViewById(R.id.buttonBackToMapFromGift1);
        buttonBackToMapFromGift2 = activity.findViewById(R.id.buttonBackToMapFromGift2);
        studyBar = activity.findViewById(R.id.studyBar);
        mainNavigation = activity.findViewById(R.id.navigation);
        buttonTakeCommonReward = activity.findViewById(R.id.buttonTakeCommonReward);
        buttonTakeRareReward = activity.findViewById(R.id.buttonTakeRareReward);
        buttonTakeLegendaryReward = activity.findViewById(R.id.buttonTakeLegendaryReward);
        cardViewStartBoxes = activity.findViewById(R.id.cardViewStartBoxes);
        layoutBox1 = activity.findViewById(R.id.layoutBox1);
        layoutBox2 = activity.findViewById(R.id.layoutBox2);
        layoutBox3 = activity.findViewById(R.id.layoutBox3);
        layoutBox4 = activity.findViewById(R.id.layoutBox4);
        layoutBox5 = activity.findViewById(R.id.layoutBox5);
        layoutBox6 = activity.findViewById(R.id.layoutBox6);
        layoutBox7 = activity.findViewById(R.id.layoutBox7);
        layoutBox8 = activity.findViewById(R.id.layoutBox8);
        textViewRewardBoxes = activity.findViewById(R.id.textViewRewardBoxes);
        moneyBox1 = activity.findViewById(R.id.moneyBox1);
        moneyBox2 = activity.findViewById(R.id.moneyBox2);
        moneyBox3 = activity.findViewById(R.id.moneyBox3);
        moneyBox4 = activity.findViewById(R.id.moneyBox4);
        moneyBox5 = activity.findViewById(R.id.moneyBox5);
        moneyBox6 = activity.findViewById(R.id.moneyBox6);
        moneyBox7 = activity.findViewById(R.id.moneyBox7);
        moneyBox8 = activity.findViewById(R.id.moneyBox8);
    }

    /**
     * Applies the penalty for low stats: when health, food or energy is under 25 it may take
     * health for negative energy or food, ends the game at zero health and flashes a warning.
     * Energy or food below -500 costs 50 health, below -100 costs 10, below 0 costs 5; for example
     * energy -150 and food 40 gives -10.
     */
    public void checkCharacters() {
        // Only a stat under 25 starts any of this; with all three at 25 or more nothing happens.
        if (allCharacters.getHealth() < 25 || allCharacters.getFood() < 25 || allCharacters.getEnergy() < 25) {
            // Checks run from the deepest deficit down, and only the first match applies, so -600
            // energy costs 50 and not 50 plus 10 plus 5.
            if (allCharacters.getEnergy() < -500 || allCharacters.getFood() < -500) {
                allCharacters.addHealth(-50);
            } else if (allCharacters.getEnergy() < -500 || allCharacters.getFood() < -500) {
                allCharacters.addHealth(-25);
            } else if (allCharacters.getEnergy() < -100 || allCharacters.getFood() < -100) {
                allCharacters.addHealth(-10);
            } else if (allCharacters.getEnergy() < 0 || allCharacters.getFood() < 0) {
                allCharacters.addHealth(-5);
            }
            // Health is read again after the penalty, so a hit that takes health to zero or below
            // ends the game in this same call.
            if (allCharacters.getHealth() <= 0) {
                // Disables every job and rest card so a dead player can no longer earn or recover.
                flayerBtn.setEnabled(false);
                washCarBtn.setEnabled(false);
                cleanStreetBtn.setEnabled(false);
                cashierBtn.setEnabled(false);
                taxBtn.setEnabled(false);
                factoryBtn.setEnabled(false);
                managerBtn.setEnabled(false);
                agentBtn.setEnabled(false);
                programmerBtn.setEnabled(false);

                cardViewEnergetic.setEnabled(false);
                cardViewSleep.setEnabled(false);
                cardViewTV.setEnabled(false);
                cardViewMassage.setEnabled(false);
                cardViewChill.setEnabled(false);

                // The static flag is shared by every user of AllCharacters, not just this object.
                AllCharacters.isAlive = false;

                mainNavigation.setVisibility(View.GONE);
                cardDeath.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.death_animation);
                cardDeath.startAnimation(animation);
            }
            // The flag keeps a second call from restarting the animation and starting another hide
            // timer while the warning is already showing.
            if (!attentionIsWorks) {
                attentionIsWorks = true;

                cardAttention.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.attention_animation);
                cardAttention.startAnimation(animation);

                // Hides the warning after 1.5 seconds; the one-second interval only sets when
                // onTick would fire, and onTick does nothing.
                attentionTimer(1500, 1000);
            }
        }
    }

    /**
     * Ends the run: stops the death card animation, marks the player dead and closes the activity.
     */
    void playerGameOver() {
        cardDeath.clearAnimation();
        AllCharacters.isAlive = false;

        activity.finish();
    }

    /**
     * Plays the revive animation on the death card and, with a connection, shows an ad; without
     * one it only shows the no-internet notice.
     */
    void playerStayAlive() {
        cardDeath.clearAnimation();
        animation = AnimationUtils.loadAnimation(activity, R.anim.alive_animation);
        cardDeath.startAnimation(animation);
        try {
            if (InternetConnection.isConnected) {
                // Tags the ad with "death" before showAds runs, so the tag is in place when the ad
                // flow reads it.
                allCharacters.setLastAds("death");
                ads.showAds();
            } else {
                notification.toastNotification(activity.getString(R.string.noInternet), 1, activity);
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the warning card once millisInFuture has passed and clears attentionIsWorks, so the
     * next checkCharacters may show it again.
     */
    public void attentionTimer(final int millisInFuture, final int countDownInterval) {
        new CountDownTimer(millisInFuture, countDownInterval) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                cardAttention.clearAnimation();
                cardAttention.setVisibility(View.GONE);
                attentionIsWorks = false;
            }
        }.start();
    }

    /**
     * Shows a card and plays its open animation; cardsInfoClose is its counterpart.
     */
    public void cardsInfoOpen(final CardView card) {
        card.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(activity, R.anim.transport_information_animation_open);
        card.startAnimation(animation);
    }

    /**
     * Plays the close animation first and hides the card later; setting it GONE at once would hide
     * it before the animation is seen.
     */
    public void cardsInfoClose(final CardView card) {
        animation = AnimationUtils.loadAnimation(activity, R.anim.transport_info_anim_close);
        card.startAnimation(animation);

        // The 1000 ms interval is longer than the 650 ms total, so only onFinish matters here.
        new CountDownTimer(650, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                card.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Takes the bet and 5 energy up front, rolls 1 to 100 and pays back a multiple of the bet on a
     * win. Red wins on 1 to 45 and black on 46 to 90, each paying 2x; any other colour wins only
     * on 91 to 100 and pays 10x.
     */
    public void startRoulete() {
        int value = allCharacters.getBetRoulete();
        // The bet may equal the whole balance; a bet above it takes nothing and shows the no-money
        // toast.
        if (allCharacters.getMoney() >= value) {
            allCharacters.addEnergy(-5);
            // The stake is removed before the roll, so a win must add the full payout; a 100 bet
            // on red that wins adds 200, a net gain of 100.
            allCharacters.addMoney(value * -1);
            entertainmentEnergy.setText(String.valueOf(allCharacters.getEnergy()));
            String colorOfRoulete = allCharacters.getColorRoulete();
            // Math.random is in [0, 1), so this gives whole numbers 1 to 100, each with the same
            // chance.
            int rand = (int) (Math.random() * 100 + 1);
            // The colour string is compared exactly; any value other than "red" or "black" falls
            // into the 10x branch.
            if (colorOfRoulete.equals("red")) {
                if (rand >= 1 && rand <= 45) {
                    int winValue = value * 2;
                    winFunc(winValue);
                    allCharacters.addMoney(winValue);
                } else
                    loseFunc();
            } else if (colorOfRoulete.equals("black")) {
                if (rand >= 46 && rand <= 90) {
                    int winValue = value * 2;
                    winFunc(winValue);
                    allCharacters.addMoney(winValue);
                } else
                    loseFunc();
            } else {
                // Ten numbers out of a hundred give a 10% chance; a 100 bet that wins adds 1000.
                if (rand >= 91 && rand <= 100) {
                    int winValue = value * 10;
                    winFunc(winValue);
                    allCharacters.addMoney(winValue);
                } else
                    loseFunc();
            }
            // Energy is refreshed before the roll and money after it, so both texts show the final
            // values.
            entertainmentMoney.setText(String.valueOf(allCharacters.getMoney()));
        } else {
            noMoney();
        }
    }

    /**
     * A bet where the player picks the risk with casinoBar: the bar value is the win chance in
     * percent, and a lower chance pays more.
     */
    public void startCasino() {
        int value = allCharacters.getBetCasino();
        if (allCharacters.getMoney() >= value) {
            allCharacters.addEnergy(-5);
            entertainmentEnergy.setText(String.valueOf(allCharacters.getEnergy()));
            allCharacters.addMoney(value * -1);
            // The product is computed in int, so the division by 100 drops the fraction before the
            // stake is added. With bar 70 and bet 50: 30 * 50 * 2 = 3000, / 100 = 30, + 50 = 80, a
            // net gain of 30. Bar 100 gives back exactly the bet.
            double winValue = (100 - casinoBar.getProgress()) * allCharacters.getBetCasino() * 2 / 100 + allCharacters.getBetCasino();
            int rand = (int) (Math.random() * 100 + 1);
            // rand is 1 to 100, so bar 70 wins on 70 of the 100 values; bar 0 never wins.
            if (rand <= casinoBar.getProgress()) {
                winFunc(winValue);
                // The cast matches the amount shown by winFunc, which also truncates to int.
                allCharacters.addMoney((int) winValue);
            } else
                loseFunc();
            entertainmentMoney.setText(String.valueOf(allCharacters.getMoney()));
        } else {
            noMoney();
        }
    }

    /**
     * Shows a styled win toast near the bottom with the amount cut to a whole number, e.g. 80.0
     * shows as "80$".
     */
    void winFunc(double value) {
        // Uses the application context so the toast does not hold the activity; the text is the
        // win string plus the amount.
        Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.youWin) + " " + (int) value + "$", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 300);
        View view = toast.getView();
        TextView text = view.findViewById(android.R.id.message);
        text.setTextSize(20);
        text.setTextColor(Color.WHITE);
        text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_done_white, 0, 0, 0);
        view.setBackgroundResource(R.drawable.toast_business);
        view.setPadding(20, 20, 20, 25);
        text.setCompoundDrawablePadding(20);
        toast.show();
    }

    /**
     * Same layout as winFunc, but with the lose text, a cancel icon and the warning background.
     */
    void loseFunc() {
        Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.youLose), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 300);
        View view = toast.getView();
        TextView text = view.findViewById(android.R.id.message);
        text.setTextSize(20);
        text.setTextColor(Color.WHITE);
        text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel, 0, 0, 0);
        view.setBackgroundResource(R.drawable.attention_gradient);
        view.setPadding(20, 20, 20, 25);
        text.setCompoundDrawablePadding(20);
        toast.show();
    }

    /**
     * Same styled toast with the not-enough-money text, used when a bet exceeds the balance.
     */
    void noMoney() {
        Toast toast = Toast.makeText(activity.getApplicationContext(), R.string.notEnoughMoney, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 300);
        View view = toast.getView();
        TextView text = view.findViewById(android.R.id.message);
        text.setTextSize(20);
        text.setTextColor(Color.WHITE);
        text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel, 0, 0, 0);
        view.setBackgroundResource(R.drawable.attention_gradient);
        view.setPadding(20, 20, 20, 25);
        text.setCompoundDrawablePadding(20);
        toast.show();
    }

    /**
     * Starts a round of the eight-box game: takes 5 energy and 100 money, shuffles the prizes in
     * AllCharacters, resets the round counters and shows all eight boxes empty and enabled.
     */
    public void startBoxes() {
        // Energy text is refreshed after the cost; the money text is set before the 100 is taken.
        allCharacters.addEnergy(-5);
        entertainmentEnergy.setText(String.valueOf(allCharacters.getEnergy()));
        entertainmentMoney.setText(String.valueOf(allCharacters.getMoney()));
        imageBoxMoney.setVisibility(View.GONE);
        textViewRewardName.setText(R.string.rewards);
        textViewRewardBoxes.setTextColor(Color.parseColor("#ffffff"));
        // The shuffle runs before any box opens, so each round gets a new prize order.
        allCharacters.arrayShuffle();
        allCharacters.addMoney(-100);
        allCharacters.setSumBoxesPresents(0);
        // The round starts with 3 moves, a total of 0 and index 0; these counters live in
        // AllCharacters.
        allCharacters.setSumBoxesMove(3);
        allCharacters.setBoxesIndex(0);
        allCharacters.setBoxesIsStart(true);
        // Taps on the start card are no longer handled, so a second round cannot start on top of
        // this one.
        cardViewStartBoxes.setClickable(false);
        layoutBox1.setVisibility(View.VISIBLE);
        layoutBox1.setEnabled(true);
        layoutBox2.setVisibility(View.VISIBLE);
        layoutBox2.setEnabled(true);
        layoutBox3.setVisibility(View.VISIBLE);
        layoutBox3.setEnabled(true);
        layoutBox4.setVisibility(View.VISIBLE);
        layoutBox4.setEnabled(true);
        layoutBox5.setVisibility(View.VISIBLE);
        layoutBox5.setEnabled(true);
        layoutBox6.setVisibility(View.VISIBLE);
        layoutBox6.setEnabled(true);
        layoutBox7.setVisibility(View.VISIBLE);
        layoutBox7.setEnabled(true);
        layoutBox8.setVisibility(View.VISIBLE);
        layoutBox8.setEnabled(true);
        // Clears the amounts from the last round, which would otherwise stay on the boxes.
        moneyBox1.setText("");
        moneyBox2.setText("");
        moneyBox3.setText("");
        moneyBox4.setText("");
        moneyBox5.setText("");
        moneyBox6.setText("");
        moneyBox7.setText("");
        moneyBox8.setText("");
        textViewRewardBoxes.setText("");
    }

    /**
     * The four slide methods below only differ in the animation resource they play on the given
     * card.
     */
    public void leftToRightBusiness(CardView cardView) {
        animation = AnimationUtils.loadAnimation(activity, R.anim.business_left_to_right_anim);
        cardView.startAnimation(animation);
    }

    public void leftToRightBigBusiness(CardView cardView) {
        animation = AnimationUtils.loadAnimation(activity, R.anim.business_left_to_right_big_anim);
        cardView.startAnimation(animation);
    }

    public void rightToLeftBusiness(CardView cardView) {
        animation = AnimationUtils.loadAnimation(activity, R.anim.business_right_to_left_anim);
        cardView.startAnimation(animation);
    }

    public void rightToLeftBigBusiness(CardView cardView) {
        animation = AnimationUtils.loadAnimation(activity, R.anim.business_right_to_left_big_anim);
        cardView.startAnimation(animation);
    }

    /**
     * Rolls a common gift, shows its type, amount, colour and icons, swaps the potential card for
     * the bonus card and marks the common gift as received. The gift is not applied here; addGift
     * does that.
     */
    public void commonReward() {
        buttonTakeCommonReward.setVisibility(View.VISIBLE);
        buttonBackToMapFromGift.setVisibility(View.GONE);
        confetiCommon1.setVisibility(View.VISIBLE);
        confetiCommon2.setVisibility(View.VISIBLE);
        // Must run first: it writes the gift name and value into AllCharacters, which the next
        // lines read.
        randomGift("common");
        String whatCommon = allCharacters.getStrGift("common");
        textViewCommonGift.setText(R.string.common_bonus);
        // Common gifts are only money, energy or food, so the plain number is always the right
        // text; an unknown name leaves the type and icons unchanged.
        textViewCommonReward.setText(String.valueOf(allCharacters.getGiftValue("common")));
        switch (whatCommon) {
            case "money":
                textCommonBonus.setText(R.string.money);
                textViewCommonReward.setTextColor(Color.parseColor("#3BB54A"));
                imageViewCommonReward1.setImageResource(R.drawable.ic_money);
                imageViewCommonReward2.setImageResource(R.drawable.ic_money);
                break;
            case "energy":
                textCommonBonus.setText(R.string.energy);
                textViewCommonReward.setTextColor(Color.parseColor("#ECBA16"));
                imageViewCommonReward1.setImageResource(R.drawable.ic_flash);
                imageViewCommonReward2.setImageResource(R.drawable.ic_flash);
                imageViewCommonReward2.setPadding(0, 45, 0, 45);
                break;
            case "food":
                textCommonBonus.setText(R.string.food);
                textViewCommonReward.setTextColor(Color.parseColor("#EB922A"));
                imageViewCommonReward1.setImageResource(R.drawable.ic_chicken_leg);
                imageViewCommonReward2.setImageResource(R.drawable.ic_chicken_leg);
                imageViewCommonReward2.setPadding(0, 45, 0, 45);
                break;
        }
        ((Button) activity.findViewById(R.id.buttonCommonBonusStart)).setText(R.string.toArchive);
        cardCommonPotentialContainer.setVisibility(View.GONE);
        cardCommonBonusContainer.setVisibility(View.VISIBLE);
        // Marks the gift as received so the state in AllCharacters matches the shown bonus card.
        allCharacters.setIsGift("common", true);
    }

    /**
     * Rolls and shows a rare gift like commonReward, but timed bonuses show a duration instead of
     * an amount.
     */
    public void rareReward() {
        buttonTakeRareReward.setVisibility(View.VISIBLE);
        buttonBackToMapFromGift1.setVisibility(View.GONE);
        confetiRare1.setVisibility(View.VISIBLE);
        confetiRare2.setVisibility(View.VISIBLE);
        randomGift("rare");
        String nameOfBonus = allCharacters.getStrGift("rare");
        textViewRareGift.setText(R.string.rare_bonus);
        // Timed gifts store milliseconds, so this is whole seconds; for money and energy the value
        // is an amount and this number is not used.
        int valueOfGift = allCharacters.getGiftValue("rare") / 1000;
        switch (nameOfBonus) {
            case "money":
                textRareBonus.setText(R.string.money);
                textViewRareReward.setTextColor(Color.parseColor("#3BB54A"));
                imageViewRareReward1.setImageResource(R.drawable.ic_money);
                imageViewRareReward2.setImageResource(R.drawable.ic_money);
                textViewRareReward.setText(String.valueOf(allCharacters.getGiftValue("rare")));
                break;
            case "energy":
                textRareBonus.setText(R.string.energy);
                textViewRareReward.setTextColor(Color.parseColor("#ECBA16"));
                imageViewRareReward1.setImageResource(R.drawable.ic_flash);
                imageViewRareReward2.setImageResource(R.drawable.ic_flash);
                imageViewRareReward2.setPadding(0, 45, 0, 45);
                textViewRareReward.setText(String.valueOf(allCharacters.getGiftValue("rare")));
                break;
            case "maxHealth":
                textRareBonus.setText(R.string.maxHealth);
                // Splits seconds into minutes and the rest: 83 seconds gives m = 1 and s = 23,
                // shown with the format_time pattern.
                long m = TimeUnit.SECONDS.toMinutes(valueOfGift);
                long s = valueOfGift - TimeUnit.MINUTES.toSeconds(m);
                String text = String.format(activity.getString(R.string.format_time), m, s);
                textViewRareReward.setText(text);
                textViewRareReward.setTextColor(Color.parseColor("#EB922A"));
                imageViewRareReward1.setImageResource(R.drawable.ic_star_edited);
                imageViewRareReward2.setImageResource(R.drawable.ic_star_edited);
                imageViewRareReward2.setPadding(0, 40, 0, 40);
                imageViewRareReward1.setPadding(0, 35, 0, 35);
                break;
            case "maxEnergy":
                textRareBonus.setText(R.string.maxEnergy);
                m = TimeUnit.SECONDS.toMinutes(valueOfGift);
                s = valueOfGift - TimeUnit.MINUTES.toSeconds(m);
                text = String.format(activity.getString(R.string.format_time), m, s);
                textViewRareReward.setText(text);
                textViewRareReward.setTextColor(Color.parseColor("#EB922A"));
                imageViewRareReward1.setImageResource(R.drawable.ic_star_edited);
                imageViewRareReward2.setImageResource(R.drawable.ic_star_edited);
                imageViewRareReward2.setPadding(0, 40, 0, 40);
                imageViewRareReward1.setPadding(0, 35, 0, 35);
                break;
            case "doubleMoney":
                textRareBonus.setText(R.string.doubleMoney);
                m = TimeUnit.SECONDS.toMinutes(valueOfGift);
                s = valueOfGift - TimeUnit.MINUTES.toSeconds(m);
                text = String.format(activity.getString(R.string.format_time), m, s);
                textViewRareReward.setText(text);
                textViewRareReward.setTextColor(Color.parseColor("#EB922A"));
                imageViewRareReward1.setImageResource(R.drawable.ic_star_edited);
                imageViewRareReward2.setImageResource(R.drawable.ic_star_edited);
                imageViewRareReward2.setPadding(0, 40, 0, 40);
                imageViewRareReward1.setPadding(0, 35, 0, 35);

                break;
            default:
                // Rare gifts can only have the five names handled above; any other name stops with
                // IllegalStateException.
                throw new IllegalStateException("Unexpected value: " + nameOfBonus);
        }
        ((Button) activity.findViewById(R.id.buttonRareBonusStart)).setText(R.string.toArchive);
        cardRarePotentialContainer.setVisibility(View.GONE);
        cardRareBonusContainer.setVisibility(View.VISIBLE);
        allCharacters.setIsGift("rare", true);
    }

    /**
     * Rolls and shows a legendary gift; the larger max bonuses carry the names "maxHealth2" and
     * "maxEnergy2", but the screen uses the same text as the rare ones.
     */
    public void legendaryReward() {
        buttonTakeLegendaryReward.setVisibility(View.VISIBLE);
        buttonBackToMapFromGift2.setVisibility(View.GONE);
        confetiLegendary1.setVisibility(View.VISIBLE);
        confetiLegendary2.setVisibility(View.VISIBLE);
        randomGift("legendary");
        String nameOfBonus = allCharacters.getStrGift("legendary");
        textViewLegendaryGift.setText(R.string.legendary_bonus);
        // Milliseconds to seconds for the timed cases; a 150000 ms bonus is 150 seconds, shown as
        // 2 minutes 30.
        int valueOfGift = allCharacters.getGiftValue("legendary") / 1000;
        switch (nameOfBonus) {
            case "money":
                textLegendaryBonus.setText(R.string.money);
                textViewLegendaryReward.setText(String.valueOf(allCharacters.getGiftValue("legendary")));
                textViewLegendaryReward.setTextColor(Color.parseColor("#3BB54A"));
                imageViewLegendaryReward1.setImageResource(R.drawable.ic_money);
                imageViewLegendaryReward2.setImageResource(R.drawable.ic_money);
                break;
            case "energy":
                textLegendaryBonus.setText(R.string.energy);
                textViewLegendaryReward.setText(String.valueOf(allCharacters.getGiftValue("legendary")));
                textViewLegendaryReward.setTextColor(Color.parseColor("#ECBA16"));
                imageViewLegendaryReward1.setImageResource(R.drawable.ic_flash);
                imageViewLegendaryReward2.setImageResource(R.drawable.ic_flash);
                imageViewLegendaryReward2.setPadding(0, 45, 0, 45);
                break;
            // Unlike rareReward, an unknown name here has no default branch and leaves the
            // previous texts in place.
            case "maxHealth2":
                textLegendaryBonus.setText(R.string.maxHealth);
                long m = TimeUnit.SECONDS.toMinutes(valueOfGift);
                long s = valueOfGift - TimeUnit.MINUTES.toSeconds(m);
                String text = String.format(activity.getString(R.string.format_time), m, s);
                textViewLegendaryReward.setText(text);
                textViewLegendaryReward.setTextColor(Color.parseColor("#EB922A"));
                imageViewLegendaryReward1.setImageResource(R.drawable.ic_star_edited);
                imageViewLegendaryReward2.setImageResource(R.drawable.ic_star_edited);
                imageViewLegendaryReward2.setPadding(0, 40, 0, 40);
                imageViewLegendaryReward1.setPadding(0, 35, 0, 35);
                break;
            case "maxEnergy2":
                textLegendaryBonus.setText(R.string.maxEnergy);
                m = TimeUnit.SECONDS.toMinutes(valueOfGift);
                s = valueOfGift - TimeUnit.MINUTES.toSeconds(m);
                text = String.format(activity.getString(R.string.format_time), m, s);
                textViewLegendaryReward.setText(text);
                textViewLegendaryReward.setTextColor(Color.parseColor("#EB922A"));
                imageViewLegendaryReward1.setImageResource(R.drawable.ic_star_edited);
                imageViewLegendaryReward2.setImageResource(R.drawable.ic_star_edited);
                imageViewLegendaryReward2.setPadding(0, 40, 0, 40);
                imageViewLegendaryReward1.setPadding(0, 35, 0, 35);
                break;
            case "doubleMoney":
                textLegendaryBonus.setText(R.string.doubleMoney);
                m = TimeUnit.SECONDS.toMinutes(valueOfGift);
                s = valueOfGift - TimeUnit.MINUTES.toSeconds(m);
                text = String.format(activity.getString(R.string.format_time), m, s);
                textViewLegendaryReward.setText(text);
                textViewLegendaryReward.setTextColor(Color.parseColor("#EB922A"));
                imageViewLegendaryReward1.setImageResource(R.drawable.ic_star_edited);
                imageViewLegendaryReward2.setImageResource(R.drawable.ic_star_edited);
                imageViewLegendaryReward2.setPadding(0, 40, 0, 40);
                imageViewLegendaryReward1.setPadding(0, 35, 0, 35);
                break;
        }
        ((Button) activity.findViewById(R.id.buttonLegendaryBonusStart)).setText(R.string.toArchive);
        cardLegendaryPotentialContainer.setVisibility(View.GONE);
        cardLegendaryBonusContainer.setVisibility(View.VISIBLE);
        allCharacters.setIsGift("legendary", true);
    }

    /**
     * Applies a gift by its name. Money, energy and food are added at once; timed bonuses replace
     * any running one, change a maximum or the money multiplier and start a countdown. The rarity
     * picks the value and the label; "maxEnergy" and "maxHealth" always read the rare gift's time
     * and the "2" names the legendary one.
     */
    public void addGift(String what, String rarity) {
        switch (what) {
            // Instant gifts return here: the rarity switch below must not overwrite the running
            // timed bonus's status, or that bonus would never be taken back.
            case "money":
                allCharacters.addMoney(allCharacters.getGiftValue(rarity));
                return;
            case "energy":
                allCharacters.addEnergy(allCharacters.getGiftValue(rarity));
                return;
            case "food":
                allCharacters.addFood(allCharacters.getGiftValue(rarity));
                return;
            case "doubleMoney":
                // Fills the small home card with the bonus icon and text; timerForBonus then makes
                // it visible.
                imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_economic_1);
                textViewHomeGiftCount.setText("x2" + activity.getString(R.string.littleMoney));
                textViewHomeGiftCount.setTextColor(Color.parseColor("#3BB54A"));

                // Reverts the running bonus while whatStatus still names it, before the rarity
                // switch below overwrites it, so an old +50 max is removed before a new one is
                // added.
                if (allCharacters.getBonusStatus()) {
                    minusBonus();
                    timer.cancel();
                }
                allCharacters.setBonusStatus(true);
                // Sets the money multiplier to 2; minusBonus and the timer end set it back to 1.
                allCharacters.setDoubleMoney((short) 2);
                // Runs for the gift's stored time in milliseconds, ticking each second.
                timerForBonus(allCharacters.getGiftValue(rarity), 1000);
                break;
            case "maxEnergy":
                imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_economic);
                textViewHomeGiftCount.setText("+50" + activity.getString(R.string.max));
                textViewHomeGiftCount.setTextColor(Color.parseColor("#ECBA16"));

                if (allCharacters.getBonusStatus()) {
                    minusBonus();
                    timer.cancel();
                }

                allCharacters.setBonusStatus(true);
                allCharacters.addMaxEnergy(rareBonusCount);
                // Uses the rare time even if rarity says otherwise, as it always matches the +50
                // amount added here.
                timerForBonus(allCharacters.getGiftValue("rare"), 1000);
                break;
            case "maxHealth":
                imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_like);
                textViewHomeGiftCount.setText("+50" + activity.getString(R.string.max));
                textViewHomeGiftCount.setTextColor(Color.parseColor("#D75A4A"));

                if (allCharacters.getBonusStatus()) {
                    minusBonus();
                    timer.cancel();
                }

                allCharacters.setBonusStatus(true);
                allCharacters.addMaxHealth(rareBonusCount);
                timerForBonus(allCharacters.getGiftValue("rare"), 1000);
                break;
            case "maxHealth2":
                imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_like);
                textViewHomeGiftCount.setText("+75" + activity.getString(R.string.max));
                textViewHomeGiftCount.setTextColor(Color.parseColor("#D75A4A"));

                if (allCharacters.getBonusStatus()) {
                    minusBonus();
                    timer.cancel();
                }

                allCharacters.setBonusStatus(true);
                // Adds 75 to max health and counts down the legendary gift's time.
                allCharacters.addMaxHealth(legendaryBonusCount);
                timerForBonus(allCharacters.getGiftValue("legendary"), 1000);
                break;
            case "maxEnergy2":
                imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_economic);
                textViewHomeGiftCount.setText("+75" + activity.getString(R.string.max));
                textViewHomeGiftCount.setTextColor(Color.parseColor("#ECBA16"));

                if (allCharacters.getBonusStatus()) {
                    minusBonus();
                    timer.cancel();
                }

                allCharacters.setBonusStatus(true);
                allCharacters.addMaxEnergy(legendaryBonusCount);
                timerForBonus(allCharacters.getGiftValue("legendary"), 1000);
                break;
        }
        // Records which gift is now active, so that minusBonus and the timer's end know what to
        // reverse. Only timed bonuses reach this point.
        switch (rarity) {
            case "common":
                allCharacters.setWhatStatus(allCharacters.getStrGift("common"));
                textViewHomeGiftName.setText(R.string.bonus);
                break;
            case "rare":
                allCharacters.setWhatStatus(allCharacters.getStrGift("rare"));
                textViewHomeGiftName.setText(R.string.rareBonus);
                break;
            case "legendary":
                allCharacters.setWhatStatus(allCharacters.getStrGift("legendary"));
                textViewHomeGiftName.setText(R.string.legendaryBonus);
                break;
        }
    }

    /**
     * Takes back the effect of the bonus named in whatStatus: lowers the max by 50 or 75, or sets
     * the money multiplier back to 1. Names of instant gifts match no case and do nothing.
     */
    public void minusBonus() {
        // A switch on a null string throws NullPointerException; the timer's end sets whatStatus
        // to null, and the shown callers only call this when the bonus status is true.
        switch (allCharacters.getWhatStatus()) {
            case "maxHealth":
                allCharacters.addMaxHealth(rareBonusCount * -1);
                break;
            case "maxEnergy":
                allCharacters.addMaxEnergy(rareBonusCount * -1);
                break;
            case "doubleMoney":
                allCharacters.setDoubleMoney((short) 1);
                break;
            case "maxHealth2":
                allCharacters.addMaxHealth(legendaryBonusCount * -1);
                break;
            case "maxEnergy2":
                allCharacters.addMaxEnergy(legendaryBonusCount * -1);
                break;
        }
    }

    /**
     * Picks a gift for a rarity and stores its name and value in AllCharacters; timed bonuses also
     * store their time via setTimeBonus. An unknown rarity changes nothing.
     */
    public void randomGift(String rarity) {
        int randomValue, randomGift, t;
        switch (rarity) {
            case "common":
                // Whole numbers 0 to 2 with the same chance, so money, energy and food each come
                // up about a third of the time.
                randomGift = (int) (Math.random() * 3 + 0);
                if (randomGift == 0) {
                    // Money from 50 to 99; energy and food below are 10 to 39.
                    randomValue = (int) (Math.random() * 50 + 50);
                    allCharacters.setGiftValue("common", randomValue);
                    allCharacters.setStrGift("common", "money");
                } else if (randomGift == 1) {
                    randomValue = (int) (Math.random() * 30 + 10);
                    allCharacters.setGiftValue("common", randomValue);
                    allCharacters.setStrGift("common", "energy");
                } else if (randomGift == 2) {
                    randomValue = (int) (Math.random() * 30 + 10);
                    allCharacters.setGiftValue("common", randomValue);
                    allCharacters.setStrGift("common", "food");
                }

                break;
            case "rare":
                // 0 to 99: 0 to 6 (7%) is a timed bonus, 7 to 46 (40%) money, 47 to 99 (53%)
                // energy.
                randomValue = (int) (Math.random() * 100);
                if (randomValue < 7) {
                    randomGift = (int) (Math.random() * 3 + 0);
                    if (randomGift == 0) {
                        allCharacters.setStrGift("rare", "doubleMoney");
                    } else if (randomGift == 1) {
                        allCharacters.setStrGift("rare", "maxEnergy");
                    } else if (randomGift == 2) {
                        allCharacters.setStrGift("rare", "maxHealth");
                    }
                    // 25000 to 120000 ms, so a rare bonus lasts 25 seconds to 2 minutes.
                    t = (int) Math.floor(Math.random() * 95001 + 25000);
                    // Rounds down to whole seconds: 83456 becomes 83000. This keeps the one-second
                    // ticks and the seconds shown by rareReward exact.
                    t = (int) (Math.floor(t / 1000) * 1000);
                    allCharacters.setTimeBonus(t);
                    allCharacters.setGiftValue("rare", t);
                } else if (randomValue < 47) {
                    randomValue = (int) (Math.random() * 100 + 100);
                    allCharacters.setGiftValue("rare", randomValue);
                    allCharacters.setStrGift("rare", "money");
                } else if (randomValue < 100) {
                    randomValue = (int) (Math.random() * 40 + 30);
                    allCharacters.setGiftValue("rare", randomValue);
                    allCharacters.setStrGift("rare", "energy");
                }
                break;
            case "legendary":
                randomValue = (int) (Math.random() * 100);
                // 0 to 4 (5%) is a timed bonus, 5 to 47 (43%) money from 100 to 299, 48 to 99
                // (52%) energy from 30 to 69.
                if (randomValue < 5) {
                    randomGift = (int) (Math.random() * 3 + 0);
                    if (randomGift == 0) {
                        allCharacters.setStrGift("legendary", "doubleMoney");
                    } else if (randomGift == 1) {
                        allCharacters.setStrGift("legendary", "maxEnergy2");
                    } else if (randomGift == 2) {
                        allCharacters.setStrGift("legendary", "maxHealth2");
                    }
                    // 25000 to 180000 ms, so a legendary bonus lasts 25 seconds to 3 minutes, then
                    // is rounded down to whole seconds.
                    t = (int) Math.floor(Math.random() * 155001 + 25000);
                    t = (int) (Math.floor(t / 1000) * 1000);
                    allCharacters.setTimeBonus(t);
                    allCharacters.setGiftValue("legendary", t);
                } else if (randomValue < 48) {
                    randomValue = (int) (Math.random() * 200 + 100);
                    allCharacters.setGiftValue("legendary", randomValue);
                    allCharacters.setStrGift("legendary", "money");
                } else if (randomValue < 100) {
                    randomValue = (int) (Math.random() * 40 + 30);
                    allCharacters.setGiftValue("legendary", randomValue);
                    allCharacters.setStrGift("legendary", "energy");
                }

                break;
        }

    }

    /**
     * Shows the home bonus card and starts the countdown kept in the timer field; each tick
     * updates the remaining time, and the end reverts the bonus and clears the status.
     */
    public void timerForBonus(int millisInFuture, int countDownInterval) {
        homeCardViewForBonus.setVisibility(View.VISIBLE);

        // Stored in the field so addGift can cancel it when a new bonus replaces this one.
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            String bonusTime;
            // The pattern comes from a string resource and is parsed once per timer, not on every
            // tick.
            SimpleDateFormat formatDateTime = new SimpleDateFormat(activity.getString(R.string.time_format));

            public void onTick(long millisUntilFinished) {
                // Takes a fixed second off the stored remaining time on each tick, which matches
                // the 1000 ms interval used by addGift.
                allCharacters.addTimerBonus(-1000);
                // Formats the remaining milliseconds as a time of day with the resource pattern,
                // e.g. 83000 ms shows as 1 minute 23 seconds.
                bonusTime = formatDateTime.format(millisUntilFinished);
                homeBonusTimer.setText(bonusTime);
            }

            // Same reversal as minusBonus, so a bonus that runs out and one that is replaced end
            // in the same state.
            public void onFinish() {
                homeCardViewForBonus.setVisibility(View.GONE);
                switch (allCharacters.getWhatStatus()) {
                    case "maxHealth":
                        allCharacters.addMaxHealth(rareBonusCount * -1);
                        break;
                    case "maxEnergy":
                        allCharacters.addMaxEnergy(rareBonusCount * -1);
                        break;
                    case "doubleMoney":
                        allCharacters.setDoubleMoney((short) 1);
                        break;
                    case "maxHealth2":
                        allCharacters.addMaxHealth(legendaryBonusCount * -1);
                        break;
                    case "maxEnergy2":
                        allCharacters.addMaxEnergy(legendaryBonusCount * -1);
                        break;
                }
                // Clearing both lets addGift start the next bonus without reverting one that has
                // already ended.
                allCharacters.setBonusStatus(false);
                allCharacters.setWhatStatus(null);
            }
        }.start();
    }

    /**
     * Buys one point of study progress at a price set by the study level: 25 at level 0, 40 at
     * level 1, 75 at level 2. At level 1 with progress 40 and 100 money, money becomes 60 and
     * progress 41.
     */
    void studyProgress() {
        // At 33, 66 or 100 progress stops and only a message shows; no money is taken until
        // something else moves the progress on.
        if (allCharacters.getStudyProgress() == 33 || allCharacters.getStudyProgress() == 66 || allCharacters.getStudyProgress() == 100) {
            Toast.makeText(activity, activity.getString(R.string.youShould), Toast.LENGTH_LONG).show();
        } else {
            // Any other level matches no case, so nothing is bought; the money text is still
            // refreshed below.
            switch (allCharacters.getStudyLevel()) {
                case 0:
                    if (allCharacters.getMoney() >= 25) {
                        allCharacters.addMoney(-25);
                        allCharacters.setStudyProgress(allCharacters.getStudyProgress() + 1);
                        studyBar.setProgress(allCharacters.getStudyProgress());
                    } else
                        notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                    break;
                case 1:
                    if (allCharacters.getMoney() >= 40) {
                        allCharacters.addMoney(-40);
                        allCharacters.setStudyProgress(allCharacters.getStudyProgress() + 1);
                        studyBar.setProgress(allCharacters.getStudyProgress());
                    } else
                        notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                    break;
                case 2:
                    if (allCharacters.getMoney() >= 75) {
                        allCharacters.addMoney(-75);
                        allCharacters.setStudyProgress(allCharacters.getStudyProgress() + 1);
                        studyBar.setProgress(allCharacters.getStudyProgress());
                    } else
                        notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                    break;
            }
            // Refreshes the money on the work screen whether or not a point was bought.
            workTextMoney.setText(String.valueOf(allCharacters.getMoney()));
        }
    }

}
