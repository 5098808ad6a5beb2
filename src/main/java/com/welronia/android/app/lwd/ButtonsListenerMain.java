/*
 * Turns taps on the main screen into game-state changes and keeps the numbers on screen in step
 * with them. Construction only prepares state and views. setListeners must run afterwards to
 * attach the click and seek-bar handlers; the bottom navigation handler is the exception and is
 * attached by the constructor. Panels open by showing a card and disabling the menu cards behind
 * it, and shared back handlers undo both, so openers and closers must change together. The
 * business, course, transport and building handlers store a selection index in allCharacters, and
 * a later buy, upgrade or sell handler reads it.
 */
package com.welronia.android.app.lwd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welronia.android.app.lwd.characters.AllCharacters;
import com.welronia.android.app.lwd.characters.LegalThread;
import com.welronia.android.app.lwd.characters.NotLegalThread;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holds the main screen's view references and all its click and seek-bar listeners: the map
 * (store, gifts and their archive), the work page (jobs, study, courses and the legal and
 * not-legal businesses), the entertainment page (energy, roulette, casino and boxes), home and
 * settings. Every view is looked up once in the constructor, so the layout must already be set on
 * the activity; the listeners read and write game state through allCharacters and hand
 * animations, games and gifts to allEvents. The constructor also loads the saved state into
 * allCharacters and fills each section from it.
 *
 * Each study stage (school, college, university) is bought in three paid steps; the stage index
 * from allCharacters.getStudyLevel() runs 0, 1, 2 and reaches 3 once the university is done.
 * Transport tiers run from 1 (skateboard) to 5 (sport car), and the price of tier n is
 * getTransportArray(n - 1). Gift tiers are keyed by the strings "common", "rare" and "legendary",
 * which must match what allCharacters stores.
 *
 * Every compiler and lint warning is suppressed for the class, so unused or never-assigned fields
 * raise no warning; check usages by hand before removing any field.
 */
