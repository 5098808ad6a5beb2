package com.welronia.android.app.lwd;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.welronia.android.app.lwd.characters.AllCharacters;

/**
 * Click and seek-bar listeners for rewards, courses, the casino slider and game-over buttons.
 */
class ButtonsListenerMain {

    private MainProfile activity;
    private AllEvents allEvents;
    private AllCharacters allCharacters;
    private Notification notification;

    private CardView cardCommonPotentialContainer;
    private CardView cardRarePotentialContainer;

    //Scroll layout
    private TextView textCourseManagement;
    private TextView textCourseBanking;
    private TextView textCourseEnglish;
    private TextView textCoursePersonal;
    private TextView textCoursePrice1;
    private TextView textCoursePrice2;
    private TextView textCoursePrice3;

    //Card View of buy course
    private CardView scrollCourseCard1;
    private CardView scrollCourseCard2;
    private CardView scrollCourseCard3;
    private CardView buyCourseCard1;
    private CardView buyCourseCard2;
    private CardView buyCourseCard3;
    private LinearLayout linearCourseContainer1;
    private LinearLayout linearCourseContainer2;
    private LinearLayout linearCourseContainer3;
    private HorizontalScrollView courseCategoryScrollView;

    //Gift layout
    private TextView textViewLegendaryGift;
    private CardView cardLegendaryPotentialContainer;
    private CardView cardLegendaryBonusContainer;

    //Casino
    private TextView textViewCasinoMoney;

