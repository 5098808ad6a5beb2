package com.welronia.android.app.lwd;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.welronia.android.app.lwd.characters.AllCharacters;

class ButtonsListenerMain {

    private MainProfile activity;

    private AllCharacters allCharacters;


    private CardView homeBusiness;

    private ImageView imageBoxMoney;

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

    private ProgressBar studyBar;
    private CardView cardViewSchool;
    private CardView cardViewCollege;
    private CardView cardViewUniversity;
    private TextView textStudyLevel;
    private ImageView imageStudyFirst;
    private ImageView imageStudySecond;
    private ImageView imageStudyThird;
    private LinearLayout linearStudyFirst;
    private LinearLayout linearStudySecond;
    private LinearLayout linearStudyThird;

    private TextView entertainmentTextEnergy;
    private TextView entertainmentTextFood;
    private TextView entertainmentTextHealth;
    private TextView entertainmentTextMoney;

    private ImageView imageHomeBusiness, imageHomeTransport, imageHomeBuild, imageHomeFood,
            imageHomeHeal, imageHomeTrans;

    private ProgressBar healthProgressBar, energyProgressBar, foodProgressBar;

    private TextView moneyText, homeMoneyText, textViewRewardName, textViewRewardBoxes,
            textHomeTransport, textHomeTransportBonus, textHomeBuild,
            textHomeBuildFood, textHomeBuildHealth, textHomeStudy;

