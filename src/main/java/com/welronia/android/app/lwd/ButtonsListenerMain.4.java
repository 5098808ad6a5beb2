package com.welronia.android.app.lwd;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.welronia.android.app.lwd.characters.AllCharacters;

/**
 * Click listeners for the main profile screen, covering rest, the transport info cards and the
 * transport purchase. Transport tiers run from 1 (skateboard) to 5 (sport car). getTransportArray
 * is indexed from 0, so the price of tier n is getTransportArray(n - 1).
 */
class ButtonsListenerMain {

    private MainProfile activity;

    private AllCharacters allCharacters;
    private Notification notification;
    private AllEvents allEvents;
    private final GradientDrawable drawable;

    private CardView cardViewTransportInfo;
    private CardView cardViewSkateboard;
    private CardView cardViewBicycle;
    private CardView cardViewScooter;
    private CardView cardViewCar;
    private CardView cardViewSportCar;
    private ImageView imageViewTransport;
    private TextView textViewTransportName;
    private TextView textViewTransportPrice;
    private TextView textViewTransportBonus;
    private ImageView imageTransportStar2;
    private ImageView imageTransportStar3;
    private ImageView imageTransportStar4;
    private ImageView imageTransportStar5;
    private CardView taxBtn;
    private TextView textViewTax;

    /**
     * Resting trades one food for one energy, then character limits are checked before the
     * entertainment texts refresh.
     */
    private View.OnClickListener cardViewChillListener = new View.OnClickListener() {
        public void onClick(View v) {
            allCharacters.addEnergy(1);
            allCharacters.addFood(-1);
            // The checks run before the texts refresh, so anything checkCharacters changes is what
            // gets shown.
            allEvents.checkCharacters();

            listenersEntertainmentSetText();
        }
    };

    /**
     * Fills the shared info card for whichever transport card was tapped, then opens it. The
     * transport index is stored so the buy button knows which tier is meant. Stars 2 to 5 are lit
     * gold (#ffca54) up to the tier number, and the rest stay dark (#392c71). Star 1 is never
     * changed here.
     */
    private View.OnClickListener cardViewTransportInfoListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (v.equals(cardViewSkateboard)) {
                textViewTransportName.setText(R.string.skateboard);
                textViewTransportPrice.setText(String.format(activity.getString(R.string.money_format), allCharacters.getTransportArray(0)));
                imageViewTransport.setImageResource(R.drawable.ic_skateboard);
                imageViewTransport.setPadding(0,0,0,0);
                textViewTransportBonus.setText("+5");
                // The stored index is one-based: the skateboard is tier 1 while its price sits at
                // array slot 0.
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
                // The car images get extra left and right padding, while the other tiers reset it
                // to zero. Because the same ImageView is reused, every branch has to set the
                // padding.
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
     * Handles the buy button on the info card for the tier stored by
     * cardViewTransportInfoListener. Every outcome hides the info card, except when the
     * affordability check flips between its two calls.
     */
    private View.OnClickListener transportBuyListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The fade gives click feedback. A new animation is created on each click.
            AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.1F);
            v.startAnimation(buttonClick);
            // A purchase goes through only when the selected tier is exactly one above the owned
            // tier (isTransport == transportIndex - 1), so tiers must be bought in order,
            // skateboard first from 0.
            if (allCharacters.getIsTransport() == allCharacters.getTransportIndex()-1) {
                if(checkTransportBalance(allCharacters.getTransportIndex())){
                    cardViewTransportInfo.setVisibility(View.GONE);
                    // Each case receives a different energy-cap bonus (5, 5, 15, 25, 25), and
                    // these need not match the bonus text shown on the info card.
                    switch(allCharacters.getTransportIndex()) {
                        case 1:
                            // The ownership level is set before money is taken and before the tax
                            // button check below, which reads getIsTransport() and so sees the new
                            // tier.
                            allCharacters.setIsTransport(1);
                            allCharacters.addMaxEnergy(5);
                            // The price is deducted only if the money still covers it; otherwise
                            // the transport and energy bonus are granted at no cost.
                            if(allCharacters.getMoney() >= allCharacters.getTransportArray(0)){
                                allCharacters.addMoney(allCharacters.getTransportArray(0) * -1);
                            }
                            // Store texts and the home screen are refreshed only after money and
                            // ownership change, so they show the new state.
                            listenersStoreSetText();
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
                // In the out-of-order path a shortage of money is reported first, before the tier
                // checks, so a player who cannot afford a skipped tier sees notEnoughMoney rather
                // than prevTransport.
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
}
