// Stand-in for an obfuscated DivKit/SDK listener type dj.w_2.a_2 that app.listeners.ActivityCallback declares;
// no caller hands the class on under this type or calls a member of it, so it is a marker here.
package dj;

public final class w_2 {
    public interface a_2 {
    }
}
