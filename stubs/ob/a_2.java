// Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy (obfuscated ob.a_2): a = the event logger,
// b = the breadcrumb handler, c = events kept while no analytics is present. Compile-level.
package ob;

import java.util.ArrayList;

public class a_2 {
    public Object a;
    public rb.b_2 b = new rb.c_2();
    public ArrayList<rb.a_2> c = new ArrayList<>();
}
