package com.welronia.android.app.lwd;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.welronia.android.app.lwd.characters.AllCharacters;

import java.util.Locale;

/**
 * Binds saved game state to the main screen: it loads preferences into AllCharacters and fills the
 * gift tile and the business section of MainProfile.
 */
class ButtonsListenerMain {

    // объявление главной активности, на которой всё отображается
    private MainProfile activity;
    // объявление событий игры
    private AllEvents allEvents;
    // объявление всех игровых актёров
    private AllCharacters allCharacters;

    //объявление виджетов, которые нужны для работы плитки подарков
    private ImageView imageViewHomeGiftLittlePicture;
    private TextView textViewHomeGiftCount;

    // Объявление для работы с карточками внутри раздела работы игры
    private CardView cardBoxLevel1;
    private CardView cardBoxLevel2;
    private CardView cardBoxLevel3;
    private CardView cardBoxLevel4;
    private CardView cardBoxLevel5;

    // объявление для работы с бизнесом в основной игре, с его уровнями и прочим
    private TextView textDescription1;
    private TextView textDescription2;
    private TextView textDescription3;
    private TextView textDescription4;
    private TextView textDescription5;
    private TextView textBusinessProgress;
    private TextView textIncome;
    private ImageView imageBusiness;


    //метод, который подгружает все сохранения из настроек приложения
    private void loadSaves(){
        // Every getX call below returns its default when the key is absent, so on a fresh install
        // the game starts from these defaults. Renaming a key silently drops the saved value and
        // falls back to the default.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // With no saved choice, the language falls back to the device locale's language code.
        AllCharacters.language = preferences.getString("language", Locale.getDefault().getLanguage());

        // A new game starts alive. Money is 100, and health, energy and food are each 100 of a
        // maximum of 100.
        AllCharacters.isAlive = preferences.getBoolean("isAlive", true);

        allCharacters.setMoney(preferences.getInt("money", 100));

        allCharacters.setHealth(preferences.getInt("health", 100));
        allCharacters.setMaxHealth(preferences.getInt("maxHealth", 100));

        allCharacters.setEnergy(preferences.getInt("energy", 100));
        allCharacters.setMaxEnergy(preferences.getInt("maxEnergy", 100));

        allCharacters.setFood(preferences.getInt("food", 100));
        allCharacters.setMaxFood(preferences.getInt("maxFood", 100));

        allCharacters.setStudyLevel(preferences.getInt("studyLevel", 0));
        allCharacters.setStudyProgress(preferences.getInt("studyProgress", 0));

        allCharacters.setIsTransport(preferences.getInt("isTransport", 0));
        allCharacters.setIsBuild(preferences.getInt("isBuild", 0));

        allCharacters.setLegalBusiness(preferences.getBoolean("isLegalBusiness", false));
        allCharacters.setNotLegalBusiness(preferences.getBoolean("isNotLegalBusiness", false));
        allCharacters.setLegalProgress(preferences.getInt("legalProgress", 0));
        allCharacters.setNotLegalProgress(preferences.getInt("notLegalProgress", 0));
        allCharacters.setLegalLevel(preferences.getInt("legalLevel", 0));
        allCharacters.setNotLegalLevel(preferences.getInt("notLegalLevel", 0));
        allCharacters.setLegalSalary(preferences.getInt("legalSalary", 0));
        allCharacters.setNotLegalSalary(preferences.getInt("notLegalSalary", 0));

        // Stored as an int and narrowed to short, so any stored value outside the short range
        // would wrap. The default is 1.
        allCharacters.setDoubleMoney((short)preferences.getInt("doubleMoney", 1));

        allCharacters.setTimeBonus(preferences.getInt("timerBonus", 0));
        allCharacters.setBonusStatus(preferences.getBoolean("bonusStatus", false));
        // The default is null. It is only read in bonusInitialization, and only when bonusStatus
        // is true.
        allCharacters.setWhatStatus(preferences.getString("whatStatus", null));

        // The gift keys are not uniform. The flag and string keys for the common tier have no
        // suffix, rare uses "2" and legendary uses "3". The value keys use the tier names instead.
        // Keep each key paired with its tier when editing.
        allCharacters.setIsGift("common", preferences.getBoolean("isGift", false));
        allCharacters.setStrGift("common", preferences.getString("strGift", null));
        allCharacters.setGiftValue("common", preferences.getInt("giftValueCommon", 0));

        allCharacters.setIsGift("rare", preferences.getBoolean("isGift2", false));
        allCharacters.setStrGift("rare", preferences.getString("strGift2", null));
        allCharacters.setGiftValue("rare", preferences.getInt("giftValueRare", 0));

        allCharacters.setIsGift("legendary", preferences.getBoolean("isGift3", false));
        allCharacters.setStrGift("legendary", preferences.getString("strGift3", null));
        allCharacters.setGiftValue("legendary", preferences.getInt("giftValueLegendary", 0));

        allCharacters.setEnglishPercent(preferences.getInt("englishPercent", 0));

        allCharacters.setManagerCourse(preferences.getInt("managerCourse", 0));
        allCharacters.setManagerPercent(preferences.getInt("managerPercent", 0));

        allCharacters.setBankCourse(preferences.getInt("bankCourse", 0));
        allCharacters.setBankPercent(preferences.getInt("bankPercent", 0));

        allCharacters.setEnglishCourse(preferences.getBoolean("englishCourse", false));
        allCharacters.setPersonalCourse(preferences.getBoolean("personalCourse", false));

        // Three course slots are passed in the fixed order courseArray1, courseArray2,
        // courseArray3. Reordering these calls changes the order in which they reach
        // addToCourseArray.
        allCharacters.addToCourseArray(preferences.getInt("courseArray1", 0));
        allCharacters.addToCourseArray(preferences.getInt("courseArray2", 0));
        allCharacters.addToCourseArray(preferences.getInt("courseArray3", 0));

        allCharacters.setCountArchive(preferences.getInt("countArchive", 0));

        // The keys cross over here: "isRate" goes to setRateUs and "RateUs" goes to setRate. The
        // writing side must use the same pairing.
        allCharacters.setRateUs((short) preferences.getInt("isRate", 0));
        allCharacters.setRate(preferences.getBoolean("RateUs", true));

        // The section texts are filled only after every value above has been loaded, so they show
        // saved state rather than defaults.
        listenersWorkSetText();
        listenersStoreSetText();
        listenersEntertainmentSetText();
    }

