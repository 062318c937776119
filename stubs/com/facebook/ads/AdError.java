// Stand-in for Facebook Audience Network, which runs nothing here: no ad server can be reached.
package com.facebook.ads;

public class AdError {
    final int code;
    final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
