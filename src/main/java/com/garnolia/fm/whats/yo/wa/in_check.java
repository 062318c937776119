package com.garnolia.fm.whats.yo.wa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Shows the code passed as "sms", opens loadview when the button is pressed, and shows an
 * interstitial ad.
 */
public class in_check extends AppCompatActivity {

    Button verifyButton;
    EditText codeText;
    InterstitialAd interstitialAd;
    private StartAppAd startAppAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_numbre);

        // This must run first because it assigns verifyButton, which is disabled below. Moving it
        // later leaves verifyButton null at that point.
        addListenerOnButton();
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        StartAppSDK.init(this, AppConfig.SA_ID, true);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(this);

        // All three interstitials are requested up front so showAds can fall back from one network
        // to another.
        loadInterstitialFacebook();
        loadAdmobInter();
        loadSAInter();

        initBannerAds(findViewById(R.id.banner_container));
        // The launching intent must carry extras with "sms"; without extras, getExtras() returns
        // null here.
        String smsCode = (String) getIntent().getExtras().get("sms");

        codeText = findViewById(R.id.editText2);
        codeText.setEnabled(false);
        verifyButton.setEnabled(false);
        // The code text and button become usable only after 2 seconds.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                codeText.setText(smsCode);
                verifyButton.setEnabled(true);
            }
        }, 1000 * 2);
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void addListenerOnButton() {

        verifyButton = findViewById(R.id.button3);

        verifyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // loadview is started before showAds runs.
                Intent intent = new Intent(in_check.this, loadview.class);

                startActivity(intent);
                showAds();
            }

        });
    }

    private void loadInterstitialFacebook() {
        // When the id is empty, no Facebook interstitial is created and interstitialAd stays
        // unset.
        if (AppConfig.FB_INTER_FOUR.equals("")) {

            Toast.makeText(in_check.this, "Fcaebook Intersital Id not found", Toast.LENGTH_LONG).show();
        } else {
            if (AppConfig.FB_INTER_FOUR != null) {
                interstitialAd = new InterstitialAd(this, AppConfig.FB_INTER_FOUR);
            }
            interstitialAd.loadAd();
        }
    }

    void loadAdmobInter() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AppConfig.ADMOB_INTER_FOUR);
        // After an AdMob interstitial closes, a new one is requested so a later press can show
        // one.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("onAdFailedToLoad", "onAdLoaded");

            }

            @Override
            public void onAdLoaded() {
                Log.d("onAdLoaded", "onAdLoaded");
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void loadSAInter() {
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                Log.d("onReceiveAdstartapp", "loaded");
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.d("adFailedstartrapp", ad.getErrorMessage());
            }
        });
    }

    /**
     * Preference order follows AD_NETWORK. "facebook" tries Facebook, then AdMob, then StartApp.
     * "admob" tries AdMob, then Facebook, then StartApp. Any other value uses StartApp only. If
     * nothing is ready, a StartApp load starts and no ad shows on this press.
     */
    public void showAds() {
        Log.d("showinter", "--" + (interstitialAd != null && interstitialAd.isAdLoaded()));
        try {
            if ("facebook".equals(AppConfig.AD_NETWORK)) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    showFBInter();
                } else if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (startAppAd.isReady()) {
                    startAppAd.showAd();
                } else {
                    startAppAd.loadAd();
                }
            } else if ("admob".equals(AppConfig.AD_NETWORK)) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    showFBInter();
                } else if (startAppAd.isReady()) {
                    startAppAd.showAd();
                } else {
                    startAppAd.loadAd();
                }
            } else {
                if (startAppAd.isReady()) {
                    startAppAd.showAd();
                } else {
                    startAppAd.loadAd();
                }
            }
        } catch (Exception e) {
            Log.d("showintererr", "showintererr");
            e.printStackTrace();
        }
    }

    private void showFBInter() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            // The listener is attached after show(). On dismiss it requests a new ad so a later
            // press can show again.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }
            });
        }
    }

    /**
     * Banner fallback chain: Facebook native banner, then AdMob on error, then StartApp on AdMob
     * failure.
     */
    private void loadBannerAdFacebook(final LinearLayout container) {
        System.out.println("fb_banner : " + AppConfig.FB_NB_TWO);

        if (AppConfig.FB_NB_TWO.equals("")) {
            Toast.makeText(in_check.this, "The Facebook banner wasn't loaded yet.", Toast.LENGTH_LONG).show();
        } else {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, AppConfig.FB_NB_TWO);
            com.facebook.ads.NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    loadAdmobBanner(container);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Ignores callbacks for any ad other than this one.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Inflate Native Banner Ad into Container
                    NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                            .setBackgroundColor(in_check.this.getResources().getColor(R.color.ads_bg))
                            .setTitleTextColor(Color.WHITE)
                            .setDescriptionTextColor(Color.LTGRAY)
                            .setButtonColor(in_check.this.getResources().getColor(R.color.ads_button_bg))
                            .setButtonTextColor(Color.WHITE);
                    // Renders at the fixed 50dp height type and appends it to container.
                    View adView = NativeBannerAdView.render(in_check.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, attributes);
                    container.addView(adView);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            };
            nativeBannerAd.setAdListener(nativeAdListener);
            nativeBannerAd.loadAd();
        }
    }

    public void loadAdmobBanner(LinearLayout container) {
        final AdView av = new AdView(in_check.this);
        av.setAdSize(AdSize.SMART_BANNER);
        av.setAdUnitId(AppConfig.ADMOB_BANNER_TWO);
        av.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

                Log.d("admob_banner failed", "failed");
                setupSABanner(container);
            }


        });
        // Clearing container first keeps one banner in it when falling back from another network.
        container.removeAllViews();
        container.addView(av);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        av.loadAd(adRequest);
    }

    /**
     * The starting network is chosen by AD_NETWORK, the same way as in showAds.
     */
    private void initBannerAds(final LinearLayout container) {
        if ("facebook".equals(AppConfig.AD_NETWORK)) {
            loadBannerAdFacebook(container);
        } else if ("admob".equals(AppConfig.AD_NETWORK)) {
            loadAdmobBanner(container);
        } else {
            setupSABanner(container);
        }
    }

    /**
     * The StartApp banner is the last fallback, and failures here are only logged.
     */
    private void setupSABanner(LinearLayout container) {
        Banner startAppBanner = new Banner(this, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Log.d("sa_banner loaded", "loaded");
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Log.d("sa_banner failed", "failed");
            }

            @Override
            public void onClick(View view) {

            }
        });
        container.removeAllViews();
        container.addView(startAppBanner);
    }
}
