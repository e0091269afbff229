/*
 * Plays a zoom animation on the splash image, then loads an app-open ad and moves on to Menu. Menu
 * is started and the splash finished when the ad fails to load, fails to show or is dismissed, so
 * back never returns here.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Splashscreen extends Activity {
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A 32-bit RGBA window format is set once the window is attached.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        final ImageView imageView = findViewById(R.id.splash);
        Animation loadAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);

        imageView.startAnimation(loadAnimation);
        // Attaching the listener after startAnimation still catches the end, because the animation
        // runs on later frames.
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // Ad work starts only after the zoom ends, so the splash image always plays its
                // full animation first.
                initAd();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void initAd() {
        // The completion callback is empty and initAppOpenAds runs right away, so the ad load does
        // not wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        initAppOpenAds();
    }

    private void initAppOpenAds() {
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            // With no ad loaded, the splash goes straight to Menu and finishes.
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Intent intent = new Intent(Splashscreen.this, Menu.class);
                startActivity(intent);
                finish();
            }

            public void onAdLoaded(AppOpenAd appOpenAd) {
                // The content callback is set before show, so both dismissal and show failure
                // reach it.
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intent intent = new Intent(Splashscreen.this, Menu.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Intent intent = new Intent(Splashscreen.this, Menu.class);
                        startActivity(intent);
                        finish();
                    }
                });
                appOpenAd.show(Splashscreen.this);

            }
        };
        // The request asks for a portrait app-open ad, using the unit id from the appopen string.
        AppOpenAd.load(this, getString(R.string.appopen), new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }
}