    //метод, который запускает таймер активного бонуса и выводит информацию о текущем бонусе
    private void bonusInitialization(){
        // The timer and the gift tile are only touched while a bonus is active. With no active
        // bonus, the tile keeps whatever it already shows.
        if (allCharacters.getBonusStatus()){
            // The timer is resumed with the saved remaining bonus time and a second argument of
            // 1000.
            allEvents.timerForBonus(allCharacters.getTimeBonus(),1000);
            // The case labels must match the strings stored under "whatStatus". A value with no
            // matching case starts the timer but leaves the tile's picture and text unchanged.
            switch (allCharacters.getWhatStatus()){
                case "doubleMoney":
                    imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_economic_1);
                    textViewHomeGiftCount.setText(String.format(activity.getString(R.string.string_format), "x2",
                            activity.getString(R.string.littleMoney)));
                    textViewHomeGiftCount.setTextColor(Color.parseColor("#3BB54A"));
                    break;
                // Each case sets the icon, a label built from the amount and a unit string, and a
                // text colour. The "2" variants show +75 instead of +50.
                case "maxHealth":
                    imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_like);
                    textViewHomeGiftCount.setText(String.format(activity.getString(R.string.string_format), "+50",
                            activity.getString(R.string.max)));
                    textViewHomeGiftCount.setTextColor(Color.parseColor("#D75A4A"));
                    break;
                case "maxEnergy":
                    imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_economic);
                    textViewHomeGiftCount.setText(String.format(activity.getString(R.string.string_format), "+50",
                            activity.getString(R.string.max)));
                    textViewHomeGiftCount.setTextColor(Color.parseColor("#ECBA16"));
                    break;
                case "maxHealth2":
                    imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_like);
                    textViewHomeGiftCount.setText(String.format(activity.getString(R.string.string_format), "+75",
                            activity.getString(R.string.max)));
                    textViewHomeGiftCount.setTextColor(Color.parseColor("#ECBA16"));
                    break;
                case "maxEnergy2":
                    imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_economic);
                    textViewHomeGiftCount.setText(String.format(activity.getString(R.string.string_format), "+75",
                            activity.getString(R.string.max)));
                    textViewHomeGiftCount.setTextColor(Color.parseColor("#ECBA16"));
                    break;
            }
        }
    }

    // метод, который выводит стоимость повышения уровня бизнеса в секции работа, а также его доходность
    private void businessInitialization(){
        // These are resource IDs, resolved to format strings through activity.getString at each
        // use.
        int textFormatMoney = R.string.format_money;
        int textStringNumber = R.string.stringNumber;
        // Index 1 selects the legal business and index 2 the not-legal one. Any other index leaves
        // the whole business section untouched.
        if (allCharacters.getBusinessIndex() == 1){
            switch (allCharacters.getLegalIndex()){
                // Each case sets the business picture and five per-level figures for the five
                // level cards. Here they are 50, 70, 100, 150 and 200 per minute, rising with the
                // level.
                case 1:
                    imageBusiness.setImageResource(R.drawable.ic_food_truck);
                    textBusinessProgress.setText(String.valueOf(allCharacters.getLegalProgress()));
                    textDescription1.setText(String.format(activity.getString(textFormatMoney), 50,
                            activity.getString(R.string.min)));
                    textDescription2.setText(String.format(activity.getString(textFormatMoney), 70,
                            activity.getString(R.string.min)));
                    textDescription3.setText(String.format(activity.getString(textFormatMoney), 100,
                            activity.getString(R.string.min)));
                    textDescription4.setText(String.format(activity.getString(textFormatMoney), 150,
                            activity.getString(R.string.min)));
                    textDescription5.setText(String.format(activity.getString(textFormatMoney), 200,
                            activity.getString(R.string.min)));
                    textIncome.setText(String.format(activity.getString(textStringNumber), activity.getString(R.string.income),
                            allCharacters.getLegalSalary()));
                    break;
                case 2:
                    imageBusiness.setImageResource(R.drawable.ic_scissors);
                    textBusinessProgress.setText(String.valueOf(allCharacters.getLegalProgress()));
                    textDescription1.setText(String.format(activity.getString(textFormatMoney), 100,
                            activity.getString(R.string.min)));
                    textDescription2.setText(String.format(activity.getString(textFormatMoney), 200,
                            activity.getString(R.string.min)));
                    textDescription3.setText(String.format(activity.getString(textFormatMoney), 350,
                            activity.getString(R.string.min)));
                    textDescription4.setText(String.format(activity.getString(textFormatMoney), 450,
                            activity.getString(R.string.min)));
                    textDescription5.setText(String.format(activity.getString(textFormatMoney), 600,
                            activity.getString(R.string.min)));
                    textIncome.setText(String.format(activity.getString(textStringNumber), activity.getString(R.string.income),
                            allCharacters.getLegalSalary()));
                    break;
                case 3:
                    imageBusiness.setImageResource(R.drawable.ic_pizzabuild);
                    textBusinessProgress.setText(String.valueOf(allCharacters.getLegalProgress()));
                    textDescription1.setText(String.format(activity.getString(textFormatMoney), 350,
                            activity.getString(R.string.min)));
                    textDescription2.setText(String.format(activity.getString(textFormatMoney), 500,
                            activity.getString(R.string.min)));
                    textDescription3.setText(String.format(activity.getString(textFormatMoney), 750,
                            activity.getString(R.string.min)));
                    textDescription4.setText(String.format(activity.getString(textFormatMoney), 900,
                            activity.getString(R.string.min)));
                    textDescription5.setText(String.format(activity.getString(textFormatMoney), 1100,
                            activity.getString(R.string.min)));
                    textIncome.setText(String.format(activity.getString(textStringNumber), activity.getString(R.string.income),
                            allCharacters.getLegalSalary()));
                    break;
            }
            // Progress is written again after the switch, so it is shown even when the legal index
            // is not 1, 2 or 3.
            textBusinessProgress.setText(String.valueOf(allCharacters.getLegalProgress()));
            // legalLevelInit rewrites textIncome in its own concatenated format, so the formatted
            // income from the switch above does not stay on screen.
            legalLevelInit();
        }
        else if (allCharacters.getBusinessIndex() == 2){
            // This mirrors the legal branch with the not-legal index, progress and salary. Its
            // per-level figures are higher: the first business runs 100 to 400, and the third runs
            // 700 to 2200.
            switch (allCharacters.getNotLegalIndex()){
                case 1:
                    imageBusiness.setImageResource(R.drawable.ic_internet);
                    textBusinessProgress.setText(String.valueOf(allCharacters.getNotLegalProgress()));
                    textDescription1.setText(String.format(activity.getString(textFormatMoney), 100,
                            activity.getString(R.string.min)));
                    textDescription2.setText(String.format(activity.getString(textFormatMoney), 140,
                            activity.getString(R.string.min)));
                    textDescription3.setText(String.format(activity.getString(textFormatMoney), 200,
                            activity.getString(R.string.min)));
                    textDescription4.setText(String.format(activity.getString(textFormatMoney), 300,
                            activity.getString(R.string.min)));
                    textDescription5.setText(String.format(activity.getString(textFormatMoney), 400,
                            activity.getString(R.string.min)));
                    textIncome.setText(String.format(activity.getString(textStringNumber), activity.getString(R.string.income),
                            allCharacters.getNotLegalSalary()));
                    break;
                case 2:
                    imageBusiness.setImageResource(R.drawable.ic_chemistry);
                    textBusinessProgress.setText(String.valueOf(allCharacters.getNotLegalProgress()));
                    textDescription1.setText(String.format(activity.getString(textFormatMoney), 200,
                            activity.getString(R.string.min)));
                    textDescription2.setText(String.format(activity.getString(textFormatMoney), 400,
                            activity.getString(R.string.min)));
                    textDescription3.setText(String.format(activity.getString(textFormatMoney), 700,
                            activity.getString(R.string.min)));
                    textDescription4.setText(String.format(activity.getString(textFormatMoney), 900,
                            activity.getString(R.string.min)));
                    textDescription5.setText(String.format(activity.getString(textFormatMoney), 1200,
                            activity.getString(R.string.min)));
                    textIncome.setText(String.format(activity.getString(textStringNumber), activity.getString(R.string.income),
                            allCharacters.getNotLegalSalary()));
                    break;
                case 3:
                    imageBusiness.setImageResource(R.drawable.ic_slot_machine);
                    textBusinessProgress.setText(String.valueOf(allCharacters.getNotLegalProgress()));
                    textDescription1.setText(String.format(activity.getString(textFormatMoney), 700,
                            activity.getString(R.string.min)));
                    textDescription2.setText(String.format(activity.getString(textFormatMoney), 1000,
                            activity.getString(R.string.min)));
                    textDescription3.setText(String.format(activity.getString(textFormatMoney), 1500,
                            activity.getString(R.string.min)));
                    textDescription4.setText(String.format(activity.getString(textFormatMoney), 1800,
                            activity.getString(R.string.min)));
                    textDescription5.setText(String.format(activity.getString(textFormatMoney), 2200,
                            activity.getString(R.string.min)));
                    textIncome.setText(String.format(activity.getString(textStringNumber), activity.getString(R.string.income),
                            allCharacters.getNotLegalSalary()));
                    break;
            }
            // Progress is written again here so it is shown even when the not-legal index matches
            // no case.
            textBusinessProgress.setText(String.valueOf(allCharacters.getNotLegalProgress()));
            // notLegalLevelInit replaces the income text set in the switch with its own format.
            notLegalLevelInit();
        }
    }

    // раскрашивает карточки уровней по текущему прогрессу бизнеса и выводит прогресс и доход
    // Легальный бизнес тут перечислен
    private void legalLevelInit(){
        // Progress n colours cards 1 to n "#2d2d63" and the remaining cards "#FF396F". For
        // example, progress 2 gives cards 1 and 2 dark and cards 3 to 5 pink. Progress 0, or
        // anything above 5, matches no case and keeps the previous colours.
        switch (allCharacters.getLegalProgress()){
            case 1:
                cardBoxLevel1.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel2.setCardBackgroundColor(Color.parseColor("#FF396F"));
                cardBoxLevel3.setCardBackgroundColor(Color.parseColor("#FF396F"));
                cardBoxLevel4.setCardBackgroundColor(Color.parseColor("#FF396F"));
                cardBoxLevel5.setCardBackgroundColor(Color.parseColor("#FF396F"));
                break;
            case 2:
                cardBoxLevel1.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel2.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel3.setCardBackgroundColor(Color.parseColor("#FF396F"));
                cardBoxLevel4.setCardBackgroundColor(Color.parseColor("#FF396F"));
                cardBoxLevel5.setCardBackgroundColor(Color.parseColor("#FF396F"));
                break;
            case 3:
                cardBoxLevel1.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel2.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel3.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                // In this case card 4 is not assigned, so it keeps the colour it had before this
                // call.
                cardBoxLevel5.setCardBackgroundColor(Color.parseColor("#FF396F"));
                break;
            case 4:
                cardBoxLevel1.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel2.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel3.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel4.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel5.setCardBackgroundColor(Color.parseColor("#FF396F"));
                break;
            case 5:
                cardBoxLevel1.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel2.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel3.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel4.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel5.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                break;
        }
        textBusinessProgress.setText(String.valueOf(allCharacters.getLegalProgress()));
        // The income text is built by plain concatenation: the income label, the salary, "$/" and
        // the minute label. For example, a salary of 70 gives the label followed by "70$/" and the
        // minute string.
        textIncome.setText(activity.getString(R.string.income) + allCharacters.getLegalSalary() + "$/"
                + activity.getString(R.string.min));
    }

    // раскрашивает карточки уровней по текущему прогрессу бизнеса и выводит прогресс и доход
    // Нелегальный бизнес тут перечислен
    private void notLegalLevelInit(){
        // Same colouring rule as legalLevelInit, driven by the not-legal progress. Values outside
        // 1 to 5 leave the cards as they were.
        switch (allCharacters.getNotLegalProgress()){
            case 1:
                cardBoxLevel1.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel2.setCardBackgroundColor(Color.parseColor("#FF396F"));
                cardBoxLevel3.setCardBackgroundColor(Color.parseColor("#FF396F"));
                cardBoxLevel4.setCardBackgroundColor(Color.parseColor("#FF396F"));
                cardBoxLevel5.setCardBackgroundColor(Color.parseColor("#FF396F"));
                break;
            case 2:
                cardBoxLevel1.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel2.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel3.setCardBackgroundColor(Color.parseColor("#FF396F"));
                cardBoxLevel4.setCardBackgroundColor(Color.parseColor("#FF396F"));
                cardBoxLevel5.setCardBackgroundColor(Color.parseColor("#FF396F"));
                break;
            case 3:
                cardBoxLevel1.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel2.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel3.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                // As in the legal version, card 4 is not set for progress 3 and keeps its earlier
                // colour.
                cardBoxLevel5.setCardBackgroundColor(Color.parseColor("#FF396F"));
                break;
            case 4:
                cardBoxLevel1.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel2.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel3.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel4.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel5.setCardBackgroundColor(Color.parseColor("#FF396F"));
                break;
            case 5:
                cardBoxLevel1.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel2.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel3.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel4.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                cardBoxLevel5.setCardBackgroundColor(Color.parseColor("#2d2d63"));
                break;
        }
        textBusinessProgress.setText(String.valueOf(allCharacters.getNotLegalProgress()));
        // Same concatenated income format as the legal version, using the not-legal salary.
        textIncome.setText(activity.getString(R.string.income) + allCharacters.getNotLegalSalary() + "$/"
                + activity.getString(R.string.min));
    }

}
