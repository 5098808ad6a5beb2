package com.welronia.android.app.lwd;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welronia.android.app.lwd.characters.AllCharacters;

/**
 * Holds the main screen's view references and listeners. Every listener reads state through
 * allCharacters and looks views up through activity, so both must be set before any listener
 * fires.
 */
class ButtonsListenerMain {

    //region COMMON INIT

    private AllCharacters allCharacters;
    private AllEvents allEvents;
    private MainProfile activity;
    private Notification notification;
    private Ads ads;

    // Reused holder for whichever stat text is being refreshed
    private TextView textTemp;

    //endregion

    //region PROGRESS BARS

    private ProgressBar healthProgressBar;
    private ProgressBar energyProgressBar;
    private ProgressBar foodProgressBar;

    //endregion

    //region STATS INIT

    // home page
    private TextView homeMoneyText;
    private CardView homeBusiness;
    private ImageView imageHomeBusiness;
    private TextView textViewHomeGiftCount;
    private ImageView imageViewHomeGiftLittlePicture;

    // map page
    private TextView moneyText;
    private Button shopButton;

    // courses
    private TextView textCourseBanking;
    private TextView textCourseManagement;
    private TextView textCourseEnglish;
    private TextView textCoursePersonal;

    private TextView textCoursePrice1;
    private TextView textCoursePrice2;
    private TextView textCoursePrice3;

    private TextView textLastCourse1;
    private TextView textLastCourse2;
    private TextView textLastCourse3;

    // work
    private TextView workTextEnergy;
    private TextView workTextHealth;
    private TextView workTextFood;
    private TextView workTextMoney;

    // entertainment
    private TextView entertainmentTextEnergy;
    private TextView entertainmentTextHealth;
    private TextView entertainmentTextFood;
    private TextView entertainmentTextMoney;

    // store
    private TextView storeTextEnergy;
    private TextView storeTextHealth;
    private TextView storeTextFood;
    private TextView storeTextMoney;

    //student
    private TextView textStudyTimer;
    private TextView textStudyName;
    private TextView textStudyDescription;
    private TextView textStudyLevel;

    //endregion

    //region UPGRADE CARD INIT

    private CardView cardUpgradeBusiness;

    private ImageView imageBusiness;
    private TextView textIncome;
    private TextView textBusinessProgress;

    private TextView textDescription1;
    private TextView textDescription2;
    private TextView textDescription3;
    private TextView textDescription4;
    private TextView textDescription5;

    private CardView cardBoxLevel1;
    private CardView cardBoxLevel2;
    private CardView cardBoxLevel3;
    private CardView cardBoxLevel4;
    private CardView cardBoxLevel5;


    private ImageView imageBusinessStar5;
    private ImageView imageBusinessStar4;
    private ImageView imageBusinessStar3;
    private ImageView imageBusinessStar2;
    private ImageView imageAboutBusiness;


    private ImageView imageCloseBusiness;

    private Button buttonBuyBusiness;

    private TextView textTotalPriceBusiness;
    private TextView textBusinessIncome;
    private TextView textBusinessDescription;
    private TextView textAboutBusiness;
    private CardView cardBusinessInfo;
    private CardView cardAboutBusiness;

    private CardView cardCasino;
    private CardView cardLaboratory;
    private CardView cardDarkWeb;
    private CardView cardPizza;
    private CardView cardHair;
    private CardView cardFoodTruck;

    private TextView moneyDesc6;
    private TextView moneyDesc5;
    private TextView moneyDesc4;
    private TextView moneyDesc3;
    private TextView moneyDesc2;
    private TextView moneyDesc1;

    private CardView cardBusinessOpen;
    private CardView cardCourses;
    private CardView cardStudy;

    private CardView cardCommon;
    private CardView cardRare;
    private CardView cardLegendary;

    private Button buttonBackToMapFromGift;
    private Button buttonBackToMapFromGift1;
    private Button buttonBackToMapFromGift2;


    private ImageView confetiRare2;
    private ImageView confetiRare1;
    private ImageView confetiCommon2;
    private ImageView confetiCommon1;
    private Button buttonLegendaryBonus;
    private Button buttonRareBonus;
    private Button buttonCommonBonus;
    private LinearLayout upperInfoLinerLayout;
    private Button buttonBackToMap2;
    private Button buttonBackToMap;
    private Button buttonBackToWork4;

