/*
 * Drives the game screen under Robolectric by seeding saved values into the default shared
 * preferences, launching MainProfile over them, and then tapping bottom-navigation items and
 * cards. Each test reads the on-screen text and progress bars to check money, vitals, study and
 * course outcomes. Some tests also check AllCharacters and AllEvents directly. The helpers share
 * the activity controller and the static AllCharacters.isAlive flag, so every test launches
 * through launch and ends with revive restoring that flag.
 */
package com.welronia.android.app.lwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welronia.android.app.lwd.characters.AllCharacters;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Navigation, saving, work, study and courses, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class WorkStudyTest {

    /**
     * Set by launch so that a test can drive the activity lifecycle itself, as the restart test
     * does when it destroys the first screen.
     */
    private ActivityController<MainProfile> controller;

    @After
    public void revive() {
        // Runs after every test so that a death in one test cannot leave later tests starting
        // dead.
        AllCharacters.isAlive = true; // static; the death test clears it
    }

    /** Seeds a saved game (key, int or boolean, ...) and launches the game over it. */
    private MainProfile launch(Object... save) {
        // The save must be written before the activity is built, because the game loads these
        // values when it is created.
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Takes the arguments in pairs, so an odd count overruns the array. A value that is
        // neither a Boolean nor an Integer fails the cast on the putInt line.
        for (int i = 0; i < save.length; i += 2) {
            if (save[i + 1] instanceof Boolean) {
                editor.putBoolean((String) save[i], (Boolean) save[i + 1]);
            } else {
                editor.putInt((String) save[i], (Integer) save[i + 1]);
            }
        }
        // commit writes synchronously, so the values are stored before setup() creates, starts and
        // resumes the activity.
        editor.commit();
        controller = Robolectric.buildActivity(MainProfile.class).setup();
        return controller.get();
    }

    private static void page(MainProfile a, int item) {
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        nav.setSelectedItemId(item);
    }

    private static void tap(MainProfile a, int id) {
        View v = a.findViewById(id);
        // checkedPerformClick only clicks a view that is shown and enabled, and returns false when
        // no click listener ran, so a tap on a dead or hidden card fails the test.
        assertTrue(shadowOf(v).checkedPerformClick());
    }

    private static String text(MainProfile a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int money(MainProfile a) {
        // Parses the work page's money text, so it throws if that text is not a plain integer.
        return Integer.parseInt(text(a, R.id.workTextMoney));
    }

    private static void assertText(MainProfile a, int string, int id) {
        assertEquals(a.getString(string), text(a, id));
    }

    private static int bar(MainProfile a, int id) {
        return ((ProgressBar) a.findViewById(id)).getProgress();
    }

    private static boolean shown(MainProfile a, int id) {
        // isShown also requires every ancestor to be visible, so views on a page the flipper is
        // not displaying count as hidden.
        return a.findViewById(id).isShown();
    }

    private static String course(MainProfile a, int name, int level) {
        // Matches the two-line label the last-courses list shows: course name, a newline, then
        // level.
        return a.getString(name) + "\n" + a.getString(level);
    }

    @Test
    public void navigationShowsEachPageWithFreshStats() {
        MainProfile a = launch();
        ViewFlipper flipper = a.findViewById(R.id.home_flipper);
        page(a, R.id.navigation_work);
        // Children follow the order home 0, entertainment 1, map 2, work 3, settings 4, as the
        // checks below confirm.
        assertEquals(3, flipper.getDisplayedChild());
        tap(a, R.id.cardWork);
        tap(a, R.id.cardViewCleanStreet); // -3 health, -10 energy, -7 food, +20 money

        page(a, R.id.navigation_home);
        assertEquals(0, flipper.getDisplayedChild());
        assertTrue(shown(a, R.id.moneyText));
        // The default money is 100, and the street-cleaning shift adds 20 to make 120. The 97
        // health bar and the 90 energy and 93 food shown below follow the same way from a fresh
        // 100.
        assertEquals("120", text(a, R.id.moneyText));
        assertEquals(97, bar(a, R.id.healBar));

        page(a, R.id.navigation_entertainment);
        assertEquals(1, flipper.getDisplayedChild());
        assertTrue(shown(a, R.id.entertainmentTextMoney));
        assertEquals("120", text(a, R.id.entertainmentTextMoney));
        assertEquals("90", text(a, R.id.entertainmentTextEnergy));

        page(a, R.id.navigation_map);
        assertEquals(2, flipper.getDisplayedChild());
        tap(a, R.id.shopButton);
        assertTrue(shown(a, R.id.storeMoneyText));
        assertEquals("120", text(a, R.id.storeMoneyText));
        assertEquals("93", text(a, R.id.storeFoodText));

        page(a, R.id.navigation_settings);
        assertEquals(4, flipper.getDisplayedChild());
        assertTrue(shown(a, R.id.editText2));

        page(a, R.id.navigation_work);
        assertEquals(3, flipper.getDisplayedChild());
        assertTrue(shown(a, R.id.workTextMoney));
        assertEquals(120, money(a));
    }

    @Test
    public void leavingTheScreenSavesWhatARestartLoads() {
        // A saved game with the bursa (max health and food 110).
        MainProfile a = launch("money", 6000, "isBuild", 2, "maxHealth", 110, "maxFood", 110);
        page(a, R.id.navigation_work);
        tap(a, R.id.cardWork);
        // The money changes are traced through this run: flyers pays 8, so 6000 becomes 6008. The
        // English course costs 5000, leaving 1008. A school lesson costs 25, leaving 983. The
        // steak costs 8, leaving 975.
        tap(a, R.id.cardViewFlayers); // health 99, energy 95, food 97, money 6008
        tap(a, R.id.buttonBackToWork);
        tap(a, R.id.cardCourses);
        tap(a, R.id.textCourseEnglish);
        tap(a, R.id.buyCourseCard1); // money 1008
        tap(a, R.id.buttonBackToWork3);
        tap(a, R.id.cardStudy);
        tap(a, R.id.cardViewSchool);
        tap(a, R.id.cardViewStudyBox); // progress 1, money 983
        page(a, R.id.navigation_map);
        tap(a, R.id.shopButton);
        tap(a, R.id.cardViewFood);
        tap(a, R.id.cardViewSteak); // health 104, food 107 (of 110), money 975
        // Running the full teardown is what triggers the save. The second activity below has
        // nothing else to read the state from.
        controller.pause().stop().destroy();

        // Built directly rather than through launch, so the preferences keep what the first
        // activity saved.
        MainProfile b = Robolectric.buildActivity(MainProfile.class).setup().get();
        assertEquals("975", text(b, R.id.moneyText));
        assertEquals(104, bar(b, R.id.healBar));
        assertEquals(95, bar(b, R.id.energyBar));
        assertEquals(107, bar(b, R.id.foodBar));
        assertEquals(1, bar(b, R.id.studyBar));
        assertEquals(course(b, R.string.english, R.string.level1), text(b, R.id.textLastCourse3));
        page(b, R.id.navigation_work);
        tap(b, R.id.cardCourses);
        tap(b, R.id.textCourseEnglish);
        // A course bought before the restart stays disabled and marked done, so bought courses are
        // saved too.
        assertFalse(b.findViewById(R.id.buyCourseCard1).isEnabled());
        assertTrue(shown(b, R.id.firstCourseDone));
    }

    @Test
    public void aShiftCostsVitalsAndPaysAndLocksFollowStudyAndTransport() {
        // With study level 1 the cashier job unlocks. The tax job still needs a car, and the
        // factory stays locked as well.
        MainProfile a = launch("studyLevel", 1);
        page(a, R.id.navigation_work);
        tap(a, R.id.cardWork);
        assertTrue(a.findViewById(R.id.cardViewCashier).isEnabled());
        assertText(a, R.string.cashier, R.id.textViewCashier);
        assertFalse(a.findViewById(R.id.cardViewTax).isEnabled());
        assertText(a, R.string.youNeedCar, R.id.textViewTax);
        assertFalse(a.findViewById(R.id.cardViewFactory).isEnabled());

        tap(a, R.id.cardViewCashier); // -3 health, -17 energy, -12 food, +40 money
        // Worked from a fresh 100 in each vital: the shift pays 40, giving 140 money, and leaves
        // health 97, energy 83 and food 88.
        assertEquals(140, money(a));
        assertEquals("97", text(a, R.id.workTextHealth));
        assertEquals("83", text(a, R.id.workTextEnergy));
        assertEquals("88", text(a, R.id.workTextFood));
    }

    @Test
    public void studyStepsStopAtEachGateAndGraduationUnlocksJobs() {
        // Progress starts one lesson short of the 33 gate, and a school lesson costs 25, so one
        // tap gives progress 33 and money 3975.
        MainProfile a = launch("studyProgress", 32, "money", 4000);
        page(a, R.id.navigation_work);
        tap(a, R.id.cardStudy);
        tap(a, R.id.cardViewSchool);
        assertTrue(shown(a, R.id.cardStudyOpen));
        assertText(a, R.string.school, R.id.textStudyName);

        tap(a, R.id.cardViewStudyBox);
        assertEquals(33, bar(a, R.id.studyBar));
        assertEquals(3975, money(a));
        tap(a, R.id.cardViewStudyBox);
        // At a gate, further lessons only show this toast and charge nothing until the matching
        // stage card is bought.
        assertEquals(a.getString(R.string.youShould), ShadowToast.getTextOfLatestToast());
        assertEquals(3975, money(a));
        tap(a, R.id.cardStudyFirst);
        // The first stage costs 250 and moves progress past the gate to 34, so the loop below
        // starts from there.
        assertEquals(3725, money(a));
        assertText(a, R.string.level2, R.id.textStudyLevel);

        // Runs 32 lessons, from 34 up to the 66 gate, costing 800 and leaving 2925. The second
        // stage then costs 500, which gives 2425.
        for (int i = 34; i < 66; i++) {
            tap(a, R.id.cardViewStudyBox);
        }
        assertEquals(66, bar(a, R.id.studyBar));
        // Resets the recorded toasts so the check below proves that this tap raised a new toast.
        ShadowToast.reset();
        tap(a, R.id.cardViewStudyBox);
        assertEquals(a.getString(R.string.youShould), ShadowToast.getTextOfLatestToast());
        tap(a, R.id.cardStudySecond);
        assertEquals(2425, money(a));
        assertText(a, R.string.level3, R.id.textStudyLevel);

        // Runs 33 lessons, from 67 to 100, costing 825 and leaving 1600. After the graduation
        // dialog's OK the balance is 750 lower, at 850.
        for (int i = 67; i < 100; i++) {
            tap(a, R.id.cardViewStudyBox);
        }
        assertEquals(100, bar(a, R.id.studyBar));
        ShadowToast.reset();
        tap(a, R.id.cardViewStudyBox);
        assertEquals(a.getString(R.string.youShould), ShadowToast.getTextOfLatestToast());

        tap(a, R.id.cardStudyThird);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.graduatedSchool),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        View ok = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        // Pressing the dialog's positive button is what finishes graduation. Only after it do the
        // home study text and the cashier job change.
        assertTrue(shadowOf(ok).checkedPerformClick());
        assertEquals(850, money(a));
        assertText(a, R.string.school, R.id.textHomeStudy);
        assertTrue(a.findViewById(R.id.cardViewCashier).isEnabled());
        assertText(a, R.string.cashier, R.id.textViewCashier);
        assertFalse(a.findViewById(R.id.cardViewTax).isEnabled());

        // The level moved on: college opens and a lesson there costs 40.
        tap(a, R.id.buttonBackToStudyMenu);
        tap(a, R.id.cardViewCollege);
        assertText(a, R.string.Collage, R.id.textStudyName);
        // The new stage restarts progress at 0, and a college lesson costs 40, so one tap gives
        // 810 money and progress 1.
        assertEquals(0, bar(a, R.id.studyBar));
        tap(a, R.id.cardViewStudyBox);
        assertEquals(810, money(a));
        assertEquals(1, bar(a, R.id.studyBar));
    }

    @Test
    public void coursesAreBoughtInOrderAndTheLastThreeAreShown() {
        MainProfile a = launch("money", 40000);
        page(a, R.id.navigation_work);
        tap(a, R.id.cardCourses);
        assertTrue(shown(a, R.id.cardCoursesOpen));
        // With no course bought yet, the newest-course slot shows the empty string.
        assertText(a, R.string.empty, R.id.textLastCourse3);

        tap(a, R.id.textCourseManagement);
        assertTrue(shown(a, R.id.scrollCourseCard3));
        tap(a, R.id.buyCourseCard1);
        // Prices traced from 40000: management level 1 costs 5000 and level 2 costs 10000. English
        // 1 costs 5000, banking 1 costs 7500 and personal 1 costs 10000, ending at 2500.
        assertEquals(35000, money(a));
        assertFalse(a.findViewById(R.id.buyCourseCard1).isEnabled());
        assertTrue(shown(a, R.id.firstCourseDone));
        assertEquals(course(a, R.string.management, R.string.level1), text(a, R.id.textLastCourse3));
        tap(a, R.id.buyCourseCard2);
        assertEquals(25000, money(a));

        tap(a, R.id.textCourseEnglish);
        // English and personal show no second level card, while management shows a third and
        // banking shows a second.
        assertFalse(shown(a, R.id.scrollCourseCard2));
        tap(a, R.id.buyCourseCard1);
        assertEquals(20000, money(a));

        tap(a, R.id.textCourseBanking);
        assertTrue(shown(a, R.id.scrollCourseCard2));
        tap(a, R.id.buyCourseCard1);
        assertEquals(12500, money(a));

        tap(a, R.id.textCoursePersonal);
        assertFalse(shown(a, R.id.scrollCourseCard2));
        tap(a, R.id.buyCourseCard1);
        assertEquals(2500, money(a));
        // The list holds the three newest purchases, oldest in slot 1 and newest in slot 3, so the
        // two management courses have dropped off.
        assertEquals(course(a, R.string.english, R.string.level1), text(a, R.id.textLastCourse1));
        assertEquals(course(a, R.string.banking, R.string.level1), text(a, R.id.textLastCourse2));
        assertEquals(course(a, R.string.personal, R.string.level1), text(a, R.id.textLastCourse3));
    }

    // Rule: AllCharacters.addMoney refuses to overdraw; a box round costs 100 unchecked.
    @Test
    public void moneyNeverGoesBelowZero() {
        // The boxing round costs 100, which is more than the 50 held, so the money must stay at
        // 50.
        MainProfile a = launch("money", 50);
        page(a, R.id.navigation_entertainment);
        tap(a, R.id.cardViewEntertainmentBoxes);
        tap(a, R.id.cardViewStartBoxes);
        page(a, R.id.navigation_home);
        assertEquals("50", text(a, R.id.moneyText));
    }

    private static String vitals(AllCharacters c) {
        return c.getHealth() + " " + c.getEnergy() + " " + c.getFood();
    }

    // Rule: adding to a vital clamps at its max; taking away has no floor.
    @Test
    public void vitalsAreCappedAtTheirMaxButNotFloored() {
        // A fresh character with the default max of 100 in each vital.
        AllCharacters c = new AllCharacters();
        c.setHealth(95);
        c.setEnergy(90);
        c.setFood(99);
        // Worked sums: 95 + 10, 90 + 20 and 99 + 5 would exceed 100, so each is clamped to 100.
        c.addHealth(10);
        c.addEnergy(20);
        c.addFood(5);
        assertEquals("100 100 100", vitals(c));

        // Raising each max to 150 lets the next +100 fill each vital to exactly 150.
        c.addMaxHealth(50);
        c.addMaxEnergy(50);
        c.addMaxFood(50);
        c.addHealth(100);
        c.addEnergy(100);
        c.addFood(100);
        assertEquals("150 150 150", vitals(c));

        // Subtracting past zero is kept as is: 150 - 170 gives -20, 150 - 180 gives -30 and 150 -
        // 190 gives -40.
        c.addHealth(-170);
        c.addEnergy(-180);
        c.addFood(-190);
        assertEquals("-20 -30 -40", vitals(c));
    }

    /** Health lost by one checkCharacters over a fresh player with the given energy and food. */
    private static int penalty(MainProfile a, int energy, int food) {
        // A separate character, so the launched game's own state is left untouched. The result is
        // read against a fresh health of 100, which the 0 result at energy 0 confirms.
        AllCharacters c = new AllCharacters();
        c.setEnergy(energy);
        c.setFood(food);
        new AllEvents(a, c).checkCharacters();
        return 100 - c.getHealth();
    }

    // Rule: checkCharacters' health penalties, the warning, and death at health 0.
    @Test
    public void lowVitalsCostHealthInBandsAndHealthZeroKills() {
        MainProfile a = launch("health", 6, "energy", 3);
        // Bands for energy: 0 costs nothing, -1 to -100 costs 5, -101 to -500 costs 10, and -501
        // or lower costs 50. Food shows the same bands.
        assertEquals(0, penalty(a, 0, 100));
        assertEquals(5, penalty(a, -1, 100));
        assertEquals(5, penalty(a, -100, 100));
        assertEquals(10, penalty(a, -101, 100));
        assertEquals(10, penalty(a, -500, 100));
        assertEquals(50, penalty(a, -501, 100));
        assertEquals(5, penalty(a, 100, -1));
        assertEquals(10, penalty(a, 100, -101));
        assertEquals(50, penalty(a, 100, -501));
        // When both vitals are low the loss is 50, not 10 + 50, so the two bands do not add up
        // here.
        assertEquals(50, penalty(a, -200, -600));
        // The checks above also left the warning card visible, while the game stays alive because
        // their health loss fell on separate characters.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardAttention).getVisibility());
        assertTrue(AllCharacters.isAlive);

        // A flyers shift: health 6 - 1 = 5, energy 3 - 5 = -2, so the -5 penalty kills.
        page(a, R.id.navigation_work);
        tap(a, R.id.cardWork);
        tap(a, R.id.cardViewFlayers);
        // Health is shown as 0 rather than the 5 - 5 arithmetic alone, and death then hides the
        // navigation bar and disables every job and rest card.
        assertEquals("0", text(a, R.id.workTextHealth));
        assertFalse(AllCharacters.isAlive);
        assertTrue(shown(a, R.id.cardDeath));
        assertEquals(View.GONE, a.findViewById(R.id.navigation).getVisibility());
        int[] cards = {R.id.cardViewFlayers, R.id.cardViewWashCars, R.id.cardViewCleanStreet,
                R.id.cardViewCashier, R.id.cardViewTax, R.id.cardViewFactory, R.id.cardViewOffice,
                R.id.cardViewAgentBank, R.id.cardViewProgrammer, R.id.cardViewEnergetic,
                R.id.cardViewSleep, R.id.cardViewTV, R.id.cardViewMassage, R.id.cardViewChill};
        for (int id : cards) {
            assertFalse(a.findViewById(id).isEnabled());
        }
    }

    // Rule: a stage card is bought only at its gate, and only once.
    @Test
    public void aStageCardIsBoughtOnlyAtItsGateAndOnce() {
        // College level with progress 65, one short of the 66 gate.
        MainProfile a = launch("studyLevel", 1, "studyProgress", 65, "money", 5000);
        page(a, R.id.navigation_work);
        tap(a, R.id.cardStudy);
        tap(a, R.id.cardViewCollege);
        // Both taps come too early, so they must charge nothing.
        tap(a, R.id.cardStudySecond); // before the 66 gate
        tap(a, R.id.cardStudyThird);
        assertEquals(5000, money(a));

        tap(a, R.id.cardViewStudyBox); // 66, -40
        // Stage one's gate is already behind, so it is refused, and stage three's gate is still
        // ahead.
        tap(a, R.id.cardStudyFirst);   // its gate (33) is behind
        tap(a, R.id.cardStudyThird);
        assertEquals(4960, money(a));
        tap(a, R.id.cardStudySecond);  // -800, progress 67
        assertEquals(4160, money(a));
        // A repeat purchase and an early third stage are both refused, so the balance stays at
        // 4160.
        tap(a, R.id.cardStudySecond);  // not twice
        tap(a, R.id.cardStudyThird);   // 67, before the 100 gate
        assertEquals(4160, money(a));
        tap(a, R.id.cardViewStudyBox);
        // A college lesson costs 40, so one more lesson gives progress 68 and 4120 money.
        assertEquals(68, bar(a, R.id.studyBar));
        assertEquals(4120, money(a));
    }

    // Rule: a course needs the one before it and its price; English raises every job's pay.
    @Test
    public void coursesNeedThePreviousOneAndTheirPriceAndEnglishRaisesPay() {
        // The high health and energy let all nine shifts below run without the player dying.
        MainProfile a = launch("money", 10000, "studyLevel", 3, "bankCourse", 1,
                "health", 1000, "energy", 1000);
        page(a, R.id.navigation_work);
        tap(a, R.id.cardCourses);
        tap(a, R.id.textCourseManagement);
        // Management levels 2 and 3 are refused before level 1, so neither the money nor the
        // course list changes.
        tap(a, R.id.buyCourseCard2); // management 2 before 1
        tap(a, R.id.buyCourseCard3);
        assertEquals(10000, money(a));
        assertText(a, R.string.empty, R.id.textLastCourse3);
        assertEquals("5000$", text(a, R.id.textCoursePrice1));
        tap(a, R.id.buyCourseCard1);
        assertEquals(5000, money(a));

        tap(a, R.id.textCourseBanking);
        assertEquals("12000$", text(a, R.id.textCoursePrice2));
        // The refusal leaves the money and the card as they were, so the course can still be
        // bought later.
        tap(a, R.id.buyCourseCard2); // banking 2 costs 12000
        assertEquals(a.getString(R.string.notEnoughMoney), ShadowToast.getTextOfLatestToast());
        assertEquals(5000, money(a));
        assertTrue(a.findViewById(R.id.buyCourseCard2).isEnabled());

        tap(a, R.id.textCourseEnglish);
        tap(a, R.id.buyCourseCard1);
        // English costs exactly the remaining 5000, so the pay checks below start from 0.
        assertEquals(0, money(a));

        // English sets 10 percent; each job pays base + base * 10 / 100.
        tap(a, R.id.buttonBackToWork3);
        tap(a, R.id.cardWork);
        int[] jobs = {R.id.cardViewFlayers, R.id.cardViewWashCars, R.id.cardViewCleanStreet,
                R.id.cardViewCashier, R.id.cardViewTax, R.id.cardViewFactory, R.id.cardViewOffice,
                R.id.cardViewAgentBank, R.id.cardViewProgrammer};
        // Base pay of each job above, in the same order.
        int[] base = {8, 13, 20, 40, 110, 100, 120, 175, 275};
        int paid = 0;
        for (int i = 0; i < jobs.length; i++) {
            tap(a, jobs[i]);
            // Integer division rounds the bonus down: 8 gets 0 extra, 13 gets 1, giving 14, and
            // 275 gets 27, giving 302. The running total must equal the balance after each shift.
            paid += base[i] + base[i] * 10 / 100;
            assertEquals(paid, money(a));
        }
    }
}
