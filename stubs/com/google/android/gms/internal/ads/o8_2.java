// Stand-in for a Google Mobile Ads internal (obfuscated o8_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class o8_2 {
    public static final Pattern a = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    public static i8_2 c(String id, Matcher matcher, v61 input, List<h8_2> styles) { return null; }
}