    private Button buttonBackToWork2;

    private ImageView imageScrollFirst;
    private ImageView imageScrollSecond;
    private ImageView imageScrollThird;

    private Button simpleBonusButton;
    private Button rareBonusButton;
    private Button legendaryBonusButton;

    // Course only buy blockades init
    private LinearLayout linearCourseContainer1, linearCourseContainer2, linearCourseContainer3;
    private CardView buyCourseCard1, buyCourseCard2, buyCourseCard3, scrollCourseCard1, scrollCourseCard2, scrollCourseCard3;
    private ImageView firstCourseDone, secondCourseDone, thirdCourseDone;

    // Buttons info boxes
    private ImageView buildingsInfo, energyInfo, transportInfo, boxesInfo, studyInfo, coursesInfo, archiveInfo, casinoInfo, rouletteInfo, businessInfo;

    // progress bar scroll
    private Animation simpleAnim, rareAnim, legendaryAnim;
    private CardView containerCasinoPercent, containerCasinoPercent2;
    private TextView casinoPercent, casinoPersentSecond;
    private Button buttonEndGame, buttonStayAlive;
    private Button buttonTakeCommonReward, buttonTakeRareReward, buttonTakeLegendaryReward;

    private Button buttonBackToStudyMenu;

    private Button buttonSellBusiness, buttonBackToBusinessOpen;

    private CardView cardStudyOpen, cardViewStoreFood, cardStudyMenu;

    private ProgressBar studyBar;
    private CardView cardViewStudyBox;
    private CardView cardStudyFirst, cardStudySecond, cardStudyThird;
    private CardView cardViewSchool, cardViewCollege, cardViewTransport, cardViewBuildings, cardViewFood;
    private CardView cardViewUniversity;
    private ImageView imageStudyFirst, imageStudySecond, imageStudyThird;
    private LinearLayout linearStudyFirst, linearStudySecond, linearStudyThird;

    private HorizontalScrollView courseCategoryScrollView;
    private Button closeAttention;
    private CardView cardAttention;
    private TextView firstCourseDescription;
    private TextView secondCourseDescription;
    private TextView thirdCourseDescription;

    private CardView cardCommonPotentialContainer, cardRarePotentialContainer, cardLegendaryPotentialContainer;
    private CardView cardCommonBonusContainer, cardRareBonusContainer, cardLegendaryBonusContainer;

    private ImageView confetiLegendary1, confetiLegendary2;

    private ImageView imageBoxMoney;

    private TextView textViewRewardName;
    private TextView textViewCommonGift;
    private TextView textViewRareGift;
    private TextView textViewLegendaryGift;

    private CardView cardViewStore;
    private Button buttonbackToStore3;
    private Button buttonbackToStore2;
    private Button buttonbackToStore1;

    private CardView flayerBtn;
    private CardView washCarBtn;
    private CardView cleanStreetBtn;
    private TextView textViewCashier;
    private CardView cashierBtn;
    private CardView taxBtn;
    private CardView factoryBtn;
    private CardView managerBtn;
    private CardView agentBtn;
    private CardView programmerBtn;
    private TextView textViewFactory;
    private TextView textViewManager;
    private TextView textViewAgent;
    private TextView textViewProgrammer;
    private CardView cardBusiness;
    private CardView sellAgree;
    private TextView textViewTax;
    private Button buttonDissagreeSell;
    private Button buttonSellAgree;

    // store food buttons
    private CardView appleBtn;
    private CardView iceCreamBtn;
    private CardView steakBtn;
    private CardView fastFoodBtn;
    private CardView pizzaBtn;
    private CardView sushiBtn;
    private CardView restaurantBtn;

    //endregion

    //region BUTTONS

    private Button buttonBackToWork, buttonTest;

    private ImageView imageLanguageEN, imageLanguageRU;

    private Button buttonBackToWork3;

    //endregion

    //region EDITTEXT INIT

    private EditText editText;

    private CardView cardLegalBusiness;
    private CardView cardNotLegalBusiness;
    private CardView cardLegalOpen;
    private CardView cardNotLegalOpen;
    private CardView cardWork, cardWorkOpen, cardCoursesOpen;

    //endregion

    // Bottom navigation menu
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            // The flipper is looked up on every selection rather than kept in a field.
            ViewFlipper viewFlipper = activity.findViewById(R.id.home_flipper);

