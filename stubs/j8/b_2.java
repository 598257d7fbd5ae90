// Stand-in for Google Mobile Ads RewardItem interface (obfuscated j8.b_2): getType(), getAmount().
package j8;

public interface b_2 {
    default String getType() { return ""; }

    default int getAmount() { return 0; }
}
