package com.calvidex.snake_io_war_game;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells ad requests of the game's WebView by their host, against the list of ad hosts that the
 * app ships in assets/adhosts.txt, one host a line.
 */
public class AdBlocker {
    private static final Set<String> AD_HOSTS = new HashSet<>();

    public static void init(Context context) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("adhosts.txt")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                AD_HOSTS.add(line.trim());
            }
        } catch (IOException e) {
            Log.e("AdBlocker", "ad host list not read", e);
        }
    }

    /** True when the URL's host, or a domain that it lies under, is an ad host. */
    public static boolean isAd(String url) {
        String host = Uri.parse(url).getHost();
        while (host != null) {
            if (AD_HOSTS.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }

    public static WebResourceResponse createEmptyResource() {
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }
}
