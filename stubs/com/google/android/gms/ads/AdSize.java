// Stand-in for Google Mobile Ads, which runs nothing here: no ad server can be reached.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
