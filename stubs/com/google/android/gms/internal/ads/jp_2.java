// Stand-in for a Google Mobile Ads internal: feature switches (obfuscated jp_2); a/b/d.d() read a
// switch's value (all off, so the app's inlined init and loads run on the calling thread).
package com.google.android.gms.internal.ads;

public class jp_2 {
    public static final Switch a = new Switch();
    public static final Switch b = new Switch();
    public static final Switch d = new Switch();

    public static class Switch {
        public Object d() {
            return Boolean.FALSE;
        }
    }
}
