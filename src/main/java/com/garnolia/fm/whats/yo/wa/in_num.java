/*
 * Runs a screen that accepts a phone number of at least ten characters, then opens codview and
 * tries to show a full-screen ad. onCreate schedules a periodic job and starts the Facebook
 * Audience Network, AdMob and StartApp SDKs. It preloads one interstitial from each SDK and fills
 * the banner container through a fallback chain chosen by AppConfig.AD_NETWORK. It then offers a
 * rating dialog unless the "rated" preference is "1", and finally runs the update check. The three
 * interstitial fields are filled in onCreate and read later by showAds, so the loaders must run
 * before any click can reach showAds.
 */
package com.garnolia.fm.whats.yo.wa;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;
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
 * Preference access goes through heRated and hasRated, which share the "rated" key in the default
 * SharedPreferences.
 */
public class in_num extends AppCompatActivity {

    /**
     * Looked up again on every click of R.id.button, so it stays null until the first click.
     */
    EditText phoneText;

    Button backupButton;

    /**
     * Facebook interstitial; it stays null when AppConfig.FB_INTER_FOUR is empty, so each read
     * checks for null first.
     */
    InterstitialAd interstitialAd;


    /**
     * AdMob interstitial created in loadAdmobInter and reloaded after each close, so showAds can
     * find a ready ad again on a later click.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Built in onCreate after StartAppSDK.init; loadSAInter and showAds both dereference it.
     */
    private StartAppAd startAppAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_numbre);

        // Called on every onCreate of this screen, before any view wiring.
        JobLauncher.SchedulePeriodicJob();

        // Wires button2, which only shows a toast.
        addListenerOnButton();

        // Both SDKs are started here, before the loaders below make their first requests.
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);

        // The SDK is initialised before the StartAppAd object is built on the next lines, and
        // loadSAInter needs that object.
        StartAppSDK.init(this, AppConfig.SA_ID, true);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(this);

        // All three networks are preloaded regardless of AD_NETWORK, because showAds falls back
        // from one network to the next.
        loadInterstitialFacebook();
        loadAdmobInter();
        loadSAInter();

        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner network is picked from AppConfig.AD_NETWORK and falls back down the chain on
        // load errors.
        initBannerAds(adContainer);

        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneText=findViewById(R.id.editText);

                // The check is on length only and counts every character, digits or not. For
                // example, "123456789" (9 characters) gets the toast, while "1234567890" (10
                // characters) opens codview.
                if (phoneText.getText().toString().length()>9){
                    // The next screen is started first and the ad is requested afterwards. showAds
                    // catches its own exceptions, so an ad error does not stop the navigation.
                    startActivity(new Intent(in_num.this,codview.class));
                    showAds();
                }else {
                    Toast.makeText(in_num.this, "The phone number is incorrect.", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Picks one of two dialogs. If RATE is not "1" and the user hasn't rated, the
        // session-based dialog is used. If RATE is "1" and the user hasn't rated, the RATE_CONTENT
        // dialog is used. For example, with RATE = "1" and "rated" stored as "0", the first test
        // fails and the else branch shows the second dialog. Once "rated" is "1", neither dialog
        // is shown.
        if (!"1".equals(AppConfig.RATE) && !"1".equals(hasRated())){
            RatingDialog ratingDialog = new RatingDialog.Builder(this)
                    .session(2)
                    .title("Please Rate us, Thanks.")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Not Now")
                    .negativeButtonTextColor(R.color.white)
                    .ratingBarColor(R.color.yellow)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=" + getPackageName())
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        // Submitted feedback text is discarded.
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                        @Override
                        public void onRatingSelected(float rating, boolean thanksToast) {
                            // Any selected rating, high or low, stores "rated" = "1", which
                            // suppresses both dialogs on later launches.
                            heRated();
                        }
                    }).build();
            ratingDialog.show();
        }else if (!"1".equals(hasRated())){
            // This variant takes its title from AppConfig.RATE_CONTENT, has a positive label of a
            // single space and a "Never" negative label, and sets no session count.
            RatingDialog ratingDialog = new RatingDialog.Builder(this)
                    .title(AppConfig.RATE_CONTENT)
                    .titleTextColor(R.color.black)
                    .positiveButtonText(" ")
                    .negativeButtonText("Never")
                    .positiveButtonTextColor(R.color.black)
                    .negativeButtonTextColor(R.color.grey_500)
                    .ratingBarColor(R.color.yellow)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=" + getPackageName())
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                        @Override
                        public void onRatingSelected(float rating, boolean thanksToast) {
                            heRated();
                        }
                    }).build();
            // A tap outside the dialog does not close it, so the user must pick a button or a
            // rating.
            ratingDialog.setCanceledOnTouchOutside(false);

            ratingDialog.show();
        }

        // Runs last, after any rating dialog has already been shown.
        checkUpdate();
    }

    @Override
    protected void onDestroy() {
        // Guarded because the Facebook interstitial is never built when its id is empty.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * button2 shows the same toast on every tap and does nothing else.
     */
    public void addListenerOnButton() {

        backupButton=findViewById(R.id.button2);
        backupButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Toast.makeText(in_num.this, "C'ant find any backup in '/sdcard/whatsapp'", Toast.LENGTH_SHORT).show();
            }

        });

    }
    /**
     * With an empty FB_INTER_FOUR it only shows a toast, leaving interstitialAd null. Otherwise it
     * builds and starts loading the ad, whose readiness showAds later checks with isAdLoaded.
     */
    private void loadInterstitialFacebook() {

        if (AppConfig.FB_INTER_FOUR.equals("")){
            Toast.makeText(this, "Fcaebook Intersital Id not found", Toast.LENGTH_LONG).show();
        }
        else {
            if (AppConfig.FB_INTER_FOUR != null) {
                interstitialAd = new InterstitialAd(this, AppConfig.FB_INTER_FOUR);
            }
            interstitialAd.loadAd();
        }
    }
    /**
     * Builds a fresh AdMob interstitial with AppConfig.ADMOB_INTER_FOUR. Its listener logs load
     * results and requests a new ad when one is closed.
     */
    void loadAdmobInter(){
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AppConfig.ADMOB_INTER_FOUR);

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

                // Reloading on close keeps one ad queued for the next call to showAds.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Fills the shared startAppAd. Its callbacks only log, so a failed load is noticed only when
     * showAds finds it not ready.
     */
    private void loadSAInter(){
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
     * Tries the networks in a fixed order per AD_NETWORK. For "facebook" the order is Facebook,
     * then AdMob, then StartApp. For "admob" it is AdMob, then Facebook, then StartApp. Any other
     * value uses StartApp alone. When nothing is ready, startAppAd.loadAd() is called and no ad
     * appears on this call. For example, with "admob", an unloaded AdMob ad and a loaded Facebook
     * ad, showFBInter runs. Exceptions are caught and logged.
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
     * Shows the Facebook ad and then attaches a listener whose only action is to reload the same
     * ad object after it is dismissed. The ad is therefore ready again for later calls.
     */
    private void showFBInter() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new InterstitialAdListener() {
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

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                    interstitialAd.loadAd();
                }
            });
        }
    }

    /**
     * First link of the Facebook → AdMob → StartApp banner chain. With an empty FB_NB_THREE it
     * shows a toast and returns, so no other banner is tried and the container stays empty.
     */
    private void loadBannerAdFacebook(LinearLayout adContainer) {

        System.out.println("fb_banner : "+AppConfig.FB_NB_THREE);

        if (AppConfig.FB_NB_THREE.equals("")){
            Toast.makeText(this,"The Facebook banner wasn't loaded yet.",Toast.LENGTH_LONG).show();

            return;
        }

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this,AppConfig.FB_NB_THREE);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

                // A Facebook error hands the container to AdMob, which may in turn hand it to
                // StartApp.
                loadAdmobBanner(adContainer);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Ignores callbacks for any ad other than this one.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(getResources().getColor(R.color.ads_bg))
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(getResources().getColor(R.color.ads_button_bg))
                        .setButtonTextColor(Color.WHITE);

                // Renders a 50-high native banner with the colours above. It is added without
                // clearing the container first.
                View adView = NativeBannerAdView.render(in_num.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, nativeAdViewAttributes);
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });

        nativeBannerAd.loadAd();
    }

    /**
     * Uses ADMOB_BANNER_THREE as a smart banner. The view is attached before the request, and on
     * failure the container is handed to StartApp.
     */
    public void loadAdmobBanner(LinearLayout adContainer){

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AppConfig.ADMOB_BANNER_THREE);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("admob_banner failed","failed");

                setupSABanner(adContainer);
            }
        });

        // Clearing first means a fallback replaces the previous banner instead of stacking below
        // it.
        adContainer.removeAllViews();
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Any AD_NETWORK value other than "facebook" or "admob", including null, starts directly with
     * StartApp.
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
     * Last link of the banner chain. It clears the container, adds a StartApp banner, and its
     * callbacks only log, so a failure here leaves that banner view in place.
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
     * When AppConfig.UPDATE is "1", shows a dialog that cannot be cancelled. Its only button opens
     * AppConfig.NEW_APP, or says that no app can, and finishes this activity.
     */
    void checkUpdate(){

        if ("1".equals(AppConfig.UPDATE)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.Theme_AppCompat_Dialog_Alert);
            builder.setTitle("Our App got an Update");
            builder.setIcon(R.mipmap.ic_launcher);
            // With cancelable false, Back does not dismiss the dialog, and it has no other button.
            builder.setCancelable(false);
            builder.setMessage(AppConfig.UPDATE_CONTENT)
                    .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.NEW_APP)));
                            } catch (ActivityNotFoundException anfe) {
                                Toast.makeText(in_num.this, "No app found to open the update link", Toast.LENGTH_LONG).show();
                            }
                            finish();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * commit() writes synchronously. The value is the string "1" because hasRated and onCreate
     * compare strings.
     */
    public void heRated(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor spe = sp.edit();
        spe.putString("rated", "1");
        spe.commit();
    }
    /**
     * Returns "0" when nothing has been stored. It also logs the int "session_count", which shows
     * -1 when that key is absent.
     */
    public String hasRated(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Log.d("session_count",""+sp.getInt("session_count",-1));
        return sp.getString("rated", "0");
    }
}
