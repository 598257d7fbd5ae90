// Stand-in for a view holder that R8 merged into the Google Mobile Ads internals (obfuscated e71; the permission screen binding: b root, d close icon, e preview image, f and g the two action texts). a(inflater, parent) inflates res/layout/fragment_permission.xml.
package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.zenlavo.bradera.camscanner.R;

public class e71 {
    public final Object b;
    /** the root view again, under the name some listeners read */
    public final Object rootView;
    public final Object rootLayout;
    public final Object overlayLayout;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public e71(Object root, Object d, Object e, Object f, Object g) {
        this.b = root;
        this.rootView = root;
        this.rootLayout = root;
        this.overlayLayout = root;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public static e71 a(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_permission, parent, false);
        return new e71(root, root.findViewById(R.id.imgClosePermission), root.findViewById(R.id.imgPreviewPermission),
                root.findViewById(R.id.tvGoToSetting), root.findViewById(R.id.tvAllowPermission));
    }
}
