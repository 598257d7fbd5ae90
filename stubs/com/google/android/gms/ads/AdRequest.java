// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest (Builder().build()).
package com.google.android.gms.ads;

public class AdRequest extends q7.e_2 {
    protected AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends q7.e_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
