package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX AppCompat, which the registries here do not serve: a plain Activity, as
 * the app's activities call nothing beyond it.
 */
public class AppCompatActivity extends Activity {
}
