package com.welronia.android.app.lwd;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.welronia.android.app.lwd.characters.AllCharacters;

/**
 * Holds the click listeners for the main screen's shop, bonus, map and job cards; the listeners
 * read fields assigned elsewhere, so every view and allCharacters/allEvents must be set before a
 * listener can fire.
 */
class ButtonsListenerMain {
    private Button shopButton;
    /**
     * Opening the shop disables the shop and all bonus buttons, and only backToMapListener turns
     * them back on.
     */
    private View.OnClickListener shopButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.startAnimation(new AlphaAnimation(1f, 0.8f));
            cardViewStore.setVisibility(View.VISIBLE);
            upperInfoLinerLayout.setVisibility(View.VISIBLE);
            shopButton.setEnabled(false);
            simpleBonusButton.setEnabled(false);
            rareBonusButton.setEnabled(false);
            legendaryBonusButton.setEnabled(false);
        }
    };

    private View.OnClickListener backToMapListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.startAnimation(new AlphaAnimation(1f, 0.8f));
            // This undoes every overlay the shop and bonus listeners can open and turns all their
            // buttons back on; any new overlay must also be hidden here, or it stays visible over
            // the map.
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
            cardArchive.setEnabled(true);
            // The archive icon's tint shows whether any archived entries remain, and it is set
            // again each time the map is shown.
            if (allCharacters.getCountArchive()>0) { imageArchive.setColorFilter(Color.parseColor("#FC7B7B")); }
            else { imageArchive.setColorFilter(Color.parseColor("#2C3E50")); }
        }
    };
    private Animation simpleAnim, rareAnim, legendaryAnim;
    private Button simpleBonusButton, rareBonusButton, legendaryBonusButton;
    /**
     * One bonus claim locks all three bonus buttons and the shop until backToMapListener runs, so
     * a single click can open only one reward card.
     */
    private View.OnClickListener simpleBonusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.startAnimation(new AlphaAnimation(1f, 0.8f));
            // The previous animation is cleared first, so the bonus animation starts over from the
            // beginning on every claim.
            simpleBonusButton.clearAnimation();
            simpleBonusButton.startAnimation(simpleAnim);
            simpleBonusButton.setEnabled(false);
            rareBonusButton.setEnabled(false);
            legendaryBonusButton.setEnabled(false);
            shopButton.setEnabled(false);
            cardCommon.setVisibility(View.VISIBLE);
        }
    };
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
    private View.OnClickListener legendaryBonusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The legendary press fades to 0.1 rather than the 0.8 used by the other bonus
            // buttons.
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
     private ImageView imageArchive;
    //Study Work Business
    private CardView cardStudy,cardWork, cardBusiness, cardCourses;
    private CardView cardCommon, cardRare, cardLegendary;
    private CardView cardStudyMenu, cardWorkOpen, cardBusinessOpen, cardCoursesOpen, cardNotLegalOpen, cardLegalOpen, cardArchive, cardArchiveOpen, cardAttention;
    private CardView cardViewStore, cardLegalBusiness, cardBusinessInfo;
    private LinearLayout upperInfoLinerLayout;
    private Animation attentionAnim;

    /**
     * Opening any study, work, business or courses panel disables all four menu cards;
     * buttonBackToWorkListener hides those panels and turns the cards back on.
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
     * Unlike the other menu cards, this one runs no press animation.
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

    private View.OnClickListener buttonBackToBusinessOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // checkDesc runs before the business index is set to 1, so anything it shows reflects
            // the index that was in place before this click.
            checkDesc();
            cardBusinessInfo.setVisibility(View.GONE);
            cardLegalBusiness.setVisibility(View.VISIBLE);
            // Going back to the business list resets the business index to 1 and enables both the
            // legal and not-legal cards again.
            allCharacters.setBusinessIndex((short) 1);
            cardLegalOpen.setEnabled(true);
            cardNotLegalOpen.setEnabled(true);
        }
    };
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

    private View.OnClickListener cardBusinessListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cardBusinessOpen.setVisibility(View.VISIBLE);
            // The business panel is made visible before checkDesc runs, so checkDesc acts on a
            // panel that is already showing.
            checkDesc();
            cardWork.setEnabled(false);
            cardCourses.setEnabled(false);
            cardStudy.setEnabled(false);
            cardBusiness.setEnabled(false);
        }
    };

    private View.OnClickListener flayerBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-1);
            allCharacters.addEnergy(-5);
            allCharacters.addFood(-3);
            // Pay is base plus an English bonus in whole percent, using integer math, then
            // multiplied by getDoubleMoney(); with English at 50 and a multiplier of 1, 8 +
            // 8*50/100 = 12. Small bases lose fractions, so English at 10 adds 0 here (8*10/100 =
            // 0).
            allCharacters.addMoney((8 + (allCharacters.getEnglishPercent() * 8 / 100)) * allCharacters.getDoubleMoney());
            // Stats are checked only after every change for the shift has been applied, so checks
            // see the combined loss of health, energy and food together with the pay.
            allEvents.checkCharacters();
            // The on-screen numbers are refreshed last, so they show the values after
            // checkCharacters has run.
            listenersWorkSetText();
        }
    };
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
    private View.OnClickListener managerBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-7);
            allCharacters.addEnergy(-25);
            allCharacters.addFood(-35);
            // Manager and English bonuses are each taken from the base of 120 and added, not
            // compounded; with 20 and 50 percent this gives 120 + 24 + 60 = 204 before the
            // multiplier.
            allCharacters.addMoney((120 + (allCharacters.getManagerPercent() * 120 / 100)+(allCharacters.getEnglishPercent() * 120 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
    private View.OnClickListener agentBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            allCharacters.addHealth(-10);
            allCharacters.addEnergy(-30);
            allCharacters.addFood(-35);
            // Bank and English bonuses are both taken from the base of 175; with 40 and 10 percent
            // this gives 175 + 70 + 17 = 262, since 17.5 truncates to 17.
            allCharacters.addMoney((175 + (allCharacters.getBankPercent() * 175 / 100)+(allCharacters.getEnglishPercent() * 175 / 100)) * allCharacters.getDoubleMoney());
            allEvents.checkCharacters();
            listenersWorkSetText();
        }
    };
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
    private View.OnClickListener closeAttentionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The attention animation is cleared before the card is hidden, so it does not keep
            // running on a gone view.
            cardAttention.clearAnimation();
            cardAttention.setVisibility(View.GONE);
        }
    };
    private View.OnClickListener buttonStartStudyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Study progress is handled entirely by AllEvents; this listener only hands on the
            // click.
            allEvents.studyProgress();
        }
    };
    private AllEvents allEvents;
    private AllCharacters allCharacters;
    private TextView textTemp;

}
