// Stand-in for a Google Mobile Ads internal (obfuscated g8.w_2, a web-view holder: b.b = the WebView); compile-only shell.
package g8;

public class w_2 {
    public Holder b = new Holder();

    public static class Holder {
        public android.webkit.WebView b;
    }
}
