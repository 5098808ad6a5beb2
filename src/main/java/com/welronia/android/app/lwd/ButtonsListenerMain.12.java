package com.welronia.android.app.lwd;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welronia.android.app.lwd.characters.AllCharacters;

/**
 * Holds references to the main screen's views and wires them to game state; every view is looked
 * up once here, so the layout set on the activity must already contain all these ids before
 * construction.
 */
class ButtonsListenerMain{

    /**
     * Must run after the activity has set its content view, since every findViewById here would
     * otherwise return null and the first method call on a view would throw.
     */
    ButtonsListenerMain(MainProfile activity, AllEvents allEvents, AllCharacters allCharacters){

        this.activity = activity;
        this.allEvents = allEvents;
        this.allCharacters = allCharacters;
        // Ads and Notification are created before any view lookup; Ads receives the same character
        // and event objects this class keeps, so both see the same state.
        ads = new Ads(activity, allCharacters, allEvents);
        notification = new Notification();

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // Navigation selection is routed through a listener field; the field must be initialised
        // by the time the constructor runs, or null is registered and taps do nothing.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        containerCasinoPercent = activity.findViewById(R.id.containerCasinoPercent);
        containerCasinoPercent2 = activity.findViewById(R.id.containerCasinoPercent2);
        // The rounded background is set here so that the getBackground casts at the end of the
        // constructor find a GradientDrawable; removing these two lines breaks those casts.
        containerCasinoPercent.setBackgroundResource(R.drawable.corner_radius_for_casino);
        containerCasinoPercent2.setBackgroundResource(R.drawable.corner_radius_for_casino);


        buttonTakeCommonReward = activity.findViewById(R.id.buttonTakeCommonReward);
        buttonTakeRareReward = activity.findViewById(R.id.buttonTakeRareReward);
        buttonTakeLegendaryReward = activity.findViewById(R.id.buttonTakeLegendaryReward);

        // The three bonus animations are loaded once and reused; each button keeps its own so
        // their timings stay independent.
        simpleAnim = AnimationUtils.loadAnimation(activity,  R.anim.geo_first_aniimation);
        rareAnim = AnimationUtils.loadAnimation(activity,  R.anim.geo_second_animation);
        legendaryAnim = AnimationUtils.loadAnimation(activity,  R.anim.geo_third_animation);

        imageScrollFirst = activity.findViewById(R.id.imageScrollFirst);
        imageScrollSecond = activity.findViewById(R.id.imageScrollSecond);
        imageScrollThird = activity.findViewById(R.id.imageScrollThird);

        simpleBonusButton = activity.findViewById(R.id.buttonSimpleBonusOpen);
        rareBonusButton = activity.findViewById(R.id.buttonRareBonusOpen);
        legendaryBonusButton = activity.findViewById(R.id.buttonLegendaryBonusOpen);
        
        firstCourseDescription = activity.findViewById(R.id.firstCourseDescription);
        secondCourseDescription = activity.findViewById(R.id.secondCourseDescription);
        thirdCourseDescription = activity.findViewById(R.id.thirdCourseDescription);

        firstCourseDone = activity.findViewById(R.id.firstCourseDone);
        secondCourseDone = activity.findViewById(R.id.secondCourseDone);
        thirdCourseDone = activity.findViewById(R.id.thirdCourseDone);

        coursesInfo = activity.findViewById(R.id.coursesInfo);
        studyInfo = activity.findViewById(R.id.studyInfo);
        businessInfo = activity.findViewById(R.id.businessInfo);
        casinoInfo = activity.findViewById(R.id.casinoInfo);
        rouletteInfo = activity.findViewById(R.id.rouletteInfo);
        boxesInfo = activity.findViewById(R.id.boxesInfo);
        energyInfo = activity.findViewById(R.id.energyInfo);
        archiveInfo = activity.findViewById(R.id.archiveInfo);
        transportInfo = activity.findViewById(R.id.trasnportInfo);
        buildingsInfo = activity.findViewById(R.id.buildingsInfo);

        // Animations start as soon as the views are found, before saves load, so the bonus buttons
        // animate even while the rest of the screen is still being filled in.
        simpleBonusButton.startAnimation(simpleAnim);
        rareBonusButton.startAnimation(rareAnim);
        legendaryBonusButton.startAnimation(legendaryAnim);

        casinoPercent = activity.findViewById(R.id.casinoPercent);
        casinoPersentSecond = activity.findViewById(R.id.casinoPersentSecond);
        buttonEndGame = activity.findViewById(R.id.buttonEndGame);
        buttonStayAlive = activity.findViewById(R.id.buttonStayAlive);

        healthProgressBar = activity.findViewById(R.id.healBar);
        energyProgressBar = activity.findViewById(R.id.energyBar);
        foodProgressBar = activity.findViewById(R.id.foodBar);
        homeMoneyText = activity.findViewById(R.id.homeMoneyText);
        moneyText = activity.findViewById(R.id.moneyText);
        homeBusiness = activity.findViewById(R.id.homeBusiness);
        imageLanguageRU = activity.findViewById(R.id.imageLanguageRU);
        imageLanguageEN = activity.findViewById(R.id.imageLanguageEN);

        editText = activity.findViewById(R.id.editText2);

        shopButton = activity.findViewById(R.id.shopButton);
        buttonBackToMap = activity.findViewById(R.id.buttonBackToMap);
        buttonBackToMap2 = activity.findViewById(R.id.buttonBackToMap2);

        imageViewHomeGiftLittlePicture = activity.findViewById(R.id.imageViewHomeGiftLittlePicture);
        textViewHomeGiftCount = activity.findViewById(R.id.textViewHomeGiftCount);
        upperInfoLinerLayout = activity.findViewById(R.id.upperInfoLinerLayout);

        buttonCommonBonus = activity.findViewById(R.id.buttonCommonBonusStart);
        buttonRareBonus = activity.findViewById(R.id.buttonRareBonusStart);
        buttonLegendaryBonus = activity.findViewById(R.id.buttonLegendaryBonusStart);

        // These explicit casts are redundant with the generic findViewById but harmless; the field
        // types decide the returned view type either way.
        confetiCommon1 = (ImageView) activity.findViewById(R.id.confetiCommon1);
        confetiCommon2 = (ImageView) activity.findViewById(R.id.confetiCommon2);
        confetiRare1 = (ImageView) activity.findViewById(R.id.confetiRare1);
        confetiRare2 = (ImageView) activity.findViewById(R.id.confetiRare2);

        buttonBackToMapFromGift = activity.findViewById(R.id.buttonBackToMapFromGift);
        buttonBackToMapFromGift1 = activity.findViewById(R.id.buttonBackToMapFromGift1);
        buttonBackToMapFromGift2 = activity.findViewById(R.id.buttonBackToMapFromGift2);

        cardCommon = activity.findViewById(R.id.cardCommon);
        cardRare = activity.findViewById(R.id.cardRare);
        cardLegendary = activity.findViewById(R.id.cardLegendary);

        imageHomeBusiness = activity.findViewById(R.id.imageHomeBusiness);

        cardStudy = activity.findViewById(R.id.cardStudy);
        cardStudyOpen = activity.findViewById(R.id.cardStudyOpen);
        cardCourses = activity.findViewById(R.id.cardCourses);

        cardBusinessOpen = activity.findViewById(R.id.cardBusinessOpen);

        moneyDesc1 = activity.findViewById(R.id.moneyDesc1);
        moneyDesc2 = activity.findViewById(R.id.moneyDesc2);
        moneyDesc3 = activity.findViewById(R.id.moneyDesc3);
        moneyDesc4 = activity.findViewById(R.id.moneyDesc4);
        moneyDesc5 = activity.findViewById(R.id.moneyDesc5);
        moneyDesc6 = activity.findViewById(R.id.moneyDesc6);
        cardFoodTruck = activity.findViewById(R.id.cardFoodTruck);
        cardHair = activity.findViewById(R.id.cardHair);
        cardPizza = activity.findViewById(R.id.cardPizza);
        cardDarkWeb = activity.findViewById(R.id.cardDarkWeb);
        cardLaboratory = activity.findViewById(R.id.cardLaboratory);
        cardCasino = activity.findViewById(R.id.cardCasino);

        sellAgree = activity.findViewById(R.id.sellAgree);
        buttonSellAgree = activity.findViewById(R.id.buttonSellAgree);
        buttonDissagreeSell = activity.findViewById(R.id.buttonDissagreeSell);

        buttonSellBusiness = activity.findViewById(R.id.buttonSellBusiness);

        cardAboutBusiness = activity.findViewById(R.id.cardAboutBusiness);
        cardBusinessInfo = activity.findViewById(R.id.cardBusinessInfo);
        textAboutBusiness = activity.findViewById(R.id.textAboutBusiness);
        textBusinessDescription = activity.findViewById(R.id.textBusinessDescription);
        textBusinessIncome = activity.findViewById(R.id.textBusinessIncome);
        textTotalPriceBusiness = activity.findViewById(R.id.textTotalPriceBusiness);
        buttonBuyBusiness = activity.findViewById(R.id.buttonBuyBusiness);
        imageCloseBusiness = activity.findViewById(R.id.imageCloseBusiness);
        imageAboutBusiness = activity.findViewById(R.id.imageAboutBusiness);
        imageBusinessStar2 = activity.findViewById(R.id.imageBusinessStar2);
        imageBusinessStar3 = activity.findViewById(R.id.imageBusinessStar3);
        imageBusinessStar4 = activity.findViewById(R.id.imageBusinessStar4);
        imageBusinessStar5 = activity.findViewById(R.id.imageBusinessStar5);

        cardBoxLevel1 = activity.findViewById(R.id.cardBoxLevel1);
        cardBoxLevel2 = activity.findViewById(R.id.cardBoxLevel2);
        cardBoxLevel3 = activity.findViewById(R.id.cardBoxLevel3);
        cardBoxLevel4 = activity.findViewById(R.id.cardBoxLevel4);
        cardBoxLevel5 = activity.findViewById(R.id.cardBoxLevel5);

        textDescription1 = activity.findViewById(R.id.textDescription1);
        textDescription2 = activity.findViewById(R.id.textDescription2);
        textDescription3 = activity.findViewById(R.id.textDescription3);
        textDescription4 = activity.findViewById(R.id.textDescription4);
        textDescription5 = activity.findViewById(R.id.textDescription5);

        textBusinessProgress = activity.findViewById(R.id.textBusinessProgress);
        textIncome = activity.findViewById(R.id.textIncome);

        imageBusiness = activity.findViewById(R.id.imageBusiness);
        cardUpgradeBusiness = activity.findViewById(R.id.cardUpgradeBusiness);
        buttonBackToBusinessOpen = activity.findViewById(R.id.buttonBackToBusinessOpen);
        // This lookup repeats the one above and assigns the same view again; it has no further
        // effect.
        buttonBackToBusinessOpen = activity.findViewById(R.id.buttonBackToBusinessOpen);

        cardNotLegalBusiness = activity.findViewById(R.id.cardNotLegalBusiness);
        cardLegalBusiness = activity.findViewById(R.id.cardLegalBusiness);
        cardLegalOpen = activity.findViewById(R.id.cardLegalOpen);
        cardNotLegalOpen = activity.findViewById(R.id.cardNotLegalOpen);


        cardAttention = activity.findViewById(R.id.cardAttention);
        cardCoursesOpen = activity.findViewById(R.id.cardCoursesOpen);
        textCourseBanking = activity.findViewById(R.id.textCourseBanking);
        textCourseManagement = activity.findViewById(R.id.textCourseManagement);
        textCourseEnglish = activity.findViewById(R.id.textCourseEnglish);

        textCoursePersonal = activity.findViewById(R.id.textCoursePersonal);

        scrollCourseCard1 = activity.findViewById(R.id.scrollCourseCard1);
        scrollCourseCard2 = activity.findViewById(R.id.scrollCourseCard2);
        scrollCourseCard3 = activity.findViewById(R.id.scrollCourseCard3);

        textCoursePrice1 = activity.findViewById(R.id.textCoursePrice1);
        textCoursePrice2 = activity.findViewById(R.id.textCoursePrice2);
        textCoursePrice3 = activity.findViewById(R.id.textCoursePrice3);

        buyCourseCard1 = activity.findViewById(R.id.buyCourseCard1);
        buyCourseCard2 = activity.findViewById(R.id.buyCourseCard2);
        buyCourseCard3 = activity.findViewById(R.id.buyCourseCard3);

        textLastCourse1 = activity.findViewById(R.id.textLastCourse1);
        textLastCourse2 = activity.findViewById(R.id.textLastCourse2);
        textLastCourse3 = activity.findViewById(R.id.textLastCourse3);

        linearCourseContainer1 = activity.findViewById(R.id.linearCourseContainer1);
        linearCourseContainer2 = activity.findViewById(R.id.linearCourseContainer2);
        linearCourseContainer3 = activity.findViewById(R.id.linearCourseContainer3);
        courseCategoryScrollView = activity.findViewById(R.id.courseCategoryScrollView);

        cardWork = activity.findViewById(R.id.cardWork);
        cardWorkOpen = activity.findViewById(R.id.cardWorkOpen);

        textViewCommonGift = activity.findViewById(R.id.textViewCommonGift);
        textViewRareGift = activity.findViewById(R.id.textViewRareGift);

        cardCommonBonusContainer = activity.findViewById(R.id.cardCommonBonusContainer);
        cardRareBonusContainer = activity.findViewById(R.id.cardRareBonusContainer);
        // The common bonus container starts hidden; only the common one is hidden here, so the
        // rare and legendary containers keep whatever visibility the layout gives them.
        cardCommonBonusContainer.setVisibility(View.GONE);

        cardCommonPotentialContainer = activity.findViewById(R.id.cardCommonPotentialContainer);
        buttonbackToStore1 = activity.findViewById(R.id.buttonBackToStore1);
        buttonbackToStore2 = activity.findViewById(R.id.buttonBackToStore2);
        buttonbackToStore3 = activity.findViewById(R.id.buttonBackToStore3);
        cardViewStoreFood = activity.findViewById(R.id.cardViewStoreFood);
        cardViewStore = activity.findViewById(R.id.cardViewStore);


        cardRarePotentialContainer = activity.findViewById(R.id.cardRarePotentialContainer);
        textViewRewardName = activity.findViewById(R.id.textViewRewardName);
        imageBoxMoney = activity.findViewById(R.id.imageBoxMoney);

        confetiLegendary1 = activity.findViewById(R.id.confetiLegendary1);
        confetiLegendary2 = activity.findViewById(R.id.confetiLegendary2);

        textViewLegendaryGift = activity.findViewById(R.id.textViewLegendaryGift);
        cardLegendaryPotentialContainer = activity.findViewById(R.id.cardLegendaryPotentialContainer);
        cardLegendaryBonusContainer = activity.findViewById(R.id.cardLegendaryBonusContainer);

        flayerBtn = activity.findViewById(R.id.cardViewFlayers);
        washCarBtn = activity.findViewById(R.id.cardViewWashCars);
        cleanStreetBtn = activity.findViewById(R.id.cardViewCleanStreet);
        cashierBtn = activity.findViewById(R.id.cardViewCashier);
        taxBtn = activity.findViewById(R.id.cardViewTax);
        factoryBtn = activity.findViewById(R.id.cardViewFactory);
        managerBtn = activity.findViewById(R.id.cardViewOffice);
        agentBtn = activity.findViewById(R.id.cardViewAgentBank);
        programmerBtn = activity.findViewById(R.id.cardViewProgrammer);

        textViewCashier = activity.findViewById(R.id.textViewCashier);
        textViewTax = activity.findViewById(R.id.textViewTax);
        textViewFactory = activity.findViewById(R.id.textViewFactory);
        textViewManager = activity.findViewById(R.id.textViewManager);
        textViewAgent = activity.findViewById(R.id.textViewAgent);
        textViewProgrammer = activity.findViewById(R.id.textViewProgrammer);

        cardBusiness = activity.findViewById(R.id.cardBusiness);
        buttonBackToWork = activity.findViewById(R.id.buttonBackToWork);
        buttonBackToWork2 = activity.findViewById(R.id.buttonBackToWork2);
        buttonBackToWork3 = activity.findViewById(R.id.buttonBackToWork3);
        buttonTest = activity.findViewById(R.id.buttonTest);
        buttonBackToWork4 = activity.findViewById(R.id.buttonBackToWork4);

        buttonBackToStudyMenu = activity.findViewById(R.id.buttonBackToStudyMenu);
        closeAttention = activity.findViewById(R.id.buttonCloseAttention);
        cardStudyMenu = activity.findViewById(R.id.cardStudyMenu);
        studyBar = activity.findViewById(R.id.studyBar);

        cardViewStudyBox = activity.findViewById(R.id.cardViewStudyBox);
        cardStudyFirst = activity.findViewById(R.id.cardStudyFirst);
        cardStudySecond = activity.findViewById(R.id.cardStudySecond);
        cardStudyThird = activity.findViewById(R.id.cardStudyThird);
        cardViewSchool = activity.findViewById(R.id.cardViewSchool);
        cardViewCollege = activity.findViewById(R.id.cardViewCollege);
        cardViewUniversity = activity.findViewById(R.id.cardViewUniversity);

        textStudyName = activity.findViewById(R.id.textStudyName);
        textStudyLevel = activity.findViewById(R.id.textStudyLevel);
        textStudyDescription = activity.findViewById(R.id.textStudyDescription);
        textStudyTimer = activity.findViewById(R.id.textStudyTimer);

        imageStudyFirst = activity.findViewById(R.id.imageStudyFirst);
        imageStudySecond = activity.findViewById(R.id.imageStudySecond);
        imageStudyThird = activity.findViewById(R.id.imageStudyThird);

        linearStudyFirst = activity.findViewById(R.id.linearStudyFirst);
        linearStudySecond = activity.findViewById(R.id.linearStudySecond);
        linearStudyThird = activity.findViewById(R.id.linearStudyThird);

        workTextMoney = activity.findViewById(R.id.workTextMoney);
        workTextEnergy = activity.findViewById(R.id.workTextEnergy);
        workTextFood = activity.findViewById(R.id.workTextFood);
        workTextHealth = activity.findViewById(R.id.workTextHealth);

        appleBtn = activity.findViewById(R.id.cardViewApple);
        iceCreamBtn = activity.findViewById(R.id.cardViewIceCream);
        steakBtn = activity.findViewById(R.id.cardViewSteak);
        fastFoodBtn = activity.findViewById(R.id.cardViewFastFood);
        pizzaBtn = activity.findViewById(R.id.cardViewPizza);
        sushiBtn = activity.findViewById(R.id.cardViewSushi);
        restaurantBtn = activity.findViewById(R.id.cardViewRestaurant);

        storeTextEnergy = activity.findViewById(R.id.storeEnergyText);
        storeTextFood = activity.findViewById(R.id.storeFoodText);
        storeTextHealth = activity.findViewById(R.id.storeHealthText);
        storeTextMoney = activity.findViewById(R.id.storeMoneyText);

        cardViewBuildings = activity.findViewById(R.id.cardViewBuildings);
        cardViewTransport = activity.findViewById(R.id.cardViewTransport);
        cardViewFood = activity.findViewById(R.id.cardViewFood);

        cardViewStoreTransport = activity.findViewById(R.id.cardViewStoreTransport);
        cardViewStoreBuildings = activity.findViewById(R.id.cardViewStoreBuildings);

        // These four store text lookups repeat the ones a few lines above and yield the same
        // views.
        storeTextMoney = activity.findViewById(R.id.storeMoneyText);
        storeTextHealth = activity.findViewById(R.id.storeHealthText);
        storeTextFood = activity.findViewById(R.id.storeFoodText);
        storeTextEnergy = activity.findViewById(R.id.storeEnergyText);

        imageCloseTransportInfo = activity.findViewById(R.id.imageCloseTransportInfo);
        cardViewTransportInfo = activity.findViewById(R.id.cardViewTransportInfo);
        cardViewSkateboard = activity.findViewById(R.id.cardViewSkateboard);
        cardViewBicycle = activity.findViewById(R.id.cardViewBicycle);
        cardViewScooter = activity.findViewById(R.id.cardViewScooter);
        cardViewCar = activity.findViewById(R.id.cardViewCar);
        cardViewSportCar = activity.findViewById(R.id.cardViewSportCar);

        imageViewTransport = activity.findViewById(R.id.imageViewTransport);
        textViewTransportName = activity.findViewById(R.id.textViewTransportName);
        textViewTransportPrice = activity.findViewById(R.id.textViewTransportPrice);
        textViewTransportBonus = activity.findViewById(R.id.textViewTransportBonus);
        transportBuy = activity.findViewById(R.id.transportBuy);

        imageTransportStar2 = activity.findViewById(R.id.imageTransportStar2);
        imageTransportStar3 = activity.findViewById(R.id.imageTransportStar3);
        imageTransportStar4 = activity.findViewById(R.id.imageTransportStar4);
        imageTransportStar5 = activity.findViewById(R.id.imageTransportStar5);

        cardViewBuildingsInfo = activity.findViewById(R.id.cardViewBuildingsInfo);
        cardViewTent = activity.findViewById(R.id.cardViewTent);
        cardViewBursa = activity.findViewById(R.id.cardViewBursa);
        cardViewHostel = activity.findViewById(R.id.cardViewHostel);
        cardViewApartment = activity.findViewById(R.id.cardViewApartment);
        cardViewCottage = activity.findViewById(R.id.cardViewCottage);

        textViewBuildPrice = activity.findViewById(R.id.textViewBuildPrice);
        textViewBuildName = activity.findViewById(R.id.textViewBuildName);
        textViewBuildBonus = activity.findViewById(R.id.textViewBuildBonus);
        textViewBuildBonus2 = activity.findViewById(R.id.textViewBuildBonus2);

        imageViewBuildings = activity.findViewById(R.id.imageViewBuildings);
        imageCloseBuildingsInfo = activity.findViewById(R.id.imageCloseBuildingsInfo);

        imageBuildStar2 = activity.findViewById(R.id.imageBuildStar2);
        imageBuildStar3 = activity.findViewById(R.id.imageBuildStar3);
        imageBuildStar4 = activity.findViewById(R.id.imageBuildStar4);
        imageBuildStar5 = activity.findViewById(R.id.imageBuildStar5);

        imageBuildFood = activity.findViewById(R.id.imageBuildFood);
        buildingBuy = activity.findViewById(R.id.buildingBuy);

        casinoBar = activity.findViewById(R.id.casinoBar);
        textViewCasinoMoney = activity.findViewById(R.id.textViewCasinoMoney);

        cardViewEntertainmentEnergy = activity.findViewById(R.id.cardViewEntertainmentEnergy);
        cardViewEntertainmentCasino = activity.findViewById(R.id.cardViewEntertainmentCasino);
        cardViewEntertainmentRoulete = activity.findViewById(R.id.cardViewEntertainmentRoulete);

        cardViewRoulete = activity.findViewById(R.id.cardViewRoulete);
        cardViewCasino = activity.findViewById(R.id.cardViewCasino);

        buttonBackToEntertainment = activity.findViewById(R.id.buttonBackToEntertainment);
        buttonBackToEntertainment2 = activity.findViewById(R.id.buttonBackToEntertainment2);
        buttonBackToEntertainment3 = activity.findViewById(R.id.buttonBackToEntertainment3);
        buttonBackToEntertainment4 = activity.findViewById(R.id.buttonBackToEntertainment4);

        cardViewRedPoint = activity.findViewById(R.id.cardViewRedPoint);
        cardViewBlackPoint = activity.findViewById(R.id.cardViewBlackPoint);
        cardViewGreenPoint = activity.findViewById(R.id.cardViewGreenPoint);

        cardViewRedMark = activity.findViewById(R.id.cardViewRedMark);
        cardViewBlackMark = activity.findViewById(R.id.cardViewBlackMark);
        cardViewGreenMark = activity.findViewById(R.id.cardViewGreenMark);
        btnStartRoulete = activity.findViewById(R.id.buttonStartRoulete);

        cardViewBet10 = activity.findViewById(R.id.cardViewBet10);
        cardViewBet100 = activity.findViewById(R.id.cardViewBet100);
        cardViewBet1000 = activity.findViewById(R.id.cardViewBet1000);
        cardViewBet2000 = activity.findViewById(R.id.cardViewBet2000);

        buttonRunCasino = activity.findViewById(R.id.buttonRunCasino);

        cardViewCasinoBet10 = activity.findViewById(R.id.cardViewCasinoBet10);
        cardViewCasinoBet100 = activity.findViewById(R.id.cardViewCasinoBet100);
        cardViewCasinoBet1000 = activity.findViewById(R.id.cardViewCasinoBet1000);
        cardViewCasinoBet2000 = activity.findViewById(R.id.cardViewCasinoBet2000);

        possibleRoulete = activity.findViewById(R.id.possibleRoulete);

        entertainmentTextEnergy = activity.findViewById(R.id.entertainmentTextEnergy);
        entertainmentTextFood = activity.findViewById(R.id.entertainmentTextFood);
        entertainmentTextHealth = activity.findViewById(R.id.entertainmentTextHealth);
        entertainmentTextMoney = activity.findViewById(R.id.entertainmentTextMoney);

        cardViewEnergy = activity.findViewById(R.id.cardViewEnergy);
        cardViewEnergetic = activity.findViewById(R.id.cardViewEnergetic);
        cardViewSleep = activity.findViewById(R.id.cardViewSleep);

        cardViewTV = activity.findViewById(R.id.cardViewTV);
        cardViewMassage = activity.findViewById(R.id.cardViewMassage);
        cardViewChill = activity.findViewById(R.id.cardViewChill);


        cardViewEntertainmentBoxes = activity.findViewById(R.id.cardViewEntertainmentBoxes);

        cardViewBoxes = activity.findViewById(R.id.cardViewBoxes);
        cardViewStartBoxes = activity.findViewById(R.id.cardViewStartBoxes);
        textViewRewardBoxes = activity.findViewById(R.id.textViewRewardBoxes);

        moneyBox1 = activity.findViewById(R.id.moneyBox1);
        moneyBox2 = activity.findViewById(R.id.moneyBox2);
        moneyBox3 = activity.findViewById(R.id.moneyBox3);
        moneyBox4 = activity.findViewById(R.id.moneyBox4);
        moneyBox5 = activity.findViewById(R.id.moneyBox5);
        moneyBox6 = activity.findViewById(R.id.moneyBox6);
        moneyBox7 = activity.findViewById(R.id.moneyBox7);
        moneyBox8 = activity.findViewById(R.id.moneyBox8);

        // Box layouts are cast to LinearLayout, so the layout must declare these ids as
        // LinearLayout or a ClassCastException is thrown at construction.
        layoutBox1 = (LinearLayout) activity.findViewById(R.id.layoutBox1);
        layoutBox2 = (LinearLayout) activity.findViewById(R.id.layoutBox2);
        layoutBox3 = (LinearLayout) activity.findViewById(R.id.layoutBox3);
        layoutBox4 = (LinearLayout) activity.findViewById(R.id.layoutBox4);
        layoutBox5 = (LinearLayout) activity.findViewById(R.id.layoutBox5);
        layoutBox6 = (LinearLayout) activity.findViewById(R.id.layoutBox6);
        layoutBox7 = (LinearLayout) activity.findViewById(R.id.layoutBox7);
        layoutBox8 = (LinearLayout) activity.findViewById(R.id.layoutBox8);

        imageHomeTransport = activity.findViewById(R.id.imageHomeTransport);
        textHomeTransport = activity.findViewById(R.id.textHomeTransport);
        textHomeTransportBonus = activity.findViewById(R.id.textHomeTransportBonus);

        imageHomeBuild = activity.findViewById(R.id.imageHomeBuild);
        textHomeBuild = activity.findViewById(R.id.textHomeBuild);
        textHomeBuildHealth = activity.findViewById(R.id.textHomeBuildHealth);

        imageHomeFood = activity.findViewById(R.id.imageHomeFood);
        imageHomeHeal = activity.findViewById(R.id.imageHomeHeal);
        imageHomeTrans = activity.findViewById(R.id.imageHomeTrans);
        textHomeBuildFood = activity.findViewById(R.id.textHomeBuildFood);
        textHomeStudy = activity.findViewById(R.id.textHomeStudy);

        cardArchive = activity.findViewById(R.id.cardArchive);
        cardArchiveOpen = activity.findViewById(R.id.cardViewArchiveOpen);
        cardArchiveCommon = activity.findViewById(R.id.cardArchiveCommon);
        cardArchiveRare = activity.findViewById(R.id.cardArchiveRare);
        cardArchiveLegendary = activity.findViewById(R.id.cardArchiveLegendary);
        imageArchiveCommon1 = activity.findViewById(R.id.imageArchiveCommon1);
        imageArchiveCommon2 = activity.findViewById(R.id.imageArchiveCommon2);
        imageArchiveRare1 = activity.findViewById(R.id.imageArchiveRare1);
        imageArchiveRare2 = activity.findViewById(R.id.imageArchiveRare2);
        imageArchiveLegendary1 = activity.findViewById(R.id.imageArchiveLegendary1);
        imageArchiveLegendary2 = activity.findViewById(R.id.imageArchiveLegendary2);
        imageArchive = activity.findViewById(R.id.imageArchive);
        textArchiveCommon = activity.findViewById(R.id.textArchiveCommon);
        textArchiveRare = activity.findViewById(R.id.textArchiveRare);
        textArchiveLegendary = activity.findViewById(R.id.textArchiveLegendary);

        txtSupport = activity.findViewById(R.id.txtSupport);
        txtToMainMenu = activity.findViewById(R.id.txtToMainMenu);
        constraintArchiveRare = activity.findViewById(R.id.constraintArchiveRare);
        constraintArchiveLegendary = activity.findViewById(R.id.constraintArchiveLegendary);

        cardViewRare2 = activity.findViewById(R.id.cardViewRare2);
        cardViewLegendary2 = activity.findViewById(R.id.cardViewLegendary2);

        textViewLegendaryTimer = activity.findViewById(R.id.textViewLegendaryTimer);
        textViewRareTimer = activity.findViewById(R.id.textViewRareTimer);

        // Common and rare reward cards, and the black and green roulette marks, start hidden so
        // that only the red mark shows until a colour is picked.
        cardCommon.setVisibility(View.GONE);
        cardRare.setVisibility(View.GONE);
        cardViewBlackMark.setVisibility(View.GONE);
        cardViewGreenMark.setVisibility(View.GONE);

        // Saved state is loaded before any section is initialised, because the initialisers below
        // fill the views from that state; reversing the order shows default values.
        loadSaves();

        // Sections are initialised in this order after loading; lastThreeCourses runs last because
        // it depends on course data set up by coursesInitialization.
        homeInitialization();
        workInitialization();
        studyInitialization();
        bonusInitialization();
        archiveInitialization();
        coursesInitialization();
        lastThreeCourses();

        // The cast relies on the corner_radius_for_casino resource being a shape drawable, which
        // inflates to a GradientDrawable; any other drawable type throws ClassCastException here.
        drawable = (GradientDrawable) containerCasinoPercent.getBackground();
        // The colour is applied to the drawable instance from this view's background; if the
        // drawable shares state with other views using the same resource, they may change too
        // unless it is mutated first.
        drawable.setColor(Color.parseColor("#C61D45"));

        // The second container gets the same colour separately, since each CardView holds its own
        // background drawable reference.
        drawable2 = (GradientDrawable) containerCasinoPercent2.getBackground();
        drawable2.setColor(Color.parseColor("#C61D45"));

    }

