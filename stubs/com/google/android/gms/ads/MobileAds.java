// Stand-in for the ads SDK's MobileAds (not served here; no ad service is rebuilt).
// initialize only accepts the app id; no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
