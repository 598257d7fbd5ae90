// Stand-in for Firebase A/B Testing's AbtException (obfuscated gb.a_2).
package gb;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
