/*
 * Robolectric tests that drive MainProfile through its views: opening, taking and archiving gifts,
 * the ranges randomGift rolls, timed bonuses replacing each other and ending, and buying,
 * upgrading and selling businesses. Each test seeds the default SharedPreferences before
 * launching, since the screen restores its state from them in onCreate. The helpers read values as
 * the screen shows them after a page switch, and the main looper is idled to let countdowns and
 * animations run.
 */
package com.welronia.android.app.lwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welronia.android.app.lwd.characters.AllCharacters;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Gifts and businesses, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class GiftsBusinessTest {

    /**
     * Gift kinds whose value is a duration in milliseconds rather than an amount;
     * randomGiftRollsOnlyItsKindsWithinTheirRanges checks them apart from the others.
     */
    private static final List<String> TIMED = Arrays.asList("doubleMoney", "maxHealth", "maxEnergy", "maxHealth2", "maxEnergy2");

    @Test
    public void eachGiftIsOpenedByTheAdAndTaken() {
        // Money 100 and energy and food 10 keep an energy or food gift below the 100 cap in most
        // rolls; the asserts below apply the cap anyway.
        seed(false, 100, 10, 10);
        MainProfile a = launch().get();
        nav(a, R.id.navigation_map);
        // open button, card, start, bonus container, kind label, value label, take, back to map
        int[][] gifts = {
            {R.id.buttonSimpleBonusOpen, R.id.cardCommon, R.id.buttonCommonBonusStart, R.id.cardCommonBonusContainer,
                R.id.textCommonBonus, R.id.textViewCommonReward, R.id.buttonTakeCommonReward, R.id.buttonBackToMapFromGift},
            {R.id.buttonRareBonusOpen, R.id.cardRare, R.id.buttonRareBonusStart, R.id.cardRareBonusContainer,
                R.id.textRareBonus, R.id.textViewRareReward, R.id.buttonTakeRareReward, R.id.buttonBackToMapFromGift1},
            {R.id.buttonLegendaryBonusOpen, R.id.cardLegendary, R.id.buttonLegendaryBonusStart, R.id.cardLegendaryBonusContainer,
                R.id.textLegendaryBonus, R.id.textViewLegendaryReward, R.id.buttonTakeLegendaryReward, R.id.buttonBackToMapFromGift2}};
        // Each row runs the same cycle: open the gift card, press start to reveal the prize, take
        // it, and go back to the map.
        for (int[] g : gifts) {
            tap(a, g[0]);
            assertEquals(View.VISIBLE, a.findViewById(g[1]).getVisibility());
            tap(a, g[2]);
            assertEquals(View.VISIBLE, a.findViewById(g[3]).getVisibility());
            // Once the prize is shown, the start button's label changes so a further press
            // archives it instead.
            assertEquals("To archive", text(a, g[2]));
            String kind = text(a, g[4]);
            String shown = text(a, g[5]);
            int money = stat(a, R.id.storeMoneyText);
            int energy = stat(a, R.id.storeEnergyText);
            int food = stat(a, R.id.storeFoodText);
            tap(a, g[6]);
            // The kind label decides which stat grows; energy and food stop at 100, e.g. food 10
            // plus a shown 39 reads 49.
            switch (kind) {
                case "Money":
                    assertEquals(money + Integer.parseInt(shown), stat(a, R.id.storeMoneyText));
                    break;
                case "Energy":
                    assertEquals(Math.min(100, energy + Integer.parseInt(shown)), stat(a, R.id.storeEnergyText));
                    break;
                case "Food":
                    assertEquals(Math.min(100, food + Integer.parseInt(shown)), stat(a, R.id.storeFoodText));
                    break;
                default: // a timed bonus: its countdown runs on the home tile
                    assertTrue(kind, Arrays.asList("Max health", "Max energy", "Double pay").contains(kind));
                    assertEquals(View.VISIBLE, a.findViewById(R.id.homeCardViewForBonus).getVisibility());
            }
            // Taking a prize hides its container and take button and resets the start label, so
            // the card can be used again.
            assertEquals(View.GONE, a.findViewById(g[3]).getVisibility());
            assertEquals(View.GONE, a.findViewById(g[6]).getVisibility());
            assertEquals("Open", text(a, g[2]));
            tap(a, g[7]);
            assertEquals(View.GONE, a.findViewById(g[1]).getVisibility());
        }
    }

    @Test
    public void archivedGiftsAreClaimedLaterAndATimedOneCountsDownOnTheHomeTile() {
        seed(false, 100, 10, 10);
        // a rare gift of +50 max health for 30 s already waits in the archive
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isGift2", true)
                .putString("strGift2", "maxHealth").putInt("giftValueRare", 30000).putInt("countArchive", 1).commit();
        // The controller is kept so the screen can be paused and destroyed below, which runs
        // onPause and saves the archive.
        ActivityController<MainProfile> c = launch();
        MainProfile a = c.get();
        nav(a, R.id.navigation_map);
        tap(a, R.id.buttonSimpleBonusOpen);
        tap(a, R.id.buttonCommonBonusStart);
        String kind = text(a, R.id.textCommonBonus);
        // For a timed kind this is the duration, not the amount; the archive checks below treat it
        // like the others.
        int value = Integer.parseInt(text(a, R.id.textViewCommonReward));
        // pressing the start button again puts the opened gift into the archive
        tap(a, R.id.buttonCommonBonusStart);
        assertEquals("See archive", text(a, R.id.buttonCommonBonusStart));
        tap(a, R.id.buttonCommonBonusStart); // pressed again while it waits: counted once
        assertEquals(View.GONE, a.findViewById(R.id.buttonTakeCommonReward).getVisibility());
        tap(a, R.id.buttonBackToMapFromGift);
        int money = stat(a, R.id.storeMoneyText);
        int energy = stat(a, R.id.storeEnergyText);
        int food = stat(a, R.id.storeFoodText);

        // both wait there across a restart
        c.pause().stop().destroy();
        a = launch().get();
        nav(a, R.id.navigation_map);
        tap(a, R.id.cardArchive);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardViewArchiveOpen).getVisibility());
        // The archive shows a money gift with a trailing "$" and any other gift as a bare number.
        assertEquals(kind.equals("Money") ? value + "$" : "" + value, text(a, R.id.textArchiveCommon));
        // The seeded value 30000 is the bonus's length; the archive shows the +50 it grants
        // instead.
        assertEquals("+50", text(a, R.id.textArchiveRare));
        tap(a, R.id.cardArchiveCommon);
        assertEquals(View.GONE, a.findViewById(R.id.cardArchiveCommon).getVisibility());
        // Claiming an archived instant gift adds its value only to the stat its kind names and
        // leaves the other two unchanged.
        assertEquals(money + (kind.equals("Money") ? value : 0), stat(a, R.id.storeMoneyText));
        assertEquals(energy + (kind.equals("Energy") ? value : 0), stat(a, R.id.storeEnergyText));
        assertEquals(food + (kind.equals("Food") ? value : 0), stat(a, R.id.storeFoodText));
        tap(a, R.id.cardArchiveRare);
        assertEquals(View.GONE, a.findViewById(R.id.cardArchiveRare).getVisibility());
        tap(a, R.id.buttonBackToMap2);
        // the archive is empty again, so its icon is no longer highlighted
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#2C3E50"), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) a.findViewById(R.id.imageArchive)).getColorFilter());
        tap(a, R.id.buttonSimpleBonusOpen);
        assertEquals("Open", text(a, R.id.buttonCommonBonusStart));

        nav(a, R.id.navigation_home);
        ProgressBar health = a.findViewById(R.id.healBar);
        // The claimed rare maxHealth bonus raises the bar's maximum from 100 to 150.
        assertEquals(150, health.getMax());
        assertEquals(View.VISIBLE, a.findViewById(R.id.homeCardViewForBonus).getVisibility());
        // The countdown runs on the main looper, so idling 10 s of looper time lowers the shown
        // seconds by exactly 10; it started at no more than 30, so the seconds do not wrap.
        int left = seconds(text(a, R.id.homeBonusTimer));
        idle(10000);
        assertEquals(left - 10, seconds(text(a, R.id.homeBonusTimer)));
        // The total of 30 s reaches the seeded 30000 ms, so the bonus ends and its tile is hidden.
        idle(20000);
        assertEquals(View.GONE, a.findViewById(R.id.homeCardViewForBonus).getVisibility());
        // Switching to the home page again refreshes it, so the bar's maximum is read after the
        // bonus was taken back.
        nav(a, R.id.navigation_home);
        assertEquals(100, health.getMax());
    }

    @Test
    public void randomGiftRollsOnlyItsKindsWithinTheirRanges() {
        // The launched screen supplies the views AllEvents looks up; the fresh AllCharacters keeps
        // these rolls off the screen's own state.
        MainProfile a = launch().get();
        AllCharacters ch = new AllCharacters();
        AllEvents events = new AllEvents(a, ch);
        Map<String, int[]> seen = new HashMap<>();
        // 20000 rolls for each rarity make it very likely that every kind and both ends of every
        // range turn up.
        for (int i = 0; i < 20000; i++) {
            for (String rarity : new String[] {"common", "rare", "legendary"}) {
                events.randomGift(rarity);
                int v = ch.getGiftValue(rarity);
                String kind = ch.getStrGift(rarity);
                // Keys combine rarity and kind, with " timed" added for durations; each entry
                // keeps the smallest and largest value seen.
                int[] range = seen.computeIfAbsent(rarity + " " + (TIMED.contains(kind) ? kind + " timed" : kind), k -> new int[] {v, v});
                range[0] = Math.min(range[0], v);
                range[1] = Math.max(range[1], v);
                if (TIMED.contains(kind)) {
                    // whole seconds, and the same value is the countdown's length
                    assertEquals(0, v % 1000);
                    assertEquals(v, ch.getTimeBonus());
                }
            }
        }
        // 13 = common money, energy and food, plus five rare kinds (money, energy and three timed
        // ones) and five legendary kinds likewise.
        assertEquals(seen.keySet().toString(), 13, seen.size());
        String[][] ranges = {
            {"common money", "50", "99"}, {"common energy", "10", "39"}, {"common food", "10", "39"},
            {"rare money", "100", "199"}, {"rare energy", "30", "69"},
            {"legendary money", "100", "299"}, {"legendary energy", "30", "69"}};
        for (String[] r : ranges) {
            // Comparing "min..max" strings, e.g. "50..99", demands that both bounds were actually
            // rolled, so each range is inclusive at both ends.
            assertEquals(r[0], r[1] + ".." + r[2], seen.get(r[0])[0] + ".." + seen.get(r[0])[1]);
        }
        for (String timed : new String[] {"rare doubleMoney", "rare maxHealth", "rare maxEnergy",
                "legendary doubleMoney", "legendary maxHealth2", "legendary maxEnergy2"}) {
            int[] r = seen.get(timed + " timed");
            // Durations are only bounded here: at least 25000 ms, and at most 120000 ms for rare
            // or 180000 ms for legendary.
            assertTrue(timed, r[0] >= 25000 && r[1] <= (timed.startsWith("rare") ? 120000 : 180000));
        }
    }

    @Test
    public void timedBonusesRunOneAtATimeAndAreTakenBackAtTheirEnd() {
        MainProfile a = launch().get();
        AllCharacters ch = new AllCharacters();
        AllEvents events = new AllEvents(a, ch);
        View tile = a.findViewById(R.id.homeCardViewForBonus);

        // addGift reads the amount from the rarity's gift slot, so kind and value are set before
        // each call.
        ch.setStrGift("rare", "maxHealth");
        ch.setGiftValue("rare", 30000);
        events.addGift("maxHealth", "rare");
        // The fresh state starts at max health 100, so +50 gives 150.
        assertEquals(150, ch.getMaxHealth());
        assertEquals(View.VISIBLE, tile.getVisibility());
        assertEquals("Rare bonus", text(a, R.id.textViewHomeGiftName));
        assertEquals("+50 max", text(a, R.id.textViewHomeGiftCount));
        idle(1000);
        // One second into a 30 s bonus the countdown's seconds read 29.
        assertTrue(text(a, R.id.homeBonusTimer), text(a, R.id.homeBonusTimer).endsWith(":29"));

        // a second timed bonus first takes the running one back
        ch.setStrGift("legendary", "maxEnergy2");
        ch.setGiftValue("legendary", 60000);
        // Before adding +75 max energy, giving 175, addGift takes the running health bonus back to
        // 100, so only one timed bonus is active.
        events.addGift("maxEnergy2", "legendary");
        assertEquals(100, ch.getMaxHealth());
        assertEquals(175, ch.getMaxEnergy());
        assertEquals("+75 max", text(a, R.id.textViewHomeGiftCount));
        // an instant gift taken meanwhile leaves the running bonus alone
        ch.setStrGift("common", "money");
        ch.setGiftValue("common", 60);
        events.addGift("money", "common");
        // An instant money gift of 60 on the starting 100 gives 160, while the energy bonus keeps
        // running.
        assertEquals(160, ch.getMoney());
        // 31 s later the replaced 30 s timer would have ended, yet max energy stays at 175, so
        // only the new bonus's timer runs.
        idle(31000);
        assertEquals(100, ch.getMaxHealth());
        assertEquals(175, ch.getMaxEnergy());
        // 61 s in total passes the legendary bonus's 60000 ms, so max energy returns to 100 and
        // the tile is hidden.
        idle(30000);
        assertEquals(100, ch.getMaxEnergy());
        assertEquals(View.GONE, tile.getVisibility());
        assertFalse(ch.getBonusStatus());

        ch.setStrGift("rare", "doubleMoney");
        ch.setGiftValue("rare", 5000);
        events.addGift("doubleMoney", "rare");
        // Double pay sets the multiplier to 2 and, after its 5 s, back to 1.
        assertEquals(2, ch.getDoubleMoney());
        assertEquals("x2 pay", text(a, R.id.textViewHomeGiftCount));
        idle(5000);
        assertEquals(1, ch.getDoubleMoney());
        assertEquals(View.GONE, tile.getVisibility());
    }

    @Test
    public void aBusinessNeedsThePersonalCourseAndIsBoughtPaidUpgradedAndSold() {
        // Without the personal growth course, buying is refused with a toast and the money stays
        // untouched.
        seed(false, 90000, 100, 100);
        MainProfile a = launch().get();
        nav(a, R.id.navigation_work);
        tap(a, R.id.cardBusiness);
        tap(a, R.id.cardFoodTruck);
        tap(a, R.id.buttonBuyBusiness);
        assertEquals("Finish the personal growth course to buy a business", ShadowToast.getTextOfLatestToast());
        assertEquals(90000, money(a));

        // The previous screen was never paused, so its onPause cannot overwrite this second seed.
        seed(true, 90000, 100, 100);
        a = launch().get();
        nav(a, R.id.navigation_work);
        tap(a, R.id.cardBusiness);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardBusinessOpen).getVisibility());
        assertEquals("50$/min", text(a, R.id.moneyDesc1));
        // the two lists slide into each other in 350 ms
        tap(a, R.id.cardNotLegalOpen);
        idle(350);
        assertEquals(View.GONE, a.findViewById(R.id.cardLegalBusiness).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardNotLegalBusiness).getVisibility());
        tap(a, R.id.cardLegalOpen);
        idle(350);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardLegalBusiness).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cardNotLegalBusiness).getVisibility());

        tap(a, R.id.cardFoodTruck);
        // Buying pays the 5000 price; the salary thread then pays 50 at once, giving 90000 - 5000
        // + 50 = 85050, posted from another thread, so it is awaited.
        assertEquals("Price: 5000$", text(a, R.id.textTotalPriceBusiness));
        tap(a, R.id.buttonBuyBusiness);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardBusinessInfo).getVisibility());
        assertEquals("Income: 50$/min", text(a, R.id.textIncome));
        awaitMoney(a, 90000 - 5000 + 50);
        // The first upgrade costs 500 and raises the income from 50 to 70, leaving 85050 - 500 =
        // 84550.
        tap(a, R.id.cardUpgradeBusiness);
        assertEquals("Business upgraded", ShadowToast.getTextOfLatestToast());
        assertEquals("Income: 70$/min", text(a, R.id.textIncome));
        assertEquals(85050 - 500, money(a));
        nav(a, R.id.navigation_home);
        assertEquals("70$/minute", text(a, R.id.homeMoneyText));
        nav(a, R.id.navigation_work);

        tap(a, R.id.buttonSellBusiness);
        // Refusing the sale hides the confirmation and keeps the business and its income.
        tap(a, R.id.buttonDissagreeSell);
        assertEquals(View.GONE, a.findViewById(R.id.sellAgree).getVisibility());
        assertEquals("Income: 70$/min", text(a, R.id.textIncome));
        tap(a, R.id.buttonSellBusiness);
        tap(a, R.id.buttonSellAgree);
        assertEquals(View.GONE, a.findViewById(R.id.cardBusinessInfo).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardLegalBusiness).getVisibility());
        // Selling adds nothing back: the balance stays at 84550, the value after the upgrade.
        assertEquals(84550, money(a));
        nav(a, R.id.navigation_home);
        assertEquals("No business", text(a, R.id.homeMoneyText));
    }

    @Test
    public void businessPricesAndSalariesFollowTheirLevels() {
        // not-legal list, card, price, salary when bought, upgrade cost, salaries at progress 2..5
        int[][] rows = {
            {0, R.id.cardFoodTruck, 5000, 50, 500, 70, 100, 150, 200},
            {0, R.id.cardHair, 15000, 100, 1250, 200, 350, 450, 600},
            {0, R.id.cardPizza, 25000, 350, 2000, 500, 750, 900, 1100},
            {1, R.id.cardDarkWeb, 4000, 100, 1000, 140, 200, 300, 400},
            {1, R.id.cardLaboratory, 7000, 200, 2500, 400, 700, 900, 1200},
            {1, R.id.cardCasino, 15000, 700, 4000, 1000, 1500, 1800, 2200}};
        // Every row starts from its own seed of 50000 and a new launch, and sells its business at
        // the end.
        for (int[] r : rows) {
            seed(true, 50000, 100, 100);
            MainProfile a = launch().get();
            nav(a, R.id.navigation_work);
            tap(a, R.id.cardBusiness);
            // Not-legal businesses sit in the second list, which takes 350 ms to slide in before
            // its cards can be tapped.
            if (r[0] == 1) {
                tap(a, R.id.cardNotLegalOpen);
                idle(350);
            }
            tap(a, r[1]);
            assertEquals("Price: " + r[2] + "$", text(a, R.id.textTotalPriceBusiness));
            assertEquals(r[3] + "$/min", text(a, R.id.textBusinessIncome));
            tap(a, R.id.buttonBuyBusiness);
            // For the food truck: 50000 - 5000 + 50 = 45050 once the first salary is paid.
            int money = 50000 - r[2] + r[3];
            awaitMoney(a, money);
            assertEquals("Income: " + r[3] + "$/min", text(a, R.id.textIncome));
            // four upgrades, then progress 5 is the cap and costs nothing
            for (int progress = 2; progress <= 6; progress++) {
                tap(a, R.id.cardUpgradeBusiness);
                // Upgrades to progress 2 through 5 each cost the row's upgrade price; the tap at
                // progress 6 is past the cap and charges nothing.
                money -= progress <= 5 ? r[4] : 0;
                assertEquals(money, money(a));
                // Progress p picks column p + 3, e.g. progress 2 gives r[5], 70 for the food
                // truck; the capped tap keeps the progress-5 salary.
                assertEquals("Income: " + r[Math.min(progress, 5) + 3] + "$/min", text(a, R.id.textIncome));
                assertEquals("" + Math.min(progress, 5), text(a, R.id.textBusinessProgress));
            }
            tap(a, R.id.buttonSellBusiness);
            tap(a, R.id.buttonSellAgree);
        }
    }

    private static ActivityController<MainProfile> launch() {
        // setup runs create, start and resume, so onCreate has restored the seeded preferences
        // before the test touches the screen.
        return Robolectric.buildActivity(MainProfile.class).setup();
    }

    private static void seed(boolean personalCourse, int money, int energy, int food) {
        SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // commit writes synchronously, so the values are in place before the next launch reads
        // them.
        e.putBoolean("personalCourse", personalCourse).putInt("money", money).putInt("energy", energy).putInt("food", food).commit();
    }

    private static void nav(MainProfile a, int item) {
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        // Selecting an item fires the navigation listener, which shows and refreshes that page.
        nav.setSelectedItemId(item);
    }

    private static void tap(MainProfile a, int id) {
        View v = a.findViewById(id);
        // Robolectric's checkedPerformClick refuses a view that is hidden or disabled, so every
        // tap also checks that the view can be reached.
        assertTrue(shadowOf(v).checkedPerformClick());
    }

    private static String text(MainProfile a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A stat as the map page header shows it after the page is refreshed. */
    private static int stat(MainProfile a, int id) {
        nav(a, R.id.navigation_map);
        return Integer.parseInt(text(a, id));
    }

    private static int money(MainProfile a) {
        // Switching to the work page refreshes its money label before it is read.
        nav(a, R.id.navigation_work);
        return Integer.parseInt(text(a, R.id.workTextMoney));
    }

    /** The salary thread pays at once and posts the new balance to the main looper: idle it until it shows. */
    private static void awaitMoney(MainProfile a, int expected) {
        // The wait is capped at 10 s of real time; yield gives the salary thread a chance to run,
        // and idle runs the update it posted.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!text(a, R.id.workTextMoney).equals("" + expected) && System.nanoTime() < end) {
            Thread.yield();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("" + expected, text(a, R.id.workTextMoney));
    }

    /** The seconds of the tile's "mm:ss" countdown. */
    private static int seconds(String countdown) {
        // "00:29" gives 29; the minutes are ignored.
        return Integer.parseInt(countdown.substring(countdown.indexOf(':') + 1));
    }

    private static void idle(long ms) {
        // idleFor advances the main looper's clock and runs every delayed task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
