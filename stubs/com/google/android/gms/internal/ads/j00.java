// Stand-in for the Google Mobile Ads native ad implementation (obfuscated j00): the placeholder
// native ad every native load delivers (headline "Ad", a solid-colour icon; no price, store,
// rating or advertiser). Field c = the icon image.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class j00 extends f8.b_2 {
    public final f8.b_2.b_3 c;
    private boolean destroyed;
    private Object onPaidEventListener;

    public j00(Context context) {
        this.c = new f8.b_2.b_3(new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4)));
    }

    @Override public String a() { return null; }

    @Override public String b() { return "Placeholder ad"; }

    @Override public String c() { return "Open"; }

    @Override public String d() { return "Ad"; }

    @Override public f8.b_2.b_3 e() { return c; }

    @Override public String f() { return null; }

    @Override public Double h() { return null; }

    @Override public String i() { return null; }

    @Override public void k() { destroyed = true; }

    @Override public void l(Object listener) { this.onPaidEventListener = listener; }

    public boolean isDestroyed() { return destroyed; }
}
