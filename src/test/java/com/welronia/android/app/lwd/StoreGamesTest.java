/*
 * Plays the store and entertainment pages the way a user does: it seeds a saved game as int
 * preferences, starts MainProfile, switches bottom-navigation tabs and performs clicks, then reads
 * the results back from on-screen labels. Each test begins with controller or launch, because the
 * preferences must be written before the activity is created. tap fails on any click no listener
 * handled, and number turns a label such as "55$" into an int. Two tests skip the UI: they drive
 * AllEvents directly against a fresh AllCharacters many times and check win rates and the exact
 * set of money outcomes. Toast texts are read from ShadowToast's latest toast.
 */
package com.welronia.android.app.lwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welronia.android.app.lwd.characters.AllCharacters;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Store (food, transport, buildings) and the entertainment page: energy, roulette, casino, boxes. */
@RunWith(RobolectricTestRunner.class)
public class StoreGamesTest {

    /**
     * BOX and BOX_MONEY are parallel arrays, so index i gives a box's tappable layout and the
     * label that shows its prize.
     */
    private static final int[] BOX = {R.id.layoutBox1, R.id.layoutBox2, R.id.layoutBox3, R.id.layoutBox4,
            R.id.layoutBox5, R.id.layoutBox6, R.id.layoutBox7, R.id.layoutBox8};
    private static final int[] BOX_MONEY = {R.id.moneyBox1, R.id.moneyBox2, R.id.moneyBox3, R.id.moneyBox4,
            R.id.moneyBox5, R.id.moneyBox6, R.id.moneyBox7, R.id.moneyBox8};

