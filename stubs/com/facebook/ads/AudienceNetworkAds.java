// Stand-in for Facebook Audience Network, which runs nothing here: no ad server can be reached.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
