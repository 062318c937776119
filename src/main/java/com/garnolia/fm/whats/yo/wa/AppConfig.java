package com.garnolia.fm.whats.yo.wa;

/**
 * Class is handle App Configurations
 * Register all ads ids in your account and replace it in the id fields
 */
public final class AppConfig {
    /**
     * Flags here are strings such as "1" and "0", not booleans, so any code reading them compares
     * text.
     */
    public static String SHOW = "1";
    public static String HOUSE_AD = "1";
    public static String UPDATE = "0";
    public static String UPDATE_CONTENT = "Please UPDATE the app to continue using free. (Your musics will be backed up)";
    public static String NEW_APP = "https://play.google.com/store/apps/details?id=com.elbotola";
    public static String RATE = "0";
    public static String RATE_CONTENT = "Please Give us your feedback";
    public static String SA_ID = "YOUR_STARTAPP_APP_ID";
    public static String FLURRY_ID = "0";
    /**
     * in_check compares this with equals, so it must be exactly "facebook" or "admob", case
     * included. Any other value uses StartApp only, for both interstitials and banners.
     */
    public static String AD_NETWORK = "facebook"; // or admob
    /**
     * in_check reads FB_INTER_FOUR, FB_NB_TWO, ADMOB_INTER_FOUR and ADMOB_BANNER_TWO. An empty
     * Facebook id makes it skip that load and show a toast instead.
     */
    public static String FB_INTER_ONE = "IMG_16_9_LINK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String ADMOB_INTER_ONE = "ca-app-pub-3940256099942544/1033173712";
    public static String FB_INTER_TWO = "IMG_16_9_LINK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String ADMOB_INTER_TWO = "ca-app-pub-3940256099942544/1033173712";
    public static String FB_INTER_THREE = "IMG_16_9_LINK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String ADMOB_INTER_THREE = "ca-app-pub-3940256099942544/1033173712";
    public static String FB_INTER_FOUR = "IMG_16_9_LINK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String ADMOB_INTER_FOUR = "ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_BANNER_ONE = "ca-app-pub-3940256099942544/6300978111";
    public static String FB_NB_ONE = "IMG_16_9_LINK#YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String ADMOB_BANNER_TWO = "ca-app-pub-3940256099942544/6300978111";
    public static String FB_NB_TWO = "IMG_16_9_LINK#YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String ADMOB_BANNER_THREE = "ca-app-pub-3940256099942544/6300978111";
    public static String FB_NB_THREE = "IMG_16_9_LINK#YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
}
