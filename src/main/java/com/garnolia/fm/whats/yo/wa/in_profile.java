/*
 * Runs a screen that accepts a name longer than three characters, then opens in_user and tries to
 * show a full-screen ad. The ad setup matches in_num but uses the *_ONE ids. It initialises the
 * Facebook, AdMob and StartApp SDKs, preloads an interstitial from each, and fills the banner
 * container through a Facebook → AdMob → StartApp chain whose starting point comes from
 * AppConfig.AD_NETWORK. The interstitial fields are created in onCreate and read later by showAds,
 * so a click that reaches showAds relies on the loaders having run first.
 */
package com.garnolia.fm.whats.yo.wa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Holds no saved state; every field is rebuilt in onCreate or on a click.
 */
public class in_profile extends AppCompatActivity {

    /**
     * Facebook interstitial; it stays null when AppConfig.FB_INTER_ONE is empty, so readers check
     * for null.
     */
    com.facebook.ads.InterstitialAd interstitialAd;
    EditText user;

    /**
     * AdMob interstitial, rebuilt in loadAdmobInter and reloaded after each close.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Created right after StartAppSDK.init, before loadSAInter uses it.
     */
    private StartAppAd startAppAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_user);

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);

        StartAppSDK.init(this, AppConfig.SA_ID, true);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(this);

        // All three networks are preloaded whatever AD_NETWORK says, since showAds falls back
        // across them.
        loadInterstitialFacebook();
        loadAdmobInter();
        loadSAInter();

        LinearLayout adContainer = findViewById(R.id.banner_container);
        initBannerAds(adContainer);

        // Looks up the field again on each click and checks its text.
        findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user=findViewById(R.id.editText3);

                // Counts characters only, spaces included. For example, "abc" (3 characters) gets
                // the toast, while "abcd" (4 characters) opens in_user.
                if (user.getText().toString().length()>3){
                    // Navigation happens first, then the ad request. showAds catches its own
                    // exceptions.
                    startActivity(new Intent(in_profile.this,in_user.class));
                    showAds();
                }else {
                    Toast.makeText(in_profile.this, "Name is incorrect.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Guarded because no Facebook interstitial exists when its id is empty.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * With an empty FB_NB_ONE it toasts and returns, leaving the container empty with no fallback.
     * Otherwise an error from this ad moves on to AdMob.
     */
    private void loadBannerAdFacebook(LinearLayout adContainer) {

        System.out.println("fb_banner : "+AppConfig.FB_NB_ONE);

        if (AppConfig.FB_NB_ONE.equals("")){
            Toast.makeText(this,"The Facebook banner wasn't loaded yet.",Toast.LENGTH_LONG).show();

            return;
        }
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this,AppConfig.FB_NB_ONE);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {

                loadAdmobBanner(adContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks that belong to a different ad.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(getResources().getColor(R.color.ads_bg))
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(getResources().getColor(R.color.ads_button_bg))
                        .setButtonTextColor(Color.WHITE);

                // The rendered 50-high banner is appended without clearing the container.
                View adView = NativeBannerAdView.render(in_profile.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, nativeAdViewAttributes);
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeBannerAd.loadAd();
    }

    /**
     * Smart banner with ADMOB_BANNER_ONE. The container is cleared and the view attached before
     * loading, and a failure hands the container to StartApp.
     */
    public void loadAdmobBanner(LinearLayout adContainer) {

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AppConfig.ADMOB_BANNER_ONE);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("admob_banner failed","failed");

                setupSABanner(adContainer);
            }

        });

        adContainer.removeAllViews();
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Any AD_NETWORK other than "facebook" or "admob", including null, goes straight to the
     * StartApp banner.
     */
    private void initBannerAds(LinearLayout adContainer){
        if ("facebook".equals(AppConfig.AD_NETWORK))
            loadBannerAdFacebook(adContainer);
        else if ("admob".equals(AppConfig.AD_NETWORK))
            loadAdmobBanner(adContainer);
        else
            setupSABanner(adContainer);
    }

    /**
     * End of the banner chain; it replaces the container's contents, and its callbacks only log.
     */
    private void setupSABanner(LinearLayout adContainer){
        Banner banner = new Banner(this, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Log.d("sa_banner loaded","loaded");
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Log.d("sa_banner failed","failed");
            }

            @Override
            public void onClick(View view) {

            }
        });
        adContainer.removeAllViews();
        adContainer.addView(banner);
    }

    /**
     * With an empty FB_INTER_ONE it only toasts, and interstitialAd stays null. Otherwise it
     * builds and starts loading the ad.
     */
    private void loadInterstitialFacebook() {

        if (AppConfig.FB_INTER_ONE.equals("")){
            Toast.makeText(this, "Fcaebook Intersital Id not found", Toast.LENGTH_LONG).show();
        }
        else {
            if (AppConfig.FB_INTER_ONE != null) {
                interstitialAd = new com.facebook.ads.InterstitialAd(this, AppConfig.FB_INTER_ONE);
            }
            interstitialAd.loadAd();
        }
    }

    /**
     * Builds a new AdMob interstitial each call and loads it once. The listener logs results.
     */
    void loadAdmobInter(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AppConfig.ADMOB_INTER_ONE);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

                Log.d("onAdLoaded", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.d("onAdFailedToLoad", "onAdLoaded");
            }

            @Override
            public void onAdClosed() {

                // Requesting a new ad on close keeps one ready for the next showAds.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Loads the shared StartApp ad; its callbacks only log.
     */
    private void loadSAInter(){
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.d("onReceiveAdstartapp", "loaded");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.d("adFailedstartrapp", ad.getErrorMessage());
            }
        });
    }

    /**
     * For "facebook" the order is Facebook, then AdMob, then StartApp. For "admob" it is AdMob,
     * then Facebook, then StartApp. Any other value uses StartApp only. If nothing is ready,
     * startAppAd.loadAd() is called and nothing appears on this call. Errors are caught and
     * logged.
     */
    public void showAds() {
        Log.d("showinter", "--" + (interstitialAd != null && interstitialAd.isAdLoaded()));
        try {
            if ("facebook".equals(AppConfig.AD_NETWORK)) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    showFBInter();
                } else if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (startAppAd.isReady()){
                    startAppAd.showAd();
                } else
                    startAppAd.loadAd();
            } else if ("admob".equals(AppConfig.AD_NETWORK)) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    showFBInter();
                } else if (startAppAd.isReady()){
                    startAppAd.showAd();
                } else
                    startAppAd.loadAd();
            } else {
                if (startAppAd.isReady()){
                    startAppAd.showAd();
                } else
                    startAppAd.loadAd();
            }
        } catch (Exception e) {
            Log.d("showintererr","showintererr");
            e.printStackTrace();
        }
    }

    /**
     * Shows the loaded ad and then sets a listener that reloads the same object once it is
     * dismissed.
     */
    private void showFBInter() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    interstitialAd.loadAd();
                }
            });
        }
    }
}
