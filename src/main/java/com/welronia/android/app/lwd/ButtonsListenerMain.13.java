package com.welronia.android.app.lwd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.welronia.android.app.lwd.characters.AllCharacters;

class ButtonsListenerMain {

  private View.OnClickListener closeAttentionListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The running animation is cleared before hiding. A view with an animation still
          // attached can keep being drawn after it is set to GONE.
          cardAttention.clearAnimation();
          cardAttention.setVisibility(View.GONE);
        }
      };

  private View.OnClickListener buttonStartStudyListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          allEvents.studyProgress();
        }
      };

  private View.OnClickListener buttonGoToStudyMenuListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cardStudyMenu.setVisibility(View.VISIBLE);
          // The opened study card is hidden when the menu is shown again, so the two cards never
          // appear together.
          cardStudyOpen.setVisibility(View.GONE);
        }
      };

  private View.OnClickListener cardViewBuildingsListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Each store category opens by showing its own card and hiding the main store card, so
          // only one store card is visible at a time. The back-to-store buttons are expected to
          // reverse this.
          cardViewStoreBuildings.setVisibility(View.VISIBLE);
          cardViewStore.setVisibility(View.GONE);
        }
      };

  private View.OnClickListener cardViewTransportListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cardViewStoreTransport.setVisibility(View.VISIBLE);
          cardViewStore.setVisibility(View.GONE);
        }
      };

  private View.OnClickListener cardViewFoodListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cardViewStoreFood.setVisibility(View.VISIBLE);
          cardViewStore.setVisibility(View.GONE);
        }
      };

  private View.OnClickListener btnStartRouleteListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Money is read after the spin has run, so the label shows the balance with the bet's
          // result already applied.
          allEvents.startRoulete();
          entertainmentTextMoney.setText(String.valueOf(allCharacters.getMoney()));
        }
      };

  private View.OnClickListener buttonRunCasinoListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          allEvents.startCasino();
        }
      };

  private View.OnClickListener cardViewStartBoxesListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          allEvents.startBoxes();
        }
      };

  // Открытие архива

  private View.OnClickListener openArchive =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The upper info bar is made visible together with the open archive card, so the
          // player's stats stay on screen while the archive is shown.
          upperInfoLinerLayout.setVisibility(View.VISIBLE);
          cardArchiveOpen.setVisibility(View.VISIBLE);
          // The archive card is disabled while the archive is open. Without this, repeated taps
          // would fire this listener again on a screen that is already showing.
          cardArchive.setEnabled(false);
        }
      };

  private View.OnClickListener closeTransportInfolistener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          allEvents.cardsInfoClose(cardViewTransportInfo);
        }
      };

  private View.OnClickListener closeBuildInfolistener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          allEvents.cardsInfoClose(cardViewBuildingsInfo);
        }
      };

  private View.OnClickListener imageCloseBusinessListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          allEvents.cardsInfoClose(cardAboutBusiness);
        }
      };

  private View.OnClickListener sellBusinessListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Selling takes two steps. This only shows the confirmation panel, and the actual sale
          // is handled by the listener on buttonSellAgree.
          sellAgree.setVisibility(View.VISIBLE);
        }
      };

  private View.OnClickListener buttonDissagreeListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Declining just hides the confirmation panel again. No business state is touched.
          sellAgree.setVisibility(View.GONE);
        }
      };

  private View.OnClickListener buttonDeathListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          allEvents.playerGameOver();
        }
      };

  private View.OnClickListener buttonStayAliveListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          allEvents.playerStayAlive();
        }
      };

  private MainProfile activity;
  private AllCharacters allCharacters;
  private Button simpleBonusButton,
      rareBonusButton,
      buttonTakeCommonReward,
      buttonTakeRareReward,
      buttonTakeLegendaryReward;

  private TextView moneyDesc1, moneyDesc2, moneyDesc3, moneyDesc4, moneyDesc5, moneyDesc6;

  /**
   * Fills the six salary labels. The first three are legal business levels 1 to 3 and the last
   * three are the not-legal levels 1 to 3. Only the slot matching the current level shows the live
   * salary from allCharacters; the other slots show fixed base amounts. A level outside 0..3
   * matches no case and leaves the labels as they were.
   */
  private void checkDesc() {
    // Текущий уровень бизнеса показывает реальную зарплату, остальные позиции - базовые суммы.

    switch (allCharacters.getLegalLevel()) {
      // Level 0 means no legal business is owned, so all three slots show their base amounts of
      // 50, 100 and 350.
      case 0:
        {
          moneyDesc1.setText(String.format(activity.getString(R.string.format_money), 50, activity.getString(R.string.min)));
          moneyDesc2.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
          moneyDesc3.setText(String.format(activity.getString(R.string.format_money), 350, activity.getString(R.string.min)));
          break;
        }
      case 1:
        {
          moneyDesc1.setText(String.format(activity.getString(R.string.format_money), allCharacters.getLegalSalary(), activity.getString(R.string.min)));
          moneyDesc2.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
          moneyDesc3.setText(String.format(activity.getString(R.string.format_money), 350, activity.getString(R.string.min)));
          break;
        }
      case 2:
        {
          moneyDesc1.setText(String.format(activity.getString(R.string.format_money), 50, activity.getString(R.string.min)));
          moneyDesc2.setText(String.format(activity.getString(R.string.format_money), allCharacters.getLegalSalary(), activity.getString(R.string.min)));
          moneyDesc3.setText(String.format(activity.getString(R.string.format_money), 350, activity.getString(R.string.min)));
          break;
        }
      case 3:
        {
          moneyDesc1.setText(String.format(activity.getString(R.string.format_money), 50, activity.getString(R.string.min)));
          moneyDesc2.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
          moneyDesc3.setText(String.format(activity.getString(R.string.format_money), allCharacters.getLegalSalary(), activity.getString(R.string.min)));
          break;
        }
    }

    // Same scheme for the not-legal branch, with base amounts of 100, 200 and 700. The two
    // switches are independent, so each branch's level only affects its own three labels.
    switch (allCharacters.getNotLegalLevel()) {
      case 0:
        {
          moneyDesc4.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
          moneyDesc5.setText(String.format(activity.getString(R.string.format_money), 200, activity.getString(R.string.min)));
          moneyDesc6.setText(String.format(activity.getString(R.string.format_money), 700, activity.getString(R.string.min)));
          break;
        }
      case 1:
        {
          moneyDesc4.setText(String.format(activity.getString(R.string.format_money), allCharacters.getNotLegalSalary(), activity.getString(R.string.min)));
          moneyDesc5.setText(String.format(activity.getString(R.string.format_money), 200, activity.getString(R.string.min)));
          moneyDesc6.setText(String.format(activity.getString(R.string.format_money), 700, activity.getString(R.string.min)));
          break;
        }
      case 2:
        {
          moneyDesc4.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
          moneyDesc5.setText(String.format(activity.getString(R.string.format_money), allCharacters.getNotLegalSalary(), activity.getString(R.string.min)));
          moneyDesc6.setText(String.format(activity.getString(R.string.format_money), 700, activity.getString(R.string.min)));
          break;
        }
      case 3:
        {
          moneyDesc4.setText(String.format(activity.getString(R.string.format_money), 100, activity.getString(R.string.min)));
          moneyDesc5.setText(String.format(activity.getString(R.string.format_money), 200, activity.getString(R.string.min)));
          moneyDesc6.setText(String.format(activity.getString(R.string.format_money), allCharacters.getNotLegalSalary(), activity.getString(R.string.min)));
          break;
        }
    }
  }

  /**
   * Attaches every click handler on the main screen. Many views share one listener instance, so a
   * shared listener can tell its callers apart only through the View passed to onClick. This
   * method must run after all the referenced views are assigned; any still-null field here throws
   * at the first setOnClickListener on it.
   */
  void setListeners() {
    // All three reward buttons use the same handler.
    buttonTakeCommonReward.setOnClickListener(takeRewardListener);
    buttonTakeRareReward.setOnClickListener(takeRewardListener);
    buttonTakeLegendaryReward.setOnClickListener(takeRewardListener);

    txtSupport.setOnClickListener(supportListener);
    // Going back to the main menu finishes this activity rather than opening a new screen.
    txtToMainMenu.setOnClickListener(view -> activity.finish());
    casinoBar.setOnSeekBarChangeListener(testList);

    //Информационные окна

    coursesInfo.setOnClickListener(infoBoxListener);
    // Every info icon shares one listener. Adding a new info icon means the shared handler must
    // recognise the new view.
    studyInfo.setOnClickListener(infoBoxListener);
    businessInfo.setOnClickListener(infoBoxListener);
    casinoInfo.setOnClickListener(infoBoxListener);
    rouletteInfo.setOnClickListener(infoBoxListener);
    boxesInfo.setOnClickListener(infoBoxListener);
    energyInfo.setOnClickListener(infoBoxListener);
    archiveInfo.setOnClickListener(infoBoxListener);
    transportInfo.setOnClickListener(infoBoxListener);
    buildingsInfo.setOnClickListener(infoBoxListener);
    
    //ScrollView курсов с категориями
    textCoursePersonal.setOnClickListener(courseCategoryScrollViewListener);
    textCourseBanking.setOnClickListener(courseCategoryScrollViewListener);
    textCourseManagement.setOnClickListener(courseCategoryScrollViewListener);
    textCourseEnglish.setOnClickListener(courseCategoryScrollViewListener);
    
    // The three course cards share one purchase handler.
    buyCourseCard1.setOnClickListener(buyCoursesCardListener);
    buyCourseCard2.setOnClickListener(buyCoursesCardListener);
    buyCourseCard3.setOnClickListener(buyCoursesCardListener);
    
    //Смена языков
    
    imageLanguageRU.setOnClickListener(languageListener);
    imageLanguageEN.setOnClickListener(languageListener);
    
    //Магазин
    
    shopButton.setOnClickListener(shopButtonListener);

    //Бонусы
    
    buttonBackToMap.setOnClickListener(backToMapListener);
    buttonBackToMap2.setOnClickListener(backToMapListener);
    // The three gift buttons share one start handler, while the simple, rare and legendary bonus
    // buttons below each have their own listener.
    buttonCommonBonus.setOnClickListener(btnStartGiftListener);
    buttonRareBonus.setOnClickListener(btnStartGiftListener);
    buttonLegendaryBonus.setOnClickListener(btnStartGiftListener);
    simpleBonusButton.setOnClickListener(simpleBonusListener);
    rareBonusButton.setOnClickListener(rareBonusListener);
    legendaryBonusButton.setOnClickListener(legendaryBonusListener);

    //Кнопки Движения по Меню
    //-----------------------------------------

    cardStudy.setOnClickListener(cardStudyListener);
    cardCourses.setOnClickListener(cardCoursesListener);

    cardWork.setOnClickListener(cardWorkListener);
    cardBusiness.setOnClickListener(cardBusinessListener);

    cardArchive.setOnClickListener(openArchive);
    cardArchiveCommon.setOnClickListener(cardArchiveCommonListener);
    cardArchiveRare.setOnClickListener(cardArchiveRareListener);
    cardArchiveLegendary.setOnClickListener(cardArchiveLegendaryListener);

    // All gift screens return to the map through the same handler used by the map back buttons
    // above.
    buttonBackToMapFromGift.setOnClickListener(backToMapListener);
    buttonBackToMapFromGift1.setOnClickListener(backToMapListener);
    buttonBackToMapFromGift2.setOnClickListener(backToMapListener);
    
    //-----------------------------------------

    cardViewStudyBox.setOnClickListener(buttonStartStudyListener);
    // The three study level cards share one handler, and the school, college and university cards
    // share another.
    cardStudyFirst.setOnClickListener(studyLevelsListener);
    cardStudySecond.setOnClickListener(studyLevelsListener);
    cardStudyThird.setOnClickListener(studyLevelsListener);

    cardViewSchool.setOnClickListener(cardStudyOpenListener);
    cardViewCollege.setOnClickListener(cardStudyOpenListener);
    cardViewUniversity.setOnClickListener(cardStudyOpenListener);

    buttonBackToStudyMenu.setOnClickListener(buttonGoToStudyMenuListener);

    // Store

    buttonbackToStore1.setOnClickListener(buttonBackToStoreListener);
    buttonbackToStore2.setOnClickListener(buttonBackToStoreListener);
    buttonbackToStore3.setOnClickListener(buttonBackToStoreListener);

    // Job Work

    flayerBtn.setOnClickListener(flayerBtnListener);
    washCarBtn.setOnClickListener(washCarBtnListener);
    cleanStreetBtn.setOnClickListener(cleanStreetBtnListener);
    // The cashier button is wired to workShopBtnListener, not to a listener named after cashier.
    cashierBtn.setOnClickListener(workShopBtnListener);
    taxBtn.setOnClickListener(taxBtnListener);
    factoryBtn.setOnClickListener(factoryBtnListener);
    managerBtn.setOnClickListener(managerBtnListener);
    agentBtn.setOnClickListener(agentBtnListener);
    programmerBtn.setOnClickListener(programmerBtnListener);

    buttonBackToWork.setOnClickListener(buttonBackToWorkListener);
    buttonBackToWork2.setOnClickListener(buttonBackToWorkListener);
    buttonBackToWork3.setOnClickListener(buttonBackToWorkListener);
    // buttonTest opens code input, and it sits among the back-to-work buttons.
    buttonTest.setOnClickListener(buttonInputCodeListener);
    buttonBackToWork4.setOnClickListener(buttonBackToWorkListener);

    // Предупреждение

    closeAttention.setOnClickListener(closeAttentionListener);

    //cardViewStore

    cardViewBuildings.setOnClickListener(cardViewBuildingsListener);
    cardViewFood.setOnClickListener(cardViewFoodListener);

    //cardViewStoreFood
    appleBtn.setOnClickListener(appleBtnListener);
    iceCreamBtn.setOnClickListener(iceCreamBtnListener);
    steakBtn.setOnClickListener(steakBtnListener);
    fastFoodBtn.setOnClickListener(fastFoodBtnListener);
    pizzaBtn.setOnClickListener(pizzaBtnListener);
    sushiBtn.setOnClickListener(sushiBtnListener);
    restaurantBtn.setOnClickListener(restaurantBtnListener);

    //cardViewEntertainment

    cardViewEntertainmentEnergy.setOnClickListener(cardViewEntertainmentEnergyListener);
    cardViewEntertainmentCasino.setOnClickListener(cardViewEntertainmentCasinoListener);
    cardViewEntertainmentRoulete.setOnClickListener(cardViewEntertainmentRouleteListener);
    cardViewEntertainmentBoxes.setOnClickListener(cardViewEntertainmentBoxesListener);

    buttonBackToEntertainment.setOnClickListener(buttonBackToEntertainmentListener);
    buttonBackToEntertainment2.setOnClickListener(buttonBackToEntertainmentListener);
    buttonBackToEntertainment3.setOnClickListener(buttonBackToEntertainmentListener);
    buttonBackToEntertainment4.setOnClickListener(buttonBackToEntertainmentListener);

    //Roulete

    cardViewRedPoint.setOnClickListener(cardViewRedPointListener);
    cardViewBlackPoint.setOnClickListener(cardViewBlackPointListener);
    cardViewGreenPoint.setOnClickListener(cardViewGreenPointListener);

    cardViewBet10.setOnClickListener(textBet10listener);
    cardViewBet100.setOnClickListener(textBet100listener);
    cardViewBet1000.setOnClickListener(textBet1000listener);
    cardViewBet2000.setOnClickListener(textBet2000listener);

    //Casino

    cardViewCasinoBet10.setOnClickListener(textBetCasino10listener);
    cardViewCasinoBet100.setOnClickListener(textBetCasino100listener);
    cardViewCasinoBet1000.setOnClickListener(textBetCasino1000listener);
    cardViewCasinoBet2000.setOnClickListener(textBetCasino2000listener);

    btnStartRoulete.setOnClickListener(btnStartRouleteListener);
    buttonRunCasino.setOnClickListener(buttonRunCasinoListener);
    cardViewEnergetic.setOnClickListener(cardViewEnergeticListener);
    cardViewSleep.setOnClickListener(cardViewSleepListener);
    cardViewTV.setOnClickListener(cardViewTVListener);
    cardViewMassage.setOnClickListener(cardViewMassageListener);
    cardViewChill.setOnClickListener(cardViewChillListener);

    //Archive, Open Boxs
    cardViewStartBoxes.setOnClickListener(cardViewStartBoxesListener);
    // All eight boxes use cardViewBox1Listener. Any per-box outcome has to come from the clicked
    // view or from state set elsewhere.
    layoutBox1.setOnClickListener(cardViewBox1Listener);
    layoutBox2.setOnClickListener(cardViewBox1Listener);
    layoutBox3.setOnClickListener(cardViewBox1Listener);
    layoutBox4.setOnClickListener(cardViewBox1Listener);
    layoutBox5.setOnClickListener(cardViewBox1Listener);
    layoutBox6.setOnClickListener(cardViewBox1Listener);
    layoutBox7.setOnClickListener(cardViewBox1Listener);
    layoutBox8.setOnClickListener(cardViewBox1Listener);

    // cardViewTransport

    imageCloseTransportInfo.setOnClickListener(closeTransportInfolistener);
    cardViewTransport.setOnClickListener(cardViewTransportListener);
    // Every transport card opens the same info listener, and the purchase itself is done only
    // through transportBuy.
    cardViewSkateboard.setOnClickListener(cardViewTransportInfoListener);
    cardViewBicycle.setOnClickListener(cardViewTransportInfoListener);
    cardViewScooter.setOnClickListener(cardViewTransportInfoListener);
    cardViewCar.setOnClickListener(cardViewTransportInfoListener);
    cardViewSportCar.setOnClickListener(cardViewTransportInfoListener);
    transportBuy.setOnClickListener(transportBuyListener);

    // cardViewBuildings

    imageCloseBuildingsInfo.setOnClickListener(closeBuildInfolistener);
    // Every building card opens the same info listener, and the purchase itself is done only
    // through buildingBuy.
    cardViewTent.setOnClickListener(cardViewBuildingsInfoListener);
    cardViewBursa.setOnClickListener(cardViewBuildingsInfoListener);
    cardViewHostel.setOnClickListener(cardViewBuildingsInfoListener);
    cardViewApartment.setOnClickListener(cardViewBuildingsInfoListener);
    cardViewCottage.setOnClickListener(cardViewBuildingsInfoListener);
    buildingBuy.setOnClickListener(buildBuyListener);

    //Business
    cardUpgradeBusiness.setOnClickListener(upgradeBusinessListener);
    buttonBuyBusiness.setOnClickListener(buyBusinessListener);
    buttonSellBusiness.setOnClickListener(sellBusinessListener);
    buttonSellAgree.setOnClickListener(sellAgreeBusinessListener);
    buttonDissagreeSell.setOnClickListener(buttonDissagreeListener);
    cardLegalOpen.setOnClickListener(businessAnimListener);
    cardNotLegalOpen.setOnClickListener(businessAnimListener);
    buttonBackToBusinessOpen.setOnClickListener(buttonBackToBusinessOpenListener);
    imageCloseBusiness.setOnClickListener(imageCloseBusinessListener);
    // Legal and not-legal business cards go to separate detail listeners, matching the separate
    // legalDetail and notLegalDetail paths.
    cardFoodTruck.setOnClickListener(businessLegalDetailsListener);
    cardHair.setOnClickListener(businessLegalDetailsListener);
    cardPizza.setOnClickListener(businessLegalDetailsListener);
    cardDarkWeb.setOnClickListener(businessNotLegalDetailsListener);
    cardLaboratory.setOnClickListener(businessNotLegalDetailsListener);
    cardCasino.setOnClickListener(businessNotLegalDetailsListener);
    // The end-game and stay-alive buttons hand the decision to allEvents, which ends the game or
    // continues it.
    buttonEndGame.setOnClickListener(buttonDeathListener);
    buttonStayAlive.setOnClickListener(buttonStayAliveListener);
  }

  /**
   * Switches from the business overview to the detail card. The overview cards and both open cards
   * are disabled as well as hidden, so they cannot take taps while the detail view is up.
   * businessInitialization runs last, after the visibility state is set.
   */
  private void legalDetail() {
    cardAboutBusiness.setVisibility(View.GONE);
    cardBusinessInfo.setVisibility(View.VISIBLE);
    cardLegalBusiness.setVisibility(View.GONE);
    cardNotLegalBusiness.setVisibility(View.GONE);
    cardNotLegalBusiness.setEnabled(false);
    cardLegalBusiness.setEnabled(false);
    cardLegalOpen.setEnabled(false);
    cardNotLegalOpen.setEnabled(false);
    businessInitialization();
  }

  /**
   * Same steps as legalDetail. Keep the two in step if the set of hidden or disabled cards
   * changes.
   */
  private void notLegalDetail() {
    cardAboutBusiness.setVisibility(View.GONE);
    cardBusinessInfo.setVisibility(View.VISIBLE);
    cardLegalBusiness.setVisibility(View.GONE);
    cardNotLegalBusiness.setVisibility(View.GONE);
    cardNotLegalBusiness.setEnabled(false);
    cardLegalBusiness.setEnabled(false);
    cardLegalOpen.setEnabled(false);
    cardNotLegalOpen.setEnabled(false);
    businessInitialization();
  }

  /**
   * The comparison is inclusive, so a cost exactly equal to the current money counts as affordable
   * and can leave the balance at zero.
   */
  private boolean enoughMoney(int cost) {
    return allCharacters.getMoney() >= cost;
  }

  private void listenersWorkSetText() {
    workTextHealth.setText(String.valueOf(allCharacters.getHealth()));
    workTextEnergy.setText(String.valueOf(allCharacters.getEnergy()));
    workTextFood.setText(String.valueOf(allCharacters.getFood()));

    // Money below 100000 is shown as a plain number. This includes zero and any negative balance,
    // since both fall into this first branch.
    if (allCharacters.getMoney() < 100000) {
      workTextMoney.setText(String.valueOf(allCharacters.getMoney()));
    } else if (allCharacters.getMoney() < 1000000) {
      // Thousands are cut off by integer division, not rounded. For example, 256789 / 1000 = 256,
      // which the thousand_format resource then renders.
      workTextMoney.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney()/1000));
    } else if (allCharacters.getMoney() < 1000000000) {
      // Millions are truncated the same way, so 3999999 shows as 3. Money of 1000000000 or more
      // matches no branch, and the label keeps its previous text.
      workTextMoney.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney()/1000000));
    }
  }

  private void listenersStoreSetText() {

    storeTextHealth.setText(String.valueOf(allCharacters.getHealth()));
    storeTextFood.setText(String.valueOf(allCharacters.getFood()));
    storeTextEnergy.setText(String.valueOf(allCharacters.getEnergy()));

    // Same thresholds as the work screen. Change both methods together so the two screens keep
    // showing the same figure for the same balance.
    if (allCharacters.getMoney() < 100000) {
      storeTextMoney.setText(String.valueOf(allCharacters.getMoney()));
    } else if (allCharacters.getMoney() < 1000000) {
      storeTextMoney.setText(String.format(activity.getString(R.string.thousand_format), allCharacters.getMoney()/1000));
    } else if (allCharacters.getMoney() < 1000000000) {
      storeTextMoney.setText(String.format(activity.getString(R.string.million_format), allCharacters.getMoney()/1000000));
    }
  }

}
