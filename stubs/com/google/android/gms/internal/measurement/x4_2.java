// Stand-in for Google measurement's ConfigurationContentLoader (obfuscated measurement.x4_2): a = the
// ContentResolver, b = the config Uri, i = the key/value projection.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class x4_2 {
    public static final String[] i = {"key", "value"};

    public ContentResolver a;
    public Uri b;
}
