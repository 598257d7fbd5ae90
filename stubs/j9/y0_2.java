// Stand-in for an ML Kit internal logging holder (j9.y0_2) of one int. Compile-only.
package j9;

public class y0_2 {
    public final int a;

    public y0_2(int a) {
        this.a = a;
    }
}