    private void listenersEntertainmentSetText() {
        entertainmentTextEnergy.setText(String.valueOf(allCharacters.getEnergy()));
        entertainmentTextHealth.setText(String.valueOf(allCharacters.getHealth()));
        entertainmentTextFood.setText(String.valueOf(allCharacters.getFood()));
        // Money text has three tiers. Amounts below 100000 show as is. Up to 999999 they are
        // divided by 1000 with integer division, so 254999 shows as 254 in the thousand format. Up
        // to 999999999 they are divided by 1000000 the same way.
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
     * This acts only when no box moves remain. Each such call credits the sum of box presents to
     * money and marks the boxes as not started. The reward label, the presents count and the money
     * icon switch to their end state.
     */
    private void boxesEnd() {
        if (allCharacters.getSumBoxesMove() == 0) {
            imageBoxMoney.setVisibility(View.VISIBLE);
            textViewRewardName.setText(activity.getString(R.string.lastReward));
            textViewRewardBoxes.setText(String.valueOf(allCharacters.getSumBoxesPresents()));
            textViewRewardBoxes.setTextColor(Color.parseColor("#3BB54A"));
            allCharacters.addMoney(allCharacters.getSumBoxesPresents());
            // This writes the raw balance right after the credit. The call below rewrites the
            // money label through the tiered formatting.
            entertainmentTextMoney.setText(String.valueOf(allCharacters.getMoney()));
            allCharacters.setBoxesIsStart(false);
            // This re-renders energy, food, health and money from the updated state, so the money
            // label follows the same thousand and million rules as elsewhere.
            listenersEntertainmentSetText();
        }
    }

    /**
     * Transport level n costs n times 100. For example, level 3 needs at least 300 money. Any
     * level outside 1 to 5, including 0, returns false whatever the balance.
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
     * Building level n costs 100 times n plus 50. For example, level 3 needs at least 350 money.
     * Any level outside 1 to 5 returns false.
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
     * This refreshes the home tab from the character state: transport, building, study, business
     * income, the three stat bars and the money label.
     */
    private void homeInitialization() {
        // Any positive transport level shows the bonus icon and colour. Only levels 1 to 5 set a
        // name, picture and bonus text. Another positive value keeps whatever text was shown
        // before.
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
            imageHomeTrans.setVisibility(View.GONE);
            textHomeTransportBonus.setTextColor(Color.parseColor("#FFFFFF"));
            textHomeTransportBonus.setText(R.string.noTransport);
        }
        // Any positive building level shows both bonus icons first. Each case then decides whether
        // the food bonus stays.
        if (allCharacters.getIsBuild() > 0) {
            imageHomeHeal.setVisibility(View.VISIBLE);
            imageHomeFood.setVisibility(View.VISIBLE);
            textHomeBuildFood.setTextColor(Color.parseColor("#EB922A"));
            textHomeBuildHealth.setTextColor(Color.parseColor("#D75A4A"));
            switch (allCharacters.getIsBuild()) {
                // The tent gives only a health bonus, so the food text is emptied and the food
                // icon shown above is hidden again.
                case 1:
                    textHomeBuild.setText(R.string.tent);
                    imageHomeBuild.setImageResource(R.drawable.ic_camping_tent);
                    textHomeBuildHealth.setText("+5");
                    textHomeBuildFood.setText("");
                    imageHomeFood.setVisibility(View.GONE);
                    break;
                case 2:
                    // Only this case makes the food text visible again after the no-building
                    // branch hid it. Cases 3 to 5 set its text but leave its visibility as it was.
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
            imageHomeHeal.setVisibility(View.GONE);
            imageHomeFood.setVisibility(View.GONE);
            textHomeBuildFood.setVisibility(View.GONE);
            textHomeBuildHealth.setTextColor(Color.parseColor("#FFFFFF"));
            textHomeBuildHealth.setText(R.string.noBuild);
        }
        // A study level of 0, or one above 3, leaves the study label as it was.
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
        // Either business counts. The income shown is the sum of both salaries, formatted with the
        // minutes string.
        if (allCharacters.getLegalBusiness() || allCharacters.getNotLegalBusiness()) {
            imageHomeBusiness.setVisibility(View.VISIBLE);
            homeMoneyText.setTextColor(Color.parseColor("#3BB54A"));
            homeMoneyText.setText(String.format(activity.getString(R.string.format_money),
                    (allCharacters.getLegalSalary() + allCharacters.getNotLegalSalary()),
                    activity.getString(R.string.minutes)));
            // The business card is only ever made visible here. The no-business branch hides the
            // icon but leaves the card's visibility unchanged.
            homeBusiness.setVisibility(View.VISIBLE);
        } else {
            homeMoneyText.setTextColor(Color.parseColor("#FFFFFF"));
            homeMoneyText.setText(activity.getString(R.string.noBusiness));
            imageHomeBusiness.setVisibility(View.GONE);
        }
        // ProgressBar clamps progress to its current max, so the maxima are set before the values.
        // Otherwise a value above the old max would be cut down.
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
     * This enables work cards by study level. Level 0 locks all six jobs. Level 1 opens cashier,
     * and opens tax only with transport level 4 or higher. Level 2 adds tax and factory
     * unconditionally, and adds manager only with at least one manager course. Level 3 opens the
     * rest, with agent tied to the bank course.
     */
    private void workInitialization() {
        switch (allCharacters.getStudyLevel()) {
            // With no schooling, each locked job shows the education it needs instead of its
            // title.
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
                // Finished education cards are disabled so the same level cannot be taken again.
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
                // At school level the tax job also needs transport level 4 or higher. Below that
                // it shows the car requirement.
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
                // From college level on, tax no longer depends on transport.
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

                // The manager job needs at least one manager course on top of college.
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
                // Agent is enabled by default above, then decided here by the bank course. Without
                // it the card is disabled again and shows the course requirement.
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
     * This draws the study screen. The progress value picks one of three stages, and the study
     * level colours the school, college and university cards.
     */
    private void studyInitialization() {
        // Progress splits at 33 and 66. For example, 50 gives stage 2: the first block is done and
        // the other two are locked. 33 still counts as stage 1, and 66 as stage 2.
        if (allCharacters.getStudyProgress() > 66) {
            textStudyLevel.setText(R.string.level3);
            linearStudyFirst.setBackgroundResource(R.drawable.study_green_gradient);
            linearStudySecond.setBackgroundResource(R.drawable.study_green_gradient);
            linearStudyThird.setBackgroundResource(R.drawable.study_red_gradient);
            imageStudyFirst.setImageResource(R.drawable.ic_round_done_white);
            imageStudySecond.setImageResource(R.drawable.ic_round_done_white);
            imageStudyThird.setImageResource(R.drawable.ic_round_lock_24px);
            // The white filter is applied to the second and third icons only in stages 2 and 3.
            // Stage 1 leaves earlier filters in place.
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
        // Green marks a finished level, blue the one available next, and red those still out of
        // reach. A study level outside 0 to 3 keeps the previous colours.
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
}
