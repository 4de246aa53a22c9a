package com.calvidex.snake_io_war_game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements MaxRewardedAdListener {
    WebView webView;
    Handler handler = new Handler();
    /**
     * Interval in milliseconds for the repeating Unity ad cycle in runUnityAdCycle.
     */
    int delais = 100000;
    String GameID;
    Boolean TestMode = false;
    int time = 0 ;

    String InterID ="Interstitial_Android";
    String RewardID ="Rewarded_Android";
    private MaxAdView adView;
    LinearLayout bannerAd2;
    String BannerID ="Banner_Android";

    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    private int retryAttempt;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        button = findViewById(R.id.refreshBtn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new MainActivity in place of this one, which finishes, then hides the
                // button.
                checkConnection();
                openActivity();
                button.setVisibility(View.GONE);

            }
        });

        GameID=getResources().getString(R.string.gameid);
        UnityAds.initialize(MainActivity.this,GameID,TestMode);

        loadInterstital();
        loadReward();

        runUnityAdCycle();

        bannerAd2 = findViewById(R.id.banner_unity);

        // Unity banner at a fixed 320x50 size, added to the banner_unity container.
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerAd2.addView(bottomBanner);

        loadInterstital();
        loadReward();

        // Six seconds after creation, shows the Unity interstitial.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadInterstital();
                UnityAds.show(MainActivity.this,InterID);
            }
        },6000);

        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        // The MAX banner is only built once SDK initialization reports back, so LoadBannerAD never
        // runs before it.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized( final AppLovinSdkConfiguration configuration )
            {
                // AppLovin SDK is initialized, start loading ads
                LoadBannerAD();
            }
        } );

        // This activity listens to both the rewarded and the interstitial ad, so every callback
        // below can come from either one.
        rewardedAd = MaxRewardedAd.getInstance(getResources().getString
                (R.string.idrewrd), this);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();

        interstitialAd = new MaxInterstitialAd(getResources().getString
                (R.string.idinters), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        // Five seconds after creation, tries to show the rewarded ad and then the interstitial.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                rewardedAd.showAd();
                interstitialAd.showAd();
            }
        },5000);

        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        final Network[] networks = connectivityManager.getAllNetworks();

        for (Network network : networks) {
            NetworkInfo networkInfo1 = connectivityManager.getNetworkInfo(network);

            if (networkInfo1.getType() == ConnectivityManager.TYPE_WIFI)
                if (networkInfo1.isConnected())
                    ;
            if (networkInfo1.getType() == ConnectivityManager.TYPE_MOBILE)
                if (networkInfo1.isConnected())
                    ;
        }

        AdBlocker.init(this);

        webView = findViewById(R.id.web);
        webView.setWebViewClient(new MyBrowser());
        webView.loadUrl(getString(R.string.Url));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setSupportZoom(true);

    }
    private void checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        final Network[] networks = connectivityManager.getAllNetworks();

        for (Network network : networks) {
            NetworkInfo networkInfo1 = connectivityManager.getNetworkInfo(network);

            if (networkInfo1.getType() == ConnectivityManager.TYPE_WIFI) {
                networkInfo1.isConnected();
                button.setVisibility(View.GONE);
            }
            if (networkInfo1.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkInfo1.isConnected();
                button.setVisibility(View.GONE);
            }
        }
    }

    private void openActivity() {
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        button.setVisibility(View.GONE);
    }

    private class MyBrowser extends WebViewClient {
        private Map<String, Boolean> loadedUrls = new HashMap<>();

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On a load error, shows the bundled page and reveals the refresh button so the user
            // can retry.
            view.loadUrl("file:///android_asset/index.html");
            super.onReceivedError(view, errorCode, description, failingUrl);
            button.setVisibility(View.VISIBLE);
        }
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            boolean ad;
            // Caches the AdBlocker.isAd result so each distinct URL is checked only once. The map
            // is never cleared, so it grows with every new URL for as long as this client lives.
            if (!loadedUrls.containsKey(url))
            {
                ad = AdBlocker.isAd(url);
                loadedUrls.put(url, ad);
            }
            else
            {
                ad = loadedUrls.get(url);
            }
            // Matched URLs get an empty response. Everything else goes through the default
            // handling, which loads the resource normally.
            return ad ? AdBlocker.createEmptyResource() :
                    super.shouldInterceptRequest(view, url);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not only back, reloads both MAX ads.
        rewardedAd.loadAd();
        interstitialAd.loadAd();

        // Back with page history navigates inside the WebView and consumes the event, so no ads
        // are shown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();

            return true;
        }
        // For any other key, ads are shown 2 s later, and the key still gets default handling. For
        // back, that finishes the activity.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                rewardedAd.showAd();
                interstitialAd.showAd();

                loadInterstital();
                loadReward();
                UnityAds.show(MainActivity.this,RewardID);
            }
        },2000);

        return super.onKeyDown(keyCode, event);
    }

    private void LoadBannerAD() {

        adView= new MaxAdView(getResources().getString(R.string.idban), this);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                // Banner ad is ready to be shown.
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) { }

            @Override
            public void onAdHidden(final MaxAd maxAd) { }

            @Override
            public void onAdClicked(final MaxAd maxAd) { }
            @Override
            public void onAdCollapsed(final MaxAd maxAd) { }
            @Override
            public void onAdExpanded(final MaxAd maxAd) { }
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) { }
            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) { }
        });

        // Banner height comes from the banner_height dimension. The width fills the parent.
        int height = getResources().getDimensionPixelSize( R.dimen.banner_height );

        adView.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM ) );
        adView.setBackgroundColor( Color.WHITE );

        ViewGroup rootView = findViewById( R.id.banner_ad );
        rootView.addView( adView );

        adView.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    /**
     * After a click, reloads both ads and tries to show them again 95 s later.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        rewardedAd.loadAd();
        interstitialAd.loadAd();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                interstitialAd.showAd();
                rewardedAd.showAd();
            }
        },95000);
    }

    /**
     * After an ad is dismissed, reloads both and shows them again 95 s later.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        rewardedAd.loadAd();
        interstitialAd.loadAd();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                rewardedAd.showAd();
                interstitialAd.showAd();

            }
        },95000);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // A load from either ad resets the backoff, so the next failure waits 2 s again.
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt++;
        // Waits 2^min(6, retryAttempt) seconds before reloading: 2 s after the first failure, then
        // 4 s, 8 s, and so on, capped at 64 s from the sixth failure on. The rewarded and
        // interstitial ads both report here, so they share one counter.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        new Handler().postDelayed(new Runnable() {
            public void run() {
                rewardedAd.loadAd();
                interstitialAd.loadAd();
            }
        },delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        rewardedAd.loadAd();
        interstitialAd.loadAd();
        // Ad failed to display; load the next ones.
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }

    /**
     * Runs its body once right away, then every delais ms (100 s) until onDestroy. The Runnable
     * schedules its next run before loading and showing ads.
     */
    private void runUnityAdCycle() {

        loadInterstital();
        loadReward();
        // Replaces the field's Handler. Only this new one holds the repeating Runnable.
        handler = new Handler();
        final Runnable r = new Runnable()
        {
            public void run()
            {
                time++;
                handler.postDelayed(this, delais);

                loadInterstital();
                loadReward();
                UnityAds.show(MainActivity.this,RewardID);
            }
        };

        handler.post(r);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * When Unity Ads is not yet initialized, tries exactly once more after 3.5 s, without checking
     * initialization again.
     */
    private void loadInterstital() {

        if (UnityAds.isInitialized()) {
            UnityAds.load(InterID);
        }
        else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    UnityAds.load(InterID);
                }
            }, 3500);
        }

    }

    private void  loadReward() {

        if (UnityAds.isInitialized()) {
            UnityAds.load(RewardID);
        }
        else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    UnityAds.load(RewardID);
                }
            }, 3500);
        }
    }
}
