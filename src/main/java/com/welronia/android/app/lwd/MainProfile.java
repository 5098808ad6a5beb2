/*
 * Builds the game's one screen and saves its state when the player leaves. onCreate first applies
 * the saved language, then inflates the layout, starts connectivity tracking, and builds a single
 * AllCharacters that AllEvents, ButtonsListenerMain and any restarted salary thread all share.
 * onPause writes that shared state to the default SharedPreferences, the same store onCreate reads
 * the language from, so a recreate or a restart finds the values the player left.
 */
package com.welronia.android.app.lwd;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.welronia.android.app.lwd.characters.AllCharacters;
import com.welronia.android.app.lwd.characters.LegalThread;
import com.welronia.android.app.lwd.characters.NotLegalThread;

import java.util.Locale;

/**
 * The game's only screen. It builds the player state, the events and the listeners over one
 * layout, and writes the state back when the player leaves the screen.
 */
public class MainProfile extends AppCompatActivity {

    /**
     * The player state of this screen instance; the events, the listeners and the salary threads
     * all change it, and onPause reads it back.
     */
    private AllCharacters allCharacters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied as the language listener applies it, before the layout is
        // inflated, so the screen shows it after a recreate and after a restart.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to the device's language code when no "language" key has been saved yet, so a
        // first start keeps the system language.
        Locale locale = new Locale(preferences.getString("language", Locale.getDefault().getLanguage()));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        // A fresh Configuration carries only the locale; updateConfiguration on the base context's
        // resources makes later string lookups, including those made while inflating, use it.
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_main_profile);
        // Reads the connection state now and registers for changes, so isConnected is set before
        // any listener checks it.
        InternetConnection.watch(this);

        // AllEvents and ButtonsListenerMain both look views up in their constructors.
        allCharacters = new AllCharacters();
        // The order of these three lines follows their constructor arguments: AllEvents needs
        // allCharacters, and the listener needs both.
        AllEvents allEvents = new AllEvents(this, allCharacters);
        ButtonsListenerMain buttonsListenerMain = new ButtonsListenerMain(this, allEvents, allCharacters);
        // Listeners are attached only once every object they call exists.
        buttonsListenerMain.setListeners();

        // An owned business goes on paying after a restart.
        if (allCharacters.getLegalBusiness()) {
            new LegalThread(this, allCharacters).start();
        }
        // The thread loops only while getNotLegalBusiness() is true, so it is started only when
        // that flag comes back true.
        if (allCharacters.getNotLegalBusiness()) {
            new NotLegalThread(this, allCharacters).start();
        }
    }

    /**
     * Writes back every value that ButtonsListenerMain.loadSaves reads, under the same keys.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Stored under the key onCreate reads before inflating, so a saved language wins over the
        // device language next time.
        editor.putString("language", AllCharacters.language);
        editor.putBoolean("isAlive", AllCharacters.isAlive);
        editor.putInt("money", allCharacters.getMoney());
        editor.putInt("health", allCharacters.getHealth());
        editor.putInt("maxHealth", allCharacters.getMaxHealth());
        editor.putInt("energy", allCharacters.getEnergy());
        editor.putInt("maxEnergy", allCharacters.getMaxEnergy());
        editor.putInt("food", allCharacters.getFood());
        editor.putInt("maxFood", allCharacters.getMaxFood());
        editor.putInt("studyLevel", allCharacters.getStudyLevel());
        editor.putInt("studyProgress", allCharacters.getStudyProgress());
        editor.putInt("isTransport", allCharacters.getIsTransport());
        editor.putInt("isBuild", allCharacters.getIsBuild());
        editor.putBoolean("isLegalBusiness", allCharacters.getLegalBusiness());
        editor.putBoolean("isNotLegalBusiness", allCharacters.getNotLegalBusiness());
        editor.putInt("legalProgress", allCharacters.getLegalProgress());
        editor.putInt("notLegalProgress", allCharacters.getNotLegalProgress());
        editor.putInt("legalLevel", allCharacters.getLegalLevel());
        editor.putInt("notLegalLevel", allCharacters.getNotLegalLevel());
        editor.putInt("legalSalary", allCharacters.getLegalSalary());
        editor.putInt("notLegalSalary", allCharacters.getNotLegalSalary());
        editor.putInt("doubleMoney", allCharacters.getDoubleMoney());
        // The key is spelled "timerBonus" although the getter is getTimeBonus.
        editor.putInt("timerBonus", allCharacters.getTimeBonus());
        editor.putBoolean("bonusStatus", allCharacters.getBonusStatus());
        editor.putString("whatStatus", allCharacters.getWhatStatus());
        // Gift slots are keyed by rarity: common uses bare names, rare adds "2" and legendary "3"
        // to isGift and strGift, while the values use the rarity word, e.g. "giftValueRare".
        editor.putBoolean("isGift", allCharacters.getIsGift("common"));
        editor.putString("strGift", allCharacters.getStrGift("common"));
        editor.putInt("giftValueCommon", allCharacters.getGiftValue("common"));
        editor.putBoolean("isGift2", allCharacters.getIsGift("rare"));
        editor.putString("strGift2", allCharacters.getStrGift("rare"));
        editor.putInt("giftValueRare", allCharacters.getGiftValue("rare"));
        editor.putBoolean("isGift3", allCharacters.getIsGift("legendary"));
        editor.putString("strGift3", allCharacters.getStrGift("legendary"));
        editor.putInt("giftValueLegendary", allCharacters.getGiftValue("legendary"));
        editor.putInt("englishPercent", allCharacters.getEnglishPercent());
        editor.putInt("managerCourse", allCharacters.getManagerCourse());
        editor.putInt("managerPercent", allCharacters.getManagerPercent());
        editor.putInt("bankCourse", allCharacters.getBankCourse());
        editor.putInt("bankPercent", allCharacters.getBankPercent());
        editor.putBoolean("englishCourse", allCharacters.getEnglishCourse());
        editor.putBoolean("personalCourse", allCharacters.getPersonalCourse());
        // The course array's entries at indices 0 to 2 are stored under keys numbered 1 to 3.
        editor.putInt("courseArray1", allCharacters.getCourseArray(0));
        editor.putInt("courseArray2", allCharacters.getCourseArray(1));
        editor.putInt("courseArray3", allCharacters.getCourseArray(2));
        editor.putInt("countArchive", allCharacters.getCountArchive());
        // Crossed as loadSaves reads them: "isRate" holds rateUs and "RateUs" holds isRate.
        editor.putInt("isRate", allCharacters.getRateUs());
        editor.putBoolean("RateUs", allCharacters.isRate());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // onPause does not wait on storage.
        editor.apply();
    }
}
