// Stand-in for a Google Mobile Ads internal (obfuscated d51); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class d51 {
    public Queue h = new Queue();

    public void b(gi1 next) {}

    public static class Queue {
        public void c(u51 result, gi1 item) {}

        public void b(gi1 item) {}

        public gi1 a() { return null; }
    }
}
