// Stand-in for Google Mobile Ads RequestConfiguration (obfuscated q7.o_2): ctor(test device ids).
package q7;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public final List<String> a;

    public o_2(List<String> testDeviceIds) {
        this.a = new ArrayList<>(testDeviceIds);
    }
}
