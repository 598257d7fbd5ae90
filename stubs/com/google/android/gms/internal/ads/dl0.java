// Stand-in for a Google Mobile Ads internal (obfuscated dl0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class dl0 {
    public Object e = new hs0();
    private final hs0 head = (hs0) e;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        String separator = "";
        for (hs0 node = head.d; node != null; node = node.d) {
            builder.append(separator).append(node.b).append('=').append(node.c);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
