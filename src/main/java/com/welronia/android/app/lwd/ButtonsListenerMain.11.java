package com.welronia.android.app.lwd;

import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Suppresses every compiler and lint warning for the class, so unused or never-assigned fields
 * here raise no warning. Check usages by hand before removing any field.
 */
@SuppressWarnings("ALL")
class ButtonsListenerMain {
    private CardView cardViewStoreTransport;
    private CardView cardViewStoreBuildings;
    private ImageView imageCloseTransportInfo;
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
    private Button transportBuy;
    /**
     * Only stars 2 to 5 have fields in this class.
     */
    private ImageView imageTransportStar2;
    private ImageView imageTransportStar3;
    private ImageView imageTransportStar4;
    private ImageView imageTransportStar5;


    private CardView cardViewBuildingsInfo;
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
    private ImageView imageCloseBuildingsInfo;

    private ImageView imageBuildStar2;
    private ImageView imageBuildStar3;
    private ImageView imageBuildStar4;
    private ImageView imageBuildStar5;
    private ImageView imageBuildFood;
    private Button buildingBuy;


    /**
     * The SeekBar and the casino money label are separate from the fixed-amount bet cards declared
     * further down.
     */
    private SeekBar casinoBar;
    private TextView textViewCasinoMoney;


        private CardView cardViewEntertainmentEnergy;
    private CardView cardViewEntertainmentCasino;
    private CardView cardViewEntertainmentRoulete;
    private CardView cardViewRoulete;
    private CardView cardViewCasino;

    private Button buttonBackToEntertainment;
    private Button buttonBackToEntertainment2;
    private Button buttonBackToEntertainment3;
    private Button buttonBackToEntertainment4;

    private CardView cardViewRedPoint;
    private CardView cardViewBlackPoint;
    private CardView cardViewGreenPoint;
    private CardView cardViewRedMark;
    private CardView cardViewBlackMark;
    private CardView cardViewGreenMark;
    private Button btnStartRoulete;


    /**
     * These four bet cards are declared next to the roulette views. The cardViewCasinoBet fields
     * below form a separate set of four with the same amounts in their names, so changing one set
     * does not touch the other.
     */
    private CardView cardViewBet10;
    private CardView cardViewBet100;
    private CardView cardViewBet1000;
    private CardView cardViewBet2000;

    private Button buttonRunCasino;

    private CardView cardViewCasinoBet10;
    private CardView cardViewCasinoBet100;
    private CardView cardViewCasinoBet1000;
    private CardView cardViewCasinoBet2000;

    private TextView possibleRoulete;



    private TextView entertainmentTextEnergy;
    private TextView entertainmentTextFood;
    private TextView entertainmentTextHealth;
    private TextView entertainmentTextMoney;
    private CardView cardViewEnergy;
    private CardView cardViewEnergetic;
    private CardView cardViewSleep;
    private CardView cardViewTV;
    private CardView cardViewMassage;
    private CardView cardViewChill;

    private CardView cardViewEntertainmentBoxes;

    private CardView cardViewBoxes;
    private CardView cardViewStartBoxes;
    private TextView textViewRewardBoxes;

    /**
     * moneyBox1 to moneyBox8 and layoutBox1 to layoutBox8 are both numbered 1 to 8.
     */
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


    private ImageView imageHomeTransport;
    private TextView textHomeTransport;
    private TextView textHomeTransportBonus;

    private ImageView imageHomeBuild;
    private TextView textHomeBuild;
    private TextView textHomeBuildHealth;

    private ImageView imageHomeFood;
    private ImageView imageHomeHeal;
    private ImageView imageHomeTrans;

    private TextView textHomeBuildFood;
    private TextView textHomeStudy;



    private CardView cardArchive;
    private CardView cardArchiveOpen;
    private CardView cardArchiveCommon;
    private CardView cardArchiveRare;
    private CardView cardArchiveLegendary;

    private ImageView imageArchiveCommon1;
    private ImageView imageArchiveCommon2;
    private ImageView imageArchiveRare1;
    private ImageView imageArchiveRare2;
    private ImageView imageArchiveLegendary1;
    private ImageView imageArchiveLegendary2;
    private ImageView imageArchive;

    private TextView textArchiveCommon;
    private TextView textArchiveRare;
    private TextView textArchiveLegendary;

    private TextView txtSupport;
    private TextView txtToMainMenu;


    private ConstraintLayout constraintArchiveRare;
    private ConstraintLayout constraintArchiveLegendary;

    private CardView cardViewRare2;
    private CardView cardViewLegendary2;

    /**
     * These are final, so every constructor must assign each of them exactly once. After that they
     * can never be replaced, although the drawable objects themselves stay mutable.
     */
    private final GradientDrawable drawable;
    private final GradientDrawable drawable2;

    private TextView textViewLegendaryTimer;
    private TextView textViewRareTimer;

}
