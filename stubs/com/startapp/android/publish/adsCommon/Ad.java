// Stand-in for the StartApp SDK, which runs nothing here: no ad server can be reached.
package com.startapp.android.publish.adsCommon;

public class Ad {
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
