// Stand-in for an ML Kit / GMS logging internal (obfuscated zg2): the Runnable that sends one ML Kit log event; the stand-in sends nothing.
package com.google.android.gms.internal.ads;

public class zg2 implements Runnable {
    public zg2(Object logger, Object event, Object version) {}

    @Override
    public void run() {}
}
