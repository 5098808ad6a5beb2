package com.welronia.android.app.lwd;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welronia.android.app.lwd.characters.AllCharacters;
import java.util.concurrent.TimeUnit;

/**
 * Fills the profile screen's gift archive and course cards from the state held in allCharacters.
 * Each method only writes to views, so the same views can be refreshed again after the state
 * changes.
 */
class ButtonsListenerMain {

    private MainProfile activity;
    private AllCharacters allCharacters;

    // поля для последних трех курсов, которые закончил пользователь
    private TextView textLastCourse1, textLastCourse2, textLastCourse3;

    private TextView textCoursePrice1, textCoursePrice2, textCoursePrice3,
            firstCourseDescription, secondCourseDescription, thirdCourseDescription;
    private ImageView firstCourseDone, secondCourseDone, thirdCourseDone;
    private CardView buyCourseCard1, buyCourseCard2, buyCourseCard3;

    private ImageView imageArchive;

    private TextView textArchiveCommon, textArchiveRare, textArchiveLegendary;
    private ConstraintLayout constraintArchiveRare, constraintArchiveLegendary;
    private CardView cardArchiveCommon, cardArchiveRare, cardArchiveLegendary, cardViewRare2, cardViewLegendary2;

    private ImageView imageArchiveCommon1, imageArchiveCommon2,
            imageArchiveRare1, imageArchiveRare2,
            imageArchiveLegendary1, imageArchiveLegendary2;

    private TextView textViewRareTimer, textViewLegendaryTimer;

