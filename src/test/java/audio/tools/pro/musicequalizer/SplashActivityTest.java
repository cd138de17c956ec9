/*
 * Runs SplashActivity on the paused main looper and advances virtual time to pin the exact moment
 * it hands off to MainActivity, then launches MainActivity from the intent it sent.
 */
package audio.tools.pro.musicequalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** With no ad loaded, the 15 s fallback opens the main screen; back does nothing. */
    @Test
    public void launchOpensMainScreenAfterFallback() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        splash.onBackPressed();
        // 14900 ms is just short of the fallback, so nothing has started and the earlier back
        // press has not finished the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14900));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The remaining 100 ms reaches 15000 ms and fires the fallback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Checks that MainActivity starts from exactly the intent the splash sent.
        Robolectric.buildActivity(MainActivity.class, started).setup();
    }
}