            switch (item.getItemId()) {
                case R.id.navigation_home:

                    // This order matters: setMax runs on the bar the field already holds, and only
                    // then is the field rebound to the looked-up view, which receives the
                    // progress. A field that is still null at this point throws.
                    healthProgressBar.setMax(allCharacters.getMaxHealth());
                    healthProgressBar = activity.findViewById(R.id.healBar);
                    healthProgressBar.setProgress(allCharacters.getHealth());

                    energyProgressBar.setMax(allCharacters.getMaxEnergy());
                    energyProgressBar = activity.findViewById(R.id.energyBar);
                    energyProgressBar.setProgress(allCharacters.getEnergy());

                    foodProgressBar.setMax(allCharacters.getMaxFood());
                    foodProgressBar = activity.findViewById(R.id.foodBar);
                    foodProgressBar.setProgress(allCharacters.getFood());

                    // The money figure on the home page goes to moneyText. homeMoneyText is a
                    // separate field and shows business income instead.
                    textTemp = activity.findViewById(R.id.moneyText);
                    // Income is shown whenever either kind of business is owned, as the sum of
                    // both salaries. For example, 200 legal and 300 not legal gives 500 formatted
                    // with R.string.minutes. Here the home business card is only ever made
                    // visible; the else branch hides the image but leaves the card as it was.
                    if (allCharacters.getLegalBusiness() || allCharacters.getNotLegalBusiness()) {
                        imageHomeBusiness.setVisibility(View.VISIBLE);
                        homeMoneyText.setTextColor(Color.parseColor("#3BB54A"));
                        homeMoneyText.setText(String.format(activity.getString(R.string.format_money),
                                allCharacters.getLegalSalary() + allCharacters.getNotLegalSalary(),
                                activity.getString(R.string.minutes)));
                        homeBusiness.setVisibility(View.VISIBLE);
                    } else {
                        homeMoneyText.setTextColor(Color.WHITE);
                        homeMoneyText.setText(activity.getString(R.string.noBusiness));
                        imageHomeBusiness.setVisibility(View.GONE);
                    }
                    // Money is shown in three bands. Below 100000 it is the raw value. From 100000
                    // to 999999 it is divided by 1000 using integer division, so 250999 becomes
                    // 250 in thousand_format. From 1000000 up to below 1000000000 it is divided by
                    // 1000000, so 3400000 becomes 3. At 1000000000 or more no branch runs and the
                    // text keeps whatever it showed before. The same banding is repeated for each
                    // tab.
                    if (allCharacters.getMoney() < 100000)
                        textTemp.setText(String.valueOf(allCharacters.getMoney()));
                    else if (allCharacters.getMoney() < 1000000)
                        textTemp.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney() / 1000));
                    else if (allCharacters.getMoney() < 1000000000)
                        textTemp.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney() / 1000000));
                    viewFlipper.setDisplayedChild(0);
                    return true;
                case R.id.navigation_entertainment:
                    // These ids belong to the entertainment page. Each stat view is looked up
                    // again here instead of using the fields of the same name.
                    textTemp = activity.findViewById(R.id.entertainmentTextEnergy);
                    textTemp.setText(String.valueOf(allCharacters.getEnergy()));

                    textTemp = activity.findViewById(R.id.entertainmentTextHealth);
                    textTemp.setText(String.valueOf(allCharacters.getHealth()));

                    textTemp = activity.findViewById(R.id.entertainmentTextFood);
                    textTemp.setText(String.valueOf(allCharacters.getFood()));

                    textTemp = activity.findViewById(R.id.entertainmentTextMoney);
                    if (allCharacters.getMoney() < 100000)
                        textTemp.setText(String.valueOf(allCharacters.getMoney()));
                    else if (allCharacters.getMoney() < 1000000)
                        textTemp.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney() / 1000));
                    else if (allCharacters.getMoney() < 1000000000)
                        textTemp.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney() / 1000000));
                    viewFlipper.setDisplayedChild(1);
                    return true;
                case R.id.navigation_map:
                    // The map tab fills the store's stat views, which are laid out on child 2.
                    textTemp = activity.findViewById(R.id.storeHealthText);
                    textTemp.setText(String.valueOf(allCharacters.getHealth()));

                    textTemp = activity.findViewById(R.id.storeEnergyText);
                    textTemp.setText(String.valueOf(allCharacters.getEnergy()));

                    textTemp = activity.findViewById(R.id.storeFoodText);
                    textTemp.setText(String.valueOf(allCharacters.getFood()));

                    textTemp = activity.findViewById(R.id.storeMoneyText);
                    if (allCharacters.getMoney() < 100000)
                        textTemp.setText(String.valueOf(allCharacters.getMoney()));
                    else if (allCharacters.getMoney() < 1000000)
                        textTemp.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney() / 1000));
                    else if (allCharacters.getMoney() < 1000000000)
                        textTemp.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney() / 1000000));
                    viewFlipper.setDisplayedChild(2);
                    return true;
                case R.id.navigation_work:
                    textTemp = activity.findViewById(R.id.workTextEnergy);
                    textTemp.setText(String.valueOf(allCharacters.getEnergy()));

                    textTemp = activity.findViewById(R.id.workTextHealth);
                    textTemp.setText(String.valueOf(allCharacters.getHealth()));

                    textTemp = activity.findViewById(R.id.workTextFood);
                    textTemp.setText(String.valueOf(allCharacters.getFood()));

                    textTemp = activity.findViewById(R.id.workTextMoney);
                    if (allCharacters.getMoney() < 100000)
                        textTemp.setText(String.valueOf(allCharacters.getMoney()));
                    else if (allCharacters.getMoney() < 1000000)
                        textTemp.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney() / 1000));
                    else if (allCharacters.getMoney() < 1000000000)
                        textTemp.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney() / 1000000));
                    viewFlipper.setDisplayedChild(3);
                    return true;
                // Settings has no stats to refresh and only switches the page.
                case R.id.navigation_settings:
                    viewFlipper.setDisplayedChild(4);
                    return true;
            }
            return false;
        }
    };

    /**
     * One listener is shared by all the info icons. It opens a new AlertDialogInfo with the
     * description string that matches the tapped view's id. An id that is not listed does nothing.
     */
    private View.OnClickListener infoBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buildingsInfo:
                    // The local is declared in the first case and reused by the later cases. Java
                    // scopes a switch-case local to the whole switch block, so it stays visible
                    // after break.
                    AlertDialogInfo alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.buildDesc));
                    break;
                case R.id.businessInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.businessDecs));
                    break;
                // The id is spelled trasnportInfo here and must match the layout id exactly as
                // written.
                case R.id.trasnportInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.transportDesc));
                    break;
                case R.id.boxesInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.boxesDesc));
                    break;
                case R.id.studyInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.studyDesc));
                    break;
                case R.id.coursesInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.coursesDesc));
                    break;
                case R.id.archiveInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.archiveDesc));
                    break;
                case R.id.casinoInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.casinoDesc));
                    break;
                case R.id.rouletteInfo:
                    alertDialogInfo = new AlertDialogInfo(activity);
                    alertDialogInfo.showDialog(activity.getString(R.string.rouletteDesc));
                    break;
            }
        }
    };

    /**
     * Redeems the entered code. A match while the code is still enabled disables it before
     * granting 1500 money, so the same code pays out only once. A wrong code and an already used
     * code each get their own toast. The text comparison is exact and case-sensitive, with no
     * trimming.
     */
    private View.OnClickListener buttonInputCodeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (editText.getText().toString().equals(allCharacters.getCode()) && allCharacters.getCodeIsEnable()) {
                allCharacters.setCodeIsEnable(false);
                // The numeric argument passed to toastNotification is 0 on success and 1 on both
                // failure messages.
                notification.toastNotification(activity.getString(R.string.successful), 0, activity);
                allCharacters.addMoney(1500);
            } else if (!editText.getText().toString().equals(allCharacters.getCode()))
                notification.toastNotification(activity.getString(R.string.wronCode), 1, activity);
            else if (!allCharacters.getCodeIsEnable())
                notification.toastNotification(activity.getString(R.string.alreadyCode), 1, activity);
        }
    };

    /**
     * Opens the support mail address through an ACTION_VIEW intent with a mailto URI, which lets
     * the system pick the mail app. startActivity throws ActivityNotFoundException when no app can
     * handle mailto.
     */
    private View.OnClickListener supportListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse("mailto:support@mail.example");
            intent.setData(data);
            activity.startActivity(intent);
        }
    };

}
