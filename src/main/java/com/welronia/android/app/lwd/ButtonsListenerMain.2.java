package com.welronia.android.app.lwd;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.welronia.android.app.lwd.characters.AllCharacters;

/**
 * Handles the clicks on the main profile screen: the study stages that unlock jobs, and the food
 * store. Each study stage (school, college, university) is bought in three paid steps. The stage
 * index comes from allCharacters.getStudyLevel(), which runs 0, 1, 2 and reaches 3 once the
 * university is done.
 */
class ButtonsListenerMain {
    private MainProfile activity;
    private AllCharacters allCharacters;
    private Notification notification;
    private CardView cardStudyOpen;
    private CardView cashierBtn;
    private CardView taxBtn;
    private CardView factoryBtn;
    private CardView managerBtn;
    private CardView agentBtn;
    private CardView programmerBtn;
    private TextView textViewCashier;
    private TextView textViewTax;
    private TextView textViewFactory;
    private TextView textViewManager;
    private TextView textViewAgent;
    private TextView textViewProgrammer;
    private CardView cardStudyMenu;
    private CardView cardViewStudyBox;
    private CardView cardStudyFirst;
    private CardView cardStudySecond;
    private CardView cardStudyThird;
    private CardView cardViewSchool;
    private CardView cardViewCollege;
    private CardView cardViewUniversity;
    private TextView textStudyName;
    private TextView textStudyLevel;
    private TextView textStudyDescription;
    private TextView textStudyTimer;
    private ImageView imageStudyFirst;
    private ImageView imageStudySecond;
    private ImageView imageStudyThird;
    private LinearLayout linearStudyFirst;
    private LinearLayout linearStudySecond;
    private LinearLayout linearStudyThird;
    private TextView textHomeStudy;
    private final GradientDrawable drawable;
    // Check what level the player wants to go to
    // And also check the amount of money
    private View.OnClickListener studyLevelsListener = new View.OnClickListener() {
        // Each branch first checks the money and then the exact study progress. If the money is
        // short, the toast shows even when that step can't be bought yet. If the money is enough
        // but the progress doesn't match, nothing happens and no money is taken. A study level
        // outside 0..2 matches no case, so the click does nothing except refresh the job texts at
        // the end.
        @Override
        public void onClick(View view) {
            // The first step needs progress of exactly 33. After buying it, progress goes to 34,
            // so the same step can't be bought twice. Step prices by stage are 250, 400 and 1250.
            if (view.equals(cardStudyFirst)) {
                switch (allCharacters.getStudyLevel()) {
                    case 0:
                        if (allCharacters.getMoney() >= 250) {
                            // The progress gate is an exact match, not >=. Once progress passes 33
                            // (34 after this purchase), the first card can no longer be bought.
                            if (allCharacters.getStudyProgress() == 33) {
                                allCharacters.addMoney(-250);
                                linearStudyFirst.setBackgroundResource(R.drawable.study_green_gradient);
                                allCharacters.setStudyProgress(allCharacters.getStudyProgress() + 1);
                                // The level label moves to level 2 for every stage, since this
                                // step always comes first within a stage.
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
                switch (allCharacters.getStudyLevel()) {
                    case 0:
                        if (allCharacters.getMoney() >= 750) {
                            if (allCharacters.getStudyProgress() == 100) {
                                // The graduation dialog opens before the money and state change.
                                // The rest of this block still runs in the same click.
                                new AlertDialogInfo(activity).showDialog(activity.getString(R.string.graduatedSchool));
                                // You have graduated from school
                                allCharacters.addMoney(-750);
                                linearStudyThird.setBackgroundResource(R.drawable.study_green_gradient);
                                // Moving the stage up and resetting progress to 0 lets the next
                                // stage's steps start again from the 33 and 66 gates. The finished
                                // stage's card is then disabled so it can't be reopened.
                                allCharacters.setStudyLevel(allCharacters.getStudyLevel() + 1);
                                cardViewSchool.setEnabled(false);
                                allCharacters.setStudyProgress(0);
                                imageStudyThird.setImageResource(R.drawable.ic_round_done);
                                imageStudyThird.setColorFilter(Color.parseColor("#ffffff"));
                                textHomeStudy.setText(R.string.school);
                                cardViewStudyBox.setEnabled(false);
                                // Stage cards are coloured green when finished, blue when it is
                                // the next stage and red when it is still locked. After school,
                                // college turns blue and university stays red.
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
                                // After college, both school and college are green and university
                                // turns blue.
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
                                // After university, all three stage cards are green. The study
                                // level is now 3, which the job switch below uses.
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
                    // Finishing school unlocks cashier. The taxi job also needs getIsTransport()
                    // of at least 4; otherwise it stays disabled with a "you need a car" label.
                    case 1:
                        cashierBtn.setEnabled(true);
                        textViewCashier.setText(R.string.cashier);
                        cashierBtn.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.workBack));
                        // This car check runs only here, when the school stage is reached. The
                        // taxi button isn't updated again from this listener at higher study
                        // levels.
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
                    // Finishing college unlocks factory. Manager also needs at least one manager
                    // course; otherwise it stays disabled with its hint label.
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
                    // Finishing university unlocks agent and programmer with no extra requirement.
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
            // The work texts are refreshed after every click on any study card, whether or not
            // anything was bought.
            listenersWorkSetText();
        }
    };
    // OnClickListener for cards in the study menu
    private View.OnClickListener cardStudyOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The study box is enabled on every click, even when the tapped card isn't the current
            // stage and no panel opens.
            cardViewStudyBox.setEnabled(true);
            // Only the card of the current stage opens. Tapping a finished stage or a later, still
            // locked one does nothing here. The timer field shows the per-stage price label.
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
        @Override
        public void onClick(View view) {
            // This only swaps visibility. Study state and the box's enabled flag are left as they
            // are.
            cardStudyMenu.setVisibility(View.VISIBLE);
            cardStudyOpen.setVisibility(View.GONE);
        }
    };
    // Food item #1 in the store
    private View.OnClickListener appleBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A purchase needs money at least equal to the price. When it is short, nothing is
            // bought and no message is shown. The store texts are still refreshed.
            if (allCharacters.getMoney() >= 2) {
                // The apple costs 2 and gives 1 health and 3 food.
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
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 4) {
                // The ice cream costs 4 and gives 2 health and 5 food.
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
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 8) {
                // The steak costs 8 and gives 5 health and 10 food.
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
        @Override
        public void onClick(View view) {
            if (allCharacters.getMoney() >= 12) {
                // The fast food costs 12 and gives 7 health and 15 food.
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
        @Override
        public void onClick(View view) {
            // The pizza costs 20 and gives 12 health and 25 food, the most health per dollar in
            // the store: 0.6 per dollar against 0.5 for the apple.
            if (allCharacters.getMoney() >= 20) {
                allCharacters.addHealth(12);
                allCharacters.addFood(25);
                allCharacters.addMoney(-20);
            }
            // Refresh the store texts
            listenersStoreSetText();
        }
    };

}
