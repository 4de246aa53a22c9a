/*
 * Checks MainActivity's WebView setup, its request blocking, its error and back handling, and the
 * timing of its ad loads and shows. Each test starts from a screen built by startGameScreen, which
 * records the uptime just before creation. Timed checks are offsets from that uptime, reached with
 * idleUntil. Ad activity is checked by counting the log lines that the Unity Ads and AppLovin
 * classes write on each load and show, through logged.
 */
package com.calvidex.snake_io_war_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Uptime in ms just before the activity is built; every timed assertion is an offset from it.
     */
    private long created;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView web;
    private WebViewClient client;

    /** Runs the main looper until the given uptime in simulated time. */
    static void idleUntil(long uptimeMillis) {
        // Takes a target time, not a span, so steps don't add up: idleUntil(created + 6000) right
        // after idleUntil(created + 5999) advances just 1 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }

    /** How many times the tag logged a message that starts with the given text. */
    static long logged(String tag, String message) {
        // Counts every log line of the tag, so tests that act after earlier logging first take a
        // count and then compare against it.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(message)).count();
    }

    @Before
    public void startGameScreen() {
        created = SystemClock.uptimeMillis();
        controller = Robolectric.buildActivity(MainActivity.class).create();
        // What onCreate posts runs before the first frame, whose drawing moves the simulated clock.
        idleUntil(created);
        activity = controller.start().resume().visible().get();
        web = activity.findViewById(R.id.web);
        // The client is read from the shadow so tests can call its callbacks directly, with no
        // real page load.
        client = shadowOf(web).getWebViewClient();
    }

    @Test
    public void gamePageLoadsWithItsSettingsAndFollowsLinksInPlace() {
        assertEquals(activity.getString(R.string.Url), shadowOf(web).getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled()
                && settings.getUseWideViewPort() && settings.getAllowContentAccess()
                && settings.getAllowFileAccess() && settings.getDisplayZoomControls() && settings.supportZoom());
        // True means the client handled the load itself, and the next check shows it loaded the
        // link in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost:8080/room/2"));
        assertEquals("http://localhost:8080/room/2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void adHostsAndHostsUnderThemGetAnEmptyResponseOthersTheDefault() throws Exception {
        // Zero bytes available is the empty response; x.g.doubleclick.net matches after
        // AdBlocker.isAd drops x, then g.
        assertEquals(0, client.shouldInterceptRequest(web, "https://doubleclick.net/ad.js").getData().available());
        assertEquals(0, client.shouldInterceptRequest(web, "https://x.g.doubleclick.net/tag").getData().available());
        // Null lets the WebView load the request normally; the data: URL has no host, so isAd's
        // loop never runs.
        assertNull(client.shouldInterceptRequest(web, activity.getString(R.string.Url) + "game.js"));
        assertNull(client.shouldInterceptRequest(web, "data:text/html,game"));
    }

    @Test
    public void adHostDoesNotMatchALongerHostEndingInItsLetters() {
        // isAd drops whole labels at dots, so notdoubleclick.net is next tried as net, never as
        // doubleclick.net.
        assertNull(client.shouldInterceptRequest(web, "https://notdoubleclick.net/game.js"));
    }

    @Test
    public void loadErrorShowsBundledPageAndRefreshButton() throws Exception {
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", activity.getString(R.string.Url));
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        // Checks the bundled fallback asset is not empty, so the error page shows something.
        assertTrue(activity.getAssets().open("index.html").available() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refreshBtn).getVisibility());
    }

    @Test
    public void refreshOpensNewGameScreenInPlaceOfThisOneAndHidesItself() {
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", activity.getString(R.string.Url));
        View refresh = activity.findViewById(R.id.refreshBtn);
        // The click should start a fresh MainActivity and finish this one instead of reloading in
        // place.
        refresh.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, refresh.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInPageHistoryElseClosesScreenAndShowsAdsThenNoMore() {
        // Two history entries give the WebView somewhere to go back to.
        shadowOf(web).pushEntryToHistory("http://localhost:8080/");
        shadowOf(web).pushEntryToHistory("http://localhost:8080/room/2");
        long loads = logged("AppLovinSdk", "load rewarded");
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(loads + 1, logged("AppLovinSdk", "load rewarded"));
        assertFalse(activity.isFinishing());

        // With no history left, a full back press, down then up, finishes the screen.
        shadowOf(web).setCanGoBack(false);
        long shows = logged("UnityAds", "show Rewarded_Android");
        long pressed = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // The rewarded show comes exactly 2000 ms after the press: not at 1999, but at 2000.
        idleUntil(pressed + 1999);
        assertEquals(shows, logged("UnityAds", "show Rewarded_Android"));
        idleUntil(pressed + 2000);
        assertEquals(shows + 1, logged("UnityAds", "show Rewarded_Android"));
        controller.pause().stop().destroy();
        // 100000 ms is when the periodic rewarded show would come due; the unchanged count shows
        // that destroying the screen stops it.
        idleUntil(created + 100000);
        assertEquals(shows + 1, logged("UnityAds", "show Rewarded_Android"));
    }

    @Test
    public void unityShowsRewardedAtOnceAndEvery100sInterstitialAt6sAndLoadsBanner() {
        // All three counts hold straight after setup: one 320x50 banner load added to
        // banner_unity, and one rewarded show.
        assertEquals(1, logged("UnityAds", "banner load Banner_Android 320x50"));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_unity)).getChildCount());
        assertEquals(1, logged("UnityAds", "show Rewarded_Android"));
        idleUntil(created + 5999);
        assertEquals(0, logged("UnityAds", "show Interstitial_Android"));
        idleUntil(created + 6000);
        assertEquals(1, logged("UnityAds", "show Interstitial_Android"));
        idleUntil(created + 99999);
        assertEquals(1, logged("UnityAds", "show Rewarded_Android"));
        idleUntil(created + 100000);
        assertEquals(2, logged("UnityAds", "show Rewarded_Android"));
    }

    @Test
    public void maxBannerIsAddedFullWidthWithBannerHeight() {
        ViewGroup bannerAd = activity.findViewById(R.id.banner_ad);
        assertEquals(1, bannerAd.getChildCount());
        ViewGroup.LayoutParams params = bannerAd.getChildAt(0).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        // The height is the banner_height dimension converted to pixels for the test device's
        // density.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), params.height);
    }

    @Test
    public void failedMaxLoadsRetryAfterADoublingWaitOnOneCounterThatALoadResets() {
        // Each retry reloads both ads, whose two failures count on: after failures 1 to 8 the
        // reloads come at 2 s, 4 s, then 8 s and 16 s after the 2 s reload, 32 s and 64 s after
        // the 4 s one, and both at 64 s, the cap, after the 10 s one.
        int[] seconds = {2, 4, 10, 18, 36, 68, 74};
        // Running totals of rewarded loads: one initial load, then one more per reload, two at 74
        // s.
        int[] loads = {2, 3, 4, 5, 6, 7, 9};
        for (int i = 0; i < seconds.length; i++) {
            // One ms before each expected reload the count must not have risen yet, which pins
            // every reload to its exact millisecond.
            idleUntil(created + seconds[i] * 1000L - 1);
            assertEquals(i == 0 ? 1 : loads[i - 1], logged("AppLovinSdk", "load rewarded"));
            idleUntil(created + seconds[i] * 1000L);
            assertEquals(loads[i], logged("AppLovinSdk", "load rewarded"));
        }
        // At 74 s a load success resets the failure counter, so the next failure waits 2 s again:
        // its reload at 76 s takes the count from 9 to 10.
        activity.onAdLoaded(null);
        activity.onAdLoadFailed("rewarded-ad-unit-id", null);
        idleUntil(created + 76000);
        assertEquals(10, logged("AppLovinSdk", "load rewarded"));
    }
}
