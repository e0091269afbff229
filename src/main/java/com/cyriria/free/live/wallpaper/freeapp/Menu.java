/*
 * Runs the home screen: a banner ad, a button that opens the wallpaper preview, store links for
 * rating and sharing, and a grid of other apps. The preview is reached through
 * StartWallpaperPreviewActivity, either at once when offline or after an interstitial is dismissed
 * or fails. A grid tap turns a GridViewImage position into an index of a local package list. Back
 * opens a custom exit dialog, and onDestroy releases the ads.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Menu extends Activity {

    /**
     * Holds the activity itself, so the anonymous touch listeners can read the package name
     * through it.
     */
    Context context;
    Intent intent;
    boolean connected = false;
    /**
     * Replaced with a new instance on each online press of the preview button; onDestroy releases
     * only the one it holds at that time.
     */
    InterstitialAd interstitialAd;
    AdView adView;
    boolean IsShowAdsOnBackPress;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        // Window features must be requested before setContentView, or Android throws when the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.menu);

        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, this.getString(R.string.FacebookBanner_id), AdSize.BANNER_HEIGHT_50);
        // The menu layout must contain a LinearLayout with this id; the banner is attached before
        // loading, so it fills in place when the request returns.
        LinearLayout adContainer = this.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        findViewById(R.id.setwallpaper).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // With mobile data or Wi-Fi connected, the interstitial is tried first. Otherwise
                // the preview opens straight away.
                // A device without one of them, such as a Wi-Fi-only tablet, has no info for it.
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
                    // The dialog stays up while the interstitial loads; the displayed, dismissed,
                    // error and loaded callbacks all cancel it.
                    final ProgressDialog progressdialog = new ProgressDialog(Menu.this);
                    progressdialog.setTitle("Wait While");
                    progressdialog.setMessage("Ad is loading...");
                    progressdialog.show();
                    // A new interstitial is built on each press, so repeated presses each send
                    // their own load request.
                    Menu.this.interstitialAd = new InterstitialAd(Menu.this, Menu.this.getResources().getString(R.string.FacebookInterstitial_id));
                    Menu.this.interstitialAd.loadAd(
                            Menu.this.interstitialAd.buildLoadAdConfig().withAdListener(
                                    new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {

                                            // Once the ad is on screen the loading dialog is no
                                            // longer needed; the preview opens only after the ad
                                            // is dismissed.
                                            progressdialog.cancel();
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            progressdialog.cancel();
                                            Intent intent = new Intent(Menu.this, StartWallpaperPreviewActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {


                                            // A load or show error still sends the user to the
                                            // preview, so a missing ad never blocks it.
                                            progressdialog.cancel();
                                            Intent intent = new Intent(Menu.this, StartWallpaperPreviewActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // show is guarded by isAdLoaded; if it reports false,
                                            // this callback cancels the dialog but neither shows
                                            // the ad nor opens the preview.
                                            progressdialog.cancel();
                                            if (Menu.this.interstitialAd.isAdLoaded()) {
                                                Menu.this.interstitialAd.show();
                                            }

                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {

                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {

                                        }
                                    }
                            ).withCacheFlags(CacheFlag.ALL).build());
                    Menu.this.connected = true;
                } else {
                    Intent intent = new Intent(Menu.this, StartWallpaperPreviewActivity.class);
                    startActivity(intent);

                }


            }
        });


        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this listener, so
        // ACTION_UP arrives even if the finger has slid off the button; other actions such as
        // ACTION_CANCEL return false and open nothing.
        findViewById(R.id.rateus).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {

                        // The store web address is completed with the running package name, so the
                        // link follows the application id this package is installed under.
                        startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))
                        );

                        return true;
                    }
                }
                return false;
            }

        });

        findViewById(R.id.share).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Any exception while building or launching the share chooser is
                        // swallowed, and the touch is still reported as handled.
                        try {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                            String shareMessage = "\nLet me recommend you this application\n\n";
                            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n";
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                            startActivity(Intent.createChooser(sendIntent, "choose one"));
                        } catch (Exception e) {
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Eleven package names in the same order as GridViewImage's eleven thumbnails. A grid
        // position is used directly as an index here, so the two lists must stay aligned and equal
        // in length, or a tap past the end throws ArrayIndexOutOfBoundsException.
        final String[] apps_package = {"com.cyriria.free.live.wallpaper.freeapp", "com.cyriria.wallpapers",
                "com.cyriria.lwp.makkah.live.wallpaper3d", "com.cyriria.makkah.live.wallpaper3d.free2020",
                "com.cyriria.koifish.free.live.wallpaper.freeapp2020", "com.cyriria.aquarium.fish3d.live.wallpaper3d.free2020",
                "com.cyriria.luxuryclock.analogclocklivewallpaper", "com.cyriria.earth.lwp.wallpaper3d.free2020",
                "com.cyriria.flower.live.wallpaper3d.free", "com.cyriria.free.red.rose.live.wallpaper2020",
                "com.cyriria.free.live.wallpaper.firework.happynewyear"};

        GridView gridView = findViewById(R.id.gridv_);
        gridView.setAdapter(new GridViewImage(this));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, the first thumbnail, opens the store page for the first package in
                // the list above.
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + apps_package[position])
                );
                startActivity(intent);
            }
        });
    }

    /**
     * Both ads are destroyed before super.onDestroy; interstitialAd is still null if the preview
     * button was never pressed while online.
     */
    protected void onDestroy() {
        adView.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * super is not called, so back never closes the activity directly; it only opens the exit
     * dialog.
     */
    public void onBackPressed() {
        exit(this);
    }

    /**
     * Static and taking the activity as a parameter, so any activity can show the same exit
     * dialog; finish is called only from its exit button.
     */
    public static void exit(final Activity activity) {
        final Dialog alertDialog = new Dialog(activity);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = View.inflate(activity, R.layout.exit_layout, null);
        ImageView btn_exit = inflate.findViewById(R.id.btn_exit);
        ImageView btnrate = inflate.findViewById(R.id.btnrate);
        ImageView btncancel = inflate.findViewById(R.id.btncancel);

        btn_exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is dismissed before finish, so it does not outlive the activity's
                // window.
                alertDialog.dismiss();
                activity.finish();
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        btnrate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The market scheme needs an app that handles it; without one, startActivity
                    // throws ActivityNotFoundException, which the catch turns into a toast.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                    activity.startActivity(intent);
                } catch (Exception unused) {
                    Toast.makeText(activity, "Operation Not Supported", Toast.LENGTH_SHORT).show();
                }

            }
        });

        alertDialog.setContentView(inflate);
        // A transparent window background, so only the inflated layout's own drawing shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }


}