    /**
     * Draws the common, rare and legendary gift cards and tints the archive icon. This method only
     * ever makes a card visible and never hides one. A card for a gift that has since been removed
     * keeps the visibility it had before.
     */
    private void archiveInitialization() {
        if (allCharacters.getIsGift("common")) {
            cardArchiveCommon.setVisibility(View.VISIBLE);

            // Only "money", "food" and "energy" are handled for the common tier. Any other gift
            // type leaves the card visible with whatever text and icons it showed before.
            switch (allCharacters.getStrGift("common")) {
                case "money":
                    textArchiveCommon.setText(String.format(activity.getString(R.string.money_format),
                            allCharacters.getGiftValue("common")));
                    textArchiveCommon.setTextColor(Color.parseColor("#3BB54A"));
                    imageArchiveCommon1.setImageResource(R.drawable.ic_money);
                    imageArchiveCommon2.setImageResource(R.drawable.ic_money);
                    break;

                case "food":
                    textArchiveCommon.setText(String.valueOf(allCharacters.getGiftValue("common")));
                    textArchiveCommon.setTextColor(Color.parseColor("#EB922A"));
                    imageArchiveCommon1.setImageResource(R.drawable.ic_chicken_leg);
                    imageArchiveCommon2.setImageResource(R.drawable.ic_chicken_leg);
                    break;

                case "energy":
                    textArchiveCommon.setText(String.valueOf(allCharacters.getGiftValue("common")));
                    textArchiveCommon.setTextColor(Color.parseColor("#ECBA16"));
                    imageArchiveCommon1.setImageResource(R.drawable.ic_flash);
                    imageArchiveCommon2.setImageResource(R.drawable.ic_flash);
                    break;
            }
        }

        if (allCharacters.getIsGift("rare")) {
            long totalSeconds;
            long seconds, minutes;
            String timer;
            cardArchiveRare.setVisibility(View.VISIBLE);

            // This first switch sets layout, the timer, padding and, for instant gifts, the text
            // and icons. The timed gifts get their label and icons from the second switch below,
            // so the two switches must run in this order.
            switch (allCharacters.getStrGift("rare")) {
                case "money":
                    // setMinHeight takes pixels, not dp. Instant gifts use the short card and hide
                    // the second card that holds the timer.
                    constraintArchiveRare.setMinHeight(135);
                    cardViewRare2.setVisibility(View.GONE);
                    textArchiveRare.setText(String.format(activity.getString(R.string.money_format),
                            allCharacters.getGiftValue("rare")));
                    textArchiveRare.setTextColor(Color.parseColor("#3BB54A"));
                    imageArchiveRare1.setImageResource(R.drawable.ic_money);
                    imageArchiveRare2.setImageResource(R.drawable.ic_money);

                    // Padding is reset here because the timed and energy branches change it on the
                    // same reused image views.
                    imageArchiveRare1.setPadding(0, 0, 0, 0);
                    imageArchiveRare2.setPadding(0, 0, 0, 0);
                    break;

                case "doubleMoney":
                case "maxHealth":
                case "maxEnergy":
                    // значение подарка хранится в миллисекундах
                    totalSeconds = allCharacters.getGiftValue("rare") / 1000;

                    // Continuing the example, 125 s gives 2 whole minutes.
                    minutes = TimeUnit.SECONDS.toMinutes(totalSeconds);

                    // This is the remainder after the whole minutes: 125 - 120 = 5. The timer then
                    // shows 2 minutes and 5 seconds through format_time.
                    seconds = totalSeconds - TimeUnit.MINUTES.toSeconds(minutes);

                    timer = String.format(activity.getString(R.string.format_time), minutes, seconds);
                    textViewRareTimer.setText(timer);
                    // Timed gifts need the taller card so the second card with the timer fits.
                    constraintArchiveRare.setMinHeight(250);
                    cardViewRare2.setVisibility(View.VISIBLE);
                    imageArchiveRare1.setPadding(0, 37, 0, 37);
                    imageArchiveRare2.setPadding(0, 25, 0, 25);

                    break;
                case "energy":
                    constraintArchiveRare.setMinHeight(135);
                    cardViewRare2.setVisibility(View.GONE);
                    textArchiveRare.setText(String.valueOf(allCharacters.getGiftValue("rare")));
                    textArchiveRare.setTextColor(Color.parseColor("#ECBA16"));
                    imageArchiveRare1.setImageResource(R.drawable.ic_flash);
                    imageArchiveRare2.setImageResource(R.drawable.ic_flash);

                    imageArchiveRare1.setPadding(0, 20, 0, 20);
                    imageArchiveRare2.setPadding(0, 0, 0, 0);
                    break;
            }

            // This switch only matters for timed gift types. It runs after the first switch has
            // laid out the timer and fills in the label, colour and icons that the first switch
            // left unset for these cases.
            switch (allCharacters.getStrGift("rare")) {
                case "doubleMoney":
                    textArchiveRare.setText("x2");
                    textArchiveRare.setTextColor(Color.parseColor("#3BB54A"));
                    imageArchiveRare1.setImageResource(R.drawable.ic_economic_1);
                    imageArchiveRare2.setImageResource(R.drawable.ic_money);
                    break;

                case "maxHealth":
                    // A rare max-health gift adds +50, and the legendary version adds +75.
                    textArchiveRare.setText("+50");
                    textArchiveRare.setTextColor(Color.parseColor("#D75A4A"));
                    imageArchiveRare1.setImageResource(R.drawable.ic_like);
                    imageArchiveRare2.setImageResource(R.drawable.ic_like);
                    break;

                case "maxEnergy":
                    textArchiveRare.setText("+50");
                    textArchiveRare.setTextColor(Color.parseColor("#ECBA16"));
                    imageArchiveRare1.setImageResource(R.drawable.ic_economic);
                    imageArchiveRare2.setImageResource(R.drawable.ic_flash);
                    break;
            }
        }

        if (allCharacters.getIsGift("legendary")) {
            long totalSeconds;
            long seconds, minutes;
            String timer;
            cardArchiveLegendary.setVisibility(View.VISIBLE);

            // The legendary tier uses "maxHealth2" and "maxEnergy2", not the rare tier's names.
            // The same gift type string therefore cannot be shared between the tiers.
            switch (allCharacters.getStrGift("legendary")) {
                case "money":
                    constraintArchiveLegendary.setMinHeight(50);
                    cardViewLegendary2.setVisibility(View.GONE);
                    textArchiveLegendary.setText(String.format(activity.getString(R.string.money_format),
                            allCharacters.getGiftValue("legendary")));
                    textArchiveLegendary.setTextColor(Color.parseColor("#3BB54A"));
                    imageArchiveLegendary1.setImageResource(R.drawable.ic_money);
                    imageArchiveLegendary2.setImageResource(R.drawable.ic_money);
                    break;

                case "doubleMoney":
                case "maxHealth2":
                case "maxEnergy2":
                    // значение подарка хранится в миллисекундах
                    totalSeconds = allCharacters.getGiftValue("legendary") / 1000;

                    minutes = TimeUnit.SECONDS.toMinutes(totalSeconds);

                    seconds = totalSeconds - TimeUnit.MINUTES.toSeconds(minutes);

                    timer = String.format(activity.getString(R.string.format_time), minutes, seconds);
                    textViewLegendaryTimer.setText(timer);
                    constraintArchiveLegendary.setMinHeight(250);
                    cardViewLegendary2.setVisibility(View.VISIBLE);

                    imageArchiveLegendary1.setPadding(0, 37, 0, 37);
                    imageArchiveLegendary2.setPadding(0, 25, 0, 25);

                    break;
                case "energy":
                    constraintArchiveLegendary.setMinHeight(135);
                    cardViewLegendary2.setVisibility(View.GONE);
                    textArchiveLegendary.setText(String.valueOf(allCharacters.getGiftValue("legendary")));
                    textArchiveLegendary.setTextColor(Color.parseColor("#ECBA16"));
                    imageArchiveLegendary1.setImageResource(R.drawable.ic_flash);
                    imageArchiveLegendary2.setImageResource(R.drawable.ic_flash);

                    imageArchiveLegendary1.setPadding(0, 20, 0, 20);
                    imageArchiveLegendary2.setPadding(0, 0, 0, 0);
                    break;
            }

            // This runs after the layout switch above, for the same reason as in the rare tier.
            switch (allCharacters.getStrGift("legendary")) {
                case "doubleMoney":
                    textArchiveLegendary.setText("x2");
                    textArchiveLegendary.setTextColor(Color.parseColor("#3BB54A"));
                    imageArchiveLegendary1.setImageResource(R.drawable.ic_economic_1);
                    imageArchiveLegendary2.setImageResource(R.drawable.ic_money);
                    break;

                case "maxHealth2":
                    textArchiveLegendary.setText("+75");
                    textArchiveLegendary.setTextColor(Color.parseColor("#D75A4A"));
                    imageArchiveLegendary1.setImageResource(R.drawable.ic_like);
                    imageArchiveLegendary2.setImageResource(R.drawable.ic_like);
                    break;

                case "maxEnergy2":
                    textArchiveLegendary.setText("+75");
                    textArchiveLegendary.setTextColor(Color.parseColor("#ECBA16"));
                    imageArchiveLegendary1.setImageResource(R.drawable.ic_economic);
                    imageArchiveLegendary2.setImageResource(R.drawable.ic_flash);
                    break;
            }
        }

        // цвет иконки архива зависит от того, есть ли в архиве подарки

        if (allCharacters.getCountArchive() > 0) {
            imageArchive.setColorFilter(Color.parseColor("#FC7B7B"));
        } else {
            imageArchive.setColorFilter(Color.parseColor("#2C3E50"));
        }
    }

