package com.calvidex.snake_io_war_game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

public class Screen_Splash extends AppCompatActivity {
    String GameID;
    Handler handler = new Handler();
    int delais = 100000;
    Boolean TestMode = false;
    int time = 0 ;

    String BannerID ="Banner_Android";
    String InterID ="Interstitial_Android";
    String RewardID ="Rewarded_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_screen_splash);
        GameID=getResources().getString(R.string.gameid);
        // Unity Ads is initialized here and again in MainActivity, with test mode off in both.
        UnityAds.initialize(Screen_Splash.this,GameID,TestMode);

        loadInterstital();
        loadReward();

         Runnable r = new Runnable() {
            @Override
            public void run() {
                run_activity();
            }
        };
        // After 700 ms, opens MainActivity and finishes the splash so back does not return to it.
        handler.postDelayed(r, 700);
    }
    public void run_activity() {

        startActivity(new Intent(Screen_Splash.this,MainActivity.class));
        finish();
    }


    /**
     * When Unity Ads is not yet initialized, tries exactly once more after 700 ms, with no further
     * check.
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
            }, 700);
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
            }, 700);
        }
    }
}
