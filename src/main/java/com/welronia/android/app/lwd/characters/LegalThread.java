/*
 * Pays the legal-business salary into the character's money on a background thread, once at start
 * and then about once a minute. After each payment it posts a refresh of four money labels to the
 * UI thread, where Android requires view changes. The flag is re-checked only after each sleep, so
 * the thread ends up to a minute after the business is switched off. An interrupt is swallowed, so
 * it only cuts the current sleep short.
 */
package com.welronia.android.app.lwd.characters;

import android.widget.TextView;

import com.welronia.android.app.lwd.MainProfile;
import com.welronia.android.app.lwd.R;

public class LegalThread extends Thread{

    private AllCharacters allCharacters;
    private TextView textMoney;
    private MainProfile activity;

    public LegalThread(MainProfile activity, AllCharacters allCharacters){
        this.allCharacters = allCharacters;
        this.activity = activity;
    }

    @Override
    public void run() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                updateText();
            }
        };

        while (allCharacters.getLegalBusiness()){
            allCharacters.addMoney(allCharacters.getLegalSalary());
            try {
                activity.runOnUiThread(runnable);
                sleep(60000);
            } catch (InterruptedException e) {
            }
        }
    }

    private void updateText(){
        // Each id must exist in the activity's current layout, because findViewById returns null
        // otherwise.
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