    private View.OnClickListener takeRewardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The three reward branches are identical apart from the rarity key and their own
            // views.
            if (v.equals(buttonTakeCommonReward)) {
                // The gift is stored before the gift flag is cleared, because getStrGift is read
                // while that rarity is still marked as a gift.
                allEvents.addGift(allCharacters.getStrGift("common"), "common");

                // Swaps the take button for the back-to-map button and hides the confetti. The
                // gift card then returns to showing the potential-reward view.
                buttonTakeCommonReward.setVisibility(View.GONE);
                buttonBackToMapFromGift.setVisibility(View.VISIBLE);
                confetiCommon1.setVisibility(View.GONE);
                confetiCommon2.setVisibility(View.GONE);
                textViewCommonGift.setText(R.string.potentialReward);
                cardCommonPotentialContainer.setVisibility(View.VISIBLE);
                cardCommonBonusContainer.setVisibility(View.GONE);
                buttonCommonBonus.setText(R.string.start);
                // Clearing the flag comes last, after the UI reset.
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
            // After any reward, the archive icon is tinted red while the archive count is above
            // zero, and dark blue otherwise.
            if (allCharacters.getCountArchive() > 0) {
                imageArchive.setColorFilter(Color.parseColor("#FC7B7B"));
            } else {
                imageArchive.setColorFilter(Color.parseColor("#2C3E50"));
            }
        }
    };

    private View.OnClickListener courseCategoryScrollViewListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each category sets its icon, the course index, which of the three cards are visible,
            // their backgrounds and their prices. It then scrolls the category bar and refreshes
            // the courses. The prices shown here should match the amounts charged in
            // buyCoursesCardListener.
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

                // These prices mirror the checks in the buy listener: 5000, then 10000, then
                // 10000.
                textCoursePrice1.setText("5000$");
                textCoursePrice2.setText("10000$");
                textCoursePrice3.setText("10000$");
                courseCategoryScrollView.scrollTo(0, 0);
                coursesInitialization();
            } else if (v.equals(textCourseEnglish)) {
                imageScrollFirst.setImageResource(R.drawable.ic_english);
                imageScrollSecond.setImageResource(R.drawable.ic_english);
                imageScrollThird.setImageResource(R.drawable.ic_english);
                allCharacters.setCourseIndex(1);
                scrollCourseCard1.setVisibility(View.VISIBLE);
                // English has a single course, so the second and third cards are hidden.
                scrollCourseCard2.setVisibility(View.GONE);
                scrollCourseCard3.setVisibility(View.GONE);
                linearCourseContainer1.setBackgroundResource(R.drawable.card_english_course);
                textCoursePrice1.setText("5000$");
                // Each category scrolls the bar to its own x offset (0, 50, 100 or 175) so the
                // chosen label stays in view.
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
                // Banking prices are 7500, 12000 and 12000, matching the amounts the buy listener
                // deducts.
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
                // Personal has a single course, so only the first card stays visible.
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

        @Override
        public void onClick(View v) {
            // The course index set by the category listener decides which course family a card
            // click buys. 0 is management, 1 is English, 2 is banking and 3 is personal.
            switch (allCharacters.getCourseIndex()) {
                case 0:
                    if(v.equals(buyCourseCard1)) {
                        // Management tiers must be bought in order: card N is accepted only when
                        // the current level is N - 1. A click on an owned or out-of-order tier
                        // does nothing, with no toast.
                        if(allCharacters.getManagerCourse() == 0) {
                            // Money is checked before it is deducted, so a purchase never takes
                            // the balance below zero here. When funds are short, only a toast is
                            // shown.
                            if (allCharacters.getMoney() >= 5000) {
                                allCharacters.addMoney(-5000);
                                allCharacters.setManagerCourse(1);
                                // Each course pushes a fixed id into the course array: 1 to 3 for
                                // management, 4 for English, 5 to 7 for banking and 8 for
                                // personal.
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
                                // Tier 1 sets no percent. Tiers 2 and 3 set the manager percent to
                                // 10 and 15.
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
                    // In the management branch, work is re-initialised on every card click, even
                    // when nothing was bought.
                    workInitialization();
                    break;
                case 1:
                    if(v.equals(buyCourseCard1)) {
                        // The English and personal courses are one-time boolean purchases. A
                        // repeat click is ignored.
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
                                // In the banking branch, work is re-initialised only after buying
                                // tier 1.
                                workInitialization();
                            } else {
                                notification.toastNotification(activity.getString(R.string.notEnoughMoney), 1, activity);
                            }
                        }
                    } else if(v.equals(buyCourseCard2)) {
                        // Banking tiers follow the same rule as management: the current level must
                        // equal the previous tier.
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
            // Runs after every branch, including ignored clicks and failed purchases, so texts and
            // course cards always match the current state.
            listenersWorkSetText();
            coursesInitialization();
        }
    };


    private View.OnClickListener buttonDeathListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Game-over and stay-alive are handed to AllEvents. This class only forwards the
            // click.
            allEvents.playerGameOver();
        }
    };

    private View.OnClickListener buttonStayAliveListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            allEvents.playerStayAlive();
        }
    };

    //Casino
    private SeekBar.OnSeekBarChangeListener testList = new SeekBar.OnSeekBarChangeListener() {
        // Holds the last computed payout between progress callbacks. It is only read inside
        // onProgressChanged.
        double temp;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            drawable.setColor(Color.parseColor("#C61D45"));
            // The colour bands are red below 25, yellow from 25 to 74 and green from 75 to 99.
            // Both drawables always get the same colour.
            if (progress < 25) {
                drawable.setColor(Color.parseColor("#C61D45"));
                drawable2.setColor(Color.parseColor("#C61D45"));
            } else if (progress >= 25 && progress < 75) {
                drawable.setColor(Color.parseColor("#F1C40F"));
                drawable2.setColor(Color.parseColor("#F1C40F"));
            } else if (progress >= 75 && progress < 100) {
                drawable.setColor(Color.parseColor("#85CF19"));
                drawable2.setColor(Color.parseColor("#85CF19"));
            }

            casinoPercent.setText(String.format(activity.getString(R.string.percent_format), progress));

            casinoPersentSecond.setText(String.format(activity.getString(R.string.percent_format), progress));

            // Payout shown for the chosen win chance: bet + bet * 2 * (100 - progress) / 100. With
            // a bet of 100, progress 25 gives 75/100 * 100 * 2 + 100 = 250; progress 0 gives 300
            // (triple the bet); progress 100 gives back the bet alone.
            temp = ((100.0 - progress) / 100.0) * allCharacters.getBetCasino() * 2.0 + allCharacters.getBetCasino();

            // The cast truncates toward zero, so a payout of 250.9 is shown as 250.
            textViewCasinoMoney.setText(String.valueOf((int)temp));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

   private Button buttonTakeCommonReward;
    private Button buttonTakeRareReward;
    private Button buttonTakeLegendaryReward;

    //Scroll layout
    private ImageView imageScrollFirst;
    private ImageView imageScrollSecond;
    private ImageView imageScrollThird;

    //Casino
    private TextView casinoPercent;

    private TextView casinoPersentSecond;

    private Button buttonCommonBonus;
    private Button buttonRareBonus;
    private Button buttonLegendaryBonus;

    //Confeti layout
    private ImageView confetiCommon1;
    private ImageView confetiCommon2;
    private ImageView confetiRare1;
    private ImageView confetiRare2;

    private Button buttonBackToMapFromGift;
    private Button buttonBackToMapFromGift1;
    private Button buttonBackToMapFromGift2;

    private TextView textViewCommonGift;
    private TextView textViewRareGift;
    private CardView cardCommonBonusContainer;
    private CardView cardRareBonusContainer;

    //Confeti layout
    private ImageView confetiLegendary1;
    private ImageView confetiLegendary2;

    private ImageView imageArchive;

    //Casino
    private final GradientDrawable drawable;
    private final GradientDrawable drawable2;

}
