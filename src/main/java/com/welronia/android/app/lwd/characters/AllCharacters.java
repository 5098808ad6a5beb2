/*
 * Keeps the whole game state of one player character in a single mutable object, which LegalThread
 * reads and changes from its own thread. Energy, health and food are handed to three holder
 * objects created in the constructor, which cap additions at their own ceilings. Money is kept
 * here, and addMoney refuses any change that would leave it below zero. Gift buffs come in three
 * tiers picked by the keys "common", "rare" and "legendary". The box game reads an eight-value
 * list that can be shuffled in place, and most other members are plain fields stored as given,
 * without range checks.
 */
package com.welronia.android.app.lwd.characters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AllCharacters{
    /**
     * Static, so one value is shared by every instance; it starts as the text "null", not a null
     * reference.
     */
    public static String language = "null";
    /**
     * Also static and shared across instances, unlike the per-character fields below.
     */
    public static boolean isAlive = true;

    /**
     * Assigned only in the constructor, so the forwarding getters and setters below can rely on
     * these holders existing.
     */
    private Energy energy;
    private Health health;
    private Food food;
    /**
     * Starts at 100; addMoney keeps it at or above zero, but setMoney stores any value, negative
     * included.
     */
    private int money = 100;
    private String color = "red";
    private int betRoulete = 10;
    private int betCasino = 10;
    /**
     * Read by position through getArrayBoxes, so valid indexes are 0 to 7; arrayShuffle reorders
     * the list in place, so the value at a given index changes after each shuffle.
     */
    private List<Integer> arrayBoxes = new ArrayList<>(Arrays.asList(100, 25, 20, 10, 5, 0, 0, 0)); //массив битых и целых коробок
    private int sumBoxesPresents = 0;
    /**
     * Starts at 3 and is changed either absolutely by setSumBoxesMove or relatively by
     * addSumBoxesMove.
     */
    private int sumBoxesMove = 3;
    private boolean boxesIsStart = false;
    private int boxesIndex = 0;

//////////////Баффы///////////////////

    private int doubleMoney = 1;
    /**
     * Accumulated by addTimerBonus and overwritten by setTimeBonus.
     */
    private int timeBonus = 0;
    private boolean bonusStatus = false;
    private String whatStatus = null;
    private String lastAds = null;

    /**
     * Each gift tier has a flag, a string and a value; the keyed methods further down map "common"
     * to these unsuffixed fields, "rare" to the fields ending in 2 and "legendary" to those ending
     * in 3.
     */
    private boolean isGift = false;
    private String strGift = null;
    private int giftValueCommon = 0;

    private boolean isGift2 = false;
    private String strGift2 = null;
    private int giftValueRare = 0;

    private boolean isGift3 = false;
    private String strGift3 = null;
    private int giftValueLegendary = 0;

    /**
     * Five prices read by getTransportArray, so valid indexes are 0 to 4; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private int transportArray[] = new int[]{5000, 10000, 25000, 50000, 75000};
    /**
     * Not set explicitly, so it starts at 0, the first price in the table.
     */
    private int transportIndex;
    private int isTransport = 0;
    /**
     * Five prices read by getBuildingsArray, with the same 0 to 4 index range as the transport
     * table.
     */
    private int buildingArray[] = new int[]{1000, 5000, 12500, 35000, 75000};
    private int buildIndex;
    private int isBuild = 0;

    private int studyLevel = 0, studyProgress = 0;

    private boolean isLegalBusiness = false, isNotLegalBusiness = false;
    private int legalProgress = 0, notLegalProgress = 0, legalLevel = 0, notLegalLevel = 0;
    private short legalIndex = 0, notLegalIndex = 0;
    private int legalSalary = 0, notLegalSalary = 0;
    /**
     * Starts at 1, while the legal and not-legal indexes start at 0.
     */
    private short businessIndex = 1;

    private boolean englishCourse = false;
    private int englishPercent = 0;

    private int managerCourse = 0, managerPercent = 0;

    private int bankCourse = 0, bankPercent = 0;

    private boolean personalCourse = false;
    private int courseIndex = 0;
    /**
     * Used as a queue of course indexes: addToCourseArray appends at the end, removeCourseArray
     * takes from the front, and getCourseArray reads any position.
     */
    private ArrayList<Integer> list = new ArrayList<>();

    /**
     * Has a getter but no setter, so it keeps this value for the life of the object; only
     * codeIsEnable can be switched.
     */
    private String code = "LWD-Code";
    private boolean codeIsEnable = true;

    private int countArchive = 0;
    private int goToWork = 0;
    private int spendMoney = 0;

    private boolean isToys = false, isGarland = false, isStar = false, happyGift = false;

    private boolean isRate = true;
    private short rateUs = 0;

    ///////////////////////////////

    public int getEnergy() {
        return energy.getEnergy();
    }

    /**
     * Builds the three stat holders, each starting at 100 with a ceiling of 100; the energy,
     * health and food methods of this class forward to them.
     */
    public AllCharacters(){
        energy = new Energy();
        health = new Health();
        food = new Food();
    }

    /**
     * Forwards the value unchanged: Energy.setEnergy does not cap it at the ceiling, unlike
     * addEnergy.
     */
    public void setEnergy(int energy) {
        this.energy.setEnergy(energy);
    }

    public int getHealth() {
        return health.getHealth();
    }

    public void setHealth(int health) {
        this.health.setHealth(health);
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getFood() {
        return food.getFood();
    }

    /**
     * Forwards to Food.setFood, which, unlike the energy and health setters, caps the value at the
     * food ceiling.
     */
    public void setFood(int food) {
        this.food.setFood(food);
    }

    public void addMoney(int money){
        // The change is applied only if the result stays at or above zero. With 30 money,
        // addMoney(-30) gives 0, but addMoney(-50) leaves 30 untouched. The call gives no sign of
        // which happened, so a caller charging a price must check first or compare getMoney before
        // and after. A sum that overflows int wraps negative and is skipped as well.
        if (this.money+money >= 0) {
            setMoney(this.money + money);
        }
    }

    public void addFood(int food){
        // The holder's add stops at the current ceiling, so adding 30 to 90 food with a ceiling of
        // 100 gives 100.
        this.food.addFood(food);
    }

    public void addHealth(int health){
        this.health.addHealth(health);
    }

    public void addEnergy(int energy){
        this.energy.addEnergy(energy);
    }

    public String getColorRoulete() {
        return color;
    }

    public void setColorRoulete(String color) {
        this.color = color;
    }

    public int getBetRoulete() {
        return betRoulete;
    }

    public void setBetRoulete(int betRoulete) {
        this.betRoulete = betRoulete;
    }

    public int getBetCasino() {
        return betCasino;
    }

    public void setBetCasino(int betCasino) {
        this.betCasino = betCasino;
    }

    public int getArrayBoxes(int i) { return arrayBoxes.get(i); }

    /**
     * Only positions change; the same eight values stay in the list.
     */
    public void arrayShuffle(){ Collections.shuffle(arrayBoxes); }

    public int getSumBoxesPresents() {
        return sumBoxesPresents;
    }

    public void setSumBoxesPresents(int sumBoxesPresents) {
        this.sumBoxesPresents = sumBoxesPresents;
    }

    public void addSumBoxesPresents(int sumBoxesPresents) {
        this.sumBoxesPresents += sumBoxesPresents;
    }

    public int getBoxesIndex() {
        return boxesIndex;
    }

    public void setBoxesIndex(int boxesIndex) {
        this.boxesIndex = boxesIndex;
    }

    public int getSumBoxesMove() {
        return sumBoxesMove;
    }

    public void setSumBoxesMove(int sumBoxesMove) {
        this.sumBoxesMove = sumBoxesMove;
    }

    public void addSumBoxesMove(int sumBoxesMove) {
        this.sumBoxesMove += sumBoxesMove;
    }

    public boolean getBoxesIsStart() {
        return boxesIsStart;
    }

    public void setBoxesIsStart(boolean boxesIsStart) {
        this.boxesIsStart = boxesIsStart;
    }

    //////Баффы////////

    public void setIsGift(String name, boolean isGift) {
        // Any key other than the three tier names is silently ignored; a null key throws
        // NullPointerException, as any switch on a String does.
        switch (name) {
            case "common":
                this.isGift = isGift;
                break;
            case "rare":
                this.isGift2 = isGift;
                break;
            case "legendary":
                this.isGift3 = isGift;
                break;
        }
    }

    public boolean getIsGift(String name) {
        switch (name) {
            case "common":
                return isGift;
            case "rare":
                return isGift2;
            case "legendary":
                return isGift3;
        }
        // Reached only for an unknown key, which reads as no gift.
        return false;
    }

    public void setStrGift(String name, String strGift) {
        switch (name) {
            case "common":
                this.strGift = strGift;
                break;
            case "rare":
                this.strGift2 = strGift;
                break;
            case "legendary":
                this.strGift3 = strGift;
                break;
        }
    }

    public String getStrGift(String name) {
        switch (name) {
            case "common":
                return strGift;
            case "rare":
                return strGift2;
            case "legendary":
                return strGift3;
        }
        // Unknown keys give an empty string, while a known tier whose string was never set gives
        // null, so the two cases return different results.
        return "";
    }

    public void setGiftValue(String name, int value) {
        switch (name) {
            case "common":
                this.giftValueCommon = value;
                break;
            case "rare":
                this.giftValueRare = value;
                break;
            case "legendary":
                this.giftValueLegendary = value;
                break;
        }
    }

    public int getGiftValue(String name) {
        switch (name) {
            case "common":
                return giftValueCommon;
            case "rare":
                return giftValueRare;
            case "legendary":
                return giftValueLegendary;
        }
        // Unknown keys give 0, the same as a tier whose value was never set.
        return 0;
    }

    public boolean getBonusStatus() { return bonusStatus; }

    public void setBonusStatus(boolean bonusStatus) { this.bonusStatus = bonusStatus; }

    public String getWhatStatus() { return whatStatus; }

    public void setWhatStatus(String whatStatus) { this.whatStatus = whatStatus; }

    /**
     * Takes a short but stores it in an int field, so getDoubleMoney returns it widened.
     */
    public void setDoubleMoney(short value) { this.doubleMoney = value; }

    public int getDoubleMoney() { return doubleMoney; }

    public void setLastAds(String ads) { lastAds = ads; }

    public String getLastAds() { return lastAds; }

    /**
     * The max adders and setters change only the ceiling. The current value is not clamped, so
     * lowering a ceiling below it leaves it above the ceiling until the next add.
     */
    public void addMaxEnergy(int energy) { this.energy.addMaxEnergy(energy); }

    public int getMaxEnergy() { return energy.getMaxEnergy(); }

    public void setMaxEnergy(int maxEnergy) { this.energy.setMaxEnergy(maxEnergy); }

    public void addMaxHealth(int health){ this.health.addMaxHealth(health); }

    public int getMaxHealth() { return health.getMaxHealth(); }

    public void setMaxHealth(int maxHealth) { this.health.setMaxHealth(maxHealth); }

    public void addMaxFood(int food) { this.food.addMaxFood(food); }

    public int getMaxFood() { return food.getMaxFood(); }

    public void setMaxFood(int maxFood){ this.food.setMaxFood(maxFood); }

    public int getTimeBonus() { return timeBonus; }

    public void addTimerBonus(int value) { this.timeBonus += value; }

    public void setTimeBonus(int value) { this.timeBonus = value; }

    public int getIsTransport() {
        return isTransport;
    }

    public void setIsTransport(int isTransport) {
        this.isTransport = isTransport;
    }

    public int getIsBuild() { return isBuild; }

    public void setIsBuild(int isBuild) { this.isBuild = isBuild; }

    /**
     * The index must be 0 to 4, as described at buildingArray.
     */
    public int getBuildingsArray(int index) { return buildingArray[index]; }

    public int getTransportArray(int index) { return transportArray[index]; }

    public int getTransportIndex() { return transportIndex; }

    public void setTransportIndex(int transportIndex) { this.transportIndex = transportIndex; }

    public int getBuildIndex() { return buildIndex; }

    public void setBuildIndex(int buildIndex) { this.buildIndex = buildIndex; }

    //////////////////////

    //////////Бизнесы//////////

    public void setStudyLevel(int studyLevel) { this.studyLevel = studyLevel; }

    public int getStudyLevel() { return studyLevel; }

    public void setStudyProgress(int studyProgress) { this.studyProgress = studyProgress; }

    public int getStudyProgress() { return studyProgress; }

    /**
     * LegalThread keeps paying legalSalary about once a minute for as long as this returns true.
     */
    public boolean getLegalBusiness() { return isLegalBusiness; }

    public void setLegalBusiness(boolean legalBusiness) {
        isLegalBusiness = legalBusiness;
    }

    public void setNotLegalBusiness(boolean notLegalBusiness) {
        isNotLegalBusiness = notLegalBusiness;
    }

    public boolean getNotLegalBusiness() { return isNotLegalBusiness; }

    public void setLegalProgress(int legalProgress) { this.legalProgress = legalProgress; }

    public int getLegalProgress() { return legalProgress; }

    public void setNotLegalProgress(int notLegalProgress) { this.notLegalProgress = notLegalProgress; }

    public int getNotLegalProgress() { return notLegalProgress; }

    /**
     * The setter is spelled with a lowercase i, while the getter is getLegalIndex.
     */
    public void setLegalindex(short legalindex) {
        this.legalIndex = legalindex;
    }

    public short getLegalIndex() { return legalIndex; }

    public void setNotLegalIndex(short notLegalIndex) { this.notLegalIndex = notLegalIndex; }

    public short getNotLegalIndex() { return notLegalIndex; }

    /**
     * LegalThread adds this amount through addMoney on each pass of its loop.
     */
    public void setLegalSalary(int legalSalary) {
        this.legalSalary = legalSalary;
    }

    public int getLegalSalary() {
        return legalSalary;
    }

    public int getNotLegalSalary() { return notLegalSalary; }

    public void setNotLegalSalary(int notLegalSalary) { this.notLegalSalary = notLegalSalary; }

    public void setLegalLevel(int legalLevel) {
        this.legalLevel = legalLevel;
    }

    public int getLegalLevel() { return legalLevel; }

    public void setNotLegalLevel(int notLegalLevel) { this.notLegalLevel = notLegalLevel; }

    public int getNotLegalLevel() { return notLegalLevel; }

    public void setBusinessIndex(short businessIndex) { this.businessIndex = businessIndex; }

    public short getBusinessIndex() { return businessIndex; }

    public void setEnglishCourse(boolean englishCourse) { this.englishCourse = englishCourse; }

    public boolean getEnglishCourse() { return englishCourse; }

    public void setEnglishPercent(int englishPercent) { this.englishPercent = englishPercent; }

    public int getEnglishPercent() { return englishPercent; }

    public void setManagerCourse(int level) { this.managerCourse = level; }

    public int getManagerCourse() { return managerCourse; }

    public void setManagerPercent(int percent) { this.managerPercent = percent; }

    public int getManagerPercent() { return managerPercent; }

    public void setBankCourse(int course) { this.bankCourse = course; }

    public int getBankCourse() { return bankCourse; }

    public void setBankPercent(int percent) { this.bankPercent = percent; }

    public int getBankPercent() { return bankPercent; }

    public void setPersonalCourse(boolean course) { this.personalCourse = course; }

    public boolean getPersonalCourse() { return personalCourse; }

    public void setCourseIndex(int index) { this.courseIndex = index; }

    public int getCourseIndex() { return courseIndex; }

    public void addToCourseArray(int index){ list.add(index); }

    public int getCourseArray(int index){ return list.get(index); }

    /**
     * Removes the oldest entry; on an empty queue ArrayList.remove(0) throws
     * IndexOutOfBoundsException, so check sizeCourseArray first.
     */
    public void removeCourseArray(){ list.remove(0); }

    public int sizeCourseArray(){ return list.size(); }

    //////////////////////////////

    //////////Родственники///////

    public String getCode() { return code; }

    public void setCodeIsEnable(boolean codeIsEnable) {
        this.codeIsEnable = codeIsEnable;
    }

    public boolean getCodeIsEnable() {
        return codeIsEnable;
    }

    /////////////////////////////

    ////////Развлечения//////////

    public void setCountArchive(int countArchive) { this.countArchive = countArchive; }

    public int getCountArchive() { return countArchive; }

    public int getGoToWork() { return goToWork; }

    public void setGoToWork(int goToWork) { this.goToWork = goToWork; }

    public int getSpendMoney() { return spendMoney; }

    public void setSpendMoney(int spendMoney) { this.spendMoney = spendMoney; }

    ////////////////////////////

    ///////////Event//////////////

    public boolean isToys() { return isToys; }

    public void setToys(boolean toys) { isToys = toys; }

    public boolean isGarland() {
        return isGarland;
    }

    public void setGarland(boolean garland) {
        isGarland = garland;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public boolean isHappyGift() { return happyGift; }

    public void setHappyGift(boolean happyGift) { this.happyGift = happyGift; }

    ////////////////////////////////

    public boolean isRate() { return isRate; }

    public void setRate(boolean rate) { isRate = rate; }

    public short getRateUs() { return rateUs; }

    public void setRateUs(short rateUs) { this.rateUs = rateUs; }

}
