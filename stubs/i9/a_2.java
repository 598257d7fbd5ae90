// Stand-in for an ML Kit internal logging holder (i9.a_2) of one int. Compile-only.
package i9;

public class a_2 {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }
}
