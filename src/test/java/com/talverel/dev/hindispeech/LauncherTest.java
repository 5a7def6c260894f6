/*
 * Drives the launch screen under Robolectric. It clicks each of the five launcher buttons in turn
 * and checks which screen class the intent it started names. It then draws the whole window into a
 * bitmap and writes it out as a PNG.
 */
package com.talverel.dev.hindispeech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherButtonsOpenTheirScreens() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // The two arrays are paired by index, so button_ids[i] must open screens[i]; a new button
        // needs its screen added at the same position.
        int[] button_ids = {R.id.btn_sentences, R.id.btn_words, R.id.btn_vowels, R.id.btn_favourites, R.id.btn_saved_words};
        Class<?>[] screens = {HindiSentenceActivity.class, MainWordCatActivity.class, HindiVowelsActivity.class,
                FavouriteActivity.class, SavedDataActivity.class};
        for (int i = 0; i < button_ids.length; i++) {
            activity.findViewById(button_ids[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
            // only what its own click started; a button that starts nothing gives null and the
            // next line throws.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }

        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup() having laid out
        // the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target folder does not exist,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
