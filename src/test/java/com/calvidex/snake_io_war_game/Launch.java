/*
 * Builds the app's launcher activity, then on each one-second pass of simulated main-looper time
 * builds whatever activity the previous pass asked to start. At the end it prints the last
 * activity built, the URL its WebView last loaded, and the state of the refresh button and both
 * banner holders. It asserts nothing, so it only fails by throwing.
 */
package com.calvidex.snake_io_war_game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app as the Android system would, with Robolectric as the host: the launcher activity,
 * then each activity that the app asks for, over 8 s of simulated time. Run: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // Copies Robolectric's captured log calls to standard output, so the ad SDKs' Log.i lines
        // appear among the printed ones.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the package has no launcher activity; then
        // nothing is built and shown.getClass() below throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        for (int second = 0; second <= 8; second++) {
            if (intent != null) {
                System.out.println("start " + intent.getComponent().getClassName());
                // setup() takes the activity through create, start, resume and visible; each build
                // replaces shown, so shown ends as the last activity started.
                shown = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                        intent).setup().get();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Pops the next start the application recorded, or null if none; an intent fetched on
            // the last pass is never built.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("shown: " + shown.getClass().getName());
        WebView web = shown.findViewById(R.id.web);
        System.out.println("page: " + (web == null ? "none" : shadowOf(web).getLastLoadedUrl()));
        for (int id : new int[] {R.id.refreshBtn, R.id.banner_unity, R.id.banner_ad}) {
            View view = shown.findViewById(id);
            // A view missing from this layout prints as hidden, and isShown also needs every
            // ancestor visible.
            System.out.println(shown.getResources().getResourceEntryName(id) + ": "
                    + (view != null && view.isShown() ? "shown" : "hidden")
                    + (view instanceof ViewGroup ? ", holding " + ((ViewGroup) view).getChildCount() + " ad view" : ""));
        }
    }
}
