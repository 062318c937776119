// Stand-in for Google Mobile Ads, which runs nothing here: no ad server can be reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