    /**
     * Created in the constructor and kept for the life of this object.
     */
    private Ads ads;

    private AllEvents allEvents;
    private AllCharacters allCharacters;
    /**
     * The activity owns every view referenced here; this object must not outlive it, or it keeps
     * the whole view tree alive.
     */
    private MainProfile activity;
    private Notification notification;

    /**
     * Reward buttons for the three rarity levels, in the order common, rare, legendary.
     */
    private Button buttonTakeCommonReward, buttonTakeRareReward, buttonTakeLegendaryReward;

    /**
     * Looping attention animations for the three bonus-open buttons, kept so they can be restarted
     * or cancelled later.
     */
    private Animation simpleAnim, rareAnim, legendaryAnim;

    //SCROLL IMAGES
    private ImageView imageScrollFirst, imageScrollSecond, imageScrollThird;

    /**
     * Buttons that open the simple, rare and legendary bonus; each plays its own animation from
     * construction.
     */
    private Button simpleBonusButton, rareBonusButton, legendaryBonusButton;
    private TextView firstCourseDescription, secondCourseDescription, thirdCourseDescription;
    private ImageView firstCourseDone, secondCourseDone, thirdCourseDone;
    /**
     * Info icons for each game section; the transport one is looked up under the id as spelled in
     * the layout.
     */
    private ImageView coursesInfo, studyInfo, businessInfo, casinoInfo, rouletteInfo,
            boxesInfo, energyInfo, archiveInfo, transportInfo, buildingsInfo;

