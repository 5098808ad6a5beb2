package com.welronia.android.app.lwd;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import com.welronia.android.app.lwd.characters.AllCharacters;

class ButtonsListenerMain {
    //storage activity class
    private MainProfile activity;
    private AllEvents allEvents;

    //play characters
    private AllCharacters allCharacters;

    private CardView cardViewBuildingsInfo;

    private Notification notification;

    //build settings
    private CardView cardViewTent;
    private CardView cardViewBursa;
    private CardView cardViewHostel;
    private CardView cardViewApartment;
    private CardView cardViewCottage;

    private TextView textViewBuildPrice;
    private TextView textViewBuildName;
    private TextView textViewBuildBonus;
    private TextView textViewBuildBonus2;

    private ImageView imageViewBuildings;
    private ImageView imageBuildStar2, imageBuildStar3, imageBuildStar4, imageBuildStar5;
    private ImageView imageBuildFood;

    private Animation attentionAnim;

    /**
     * Declared final, so it must be set in a constructor or initializer.
     */
    private final GradientDrawable drawable;

    //boxes
    private CardView cardViewStartBoxes;
    private TextView moneyBox1;
    private TextView moneyBox2;
    private TextView moneyBox3;
    private TextView moneyBox4;
    private TextView moneyBox5;
    private TextView moneyBox6;
    private TextView moneyBox7;
    private TextView moneyBox8;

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
        // One listener serves all five building cards. It matches the clicked view against each
        // card field, and a view that matches none is ignored.
        public void onClick(final View v)
        {
            if(v.equals(cardViewTent))
            {
                textViewBuildName.setText(R.string.tent);
                textViewBuildPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getBuildingsArray(0)));
                imageViewBuildings.setImageResource(R.drawable.ic_camping_tent);
                // The tent gives only the first bonus, so the second bonus text and the food icon
                // are hidden. Every other card must set both back to VISIBLE, because the views
                // are shared between cards.
                textViewBuildBonus2.setVisibility(View.GONE);
                imageBuildFood.setVisibility(View.GONE);
                textViewBuildBonus.setText("+5");
                // setBuildIndex stores 1..5, one higher than the price index used just above.
                // buildBuyListener depends on this offset.
                allCharacters.setBuildIndex(1);
                // The stars are colored by tier. Gold (#ffca54) marks each level reached and dark
                // (#392c71) marks the rest, so the tent has no gold among stars 2-5 and the
                // cottage has all four.
                imageBuildStar2.setColorFilter(Color.parseColor("#392c71"));
                imageBuildStar3.setColorFilter(Color.parseColor("#392c71"));
                imageBuildStar4.setColorFilter(Color.parseColor("#392c71"));
                imageBuildStar5.setColorFilter(Color.parseColor("#392c71"));
                // Card views are filled in before the info card opens, so it never shows data from
                // the card picked before.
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
        // The click fade runs before any checks, so every press gives feedback even when the
        // purchase is refused.
        public void onClick(View v)
        {
            // The alpha goes from 1 to 0.1. No duration is set, so the fade lasts as long as the
            // Animation default.
            AlphaAnimation buttonClickAnim = new AlphaAnimation(1F, 0.1F);
            v.startAnimation(buttonClickAnim);

            // Buying is allowed only for the building right after the one already owned (owned
            // level == selected level - 1) and only if checkBuildBalance passes for the selected
            // level. Buildings can't be skipped or bought twice.
            if(allCharacters.getIsBuild() == allCharacters.getBuildIndex() - 1 && checkBuildBalance(allCharacters.getBuildIndex()))
            {
                cardViewBuildingsInfo.setVisibility(View.GONE);
                // The build index runs 1..5, while the price array runs 0..4, so each case reads
                // getBuildingsArray(index - 1).
                switch(allCharacters.getBuildIndex())
                {
                    case 1:
                        allCharacters.setIsBuild(1);
                        allCharacters.addMaxHealth(5);
                        // The money is taken only when the balance still covers the price. If that
                        // check fails, setIsBuild and the max health and food bonuses above still
                        // apply, and the building is gained for free.
                        if(allCharacters.getMoney() >= allCharacters.getBuildingsArray(0))
                            allCharacters.addMoney(allCharacters.getBuildingsArray(0) * -1);
                        // Store labels are refreshed before homeInitialization so they show the
                        // money left after the purchase.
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
                        // The cottage adds +20 max health here, but its info card shows "+70". The
                        // apartment case also adds +20 against a shown "+50". The card texts and
                        // these bonuses differ.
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
        @Override
        public void onClick(final View v) {
            // Box clicks are ignored unless a box round has been started.
            if(allCharacters.getBoxesIsStart()) {
                attentionAnim = AnimationUtils.loadAnimation(activity, R.anim.box_cards_animation);
                v.startAnimation(attentionAnim);
                // The 450 ms timer lets the attention animation play before the box is hidden.
                // With a 1000 ms tick interval, onTick never fires before the finish.
                new CountDownTimer(450, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }
                    public void onFinish() {
                        v.setVisibility(View.INVISIBLE);
                        // boxesIndex counts boxes that have finished hiding. It goes up in
                        // onFinish, so it trails the clicks that already spent a move below.
                        allCharacters.setBoxesIndex(allCharacters.getBoxesIndex() + 1);

                        // The start card becomes clickable again only when no moves are left and
                        // exactly three boxes have finished hiding. If that count goes past 3
                        // before the moves reach 0, this never fires.
                        if(allCharacters.getSumBoxesMove() == 0)
                            if(allCharacters.getBoxesIndex() == 3)
                                cardViewStartBoxes.setClickable(true);
                    }
                }.start();
                // The move is spent and the prize added right away, not in onFinish. A second
                // click on the same box before it hides would spend another move and add its prize
                // again.
                if (v.equals(layoutBox1))
                {
                    allCharacters.addSumBoxesMove(-1);
                    // Box N (layoutBoxN) reads getArrayBoxes(N - 1). The prize is shown in the
                    // matching moneyBoxN label.
                    int arrayBoxes = allCharacters.getArrayBoxes(0);
                    allCharacters.addSumBoxesPresents(arrayBoxes);
                    moneyBox1.setText(String.format(activity.getString(R.string.money_format), arrayBoxes));
                    // boxesEnd runs after every opened box, once the move count and prize total
                    // are updated.
                    boxesEnd();
                } else if (v.equals(layoutBox2)) {
                    allCharacters.addSumBoxesMove(-1);
                    int arrayBoxes = allCharacters.getArrayBoxes(1);
                    allCharacters.addSumBoxesPresents(arrayBoxes);
                    moneyBox2.setText(String.format(activity.getString(R.string.money_format), arrayBoxes));
                    boxesEnd();
                } else if (v.equals(layoutBox3)) {
                    allCharacters.addSumBoxesMove(-1);
                    int arrayBoxes = allCharacters.getArrayBoxes(2);
                    allCharacters.addSumBoxesPresents(arrayBoxes);
                    moneyBox3.setText(String.format(activity.getString(R.string.money_format), arrayBoxes));
                    boxesEnd();
                } else if (v.equals(layoutBox4)) {
                    allCharacters.addSumBoxesMove(-1);
                    int arrayBoxes = allCharacters.getArrayBoxes(3);
                    allCharacters.addSumBoxesPresents(arrayBoxes);
                    moneyBox4.setText(String.format(activity.getString(R.string.money_format), arrayBoxes));
                    boxesEnd();
                } else if (v.equals(layoutBox5)) {
                    allCharacters.addSumBoxesMove(-1);
                    int arrayBoxes = allCharacters.getArrayBoxes(4);
                    allCharacters.addSumBoxesPresents(arrayBoxes);
                    moneyBox5.setText(String.format(activity.getString(R.string.money_format), arrayBoxes));
                    boxesEnd();
                } else if (v.equals(layoutBox6)) {
                    allCharacters.addSumBoxesMove(-1);
                    int arrayBoxes = allCharacters.getArrayBoxes(5);
                    allCharacters.addSumBoxesPresents(arrayBoxes);
                    moneyBox6.setText(String.format(activity.getString(R.string.money_format), arrayBoxes));
                    boxesEnd();
                } else if (v.equals(layoutBox7)) {
                    allCharacters.addSumBoxesMove(-1);
                    int arrayBoxes = allCharacters.getArrayBoxes(6);
                    allCharacters.addSumBoxesPresents(arrayBoxes);
                    moneyBox7.setText(String.format(activity.getString(R.string.money_format), arrayBoxes));
                    boxesEnd();
                } else if (v.equals(layoutBox8)) {
                    allCharacters.addSumBoxesMove(-1);
                    int arrayBoxes = allCharacters.getArrayBoxes(7);
                    allCharacters.addSumBoxesPresents(arrayBoxes);
                    moneyBox8.setText(String.format(activity.getString(R.string.money_format), arrayBoxes));
                    boxesEnd();
                }
            }
        }
    };

    //end builds options
}
