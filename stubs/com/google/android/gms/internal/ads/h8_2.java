// Stand-in for a Google Mobile Ads internal (obfuscated h8_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.util.Set;

public class h8_2 {
    public String a = "";
    public String b = "";
    public Set<String> c;
    public String d = "";
    public String e;
    public int f;
    public boolean g;
    public int h;
    public boolean i;
    public int j = -1;
    public int k = -1;
    public int l = -1;
    public int m = -1;
    public float n;
    public int o = -1;
    public boolean p;
}
