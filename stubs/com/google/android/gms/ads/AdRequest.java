// Stand-in for the ads SDK's AdRequest (not served here; no ad service is rebuilt).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
