/*
 * Robolectric tests for the settings page (language switch, codes, support mail, main menu), the
 * info icons' dialogs, dying and reviving, and offline play. A switch of language and a revive
 * both recreate the screen, so the tests follow the current instance through the controller's get.
 * Health and food are seeded in the default SharedPreferences before launch, because the screen
 * restores them in onCreate.
 */
package com.welronia.android.app.lwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welronia.android.app.lwd.characters.AllCharacters;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, the info icons, survival and playing offline. Robolectric resets
 * Locale.getDefault() before each test, so the Russian switch does not leak.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSurvivalTest {

    @Test
    public void settingsSwitchToRussianForGoodAndOpenSupportAndMainMenu() {
        ActivityController<MainProfile> c = launch();
        MainProfile a = c.get();
        nav(a, R.id.navigation_settings);
        // Switching to Russian saves the choice and recreates the screen.
        tap(a, R.id.imageLanguageRU);
        // the language listener recreates the screen: the controller now holds the new instance
        MainProfile b = c.get();
        assertNotSame(a, b);
        assertEquals("Главное меню", text(b, R.id.txtToMainMenu));
        // Both a string set in the layout and one built with a price show the Russian text.
        assertEquals("Яблоко: 2$", ((TextView) ((ViewGroup) b.findViewById(R.id.cardViewApple)).getChildAt(0)).getText().toString());
        // Pausing runs onPause, which saves the "language" key that the next launch applies.
        c.pause().stop().destroy();
        // a new process starts in the device's language
        Locale.setDefault(Locale.US);
        a = launch().get();
        assertEquals("Главное меню", text(a, R.id.txtToMainMenu));
        // onCreate applied the saved "ru" over the US default and set it as the default locale
        // too.
        assertEquals("ru", Locale.getDefault().getLanguage());
        nav(a, R.id.navigation_settings);
        tap(a, R.id.txtSupport);
        // The support link opens a mailto view intent instead of sending mail itself.
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        tap(a, R.id.txtToMainMenu);
        // The main-menu entry finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aCodePaysOnceAndOnlyTheOtherLanguageSwitches() {
        ActivityController<MainProfile> c = launch();
        MainProfile a = c.get();
        nav(a, R.id.navigation_settings);
        EditText code = a.findViewById(R.id.editText2);
        // An empty field is refused like any wrong code.
        tap(a, R.id.buttonTest);
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
        // The lowercased code is refused, so the check is case-sensitive.
        code.setText(new AllCharacters().getCode().toLowerCase(Locale.ROOT));
        tap(a, R.id.buttonTest);
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
        code.setText(new AllCharacters().getCode());
        tap(a, R.id.buttonTest);
        assertEquals("Code activated: +1500$", ShadowToast.getTextOfLatestToast());
        // The starting money of 100 plus the code's 1500 gives 1600.
        assertEquals(1600, homeMoney(a));
        nav(a, R.id.navigation_settings);
        // A used code is refused and pays nothing more.
        tap(a, R.id.buttonTest);
        assertEquals("This code has already been used", ShadowToast.getTextOfLatestToast());
        assertEquals(1600, homeMoney(a));

        nav(a, R.id.navigation_settings);
        tap(a, R.id.imageLanguageEN);
        // Tapping the language already in use keeps the same instance; only the other language
        // recreates the screen.
        assertSame(a, c.get());
        tap(a, R.id.imageLanguageRU);
        MainProfile b = c.get();
        nav(b, R.id.navigation_settings);
        tap(b, R.id.imageLanguageRU);
        assertSame(b, c.get());
        tap(b, R.id.imageLanguageEN);
        assertNotSame(b, c.get());
        assertEquals("Main menu", text(c.get(), R.id.txtToMainMenu));
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void eachInfoIconShowsItsSectionsDescription() {
        // page, info icon, description, the taps that open its panel
        int[][] icons = {
            {R.id.navigation_map, R.id.buildingsInfo, R.string.buildDesc, R.id.shopButton, R.id.cardViewBuildings},
            {R.id.navigation_map, R.id.trasnportInfo, R.string.transportDesc, R.id.shopButton, R.id.cardViewTransport},
            {R.id.navigation_map, R.id.archiveInfo, R.string.archiveDesc, R.id.cardArchive},
            {R.id.navigation_entertainment, R.id.boxesInfo, R.string.boxesDesc, R.id.cardViewEntertainmentBoxes},
            {R.id.navigation_entertainment, R.id.casinoInfo, R.string.casinoDesc, R.id.cardViewEntertainmentCasino},
            {R.id.navigation_entertainment, R.id.rouletteInfo, R.string.rouletteDesc, R.id.cardViewEntertainmentRoulete},
            {R.id.navigation_entertainment, R.id.energyInfo, R.string.energyDesc, R.id.cardViewEntertainmentEnergy},
            {R.id.navigation_work, R.id.studyInfo, R.string.studyDesc, R.id.cardStudy},
            {R.id.navigation_work, R.id.coursesInfo, R.string.coursesDesc, R.id.cardCourses},
            {R.id.navigation_work, R.id.businessInfo, R.string.businessDecs, R.id.cardBusiness}};
        // Each row uses a new launch; the taps from index 3 on open the panel holding the icon,
        // then the icon is tapped.
        for (int[] icon : icons) {
            MainProfile a = launch().get();
            nav(a, icon[0]);
            for (int i = 3; i < icon.length; i++) {
                tap(a, icon[i]);
            }
            tap(a, icon[1]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog's message must equal the section's description resource as it reads in
            // the current language.
            assertEquals(a.getString(icon[2]), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.dismiss();
        }
    }

    @Test
    public void lowVitalsWarnHealthAtZeroKillsAndStayingAliveRevives() {
        // Health 12 with food at -150, below the -100 threshold, so each shift costs 11 health.
        seedVitals(12, -150);
        ActivityController<MainProfile> c = launch();
        MainProfile a = c.get();
        nav(a, R.id.navigation_work);
        tap(a, R.id.cardWork);
        // a shift costs 1 health, and 10 more while food is below -100
        tap(a, R.id.cardViewFlayers);
        // 12 - 11 = 1, low enough to raise the warning card.
        assertEquals("1", text(a, R.id.workTextHealth));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardAttention).getVisibility());
        tap(a, R.id.buttonCloseAttention);
        assertEquals(View.GONE, a.findViewById(R.id.cardAttention).getVisibility());
        // 1 - 11 = -10, so this shift kills the player.
        tap(a, R.id.cardViewFlayers);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardDeath).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.navigation).getVisibility());
        // While dead, the navigation is hidden and the shift card is disabled.
        assertFalse(a.findViewById(R.id.cardViewFlayers).isEnabled());

        // the ad's reward recreates the screen with the player alive
        tap(a, R.id.buttonStayAlive);
        MainProfile b = c.get();
        assertNotSame(a, b);
        assertEquals(View.GONE, b.findViewById(R.id.cardDeath).getVisibility());
        assertEquals(View.VISIBLE, b.findViewById(R.id.navigation).getVisibility());
        nav(b, R.id.navigation_work);
        // The revive restores health to its maximum of 100.
        assertEquals("100", text(b, R.id.workTextHealth));
        tap(b, R.id.cardWork);
        tap(b, R.id.cardViewFlayers);
        // Food is still -150, so a shift again costs 11: 100 - 11 = 89.
        assertEquals("89", text(b, R.id.workTextHealth));
        assertEquals(View.VISIBLE, b.findViewById(R.id.cardAttention).getVisibility());
        // The warning card hides itself within 1.5 s of looper time.
        idle(1500);
        assertEquals(View.GONE, b.findViewById(R.id.cardAttention).getVisibility());

        // A new seed and launch make the player die on the first shift: 1 - 11 = -10.
        seedVitals(1, -150);
        a = launch().get();
        nav(a, R.id.navigation_work);
        tap(a, R.id.cardWork);
        tap(a, R.id.cardViewFlayers);
        tap(a, R.id.buttonEndGame);
        // Ending the game finishes the screen and leaves the player dead.
        assertTrue(a.isFinishing());
        assertFalse(AllCharacters.isAlive);
    }

    @Test
    public void offlineEveryAdActionSaysSoAndGrantsNothing() {
        seedVitals(1, -150);
        ActivityController<MainProfile> c = launch();
        MainProfile a = c.get();
        // With no active network the next broadcast makes the receiver record the game as offline.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast on the main looper before any ad action is tried.
        idle(0);
        nav(a, R.id.navigation_map);
        // open button, start button, bonus container, back to map
        int[][] gifts = {
            {R.id.buttonSimpleBonusOpen, R.id.buttonCommonBonusStart, R.id.cardCommonBonusContainer, R.id.buttonBackToMapFromGift},
            {R.id.buttonRareBonusOpen, R.id.buttonRareBonusStart, R.id.cardRareBonusContainer, R.id.buttonBackToMapFromGift1},
            {R.id.buttonLegendaryBonusOpen, R.id.buttonLegendaryBonusStart, R.id.cardLegendaryBonusContainer, R.id.buttonBackToMapFromGift2}};
        for (int[] g : gifts) {
            tap(a, g[0]);
            // Cleared so the toast read below is the one raised by the start button.
            ShadowToast.reset();
            tap(a, g[1]);
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
            // Offline, no prize is revealed and the start label stays "Open".
            assertEquals(View.GONE, a.findViewById(g[2]).getVisibility());
            assertEquals("Open", text(a, g[1]));
            tap(a, g[3]);
        }

        nav(a, R.id.navigation_work);
        tap(a, R.id.cardWork);
        // With the seeded health 1 and food -150, one shift brings health to -10 and death.
        tap(a, R.id.cardViewFlayers);
        ShadowToast.reset();
        tap(a, R.id.buttonStayAlive);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Offline the revive does nothing: the screen is not recreated and the death card and -10
        // health remain.
        assertSame(a, c.get());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardDeath).getVisibility());
        assertEquals("-10", text(a, R.id.workTextHealth));
    }

    private static ActivityController<MainProfile> launch() {
        // setup runs create, start and resume, so onCreate has restored the seeded preferences.
        return Robolectric.buildActivity(MainProfile.class).setup();
    }

    private static void seedVitals(int health, int food) {
        // commit writes synchronously, before the next launch reads these values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("health", health).putInt("food", food).commit();
    }

    private static void nav(MainProfile a, int item) {
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        // Selecting an item fires the navigation listener, which shows and refreshes that page.
        nav.setSelectedItemId(item);
    }

    private static void tap(MainProfile a, int id) {
        View v = a.findViewById(id);
        // checkedPerformClick refuses hidden or disabled views, so every tap also checks that the
        // view can be reached.
        assertTrue(shadowOf(v).checkedPerformClick());
    }

    private static String text(MainProfile a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int homeMoney(MainProfile a) {
        // Switching to the home page refreshes its money label before it is read.
        nav(a, R.id.navigation_home);
        return Integer.parseInt(text(a, R.id.moneyText));
    }

    private static void idle(long ms) {
        // idleFor advances the main looper's clock and runs every delayed task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
