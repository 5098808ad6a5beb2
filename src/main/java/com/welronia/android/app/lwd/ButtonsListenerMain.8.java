package com.welronia.android.app.lwd;

import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.cardview.widget.CardView;
import com.welronia.android.app.lwd.characters.AllCharacters;
import com.welronia.android.app.lwd.characters.LegalThread;
import com.welronia.android.app.lwd.characters.NotLegalThread;

/*
 * Click listeners for upgrading, buying, selling and confirming the sale of the legal and
 * not legal businesses.
 */
class ButtonsListenerMain{

    private MainProfile activity;
    private AllCharacters allCharacters;
    private Notification notification;

    private CardView cardBusinessInfo, cardLegalOpen, cardNotLegalOpen;
    private CardView sellAgree;
    private CardView cardLegalBusiness;
    /**
     * Upgrades the open business by one progress step, at most up to progress 5. Business index 1
     * is the legal business and 2 the not legal one; any other index does nothing. The price and
     * the new salary depend on the business level, and the salary is chosen from the progress
     * value after the increment.
     */
    private View.OnClickListener upgradeBusinessListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Upgrades of the legal business cost 500, 1250 or 2000 for levels 1, 2 and 3. A level
            // outside 1 to 3 matches no case, so nothing is charged or changed and only the view
            // is refreshed.
            if(allCharacters.getBusinessIndex() == 1){
                // Progress 5 is the cap. At 5 the click charges nothing and only refreshes the
                // level view through legalLevelInit.
                if(allCharacters.getLegalProgress() < 5) {
                    switch (allCharacters.getLegalLevel()) {
                        case 1:
                            if (allCharacters.getMoney() >= 500) {
                                allCharacters.addMoney(-500);
                                allCharacters.setLegalProgress(allCharacters.getLegalProgress() + 1);
                                notification.toastNotification(activity.getString(R.string.upgradeBusiness), 0, activity);
                                // This switch reads progress after the increment, so it never sees
                                // 1. For example, at level 1 going from progress 1 to 2 costs 500
                                // and sets the salary to 70; the last step from 4 to 5 sets it to
                                // 200.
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
                // Runs on every legal click, including a refused or capped upgrade, so the level
                // view always matches the current state.
                legalLevelInit();
            }else if(allCharacters.getBusinessIndex() == 2){
                // Not legal upgrades cost 1000, 2500 or 4000 for levels 1, 2 and 3, and the cap is
                // again progress 5. Unlike the legal branch, a successful upgrade here shows no
                // toast; only a lack of money does.
                if(allCharacters.getNotLegalProgress() < 5) {
                    switch (allCharacters.getNotLegalLevel()){
                        case 3:
                            if (allCharacters.getMoney() >= 4000) {
                                allCharacters.addMoney(-4000);
                                allCharacters.setNotLegalProgress(allCharacters.getNotLegalProgress() + 1);
                                // Salary is picked from the new progress. For example, at level 2
                                // going from progress 3 to 4 costs 2500 and sets the salary to
                                // 900.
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
    /**
     * Buys the business chosen by the business index and the legal or not legal index. Buying
     * needs the personal course, enough money and no business of that kind already owned, so each
     * kind can be held only once at a time.
     */
    private View.OnClickListener buyBusinessListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AlphaAnimation buttonClickAlphaAnim = new AlphaAnimation(1.0f, 0.1f);
            v.startAnimation(buttonClickAlphaAnim);
            if(allCharacters.getPersonalCourse()){
                if(allCharacters.getBusinessIndex() == 1){
                    switch(allCharacters.getLegalIndex()){
                        case 1:
                            // enoughMoney is checked before the ownership flag, so its own effects
                            // run even when a business is already owned.
                            if(enoughMoney(5000) && !allCharacters.getLegalBusiness()) {
                                allCharacters.addMoney(-5000);
                                // Indices 1 to 3 set level and progress 1 and a starting salary,
                                // then start a LegalThread. Indices 4 and 5 set only the level and
                                // ownership: they start no thread and leave progress and salary as
                                // they were.
                                allCharacters.setLegalLevel(1);
                                allCharacters.setLegalProgress(1);
                                allCharacters.setLegalBusiness(true);
                                allCharacters.setLegalSalary(50);
                                // A new thread is started on every purchase. Selling clears only
                                // the fields of allCharacters, so whatever stops a running thread
                                // lies outside this listener.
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
                        // Level 4 costs 9000 and sets no salary or progress. The upgrade listener
                        // matches only levels 1 to 3, so this business cannot be upgraded.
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
                    // The not legal prices are 4000, 7000, 15000, 30000 and 50000 for indices 1 to
                    // 5. Only indices 1 to 3 set progress and salary and start a NotLegalThread,
                    // like the legal side.
                    switch(allCharacters.getNotLegalIndex()){
                        case 1:
                            if(enoughMoney(4000) && !allCharacters.getNotLegalBusiness()) {
                                allCharacters.addMoney(-4000);
                                allCharacters.setNotLegalLevel(1);
                                allCharacters.setNotLegalProgress(1);
                                allCharacters.setNotLegalBusiness(true);
                                allCharacters.setNotLegalSalary(100);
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
                // Without the personal course, no purchase is made and only this toast is shown.
                notification.toastNotification(activity.getString(R.string.noPersonal), 1, activity);
            }
            // Runs after every click, including refused purchases, so the description follows the
            // current state.
            checkDesc();
        }
    };
    /**
     * Selling takes two steps. This only shows the confirmation card; sellAgreeBusinessListener
     * makes the change.
     */
    private View.OnClickListener sellBusinessListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sellAgree.setVisibility(View.VISIBLE);
        }
    };
    private View.OnClickListener buttonDissagreeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sellAgree.setVisibility(View.GONE);
        }
    };
    /**
     * Confirms the sale of the business chosen by the business index. It resets ownership, level,
     * progress and salary to 0 and gives no money back. With an index other than 1 or 2 no data
     * changes, but the cards below are still reset.
     */
    private View.OnClickListener sellAgreeBusinessListener = new View.OnClickListener() {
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
            // Both open cards are enabled again after a sale, whichever business was sold, and the
            // business list is shown again in place of the info card.
            cardLegalOpen.setEnabled(true);
            cardNotLegalOpen.setEnabled(true);
            cardLegalBusiness.setVisibility(View.VISIBLE);
            checkDesc();
        }
    };

}