    /**
     * Percentage labels shown inside the two coloured casino containers.
     */
    private TextView casinoPercent, casinoPersentSecond;
    private Button buttonEndGame, buttonStayAlive;

    private ProgressBar healthProgressBar, energyProgressBar, foodProgressBar;
    private TextView homeMoneyText, moneyText;

    /**
     * The two casino containers are CardViews whose backgrounds are replaced with rounded shapes
     * and then recoloured.
     */
    private CardView homeBusiness, containerCasinoPercent, containerCasinoPercent2;
    private ImageView imageLanguageRU, imageLanguageEN;

    private EditText editText;
    private Button shopButton;
    private Button buttonBackToMap, buttonBackToMap2;

    //HOME GIFT
    private ImageView imageViewHomeGiftLittlePicture;
    private TextView textViewHomeGiftCount;
    private LinearLayout upperInfoLinerLayout;
    /**
     * Buttons that start each bonus, distinct from the buttons that open the bonus panels.
     */
    private Button buttonCommonBonus, buttonRareBonus, buttonLegendaryBonus;
    private ImageView confetiCommon1, confetiCommon2, confetiRare1, confetiRare2;

    private Button buttonBackToMapFromGift, buttonBackToMapFromGift1, buttonBackToMapFromGift2;

    /**
     * Reward cards per rarity; common and rare start hidden, legendary keeps its layout
     * visibility.
     */
    private CardView cardCommon, cardRare, cardLegendary;
    private ImageView imageHomeBusiness;

