/*
 * Pays the not-legal salary into the shared AllCharacters on a background thread, once at start
 * and then after each 60-second sleep, for as long as getNotLegalBusiness() is true at the loop's
 * check. After each payment it posts a refresh of the money labels to the UI thread.
 */
package com.welronia.android.app.lwd.characters;

import android.widget.TextView;

import com.welronia.android.app.lwd.MainProfile;
import com.welronia.android.app.lwd.R;

/**
 * LegalThread's twin for the not-legal business: pays the not-legal salary once a minute for as
 * long as the not-legal business flag is set.
 */
public class NotLegalThread extends Thread{

    private AllCharacters allCharacters;
    private TextView textMoney;
    private MainProfile activity;

    public NotLegalThread(MainProfile activity, AllCharacters allCharacters){
        this.allCharacters = allCharacters;
        this.activity = activity;
    }

    @Override
    public void run() {
        // One runnable serves every post; it reads the balance when it runs, not when it is
        // posted.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                updateText();
            }
        };

        while (allCharacters.getNotLegalBusiness()){
            allCharacters.addMoney(allCharacters.getNotLegalSalary());
            try {
                activity.runOnUiThread(runnable);
                sleep(60000);
            } catch (InterruptedException e) {
            }
        }
    }

    private void updateText(){
        // The same balance goes to the money labels of the work, entertainment, store and home
        // pages.
        textMoney = activity.findViewById(R.id.workTextMoney);
        textMoney.setText(String.valueOf(allCharacters.getMoney()));
        textMoney = activity.findViewById(R.id.entertainmentTextMoney);
        textMoney.setText(String.valueOf(allCharacters.getMoney()));
        textMoney = activity.findViewById(R.id.storeMoneyText);
        textMoney.setText(String.valueOf(allCharacters.getMoney()));
        textMoney = activity.findViewById(R.id.moneyText);
        textMoney.setText(String.valueOf(allCharacters.getMoney()));
    }
}
