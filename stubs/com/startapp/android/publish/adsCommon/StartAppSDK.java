// Stand-in for the StartApp SDK, which runs nothing here: no ad server can be reached.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
