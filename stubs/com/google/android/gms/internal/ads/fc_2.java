// Stand-in for a view holder that R8 merged into the Google Mobile Ads internals (obfuscated fc_2; the see-all-documents screen binding: b root, c list, d toolbar, e "no data" text).
package com.google.android.gms.internal.ads;

public class fc_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public fc_2(Object root, Object recyclerView, Object toolbar, Object noDataView) {
        this.b = root;
        this.c = recyclerView;
        this.d = toolbar;
        this.e = noDataView;
    }
}
