// Stand-in for Google Mobile Ads RewardItem (obfuscated e02): amount and type of the reward.
// The (int, Object) constructor is the shape an internal merged class uses; it makes an empty item.
package com.google.android.gms.internal.ads;

public class e02 {
    private final int amount;
    private final String type;

    public e02(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public e02(int kind, Object owner) {
        this(0, "");
    }

    public int getAmount() { return amount; }

    public String getType() { return type; }
}
