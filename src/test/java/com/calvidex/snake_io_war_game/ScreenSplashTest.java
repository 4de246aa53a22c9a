/*
 * Launches the app's launcher activity and checks that it is the fullscreen splash screen, that it
 * starts Unity Ads, and that it waits exactly 700 ms. It then loads both Unity placements and
 * hands over to MainActivity, which loads the game page. It reuses idleUntil and logged from
 * MainActivityTest and measures time from the uptime taken before the splash is built.
 */
package com.calvidex.snake_io_war_game;

import static com.calvidex.snake_io_war_game.MainActivityTest.idleUntil;
import static com.calvidex.snake_io_war_game.MainActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenSplashTest {
    @Test
    public void launcherSplashInitializesUnityAdsThenOpensGameScreenAfter700ms() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Screen_Splash.class.getName(), launch.getComponent().getClassName());
        long created = SystemClock.uptimeMillis();
        Screen_Splash splash = Robolectric.buildActivity(Screen_Splash.class, launch).setup().get();
        // Masks the window flags for the fullscreen bit alone, ignoring any other flags set.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // testMode=false is part of the expected log text, so initializing in test mode fails this
        // check.
        assertEquals(1, logged("UnityAds", "initialize unity-game-id testMode=false"));

        idleUntil(created + 699);
        // At 699 ms nothing has been started and the splash is still open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idleUntil(created + 700);
        // Both placements load at once, or once more 700 ms later while Unity Ads was initializing.
        assertEquals(1, logged("UnityAds", "load Interstitial_Android"));
        assertEquals(1, logged("UnityAds", "load Rewarded_Android"));
        // This start intent is reused to build the game screen, as the system would.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        WebView web = game.findViewById(R.id.web);
        assertEquals(game.getString(R.string.Url), shadowOf(web).getLastLoadedUrl());
    }
}