    /*
     * courseIndex определяет, какой блок курсов показан. Если значение
     * равно 0 - курсы менеджмента, если 1 - курс английского языка,
     * если 2 - банковские курсы, если 3 - курс personal.
     * */
    private void coursesInitialization() {
        // Only course index values 0 to 3 change anything. Any other value leaves every course
        // view as it was.
        if (allCharacters.getCourseIndex() == 0)
            switch (allCharacters.getManagerCourse()) {
                // getManagerCourse counts the finished management levels. For a count of n, the
                // first n cards are disabled, tinted green, marked done and have their price
                // hidden, while the rest stay buyable. Counts outside 0 to 3 leave the cards
                // unchanged.
                case 0:
                    buyCourseCard1.setEnabled(true);
                    buyCourseCard2.setEnabled(true);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.managerDesc1);
                    secondCourseDescription.setText(R.string.managerDesc2);
                    thirdCourseDescription.setText(R.string.managerDesc3);
                    firstCourseDone.setVisibility(View.GONE);
                    secondCourseDone.setVisibility(View.GONE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.VISIBLE);
                    textCoursePrice2.setVisibility(View.VISIBLE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 1:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(true);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.completedManagement);
                    secondCourseDescription.setText(R.string.managerDesc2);
                    thirdCourseDescription.setText(R.string.managerDesc3);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.GONE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.VISIBLE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 2:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(false);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.completedManagement);
                    secondCourseDescription.setText(R.string.completedManagement);
                    thirdCourseDescription.setText(R.string.managerDesc3);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.VISIBLE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.GONE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 3:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(false);
                    buyCourseCard3.setEnabled(false);
                    firstCourseDescription.setText(R.string.completedManagement);
                    secondCourseDescription.setText(R.string.completedManagement);
                    thirdCourseDescription.setText(R.string.completedManagement);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.VISIBLE);
                    thirdCourseDone.setVisibility(View.VISIBLE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.GONE);
                    textCoursePrice3.setVisibility(View.GONE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    break;
            }
        // The English block has a single course, so only the first card is updated. The second and
        // third cards keep whatever state the previously shown block left on them.
        if (allCharacters.getCourseIndex() == 1) {
            if (allCharacters.getEnglishCourse()) {
                firstCourseDescription.setText(R.string.completedEnglish);
                buyCourseCard1.setEnabled(false);
                firstCourseDescription.setText(R.string.completedEnglish);
                firstCourseDone.setVisibility(View.VISIBLE);
                textCoursePrice1.setVisibility(View.GONE);
                buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
            } else {
                buyCourseCard1.setEnabled(true);
                firstCourseDescription.setText(R.string.englishDesc);
                firstCourseDone.setVisibility(View.GONE);
                textCoursePrice1.setVisibility(View.VISIBLE);
                buyCourseCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        // Bank courses follow the same rule as management: the first getBankCourse() cards are
        // shown as finished.
        if (allCharacters.getCourseIndex() == 2) {
            switch (allCharacters.getBankCourse()) {
                case 0:
                    buyCourseCard1.setEnabled(true);
                    buyCourseCard2.setEnabled(true);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.bankDesc1);
                    secondCourseDescription.setText(R.string.bankDesc2);
                    thirdCourseDescription.setText(R.string.bankDesc3);
                    firstCourseDone.setVisibility(View.GONE);
                    secondCourseDone.setVisibility(View.GONE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.VISIBLE);
                    textCoursePrice2.setVisibility(View.VISIBLE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 1:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(true);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.completedBank);
                    secondCourseDescription.setText(R.string.bankDesc2);
                    thirdCourseDescription.setText(R.string.bankDesc3);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.GONE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.VISIBLE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 2:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(false);
                    buyCourseCard3.setEnabled(true);
                    firstCourseDescription.setText(R.string.completedBank);
                    secondCourseDescription.setText(R.string.completedBank);
                    thirdCourseDescription.setText(R.string.bankDesc3);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.VISIBLE);
                    thirdCourseDone.setVisibility(View.GONE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.GONE);
                    textCoursePrice3.setVisibility(View.VISIBLE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
                case 3:
                    buyCourseCard1.setEnabled(false);
                    buyCourseCard2.setEnabled(false);
                    buyCourseCard3.setEnabled(false);
                    firstCourseDescription.setText(R.string.completedBank);
                    secondCourseDescription.setText(R.string.completedBank);
                    thirdCourseDescription.setText(R.string.completedBank);
                    firstCourseDone.setVisibility(View.VISIBLE);
                    secondCourseDone.setVisibility(View.VISIBLE);
                    thirdCourseDone.setVisibility(View.VISIBLE);
                    textCoursePrice1.setVisibility(View.GONE);
                    textCoursePrice2.setVisibility(View.GONE);
                    textCoursePrice3.setVisibility(View.GONE);
                    buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard2.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    buyCourseCard3.setCardBackgroundColor(Color.parseColor("#8BD186"));
                    break;
            }
        }
        // The personal block also has only one course and updates just the first card, the same
        // way as the English block.
        if (allCharacters.getCourseIndex() == 3) {
            if (allCharacters.getPersonalCourse()) {
                buyCourseCard1.setEnabled(false);
                firstCourseDescription.setText(R.string.completedPersonal);
                firstCourseDone.setVisibility(View.VISIBLE);
                textCoursePrice1.setVisibility(View.GONE);
                buyCourseCard1.setCardBackgroundColor(Color.parseColor("#8BD186"));
            } else {
                buyCourseCard1.setEnabled(true);
                firstCourseDescription.setText(R.string.personalDesc);
                firstCourseDone.setVisibility(View.GONE);
                textCoursePrice1.setVisibility(View.VISIBLE);
                buyCourseCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * Shows up to three recently finished courses. If the course array holds more than three
     * entries, removeCourseArray is called to drop the extras before they are displayed.
     */
    private void lastThreeCourses() {
        if(allCharacters.sizeCourseArray() > 3){
            for(int i = 0; i < allCharacters.sizeCourseArray() - 3; i++){
                allCharacters.removeCourseArray();
            }
        }

        // Positions 0 to 2 are read directly, so the array must hold at least three entries here.
        textLastCourse1.setText(courseReturn(0));
        textLastCourse2.setText(courseReturn(1));
        textLastCourse3.setText(courseReturn(2));
    }

    /**
     * Turns a stored course code into the text "course name, newline, level". Code 0 and any
     * unknown code show the empty label. Codes 1 to 3 are management levels 1 to 3, 4 is English,
     * 5 to 7 are banking levels 1 to 3, and 8 is personal.
     */
    private String courseReturn(int i) {
        switch (allCharacters.getCourseArray(i)) {
            case 0:
                return activity.getString(R.string.empty);
            case 1:
                return activity.getString(R.string.management) + "\n" + activity.getString(R.string.level1);
            case 2:
                return activity.getString(R.string.management) + "\n" + activity.getString(R.string.level2);
            case 3:
                return activity.getString(R.string.management) + "\n" + activity.getString(R.string.level3);
            case 4:
                return activity.getString(R.string.english) + "\n" + activity.getString(R.string.level1);
            case 5:
                return activity.getString(R.string.banking) + "\n" + activity.getString(R.string.level1);
            case 6:
                return activity.getString(R.string.banking) + "\n" + activity.getString(R.string.level2);
            case 7:
                return activity.getString(R.string.banking) + "\n" + activity.getString(R.string.level3);
            case 8:
                return activity.getString(R.string.personal) + "\n" + activity.getString(R.string.level1);
            default:
                return activity.getString(R.string.empty);
        }
    }
}