    @Test
    public void storeFoodCostsMoneyAndGivesHealthAndFood() {
        // Food below zero and low health, so no item hits a cap.
        MainProfile a = launch("money", 200, "health", 10, "food", -50);
        openStore(a);
        tap(a, R.id.cardViewFood);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardViewStoreFood).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cardViewStore).getVisibility());

        int[] foods = {R.id.cardViewApple, R.id.cardViewIceCream, R.id.cardViewSteak, R.id.cardViewFastFood,
                R.id.cardViewPizza, R.id.cardViewSushi, R.id.cardViewRestaurant};
        // Each row holds price, health gain and food gain, and the expected values build up so
        // that every check covers all the taps so far.
        int[][] priceHealthFood = {{2, 1, 3}, {4, 2, 5}, {8, 5, 10}, {12, 7, 15}, {20, 12, 25}, {35, 17, 35}, {60, 25, 50}};
        int money = 200, health = 10, food = -50;
        for (int i = 0; i < foods.length; i++) {
            tap(a, foods[i]);
            money -= priceHealthFood[i][0];
            health += priceHealthFood[i][1];
            food += priceHealthFood[i][2];
            assertEquals("money " + i, money, number(a, R.id.storeMoneyText));
            assertEquals("health " + i, health, number(a, R.id.storeHealthText));
            assertEquals("food " + i, food, number(a, R.id.storeFoodText));
        }
    }

    @Test
    public void transportAndBuildingsAreBoughtInOrderAndShownAtHome() {
        // With 10000 to start, the 5000 skateboard leaves 5000 and the 1000 tent leaves 4000.
        MainProfile a = launch("money", 10000);
        openStore(a);
        tap(a, R.id.cardViewTransport);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardViewStoreTransport).getVisibility());

        // Skipping the skateboard is refused.
        refused(a, R.id.cardViewBicycle, R.id.transportBuy, R.string.prevTransport);

        tap(a, R.id.cardViewSkateboard);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardViewTransportInfo).getVisibility());
        assertEquals(a.getString(R.string.skateboard), text(a, R.id.textViewTransportName));
        tap(a, R.id.transportBuy);
        // The purchase toast is the bought text, a space, then the item name in lower case.
        assertEquals(a.getString(R.string.youHaveBought) + " " + a.getString(R.string.skateboard).toLowerCase(),
                ShadowToast.getTextOfLatestToast());
        assertEquals(5000, number(a, R.id.storeMoneyText));

        tap(a, R.id.buttonBackToStore2);
        tap(a, R.id.cardViewBuildings);
        tap(a, R.id.cardViewTent);
        tap(a, R.id.buildingBuy);
        assertEquals(a.getString(R.string.youHaveBoughtTent), ShadowToast.getTextOfLatestToast());
        assertEquals(4000, number(a, R.id.storeMoneyText));

        // The home page shows the new purchases: the skateboard and tent names, each with a +5
        // bonus, and the reduced money.
        navigate(a, R.id.navigation_home);
        assertEquals(a.getString(R.string.skateboard), text(a, R.id.textHomeTransport));
        assertEquals("+5", text(a, R.id.textHomeTransportBonus));
        assertEquals(a.getString(R.string.tent), text(a, R.id.textHomeBuild));
        assertEquals("+5", text(a, R.id.textHomeBuildHealth));
        assertEquals(4000, number(a, R.id.moneyText));
    }

    @Test
    public void energyItemsChangeEnergyFoodAndMoney() {
        // A raised energy cap keeps every gain visible; vitals stay above the warning level.
        MainProfile a = launch("money", 60, "energy", 30, "maxEnergy", 300, "food", 90);
        navigate(a, R.id.navigation_entertainment);
        tap(a, R.id.cardViewEntertainmentEnergy);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardViewEnergy).getVisibility());

        int[] items = {R.id.cardViewEnergetic, R.id.cardViewSleep, R.id.cardViewTV, R.id.cardViewMassage,
                R.id.cardViewChill, R.id.cardViewMassage};
        // energy, food, money after each tap; the second massage is refused (15 < 40).
        int[][] after = {{40, 92, 55}, {70, 72, 55}, {125, 57, 55}, {180, 47, 15}, {181, 46, 15}, {181, 46, 15}};
        for (int i = 0; i < items.length; i++) {
            tap(a, items[i]);
            assertEquals("energy " + i, after[i][0], number(a, R.id.entertainmentTextEnergy));
            assertEquals("food " + i, after[i][1], number(a, R.id.entertainmentTextFood));
            assertEquals("money " + i, after[i][2], number(a, R.id.entertainmentTextMoney));
            // None of these items changes health, so it stays at the new-game value of 100.
            assertEquals(100, number(a, R.id.entertainmentTextHealth));
        }
    }

    @Test
    public void rouletteSpinTakesTheBetAndPaysOrLoses() {
        // A new game has 100 money, so a 100 bet stakes everything.
        MainProfile a = launch();
        navigate(a, R.id.navigation_entertainment);
        tap(a, R.id.cardViewEntertainmentRoulete);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardViewRoulete).getVisibility());
        tap(a, R.id.cardViewBlackPoint);
        // Black pays 2x, so the default stake shows a possible 20, and the 100 bet shows 200.
        assertEquals("20", text(a, R.id.possibleRoulete));
        tap(a, R.id.cardViewBet100);
        assertEquals("200", text(a, R.id.possibleRoulete));

        // Shared with the casino test: the run result is either 0 or 200 money.
        playBet100(a, R.id.buttonStartRoulete, R.id.cardViewBet1000);
    }

    @Test
    public void casinoRunTakesTheBetAndPaysByChance() {
        MainProfile a = launch();
        navigate(a, R.id.navigation_entertainment);
        tap(a, R.id.cardViewEntertainmentCasino);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardViewCasino).getVisibility());
        tap(a, R.id.cardViewCasinoBet100);
        SeekBar bar = a.findViewById(R.id.casinoBar);
        // At 50% chance with a 100 bet, the payout formula gives (50*100*2)/100 + 100 = 200.
        bar.setProgress(50);
        assertEquals("200", text(a, R.id.textViewCasinoMoney));

        playBet100(a, R.id.buttonRunCasino, R.id.cardViewCasinoBet1000);
    }

    @Test
    public void boxRoundOpensThreeBoxesAndPaysTheirSum() {
        MainProfile a = launch("money", 500);
        navigate(a, R.id.navigation_entertainment);
        tap(a, R.id.cardViewEntertainmentBoxes);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardViewBoxes).getVisibility());
        // Starting a round costs 5 energy (100 to 95) and 100 money (500 to 400).
        tap(a, R.id.cardViewStartBoxes);
        assertEquals(95, number(a, R.id.entertainmentTextEnergy));

        int prize = 0;
        for (int i = 0; i < 3; i++) {
            tap(a, BOX[i]);
            // This touch goes through normal touch handling, so it does nothing if the opened box
            // is no longer clickable, and any second payout would break the sum check.
            touch(a.findViewById(BOX[i])); // a second tap before it hides spends no move
            prize += number(a, BOX_MONEY[i]);
        }
        assertEquals(prize, number(a, R.id.textViewRewardBoxes));
        // 400 is the 500 start minus the 100 entry fee.
        assertEquals(400 + prize, number(a, R.id.entertainmentTextMoney));

        // A fourth box gives nothing.
        tap(a, R.id.layoutBox4);
        assertEquals("", text(a, R.id.moneyBox4));
        assertEquals(400 + prize, number(a, R.id.entertainmentTextMoney));
    }

    @Test
    public void rouletteOutcomesFollowColourRangesAndPayouts() {
        MainProfile a = launch();
        AllCharacters ch = new AllCharacters();
        // A separate AllCharacters, wired to the activity through AllEvents, lets the spins run
        // without taps. Money and energy are reset before each spin, so spins do not affect one
        // another.
        AllEvents events = new AllEvents(a, ch);
        String[] colours = {"red", "black", "green"};
        int[] multiplier = {2, 2, 10};
        // Allowed win counts out of 1000 spins: about 45% for red/black, 10% for green.
        int[][] winRange = {{350, 550}, {350, 550}, {50, 150}};
        for (int c = 0; c < colours.length; c++) {
            ch.setColorRoulete(colours[c]);
            ch.setBetRoulete(10);
            int wins = 0;
            for (int i = 0; i < 1000; i++) {
                ch.setMoney(1000);
                ch.setEnergy(100);
                events.startRoulete();
                assertEquals(95, ch.getEnergy());
                // A win is the 10 bet returned times the multiplier: 1010 for red or black, 1090
                // for green.
                if (ch.getMoney() == 990 + 10 * multiplier[c]) {
                    wins++;
                    assertEquals(a.getString(R.string.youWin) + " " + 10 * multiplier[c] + "$",
                            ShadowToast.getTextOfLatestToast());
                } else {
                    assertEquals(colours[c] + " pays only -bet or multiplier*bet", 990, ch.getMoney());
                    assertEquals(a.getString(R.string.youLose), ShadowToast.getTextOfLatestToast());
                }
            }
            // The ranges are wide enough that a correct random source almost never falls outside
            // them in 1000 spins.
            assertTrue(colours[c] + " wins " + wins, wins >= winRange[c][0] && wins <= winRange[c][1]);
        }
        // The whole money may be bet (green, 10x).
        ch.setMoney(10);
        events.startRoulete();
        assertTrue(ch.getMoney() == 0 || ch.getMoney() == 100);
    }

    @Test
    public void casinoChanceDecidesWinsAndPayout() {
        MainProfile a = launch();
        AllCharacters ch = new AllCharacters();
        AllEvents events = new AllEvents(a, ch);
        SeekBar bar = a.findViewById(R.id.casinoBar);
        ch.setBetCasino(100);

        // Chance p: the money seen after 300 runs from 1000. p=0 never wins, p=100 always wins and
        // pays the bet back, p=43 pays (57*100*2)/100 + 100 = 214 on a win.
        int[] chance = {0, 100, 43};
        // Comparing sets means each listed result must appear at least once and no other may. At
        // p=43 a win gives 1000-100+214 = 1114.
        Integer[][] moneyAfter = {{900}, {1000}, {900, 1114}};
        for (int c = 0; c < chance.length; c++) {
            bar.setProgress(chance[c]);
            Set<Integer> outcomes = new HashSet<>();
            for (int i = 0; i < 300; i++) {
                ch.setMoney(1000);
                ch.setEnergy(100);
                events.startCasino();
                outcomes.add(ch.getMoney());
                assertEquals(95, ch.getEnergy());
                // The win in the toast is money minus 900: 1114 shows 214$, and at p=100 the
                // result of 1000 shows 100$.
                assertEquals(ch.getMoney() > 900 ? a.getString(R.string.youWin) + " " + (ch.getMoney() - 900) + "$"
                        : a.getString(R.string.youLose), ShadowToast.getTextOfLatestToast());
            }
            assertEquals("p=" + chance[c], new HashSet<>(Arrays.asList(moneyAfter[c])), outcomes);
        }
    }

    @Test
    public void boxRoundsPayTheSumOfThreeShuffledBoxes() {
        // 5000 covers twenty 100 entry fees even if every round pays nothing. Twenty rounds at 5
        // energy each use up all 100 energy.
        MainProfile a = launch("money", 5000);
        navigate(a, R.id.navigation_entertainment);
        tap(a, R.id.cardViewEntertainmentBoxes);
        View start = a.findViewById(R.id.cardViewStartBoxes);
        Set<Integer> firstValues = new HashSet<>();
        int money = 5000;
        for (int round = 0; round < 20; round++) {
            tap(a, R.id.cardViewStartBoxes);
            // The start card stays unclickable while a round is open, so the touch below must not
            // start a second round or charge again.
            assertFalse(start.isClickable());
            touch(start); // a finger on it mid-round starts nothing
            // These are the eight prizes of one round. Removing each value as it appears means a
            // prize shown more often than it occurs, such as a fourth 0, fails the test.
            ArrayList<Integer> left = new ArrayList<>(Arrays.asList(100, 25, 20, 10, 5, 0, 0, 0));
            int prize = 0;
            // Box 1 every round (its value shows the shuffle), then two others that vary.
            int[] picks = {0, 1 + round % 7, 1 + (round + 3) % 7};
            for (int p = 0; p < 3; p++) {
                assertEquals("prize only at the end", "", text(a, R.id.textViewRewardBoxes));
                int box = picks[p];
                tap(a, BOX[box]);
                int value = number(a, BOX_MONEY[box]);
                assertTrue("value " + value + " not in the list", left.remove((Integer) value));
                prize += value;
                if (p == 0) {
                    firstValues.add(value);
                }
            }
            money += prize - 100;
            assertEquals(prize, number(a, R.id.textViewRewardBoxes));
            assertEquals(money, number(a, R.id.entertainmentTextMoney));
            // Moves virtual time forward 500 ms, so the delayed hiding of the boxes and
            // re-enabling of the start card can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(View.INVISIBLE, a.findViewById(BOX[picks[2]]).getVisibility());
            assertTrue("start card usable after the round", start.isClickable());
        }
        assertEquals(100 - 5 * 20, number(a, R.id.entertainmentTextEnergy));
        // If box 1 ever shows more than one value over 20 rounds, the prizes are not fixed to
        // positions.
        assertTrue("boxes are shuffled between rounds", firstValues.size() > 1);
    }

    @Test
    public void transportAndBuildingsFollowOrderAndPrices() {
        // Enough for all transport and four homes, leaving 500: too little for the cottage check (550).
        ActivityController<MainProfile> c = controller("money", 219000);
        MainProfile a = c.get();
        openStore(a);
        tap(a, R.id.cardViewTransport);
        // The scooter needs the bicycle, which has not been bought yet.
        refused(a, R.id.cardViewScooter, R.id.transportBuy, R.string.prevTransport);
        int money = buyInOrder(a, 219000, R.id.textViewTransportPrice, R.id.transportBuy,
                new int[]{R.id.cardViewSkateboard, R.id.cardViewBicycle, R.id.cardViewScooter, R.id.cardViewCar,
                        R.id.cardViewSportCar}, new int[]{5000, 10000, 25000, 50000, 75000});
        assertEquals(a.getString(R.string.youHaveBoughtSportCar), ShadowToast.getTextOfLatestToast());
        // Once the top transport is owned, a lower tier is refused as not buyable, and the owned
        // tier is refused as already owned.
        refused(a, R.id.cardViewSkateboard, R.id.transportBuy, R.string.youCantBuyTransport);
        refused(a, R.id.cardViewSportCar, R.id.transportBuy, R.string.youAlreadyTransport);

        tap(a, R.id.buttonBackToStore2);
        tap(a, R.id.cardViewBuildings);
        refused(a, R.id.cardViewBursa, R.id.buildingBuy, R.string.prevBuild);
        buyInOrder(a, money, R.id.textViewBuildPrice, R.id.buildingBuy,
                new int[]{R.id.cardViewTent, R.id.cardViewBursa, R.id.cardViewHostel, R.id.cardViewApartment},
                new int[]{1000, 5000, 12500, 35000});
        assertEquals(a.getString(R.string.youHaveBoughtApartment), ShadowToast.getTextOfLatestToast());
        refused(a, R.id.cardViewTent, R.id.buildingBuy, R.string.youCantBuyBuild);
        refused(a, R.id.cardViewApartment, R.id.buildingBuy, R.string.youAlreadyBuild);
        // 500 is less than the cottage price, so the refusal is for money, not order.
        refused(a, R.id.cardViewCottage, R.id.buildingBuy, R.string.notEnoughMoney);

        // Transport adds 5+5+15+25+25 to max energy; homes 5+10+15+20 to max health, 0+10+10+10 to max food.
        c.pause();
        SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(a);
        assertEquals(500, saved.getInt("money", 0));
        assertEquals(5, saved.getInt("isTransport", 0));
        assertEquals(4, saved.getInt("isBuild", 0));
        assertEquals(175, saved.getInt("maxEnergy", 0));
        assertEquals(150, saved.getInt("maxHealth", 0));
        assertEquals(130, saved.getInt("maxFood", 0));
    }

    /** Seeds a saved game from key/value pairs, then starts the game. */
    private ActivityController<MainProfile> controller(Object... keyValues) {
        // Arguments alternate between a String key and an Integer value, and every value is stored
        // as an int. commit writes them at once, so the activity reads them when it is created.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int i = 0; i < keyValues.length; i += 2) {
            editor.putInt((String) keyValues[i], (Integer) keyValues[i + 1]);
        }
        editor.commit();
        // setup runs the activity through create, start and resume, and the idle runs whatever it
        // posted along the way.
        ActivityController<MainProfile> c = Robolectric.buildActivity(MainProfile.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private MainProfile launch(Object... keyValues) {
        return controller(keyValues).get();
    }

    private void openStore(MainProfile a) {
        navigate(a, R.id.navigation_map);
        tap(a, R.id.shopButton);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardViewStore).getVisibility());
    }

    private void navigate(MainProfile a, int item) {
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        // Selecting the item calls the navigation listener just as tapping the tab would.
        nav.setSelectedItemId(item);
    }

    private void tap(MainProfile a, int id) {
        View v = a.findViewById(id);
        // The check fails unless performClick reports that a click listener ran, and the message
        // names the view's resource entry.
        assertTrue("cannot tap " + a.getResources().getResourceEntryName(id), shadowOf(v).checkedPerformClick());
    }

    /** Plays 100 of 100 money for a 200 win, then a 1000 bet is refused and takes nothing. */
    private void playBet100(MainProfile a, int play, int bet1000) {
        tap(a, play);
        // Starting from 100 and staking all of it, money can only be 0 or 200.
        int money = number(a, R.id.entertainmentTextMoney);
        assertEquals(95, number(a, R.id.entertainmentTextEnergy));
        assertEquals(money == 200 ? a.getString(R.string.youWin) + " 200$" : a.getString(R.string.youLose),
                ShadowToast.getTextOfLatestToast());
        assertTrue(money == 0 || money == 200);
        // 1000 is more than the most money possible here (200), so the next play is refused and
        // neither money nor energy changes.
        tap(a, bet1000);
        tap(a, play);
        assertEquals(a.getString(R.string.notEnoughMoney), ShadowToast.getTextOfLatestToast());
        assertEquals(money, number(a, R.id.entertainmentTextMoney));
        assertEquals(95, number(a, R.id.entertainmentTextEnergy));
    }

    /** Opens an item's info card and taps buy: refused with the toast, card closed, no money taken. */
    private void refused(MainProfile a, int item, int buyButton, int toast) {
        // The info card to check follows from which buy button is used, transport or building.
        int card = buyButton == R.id.transportBuy ? R.id.cardViewTransportInfo : R.id.cardViewBuildingsInfo;
        String money = text(a, R.id.storeMoneyText);
        tap(a, item);
        assertEquals(View.VISIBLE, a.findViewById(card).getVisibility());
        tap(a, buyButton);
        assertEquals(a.getString(toast), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(card).getVisibility());
        assertEquals(money, text(a, R.id.storeMoneyText));
    }

    /** A finger tap through the touch system, which (unlike performClick) respects clickable. */
    private void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // DOWN then UP at (1,1), inside the view, form a click only when the view is clickable.
        // The idle runs the click that the view posts on UP.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Buys the items in order; each shows its price and takes exactly it (shown in K from 100000). */
    private int buyInOrder(MainProfile a, int money, int priceView, int buyButton, int[] items, int[] prices) {
        for (int i = 0; i < items.length; i++) {
            tap(a, items[i]);
            assertEquals(prices[i] + "$", text(a, priceView));
            tap(a, buyButton);
            money -= prices[i];
            // From 100000 up, money is shown in thousands through thousand_format using integer
            // division: after the skateboard, 214000 shows as 214 in that format, and after the
            // sport car 54000 shows plainly.
            String shown = money < 100000 ? String.valueOf(money) : a.getString(R.string.thousand_format, money / 1000);
            assertEquals("item " + i, shown, text(a, R.id.storeMoneyText));
        }
        return money;
    }

    private String text(MainProfile a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int number(MainProfile a, int id) {
        // Removing "$" lets labels such as "214$" parse. An empty label or a thousands label would
        // make parseInt throw.
        return Integer.parseInt(text(a, id).replace("$", ""));
    }
}