    private CardView cardStudy, cardStudyOpen, cardCourses;
    private CardView cardBusinessOpen;

    private TextView moneyDesc1, moneyDesc2, moneyDesc3, moneyDesc4, moneyDesc5, moneyDesc6;

    private CardView cardFoodTruck, cardHair, cardPizza, cardDarkWeb, cardLaboratory, cardCasino;
    private CardView sellAgree;
    private Button buttonSellAgree, buttonDissagreeSell;
    private Button buttonSellBusiness;
    private CardView cardAboutBusiness, cardBusinessInfo;

    private TextView textAboutBusiness, textBusinessDescription, textBusinessIncome, textTotalPriceBusiness;
    private Button buttonBuyBusiness;
    private ImageView imageCloseBusiness, imageAboutBusiness;
    private ImageView imageBusinessStar2, imageBusinessStar3, imageBusinessStar4, imageBusinessStar5;

    /**
     * Five business level cards, matched one to one with the five description texts below.
     */
    private CardView cardBoxLevel1, cardBoxLevel2, cardBoxLevel3, cardBoxLevel4, cardBoxLevel5;
    private TextView textDescription1, textDescription2, textDescription3, textDescription4, textDescription5;
    private TextView textBusinessProgress, textIncome;
    private ImageView imageBusiness;
    private CardView cardUpgradeBusiness;
    private Button buttonBackToBusinessOpen;

    /**
     * Legal and not legal business categories, each with a closed card and an opened card.
     */
    private CardView cardNotLegalBusiness, cardLegalBusiness;
    private CardView cardLegalOpen, cardNotLegalOpen;
    private CardView cardAttention;

    private CardView cardCoursesOpen;
    private TextView textCourseBanking, textCourseManagement, textCourseEnglish, textCoursePersonal;

    /**
     * Three course slots, matched by index with the price texts and buy cards declared next to
     * them.
     */
    private CardView scrollCourseCard1, scrollCourseCard2, scrollCourseCard3;
    private TextView textCoursePrice1, textCoursePrice2, textCoursePrice3;
    private CardView buyCourseCard1, buyCourseCard2;
}
