/*
 * Checks two device helpers after start-up: the in-app review is shown on the activity that
 * OkApplication tracks as current, and Vibrator passes its pattern through unchanged.
 */
package com.lanvotec.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.google.android.play.core.review.ReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Before
    public void startUp() throws Exception {
        ExampleGame.startGame();
    }

    @Test
    public void appReviewShowsOnTheCurrentActivity() {
        LanvotecApplication.GGAppReview();
        assertSame(ExampleGame.game.get(), ReviewManager.shownOn);
    }

    @Test
    public void vibratorVibratesOnceWithThePattern() {
        // An Android vibration pattern: wait 0 ms, vibrate 200 ms, pause 100 ms, vibrate 300 ms.
        long[] pattern = {0, 200, 100, 300};
        LanvotecApplication.Vibrator(pattern);
        ShadowVibrator vibrator = shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
        assertArrayEquals(pattern, vibrator.getPattern());
        // A repeat of -1 means the pattern plays once and does not loop.
        assertEquals(-1, vibrator.getRepeat());
    }
}
