// Stand-in for a Firebase Crashlytics internal (obfuscated a8.i_2, BreadcrumbAnalyticsEventReceiver): keeps the analytics events handed to it; compile-only use.
package a8;

import java.util.ArrayList;
import java.util.List;

public class i_2 implements rb.b_2 {
    public final List<rb.a_2> events = new ArrayList<>();

    public i_2() {}

    @Override
    public void a(rb.a_2 event) {
        events.add(event);
    }
}