@SuppressWarnings("ALL")
class ButtonsListenerMain {
    /**
     * Store button on the map. It is disabled together with the three gift buttons while a map
     * panel is open, and backToMapListener is the handler that enables all four again.
     */
    private Button shopButton;
    /**
     * Opens the store over the map, with the stat strip above it. Disabling the store and gift
     * buttons keeps a second panel from opening on top. The store's back buttons close it by
     * running backToMapListener.
     */
    private View.OnClickListener shopButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tap feedback: the pressed view fades from full alpha to 0.8. Many handlers below
            // start with the same one-line fade, at 0.8 or 0.1.
            v.startAnimation(new AlphaAnimation(1f, 0.8f));
            cardViewStore.setVisibility(View.VISIBLE);
            upperInfoLinerLayout.setVisibility(View.VISIBLE);
            shopButton.setEnabled(false);
            simpleBonusButton.setEnabled(false);
            rareBonusButton.setEnabled(false);
            legendaryBonusButton.setEnabled(false);
        }
    };

    /**
     * Shared close handler for the store, the archive and the three gift cards. It hides every map
     * panel, whichever one was open, so it can be attached to each panel's back button. It then
     * undoes the disabling done by shopButtonListener, the gift-button listeners and openArchive.
     */
    private View.OnClickListener backToMapListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.startAnimation(new AlphaAnimation(1f, 0.8f));
            cardViewStore.setVisibility(View.GONE);
            cardArchiveOpen.setVisibility(View.GONE);
            cardCommon.setVisibility(View.GONE);
            cardRare.setVisibility(View.GONE);
            cardLegendary.setVisibility(View.GONE);
            upperInfoLinerLayout.setVisibility(View.GONE);
            shopButton.setEnabled(true);
            simpleBonusButton.setEnabled(true);
            rareBonusButton.setEnabled(true);
            legendaryBonusButton.setEnabled(true);
            // openArchive disables the archive card while the archive is shown; this handler is
            // where it is enabled again.
            cardArchive.setEnabled(true);
            // The archive icon is tinted #FC7B7B while countArchive is above zero and #2C3E50
            // otherwise. The same test follows every change of the count in this class, so the
            // icon tracks whether gifts are waiting in the archive.
            if (allCharacters.getCountArchive()>0) { imageArchive.setColorFilter(Color.parseColor("#FC7B7B")); }
            else { imageArchive.setColorFilter(Color.parseColor("#2C3E50")); }
        }
    };

    // progress bar scroll
    private Animation simpleAnim, rareAnim, legendaryAnim;

    /**
     * Gift buttons on the map, one per tier. Each runs its own animation from the constructor
     * onward. The button's listener restarts that animation and opens the tier's gift card.
     */
    private Button simpleBonusButton, rareBonusButton, legendaryBonusButton;
    /**
     * Opens the common gift card. All three gift buttons and the store button are disabled so only
     * one gift card is open at a time; backToMapListener enables them again.
     */
    private View.OnClickListener simpleBonusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.startAnimation(new AlphaAnimation(1f, 0.8f));
            // clearAnimation stops whatever is running on the button, then simpleAnim is started
            // again from its first frame.
            simpleBonusButton.clearAnimation();
            simpleBonusButton.startAnimation(simpleAnim);
            simpleBonusButton.setEnabled(false);
            rareBonusButton.setEnabled(false);
            legendaryBonusButton.setEnabled(false);
            shopButton.setEnabled(false);
            cardCommon.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Opens the rare gift card with the same steps as the common tier, using rareAnim.
     */
    private View.OnClickListener rareBonusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.startAnimation(new AlphaAnimation(1f, 0.8f));
            rareBonusButton.clearAnimation();
            rareBonusButton.startAnimation(rareAnim);
            simpleBonusButton.setEnabled(false);
            rareBonusButton.setEnabled(false);
            legendaryBonusButton.setEnabled(false);
            shopButton.setEnabled(false);
            cardRare.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Opens the legendary gift card with the same steps as the other tiers, using legendaryAnim
     * and a deeper tap fade down to 0.1 alpha.
     */
    private View.OnClickListener legendaryBonusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.startAnimation(new AlphaAnimation(1f, 0.1f));
            legendaryBonusButton.clearAnimation();
            legendaryBonusButton.startAnimation(legendaryAnim);
            cardLegendary.setVisibility(View.VISIBLE);
            simpleBonusButton.setEnabled(false);
            rareBonusButton.setEnabled(false);
            legendaryBonusButton.setEnabled(false);
            shopButton.setEnabled(false);
        }
    };
     /**
      * Archive icon on the map; its tint shows whether countArchive is above zero.
      */
     private ImageView imageArchive;
    //Study Work Business
    private CardView cardStudy,cardWork, cardBusiness, cardCourses;

    /**
     * Gift cards opened by the three gift buttons. The constructor hides the common and rare cards
     * at start, and backToMapListener hides all three.
     */
    private CardView cardCommon, cardRare, cardLegendary;
    /**
     * Panels and tabs of the work page and the map. Each panel is shown by one handler and hidden
     * by a shared back handler, and the cards that open it stay disabled in between.
     */
    private CardView cardStudyMenu, cardWorkOpen, cardBusinessOpen, cardCoursesOpen, cardNotLegalOpen, cardLegalOpen, cardArchive, cardArchiveOpen, cardAttention;
    /**
     * cardLegalBusiness is the legal list and cardBusinessInfo is the owned business's info card.
     * legalDetail and notLegalDetail replace the lists with the info card;
     * buttonBackToBusinessOpenListener and the sale confirmation bring the lists back.
     */
    private CardView cardViewStore, cardLegalBusiness, cardBusinessInfo;
    /**
     * Stat strip above the map. It is shown with the store and with the archive, and hidden by
     * backToMapListener.
     */
    private LinearLayout upperInfoLinerLayout;

    /**
     * Holds the last animation loaded by the roulette colour and box handlers. Each of them loads
     * a fresh instance before starting it, so no handler depends on what another left here.
     */
    private Animation attentionAnim;

    /**
     * Opens the study menu on the work page. The four work-page cards are disabled, so the menu
     * can only be left through buttonBackToWorkListener, which enables the same four cards.
     */
    private View.OnClickListener cardStudyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.startAnimation(new AlphaAnimation(1f, 0.1f));
            cardStudy.setEnabled(false);
            cardWork.setEnabled(false);
            cardBusiness.setEnabled(false);
            cardCourses.setEnabled(false);
            cardStudyMenu.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Opens the course panel with the same locking of the four work-page cards as the study menu,
     * but without a tap fade.
     */
    private View.OnClickListener cardCoursesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cardStudy.setEnabled(false);
            cardWork.setEnabled(false);
            cardBusiness.setEnabled(false);
            cardCourses.setEnabled(false);
            cardCoursesOpen.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Shared back handler for the study menu, courses, jobs and business panels, attached to four
     * back buttons. It hides all four panels, whichever was open, and re-enables the four
     * work-page cards.
     */
    private View.OnClickListener buttonBackToWorkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.startAnimation(new AlphaAnimation(1f, 0.1f));
            cardCoursesOpen.setVisibility(View.GONE);
            cardWorkOpen.setVisibility(View.GONE);
            cardStudyMenu.setVisibility(View.GONE);
            cardBusinessOpen.setVisibility(View.GONE);
            cardCourses.setEnabled(true);
            cardBusiness.setEnabled(true);
            cardStudy.setEnabled(true);
            cardWork.setEnabled(true);
        }
    };

    /**
     * Leaves a business's info card and returns to the business lists. checkDesc runs first so the
     * list incomes reflect the owned level and salary. The legal list is the one shown, so the
     * business index is set to 1 to match it. Both tabs, disabled by legalDetail or
     * notLegalDetail, are enabled again.
     */
    private View.OnClickListener buttonBackToBusinessOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkDesc();
            cardBusinessInfo.setVisibility(View.GONE);
            cardLegalBusiness.setVisibility(View.VISIBLE);
            allCharacters.setBusinessIndex((short) 1);
            cardLegalOpen.setEnabled(true);
            cardNotLegalOpen.setEnabled(true);
        }
    };
    /**
     * Opens the job list and disables the four work-page cards until the back handler runs.
     */
    private View.OnClickListener cardWorkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.startAnimation(new AlphaAnimation(1f, 0.1f));
            cardWorkOpen.setVisibility(View.VISIBLE);
            cardWork.setEnabled(false);
            cardCourses.setEnabled(false);
            cardStudy.setEnabled(false);
            cardBusiness.setEnabled(false);
        }
    };

    /**
     * Opens the business panel. checkDesc fills the six list incomes from the saved levels and
     * salaries before the panel is used.
     */
    private View.OnClickListener cardBusinessListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cardBusinessOpen.setVisibility(View.VISIBLE);
            checkDesc();
            cardWork.setEnabled(false);
            cardCourses.setEnabled(false);
            cardStudy.setEnabled(false);
            cardBusiness.setEnabled(false);
        }
    };

    /**
     * Every job follows one pattern. It takes fixed amounts of health, energy and food. It pays a
     * base wage, plus base times each course percent over 100, all times getDoubleMoney. Then
     * allEvents.checkCharacters reacts to the new stats and the work page is refreshed. Flyers
     * cost 1 health, 5 energy and 3 food for a base of 8.
     */
    private View.OnClickListener flayerBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-1);
            allCharacters.addEnergy(-5);
            allCharacters.addFood(-3);
            // Integer arithmetic truncates the bonus. At englishPercent 10, 8 * 10 / 100 is 80 /
            // 100 = 0, so the pay stays 8, or 16 when getDoubleMoney returns 2. Multiplying before
            // dividing keeps what precision there is.
            allCharacters.addMoney((8 + (allCharacters.getEnglishPercent() * 8 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
    /**
     * Car washing costs 2 health, 7 energy and 5 food for a base of 13. At englishPercent 10 the
     * bonus is 130 / 100 = 1, so the pay is 14 before the multiplier.
     */
    private View.OnClickListener washCarBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-2);
            allCharacters.addEnergy(-7);
            allCharacters.addFood(-5);
            allCharacters.addMoney((13 + (allCharacters.getEnglishPercent() * 13 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
    /**
     * Street cleaning costs 3 health, 10 energy and 7 food for a base of 20. At englishPercent 10
     * the bonus is 2, giving 22.
     */
    private View.OnClickListener cleanStreetBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-3);
            allCharacters.addEnergy(-10);
            allCharacters.addFood(-7);
            allCharacters.addMoney((20 + (allCharacters.getEnglishPercent() * 20 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
    /**
     * setListeners attaches this to cashierBtn, which is enabled from study level 1. It costs 3
     * health, 17 energy and 12 food for a base of 40, so 44 at englishPercent 10.
     */
    private View.OnClickListener workShopBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-3);
            allCharacters.addEnergy(-17);
            allCharacters.addFood(-12);
            allCharacters.addMoney((40 + (allCharacters.getEnglishPercent() * 40 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
    /**
     * workInitialization enables the tax card at study level 1 only with a transport tier of 4 or
     * more, and at levels 2 and 3 without that test; transportBuyListener enables it whenever the
     * tier reaches 4. The job costs 5 health and 20 each of energy and food for a base of 110. At
     * englishPercent 10 the bonus is 11, giving 121.
     */
    private View.OnClickListener taxBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-5);
            allCharacters.addEnergy(-20);
            allCharacters.addFood(-20);
            allCharacters.addMoney((110 + (allCharacters.getEnglishPercent() * 110 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
    /**
     * Factory work opens at study level 2. It costs 7 health, 30 energy and 25 food for a base of
     * 100, which gives 110 at englishPercent 10.
     */
    private View.OnClickListener factoryBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-7);
            allCharacters.addEnergy(-30);
            allCharacters.addFood(-25);
            allCharacters.addMoney((100 + (allCharacters.getEnglishPercent() * 100 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
    /**
     * Manager work adds two course bonuses to a base of 120. With managerPercent 15 and
     * englishPercent 10 the pay is 120 + 1800/100 + 1200/100 = 120 + 18 + 12 = 150, times
     * getDoubleMoney. It costs 7 health, 25 energy and 35 food.
     */
    private View.OnClickListener managerBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-7);
            allCharacters.addEnergy(-25);
            allCharacters.addFood(-35);
            allCharacters.addMoney((120 + (allCharacters.getManagerPercent() * 120 / 100)+(allCharacters.getEnglishPercent() * 120 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
    /**
     * Agent work adds the bank course percent and the English percent to a base of 175. With both
     * at 10, each bonus is 1750 / 100 = 17 after truncation, so the pay is 209 before the
     * multiplier. It costs 10 health, 30 energy and 35 food.
     */
    private View.OnClickListener agentBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-10);
            allCharacters.addEnergy(-30);
            allCharacters.addFood(-35);
            allCharacters.addMoney((175 + (allCharacters.getBankPercent() * 175 / 100)+(allCharacters.getEnglishPercent() * 175 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
    /**
     * Programmer work opens at study level 3. It has the largest base, 275, and the largest costs:
     * 15 health, 35 energy and 40 food. At englishPercent 10 the bonus is 2750 / 100 = 27, giving
     * 302.
     */
    private View.OnClickListener programmerBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-15);
            allCharacters.addEnergy(-35);
            allCharacters.addFood(-40);
            allCharacters.addMoney((275 + (allCharacters.getEnglishPercent() * 275 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
    /**
     * Stops any animation on the warning card before hiding it.
     */
    private View.OnClickListener closeAttentionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cardAttention.clearAnimation();
            cardAttention.setVisibility(View.GONE);
        }
    };
    /**
     * Attached to cardViewStudyBox. The progress step itself happens in allEvents.studyProgress.
     * The box is enabled when a stage card is opened and disabled when a stage is finished, which
     * limits when this handler can run.
     */
    private View.OnClickListener buttonStartStudyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allEvents.studyProgress();
        }
    };

    //region COMMON INIT

    // объявление событий игры
    private AllEvents allEvents;

    //play characters
    // объявление всех игровых актёров
    private AllCharacters allCharacters;

    // Reused holder for whichever stat text is being refreshed
    private TextView textTemp;

    //storage activity class
    // объявление главной активности, на которой всё отображается
    private MainProfile activity;
    /**
     * Toast helper. Most handlers pass 0 and 1 as the length, and the building handler passes
     * Toast.LENGTH_SHORT and LENGTH_LONG, which are the same two values.
     */
    private Notification notification;

    //endregion
    private CardView cardStudyOpen;
    /**
     * Job cards that need study, transport or courses. workInitialization sets their enabled
     * state, label and background together. studyLevelsListener and transportBuyListener update
     * some of them again after a change, and must use the same colours and labels.
     */
    private CardView cashierBtn;
    private CardView taxBtn;
    private CardView factoryBtn;
    private CardView managerBtn;
    private CardView agentBtn;
    private CardView programmerBtn;
    /**
     * Labels of the gated job cards: the job's name when it is open, otherwise the requirement
     * text.
     */
    private TextView textViewCashier;
    private TextView textViewTax;
    private TextView textViewFactory;
    private TextView textViewManager;
    private TextView textViewAgent;
    private TextView textViewProgrammer;
    /**
     * Tap target that advances study progress through buttonStartStudyListener.
     */
    private CardView cardViewStudyBox;
    /**
     * The three paid steps of the opened stage. A step can only be paid when study progress sits
     * exactly on its mark: 33 for the first, 66 for the second and 100 for the third.
     */
    private CardView cardStudyFirst;
    private CardView cardStudySecond;
    private CardView cardStudyThird;
    /**
     * Stage cards of the study menu. They are coloured by study level and disabled once their
     * stage is finished; only the card of the current level opens.
     */
    private CardView cardViewSchool;
    private CardView cardViewCollege;
    private CardView cardViewUniversity;
    /**
     * Texts of the opened stage card; textStudyLevel names how many steps are paid.
     */
    private TextView textStudyName;
    private TextView textStudyLevel;
    private TextView textStudyDescription;

    //student
    private TextView textStudyTimer;
    /**
     * Step icons: a lock while a step is unpaid, a done mark once it is paid.
     */
    private ImageView imageStudyFirst;
    private ImageView imageStudySecond;
    private ImageView imageStudyThird;
    /**
     * Step backgrounds: study_red_gradient while unpaid, study_green_gradient once paid.
     * studyInitialization redraws them from the saved progress.
     */
    private LinearLayout linearStudyFirst;
    private LinearLayout linearStudySecond;
    private LinearLayout linearStudyThird;
    /**
     * Home-page text naming the highest finished study stage. It is set when a stage is finished
     * and in homeInitialization.
     */
    private TextView textHomeStudy;

    //Casino
    private final GradientDrawable drawable;
    // Check what level the player wants to go to
    // And also check the amount of money
    private View.OnClickListener studyLevelsListener = new View.OnClickListener() {
        // Pays for one step of the opened stage. The card tapped picks the step and the study
        // level picks the price. The step is paid only with enough money and with progress exactly
        // on the step's mark; with the right money but a different progress, nothing happens. Too
        // little money shows a warning whether or not the step is ready. After a third-step tap
        // the newly reachable jobs are enabled, and every tap ends with a work-page refresh.
        @Override
        public void onClick(View view) {
            // First-step prices by stage: 250 at school, 400 at college, 1250 at university.
            // Example: at school with 300 money and progress 33, the player pays 250, is left with
            // 50, and progress becomes 34.
            if (view.equals(cardStudyFirst)) {
                switch (allCharacters.getStudyLevel()) {
                    case 0:
                        if (allCharacters.getMoney() >= 250) {
                            if (allCharacters.getStudyProgress() == 33) {
                                allCharacters.addMoney(-250);
                                linearStudyFirst.setBackgroundResource(R.drawable.study_green_gradient);
                                // The +1 moves progress off the mark to 34, so a second tap cannot
                                // pay again, while studyInitialization's above-33 test still shows
                                // the step as done.
                                allCharacters.setStudyProgress(allCharacters.getStudyProgress() + 1);
                                textStudyLevel.setText(R.string.level2);
                                imageStudyFirst.setImageResource(R.drawable.ic_round_done);
                                imageStudyFirst.setColorFilter(Color.parseColor("#ffffff"));
                            }
                        } else {
                            // You don't have enough money
                            notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                        }
                        break;
                    case 1:
                        if (allCharacters.getMoney() >= 400) {
                            if (allCharacters.getStudyProgress() == 33) {
                                allCharacters.addMoney(-400);
                                linearStudyFirst.setBackgroundResource(R.drawable.study_green_gradient);
                                allCharacters.setStudyProgress(allCharacters.getStudyProgress() + 1);
                                textStudyLevel.setText(R.string.level2);
                                imageStudyFirst.setImageResource(R.drawable.ic_round_done);
                                imageStudyFirst.setColorFilter(Color.parseColor("#ffffff"));
                            }
                        } else {
                            // You don't have enough money
                            notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                        }
                        break;
                    case 2:
                        if (allCharacters.getMoney() >= 1250) {
                            if (allCharacters.getStudyProgress() == 33) {
                                allCharacters.addMoney(-1250);
                                linearStudyFirst.setBackgroundResource(R.drawable.study_green_gradient);
                                allCharacters.setStudyProgress(allCharacters.getStudyProgress() + 1);
                                textStudyLevel.setText(R.string.level2);
                                imageStudyFirst.setImageResource(R.drawable.ic_round_done);
                                imageStudyFirst.setColorFilter(Color.parseColor("#ffffff"));
                            }
                        } else {
                            // You don't have enough money
                            notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                        }
                        break;
                }
            } else if (view.equals(cardStudySecond)) {
                // Second-step prices are 500, 800 and 3000 for the three stages. Progress must be
                // exactly 66; paying moves it to 67, which studyInitialization shows as two steps
                // done.
                switch (allCharacters.getStudyLevel()) {
                    case 0:
                        if (allCharacters.getMoney() >= 500) {
                            if (allCharacters.getStudyProgress() == 66) {
                                allCharacters.addMoney(-500);
                                linearStudySecond.setBackgroundResource(R.drawable.study_green_gradient);
                                allCharacters.setStudyProgress(allCharacters.getStudyProgress() + 1);
                                textStudyLevel.setText(R.string.level3);
                                imageStudySecond.setImageResource(R.drawable.ic_round_done);
                                imageStudySecond.setColorFilter(Color.parseColor("#ffffff"));
                            }
                        } else {
                            // You don't have enough money
                            notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                        }
                        break;
                    case 1:
                        if (allCharacters.getMoney() >= 800) {
                            if (allCharacters.getStudyProgress() == 66) {
                                allCharacters.addMoney(-800);
                                linearStudySecond.setBackgroundResource(R.drawable.study_green_gradient);
                                allCharacters.setStudyProgress(allCharacters.getStudyProgress() + 1);
                                textStudyLevel.setText(R.string.level3);
                                imageStudySecond.setImageResource(R.drawable.ic_round_done);
                                imageStudySecond.setColorFilter(Color.parseColor("#ffffff"));
                            }
                        } else {
                            // You don't have enough money
                            notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                        }
                        break;
                    case 2:
                        if (allCharacters.getMoney() >= 3000) {
                            if (allCharacters.getStudyProgress() == 66) {
                                allCharacters.addMoney(-3000);
                                linearStudySecond.setBackgroundResource(R.drawable.study_green_gradient);
                                allCharacters.setStudyProgress(allCharacters.getStudyProgress() + 1);
                                textStudyLevel.setText(R.string.level3);
                                imageStudySecond.setImageResource(R.drawable.ic_round_done);
                                imageStudySecond.setColorFilter(Color.parseColor("#ffffff"));
                            }
                        } else {
                            // You don't have enough money
                            notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                        }
                        break;
                }
            } else if (view.equals(cardStudyThird)) {
                // Third-step prices are 750, 1200 and 5000. At progress 100 this finishes the
                // stage: a dialog announces it, the price is taken, the study level rises by one
                // and progress returns to 0.
                switch (allCharacters.getStudyLevel()) {
                    case 0:
                        if (allCharacters.getMoney() >= 750) {
                            if (allCharacters.getStudyProgress() == 100) {
                                new AlertDialogInfo(activity).showDialog(activity.getString(R.string.graduatedSchool));
                                // You have graduated from school
                                allCharacters.addMoney(-750);
                                linearStudyThird.setBackgroundResource(R.drawable.study_green_gradient);
                                allCharacters.setStudyLevel(allCharacters.getStudyLevel() + 1);
                                // The finished stage's card is disabled so it cannot be reopened.
                                // cardStudyOpenListener also refuses it, because the level no
                                // longer matches.
                                cardViewSchool.setEnabled(false);
                                // Progress starts again at 0 for the next stage, whose first step
                                // then waits for progress 33.
                                allCharacters.setStudyProgress(0);
                                imageStudyThird.setImageResource(R.drawable.ic_round_done);
                                imageStudyThird.setColorFilter(Color.parseColor("#ffffff"));
                                textHomeStudy.setText(R.string.school);
                                // The study box stays disabled until the next stage card is
                                // opened, so no progress is made on a finished stage.
                                cardViewStudyBox.setEnabled(false);
                                // The stage cards are recoloured the way studyInitialization
                                // colours them for the new level: finished stages #43A047, the
                                // next stage #1B95E0, later stages #E53935.
                                cardViewSchool.setCardBackgroundColor(Color.parseColor("#43A047"));
                                cardViewCollege.setCardBackgroundColor(Color.parseColor("#1B95E0"));
                                cardViewUniversity.setCardBackgroundColor(Color.parseColor("#E53935"));
                            }
                        } else {
                            // You don't have enough money
                            notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                        }
                        break;
                    case 1:
                        if (allCharacters.getMoney() >= 1200) {
                            if (allCharacters.getStudyProgress() == 100) {
                                new AlertDialogInfo(activity).showDialog(activity.getString(R.string.graduadedCollage));
                                // You have graduated from college
                                allCharacters.addMoney(-1200);
                                linearStudyThird.setBackgroundResource(R.drawable.study_green_gradient);
                                allCharacters.setStudyLevel(allCharacters.getStudyLevel() + 1);
                                cardViewCollege.setEnabled(false);
                                allCharacters.setStudyProgress(0);
                                imageStudyThird.setImageResource(R.drawable.ic_round_done);
                                imageStudyThird.setColorFilter(Color.parseColor("#ffffff"));
                                textHomeStudy.setText(R.string.Collage);
                                cardViewStudyBox.setEnabled(false);
                                cardViewSchool.setCardBackgroundColor(Color.parseColor("#43A047"));
                                cardViewCollege.setCardBackgroundColor(Color.parseColor("#43A047"));
                                cardViewUniversity.setCardBackgroundColor(Color.parseColor("#1B95E0"));
                            }
                        } else {
                            // You don't have enough money
                            notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                        }
                        break;
                    case 2:
                        if (allCharacters.getMoney() >= 5000) {
                            if (allCharacters.getStudyProgress() == 100) {
                                new AlertDialogInfo(activity).showDialog(activity.getString(R.string.graduatedUniversity));
                                // You have graduated from the University
                                allCharacters.addMoney(-5000);
                                linearStudyThird.setBackgroundResource(R.drawable.study_green_gradient);
                                allCharacters.setStudyLevel(allCharacters.getStudyLevel() + 1);
                                cardViewUniversity.setEnabled(false);
                                allCharacters.setStudyProgress(0);
                                imageStudyThird.setImageResource(R.drawable.ic_round_done);
                                imageStudyThird.setColorFilter(Color.parseColor("#ffffff"));
                                textHomeStudy.setText(R.string.University);
                                cardViewStudyBox.setEnabled(false);
                                cardViewSchool.setCardBackgroundColor(Color.parseColor("#43A047"));
                                cardViewCollege.setCardBackgroundColor(Color.parseColor("#43A047"));
                                cardViewUniversity.setCardBackgroundColor(Color.parseColor("#43A047"));
                            }
                        } else {
                            // You don't have enough money
                            notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                        }
                        break;
                }
                // Enable jobs
                switch (allCharacters.getStudyLevel()) {
                    // This switch runs after every third-step tap, paid or not, and enables only
                    // the jobs that are new at the current level. Level 1 opens the cashier, and
                    // also the tax job when the owned transport tier is 4 or more; otherwise tax
                    // shows the need-car label.
                    case 1:
                        cashierBtn.setEnabled(true);
                        textViewCashier.setText(R.string.cashier);
                        cashierBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                        if (allCharacters.getIsTransport() >= 4) {
                            taxBtn.setEnabled(true);
                            textViewTax.setText(R.string.tax);
                            taxBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                        } else {
                            taxBtn.setEnabled(false);
                            textViewTax.setText(R.string.youNeedCar);
                            taxBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                        }
                        break;
                    // Level 2 opens the factory, and the manager job once the first management
                    // course is bought (managerCourse 1 or more).
                    case 2:
                        factoryBtn.setEnabled(true);
                        textViewFactory.setText(R.string.factory);
                        factoryBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                        if (allCharacters.getManagerCourse() >= 1) {
                            managerBtn.setEnabled(true);
                            textViewManager.setText(R.string.manager);
                            managerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                        } else {
                            managerBtn.setEnabled(false);
                            textViewManager.setText(R.string.youNeedManager);
                            managerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                        }
                        break;
                    // Level 3 opens the agent and programmer jobs. Level 0, before any stage is
                    // finished, matches no case.
                    case 3:
                        agentBtn.setEnabled(true);
                        programmerBtn.setEnabled(true);
                        textViewAgent.setText(R.string.agent);
                        textViewProgrammer.setText(R.string.programmer);
                        agentBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                        programmerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                        break;
                }
            }
            // Refreshes the work-page stats after every tap on a step, including one that changed
            // nothing.
            listenersWorkSetText();
        }
    };
    // OnClickListener for cards in the study menu
    private View.OnClickListener cardStudyOpenListener = new View.OnClickListener() {
        // Opens the card of the tapped stage only when it is the current one: school at study
        // level 0, college at 1, university at 2. The study box is enabled before that test, so a
        // tap on any stage card enables it. After the panels switch, studyInitialization redraws
        // the steps and the bar from the saved progress.
        @Override
        public void onClick(View view) {
            cardViewStudyBox.setEnabled(true);
            if (view.equals(cardViewSchool) && allCharacters.getStudyLevel() == 0) {
                textStudyName.setText(R.string.school);
                textStudyDescription.setText(R.string.learnStageSchool);
                textStudyTimer.setText(R.string.Dollars25);
                cardStudyMenu.setVisibility(View.GONE);
                cardStudyOpen.setVisibility(View.VISIBLE);
                // Function for initializing the progress of learning
                studyInitialization();
            } else if (view.equals(cardViewCollege) && allCharacters.getStudyLevel() == 1) {
                textStudyName.setText(R.string.Collage);
                textStudyDescription.setText(R.string.learnStageCollage);
                textStudyTimer.setText(R.string.Dollars40);
                cardStudyMenu.setVisibility(View.GONE);
                cardStudyOpen.setVisibility(View.VISIBLE);
                // Function for initializing the progress of learning
                studyInitialization();
            } else if (view.equals(cardViewUniversity) && allCharacters.getStudyLevel() == 2) {
                textStudyName.setText(R.string.University);
                textStudyDescription.setText(R.string.learnStageUniversity);
                textStudyTimer.setText(R.string.Dollars75);
                cardStudyMenu.setVisibility(View.GONE);
                cardStudyOpen.setVisibility(View.VISIBLE);
                // Function for initializing the progress of learning
                studyInitialization();
            }
        }
    };
    // Listener for the button that returns from the opened study card to the study menu
    private View.OnClickListener buttonGoToStudyMenuListener = new View.OnClickListener() {
        // Only swaps the two study panels; progress and the study box keep their state.
        @Override
        public void onClick(View view) {
            cardStudyMenu.setVisibility(View.VISIBLE);
            cardStudyOpen.setVisibility(View.GONE);
        }
    };
    // Food item #1 in the store
    private View.OnClickListener appleBtnListener = new View.OnClickListener() {
        // Each food item is bought only when the balance covers its full price. Otherwise the tap
        // changes nothing but still refreshes the store texts. An apple costs 2 for 1 health and 3
        // food. The test is >=, so exactly 2 money buys it and leaves 0.
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 2) {
                allCharacters.addHealth(1);
                allCharacters.addFood(3);
                allCharacters.addMoney(-2);
            }
            // Refresh the store texts
            listenersStoreSetText();
        }
    };
    // Food item #2 in the store
    private View.OnClickListener iceCreamBtnListener = new View.OnClickListener() {
        // Ice cream costs 4 for 2 health and 5 food.
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 4) {
                allCharacters.addHealth(2);
                allCharacters.addFood(5);
                allCharacters.addMoney(-4);
            }
            // Refresh the store texts
            listenersStoreSetText();
        }
    };
    // Food item #3 in the store
    private View.OnClickListener steakBtnListener = new View.OnClickListener() {
        // Steak costs 8 for 5 health and 10 food.
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 8) {
                allCharacters.addHealth(5);
                allCharacters.addFood(10);
                allCharacters.addMoney(-8);
            }
            // Refresh the store texts
            listenersStoreSetText();
        }
    };
    // Food item #4 in the store
    private View.OnClickListener fastFoodBtnListener = new View.OnClickListener() {
        // Fast food costs 12 for 7 health and 15 food.
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 12) {
                allCharacters.addHealth(7);
                allCharacters.addFood(15);
                allCharacters.addMoney(-12);
            }
            // Refresh the store texts
            listenersStoreSetText();
        }
    };
    // Food item #5 (the most expensive) in the store
    private View.OnClickListener pizzaBtnListener = new View.OnClickListener() {
        // Pizza costs 20 for 12 health and 25 food.
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 20) {
                allCharacters.addHealth(12);
                allCharacters.addFood(25);
                allCharacters.addMoney(-20);
            }
            // Refresh the store texts
            listenersStoreSetText();
        }
    };

    // * Store
    private CardView cardViewStoreFood;
    /**
     * Store category panels. Each is shown on its own in place of cardViewStore;
     * buttonBackToStoreListener hides all three and shows the store again.
     */
    private CardView cardViewStoreTransport;
    private CardView cardViewStoreBuildings;

    // * Store info panels
    private CardView cardViewTransportInfo;
    /**
     * Detail popups for the chosen transport or building. They open through
     * allEvents.cardsInfoOpen. They close through allEvents.cardsInfoClose, through the buy
     * handlers, or when the store back handler hides them.
     */
    private CardView cardViewBuildingsInfo;

    // * Entertainment
    // Buttons
    private CardView cardViewEntertainmentEnergy;
    /**
     * Entertainment menu cards. Opening any panel disables all four, and
     * buttonBackToEntertainmentListener enables them again.
     */
    private CardView cardViewEntertainmentCasino;
    private CardView cardViewEntertainmentRoulete;
    private CardView cardViewEntertainmentBoxes;
    // Roulete
    private CardView cardViewRoulete;
    /**
     * Money label of the entertainment page.
     */
    private TextView entertainmentTextMoney;
    /**
     * Marks of the chosen roulette colour. A colour tap shows one mark and hides the other two;
     * the constructor hides black and green at start.
     */
    private CardView cardViewRedMark;
    private CardView cardViewBlackMark;
    private CardView cardViewGreenMark;
    /**
     * Possible roulette win: twice the bet for red or black, ten times for green. The colour
     * handlers compute it from the stored bet; the bet handlers write fixed texts.
     */
    private TextView possibleRoulete;

    /**
     * Roulette bet cards. The selected card gets R.color.betCount and the other three get
     * R.color.betDefault.
     */
    private CardView cardViewBet10;
    private CardView cardViewBet100;
    private CardView cardViewBet1000;
    private CardView cardViewBet2000;
    // Casino
    private CardView cardViewCasino;

    /**
     * The bar's progress sets the casino odds. The payout formula assumes a 0 to 100 range.
     *
     * The SeekBar and the casino money label are separate from the fixed-amount bet cards declared
     * further down.
     */
    private SeekBar casinoBar;
    /**
     * Casino bet cards, highlighted the same way as the roulette bets.
     */
    private CardView cardViewCasinoBet10;
    private CardView cardViewCasinoBet100;
    private CardView cardViewCasinoBet1000;
    private CardView cardViewCasinoBet2000;

    //Casino
    private TextView textViewCasinoMoney;
    // Energetic
    private CardView cardViewEnergy;
    //Boxes
    private CardView cardViewBoxes;

    // ************************** LISTENERS ************************** \\

    // * Store
    // Buy items from store
    private View.OnClickListener sushiBtnListener = new View.OnClickListener() {
        // Sushi costs 35 for 35 food and 17 health.
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 35) {
                allCharacters.addFood(35);
                allCharacters.addMoney(-35);
                allCharacters.addHealth(17);
            }
            listenersStoreSetText();
        }
    };
    /**
     * A restaurant meal costs 60 for 25 health and 50 food, the largest store item.
     */
    private View.OnClickListener restaurantBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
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
        // Shared by the three category back buttons. The two detail popups are hidden as well, so
        // a popup left open in one category is not shown over the store.
        @Override
        public void onClick(View view) {
            cardViewTransportInfo.setVisibility(View.GONE);
            cardViewBuildingsInfo.setVisibility(View.GONE);
            cardViewStoreFood.setVisibility(View.GONE);
            cardViewStoreTransport.setVisibility(View.GONE);
            cardViewStoreBuildings.setVisibility(View.GONE);
            cardViewStore.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Each category card replaces the store menu with its panel.
     */
    private View.OnClickListener cardViewBuildingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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
        // Chooses red. The colour is stored in allCharacters as the string "red", the red mark is
        // shown with a freshly loaded animation, the other marks are hidden, and the preview shows
        // the stored bet times 2. Example: with a stored bet of 100 the preview reads 200.
        @Override
        public void onClick(View view) {
            allCharacters.setColorRoulete("red");
            cardViewRedMark.setVisibility(View.VISIBLE);
            attentionAnim = AnimationUtils.loadAnimation(activity, R.anim.roulete_mark_anim);
            cardViewRedMark.startAnimation(attentionAnim);
            cardViewBlackMark.setVisibility(View.GONE);
            cardViewGreenMark.setVisibility(View.GONE);
            possibleRoulete.setText(String.valueOf(allCharacters.getBetRoulete() * 2));
        }
    };
    /**
     * Chooses black with the same steps as red, using the black mark and a preview of twice the
     * bet.
     */
    private View.OnClickListener cardViewBlackPointListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.setColorRoulete("black");
            cardViewBlackMark.setVisibility(View.VISIBLE);
            attentionAnim = AnimationUtils.loadAnimation(activity, R.anim.roulete_mark_anim);
            cardViewBlackMark.startAnimation(attentionAnim);
            cardViewRedMark.setVisibility(View.GONE);
            cardViewGreenMark.setVisibility(View.GONE);
            possibleRoulete.setText(String.valueOf(allCharacters.getBetRoulete() * 2));
        }
    };
    /**
     * Chooses green, which pays ten times: with a stored bet of 100 the preview reads 1000. The
     * bet handlers test for the string "green" to pick their preview.
     */
    private View.OnClickListener cardViewGreenPointListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.setColorRoulete("green");
            cardViewGreenMark.setVisibility(View.VISIBLE);
            attentionAnim = AnimationUtils.loadAnimation(activity, R.anim.roulete_mark_anim);
            cardViewGreenMark.startAnimation(attentionAnim);
            cardViewRedMark.setVisibility(View.GONE);
            cardViewBlackMark.setVisibility(View.GONE);
            possibleRoulete.setText(String.valueOf(allCharacters.getBetRoulete() * 10));
        }
    };
    /**
     * The spin itself happens in allEvents.startRoulete; afterwards the balance is written to the
     * label as a plain number.
     */
    private View.OnClickListener btnStartRouleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allEvents.startRoulete();
            entertainmentTextMoney.setText(String.valueOf(allCharacters.getMoney()));
        }
    };
    /**
     * Selects a bet of 10. It highlights the card and writes the preview for the stored colour:
     * 100 for green, 20 otherwise. equals is called on the result of getColorRoulete, so that must
     * not be null when a bet card is tapped.
     */
    private View.OnClickListener textBet10listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            cardViewBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            if (allCharacters.getColorRoulete().equals("green")) possibleRoulete.setText("100");
            else possibleRoulete.setText("20");
            allCharacters.setBetRoulete(10);
        }
    };
    /**
     * Bet 100: the preview is 1000 for green, 200 otherwise.
     */
    private View.OnClickListener textBet100listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            cardViewBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            if (allCharacters.getColorRoulete().equals("green")) possibleRoulete.setText("1000");
            else possibleRoulete.setText("200");
            allCharacters.setBetRoulete(100);
        }
    };
    /**
     * Bet 1000: the preview is 10000 for green, 2000 otherwise.
     */
    private View.OnClickListener textBet1000listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            cardViewBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            if (allCharacters.getColorRoulete().equals("green")) possibleRoulete.setText("10000");
            else possibleRoulete.setText("2000");
            allCharacters.setBetRoulete(1000);
        }
    };
    /**
     * Bet 2000: the preview is 20000 for green, 4000 otherwise.
     */
    private View.OnClickListener textBet2000listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardViewBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
            if (allCharacters.getColorRoulete().equals("green")) possibleRoulete.setText("20000");
            else possibleRoulete.setText("4000");
            allCharacters.setBetRoulete(2000);
        }
    };

    // Casino
    private View.OnClickListener textBetCasino10listener = new View.OnClickListener() {
        // Selects a casino bet of 10, previews its payout from the bar with the same formula as
        // the seek-bar handler, then highlights the chosen card.
        @Override
        public void onClick(View view) {
            allCharacters.setBetCasino(10);
            // Payout = (100 - progress) / 100 * bet * 2 + bet, cut to an int. A lower bar value
            // means a larger payout: at progress 0 the payout is three times the bet, at 100 it is
            // the bet itself. Example: progress 50 with bet 10 gives 0.5 * 10 * 2 + 10 = 20.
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
            // Example: progress 75 with bet 100 gives 0.25 * 100 * 2 + 100 = 150.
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
            // Example: progress 25 with bet 1000 gives 0.75 * 1000 * 2 + 1000 = 2500.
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
            // Example: progress 80 with bet 2000 gives 0.2 * 2000 * 2 + 2000 = 2800.
            double toAdd = (((double) 100 - casinoBar.getProgress()) / 100) * allCharacters.getBetCasino() * 2 + allCharacters.getBetCasino();
            textViewCasinoMoney.setText(String.valueOf((int) toAdd));
            cardViewCasinoBet10.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet100.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet1000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betDefault));
            cardViewCasinoBet2000.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.betCount));
        }
    };

    /**
     * Hands the game to allEvents.startCasino; this handler writes no text itself.
     */
    private View.OnClickListener buttonRunCasinoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allEvents.startCasino();
        }
    };

    // Open/close categories in entertainment
    private View.OnClickListener cardViewEntertainmentCasinoListener = new View.OnClickListener() {
        // Opens the casino panel and disables all four entertainment menu cards.
        @Override
        public void onClick(View view) {
            cardViewCasino.setVisibility(View.VISIBLE);
            cardViewEntertainmentEnergy.setEnabled(false);
            cardViewEntertainmentRoulete.setEnabled(false);
            cardViewEntertainmentCasino.setEnabled(false);
            cardViewEntertainmentBoxes.setEnabled(false);
        }
    };
    /**
     * Opens the roulette panel with the same locking.
     */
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
    /**
     * Opens the energy panel with the same locking.
     */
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
    /**
     * Opens the boxes panel with the same locking.
     */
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
        // Starts a round of boxes in allEvents. The box handler acts only while getBoxesIsStart is
        // true, and boxesEnd sets it to false when the moves run out.
        @Override
        public void onClick(View view) {
            allEvents.startBoxes();
        }
    };

    /**
     * Shared by the four panel back buttons. It hides every entertainment panel, whichever was
     * open, and re-enables all four menu cards.
     */
    private View.OnClickListener buttonBackToEntertainmentListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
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
        // An energy drink costs 5 for 10 energy and 2 food. checkCharacters and the refresh run
        // even when the balance was too low and nothing changed.
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 5) {
                allCharacters.addEnergy(10);
                allCharacters.addFood(2);
                allCharacters.addMoney(-5);
            }
            allEvents.checkCharacters();
            listenersEntertainmentSetText();
        }
    };
    /**
     * Sleep is free: 30 energy for 20 food.
     */
    private View.OnClickListener cardViewSleepListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.addEnergy(30);
            allCharacters.addFood(-20);
            allEvents.checkCharacters();
            listenersEntertainmentSetText();
        }
    };
    /**
     * TV is free: 55 energy for 15 food.
     */
    private View.OnClickListener cardViewTVListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            allCharacters.addEnergy(55);
            allCharacters.addFood(-15);
            allEvents.checkCharacters();
            listenersEntertainmentSetText();
        }
    };
    /**
     * A massage costs 40 for 55 energy and 10 food; with too little money nothing changes.
     */
    private View.OnClickListener cardViewMassageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 40) {
                allCharacters.addEnergy(55);
                allCharacters.addFood(-10);
                allCharacters.addMoney(-40);
            }
            allEvents.checkCharacters();
            listenersEntertainmentSetText();
        }
    };
    /**
     * Transport cards in tier order; cardViewTransportInfoListener maps them to tiers 1
     * (skateboard) to 5 (sport car).
     */
    private CardView cardViewSkateboard;
    private CardView cardViewBicycle;
    private CardView cardViewScooter;
    private CardView cardViewCar;
    private CardView cardViewSportCar;
    /**
     * Contents of the transport detail popup, rewritten on every card tap.
     */
    private ImageView imageViewTransport;
    private TextView textViewTransportName;
    private TextView textViewTransportPrice;
    private TextView textViewTransportBonus;

    /**
     * Stars 2 to 5 of the popup's rating. Tier n tints stars 2 to n #ffca54 and the rest #392c71;
     * star 1 has no field.
     */
    private ImageView imageTransportStar2;
    private ImageView imageTransportStar3;
    private ImageView imageTransportStar4;
    private ImageView imageTransportStar5;

    /**
     * Resting is free: 1 energy for 1 food.
     */
    private View.OnClickListener cardViewChillListener = new View.OnClickListener() {
        public void onClick(View v) {
            allCharacters.addEnergy(1);
            allCharacters.addFood(-1);
            allEvents.checkCharacters();

            listenersEntertainmentSetText();
        }
    };

    /**
     * Fills the transport popup for the tapped card: name, price from getTransportArray(tier - 1),
     * image, energy bonus and stars. It stores the tier as the transport index, which
     * transportBuyListener buys, so the popup must be filled here before its buy button is used.
     * Example: the scooter card stores 3, shows getTransportArray(2) and a +25 bonus.
     */
    private View.OnClickListener cardViewTransportInfoListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (v.equals(cardViewSkateboard)) {
                textViewTransportName.setText(R.string.skateboard);
                textViewTransportPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getTransportArray(0)));
                imageViewTransport.setImageResource(R.drawable.ic_skateboard);
                // Padding is reset in every branch because the two car tiers set 40, 0, 5, 0 on
                // the same reused image view.
                imageViewTransport.setPadding(0,0,0,0);
                textViewTransportBonus.setText("+5");
                allCharacters.setTransportIndex(1);
                imageTransportStar2.setColorFilter(Color.parseColor("#392c71"));
                imageTransportStar3.setColorFilter(Color.parseColor("#392c71"));
                imageTransportStar4.setColorFilter(Color.parseColor("#392c71"));
                imageTransportStar5.setColorFilter(Color.parseColor("#392c71"));

                allEvents.cardsInfoOpen(cardViewTransportInfo);
            } else if (v.equals(cardViewBicycle)) {
                textViewTransportName.setText(R.string.bicycle);
                textViewTransportPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getTransportArray(1)));
                imageViewTransport.setImageResource(R.drawable.ic_bike);
                imageViewTransport.setPadding(0,0,0,0);
                textViewTransportBonus.setText("+10");
                allCharacters.setTransportIndex(2);
                imageTransportStar2.setColorFilter(Color.parseColor("#ffca54"));
                imageTransportStar3.setColorFilter(Color.parseColor("#392c71"));
                imageTransportStar4.setColorFilter(Color.parseColor("#392c71"));
                imageTransportStar5.setColorFilter(Color.parseColor("#392c71"));

                allEvents.cardsInfoOpen(cardViewTransportInfo);
            } else if (v.equals(cardViewScooter)) {
                textViewTransportName.setText(R.string.scooter);
                textViewTransportPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getTransportArray(2)));
                imageViewTransport.setImageResource(R.drawable.ic_vespa);
                imageViewTransport.setPadding(0,0,0,0);
                textViewTransportBonus.setText("+25");
                allCharacters.setTransportIndex(3);
                imageTransportStar2.setColorFilter(Color.parseColor("#ffca54"));
                imageTransportStar3.setColorFilter(Color.parseColor("#ffca54"));
                imageTransportStar4.setColorFilter(Color.parseColor("#392c71"));
                imageTransportStar5.setColorFilter(Color.parseColor("#392c71"));

                allEvents.cardsInfoOpen(cardViewTransportInfo);
            } else if (v.equals(cardViewCar)) {
                textViewTransportName.setText(R.string.carSimple);
                textViewTransportPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getTransportArray(3)));
                imageViewTransport.setImageResource(R.drawable.ic_automobile);
                imageViewTransport.setPadding(40,0,5,0);
                textViewTransportBonus.setText("+50");
                allCharacters.setTransportIndex(4);
                imageTransportStar2.setColorFilter(Color.parseColor("#ffca54"));
                imageTransportStar3.setColorFilter(Color.parseColor("#ffca54"));
                imageTransportStar4.setColorFilter(Color.parseColor("#ffca54"));
                imageTransportStar5.setColorFilter(Color.parseColor("#392c71"));

                allEvents.cardsInfoOpen(cardViewTransportInfo);
            } else if (v.equals(cardViewSportCar)) {
                textViewTransportName.setText(R.string.sportCar);
                textViewTransportPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getTransportArray(4)));
                imageViewTransport.setImageResource(R.drawable.ic_car);
                imageViewTransport.setPadding(40,0,5,0);
                textViewTransportBonus.setText("+75");
                allCharacters.setTransportIndex(5);
                imageTransportStar2.setColorFilter(Color.parseColor("#ffca54"));
                imageTransportStar3.setColorFilter(Color.parseColor("#ffca54"));
                imageTransportStar4.setColorFilter(Color.parseColor("#ffca54"));
                imageTransportStar5.setColorFilter(Color.parseColor("#ffca54"));

                allEvents.cardsInfoOpen(cardViewTransportInfo);
            }
        }

    };

    /**
     * Buys the tier stored by the info handler. A purchase needs the owned tier to be exactly one
     * below it and checkTransportBalance to pass. It then records the tier, raises max energy, and
     * takes getTransportArray(tier - 1) when the balance covers it. The home page and store texts
     * are redrawn, a toast names the purchase, and the tax job's state follows the new tier.
     */
    private View.OnClickListener transportBuyListener = new View.OnClickListener() {
        public void onClick(View v) {
            AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.1F);
            v.startAnimation(buttonClick);
            // Example: owning the bicycle (2) and choosing the scooter (3) enters this branch.
            // Choosing the car (4) instead goes to the else branch, which reports prevTransport
            // when the balance test passes.
            if (allCharacters.getIsTransport() == allCharacters.getTransportIndex()-1) {
                if(checkTransportBalance(allCharacters.getTransportIndex())){
                    cardViewTransportInfo.setVisibility(View.GONE);
                    switch(allCharacters.getTransportIndex()) {
                        case 1:
                            allCharacters.setIsTransport(1);
                            // Max energy rises by 5, 5, 15, 25 and 25 for tiers 1 to 5.
                            allCharacters.addMaxEnergy(5);
                            if(allCharacters.getMoney() >= allCharacters.getTransportArray(0)){
                                allCharacters.addMoney(allCharacters.getTransportArray(0) * -1);
                            }
                            listenersStoreSetText();
                            // Redraws the home page so the new transport shows at once.
                            homeInitialization();

                            notification.toastNotification(activity.getString(R.string.youHaveBought) + " " + activity.getString(R.string.skateboard).toLowerCase(), 0, activity);
                            break;
                        case 2:
                            allCharacters.setIsTransport(2);
                            allCharacters.addMaxEnergy(5);
                            if(allCharacters.getMoney() >= allCharacters.getTransportArray(1)){
                                allCharacters.addMoney(allCharacters.getTransportArray(1) * -1);
                            }
                            listenersStoreSetText();
                            homeInitialization();

                            notification.toastNotification(activity.getString(R.string.youHaveBought) + " " + activity.getString(R.string.bicycle).toLowerCase(), 0, activity);
                            break;
                        case 3:
                            allCharacters.setIsTransport(3);
                            allCharacters.addMaxEnergy(15);
                            if(allCharacters.getMoney() >= allCharacters.getTransportArray(2)){
                                allCharacters.addMoney(allCharacters.getTransportArray(2) * -1);
                            }
                            listenersStoreSetText();
                            homeInitialization();

                            notification.toastNotification(activity.getString(R.string.youHaveBought) + " " + activity.getString(R.string.scooter).toLowerCase(), 0, activity);
                            break;
                        case 4:
                            allCharacters.setIsTransport(4);
                            allCharacters.addMaxEnergy(25);
                            if(allCharacters.getMoney() >= allCharacters.getTransportArray(3)){
                                allCharacters.addMoney(allCharacters.getTransportArray(3) * -1);
                            }
                            listenersStoreSetText();
                            homeInitialization();

                            notification.toastNotification(activity.getString(R.string.youHaveBoughtCar), 0, activity);
                            break;
                        case 5:
                            allCharacters.setIsTransport(5);
                            allCharacters.addMaxEnergy(25);
                            if(allCharacters.getMoney() >= allCharacters.getTransportArray(4)){
                                allCharacters.addMoney(allCharacters.getTransportArray(4) * -1);
                            }
                            listenersStoreSetText();
                            homeInitialization();

                            notification.toastNotification(activity.getString(R.string.youHaveBoughtSportCar), 0, activity);
                            break;
                    }
                    // Tax payment is only available once a car (index 4 or higher) is owned
                    if (allCharacters.getIsTransport() >= 4){
                        taxBtn.setEnabled(true);
                        textViewTax.setText(R.string.tax);
                        taxBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                    } else {
                        taxBtn.setEnabled(false);
                        textViewTax.setText(R.string.youNeedCar);
                        taxBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                    }
                } else if(!checkTransportBalance(allCharacters.getTransportIndex())){
                    cardViewTransportInfo.setVisibility(View.GONE);
                    notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                }
            } else {
                // Refusals are reported in order: balance first, then a skipped tier, then the
                // tier already owned, then a lower tier. Each refusal closes the popup.
                if(!checkTransportBalance(allCharacters.getTransportIndex())){
                    cardViewTransportInfo.setVisibility(View.GONE);
                    notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                } else if(allCharacters.getTransportIndex() - allCharacters.getIsTransport() > 1) {
                    cardViewTransportInfo.setVisibility(View.GONE);
                    notification.toastNotification(activity.getString(R.string.prevTransport), 1, activity);
                } else if(allCharacters.getTransportIndex() == allCharacters.getIsTransport()) {
                    cardViewTransportInfo.setVisibility(View.GONE);
                    notification.toastNotification(activity.getString(R.string.youAlreadyTransport), 1, activity);
                } else if(allCharacters.getTransportIndex() < allCharacters.getIsTransport()) {
                    cardViewTransportInfo.setVisibility(View.GONE);
                    notification.toastNotification(activity.getString(R.string.youCantBuyTransport), 1, activity);
                }
            }
        }
    };

    //build settings
    private CardView cardViewTent;
    /**
     * Building cards in tier order; cardViewBuildingsInfoListener maps them to build index 1
     * (tent) to 5 (cottage).
     */
    private CardView cardViewBursa;
    private CardView cardViewHostel;
    private CardView cardViewApartment;
    private CardView cardViewCottage;

    /**
     * Contents of the building popup. textViewBuildBonus holds the health bonus and
     * textViewBuildBonus2 the food bonus, which the tent hides.
     */
    private TextView textViewBuildPrice;
    private TextView textViewBuildName;
    private TextView textViewBuildBonus;
    private TextView textViewBuildBonus2;

    /**
     * Building image, stars 2 to 5 and the food icon of the popup.
     */
    private ImageView imageViewBuildings;
    private ImageView imageBuildStar2, imageBuildStar3, imageBuildStar4, imageBuildStar5;
    private ImageView imageBuildFood;

    //boxes
    private CardView cardViewStartBoxes;

    /**
     * Prize labels of the eight boxes, each filled when its box is opened.
     */
    private TextView moneyBox1;
    private TextView moneyBox2;
    private TextView moneyBox3;
    private TextView moneyBox4;
    private TextView moneyBox5;
    private TextView moneyBox6;
    private TextView moneyBox7;
    private TextView moneyBox8;

    /**
     * The eight boxes. All share cardViewBox1Listener, which tells them apart by comparing the
     * tapped view with each field.
     */
    private LinearLayout layoutBox1;
    private LinearLayout layoutBox2;
    private LinearLayout layoutBox3;
    private LinearLayout layoutBox4;
    private LinearLayout layoutBox5;
    private LinearLayout layoutBox6;
    private LinearLayout layoutBox7;
    private LinearLayout layoutBox8;

    //begin builds options

    //listener to all builds cards
    private View.OnClickListener cardViewBuildingsInfoListener = new View.OnClickListener() {
        // Fills the building popup for the tapped card and stores its tier as the build index for
        // buildBuyListener. The popup shows the price from getBuildingsArray(tier - 1), the health
        // bonus and, from tier 2, the food bonus: tent +5 health only, bursa +15/+10, hostel
        // +30/+20, apartment +50/+30, cottage +70/+50.
        public void onClick(final View v)
        {
            if(v.equals(cardViewTent))
            {
                textViewBuildName.setText(R.string.tent);
                textViewBuildPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getBuildingsArray(0)));
                imageViewBuildings.setImageResource(R.drawable.ic_camping_tent);
                // The tent gives no food bonus, so its row is hidden; the other tiers show it
                // again.
                textViewBuildBonus2.setVisibility(View.GONE);
                imageBuildFood.setVisibility(View.GONE);
                textViewBuildBonus.setText("+5");
                allCharacters.setBuildIndex(1);
                imageBuildStar2.setColorFilter(Color.parseColor("#392c71"));
                imageBuildStar3.setColorFilter(Color.parseColor("#392c71"));
                imageBuildStar4.setColorFilter(Color.parseColor("#392c71"));
                imageBuildStar5.setColorFilter(Color.parseColor("#392c71"));
                allEvents.cardsInfoOpen(cardViewBuildingsInfo);
            }
            else if(v.equals(cardViewBursa))
            {
                textViewBuildName.setText(R.string.bursa);
                textViewBuildPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getBuildingsArray(1)));
                imageViewBuildings.setImageResource(R.drawable.ic_enterprise);
                textViewBuildBonus2.setVisibility(View.VISIBLE);
                imageBuildFood.setVisibility(View.VISIBLE);
                imageBuildFood.setImageResource(R.drawable.ic_chicken_leg);
                textViewBuildBonus2.setText("+10");
                textViewBuildBonus.setText("+15");
                allCharacters.setBuildIndex(2);
                imageBuildStar2.setColorFilter(Color.parseColor("#ffca54"));
                imageBuildStar3.setColorFilter(Color.parseColor("#392c71"));
                imageBuildStar4.setColorFilter(Color.parseColor("#392c71"));
                imageBuildStar5.setColorFilter(Color.parseColor("#392c71"));
                allEvents.cardsInfoOpen(cardViewBuildingsInfo);
            }
            else if(v.equals(cardViewHostel))
            {
                textViewBuildName.setText(R.string.hostel);
                textViewBuildPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getBuildingsArray(2)));
                imageViewBuildings.setImageResource(R.drawable.ic_hotel);
                textViewBuildBonus2.setVisibility(View.VISIBLE);
                imageBuildFood.setVisibility(View.VISIBLE);
                imageBuildFood.setImageResource(R.drawable.ic_chicken_leg);
                textViewBuildBonus2.setText("+20");
                textViewBuildBonus.setText("+30");
                allCharacters.setBuildIndex(3);
                imageBuildStar2.setColorFilter(Color.parseColor("#ffca54"));
                imageBuildStar3.setColorFilter(Color.parseColor("#ffca54"));
                imageBuildStar4.setColorFilter(Color.parseColor("#392c71"));
                imageBuildStar5.setColorFilter(Color.parseColor("#392c71"));
                allEvents.cardsInfoOpen(cardViewBuildingsInfo);
            }
            else if(v.equals(cardViewApartment))
            {
                textViewBuildName.setText(R.string.apartment);
                textViewBuildPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getBuildingsArray(3)));
                imageViewBuildings.setImageResource(R.drawable.ic_apartments);
                textViewBuildBonus2.setVisibility(View.VISIBLE);
                imageBuildFood.setVisibility(View.VISIBLE);
                imageBuildFood.setImageResource(R.drawable.ic_chicken_leg);
                textViewBuildBonus2.setText("+30");
                textViewBuildBonus.setText("+50");
                allCharacters.setBuildIndex(4);
                imageBuildStar2.setColorFilter(Color.parseColor("#ffca54"));
                imageBuildStar3.setColorFilter(Color.parseColor("#ffca54"));
                imageBuildStar4.setColorFilter(Color.parseColor("#ffca54"));
                imageBuildStar5.setColorFilter(Color.parseColor("#392c71"));
                allEvents.cardsInfoOpen(cardViewBuildingsInfo);
            }
            else if(v.equals(cardViewCottage))
            {
                textViewBuildName.setText(R.string.cottage);
                textViewBuildPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getBuildingsArray(4)));
                imageViewBuildings.setImageResource(R.drawable.ic_mansion);
                textViewBuildBonus2.setVisibility(View.VISIBLE);
                imageBuildFood.setVisibility(View.VISIBLE);
                imageBuildFood.setImageResource(R.drawable.ic_chicken_leg);
                textViewBuildBonus2.setText("+50");
                textViewBuildBonus.setText("+70");
                allCharacters.setBuildIndex(5);
                imageBuildStar2.setColorFilter(Color.parseColor("#ffca54"));
                imageBuildStar3.setColorFilter(Color.parseColor("#ffca54"));
                imageBuildStar4.setColorFilter(Color.parseColor("#ffca54"));
                imageBuildStar5.setColorFilter(Color.parseColor("#ffca54"));
                allEvents.cardsInfoOpen(cardViewBuildingsInfo);
            }
        }
    };

    //listener to build buy button
    private View.OnClickListener buildBuyListener = new View.OnClickListener() {
        // Buys the stored building when the owned tier is exactly one below it and
        // checkBuildBalance passes. Max health rises by 5, 10, 15, 20 and 20 for tiers 1 to 5, and
        // max food by 10, 10, 10 and 20 for tiers 2 to 5. The price from getBuildingsArray is
        // taken when the balance covers it. Refusals are reported in order: balance, skipped tier,
        // same tier, lower tier.
        public void onClick(View v)
        {
            AlphaAnimation buttonClickAnim = new AlphaAnimation(1F, 0.1F);
            v.startAnimation(buttonClickAnim);

            // Example: owning the tent (1) and choosing the hostel (3) with enough balance fails
            // this test. It then passes the balance test below and reports prevBuild, since 3 - 1
            // = 2 > 1.
            if(allCharacters.getIsBuild() == allCharacters.getBuildIndex() - 1 && checkBuildBalance(allCharacters.getBuildIndex()))
            {
                cardViewBuildingsInfo.setVisibility(View.GONE);
                switch(allCharacters.getBuildIndex())
                {
                    case 1:
                        allCharacters.setIsBuild(1);
                        allCharacters.addMaxHealth(5);
                        if(allCharacters.getMoney() >= allCharacters.getBuildingsArray(0))
                            allCharacters.addMoney(allCharacters.getBuildingsArray(0) * -1);
                        listenersStoreSetText();
                        homeInitialization();
                        notification.toastNotification(activity.getString(R.string.youHaveBoughtTent), Toast.LENGTH_SHORT, activity);
                        break;
                    case 2:
                        allCharacters.setIsBuild(2);
                        allCharacters.addMaxHealth(10);
                        allCharacters.addMaxFood(10);
                        if(allCharacters.getMoney() >= allCharacters.getBuildingsArray(1))
                            allCharacters.addMoney(allCharacters.getBuildingsArray(1) * -1);
                        listenersStoreSetText();
                        homeInitialization();
                        notification.toastNotification(activity.getString(R.string.youMovedBursa), Toast.LENGTH_SHORT, activity);
                        break;
                    case 3:
                        allCharacters.setIsBuild(3);
                        allCharacters.addMaxHealth(15);
                        allCharacters.addMaxFood(10);
                        if(allCharacters.getMoney() >= allCharacters.getBuildingsArray(2))
                            allCharacters.addMoney(allCharacters.getBuildingsArray(2) * -1);
                        listenersStoreSetText();
                        homeInitialization();
                        notification.toastNotification(activity.getString(R.string.youMovedHostel), Toast.LENGTH_SHORT, activity);
                        break;
                    case 4:
                        allCharacters.setIsBuild(4);
                        allCharacters.addMaxHealth(20);
                        allCharacters.addMaxFood(10);
                        if(allCharacters.getMoney() >= allCharacters.getBuildingsArray(3))
                            allCharacters.addMoney(allCharacters.getBuildingsArray(3) * -1);
                        listenersStoreSetText();
                        homeInitialization();
                        notification.toastNotification(activity.getString(R.string.youHaveBoughtApartment), Toast.LENGTH_SHORT, activity);
                        break;
                    case 5:
                        allCharacters.setIsBuild(5);
                        allCharacters.addMaxHealth(20);
                        allCharacters.addMaxFood(20);
                        if(allCharacters.getMoney() >= allCharacters.getBuildingsArray(4))
                            allCharacters.addMoney(allCharacters.getBuildingsArray(4) * -1);
                        listenersStoreSetText();
                        homeInitialization();
                        notification.toastNotification(activity.getString(R.string.youHaveBought) + " " +  activity.getString(R.string.cottage).toLowerCase(), Toast.LENGTH_SHORT, activity);
                        break;
                }

            }
            else if(!checkBuildBalance(allCharacters.getBuildIndex()))
            {
                cardViewBuildingsInfo.setVisibility(View.GONE);
                notification.toastNotification(activity.getString(R.string.notEnoughMoney), Toast.LENGTH_LONG, activity);
            }
            else if(allCharacters.getBuildIndex() - allCharacters.getIsBuild() > 1)
            {
                cardViewBuildingsInfo.setVisibility(View.GONE);
                notification.toastNotification(activity.getString(R.string.prevBuild), Toast.LENGTH_LONG, activity);
            }
            else if(allCharacters.getBuildIndex() == allCharacters.getIsBuild()) {
                cardViewBuildingsInfo.setVisibility(View.GONE);
                notification.toastNotification(activity.getString(R.string.youAlreadyBuild), Toast.LENGTH_LONG, activity);
            }
            else if(allCharacters.getBuildIndex() < allCharacters.getIsBuild())
            {
                cardViewBuildingsInfo.setVisibility(View.GONE);
                notification.toastNotification(activity.getString(R.string.youCantBuyBuild), Toast.LENGTH_LONG, activity);
            }
        }
    };

    //box stand
    private View.OnClickListener cardViewBox1Listener = new View.OnClickListener() {
        // Opens one box during a round. The box is disabled and animated at once, then hidden
        // after 450 ms, which is when it is counted as opened. The prize for box n is
        // getArrayBoxes(n - 1). It is added to the round total straight away, and boxesEnd pays
        // the total after the last move.
        @Override
        public void onClick(final View v) {
            if(allCharacters.getBoxesIsStart()) {
                // The box takes no more taps until startBoxes enables it for the next round.
                v.setEnabled(false);
                attentionAnim = AnimationUtils.loadAnimation(activity, R.anim.box_cards_animation);
                v.startAnimation(attentionAnim);
                // A 450 ms timer with a 1000 ms interval works as a single 450 ms delay. onTick is
                // empty, and onFinish runs on the thread that started the timer, here the UI
                // thread.
                new CountDownTimer(450, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }
                    public void onFinish() {
                        v.setVisibility(View.INVISIBLE);
                        allCharacters.setBoxesIndex(allCharacters.getBoxesIndex() + 1);

                        // Once no moves are left, the third box to finish hiding makes the start
                        // card clickable again for a new round.
                        if(allCharacters.getSumBoxesMove() == 0)
                            if(allCharacters.getBoxesIndex() == 3)
                                cardViewStartBoxes.setClickable(true);
                    }
                }.start();
                // The move is spent and the prize added right away, not in onFinish; the box was
                // disabled above, so a second tap before it hides spends nothing.
                if (v.equals(layoutBox1))
                {
                    // Example: with three moves, the third tap takes the moves to 0 and its
                    // boxesEnd call pays the three prizes. If they are 50, 0 and 200, then 250 is
                    // added to money.
                    allCharacters.addSumBoxesMove(-1);
                    int prize = allCharacters.getArrayBoxes(0);
                    allCharacters.addSumBoxesPresents(prize);
                    moneyBox1.setText(String.format(activity.getString(R.string.money_format), prize));
                    boxesEnd();
                } else if (v.equals(layoutBox2)) {
                    allCharacters.addSumBoxesMove(-1);
                    int prize = allCharacters.getArrayBoxes(1);
                    allCharacters.addSumBoxesPresents(prize);
                    moneyBox2.setText(String.format(activity.getString(R.string.money_format), prize));
                    boxesEnd();
                } else if (v.equals(layoutBox3)) {
                    allCharacters.addSumBoxesMove(-1);
                    int prize = allCharacters.getArrayBoxes(2);
                    allCharacters.addSumBoxesPresents(prize);
                    moneyBox3.setText(String.format(activity.getString(R.string.money_format), prize));
                    boxesEnd();
                } else if (v.equals(layoutBox4)) {
                    allCharacters.addSumBoxesMove(-1);
                    int prize = allCharacters.getArrayBoxes(3);
                    allCharacters.addSumBoxesPresents(prize);
                    moneyBox4.setText(String.format(activity.getString(R.string.money_format), prize));
                    boxesEnd();
                } else if (v.equals(layoutBox5)) {
                    allCharacters.addSumBoxesMove(-1);
                    int prize = allCharacters.getArrayBoxes(4);
                    allCharacters.addSumBoxesPresents(prize);
                    moneyBox5.setText(String.format(activity.getString(R.string.money_format), prize));
                    boxesEnd();
                } else if (v.equals(layoutBox6)) {
                    allCharacters.addSumBoxesMove(-1);
                    int prize = allCharacters.getArrayBoxes(5);
                    allCharacters.addSumBoxesPresents(prize);
                    moneyBox6.setText(String.format(activity.getString(R.string.money_format), prize));
                    boxesEnd();
                } else if (v.equals(layoutBox7)) {
                    allCharacters.addSumBoxesMove(-1);
                    int prize = allCharacters.getArrayBoxes(6);
                    allCharacters.addSumBoxesPresents(prize);
                    moneyBox7.setText(String.format(activity.getString(R.string.money_format), prize));
                    boxesEnd();
                } else if (v.equals(layoutBox8)) {
                    allCharacters.addSumBoxesMove(-1);
                    int prize = allCharacters.getArrayBoxes(7);
                    allCharacters.addSumBoxesPresents(prize);
                    moneyBox8.setText(String.format(activity.getString(R.string.money_format), prize));
                    boxesEnd();
                }
            }
        }
    };

    //end builds options


    private Ads ads;

    /**
     * Buttons that take a won gift at once; takeRewardListener serves all three tiers.
     */
    private Button buttonTakeCommonReward;
    private Button buttonTakeRareReward;
    private Button buttonTakeLegendaryReward;

    /**
     * Start buttons of the gift cards. Without a waiting gift they ask for an ad. With one they
     * move it to the archive, and their text then reads checkArchive until the gift is claimed
     * there.
     */
    private Button buttonCommonBonus;
    private Button buttonRareBonus;
    private Button buttonLegendaryBonus;

    //Confeti layout
    private ImageView confetiCommon1;
    /**
     * Confetti images around a won gift; taking or archiving the gift hides them.
     */
    private ImageView confetiCommon2;
    private ImageView confetiRare1;
    private ImageView confetiRare2;
    /**
     * Back buttons of the three gift cards, shown once the gift is taken or archived; all three
     * run backToMapListener.
     */
    private Button buttonBackToMapFromGift;
    private Button buttonBackToMapFromGift1;
    private Button buttonBackToMapFromGift2;
    /**
     * Headings of the gift cards, reset to potentialReward after a gift is taken or archived.
     */
    private TextView textViewCommonGift;
    private TextView textViewRareGift;
    /**
     * Each gift card shows either its bonus container (the gift won) or its potential container
     * (what can be won). Taking or archiving a gift returns the card to the potential view.
     */
    private CardView cardCommonBonusContainer;
    private CardView cardRareBonusContainer;
    private CardView cardCommonPotentialContainer;
    private CardView cardRarePotentialContainer;

    //Confeti layout
    private ImageView confetiLegendary1;
    /**
     * Confetti of the legendary card.
     */
    private ImageView confetiLegendary2;

    //Gift layout
    private TextView textViewLegendaryGift;
    /**
     * Legendary counterparts of the common and rare containers.
     */
    private CardView cardLegendaryPotentialContainer;
    private CardView cardLegendaryBonusContainer;
    /**
     * Archive entries, one per tier. An entry's visibility also records whether its gift is
     * already counted in countArchive: btnStartGiftListener counts a gift only while the entry is
     * not visible.
     */
    private CardView cardArchiveCommon;
    private CardView cardArchiveRare;
    private CardView cardArchiveLegendary;
    /**
     * Icons of the archive entries, chosen by gift type.
     */
    private ImageView imageArchiveCommon1;
    private ImageView imageArchiveCommon2;
    private ImageView imageArchiveRare1;
    private ImageView imageArchiveRare2;
    private ImageView imageArchiveLegendary1;
    private ImageView imageArchiveLegendary2;
    /**
     * Value texts of the archive entries: an amount for money, food and energy, or x2, +50 or +75
     * for the timed gifts.
     */
    private TextView textArchiveCommon;
    private TextView textArchiveRare;
    private TextView textArchiveLegendary;
    /**
     * Rare and legendary entries grow to a minimum height of 250 for timed gifts, which makes room
     * for the second card with the timer. They shrink again for money and energy gifts.
     */
    private ConstraintLayout constraintArchiveRare;
    private ConstraintLayout constraintArchiveLegendary;
    /**
     * Second cards of the rare and legendary entries, shown only for timed gifts.
     */
    private CardView cardViewRare2;
    private CardView cardViewLegendary2;
    /**
     * Remaining time of a timed rare or legendary gift, written as minutes and seconds with
     * format_time.
     */
    private TextView textViewLegendaryTimer;
    private TextView textViewRareTimer;

    private View.OnClickListener btnStartGiftListener = new View.OnClickListener() {
        // Runs the start button of the tapped tier. Without a waiting gift, it stores the tier key
        // with setLastAds and calls ads.showAds when InternetConnection.isConnected, or shows a
        // no-internet toast. With a waiting gift, it archives the gift: counts it once, hides the
        // take button and confetti, shows the archive entry and the back button, and fills the
        // entry from the gift's type and value. The archive icon is retinted at the end of every
        // tap.
        @Override
        public void onClick(View view) {
            if(view.equals(buttonCommonBonus)){
                if(!allCharacters.getIsGift("common")){
                    // The tier key is stored before showAds is called.
                    allCharacters.setLastAds("common");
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
                else if(allCharacters.getIsGift("common")){
                    // Each archived gift adds one to the archive count, once: a gift already in
                    // the archive is not counted again. The archive card listeners take one off
                    // again when a gift is claimed. The icon tint at the end of this handler
                    // depends on this count.
                    if(cardArchiveCommon.getVisibility() != View.VISIBLE)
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

                    // The common tier handles energy, food and money. Energy and food show the
                    // bare value; money goes through money_format. Switching on a null string
                    // throws NullPointerException, so a waiting gift needs its type stored.
                    switch (allCharacters.getStrGift("common")){
                        case "energy":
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
                    if(cardArchiveRare.getVisibility() != View.VISIBLE)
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

                    // The first switch sets layout, padding and, for timed gifts, the timer. The
                    // second switch sets text and icons for the timed gifts only. Money and energy
                    // are complete after the first switch.
                    switch (allCharacters.getStrGift("rare")){
                        case "energy":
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
                            // The gift value is in milliseconds. Example: 150000 ms is 150 s;
                            // toMinutes gives 2, and 150 - 120 leaves 30 seconds for format_time.
                            int time = allCharacters.getGiftValue("rare") / 1000;

                            long minutes = TimeUnit.SECONDS.toMinutes(time);
                            long seconds = time - TimeUnit.MINUTES.toSeconds(minutes);

                            String timeText = String.format(activity.getString(R.string.format_time),minutes,seconds);

                            textViewRareTimer.setText(timeText);

                            constraintArchiveRare.setMinHeight(250);
                            cardViewRare2.setVisibility(View.VISIBLE);
                            imageArchiveRare1.setPadding(0, 37, 0, 37);
                            imageArchiveRare2.setPadding(0, 25, 0, 25);
                            break;

                    }
                    // Timed rare gifts: x2 money, or +50 max health or max energy.
                    switch (allCharacters.getStrGift("rare")) {
                        case "doubleMoney":
                            textArchiveRare.setText("x2");
                            textArchiveRare.setTextColor(Color.parseColor("#3BB54A"));
                            imageArchiveRare1.setImageResource(R.drawable.ic_economic_1);
                            imageArchiveRare2.setImageResource(R.drawable.ic_money);
                            break;
                        case "maxHealth":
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
                    if(cardArchiveLegendary.getVisibility() != View.VISIBLE)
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

                    // Legendary gifts use the keys maxHealth2 and maxEnergy2 for their timed stat
                    // gifts rather than the rare keys; doubleMoney is shared.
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
                            // Like the energy case, money resets the icon padding that an earlier
                            // timed display may have left.
                            constraintArchiveLegendary.setMinHeight(135);
                            cardViewLegendary2.setVisibility(View.GONE);
                            textArchiveLegendary.setText(String.format(activity.getString(R.string.money_format),allCharacters.getGiftValue("legendary")));
                            textArchiveLegendary.setTextColor(Color.parseColor("#3BB54A"));
                            imageArchiveLegendary1.setImageResource(R.drawable.ic_money);
                            imageArchiveLegendary2.setImageResource(R.drawable.ic_money);
                            imageArchiveLegendary1.setPadding(0,0,0,0);
                            imageArchiveLegendary2.setPadding(0,0,0,0);
                            break;
                        case "doubleMoney":
                        case "maxHealth2":
                        case "maxEnergy2":
                            // Integer division drops the milliseconds: 90500 ms becomes 90 s,
                            // shown as 1 minute and 30 seconds.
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
                    // Timed legendary gifts: x2 money, or +75 max health or max energy.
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

            // The archive icon follows countArchive after every start tap, whether or not a gift
            // was archived.
            if(allCharacters.getCountArchive() > 0)
                imageArchive.setColorFilter(Color.parseColor("#FC7B7B"));
            else
                imageArchive.setColorFilter(Color.parseColor("#2C3E50"));
        }
    };

    // Открытие архива
    private View.OnClickListener openArchive = new View.OnClickListener() {
        // Shows the archive and the stat strip, and disables the archive card until
        // backToMapListener runs.
        @Override
        public void onClick(View view) {
            upperInfoLinerLayout.setVisibility(View.VISIBLE);

            cardArchiveOpen.setVisibility(View.VISIBLE);

            cardArchive.setEnabled(false);
        }
    };

    private View.OnClickListener cardArchiveCommonListener = new View.OnClickListener() {
        // Claims the archived common gift. It takes one off countArchive, clears the waiting flag,
        // grants the gift through allEvents.addGift with its stored type, resets the start button
        // and hides the entry. Hiding the entry lets the next archived common gift be counted
        // again. A tap with no waiting gift does nothing.
        @Override
        public void onClick(View view) {
            if(allCharacters.getIsGift("common")){
                allCharacters.setCountArchive(allCharacters.getCountArchive() - 1);
                allCharacters.setIsGift("common", false);
                allEvents.addGift(allCharacters.getStrGift("common"),"common");
                buttonCommonBonus.setText(R.string.start);
                cardArchiveCommon.setVisibility(View.GONE);
                listenersStoreSetText();
            }
        }
    };
    private View.OnClickListener cardArchiveRareListener = new View.OnClickListener() {
        // Claims the archived rare gift with the same steps as the common tier.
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

    /**
     * Business cards: legal food truck, hair and pizza; not legal dark web, laboratory and casino.
     * Also the about-business popup and the not-legal list.
     */
    private CardView cardDarkWeb, cardLaboratory, cardCasino, cardFoodTruck, cardHair, cardPizza, cardAboutBusiness, cardNotLegalBusiness;
    private View.OnClickListener cardArchiveLegendaryListener = new View.OnClickListener() {
        // Claims the archived legendary gift with the same steps as the common tier.
        @Override
        public void onClick(View view) {
            if (allCharacters.getIsGift("legendary")) {
                allCharacters.setCountArchive(allCharacters.getCountArchive() - 1);
                allCharacters.setIsGift("legendary", false);
                allEvents.addGift(allCharacters.getStrGift("legendary"), "legendary");
                buttonLegendaryBonus.setText(R.string.start);
                cardArchiveLegendary.setVisibility(View.GONE);
                listenersStoreSetText();
            }
        }
    };

    /**
     * Images of the business popup and info card with the popup's stars 2 to 5, and the two
     * language flags of the settings page.
     */
    private ImageView imageAboutBusiness, imageBusiness, imageBusinessStar2,
            imageBusinessStar3, imageBusinessStar4, imageBusinessStar5,
            imageLanguageEN, imageLanguageRU;
    private View.OnClickListener closeTransportInfolistener = new View.OnClickListener() {
        // Closes the transport popup through allEvents.
        @Override
        public void onClick(View view) {
            allEvents.cardsInfoClose(cardViewTransportInfo);
        }
    };
    private View.OnClickListener closeBuildInfolistener = new View.OnClickListener() {
        // Closes the building popup through allEvents.
        @Override
        public void onClick(View view) {
            allEvents.cardsInfoClose(cardViewBuildingsInfo);
        }
    };
    private View.OnClickListener imageCloseBusinessListener = new View.OnClickListener() {
        // Closes the business popup through allEvents.
        @Override
        public void onClick(View view) {
            allEvents.cardsInfoClose(cardAboutBusiness);
        }
    };
    private View.OnClickListener businessAnimListener = new View.OnClickListener() {
        // Switches between the legal and not-legal lists with a slide. Both lists are made visible
        // so both can move, and both tabs are disabled for 350 ms. The timer then hides the
        // outgoing list and enables the tabs. A tap on the tab already shown does nothing, since
        // each branch needs its target list to be GONE.
        @Override
        public void onClick(View view) {
            if(view.equals(cardNotLegalOpen) && cardNotLegalBusiness.getVisibility() == View.GONE){
                cardLegalOpen.setEnabled(false);
                cardNotLegalOpen.setEnabled(false);
                cardNotLegalBusiness.setVisibility(View.VISIBLE);
                cardLegalBusiness.setVisibility(View.VISIBLE);
                allEvents.rightToLeftBusiness(cardLegalBusiness);
                allEvents.rightToLeftBigBusiness(cardNotLegalBusiness);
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
        // Switches the language between en and ru. It replaces the default Locale and the base
        // context's resource configuration, then recreates the activity so every string is loaded
        // again. Only a tap on the flag of the other language acts. The choice is kept in the
        // static AllCharacters.language; loadSaves reads the key "language" with the device
        // language as the default.
        @Override
        public void onClick(View view) {
            if(view.equals(imageLanguageRU) && AllCharacters.language.equals("en")){
                AllCharacters.language = "ru";
                Locale locale = new Locale(AllCharacters.language);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                activity.getBaseContext().getResources().updateConfiguration(config,
                        activity.getBaseContext().getResources().getDisplayMetrics());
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

    private View.OnClickListener businessLegalDetailsListener = new View.OnClickListener() {
        // Selects a legal business. The business index becomes 1 and the legal index becomes the
        // card's position: 1 food truck, 2 hair, 3 pizza. If that business is the owned one (legal
        // index equal to legal level), the info card opens through legalDetail. Otherwise the
        // popup opens with the business's income per minute and total price.
        @Override
        public void onClick(View view) {
            allCharacters.setBusinessIndex((short)1);
            cardAboutBusiness.setVisibility(View.GONE);
            if(view.equals(cardFoodTruck)){
                allCharacters.setLegalindex((short) 1);
                // Example: when owning the hair salon (level 2), tapping it opens the info card
                // and tapping pizza opens the popup. With nothing owned the level is 0, so every
                // card opens the popup.
                if(allCharacters.getLegalIndex() == allCharacters.getLegalLevel()){
                    legalDetail();
                }
                else {
                    allEvents.cardsInfoOpen(cardAboutBusiness);
                    imageAboutBusiness.setImageResource(R.drawable.ic_food_truck);
                    imageAboutBusiness.setPadding(25, 0, 15, 0);
                    imageBusiness.setImageResource(R.drawable.ic_food_truck);
                    textAboutBusiness.setText(R.string.foodTruck);
                    textBusinessDescription.setText("Some description...");
                    // The incomes per minute in the popups match the starting salaries that
                    // buyBusinessListener sets: 50, 100 and 350 for the legal businesses.
                    textBusinessIncome.setText(String.format(activity.getString(R.string.format_money)
                            ,50, activity.getString(R.string.min)));
                    // The totals shown match the prices buyBusinessListener charges: 5000, 15000
                    // and 25000.
                    textTotalPriceBusiness.setText(String.format(activity.getString(R.string.string_format),
                            activity.getString(R.string.totalAmount), "5000$"));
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
    private View.OnClickListener businessNotLegalDetailsListener = new View.OnClickListener() {
        // Selects a not-legal business with the same steps as the legal handler: business index 2,
        // and not-legal index 1 dark web, 2 laboratory, 3 casino. Their popups show incomes of
        // 100, 200 and 700 per minute and prices of 4000, 7000 and 15000, matching the starting
        // salaries and prices in buyBusinessListener.
        @Override
        public void onClick(View view) {
            cardAboutBusiness.setVisibility(View.GONE);
            allCharacters.setBusinessIndex((short) 2);
            if(view.equals(cardDarkWeb)){
                allCharacters.setNotLegalIndex((short) 1);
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
                    imageBusinessStar2.setColorFilter(Color.parseColor("#ffca54"));
                    imageBusinessStar3.setColorFilter(Color.parseColor("#ffca54"));
                    imageBusinessStar4.setColorFilter(Color.parseColor("#392c71"));
                    imageBusinessStar5.setColorFilter(Color.parseColor("#392c71"));
                }
            }
        }
    };
    /**
     * Sale confirmation card, shown by the sell button and hidden by either answer.
     */
    private CardView sellAgree;
    private View.OnClickListener upgradeBusinessListener = new View.OnClickListener() {
        // Raises the owned business of the current branch by one step, up to progress 5. The price
        // depends on the level: legal 500, 1250 and 2000 for levels 1 to 3; not legal 1000, 2500
        // and 4000. The new progress picks the salary; progress 1 is the step set on purchase.
        // Levels 4 and 5 match no case and change nothing. The step cards are redrawn after every
        // tap.
        @Override
        public void onClick(View v) {
            // The branch follows the business index set by the last detail or back handler.
            if(allCharacters.getBusinessIndex() == 1){
                if(allCharacters.getLegalProgress() < 5) {
                    switch (allCharacters.getLegalLevel()) {
                        case 1:
                            if (allCharacters.getMoney() >= 500) {
                                allCharacters.addMoney(-500);
                                allCharacters.setLegalProgress(allCharacters.getLegalProgress() + 1);
                                notification.toastNotification(activity.getString(R.string.upgradeBusiness), 0, activity);
                                // Example: legal level 1 at progress 2 with 600 money pays 500,
                                // moves to progress 3 and sets the salary to 100.
                                switch (allCharacters.getLegalProgress()) {
                                    case 5:
                                        allCharacters.setLegalSalary(200);
                                        break;
                                    case 4:
                                        allCharacters.setLegalSalary(150);
                                        break;
                                    case 3:
                                        allCharacters.setLegalSalary(100);
                                        break;
                                    case 2:
                                        allCharacters.setLegalSalary(70);
                                        break;
                                }
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                            break;
                        case 2:
                            if (allCharacters.getMoney() >= 1250) {
                                allCharacters.addMoney(-1250);
                                allCharacters.setLegalProgress(allCharacters.getLegalProgress() + 1);
                                notification.toastNotification(activity.getString(R.string.upgradeBusiness), 0, activity);
                                switch (allCharacters.getLegalProgress()) {
                                    case 5:
                                        allCharacters.setLegalSalary(600);
                                        break;
                                    case 4:
                                        allCharacters.setLegalSalary(450);
                                        break;
                                    case 3:
                                        allCharacters.setLegalSalary(350);
                                        break;
                                    case 2:
                                        allCharacters.setLegalSalary(200);
                                        break;
                                }
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                            break;
                        case 3:
                            if (allCharacters.getMoney() >= 2000) {
                                allCharacters.addMoney(-2000);
                                allCharacters.setLegalProgress(allCharacters.getLegalProgress() + 1);
                                notification.toastNotification(activity.getString(R.string.upgradeBusiness), 0, activity);
                                switch (allCharacters.getLegalProgress()) {
                                    case 5:
                                        allCharacters.setLegalSalary(1100);
                                        break;
                                    case 4:
                                        allCharacters.setLegalSalary(900);
                                        break;
                                    case 3:
                                        allCharacters.setLegalSalary(750);
                                        break;
                                    case 2:
                                        allCharacters.setLegalSalary(500);
                                        break;
                                }
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                            break;
                    }
                }
                legalLevelInit();
            }else if(allCharacters.getBusinessIndex() == 2){
                // Not-legal upgrades show no success toast, only the shortage warning.
                if(allCharacters.getNotLegalProgress() < 5) {
                    switch (allCharacters.getNotLegalLevel()){
                        case 3:
                            if (allCharacters.getMoney() >= 4000) {
                                allCharacters.addMoney(-4000);
                                allCharacters.setNotLegalProgress(allCharacters.getNotLegalProgress() + 1);
                                switch (allCharacters.getNotLegalProgress()) {
                                    case 5:
                                        allCharacters.setNotLegalSalary(2200);
                                        break;
                                    case 4:
                                        allCharacters.setNotLegalSalary(1800);
                                        break;
                                    case 3:
                                        allCharacters.setNotLegalSalary(1500);
                                        break;
                                    case 2:
                                        allCharacters.setNotLegalSalary(1000);
                                        break;
                                }
                            }else{
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                            break;
                        case 2:
                            if (allCharacters.getMoney() >= 2500) {
                                allCharacters.addMoney(-2500);
                                allCharacters.setNotLegalProgress(allCharacters.getNotLegalProgress() + 1);
                                switch (allCharacters.getNotLegalProgress()) {
                                    case 5:
                                        allCharacters.setNotLegalSalary(1200);
                                        break;
                                    case 4:
                                        allCharacters.setNotLegalSalary(900);
                                        break;
                                    case 3:
                                        allCharacters.setNotLegalSalary(700);
                                        break;
                                    case 2:
                                        allCharacters.setNotLegalSalary(400);
                                        break;
                                }
                            }else{
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                            break;
                        case 1:
                            if (allCharacters.getMoney() >= 1000) {
                                allCharacters.addMoney(-1000);
                                allCharacters.setNotLegalProgress(allCharacters.getNotLegalProgress() + 1);
                                switch (allCharacters.getNotLegalProgress()) {
                                    case 5:
                                        allCharacters.setNotLegalSalary(400);
                                        break;
                                    case 4:
                                        allCharacters.setNotLegalSalary(300);
                                        break;
                                    case 3:
                                        allCharacters.setNotLegalSalary(200);
                                        break;
                                    case 2:
                                        allCharacters.setNotLegalSalary(140);
                                        break;
                                }
                            }else{
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                            break;
                    }
                }
                notLegalLevelInit();
            }
        }
    };
    private View.OnClickListener buyBusinessListener = new View.OnClickListener() {
        // Buys the business chosen in the detail handlers. Any purchase needs the personal course;
        // without it only the noPersonal toast shows. A purchase also needs the price and no
        // business already owned in that branch, so one legal and one not-legal business can be
        // held at once. It sets the level, progress 1 and the starting salary, starts the branch's
        // income thread and opens the info card. A shortage or an owned business shows no message;
        // checkDesc refreshes the list incomes after every tap.
        @Override
        public void onClick(View v) {
            AlphaAnimation buttonClickAlphaAnim = new AlphaAnimation(1.0f, 0.1f);
            v.startAnimation(buttonClickAlphaAnim);
            if(allCharacters.getPersonalCourse()){
                if(allCharacters.getBusinessIndex() == 1){
                    switch(allCharacters.getLegalIndex()){
                        case 1:
                            // Example: the food truck with 6000 money and no legal business leaves
                            // 1000 money, level 1, progress 1 and salary 50.
                            if(enoughMoney(5000) && !allCharacters.getLegalBusiness()) {
                                allCharacters.addMoney(-5000);
                                allCharacters.setLegalLevel(1);
                                allCharacters.setLegalProgress(1);
                                allCharacters.setLegalBusiness(true);
                                allCharacters.setLegalSalary(50);
                                // Each purchase builds a new LegalThread from the activity and the
                                // shared allCharacters and starts it.
                                LegalThread legalThread1 = new LegalThread(activity, allCharacters);
                                legalThread1.start();
                                listenersWorkSetText();
                                legalDetail();
                            }
                            break;
                        case 2:
                            if(enoughMoney(15000) && !allCharacters.getLegalBusiness()) {
                                allCharacters.addMoney(-15000);
                                allCharacters.setLegalLevel(2);
                                allCharacters.setLegalProgress(1);
                                allCharacters.setLegalBusiness(true);
                                allCharacters.setLegalSalary(100);
                                LegalThread legalThread1 = new LegalThread(activity, allCharacters);
                                legalThread1.start();
                                listenersWorkSetText();
                                legalDetail();
                            }
                            break;
                        case 3:
                            if(enoughMoney(25000) && !allCharacters.getLegalBusiness()) {
                                allCharacters.addMoney(-25000);
                                allCharacters.setLegalLevel(3);
                                allCharacters.setLegalProgress(1);
                                allCharacters.setLegalBusiness(true);
                                allCharacters.setLegalSalary(350);
                                LegalThread legalThread1 = new LegalThread(activity, allCharacters);
                                legalThread1.start();
                                listenersWorkSetText();
                                legalDetail();

                            }
                            break;
                        case 4:
                            if(enoughMoney(9000) && !allCharacters.getLegalBusiness()) {
                                allCharacters.addMoney(-9000);
                                allCharacters.setLegalLevel(4);
                                allCharacters.setLegalBusiness(true);
                                listenersWorkSetText();
                                legalDetail();
                            }
                            break;
                        case 5:
                            if(enoughMoney(15000) && !allCharacters.getLegalBusiness()) {
                                allCharacters.addMoney(-15000);
                                allCharacters.setLegalLevel(5);
                                allCharacters.setLegalBusiness(true);
                                listenersWorkSetText();
                                legalDetail();
                            }
                            break;

                    }
                }else if(allCharacters.getBusinessIndex() == 2){
                    switch(allCharacters.getNotLegalIndex()){
                        case 1:
                            if(enoughMoney(4000) && !allCharacters.getNotLegalBusiness()) {
                                allCharacters.addMoney(-4000);
                                allCharacters.setNotLegalLevel(1);
                                allCharacters.setNotLegalProgress(1);
                                allCharacters.setNotLegalBusiness(true);
                                allCharacters.setNotLegalSalary(100);
                                // Each purchase starts a NotLegalThread, in the same way as the
                                // legal branch.
                                NotLegalThread notLegalThread1 = new NotLegalThread(activity, allCharacters);
                                notLegalThread1.start();
                                listenersWorkSetText();
                                notLegalDetail();
                            }
                            break;
                        case 2:
                            if(enoughMoney(7000) && !allCharacters.getNotLegalBusiness()) {
                                allCharacters.addMoney(-7000);
                                allCharacters.setNotLegalLevel(2);
                                allCharacters.setNotLegalProgress(1);
                                allCharacters.setNotLegalBusiness(true);
                                allCharacters.setNotLegalSalary(200);
                                NotLegalThread notLegalThread1 = new NotLegalThread(activity, allCharacters);
                                notLegalThread1.start();
                                listenersWorkSetText();
                                notLegalDetail();
                            }
                            break;
                        case 3:
                            if(enoughMoney(15000) && !allCharacters.getNotLegalBusiness()) {
                                allCharacters.addMoney(-15000);
                                allCharacters.setNotLegalLevel(3);
                                allCharacters.setNotLegalProgress(1);
                                allCharacters.setNotLegalBusiness(true);
                                allCharacters.setNotLegalSalary(700);
                                NotLegalThread notLegalThread1 = new NotLegalThread(activity, allCharacters);
                                notLegalThread1.start();
                                listenersWorkSetText();
                                notLegalDetail();
                            }
                            break;
                        case 4:
                            if(enoughMoney(30000) && !allCharacters.getNotLegalBusiness()) {
                                allCharacters.addMoney(-30000);
                                allCharacters.setNotLegalLevel(4);
                                allCharacters.setNotLegalBusiness(true);
                                listenersWorkSetText();
                                notLegalDetail();
                            }
                            break;
                        case 5:
                            if(enoughMoney(50000) && !allCharacters.getNotLegalBusiness()) {
                                allCharacters.addMoney(-50000);
                                allCharacters.setNotLegalLevel(5);
                                allCharacters.setNotLegalBusiness(true);
                                listenersWorkSetText();
                                notLegalDetail();
                            }
                            break;

                    }
                }
            }else{
                notification.toastNotification(activity.getString(R.string.noPersonal), 1, activity);
            }
            checkDesc();
        }
    };
    private View.OnClickListener sellBusinessListener = new View.OnClickListener() {
        // Asks for confirmation before selling.
        @Override
        public void onClick(View v) {
            sellAgree.setVisibility(View.VISIBLE);
        }
    };
    private View.OnClickListener buttonDissagreeListener = new View.OnClickListener() {
        // Cancels the sale.
        @Override
        public void onClick(View v) {
            sellAgree.setVisibility(View.GONE);
        }
    };
    private View.OnClickListener sellAgreeBusinessListener = new View.OnClickListener() {
        // Sells the business of the current branch: its owned flag, level, progress and salary go
        // back to false and 0, and no money is returned. The confirmation and info card are
        // hidden, the tabs enabled and the legal list shown. checkDesc then shows base incomes for
        // that branch.
        @Override
        public void onClick(View v) {

            if(allCharacters.getBusinessIndex() == 1){
                allCharacters.setLegalBusiness(false);
                allCharacters.setLegalLevel(0);
                allCharacters.setLegalProgress(0);
                allCharacters.setLegalSalary(0);
            }else if (allCharacters.getBusinessIndex() == 2){
                allCharacters.setNotLegalBusiness(false);
                allCharacters.setNotLegalLevel(0);
                allCharacters.setNotLegalProgress(0);
                allCharacters.setNotLegalSalary(0);
            }
            sellAgree.setVisibility(View.GONE);
            cardBusinessInfo.setVisibility(View.GONE);
            cardLegalOpen.setEnabled(true);
            cardNotLegalOpen.setEnabled(true);
            cardLegalBusiness.setVisibility(View.VISIBLE);
            checkDesc();
        }
    };

    //Scroll layout
    private TextView textCourseManagement;

    // courses
    private TextView textCourseBanking;
    private TextView textCourseEnglish;
    private TextView textCoursePersonal;
    /**
     * Price labels of the three course cards, rewritten for each category.
     */
    private TextView textCoursePrice1;
    private TextView textCoursePrice2;
    private TextView textCoursePrice3;

    //Card View of buy course
    private CardView scrollCourseCard1;
    /**
     * Course cards 2 and 3, hidden for single-course categories.
     */
    private CardView scrollCourseCard2;
    private CardView scrollCourseCard3;
    /**
     * Buy targets of the course cards. Which course a card sells depends on the course index set
     * by the category tabs.
     */
    private CardView buyCourseCard1;
    private CardView buyCourseCard2;
    private CardView buyCourseCard3;

    // Course only buy blockades init
    private LinearLayout linearCourseContainer1;
    /**
     * Backgrounds of the course cards, set per category.
     */
    private LinearLayout linearCourseContainer2;
    private LinearLayout linearCourseContainer3;
    /**
     * Tab strip, scrolled to a fixed offset for each category.
     */
    private HorizontalScrollView courseCategoryScrollView;

    private View.OnClickListener takeRewardListener = new View.OnClickListener() {
        // Takes a won gift at once and skips the archive. The gift is granted through
        // allEvents.addGift, the tier's waiting flag is cleared and the card goes back to its
        // start state. countArchive is left alone because this path never added to it; the icon is
        // retinted all the same.
        @Override
        public void onClick(View v) {
            if (v.equals(buttonTakeCommonReward)) {
                allEvents.addGift(allCharacters.getStrGift("common"), "common");

                buttonTakeCommonReward.setVisibility(View.GONE);
                buttonBackToMapFromGift.setVisibility(View.VISIBLE);
                confetiCommon1.setVisibility(View.GONE);
                confetiCommon2.setVisibility(View.GONE);
                textViewCommonGift.setText(R.string.potentialReward);
                cardCommonPotentialContainer.setVisibility(View.VISIBLE);
                cardCommonBonusContainer.setVisibility(View.GONE);
                buttonCommonBonus.setText(R.string.start);
                allCharacters.setIsGift("common", false);
            } else if (v.equals(buttonTakeRareReward)) {
                allEvents.addGift(allCharacters.getStrGift("rare"), "rare");

                buttonTakeRareReward.setVisibility(View.GONE);
                buttonBackToMapFromGift1.setVisibility(View.VISIBLE);
                confetiRare1.setVisibility(View.GONE);
                confetiRare2.setVisibility(View.GONE);
                textViewRareGift.setText(R.string.potentialReward);
                cardRarePotentialContainer.setVisibility(View.VISIBLE);
                cardRareBonusContainer.setVisibility(View.GONE);
                buttonRareBonus.setText(R.string.start);
                allCharacters.setIsGift("rare", false);
            } else if (v.equals(buttonTakeLegendaryReward)) {
                allEvents.addGift(allCharacters.getStrGift("legendary"), "legendary");

                buttonTakeLegendaryReward.setVisibility(View.GONE);
                buttonBackToMapFromGift2.setVisibility(View.VISIBLE);
                confetiLegendary1.setVisibility(View.GONE);
                confetiLegendary2.setVisibility(View.GONE);
                textViewLegendaryGift.setText(R.string.potentialReward);
                cardLegendaryPotentialContainer.setVisibility(View.VISIBLE);
                cardLegendaryBonusContainer.setVisibility(View.GONE);
                buttonLegendaryBonus.setText(R.string.start);
                allCharacters.setIsGift("legendary", false);
            }
            if (allCharacters.getCountArchive() > 0) {
                imageArchive.setColorFilter(Color.parseColor("#FC7B7B"));
            } else {
                imageArchive.setColorFilter(Color.parseColor("#2C3E50"));
            }
        }
    };

    private View.OnClickListener courseCategoryScrollViewListener = new View.OnClickListener() {

        // Shows one course category: icons, course index, visible cards, backgrounds, prices and
        // strip position; then coursesInitialization marks what is bought. English and personal
        // sell one course each, so cards 2 and 3 are hidden for them. Prices are: management 5000,
        // 10000 and 10000; banking 7500, 12000 and 12000; English 5000; personal 10000. These
        // match the charges in buyCoursesCardListener.
        @Override
        public void onClick(View v) {
            if (v.equals(textCourseManagement)) {
                imageScrollFirst.setImageResource(R.drawable.ic_network);
                imageScrollSecond.setImageResource(R.drawable.ic_network);
                imageScrollThird.setImageResource(R.drawable.ic_network);
                allCharacters.setCourseIndex(0);
                scrollCourseCard1.setVisibility(View.VISIBLE);
                scrollCourseCard2.setVisibility(View.VISIBLE);
                scrollCourseCard3.setVisibility(View.VISIBLE);

                linearCourseContainer1.setBackgroundResource(R.drawable.card_management_course);
                linearCourseContainer2.setBackgroundResource(R.drawable.card_management_course);
                linearCourseContainer3.setBackgroundResource(R.drawable.card_management_course);

                textCoursePrice1.setText("5000$");
                textCoursePrice2.setText("10000$");
                textCoursePrice3.setText("10000$");
                // Each tab scrolls the strip to its own fixed x offset in pixels: 0, 50, 100 or
                // 175.
                courseCategoryScrollView.scrollTo(0, 0);
                coursesInitialization();
            } else if (v.equals(textCourseEnglish)) {
                imageScrollFirst.setImageResource(R.drawable.ic_english);
                imageScrollSecond.setImageResource(R.drawable.ic_english);
                imageScrollThird.setImageResource(R.drawable.ic_english);
                allCharacters.setCourseIndex(1);
                scrollCourseCard1.setVisibility(View.VISIBLE);
                scrollCourseCard2.setVisibility(View.GONE);
                scrollCourseCard3.setVisibility(View.GONE);
                linearCourseContainer1.setBackgroundResource(R.drawable.card_english_course);
                textCoursePrice1.setText("5000$");
                courseCategoryScrollView.scrollTo(50, 0);
                coursesInitialization();
            } else if (v.equals(textCourseBanking)) {
                imageScrollFirst.setImageResource(R.drawable.ic_safebox);
                imageScrollSecond.setImageResource(R.drawable.ic_safebox);
                imageScrollThird.setImageResource(R.drawable.ic_safebox);
                allCharacters.setCourseIndex(1);
                allCharacters.setCourseIndex(2);
                scrollCourseCard1.setVisibility(View.VISIBLE);
                scrollCourseCard2.setVisibility(View.VISIBLE);
                scrollCourseCard3.setVisibility(View.VISIBLE);
                linearCourseContainer1.setBackgroundResource(R.drawable.card_management_course);
                linearCourseContainer2.setBackgroundResource(R.drawable.card_management_course);
                linearCourseContainer3.setBackgroundResource(R.drawable.card_management_course);
                textCoursePrice1.setText("7500$");
                textCoursePrice2.setText("12000$");
                textCoursePrice3.setText("12000$");
                courseCategoryScrollView.scrollTo(100, 0);
                coursesInitialization();
            } else if (v.equals(textCoursePersonal)) {
                imageScrollFirst.setImageResource(R.drawable.ic_networking);
                imageScrollSecond.setImageResource(R.drawable.ic_networking);
                imageScrollThird.setImageResource(R.drawable.ic_networking);
                allCharacters.setCourseIndex(1);
                allCharacters.setCourseIndex(3);
                scrollCourseCard1.setVisibility(View.VISIBLE);
                scrollCourseCard2.setVisibility(View.GONE);
                scrollCourseCard3.setVisibility(View.GONE);

                linearCourseContainer1.setBackgroundResource(R.drawable.card_management_course);
                linearCourseContainer2.setBackgroundResource(R.drawable.card_management_course);
                linearCourseContainer3.setBackgroundResource(R.drawable.card_management_course);

                textCoursePrice1.setText("10000$");
                courseCategoryScrollView.scrollTo(175, 0);
                coursesInitialization();
            }
        }
    };


    private View.OnClickListener buyCoursesCardListener = new View.OnClickListener() {

        // Buys the tapped course of the current category. Courses are bought in order: card n
        // sells only when the category counter equals n - 1, so tapping an owned card or a skipped
        // card does nothing. A shortage shows notEnoughMoney. Each purchase appends a code (1 to
        // 8) to the course history and redraws the last three. Courses 2 and 3 of management and
        // banking set that job's percent to 10 and 15; English sets englishPercent to 10.
        @Override
        public void onClick(View v) {
            switch (allCharacters.getCourseIndex()) {
                case 0:
                    if(v.equals(buyCourseCard1)) {
                        // Example: with managerCourse 1 and 12000 money, card 2 sells for 10000
                        // and sets managerPercent to 10; card 3 does nothing until then.
                        if(allCharacters.getManagerCourse() == 0) {
                            if (allCharacters.getMoney() >= 5000) {
                                allCharacters.addMoney(-5000);
                                allCharacters.setManagerCourse(1);
                                allCharacters.addToCourseArray(1);
                                lastThreeCourses();
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                        }
                    } else if(v.equals(buyCourseCard2)) {
                        if(allCharacters.getManagerCourse() == 1) {
                            if (allCharacters.getMoney() >= 10000) {
                                allCharacters.addMoney(-10000);
                                allCharacters.setManagerCourse(2);
                                allCharacters.setManagerPercent(10);
                                allCharacters.addToCourseArray(2);
                                lastThreeCourses();
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                        }
                    }else if(v.equals(buyCourseCard3)) {
                        if(allCharacters.getManagerCourse() == 2) {
                            if (allCharacters.getMoney() >= 10000) {
                                allCharacters.addMoney(-10000);
                                allCharacters.setManagerCourse(3);
                                allCharacters.setManagerPercent(15);
                                allCharacters.addToCourseArray(3);
                                lastThreeCourses();
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                        }
                    }
                    // Redraws the jobs after any management tap, since the manager job needs
                    // managerCourse 1 or more.
                    workInitialization();
                    break;
                case 1:
                    if(v.equals(buyCourseCard1)) {
                        if (!allCharacters.getEnglishCourse()) {
                            if (allCharacters.getMoney() >= 5000) {
                                allCharacters.addMoney(-5000);
                                allCharacters.setEnglishCourse(true);
                                allCharacters.setEnglishPercent(10);
                                allCharacters.addToCourseArray(4);
                                lastThreeCourses();
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                        }
                    }
                    break;
                case 2:
                    if(v.equals(buyCourseCard1)) {
                        if (allCharacters.getBankCourse() == 0) {
                            if (allCharacters.getMoney() >= 7500) {
                                allCharacters.addMoney(-7500);
                                allCharacters.setBankCourse(1);
                                allCharacters.addToCourseArray(5);
                                lastThreeCourses();
                                // Redraws the jobs after the first banking course, since the agent
                                // job at study level 3 needs bankCourse 1 or more.
                                workInitialization();
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                        }
                    } else if(v.equals(buyCourseCard2)) {
                        if (allCharacters.getBankCourse() == 1) {
                            if (allCharacters.getMoney() >= 12000) {
                                allCharacters.addMoney(-12000);
                                allCharacters.setBankCourse(2);
                                allCharacters.setBankPercent(10);
                                allCharacters.addToCourseArray(6);
                                lastThreeCourses();
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                        }
                    }else if(v.equals(buyCourseCard3)) {
                        if (allCharacters.getBankCourse() == 2) {
                            if (allCharacters.getMoney() >= 12000) {
                                allCharacters.addMoney(-12000);
                                allCharacters.setBankCourse(3);
                                allCharacters.setBankPercent(15);
                                allCharacters.addToCourseArray(7);
                                lastThreeCourses();
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                        }
                    }
                    break;
                case 3:
                    // buyBusinessListener requires the personal course for any business purchase.
                    if(v.equals(buyCourseCard1))
                        if(!allCharacters.getPersonalCourse()) {
                            if (allCharacters.getMoney() >= 10000) {
                                allCharacters.addMoney(-10000);
                                allCharacters.setPersonalCourse(true);
                                allCharacters.addToCourseArray(8);
                                lastThreeCourses();
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                        }
                    break;
            }
            // Every tap ends by refreshing the work stats and the course cards.
            listenersWorkSetText();
            coursesInitialization();
        }
    };


    /**
     * Game-over choice; allEvents decides what follows.
     */
    private View.OnClickListener buttonDeathListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            allEvents.playerGameOver();
        }
    };

    /**
     * Choice to carry on after the game-over prompt, handled in allEvents.
     */
    private View.OnClickListener buttonStayAliveListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            allEvents.playerStayAlive();
        }
    };

    //Casino
    private SeekBar.OnSeekBarChangeListener testList = new SeekBar.OnSeekBarChangeListener() {
        // Last payout computed, kept as a double until it is cut to an int for display.
        double temp;

        // Recolours both percent badges by band, writes the bar value into both percent labels,
        // and previews the payout with the same formula as the casino bet cards. Example: progress
        // 40 with a bet of 100 gives 0.6 * 100 * 2 + 100 = 220.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            drawable.setColor(Color.parseColor("#C61D45"));
            // The colour bands are red below 25, yellow from 25 to 74 and green from 75 to 100.
            // Both drawables always get the same colour.
            if (progress < 25) {
                drawable.setColor(Color.parseColor("#C61D45"));
                drawable2.setColor(Color.parseColor("#C61D45"));
            } else if (progress >= 25 && progress < 75) {
                drawable.setColor(Color.parseColor("#F1C40F"));
                drawable2.setColor(Color.parseColor("#F1C40F"));
            } else if (progress >= 75 && progress <= 100) {
                drawable.setColor(Color.parseColor("#85CF19"));
                drawable2.setColor(Color.parseColor("#85CF19"));
            }

            casinoPercent.setText(String.format(activity.getString(R.string.percent_format), progress));

            casinoPersentSecond.setText(String.format(activity.getString(R.string.percent_format), progress));

            temp = ((100.0 - progress) / 100.0) * allCharacters.getBetCasino() * 2.0 + allCharacters.getBetCasino();

            textViewCasinoMoney.setText(String.valueOf((int)temp));

        }

        // Only progress changes matter; the touch callbacks are empty.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    //Scroll layout
    //SCROLL IMAGES
    private ImageView imageScrollFirst;
    /**
     * Icons of the three course cards, swapped per category.
     */
    private ImageView imageScrollSecond;
    private ImageView imageScrollThird;

    //Casino
    private TextView casinoPercent;

    /**
     * Second percent label, kept equal to casinoPercent.
     */
    private TextView casinoPersentSecond;
    /**
     * Backgrounds of the two percent containers. The constructor assigns corner_radius_for_casino
     * and casts the result to GradientDrawable, so that resource must be a shape drawable or
     * construction throws ClassCastException.
     */
    private final GradientDrawable drawable2;

    //region PROGRESS BARS

    private ProgressBar healthProgressBar;
    /**
     * Home stat bars. The max is set before the progress because ProgressBar clips progress to the
     * max it has at that moment.
     */
    private ProgressBar energyProgressBar;
    private ProgressBar foodProgressBar;

    //endregion

    //region STATS INIT

    // home page
    private TextView homeMoneyText;

    /**
     * Home business tile and its icon, shown when either branch is owned.
     */
    private CardView homeBusiness;
    private ImageView imageHomeBusiness;
    /**
     * Active-bonus text on the home page, written by bonusInitialization.
     */
    private TextView textViewHomeGiftCount;

    //HOME GIFT
    //объявление виджетов, которые нужны для работы плитки подарков
    private ImageView imageViewHomeGiftLittlePicture;

    // map page
    private TextView moneyText;

    // поля для последних трех курсов, которые закончил пользователь
    private TextView textLastCourse1;
    /**
     * Labels of the last three courses bought, filled by lastThreeCourses.
     */
    private TextView textLastCourse2;
    private TextView textLastCourse3;

    // work
    private TextView workTextEnergy;
    /**
     * Work-page stat labels, written by listenersWorkSetText.
     */
    private TextView workTextHealth;
    private TextView workTextFood;
    private TextView workTextMoney;

    // entertainment
    private TextView entertainmentTextEnergy;
    /**
     * Entertainment-page stat labels, written by listenersEntertainmentSetText.
     */
    private TextView entertainmentTextHealth;
    private TextView entertainmentTextFood;

    // store
    private TextView storeTextEnergy;
    /**
     * Store stat labels, written by listenersStoreSetText.
     */
    private TextView storeTextHealth;
    private TextView storeTextFood;
    private TextView storeTextMoney;

    //endregion

    //region UPGRADE CARD INIT

    private CardView cardUpgradeBusiness;
    /**
     * Income and progress texts of the business info card.
     */
    private TextView textIncome;
    private TextView textBusinessProgress;

    // объявление для работы с бизнесом в основной игре, с его уровнями и прочим
    private TextView textDescription1;
    /**
     * Incomes of the five steps of the chosen business, filled by businessInitialization.
     */
    private TextView textDescription2;
    private TextView textDescription3;
    private TextView textDescription4;
    private TextView textDescription5;

    /**
     * Five business level cards, matched one to one with the five description texts below.
     */
    // Объявление для работы с карточками внутри раздела работы игры
    private CardView cardBoxLevel1;
    private CardView cardBoxLevel2;
    private CardView cardBoxLevel3;
    private CardView cardBoxLevel4;
    private CardView cardBoxLevel5;


    /**
     * Close icon of the business popup.
     */
    private ImageView imageCloseBusiness;

    /**
     * Buy button of the business popup.
     */
    private Button buttonBuyBusiness;

    /**
     * Income labels of the business lists: moneyDesc1 to 3 for the legal businesses, 4 to 6 for
     * the not-legal ones. checkDesc fills them.
     */
    private TextView moneyDesc6;
    private TextView moneyDesc5;
    private TextView moneyDesc4;
    private TextView moneyDesc3;
    private TextView moneyDesc2;
    private TextView moneyDesc1;
    private Button buttonBackToMap2;
    private Button buttonBackToMap;
    private Button buttonBackToWork4;

    private Button buttonBackToWork2;
    /**
     * Done marks of the three course cards.
     */
    private ImageView firstCourseDone, secondCourseDone, thirdCourseDone;

    // Buttons info boxes
    private ImageView buildingsInfo, energyInfo, transportInfo, boxesInfo, studyInfo, coursesInfo, archiveInfo, casinoInfo, rouletteInfo, businessInfo;
    /**
     * Containers behind the two casino percent labels, recoloured by the seek-bar handler.
     */
    private CardView containerCasinoPercent, containerCasinoPercent2;
    private Button buttonEndGame, buttonStayAlive;

    private Button buttonBackToStudyMenu;

    private Button buttonSellBusiness, buttonBackToBusinessOpen;

    /**
     * Progress bar of the opened study stage, set by studyInitialization.
     */
    private ProgressBar studyBar;
    private CardView cardViewTransport, cardViewBuildings, cardViewFood;
    private Button closeAttention;
    private TextView firstCourseDescription;
    private TextView secondCourseDescription;
    private TextView thirdCourseDescription;

    /**
     * Reward icon of a box round, shown by boxesEnd.
     */
    private ImageView imageBoxMoney;

    /**
     * Heading and amount of a box round's reward.
     */
    private TextView textViewRewardName;
    private Button buttonbackToStore3;
    private Button buttonbackToStore2;
    private Button buttonbackToStore1;

    /**
     * Entry jobs with no requirement: flyers, car washing and street cleaning.
     */
    private CardView flayerBtn;
    private CardView washCarBtn;
    private CardView cleanStreetBtn;
    private Button buttonDissagreeSell;
    private Button buttonSellAgree;

    // store food buttons
    private CardView appleBtn;
    /**
     * Store food cards.
     */
    private CardView iceCreamBtn;
    private CardView steakBtn;
    private CardView fastFoodBtn;
    private CardView pizzaBtn;
    private CardView sushiBtn;
    private CardView restaurantBtn;

    //endregion

    //region BUTTONS

    private Button buttonBackToWork, buttonTest;

    /**
     * Fourth back button of the work-page panels.
     */
    private Button buttonBackToWork3;

    //endregion

    //region EDITTEXT INIT

    private EditText editText;

    //endregion

    // Bottom navigation menu
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // Shows the page of the tapped tab after refreshing its stats: home 0, entertainment 1,
        // map 2, work 3, settings 4. Returning true selects the tab; an unknown id returns false
        // and leaves the selection as it was.
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            ViewFlipper viewFlipper = activity.findViewById(R.id.home_flipper);

            switch (item.getItemId()) {
                case R.id.navigation_home:

                    healthProgressBar.setMax(allCharacters.getMaxHealth());
                    healthProgressBar = activity.findViewById(R.id.healBar);
                    healthProgressBar.setProgress(allCharacters.getHealth());

                    energyProgressBar.setMax(allCharacters.getMaxEnergy());
                    energyProgressBar = activity.findViewById(R.id.energyBar);
                    energyProgressBar.setProgress(allCharacters.getEnergy());

                    foodProgressBar.setMax(allCharacters.getMaxFood());
                    foodProgressBar = activity.findViewById(R.id.foodBar);
                    foodProgressBar.setProgress(allCharacters.getFood());

                    // textTemp is reused for each label and looked up again by id on every tab
                    // change.
                    textTemp = activity.findViewById(R.id.moneyText);
                    // The home tile shows the combined per-minute income of both branches, or the
                    // noBusiness text.
                    if (allCharacters.getLegalBusiness() || allCharacters.getNotLegalBusiness()) {
                        imageHomeBusiness.setVisibility(View.VISIBLE);
                        homeMoneyText.setTextColor(Color.parseColor("#3BB54A"));
                        homeMoneyText.setText(String.format(activity.getString(R.string.format_money),
                                allCharacters.getLegalSalary() + allCharacters.getNotLegalSalary(),
                                activity.getString(R.string.minutes)));
                        homeBusiness.setVisibility(View.VISIBLE);
                    } else {
                        homeMoneyText.setTextColor(Color.WHITE);
                        homeMoneyText.setText(activity.getString(R.string.noBusiness));
                        imageHomeBusiness.setVisibility(View.GONE);
                    }
                    // Money shows as a plain number below 100000, in thousands below a million and
                    // in millions below a billion; at a billion or more the label keeps its last
                    // text. Example: 2,345,678 / 1000000 = 2, shown with million_format.
                    if (allCharacters.getMoney() < 100000)
                        textTemp.setText(String.valueOf(allCharacters.getMoney()));
                    else if (allCharacters.getMoney() < 1000000)
                        textTemp.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney() / 1000));
                    else if (allCharacters.getMoney() < 1000000000)
                        textTemp.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney() / 1000000));
                    viewFlipper.setDisplayedChild(0);
                    return true;
                case R.id.navigation_entertainment:
                    textTemp = activity.findViewById(R.id.entertainmentTextEnergy);
                    textTemp.setText(String.valueOf(allCharacters.getEnergy()));

                    textTemp = activity.findViewById(R.id.entertainmentTextHealth);
                    textTemp.setText(String.valueOf(allCharacters.getHealth()));

                    textTemp = activity.findViewById(R.id.entertainmentTextFood);
                    textTemp.setText(String.valueOf(allCharacters.getFood()));

                    textTemp = activity.findViewById(R.id.entertainmentTextMoney);
                    if (allCharacters.getMoney() < 100000)
                        textTemp.setText(String.valueOf(allCharacters.getMoney()));
                    else if (allCharacters.getMoney() < 1000000)
                        textTemp.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney() / 1000));
                    else if (allCharacters.getMoney() < 1000000000)
                        textTemp.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney() / 1000000));
                    viewFlipper.setDisplayedChild(1);
                    return true;
                case R.id.navigation_map:
                    textTemp = activity.findViewById(R.id.storeHealthText);
                    textTemp.setText(String.valueOf(allCharacters.getHealth()));

                    textTemp = activity.findViewById(R.id.storeEnergyText);
                    textTemp.setText(String.valueOf(allCharacters.getEnergy()));

                    textTemp = activity.findViewById(R.id.storeFoodText);
                    textTemp.setText(String.valueOf(allCharacters.getFood()));

                    textTemp = activity.findViewById(R.id.storeMoneyText);
                    if (allCharacters.getMoney() < 100000)
                        textTemp.setText(String.valueOf(allCharacters.getMoney()));
                    else if (allCharacters.getMoney() < 1000000)
                        textTemp.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney() / 1000));
                    else if (allCharacters.getMoney() < 1000000000)
                        textTemp.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney() / 1000000));
                    viewFlipper.setDisplayedChild(2);
                    return true;
                case R.id.navigation_work:
                    textTemp = activity.findViewById(R.id.workTextEnergy);
                    textTemp.setText(String.valueOf(allCharacters.getEnergy()));

                    textTemp = activity.findViewById(R.id.workTextHealth);
                    textTemp.setText(String.valueOf(allCharacters.getHealth()));

                    textTemp = activity.findViewById(R.id.workTextFood);
                    textTemp.setText(String.valueOf(allCharacters.getFood()));

                    textTemp = activity.findViewById(R.id.workTextMoney);
                    if (allCharacters.getMoney() < 100000)
                        textTemp.setText(String.valueOf(allCharacters.getMoney()));
                    else if (allCharacters.getMoney() < 1000000)
                        textTemp.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney() / 1000));
                    else if (allCharacters.getMoney() < 1000000000)
                        textTemp.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney() / 1000000));
                    viewFlipper.setDisplayedChild(3);
                    return true;
                case R.id.navigation_settings:
                    viewFlipper.setDisplayedChild(4);
                    return true;
            }
            return false;
        }
    };

    private View.OnClickListener infoBoxListener = new View.OnClickListener() {
        // One handler serves all ten info icons; the view id picks the help text shown in a new
        // AlertDialogInfo. Resource ids are used as case labels, which requires them to be
        // compile-time constants.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buildingsInfo:
                    AlertDialogInfo alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.buildDesc));
                    break;
                case R.id.businessInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.businessDecs));
                    break;
                case R.id.trasnportInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.transportDesc));
                    break;
                case R.id.boxesInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.boxesDesc));
                    break;
                case R.id.studyInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.studyDesc));
                    break;
                case R.id.coursesInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.coursesDesc));
                    break;
                case R.id.archiveInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.archiveDesc));
                    break;
                case R.id.casinoInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.casinoDesc));
                    break;
                case R.id.rouletteInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.rouletteDesc));
                    break;
                case R.id.energyInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.energyDesc));
                    break;
            }
        }
    };

    private View.OnClickListener buttonInputCodeListener = new View.OnClickListener() {
        // Redeems the code held in allCharacters once. A match while getCodeIsEnable is true
        // disables the code, shows successful and adds 1500 money. A wrong entry shows wronCode,
        // and the right entry after use shows alreadyCode. The comparison is exact, so case and
        // spaces count.
        @Override
        public void onClick(View v) {
            if (editText.getText().toString().equals(allCharacters.getCode()) && allCharacters.getCodeIsEnable()) {
                allCharacters.setCodeIsEnable(false);
                notification.toastNotification(activity.getString(R.string.successful), 0, activity);
                allCharacters.addMoney(1500);
            } else if (!editText.getText().toString().equals(allCharacters.getCode()))
                notification.toastNotification(activity.getString(R.string.wronCode), 1, activity);
            else if (!allCharacters.getCodeIsEnable())
                notification.toastNotification(activity.getString(R.string.alreadyCode), 1, activity);
        }
    };

    private View.OnClickListener supportListener = new View.OnClickListener() {
        // Opens a mail app for the support address through ACTION_VIEW with a mailto Uri.
        // startActivity throws ActivityNotFoundException when no app handles mailto.
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse("mailto:support@mail.example");
            intent.setData(data);
            activity.startActivity(intent);
        }
    };
    /**
     * Close icon and buy button of the transport popup.
     */
    private ImageView imageCloseTransportInfo;
    private Button transportBuy;
    /**
     * Close icon and buy button of the building popup.
     */
    private ImageView imageCloseBuildingsInfo;
    private Button buildingBuy;

    /**
     * Back buttons of the four entertainment panels.
     */
    private Button buttonBackToEntertainment;
    private Button buttonBackToEntertainment2;
    private Button buttonBackToEntertainment3;
    private Button buttonBackToEntertainment4;

    /**
     * Roulette colour choices and the spin button.
     */
    private CardView cardViewRedPoint;
    private CardView cardViewBlackPoint;
    private CardView cardViewGreenPoint;
    private Button btnStartRoulete;

    private Button buttonRunCasino;
    /**
     * Energy options: drink, sleep, TV, massage and rest.
     */
    private CardView cardViewEnergetic;
    private CardView cardViewSleep;
    private CardView cardViewTV;
    private CardView cardViewMassage;
    private CardView cardViewChill;
    /**
     * Reward amount of a box round.
     */
    private TextView textViewRewardBoxes;


    /**
     * Home transport tile.
     */
    private ImageView imageHomeTransport;
    private TextView textHomeTransport;
    private TextView textHomeTransportBonus;

    /**
     * Home building tile; its health and food texts show the building's bonuses.
     */
    private ImageView imageHomeBuild;
    private TextView textHomeBuild;
    private TextView textHomeBuildHealth;

    private ImageView imageHomeFood;
    private ImageView imageHomeHeal;
    private ImageView imageHomeTrans;

    private TextView textHomeBuildFood;

    /**
     * Settings links: support mail, and a return that finishes the activity.
     */
    private TextView txtSupport;
    private TextView txtToMainMenu;

    /**
     * Creates the controller for an activity whose layout is already set. Views are looked up
     * first, then loadSaves fills allCharacters, then the section initializers draw from the
     * loaded state. The order matters because each initializer reads both the views and the saved
     * values. Handlers are attached later by setListeners, except the bottom navigation handler,
     * which is attached here.
     */
    ButtonsListenerMain(MainProfile activity, AllEvents allEvents, AllCharacters allCharacters){

        this.activity = activity;
        this.allEvents = allEvents;
        this.allCharacters = allCharacters;
        // Ads and Notification are created here and kept for the gift and toast handlers.
        ads = new Ads(activity, allCharacters, allEvents);
        notification = new Notification();

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // The navigation handler is attached during construction, so tab taps work before
        // setListeners runs.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        containerCasinoPercent = activity.findViewById(R.id.containerCasinoPercent);
        containerCasinoPercent2 = activity.findViewById(R.id.containerCasinoPercent2);
        // Both containers get the same shape resource; the casino drawables are cast from these
        // backgrounds at the end of the constructor.
        containerCasinoPercent.setBackgroundResource(R.drawable.corner_radius_for_casino);
        containerCasinoPercent2.setBackgroundResource(R.drawable.corner_radius_for_casino);


        buttonTakeCommonReward = activity.findViewById(R.id.buttonTakeCommonReward);
        buttonTakeRareReward = activity.findViewById(R.id.buttonTakeRareReward);
        buttonTakeLegendaryReward = activity.findViewById(R.id.buttonTakeLegendaryReward);

        simpleAnim = AnimationUtils.loadAnimation(activity,  R.anim.geo_first_aniimation);
        rareAnim = AnimationUtils.loadAnimation(activity,  R.anim.geo_second_animation);
        legendaryAnim = AnimationUtils.loadAnimation(activity,  R.anim.geo_third_animation);

        imageScrollFirst = activity.findViewById(R.id.imageScrollFirst);
        imageScrollSecond = activity.findViewById(R.id.imageScrollSecond);
        imageScrollThird = activity.findViewById(R.id.imageScrollThird);

        simpleBonusButton = activity.findViewById(R.id.buttonSimpleBonusOpen);
        rareBonusButton = activity.findViewById(R.id.buttonRareBonusOpen);
        legendaryBonusButton = activity.findViewById(R.id.buttonLegendaryBonusOpen);
        
        firstCourseDescription = activity.findViewById(R.id.firstCourseDescription);
        secondCourseDescription = activity.findViewById(R.id.secondCourseDescription);
        thirdCourseDescription = activity.findViewById(R.id.thirdCourseDescription);

        firstCourseDone = activity.findViewById(R.id.firstCourseDone);
        secondCourseDone = activity.findViewById(R.id.secondCourseDone);
        thirdCourseDone = activity.findViewById(R.id.thirdCourseDone);

        coursesInfo = activity.findViewById(R.id.coursesInfo);
        studyInfo = activity.findViewById(R.id.studyInfo);
        businessInfo = activity.findViewById(R.id.businessInfo);
        casinoInfo = activity.findViewById(R.id.casinoInfo);
        rouletteInfo = activity.findViewById(R.id.rouletteInfo);
        boxesInfo = activity.findViewById(R.id.boxesInfo);
        energyInfo = activity.findViewById(R.id.energyInfo);
        archiveInfo = activity.findViewById(R.id.archiveInfo);
        transportInfo = activity.findViewById(R.id.trasnportInfo);
        buildingsInfo = activity.findViewById(R.id.buildingsInfo);

        // The gift buttons' animations start at once, before any tap.
        simpleBonusButton.startAnimation(simpleAnim);
        rareBonusButton.startAnimation(rareAnim);
        legendaryBonusButton.startAnimation(legendaryAnim);

        casinoPercent = activity.findViewById(R.id.casinoPercent);
        casinoPersentSecond = activity.findViewById(R.id.casinoPersentSecond);
        buttonEndGame = activity.findViewById(R.id.buttonEndGame);
        buttonStayAlive = activity.findViewById(R.id.buttonStayAlive);

        healthProgressBar = activity.findViewById(R.id.healBar);
        energyProgressBar = activity.findViewById(R.id.energyBar);
        foodProgressBar = activity.findViewById(R.id.foodBar);
        homeMoneyText = activity.findViewById(R.id.homeMoneyText);
        moneyText = activity.findViewById(R.id.moneyText);
        homeBusiness = activity.findViewById(R.id.homeBusiness);
        imageLanguageRU = activity.findViewById(R.id.imageLanguageRU);
        imageLanguageEN = activity.findViewById(R.id.imageLanguageEN);

        editText = activity.findViewById(R.id.editText2);

        shopButton = activity.findViewById(R.id.shopButton);
        buttonBackToMap = activity.findViewById(R.id.buttonBackToMap);
        buttonBackToMap2 = activity.findViewById(R.id.buttonBackToMap2);

        imageViewHomeGiftLittlePicture = activity.findViewById(R.id.imageViewHomeGiftLittlePicture);
        textViewHomeGiftCount = activity.findViewById(R.id.textViewHomeGiftCount);
        upperInfoLinerLayout = activity.findViewById(R.id.upperInfoLinerLayout);

        buttonCommonBonus = activity.findViewById(R.id.buttonCommonBonusStart);
        buttonRareBonus = activity.findViewById(R.id.buttonRareBonusStart);
        buttonLegendaryBonus = activity.findViewById(R.id.buttonLegendaryBonusStart);

        confetiCommon1 = activity.findViewById(R.id.confetiCommon1);
        confetiCommon2 = activity.findViewById(R.id.confetiCommon2);
        confetiRare1 = activity.findViewById(R.id.confetiRare1);
        confetiRare2 = activity.findViewById(R.id.confetiRare2);

        buttonBackToMapFromGift = activity.findViewById(R.id.buttonBackToMapFromGift);
        buttonBackToMapFromGift1 = activity.findViewById(R.id.buttonBackToMapFromGift1);
        buttonBackToMapFromGift2 = activity.findViewById(R.id.buttonBackToMapFromGift2);

        cardCommon = activity.findViewById(R.id.cardCommon);
        cardRare = activity.findViewById(R.id.cardRare);
        cardLegendary = activity.findViewById(R.id.cardLegendary);

        imageHomeBusiness = activity.findViewById(R.id.imageHomeBusiness);

        cardStudy = activity.findViewById(R.id.cardStudy);
        cardStudyOpen = activity.findViewById(R.id.cardStudyOpen);
        cardCourses = activity.findViewById(R.id.cardCourses);

        cardBusinessOpen = activity.findViewById(R.id.cardBusinessOpen);

        moneyDesc1 = activity.findViewById(R.id.moneyDesc1);
        moneyDesc2 = activity.findViewById(R.id.moneyDesc2);
        moneyDesc3 = activity.findViewById(R.id.moneyDesc3);
        moneyDesc4 = activity.findViewById(R.id.moneyDesc4);
        moneyDesc5 = activity.findViewById(R.id.moneyDesc5);
        moneyDesc6 = activity.findViewById(R.id.moneyDesc6);
        cardFoodTruck = activity.findViewById(R.id.cardFoodTruck);
        cardHair = activity.findViewById(R.id.cardHair);
        cardPizza = activity.findViewById(R.id.cardPizza);
        cardDarkWeb = activity.findViewById(R.id.cardDarkWeb);
        cardLaboratory = activity.findViewById(R.id.cardLaboratory);
        cardCasino = activity.findViewById(R.id.cardCasino);

        sellAgree = activity.findViewById(R.id.sellAgree);
        buttonSellAgree = activity.findViewById(R.id.buttonSellAgree);
        buttonDissagreeSell = activity.findViewById(R.id.buttonDissagreeSell);

        buttonSellBusiness = activity.findViewById(R.id.buttonSellBusiness);

        cardAboutBusiness = activity.findViewById(R.id.cardAboutBusiness);
        cardBusinessInfo = activity.findViewById(R.id.cardBusinessInfo);
        textAboutBusiness = activity.findViewById(R.id.textAboutBusiness);
        textBusinessDescription = activity.findViewById(R.id.textBusinessDescription);
        textBusinessIncome = activity.findViewById(R.id.textBusinessIncome);
        textTotalPriceBusiness = activity.findViewById(R.id.textTotalPriceBusiness);
        buttonBuyBusiness = activity.findViewById(R.id.buttonBuyBusiness);
        imageCloseBusiness = activity.findViewById(R.id.imageCloseBusiness);
        imageAboutBusiness = activity.findViewById(R.id.imageAboutBusiness);
        imageBusinessStar2 = activity.findViewById(R.id.imageBusinessStar2);
        imageBusinessStar3 = activity.findViewById(R.id.imageBusinessStar3);
        imageBusinessStar4 = activity.findViewById(R.id.imageBusinessStar4);
        imageBusinessStar5 = activity.findViewById(R.id.imageBusinessStar5);

        cardBoxLevel1 = activity.findViewById(R.id.cardBoxLevel1);
        cardBoxLevel2 = activity.findViewById(R.id.cardBoxLevel2);
        cardBoxLevel3 = activity.findViewById(R.id.cardBoxLevel3);
        cardBoxLevel4 = activity.findViewById(R.id.cardBoxLevel4);
        cardBoxLevel5 = activity.findViewById(R.id.cardBoxLevel5);

        textDescription1 = activity.findViewById(R.id.textDescription1);
        textDescription2 = activity.findViewById(R.id.textDescription2);
        textDescription3 = activity.findViewById(R.id.textDescription3);
        textDescription4 = activity.findViewById(R.id.textDescription4);
        textDescription5 = activity.findViewById(R.id.textDescription5);

        textBusinessProgress = activity.findViewById(R.id.textBusinessProgress);
        textIncome = activity.findViewById(R.id.textIncome);

        imageBusiness = activity.findViewById(R.id.imageBusiness);
        cardUpgradeBusiness = activity.findViewById(R.id.cardUpgradeBusiness);
        buttonBackToBusinessOpen = activity.findViewById(R.id.buttonBackToBusinessOpen);
        buttonBackToBusinessOpen = activity.findViewById(R.id.buttonBackToBusinessOpen);

        cardNotLegalBusiness = activity.findViewById(R.id.cardNotLegalBusiness);
        cardLegalBusiness = activity.findViewById(R.id.cardLegalBusiness);
        cardLegalOpen = activity.findViewById(R.id.cardLegalOpen);
        cardNotLegalOpen = activity.findViewById(R.id.cardNotLegalOpen);


        cardAttention = activity.findViewById(R.id.cardAttention);
        cardCoursesOpen = activity.findViewById(R.id.cardCoursesOpen);
        textCourseBanking = activity.findViewById(R.id.textCourseBanking);
        textCourseManagement = activity.findViewById(R.id.textCourseManagement);
        textCourseEnglish = activity.findViewById(R.id.textCourseEnglish);

        textCoursePersonal = activity.findViewById(R.id.textCoursePersonal);

        scrollCourseCard1 = activity.findViewById(R.id.scrollCourseCard1);
        scrollCourseCard2 = activity.findViewById(R.id.scrollCourseCard2);
        scrollCourseCard3 = activity.findViewById(R.id.scrollCourseCard3);

        textCoursePrice1 = activity.findViewById(R.id.textCoursePrice1);
        textCoursePrice2 = activity.findViewById(R.id.textCoursePrice2);
        textCoursePrice3 = activity.findViewById(R.id.textCoursePrice3);

        buyCourseCard1 = activity.findViewById(R.id.buyCourseCard1);
        buyCourseCard2 = activity.findViewById(R.id.buyCourseCard2);
        buyCourseCard3 = activity.findViewById(R.id.buyCourseCard3);

        textLastCourse1 = activity.findViewById(R.id.textLastCourse1);
        textLastCourse2 = activity.findViewById(R.id.textLastCourse2);
        textLastCourse3 = activity.findViewById(R.id.textLastCourse3);

        linearCourseContainer1 = activity.findViewById(R.id.linearCourseContainer1);
        linearCourseContainer2 = activity.findViewById(R.id.linearCourseContainer2);
        linearCourseContainer3 = activity.findViewById(R.id.linearCourseContainer3);
        courseCategoryScrollView = activity.findViewById(R.id.courseCategoryScrollView);

        cardWork = activity.findViewById(R.id.cardWork);
        cardWorkOpen = activity.findViewById(R.id.cardWorkOpen);

        textViewCommonGift = activity.findViewById(R.id.textViewCommonGift);
        textViewRareGift = activity.findViewById(R.id.textViewRareGift);

        cardCommonBonusContainer = activity.findViewById(R.id.cardCommonBonusContainer);
        cardRareBonusContainer = activity.findViewById(R.id.cardRareBonusContainer);
        // The common bonus container starts hidden, so the common card opens on its potential
        // view.
        cardCommonBonusContainer.setVisibility(View.GONE);

        cardCommonPotentialContainer = activity.findViewById(R.id.cardCommonPotentialContainer);
        buttonbackToStore1 = activity.findViewById(R.id.buttonBackToStore1);
        buttonbackToStore2 = activity.findViewById(R.id.buttonBackToStore2);
        buttonbackToStore3 = activity.findViewById(R.id.buttonBackToStore3);
        cardViewStoreFood = activity.findViewById(R.id.cardViewStoreFood);
        cardViewStore = activity.findViewById(R.id.cardViewStore);


        cardRarePotentialContainer = activity.findViewById(R.id.cardRarePotentialContainer);
        textViewRewardName = activity.findViewById(R.id.textViewRewardName);
        imageBoxMoney = activity.findViewById(R.id.imageBoxMoney);

        confetiLegendary1 = activity.findViewById(R.id.confetiLegendary1);
        confetiLegendary2 = activity.findViewById(R.id.confetiLegendary2);

        textViewLegendaryGift = activity.findViewById(R.id.textViewLegendaryGift);
        cardLegendaryPotentialContainer = activity.findViewById(R.id.cardLegendaryPotentialContainer);
        cardLegendaryBonusContainer = activity.findViewById(R.id.cardLegendaryBonusContainer);

        flayerBtn = activity.findViewById(R.id.cardViewFlayers);
        washCarBtn = activity.findViewById(R.id.cardViewWashCars);
        cleanStreetBtn = activity.findViewById(R.id.cardViewCleanStreet);
        cashierBtn = activity.findViewById(R.id.cardViewCashier);
        taxBtn = activity.findViewById(R.id.cardViewTax);
        factoryBtn = activity.findViewById(R.id.cardViewFactory);
        managerBtn = activity.findViewById(R.id.cardViewOffice);
        agentBtn = activity.findViewById(R.id.cardViewAgentBank);
        programmerBtn = activity.findViewById(R.id.cardViewProgrammer);

        textViewCashier = activity.findViewById(R.id.textViewCashier);
        textViewTax = activity.findViewById(R.id.textViewTax);
        textViewFactory = activity.findViewById(R.id.textViewFactory);
        textViewManager = activity.findViewById(R.id.textViewManager);
        textViewAgent = activity.findViewById(R.id.textViewAgent);
        textViewProgrammer = activity.findViewById(R.id.textViewProgrammer);

        cardBusiness = activity.findViewById(R.id.cardBusiness);
        buttonBackToWork = activity.findViewById(R.id.buttonBackToWork);
        buttonBackToWork2 = activity.findViewById(R.id.buttonBackToWork2);
        buttonBackToWork3 = activity.findViewById(R.id.buttonBackToWork3);
        buttonTest = activity.findViewById(R.id.buttonTest);
        buttonBackToWork4 = activity.findViewById(R.id.buttonBackToWork4);

        buttonBackToStudyMenu = activity.findViewById(R.id.buttonBackToStudyMenu);
        closeAttention = activity.findViewById(R.id.buttonCloseAttention);
        cardStudyMenu = activity.findViewById(R.id.cardStudyMenu);
        studyBar = activity.findViewById(R.id.studyBar);

        cardViewStudyBox = activity.findViewById(R.id.cardViewStudyBox);
        cardStudyFirst = activity.findViewById(R.id.cardStudyFirst);
        cardStudySecond = activity.findViewById(R.id.cardStudySecond);
        cardStudyThird = activity.findViewById(R.id.cardStudyThird);
        cardViewSchool = activity.findViewById(R.id.cardViewSchool);
        cardViewCollege = activity.findViewById(R.id.cardViewCollege);
        cardViewUniversity = activity.findViewById(R.id.cardViewUniversity);

        textStudyName = activity.findViewById(R.id.textStudyName);
        textStudyLevel = activity.findViewById(R.id.textStudyLevel);
        textStudyDescription = activity.findViewById(R.id.textStudyDescription);
        textStudyTimer = activity.findViewById(R.id.textStudyTimer);

        imageStudyFirst = activity.findViewById(R.id.imageStudyFirst);
        imageStudySecond = activity.findViewById(R.id.imageStudySecond);
        imageStudyThird = activity.findViewById(R.id.imageStudyThird);

        linearStudyFirst = activity.findViewById(R.id.linearStudyFirst);
        linearStudySecond = activity.findViewById(R.id.linearStudySecond);
        linearStudyThird = activity.findViewById(R.id.linearStudyThird);

        workTextMoney = activity.findViewById(R.id.workTextMoney);
        workTextEnergy = activity.findViewById(R.id.workTextEnergy);
        workTextFood = activity.findViewById(R.id.workTextFood);
        workTextHealth = activity.findViewById(R.id.workTextHealth);

        appleBtn = activity.findViewById(R.id.cardViewApple);
        iceCreamBtn = activity.findViewById(R.id.cardViewIceCream);
        steakBtn = activity.findViewById(R.id.cardViewSteak);
        fastFoodBtn = activity.findViewById(R.id.cardViewFastFood);
        pizzaBtn = activity.findViewById(R.id.cardViewPizza);
        sushiBtn = activity.findViewById(R.id.cardViewSushi);
        restaurantBtn = activity.findViewById(R.id.cardViewRestaurant);

        storeTextEnergy = activity.findViewById(R.id.storeEnergyText);
        storeTextFood = activity.findViewById(R.id.storeFoodText);
        storeTextHealth = activity.findViewById(R.id.storeHealthText);
        storeTextMoney = activity.findViewById(R.id.storeMoneyText);

        cardViewBuildings = activity.findViewById(R.id.cardViewBuildings);
        cardViewTransport = activity.findViewById(R.id.cardViewTransport);
        cardViewFood = activity.findViewById(R.id.cardViewFood);

        cardViewStoreTransport = activity.findViewById(R.id.cardViewStoreTransport);
        cardViewStoreBuildings = activity.findViewById(R.id.cardViewStoreBuildings);

        storeTextMoney = activity.findViewById(R.id.storeMoneyText);
        storeTextHealth = activity.findViewById(R.id.storeHealthText);
        storeTextFood = activity.findViewById(R.id.storeFoodText);
        storeTextEnergy = activity.findViewById(R.id.storeEnergyText);

        imageCloseTransportInfo = activity.findViewById(R.id.imageCloseTransportInfo);
        cardViewTransportInfo = activity.findViewById(R.id.cardViewTransportInfo);
        cardViewSkateboard = activity.findViewById(R.id.cardViewSkateboard);
        cardViewBicycle = activity.findViewById(R.id.cardViewBicycle);
        cardViewScooter = activity.findViewById(R.id.cardViewScooter);
        cardViewCar = activity.findViewById(R.id.cardViewCar);
        cardViewSportCar = activity.findViewById(R.id.cardViewSportCar);

        imageViewTransport = activity.findViewById(R.id.imageViewTransport);
        textViewTransportName = activity.findViewById(R.id.textViewTransportName);
        textViewTransportPrice = activity.findViewById(R.id.textViewTransportPrice);
        textViewTransportBonus = activity.findViewById(R.id.textViewTransportBonus);
        transportBuy = activity.findViewById(R.id.transportBuy);

        imageTransportStar2 = activity.findViewById(R.id.imageTransportStar2);
        imageTransportStar3 = activity.findViewById(R.id.imageTransportStar3);
        imageTransportStar4 = activity.findViewById(R.id.imageTransportStar4);
        imageTransportStar5 = activity.findViewById(R.id.imageTransportStar5);

        cardViewBuildingsInfo = activity.findViewById(R.id.cardViewBuildingsInfo);
        cardViewTent = activity.findViewById(R.id.cardViewTent);
        cardViewBursa = activity.findViewById(R.id.cardViewBursa);
        cardViewHostel = activity.findViewById(R.id.cardViewHostel);
        cardViewApartment = activity.findViewById(R.id.cardViewApartment);
        cardViewCottage = activity.findViewById(R.id.cardViewCottage);

        textViewBuildPrice = activity.findViewById(R.id.textViewBuildPrice);
        textViewBuildName = activity.findViewById(R.id.textViewBuildName);
        textViewBuildBonus = activity.findViewById(R.id.textViewBuildBonus);
        textViewBuildBonus2 = activity.findViewById(R.id.textViewBuildBonus2);

        imageViewBuildings = activity.findViewById(R.id.imageViewBuildings);
        imageCloseBuildingsInfo = activity.findViewById(R.id.imageCloseBuildingsInfo);

        imageBuildStar2 = activity.findViewById(R.id.imageBuildStar2);
        imageBuildStar3 = activity.findViewById(R.id.imageBuildStar3);
        imageBuildStar4 = activity.findViewById(R.id.imageBuildStar4);
        imageBuildStar5 = activity.findViewById(R.id.imageBuildStar5);

        imageBuildFood = activity.findViewById(R.id.imageBuildFood);
        buildingBuy = activity.findViewById(R.id.buildingBuy);

        casinoBar = activity.findViewById(R.id.casinoBar);
        textViewCasinoMoney = activity.findViewById(R.id.textViewCasinoMoney);

        cardViewEntertainmentEnergy = activity.findViewById(R.id.cardViewEntertainmentEnergy);
        cardViewEntertainmentCasino = activity.findViewById(R.id.cardViewEntertainmentCasino);
        cardViewEntertainmentRoulete = activity.findViewById(R.id.cardViewEntertainmentRoulete);

        cardViewRoulete = activity.findViewById(R.id.cardViewRoulete);
        cardViewCasino = activity.findViewById(R.id.cardViewCasino);

        buttonBackToEntertainment = activity.findViewById(R.id.buttonBackToEntertainment);
        buttonBackToEntertainment2 = activity.findViewById(R.id.buttonBackToEntertainment2);
        buttonBackToEntertainment3 = activity.findViewById(R.id.buttonBackToEntertainment3);
        buttonBackToEntertainment4 = activity.findViewById(R.id.buttonBackToEntertainment4);

        cardViewRedPoint = activity.findViewById(R.id.cardViewRedPoint);
        cardViewBlackPoint = activity.findViewById(R.id.cardViewBlackPoint);
        cardViewGreenPoint = activity.findViewById(R.id.cardViewGreenPoint);

        cardViewRedMark = activity.findViewById(R.id.cardViewRedMark);
        cardViewBlackMark = activity.findViewById(R.id.cardViewBlackMark);
        cardViewGreenMark = activity.findViewById(R.id.cardViewGreenMark);
        btnStartRoulete = activity.findViewById(R.id.buttonStartRoulete);

        cardViewBet10 = activity.findViewById(R.id.cardViewBet10);
        cardViewBet100 = activity.findViewById(R.id.cardViewBet100);
        cardViewBet1000 = activity.findViewById(R.id.cardViewBet1000);
        cardViewBet2000 = activity.findViewById(R.id.cardViewBet2000);

        buttonRunCasino = activity.findViewById(R.id.buttonRunCasino);

        cardViewCasinoBet10 = activity.findViewById(R.id.cardViewCasinoBet10);
        cardViewCasinoBet100 = activity.findViewById(R.id.cardViewCasinoBet100);
        cardViewCasinoBet1000 = activity.findViewById(R.id.cardViewCasinoBet1000);
        cardViewCasinoBet2000 = activity.findViewById(R.id.cardViewCasinoBet2000);

        possibleRoulete = activity.findViewById(R.id.possibleRoulete);

        entertainmentTextEnergy = activity.findViewById(R.id.entertainmentTextEnergy);
        entertainmentTextFood = activity.findViewById(R.id.entertainmentTextFood);
        entertainmentTextHealth = activity.findViewById(R.id.entertainmentTextHealth);
        entertainmentTextMoney = activity.findViewById(R.id.entertainmentTextMoney);

        cardViewEnergy = activity.findViewById(R.id.cardViewEnergy);
        cardViewEnergetic = activity.findViewById(R.id.cardViewEnergetic);
        cardViewSleep = activity.findViewById(R.id.cardViewSleep);

        cardViewTV = activity.findViewById(R.id.cardViewTV);
        cardViewMassage = activity.findViewById(R.id.cardViewMassage);
        cardViewChill = activity.findViewById(R.id.cardViewChill);


        cardViewEntertainmentBoxes = activity.findViewById(R.id.cardViewEntertainmentBoxes);

        cardViewBoxes = activity.findViewById(R.id.cardViewBoxes);
        cardViewStartBoxes = activity.findViewById(R.id.cardViewStartBoxes);
        textViewRewardBoxes = activity.findViewById(R.id.textViewRewardBoxes);

        moneyBox1 = activity.findViewById(R.id.moneyBox1);
        moneyBox2 = activity.findViewById(R.id.moneyBox2);
        moneyBox3 = activity.findViewById(R.id.moneyBox3);
        moneyBox4 = activity.findViewById(R.id.moneyBox4);
        moneyBox5 = activity.findViewById(R.id.moneyBox5);
        moneyBox6 = activity.findViewById(R.id.moneyBox6);
        moneyBox7 = activity.findViewById(R.id.moneyBox7);
        moneyBox8 = activity.findViewById(R.id.moneyBox8);

        // The fields are LinearLayouts, so the layout must declare these ids as LinearLayout or a
        // ClassCastException is thrown at construction.
        layoutBox1 = activity.findViewById(R.id.layoutBox1);
        layoutBox2 = activity.findViewById(R.id.layoutBox2);
        layoutBox3 = activity.findViewById(R.id.layoutBox3);
        layoutBox4 = activity.findViewById(R.id.layoutBox4);
        layoutBox5 = activity.findViewById(R.id.layoutBox5);
        layoutBox6 = activity.findViewById(R.id.layoutBox6);
        layoutBox7 = activity.findViewById(R.id.layoutBox7);
        layoutBox8 = activity.findViewById(R.id.layoutBox8);

        imageHomeTransport = activity.findViewById(R.id.imageHomeTransport);
        textHomeTransport = activity.findViewById(R.id.textHomeTransport);
        textHomeTransportBonus = activity.findViewById(R.id.textHomeTransportBonus);

        imageHomeBuild = activity.findViewById(R.id.imageHomeBuild);
        textHomeBuild = activity.findViewById(R.id.textHomeBuild);
        textHomeBuildHealth = activity.findViewById(R.id.textHomeBuildHealth);

        imageHomeFood = activity.findViewById(R.id.imageHomeFood);
        imageHomeHeal = activity.findViewById(R.id.imageHomeHeal);
        imageHomeTrans = activity.findViewById(R.id.imageHomeTrans);
        textHomeBuildFood = activity.findViewById(R.id.textHomeBuildFood);
        textHomeStudy = activity.findViewById(R.id.textHomeStudy);

        cardArchive = activity.findViewById(R.id.cardArchive);
        cardArchiveOpen = activity.findViewById(R.id.cardViewArchiveOpen);
        cardArchiveCommon = activity.findViewById(R.id.cardArchiveCommon);
        cardArchiveRare = activity.findViewById(R.id.cardArchiveRare);
        cardArchiveLegendary = activity.findViewById(R.id.cardArchiveLegendary);
        imageArchiveCommon1 = activity.findViewById(R.id.imageArchiveCommon1);
        imageArchiveCommon2 = activity.findViewById(R.id.imageArchiveCommon2);
        imageArchiveRare1 = activity.findViewById(R.id.imageArchiveRare1);
        imageArchiveRare2 = activity.findViewById(R.id.imageArchiveRare2);
        imageArchiveLegendary1 = activity.findViewById(R.id.imageArchiveLegendary1);
        imageArchiveLegendary2 = activity.findViewById(R.id.imageArchiveLegendary2);
        imageArchive = activity.findViewById(R.id.imageArchive);
        textArchiveCommon = activity.findViewById(R.id.textArchiveCommon);
        textArchiveRare = activity.findViewById(R.id.textArchiveRare);
        textArchiveLegendary = activity.findViewById(R.id.textArchiveLegendary);

        txtSupport = activity.findViewById(R.id.txtSupport);
        txtToMainMenu = activity.findViewById(R.id.txtToMainMenu);
        constraintArchiveRare = activity.findViewById(R.id.constraintArchiveRare);
        constraintArchiveLegendary = activity.findViewById(R.id.constraintArchiveLegendary);

        cardViewRare2 = activity.findViewById(R.id.cardViewRare2);
        cardViewLegendary2 = activity.findViewById(R.id.cardViewLegendary2);

        textViewLegendaryTimer = activity.findViewById(R.id.textViewLegendaryTimer);
        textViewRareTimer = activity.findViewById(R.id.textViewRareTimer);

        // The common and rare gift cards and the black and green roulette marks start hidden.
        cardCommon.setVisibility(View.GONE);
        cardRare.setVisibility(View.GONE);
        cardViewBlackMark.setVisibility(View.GONE);
        cardViewGreenMark.setVisibility(View.GONE);

        // Saved state must be loaded before the initializers below read allCharacters.
        loadSaves();

        homeInitialization();
        workInitialization();
        studyInitialization();
        bonusInitialization();
        archiveInitialization();
        coursesInitialization();
        // Shows the course history loaded by loadSaves.
        lastThreeCourses();

        // Both percent containers start at #C61D45, the colour testList uses below 25.
        drawable = (GradientDrawable) containerCasinoPercent.getBackground();
        drawable.setColor(Color.parseColor("#C61D45"));

        drawable2 = (GradientDrawable) containerCasinoPercent2.getBackground();
        drawable2.setColor(Color.parseColor("#C61D45"));

    }

    /**
     * Fills the six income labels of the business lists. In each branch the owned level picks
     * which label shows the real salary. The rest show the base income of their business: legal
     * 50, 100 and 350; not legal 100, 200 and 700. Level 0 shows only base values, and a level of
     * 4 or 5 matches no case and leaves the labels as they were. Example: legal level 2 at salary
     * 350 shows 50, 350 and 350.
     */
    private void checkDesc() {
        // Текущий уровень бизнеса показывает реальную зарплату, остальные позиции - базовые суммы.

        switch (allCharacters.getLegalLevel()) {
            case 0:
                {
                    moneyDesc1.setText(String.format(activity.getString(R.string.format_money), 50, activity.getString(R.string.min)));
                    moneyDesc2.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
                    moneyDesc3.setText(String.format(activity.getString(R.string.format_money), 350, activity.getString(R.string.min)));
                    break;
                }
            case 1:
                {
                    moneyDesc1.setText(String.format(activity.getString(R.string.format_money), allCharacters.getLegalSalary(), activity.getString(R.string.min)));
                    moneyDesc2.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
                    moneyDesc3.setText(String.format(activity.getString(R.string.format_money), 350, activity.getString(R.string.min)));
                    break;
                }
            case 2:
                {
                    moneyDesc1.setText(String.format(activity.getString(R.string.format_money), 50, activity.getString(R.string.min)));
                    moneyDesc2.setText(String.format(activity.getString(R.string.format_money), allCharacters.getLegalSalary(), activity.getString(R.string.min)));
                    moneyDesc3.setText(String.format(activity.getString(R.string.format_money), 350, activity.getString(R.string.min)));
                    break;
                }
            case 3:
                {
                    moneyDesc1.setText(String.format(activity.getString(R.string.format_money), 50, activity.getString(R.string.min)));
                    moneyDesc2.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
                    moneyDesc3.setText(String.format(activity.getString(R.string.format_money), allCharacters.getLegalSalary(), activity.getString(R.string.min)));
                    break;
                }
        }

        switch (allCharacters.getNotLegalLevel()) {
            case 0:
                {
                    moneyDesc4.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
                    moneyDesc5.setText(String.format(activity.getString(R.string.format_money), 200, activity.getString(R.string.min)));
                    moneyDesc6.setText(String.format(activity.getString(R.string.format_money), 700, activity.getString(R.string.min)));
                    break;
                }
            case 1:
                {
                    moneyDesc4.setText(String.format(activity.getString(R.string.format_money), allCharacters.getNotLegalSalary(), activity.getString(R.string.min)));
                    moneyDesc5.setText(String.format(activity.getString(R.string.format_money), 200, activity.getString(R.string.min)));
                    moneyDesc6.setText(String.format(activity.getString(R.string.format_money), 700, activity.getString(R.string.min)));
                    break;
                }
            case 2:
                {
                    moneyDesc4.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
                    moneyDesc5.setText(String.format(activity.getString(R.string.format_money), allCharacters.getNotLegalSalary(), activity.getString(R.string.min)));
                    moneyDesc6.setText(String.format(activity.getString(R.string.format_money), 700, activity.getString(R.string.min)));
                    break;
                }
            case 3:
                {
                    moneyDesc4.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
                    moneyDesc5.setText(String.format(activity.getString(R.string.format_money), 200, activity.getString(R.string.min)));
                    moneyDesc6.setText(String.format(activity.getString(R.string.format_money), allCharacters.getNotLegalSalary(), activity.getString(R.string.min)));
                    break;
                }
        }
    }

    /**
     * Attaches the click and seek-bar handlers; call it once after construction. Each
     * setOnClickListener replaces any handler set before, so calling this again only reattaches
     * the same handlers.
     */
    void setListeners() {
        buttonTakeCommonReward.setOnClickListener(takeRewardListener);
        buttonTakeRareReward.setOnClickListener(takeRewardListener);
        buttonTakeLegendaryReward.setOnClickListener(takeRewardListener);

        txtSupport.setOnClickListener(supportListener);
        // Returning to the main menu finishes this activity.
        txtToMainMenu.setOnClickListener(view -> activity.finish());
        casinoBar.setOnSeekBarChangeListener(testList);

        //Информационные окна

        coursesInfo.setOnClickListener(infoBoxListener);
        studyInfo.setOnClickListener(infoBoxListener);
        businessInfo.setOnClickListener(infoBoxListener);
        casinoInfo.setOnClickListener(infoBoxListener);
        rouletteInfo.setOnClickListener(infoBoxListener);
        boxesInfo.setOnClickListener(infoBoxListener);
        energyInfo.setOnClickListener(infoBoxListener);
        archiveInfo.setOnClickListener(infoBoxListener);
        transportInfo.setOnClickListener(infoBoxListener);
        buildingsInfo.setOnClickListener(infoBoxListener);

        //ScrollView курсов с категориями
        textCoursePersonal.setOnClickListener(courseCategoryScrollViewListener);
        textCourseBanking.setOnClickListener(courseCategoryScrollViewListener);
        textCourseManagement.setOnClickListener(courseCategoryScrollViewListener);
        textCourseEnglish.setOnClickListener(courseCategoryScrollViewListener);

        buyCourseCard1.setOnClickListener(buyCoursesCardListener);
        buyCourseCard2.setOnClickListener(buyCoursesCardListener);
        buyCourseCard3.setOnClickListener(buyCoursesCardListener);

        //Смена языков

        imageLanguageRU.setOnClickListener(languageListener);
        imageLanguageEN.setOnClickListener(languageListener);

        //Магазин

        shopButton.setOnClickListener(shopButtonListener);

        //Бонусы

        buttonBackToMap.setOnClickListener(backToMapListener);
        buttonBackToMap2.setOnClickListener(backToMapListener);
        buttonCommonBonus.setOnClickListener(btnStartGiftListener);
        buttonRareBonus.setOnClickListener(btnStartGiftListener);
        buttonLegendaryBonus.setOnClickListener(btnStartGiftListener);
        simpleBonusButton.setOnClickListener(simpleBonusListener);
        rareBonusButton.setOnClickListener(rareBonusListener);
        legendaryBonusButton.setOnClickListener(legendaryBonusListener);

        //Кнопки Движения по Меню
        //-----------------------------------------

        cardStudy.setOnClickListener(cardStudyListener);
        cardCourses.setOnClickListener(cardCoursesListener);

        cardWork.setOnClickListener(cardWorkListener);
        cardBusiness.setOnClickListener(cardBusinessListener);

        cardArchive.setOnClickListener(openArchive);
        cardArchiveCommon.setOnClickListener(cardArchiveCommonListener);
        cardArchiveRare.setOnClickListener(cardArchiveRareListener);
        cardArchiveLegendary.setOnClickListener(cardArchiveLegendaryListener);

        buttonBackToMapFromGift.setOnClickListener(backToMapListener);
        buttonBackToMapFromGift1.setOnClickListener(backToMapListener);
        buttonBackToMapFromGift2.setOnClickListener(backToMapListener);

        //-----------------------------------------

        cardViewStudyBox.setOnClickListener(buttonStartStudyListener);
        cardStudyFirst.setOnClickListener(studyLevelsListener);
        cardStudySecond.setOnClickListener(studyLevelsListener);
        cardStudyThird.setOnClickListener(studyLevelsListener);

        cardViewSchool.setOnClickListener(cardStudyOpenListener);
        cardViewCollege.setOnClickListener(cardStudyOpenListener);
        cardViewUniversity.setOnClickListener(cardStudyOpenListener);

        buttonBackToStudyMenu.setOnClickListener(buttonGoToStudyMenuListener);

        // Store

        buttonbackToStore1.setOnClickListener(buttonBackToStoreListener);
        buttonbackToStore2.setOnClickListener(buttonBackToStoreListener);
        buttonbackToStore3.setOnClickListener(buttonBackToStoreListener);

        // Job Work

        flayerBtn.setOnClickListener(flayerBtnListener);
        washCarBtn.setOnClickListener(washCarBtnListener);
        cleanStreetBtn.setOnClickListener(cleanStreetBtnListener);
        // The cashier card runs workShopBtnListener.
        cashierBtn.setOnClickListener(workShopBtnListener);
        taxBtn.setOnClickListener(taxBtnListener);
        factoryBtn.setOnClickListener(factoryBtnListener);
        managerBtn.setOnClickListener(managerBtnListener);
        agentBtn.setOnClickListener(agentBtnListener);
        programmerBtn.setOnClickListener(programmerBtnListener);

        buttonBackToWork.setOnClickListener(buttonBackToWorkListener);
        buttonBackToWork2.setOnClickListener(buttonBackToWorkListener);
        buttonBackToWork3.setOnClickListener(buttonBackToWorkListener);
        // buttonTest submits the code typed in editText.
        buttonTest.setOnClickListener(buttonInputCodeListener);
        buttonBackToWork4.setOnClickListener(buttonBackToWorkListener);

        // Предупреждение

        closeAttention.setOnClickListener(closeAttentionListener);

        //cardViewStore

        cardViewBuildings.setOnClickListener(cardViewBuildingsListener);
        cardViewFood.setOnClickListener(cardViewFoodListener);

        //cardViewStoreFood
        appleBtn.setOnClickListener(appleBtnListener);
        iceCreamBtn.setOnClickListener(iceCreamBtnListener);
        steakBtn.setOnClickListener(steakBtnListener);
        fastFoodBtn.setOnClickListener(fastFoodBtnListener);
        pizzaBtn.setOnClickListener(pizzaBtnListener);
        sushiBtn.setOnClickListener(sushiBtnListener);
        restaurantBtn.setOnClickListener(restaurantBtnListener);

        //cardViewEntertainment

        cardViewEntertainmentEnergy.setOnClickListener(cardViewEntertainmentEnergyListener);
        cardViewEntertainmentCasino.setOnClickListener(cardViewEntertainmentCasinoListener);
        cardViewEntertainmentRoulete.setOnClickListener(cardViewEntertainmentRouleteListener);
        cardViewEntertainmentBoxes.setOnClickListener(cardViewEntertainmentBoxesListener);

        buttonBackToEntertainment.setOnClickListener(buttonBackToEntertainmentListener);
        buttonBackToEntertainment2.setOnClickListener(buttonBackToEntertainmentListener);
        buttonBackToEntertainment3.setOnClickListener(buttonBackToEntertainmentListener);
        buttonBackToEntertainment4.setOnClickListener(buttonBackToEntertainmentListener);

        //Roulete

        cardViewRedPoint.setOnClickListener(cardViewRedPointListener);
        cardViewBlackPoint.setOnClickListener(cardViewBlackPointListener);
        cardViewGreenPoint.setOnClickListener(cardViewGreenPointListener);

        cardViewBet10.setOnClickListener(textBet10listener);
        cardViewBet100.setOnClickListener(textBet100listener);
        cardViewBet1000.setOnClickListener(textBet1000listener);
        cardViewBet2000.setOnClickListener(textBet2000listener);

        //Casino

        cardViewCasinoBet10.setOnClickListener(textBetCasino10listener);
        cardViewCasinoBet100.setOnClickListener(textBetCasino100listener);
        cardViewCasinoBet1000.setOnClickListener(textBetCasino1000listener);
        cardViewCasinoBet2000.setOnClickListener(textBetCasino2000listener);

        btnStartRoulete.setOnClickListener(btnStartRouleteListener);
        buttonRunCasino.setOnClickListener(buttonRunCasinoListener);
        cardViewEnergetic.setOnClickListener(cardViewEnergeticListener);
        cardViewSleep.setOnClickListener(cardViewSleepListener);
        cardViewTV.setOnClickListener(cardViewTVListener);
        cardViewMassage.setOnClickListener(cardViewMassageListener);
        cardViewChill.setOnClickListener(cardViewChillListener);

        //Archive, Open Boxs
        cardViewStartBoxes.setOnClickListener(cardViewStartBoxesListener);
        layoutBox1.setOnClickListener(cardViewBox1Listener);
        layoutBox2.setOnClickListener(cardViewBox1Listener);
        layoutBox3.setOnClickListener(cardViewBox1Listener);
        layoutBox4.setOnClickListener(cardViewBox1Listener);
        layoutBox5.setOnClickListener(cardViewBox1Listener);
        layoutBox6.setOnClickListener(cardViewBox1Listener);
        layoutBox7.setOnClickListener(cardViewBox1Listener);
        layoutBox8.setOnClickListener(cardViewBox1Listener);

        // cardViewTransport

        imageCloseTransportInfo.setOnClickListener(closeTransportInfolistener);
        cardViewTransport.setOnClickListener(cardViewTransportListener);
        cardViewSkateboard.setOnClickListener(cardViewTransportInfoListener);
        cardViewBicycle.setOnClickListener(cardViewTransportInfoListener);
        cardViewScooter.setOnClickListener(cardViewTransportInfoListener);
        cardViewCar.setOnClickListener(cardViewTransportInfoListener);
        cardViewSportCar.setOnClickListener(cardViewTransportInfoListener);
        transportBuy.setOnClickListener(transportBuyListener);

        // cardViewBuildings

        imageCloseBuildingsInfo.setOnClickListener(closeBuildInfolistener);
        cardViewTent.setOnClickListener(cardViewBuildingsInfoListener);
        cardViewBursa.setOnClickListener(cardViewBuildingsInfoListener);
        cardViewHostel.setOnClickListener(cardViewBuildingsInfoListener);
        cardViewApartment.setOnClickListener(cardViewBuildingsInfoListener);
        cardViewCottage.setOnClickListener(cardViewBuildingsInfoListener);
        buildingBuy.setOnClickListener(buildBuyListener);

        //Business
        cardUpgradeBusiness.setOnClickListener(upgradeBusinessListener);
        buttonBuyBusiness.setOnClickListener(buyBusinessListener);
        buttonSellBusiness.setOnClickListener(sellBusinessListener);
        buttonSellAgree.setOnClickListener(sellAgreeBusinessListener);
        buttonDissagreeSell.setOnClickListener(buttonDissagreeListener);
        cardLegalOpen.setOnClickListener(businessAnimListener);
        cardNotLegalOpen.setOnClickListener(businessAnimListener);
        buttonBackToBusinessOpen.setOnClickListener(buttonBackToBusinessOpenListener);
        imageCloseBusiness.setOnClickListener(imageCloseBusinessListener);
        cardFoodTruck.setOnClickListener(businessLegalDetailsListener);
        cardHair.setOnClickListener(businessLegalDetailsListener);
        cardPizza.setOnClickListener(businessLegalDetailsListener);
        cardDarkWeb.setOnClickListener(businessNotLegalDetailsListener);
        cardLaboratory.setOnClickListener(businessNotLegalDetailsListener);
        cardCasino.setOnClickListener(businessNotLegalDetailsListener);
        buttonEndGame.setOnClickListener(buttonDeathListener);
        buttonStayAlive.setOnClickListener(buttonStayAliveListener);
    }

    /**
     * Shows the info card in place of both lists and the popup, and disables both lists and both
     * tabs so nothing else opens behind it. businessInitialization then fills the card for the
     * branch in the business index. buttonBackToBusinessOpenListener and the sale confirmation
     * undo this.
     */
    private void legalDetail() {
        cardAboutBusiness.setVisibility(View.GONE);
        cardBusinessInfo.setVisibility(View.VISIBLE);
        cardLegalBusiness.setVisibility(View.GONE);
        cardNotLegalBusiness.setVisibility(View.GONE);
        cardNotLegalBusiness.setEnabled(false);
        cardLegalBusiness.setEnabled(false);
        cardLegalOpen.setEnabled(false);
        cardNotLegalOpen.setEnabled(false);
        businessInitialization();
    }

    /**
     * Same steps as legalDetail; the branch shown is the one in the business index, which the
     * not-legal handlers set to 2.
     */
    private void notLegalDetail() {
        cardAboutBusiness.setVisibility(View.GONE);
        cardBusinessInfo.setVisibility(View.VISIBLE);
        cardLegalBusiness.setVisibility(View.GONE);
        cardNotLegalBusiness.setVisibility(View.GONE);
        cardNotLegalBusiness.setEnabled(false);
        cardLegalBusiness.setEnabled(false);
        cardLegalOpen.setEnabled(false);
        cardNotLegalOpen.setEnabled(false);
        businessInitialization();
    }

    /**
     * True when the balance covers the cost; an exact balance is enough.
     */
    private boolean enoughMoney(int cost) {
        return allCharacters.getMoney() >= cost;
    }

    /**
     * Writes the four work-page stats. Money uses the bands shared by every page: plain below
     * 100000, thousands below a million, millions below a billion.
     */
    private void listenersWorkSetText() {
        workTextHealth.setText(String.valueOf(allCharacters.getHealth()));
        workTextEnergy.setText(String.valueOf(allCharacters.getEnergy()));
        workTextFood.setText(String.valueOf(allCharacters.getFood()));

        if (allCharacters.getMoney() < 100000) {
            workTextMoney.setText(String.valueOf(allCharacters.getMoney()));
        } else if (allCharacters.getMoney() < 1000000) {
            workTextMoney.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney()/1000));
        } else if (allCharacters.getMoney() < 1000000000) {
            workTextMoney.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney()/1000000));
        }
    }

    /**
     * Writes the four store stats with the same money bands.
     */
    private void listenersStoreSetText() {

        storeTextHealth.setText(String.valueOf(allCharacters.getHealth()));
        storeTextFood.setText(String.valueOf(allCharacters.getFood()));
        storeTextEnergy.setText(String.valueOf(allCharacters.getEnergy()));

        if (allCharacters.getMoney() < 100000) {
            storeTextMoney.setText(String.valueOf(allCharacters.getMoney()));
        } else if (allCharacters.getMoney() < 1000000) {
            storeTextMoney.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney()/1000));
        } else if (allCharacters.getMoney() < 1000000000) {
            storeTextMoney.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney()/1000000));
        }
    }

    /**
     * Writes the four entertainment stats with the same money bands.
     */
    private void listenersEntertainmentSetText() {
        entertainmentTextEnergy.setText(String.valueOf(allCharacters.getEnergy()));
        entertainmentTextHealth.setText(String.valueOf(allCharacters.getHealth()));
        entertainmentTextFood.setText(String.valueOf(allCharacters.getFood()));
        if (allCharacters.getMoney() < 100000)
            entertainmentTextMoney.setText(String.valueOf(allCharacters.getMoney()));
        else if (allCharacters.getMoney() < 1000000)
            entertainmentTextMoney.setText(String.format(activity.getString(R.string.thousand_format),
                    allCharacters.getMoney() / 1000));
        else if (allCharacters.getMoney() < 1000000000)
            entertainmentTextMoney.setText(String.format(activity.getString(R.string.million_format),
                    allCharacters.getMoney() / 1000000));
    }

    /**
     * Ends a box round once its moves are spent. It shows the reward heading and total, adds the
     * total to money, stops the round so box taps do nothing, and refreshes the page. It is called
     * after every box tap and does nothing while moves are left.
     */
    private void boxesEnd() {
        if (allCharacters.getSumBoxesMove() == 0) {
            imageBoxMoney.setVisibility(View.VISIBLE);
            textViewRewardName.setText(activity.getString(R.string.lastReward));
            textViewRewardBoxes.setText(String.valueOf(allCharacters.getSumBoxesPresents()));
            textViewRewardBoxes.setTextColor(Color.parseColor("#3BB54A"));
            allCharacters.addMoney(allCharacters.getSumBoxesPresents());
            entertainmentTextMoney.setText(String.valueOf(allCharacters.getMoney()));
            allCharacters.setBoxesIsStart(false);
            listenersEntertainmentSetText();
        }
    }

    /**
     * True when money reaches 100 times the tier: 100 for tier 1 up to 500 for tier 5. Any other
     * tier returns false.
     */
    private boolean checkTransportBalance(int bool) {
        if (bool == 1 && allCharacters.getMoney() >= 100)
            return true;
        else if (bool == 2 && allCharacters.getMoney() >= 200)
            return true;
        else if (bool == 3 && allCharacters.getMoney() >= 300)
            return true;
        else if (bool == 4 && allCharacters.getMoney() >= 400)
            return true;
        else return bool == 5 && allCharacters.getMoney() >= 500;
    }

    /**
     * True when money reaches 100 times the tier plus 50: 150 for tier 1 up to 550 for tier 5. Any
     * other tier returns false.
     */
    private boolean checkBuildBalance(int bool) {
        if (bool == 1 && allCharacters.getMoney() >= 150)
            return true;
        else if (bool == 2 && allCharacters.getMoney() >= 250)
            return true;
        else if (bool == 3 && allCharacters.getMoney() >= 350)
            return true;
        else if (bool == 4 && allCharacters.getMoney() >= 450)
            return true;
        else return bool == 5 && allCharacters.getMoney() >= 550;
    }

    /**
     * Draws the home page from allCharacters: the owned transport and its bonus, the owned
     * building and its health and food bonuses, the finished study stage, the combined business
     * income, the stat bars and money. A tier of 0 shows the none texts. It runs at construction
     * and after each transport or building purchase.
     */
    private void homeInitialization() {
        if (allCharacters.getIsTransport() > 0) {
            textHomeTransportBonus.setTextColor(Color.parseColor("#ECBA16"));
            imageHomeTrans.setVisibility(View.VISIBLE);
            switch (allCharacters.getIsTransport()) {
                case 1:
                    textHomeTransport.setText(R.string.skateboard);
                    imageHomeTransport.setImageResource(R.drawable.ic_skateboard);
                    textHomeTransportBonus.setText("+5");
                    break;
                case 2:
                    textHomeTransport.setText(R.string.bicycle);
                    imageHomeTransport.setImageResource(R.drawable.ic_bike);
                    textHomeTransportBonus.setText("+10");
                    break;
                case 3:
                    textHomeTransport.setText(R.string.scooter);
                    imageHomeTransport.setImageResource(R.drawable.ic_vespa);
                    textHomeTransportBonus.setText("+25");
                    break;
                case 4:
                    textHomeTransport.setText(R.string.carSimple);
                    imageHomeTransport.setImageResource(R.drawable.ic_automobile);
                    textHomeTransportBonus.setText("+50");
                    break;
                case 5:
                    textHomeTransport.setText(R.string.sportCar);
                    imageHomeTransport.setImageResource(R.drawable.ic_car);
                    textHomeTransportBonus.setText("+75");
                    break;
            }
        } else {
            // Without transport, the bonus text becomes the noTransport message in #FFFFFF.
            imageHomeTrans.setVisibility(View.GONE);
            textHomeTransportBonus.setTextColor(Color.parseColor("#FFFFFF"));
            textHomeTransportBonus.setText(R.string.noTransport);
        }
        if (allCharacters.getIsBuild() > 0) {
            imageHomeHeal.setVisibility(View.VISIBLE);
            imageHomeFood.setVisibility(View.VISIBLE);
            textHomeBuildFood.setTextColor(Color.parseColor("#EB922A"));
            textHomeBuildHealth.setTextColor(Color.parseColor("#D75A4A"));
            switch (allCharacters.getIsBuild()) {
                case 1:
                    textHomeBuild.setText(R.string.tent);
                    imageHomeBuild.setImageResource(R.drawable.ic_camping_tent);
                    textHomeBuildHealth.setText("+5");
                    textHomeBuildFood.setText("");
                    // The tent gives no food bonus, so its food icon is hidden again.
                    imageHomeFood.setVisibility(View.GONE);
                    break;
                case 2:
                    // The food text is hidden when no building is owned; the bursa branch shows it
                    // again.
                    textHomeBuildFood.setVisibility(View.VISIBLE);
                    textHomeBuild.setText(R.string.bursa);
                    imageHomeBuild.setImageResource(R.drawable.ic_enterprise);
                    textHomeBuildFood.setText("+10");
                    textHomeBuildHealth.setText("+15");
                    imageHomeFood.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    textHomeBuild.setText(R.string.hostel);
                    imageHomeBuild.setImageResource(R.drawable.ic_hotel);
                    textHomeBuildFood.setText("+20");
                    textHomeBuildHealth.setText("+30");
                    imageHomeFood.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    textHomeBuild.setText(R.string.apartment);
                    imageHomeBuild.setImageResource(R.drawable.ic_apartments);
                    textHomeBuildFood.setText("+30");
                    textHomeBuildHealth.setText("+50");
                    imageHomeFood.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    textHomeBuild.setText(R.string.cottage);
                    imageHomeBuild.setImageResource(R.drawable.ic_mansion);
                    textHomeBuildFood.setText("+50");
                    textHomeBuildHealth.setText("+70");
                    imageHomeFood.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Without a building, the health text carries the noBuild message and the icons are
            // hidden.
            imageHomeHeal.setVisibility(View.GONE);
            imageHomeFood.setVisibility(View.GONE);
            textHomeBuildFood.setVisibility(View.GONE);
            textHomeBuildHealth.setTextColor(Color.parseColor("#FFFFFF"));
            textHomeBuildHealth.setText(R.string.noBuild);
        }
        // At study level 0 the study label keeps its current text.
        if (allCharacters.getStudyLevel() > 0) {
            switch (allCharacters.getStudyLevel()) {
                case 1:
                    textHomeStudy.setText(R.string.school);
                    break;
                case 2:
                    textHomeStudy.setText(R.string.Collage);
                    break;
                case 3:
                    textHomeStudy.setText(R.string.University);
                    break;
            }
        }
        if (allCharacters.getLegalBusiness() || allCharacters.getNotLegalBusiness()) {
            imageHomeBusiness.setVisibility(View.VISIBLE);
            homeMoneyText.setTextColor(Color.parseColor("#3BB54A"));
            // Example: a legal salary of 100 and a not-legal salary of 200 show 300 with
            // format_money.
            homeMoneyText.setText(String.format(activity.getString(R.string.format_money),
                    (allCharacters.getLegalSalary() + allCharacters.getNotLegalSalary()),
                    activity.getString(R.string.minutes)));
            homeBusiness.setVisibility(View.VISIBLE);
        } else {
            homeMoneyText.setTextColor(Color.parseColor("#FFFFFF"));
            homeMoneyText.setText(activity.getString(R.string.noBusiness));
            imageHomeBusiness.setVisibility(View.GONE);
        }
        // Maxima go first, because ProgressBar clips progress to the max it has at that moment.
        healthProgressBar.setMax(allCharacters.getMaxHealth());
        energyProgressBar.setMax(allCharacters.getMaxEnergy());
        foodProgressBar.setMax(allCharacters.getMaxFood());
        healthProgressBar.setProgress(allCharacters.getHealth());
        energyProgressBar.setProgress(allCharacters.getEnergy());
        foodProgressBar.setProgress(allCharacters.getFood());
        if (allCharacters.getMoney() < 100000)
            moneyText.setText(String.valueOf(allCharacters.getMoney()));
        else if (allCharacters.getMoney() < 1000000)
            moneyText.setText(String.format(activity.getString(R.string.thousand_format),
                    allCharacters.getMoney() / 1000));
        else if (allCharacters.getMoney() < 1000000000)
            moneyText.setText(String.format(activity.getString(R.string.million_format),
                    allCharacters.getMoney() / 1000000));
    }

    /**
     * Sets each gated job card's enabled state, label and background from the study level. Level 0
     * locks all six. Level 1 opens the cashier, and tax with a transport tier of 4 or more. Level
     * 2 opens cashier, tax and factory, and the manager with managerCourse 1 or more. Level 3
     * opens all of them, the agent only with bankCourse 1 or more. Finished stage cards of the
     * study menu are disabled as well.
     */
    private void workInitialization() {
        switch (allCharacters.getStudyLevel()) {
            case 0:
                cashierBtn.setEnabled(false);
                taxBtn.setEnabled(false);
                factoryBtn.setEnabled(false);
                managerBtn.setEnabled(false);
                agentBtn.setEnabled(false);
                programmerBtn.setEnabled(false);
                textViewCashier.setText(R.string.YouNeedSchool);
                textViewTax.setText(R.string.YouNeedSchool);
                textViewFactory.setText(R.string.YouNeedCollage);
                textViewManager.setText(R.string.YouNeedCollage);
                textViewAgent.setText(R.string.YouNeedUniversity);
                textViewProgrammer.setText(R.string.YouNeedUniversity);
                cashierBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                taxBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                factoryBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                managerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                agentBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                programmerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                break;
            case 1:
                cardViewSchool.setEnabled(false);
                cashierBtn.setEnabled(true);

                factoryBtn.setEnabled(false);
                managerBtn.setEnabled(false);
                agentBtn.setEnabled(false);
                programmerBtn.setEnabled(false);
                textViewCashier.setText(R.string.cashier);
                textViewFactory.setText(R.string.YouNeedCollage);
                textViewManager.setText(R.string.YouNeedCollage);
                textViewAgent.setText(R.string.YouNeedUniversity);
                textViewProgrammer.setText(R.string.YouNeedUniversity);
                cashierBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                factoryBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                managerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                agentBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                programmerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                if (allCharacters.getIsTransport() >= 4) {
                    taxBtn.setEnabled(true);
                    textViewTax.setText(R.string.tax);
                    taxBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                } else {
                    taxBtn.setEnabled(false);
                    textViewTax.setText(R.string.youNeedCar);
                    taxBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                }
                break;
            case 2:
                cardViewSchool.setEnabled(false);
                cardViewCollege.setEnabled(false);
                cashierBtn.setEnabled(true);
                taxBtn.setEnabled(true);
                factoryBtn.setEnabled(true);

                agentBtn.setEnabled(false);
                programmerBtn.setEnabled(false);
                textViewCashier.setText(R.string.cashier);
                textViewTax.setText(R.string.tax);
                textViewFactory.setText(R.string.factory);
                textViewAgent.setText(R.string.YouNeedUniversity);
                textViewProgrammer.setText(R.string.YouNeedUniversity);
                cashierBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                taxBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                factoryBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                agentBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                programmerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));

                if (allCharacters.getManagerCourse() >= 1) {
                    managerBtn.setEnabled(true);
                    textViewManager.setText(R.string.manager);
                    managerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                } else {
                    managerBtn.setEnabled(false);
                    textViewManager.setText(R.string.youNeedManager);
                    managerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                }

                break;
            case 3:
                cardViewSchool.setEnabled(false);
                cardViewCollege.setEnabled(false);
                cardViewUniversity.setEnabled(false);
                cashierBtn.setEnabled(true);
                taxBtn.setEnabled(true);
                factoryBtn.setEnabled(true);
                managerBtn.setEnabled(true);
                agentBtn.setEnabled(true);
                programmerBtn.setEnabled(true);
                textViewCashier.setText(R.string.cashier);
                textViewTax.setText(R.string.tax);
                textViewFactory.setText(R.string.factory);
                textViewManager.setText(R.string.manager);
                textViewProgrammer.setText(R.string.programmer);

                cashierBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                taxBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                factoryBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                managerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                programmerBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                if (allCharacters.getBankCourse() >= 1) {
                    agentBtn.setEnabled(true);
                    textViewAgent.setText(R.string.agent);
                    agentBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                } else {
                    agentBtn.setEnabled(false);
                    textViewAgent.setText(R.string.YouNeedCollageAndPersonalCourses);
                    agentBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workEnabledFalse));
                }
                break;
        }
    }

    /**
     * Draws the opened stage from study progress: above 66, two steps done; above 33, one;
     * otherwise none. The bar shows the progress, and the stage cards are then coloured by study
     * level. Example: progress 50 shows level2, step one green, steps two and three locked, and
     * the bar at 50.
     */
    private void studyInitialization() {
        if (allCharacters.getStudyProgress() > 66) {
            textStudyLevel.setText(R.string.level3);
            linearStudyFirst.setBackgroundResource(R.drawable.study_green_gradient);
            linearStudySecond.setBackgroundResource(R.drawable.study_green_gradient);
            linearStudyThird.setBackgroundResource(R.drawable.study_red_gradient);
            imageStudyFirst.setImageResource(R.drawable.ic_round_done_white);
            imageStudySecond.setImageResource(R.drawable.ic_round_done_white);
            imageStudyThird.setImageResource(R.drawable.ic_round_lock_24px);
            imageStudyThird.setColorFilter(Color.parseColor("#ffffff"));
            imageStudySecond.setColorFilter(Color.parseColor("#ffffff"));
            studyBar.setProgress(allCharacters.getStudyProgress());
        } else if (allCharacters.getStudyProgress() > 33) {
            textStudyLevel.setText(R.string.level2);
            linearStudyFirst.setBackgroundResource(R.drawable.study_green_gradient);
            linearStudySecond.setBackgroundResource(R.drawable.study_red_gradient);
            linearStudyThird.setBackgroundResource(R.drawable.study_red_gradient);
            imageStudyFirst.setImageResource(R.drawable.ic_round_done_white);
            imageStudySecond.setImageResource(R.drawable.ic_round_lock_24px);
            imageStudyThird.setImageResource(R.drawable.ic_round_lock_24px);
            imageStudyThird.setColorFilter(Color.parseColor("#ffffff"));
            studyBar.setProgress(allCharacters.getStudyProgress());
        } else {
            textStudyLevel.setText(R.string.level1);
            linearStudyFirst.setBackgroundResource(R.drawable.study_red_gradient);
            linearStudySecond.setBackgroundResource(R.drawable.study_red_gradient);
            linearStudyThird.setBackgroundResource(R.drawable.study_red_gradient);
            imageStudyFirst.setImageResource(R.drawable.ic_round_lock_24px);
            imageStudySecond.setImageResource(R.drawable.ic_round_lock_24px);
            imageStudyThird.setImageResource(R.drawable.ic_round_lock_24px);
            studyBar.setProgress(allCharacters.getStudyProgress());
        }
        switch (allCharacters.getStudyLevel()) {
            case 0:
                cardViewSchool.setCardBackgroundColor(Color.parseColor("#1B95E0"));
                cardViewCollege.setCardBackgroundColor(Color.parseColor("#E53935"));
                cardViewUniversity.setCardBackgroundColor(Color.parseColor("#E53935"));
                break;
            case 1:
                cardViewSchool.setCardBackgroundColor(Color.parseColor("#43A047"));
                cardViewCollege.setCardBackgroundColor(Color.parseColor("#1B95E0"));
                cardViewUniversity.setCardBackgroundColor(Color.parseColor("#E53935"));
                break;
            case 2:
                cardViewSchool.setCardBackgroundColor(Color.parseColor("#43A047"));
                cardViewCollege.setCardBackgroundColor(Color.parseColor("#43A047"));
                cardViewUniversity.setCardBackgroundColor(Color.parseColor("#1B95E0"));
                break;
            case 3:
                cardViewSchool.setCardBackgroundColor(Color.parseColor("#43A047"));
                cardViewCollege.setCardBackgroundColor(Color.parseColor("#43A047"));
                cardViewUniversity.setCardBackgroundColor(Color.parseColor("#43A047"));
                break;
        }
    }


    //метод, который подгружает все сохранения из настроек приложения
    private void loadSaves(){
        // Each key has a default for a new game: 100 money, 100 for each stat and each maximum,
        // and 0, false or null for progress, purchases, businesses and gifts.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // The language defaults to the device language.
        AllCharacters.language = preferences.getString("language", Locale.getDefault().getLanguage());

        // isAlive is kept in a static field of AllCharacters, like language.
        AllCharacters.isAlive = preferences.getBoolean("isAlive", true);

        allCharacters.setMoney(preferences.getInt("money", 100));

        allCharacters.setHealth(preferences.getInt("health", 100));
        allCharacters.setMaxHealth(preferences.getInt("maxHealth", 100));

        allCharacters.setEnergy(preferences.getInt("energy", 100));
        allCharacters.setMaxEnergy(preferences.getInt("maxEnergy", 100));

        // setFood clamps to the cap, so the saved cap goes in first.
        allCharacters.setMaxFood(preferences.getInt("maxFood", 100));
        allCharacters.setFood(preferences.getInt("food", 100));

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

        // The wage multiplier defaults to 1, so job pay is unscaled until a double-money bonus
        // changes it. The stored int is narrowed to short.
        allCharacters.setDoubleMoney((short)preferences.getInt("doubleMoney", 1));

        allCharacters.setTimeBonus(preferences.getInt("timerBonus", 0));
        allCharacters.setBonusStatus(preferences.getBoolean("bonusStatus", false));
        // whatStatus defaults to null and is read by bonusInitialization only when bonusStatus is
        // true.
        allCharacters.setWhatStatus(preferences.getString("whatStatus", null));

        // Gift flags, types and values per tier: isGift/strGift for common, isGift2/strGift2 for
        // rare, isGift3/strGift3 for legendary.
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

        // Three history slots, appended in order. A 0 marks an empty slot, which courseReturn
        // shows as empty.
        allCharacters.addToCourseArray(preferences.getInt("courseArray1", 0));
        allCharacters.addToCourseArray(preferences.getInt("courseArray2", 0));
        allCharacters.addToCourseArray(preferences.getInt("courseArray3", 0));

        allCharacters.setCountArchive(preferences.getInt("countArchive", 0));

        allCharacters.setRateUs((short) preferences.getInt("isRate", 0));
        allCharacters.setRate(preferences.getBoolean("RateUs", true));

        // The three stat pages are written once the values are loaded.
        listenersWorkSetText();
        listenersStoreSetText();
        listenersEntertainmentSetText();
    }

    //метод, который запускает таймер активного бонуса и выводит информацию о текущем бонусе
    private void bonusInitialization(){
        // Only an active bonus is restored. allEvents.timerForBonus receives the saved remaining
        // time and a 1000 ms step, and the home tile shows which bonus is running. whatStatus must
        // not be null here, since a switch on a null string throws NullPointerException. A status
        // that is not listed leaves the tile as it was.
        if (allCharacters.getBonusStatus()){
            allEvents.timerForBonus(allCharacters.getTimeBonus(),1000);
            switch (allCharacters.getWhatStatus()){
                case "doubleMoney":
                    imageViewHomeGiftLittlePicture.setImageResource(R.drawable.ic_economic_1);
                    textViewHomeGiftCount.setText(String.format(activity.getString(R.string.string_format), "x2",
                            activity.getString(R.string.littleMoney)));
                    textViewHomeGiftCount.setTextColor(Color.parseColor("#3BB54A"));
                    break;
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
                    textViewHomeGiftCount.setTextColor(Color.parseColor("#D75A4A"));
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
        // Fills the info card of the chosen business: icon, the five step incomes, progress and
        // income, then the step colours. The branch comes from the business index and the business
        // from the legal or not-legal index; the detail handlers open this card only when that
        // index equals the owned level. The five incomes are the starting salary from
        // buyBusinessListener followed by the four upgrade salaries from upgradeBusinessListener.
        int textFormatMoney = R.string.format_money;
        int textStringNumber = R.string.stringNumber;
        if (allCharacters.getBusinessIndex() == 1){
            switch (allCharacters.getLegalIndex()){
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
            // Progress is written again after the switch, so an index outside 1 to 3 still shows
            // it.
            textBusinessProgress.setText(String.valueOf(allCharacters.getLegalProgress()));
            legalLevelInit();
        }
        else if (allCharacters.getBusinessIndex() == 2){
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
            textBusinessProgress.setText(String.valueOf(allCharacters.getNotLegalProgress()));
            notLegalLevelInit();
        }
    }

    // раскрашивает карточки уровней по текущему прогрессу бизнеса и выводит прогресс и доход
    // Легальный бизнес тут перечислен
    private void legalLevelInit(){
        // Progress n colours the first n step cards #2d2d63 and the rest #FF396F; progress 0 or
        // above 5 leaves the colours as they were. Example: progress 3 marks cards 1 to 3.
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
                cardBoxLevel4.setCardBackgroundColor(Color.parseColor("#FF396F"));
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
        // The income line is joined from the income text, the salary, "$/" and the minute text,
        // and it replaces the line businessInitialization wrote.
        textIncome.setText(activity.getString(R.string.income) + allCharacters.getLegalSalary() + "$/"
                + activity.getString(R.string.min));
    }

    // раскрашивает карточки уровней по текущему прогрессу бизнеса и выводит прогресс и доход
    // Нелегальный бизнес тут перечислен
    private void notLegalLevelInit(){
        // The same colouring, by not-legal progress.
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
                cardBoxLevel4.setCardBackgroundColor(Color.parseColor("#FF396F"));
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
        textIncome.setText(activity.getString(R.string.income) + allCharacters.getNotLegalSalary() + "$/"
                + activity.getString(R.string.min));
    }

    /**
     * Rebuilds the archive entries at start-up from the saved gifts. Each waiting gift makes its
     * entry visible, and the entry is drawn from the gift's type and value in two switches, as
     * btnStartGiftListener does. Tiers without a waiting gift leave their entry as the layout has
     * it. The icon is tinted from countArchive at the end.
     */
    private void archiveInitialization() {
        if (allCharacters.getIsGift("common")) {
            cardArchiveCommon.setVisibility(View.VISIBLE);

            // A waiting common gift needs its type saved; a null type throws NullPointerException
            // in this switch.
            switch (allCharacters.getStrGift("common")) {
                case "money":
                    textArchiveCommon.setText(String.format(activity.getString(R.string.money_format),
                            allCharacters.getGiftValue("common")));
                    textArchiveCommon.setTextColor(Color.parseColor("#3BB54A"));
                    imageArchiveCommon1.setImageResource(R.drawable.ic_money);
                    imageArchiveCommon2.setImageResource(R.drawable.ic_money);
                    break;

                case "food":
                    textArchiveCommon.setText(String.valueOf(allCharacters.getGiftValue("common")));
                    textArchiveCommon.setTextColor(Color.parseColor("#EB922A"));
                    imageArchiveCommon1.setImageResource(R.drawable.ic_chicken_leg);
                    imageArchiveCommon2.setImageResource(R.drawable.ic_chicken_leg);
                    break;

                case "energy":
                    textArchiveCommon.setText(String.valueOf(allCharacters.getGiftValue("common")));
                    textArchiveCommon.setTextColor(Color.parseColor("#ECBA16"));
                    imageArchiveCommon1.setImageResource(R.drawable.ic_flash);
                    imageArchiveCommon2.setImageResource(R.drawable.ic_flash);
                    break;
            }
        }

        if (allCharacters.getIsGift("rare")) {
            long totalSeconds;
            long seconds, minutes;
            String timer;
            cardArchiveRare.setVisibility(View.VISIBLE);

            switch (allCharacters.getStrGift("rare")) {
                case "money":
                    constraintArchiveRare.setMinHeight(135);
                    cardViewRare2.setVisibility(View.GONE);
                    textArchiveRare.setText(String.format(activity.getString(R.string.money_format),
                            allCharacters.getGiftValue("rare")));
                    textArchiveRare.setTextColor(Color.parseColor("#3BB54A"));
                    imageArchiveRare1.setImageResource(R.drawable.ic_money);
                    imageArchiveRare2.setImageResource(R.drawable.ic_money);

                    imageArchiveRare1.setPadding(0, 0, 0, 0);
                    imageArchiveRare2.setPadding(0, 0, 0, 0);
                    break;

                case "doubleMoney":
                case "maxHealth":
                case "maxEnergy":
                    // значение подарка хранится в миллисекундах
                    totalSeconds = allCharacters.getGiftValue("rare") / 1000;

                    // Example: 300000 ms is 300 s, which gives 5 minutes and 0 seconds.
                    minutes = TimeUnit.SECONDS.toMinutes(totalSeconds);

                    seconds = totalSeconds - TimeUnit.MINUTES.toSeconds(minutes);

                    timer = String.format(activity.getString(R.string.format_time), minutes, seconds);
                    textViewRareTimer.setText(timer);
                    constraintArchiveRare.setMinHeight(250);
                    cardViewRare2.setVisibility(View.VISIBLE);
                    imageArchiveRare1.setPadding(0, 37, 0, 37);
                    imageArchiveRare2.setPadding(0, 25, 0, 25);

                    break;
                case "energy":
                    constraintArchiveRare.setMinHeight(135);
                    cardViewRare2.setVisibility(View.GONE);
                    textArchiveRare.setText(String.valueOf(allCharacters.getGiftValue("rare")));
                    textArchiveRare.setTextColor(Color.parseColor("#ECBA16"));
                    imageArchiveRare1.setImageResource(R.drawable.ic_flash);
                    imageArchiveRare2.setImageResource(R.drawable.ic_flash);

                    imageArchiveRare1.setPadding(0, 20, 0, 20);
                    imageArchiveRare2.setPadding(0, 0, 0, 0);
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

        if (allCharacters.getIsGift("legendary")) {
            long totalSeconds;
            long seconds, minutes;
            String timer;
            cardArchiveLegendary.setVisibility(View.VISIBLE);

            switch (allCharacters.getStrGift("legendary")) {
                case "money":
                    constraintArchiveLegendary.setMinHeight(50);
                    cardViewLegendary2.setVisibility(View.GONE);
                    textArchiveLegendary.setText(String.format(activity.getString(R.string.money_format),
                            allCharacters.getGiftValue("legendary")));
                    textArchiveLegendary.setTextColor(Color.parseColor("#3BB54A"));
                    imageArchiveLegendary1.setImageResource(R.drawable.ic_money);
                    imageArchiveLegendary2.setImageResource(R.drawable.ic_money);
                    imageArchiveLegendary1.setPadding(0, 0, 0, 0);
                    imageArchiveLegendary2.setPadding(0, 0, 0, 0);
                    break;

                case "doubleMoney":
                case "maxHealth2":
                case "maxEnergy2":
                    // значение подарка хранится в миллисекундах
                    totalSeconds = allCharacters.getGiftValue("legendary") / 1000;

                    // Example: 61000 ms is 61 s, which gives 1 minute and 1 second.
                    minutes = TimeUnit.SECONDS.toMinutes(totalSeconds);

                    seconds = totalSeconds - TimeUnit.MINUTES.toSeconds(minutes);

                    timer = String.format(activity.getString(R.string.format_time), minutes, seconds);
                    textViewLegendaryTimer.setText(timer);
                    constraintArchiveLegendary.setMinHeight(250);
                    cardViewLegendary2.setVisibility(View.VISIBLE);

                    imageArchiveLegendary1.setPadding(0, 37, 0, 37);
                    imageArchiveLegendary2.setPadding(0, 25, 0, 25);

                    break;
                case "energy":
                    constraintArchiveLegendary.setMinHeight(135);
                    cardViewLegendary2.setVisibility(View.GONE);
                    textArchiveLegendary.setText(String.valueOf(allCharacters.getGiftValue("legendary")));
                    textArchiveLegendary.setTextColor(Color.parseColor("#ECBA16"));
                    imageArchiveLegendary1.setImageResource(R.drawable.ic_flash);
                    imageArchiveLegendary2.setImageResource(R.drawable.ic_flash);

                    imageArchiveLegendary1.setPadding(0, 20, 0, 20);
                    imageArchiveLegendary2.setPadding(0, 0, 0, 0);
                    break;
            }

            switch (allCharacters.getStrGift("legendary")) {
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

        // цвет иконки архива зависит от того, есть ли в архиве подарки

        if (allCharacters.getCountArchive() > 0) {
            imageArchive.setColorFilter(Color.parseColor("#FC7B7B"));
        } else {
            imageArchive.setColorFilter(Color.parseColor("#2C3E50"));
        }
    }

    /*
     * courseIndex определяет, какой блок курсов показан. Если значение
     * равно 0 - курсы менеджмента, если 1 - курс английского языка,
     * если 2 - банковские курсы, если 3 - курс personal.
     * */
    private void coursesInitialization() {
        // Draws the course cards of the current category from what is bought. Bought cards are
        // disabled, tinted #8BD186, show the done mark and hide their price; the rest are enabled,
        // #ffffff and priced. Management and banking use their counter from 0 to 3, English and
        // personal a flag. Later cards stay enabled before earlier ones are bought, and
        // buyCoursesCardListener enforces the order. Example: bankCourse 2 leaves only card 3
        // enabled.
        if (allCharacters.getCourseIndex() == 0)
            switch (allCharacters.getManagerCourse()) {
                case 0:
                    buyCourseCard1.setEnabled(true);
                    buyCourseCard2.setEnabled(true);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.managerDesc1);
                    secondCourseDescription.setText(R.string.managerDesc2);
                    thirdCourseDescription.setText(R.string.managerDesc3);
                    firstCourseDone.setVisibility(View.GONE);
                    secondCourseDone.setVisibility(View.GONE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.VISIBLE);
                    textCoursePrice2.setVisibility(View.VISIBLE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 1:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(true);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.completedManagement);
                    secondCourseDescription.setText(R.string.managerDesc2);
                    thirdCourseDescription.setText(R.string.managerDesc3);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.GONE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.VISIBLE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 2:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(false);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.completedManagement);
                    secondCourseDescription.setText(R.string.completedManagement);
                    thirdCourseDescription.setText(R.string.managerDesc3);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.VISIBLE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.GONE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 3:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(false);
                    buyCourseCard3.setEnabled(false);
                    firstCourseDescription.setText(R.string.completedManagement);
                    secondCourseDescription.setText(R.string.completedManagement);
                    thirdCourseDescription.setText(R.string.completedManagement);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.VISIBLE);
                    thirdCourseDone.setVisibility(View.VISIBLE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.GONE);
                    textCoursePrice3.setVisibility(View.GONE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    break;
            }
        if (allCharacters.getCourseIndex() == 1) {
            if (allCharacters.getEnglishCourse()) {
                firstCourseDescription.setText(R.string.completedEnglish);
                buyCourseCard1.setEnabled(false);
                firstCourseDescription.setText(R.string.completedEnglish);
                firstCourseDone.setVisibility(View.VISIBLE);
                textCoursePrice1.setVisibility(View.GONE);
                buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
            } else {
                buyCourseCard1.setEnabled(true);
                firstCourseDescription.setText(R.string.englishDesc);
                firstCourseDone.setVisibility(View.GONE);
                textCoursePrice1.setVisibility(View.VISIBLE);
                buyCourseCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        if (allCharacters.getCourseIndex() == 2) {
            switch (allCharacters.getBankCourse()) {
                case 0:
                    buyCourseCard1.setEnabled(true);
                    buyCourseCard2.setEnabled(true);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.bankDesc1);
                    secondCourseDescription.setText(R.string.bankDesc2);
                    thirdCourseDescription.setText(R.string.bankDesc3);
                    firstCourseDone.setVisibility(View.GONE);
                    secondCourseDone.setVisibility(View.GONE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.VISIBLE);
                    textCoursePrice2.setVisibility(View.VISIBLE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 1:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(true);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.completedBank);
                    secondCourseDescription.setText(R.string.bankDesc2);
                    thirdCourseDescription.setText(R.string.bankDesc3);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.GONE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.VISIBLE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 2:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(false);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.completedBank);
                    secondCourseDescription.setText(R.string.completedBank);
                    thirdCourseDescription.setText(R.string.bankDesc3);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.VISIBLE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.GONE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 3:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(false);
                    buyCourseCard3.setEnabled(false);
                    firstCourseDescription.setText(R.string.completedBank);
                    secondCourseDescription.setText(R.string.completedBank);
                    thirdCourseDescription.setText(R.string.completedBank);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.VISIBLE);
                    thirdCourseDone.setVisibility(View.VISIBLE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.GONE);
                    textCoursePrice3.setVisibility(View.GONE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    break;
            }
        }
        if (allCharacters.getCourseIndex() == 3) {
            if (allCharacters.getPersonalCourse()) {
                buyCourseCard1.setEnabled(false);
                firstCourseDescription.setText(R.string.completedPersonal);
                firstCourseDone.setVisibility(View.VISIBLE);
                textCoursePrice1.setVisibility(View.GONE);
                buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
            } else {
                buyCourseCard1.setEnabled(true);
                firstCourseDescription.setText(R.string.personalDesc);
                firstCourseDone.setVisibility(View.GONE);
                textCoursePrice1.setVisibility(View.VISIBLE);
                buyCourseCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * Keeps only the last three entries of the course history and shows them. removeCourseArray is
     * called once for each entry above three: with five entries, twice.
     */
    private void lastThreeCourses() {
        if(allCharacters.sizeCourseArray() > 3){
            for(int i = allCharacters.sizeCourseArray() - 3; i > 0; i--){
                allCharacters.removeCourseArray();
            }
        }

        // Slots 0 to 2 fill the three labels; empty slots show the empty text.
        textLastCourse1.setText(courseReturn(0));
        textLastCourse2.setText(courseReturn(1));
        textLastCourse3.setText(courseReturn(2));
    }

    /**
     * Turns a history code into a label: 1 to 3 are management levels, 4 is English, 5 to 7 are
     * banking levels and 8 is personal, the codes buyCoursesCardListener appends. 0 and any other
     * code give the empty text.
     */
    private String courseReturn(int i) {
        switch (allCharacters.getCourseArray(i)) {
            case 0:
                return activity.getString(R.string.empty);
            case 1:
                return activity.getString(R.string.management) + "\n" + activity.getString(R.string.level1);
            case 2:
                return activity.getString(R.string.management) + "\n" + activity.getString(R.string.level2);
            case 3:
                return activity.getString(R.string.management) + "\n" + activity.getString(R.string.level3);
            case 4:
                return activity.getString(R.string.english) + "\n" + activity.getString(R.string.level1);
            case 5:
                return activity.getString(R.string.banking) + "\n" + activity.getString(R.string.level1);
            case 6:
                return activity.getString(R.string.banking) + "\n" + activity.getString(R.string.level2);
            case 7:
                return activity.getString(R.string.banking) + "\n" + activity.getString(R.string.level3);
            case 8:
                return activity.getString(R.string.personal) + "\n" + activity.getString(R.string.level1);
            default:
                return activity.getString(R.string.empty);
        }
    }
}
