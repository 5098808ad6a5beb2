/*
 * Launches the game with no saved state and checks what a new player first sees on the home page:
 * the first flipper page, money and all three vitals at 100, animated bonus buttons, and clickable
 * shop and flyer cards. It then draws the whole window into a bitmap and saves it as a PNG. Native
 * graphics mode and the fixed 360x640dp xxhdpi qualifiers make the drawing real and fix the screen
 * size.
 */
package com.welronia.android.app.lwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the game as a player would and writes a screenshot of its first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest {

    @Test
    public void opensOnTheHomePageWithANewGame() throws Exception {
        MainProfile activity = Robolectric.buildActivity(MainProfile.class).setup().get();
        // Runs work the activity posted during setup, so texts, bars and started animations are in
        // place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewFlipper) activity.findViewById(R.id.home_flipper)).getDisplayedChild());
        assertEquals("100", ((TextView) activity.findViewById(R.id.moneyText)).getText().toString());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.healBar)).getProgress());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.energyBar)).getProgress());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.foodBar)).getProgress());
        assertEquals("100", ((TextView) activity.findViewById(R.id.workTextMoney)).getText().toString());
        assertEquals("100", ((TextView) activity.findViewById(R.id.entertainmentTextEnergy)).getText().toString());
        // A non-null animation shows the bonus buttons had an animation set on them during
        // startup.
        assertNotNull(activity.findViewById(R.id.buttonSimpleBonusOpen).getAnimation());
        assertNotNull(activity.findViewById(R.id.buttonLegendaryBonusOpen).getAnimation());
        assertTrue(activity.findViewById(R.id.shopButton).hasOnClickListeners());
        assertTrue(activity.findViewById(R.id.cardViewFlayers).hasOnClickListeners());

        View root = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view, whose size follows the device qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and is made absolute so the
        // printed path can be opened directly.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect, and try-with-resources closes
            // the file even if compressing fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
