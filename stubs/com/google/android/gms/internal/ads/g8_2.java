// Stand-in for a Google Mobile Ads internal (obfuscated g8_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public class g8_2 {
    public static final Pattern c = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern d = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final v61 a = new v61();
    public final StringBuilder b = new StringBuilder();

    public static String a(v61 input, StringBuilder builder) { return null; }

    public static void b(v61 input) {}

    public static String c(v61 input, StringBuilder builder) { return ""; }
}
