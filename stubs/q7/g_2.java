// Stand-in for Google Mobile Ads AdValue (obfuscated q7.g_2): b = currency code, c = value in micros.
package q7;

public class g_2 {
    public final int a;
    public final String b;
    public final long c;

    public g_2(int precision, String currencyCode, long valueMicros) {
        this.a = precision;
        this.b = currencyCode;
        this.c = valueMicros;
    }
}
